package com.telderix.link.connectors.influxdb2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.influxdb.exceptions.InfluxException;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

/**
 * The rule the InfluxDB 2 simulator's writes rest on: a write refused for the given reason is tried
 * again (after 2 s), any other failure is passed on at once.
 */
class InfluxDb2RulesTest {

    @Test
    void onlyTheNamedFailureIsRetried() {
        AtomicInteger calls = new AtomicInteger();
        // Only the first call fails, and with a message that contains the named reason. That makes
        // one retry, and 2 calls in all.
        String result = InfluxDb2Connection.retryIfNecessary(() -> {
            if (calls.incrementAndGet() == 1) {
                throw new InfluxException("org 'x' has exceeded limited_write plan limit");
            }
            return "written";
        }, Duration.ofMinutes(1), "limited_write");
        assertEquals("written", result);
        assertEquals(2, calls.get());

        calls.set(0);
        // This message lacks "limited_write", so it is thrown from the first call without a retry.
        assertThrows(InfluxException.class, () -> InfluxDb2Connection.retryIfNecessary(() -> {
            calls.incrementAndGet();
            throw new InfluxException("bucket not found");
        }, Duration.ofMinutes(1), "limited_write"));
        assertEquals(1, calls.get());
    }
}
