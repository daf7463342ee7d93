/*
 * Lists trustee kinds. JSON uses the names "User", "Client" and "Role", while the codes 1 to 3 are
 * read through getValue().
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

@Getter
public enum AdhTrusteeType {
    @JsonProperty("User")
    USER(1),
    @JsonProperty("Client")
    CLIENT(2),
    @JsonProperty("Role")
    ROLE(3);

    private final int value;

    AdhTrusteeType(int value) {
        this.value = value;
    }
}
