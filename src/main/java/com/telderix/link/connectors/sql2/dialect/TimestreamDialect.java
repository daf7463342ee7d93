/*
 * Supplies the Amazon Timestream settings a generic SQL connector asks for: driver class, a URL
 * carrying AWS credentials and region, default configuration and reserved words. The key id and
 * secret in the configuration are passed through the agent service's secret resolution before
 * being placed in the URL. No column type is reported as zoned, and the fetch size may go down to
 * one row.
 */
package com.telderix.link.connectors.sql2.dialect;

import com.google.common.base.Preconditions;
import com.telderix.link.connectors.sql2.SqlDatabaseDialect;
import com.telderix.link.connectors.sql2.SqlDatabaseType;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.sdk.interfaces.AgentService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

public class TimestreamDialect implements SqlDatabaseDialect {
    @Override
    public int minimumFetchSize(SqlConnectionV2ConfigV1 configuration) {
        // Allows a fetch size as small as a single row.
        return 1;
    }

    @Override
    public boolean isZoned(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // Every column type is reported as unzoned.
        return false;
    }

    @Override
    public long resolutionInNanoseconds(String columnType, SqlConnectionV2ConfigV1 configuration) {
        return 1; /* nanosecond */
    }

    @Override
    public String getSqlDriverClassName(SqlConnectionV2ConfigV1 configuration) throws IllegalArgumentException {
        return "com.amazon.timestream.jdbc.TimestreamDriver";
    }

    @Override
    public String getDatabaseUrl(SqlConnectionV2ConfigV1 configuration, AgentService agentService) {
        // Each check throws IllegalArgumentException with its message when the value is null,
        // empty or whitespace, before any secret is resolved.
        Preconditions.checkArgument(StringUtils.isNotBlank(configuration.getAwsAccessKeyId()), "Timestream requires that you specify 'AwsAccessKeyId'");
        Preconditions.checkArgument(StringUtils.isNotBlank(configuration.getAwsSecretAccessKey()), "Timestream requires that you specify 'AwsSecretAccessKey'");
        Preconditions.checkArgument(StringUtils.isNotBlank(configuration.getAwsRegion()), "Timestream requires that you specify 'AwsRegion'");

        Map<String, String> properties = new HashMap<>();
        // Key id and secret go through resolveSecret; the region is used as typed.
        properties.put("AccessKeyId", agentService.resolveSecret(configuration.getAwsAccessKeyId()));
        properties.put("SecretAccessKey", agentService.resolveSecret(configuration.getAwsSecretAccessKey()));
        properties.put("Region", configuration.getAwsRegion());

        StringBuffer sb = new StringBuffer();
        sb.append("jdbc:timestream://");

        // Each entry becomes key=value followed by a semicolon, appended in the map's iteration
        // order, so the order of the three pairs is not set by this code.
        properties.keySet().forEach(K -> sb.append(K).append("=").append(properties.get(K)).append(";"));

        return sb.toString();
    }

    @Override
    public SqlConnectionV2ConfigV1 buildDefaultConnectionConfiguration() {
        // The placeholder credential strings are non-blank, so they pass getDatabaseUrl's checks;
        // each call also gets a new random id and a UTC time zone.
        SqlConnectionV2ConfigV1 config = new SqlConnectionV2ConfigV1();
        config.setName("Amazon Timestream");
        config.setType(SqlDatabaseType.TIMESTREAM);
        config.setAwsAccessKeyId("YOUR_AWS_ACCESS_KEY_ID");
        config.setAwsSecretAccessKey("YOUR_AWS_SECRET_ACCESS_KEY");
        config.setAwsRegion("YOUR_AWS_REGION");
        config.setUseWindowsAuth(false);
        config.setId(UUID.randomUUID().toString());
        config.setEnabled(false);
        config.setPrintRows(false);
        config.setTimeZone("UTC");
        return config;
    }

    @Override
    public List<String> reservedWords(SqlConnectionV2ConfigV1 configuration) {
        // Uses the ANSI SQL:2003 list inherited from SqlDatabaseDialect rather than a
        // dialect-specific list.
        return ANSI_SQL_2003_RESERVED_WORDS;
    }
}
