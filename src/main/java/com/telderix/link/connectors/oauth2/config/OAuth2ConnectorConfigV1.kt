/*
 * Binds the generic connector config to OAuth2ConnectionConfigV1 as its connection type.
 */
package com.telderix.link.connectors.oauth2.config

import com.telderix.link.sdk.DefaultConnectorConfig

class OAuth2ConnectorConfigV1 : DefaultConnectorConfig<OAuth2ConnectionConfigV1>() {
}
