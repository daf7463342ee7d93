package com.telderix.appserver.data.analysis.dsl

import com.telderix.appserver.data.analysis.dsl.internal.ConstType
import com.telderix.appserver.data.analysis.dsl.internal.Interval
import com.telderix.appserver.data.analysis.dsl.internal.RequestIntervalProjection
import com.telderix.appserver.data.analysis.dsl.internal.VarType
import com.telderix.appserver.data.analysis.dsl.internal.getExpr
import com.telderix.appserver.data.analysis.expression.Expr
import com.telderix.appserver.data.analysis.expression.freevar.LitOrVar
import com.telderix.appserver.interfaces.Providerish
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

// Describes which data has to be fetched from which providers: for every provider a set of
// requested intervals, plus flags describing the spec as a whole.
//
// Specs can be concatenated with plus; requests and flags of both sides are merged.
//
data class DataFetchSpec(
    val requests: Map<Providerish<*, *>, Set<Request>>,
    val flags: Set<Flag> = emptySet()
) {
    /**
     * Value equality matters: duplicate requests for one provider collapse only when every field
     * matches.
     */
    data class Request(
        val expression: Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>,

        val isWildGuess: Boolean = false,

        // true if the provider just passes its inputs through.
        val isPassthrough: Boolean = false,

        // true if the fetched value of this expression is memoized.
        val isMemoized: Boolean = false
    )

    /**
     * Objects compare by identity, so each flag appears at most once in a spec's flag set.
     */
    sealed class Flag {
        object HasPossibleUnknown : Flag()
        object IsIntentionalLeaf : Flag()
        object IsPassthrough : Flag()
        object IsThreaded : Flag()
    }

    companion object {
        /**
         * Leaf has no requests and does not carry HasPossibleUnknown, which keeps it apart from
         * Unknown.
         */
        @JvmField
        val Leaf = DataFetchSpec(emptyMap(), setOf(Flag.IsIntentionalLeaf))
        @JvmField
        val Unknown = DataFetchSpec(emptyMap(), setOf(Flag.HasPossibleUnknown))

        // pairs without a provider are dropped; if nothing is left, the result is Unknown
        internal fun ofPairs(pairs: Collection<Pair<Providerish<*, *>?, IntervalExpr>>): DataFetchSpec =
            pairs
                .mapNotNull { (provider, intervalBuilder) ->

                    provider?.let {
                        // Pairs with the same provider are grouped, and equal Requests collapse in
                        // the set, so one provider can carry several distinct intervals.
                        it to Request(
                            intervalBuilder.expr,
                            isMemoized = intervalBuilder.isFetchedValueMemoized
                        )
                    }
                }
                .groupBy({ it.first }) { it.second }
                .mapValues { it.value.toSet() }
                .let {
                    // An empty map becomes Unknown, so an empty input, or one whose providers are
                    // all null, yields HasPossibleUnknown rather than a spec with no flags.
                    if (it.isEmpty()) Unknown else DataFetchSpec(it, emptySet())
                }

        /**
         * Every key is non-null here, so the only way to get Unknown is an empty map.
         */
        internal fun ofMap(map: Map<Providerish<*, *>, IntervalExpr>): DataFetchSpec =
            ofPairs(map.toList())


        /**
         * Overloads below with fixed argument counts let Java callers build specs without
         * constructing Pair arrays; all go through ofPairs.
         */
        @JvmStatic
        fun of(vararg pairs: Pair<Providerish<*, *>?, IntervalExpr>): DataFetchSpec =
            ofPairs(pairs.toList())

        @JvmStatic
        fun of(map: Map<Providerish<*, *>, IntervalExpr>): DataFetchSpec =
            ofMap(map)

        @JvmStatic
        fun of(
            k1: Providerish<*, *>?,
            v1: IntervalExpr
        ): DataFetchSpec =
            of(
                k1 to v1
            )

        @JvmStatic
        fun of(
            k1: Providerish<*, *>?,
            v1: IntervalExpr,
            k2: Providerish<*, *>?,
            v2: IntervalExpr
        ): DataFetchSpec =
            of(
                k1 to v1,
                k2 to v2
            )

        @JvmStatic
        fun of(
            k1: Providerish<*, *>?,
            v1: IntervalExpr,
            k2: Providerish<*, *>?,
            v2: IntervalExpr,
            k3: Providerish<*, *>?,
            v3: IntervalExpr
        ): DataFetchSpec =
            of(
                k1 to v1,
                k2 to v2,
                k3 to v3
            )

        @JvmStatic
        fun of(
            k1: Providerish<*, *>?,
            v1: IntervalExpr,
            k2: Providerish<*, *>?,
            v2: IntervalExpr,
            k3: Providerish<*, *>?,
            v3: IntervalExpr,
            k4: Providerish<*, *>?,
            v4: IntervalExpr
        ): DataFetchSpec =
            of(
                k1 to v1,
                k2 to v2,
                k3 to v3,
                k4 to v4
            )

        @JvmStatic
        fun of(
            k1: Providerish<*, *>?,
            v1: IntervalExpr,
            k2: Providerish<*, *>?,
            v2: IntervalExpr,
            k3: Providerish<*, *>?,
            v3: IntervalExpr,
            k4: Providerish<*, *>?,
            v4: IntervalExpr,
            k5: Providerish<*, *>?,
            v5: IntervalExpr
        ): DataFetchSpec =
            of(
                k1 to v1,
                k2 to v2,
                k3 to v3,
                k4 to v4,
                k5 to v5
            )

        // use this when the same interval applies to every provider in the list.
        @JvmStatic
        fun forAll(providers: Array<Providerish<*, *>>, interval: IntervalExpr) =
            ofPairs(providers.map { it to interval })

        /**
         * An empty provider list yields Unknown, not an empty spec, because ofPairs does the
         * conversion.
         */
        @JvmStatic
        fun forAll(providers: List<Providerish<*, *>>, interval: IntervalExpr) =
            ofPairs(providers.map { it to interval })

        // marks an operator that just "passes through" its input to its output: the child is
        // requested over the whole requested interval (start to end)
        @JvmStatic
        fun passthrough(child: Providerish<*, *>) =
            DataFetchSpec(
                mapOf(
                    child to
                    setOf(Request(Interval(RequestIntervalProjection.Start.getExpr(),
                                           RequestIntervalProjection.End.getExpr()),
                                  false,
                                  true,
                                  false))),
                setOf(Flag.IsPassthrough))

    }

    /**
     * This is set by Unknown, or by merging with any spec that carries it, since plus never
     * removes flags.
     */
    val hasPossibleUnknowns get() =
        this.flags.contains(Flag.HasPossibleUnknown)

    // note that intentional leaves can still have requests!
    val isIntentionalLeaf get() =
        this.flags.contains(Flag.IsIntentionalLeaf)

    val isPassthrough get() =
        this.flags.contains(Flag.IsPassthrough)

    val isThreaded get() =
        this.flags.contains(Flag.IsThreaded)

    /**
     * For a provider present on both sides, the request sets of both are unioned, as are the
     * flags.
     */
    operator fun plus(other: DataFetchSpec) =
        DataFetchSpec(
            this.requests + other.requests.mapValues { (k, v) -> this.requests[k].orEmpty() + v },
            this.flags + other.flags
        )
    /**
     * Null providers are dropped before merging; if all are null, the Unknown flag is added to
     * this spec's flags.
     */
    fun plus(vararg pairs: Pair<Providerish<*, *>?, IntervalExpr>) =
        this + ofPairs(pairs.toList())

    /**
     * An empty map adds HasPossibleUnknown to the result, since ofMap of nothing is Unknown.
     */
    fun plus(map: Map<Providerish<*, *>, IntervalExpr>) =
        this + ofMap(map)

    /**
     * The flag set keeps one IsThreaded, so calling this again gives an equal spec.
     */
    fun threaded() =
        this.copy(
            flags = this.flags + setOf(Flag.IsThreaded)
        )
}
