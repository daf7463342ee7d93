package com.telderix.link.connectors.exampledata.sampleproviders;

import com.google.common.collect.AbstractIterator;
import com.telderix.link.connectors.exampledata.containers.Sample;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * State machine helper class used to stream samples with
 * a start boundary condition and an end boundary condition
 */
abstract class AbstractSampleBoundaryStream {
    /**
     * Phases run in this order; each handler moves to the next phase only through
     * endOfDataInState, endOfData or setState.
     */
    static enum State {
        START_BOUNDARY,
        MIDDLE_DATA,
        END_BOUNDARY,
        COMPLETE
    }

    private State state = State.START_BOUNDARY;

    /**
     * Build a stream of samples using the handler methods provided by subclasses
     * @return a new stream of samples
     */
    Stream<Sample> samples() {
        final Iterator<Sample> iterator = new AbstractIterator<Sample>() {
            @Override
            protected Sample computeNext() {
                // A null from the current phase handler is the only signal that ends the stream,
                // so handlers must return null only once the state is COMPLETE.
                final Sample nextSample = getNextSample();

                if(nextSample == null)
                    return endOfData();

                return nextSample;
            }
        };
        return StreamSupport.stream(
            Spliterators.spliteratorUnknownSize(iterator, Spliterator.ORDERED | Spliterator.NONNULL),
            false);
    }

    /**
     * @return the start boundary sample for this stream
     */
    protected abstract Sample getStartBoundary();

    /**
     * @return the next data sample between the start and end boundaries (these should be consecutive in the underlying storage)
     */
    protected abstract Sample getMiddleData();

    /**
     * @return the end boundary sample for this stream
     */
    protected abstract Sample getEndBoundary();

    /**
     * Handle the end of data for the current state
     * @return the next sample in this stream
     */
    final Sample endOfDataInState() {
        // COMPLETE has no case, so calling this in COMPLETE leaves the state alone and
        // getNextSample returns null.
        switch(state) {
            case START_BOUNDARY:
                setState(State.MIDDLE_DATA);
                break;
            case MIDDLE_DATA:
                setState(State.END_BOUNDARY);
                break;
            case END_BOUNDARY:
                setState(State.COMPLETE);
               break;
        }

        // Recurses into the next phase's handler, so a phase that yields nothing is skipped within
        // the same call.
        return getNextSample();
    }

    /**
     * Handle the end of all data for this stream
     * @return the next sample in this stream
     */
    final Sample endOfData() {
        setState(State.COMPLETE);
        return getNextSample();
    }

    /**
     * Set the state for this stream
     * @param state the new state for this stream
     */
    final void setState(final State state) {
        this.state = state;
    }

    private Sample getNextSample() {
        switch(state) {
            case START_BOUNDARY:
                return getStartBoundary();
            case MIDDLE_DATA:
                return getMiddleData();
            case END_BOUNDARY:
                return getEndBoundary();
        }

        // Reached only in COMPLETE; the iterator turns this null into end of data.
        return null;
    }
}
