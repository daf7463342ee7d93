/*
 * Wraps one BigQuery connection config for the shared NoSQL base class, turning point ids into
 * BigQuery signal and condition points and stamping each point with the connection's time zone.
 * Config saves go back to the owning connector, which persists the whole connector config.
 */
package com.telderix.link.connectors.bigquery

import com.telderix.link.commons.tabular.BaseNoSQLConnectionV2
import com.telderix.link.commons.tabular.ConditionPoint
import com.telderix.link.commons.tabular.NoSQLUtilities
import com.telderix.link.commons.tabular.SignalPoint
import com.telderix.link.connectors.bigquery.config.BigQueryConnectionConfigV2
import com.telderix.link.connectors.bigquery.data.BigQueryClient
import com.telderix.link.connectors.bigquery.data.BigQueryConditionPoint
import com.telderix.link.connectors.bigquery.data.BigQueryConditionTable
import com.telderix.link.connectors.bigquery.data.BigQuerySignalPoint
import com.telderix.link.connectors.bigquery.data.BigQuerySignalTable

class BigQueryConnection(private val connector: BigQueryConnector, configuration: BigQueryConnectionConfigV2) : BaseNoSQLConnectionV2<BigQuerySignalTable, BigQueryConditionTable>(
    configuration, BigQueryClient()) {

    override fun getDatasourceClass() = BigQueryConnector.DATASOURCE_CLASS

    /**
     * Returns null when the id cannot be turned into a point; otherwise the connection's time
     * zone, when set, is normalised through formatZoneId before being stored on the point.
     */
    override fun getSignalPoint(pointId: String?): SignalPoint? =
        SignalPoint.getInstance(pointId, BigQuerySignalPoint::class.java)?.also {
            (configuration as BigQueryConnectionConfigV2).timeZone?.apply {
                (it as BigQuerySignalPoint).timeZone = NoSQLUtilities.formatZoneId(this);
            }
        }


    /**
     * Saves every connection of the connector, not only this one.
     */
    override fun saveConfig() = connector.saveConfig()

    /**
     * A point whose tableId matches no configured condition table, or a table with no capsule
     * properties, gets an empty list rather than null; its time zone is only set when the
     * connection has one.
     */
    override fun getConditionPoint(pointId: String?): ConditionPoint? =
        ConditionPoint.getInstance(pointId, BigQueryConditionPoint::class.java)?.apply {
            (this as BigQueryConditionPoint).apply {
                // Capsule properties come from the condition table the point belongs to
                capsuleProperties = (this@BigQueryConnection.configuration as BigQueryConnectionConfigV2).conditionTables
                    ?.find { it.id == tableId }?.capsuleProperties ?: listOf()
                (this@BigQueryConnection.configuration as BigQueryConnectionConfigV2).timeZone?.let {
                    timeZone = NoSQLUtilities.formatZoneId(it);
                }
            }
        }
}
