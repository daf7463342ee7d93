package com.telderix.appserver.metadata

import com.google.common.annotations.VisibleForTesting
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.scalar.ScalarUnits
import com.telderix.appserver.data.series.capsule.Capsule
import com.telderix.appserver.util.PropertyHelper

import java.util.HashMap
import java.util.HashSet
import java.util.Optional
import java.util.function.Function
import java.util.stream.Collectors

import javax.measure.unit.Unit

/**
 * Helper class to manage the properties of capsules.  It primarily exists
 * to handle the unit of measure of the properties: a property whose values have
 * incompatible units across the capsules will have the property converted
 * to a string.
 */
open class PropertyMetadataBuilder {
    //Maintain the uom of each property, whether they are compatible, etc.
    //This is intended to deal with the case where two capsules have
    //incompatible properties.  In that case we downgrade the properties to strings.
    private val uomMap: MutableMap<String, PropertyInfo> = HashMap()

    //This is the property name as returned to the customer
    private val realNames: MutableMap<String, String> = HashMap()

    /**
     * Names are stored lowercased. A property is added here when its values disagree in a way that
     * cannot be converted, and it stays here until remove() is called.
     */
    @VisibleForTesting
    val propertiesToDowngrade: MutableSet<String> = HashSet()
    /**
     * Lowercased names whose values must be converted or given a uom to match the recorded one.
     * When a dimensionless uom is replaced, the property lands here.
     */
    val propertiesToAdjust: MutableSet<String> = HashSet()

    constructor()

    /**
     * Initialize the builder with the known properties
     */
    constructor(properties: PropertyMetadata) {
        // Keys are lowercased so that "Temp" and "temp" count as one property. The original
        // spelling is kept in realNames.
        for ((name, info) in properties.infos) {
            uomMap[name.lowercase()] = info
        }
        properties.names.forEach { realNames[it.lowercase()] = it }
    }

    /**
     * Record a property with the associated UOM in the given capsules; [other] is the PropertyInfo that corresponds with
     * the prop
     */
    open fun add(name: String, other: PropertyInfo): PropertyMetadataBuilder {
        val nameLower = name.lowercase()
        if (uomMap.containsKey(nameLower)) {
            val currentUom = uomMap[nameLower]!!.uom
            when {
                // The types match, simple case
                currentUom == other.uom -> {}
                // The current property is dimensionless and the new one is not a string, take the new UOM
                currentUom == Unit.ONE && other.uom != ScalarUnits.STRING -> {
                    // The recorded uom moves from ONE to the new unit, and earlier dimensionless
                    // values get that unit assigned during scrubbing.
                    uomMap[nameLower] = PropertyInfo(other.uom)
                    propertiesToAdjust.add(nameLower)
                }
                // The property to be added is dimensionless and the current property is not a string,
                // simply convert the unit.
                other.uom == Unit.ONE && currentUom != ScalarUnits.STRING -> {
                    propertiesToAdjust.add(nameLower)
                }
                // Check if the units are compatible
                currentUom.isCompatible(other.uom) -> propertiesToAdjust.add(nameLower)
                // We're actually incompatible...  Downgrade to a string.
                else -> {
                    propertiesToDowngrade.add(nameLower)
                    // After this the recorded uom is STRING, so any later add with a non-string
                    // uom also falls through to this branch.
                    uomMap[nameLower] = PropertyInfo(ScalarUnits.STRING)
                }
            }
        } else {
            // This check never fails, because the else branch is only reached when the key is
            // absent.
            require(!uomMap.containsKey(nameLower)) { "duplicate property $name" }

            uomMap[nameLower] = other
        }
        // The last spelling added wins. For example, add("Temp") and then add("TEMP") makes
        // build() report "TEMP".
        realNames[nameLower] = name
        return this
    }

    /**
     * @see .add
     */
    fun add(name: String, uom: Unit<*>): PropertyMetadataBuilder {
        return add(name, PropertyInfo(uom))
    }

    /**
     * @see .add
     */
    fun add(other: PropertyMetadata): PropertyMetadataBuilder {
        for ((name, value) in other.infos) {
            add(name, value)
        }
        return this
    }

    /**
     * Helper method to add the properties of a capsule.
     */
    fun addCapsuleProperties(capsule: Capsule) {
        capsule.properties.forEach { (key, value): Map.Entry<String, Scalar> ->
            if (!PropertyHelper.isInternalPropertyName(key)) {
                add(key, PropertyInfo(value.uom))
            }
        }
    }

    /**
     * Forget about a property entirely.  In particular qualifies that there is no UOM
     * associated with a property
     */
    fun remove(name: String): PropertyMetadataBuilder {
        val nameLower = name.lowercase()
        realNames.remove(nameLower)
        uomMap.remove(nameLower)
        // Clearing the adjust and downgrade sets too stops the scrubber from rewriting values of a
        // property that is no longer recorded.
        propertiesToAdjust.remove(nameLower)
        propertiesToDowngrade.remove(nameLower)
        return this
    }

