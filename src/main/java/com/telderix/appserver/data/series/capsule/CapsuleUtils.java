package com.telderix.appserver.data.series.capsule;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.PeekingIterator;
import com.telderix.appserver.data.scalar.Interval;
import com.telderix.appserver.data.scalar.Scalar;
import com.telderix.appserver.data.series.Cursor;
import com.telderix.appserver.exception.CapsulePartitioningException;
import com.telderix.appserver.logger.FormulaLogType;
import com.telderix.appserver.logger.FormulaLogger;
import com.telderix.appserver.metadata.PropertyMetadata;
import com.telderix.appserver.simpletypes.FormulaToken;
import com.telderix.appserver.util.OutputBufferingIterator;
import com.telderix.appserver.util.SeeqIterator;
import com.telderix.appserver.util.SeeqIterators;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

/**
 * This class provides static utilities for operating on Capsule instances.
 *
 *  Terminology:
 *
 *      Binding           - cutting a capsule based on a request interval such that non-overlapping
 *                          capsules are dropped and overlapping capsules are truncated.
 *
 *      Unbinding         - cutting a capsule based on a request interval such that non-overlapping
 *                          capsules are dropped and overlapping capsules remain.
 *
 */
public final class CapsuleUtils {

    /**
     * Filters the incoming capsule stream such that any non-overlapping capsules are dropped.
     * Capsules will not change start and end times, only a removal of any non-overlapping capsules.
     * @param capsules Input capsule stream.
     * @param interval Filtered range
     * @return Filtered capsule stream
     */
    public static Iterator<Capsule> unbindCapsulesOutsideInterval(Iterator<Capsule> capsules, Interval interval) {
        // Capsules are kept whole: an overlapping capsule is returned with its original start and
        // end, so output can extend past the interval.
        return applyBindFunctionToCapsules(capsules, createUnbinder(interval));
    }

    /**
     * Filters the incoming capsule stream such that any non-overlapping capsules are dropped.
     * If a capsule overlaps the time range, it will be truncated so that the start or end time will be
     * equal to the start/end of the given time range.
     * @param capsules Input capsule stream.
     * @param interval Filtered range
     * @return Filtered capsule stream
     */
    public static Iterator<Capsule> bindCapsulesToInterval(Iterator<Capsule> capsules, Interval interval) {
        return bindCapsulesToInterval(capsules, interval, false);
    }

    public static Iterator<Capsule> bindCapsulesToIntervalWithStartClippedProperty(Iterator<Capsule> capsules, Interval interval) {
        return bindCapsulesToInterval(capsules, interval, true);
    }

    @VisibleForTesting
    static Iterator<Capsule> bindCapsulesToInterval(Iterator<Capsule> capsules, Interval interval, boolean addStartClippedProperty) {
        return applyBindFunctionToCapsules(capsules, createBinder(interval, addStartClippedProperty));
    }

    /**
     * Pulls from the source until the bind function yields a non-null capsule; null means "drop",
     * so a run of non-overlapping capsules is skipped in a single call.
     */
    private static Iterator<Capsule> applyBindFunctionToCapsules(Iterator<Capsule> capsules, Function<Capsule, Capsule> bindFunction) {
        return new SeeqIterator<Capsule>() {
            @Override
            protected Capsule computeNext() {
                while (capsules.hasNext()) {
                    Capsule capsule = bindFunction.apply(capsules.next());
                    if (capsule != null) {
                        return capsule;
                    }
                }
                return endOfData();
            }
        };
    }

    /**
     * Filters the incoming capsule stream such that any non-overlapping capsules are dropped.
     * @param capsules Input capsule stream.
     * @param intervals Filtered range(s)
     * @return Filtered capsule stream. Capsules are not truncated to overlap the given time range(s). For a given
     * segment, there may be 0, 1, or >1 outputs.
     */
    public static Iterator<CapsuleWithKeys> unbindCapsulesOutsideIntervals(Iterator<Capsule> capsules, List<Interval> intervals) {
        // Collectors.toMap throws on duplicate keys, so the same interval listed twice fails here
        // rather than producing duplicate outputs.
        Map<Interval, Function<Capsule, Capsule>> intervalsToUnbinders = intervals.stream()
                .collect(Collectors.toMap(Function.identity(), CapsuleUtils::createUnbinder));

        return new OutputBufferingIterator<CapsuleWithKeys>() {
            @Override
            protected void computeNextElements(Deque<CapsuleWithKeys> outputBuffer) {
                // One input capsule can produce several outputs (one per overlapping interval), so
                // the loop keeps reading until at least one output is buffered or the source runs
                // out.
                while (capsules.hasNext() && outputBuffer.isEmpty()) {
                    Capsule capsule = capsules.next();

                    intervalsToUnbinders.forEach((interval, unbinder) ->
                            Optional.ofNullable(unbinder.apply(capsule))
                                    .map(c -> new CapsuleWithKeys(c, interval))
                                    .ifPresent(outputBuffer::add));
                }
            }
        };
    }

