package com.telderix.link.connectors.exampledata.interfaces;

import com.telderix.link.connectors.exampledata.containers.Sample;

import java.util.stream.Stream;

/**
 * This interface is used to encapsulate the type of reading of samples, it allows for different data sources to
 * provide samples.
 */
public interface SampleProvider {
    /**
     * Produces a stream of samples that fall within the provided start and end key (time) range.
     *
     * @param start the start of the key range
     * @param end the end of the key range
     * @return the stream of samples found in the range provided
     */
    Stream<Sample> readSamples(long start, long end);

    /**
     * Unit of measure of the keys (times) of the samples.
     */
    String getKeyUom();

    /**
     * Unit of measure of the sample values.
     */
    String getValueUom();
}
