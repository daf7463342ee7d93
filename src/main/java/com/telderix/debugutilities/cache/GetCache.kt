/*
 * Reads a cache's blocks and either prints each block or writes them all to a CSV file when
 * outputCsv is set. A NOT_FOUND status from the server becomes a message, and other errors still
 * propagate.
 */
package com.telderix.debugutilities.cache

import io.grpc.Status
import io.grpc.StatusRuntimeException
import java.io.File
import java.io.FileWriter
import java.util.UUID
import kotlinx.cli.ArgType
import kotlinx.cli.default

class GetCache : CacheSubcommand("get", "Get series cache") {
    private val withData by option(ArgType.Boolean, description = "Get full data contents of each cache block").default(false)
    private val outputCsv by option(ArgType.String, description = "Output block contents in csv format")
    override fun executeInternal(cache: CacheLayerConnection) {
        println("Getting $layer cache for '$cacheId' ${if (withData) "with" else "without"} data")
        val id = UUID.fromString(cacheId)
        // The result is a Sequence, so server errors may surface only while it is iterated, which
        // happens inside the try below.
        val result = cache.getCache(id, withData)
        try {
            if (outputCsv != null) {
                val file = File(outputCsv.toString())
                println("Writing cache contents to ${file.absolutePath}...")
                // Writing goes through FileWriter, which replaces any existing file at that path.
                writeCsv(file, result)
            } else {
                result.forEach { block ->
                    println(block)
                }
            }
        } catch (e: StatusRuntimeException) {
            // Only a missing cache is reported as a message; any other status propagates. Status has no
            // equals, and a server's NOT_FOUND may carry a description, so the code is compared.
            if (e.status.code == Status.Code.NOT_FOUND) {
                println("No $layer cache for '$cacheId'")
            } else {
                throw e
            }
        }
    }

    companion object {
        private fun writeCsv(file: File, blocks: Sequence<Block>) {
            // use closes the writer even if iterating the blocks throws, which leaves a partly
            // written file.
            FileWriter(file).use {
                it.write(Block.csvFields.joinToString(","))
                blocks.forEach { block ->
                    it.write(System.lineSeparator())
                    val values = block.csvValues
                    it.write(values.joinToString(","))
                }
            }
        }
    }
}
