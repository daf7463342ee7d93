/*
 * Marks an entitlement limit as hard or soft. JSON uses "Hard" and "Soft", and getValue() gives 0
 * and 1.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

@Getter
public enum EntitlementLimitType {
    @JsonProperty("Hard")
    HARD(0),
    @JsonProperty("Soft")
    SOFT(1);

    private final int value;

    EntitlementLimitType(int value) {
        this.value = value;
    }
}
