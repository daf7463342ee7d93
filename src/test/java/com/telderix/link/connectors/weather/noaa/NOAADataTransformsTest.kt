package com.telderix.link.connectors.weather.noaa

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/**
 * The conversions NOAA signals rest on: forecast wind texts and compass points to numbers, observation units
 * to the signal's unit, and the data ids that carry the station and the measurement.
 */
class NOAADataTransformsTest {

    @Test
    fun `forecast texts become numbers in the signal units`() {
        // 1 mph is 0.44704 m/s, so LOW takes the 10 of "10 to 20 mph" and gives 4.4704 m/s.
        assertEquals(4.4704, parseWindSpeedForecastValue(ForecastPreference.LOW, "10 to 20 mph"), 1e-9)
        // MIDDLE takes the midpoint, 15 mph, which is 6.7056 m/s.
        assertEquals(6.7056, parseWindSpeedForecastValue(ForecastPreference.MIDDLE, "10 to 20 mph"), 1e-9)
        assertEquals(8.9408, parseWindSpeedForecastValue(ForecastPreference.HIGH, "10 to 20 mph"), 1e-9)
        // A single value needs no preference: 9 km/h is 2.5 m/s.
        assertEquals(2.5, parseWindSpeedForecastValue(ForecastPreference.HIGH, "9 km/h"), 1e-9)
        // north spans 348.75 to 11.25 degrees: its middle is 0, not 180
        assertEquals(0.0, estimateWindDirection(ForecastPreference.MIDDLE, "N"))
        assertEquals(45.0, estimateWindDirection(ForecastPreference.MIDDLE, "NE"))

        // The periods are out of order and in mixed units. The 18:00-05:00 start is 23:00 UTC,
        // twelve hours before the other, and 50 F gives 10 C. Values are rounded to nine places
        // because the Fahrenheit conversion isn't exact in doubles.
        val forecast = NOAAForecast(NOAAForecast.Properties(listOf(
            NOAAForecast.ForecastPeriod("2026-12-13T06:00:00-05:00", "2026-12-13T18:00:00-05:00", 50.0, "F", "5 mph", "W"),
            NOAAForecast.ForecastPeriod("2026-12-12T18:00:00-05:00", "2026-12-13T06:00:00-05:00", 1.0, "C", "10 km/h", "NW"))))
        // sorted by start time (in UTC), Fahrenheit turned into Celsius
        assertEquals(listOf(1797116400000000000L to 1.0, 1797159600000000000L to 10.0),
            forecastToSampleStream("temperature", forecast).map { it.key.timestamp to it.value as Double }.toList()
                .map { (k, v) -> k to Math.round(v * 1e9) / 1e9 })
        // a measurement without a forecast has no forecast samples
        assertEquals(0, forecastToSampleStream("dewpoint", forecast).count())
    }

    @Test
    fun `observations are converted to the unit asked for and data ids carry station and measurement`() {
        // 10 + 273.15 gives 283.15.
        assertEquals(283.15, coerceUnitOfMeasure(10.0, "wmoUnit:degC", "K")!!, 1e-9)
        // 36 km/h divided by 3.6 gives 10 m/s.
        assertEquals(10.0, coerceUnitOfMeasure(36.0, "wmoUnit:km_h-1", "m/s")!!, 1e-9)
        // a unit code without a mapping passes the value unchanged
        assertEquals(3.0, coerceUnitOfMeasure(3.0, "wmoUnit:mm", "m"))

        // The station and the measurement both come back out of the id built from them.
        val dataId = signalDataId("NWS", "KLGA", "windSpeed_forecast_low")
        assertEquals("KLGA", stationIdFromStationDataId(dataId))
        assertEquals("windSpeed_forecast_low", measurementTypeFromSignalDataId(dataId))
    }
}
