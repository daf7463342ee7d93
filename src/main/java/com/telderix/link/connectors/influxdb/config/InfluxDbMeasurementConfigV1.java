/*
 * Settings for one measurement: its name, an enabled flag and a tree string, with Lombok-generated
 * chained accessors.
 */
package com.telderix.link.connectors.influxdb.config;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString(callSuper = true)
public class InfluxDbMeasurementConfigV1 {
    private String measurement;
    private boolean enabled;
    private String tree;
}
