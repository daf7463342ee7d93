/*
 * Wraps one Python script as a datasource connection. The constructor asks the adapter for the
 * script's metadata once. That response then drives the datasource id, request checks, the choice
 * of validator and the UDF definition that the sync reads. initialize must run before connect,
 * disconnect, disable or isConnected, because they all use the lateinit connectionService.
 * Calculation requests go straight to the adapter. validationNeeded starts true, is set true again
 * by connect and disable, and is cleared only by markAsValid; callers get validationLock to
 * coordinate that check.
 */
package com.telderix.link.connectors.extcalcpython

import com.telderix.link.connectors.extcalcpython.python.AddOnCalcUdfDefinition
import com.telderix.link.connectors.extcalcpython.python.PythonAdapter
import com.telderix.link.connectors.extcalcpython.python.PythonResponse
import com.telderix.link.connectors.extcalcpython.util.KeywiseValidator
import com.telderix.link.connectors.extcalcpython.util.Validator
import com.telderix.link.connectors.extcalcpython.util.WindowValidator
import com.telderix.link.messages.connector.extcalc.ExternalCalculationMessages
import com.telderix.link.sdk.interfaces.AddOnCalcScriptInputMode
import com.telderix.link.sdk.interfaces.AddOnCalcSignalDataType
import com.telderix.link.sdk.interfaces.AddOnCalculationDatasourceConnection
import com.telderix.link.sdk.interfaces.ConcurrentRequestsHandler
import com.telderix.link.sdk.interfaces.ConcurrentRequestsHandlerProvider
import com.telderix.link.sdk.interfaces.Connection
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2
import com.telderix.link.sdk.interfaces.DatasourceConnectionV2
import com.telderix.link.sdk.utilities.Sample
import com.telderix.utilities.Checksum
import com.telderix.utilities.exception.OperationCanceledException

import java.io.File
import java.nio.file.Path
import java.util.concurrent.locks.ReentrantLock
import java.util.stream.Stream

import javax.xml.bind.DatatypeConverter

import mu.KotlinLogging

