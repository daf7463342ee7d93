/*
 * Turns a Fuel response body into the chosen class through one shared Gson, which reads Location
 * fields with Location.GsonAdapter.
 */
package com.telderix.link.connectors.weather.noaa

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class NOAAJsonDeserializer<out T : Any> @PublishedApi internal constructor(private val klass: Class<T>) : ResponseDeserializable<T> {
    companion object {
        private val gson : Gson = GsonBuilder()
                .registerTypeAdapter(Location::class.java, Location.GsonAdapter())
                .create()

        /**
         * The reified T lets callers write deserializer<NOAAForecast>() without passing a Class.
         */
        inline fun <reified T : Any> deserializer() = NOAAJsonDeserializer(T::class.java)
    }

    override fun deserialize(content: String): T = gson.fromJson(content, klass)
}
