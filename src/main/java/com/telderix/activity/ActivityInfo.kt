/*
 * Immutable activity record; the interval may be null, and equality compares all seven fields.
 */
package com.telderix.activity

data class ActivityInfo(
    val id: Long,
    val category: String,
    val name: String,
    val interval: InstantInterval?,
    val properties: Map<String, String>,
    val workerState: WorkerState,
    val isParallel: Boolean
)
