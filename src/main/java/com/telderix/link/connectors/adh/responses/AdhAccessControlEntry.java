/*
 * Maps one access control entry from JSON: whom it applies to, whether access is allowed or
 * denied, and the rights as a number.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class AdhAccessControlEntry {
    @JsonProperty("Trustee")
    private AdhTrustee trustee;

    @JsonProperty("AccessType")
    private AdhAccessType accessType;

    @JsonProperty("AccessRights")
    private long accessRights;
}
