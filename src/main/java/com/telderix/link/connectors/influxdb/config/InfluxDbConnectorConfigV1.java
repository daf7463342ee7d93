package com.telderix.link.connectors.influxdb.config;

import com.telderix.link.sdk.DefaultConnectorConfig;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Connector-level config whose connection entries are InfluxDbConnectionConfigV1 instances.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class InfluxDbConnectorConfigV1 extends DefaultConnectorConfig<InfluxDbConnectionConfigV1> {
}
