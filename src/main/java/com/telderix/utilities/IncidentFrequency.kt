/*
 * Names incident frequencies, each paired with a human-readable description string.
 */
package com.telderix.utilities

enum class IncidentFrequency(val description: String) {
    NotApplicable("N/A"),
    Once("Once"),
    EveryTime("Every Time"),
    Infrequently("Infrequently")
}
