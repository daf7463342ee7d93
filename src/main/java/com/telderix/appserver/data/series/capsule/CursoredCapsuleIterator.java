/*
 * Gives the capsule iterator the ConditionSegment type by passing the delegate iterator and both
 * cursor callbacks straight to CursorEventingIterator, with no state of its own.
 */
package com.telderix.appserver.data.series.capsule;

import com.telderix.appserver.data.series.Cursor;
import com.telderix.appserver.data.series.CursorEventingIterator;

import java.util.Iterator;
import java.util.function.Function;
import java.util.function.Supplier;

public class CursoredCapsuleIterator extends CursorEventingIterator<Capsule> implements ConditionSegment {
    /**
     * ConditionSegmentBuilder passes a capsule-to-cursor function that returns null when the
     * cursor is not keyed before the capsule, plus a supplier of its current cursor.
     */
    public CursoredCapsuleIterator(Iterator<Capsule> delegate, Function<Capsule, Cursor> beforeEachElement,
                                   Supplier<Cursor> afterFinalElement) {
        super(delegate, beforeEachElement, afterFinalElement);
    }
}
