package com.telderix.appserver.metadata

/*
 * This prevents the user from creating a condition with two different Units of Measure
 * for capsules having the same property name.
 */
class InferredMetadataBuilder : PropertyMetadataBuilder {

    constructor() : super()

    constructor(properties: PropertyMetadata) : super(properties)

    override fun add(name: String, other: PropertyInfo): PropertyMetadataBuilder {
        if (isNameInUomMap(name)) {
            val currentUom = getUom(name)
            // A name found in the map is expected to have a unit; if getUom returns null, the !!
            // throws a NullPointerException.
            if(!(currentUom?.equals(other.uom))!!) {
                // The first unit seen for a name wins; a later, different unit is rejected rather
                // than overwritten.
                throw IllegalArgumentException("Capsule property '$name' has unit '" + currentUom +
                        "' which conflicts with unit '" + other.uom +
                        "'. Unit of measure for property '" + name +
                        "' must be consistent across all capsules and the condition")
            }
        } else {
            // Only new names reach the base builder, so a repeat with an equal unit is a no-op.
            super.add(name, other);
        }

        return this
    }
}
