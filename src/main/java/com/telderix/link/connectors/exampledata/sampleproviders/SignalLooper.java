package com.telderix.link.connectors.exampledata.sampleproviders;

import com.google.common.base.Preconditions;
import com.telderix.link.connectors.exampledata.containers.CsvCoordinates;
import com.telderix.link.connectors.exampledata.containers.Sample;
import com.telderix.link.connectors.exampledata.interfaces.SampleProvider;

import java.util.stream.LongStream;
import java.util.stream.Stream;

/**
 * Higher-order signal provider that takes a base signal, i.e. `new SignalLooper($T, CsvCoordinates={start:$S, end=$E, wrap=$W})`
 * and loops it indefinitely. It takes a segment of the original signal between key $S and key $E and repeats it, shifting the
 * segment by duration `$E + $W - $S`.
 */
public class SignalLooper implements SampleProvider {
    private final SampleProvider sampleProvider;
    private final CsvCoordinates csvCoordinates;

    public SignalLooper(final SampleProvider sampleProvider, final CsvCoordinates csvCoordinates) {
        this.sampleProvider = sampleProvider;
        this.csvCoordinates = csvCoordinates;
    }

    @Override
    public Stream<Sample> readSamples(final long simStart, long simEnd) {
        // Calculate the CSV start and CSV time that matches the "global" simulation time
        final CsvTime csvStart = mapToCsvTime(simStart, csvCoordinates);
        CsvTime csvEnd = mapToCsvTime(simEnd, csvCoordinates);

        // If end of global simulation time is greater than the max CSV time
        // Set the end of the simulation by how many loops of the CSV we have gone through (add loop id + 1)
        // and use that as the simulation end + the CSV coordinate start
        if (csvEnd.getTime() > csvCoordinates.getEnd()) {
            // Moves the end to the start of the next loop, so the last loop reaches the wrap point
            // and its start sample closes the range.
            simEnd = mapToSimTime(csvCoordinates.getStart(), csvEnd.getLoopId() + 1, csvCoordinates);
            csvEnd = mapToCsvTime(simEnd, csvCoordinates);
        }

        // Bind the simEnd variable because you can't use a variable in a lambda function that isn't final
        // Stream through all of the CSVTime loops and create Samples
        final long simEndFinal = simEnd;
        // One sample stream per loop, concatenated in loop order so keys stay ascending.
        return LongStream.rangeClosed(csvStart.getLoopId(), csvEnd.getLoopId())
            .boxed()
            .flatMap(loop -> fetchSampleLoop(simStart, simEndFinal, loop));
    }

    @Override
    public String getKeyUom() {
        return sampleProvider.getKeyUom();
    }

    @Override
    public String getValueUom() {
        return sampleProvider.getValueUom();
    }

    /**
     * Produce one loop's worth of samples for the indicated time range, clipping results as necessary
     * @param simStart simulation time coordinates, as opposed to CSV coordinates
     * @param simEnd simulation time coordinates, as opposed to CSV coordinates
     * @param loopId the loop to retrieve for the time range
     * @return just the samples from the indicated time range and loop ID
     */
    private Stream<Sample> fetchSampleLoop(final long simStart, final long simEnd, final long loopId) {
        Preconditions.checkArgument(simStart <= simEnd);

        // Calculate CSV start and CSV end
        CsvTime start = mapToCsvTime(simStart, csvCoordinates);
        CsvTime end = mapToCsvTime(simEnd, csvCoordinates);

        Preconditions.checkArgument(loopId >= start.getLoopId() && loopId <= end.getLoopId());

        // Loops wholly inside the range are read from the coordinate start up to end + wrap, the
        // whole period.
        if (start.getLoopId() != loopId) {
            start = new CsvTime(csvCoordinates.getStart(), loopId);
        }
        if (end.getLoopId() != loopId) {
            end = new CsvTime(csvCoordinates.getEnd() + csvCoordinates.getWrapDuration(), loopId);
        }

        // Keys are shifted from CSV to simulation time; mapToSimTime rejects keys outside
        // start..end, so samples past the segment end are dropped first.
        return sampleProvider.readSamples(start.getTime(), end.getTime())
            .filter(sample -> sample.getKey() <= csvCoordinates.getEnd())
            .map(sample -> sample.withKey(mapToSimTime(sample.getKey(), loopId, csvCoordinates)));
    }

    /**
     * Keeps track of where we are in a CSV file
     */
    static class CsvTime {
        /** Value of the CSV time */
        private final long time;
        /** Loop ID corresponding to the time A.K.A. how many times we have gone through the data */
        private final long loopId;

        CsvTime(long time, long loopId) {
            this.time = time;
            this.loopId = loopId;
        }

        long getTime() {
            return time;
        }

        long getLoopId() {
            return loopId;
        }
    }

    /**
     * Calculate the CSV time as it relates to the "global" simulation time (simTime).
     * <p>This does not mean that we are traveling through time and changing the "current" time,
     * but rather allows us to get the correct global simulation time as it relates to the original CSV</p>
     * <p>
     * For example,
     * new SignalLooper($T, CsvCoordinates={start:$S, end=$E, wrap=$W})
     * range($S, $E) === range(mapToSimTime($S, 0, ...), mapToSimTime($E, 0, ...))
     * </p>
     * <p>
     * The only actual difference is that the `mapToCsvTime` call returns a CsvTime class which contains the new `CsvTime` as well as the loop ID
     * of the simulation time coordinate that we pass in </p>
     * @param simTime "global" simulation time
     * @param coordinates the coordinates of the time window as it relates to the original CSV size
     * @return {@link CsvTime} instance containing the CSV time and the loop ID
     */
    static CsvTime mapToCsvTime(final long simTime, final CsvCoordinates coordinates) {
        // One period is end + wrap - start, e.g. start 0, end 90, wrap 10 gives 100; sim time 250
        // maps to CSV time 50 in loop 2. floorMod and floorDiv keep times before start in negative
        // loops with a non-negative offset.
        final long csvDuration = (coordinates.getEnd() + coordinates.getWrapDuration()) - coordinates.getStart();
        return new CsvTime(
            Math.floorMod(simTime - coordinates.getStart(), csvDuration) + coordinates.getStart(),
            Math.floorDiv(simTime - coordinates.getStart(), csvDuration)
        );
    }

    /**
     * Map a time from a CSV file to "global" simulation time
     * @param csvTime the time in a CSV file between coordinate start and coordinate end
     * @param simLoopId loop iteration number of the given csvTime where iteration 0 starts at the coordinate start
     * @param coordinates coordinates of the CSV file being mapped
     * @return "global" simulation time which is the coordinates start time plus multiples of the coordinates duration (i.e. a different span for the same time-critical data)
     */
    static long mapToSimTime(long csvTime, long simLoopId, final CsvCoordinates coordinates) {
        // Only times within start..end are accepted; times in the wrap gap after end throw.
        Preconditions.checkArgument(coordinates.getStart() <= csvTime && csvTime <= coordinates.getEnd());
        final long csvDuration = (coordinates.getEnd() + coordinates.getWrapDuration()) - coordinates.getStart();
        return csvTime + csvDuration*simLoopId;
    }
}
