package com.telderix.link.connectors.exampledata.config;

import com.telderix.link.sdk.DefaultConnectorConfig;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Connector-level config whose connection entries are ExampleDataConnectionConfigV1 instances.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class ExampleDataConnectorConfigV1 extends DefaultConnectorConfig<ExampleDataConnectionConfigV1> {
}
