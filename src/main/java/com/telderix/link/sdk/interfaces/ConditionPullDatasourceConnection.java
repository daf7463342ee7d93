package com.telderix.link.sdk.interfaces;

import com.telderix.link.sdk.utilities.Capsule;

import java.util.stream.Stream;

/**
 * A connection that serves the capsules of its conditions.
 */
public interface ConditionPullDatasourceConnection extends PullDatasourceConnection {
    /**
     * @return the capsules in start order; the stream is closed when the request is done
     */
    Stream<Capsule> getCapsules(GetCapsulesParameters parameters) throws Exception;
}
