/*
 * Holds three required nanosecond durations and three optional datum fields. Its text form
 * replaces the data class default so that absent optional values are dropped instead of printed as
 * null.
 */
package com.telderix.appserver.monitoring

/** Link monitoring structure for datasource connections */
data class RemoteMonitorData(val requestNanos: Long,
                             val queueNanos: Long,
                             val datasourceNanos: Long,
                             val datumCount: Int?,
                             val firstDatumKey: Long?,
                             val lastDatumKey: Long?) {

    // Optional fields are left out of the text when they are null
    override fun toString(): String {
        // Each optional piece carries its own leading comma, so datumCount=5 becomes ",
        // datumCount=5" and can be appended directly.
        val datumCountText = datumCount?.let { ", datumCount=" + datumCount } ?: ""
        val firstDatumKeyText = firstDatumKey?.let { ", firstDatumKey=" + firstDatumKey } ?: ""
        val lastDatumKeyText = lastDatumKey?.let { ", lastDatumKey=" + lastDatumKey } ?: ""
        // With all optionals null the result ends at datasourceNanos, for example
        // "RemoteMonitorData(requestNanos=1, queueNanos=2, datasourceNanos=3)".
        return "RemoteMonitorData(requestNanos=" + requestNanos + ", queueNanos=" + queueNanos +
                ", datasourceNanos=" + datasourceNanos + datumCountText + firstDatumKeyText + lastDatumKeyText + ")"
    }
}
