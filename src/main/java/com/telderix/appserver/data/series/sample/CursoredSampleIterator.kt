/*
 * Specializes cursor-emitting iteration to samples by passing every constructor argument unchanged
 * to CursorEmittingIterator and exposing the result as a SignalSegment.
 */
package com.telderix.appserver.data.series.sample

import com.telderix.appserver.data.series.Cursor
import com.telderix.appserver.data.series.CursorEmittingIterator
import com.telderix.appserver.interfaces.Cursored
import java.util.function.BiFunction
import java.util.function.Function

/**
 * Adds no members, so CursorEmittingIterator decides all iteration and cursor behaviour, including
 * how a null pendingCursor, cursorTransform or boundsClipper is treated.
 */
class CursoredSampleIterator(datums: Iterator<Sample>,
                             cursoreds: List<Cursored>,
                             pendingCursor: Cursor?,
                             cursorTransform: Function<Cursor, Cursor?>?,
                             boundsClipper: BiFunction<Cursor, Sample?, Cursor?>?)
    : CursorEmittingIterator<Sample>(datums, cursoreds, pendingCursor, cursorTransform, boundsClipper), SignalSegment
