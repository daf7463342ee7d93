/*
 * Maps one entitlement from JSON: its definition id, its type, how its limit applies, a numeric
 * value and whether it is manually blocked.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class AdhEntitlement {
    @JsonProperty("EntitlementDefinitionId")
    private String entitlementDefinitionId;

    @JsonProperty("EntitlementType")
    private EntitlementType entitlementType;

    @JsonProperty("LimitType")
    private EntitlementLimitType limitType;

    @JsonProperty("Value")
    private int value;

    @JsonProperty("ManualBlockStatus")
    private boolean manualBlockStatus;
}
