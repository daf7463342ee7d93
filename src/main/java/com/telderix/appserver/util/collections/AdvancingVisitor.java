package com.telderix.appserver.util.collections;

import java.util.Deque;

/**
 * Contract for one step of a transforming iteration; implementations append results to the deque
 * and may add none.
 */
public interface AdvancingVisitor<T, R> {
    /**
     * Examines the given item and adds zero or more results to the deque.
     *
     * @param item
     * @param deque
     */
    void advance(T item, Deque<R> deque);
}
