package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * The fields that SDS types, type properties and streams share: identity, display text and how
 * values between events are interpolated.
 */
@Data
@Accessors(chain = true)
public class SdsBaseType {
    /**
     * SDS names these keys in PascalCase; each annotation binds one key to its camel-case field.
     */
    @JsonProperty("Id")
    private String id;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Description")
    private String description;

    @JsonProperty("InterpolationMode")
    private SdsInterpolationMode interpolationMode;
}
