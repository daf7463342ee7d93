/*
 * Holds the first-version BigQuery connection settings, adding a key file reference to the shared
 * NoSQL base.
 */
package com.telderix.link.connectors.bigquery.config

import com.telderix.link.commons.tabular.config.BaseNoSQLConnectionConfigV1
import com.telderix.link.connectors.bigquery.data.BigQuerySignalTable

class BigQueryConnectionConfigV1 : BaseNoSQLConnectionConfigV1<BigQuerySignalTable>() {
    var accessKeyFile: String? = null
}
