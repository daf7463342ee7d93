package com.telderix.link.sdk;

import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.utilities.Event;

import java.time.Duration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps a connection up while it is enabled: a background thread calls connect() while the state is
 * DISCONNECTED, waiting between failed attempts with a delay that doubles from the minimum to the
 * maximum reconnect delay, and calls monitor() every monitor period while the state is CONNECTED.
 * A CONNECTING state is left to the subclass, which reports the outcome through setState.
 */
public abstract class BaseConnection implements Connection {
    private static final Logger LOG = LoggerFactory.getLogger(BaseConnection.class);

    /**
     * This lock guards changes to state, message, enabled and thread, and it is the monitor that
     * waitFor sleeps on.
     */
    private final Object lock = new Object();
    private final Event<StateChangedEventArgs> stateChangedEvent = new Event<>();
    private volatile ConnectionState state = ConnectionState.DISABLED;
    /**
     * This is never null, because setState turns a null message into "".
     */
    private volatile String connectionMessage = "";
    private volatile boolean enabled = false;
    /**
     * Only the thread stored here may run the loop. Clearing or replacing it makes an older loop
     * exit.
     */
    private volatile Thread connectionThread;

    /**
     * With the defaults, waits between failed attempts run 1, 2, 4, 8, 16, 32, 60, 60… seconds.
     */
    private volatile Duration minReconnectDelay = Duration.ofSeconds(1);
    private volatile Duration maxReconnectDelay = Duration.ofSeconds(60);
    private volatile Duration monitorPeriod = Duration.ofSeconds(10);

    protected abstract String getConnectionId();

    protected abstract void connect();

    protected abstract void monitor();

    protected abstract void disconnect();

    @Override
    public void destroy() {
        disable();
    }

    @Override
    public ConnectionState getState() {
        return state;
    }

    public String getConnectionMessage() {
        return connectionMessage;
    }

    @Override
    public Event<StateChangedEventArgs> getStateChangedEvent() {
        return stateChangedEvent;
    }

    /**
     * Stores the state and message and raises the state changed event when either differs from
     * the current one.
     */
    protected void setState(ConnectionState newState, String message) {
        String newMessage = message == null ? "" : message;
        synchronized (lock) {
            // Nothing changed, so no event fires; repeated calls stay silent.
            if (state == newState && connectionMessage.equals(newMessage)) {
                return;
            }
            state = newState;
            connectionMessage = newMessage;
            // This wakes waitFor, so the loop reacts at once to any state change.
            lock.notifyAll();
        }
        // The event is dispatched outside the lock, on the caller's thread, so handlers may call
        // back into this object.
        LOG.debug("'{}' is {} {}", getConnectionId(), newState, newMessage);
        stateChangedEvent.dispatch(this, new StateChangedEventArgs(this, newState, newMessage));
    }

    /**
     * Called when connect() or monitor() throws; methodName names the one that did.
     */
    protected void handleConnectionMonitorException(String methodName, Exception exception) {
        LOG.error("'{}' {}() failed", getConnectionId(), methodName, exception);
    }

    @Override
    public void enable() {
        synchronized (lock) {
            // A second enable() is a no-op and never starts another thread.
            if (enabled) {
                return;
            }
            enabled = true;
            connectionThread = new Thread(this::connectionLoop, "Connection " + getConnectionId());
            connectionThread.setDaemon(true);
        }
        // DISCONNECTED is set before the thread starts, so its first pass connects immediately.
        // The last message is kept.
        setState(ConnectionState.DISCONNECTED, connectionMessage);
        connectionThread.start();
    }

    /**
     * Stops the loop, disconnects and leaves the state DISABLED.
     */
    @Override
    public void disable() {
        Thread thread;
        synchronized (lock) {
            if (!enabled) {
                return;
            }
            enabled = false;
            thread = connectionThread;
            // Clearing the field fails the loop's identity check, so the old thread exits even if
            // enable() starts a new one first.
            connectionThread = null;
            lock.notifyAll();
        }
        // From the loop thread itself, for example inside connect(), a join would only wait out
        // the full timeout.
        if (thread != null && thread != Thread.currentThread()) {
            thread.interrupt();
            try {
                // This waits at most 10 s. After that, disconnect() runs even if connect() or
                // monitor() is still busy.
                thread.join(Duration.ofSeconds(10).toMillis());
            } catch (InterruptedException e) {
                // This restores the interrupt flag for the caller.
                Thread.currentThread().interrupt();
            }
        }
        try {
            // A failing disconnect is logged, and the state still ends DISABLED.
            disconnect();
        } catch (Exception e) {
            LOG.error("'{}' disconnect() failed", getConnectionId(), e);
        }
        setState(ConnectionState.DISABLED, "");
    }

