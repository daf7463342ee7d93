/*
 * Ties the SDK's connector config to ADH by fixing its connection type parameter, adding no
 * fields.
 */
package com.telderix.link.connectors.adh.config;

import com.telderix.link.sdk.DefaultConnectorConfig;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class AdhConnectorConfigV1 extends DefaultConnectorConfig<AdhConnectionConfigV1> {
}
