/*
 * Adapts the SQL connector to MySQL-family servers: driver class, JDBC URL, timestamp precision,
 * backtick quoting, reserved words and a starting configuration. Apart from getDatabaseUrl, which
 * reads host, port, database name and the SSL flag, none of the methods look at the column type or
 * configuration they are passed, so their answers are the same for every column and every
 * connection. Everything not overridden here, including row limiting, literal style and cell
 * reading, comes from the interface defaults.
 */
package com.telderix.link.connectors.sql2.dialect;

import com.google.common.collect.ImmutableList;
import com.telderix.link.connectors.sql2.SqlDatabaseDialect;
import com.telderix.link.connectors.sql2.SqlDatabaseType;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.sdk.interfaces.AgentService;

import java.util.List;

/**
 * MySQL and MariaDB, through the MariaDB driver (it speaks to both). No column type keeps a zone: DATETIME
 * and TIMESTAMP are read as wall-clock times in the connection's time zone. Names are quoted with backticks.
 */
public class MySqlDialect implements SqlDatabaseDialect {
    @Override
    public boolean isZoned(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // Returns false for every type, TIMESTAMP included, so no cell is read with an offset.
        return false;
    }

    @Override
    public long resolutionInNanoseconds(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // The same value whatever the column type, so a column declared with fewer fractional
        // digits is still treated as microsecond precise.
        return 1000; /* microsecond: DATETIME(6) / TIMESTAMP(6) */
    }

    @Override
    public String getSqlDriverClassName(SqlConnectionV2ConfigV1 configuration) throws IllegalArgumentException {
        return "org.mariadb.jdbc.Driver";
    }

    @Override
    public String getDatabaseUrl(SqlConnectionV2ConfigV1 configuration, AgentService agentService) {
        return "jdbc:mariadb://" + configuration.getHostname() + ":" + configuration.getPort() + "/"
                + (configuration.getDatabaseName() == null ? "" : configuration.getDatabaseName())
                + (configuration.getUseSSL() == null ? "" : "?useSSL=" + configuration.getUseSSL());
    }

    @Override
    public String quoteColumnName(String columnName, SqlConnectionV2ConfigV1 configuration) {
        // Doubling a backtick keeps it inside the quoted name: my`col becomes `my``col`.
        return "`" + columnName.replace("`", "``") + "`";
    }

    @Override
    public SqlConnectionV2ConfigV1 buildDefaultConnectionConfiguration() {
        // Shared host-based starting configuration on port 3306 with "mysql" as its last argument.
        return SqlDatabaseDialect.hostConfiguration("MySQL", SqlDatabaseType.MYSQL, 3306, "mysql");
    }

    @Override
    public List<String> reservedWords(SqlConnectionV2ConfigV1 configuration) {
        return RESERVED_WORDS;
    }

    /**
     * Every entry is lower case, and the same list is returned whatever configuration is passed.
     */
    private static final ImmutableList<String> RESERVED_WORDS = ImmutableList.of(
            "accessible", "add", "all", "alter", "analyze", "and", "as", "asc", "asensitive", "before", "between",
            "bigint", "binary", "blob", "both", "by", "call", "cascade", "case", "change", "char", "character",
            "check", "collate", "column", "condition", "constraint", "continue", "convert", "create", "cross", "cube",
            "cume_dist", "current_date", "current_time", "current_timestamp", "current_user", "cursor", "database",
            "databases", "day_hour", "day_microsecond", "day_minute", "day_second", "dec", "decimal", "declare",
            "default", "delayed", "delete", "dense_rank", "desc", "describe", "deterministic", "distinct",
            "distinctrow", "div", "double", "drop", "dual", "each", "else", "elseif", "empty", "enclosed", "escaped",
            "except", "exists", "exit", "explain", "false", "fetch", "first_value", "float", "float4", "float8", "for",
            "force", "foreign", "from", "fulltext", "function", "generated", "get", "grant", "group", "grouping",
            "groups", "having", "high_priority", "hour_microsecond", "hour_minute", "hour_second", "if", "ignore",
            "in", "index", "infile", "inner", "inout", "insensitive", "insert", "int", "int1", "int2", "int3", "int4",
            "int8", "integer", "intersect", "interval", "into", "io_after_gtids", "io_before_gtids", "is", "iterate",
            "join", "json_table", "key", "keys", "kill", "lag", "last_value", "lateral", "lead", "leading", "leave",
            "left", "like", "limit", "linear", "lines", "load", "localtime", "localtimestamp", "lock", "long",
            "longblob", "longtext", "loop", "low_priority", "master_bind", "master_ssl_verify_server_cert", "match",
            "maxvalue", "mediumblob", "mediumint", "mediumtext", "middleint", "minute_microsecond", "minute_second",
            "mod", "modifies", "natural", "not", "no_write_to_binlog", "nth_value", "ntile", "null", "numeric", "of",
            "on", "optimize", "optimizer_costs", "option", "optionally", "or", "order", "out", "outer", "outfile",
            "over", "partition", "percent_rank", "precision", "primary", "procedure", "purge", "range", "rank",
            "read", "reads", "read_write", "real", "recursive", "references", "regexp", "release", "rename",
            "repeat", "replace", "require", "resignal", "restrict", "return", "returning", "revoke", "right", "rlike",
            "row", "rows", "row_number", "schema", "schemas", "second_microsecond", "select", "sensitive",
            "separator", "set", "show", "signal", "smallint", "spatial", "specific", "sql", "sqlexception",
            "sqlstate", "sqlwarning", "sql_big_result", "sql_calc_found_rows", "sql_small_result", "ssl", "starting",
            "stored", "straight_join", "system", "table", "terminated", "then", "tinyblob", "tinyint", "tinytext",
            "to", "trailing", "trigger", "true", "undo", "union", "unique", "unlock", "unsigned", "update", "usage",
            "use", "using", "utc_date", "utc_time", "utc_timestamp", "values", "varbinary", "varchar", "varcharacter",
            "varying", "virtual", "when", "where", "while", "window", "with", "write", "xor", "year_month",
            "zerofill");
}
