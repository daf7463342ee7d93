/*
 * Extends JSQLParser's TimestampValue so that a timestamp literal prints in the syntax a given
 * database accepts. The style is fixed at construction and only affects toString.
 */
package com.telderix.link.connectors.sql2;

import net.sf.jsqlparser.expression.TimestampValue;

public class SqlTimestampValue extends TimestampValue {
    private final QueryStyle queryStyle;

    public enum QueryStyle {
        /**
         * {ts 'literal timestamp'}
         */
        TS,

        /**
         * timestamp 'literal timestamp'
         */
        TIMESTAMP,

        /**
         * '<timestamp>'
         */
        MS_SQL_SERVER_PRECISE
    }

    public SqlTimestampValue(String value, QueryStyle queryStyle) {
        super(value);

        this.queryStyle = queryStyle;
    }

    @Override
    public String toString() {
        switch (queryStyle) {
            case TIMESTAMP:
                // For the value 2020-01-02 03:04:05 this returns timestamp '2020-01-02 03:04:05'.
                // TS instead returns {ts '2020-01-02 03:04:05'}.
                return "timestamp '" + getValue() + "'";

            case MS_SQL_SERVER_PRECISE:
                return "'" + getValue() + "'";

            case TS:
            default:
                return "{ts '" + getValue() + "'}";
        }
    }
}
