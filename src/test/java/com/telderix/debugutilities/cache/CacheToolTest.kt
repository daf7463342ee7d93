/*
 * Runs the cache tool's main against a pipeline-debug gRPC server and checks what it prints and
 * what it writes to CSV. The server holds one signal pipeline with blocks 1 and 2 and one
 * condition pipeline with block 7. `run` appends the server's port to the arguments and captures
 * System.out during the call, restoring it even when main throws. @BeforeEach starts a fresh
 * server for every test, so clearing a pipeline in one test cannot affect another.
 */
package com.telderix.debugutilities.cache

import io.grpc.Server
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Files
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import stubs.pipelinedebug.PipelineDebugStandIn

class CacheToolTest {
    private val signal = "8f14e45f-ceea-467f-a0e6-0a1e2b3c4d5e"
    private val condition = "c9f0f895-fb98-4b91-9f4e-5d6c7b8a9f00"
    private lateinit var server: Server

    @BeforeEach
    fun start() {
        // Port 0 takes any free port. Each row gives a pipeline id, its kind and a block id, then
        // either a time and a value for a signal or a start and an end for a condition.
        server = PipelineDebugStandIn.start(0, PipelineDebugStandIn.readPipelines(listOf(
            "$signal,signal,1,2026-01-05T08:00:00Z,21.5",
            "$signal,signal,1,2026-01-05T08:01:00Z,22",
            "$signal,signal,2,2026-01-05T08:02:00Z,23",
            "$condition,condition,7,2026-01-05T06:00:00Z,2026-01-05T07:30:00Z",
        )))
    }

    @AfterEach
    fun stop() {
        server.shutdownNow()
    }

    private fun run(vararg args: String): String {
        val out = ByteArrayOutputStream()
        val saved = System.out
        // Autoflush is on, so everything main prints reaches the buffer.
        System.setOut(PrintStream(out, true))
        try {
            main(arrayOf(*args, "--port", server.port.toString()))
        } finally {
            System.setOut(saved)
        }
        return out.toString()
    }

    @Test
    fun `get lists blocks with their data, to CSV too, and reports an unknown id`() {
        val plain = run("get", signal)
        // The signal has two blocks, 1 and 2, and without --withData each prints with data=null.
        assertEquals(2, plain.lines().count { it.startsWith("Block(id=") && it.endsWith("data=null)") })

        val withData = run("get", condition, "--withData")
        // The condition's block holds a single static datum.
        assertTrue(withData.contains("blockType=STATIC, datumCount=1"), withData)
        assertTrue(withData.lines().any { it.startsWith("Block(id=7") && !it.endsWith("data=null)") }, withData)

        val csv = Files.createTempFile("blocks", ".csv").toFile()
        run("get", signal, "--withData", "--outputCsv", csv.path)
        val rows = csv.readLines()
        // The first CSV row is the header made from Block.csvFields.
        assertEquals(Block.csvFields.joinToString(","), rows[0])
        assertEquals(listOf("1", "2"), rows.drop(1).map { it.substringBefore(",") })
        // Every data row has as many comma-separated fields as the header, because the samples
        // inside the data field are joined with "; ".
        assertTrue(rows.drop(1).all { it.split(",").size == Block.csvFields.size }, rows.toString())
        // Block 1 holds the first two signal samples, and 22 prints as 22.0.
        assertTrue(rows[1].endsWith(",(2026-01-05T08:00:00Z.. 21.5); (2026-01-05T08:01:00Z.. 22.0)"), rows[1])
        csv.delete()

        // An id that has no pipeline gets a message instead of blocks.
        assertTrue(run("get", "00000000-0000-4000-8000-000000000000").contains("No memory cache for '00000000-0000-4000-8000-000000000000'"))
    }

    @Test
    fun `clear discards the pipeline`() {
        run("clear", signal)
        assertTrue(run("get", signal).contains("No memory cache for '$signal'"))
        // Clearing the signal's pipeline leaves the condition's pipeline in place.
        assertTrue(run("get", condition).contains("Block(id=7"))
    }
}
