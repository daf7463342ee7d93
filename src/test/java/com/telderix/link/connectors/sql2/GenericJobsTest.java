/*
 * Runs every job of PostgresJobsTest against the same PostgreSQL database, replacing only the
 * connection settings with a GENERIC configuration; tables, column types and time binding are
 * inherited.
 */
package com.telderix.link.connectors.sql2;

import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.connectors.sql2.config.dialect.GenericDatabaseConfig;

import java.util.List;

/**
 * The jobs against PostgreSQL described only by a GenericDatabaseConfig: its URL and driver, zoned type,
 * resolution, session set-up query and LIMIT template.
 */
class GenericJobsTest extends PostgresJobsTest {
    @Override
    SqlConnectionV2ConfigV1 connectionConfig() {
        // A resolution of 1000 ns fits microsecond columns, and timestamptz is listed as zoned so
        // batch times keep their offset. Each session is set to UTC, and a limit wraps the query
        // as a subquery.
        SqlConnectionV2ConfigV1 config = SqlDatabaseType.GENERIC.getDialect().buildDefaultConnectionConfiguration()
                .setUsername("linktest").setPassword("linktest")
                .setGenericDatabaseConfig(new GenericDatabaseConfig()
                        .setDatabaseJdbcUrl("jdbc:postgresql://127.0.0.1:15432/linktest")
                        .setSqlDriverClassName("org.postgresql.Driver")
                        .setResolutionInNanoseconds(1000)
                        .setZonedColumnTypes(List.of("timestamptz"))
                        .setConnectionConfigurationQueries(List.of("SET TIME ZONE 'UTC'"))
                        .setLimitQueryTemplate("SELECT * FROM (${QUERY}) AS limited LIMIT ${LIMIT}"));
        config.setName("Generic test");
        return config;
    }
}
