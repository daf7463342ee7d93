/*
 * Wraps another sample provider so that a read never yields a sample keyed after the present
 * moment. Each read turns the clock's current instant into the delegate's key unit, forwards the
 * request with its start pulled back to no later than that key, and cuts the returned stream at
 * the first sample past it. Both units come straight from the delegate.
 */
package com.telderix.link.connectors.exampledata.sampleproviders;

import com.google.common.base.Preconditions;
import com.telderix.link.connectors.exampledata.containers.Sample;
import com.telderix.link.connectors.exampledata.interfaces.SampleProvider;
import com.telderix.link.connectors.exampledata.util.TimeConversion;

import java.time.Clock;
import java.time.Instant;
import java.util.stream.Stream;

public class CursorEnforcer implements SampleProvider {
    private final SampleProvider delegate;

    /**
     * Read once per call; it is package-visible and non-final, so code in the same package can
     * swap in a fixed or offset Clock.
     */
    Clock clock = Clock.systemUTC();

    public CursorEnforcer(final SampleProvider sampleProvider) {
        this.delegate = sampleProvider;
    }

    @Override
    public Stream<Sample> readSamples(final long startKey, final long endKey) {
        // Fails with IllegalArgumentException before the clock is read if the range is inverted.
        Preconditions.checkArgument(startKey <= endKey);

        // Look up the present time coordinate
        final Instant nowInstant = clock.instant();
        // Builds epoch nanoseconds from seconds and nanos, then rounds down to a whole key unit,
        // so a key equal to the present unit is still included.
        final long nowKey = TimeConversion.forUom(delegate.getKeyUom()).nsToUnitFloor(nowInstant.getEpochSecond()*1000L*1000L*1000L + nowInstant.getNano());

        // Clip the request at the present time and then pare back the present time
        return delegate.readSamples(Math.min(startKey, nowKey), endKey)
                .takeWhile(s -> s.getKey() <= nowKey);
    }

    @Override
    public String getKeyUom() {
        return delegate.getKeyUom();
    }

    @Override
    public String getValueUom() {
        return delegate.getValueUom();
    }
}
