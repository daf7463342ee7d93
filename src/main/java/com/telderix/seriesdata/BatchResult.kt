package com.telderix.seriesdata

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.interfaces.Keyed
import com.telderix.appserver.monitoring.RemoteMonitorData
import kotlin.jvm.JvmStatic

/**
 * A container for batch read return values.
 * @param resultData   Data from read.  This should match what was requested in the familiar tuple. It could be more or
 * less (but probably more) depending on what is easiest.  It does not have to be the same size as the request.
 * @param readStatus   PARTIAL or COMPLETE, depending on whether the data is smaller than what was requested, suggesting
 * that the read is complete, or equal to what was requested, suggesting that the read could be extended.
 * @param cursorKey    A cursor (or curve attributes) to consume to get the next batch of records
 * @param remoteMonitorData  Information for displaying monitor data for datums that contributed to the batch.
 */
data class BatchResult<T : Keyed> @JvmOverloads constructor(
    val resultData: List<T>,
    val readStatus: ReadStatus = ReadStatus.COMPLETE,
    val cursorKey: Scalar? = null,
    val remoteMonitorData: RemoteMonitorData? = null
) {
    enum class ReadStatus {
        PARTIAL,
        COMPLETE
    }

    /**
     * The cursor and monitor data are carried over unchanged, so callers replacing data must not
     * rely on the cursor being reset.
     */
    fun withResult(data: List<T>, readStatus: ReadStatus): BatchResult<T> {
        return BatchResult(data, readStatus, cursorKey, remoteMonitorData)
    }

    fun withReadStatus(status: ReadStatus): BatchResult<T> = BatchResult(this.resultData, status, this.cursorKey, this.remoteMonitorData)

    fun withRemoteMonitorData(remoteMonitorData: RemoteMonitorData): BatchResult<T> =
        BatchResult(this.resultData, this.readStatus, this.cursorKey, remoteMonitorData)

    override fun toString(): String {
        // The key range is shown half-open, from the first datum's key to the last datum's key,
        // and relies on resultData being ordered by key.
        return "datumCount: ${resultData.size}, keyRange: ${resultData.let { if (it.isEmpty()) "none" else "[${it.first().key}, ${it.last().key})" }}, cursor: $cursorKey, readStatus: ${
            readStatus.toString().lowercase()
        }, monitorData: $remoteMonitorData"
    }

    companion object {
        /**
         * Converts an [Iterator] into a [BatchResult] by taking a maximum of [limit] items
         * from the iterator and storing them in a [List].
         *
         * As a general rule use this _only_ when you really need to return a `List`, otherwise you should be using
         * an iterator directly.
         */
        @JvmStatic
        fun <T : Keyed> fromIterator(
            iterator: Iterator<T>,
            limit: Int
        ): BatchResult<T> {
            // A zero or negative limit would take nothing and misreport a non-empty iterator as
            // PARTIAL with no progress, so it is rejected up front.
            require(limit > 0) { "Limit was $limit, but must be greater than 0" }
            // hasNext is checked after take has drawn up to limit items, so PARTIAL means at least
            // one item remains beyond the limit, and an iterator holding exactly limit items
            // yields COMPLETE.
            return BatchResult(
                resultData = iterator.asSequence().take(limit).toList(),
                readStatus = ReadStatus.COMPLETE.takeIf { !iterator.hasNext() } ?: ReadStatus.PARTIAL
            )
        }

    }
}
