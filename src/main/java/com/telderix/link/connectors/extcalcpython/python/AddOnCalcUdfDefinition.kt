/*
 * Holds one UDF definition from a script's metadata. Its properties have private setters, so only
 * this class or reflection can assign them. validate checks the name, checks that the formula
 * calls one of the add-on or external calculation functions, checks each parameter and the order
 * of parameters, and checks each example. InputType supplies the placeholder formulas that
 * AddOnCalculationSync uses for parameters with neither a formula nor a default.
 */
package com.telderix.link.connectors.extcalcpython.python

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.text.Regex

class AddOnCalcUdfDefinition {
    var name: String? = null
        private set
    var formula: String? = null
        private set
    var parameters: List<Parameter>? = null
        private set
    var documentation: String? = null
        private set
    var examples: List<Example>? = null
        private set
    var searchKeywords: List<String>? = null
        private set

    fun validate() {
        if (name == null) {
            throw IllegalArgumentException("Name of the function must be set")
        }
        if (formula == null) {
            throw IllegalArgumentException("Formula must be set to create a function")
        } else if (!OPERATOR_REGEX.containsMatchIn(formula!!)) {
            throw IllegalArgumentException("Formula must contain the addOnCalculation " +
                    "or addOnCalculationOnWindow formula function")
        }
        parameters?.let { validateParameters(it) }
        examples?.forEach { it.validate() }
    }

    private fun validateParameters(parameters: List<Parameter>) {
        // Enforces the order required, then optional with a default, then optional without a
        // default. [a required, b default, c optional] passes; [b optional, a required] and [c no
        // default, b default] both throw. createFunctionVariants relies on this order when it
        // takes a prefix of the parameter list.
        val seenOptional = AtomicBoolean(false)
        val seenOptionalWithoutDefaultValue = AtomicBoolean(false)
        for (parameter in parameters) {
            parameter.validate()

            if (seenOptional.get() && !parameter.isOptional()) {
                throw IllegalArgumentException("Required parameters (${parameter.name}) cannot follow optional ones")
            } else if (seenOptionalWithoutDefaultValue.get() && parameter.defaultValue != null) {
                throw IllegalArgumentException("Optional parameters with default value " +
                        "(${parameter.name}) cannot follow ones without")
            }
            if (parameter.isOptional()) {
                seenOptional.set(true)
                if (parameter.defaultValue == null) {
                    seenOptionalWithoutDefaultValue.set(true)
                }
            }
        }
    }

    enum class InputType {
        CAPSULE {
            // A fixed sample expression of each kind, used as the parameter formula when neither a
            // formula nor a default is given.
            override fun formula(): String = "capsule(42s, 42s)"
        },
        CONDITION {
            override fun formula(): String = "days()"
        },
        SCALAR {
            override fun formula(): String = "42"
        },
        SIGNAL {
            override fun formula(): String = "sinusoid()"
        };

        abstract fun formula(): String
    }

    class Parameter {
        var name: String? = null
            private set
        var type: InputType? = null
            private set
        var formula: String? = null
            private set
        var optional: Boolean? = null
            private set
        var defaultValue: String? = null
            private set

        fun isOptional() = optional ?: false

        /**
         * The formula and the type exclude each other. An optional parameter needs a type, default
         * or formula, and a default excludes both of the others. A required parameter needs a type
         * or formula and may not have a default.
         */
        fun validate() {
            if (name == null) {
                throw IllegalArgumentException("Parameter name cannot be null")
            }
            if (formula != null && type != null) {
                throw IllegalArgumentException("For parameters if formula is set, the type must be omitted")
            }
            if (isOptional()) {
                if (type == null && defaultValue == null && formula == null) {
                    throw IllegalArgumentException("For optional parameters either formula or default value must be set")
                } else if (defaultValue != null && (type != null || formula != null)) {
                    throw IllegalArgumentException("For optional parameters if default value is set, formula " +
                            (if (type != null) "and type " else "") + "must be omitted")
                }
            } else {
                if (type == null && formula == null) {
                    throw IllegalArgumentException("For required parameters formula must be set")
                } else if (defaultValue != null) {
                    throw IllegalArgumentException("Required parameters cannot have default value specified")
                }
            }
        }
    }

    class Example {
        var formula: String? = null
            private set
        var description: String? = null
            private set

        fun validate() {
            if (formula == null) {
                throw IllegalArgumentException("Examples must contain at least a formula snippet")
            }
        }
    }

    companion object {
        /**
         * Matches only when the function name is directly followed by an opening parenthesis.
         */
        val OPERATOR_REGEX = Regex("externalCalculation(?:OnWindow)?\\(|addOnCalculation(?:OnWindow)?\\(")
    }
}
