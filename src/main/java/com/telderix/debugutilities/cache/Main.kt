package com.telderix.debugutilities.cache

import kotlinx.cli.ArgParser
import kotlinx.cli.Subcommand

private const val DEFAULT_HOST = "localhost"
private const val DEFAULT_COMPUTE_PORT = 34240

fun main(args: Array<String>) {
    val parser = ArgParser("cacheDebug")
    // Each subcommand connects and runs itself when selected during parse.
    parser.subcommands(GetCache(), ClearCache())
    parser.parse(args)
}
