/*
 * Adds the device code lifetime and the client and logo URIs to the client credentials fields,
 * with equality and hash code that also defer to the parent class.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class AdhDeviceCodeCredentials extends AdhClientCredentials {
    @JsonProperty("DeviceCodeLifetime")
    private int deviceCodeLifetime;

    @JsonProperty("ClientUri")
    private String clientUri;

    @JsonProperty("LogoUri")
    private String logoUri;
}
