/*
 * Binds the generic connector configuration to second-version BigQuery connection settings.
 */
package com.telderix.link.connectors.bigquery.config

import com.telderix.link.sdk.DefaultConnectorConfig

class BigQueryConnectorConfigV2 : DefaultConnectorConfig<BigQueryConnectionConfigV2>()
