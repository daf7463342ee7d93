/*
 * Settings for one database: its name, an enabled flag and its measurements. Lombok generates the
 * accessors, and each setter returns this for chaining.
 */
package com.telderix.link.connectors.influxdb.config;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString(callSuper = true)
public class InfluxDbDatabaseConfigV1 {
    private String database;
    private boolean enabled;
    /**
     * Starts as an empty list rather than null.
     */
    private List<InfluxDbMeasurementConfigV1> measurements = new ArrayList<>();
}
