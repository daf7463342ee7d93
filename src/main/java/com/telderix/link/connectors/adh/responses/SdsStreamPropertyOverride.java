/*
 * Holds one per-stream entry that pairs a type property id with a unit and an interpolation mode,
 * each mapped by Jackson through its JSON name.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SdsStreamPropertyOverride {
    @JsonProperty("SdsTypePropertyId")
    private String sdsTypePropertyId;

    @JsonProperty("Uom")
    private String uom;

    @JsonProperty("InterpolationMode")
    private SdsInterpolationMode interpolationMode;
}
