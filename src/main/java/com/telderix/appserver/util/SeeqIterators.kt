package com.telderix.appserver.util

import com.google.common.collect.ImmutableList
import com.google.common.collect.Iterators
import com.google.common.collect.PeekingIterator
import com.telderix.appserver.data.series.sample.Sample
import com.telderix.appserver.interfaces.Keyed
import java.util.Comparator
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import java.util.function.Function
import java.util.function.Predicate
import kotlin.collections.ArrayDeque
import kotlin.jvm.JvmStatic

/**
 * A convenience class that provides typical operations on Iterators in a style
 * similar to Guava's Iterators class, but with added features that help with
 * SeeqIterator.
 */
object SeeqIterators {
    @JvmStatic
    fun <T> peeking(source: Iterator<T>): PeekingIterator<T> {
        // An iterator that is already peeking is returned as is, so peeking and advancing either
        // reference moves both.
        return source as? PeekingIterator<T> ?: object : SeeqIterator<T>() {
            override fun computeNext(): T? {
                return if (!source.hasNext())
                    endOfData()
                else
                    source.next()
            }
        }
    }

    @JvmStatic
    fun <T> singleton(value: T): PeekingIterator<T> {
        return object : SeeqIterator<T>() {
            var emitted = false

            override fun computeNext(): T? {
                return if (emitted)
                    endOfData()
                else {
                    // Set before returning, so the value is emitted once even if it is null.
                    emitted = true
                    value
                }
            }
        }
    }

    @JvmStatic
    fun <T> slidingWindow(iterator: Iterator<T>, windowSize: Int): PeekingIterator<List<T>> {
        require(windowSize > 0) { "Must use a positive window size" }
        return object : SeeqIterator<List<T>>() {
            val buffer: ArrayDeque<T> = ArrayDeque<T>(windowSize)
            override fun computeNext(): List<T>? {
                while (buffer.size < windowSize && iterator.hasNext()) {
                    buffer.addLast(iterator.next())
                }

                // The window is full only when windowSize elements have been buffered. For
                // example, with 5 elements and windowSize 3 the iterator yields [0,1,2], [1,2,3],
                // [2,3,4]. If the source has fewer than windowSize elements, nothing is produced.
                if (buffer.size == windowSize) {
                    // The window is copied before the oldest element is evicted, so the returned
                    // list is not affected by later sliding.
                    val resultList: List<T> = ImmutableList.copyOf(buffer)
                    buffer.removeFirst()
                    return resultList
                }

                return endOfData()
            }
        }
    }

    data class FramedSampleWindow(
        val elements : List<Sample>? = null,
        val startAbuttingGap : Boolean = false,
        val endAbuttingGap : Boolean = false) {
        val valueArray : DoubleArray
            get() {
                // elements must be non-null here, although the constructor allows null.
                val returnArray = DoubleArray(elements!!.size)
                for (i in returnArray.indices) {
                    returnArray[i] = elements[i].value.asDouble
                }
                return returnArray
            }
    }

    /**
     * Given an iterator of samples, return overlapping windows of samples.  The windows will contain no more than
     * maximumWindowSize samples and never span an invalid sample.
     *
     * @param samples an iterator of input Samples
     * @param maximumWindowSize the maximum number of samples that any returned window should contain
     * @return an iterator containing the extracted windows and the details about whether they abut gaps at their beginning or end
     */
    @JvmStatic
    fun slidingFramedWindow(samples: Iterator<Sample>, maximumWindowSize: Int): PeekingIterator<FramedSampleWindow> {
        require(maximumWindowSize > 0) { "Must use a positive window size" }
        // Peeking is needed to check validity without consuming the sample that starts or ends a
        // gap.
        val peekingIterator = peeking(samples)
        return object : SeeqIterator<FramedSampleWindow>() {
            val buffer: ArrayDeque<Sample> = ArrayDeque<Sample>(maximumWindowSize)
            override fun computeNext(): FramedSampleWindow? {
                if (!peekingIterator.hasNext())
                    return endOfData()

                // On the first call the buffer is empty, so removeFirstOrNull is a no-op. Clearing
                // it would give the same result.
                val previousWindowAbuttedGap = !peekingIterator.peek().value.isValid

                // Start over after a gap, otherwise slide the window forward by one sample
                if (previousWindowAbuttedGap)
                    buffer.clear()
                else
                    buffer.removeFirstOrNull()

                // Throw away invalid values until we hit a valid value or the end
                while (peekingIterator.hasNext() && !peekingIterator.peek().value.isValid) {
                    peekingIterator.next()
                }

                // Collect values until we hit an invalid value or the window size
                while (peekingIterator.hasNext() && peekingIterator.peek().value.isValid &&
                    buffer.size < maximumWindowSize) {
                    buffer.add(peekingIterator.next())
                }

                // The buffer is empty only when no valid sample remains after skipping the gap.
                // For example, a trailing run of invalid samples ends the iterator instead of
                // producing an empty window.
                return if (buffer.isEmpty())
                    endOfData()
                else
                    FramedSampleWindow(
                        ImmutableList.copyOf(buffer),
                        previousWindowAbuttedGap,
                        peekingIterator.hasNext() && !peekingIterator.peek().value.isValid)
            }
        }
    }

