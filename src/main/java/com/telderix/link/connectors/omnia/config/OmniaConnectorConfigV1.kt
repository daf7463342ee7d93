/*
 * Top-level connector config holding its connection configs, which the init block hands to the
 * base class; the default is an empty list.
 */
package com.telderix.link.connectors.omnia.config

import com.telderix.link.sdk.DefaultConnectorConfig

class OmniaConnectorConfigV1(
    connections: List<OmniaConnectionConfigV1> = ArrayList(),
) : DefaultConnectorConfig<OmniaConnectionConfigV1>() {
    init {
        super.setConnections(connections)
    }
}
