package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.annotations.VisibleForTesting;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Jackson maps each field by its capitalized wire name, so renaming a Java field does not change
 * the JSON it reads or writes. The no-args constructor is what deserialization uses.
 */
@NoArgsConstructor
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
public class AdhErrorResponse {

    /**
     * The correlation Id for the record
     */
    @JsonProperty("OperationId")
    @Getter
    @Setter
    private String operationId;

    /**
     * A status for the request, typically the enum name of the return code
     */
    @JsonProperty("Error")
    @Getter
    @Setter
    private String error;

    /**
     * A human readable info, why the request failed, or if it is still running
     */
    @JsonProperty("Reason")
    @Getter
    @Setter
    private String reason;

    /**
     * This will include any advice with how to proceed
     */
    @JsonProperty("Resolution")
    @Getter
    @Setter
    private String resolution;

    /**
     * Additional parameters that are useful in specific cases, note this should contain simple primitives (strings etc) not complex objects
     */
    @JsonProperty("Parameters")
    @Getter
    @Setter
    private Map<String, String> parameters;

    /**
     * Leaves parameters null. Equality covers all five fields, so a test comparing against a
     * parsed response needs matching parameters too.
     */
    @VisibleForTesting
    public AdhErrorResponse(String operationId, String error, String reason, String resolution) {
        this.operationId = operationId;
        this.error = error;
        this.reason = reason;
        this.resolution = resolution;
    }
}
