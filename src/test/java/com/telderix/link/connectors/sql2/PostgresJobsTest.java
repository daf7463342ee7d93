/*
 * Runs the shared jobs against PostgreSQL with the POSTGRES dialect, using zoneless timestamp(6)
 * for readings and timestamptz for batches.
 */
package com.telderix.link.connectors.sql2;

import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

/**
 * The jobs against PostgreSQL (.ci/services: 127.0.0.1:15432, database/user/password linktest); the batches'
 * times are timestamptz, the readings' timestamp.
 */
class PostgresJobsTest extends SqlConnectorJobsTest {
    @Override
    SqlConnectionV2ConfigV1 connectionConfig() {
        SqlConnectionV2ConfigV1 config = SqlDatabaseType.POSTGRES.getDialect().buildDefaultConnectionConfiguration()
                .setHostname("127.0.0.1").setPort(15432).setDatabaseName("linktest").setUsername("linktest").setPassword("linktest");
        config.setName("PostgreSQL test");
        return config;
    }

    @Override
    String readingTimeType() {
        return "timestamp(6)";
    }

    @Override
    String batchTimeType() {
        return "timestamptz";
    }

    @Override
    Object time(LocalDateTime utc) {
        // Rows of both tables get an OffsetDateTime at UTC, so a timestamptz value keeps the
        // intended instant whatever the session's zone.
        return utc.atOffset(ZoneOffset.UTC);
    }
}
