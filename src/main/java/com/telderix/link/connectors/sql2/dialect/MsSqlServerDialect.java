/*
 * Adapts the SQL connector to SQL Server: it builds the JDBC URL from host, port and optional
 * settings, gives each date/time type its stored precision, chooses a more precise literal style
 * for datetime2 and datetimeoffset sort columns, and rewrites a query through JSqlParser to add
 * TOP when a row limit is needed. Type names are compared without regard to case. Column types the
 * resolution switch does not list get 100 ns. The methods hold no state.
 */
package com.telderix.link.connectors.sql2.dialect;

import com.google.common.collect.ImmutableList;
import com.telderix.link.connectors.sql2.QueryInjector;
import com.telderix.link.connectors.sql2.SqlColumnTypeNames;
import com.telderix.link.connectors.sql2.SqlDatabaseDialect;
import com.telderix.link.connectors.sql2.SqlDatabaseType;
import com.telderix.link.connectors.sql2.SqlTimestampValue;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.sdk.interfaces.AgentService;

import java.util.List;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.expression.LongValue;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;
import net.sf.jsqlparser.statement.select.Top;

/**
 * Microsoft SQL Server: datetimeoffset keeps an offset; datetime2/datetimeoffset hold 100 ns and are compared
 * with plain string literals (the JDBC escape would round them to datetime). Queries are limited with TOP; names
 * are quoted with double quotes (QUOTED_IDENTIFIER is on for JDBC sessions), which the query parser reads back.
 */
public class MsSqlServerDialect implements SqlDatabaseDialect {
    @Override
    public boolean isZoned(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // Only datetimeoffset carries an offset; datetime2, datetime and smalldatetime are read as
        // plain timestamps.
        return columnType.equalsIgnoreCase(SqlColumnTypeNames.DATETIMEOFFSET);
    }

    @Override
    public long resolutionInNanoseconds(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // The type name is lower-cased before matching. Worked values: 86,400,000,000,000 ns is 24
        // hours and 60,000,000,000 ns is one minute; any type not listed, not only datetime2 and
        // datetimeoffset, falls to the 100 ns default.
        switch (columnType.toLowerCase()) {
            case SqlColumnTypeNames.DATE:
                return 86_400_000_000_000L; /* day */
            case SqlColumnTypeNames.SMALLDATETIME:
                return 60_000_000_000L; /* minute */
            case SqlColumnTypeNames.DATETIME:
                return 1_000_000; /* millisecond (kept in steps of 1/300 s) */
            default:
                return 100; /* datetime2, datetimeoffset */
        }
    }

    @Override
    public SqlTimestampValue.QueryStyle getQueryStyleForDatabaseAndColumnType(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // Only datetime2 and datetimeoffset get the precise style; date, smalldatetime, datetime
        // and every other type use the connection's general style.
        if (columnType.equalsIgnoreCase(SqlColumnTypeNames.DATETIME2) || columnType.equalsIgnoreCase(SqlColumnTypeNames.DATETIMEOFFSET)) {
            return SqlTimestampValue.QueryStyle.MS_SQL_SERVER_PRECISE;
        }
        return getQueryStyle(configuration);
    }

    @Override
    public String getSqlDriverClassName(SqlConnectionV2ConfigV1 configuration) throws IllegalArgumentException {
        return "com.microsoft.sqlserver.jdbc.SQLServerDriver";
    }

    @Override
    public String getDatabaseUrl(SqlConnectionV2ConfigV1 configuration, AgentService agentService) {
        StringBuilder url = new StringBuilder("jdbc:sqlserver://" + configuration.getHostname() + ":" + configuration.getPort());
        if (configuration.getDatabaseName() != null) {
            url.append(";databaseName=").append(configuration.getDatabaseName());
        }
        if (configuration.isUseWindowsAuth()) {
            url.append(";integratedSecurity=true");
        }
        // A null certificate setting is left out of the URL; true or false is written exactly as
        // configured.
        if (configuration.getTrustServerCertificate() != null) {
            url.append(";trustServerCertificate=").append(configuration.getTrustServerCertificate());
        }
        if (configuration.getHostNameInCertificate() != null) {
            url.append(";hostNameInCertificate=").append(configuration.getHostNameInCertificate());
        }
        return url.toString();
    }

