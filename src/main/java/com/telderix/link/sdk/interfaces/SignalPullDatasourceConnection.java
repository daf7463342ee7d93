package com.telderix.link.sdk.interfaces;

import com.telderix.link.sdk.utilities.Sample;

import java.util.stream.Stream;

/**
 * A connection that serves the samples of its signals.
 */
public interface SignalPullDatasourceConnection extends PullDatasourceConnection {
    /**
     * @return the samples in key order; the stream is closed when the request is done
     */
    Stream<Sample> getSamples(GetSamplesParameters parameters) throws Exception;
}
