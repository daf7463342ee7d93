/*
 * Pairs a provider of signal segments and their metadata with an interval, as one row produced by
 * ReferenceTable.getReferenceRows.
 */
package com.telderix.appserver.data.tables

import com.telderix.appserver.data.scalar.Interval
import com.telderix.appserver.data.series.sample.SignalSegment
import com.telderix.appserver.interfaces.Provider
import com.telderix.appserver.metadata.SignalMetadata

class ReferenceRow(
    val signal: Provider<SignalSegment, SignalMetadata>,
    val interval: Interval
)
