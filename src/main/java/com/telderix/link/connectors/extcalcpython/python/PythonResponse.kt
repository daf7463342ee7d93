/*
 * Holds the Python script's parsed reply: the output keys, the values as a double or string array,
 * the output type, the input mode and an optional UDF definition. `PythonInterfacing` fills it
 * from JSON and then calls `validate`. `validate` checks the non-null and matching-length rules
 * that `sampleStream` relies on through its `!!` accesses. `sampleStream` pairs each key with the
 * value at the same index to build the output samples.
 */
package com.telderix.link.connectors.extcalcpython.python

import com.telderix.link.sdk.interfaces.AddOnCalcScriptInputMode
import com.telderix.link.sdk.interfaces.AddOnCalcSignalDataType
import com.telderix.link.sdk.utilities.Sample
import com.telderix.link.sdk.utilities.TimeInstant
import java.util.stream.Stream

class PythonResponse {
    private var doubleSignal : Array<Double?>? = null
    private var stringSignal : Array<String?>? = null
    /**
     * Timestamps of the output samples; after `validate`, its length equals that of the value
     * array selected by `outputType`.
     */
    private var signalKeys : LongArray? = null
    private var outputType : AddOnCalcSignalDataType? = null
    private var inputMode: AddOnCalcScriptInputMode? = null
    private var udfDefinition: AddOnCalcUdfDefinition? = null

    fun getDoubleSignal(): Array<Double?>? {
        return doubleSignal
    }
    fun getStringSignal(): Array<String?>? {
        return stringSignal
    }

    fun getSignalKeys() : LongArray? {
        return signalKeys
    }

    fun getOutputType() : AddOnCalcSignalDataType? {
        return outputType
    }

    fun getInputMode(): AddOnCalcScriptInputMode? {
        return inputMode
    }

    fun getUdfDefinition(): AddOnCalcUdfDefinition? {
        return udfDefinition
    }

    fun validate() {
        if (outputType == null) {
            throw IllegalArgumentException("Output type cannot be null")
        }
        if (inputMode == null) {
            throw IllegalArgumentException("Input mode cannot be null")
        }
        if (signalKeys == null) {
            throw IllegalArgumentException("Key array cannot be null")
        }
        // Only the array matching `outputType` is checked; the other one may be null or of any
        // length.
        when (outputType) {
            AddOnCalcSignalDataType.NUMERIC -> {
                if (doubleSignal == null) {
                    throw IllegalArgumentException("Numeric signal data cannot be null for NUMERIC output type")
                }
                requireKeysAndValueSize(doubleSignal!!)
            }
            AddOnCalcSignalDataType.STRING -> {
                if (stringSignal == null) {
                    throw IllegalArgumentException("String signal data cannot be null for STRING output type")
                }
                requireKeysAndValueSize(stringSignal!!)
            }
            else -> {}
        }

        // The UDF definition is optional and is checked only when present.
        udfDefinition?.validate()
    }

    private fun <T> requireKeysAndValueSize(values: Array<T?>) {
        if (signalKeys!!.size != values.size) {
            throw IllegalArgumentException("Number of values must match number of keys")
        }
    }

    fun sampleStream() : Stream<Sample> {
        // Assumes `validate` has passed; a null `outputType` or selected array throws
        // `NullPointerException` here.
        return when(outputType!!) {
            // A null numeric value becomes NaN, while null strings are passed through unchanged.
            AddOnCalcSignalDataType.NUMERIC -> createSampleStream(doubleSignal!!, {it ?: Double.NaN})
            AddOnCalcSignalDataType.STRING -> createSampleStream(stringSignal!!, {it})
        }
    }

    private fun <T> createSampleStream(signalData: Array<T?>, dataPostProcessor: (T?) -> (T?))
            : Stream<Sample> {
        // Keys and values are paired by index; for example, keys [10, 20] with values [1.5, null]
        // give the samples (10, 1.5) and (20, NaN). `zip` would stop at the shorter array, but
        // `validate` guarantees equal lengths.
        return signalKeys!!.zip(signalData) { key, value -> Sample(TimeInstant(key), dataPostProcessor(value)) }
                .stream()
    }
}
