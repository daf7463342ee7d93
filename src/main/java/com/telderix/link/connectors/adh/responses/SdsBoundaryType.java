/*
 * Names the boundary modes as they appear in JSON, including "ExactOrCalculated" for
 * EXACT_OR_CALCULATED. Each mode carries an integer code from 0 to 3, read through getValue().
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

@Getter
public enum SdsBoundaryType {
    @JsonProperty("Exact")
    EXACT(0),
    @JsonProperty("Inside")
    INSIDE(1),
    @JsonProperty("Outside")
    OUTSIDE(2),
    @JsonProperty("ExactOrCalculated")
    EXACT_OR_CALCULATED(3);

    private final int value;

    SdsBoundaryType(int value) {
        this.value = value;
    }
}
