package com.telderix.link.connectors.sql2;

import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;

import lombok.experimental.UtilityClass;

/**
 * A lombok utility class, so it cannot be instantiated and holds static members only.
 */
@UtilityClass
public final class SqlService {
    /**
     * Loads the JDBC driver class for the configured database type using the caller's class loader.
     */
    public static synchronized void loadSqlDriver(Class<?> callingClass, SqlConnectionV2ConfigV1 configuration) throws ClassNotFoundException {
        // Initializing the class runs its static initializer, which is where JDBC drivers register
        // themselves with DriverManager. The driver is resolved through the caller's class loader,
        // so the caller's loader must be able to see it. The method is synchronized, so only one
        // driver load runs at a time.
        Class.forName(configuration.getType()
                .getDialect()
                .getSqlDriverClassName(configuration)
                ,true
                ,callingClass.getClassLoader());
    }
}