    public static Function<Capsule, Capsule> createUnbinder(Interval interval) {
        // Rejects unbounded intervals up front; the returned function compares against both
        // interval ends.
        Preconditions.checkArgument(interval.isBounded(), "%s must be a bounded interval", interval);
        return c -> {
            // Easy: if the interval fully contains this capsule, we can simply return the original
            if (interval.contains(c)) {
                return c;
            }

            if (!interval.overlaps(c)) {
                return null;
            }

            // A capsule that starts before the interval gets its start dropped rather than moved
            // to the interval start.
            if (c.isStartBounded() && interval.getStart().isKeyedAfter(c)) {
                c = c.withUnboundedStart();
            }

            if (c.isEndBounded() && interval.getEnd().isKeyedBefore(c.getEnd())) {
                c = c.withUnboundedEnd();
            }

            // Checked again after dropping the bounds because the capsule's shape has changed
            // since the first overlap test.
            if (!c.overlaps(interval)) {
                return null;
            }

            return c;
        };
    }

    public static Function<Capsule, Capsule> createBinder(Interval interval) {
        return createBinder(interval, false);
    }

    public static Function<Capsule, Capsule> createBinderWithStartClippedProperty(Interval interval) {
        return createBinder(interval, true);
    }

    private static Function<Capsule, Capsule> createBinder(Interval interval, boolean addStartClippedProperty) {
        Preconditions.checkArgument(interval.isBounded(), "%s must be a bounded interval", interval);
        return c -> {
            // Easy: if the interval fully contains this capsule, we can simply return the original
            if (interval.contains(c)) {
                return c;
            }

            if (!interval.overlaps(c)) {
                return null;
            }
            // Example: interval [10, 20) and capsule [5, 25) become [10, 20); with the flag set,
            // the start-clipped property is also added.
            if (interval.getStart().isKeyedAfter(c)) {
                c = c.withStart(interval.getStart());
                if (addStartClippedProperty) {
                    c = c.withProperty("_SeeqInternal_startClipped", Scalar.of(true));
                }
            }

            // An end-unbounded capsule is always given the interval end, so every capsule this
            // returns has a bounded end.
            if (!c.isEndBounded() || interval.getEnd().isKeyedBefore(c.getEnd())) {
                c = c.withEnd(interval.getEnd());
            }

            return c;
        };
    }

    /**
     * Ensures that there are only non-overlapping capsules passed to the onward stream
     * @param conditionSegment segment with capsules lined up according to time
     * @param formulaLogger formula logger
     * @param formulaToken the displayed formula and location information
     * @param operatorName name of the operator, used in the overlap warning
     * @return results capsule stream updated into a temporal order with non-overlapping capsules
     */
    public static Iterator<Capsule> removeOverlaps(Iterator<Capsule> conditionSegment,
                                                   @Nullable FormulaLogger formulaLogger,
                                                   @Nullable FormulaToken formulaToken,
                                                   @Nullable String operatorName) {
        Consumer<Capsule> overlapLogger = createOverlapLogger(formulaLogger, formulaToken, operatorName);
        PeekingIterator<Capsule> capsuleIterator = SeeqIterators.peeking(conditionSegment);

        return new SeeqIterator<Capsule>() {
            @Override
            protected Capsule computeNext() {
                while (capsuleIterator.hasNext()) {
                    Capsule currentCapsule = capsuleIterator.next();

                    // eliminate any capsules with zero duration
                    if (currentCapsule.getStart().isEqual(currentCapsule.getEnd())) {
                        continue;
                    }

                    // Repeats until neither the current capsule nor the next one contains the
                    // other; a chain of growing capsules keeps only the last.
                    while (capsuleIterator.hasNext()) {
                        // drop the current capsule if it is entirely contained in the next capsule
                        if (capsuleIterator.peek().contains(currentCapsule)) {
                            overlapLogger.accept(currentCapsule);
                            currentCapsule = capsuleIterator.next();
                            continue;
                        }

                        // skip the next capsule if it is entirely contained in the current capsule
                        if (currentCapsule.contains(capsuleIterator.peek())) {
                            overlapLogger.accept(capsuleIterator.next());
                            continue;
                        }

                        break;
                    }

                    // cut off the current capsule if there is an overlapping capsule
                    Scalar endKey = currentCapsule.getEnd();
                    // Example: current [0, 10) and next [5, 15) give [0, 5); the next capsule is
                    // kept whole and handled on a later call.
                    if (capsuleIterator.hasNext() && capsuleIterator.peek().getStart().isLessThan(endKey)) {
                        overlapLogger.accept(capsuleIterator.peek());
                        currentCapsule = currentCapsule.withEnd(capsuleIterator.peek().getStart());
                    }
                    return currentCapsule;
                }
                return endOfData();
            }
        };
    }

