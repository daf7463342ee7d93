/*
 * Binds one Timestream connection's settings to the shared tabular NoSQL connection base and gives
 * it its own TimeStreamClient. Points resolve as TimeStreamPoint, and config saves go back to the
 * owning connector.
 */
package com.telderix.link.connectors.awstimestream

import com.telderix.link.commons.tabular.BaseNoSQLConnectionV1
import com.telderix.link.commons.tabular.SignalPoint
import com.telderix.link.connectors.awstimestream.config.TimeStreamConnectionConfigV1
import com.telderix.link.connectors.awstimestream.data.TimeStreamClient
import com.telderix.link.connectors.awstimestream.data.TimeStreamPoint
import com.telderix.link.connectors.awstimestream.data.TimeStreamTable

class TimeStreamConnection(
    private val connector: TimeStreamConnector,
    configuration: TimeStreamConnectionConfigV1
) : BaseNoSQLConnectionV1<TimeStreamTable>(configuration, TimeStreamClient()) {
    override fun getDatasourceClass(): String {
        return TimeStreamConnector.DATASOURCE_CLASS
    }

    override fun getSignalPoint(pointId: String?): SignalPoint? {
        return SignalPoint.getInstance(pointId, TimeStreamPoint::class.java)
    }

    /**
     * Saving goes through the connector because every connection's settings live in its single
     * connector config object, which is persisted as a whole.
     */
    override fun saveConfig() {
        connector.saveConfig()
    }
}
