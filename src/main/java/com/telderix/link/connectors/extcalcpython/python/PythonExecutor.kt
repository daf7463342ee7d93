/*
 * Runs the `extcalc` Python module as a child process, sending it a text payload on stdin and
 * returning the reply it prints on stdout. `execute` first attaches output callbacks and extends
 * PYTHONPATH, then starts the process. It then writes the marker-framed payload and waits up to
 * `executionTimeoutSec` for the process to exit. Stdout lines between the two marker lines are
 * collected as the reply, and other stdout lines are logged. Stderr lines are logged, and the
 * latest one is kept in `lastErrorLine` for the error raised on a non-zero exit code.
 */
package com.telderix.link.connectors.extcalcpython.python

import com.telderix.utilities.exception.OperationCanceledException
import com.telderix.utilities.exception.RuntimeIOException
import com.telderix.utilities.process.ProcessSpawn
import org.slf4j.LoggerFactory
import java.io.File
import java.io.IOException
import java.io.PrintStream
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.min

class PythonExecutor (
        private val packageDirectory: String,
        private val scriptClass: String,
        private val additionalPythonPath: Path,
        private val executionTimeoutSec: Long
) {
    companion object {
        /**
         * Maximum characters per payload line; for example, a 45000-character payload is sent as
         * lines of 20000, 20000 and 5000.
         */
        private const val PAYLOAD_LINE_SIZE = 20000
        /**
         * The same two markers frame the payload sent to the script and delimit the reply read
         * back from its stdout.
         */
        private const val BEGIN_DATA_MARKER = "@###_BEGIN_###@"
        private const val END_DATA_MARKER = "@###_END_###@"
        private const val PYTHONPATH_ENVVAR_NAME = "PYTHONPATH"
    }
    private val logger = LoggerFactory.getLogger(PythonExecutor::class.java)
    /**
     * Overwritten by every stderr line, so it holds the most recent one; it is read only when the
     * exit code is non-zero.
     */
    private var lastErrorLine = ""

    @Throws(InterruptedException::class)
    fun execute(input: String) : String {
        val commandArray = arrayOf("python", "-m", "extcalc", scriptClass, packageDirectory)
        val processSpawn = ProcessSpawn(*commandArray)
        processSpawn.simpleMode = true
        processSpawn.setCaptureTextEnabled(true)
        val responseData = StringBuffer()
        setExternalProcessReaders(processSpawn, responseData)
        val env = processSpawn.environment()
        val existingPythonPath = env[PYTHONPATH_ENVVAR_NAME]
        // Appends to any inherited PYTHONPATH using the platform separator; for example, an
        // existing "/a" on Unix becomes "/a:" followed by the absolute extra path, and with no
        // existing value only the absolute path is set.
        env[PYTHONPATH_ENVVAR_NAME] = (if (existingPythonPath == null) "" else existingPythonPath + File.pathSeparator) +
                additionalPythonPath.toAbsolutePath()
        processSpawn.start()
        // The payload is written only after `start`, since the child's stdin is used here.
        sendDataToProcess(processSpawn, input)

        try {
            processSpawn.waitFor(executionTimeoutSec, TimeUnit.SECONDS)
        } catch (e: TimeoutException) {
            // On timeout the child is killed before the failure is reported, so it does not keep
            // running.
            processSpawn.destroyForcibly()
            throw RuntimeIOException(
                "Script ${additionalPythonPath.fileName} execution timeout after ${executionTimeoutSec}sec",
                e
            )
        } catch (e: InterruptedException) {
            processSpawn.destroyForcibly()
            throw OperationCanceledException(e)
        }

        // Read only after `waitFor` returned normally; both failure paths above throw first.
        val exitCode = processSpawn.exitValue
        if (exitCode != 0) {
            var errorMessage = "Error code $exitCode."
            if (lastErrorLine.isNotEmpty())
                // For example, exit code 1 with last stderr line "ValueError: x" gives "Error code
                // 1. ValueError: x. See jvm-link logs for more details."
                errorMessage += " $lastErrorLine. See jvm-link logs for more details."

            throw RuntimeIOException(IOException(errorMessage))
        }

        // Reply lines were appended without separators, so a reply printed over several lines
        // comes back as one joined string.
        return responseData.toString()
    }

    private fun setExternalProcessReaders(processSpawn: ProcessSpawn, responseData: StringBuffer) {
        // Captured by the callback and switched on and off by the marker lines, so only lines
        // between a begin and an end marker are kept.
        var collectResponseData = false
        processSpawn.setOutputReceivedCallback { line ->
            if (line == BEGIN_DATA_MARKER) {
                collectResponseData = true
            }
            else if (line == END_DATA_MARKER) {
                collectResponseData = false
            }
            else if (collectResponseData) {
                // No newline is added, which rejoins a payload that the script split across lines.
                responseData.append(line)
            }
            else {
                logger.debug("[{}]:{}", scriptClass, line)
            }
        }

        processSpawn.setErrorReceivedCallback { line ->
            logger.error("[{}]:{}", scriptClass, line)
            lastErrorLine = line
        }
    }

    // The payload is framed by marker lines and sent in lines of at most PAYLOAD_LINE_SIZE characters
    private fun sendDataToProcess(process: ProcessSpawn, data: String) {
        val ps = PrintStream(process.inputStream)
        ps.println(BEGIN_DATA_MARKER)
        ps.flush()
        // Each chunk is flushed as it is written; an empty payload sends only the two marker
        // lines.
        for (i in 0 until data.length step PAYLOAD_LINE_SIZE) {
            ps.println(data.substring(i, min(i + PAYLOAD_LINE_SIZE, data.length)))
            ps.flush()
        }
        ps.println(END_DATA_MARKER)
        ps.flush()
    }
}
