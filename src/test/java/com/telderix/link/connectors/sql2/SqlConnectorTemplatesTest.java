package com.telderix.link.connectors.sql2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.connectors.sql2.config.SqlConnectorV2ConfigV1;
import com.telderix.link.sdk.ConnectorV2Host;
import com.telderix.link.sdk.DefaultConfigService;
import com.telderix.link.sdk.DefaultFileConfigObjectProvider;
import com.telderix.link.sdk.DefaultRemoteConfigObjectProvider;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import stubs.appserver.AppServerStandIn;

/**
 * The connector's first start: with no configuration stored it writes one disabled template per database type
 * (plus the Data Consumption one), which reads back from the file, and hosts every template that validates.
 */
class SqlConnectorTemplatesTest {
    @Test
    void firstStartWritesOneTemplatePerDatabaseType() throws Exception {
        AppServerStandIn server = new AppServerStandIn(0, "u", "p", 1);
        server.start();
        try {
            Path data = Files.createTempDirectory("sql-agent");
            TestAgent agent = new TestAgent("http://127.0.0.1:" + server.getPort(), "u", "p", data);
            ConnectorV2Host connector = new ConnectorV2Host(new SqlConnectorV2());
            connector.initialize(agent);

            assertTrue(Files.exists(data.resolve("configuration/link/SQL Connector V2.json")));
            DefaultFileConfigObjectProvider files = new DefaultFileConfigObjectProvider();
            files.initialize(data.resolve("configuration/link"));
            DefaultRemoteConfigObjectProvider remote = new DefaultRemoteConfigObjectProvider();
            remote.initialize(agent.getApiProvider(), "another agent");
            DefaultConfigService configService = new DefaultConfigService();
            configService.initialize(files, remote);
            List<SqlConnectionV2ConfigV1> templates = ((SqlConnectorV2ConfigV1) configService.loadConfig(connector.getName(),
                    new SqlConnectorV2ConfigV1())).getConnections();

            assertEquals(List.of(SqlDatabaseType.MYSQL, SqlDatabaseType.MSSQLSERVER, SqlDatabaseType.ORACLE, SqlDatabaseType.POSTGRES,
                    SqlDatabaseType.REDSHIFT, SqlDatabaseType.VERTICA, SqlDatabaseType.ATHENA, SqlDatabaseType.SNOWFLAKE,
                    SqlDatabaseType.SAPHANA, SqlDatabaseType.DATABRICKS, SqlDatabaseType.DENODO, SqlDatabaseType.GENERIC,
                    SqlDatabaseType.TIMESTREAM, SqlDatabaseType.POSTGRES),
                    templates.stream().map(SqlConnectionV2ConfigV1::getType).collect(Collectors.toList()));
            assertTrue(templates.stream().noneMatch(SqlConnectionV2ConfigV1::isEnabled));
            // the Generic template keeps placeholders that its validation names, so it is the one not hosted
            assertEquals(List.of("Generic JDBC"), templates.stream().filter(t -> !t.validate().isEmpty())
                    .map(SqlConnectionV2ConfigV1::getName).collect(Collectors.toList()));
            assertEquals(templates.size() - 1, connector.getConnections().size());
            assertFalse(templates.get(11).getGenericDatabaseConfig().validate().isEmpty());
            connector.destroy();
        } finally {
            server.stop();
        }
    }
}