    public static Consumer<Capsule> createOverlapLogger(FormulaLogger formulaLogger, FormulaToken formulaToken, String operatorName) {
        if (formulaLogger == null || formulaToken == null || operatorName == null) {
            return c -> {
                // do nothing
            };
        }
        // The warning is logged at most once per logger instance, on the first overlapping
        // capsule.
        AtomicBoolean sentFlag = new AtomicBoolean();
        return capsule -> {
            if (!sentFlag.get()) {
                sentFlag.set(true);
                formulaLogger.logFormulaWarning(formulaToken, FormulaLogType.OVERLAPPING_CAPSULES_REMOVED,
                        operatorName + " does not use overlapping capsules", capsule.toString());
            }
        };
    }

    @Nullable
    public static Scalar safeMinMax(Optional<Scalar> a, Optional<Scalar> b, BiFunction<Scalar, Scalar, Scalar> function) {
        if (a.isPresent() && b.isPresent()) {
            return function.apply(a.get(), b.get());
        }
        // If only one value is present it is returned as is; if neither is present, null is
        // returned.
        return a.orElse(b.orElse(null));
    }

    /**
     * comparator by capsule start that puts start-unbounded capsules first
     */
    public static final Comparator<Capsule> CAPSULE_START_COMPARATOR = (a, b) -> {
        if (a.isStartBounded() && b.isStartBounded()) {
            return a.getStart().compareTo(b.getStart());
        } else if (a.isStartBounded() || b.isStartBounded()) {
            // Start-unbounded capsules sort before every bounded one; two unbounded starts compare
            // equal.
            return a.isStartBounded() ? 1 : -1;
        } else {
            return 0;
        }
    };

    /**
     * comparator by capsule end that puts end-unbounded capsules last
     */
    public static final Comparator<Capsule> CAPSULE_END_COMPARATOR = (a, b) -> {
        if (a.isEndBounded() && b.isEndBounded()) {
            return a.getEnd().compareTo(b.getEnd());
        } else if (a.isEndBounded() || b.isEndBounded()) {
            // End-unbounded capsules sort after every bounded one; two unbounded ends compare
            // equal.
            return a.isEndBounded() ? -1 : 1;
        } else {
            return 0;
        }
    };

    /**
     * Widens the interval outward to whole periods: the start is floored and the end ceiled.
     */
    public static Capsule snapToPeriod(Interval interval, Scalar period) {
        Scalar snappedStartKey = interval.getStart().floor(period).normalizeUnits();
        Scalar snappedEndKey = interval.getEnd().ceiling(period).normalizeUnits();
        return new Capsule(snappedStartKey, snappedEndKey);
    }

    public static Iterator<Capsule> unbindCapsulesAfterCursor(Iterator<Capsule> capsulesStartingBeforeCursor, AtomicReference<Cursor> cursorReference) {
        return new SeeqIterator<Capsule>() {
            private final PeekingIterator<Capsule> source = SeeqIterators.peeking(capsulesStartingBeforeCursor);
            private final Deque<Capsule> buffer = new LinkedList<>();

            @Override
            protected Capsule computeNext() {
                if (buffer.isEmpty() && !source.hasNext()) {
                    return endOfData();
                }

                // Capsules buffered while scanning for overlaps are returned before new source
                // capsules, which keeps the source order.
                Capsule capsule = buffer.isEmpty() ? source.next() : buffer.pollFirst();
                if (!capsule.isEndBounded()) {
                    return capsule;
                }

                // Pulls ahead every capsule keyed before this capsule's end, so the cursor is read
                // only after those capsules have been consumed from the source.
                while (source.hasNext() && source.peek().isKeyedBefore(capsule.getEnd())) {
                    buffer.add(source.next());
                }

                Cursor cursor = cursorReference.get();
                if (cursor == null) {
                    // There's no cursor, so the capsule is returned unmodified.
                    return capsule;
                }

                return unbindCapsuleAfterCursor(capsule, cursor);
            }
        };
    }

