/*
 * Redshift dialect built on PostgresDialect. It inherits zone detection, microsecond resolution,
 * the UTC session setup, cell reading and lower-case quoting. Only the driver, the URL, the
 * default configuration and the reserved word list are replaced. The URL scheme depends on the IAM
 * flag of the configuration.
 */
package com.telderix.link.connectors.sql2.dialect;

import com.google.common.collect.ImmutableList;
import com.telderix.link.connectors.sql2.SqlDatabaseDialect;
import com.telderix.link.connectors.sql2.SqlDatabaseType;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.sdk.interfaces.AgentService;

import java.util.List;

/**
 * Amazon Redshift: PostgreSQL's time handling and quoting, its own driver, URL (IAM sign-in when
 * UseRedshiftIamAuth is set) and reserved words.
 */
public class RedshiftDialect extends PostgresDialect {
    @Override
    public String getSqlDriverClassName(SqlConnectionV2ConfigV1 configuration) throws IllegalArgumentException {
        // The JDBC 4.2 Redshift driver class takes the place of the PostgreSQL one.
        return "com.amazon.redshift.jdbc42.Driver";
    }

    @Override
    public String getDatabaseUrl(SqlConnectionV2ConfigV1 configuration, AgentService agentService) {
        // Boolean.TRUE.equals treats a null flag as false, so only an explicit true picks the IAM
        // scheme.
        String scheme = Boolean.TRUE.equals(configuration.getUseRedshiftIamAuth()) ? "jdbc:redshift:iam://" : "jdbc:redshift://";
        return scheme + configuration.getHostname() + ":" + configuration.getPort() + "/"
                + (configuration.getDatabaseName() == null ? "" : configuration.getDatabaseName());
    }

    @Override
    public SqlConnectionV2ConfigV1 buildDefaultConnectionConfiguration() {
        // Port 5439 and database dev are the defaults.
        SqlConnectionV2ConfigV1 config = SqlDatabaseDialect.hostConfiguration("Amazon Redshift", SqlDatabaseType.REDSHIFT, 5439, "dev");
        // The flag is set to false rather than left null, so a new configuration states plainly
        // that IAM sign-in is off.
        config.setUseRedshiftIamAuth(false);
        return config;
    }

    @Override
    public List<String> reservedWords(SqlConnectionV2ConfigV1 configuration) {
        // The same list is returned for every configuration, in place of the one PostgresDialect
        // returns.
        return RESERVED_WORDS;
    }

    private static final ImmutableList<String> RESERVED_WORDS = ImmutableList.of(
            "aes128", "aes256", "all", "allowoverwrite", "analyse", "analyze", "and", "any", "array", "as", "asc",
            "authorization", "az64", "backup", "between", "binary", "blanksasnull", "both", "bytedict", "bzip2",
            "case", "cast", "check", "collate", "column", "constraint", "create", "credentials", "cross",
            "current_date", "current_time", "current_timestamp", "current_user", "current_user_id", "default",
            "deferrable", "deflate", "defrag", "delta", "delta32k", "desc", "disable", "distinct", "do", "else",
            "emptyasnull", "enable", "encode", "encrypt", "encryption", "end", "except", "explicit", "false", "for",
            "foreign", "freeze", "from", "full", "globaldict256", "globaldict64k", "grant", "group", "gzip", "having",
            "identity", "ignore", "ilike", "in", "initially", "inner", "intersect", "interval", "into", "is",
            "isnull", "join", "language", "leading", "left", "like", "limit", "localtime", "localtimestamp", "lun",
            "luns", "lzo", "lzop", "minus", "mostly16", "mostly32", "mostly8", "natural", "new", "not", "notnull",
            "null", "nulls", "off", "offline", "offset", "oid", "old", "on", "only", "open", "or", "order", "outer",
            "overlaps", "parallel", "partition", "percent", "permissions", "pivot", "placing", "primary", "raw",
            "readratio", "recover", "references", "rejectlog", "resort", "respect", "restore", "right", "select",
            "session_user", "similar", "snapshot", "some", "sysdate", "system", "table", "tag", "tdes", "text255",
            "text32k", "then", "timestamp", "to", "top", "trailing", "true", "truncatecolumns", "union", "unique",
            "unnest", "unpivot", "user", "using", "verbose", "wallet", "when", "where", "with", "without");
}
