/*
 * Holds the second-version BigQuery connection settings, adding a key file reference and time zone
 * text to the shared base typed on signal and condition tables.
 */
package com.telderix.link.connectors.bigquery.config

import com.telderix.link.commons.tabular.config.BaseNoSQLConnectionConfigV2
import com.telderix.link.connectors.bigquery.data.BigQueryConditionTable
import com.telderix.link.connectors.bigquery.data.BigQuerySignalTable

class BigQueryConnectionConfigV2 : BaseNoSQLConnectionConfigV2<BigQuerySignalTable, BigQueryConditionTable>() {
    var accessKeyFile: String? = null
    var timeZone: String? = null
}
