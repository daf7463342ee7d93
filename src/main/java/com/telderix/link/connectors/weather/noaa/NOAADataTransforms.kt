/*
 * Turns NOAA weather observations and forecasts into signal definitions and time-ordered samples.
 * Signal data ids join the root asset id, the station id and the measurement type with
 * underscores, and the parsing helpers split them back apart. createSignals uses one sample
 * observation to choose which observation signals to create, then adds two fixed wind speed
 * forecast signals. Observation values are converted from their API unit code to a requested unit.
 * Forecast text, such as wind speed ranges and compass points, is parsed and converted to metres
 * per second or Celsius, and both stream builders sort their samples by timestamp.
 */
package com.telderix.link.connectors.weather.noaa

import com.telderix.link.sdk.utilities.Sample
import com.telderix.link.sdk.utilities.TimeInstant
import com.telderix.model.ScalarPropertyV1
import com.telderix.model.SignalWithIdInputV1
import java.text.ParsePosition
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.stream.Stream
import javax.measure.quantity.Quantity
import javax.measure.unit.SI
import javax.measure.unit.Unit
import javax.measure.unit.UnitFormat
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * createSignals walks these keys in insertion order, and every key must also be handled in
 * getMeasurementForPropertyName, which throws for any type it does not know.
 */
private val observationNameMappings = mapOf(
        // Map from the API's property name (the data id's 'measurement type') to the signal name
        "temperature" to "Temperature",
        "dewpoint" to "Dew Point",
        "windDirection" to "Wind Direction",
        "windSpeed" to "Wind Speed",
        "windGust" to "Wind Gust",
        "barometricPressure" to "Barometric Pressure",
        "seaLevelPressure" to "Sea Level Pressure",
        "visibility" to "Visibility",
        "maxTemperatureLast24Hours" to "Maximum Temperature (Last 24 Hours)",
        "minTemperatureLast24Hours" to "Minimum Temperature (Last 24 Hours)",
        "precipitationLastHour" to "Precipitation (Last Hour)",
        "precipitationLast3Hours" to "Precipitation (Last 3 Hours)",
        "precipitationLast6Hours" to "Precipitation (Last 6 Hours)",
        "relativeHumidity" to "Relative Humidity",
        "windChill" to "Wind Chill",
        "heatIndex" to "Heat Index"
)

/**
 * Compass point to its (low, high) range in degrees.
 */
private val windDirectionMappings = mapOf(
        "N" to (348.75 to 11.25),
        "NNE" to (11.25 to 33.75),
        "NE" to (33.75 to 56.25),
        "ENE" to (56.25 to 78.75),
        "E" to (78.75 to 101.25),
        "ESE" to (101.25 to 123.75),
        "SE" to (123.75 to 146.25),
        "SSE" to (146.25 to 168.75),
        "S" to (168.75 to 191.25),
        "SSW" to (191.25 to 213.75),
        "SW" to (213.75 to 236.25),
        "WSW" to (236.25 to 258.75),
        "W" to (258.75 to 281.25),
        "WNW" to (281.25 to 303.75),
        "NW" to (303.75 to 326.25),
        "NNW" to (326.25 to 348.75)
)

/**
 * Logs under the connection's class name, not this file's, so these messages share that logger's
 * configuration.
 */
private val LOG: Logger = LoggerFactory.getLogger(NOAAWeatherConnection::class.java)

/**
 * For example, root asset "root" and station "KSEA" give "root_KSEA".
 */
fun stationDataId(rootAssetDataId: String, stationId: String) = "${rootAssetDataId}_$stationId"

/**
 * Takes the second underscore-separated segment, so it returns the station id only while the root
 * asset id itself contains no underscore.
 */
fun stationIdFromStationDataId(dataId: String) = dataId.split("_")[1]

/**
 * The measurement type may contain underscores, as in "root_KSEA_windSpeed_forecast_low".
 */
fun signalDataId(rootAssetDataId: String, stationId: String, signalName: String) = "${rootAssetDataId}_${stationId}_$signalName"

/**
 * limit = 3 keeps everything after the second underscore in one piece, so
 * "root_KSEA_windSpeed_forecast_low" still yields "KSEA" here.
 */
fun stationIdFromSignalDataId(dataId: String) = dataId.split("_", limit = 3)[1]

/**
 * For "root_KSEA_windSpeed_forecast_low" this returns "windSpeed_forecast_low", which is the form
 * forecastPeriodToSample and signalShouldBeCompletelyUncertain match on.
 */
fun measurementTypeFromSignalDataId(dataId: String) = dataId.split("_", limit = 3)[2]

/**
 * Builds one signal for each observation property that is present in sampleObservation, plus the
 * two wind speed forecast signals, all with linear interpolation.
 */
