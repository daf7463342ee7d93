/*
 * Models a stream record as a Jackson-mapped bean that extends SdsBaseType and adds type id,
 * extrapolation mode, indexes, property overrides, tags, metadata and unit fields. Jackson builds
 * instances through the no-argument constructor and fills each field by its JSON name. The other
 * constructors form a chain: each calls the shorter one first, then sets its own extra fields. The
 * key constants name entries that a metadata map may carry.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.annotations.VisibleForTesting;
import com.telderix.link.connectors.adh.apis.AdhStreamsApi;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Equality and hash code include the SdsBaseType fields, and chained accessors make every setter
 * return this stream.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
@ToString
@NoArgsConstructor
public class SdsStream extends SdsBaseType {
    public static final String METADATA_FIELD_UOM = "engunits";
    public static final String METADATA_FIELD_STEP = "step";
    public static final String METADATA_FIELD_POINT_ID = "pointid";
    public static final String METADATA_FIELD_POINT_SOURCE = "pointsource";
    public static final String METADATA_FIELD_POINT_TYPE = "pointtype";
    public static final String METADATA_FIELD_TAG = "tag";
    public static final String METADATA_FIELD_SOURCE_TAG = "sourcetag";
    public static final String METADATA_FIELD_EXTENDED_DESCRIPTOR = "exdesc";
    public static final String METADATA_FIELD_INSTRUMENT_TAG = "instrumenttag";
    public static final String METADATA_VALUE_STEP = "1";


    @JsonProperty("TypeId")
    private String typeId;

    @JsonProperty("ExtrapolationMode")
    private SdsExtrapolationMode extrapolationMode;

    @JsonProperty("Indexes")
    private SdsStreamIndex[] indexes;

    @JsonProperty("PropertyOverrides")
    private SdsStreamPropertyOverride[] propertyOverrides;

    @JsonProperty("Tags")
    private List<String> tags;

    @JsonProperty("Metadata")
    private Map<String, String> metadata;

    @JsonProperty("Uom")
    private String uom;

    @VisibleForTesting
    // Allows us to create a minimal stream without all the fields available to us in SDSStream
    public SdsStream(final String streamId, final String name, final String typeId) {
        setId(streamId);
        setName(name);
        this.typeId = typeId;
    }

    @VisibleForTesting
    // Allows for the optional stepped field to be applied; a null stepped value counts as false.
    public SdsStream(final String streamId, final String name, final String typeId, final Boolean stepped) {
        this(streamId, name, typeId);

        // A null stepped value goes to the else branch, so these streams are CONTINUOUS.
        if (Optional.ofNullable(stepped).orElse(false)) {
            this.setInterpolationMode(SdsInterpolationMode.DISCRETE);
        } else {
            this.setInterpolationMode(SdsInterpolationMode.CONTINUOUS);
        }
    }

    @VisibleForTesting
    public SdsStream(final String streamId, final String name, final String typeId, final Boolean stepped, final String description, final Map<String, String> metadata) {
        // Reuses the stepped constructor, so id, name, type id and interpolation mode are set
        // before description and metadata.
        this(streamId, name, typeId, stepped);
        this.setDescription(description);
        this.setMetadata(metadata);
        // Runs after the metadata field is stored, so the stream passed in already holds the same
        // map; a null map is stored as null before this call.
        AdhStreamsApi.applyMetadataToStream(this, metadata);
    }
}
