/*
 * Holds one stream index entry: the id of a type property, read and written by Jackson as
 * SdsTypePropertyId.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SdsStreamIndex {
    @JsonProperty("SdsTypePropertyId")
    private String sdsTypePropertyId;
}