    /**
     * Buffers the capsules that start before the end of the iterated capsule, or all remaining capsules if
     * the iterated capsule is end-unbounded.
     */
    public static Iterator<Capsule> peekOverlaps(Iterator<Capsule> capsules) {
        return new SeeqIterator<Capsule>() {
            private final PeekingIterator<Capsule> source = SeeqIterators.peeking(capsules);
            private final Deque<Capsule> buffer = new LinkedList<>();

            @Override
            protected Capsule computeNext() {
                if (buffer.isEmpty() && !source.hasNext()) {
                    return endOfData();
                }

                Capsule capsule = buffer.isEmpty() ? source.next() : buffer.pollFirst();
                if (!capsule.isEndBounded()) {
                    // An end-unbounded capsule overlaps everything after it, so the whole rest of
                    // the source is buffered.
                    source.forEachRemaining(buffer::add);
                } else {
                    while (source.hasNext() && source.peek().isKeyedBefore(capsule.getEnd())) {
                        buffer.add(source.next());
                    }
                }

                return capsule;
            }
        };
    }

    /**
     * Remove any capsules that are contained within other overlapping capsules.
     *
     * Assumes that the capsules are sorted by start
     */
    public static Iterator<Capsule> removeContainedOverlaps(Iterator<Capsule> capsules) {
        PeekingIterator<Capsule> peekingCapsules = SeeqIterators.peeking(capsules);
        return new SeeqIterator<Capsule>() {
            @Override
            protected Capsule computeNext() {
                if (!peekingCapsules.hasNext()) {
                    return endOfData();
                }

                Capsule result = peekingCapsules.next();
                // Only capsules that directly follow the result and lie inside it are dropped;
                // this relies on the input being sorted by start.
                while (peekingCapsules.hasNext() && result.contains(peekingCapsules.peek())) {
                    peekingCapsules.next();
                }
                return result;
            }
        };
    }

