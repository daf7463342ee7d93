package com.telderix.debugutilities.cache

import kotlinx.cli.ArgParser
import kotlinx.cli.ArgType
import kotlinx.cli.ExperimentalCli
import kotlinx.cli.Subcommand
import kotlinx.cli.default

private const val DEFAULT_HOST = "localhost"
private const val DEFAULT_COMPUTE_PORT = 34240

/**
 * A subcommand that works on one cache of one layer: it opens the connection to the compute engine,
 * hands it to [executeInternal] and closes it afterwards.
 */
@OptIn(ExperimentalCli::class)
abstract class CacheSubcommand(name: String, actionDescription: String) : Subcommand(name, actionDescription) {
    val host by option(ArgType.String, description = "Compute engine host").default(DEFAULT_HOST)
    val port by option(ArgType.Int, description = "Compute engine port").default(DEFAULT_COMPUTE_PORT)
    val layer = MemoryCache.LAYER_NAME
    val cacheId by argument(ArgType.String, description = "Id of the cache (the pipeline's UUID)")

    abstract fun executeInternal(cache: CacheLayerConnection)

    override fun execute() {
        MemoryCache(host, port).use { executeInternal(it) }
    }
}

@OptIn(ExperimentalCli::class)
fun main(args: Array<String>) {
    val parser = ArgParser("cacheDebug")
    // Each subcommand connects and runs itself when selected during parse.
    parser.subcommands(GetCache(), ClearCache())
    parser.parse(args)
}
