/*
 * Holds lowercase type-name strings for date and time column types across several SQL dialects,
 * including zoned and local-zone timestamp variants.
 */
package com.telderix.link.connectors.sql2;

import lombok.experimental.UtilityClass;

@UtilityClass
public class SqlColumnTypeNames {
    public static final String TIMESTAMP = "timestamp";
    public static final String TIMESTAMPTZ = "timestamptz";
    public static final String TIMESTAMPLTZ = "timestampltz";

    public static final String DATE = "date";

    public static final String DATETIME = "datetime";
    public static final String DATETIME2 = "datetime2";
    public static final String DATETIMEOFFSET = "datetimeoffset";
    public static final String SMALLDATETIME = "smalldatetime";
    /**
     * These last two names contain spaces, so they only equal a type name that is spelled out in
     * full.
     */
    public static final String TIMESTAMP_WITH_TIME_ZONE = "timestamp with time zone";
    public static final String TIMESTAMP_WITH_LOCAL_TIME_ZONE = "timestamp with local time zone";
}
