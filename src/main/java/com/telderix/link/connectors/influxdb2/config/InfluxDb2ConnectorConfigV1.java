package com.telderix.link.connectors.influxdb2.config;

import com.telderix.link.sdk.DefaultConnectorConfig;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Connector-level config whose connection entries are InfluxDb2ConnectionConfigV1 instances.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class InfluxDb2ConnectorConfigV1 extends DefaultConnectorConfig<InfluxDb2ConnectionConfigV1> {
}