    /**
     * Return a version of the iterator with consecutive duplicates removed.
     *
     * @param iterator an iterator with potentially contiguous duplicates (including contiguous nulls)
     * @return a new iterator with those duplicates removed
     */
    @JvmStatic
    fun <T> dedup(iterator: Iterator<T?>): PeekingIterator<T> {
        @Suppress("UNCHECKED_CAST")
        val items = peeking(iterator) as PeekingIterator<T>
        return object : SeeqIterator<T>() {
            override fun computeNext(): T? {
                if (!items.hasNext()) {
                    return endOfData()
                }

                val item = items.next()
                // Only adjacent equal items (by equals) are collapsed, so A,A,B,A yields A,B,A.
                while (items.hasNext() && items.peek() == item) {
                    items.next()
                }
                return item
            }
        }
    }

    /**
     * Return a version of the iterate where any side effects of the `consumer` objects are executed before the
     * associated value when the value is returned.  This `consumer` is invoked on every value in the iterator before
     * the value is returned to the caller.

     * @param source an iterator
     * @param consumer an action to be executed every time the iterator produces a value
     * @return a new iterator with the same contents as `source`
     */
    @JvmStatic
    fun <T> tap(source: Iterator<T?>, consumer: Consumer<T?>): PeekingIterator<T> {
        return object : SeeqIterator<T>() {
            override fun computeNext(): T? {
                if (!source.hasNext()) {
                    return endOfData()
                } else {
                    val next = source.next()
                    consumer.accept(next)
                    return next
                }
            }
        }
    }

    /**
     * Return a version of the iterator where the `consumer` consumes all the values and is notified when the
     * iterator is empty.  This `consumer` is invoked on every value in the iterator before the value is returned
     * to the caller.  When there are no more values, the consumer is invoked with a null value before returning
     * "end of data" to the caller.

     * @param source a non-null iterator
     * @param consumer an action to be executed every time the iterator produces a value as well as an action that
     *     will be invoked with `null` when the source iterator is exhausted
     *
     * @return a new iterator with the same contents as `source`
     */
    @JvmStatic
    fun <T> tapWithEnd(source: Iterator<T?>, consumer: Consumer<T?>): PeekingIterator<T> {
        return object : SeeqIterator<T>() {
            override fun computeNext(): T? {
                if (!source.hasNext()) {
                    // The consumer receives null once, at exhaustion, as the end signal. Null
                    // elements in the source are indistinguishable from this signal.
                    consumer.accept(null)
                    return endOfData()
                } else {
                    val next = source.next()
                    consumer.accept(next)
                    return next
                }
            }
        }
    }

    /**
     * Return a version of the iterator that calls the `consumer` on only the last value of the iterator.  If the
     * iterator is empty when the client calls [Iterator.hasNext], then this consumer will not be
     * called.

     * @param source an iterator of elements
     * @param consumer the consumer that is called on the last element of the iterator
     *
     * @return a version of the `source` iterator whose only side affect is to call `consumer` with the last
     *     element
     */
    @JvmStatic
    fun <T> tapLast(source: Iterator<T?>, consumer: Consumer<T?>): PeekingIterator<T> {
        return object : SeeqIterator<T>() {
            var previous: T? = null

            override fun computeNext(): T? {
                return if (source.hasNext()) {
                    previous = source.next()
                    previous
                } else {
                    // A null last element is indistinguishable from "never produced anything", so
                    // the consumer is skipped in both cases.
                    if (previous != null) {
                        consumer.accept(previous!!)
                    }

                    endOfData()
                }
            }
        }
    }

