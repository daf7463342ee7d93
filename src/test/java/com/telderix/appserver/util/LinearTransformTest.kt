/*
 * Tests the step and pi-linear transforms, which insert limit samples where a value changes, and
 * the interpolation helpers. `describe` renders each sample as key=value and prefixes limit
 * samples with "limit ", so a whole output can be compared as one list of strings. Both transforms
 * take 10 ns as their second argument, and the inputs place a 70 ns gap before key 100 to show
 * what happens across a wider gap.
 */
package com.telderix.appserver.util

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.sample.Sample
import com.telderix.appserver.simpletypes.InterpolationMethod
import com.telderix.appserver.util.interpolation.InterpolationUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class LinearTransformTest {
    private fun sample(key: Long, value: Double?) =
        Sample(Scalar.ofNanoseconds(key), if (value == null) Scalar.INVALID else Scalar.of(value))

    private fun Iterator<Sample>.describe() =
        asSequence().map { "${if (it.isLimit) "limit " else ""}${it.key.nanoseconds}=${it.value}" }.toList()

    @Test
    fun `step transform holds each value until the next key unless a gap intervenes`() {
        // Keys 0 to 30 are 10 apart, and then key 100 comes 70 after 30.
        val input = listOf(sample(0, 1.0), sample(10, 2.0), sample(20, 2.0), sample(30, 5.0), sample(100, 6.0))
        assertEquals(
            listOf("0=1.0", "limit 10=1.0", "10=2.0", "20=2.0", "limit 30=2.0", "30=5.0", "100=6.0"),
            StepTransform(input.iterator(), Scalar.ofNanoseconds(10)).describe())
    }

    @Test
    fun `pi-linear transform ends the line at an invalid sample`() {
        // The samples at 20 and 100 are invalid.
        val input = listOf(sample(0, 1.0), sample(10, 3.0), sample(20, null), sample(30, 4.0), sample(100, null))
        assertEquals(
            listOf("0=1.0", "10=3.0", "limit 20=3.0", "20=<invalid>", "30=4.0", "100=<invalid>"),
            PiLinearTransform(input.iterator(), Scalar.ofNanoseconds(10)).describe())
    }

    @Test
    fun `interpolation at a key and at a value`() {
        val before = sample(0, 0.0)
        val after = sample(10, 100.0)
        // 3 of the 10 ns between the two samples puts the result 30% of the way from 0 to 100,
        // which is 30.
        assertEquals(30.0, InterpolationUtilities.interpolateAtKey(before, after, Scalar.ofNanoseconds(3), InterpolationMethod.Linear).double, 1e-9)
        // Step interpolation keeps the earlier value, 0, anywhere before key 10.
        assertEquals(0.0, InterpolationUtilities.interpolateAtKey(before, after, Scalar.ofNanoseconds(7), InterpolationMethod.Step).double)
        // The value 40 is 40% of the way from 0 to 100, so it maps back to key 4.
        assertEquals(Scalar.ofNanoseconds(4), InterpolationUtilities.interpolateAtValue(before, after, Scalar.of(40.0), InterpolationMethod.Linear))
    }
}
