/*
 * Lists the provisioning states of a namespace. Jackson reads and writes each constant by its
 * JsonProperty name, such as "Active", while getValue() gives its integer code from 0 to 3.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

@Getter
public enum AdhNamespaceProvisioningState {
    @JsonProperty("Creating")
    CREATING(0),
    @JsonProperty("Active")
    ACTIVE(1),
    @JsonProperty("Deleting")
    DELETING(2),
    @JsonProperty("Deleted")
    DELETED(3);

    private final int value;

    AdhNamespaceProvisioningState(int value) {
        this.value = value;
    }
}
