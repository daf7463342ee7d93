package com.telderix.appserver.data.series.capsule;

import com.google.common.base.Preconditions;
import com.google.common.collect.PeekingIterator;
import com.telderix.appserver.data.scalar.Interval;
import com.telderix.appserver.data.series.capsule.exceptions.CapsuleReassemblyException;
import com.telderix.appserver.interfaces.BoundedSegmented;
import com.telderix.appserver.util.SeeqIterator;
import com.telderix.appserver.util.SeeqIterators;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/**
 * Takes an iterator of {@link CapsuleWithKeys} capsules coming across block boundaries and reassembles them according
 * to the following rules:
 * <ol>
 *     <li>If capsule A has the same start, end, and unique properties as capsule B and B starts directly after A ends,
 *     then we can merge the two. The resulting capsule A+B will continue to have its end matched against any following
 *     capsule.</li>
 *     <li><em>All</em> capsules in a particular "binding context" must be merged before any subsequent capsules are
 *     returned. A "binding context" is defined as an interval that begins and ends at the same times as some end-unbounded
 *     capsule(s) ("ends" include bound ends as well as end-unbounded ends). For example, if there were two capsules:
 *      A: [START, END)
 *      B: [START, END)
 *      The reassembler's binding context would be [START, END), and it would not emit any capsules until they had been
 *      merged (i.e. nothing in this example would be emitted until we have looked all the way to END).
 *      </li>
 * </ol>
 * <p>
 * Capsules merged across blocks will retain all user and metadata properties from the first block they appeared on.
 */
public class Reassembler extends SeeqIterator<CapsuleWithKeys> {
    private final PeekingIterator<CapsuleWithKeys> capsules;

    /**
     * Capsules that are ready to be returned will be added to the results collection. The results set has three purposes:
     * <ol>
     *     <li>To allow us to sort the results in the case that end-unbounded capsules (which could be in any order in
     *     the incoming data) would be merged with bounded capsules (which are constrained to some degree by their bounds)</li>
     *     <li>To allow us to finalize end-unbounded capsules in which an end-bounded capsule was merged (i.e. create the
     *     final merged capsule) before removing it from the list of end-unbounded capsules.</li>
     *     <li>To allow us to easily remove a mergeable capsule from the end of the results list</li>
     * </ol>
     */
    private final NavigableSet<CapsuleWithKeys> results = new TreeSet<>();

    /**
     * Capsules that are end-unbounded. These are capsules for which we do not know the end until we actually get to it,
     * and are thus subject to the criteria specified in the {@link Reassembler} javadoc above.
     */
    private final Set<CapsuleWithKeys> allEndUnboundedCapsules = new HashSet<>();

    /**
     * State of the current binding context for merging. When all capsules that share the same interval as the binding
     * context are not merged within an iteration, the binding context state will not be nulled out. Any start-bounded
     * capsules that occur in the same binding context after the point at which all capsules could not be merged results
     * in an exception.
     */
    private BindingContextState bindingContext = null;

    /**
     * A start-unbounded capsule must reach back to this interval's start, and end-unbounded ones
     * must reach its end.
     */
    private final Interval reassemblyInterval;

    /**
     * This should only be instantiated directly from tests.  Use {@link #reassemble(List, Interval)} instead.
     * <p>
     * Iterators must not be empty
     */
    public Reassembler(Iterator<CapsuleWithKeys> capsules, Interval reassemblyInterval) {
        this.reassemblyInterval = reassemblyInterval;
        this.capsules = SeeqIterators.peeking(capsules);
    }

    /**
     * @param inputs Note that because this code may modify capsules (i.e. adjust ends of unbounded capsules), the code
     *               may modify items in the source iterators. Source iterators will not be modified until they are actually
     *               pulled from, meaning they could remain unmodified if the returned iterator is never iterated.
     *               If the source iterator is modified, it could cause problems e.g. violating the udf capsule converter's
     *               assumption about well-ordered capsules. It will also screw up cursors.  Collect to a list instead
     *               if you think this is a problem.
     */
    public static Iterator<Capsule> reassemble(List<BoundedSegmented<Capsule>> inputs, Interval reassemblyInterval) {
        // first transform so we don't lose the bounds after we merge our iterators!
        return SeeqIterators.transform(reassembleWithKeys(inputs, reassemblyInterval), CapsuleWithKeys::getCapsule);
    }

