package com.telderix.link.commons.tabular

import com.telderix.link.commons.tabular.config.BaseNoSQLConnectionConfigV2
import com.telderix.link.sdk.interfaces.ConditionPullDatasourceConnection
import com.telderix.link.sdk.interfaces.GetCapsulesParameters
import com.telderix.link.sdk.utilities.Capsule
import java.util.stream.Stream
import kotlin.sequences.sequence
import kotlin.streams.asStream

/**
 * Base class for NoSQL connectors that use leaves for point metadata and condition metadata.
 *
 * @type S the type for signal table definitions (abstract)
 * @type C the type for condition table definitions (abstract)
 */
abstract class BaseNoSQLConnectionV2<S : SignalTable, C : ConditionTable>(
    internal val configuration: BaseNoSQLConnectionConfigV2<S, C>,
    override var sourceClient: NoSqlClient
) : BaseNoSQLConnectionV1<S>(configuration, sourceClient), ConditionPullDatasourceConnection {
    /**
     * Returns the condition point for this connection. Implementations should deserialize the given data id and
     * return the matching condition point.
     *
     * @param pointId the serialized data id (as given in the dataId attribute of the [PutConditionInputV1]
     * @return the deserialized condition point, or null if it cannot be deserialized
     */
    abstract fun getConditionPoint(pointId: String?): ConditionPoint?

    override fun getCapsules(parameters: GetCapsulesParameters?): Stream<Capsule> = sequence {
        // A null parameter set yields an empty stream rather than an error.
        if (parameters == null)
            return@sequence

        // An unreadable dataId fails the whole request instead of returning no capsules.
        val point = getConditionPoint(parameters.dataId)
            ?: throw IllegalArgumentException("Failed to deserialize dataId '${parameters.dataId}' to point object")

        // The last certain key is set on the parameters before any capsule is read, so it does not
        // depend on how many pages follow.
        if (parameters.isLastCertainKeyRequested)
            parameters.lastCertainKey = point.getLastCertainConditionKey(sourceClient)

        //always request one more result, so the results that are at the capsule end aren't lost
        val pageSize = (configuration.maxResultsPerRequest ?: parameters.getCapsuleLimit())
            .coerceAtMost(parameters.capsuleLimit) + 1

        // processed is counted per page but never read for the paging decision.
        var processed = 0
        var hasNext = true
        var numberRowsReturned = 0
        var totalNumberRowsReturned = 0
        // Each later page starts at the end of the last capsule seen, so a capsule ending exactly
        // there may be returned again by the next page.
        var nextStartTime = parameters.startTime
        while (hasNext) {
            // Reset per page because a short page is what ends the paging.
            numberRowsReturned = 0
            val capsules = point.getCapsules(sourceClient, nextStartTime,
                parameters.endTime, pageSize)

            // The sequence is lazy: each page is fetched only when the consumer pulls past the
            // previous one.
            capsules.forEach {
                yield(it)
                // Capsules are assumed to arrive ordered so the last end is the furthest point
                // reached.
                nextStartTime = it.end
                numberRowsReturned++
                totalNumberRowsReturned++
            }
            // Paging stops on a short page, on reaching endTime, or once capsuleLimit capsules are
            // yielded; the last page may overshoot that limit by up to pageSize minus one.
            processed++

            // To continue paging, one gives the same startTime that was given
            // as the endTime from the previous page request. This only tells us that the actual results were
            // between the first and last given times, but what we do not know is if any values actually
            // equaled the startTime passed to the request. Thus, we continue paging if the page size remains
            // consistent. When the returned number falls below the page size, then that is read as the end
            // of the page results.
            hasNext = numberRowsReturned >= pageSize
                    && nextStartTime.timestamp < parameters.endTime.timestamp
                    && totalNumberRowsReturned < parameters.capsuleLimit
        }
    }.asStream()
}
