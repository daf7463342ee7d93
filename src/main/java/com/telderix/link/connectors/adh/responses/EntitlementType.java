/*
 * Sorts an entitlement into feature, resource or usage. JSON uses its JsonProperty name, and
 * getValue() gives an integer code from 0 to 2.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

@Getter
public enum EntitlementType {
    @JsonProperty("Feature")
    FEATURE(0),
    @JsonProperty("Resource")
    RESOURCE(1),
    @JsonProperty("Usage")
    USAGE(2);

    private final int value;

    EntitlementType(int value) {
        this.value = value;
    }
}
