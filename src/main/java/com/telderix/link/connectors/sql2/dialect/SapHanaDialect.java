/*
 * SAP HANA dialect. It reports no zoned columns, gives each column type its time resolution, and
 * builds a URL whose query string carries the database name and the encryption flag. It also
 * supplies the driver, defaults and reserved words. Cell reading, session setup and quoting are
 * not overridden here.
 */
package com.telderix.link.connectors.sql2.dialect;

import com.google.common.collect.ImmutableList;
import com.telderix.link.connectors.sql2.SqlColumnTypeNames;
import com.telderix.link.connectors.sql2.SqlDatabaseDialect;
import com.telderix.link.connectors.sql2.SqlDatabaseType;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.sdk.interfaces.AgentService;

import java.util.List;

/**
 * SAP HANA: no zoned column type; TIMESTAMP holds 100 ns, SECONDDATE seconds. UseSSL turns on encryption.
 */
public class SapHanaDialect implements SqlDatabaseDialect {
    @Override
    public boolean isZoned(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // Every column type, whatever the configuration, counts as zoneless.
        return false;
    }

    @Override
    public long resolutionInNanoseconds(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // The type name is lower-cased before matching, so "SECONDDATE" and "seconddate" both
        // select the one-second case.
        switch (columnType.toLowerCase()) {
            case SqlColumnTypeNames.DATE:
                // A DATE holds no time of day, so its step is one day: 86,400 s times
                // 1,000,000,000 ns.
                return 86_400_000_000_000L; /* day */
            case "seconddate":
                return 1_000_000_000L; /* second */
            default:
                // Any type not named above, unknown ones included, is given TIMESTAMP's 100 ns.
                return 100; /* TIMESTAMP */
        }
    }

    @Override
    public String getSqlDriverClassName(SqlConnectionV2ConfigV1 configuration) throws IllegalArgumentException {
        return "com.sap.db.jdbc.Driver";
    }

    @Override
    public String getDatabaseUrl(SqlConnectionV2ConfigV1 configuration, AgentService agentService) {
        // Parameters follow the slash as a query string: the first one is joined with "?" and any
        // later one with "&".
        StringBuilder url = new StringBuilder("jdbc:sap://" + configuration.getHostname() + ":" + configuration.getPort() + "/");
        String separator = "?";
        // For database HXE and UseSSL true the URL ends /?databaseName=HXE&encrypt=true; with no
        // database name it ends /?encrypt=true.
        if (configuration.getDatabaseName() != null) {
            url.append(separator).append("databaseName=").append(configuration.getDatabaseName());
            separator = "&";
        }
        // A null UseSSL adds no encrypt parameter, while false is written out as encrypt=false.
        if (configuration.getUseSSL() != null) {
            url.append(separator).append("encrypt=").append(configuration.getUseSSL());
        }
        return url.toString();
    }

    @Override
    public SqlConnectionV2ConfigV1 buildDefaultConnectionConfiguration() {
        // The default has no database name, so getDatabaseUrl adds no databaseName parameter until
        // one is set.
        return SqlDatabaseDialect.hostConfiguration("SAP HANA", SqlDatabaseType.SAPHANA, 30015, null);
    }

    @Override
    public List<String> reservedWords(SqlConnectionV2ConfigV1 configuration) {
        return RESERVED_WORDS;
    }

    private static final ImmutableList<String> RESERVED_WORDS = ImmutableList.of(
            "all", "alter", "as", "before", "begin", "both", "case", "char", "condition", "connect", "cross", "cube",
            "current_connection", "current_date", "current_schema", "current_time", "current_timestamp",
            "current_transaction_isolation_level", "current_user", "current_utcdate", "current_utctime",
            "current_utctimestamp", "currval", "cursor", "declare", "distinct", "else", "elseif", "end", "except",
            "exception", "exec", "false", "for", "from", "full", "group", "having", "if", "in", "inner", "inout",
            "intersect", "into", "is", "join", "lateral", "leading", "left", "limit", "loop", "minus", "natural",
            "nchar", "nextval", "null", "on", "order", "out", "prior", "return", "returns", "reverse", "right",
            "rollup", "rowid", "select", "session_user", "set", "sql", "start", "sysuuid", "tablesample", "top",
            "trailing", "true", "union", "unknown", "using", "utctimestamp", "values", "when", "where", "while",
            "with");
}
