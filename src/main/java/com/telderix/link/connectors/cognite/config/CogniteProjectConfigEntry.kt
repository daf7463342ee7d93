package com.telderix.link.connectors.cognite.config

/**
 * Represents a project that this Link connection should get data from. The
 * config file is in JSON format.
 *
 * @property projectName   Cognite Project name
 * @property enabled       Enables the project.
 */
data class CogniteProjectConfigEntry (
    var projectName: String?,
    var enabled: Boolean?
) {
    companion object {
        const val DEFAULT_PROJECT_NAME = "publicdata"
    }

    /**
     * Template entry for the public sample project, left disabled so no data is pulled until it is
     * enabled explicitly.
     */
    constructor() : this(DEFAULT_PROJECT_NAME, false)
}
