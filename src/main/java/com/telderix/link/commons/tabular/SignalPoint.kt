/*
 * Describes how to read one signal from a table through its name, filters, time and value columns
 * and types. Instances are built from JSON, and concrete subclasses fetch the samples.
 */
package com.telderix.link.commons.tabular

import com.google.gson.Gson
import com.telderix.link.sdk.utilities.Sample
import com.telderix.link.sdk.utilities.TimeInstant
import java.lang.reflect.Type

abstract class SignalPoint {
    companion object {
        private val gson = Gson()
        /**
         * Null or blank JSON gives null; otherwise Gson builds the concrete class named by type.
         */
        fun getInstance(json: String?, type: Type): SignalPoint? =
            if (json.isNullOrBlank()) null else gson.fromJson(json, type)
    }

    var name: String? = null
    var filters: List<String>? = null
    var timeColumn: String? = null
    var timeType: String? = null
    var valueColumn: String? = null
    var valueType: String? = null
    var table: String? = null
    abstract fun getData(
        client: NoSqlClient,
        startTime: TimeInstant, expandedEndTime: TimeInstant,
        pageSize: Int, pageIndex: Int, maxInterpolation: Long
    ): Sequence<Sample>

    abstract val isStringType: Boolean
    /**
     * The default ID is this object serialized to JSON, so getInstance can rebuild it.
     */
    open fun getSignalDataId(): String = gson.toJson(this)
}
