package com.telderix.link.commons.tabular

import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2
import com.telderix.model.AssetTreeSingleInputV1
import com.telderix.model.PutAssetInputV1
import java.time.DateTimeException
import java.time.ZoneId

internal class NoSQLUtilities {
    companion object {
        /*
         * Creates any asset along the path that doesn't already exist, one level per non-blank asset name,
         * each linked to its parent. When lastGroupAsSignalName is set, the last name is left out because it
         * names the signal rather than an asset.
         *
         * @return the DataID of the deepest asset, where the signal should live.
         */
        fun buildAssetPath(
            assetNames: List<String?>,
            parentDataId: String,
            lastGroupAsSignalName: Boolean,
            cache: IndexingCache,
            connectionService: DatasourceConnectionServiceV2,
            separator: String
        ): String {
            var parent = parentDataId
            // With no asset names left after filtering, the parent DataID itself is returned
            // unchanged.
            var fullPath = parent
            val assets = assetNames.filterNot { it.isNullOrBlank() }              // filter blanks
                .dropLast(if (lastGroupAsSignalName) 1 else 0)
            for (asset in assets) {
                fullPath += "$separator$asset"
                // The cache is keyed by full path, so the same name under different parents yields
                // distinct assets; existing ones only advance the parent.
                if (!cache.hasAsset(fullPath)) {
                    connectionService.putAsset(PutAssetInputV1().apply {
                        this.name = asset; this.dataId = fullPath
                    })
                    connectionService.putRelationship(AssetTreeSingleInputV1().apply {
                        this.parentDataId = parent; this.childDataId = fullPath
                    })
                    cache.addAsset(fullPath)
                }
                parent = fullPath
            }
            return fullPath
        }

        fun formatZoneId(zoneId: String?): String {
            if (zoneId.isNullOrBlank()) throw DateTimeException("Zone cannot be null or blank")
            // Pads a one-digit hour before a colon to two digits, e.g. "Etc GMT+5:30" becomes
            // "Etc_GMT+05:30"; spaces become underscores.
            val temp = zoneId.trim().replace(" ", "_").replace(Regex("\\d{1,2}(?=:)")) {
                val matchString = it.value
                if (matchString.length == 1) {
                    "0$matchString"
                } else {
                    matchString
                }
            }
            // Called only to validate: an unknown or malformed zone throws DateTimeException,
            // while the normalized string itself is returned.
            ZoneId.of(temp)
            return temp
        }
    }
}