    /**
     * SQL Server has no LIMIT: the query gets TOP n.
     */
    @Override
    public String limitQuery(QueryInjector queryInjector, int limit, SqlConnectionV2ConfigV1 configuration) throws JSQLParserException {
        // Parses the built query, sets TOP on its outermost select and prints it back, so the
        // result is the parser's rendering rather than the original text. The cast below requires
        // a single plain SELECT; a query the parser cannot read throws JSQLParserException.
        // Example: SELECT a FROM t with limit 10 becomes SELECT TOP 10 a FROM t.
        Select select = (Select) CCJSqlParserUtil.parse(queryInjector.build());
        Top top = new Top();
        top.setExpression(new LongValue(limit));
        ((PlainSelect) select.getSelectBody()).setTop(top);
        return select.toString();
    }

    @Override
    public SqlConnectionV2ConfigV1 buildDefaultConnectionConfiguration() {
        // Shared host-based starting configuration on port 1433 with "master" as its last
        // argument.
        return SqlDatabaseDialect.hostConfiguration("Microsoft SQL Server", SqlDatabaseType.MSSQLSERVER, 1433, "master");
    }

    @Override
    public List<String> reservedWords(SqlConnectionV2ConfigV1 configuration) {
        return RESERVED_WORDS;
    }

    /**
     * Every entry is lower case, and the same list is returned whatever configuration is passed.
     */
    private static final ImmutableList<String> RESERVED_WORDS = ImmutableList.of(
            "add", "all", "alter", "and", "any", "as", "asc", "authorization", "backup", "begin", "between", "break",
            "browse", "bulk", "by", "cascade", "case", "check", "checkpoint", "close", "clustered", "coalesce",
            "collate", "column", "commit", "compute", "constraint", "contains", "containstable", "continue",
            "convert", "create", "cross", "current", "current_date", "current_time", "current_timestamp",
            "current_user", "cursor", "database", "dbcc", "deallocate", "declare", "default", "delete", "deny", "desc",
            "disk", "distinct", "distributed", "double", "drop", "dump", "else", "end", "errlvl", "escape", "except",
            "exec", "execute", "exists", "exit", "external", "fetch", "file", "fillfactor", "for", "foreign",
            "freetext", "freetexttable", "from", "full", "function", "goto", "grant", "group", "having", "holdlock",
            "identity", "identity_insert", "identitycol", "if", "in", "index", "inner", "insert", "intersect", "into",
            "is", "join", "key", "kill", "left", "like", "lineno", "load", "merge", "national", "nocheck",
            "nonclustered", "not", "null", "nullif", "of", "off", "offsets", "on", "open", "opendatasource",
            "openquery", "openrowset", "openxml", "option", "or", "order", "outer", "over", "percent", "pivot", "plan",
            "precision", "primary", "print", "proc", "procedure", "public", "raiserror", "read", "readtext",
            "reconfigure", "references", "replication", "restore", "restrict", "return", "revert", "revoke", "right",
            "rollback", "rowcount", "rowguidcol", "rule", "save", "schema", "securityaudit", "select",
            "semantickeyphrasetable", "semanticsimilaritydetailstable", "semanticsimilaritytable", "session_user",
            "set", "setuser", "shutdown", "some", "statistics", "system_user", "table", "tablesample", "textsize",
            "then", "to", "top", "tran", "transaction", "trigger", "truncate", "try_convert", "tsequal", "union",
            "unique", "unpivot", "update", "updatetext", "use", "user", "values", "varying", "view", "waitfor", "when",
            "where", "while", "with", "within", "writetext");
}
