/*
 * Lists interpolation modes that Jackson maps to and from their JSON names, each with an integer
 * code returned by getValue.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

public enum SdsInterpolationMode {
    @JsonProperty("Default")
    DEFAULT(0),
    /**
     * Shares code 0 with DEFAULT, so getValue alone cannot tell these two constants apart.
     */
    @JsonProperty("Continuous")
    CONTINUOUS(0),
    @JsonProperty("StepwiseContinuousLeading")
    STEPWISE_CONTINUOUS_LEADING(1),
    @JsonProperty("StepwiseContinuousTrailing")
    STEPWISE_CONTINUOUS_TRAILING(2),
    @JsonProperty("Discrete")
    DISCRETE(3),
    @JsonProperty("ContinuousNullableLeading")
    CONTINUOUS_NULLABLE_LEADING(4),
    @JsonProperty("ContinuousNullableTrailing")
    CONTINUOUS_NULLABLE_TRAILING(5);

    @Getter
    private final int value;

    SdsInterpolationMode(final int value) {
        this.value = value;
    }
}
