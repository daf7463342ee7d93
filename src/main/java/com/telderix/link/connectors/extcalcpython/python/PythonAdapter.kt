/*
 * Runs a script through a PythonExecutor by passing it a single input string, then parses the
 * string it returns with PythonInterfacing. A metadata query sends a fixed command string. A
 * calculation first serializes the signal stream, data types and window size into a request.
 * getMetadata is open, so subclasses may replace it.
 */
package com.telderix.link.connectors.extcalcpython.python

import com.telderix.link.sdk.interfaces.AddOnCalcSignalDataType
import com.telderix.link.sdk.utilities.Sample
import com.telderix.utilities.exception.RuntimeIOException

import java.util.stream.Stream

import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class PythonAdapter(
    private val scriptName: String,
    private val executor: PythonExecutor
) {

    private val logger: Logger = LoggerFactory.getLogger(PythonAdapter::class.java)

    fun runExternalCalculation(
        alignedSignalsStream: Stream<List<Sample>>,
        signalDataTypes: Array<AddOnCalcSignalDataType>,
        windowSize: Long?
    ): Stream<Sample> {
        val request = PythonInterfacing.buildRequest(alignedSignalsStream, signalDataTypes, windowSize)
        val response = invokeExternalCalculation(request)
        return response.sampleStream()
    }

    open fun getMetadata(): PythonResponse {
        return invokeExternalCalculation("calc_metadata_mode")
    }

    private fun invokeExternalCalculation(input: String): PythonResponse {
        val responseString = try {
            executor.execute(input)
        } catch (e: RuntimeIOException) {
            logger.error("Unable to run the script {}", scriptName, e)
            throw RuntimeIOException("Unable to run the script $scriptName Root cause: ${e.message}", e)
        }
        return PythonInterfacing.processResponse(responseString)
    }
}
