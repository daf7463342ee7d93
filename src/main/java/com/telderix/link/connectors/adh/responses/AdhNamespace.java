/*
 * Holds one namespace decoded by Jackson: each field reads the capitalized JSON key in its
 * annotation, and Lombok generates chainable setters returning this.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * A namespace of the tenant, as the tenant's namespace list reports it.
 */
@Data
@Accessors(chain = true)
public class AdhNamespace {
    @JsonProperty("Id")
    private String id;

    @JsonProperty("Region")
    private String region;

    @JsonProperty("Description")
    private String description;

    @JsonProperty("State")
    private AdhNamespaceProvisioningState state;

    @JsonProperty("Owner")
    private AdhTrustee owner;

    /**
     * Jackson decodes each list element into an AdhAccessControlEntry; a missing key leaves the
     * list null.
     */
    @JsonProperty("AccessControlList")
    private List<AdhAccessControlEntry> accessControlList;
}