fun createSignals(
        datasourceId: String,
        rootAssetId: String,
        stationId: String,
        shouldCache: Boolean,
        sampleObservation: NOAAObservation
): List<SignalWithIdInputV1> {
    // The unit is looked up by the API unit code; a code missing from UnitMappings.OBSERVATIONS
    // leaves the signal's unit of measure null.
    val createSignal = { name: String, signalDataId: String, unitBeforeTransform: String ->
        SignalWithIdInputV1()
                .name(name)
                .datasourceId(datasourceId)
                .dataId(signalDataId)
                .interpolationMethod("linear")
                .valueUnitOfMeasure(UnitMappings.OBSERVATIONS[unitBeforeTransform]?.toString())
                .addAdditionalPropertiesItem(ScalarPropertyV1().name("Cache Enabled").value(shouldCache))
    }
    // mapNotNull drops properties whose measurement object is null in the sample, so a station
    // that never reports, for example, heatIndex gets no Heat Index signal.
    val observationSignals = observationNameMappings.keys.mapNotNull {
        val (_, measurement) = getTimestampedMeasurementForPropertyName(sampleObservation, it)
        if (measurement != null) {
            createSignal(
                    observationNameMappings[it]!!,
                    signalDataId(rootAssetId, stationId, it),
                    measurement.unitCode
            )
        } else {
            LOG.debug("NOAA API returned a null measurement for property: '$it', station: '$stationId'. Seeq will not create a signal for it!")
            null
        }
    }
    // These are always created, whatever the sample holds, and are declared in m/s because
    // parseWindSpeedForecastValue converts every forecast speed to metres per second.
    val forecastSignals = listOf(
            createSignal("Wind Speed Forecast (Low)", signalDataId(rootAssetId, stationId, "windSpeed_forecast_low"), "unit:m_s-1"),
            createSignal("Wind Speed Forecast (High)", signalDataId(rootAssetId, stationId, "windSpeed_forecast_high"), "unit:m_s-1")
    )

    return observationSignals + forecastSignals
}

/**
 * The timestamp comes from the observation as a whole, so every measurement from one observation
 * shares it.
 */
fun getTimestampedMeasurementForPropertyName(observation: NOAAObservation, measurementType: String):
        Pair<String, NOAAObservation.Measurement?> {
    val measurement = getMeasurementForPropertyName(observation, measurementType)
    return observation.properties.timestamp to measurement
}

/**
 * Forecast-only types such as "windSpeed_forecast_low" reach the else branch and throw, so they
 * must be routed to the forecast functions instead.
 */
fun getMeasurementForPropertyName(observation: NOAAObservation, measurementType: String): NOAAObservation.Measurement? {
    return when (measurementType) {
        "minTemperatureLast24Hours" -> observation.properties.minTemperatureLast24Hours
        "maxTemperatureLast24Hours" -> observation.properties.maxTemperatureLast24Hours
        "barometricPressure" -> observation.properties.barometricPressure
        "windDirection" -> observation.properties.windDirection
        "windGust" -> observation.properties.windGust
        "precipitationLast3Hours" -> observation.properties.precipitationLast3Hours
        "precipitationLast6Hours" -> observation.properties.precipitationLast6Hours
        "windChill" -> observation.properties.windChill
        "windSpeed" -> observation.properties.windSpeed
        "precipitationLastHour" -> observation.properties.precipitationLastHour
        "heatIndex" -> observation.properties.heatIndex
        "temperature" -> observation.properties.temperature
        "dewpoint" -> observation.properties.dewpoint
        "relativeHumidity" -> observation.properties.relativeHumidity
        "visibility" -> observation.properties.visibility
        "seaLevelPressure" -> observation.properties.seaLevelPressure
        else -> throw RuntimeException("Unknown measurement type $measurementType")
    }
}

/**
 * Returns true for the two forecast types and for the window-based types (24-hour extremes and
 * precipitation totals), and false for everything else.
 */
fun signalShouldBeCompletelyUncertain(measurementType: String): Boolean {
    return when (measurementType) {
        "windSpeed_forecast_low" -> true
        "windSpeed_forecast_high" -> true
        "minTemperatureLast24Hours" -> true
        "maxTemperatureLast24Hours" -> true
        "precipitationLastHour" -> true
        "precipitationLast3Hours" -> true
        "precipitationLast6Hours" -> true
        else -> false
    }
}

/**
 * Each observation contributes at most one sample for measurementType, converted to
 * targetUnitOfMeasure.
 */
fun observationsToSampleStream(
        measurementType: String,
        targetUnitOfMeasure: String,
        observations: NOAAObservations
): Stream<Sample> {
    return observations.features
            .stream()
            .map { getTimestampedMeasurementForPropertyName(it, measurementType) }
            .filter { it.second?.value != null }
            .map {
                Sample()
                        .key(timestampToTimeInstant(it.first))
                        .value(coerceUnitOfMeasure(it.second!!.value, it.second!!.unitCode, targetUnitOfMeasure))
            }
            .sorted { sample1: Sample, sample2: Sample -> sample1.key.timestamp.compareTo(sample2.key.timestamp) }
}

/**
 * A null value gives null, and a source code missing from UnitMappings.OBSERVATIONS returns the
 * value unconverted rather than failing.
 */
fun coerceUnitOfMeasure(value: Double?, sourceUnit: String, targetUnit: String): Double? {
    val sourceJavaxUnit = UnitMappings.OBSERVATIONS[sourceUnit]
    val targetJavaxUnit = mapSeeqUnitToJavaxUnit(targetUnit)
    return value?.let { sourceJavaxUnit?.getConverterTo(targetJavaxUnit)?.convert(value) ?: value }
}

