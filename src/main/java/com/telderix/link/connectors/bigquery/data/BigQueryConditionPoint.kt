/*
 * Reads condition capsules from a BigQuery table: one query finds the latest start time among rows
 * whose start and end are both set, and another pages capsules whose start falls in a time window.
 * Capsule properties whose value is the literal ${columnResult} are read from extra selected
 * columns, while all others are constant values. projectId, dataSet, table, the time columns and
 * the start time type must be set before either call, since they are dereferenced with !!.
 */
package com.telderix.link.connectors.bigquery.data

import com.telderix.link.commons.tabular.CapsulePropertyDefinition
import com.telderix.link.commons.tabular.ConditionPoint
import com.telderix.link.commons.tabular.NoSqlClient
import com.telderix.link.sdk.utilities.Capsule
import com.telderix.link.sdk.utilities.TimeInstant

open class BigQueryConditionPoint : ConditionPoint() {
    var projectId : String? = null
    var dataSet : String? = null

    /**
     * Marked transient on the JVM, so serializers that honor that flag leave this and timeZone
     * out.
     */
    @Transient
    var capsuleProperties : List<CapsulePropertyDefinition> = emptyList()

    @Transient
    var timeZone : String = "UTC"

    /**
     * Sorts by start time descending with a limit of 1, parses column 0 of the first non-empty row
     * and returns it decremented; if no row is returned, the result is null.
     */
    override fun getLastCertainConditionKey(sourceClient: NoSqlClient): TimeInstant? {
        val timeConstraint = "$startTimeColumn IS NOT NULL AND $endTimeColumn IS NOT NULL"
        val cols = listOf(startTimeColumn)
        
        val query = BigQueryDataUtilities.getQuery(
            timeConstraint,
            cols,
            queryFilters,
            "DESC",
            startTimeColumn!!, // Sort by start time
            1,
            projectId!!, dataSet!!, table!!
        )
        
        // Rows with no values are skipped, so an empty result set or only empty rows leads to a
        // null return.
        val result = sourceClient.execute(query).firstOrNull { it.any() }
        val lastCertainConditionString = result?.let {
            BigQueryDataUtilities.parseTime(it[0].toString(), startTimeType!!, timeZone)
        }?.decrement()
        return lastCertainConditionString
    }

    override fun getCapsules(
        sourceClient: NoSqlClient,
        startTime: TimeInstant,
        endTime: TimeInstant,
        pageSize: Int
    ): Sequence<Capsule> {
        // The stored type name is uppercased, and valueOf throws IllegalArgumentException if it
        // matches no TimeType constant.
        val startTimeEnumType = TimeType.valueOf(startTimeType!!.uppercase())
        // The window is half-open: with a 10:00 to 11:00 range, a row starting at 10:00 is
        // included and one starting at 11:00 is not.
        val timeConstraint = "($startTimeColumn < ${BigQueryDataUtilities.formatTimeForQuery(endTime, startTimeEnumType, timeZone)} AND " +
                "$startTimeColumn >= ${BigQueryDataUtilities.formatTimeForQuery(startTime, startTimeEnumType, timeZone)})"

        // Column order is start, end, then column-backed properties in capsuleProperties order,
        // and the index mapping below depends on this order.
        val columns = mutableListOf(startTimeColumn, endTimeColumn)
        capsuleProperties.forEach { 
            if (it.value == "\${columnResult}") {
                columns.add(it.column)
            }
        }

        val query = BigQueryDataUtilities.getQuery(
            timeConstraint,
            columns,
            queryFilters,
            "ASC",
            startTimeColumn!!,
            pageSize,
            projectId!!, dataSet!!, table!!
        )

        return sequence {
            // This filter keeps the same order as the columns added above, so row position 2+i
            // maps to entry i.
            val columnCapsuleProperties = capsuleProperties.filter { it.value == "\${columnResult}" }

            // The query runs only when the sequence is iterated, and it runs again on each new
            // iteration; rows with one column or fewer are dropped.
            sourceClient.execute(query).filter { it.size > 1 }.forEach { row ->
                val tableStartTime = BigQueryDataUtilities.parseTime(row[0].toString(), startTimeType!!, timeZone)
                val tableEndTime = BigQueryDataUtilities.parseTime(row[1].toString(), endTimeType!!, timeZone)

                // Columns after start and end hold the column-backed capsule properties, in order
                yield(Capsule(
                    tableStartTime,
                    tableEndTime,
                    row.drop(2).mapIndexed { index, value -> 
                        Capsule.Property(columnCapsuleProperties[index].name, value.toString(), columnCapsuleProperties[index].uom) 
                    } + capsuleProperties.filter { it.value != "\${columnResult}" }.map { 
                        // Constant properties come after the column-backed ones and take their
                        // value from the definition itself.
                        Capsule.Property(it.name, it.value.toString(), it.uom) 
                    }
                ))
            }
        }
    }
}
