package com.telderix.appserver.data.series.capsule;

import com.google.common.collect.Iterators;
import com.google.common.collect.PeekingIterator;
import com.telderix.appserver.data.scalar.Scalar;
import com.telderix.appserver.util.SeeqIterator;
import com.telderix.appserver.util.SeeqIterators;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.PriorityQueue;

public final class MinusLogic {
    /**
     * Minus
     * Create the capsules of the input condition with its capsules removed.
     * Input capsules must also be raw.
     *
     */
    @SuppressWarnings("Duplicates")
    public static Iterator<Capsule> minus(Iterator<Capsule> iteratorA, Iterator<Capsule> iteratorB) {
        // Yields parts of A capsules not covered by any B capsule, in start order, splitting an A
        // capsule where a B lies strictly inside it.
        return new SeeqIterator<>() {

            private final PeekingIterator<Capsule> capsulesA = SeeqIterators.peeking(iteratorA);
            private final PeekingIterator<Capsule> capsulesB = SeeqIterators.peeking(iteratorB);
            // Holds right-hand pieces left after a split; they are ordered so the
            // earliest-starting A piece is handled next.
            private final PriorityQueue<Capsule> bufferA = new PriorityQueue<>();
            private final List<Capsule> bufferB = new LinkedList<>();

            @Override
            protected Capsule computeNext() {
                while (capsulesA.hasNext() || !bufferA.isEmpty()) {
                    Capsule capsuleA;
                    // A buffered piece is taken first when no input A remains or the next input A
                    // starts after the piece.
                    if (!bufferA.isEmpty() && (!capsulesA.hasNext() || !capsulesA.peek().startsAtOrBefore(bufferA.peek()))) {
                        capsuleA = bufferA.poll();
                    } else {
                        capsuleA = capsulesA.next();
                    }

                    // Get rid of any irrelevant capsules in the bufferB.
                    for (Iterator<Capsule> bufferBIterator = bufferB.iterator(); bufferBIterator.hasNext();) {
                        final Capsule capsuleB = bufferBIterator.next();
                        // B capsules fully before the current A can never overlap a later A,
                        // assuming A pieces arrive in start order.
                        if (capsuleB.isFullyBefore(capsuleA)) {
                            bufferBIterator.remove();
                        }
                    }

                    // While there is a relevant capsule in gammaB, put set aside to the bufferB
                    while (capsulesB.hasNext() && isCapsuleBRelevant(capsuleA, capsulesB.peek())) {
                        bufferB.add(capsulesB.next());
                    }

                    // Apply buffered capsules to the current capsuleA
                    boolean excludeCapsuleFromResults = false;
                    for (Capsule capsuleB : bufferB) {
                        if (!capsuleB.overlaps(capsuleA)) {
                            continue;
                        }

                        final boolean bStartsBeforeA = capsuleB.startsAtOrBefore(capsuleA);
                        final boolean bEndsAfterA = capsuleB.endsAtOrAfter(capsuleA);

                        // Fully covered A is dropped and the outer loop moves on to the next A.
                        if (bStartsBeforeA && bEndsAfterA) {
                            // If B starts before A's start and ends after A's end, eliminate capsuleA.
                            excludeCapsuleFromResults = true;
                            break;
                        } else if (bStartsBeforeA) {
                            // If B starts before A but ends before A's end, then just adjust A's start.
                            capsuleA = capsuleA.withStart(capsuleB.getEnd());
                        } else if (bEndsAfterA) {
                            // If B starts after A but ends after A's end, then just adjust A's end.
                            capsuleA = capsuleA.withEnd(capsuleB.getStart());
                        } else {
                            // If B starts after A and ends before A's end, divide A into two A's.
                            final Capsule capsuleA1 = capsuleA.withEnd(capsuleB.getStart());
                            final Capsule capsuleA2 = capsuleA.withStart(capsuleB.getEnd());

                            // Replace A with A1 and leave A2 to be compared with remaining B's in gammaB.
                            // Pulling out of the buffer is an optimization.  It would work equally well to allow these two
                            // lines to happen in reverse order, which would put capsuleA2 into bufferA and then pull that
                            // back out.  That just adds overhead so it will instead put it in first and then output capsuleA1.
                            capsuleA = capsuleA1;
                            // The right piece goes back to the queue and is compared again with
                            // buffered and later B capsules.
                            bufferA.add(capsuleA2);
                        }
                    }

                    if (!excludeCapsuleFromResults) {
                        return capsuleA;
                    }
                }

                // Consume any remaining B capsules to make sure they are all well-ordered (otherwise we won't throw an
                // exception when we should have)
                Iterators.size(capsulesB);

                // Draining B above forces any ordering check in B's iterator to run even when A
                // ran out first.
                return endOfData();
            }
        };
    }

    /**
     * Returns whether capsule b is relevant given a leading capsule a.
     *
     */
    private static boolean isCapsuleBRelevant(Capsule capsuleA, Capsule capsuleB) {
        final Optional<Scalar> maybeEndA = capsuleA.getEndSafe();
        if (maybeEndA.isEmpty()) {
            // a is end-unbounded so every b is relevant
            return true;
        }

        // A start-unbounded B is always treated as relevant.
        return capsuleB.getStartSafe().map(b -> b.isLessOrEqual(maybeEndA.get())).orElse(true);
    }
}
