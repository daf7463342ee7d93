package com.telderix.utilities

/**
 * The severity of a support request; the id is the option id of the severity field (CustomFields.Severity).
 */
enum class RequestSeverity(val id: String) {
    /**
     * The id is sent as it stands. Ordinal and compareTo follow the declaration order, S1 to S4.
     */
    S1("1"),
    S2("2"),
    S3("3"),
    S4("4")
}
