/*
 * Identifies a trustee by its type, object id and tenant id, each read from a PascalCase JSON key.
 * The type is matched against the JsonProperty names of AdhTrusteeType, such as "User" or "Role".
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@NoArgsConstructor
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
public class AdhTrustee {

    @JsonProperty("TrusteeType")
    @Getter
    @Setter
    private AdhTrusteeType trusteeType;

    @JsonProperty("ObjectId")
    @Getter
    @Setter
    private String objectId;

    @JsonProperty("TenantId")
    @Getter
    @Setter
    private String tenantId;

}
