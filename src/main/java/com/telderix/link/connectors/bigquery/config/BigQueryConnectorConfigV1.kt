/*
 * Binds the generic connector configuration to first-version BigQuery connection settings.
 */
package com.telderix.link.connectors.bigquery.config

import com.telderix.link.sdk.DefaultConnectorConfig

class BigQueryConnectorConfigV1 : DefaultConnectorConfig<BigQueryConnectionConfigV1>()