    /**
     * Wraps `source` into an iterator that invokes `consumer` upon calling
     * [Iterator.hasNext] for the first time, with the first value in `source`, and does so exactly once.
     * Note that if `source` is empty, `consumer` will be invoked with `null`.

     * @param source the source iterator
     * @param consumer a callback that will be invoked only once with the first element in `source`
     *
     * @return a new iterator wrapping `source` with that callback upon consuming their first element
     */
    @JvmStatic
    fun <T> tapFirstExactlyOnce(source: Iterator<T?>, consumer: Consumer<T?>): PeekingIterator<T> {
        return object : SeeqIterator<T>() {
            private var callbackInvoked = false

            override fun computeNext(): T? {
                // The callback is only ever invoked on the first computeNext call, which happens
                // on the first hasNext or peek. This means it runs before the caller receives the
                // first value.
                val next = if (source.hasNext()) source.next() else null
                if (!callbackInvoked) {
                    consumer.accept(next)
                    callbackInvoked = true
                }
                // A null from the source ends iteration here, so a null element in the middle of
                // the source truncates the output. The callback still fires exactly once, with
                // null when the source is empty.
                return next ?: endOfData()

            }
        }
    }

    @JvmStatic
    fun <T> runAfter(source: Iterator<T?>, action: Runnable): PeekingIterator<T> {
        return object : SeeqIterator<T>() {
            override fun computeNext(): T? {
                if (!source.hasNext()) {
                    // The action runs each time computeNext reaches the end of source. With the
                    // base class ending data, this normally happens once, on the first exhausted
                    // hasNext.
                    action.run()
                    return endOfData()
                } else {
                    return source.next()
                }
            }
        }
    }

    @JvmStatic
    fun <T> consumeAfter(source: Iterator<T?>, vararg toBeConsumed: Iterator<*>): PeekingIterator<T> {
        return runAfter(source, Runnable { consume(*toBeConsumed) })
    }

    @JvmStatic
    fun consume(vararg iterators: Iterator<*>) {
        for (iterator in iterators) {
            // Drains each iterator for its side effects; the elements themselves are discarded.
            iterator.forEachRemaining { o: Any? -> }
        }
    }

    @JvmStatic
    fun <T, R> transform(source: Iterator<T?>, func: Function<T?, R?>): PeekingIterator<R> {
        return object : SeeqIterator<R>() {
            override fun computeNext(): R? {
                if (!source.hasNext()) {
                    return endOfData()
                } else {
                    return func.apply(source.next())
                }
            }
        }
    }

    @JvmStatic
    fun <T, R> transformSkippingNulls(source: Iterator<T?>, func: Function<T?, R?>): PeekingIterator<R> {
        return object : SeeqIterator<R>() {
            override fun computeNext(): R? {
                var transformed: R? = null
                // Loops until func returns non-null, so elements that map to null are dropped
                // rather than ending iteration.
                while (transformed == null) {
                    if (!source.hasNext()) {
                        return endOfData()
                    }
                    transformed = func.apply(source.next())
                }
                return transformed
            }
        }
    }

    /**
     * Return an iterator from `unfiltered` that only returns elements that satisfy
     * `retainIfTrue`.
     * */
    @JvmStatic
    fun <T> filter(unfiltered: Iterator<T?>, retainIfTrue: Predicate<in T?>): PeekingIterator<T> {
        return object : SeeqIterator<T>() {
            override fun computeNext(): T? {
                while (unfiltered.hasNext()) {
                    val element = unfiltered.next()
                    if (retainIfTrue.test(element)) {
                        return element
                    }
                }
                return endOfData()
            }
        }
    }

    /**
     * Given a set of iterators that each produce keyed objects in key sorted order, merge them into a single
     * iterator that produces these objects in key sorted order.
     */
    @JvmStatic
    fun <T : Keyed> mergeSorted(iterators: Iterable<Iterator<T>>): PeekingIterator<T> {
        // isKeyedBefore and isKeyedAfter are mapped to -1 and 1. Anything that is neither compares
        // as equal, so the merge keeps the source-order tie rule.
        return mergeSorted(iterators, Comparator { a: T, b: T ->
            if (a.isKeyedBefore(b))
                -1
            else if (a.isKeyedAfter(b))
                1
            else
                0
        })
    }

    @JvmStatic
    fun <T : Keyed> mergeSorted(vararg iterators: Iterator<T>): PeekingIterator<T> {
        return mergeSorted(listOf(*iterators))
    }

