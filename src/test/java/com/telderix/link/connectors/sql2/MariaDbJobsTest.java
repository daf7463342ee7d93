/*
 * Runs the shared jobs against MariaDB with the MYSQL dialect. Both time columns are datetime(6),
 * which has no zone, so the inherited time(...) stores each UTC time as a plain LocalDateTime.
 */
package com.telderix.link.connectors.sql2;

import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;

/**
 * The jobs against MariaDB through the MySQL dialect (.ci/services: 127.0.0.1:13306, database/user/password
 * linktest).
 */
class MariaDbJobsTest extends SqlConnectorJobsTest {
    @Override
    SqlConnectionV2ConfigV1 connectionConfig() {
        SqlConnectionV2ConfigV1 config = SqlDatabaseType.MYSQL.getDialect().buildDefaultConnectionConfiguration()
                .setHostname("127.0.0.1").setPort(13306).setDatabaseName("linktest").setUsername("linktest").setPassword("linktest");
        config.setName("MariaDB test");
        return config;
    }

    @Override
    String readingTimeType() {
        return "datetime(6)";
    }

    @Override
    String batchTimeType() {
        return "datetime(6)";
    }
}
