package com.telderix.appserver.util

import com.google.common.collect.PeekingIterator
import com.google.common.collect.UnmodifiableIterator
import java.util.ArrayDeque
import java.util.Deque
import java.util.NoSuchElementException

/**
 * An `Iterator<T>` that can have a variable number of output elements per input element.  An
 * `OutputBufferingIterator<T>` is backed by an `ArrayDeque<T>` which can be filled in a subclass
 * through the `computeNextElements(Deque<T> outputBuffer)` method.
 */
abstract class OutputBufferingIterator<T> : UnmodifiableIterator<T>(), PeekingIterator<T> {
    /**
     * Holds the elements made but not yet returned; one input may yield zero, one or many of them.
     */
    private val outputBuffer: Deque<T> = ArrayDeque<T>()

    /**
     * Keeps refilling until the buffer is non-empty, so computeNextElements must add nothing only
     * when the input is used up, or hasNext would report the end too early.
     */
    final override fun hasNext() = outputBuffer.isNotEmpty() || outputBuffer.run { computeNextElements(this); this.isNotEmpty() }

    final override fun next(): T = if (hasNext()) outputBuffer.pollFirst() else throw NoSuchElementException()

    final override fun peek(): T = if (hasNext()) outputBuffer.peekFirst() else throw NoSuchElementException()

    /**
     * Add any number of elements to the back; adding none signals that iteration is over.
     */
    protected abstract fun computeNextElements(outputBuffer: Deque<T>)
}
