/*
 * Models a type definition as a Jackson-mapped bean that extends SdsBaseType. It can nest other
 * SdsType values as its base type, derived types and generic arguments, so one JSON document may
 * hold a tree of types. Jackson uses the no-argument constructor, and the three-argument one sets
 * only id, name and description.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.annotations.VisibleForTesting;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

@EqualsAndHashCode(callSuper = true)
@ToString
@Data
@Accessors(chain = true)
@NoArgsConstructor
public class SdsType extends SdsBaseType {
    /**
     * Lombok names this boolean's accessors isGenericType and setGenericType, while JsonProperty
     * keeps the JSON name IsGenericType.
     */
    @JsonProperty("IsGenericType")
    private boolean isGenericType;

    @JsonProperty("IsReferenceType")
    private boolean isReferenceType;

    @JsonProperty("GenericArguments")
    private SdsType[] genericArguments; // This is a list of SdsTypes that tell all the types used in the instantiation

    @JsonProperty("SdsTypeCode")
    private SdsTypeCode sdsTypeCode;

    @JsonProperty("Properties")
    private SdsTypeProperty[] properties;

    @JsonProperty("BaseType")
    private SdsType baseType;

    @JsonProperty("DerivedTypes")
    private SdsType[] derivedTypes;

    @JsonProperty("ExtrapolationMode")
    private SdsExtrapolationMode extrapolationMode;

    @VisibleForTesting
    public SdsType (final String typeId, final String typeName, final String description) {
        this.setId(typeId);
        this.setName(typeName);
        this.setDescription(description);
    }
}
