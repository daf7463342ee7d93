/*
 * Describes one property of an SDS type as a Jackson-mapped Lombok data object with chaining
 * setters. It holds a nested SdsType, key and quality flags, a value, an order, a fixed size and a
 * unit of measure, and its equality includes the SdsBaseType fields.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class SdsTypeProperty extends SdsBaseType {
    @JsonProperty("SdsType")
    private SdsType sdsType;

    @JsonProperty("IsKey")
    private boolean isKey;

    @JsonProperty("Value")
    private Object value;

    @JsonProperty("Order")
    private int order;

    @JsonProperty("FixedSize")
    private int fixedSize;

    @JsonProperty("Uom")
    private String uom;

    @JsonProperty("IsQuality")
    private boolean isQuality;
}
