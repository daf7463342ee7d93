/*
 * Describes a compiled provider: its compiler TypeToken, terminal flag, formula token, fingerprint
 * and descriptive names. The result and metadata types are read by reflection from the Providerish
 * or Provider supertype of compilerType. The with* methods return altered copies.
 */
package com.telderix.appserver.interfaces

import com.telderix.appserver.simpletypes.FormulaToken
import com.google.common.reflect.TypeToken

import java.lang.reflect.ParameterizedType
import java.util.UUID

data class ProviderInfo @JvmOverloads constructor(
        val compilerType: TypeToken<*>,
        val isTerminal: Boolean = false,
        val token: FormulaToken? = null,
        val fingerprint: UUID? = null,
        // nice to have info
        val operatorName: String = "unknown",
        val parameterName: String = "unknown",
        val isLocallyConstant: Boolean = true,
        val conditionId: String? = null) {

    /**
     * Sets only the type and fingerprint; isTerminal is false, token is null and the other fields
     * take their defaults.
     */
    constructor(compilerType: TypeToken<*>, fingerprint: UUID?) : this(compilerType, false, null, fingerprint)

    /**
     * Returns the first type argument of the Providerish supertype. For example, a Provider<A, B>
     * type yields A.
     */
    @Suppress("UNCHECKED_CAST")
    fun getResultType(): TypeToken<*> = (compilerType as TypeToken<Providerish<*, *>>)
        .getSupertype(Providerish::class.java)
        .let { it.type as ParameterizedType }
        .let { TypeToken.of(it.actualTypeArguments[0]) }

    /**
     * Reads the second type argument, M, from the Provider supertype, so compilerType must
     * implement Provider, not only Providerish.
     */
    @Suppress("UNCHECKED_CAST")
    fun getMetadataType(): TypeToken<*> = (compilerType as TypeToken<Provider<*, *>>)
        .getSupertype(Provider::class.java)
        .let { it.type as ParameterizedType }
        .let { TypeToken.of(it.actualTypeArguments[1]) }

    fun withFingerprint(fingerprint: UUID?) = copy(fingerprint = fingerprint)

    fun withLocallyConstant(locallyConstant: Boolean) = copy(isLocallyConstant = locallyConstant)
    fun withParameterName(parameterName: String) = copy(parameterName = parameterName)
    fun withOperatorName(operatorName: String) = copy(operatorName = operatorName)
}
