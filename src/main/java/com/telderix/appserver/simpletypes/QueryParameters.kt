/*
 * Bundles the context a query runs with: a bounded interval, a logger, an activity listener,
 * per-provider lambda results and a timestamp. Both public constructors send the interval through
 * preprocessForQueryParameters, which rejects unbounded intervals, converts compatible time units
 * to nanoseconds and makes both endpoints certain. The with methods return modified copies, while
 * equality and hashing look only at the interval.
 */
package com.telderix.appserver.simpletypes

import com.google.common.annotations.VisibleForTesting
import com.google.common.base.MoreObjects
import com.google.common.collect.ImmutableMap
import com.telderix.activity.Activity
import com.telderix.activity.ActivityListener
import com.telderix.appserver.data.scalar.Interval
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.interfaces.Provider
import com.telderix.appserver.logger.FormulaLogger
import java.time.Instant

data class QueryParameters private constructor(
    val interval: Interval,
    val logger: FormulaLogger,
    val activityListener: ActivityListener,
    val lambdaParameters: Map<Provider<*, *>, Any>,
    val now: Instant
) {
    /**
     * Built from now on each read, so it follows any copy made by withNow.
     */
    val nowScalar: Scalar
        get() = Scalar.fromInstant(now)

    /**
     * Falls back to a no-op listener, empty lambda parameters and the current time.
     */
    constructor(keyInterval: Interval) : this(
        preprocessForQueryParameters(keyInterval),
        FormulaLogger(),
        ActivityListener.NoOpActivityListener(),
        ImmutableMap.of(),
        Instant.now()
    )

    constructor(keyInterval: Interval, now: Instant) : this(
        preprocessForQueryParameters(keyInterval),
        FormulaLogger(),
        ActivityListener.NoOpActivityListener(),
        ImmutableMap.of(),
        now
    )

    fun withNoInterval(): QueryParameters {
        return withInterval(Interval.empty())
    }

    /**
     * Builds a fresh map rather than changing the existing one. A provider already present makes
     * build() throw, since Guava's builder rejects duplicate keys.
     */
    fun <T, M> withLambdaParameter(provider: Provider<T, M>, result: Any): QueryParameters {
        val newParameters = ImmutableMap.builder<Provider<*, *>, Any>()
            .putAll(lambdaParameters)
            .put(provider, result)
            .build()
        // copy goes through the private constructor without preprocessing, which is fine because
        // the interval was already normalised.
        return copy(lambdaParameters = newParameters)
    }

    @VisibleForTesting
    fun withNow(now: Instant): QueryParameters {
        return copy(now = now)
    }

    override fun toString(): String {
        return MoreObjects.toStringHelper(QueryParameters::class.java)
            .add("keyInterval", interval)
            .add("lambdaParameters", lambdaParameters)
            .toString()
    }

    /**
     * Two instances with different logger, listener, lambda parameters or now still compare equal
     * here.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other === this) {
            return true
        }
        if (other.javaClass != javaClass) {
            return false
        }
        val parameters = other as QueryParameters
        // Don't use the activityListener in the equals method
        return interval == parameters.interval
    }

    override fun hashCode(): Int {
        // Don't use the activityListener in the hashCode method
        return interval.hashCode()
    }

    /**
     * copy skips preprocessing, so the interval is normalised explicitly. Identity, not equality,
     * decides whether this instance is reused.
     */
    fun withInterval(interval: Interval): QueryParameters {
        return if (this.interval === interval) {
            this
        } else copy(interval = preprocessForQueryParameters(interval))

    }

    fun withActivityListener(listener: ActivityListener): QueryParameters {
        return if (activityListener === listener) {
            this
        } else copy(activityListener = listener)

    }

    fun withLogger(logger: FormulaLogger): QueryParameters {
        return if (this.logger === logger) {
            this
        } else copy(logger = logger)

    }

    /**
     * The operation gets a copy whose listener is the one workOnChild passes into the block.
     */
    fun <T> withinChildActivity(child: Activity, operation: (QueryParameters) -> T): T {
        return activityListener.workOnChild(child) {
            val subQp = withActivityListener(it)
            operation.invoke(subQp)
        }
    }

    companion object {

        @JvmStatic
        fun ofNothing(): QueryParameters {
            return QueryParameters(Interval.empty())
        }

        private fun preprocessForQueryParameters(interval: Interval): Interval {
            require(interval.isBounded) {
                "QueryParameters require a bounded interval and '$interval' was not"
            }

            return makeCertain(makeTimeAbsolute(interval))
        }

        /**
         * Only the start's unit is tested. When it is compatible with nanoseconds but different,
         * both endpoints are rebuilt in nanoseconds.
         */
        private fun makeTimeAbsolute(interval: Interval): Interval {
            val absoluteUom = Scalar.NANOSECONDS
            val currentUom = interval.start.uom
            return if (absoluteUom != currentUom && currentUom.isCompatible(absoluteUom))
                Interval.ofTime(interval.start.nanoseconds, interval.end.nanoseconds)
            else
                interval
        }

        /**
         * If either endpoint is uncertain, both are replaced by their certain forms.
         */
        private fun makeCertain(interval: Interval): Interval {
            return if (interval.start.isUncertain || interval.end.isUncertain)
                Interval.ofScalars(interval.start.makeCertain(), interval.end.makeCertain())
            else
                interval
        }
    }
}
