package com.telderix.link.connectors.sql2.config;

import com.telderix.link.sdk.DefaultConnectorConfig;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Connector-level config whose connection entries are SqlConnectionV2ConfigV1 instances.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class SqlConnectorV2ConfigV1 extends DefaultConnectorConfig<SqlConnectionV2ConfigV1> {
}
