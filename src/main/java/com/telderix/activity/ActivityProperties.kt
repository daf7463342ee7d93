/*
 * String keys naming activity properties, held as constants in the companion of a marker
 * interface.
 */
package com.telderix.activity

// PROPERTIES keys
interface ActivityProperties {
    companion object {
        const val Interval = "Interval"
        const val CategoryDatasourceRead = "Datasource Read"
        const val RestartedRequest: String = "Restarted Request"
    }
}
