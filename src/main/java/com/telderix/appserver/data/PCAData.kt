package com.telderix.appserver.data

import com.telderix.appserver.data.scalar.Scalar

/**
 * Principal components analysis data for a particular matrix.
 *
 * This class doesn't do any validation that the signals values, means, and standard deviations are appropriate.
 *
 * @param means The mean of each signal. Length must equal to the number of signals.
 * @param stdDevs The stdDevs of each signal. Length must equal to the number of signals.
 * @param signalVectors The right singular vector for each signal. Length must equal to the number of signals and at least one entry.
 */
data class PCAData(val means: List<Scalar>, val stdDevs: List<Scalar>, val signalVectors: List<RightSingularVector>) {
    init {
        // Each signal has exactly one mean, one standard deviation and one vector, matched by
        // position.
        require(means.size == stdDevs.size && means.size == signalVectors.size) {
            "All stats must have the same number of signals."
        }
        // Checking the first vector suffices because the next check forces all to the same size.
        require(signalVectors.isNotEmpty() && signalVectors.first().components.isNotEmpty()) {
            "Must have at least one principal component"
        }
        // The first vector sets the component count every other vector must match.
        val componentNumber = signalVectors.first().components.size
        require(signalVectors.all { it.components.size == componentNumber }) {
            "All signals must have the same number of components"
        }
    }
}
