package com.telderix.utilities.configuration

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.StandardCopyOption

/*
 * Keeps the configuration in step with its files: <Data>/configuration/seeq_config.json and
 * <Global>/global_config.json. Each file is a JSON object from option path to value, e.g.
 * {"Network/Webserver/Port": 8080}; a value in seeq_config.json wins over one in global_config.json,
 * and an option in neither has its default. Writes go to seeq_config.json.
 */

private const val SEEQ_CONFIG_JSON = "seeq_config.json"
private const val GLOBAL_CONFIG_JSON = "global_config.json"

private val mapper = ObjectMapper()

@Volatile
private var dataFolder: String? = null

@Volatile
private var globalFolder: String? = null

/**
 * Takes the data and global folders from command line arguments of the form `-d DATA -g GLOBAL`;
 * other arguments are left to the caller.
 */
fun initializeConfigDirs(args: Array<String>) {
    // Stops one short of the end so args[i + 1] always exists; a trailing "-d" or "-g" with no
    // value is ignored, and a repeated flag keeps its last value.
    for (i in 0 until args.size - 1) {
        when (args[i]) {
            "-d" -> dataFolder = Paths.get(args[i + 1]).toAbsolutePath().toString()
            "-g" -> globalFolder = Paths.get(args[i + 1]).toAbsolutePath().toString()
        }
    }
}

/**
 * Sets every option of the configuration from the configuration files, or to its default.
 */
fun initializeConfiguration(configuration: SettableConfiguration) {
    // Later entries win in a map sum, so a command line folder beats both files, and
    // seeq_config.json beats global_config.json.
    val values = currentValues(readValues(seeqConfigFile()))
    Configuration.getAllOptions().values.forEach { setOption(configuration, it, values[it.path]) }
}

/**
 * Checks the options to write and, unless this is a dry run, writes them to seeq_config.json. A null
 * value removes the option from the file, so it reads as its default again.
 *
 * @return on success, the whole configuration as it is (or would be) after the write
 */
fun writeConfigurationOptions(configurationOptions: ConfigurationOptionsWrite, dryRun: Boolean): ConfigurationWriteResult {
    val file = seeqConfigFile()
    val fileValues = readValues(file).toMutableMap()
    val optionsByPath = Configuration.getAllOptions().values.associateBy { it.path }
    for (write in configurationOptions.configuration_options) {
        // One unknown path rejects the whole batch before anything is written, including the valid
        // entries before it.
        val option = optionsByPath[write.path]
            ?: return ConfigurationWriteResult(false, "Unknown configuration option '${write.path}'", null)
        if (write.value == null) {
            fileValues.remove(write.path)
        } else if (option.type.isInstance(write.value)) {
            fileValues[write.path] = write.value
        } else {
            return ConfigurationWriteResult(false, "${write.path} takes a ${option.type.simpleName}, not '${write.value}'", null)
        }
    }
    if (!dryRun) {
        // The temporary file is created in the target's own folder, so that folder must exist
        // first.
        Files.createDirectories(file.parent)
        // Written beside the file and moved over it, so a watcher never reads it half written.
        val temporaryFile = Files.createTempFile(file.parent, SEEQ_CONFIG_JSON, ".tmp")
        mapper.writerWithDefaultPrettyPrinter().writeValue(temporaryFile.toFile(), fileValues)
        // With ATOMIC_MOVE the file is replaced in one step or the move throws; it never falls
        // back to a copy.
        Files.move(temporaryFile, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
    }
    // A dry run still reports the edited values, as if they had been written.
    val values = currentValues(fileValues)
    return ConfigurationWriteResult(
        true,
        if (dryRun) "Dry run: nothing written" else "Written to $file",
        optionsByPath.values.map { readResult(it, values[it.path]) })
}

/**
 * Sets the options named in the read result; paths that name no option are skipped.
 */
fun updateFromReadResult(readResult: Collection<ConfigurationOptionRead>, configuration: SettableConfiguration) {
    // Unknown paths are skipped here, unlike writeConfigurationOptions, which rejects them.
    val optionsByPath = Configuration.getAllOptions().values.associateBy { it.path }
    readResult.forEach { read -> optionsByPath[read.path]?.let { setOption(configuration, it, read.value) } }
}

/**
 * Without "-d", the Data folder option's default is used.
 */
private fun seeqConfigFile(): Path =
    Paths.get(dataFolder ?: Configuration.Folders.Data.defaultValue).resolve("configuration").resolve(SEEQ_CONFIG_JSON)

private fun globalConfigFile(): Path =
    Paths.get(globalFolder ?: Configuration.Folders.Global.defaultValue).resolve(GLOBAL_CONFIG_JSON)

/**
 * A missing file reads as no values, so every option falls back to global_config.json or its
 * default; malformed JSON throws.
 */
private fun readValues(file: Path): Map<String, Any?> =
    if (Files.exists(file)) mapper.readValue(file.toFile(), object : TypeReference<Map<String, Any?>>() {}) else emptyMap()

/**
 * The values from both files, with the folders given on the command line.
 */
private fun currentValues(seeqConfigValues: Map<String, Any?>): Map<String, Any?> =
    readValues(globalConfigFile()) + seeqConfigValues +
        listOfNotNull(
            dataFolder?.let { Configuration.Folders.Data.path to it },
            globalFolder?.let { Configuration.Folders.Global.path to it })

@Suppress("UNCHECKED_CAST")
private fun setOption(configuration: SettableConfiguration, option: Configuration.Option<*>, value: Any?) {
    // The unchecked cast is guarded by the require below, which throws IllegalArgumentException on
    // a value of the wrong type.
    val anyOption = option as Configuration.Option<Any>
    require(value == null || anyOption.type.isInstance(value)) {
        "${option.path} takes a ${option.type.simpleName}, not '$value'"
    }
    // A null value, meaning the option is in neither file, sets the option's default.
    configuration.set(anyOption, value ?: anyOption.defaultValue)
}

/**
 * Every option passed here must have a non-null default, or the `!!` throws.
 */
private fun readResult(option: Configuration.Option<*>, value: Any?) = ConfigurationOptionRead(
    path = option.path,
    value = value ?: option.defaultValue,
    units = null,
    default = option.defaultValue!!,
    description = "",
    default_description = null,
    default_dependencies = emptyArray(),
    note = null,
    registration = null,
    registration_description = null,
    modifiable = true,
    modifiable_by_api = true,
    advanced = false,
    allowed_values = null)
