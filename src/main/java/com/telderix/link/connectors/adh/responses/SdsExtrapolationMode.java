/*
 * Lists extrapolation modes; Jackson maps each constant to its JSON name, and getValue returns a
 * separate integer code, 0 through 3.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

public enum SdsExtrapolationMode {
    @JsonProperty("All")
    ALL(0),
    @JsonProperty("None")
    NONE(1),
    @JsonProperty("Forward")
    FORWARD(2),
    @JsonProperty("Backward")
    BACKWARD(3);

    @Getter
    private final int value;

    SdsExtrapolationMode(final int value) {
        this.value = value;
    }
}