    /**
     * Blocks are supposed to be of a certain size. If we find too many capsules at a certain start key
     * to be partitioned into blocks properly, throw a CapsulePartitioningException.
     */
    public static <B> List<B> partitionUnboundedCapsules(List<Capsule> capsules,
                                                         Interval requestInterval,
                                                         int targetDatumsPerBlock,
                                                         BiFunction<List<Capsule>, Interval, B> createBlock) {
        Iterator<Capsule> capsulesWithinInterval = CapsuleUtils.unbindCapsulesOutsideInterval(capsules.iterator(), requestInterval);
        if (!capsulesWithinInterval.hasNext()) {
            // Even with no capsules, exactly one empty block covering the whole request interval
            // is returned.
            return List.of(createBlock.apply(List.of(), requestInterval));
        }
        PeekingIterator<Capsule> peekableCapsules = Iterators.peekingIterator(capsulesWithinInterval);

        List<B> blocks = new ArrayList<>();
        Scalar blockStart = requestInterval.getStart();
        List<Capsule> capsulesToConsider = new ArrayList<>();
        while (peekableCapsules.hasNext()) {
            // Capsules carried over from the previous block already fill a block, so adding new
            // ones cannot make progress.
            if (capsulesToConsider.size() >= targetDatumsPerBlock) {
                throwCapsulePartitioningException("carried over from previous block", targetDatumsPerBlock, requestInterval);
            }
            int potentialCurrentBlockSize = targetDatumsPerBlock - capsulesToConsider.size();

            Iterators.limit(peekableCapsules, potentialCurrentBlockSize).forEachRemaining(capsulesToConsider::add);

            Scalar blockEnd;
            if (peekableCapsules.hasNext()) {
                Capsule lastCapsuleOfThisBlock = Iterables.getLast(capsulesToConsider);
                Capsule firstCapsuleOfNextBlock = peekableCapsules.peek();

                Optional<Scalar> lastCapsuleOfThisBlockStart = lastCapsuleOfThisBlock.getStartSafe();
                Optional<Scalar> firstCapsuleOfNextBlockStart = firstCapsuleOfNextBlock.getStartSafe();

                // Both starts are equal, so the block cannot end between them: the boundary falls
                // back to the last capsule's start, or partitioning fails if no earlier start
                // exists.
                if (lastCapsuleOfThisBlockStart.equals(firstCapsuleOfNextBlockStart)) {
                    if (firstCapsuleOfNextBlockStart.isEmpty()) {
                        // scenario: too many start-unbounded capsules
                        throwCapsulePartitioningException("too many start-unbounded capsules", targetDatumsPerBlock, requestInterval);
                    }
                    // scenario: multiple capsules starting at the same time
                    boolean noCapsulesStartEarlier = capsulesToConsider.stream().noneMatch(it -> it.getStartSafe().map(start -> start.isLessThan(firstCapsuleOfNextBlockStart.get())).orElse(true));
                    if (noCapsulesStartEarlier) {
                        throwCapsulePartitioningException("too many capsules with the same start", targetDatumsPerBlock, requestInterval);
                    }
                     blockEnd = lastCapsuleOfThisBlock.getStart();
                } else {
                   blockEnd = firstCapsuleOfNextBlock.getStart();
                }
            } else {
                blockEnd = requestInterval.getEnd();
            }

            Interval responsibilityInterval = Interval.ofScalars(blockStart, blockEnd);
            List<Capsule> blockCapsules = Lists.newArrayList(CapsuleUtils.unbindCapsulesOutsideInterval(capsulesToConsider.iterator(), responsibilityInterval));
            blocks.add(createBlock.apply(blockCapsules, responsibilityInterval));
            Scalar finalBlockEnd = blockEnd;
            // Carries forward the capsules that still extend past the block end, or that start
            // exactly at it, so the next block sees them.
            capsulesToConsider = capsulesToConsider.stream()
                    .filter(capsule -> {
                        boolean endsAfterBlockEnd = capsule.getEndSafe().map(it -> it.isGreaterThan(finalBlockEnd)).orElse(true);
                        boolean startsAtBlockEnd = capsule.getStartSafe().map(it -> it.isEqual(finalBlockEnd)).orElse(false);
                        return endsAfterBlockEnd || startsAtBlockEnd;
                    })
                    .collect(Collectors.toList());
            // Blocks are contiguous: each starts exactly where the previous one ended.
            blockStart = blockEnd;
        }
        return blocks;
    }

    /**
     * Block are supposed to be of a certain size. If we find too many capsules at a certain start key
     * to be partitioned into blocks properly, throw a CapsulePartitioningException.
     */
    private static void throwCapsulePartitioningException(String details, int targetDatumsPerBlock, Interval requestInterval) {
        throw new CapsulePartitioningException(String.format("Too many overlapping capsules to make a block of size %d (%s)", targetDatumsPerBlock, details),
                requestInterval);
    }

    public static boolean areCapsulesInNanoseconds(List<Capsule> capsules) {
        // Returns true only if every capsule is in nanoseconds, and also for an empty list
        // because the reduction starts at true.
        return capsules.stream()
                .map(CapsuleUtils::isCapsuleInNanoseconds)
                .reduce(true, (a, b) -> a && b);
    }

    public static boolean isCapsuleInNanoseconds(Capsule capsule) {
        // An unbounded side counts as nanoseconds, so only the bounded sides decide.
        return capsule.getStartSafe().map(scalar -> scalar.getUom() == Scalar.NANOSECONDS).orElse(true) &&
                capsule.getEndSafe().map(scalar -> scalar.getUom() == Scalar.NANOSECONDS).orElse(true);
    }

    static Capsule unbindCapsuleAfterCursor(Capsule capsule, Cursor cursor) {
        // A capsule that ends after the cursor has its end dropped; end-unbounded capsules are
        // returned unchanged.
        boolean cursorBeforeEndOfCapsule = capsule.getEndSafe().map(cursor::isKeyedBefore).orElse(false);
        return cursorBeforeEndOfCapsule ? capsule.withUnboundedEnd() : capsule;
    }

    public static Iterator<Capsule> enforceCapsulePropertyMetadataFilteringConflicts(Iterator<Capsule> capsules,
                                                                                     PropertyMetadata metadata,
                                                                                     @Nullable FormulaLogger logger) {
        return SeeqIterators.transform(capsules, c -> c.enforceCapsulePropertyMetadataFilteringConflicts(metadata, logger));

    }
}
