/*
 * Loads configuration from disk, then watches two JSON files, one under the data folder and one in
 * the global folder, at a one-second interval. Either file changing reapplies configuration to
 * this object. initialize must run before close, because close reads the lateinit watcher list and
 * throws if it was never set.
 */
package com.telderix.utilities.configuration

import com.telderix.utilities.FileWatcher
import java.io.Closeable
import java.nio.file.Paths
import java.time.Duration

open class AutoUpdatingConfiguration : SettableConfiguration(), Closeable {
    private lateinit var fileWatchers: List<FileWatcher>

    fun initialize(): AutoUpdatingConfiguration{
        initializeFromDisk()
        fileWatchers = listOf(
            Paths.get(this[Configuration.Folders.Data]).resolve("configuration") to "seeq_config.json",
            Paths.get(this[Configuration.Folders.Global]) to "global_config.json"
        ).map { (base, configFile) ->
                FileWatcher(base, configFile, { initializeConfiguration(this) }, Duration.ofSeconds(1))
            }
        fileWatchers.forEach { it.start() }
        return this
    }

    override fun close() {
        fileWatchers.forEach{it.stop()}
    }
}
