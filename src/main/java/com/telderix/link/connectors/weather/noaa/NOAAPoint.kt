/*
 * Models a point record that Gson fills from JSON, taking location from the "geometry" key.
 */
package com.telderix.link.connectors.weather.noaa

import com.google.gson.annotations.SerializedName

internal data class NOAAPoint(val id: String, @SerializedName("geometry") val location: Location, val properties: Properties) {
    data class Properties(val cwa: String, val gridX: Int, val gridY: Int)
}
