package com.telderix.link.agent;

import com.google.common.annotations.VisibleForTesting;
import com.telderix.link.agent.config.WatchdogConfigV1;
import com.telderix.link.sdk.utilities.Stopwatch;
import com.telderix.link.sdk.utilities.TimeInterval;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import lombok.extern.slf4j.Slf4j;

/**
 * A Watchdog class which manages multiple watchdog timers, the timeouts for which are read from the watchdog
 * configuration.
 */
@Slf4j
public class Watchdog {
    /**
     * Types of Watchdog timers. These are used to identify the separate timers for purposes of timeout configuration
     * and resetting. Each type's timeout is read from the configuration getter named "get" followed by the type name.
     */
    public enum WatchdogTimer {
        /**
         * Each name must exactly match a getter on the config class, "get" followed by the name.
         * Renaming a constant causes that timer to fall back to the default of 10m.
         */
        SeeqServerHttpConnection,
        SeeqServerWebSocketConnection,
        SeeqServerResponse,
        AgentHeartbeat,
        HighMemoryUse,
        ConnectorConfigChange,
    }

    /**
     * No-parameter constructor for testing purposes
     */
    @VisibleForTesting
    Watchdog() {
        this(null, null, null);
    }

    /**
     * Full constructor for non-testing use.
     *
     * @param config           Watchdog configuration, where the timeout for each timer is returned by a getter
     *                         named "get{timer name}".
     * @param barkFunction     Function which is called when the timeout for any of the watchdog timers is reached.
     * @param stopwatchFactory Factory function for generating the Stopwatch which will track a given type
     */
    public Watchdog(WatchdogConfigV1 config, Consumer<WatchdogTimer> barkFunction, Function<WatchdogTimer, Stopwatch> stopwatchFactory) {
        this.config = config;
        this.barkFunction = barkFunction;
        this.stopwatchFactory = stopwatchFactory;
        this.watchdogTimers = new HashMap<>();
    }

    /**
     * Our Watchdog monitoring thread.
     */
    private Thread watchdogThread = null;

    /**
     * A function that will be invoked when any timeout is reached.
     */
    private final Consumer<WatchdogTimer> barkFunction;

    /**
     * Function for generating the stopwatch for any timer type.
     */
    private final Function<WatchdogTimer, Stopwatch> stopwatchFactory;

    /**
     * A map from the watchdog key to a stop watch tracking its progress.
     */
    private final HashMap<WatchdogTimer, Stopwatch> watchdogTimers;

    /**
     * Watchdog configuration.
     */
    private final WatchdogConfigV1 config;


    /**
     * Initialize the watchdog. Separate from the constructor. Actually create and run the watchdog.
     */
    public void initialize() {
        // A null setting counts as enabled. Only an explicit false disables the watchdog.
        if (config.getWatchdogEnabled() != null && !config.getWatchdogEnabled()) {
            log.debug("Watchdog is disabled");
            return;
        }

        // Every timer is created and started before the thread starts, so the loop never finds a
        // missing entry.
        synchronized (watchdogTimers) {
            for (WatchdogTimer watchdogTimerName : WatchdogTimer.class.getEnumConstants()) {
                watchdogTimers.put(watchdogTimerName, stopwatchFactory.apply(watchdogTimerName));
                watchdogTimers.get(watchdogTimerName).start();

                log.info("Watchdog timeout: {}: {}", watchdogTimerName, getTimeout(watchdogTimerName));
            }
        }

        watchdogThread = new Thread(this::watchdog);
        watchdogThread.start();

        log.info("Watchdog initialized");
    }

