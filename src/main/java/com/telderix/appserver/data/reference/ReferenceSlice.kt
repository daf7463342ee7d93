/*
 * Groups a list of reference samples into one immutable data value.
 */
package com.telderix.appserver.data.reference

data class ReferenceSlice(
    val referenceSamples: List<ReferenceSample>
)
