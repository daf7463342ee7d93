/*
 * Lists three temporal column kinds: date, datetime and timestamp.
 */
package com.telderix.link.connectors.bigquery.data

enum class TimeType {
    DATE,

    DATETIME,

    TIMESTAMP,
}
