/*
 * Drives BaseConnection's reconnect loop with a subclass whose connect and monitor fail on a fixed
 * script and record counts and connect times. The test enables the connection and waits until
 * monitor has run twice, then disables it. It checks the call counts, the full sequence of state
 * changes, and the spacing between connect attempts. The loop runs apart from the test thread,
 * which only sleeps and polls a counter, so every recorded value is thread-safe.
 */
package com.telderix.link.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.link.sdk.interfaces.Connection.ConnectionState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

/**
 * The reconnect loop: failed connects are retried with a growing delay, a lost connection is reconnected,
 * and disable() disconnects and leaves the connection DISABLED.
 */
class BaseConnectionTest {
    /**
     * Atomic counters and a synchronized list, because the loop writes them while the test thread
     * reads them.
     */
    static class FlakyConnection extends BaseConnection {
        final AtomicInteger connects = new AtomicInteger();
        final AtomicInteger monitors = new AtomicInteger();
        final AtomicInteger disconnects = new AtomicInteger();
        final List<Long> connectTimes = Collections.synchronizedList(new ArrayList<>());

        @Override protected String getConnectionId() { return "flaky"; }
        @Override public void initialize() { }

        @Override
        protected void connect() {
            connectTimes.add(System.nanoTime());
            // the first two attempts fail, one by exception and one by state
            int attempt = connects.incrementAndGet();
            if (attempt == 1) {
                throw new IllegalStateException("refused");
            }
            // Attempt 2 returns normally but leaves the connection DISCONNECTED, which the loop
            // treats like the thrown failure; attempt 3 and later connect.
            setState(attempt == 2 ? ConnectionState.DISCONNECTED : ConnectionState.CONNECTED, "attempt " + attempt);
        }

        @Override
        protected void monitor() {
            // the connection is lost at the first check
            if (monitors.incrementAndGet() == 1) {
                // Reporting the loss from monitor is what triggers the fourth connect; later
                // checks leave the state as it is.
                setState(ConnectionState.DISCONNECTED, "lost");
            }
        }

        @Override
        protected void disconnect() {
            // Counted so the test can require exactly one call over the whole run.
            disconnects.incrementAndGet();
        }
    }

    @Test
    void reconnectsWithBackOffAndStopsWhenDisabled() throws Exception {
        FlakyConnection connection = new FlakyConnection();
        connection.setMinReconnectDelay(Duration.ofMillis(100));
        connection.setMaxReconnectDelay(Duration.ofMillis(1000));
        connection.setMonitorPeriod(Duration.ofMillis(50));
        List<ConnectionState> states = Collections.synchronizedList(new ArrayList<>());
        // Records every state change in order.
        connection.getStateChangedEvent().add((sender, args) -> states.add(args.getState()));

        connection.enable();
        long deadline = System.currentTimeMillis() + 10_000;
        // A second monitor call means the reconnected connection has been checked once; the 10 s
        // cap turns a stuck loop into a failed assertion instead of a hang.
        while (connection.monitors.get() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        connection.disable();

        assertEquals(ConnectionState.DISABLED, connection.getState());
        assertEquals(4, connection.connects.get(), "two failures, a success, and a reconnect after the loss");
        assertEquals(1, connection.disconnects.get());
        // Starts with DISCONNECTED, before the first CONNECTING.
        assertEquals(List.of(
                ConnectionState.DISCONNECTED, ConnectionState.CONNECTING, ConnectionState.DISCONNECTED,   // exception
                ConnectionState.CONNECTING, ConnectionState.DISCONNECTED,                                  // refused
                ConnectionState.CONNECTING, ConnectionState.CONNECTED, ConnectionState.DISCONNECTED,       // lost
                ConnectionState.CONNECTING, ConnectionState.CONNECTED, ConnectionState.DISABLED), states);

        // waits of 100 ms, then 200 ms, between the failed attempts; a lost connection is retried at once
        List<Long> t = connection.connectTimes;
        // Each bound allows 5 ms below the nominal delay.
        assertTrue(t.get(1) - t.get(0) >= 95_000_000L);
        assertTrue(t.get(2) - t.get(1) >= 195_000_000L);
        // 95 ms plus two 50 ms monitor periods gives 195 ms, under the 200 ms a further back-off
        // would need, so the retry after a loss shows no back-off.
        assertTrue(t.get(3) - t.get(2) < 95_000_000L + Duration.ofMillis(50).toNanos() * 2);
    }
}