    private void connectionLoop() {
        // Null means the next attempt is made without waiting.
        Duration reconnectDelay = null;
        try {
            while (enabled && connectionThread == Thread.currentThread()) {
                ConnectionState current = state;
                if (current == ConnectionState.DISCONNECTED) {
                    // The first attempt, and the first one after a lost connection, is made at once.
                    if (reconnectDelay != null) {
                        // This returns early if the state leaves DISCONNECTED, for example when
                        // the subclass connected by itself.
                        waitFor(reconnectDelay, ConnectionState.DISCONNECTED);
                        if (!enabled) {
                            break;
                        }
                    }
                    // This is the wait before the next attempt. It doubles on each pass and is
                    // capped at the maximum.
                    reconnectDelay = reconnectDelay == null ? minReconnectDelay : min(reconnectDelay.multipliedBy(2), maxReconnectDelay);
                    try {
                        // If connect() returns without calling setState, the loop stays in the
                        // CONNECTING branch, waiting one monitor period at a time.
                        setState(ConnectionState.CONNECTING, connectionMessage);
                        connect();
                    } catch (Exception e) {
                        // A failure after disable() is expected and is not logged.
                        if (!enabled) {
                            break;
                        }
                        // Returning to DISCONNECTED makes the next pass wait reconnectDelay and
                        // retry.
                        setState(ConnectionState.DISCONNECTED, connectionMessage);
                        handleConnectionMonitorException("connect", e);
                    }
                } else if (current == ConnectionState.CONNECTED) {
                    // The delay is reset, so a lost connection is retried at once.
                    reconnectDelay = null;
                    // monitor() runs only if the whole period passed in CONNECTED. Any state
                    // change sends the loop round again first.
                    if (waitFor(monitorPeriod, ConnectionState.CONNECTED) && enabled) {
                        try {
                            monitor();
                        } catch (Exception e) {
                            handleConnectionMonitorException("monitor", e);
                        }
                    }
                } else {
                    // CONNECTING: the subclass reports the outcome
                    waitFor(monitorPeriod, current);
                }
            }
        } catch (InterruptedException e) {
            // disable() interrupts the loop
        }
    }

    /**
     * Waits up to the given time while the connection stays enabled and in the given state.
     *
     * @return true if the whole time passed in that state
     */
    private boolean waitFor(Duration duration, ConnectionState inState) throws InterruptedException {
        // The deadline is fixed once, so spurious wakeups do not lengthen the wait.
        long deadline = System.nanoTime() + duration.toNanos();
        synchronized (lock) {
            while (enabled && state == inState) {
                // This rounds down to milliseconds. Under 1 ms left counts as done, which also
                // avoids wait(0), which would wait indefinitely.
                long remainingMillis = (deadline - System.nanoTime()) / 1_000_000;
                if (remainingMillis <= 0) {
                    return true;
                }
                lock.wait(remainingMillis);
            }
        }
        return false;
    }

    private static Duration min(Duration a, Duration b) {
        // On a tie, a is returned.
        return a.compareTo(b) <= 0 ? a : b;
    }

    public Duration getMaxReconnectDelay() {
        return maxReconnectDelay;
    }

    public void setMaxReconnectDelay(Duration maxReconnectDelay) {
        this.maxReconnectDelay = maxReconnectDelay;
    }

    public Duration getMinReconnectDelay() {
        return minReconnectDelay;
    }

    public void setMinReconnectDelay(Duration minReconnectDelay) {
        this.minReconnectDelay = minReconnectDelay;
    }

    public Duration getMonitorPeriod() {
        return monitorPeriod;
    }

    public void setMonitorPeriod(Duration monitorPeriod) {
        this.monitorPeriod = monitorPeriod;
    }
}
