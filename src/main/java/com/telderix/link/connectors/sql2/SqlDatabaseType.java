/*
 * Maps each supported database type to the dialect that supplies its database-specific behavior.
 * Shown callers reach the driver class name, query style, fetch size and row limiting through
 * configuration.getType().getDialect().
 */
package com.telderix.link.connectors.sql2;

import com.telderix.link.connectors.sql2.dialect.AthenaDialect;
import com.telderix.link.connectors.sql2.dialect.DatabricksDialect;
import com.telderix.link.connectors.sql2.dialect.DenodoDialect;
import com.telderix.link.connectors.sql2.dialect.GenericDialect;
import com.telderix.link.connectors.sql2.dialect.MsSqlServerDialect;
import com.telderix.link.connectors.sql2.dialect.MySqlDialect;
import com.telderix.link.connectors.sql2.dialect.OracleDialect;
import com.telderix.link.connectors.sql2.dialect.PostgresDialect;
import com.telderix.link.connectors.sql2.dialect.RedshiftDialect;
import com.telderix.link.connectors.sql2.dialect.SapHanaDialect;
import com.telderix.link.connectors.sql2.dialect.SnowflakeDialect;
import com.telderix.link.connectors.sql2.dialect.TimestreamDialect;
import com.telderix.link.connectors.sql2.dialect.VerticaDialect;

public enum SqlDatabaseType {
    MYSQL(new MySqlDialect()),
    MSSQLSERVER(new MsSqlServerDialect()),
    ORACLE(new OracleDialect()),
    POSTGRES(new PostgresDialect()),
    REDSHIFT(new RedshiftDialect()),
    VERTICA(new VerticaDialect()),
    ATHENA(new AthenaDialect()),
    SNOWFLAKE(new SnowflakeDialect()),
    TIMESTREAM(new TimestreamDialect()),
    SAPHANA(new SapHanaDialect()),
    DATABRICKS(new DatabricksDialect()),
    DENODO(new DenodoDialect()),
    GENERIC(new GenericDialect());

    /**
     * Each dialect is built once, when the enum is initialized, so every caller using the same
     * constant shares that one instance.
     */
    private final SqlDatabaseDialect dialect;

    SqlDatabaseType(SqlDatabaseDialect dialect) {
        this.dialect = dialect;
    }

    public SqlDatabaseDialect getDialect() {
        return this.dialect;
    }
}
