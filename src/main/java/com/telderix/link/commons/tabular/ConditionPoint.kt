package com.telderix.link.commons.tabular

import com.google.gson.Gson
import com.telderix.link.sdk.utilities.Capsule
import com.telderix.link.sdk.utilities.TimeInstant
import java.lang.reflect.Type

/**
 * A condition point models the act of chronologically indexing rows in the table.
 * This abstract is should only be concretely extended by connectors using the Capsule offloading model.
 */
abstract class ConditionPoint {
    var name: String? = null
    var table: String? = null
    var tableId: String? = null
    var queryFilters: List<String>? = null
    var startTimeColumn: String? = null
    var endTimeColumn: String? = null
    var startTimeType: String? = null
    var endTimeType: String? = null

    // DataId needs to carry ALL important information to distinguish between different capsules.
    fun getConditionDataId(): String {
        // The id is the Gson serialization of every field of the concrete point, so any field
        // added to a subclass changes the id of existing conditions. Two points with equal fields
        // always produce the same id.
        return gson.toJson(this)
    }

    abstract fun getLastCertainConditionKey(sourceClient: NoSqlClient): TimeInstant?
    abstract fun getCapsules(sourceClient: NoSqlClient, startTime: TimeInstant, endTime: TimeInstant, pageSize: Int): Sequence<Capsule>

    companion object {
        private val gson = Gson()

        // Null, empty or whitespace-only json yields null instead of reaching Gson; type should
        // name the concrete subclass, since the abstract class itself cannot be instantiated.
        fun getInstance(json: String?, type: Type): ConditionPoint? {
            // Returning null lets callers treat missing or blank stored json as no point.
            if (json.isNullOrBlank()) return null

            return gson.fromJson(json, type)
        }
    }
}
