/*
 * Binds one ADX connection config to the shared NoSQL connection base class. It supplies the
 * ADX-specific parts: signal point lookup, config saving through the owning connector, the
 * datasource class name, and the root asset.
 */
package com.telderix.link.connectors.adx

import com.telderix.link.commons.tabular.BaseNoSQLConnectionV1
import com.telderix.link.commons.tabular.SignalPoint
import com.telderix.link.connectors.adx.config.AdxConnectionConfigV2
import com.telderix.model.PutAssetInputV1
import mu.KotlinLogging

class AdxConnection(private val connector: AdxConnector,
                    private val configuration: AdxConnectionConfigV2,
                    adxClient: AdxClient):
        BaseNoSQLConnectionV1<AdxSignalTable>(configuration, adxClient) {

    companion object {
        val logger = KotlinLogging.logger {}
    }

    override fun getSignalPoint(pointId: String?): SignalPoint? {
        // A null pointId returns null without calling AdxUtilities.
        return pointId?.let { AdxUtilities.getAdxPoint(it, configuration) }
    }

    override fun saveConfig() {
        // Saving goes through the connector, which persists the whole connector config, all
        // connections included.
        this.connector.saveConfig()
    }

    override fun getDatasourceClass(): String {
        return "ADX"
    }

    override fun createRootAsset(): PutAssetInputV1 {
        val rootAssetInput = PutAssetInputV1()
        // If rootAssetName is null, the database name is used as the name. dataId is always the
        // database.
        rootAssetInput.name = configuration.rootAssetName ?: configuration.database
        rootAssetInput.dataId = configuration.database
        return rootAssetInput
    }
}