class AddOnCalculationPythonConnection(private val connector: AddOnCalculationPythonConnector,
                                       val scriptPath: Path,
                                       val checksum: Checksum,
                                       private val adapter: PythonAdapter,
                                       private val concurrentRequestsHandler: ConcurrentRequestsHandler) :
    DatasourceConnectionV2, AddOnCalculationDatasourceConnection, ConcurrentRequestsHandlerProvider {

    /**
     * Assigned only in initialize; any earlier use throws UninitializedPropertyAccessException.
     */
    private lateinit var connectionService: DatasourceConnectionServiceV2
    /**
     * Read by callers through needsValidation, so a reconnect or disable forces the script to be
     * validated again before it is trusted.
     */
    private var validationNeeded = true
    private val validationLock = ReentrantLock()
    private val datasourceId: String
    /**
     * Property initializers and init blocks run in textual order, so this runs the script before
     * the init block below uses the metadata. If getMetadata throws, no connection object is
     * created.
     */
    private val scriptMetadata: PythonResponse = adapter.getMetadata()

    init {
        // Example: "pkg/calc.py" with output type NUMERIC becomes "pkg:calc.py:NUMERIC:" plus the
        // Base64 of the first 9 checksum bytes, which is 12 characters with no padding. copyOf
        // pads with zero bytes if the hash is shorter. AddOnCalculationSync.scriptIdToFilePath
        // parses this same layout back into a path.
        datasourceId = scriptPath.toString().replace(File.separator, ":") +
                ":" + scriptMetadata.getOutputType() +
                ":" + DatatypeConverter.printBase64Binary(checksum.hash.copyOf(9))
    }

    override fun getDatasourceClass(): String = "Add-on Calculation Python"

    override fun getDatasourceName(): String = datasourceId

    override fun getDatasourceId(): String = datasourceId

    /**
     * Enables the service first, so the state changes made later by connect and disable have a
     * target.
     */
    override fun initialize(connectionService: DatasourceConnectionServiceV2) {
        this.connectionService = connectionService
        this.connectionService.enable()
        logger.info("Connection $datasourceId for script $scriptPath was initialized")

        // Validation
        if (scriptPath.parent == null && getUdfDefinition() != null) {
            logger.warn("Functions are only supported in package folders, functions " +
                    "for $scriptPath are not synced")
        } else if (scriptPath.parent != null && getUdfDefinition() == null) {
            logger.warn("Script $scriptPath is in a package folder but does not contain function definition")
        }
    }

    /**
     * Nothing has to be opened for a local script, so the state moves through CONNECTING to
     * CONNECTED at once. The validation flag is reset so the next request revalidates.
     */
    override fun connect() {
        validationNeeded = true
        connectionService.setConnectionState(Connection.ConnectionState.CONNECTING)
        connectionService.setConnectionState(Connection.ConnectionState.CONNECTED)
        logger.info("Connection $datasourceId for script $scriptPath -> CONNECTED")
    }

    override fun monitor(): Boolean {
        // There's nothing to monitor locally
        return true
    }

    override fun disconnect() {
        connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED)
    }

    override fun saveConfig() {
        connector.saveConfig()
    }

    /**
     * Only the signal stream, data types and window size reach the adapter, which builds the
     * Python request from them.
     */
    override fun getCalculatedResults(
        script: String,
        alignedSignalsStream: Stream<List<Sample>>,
        signalDataTypes: Array<AddOnCalcSignalDataType>,
        numberOfSignals: Int,
        numberOfSamplesPerSignal: Int,
        windowSize: Long?
    ): Stream<Sample>? {
        try {
            return adapter.runExternalCalculation(alignedSignalsStream, signalDataTypes, windowSize)
        } catch (e: InterruptedException) {
            throw OperationCanceledException("Error running external calculation", e)
        }
    }

    /**
     * A window size must be present if and only if the script's input mode is WINDOW. A KEYWISE
     * script that receives a window size fails the first check, and a WINDOW script without one
     * fails the second.
     */
    override fun validateRequest(request: ExternalCalculationMessages.ExternalCalculationRequestMessage) {
        if (request.hasInputWindowSize() && AddOnCalcScriptInputMode.WINDOW != scriptMetadata.getInputMode()) {
            throw IllegalArgumentException("window size is only supported for scripts calculating " +
                    "on window of data")
        }
        if (AddOnCalcScriptInputMode.WINDOW == scriptMetadata.getInputMode() && !request.hasInputWindowSize()) {
            throw IllegalArgumentException("scripts performing calculation on window " +
                    "of data requires window size to be specified")
        }
    }

    override fun needsValidation(): Boolean = validationNeeded

    override fun getValidationLock(): ReentrantLock = validationLock

    override fun createValidator(): Validator {
        // Throws NullPointerException if the metadata has no input mode. The when is an expression
        // with no else, so KEYWISE and WINDOW must be the only enum constants.
        val inputMode = scriptMetadata.getInputMode()!!
        return when (inputMode) {
            AddOnCalcScriptInputMode.KEYWISE -> KeywiseValidator(PARALLEL_VALIDATION_THREAD_COUNT)
            AddOnCalcScriptInputMode.WINDOW -> WindowValidator(PARALLEL_VALIDATION_THREAD_COUNT)
        }
    }

    override fun markAsValid() { validationNeeded = false }

    override fun getConcurrentRequestsHandler(): ConcurrentRequestsHandler = concurrentRequestsHandler

    /**
     * Sets validationNeeded back to true so that validation runs again after a later re-enable.
     */
    fun disable() {
        validationNeeded = true
        logger.info("Connection $datasourceId for script $scriptPath -> DISABLED")
        connectionService.setConnectionState(Connection.ConnectionState.DISABLED)
    }

    /**
     * Returns the name of the folder directly above the script, or null at the root. Example:
     * "a/b/calc.py" gives "b".
     */
    fun getPackage(): String? = scriptPath.parent?.toFile()?.name

    fun getUdfDefinition(): AddOnCalcUdfDefinition? = scriptMetadata.getUdfDefinition()

    /**
     * A connection that is still CONNECTING counts as connected.
     */
    fun isConnected(): Boolean {
        val connectionState = connectionService.connectionState
        return connectionState == Connection.ConnectionState.CONNECTED
                || connectionState == Connection.ConnectionState.CONNECTING
    }

    companion object {
        val logger = KotlinLogging.logger {}
        /**
         * Handed to every validator this connection creates.
         */
        const val PARALLEL_VALIDATION_THREAD_COUNT = 5
    }
}
