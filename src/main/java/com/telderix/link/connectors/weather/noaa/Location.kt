/*
 * Holds a latitude and longitude pair and reads it with Gson from a JSON object whose coordinates
 * array lists longitude first. The adapter walks the object's names and reads the first
 * coordinates array it finds.
 */
package com.telderix.link.connectors.weather.noaa

import com.google.gson.JsonParseException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

data class Location(val latitude: Double, val longitude: Double) {
    companion object {
        const val COORDINATE_PROPERTY_NAME = "coordinates"
    }

    class GsonAdapter : ReadOnlyTypeAdapter<Location>() {
        override fun read(reader: JsonReader): Location {
            var latitude: Double? = null
            var longitude: Double? = null

            reader.beginObject()
            while(reader.hasNext()) {
                if(reader.peek() == JsonToken.NAME) {
                    val name = reader.nextName()
                    if(name == COORDINATE_PROPERTY_NAME) {
                        // Coordinates are given as [longitude, latitude]
                        reader.beginArray()
                        // For example, [-77.0, 38.9] gives longitude -77.0 and latitude 38.9.
                        longitude = reader.nextDouble()
                        latitude = reader.nextDouble()
                        reader.endArray()

                        break
                    }
                } else {
                    // Reached after any name other than coordinates; skips that property's value,
                    // including nested objects or arrays.
                    reader.skipValue()
                }
            }
            reader.endObject()

            // Both stay null only when no coordinates name appeared, since a short array makes
            // nextDouble throw first.
            if(latitude == null || longitude == null) {
                throw JsonParseException("Could not find latitude and / or longitude for ${Location::class.simpleName}")
            }

            return Location(latitude!!, longitude!!)
        }
    }
}