    /**
     * @param inputs Note that because this code may modify capsules (i.e. adjust ends of unbounded capsules), the code
     *               may modify items in the source iterators. Source iterators will not be modified until they are actually
     *               pulled from, meaning they could remain unmodified if the returned iterator is never iterated.
     *               If the source iterator is modified, it could cause problems e.g. violating the udf capsule converter's
     *               assumption about well-ordered capsules. It will also screw up cursors.  Collect to a list instead
     *               if you think this is a problem.
     */
    public static Iterator<CapsuleWithKeys> reassembleWithKeys(List<BoundedSegmented<Capsule>> inputs,
                                                               Interval reassemblyInterval) {
        // Empty inputs are skipped before merging; each capsule carries its own input's bounds so
        // unbounded ends can be matched.
        final Iterator<CapsuleWithKeys> capsulesWithKeys = SeeqIterators.mergeSorted(
                inputs
                        .stream()
                        .filter(Iterator::hasNext)
                        .map(i -> SeeqIterators.transform(i,
                                c -> new CapsuleWithKeys(c, i.getBounds())
                        ))
                        .collect(Collectors.toList()),
                Comparator.naturalOrder()
        );
        return new Reassembler(capsulesWithKeys, reassemblyInterval);
    }

    @Override
    protected CapsuleWithKeys computeNext() {
        // Results buffered by an earlier call are returned before any more input is read.
        if (readyToReturn()) {
            return results.pollFirst();
        }

        // Input is read until something can be emitted: either no end-unbounded capsule remains
        // open or the input is exhausted.
        while (capsules.hasNext() && !readyToReturn()) {
            CapsuleWithKeys current = capsules.next();
            Preconditions.checkNotNull(current, "current capsule-with-keys is null even though " +
                    "the iterator indicates we have a next capsule");

            // Runs before the merge so an unmatched end from the previous binding context is
            // reported first.
            maybeUpdateBindingContext(current);

            if (current.getCapsule().isStartBounded()) { // must be before we potentially add current to results, according to javadoc
                // nothing to do
            } else {
                // current could potentially be merged with the end of an existing, end-unbounded capsule (or a chain
                // of capsules if we assume all capsules are ordered according to our checks in Capsules.addCapsules.
                // To find a potential match, then we need to find a capsule that ends somewhere before or at current's
                // start, and keep iterating until we run out of matches (not sure if binding context is guaranteed to
                // always be in order or not so just to be safe we will use .max(), but that will likely limit the number
                // of loop iterations to 1), and at least one of the unique properties of the match end
                // matches any of the unique properties of current.
                //
                // Example:
                // Block A: (capsule1: a=1 b=2 c=3 [1-2)) (capsule2: a=2 b=? c=? [2-5))
                // Block B: (capsule1': a=2 b=2 c=4 [2-2)) (capsule2': a=2 b=2 c=4 [-2-4))
                //
                // The unique properties of capsule2, the end-unbounded capsule in block A, match both keys and the discriminator properties of
                // capsule2, the end-bounded capsule in block B. We will merge these two into the results.
                // There will also be a match for capsule1 in block A. Since the endpoints of both of these
                // capsules have the same timestamp, the match logic will be ambiguous, and it is up to implementation
                // details to ultimately decide which is the "best". To handle this more definitely, we will keep track
                // of the number of properties common to the match.
                final CapsuleWithKeys finalCurrent = current;
                // The candidate sharing the most discriminator properties wins; with no match the
                // capsule is kept as is and checked just below.
                current = bindingContext.unsatisfiedEnds.stream()
                        // all matching ends will overlap current's start when its seen as a half-open interval
                        // e.g. [0, 0) and (0, 1] overlap since the 0 in the second interval is part of it; the same is not true for the interval (-1, 0]
                        .filter(needsEnd -> needsEnd.getEnd().isKeyedEqual(finalCurrent.getStart()) ||
                                needsEnd.getEnd().isKeyedEqual(finalCurrent.getStart().decrement()))
                        .filter(needsEnd -> needsEnd.getCapsule().isDiscriminatorMatch(finalCurrent.getCapsule()) > 0)
                        .max(Comparator.comparing(c -> c.getCapsule().isDiscriminatorMatch(finalCurrent.getCapsule())))
                        .map(matchingStart -> {
                            // The partial capsule is removed from every collection because the
                            // merged result replaces it.
                            results.remove(matchingStart);
                            allEndUnboundedCapsules.remove(matchingStart);
                            bindingContext.unsatisfiedEnds.remove(matchingStart);
                            return matchingStart.merge(finalCurrent);
                        }).orElse(current);

                // An unmerged start-unbounded capsule is valid only if it starts at or before the
                // reassembly start.
                if (!current.getCapsule().isStartBounded() &&
                        current.getStart().isGreaterThan(reassemblyInterval.getStart())) {
                    // Something went wrong. Capsules are out of order such that a start-unbounded capsule was encountered
                    // but it did not immediately start after the previous capsule. This code assumes capsules are ordered
                    // in the sense that the end of each capsule must come before (or at the same time) as the start of
                    // the next capsule.
                    String message = String.format("Capsules out of order. Encountered start-unbounded capsule %s which " +
                                    "could not be reassembled back to beginning of the reassembly interval start %s. " +
                                    "Could not reassemble with any of %s", current, reassemblyInterval,
                            bindingContext.unsatisfiedEnds);
                    throw new CapsuleReassemblyException(message);
                }
            }

            if (!current.getCapsule().isEndBounded()) {
                // note that some existing start-bounded capsules may have merged with this end-unbounded capsule already,
                // so we are effectively updating the finalized end of that end-unbounded capsule here.
                //
                // it is technically invalid for !current.isEndBounded() && current.isStartBounded() && current.isZeroLength()
                // this should get filtered out by the condition capsule generator.
                allEndUnboundedCapsules.add(current);
            }

            // Start-bounded and merged capsules both land here; the sorted set puts them in output
            // order.
            results.add(current);
        }

        if (!capsules.hasNext()) {
            // Once input is exhausted, any open end still before the reassembly end was never
            // continued.
            final List<CapsuleWithKeys> unsatisfiedEnds = allEndUnboundedCapsules.stream()
                    .filter(it -> it.getEnd().isLessThan(reassemblyInterval.getEnd()))
                    .collect(Collectors.toList());
            if (!unsatisfiedEnds.isEmpty()) {
                    String message = String.format("Capsules with unbounded ends were not reassembled up to the end of " +
                            "the reassembly interval. Missed capsules: %s. Last binding context: %s. Reassembly interval: %s",
                            unsatisfiedEnds, bindingContext.interval, reassemblyInterval);
                    throw new CapsuleReassemblyException(message);
            }
            // empty the list of unfinalized capsules since the inputs have been exhausted
            results.addAll(allEndUnboundedCapsules);
            allEndUnboundedCapsules.clear();
        }

        if (!results.isEmpty()) {
            return results.pollFirst();
        }

        return endOfData();
    }

