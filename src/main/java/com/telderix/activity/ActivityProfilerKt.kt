/*
 * Timing constants for activity graph sampling, including the sampler period.
 */
package com.telderix.activity

const val ACTIVITY_GRAPH_SAMPLING_PERIOD_MILLISECONDS = 100

const val ACTIVITY_GRAPH_DETAILED_SAMPLES_RETENTION_SEC = 10
