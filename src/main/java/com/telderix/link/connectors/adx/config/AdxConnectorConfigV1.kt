/*
 * Ties the generic connector settings to the first connection settings type, adding no members.
 */
package com.telderix.link.connectors.adx.config

import com.telderix.link.sdk.DefaultConnectorConfig

class AdxConnectorConfigV1: DefaultConnectorConfig<AdxConnectionConfigV1>()
