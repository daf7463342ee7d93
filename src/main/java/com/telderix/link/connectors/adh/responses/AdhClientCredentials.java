/*
 * Adds the role id list, read from the RoleIds JSON array, to the shared credentials fields;
 * equality also defers to the parent class.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class AdhClientCredentials extends AdhCredentials {
    @JsonProperty("RoleIds")
    private List<String> roleIds;
}
