/*
 * Converts between the connector's sample data and the JSON exchanged with the Python script.
 * `buildRequest` turns a stream of aligned sample rows into an object with `signal_data_types`,
 * `data` and an optional `window_size`. Each data row holds a timestamp followed by one value per
 * signal. `processResponse` parses the script's JSON into a `PythonResponse` and validates it. NaN
 * is written as a bare token and accepted as one when reading, so missing numeric values survive
 * in both directions.
 */
package com.telderix.link.connectors.extcalcpython.python

import com.fasterxml.jackson.core.json.JsonReadFeature
import com.fasterxml.jackson.core.json.JsonWriteFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.json.JsonMapper
import com.telderix.link.sdk.interfaces.AddOnCalcSignalDataType
import com.telderix.link.sdk.utilities.Sample
import org.slf4j.LoggerFactory
import java.io.IOException
import java.util.stream.Stream

object PythonInterfacing {
    private val logger = LoggerFactory.getLogger(PythonInterfacing::class.java)

    fun buildRequest(
            alignedSignalsStream: Stream<List<Sample>>,
            signalDataTypes: Array<AddOnCalcSignalDataType>,
            windowSize: Long?
    ) : String {

        // Each row takes the first sample's timestamp, so an empty row fails at `samples[0]`.
        // Types are looked up by the sample's index. A null NUMERIC value becomes NaN, while null
        // values of other types stay null. For example, samples (t=5, 1.0) and (t=5, null), both
        // NUMERIC, give the row [5, 1.0, NaN].
        val data: List<List<Any?>> = alignedSignalsStream.map { samples ->
            val timestamps = listOf(samples[0].key.timestamp)
            val values = samples.mapIndexed { index, sample ->
                sample.value ?: if (signalDataTypes[index] == AddOnCalcSignalDataType.NUMERIC)
                    Double.NaN else sample.value
            }
            timestamps + values
        }.toList()

        val request = mutableMapOf<String, Any?>(
                "signal_data_types" to signalDataTypes, "data" to data
        )

        // A missing window size leaves the key out of the request entirely rather than writing it
        // as null.
        if (windowSize != null) {
            request["window_size"] = windowSize
        }

        val objectWriter = ObjectMapper().writer()

        // You need to call withoutFeatures to get the NaNs properly sent to Python.
        return objectWriter.withoutFeatures(JsonWriteFeature.WRITE_NAN_AS_STRINGS)
            .writeValueAsString(request)
    }

    fun processResponse(rawResponse: String) : PythonResponse {
        return try {
            // Property names and enum values are matched case-insensitively.
            val reader = JsonMapper.builder()
                    .configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true)
                    .configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_ENUMS, true)
                    .build()
                    .readerFor(PythonResponse::class.java)

            // Unquoted NaN values for numerics need the ALLOW_NON_NUMERIC_NUMBERS feature
            // to be interpreted properly
            val response: PythonResponse = reader.withFeatures(JsonReadFeature.ALLOW_NON_NUMERIC_NUMBERS).readValue(rawResponse)
            // A validation failure throws `IllegalArgumentException`, which is not an
            // `IOException`, so it passes the catch below with its own message.
            response.validate()
            response
        } catch (e: IOException) {
            // The whole raw reply is logged. Only the parser's message is kept in the new
            // exception; the cause is not chained.
            logger.error("Invalid JSON response (length: {}) |{}|", rawResponse.length, rawResponse)
            throw IllegalArgumentException("Invalid JSON: ${e.message}")
        }
    }
}
