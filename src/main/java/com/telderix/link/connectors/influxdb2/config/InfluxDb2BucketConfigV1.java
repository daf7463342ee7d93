/*
 * Holds one bucket's settings as a mutable bean: name, ID, enabled flag and measurement configs,
 * with setters returning the same instance so calls chain.
 */
package com.telderix.link.connectors.influxdb2.config;

import com.telderix.link.connectors.influxdb.config.InfluxDbMeasurementConfigV1;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString(callSuper = true)
public class InfluxDb2BucketConfigV1 {
    @Getter
    private String bucket;
    @Getter
    private String bucketId;
    @Getter
    private boolean enabled;
    @Getter
    private List<InfluxDbMeasurementConfigV1> measurements = new ArrayList<>();

    public InfluxDb2BucketConfigV1 setBucket(final String bucket) {
        this.bucket = bucket;
        return this;
    }

    public InfluxDb2BucketConfigV1 setBucketId(final String bucketId) {
        this.bucketId = bucketId;
        return this;
    }

    public InfluxDb2BucketConfigV1 setEnabled(final boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show here; passing null
     * replaces the empty default.
     */
    public InfluxDb2BucketConfigV1 setMeasurements(final List<InfluxDbMeasurementConfigV1> measurements) {
        this.measurements = measurements;
        return this;
    }
}
