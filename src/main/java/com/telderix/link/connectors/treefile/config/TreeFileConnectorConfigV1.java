package com.telderix.link.connectors.treefile.config;

import com.telderix.link.sdk.DefaultConnectorConfig;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Connector-level config whose connection entries are TreeFileConnectionConfigV1 instances.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class TreeFileConnectorConfigV1 extends DefaultConnectorConfig<TreeFileConnectionConfigV1> {
}
