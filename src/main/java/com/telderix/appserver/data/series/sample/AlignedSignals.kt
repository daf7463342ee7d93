package com.telderix.appserver.data.series.sample

import javax.measure.unit.Unit

/**
 * A pack of multiple signals, aligned so that each step of the iterator yields one sample per signal,
 * together with the value unit of measure of each signal.
 */
data class AlignedSignals(val alignedSamplesIterator: Iterator<Array<Sample>>,
                          val valueUomOfSignals: List<Unit<*>>) {
    /**
     * One signal per unit entry, so each array from the iterator is expected to hold this many
     * samples.
     */
    val count = valueUomOfSignals.size
}
