/*
 * Maps the JSON strings Allowed and Denied to constants, each carrying a numeric code, 0 or 1.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

@Getter
public enum AdhAccessType {
    @JsonProperty("Allowed")
    ALLOWED(0),

    @JsonProperty("Denied")
    DENIED(1);

    private final int value;

    AdhAccessType(int value) {
        this.value = value;
    }
}
