/*
 * Holds one organization's settings as a mutable bean: name, ID, enabled flag and its bucket
 * configs, each of which nests its own measurement list; setters return the same instance for
 * chaining.
 */
package com.telderix.link.connectors.influxdb2.config;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString(callSuper = true)
public class InfluxDb2OrganizationConfigV1 {
    @Getter
    private String organization;
    @Getter
    private String organizationId;
    @Getter
    private boolean enabled;
    /**
     * Starts empty, so an organization with no buckets set yields an empty list, not null.
     */
    @Getter
    private List<InfluxDb2BucketConfigV1> buckets = new ArrayList<>();

    public InfluxDb2OrganizationConfigV1 setOrganization(final String organization) {
        this.organization = organization;
        return this;
    }

    public InfluxDb2OrganizationConfigV1 setOrganizationId(final String organizationId) {
        this.organizationId = organizationId;
        return this;
    }

    public InfluxDb2OrganizationConfigV1 setEnabled(final boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Keeps the caller's list itself rather than a copy; generated equality and hash code include
     * this list.
     */
    public InfluxDb2OrganizationConfigV1 setBuckets(final List<InfluxDb2BucketConfigV1> buckets) {
        this.buckets = buckets;
        return this;
    }
}
