/*
 * Tests unit handling in Scalar arithmetic and in ScalarUnits parsing. Arithmetic results keep the
 * left operand's unit; parsing covers concentration and engineering units and reduces units to
 * base dimensions.
 */
package com.telderix.appserver.data.scalar

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import javax.measure.converter.ConversionException
import javax.measure.unit.NonSI
import javax.measure.unit.SI
import javax.measure.unit.Unit

class ScalarUnitsTest {
    @Test
    fun `arithmetic keeps the left unit and converts the right one`() {
        // 500 m is converted into the left unit: 1 km + 0.5 km = 1.5 km.
        val sum = Scalar.of(1.0, SI.KILOMETER).add(Scalar.of(500L, SI.METER))
        assertEquals(SI.KILOMETER, sum.uom)
        assertEquals(1.5, sum.double, 1e-12)
        val speed = Scalar.of(10.0, SI.METER).divideBy(Scalar.of(2.0, SI.SECOND))
        // 10 m / 2 s = 5 m/s, which is 5 × 3.6 = 18 km/h.
        assertEquals(18.0, speed.convertUom(ScalarUnits.smartParseUnit("km/h")).double, 1e-9)
        assertThrows<ConversionException> { Scalar.of(1.0, SI.METER).add(Scalar.of(1.0, SI.SECOND)) }
    }

    @Test
    fun `a whole percent multiplies and raises as its plain number`() {
        // 300 % acts as the factor 3: 5 m × 3 = 15 m, and 2 raised to 3 is 8.
        assertEquals(Scalar.of(15L, SI.METER), Scalar.of(5L, SI.METER).multiplyBy(Scalar.of(300L, NonSI.PERCENT)))
        assertEquals(Scalar.of(8L), Scalar.of(2L).pow(Scalar.of(300L, NonSI.PERCENT)))
    }

    @Test
    fun `parsing finds the units stock JScience lacks and reduces units by dimension`() {
        val ppm = ScalarUnits.smartParseUnit("ppm")
        // 1 ppm is 1000 ppb, so 2 ppm is 2000 ppb.
        assertEquals(2000.0, Scalar.of(2.0, ppm).convertUom(ScalarUnits.smartParseUnit("ppb")).double, 1e-9)
        assertEquals(2.0, Scalar.of(2.0, ScalarUnits.smartParseUnit("ppmw")).convertUom(ppm).double, 1e-12)
        // ppm and percent are expected not to convert into each other here.
        assertThrows<ConversionException> { Scalar.of(2.0, ppm).convertUom(ScalarUnits.smartParseUnit("%")) }
        assertEquals(3e-6, Scalar.of(3.0, ScalarUnits.smartParseUnit("micron")).convertUom(SI.METER).double, 1e-18)
        assertEquals(1e5, Scalar.of(1.0, ScalarUnits.smartParseUnit("bar")).convertUom(SI.PASCAL).double, 1e-6)
        // One pound-mole is 453.59237 gram-moles, the number of grams in a pound.
        assertEquals(453.59237, Scalar.of(1.0, ScalarUnits.LBMOL).convertUom(ScalarUnits.GMOL).double, 1e-9)

        assertEquals(SI.METERS_PER_SECOND, ScalarUnits.reduceUnit(ScalarUnits.smartParseUnit("km/h")))
        // Newton reduces to its base form, kg·m/s².
        assertEquals(SI.KILOGRAM.times(SI.METER).divide(SI.SECOND.pow(2)), ScalarUnits.reduceUnit(SI.NEWTON))
        // Unrecognized text yields the unitless ONE instead of throwing.
        assertEquals(Unit.ONE, ScalarUnits.smartParseOrUnitless("flurbs"))
    }
}
