package com.telderix.link.sdk;

import lombok.Value;

/**
 * A reply to a data request with the number of samples or capsules it holds and the keys of the
 * first and last one (0 when there are none).
 */
@Value
public class ResponseWithDatumInfo<R> {
    R response;
    int count;
    /**
     * 0 also when count is 0, so check count before using the keys.
     */
    long firstKey;
    long lastKey;
}
