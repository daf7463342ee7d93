/*
 * Models a station record Gson fills from JSON; location comes from the "geometry" key.
 */
package com.telderix.link.connectors.weather.noaa

import com.google.gson.annotations.SerializedName

internal data class NOAAStation(val id: String, @SerializedName("geometry") val location: Location, val properties: Properties) {
    data class Properties(val stationIdentifier: String, val name: String)
}
