package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * The fields every kind of tenant client shares; the client kinds add their own.
 */
@Data
@Accessors(chain = true)
public class AdhCredentials {
    @JsonProperty("Id")
    private String id;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Description")
    private String description;

    @JsonProperty("Enabled")
    private boolean enabled;

    @JsonProperty("Tags")
    private List<String> tags;
}
