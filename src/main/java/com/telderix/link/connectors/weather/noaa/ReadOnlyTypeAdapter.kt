/*
 * Base for Gson adapters that only read JSON; any attempt to write a value throws
 * NotImplementedError.
 */
package com.telderix.link.connectors.weather.noaa

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter

abstract class ReadOnlyTypeAdapter<T> : TypeAdapter<T>() {
    override fun write(out: JsonWriter?, value: T) {
        throw NotImplementedError("Serialization is not supported by ${ReadOnlyTypeAdapter::class.simpleName}")
    }
}
