package com.telderix.appserver.data.series.capsule;

import com.google.common.base.Preconditions;
import com.telderix.appserver.data.scalar.Interval;
import com.telderix.appserver.data.scalar.Scalar;
import com.telderix.appserver.data.series.Cursor;
import com.telderix.appserver.interfaces.Cursored;
import com.telderix.appserver.logger.FormulaLogger;
import com.telderix.appserver.metadata.ConditionMetadata;
import com.telderix.appserver.simpletypes.FormulaToken;
import com.telderix.appserver.simpletypes.QueryParameters;
import com.telderix.appserver.util.SeeqIterators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

/**
 * A builder for ConditionSegments.
 *
 */
public class ConditionSegmentBuilder {
    private final ConditionMetadata metadata;
    /**
     * Until a cursor source is configured, the segment reports BEYOND_RELEVANCE, so an
     * unconfigured builder never claims any uncertainty.
     */
    private Supplier<Cursor> cursorSupplier = () -> Cursor.BEYOND_RELEVANCE;
    private Iterator<Capsule> capsules;
    private Interval bounds;
    private FormulaLogger logger;
    private FormulaToken token;
    /**
     * Applied in insertion order inside getCursor, after whichever supplier is current, so they
     * survive later cursor(...) or reducingCursors(...) calls.
     */
    private final List<Function<Cursor, Cursor>> terminalTransforms = new ArrayList<>();

    public static ConditionSegmentBuilder of(ConditionMetadata metadata) {
        return new ConditionSegmentBuilder(metadata);
    }

    /**
     * The logger and token may both be null; the segment is then built without max-duration
     * warnings.
     */
    public static ConditionSegment build(Iterator<Capsule> iterator,
                                         ConditionMetadata metadataProvider,
                                         Cursor cursor,
                                         @Nullable FormulaLogger logger,
                                         @Nullable FormulaToken token) {
        return of(metadataProvider)
                .capsules(iterator)
                .logger(logger, token) // logger's can be null
                .cursor(cursor)
                .segment();
    }

    public static ConditionSegment build(Iterator<Capsule> iterator,
                                         ConditionMetadata metadataProvider,
                                         Cursor cursor) {
        return of(metadataProvider)
                .capsules(iterator)
                .cursor(cursor)
                .segment();
    }