    @JvmStatic
    fun <T> mergeSorted(iterators: Iterable<Iterator<T>>, comparator: Comparator<in T>): PeekingIterator<T> {
        val candidateIterators = iterators.map<Iterator<T>, PeekingIterator<T>> { peeking(it) }
            .toTypedArray()

        return object : SeeqIterator<T>() {
            override fun computeNext(): T? {
                var best: PeekingIterator<T>? = null
                var candidate: T? = null
                for (candidateIterator in candidateIterators) {
                    if (candidateIterator.hasNext()) {
                        // Ties keep the earlier iterator in the array, because only a strictly
                        // smaller element replaces the candidate. A null peeked value would fail
                        // the !! check here.
                        if (candidate == null || comparator.compare(candidateIterator.peek()!!, candidate) < 0) {
                            candidate = candidateIterator.peek()
                            best = candidateIterator
                        }
                    }
                }
                // When no iterator has elements left, best stays null and the merged iterator
                // ends.
                return best?.next() ?: endOfData()
            }
        }
    }

    @JvmStatic
    fun <T> concat(a: Iterator<T?>, b: Iterator<T?>): Iterator<T> {
        return concat(Iterators.forArray(a, b))
    }

    @JvmStatic
    fun <T> concat(a: Iterator<T?>, b: Iterator<T?>, c: Iterator<T?>): Iterator<T> {
        return concat(Iterators.forArray(a, b, c))
    }

    @JvmStatic
    fun <T> concat(sources: Iterable<Iterator<T?>>): Iterator<T> {
        return concat(sources.iterator())
    }

    @JvmStatic
    fun <T> concat(sources: Iterator<Iterator<T?>>): PeekingIterator<T> {
        return object : SeeqIterator<T>() {
            /**
             * The source currently being drained; null until the first source is taken from [sources].
             */
            var current: Iterator<T?>? = null

            override fun computeNext(): T? {
                while (true) {
                    // Loops rather than recursing, so any run of empty sources is skipped without
                    // growing the stack.
                    if (current != null && current!!.hasNext()) {
                        return current!!.next()
                    }
                    if (sources.hasNext()) {
                        current = sources.next()
                    } else {
                        return endOfData()
                    }
                }
            }
        }
    }

    @JvmStatic
    fun <T> concat(source: Iterator<T?>, added: AtomicReference<Iterator<T?>?>): PeekingIterator<T> {
        return object : SeeqIterator<T>() {
            override fun computeNext(): T? {
                if (source.hasNext()) {
                    return source.next()
                } else {
                    // The reference is read only after source is exhausted, so an iterator set
                    // later still gets appended. It is re-read on each call, so swapping it
                    // mid-drain switches sources.
                    val items = added.get()
                    return if (items != null && items.hasNext())
                        items.next()
                    else
                        endOfData()
                }
            }
        }
    }

    /**
     * Returns a view of the contents of the given PeekingIterator that stops when the predicate returns false when
     * applied to the peek of the next element of the iterator.
     */
    @JvmStatic
    fun <T> takeWhile(source: PeekingIterator<T>, predicate: Predicate<T>): SeeqIterator<T> {
        return object : SeeqIterator<T>() {
            override fun computeNext(): T? {
                // The predicate sees the next element before it is taken, so the first failing
                // element stays in source for the caller.
                return if (source.hasNext() && predicate.test(source.peek()))
                    source.next()
                else
                    endOfData()
            }
        }
    }
}

/**
 * These wrappers return lazy iterators from SeeqIterators; the consumer or transformation runs
 * only as elements are pulled.
 */
fun <T> Iterator<T>.tap(consumer: (T) -> Unit): Iterator<T> =
        SeeqIterators.tap(this) { consumer(it as T) }

fun <T> Iterator<T>.tapWithEnd(consumer: (T) -> Unit): Iterator<T> =
        SeeqIterators.tapWithEnd(this) { consumer(it as T) }

fun <T, R> Iterator<T>.transform(transformation: (T) -> R): Iterator<R> =
        SeeqIterators.transform(this) { transformation(it as T) }

fun <T> Iterator<T>.toList(): List<T> =
        this.asSequence().toList()

/**
 * Despite the name, the declared return type is List, so callers see a read-only view of the
 * mutable list built here.
 */
fun <T> Iterator<T>.toMutableList(): List<T> =
        this.asSequence().toMutableList()
