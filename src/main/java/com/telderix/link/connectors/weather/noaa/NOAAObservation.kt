/*
 * Holds one weather observation as Gson decodes it from JSON: an id, a location read from the
 * "geometry" key, and a Properties block of readings. Each reading is a Measurement pairing a
 * nullable value with a unit code. MEASUREMENT_NAMES names which Properties fields are readings
 * rather than metadata.
 */
package com.telderix.link.connectors.weather.noaa

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so it does not enforce these non-null types when the JSON omits
 * a key.
 */
data class NOAAObservation(
    val id: String,
    @SerializedName("geometry")
    val location: Location,
    val properties: Properties
) {
    data class Properties(
        val timestamp: String,
        val textDescription: String?,
        val temperature: Measurement?,
        val dewpoint: Measurement?,
        val windDirection: Measurement?,
        val windSpeed: Measurement?,
        val windGust: Measurement?,
        val barometricPressure: Measurement?,
        val seaLevelPressure: Measurement?,
        val visibility: Measurement?,
        val maxTemperatureLast24Hours: Measurement?,
        val minTemperatureLast24Hours: Measurement?,
        val precipitationLastHour: Measurement?,
        val precipitationLast3Hours: Measurement?,
        val precipitationLast6Hours: Measurement?,
        val relativeHumidity: Measurement?,
        val windChill: Measurement?,
        val heatIndex: Measurement?,
        val cloudLayers: List<CloudLayer>
    )

    data class CloudLayer(
        val base: Measurement,
        val amount: String
    )

    /**
     * A reading can arrive with a null value while still carrying its unit code.
     */
    data class Measurement(
        val value: Double?,
        val unitCode: String
    )

    /**
     * The sixteen names match the Measurement-typed Properties fields exactly, leaving out
     * timestamp, textDescription and cloudLayers; keep them in step when renaming.
     */
    companion object {
        /**
         * The members of the Properties object which represent measured data, rather
         * than metadata.
         */
        val MEASUREMENT_NAMES = listOf(
            "temperature",
            "dewpoint",
            "windDirection",
            "windSpeed",
            "windGust",
            "barometricPressure",
            "seaLevelPressure",
            "visibility",
            "maxTemperatureLast24Hours",
            "minTemperatureLast24Hours",
            "precipitationLastHour",
            "precipitationLast3Hours",
            "precipitationLast6Hours",
            "relativeHumidity",
            "windChill",
            "heatIndex"
        )
    }
}