    private ConditionSegmentBuilder(ConditionMetadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Steps run lazily over the input in this order: drop uncertainty, bound, validate, dedupe,
     * then attach cursor events. Throws if capsules(...) was never called.
     */
    public ConditionSegment segment() {
        Preconditions.checkNotNull(capsules, "capsules not configured");
        Iterator<Capsule> capsules = SeeqIterators.transform(this.capsules, capsule -> capsule.withUncertainty(false)); // remove uncertainty prior to any processing

        capsules = applyBounds(capsules); // must be before ValidatedCapsuleIterator since this could stretch the duration of some capsules past the max allowed
        capsules = new ValidatedCapsuleIterator(capsules, metadata.getMaximumDuration(), logger, token, ConditionMetadata.KEY_UOM, metadata.getProperties()); // enforce max duration
        // Dedupe runs after validation, so duplicates are still checked for ordering and max
        // duration before being dropped.
        capsules = CapsuleDedupers.dedupeByKeysPropertiesAndDiscriminator(capsules);
        // Before each capsule the cursor is emitted only when it is keyed before that capsule;
        // otherwise null is returned and no cursor event is raised for it.
        final CursoredCapsuleIterator eventingIterator = new CursoredCapsuleIterator(capsules,
                capsule -> {
                    // if we pass along a capsule, it's entirely in the relevant domain
                    final Cursor cursor = getCursor();
                    if (cursor.isKeyedBefore(capsule)) {
                        return cursor;
                    } else {
                        return null;
                    }
                }, this::getCursor);
        // This check runs when segment() is called, before any capsule is pulled, because the
        // iterators above are lazy.
        metadata.getMaximumDuration().ifPresent(s ->
                Preconditions.checkArgument(s.isValid(), "maximumDuration is invalid"));

        return eventingIterator;
    }

    /**
     * Recomputed on every call because the supplier may be swapped by cursor handlers as inputs
     * advance.
     */
    private Cursor getCursor() {
        Cursor cursor = cursorSupplier.get();
        for (Function<Cursor, Cursor> terminalTransform : terminalTransforms) {
            cursor = terminalTransform.apply(cursor);
        }
        if (bounds != null && cursor.isRelevant()) {
            // If we're past the end of the relevant domain or uncertain about capsules that could overlap with the query start, then the end is our bounds end
            final Scalar queryStart = bounds.getStart();
            final Scalar queryEnd = bounds.getEnd();
            // With a query start of 100 and a maximum duration of 10, any cursor keyed before 91
            // is reported as completely uncertain.
            if (cursor.isKeyedBefore(metadata.getMaximumDuration()
                    .map(maxDuration -> getEarliestPossibleRelevantStart(queryStart, maxDuration))
                    // If maxDuration is not present, that means that all capsules overlapping the query start are relevant
                    .orElse(queryStart))) {
                return Cursor.COMPLETELY_UNCERTAIN;
            }
            if (cursor.isKeyedAtOrAfter(queryEnd)) {
                return Cursor.BEYOND_RELEVANCE;
            }
        }
        return cursor;
    }

    /**
     * We determine the minimum possible start of a relevant capsule based on the query start and maximum duration for a capsule.
     * With a max duration, we know that a capsule could potentially overlap the query start as early as queryStart - maxDuration + 1.
     *
     * @param queryStart the start of the query interval
     * @return the minimum possible start of a capsule that is relevant to the query interval
     */
    private static Scalar getEarliestPossibleRelevantStart(Scalar queryStart, Scalar maxDuration) {
        // Returned unchanged because subtracting from the minimum time could go below the
        // representable range.
        if (queryStart.equals(Scalar.Time.MIN)) {
            return queryStart;
        }
        return queryStart.subtract(maxDuration).increment();
    }

    /**
     * With no bounds, capsules pass through unfiltered and getCursor applies no clamping either.
     */
    private Iterator<Capsule> applyBounds(Iterator<Capsule> capsules) {
        if (bounds == null) {
            return capsules;
        }

        capsules = SeeqIterators.filter(capsules, bounds::overlaps); // filter out capsules that don't overlap
        if (metadata.isUnbounded()) {
            // Only unbounded conditions have capsules outside the interval unbound; bounded ones
            // keep their original ends.
            capsules = CapsuleUtils.unbindCapsulesOutsideInterval(capsules, bounds);
        }

        return capsules;
    }

    public ConditionSegmentBuilder bounds(QueryParameters queryParameters) {
        return bounds(queryParameters.getInterval());
    }

    public ConditionSegmentBuilder bounds(Interval bounds) {
        this.bounds = bounds;
        return this;
    }

    public ConditionSegmentBuilder logger(FormulaLogger logger, FormulaToken token) {
        this.logger = logger;
        this.token = token;
        return this;
    }

    public ConditionSegmentBuilder capsules(Iterator<Capsule> capsules) {
        this.capsules = capsules;
        return this;
    }

    public ConditionSegmentBuilder cursor(Cursor cursor) {
        Preconditions.checkNotNull(cursor, "Cannot set cursor to null");
        cursorSupplier = () -> cursor;
        return this;
    }

    public ConditionSegmentBuilder cursor(Cursored cursored) {
        // Each cursor event from the input replaces the supplier, so the latest reported cursor
        // wins.
        cursored.addCursorHandler(cursor -> cursorSupplier = () -> cursor);
        return this;
    }

    public ConditionSegmentBuilder minCursor(Collection<? extends Cursored> inputs) {
        return reducingCursors(Cursor::min, inputs.toArray(new Cursored[0]));
    }

    public ConditionSegmentBuilder minCursor(Cursored... inputs) {
        return reducingCursors(Cursor::min, inputs);
    }

    private ConditionSegmentBuilder reducingCursors(BinaryOperator<Cursor> reducer, Cursored... inputs) {
        // The current supplier is read once here, so a cursor set earlier becomes the starting
        // value of the reduction.
        return reducingCursors(reducer, cursorSupplier.get(), inputs);
    }

    /**
     * Every event is folded into the running value, so the result only moves as the reducer
     * allows; for min it never exceeds any input's latest cursor or the initial cursor.
     */
    public ConditionSegmentBuilder reducingCursors(BinaryOperator<Cursor> reducer, Cursor initialCursor, Cursored... inputs) {
        final AtomicReference<Cursor> cursor = new AtomicReference<>(initialCursor);
        Arrays.stream(inputs).forEach(i -> i.addCursorHandler(c -> cursor.accumulateAndGet(c, reducer)));
        cursorSupplier = cursor::get;
        return this;
    }

    public ConditionSegmentBuilder transformingCursor(Cursored cursored, Function<Cursor, Cursor> transform) {
        // The transform is applied lazily on each read, to the most recent cursor reported by this
        // input.
        cursored.addCursorHandler(c -> cursorSupplier = () -> transform.apply(c));
        return this;
    }

    /**
     * Adds a transform to the cursor that is applied just before the cursor is actually returned.
     * This allows a component to record the unadjusted cursor of its inputs, then apply a transform within itself
     * so that the transform is not "infectious" to ancestors of its cursor reduction
     * <p>
     * Terminal transforms are applied in the order in which they are added.
     *
     * @param transform a function from the base cursor to the cursor we ultimately want to expose
     */
    public ConditionSegmentBuilder terminallyTransformingCursor(Function<Cursor, Cursor> transform) {
        terminalTransforms.add(transform);
        return this;
    }
}