fun mapSeeqUnitToJavaxUnit(seeqUnit: String): Unit<out Quantity> {
    // UCUM uses 'km/h' where Seeq uses 'kph'
    val parsableString = if (seeqUnit == "kph") "km/h" else seeqUnit

    // Parsing starts at the beginning of the string, so "kph" is first rewritten to the UCUM
    // spelling "km/h".
    return UnitFormat.getUCUMInstance().parseProductUnit(parsableString, ParsePosition(0))
}

/**
 * For "10 to 15 mph" the parts are ["10", "to", "15", "mph"]: LOW gives 10, MIDDLE 12.5 and HIGH
 * 15. "10 mph" gives 10 for every preference. The last token is looked up with getValue, so an
 * unknown unit throws before conversion to m/s.
 */
fun parseWindSpeedForecastValue(forecastPreference: ForecastPreference, rawWindSpeed: String): Double {
    val rawWindSpeedParts = rawWindSpeed.split(" ")
    // Detects a range by the substring "to" anywhere in the text, then takes the first and third
    // tokens as its ends.
    val value = when (rawWindSpeed.contains("to")) {
        true -> {
            val low = rawWindSpeedParts[0]
            val high = rawWindSpeedParts[2]
            when (forecastPreference) {
                ForecastPreference.LOW -> low.toDouble()
                ForecastPreference.MIDDLE -> (high.toDouble() + low.toDouble()) / 2
                ForecastPreference.HIGH -> high.toDouble()
            }
        }
        false -> rawWindSpeedParts[0].toDouble()
    }
    val unit = rawWindSpeedParts.last()
    return UnitMappings.FORECAST.getValue(unit).getConverterTo(SI.METERS_PER_SECOND).convert(value)
}

/**
 * An unknown unit raises IllegalArgumentException rather than passing the value through unchanged.
 */
fun coerceTemperatureToCelsius(value: Double, unit: String): Double {
    return (UnitMappings.FORECAST[unit]?.getConverterTo(SI.CELSIUS)
            ?: throw IllegalArgumentException("No such known NOAA unit $unit")).convert(value)
}

/**
 * getValue throws for a compass point not in the table. For "NE", MIDDLE gives (33.75 + 56.25) / 2
 * = 45.
 */
fun estimateWindDirection(forecastPreference: ForecastPreference, windDirection: String): Double {
    val (low, high) = windDirectionMappings.getValue(windDirection)
    return when (forecastPreference) {
        // For "N" this is 348.75, which is larger than its high bound of 11.25 because that range
        // wraps past zero.
        ForecastPreference.LOW -> low
        ForecastPreference.MIDDLE -> {
            if (windDirection == "N") {
                // We have to deal with one corner case - middle is actually zero not 180! - so it's 348.75 to 11.25
                0.0
            } else {
                (high + low) / 2
            }
        }
        ForecastPreference.HIGH -> high
    }
}

fun timestampToTimeInstant(timestamp: String): TimeInstant {
    // The same instant is moved to UTC, so an offset time of 10:00-05:00 becomes 15:00 UTC.
    return TimeInstant(OffsetDateTime.parse(timestamp).toZonedDateTime().withZoneSameInstant(ZoneId.of("UTC")))
}

/**
 * Wind speed and direction use the MIDDLE estimate. Any other measurement type yields null, and
 * forecastToSampleStream drops those periods.
 */
fun forecastPeriodToSample(measurementType: String, period: NOAAForecast.ForecastPeriod): Sample? {
    val value: Double? = when (measurementType) {
        "windSpeed" -> parseWindSpeedForecastValue(ForecastPreference.MIDDLE, period.windSpeed)
        "windDirection" -> estimateWindDirection(ForecastPreference.MIDDLE, period.windDirection)
        "windSpeed_forecast_low" -> parseWindSpeedForecastValue(ForecastPreference.LOW, period.windSpeed)
        "windSpeed_forecast_high" -> parseWindSpeedForecastValue(ForecastPreference.HIGH, period.windSpeed)
        "temperature" -> coerceTemperatureToCelsius(period.temperature, period.temperatureUnit)
        else -> null
    }
    return value?.let { Sample(timestampToTimeInstant(period.startTime), it) }
}

/**
 * The unit code of the values forecastPeriodToSample gives for a measurement type.
 */
fun forecastUnitCode(measurementType: String): String = when (measurementType) {
    "windDirection" -> "unit:degree_(angle)"
    "temperature" -> "unit:degC"
    else -> "unit:m_s-1"
}

/**
 * Periods that produce no sample are filtered out and the rest are ordered ascending by start
 * time.
 */
fun forecastToSampleStream(measurementType: String, forecast: NOAAForecast): Stream<Sample> {
    return forecast.properties.periods
            .stream()
            .map { forecastPeriodToSample(measurementType, it) }
            .filter { it != null }
            .map { it!! }
            .sorted { sample1: Sample, sample2: Sample -> sample1.key.timestamp.compareTo(sample2.key.timestamp) }
}
