/*
 * Connector-level settings whose generic base holds the list of Timestream connection configs.
 */
package com.telderix.link.connectors.awstimestream.config

import com.telderix.link.sdk.DefaultConnectorConfig

class TimeStreamConnectorConfigV1 : DefaultConnectorConfig<TimeStreamConnectionConfigV1>()
