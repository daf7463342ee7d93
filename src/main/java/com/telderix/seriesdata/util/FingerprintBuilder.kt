/*
 * Collects string inputs in order and hashes them into one UUID fingerprint. Inputs come from
 * strings, UUIDs, provider fingerprints, property values, or Fingerprintable objects that write
 * their own parts back into the builder. The first read of fingerprint joins the inputs, hashes
 * them with murmur3_128 and caches the UUID, which seals the builder so that any later add throws.
 * A provider info without a fingerprint marks the builder invalid, and fingerprint then returns
 * null.
 */
package com.telderix.seriesdata.util

import com.google.common.base.Joiner
import com.google.common.hash.Hashing
import com.telderix.appserver.data.Propertied
import com.telderix.appserver.interfaces.Provider
import com.telderix.appserver.interfaces.ProviderInfo
import java.util.UUID
import kotlin.jvm.JvmStatic

class FingerprintBuilder(functionName: String? = null) : Fingerprinted {
    private val hashInputs: MutableList<String> = mutableListOf()
    private var outputUUID: UUID? = null
    /**
     * Once set to false it never turns true again, so the result stays null.
     */
    private var valid = true

    init {
        if (functionName != null) {
            hashInputs.add(functionName)
        }
        this.valid = true
    }

    constructor(input: Fingerprintable) : this() {
        this.add(input)
    }

    fun addProvider(provider: Provider<*,*>): FingerprintBuilder {
        return this.addProvider(provider.providerInfo)
    }

    fun addProvider(providerInfo: ProviderInfo): FingerprintBuilder {
        requireInitializing()
        if (valid) {
            val infoFingerprint = providerInfo.fingerprint
            if (infoFingerprint != null) {
                hashInputs.add(infoFingerprint.toString())
            } else {
                this.valid = false
            }
        }

        return this
    }

    fun add(input: String?): FingerprintBuilder {
        requireInitializing()
        // A null input becomes the literal "null", so add(null) and add("null") give the same
        // fingerprint.
        hashInputs.add(input ?: "null")
        return this
    }

    fun add(input: UUID?): FingerprintBuilder {
        requireInitializing()
        hashInputs.add(input?.toString() ?: "null")
        return this
    }

    fun add(input: Fingerprintable): FingerprintBuilder {
        requireInitializing()
        // The input appends its own parts, in its own order, through this builder.
        input.fingerprint(this)
        return this
    }

    fun add(input: Provider<*,*>): FingerprintBuilder {
        // Unlike addProvider, a missing provider fingerprint adds "null" here instead of
        // invalidating the builder.
        return add(input.providerInfo.fingerprint)
    }

    fun add(propertied: Propertied, propertyName: String): FingerprintBuilder {
        val value = propertied.getProperty(propertyName)
        return this.add(value?.serializeToString())
    }

    override val fingerprint: UUID?
        get() {
            if (!valid) {
                return null
            }

            // For example, inputs ["f", "a"] hash the string "f|a".
            val thisUUID = outputUUID ?: run { // compute the hash
                val hashString = Joiner.on("|").join(hashInputs)

                val hash = Hashing.murmur3_128().hashUnencodedChars(hashString)

                val result = HashUUID.of(hash)
                outputUUID = result
                result
            }

            return thisUUID
        }

    fun build(): UUID? = this.fingerprint

    private fun requireInitializing() {
        // Only a successful fingerprint read sets outputUUID, so an invalid builder is never
        // sealed.
        if (outputUUID != null) {
            throw IllegalArgumentException("Can't add providers after the fingerprint is sealed")
        }
    }

    companion object {
        /**
         * Convenience method for hashing one thing.
         */
        @JvmStatic
        fun of(raw: String): UUID? = FingerprintBuilder().add(raw).fingerprint
    }

}