    /**
     * Open end-unbounded capsules block output, since a later capsule may merge into one and
     * change its end.
     */
    private boolean readyToReturn() {
        return !results.isEmpty() && // we have something to return
                (allEndUnboundedCapsules.isEmpty() || // we have capsules that are all bounded.
                        !capsules.hasNext() // the iterator has exhausted.
                );
    }

    private void maybeUpdateBindingContext(@Nonnull CapsuleWithKeys nextCapsule) {
        Interval maybeNewBindingContextInterval = Interval.ofScalars(nextCapsule.getStart(), nextCapsule.getEnd());

        if (this.bindingContext == null) {
            this.bindingContext = new BindingContextState(maybeNewBindingContextInterval, new HashSet<>());
            return;
        }

        // update binding context and remove any merges from it
        if (!this.bindingContext.interval.equals(maybeNewBindingContextInterval)) {
            // all unsatisfied ends according to the current binding context were never merged into, and since the
            // binding context has changed, they never will be
            if (!bindingContext.unsatisfiedEnds.isEmpty()) {
                String message = String.format("Capsules have unbounded ends but could not be reassembled. " +
                        "Capsules with missing ends: %s. Next capsule: %s", bindingContext.unsatisfiedEnds, nextCapsule);
                throw new CapsuleReassemblyException(message);
            }

            // Open capsules at this point must be continued within this new context.
            this.bindingContext = new BindingContextState(maybeNewBindingContextInterval, new HashSet<>(allEndUnboundedCapsules)); // copy this so we can safely clear it while keeping the end bounds
        }

        // A start-bounded capsule cannot continue any open end, so open ends here mean reassembly
        // failed.
        if (!bindingContext.unsatisfiedEnds.isEmpty() &&
                nextCapsule.getCapsule().isStartBounded()) {
            String message = String.format("Encountered start-bounded capsule in the current binding context, but we " +
                            "have not merged all end-unbounded capsules from the previous binding context. Current " +
                            "capsule=%s; Current binding context=%s; Unsatisfied ends=%s", nextCapsule,
                    bindingContext.interval, bindingContext.unsatisfiedEnds
            );
            throw new CapsuleReassemblyException(message);
        }
    }

    /**
     * The interval shared by capsules of one context, and the open end-unbounded capsules still
     * awaiting continuation in it.
     */
    private static record BindingContextState(Interval interval, Set<CapsuleWithKeys> unsatisfiedEnds) {}
}