    /**
     * Rename a property
     * @param oldName the old property name
     * @param newName the new property name
     */
    fun rename(oldName: String, newName: String): PropertyMetadataBuilder {
        val keyName = oldName.lowercase()
        if (!uomMap.containsKey(keyName)) {
            return this
        }

        val info = uomMap[keyName]!!
        // Entries in propertiesToAdjust and propertiesToDowngrade move to the new name, so warnings
        // and scrubbing from earlier adds still apply.
        uomMap.remove(keyName)
        realNames.remove(keyName)
        val newKeyName = newName.lowercase()
        uomMap[newKeyName] = info
        realNames[newKeyName] = newName
        if (propertiesToAdjust.remove(keyName)) propertiesToAdjust.add(newKeyName)
        if (propertiesToDowngrade.remove(keyName)) propertiesToDowngrade.add(newKeyName)
        return this
    }

    /**
     * Reset this builder to have nothing.  i.e. the next add() call (or addCapsuleProperties() call) will
     * be the first capsules
     */
    fun clear(): PropertyMetadataBuilder {
        uomMap.clear()
        realNames.clear()
        propertiesToAdjust.clear()
        propertiesToDowngrade.clear()
        return this
    }

    /**
     * If this builder had any problems (property names that have incompatible uoms) then return
     * a warning message (via optional).
     */
    fun getWarning(): Optional<String> {
        return if (propertiesToDowngrade.isEmpty()) {
            Optional.empty()
        } else {
            // Make a list of names enclosed in single quotes
            val props = propertiesToDowngrade.stream()
                .map { property: String -> "'$property'" }
                .collect(Collectors.joining(", "))
            // This only picks the singular or plural wording. The listed names are the lowercased
            // keys, not the real names.
            if (propertiesToDowngrade.size == 1) {
                Optional.of("Incompatible property name $props")
            } else {
                Optional.of("Incompatible property names $props")
            }
        }
    }

    val hasCompatibilityProblems: Boolean
        /**
         * @see .getWarning
         */
        get() = !propertiesToDowngrade.isEmpty()

    @VisibleForTesting
    fun getUom(name: String): Unit<*>? {
        val info = uomMap[name.lowercase()]
        return info?.uom
    }

    /**
     * Build the PropertyMetadata for all properties in all capsules.  i.e. if
     * any two capsules have incompatible uoms for a property that property will appear
     * as a string in the output properties
     */
    fun build(): PropertyMetadata {
        // This relies on every uomMap key having a realNames entry. If one is missing, the !!
        // throws.
        return PropertyMetadata(uomMap.mapKeys { realNames[it.key]!! })
    }

    /**
     * Uoms cannot be changed so property values which are not compatable with the unified uom base on
     * all the capsules must be recast to the compatable unit if previously recorded, or should possibly
     * be recorded to make the builder complete. This is a function which takes a capsules and scrubs the properties
     * for incompatable uoms
     */
    val propertyScrubber: Function<Capsule, Capsule>
        get() = if (propertiesToAdjust.isEmpty() && propertiesToDowngrade.isEmpty()) {
            // With nothing to adjust or downgrade, capsules pass through unchanged and are not
            // copied.
            Function.identity()
        } else {
            val scrubber = unitConsistencyScrubber()
            Function { capsule: Capsule ->
                val props = capsule.properties

                if (props.isEmpty()) {
                    capsule
                } else {
                    val newProps = HashMap<String, Scalar>()
                    var changed = false
                    props.forEach { (property, scalarVal): Map.Entry<String, Scalar> ->
                        val correctedScalar = scrubber.invoke(property, scalarVal)
                        // This is an identity check, so a scrubber that returns the same Scalar
                        // leaves the capsule as it is. Any new Scalar forces a rebuilt capsule.
                        changed = changed || scalarVal !== correctedScalar
                        newProps[property] = correctedScalar
                    }

                    if (changed) {
                        // The start and end are carried over as nullable values, so unbounded
                        // capsules stay unbounded.
                        Capsule.maybeUnbounded(
                            capsule.startSafe.orElse(null),
                            capsule.endSafe.orElse(null),
                            newProps,
                        )
                    } else {
                        capsule
                    }
                }
            }
        }

    /**
     * Returns a function which takes a property name and its value and recasts the value to the
     * uom recorded for that property: dimensionless values get the recorded uom, compatible values
     * are converted and values of downgraded properties become strings.
     */
    fun unitConsistencyScrubber(): Function2<String, Scalar, Scalar> {
        return if (propertiesToAdjust.isEmpty() && propertiesToDowngrade.isEmpty()) {
            { _: String, x: Scalar -> x }
        } else {
            { property: String, x: Scalar ->
                val propKey = property.lowercase()
                val propertyInfo = uomMap[propKey]
                // Invalid values, unknown properties, and values already in the recorded uom are
                // returned as they are.
                if (!x.isValid || propertyInfo == null || propertyInfo.uom == x.uom) {
                    x
                } else if (propertiesToDowngrade.contains(propKey)) {
                    // A downgraded property keeps its value as text, even if it is also to be
                    // adjusted, and the original uom is lost.
                    Scalar.of(x.serializeToString())
                } else if (x.uom == Unit.ONE) {
                    // A dimensionless value takes on the recorded uom of the property.
                    x.assignUom(propertyInfo.uom)
                } else if (propertiesToAdjust.contains(propKey)) {
                    // This handles a compatible unit, for example a value in feet converted to a
                    // recorded uom of metres.
                    x.convertUom(propertyInfo.uom)
                } else {
                    x
                }
            }
        }
    }

    /**
     * The lookup ignores case, the same as add and remove.
     */
    fun isNameInUomMap(name: String): Boolean {
        return uomMap.containsKey(name.lowercase())
    }
}