    /**
     * Get the current timeout for a Watchdog timer from the configuration.
     *
     * @param watchdogTimerName The timer
     * @return The configured timeout, or the default timeout if none could be found
     */
    private String getTimeout(WatchdogTimer watchdogTimerName) {
        String timeoutString = null;
        try {
            // getDeclaredMethod finds only methods declared on the config object's own class, not
            // inherited ones. Any failure, including a non-String return value, logs an error and
            // uses the default.
            Method timeoutMethod = config.getClass().getDeclaredMethod("get" + watchdogTimerName.toString());

            timeoutString = (String) timeoutMethod.invoke(config);
        } catch (Exception e) {
            log.error("Error encountered getting config field '{}'", watchdogTimerName, e);
        }

        if (timeoutString == null) {
            timeoutString = getTimeoutDefault();
        }

        return timeoutString;
    }

    private String getTimeoutDefault() {
        return "10m";
    }

    /**
     * The watchdog thread function. Periodically consult the stop watches for elapsed time. If the elapsed time
     * is greater than the timeout, then call the watchdog notification function.
     */
    private void watchdog() {
        Thread.currentThread().setName("Watchdog");

        while (true) {
            try {
                // Timeouts are re-read on every pass, so configuration changes take effect while
                // running. Timing resolution is loopPeriod.
                Thread.sleep(loopPeriod.toMillis());

                for (WatchdogTimer watchdogTimerName : WatchdogTimer.class.getEnumConstants()) {
                    String timeoutString = getTimeout(watchdogTimerName);
                    Duration timeout;
                    try {
                        timeout = TimeInterval.parseFriendlyDuration(timeoutString);
                    } catch (Exception e) {
                        log.error("Could not parse timeout '{}' for {}, using default", timeoutString, watchdogTimerName, e);
                        timeout = TimeInterval.parseFriendlyDuration(getTimeoutDefault());
                    }
                    Duration elapsed;

                    synchronized (watchdogTimers) {
                        elapsed = Duration.ofMillis(watchdogTimers.get(watchdogTimerName).elapsed(TimeUnit.MILLISECONDS));
                    }

                    // The bark repeats on every pass until the timer is reset. Example: with a 10m
                    // timeout and no reset, it barks about once a second after 10 minutes.
                    if (elapsed.toMillis() >= timeout.toMillis()) {
                        log.warn("Watchdog for {} has timed out after {} seconds (timeout is {} second(s))",
                                watchdogTimerName,
                                String.format("%.1f", (double) elapsed.toMillis() / 1000.0),
                                (int) ((double) timeout.toMillis() / 1000.0));

                        barkFunction.accept(watchdogTimerName);
                    }
                }
            } catch (InterruptedException e) {
                log.debug("Watchdog thread interrupted");
                break;
            } catch (Exception e) {
                log.error("Watchdog thread encountered exception, ignoring", e);
            }
        }
    }

    /**
     * Period between checks on the elapsed timer durations.
     */
    Duration loopPeriod = Duration.ofSeconds(1);

    /**
     * Reset the stopwatch for a particular point in the code.
     *
     * @param watchdogTimer Which of the timers to reset
     */
    public void reset(WatchdogTimer watchdogTimer) {
        // When disabled, the map is empty and get() would return null. Even when enabled,
        // initialize() must run before this is called.
        if (config.getWatchdogEnabled() != null && !config.getWatchdogEnabled()) {
            return;
        }

        synchronized (watchdogTimers) {
            watchdogTimers.get(watchdogTimer).restart();
        }
    }

    /**
     * Shut down the watchdog and cause it to stop helping dogs with their barking problems.
     */
    public void destroy() {
        if (watchdogThread != null) {
            // Interrupts the thread and waits up to 5 seconds, repeating until it exits. If this
            // thread is itself interrupted, it stops waiting but still clears the reference.
            do {
                // Keep interrupting until the watchdog thread has actually stopped
                watchdogThread.interrupt();

                try {
                    watchdogThread.join(Duration.ofSeconds(5).toMillis());
                } catch (InterruptedException e) {
                    log.error("Watchdog.destroy() interrupted before it could confirm shut down");
                    break;
                }

                if (watchdogThread.isAlive()) {
                    log.error("Could not interrupt watchdog thread, trying again...");
                }
            } while (watchdogThread.isAlive());

            watchdogThread = null;
        }
    }
}
