/*
 * Lists the two kinds of time value: DATE and TIMESTAMP.
 */
package com.telderix.link.connectors.awstimestream.data

enum class TimeTypeEnum {
    DATE, TIMESTAMP
}
