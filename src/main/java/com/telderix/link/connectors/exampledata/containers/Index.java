package com.telderix.link.connectors.exampledata.containers;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.beans.ConstructorProperties;
import java.util.TreeMap;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The ConstructorProperties names must match the field order of the all-args constructor, or
 * deserialization will bind values to the wrong fields.
 */
@Data
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({ "csvHash", "csvCoordinates", "keyUom", "valueUom", "maxInterpolation",
                        "interpolationType", "keyToFileOffset" })))
public final class Index {
    /**
     * The hash of the original CSV
     */
    @JsonProperty("csvHash")
    private final String csvHash;

    /**
     * The CSV Coordinates that were used to create this index
     */
    @JsonProperty("csvCoordinates")
    private final CsvCoordinates csvCoordinates;


    /**
     * The unit of measure associated with the time values (keys of samples)
     */
    @JsonProperty("keyUom")
    private final String keyUom;

    /**
     * The unit of measure associated with the values of samples of the CSV file.
     */
    @JsonProperty("valueUom")
    private final String valueUom;

    /**
     * The string representation of the longest duration between two contiguous samples in the CSV file.
     */
    @JsonProperty("maxInterpolation")
    private final String maxInterpolation;

    /**
     * The type of interpolation that should be performed when looking at the individual samples in the CSV file that
     * was used when creating this index.
     */
    @JsonProperty("interpolationType")
    private final Interpolation interpolationType;

    /**
     * A Map of <key,value>, in which the key is a specific instance within the CSV file, and the value is the offset
     * of the beginning of the row.
     */
    @JsonProperty("keyToFileOffset")
    private final TreeMap<Long,Long> keyToFileOffset;

    // Tells how values between two indexed samples are to be read.
    public enum Interpolation {
        LINEAR,
        STEP
    }
}
