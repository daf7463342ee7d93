/*
 * Connector-level configuration whose connection entries are WindowsAuthConnectionConfigV1
 * objects. The final help text gets a getter but, being final, no Lombok setter.
 */
package com.telderix.link.connectors.windowsauth.config;

import com.telderix.link.sdk.DefaultConnectorConfig;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WindowsAuthConnectorConfigV1 extends DefaultConnectorConfig<WindowsAuthConnectionConfigV1> {

    private final String help = "For examples and documentation, see https://support.example/wiki/spaces/KB/pages/420053401";

    @SuppressWarnings("checkstyle:RedundantModifier")
    public WindowsAuthConnectorConfigV1() {
    }
}
