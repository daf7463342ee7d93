/*
 * Ties the generic connector settings to the second connection settings type, adding no members.
 */
package com.telderix.link.connectors.adx.config

import com.telderix.link.sdk.DefaultConnectorConfig

class AdxConnectorConfigV2: DefaultConnectorConfig<AdxConnectionConfigV2>()
