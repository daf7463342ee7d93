package com.telderix.appserver.data.scalar

import com.google.common.base.Strings
import com.telderix.appserver.data.scalar.ScalarUnits.SUPPORTED_SI_PREFIXES
import com.telderix.appserver.data.scalar.ScalarUnits.UnitCategories
import javax.measure.unit.Unit

/**
 * A scalar unit of measure catalog entry.
 */
class ScalarUnit @JvmOverloads constructor(
        description: String,
        label: String,
        unit: Unit<*>,
        /** Physical quantity of the unit */
        val category: UnitCategories,
        aliases: List<String> = emptyList(),
        prefixes: List<String> = emptyList(),
        /** If false do not display this in the analysis formula UI */
        val displayInFormulaList: Boolean = true,
        displayPrefixes: List<String> = emptyList()
) {
    /** Short description of the base measure and any relevant background details. */
    val description: String

    /** User visible name of base unit */
    val label: String

    /** The JScience wrapper for Unit */
    val unit: Unit<*>

    /** Optional aliases of base unit */
    val aliases: List<String>

    /** Supported SI prefixes: mega, giga, kilo, micro, nano, etc... */
    val prefixes: List<String>

    /** SI prefixes to display, a subset of the supported prefixes */
    val displayPrefixes: List<String>

    /**
     * Creates a new unit of measure catalog entry.
     *
     * @param description a short general description of the unit and any relevant details
     * @param label user visible name of base unit
     * @param unit basic (non SI prefixed) unit of measure
     * @param category Physical quantity of the unit
     * @param aliases optional user visible aliases of base unit
     * @param prefixes the recognized SI prefixes: mega, giga, kilo, micro, nano, etc...
     * @param displayInFormulaList If false do not display this in the analysis formula UI
     * @param displayPrefixes a subset of prefixes to display. Must be a subset of prefixes. Defaults to none.
     */
    init {
        // The checks run against the trimmed text, so a value made only of whitespace is rejected
        // just like an empty one. The stored description and label are the trimmed forms.
        if (Strings.isNullOrEmpty(description.trim())) {
            throw IllegalArgumentException("UOM description can't be blank, empty, or null")
        }

        if (Strings.isNullOrEmpty(label.trim())) {
            throw IllegalArgumentException("UOM label can't be blank, empty, or null")
        }

        this.description = description.trim()
        this.unit = unit
        this.label = label.trim()
        // Aliases are trimmed, and any that end up empty are dropped without an error, so an empty
        // or blank alias leaves the list empty.
        this.aliases = aliases.map { x -> x.trim() }.filterNot(String::isEmpty)
        // This must come before displayPrefixes, which is checked against it.
        this.prefixes = validatePrefixes(prefixes)
        this.displayPrefixes = validateDisplayPrefixes(displayPrefixes)
    }

    /**
     * Creates a new unit of measure catalog entry.
     *
     * @param description a short general description of the unit and any relevant details
     * @param label user visible name of base unit
     * @param unit basic (non SI prefixed) unit of measure
     * @param category Physical quantity of the unit
     * @param alias optional user visible alias of base unit
     */
    constructor(description: String, label: String, unit: Unit<*>, category: UnitCategories, alias: String) : this(description, label, unit, category, listOf(alias))

    /**
     * Creates a new unit of measure catalog entry.
     *
     * @param description a short general description of the unit and any relevant details
     * @param label user visible name of base unit
     * @param unit basic (non SI prefixed) unit of measure
     * @param category Physical quantity of the unit
     * @param aliases optional user visible aliases of base unit
     * @param prefix the recognized SI prefix: SI for all, mega, nano, kilo, milli, etc... */
    constructor(description: String, label: String, unit: Unit<*>, category: UnitCategories, aliases: List<String>, prefix: String) : this(description, label, unit, category, aliases, listOf(prefix))

    /**
     * Creates a new unit of measure catalog entry.
     *
     * @param description a short general description of the unit and any relevant details
     * @param label user visible name of base unit
     * @param unit basic (non SI prefixed) unit of measure
     * @param category Physical quantity of the unit
     * @param alias optional user visible alias of base unit
     * @param prefix the recognized SI prefix: SI for all, mega, nano, kilo, milli, etc...
     */
    constructor(description: String, label: String, unit: Unit<*>, category: UnitCategories, alias: String, prefix: String) : this(description, label, unit, category, listOf(alias), listOf(prefix))

    /**
     * Creates a new unit of measure catalog entry.
     *
     * @param description a short general description of the unit and any relevant details
     * @param label user visible name of base unit
     * @param unit basic (non SI prefixed) unit of measure
     * @param category Physical quantity of the unit
     * @param alias optional user visible alias of base unit
     * @param prefixes the recognized SI prefixes: SI for all, mega, nano, kilo, milli, etc...
     */
    constructor(description: String, label: String, unit: Unit<*>, category: UnitCategories, alias: String, prefixes: List<String>) : this(description, label, unit, category, listOf(alias), prefixes)

    /**
     * Hide this unit from formula pull lists.
     *
     * @return a copy of this unit that is not displayed in the formula list
     */
    fun doNotDisplayInFormulaList(): ScalarUnit {
       // The copy goes back through the constructor, so the prefixes are validated again. The
       // stored prefixes are already expanded and trimmed, so they pass unchanged.
       return ScalarUnit(description, label, unit, category, aliases, prefixes, false, displayPrefixes)
    }

    /**
     * Set the metric prefixes to display.
     *
     * @param displayPrefixes the recognized SI prefixes: SI for all, mega, nano, kilo, milli, etc...
     * @return a copy of this unit with displayPrefixes value set.
     */
    fun displayPrefixes(displayPrefixes: List<String>): ScalarUnit {
        // The new display prefixes must be a subset of this unit's prefixes, otherwise the
        // constructor throws IllegalArgumentException.
        return ScalarUnit(description, label, unit, category, aliases, prefixes, displayInFormulaList, displayPrefixes)
    }

    /**
     * Set a single metric prefix to display.
     *
     * @param prefix recognized SI prefix: SI for all, mega, nano, kilo, milli, etc...
     * @return a copy of this unit with displayPrefixes value set.
     */
    fun displayPrefix(prefix: String): ScalarUnit {
        // An empty or blank prefix is dropped during validation, which leaves no display prefixes.
        // "SI" is accepted only if this unit supports every SI prefix.
        return ScalarUnit(description, label, unit, category, aliases, prefixes, displayInFormulaList, listOf(prefix))
    }

    /**
     * Display prefixes go through the same trimming and "SI" expansion first, so "SI" here is
     * accepted only when every supported prefix is also in this.prefixes. Validation needs
     * this.prefixes already set, which is why the init block assigns prefixes before
     * displayPrefixes.
     */
    private fun validateDisplayPrefixes(displayPrefixes: List<String>): List<String> {
        val displayValidPrefixes = validatePrefixes(displayPrefixes)
        validPrefixes@ for (validPrefix in displayValidPrefixes) {
            for (prefix in this.prefixes) {
                if (prefix == validPrefix) {
                    continue@validPrefixes
                }
            }
            // This is reached only when no declared prefix matches, because a match skips to the
            // next display prefix.
            throw IllegalArgumentException("The units of measure prefix $validPrefix is not supported for unit $label")
        }
        return displayValidPrefixes
    }

    companion object {
        /** Trims the prefixes and drops empty ones; "SI" expands to every supported prefix. */
        private fun validatePrefixes(declaredPrefixes: List<String>): List<String> {

            val trimmedPrefixes = declaredPrefixes.map { x -> x.trim() }.toMutableList()
            // The mapped strings are non-null, so only empty entries are actually dropped here. An
            // entry that was whitespace only becomes empty after trimming and is removed instead
            // of failing the lookup below.
            @Suppress("UNCHECKED_CAST")
            (trimmedPrefixes as MutableCollection<String?>).removeAll(listOf("", null))

            val validatedPrefixes = ArrayList<String>()

            // A single "SI" anywhere in the list expands to every supported prefix, and the other
            // entries are then ignored without being checked. For example ["kilo", "SI", "bogus"]
            // yields all supported keys and does not throw.
            if (trimmedPrefixes.contains("SI")) {
                validatedPrefixes.addAll(SUPPORTED_SI_PREFIXES.keys)
            } else {
                for (prefix in trimmedPrefixes) {
                    if (!SUPPORTED_SI_PREFIXES.containsKey(prefix)) {
                        throw IllegalArgumentException("Units of measure prefix $prefix is not a recognized prefix.")
                    }
                }
                // Order and duplicates from the caller are kept, so ["kilo", "kilo"] stays as two
                // entries.
                validatedPrefixes.addAll(trimmedPrefixes)
            }
            return validatedPrefixes
        }
    }
}
