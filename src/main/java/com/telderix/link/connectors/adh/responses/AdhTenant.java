package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * The tenant the connection signs in to, with what it is entitled to.
 */
@Data
@Accessors(chain = true)
public class AdhTenant {
    @JsonProperty("Id")
    private String id;

    @JsonProperty("Alias")
    private String alias;

    @JsonProperty("State")
    private String state;

    @JsonProperty("Entitlements")
    private List<AdhEntitlement> entitlements;
}
