/*
 * Ties each entry to a field id string; each entry overrides contextId itself.
 */
package com.telderix.utilities

@Suppress("EnumEntryName")
internal enum class CustomFields(val id: String) {

    SeeqVersion("customfield_11339") {
        override fun contextId() = "11950"
    },
    Severity("customfield_11302") {
        override fun contextId() = "11907"
    },
    Host("customfield_11344") {
        // Callers must not ask Host for a context, since this throws NotImplementedError.
        override fun contextId(): String {
            throw NotImplementedError("Does not have context")
        }
    }; // Host doesn't have any options

    abstract fun contextId(): String
}
