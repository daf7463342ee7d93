/*
 * Checks that a script which takes no window gives the same per-sample results however its input
 * samples are ordered and whether or not it runs concurrently. Each check copies and shuffles the
 * samples the base class selected, runs the script caller over the whole shuffled batch, and
 * compares the output with the base class's reference result as a multiset, so the result order
 * does not matter. The single-thread check does this once. The multi-threaded check starts one
 * thread per configured count, tallies their outcomes in shared atomic counters, and waits on an
 * auto-reset event that the last thread to finish sets.
 */
package com.telderix.link.connectors.extcalcpython.util;

import com.google.common.base.Preconditions;
import com.telderix.link.sdk.utilities.Sample;
import com.telderix.utilities.AutoResetEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections4.CollectionUtils;

@Slf4j
public class KeywiseValidator extends Validator {
    public KeywiseValidator(int numberOfThreadsToSpawn) {
        super(numberOfThreadsToSpawn);
    }

    @Override
    public int getMinimumNumberOfSamples() {
        // Keywise scripts take no window; the minimum of two computations ensures the shuffle has
        // at least two inputs to reorder.
        Preconditions.checkArgument(windowSize == null, "WindowSize must be null for keywise script validation");
        return MINIMUM_NUMBER_OF_COMPUTATIONS;
    }

    @Override
    protected boolean validateSingleThread(List<List<Sample>> selectedSamples, List<Sample> result_normal) {
        log.info("Single Thread Validation - script {} started", scriptName);
        final boolean ok = internalShuffledValidation(selectedSamples, result_normal);
        log.info("Single Thread Validation - script {} end. OK = {}", scriptName, ok);
        return ok;
    }

    @Override
    protected boolean validateMultiThreaded(List<List<Sample>> selectedSamples,
                                            List<Sample> result_normal) {
        log.info("Multi Threaded Validation - script {} started", scriptName);
        // The worker threads update these counters concurrently, so they are atomic.
        final AtomicInteger successes = new AtomicInteger(0);
        final AtomicInteger failures = new AtomicInteger(0);
        final AtomicInteger finishes = new AtomicInteger(0);

        final AutoResetEvent done = new AutoResetEvent(false);

        IntStream.range(0, numberOfThreadsToSpawn)
                .mapToObj(i -> new Thread(() -> {
                    try {
                        if (internalShuffledValidation(selectedSamples, result_normal)) {
                            successes.incrementAndGet();
                        } else {
                            failures.incrementAndGet();
                        }
                    } catch (Throwable e) {
                        failures.incrementAndGet();
                    } finally {
                        // Only the thread whose increment reaches the total sets the event; with
                        // four threads, the fourth increment returns 4.
                        if (finishes.incrementAndGet() == numberOfThreadsToSpawn) {
                            done.set();
                        }
                    }
                }))
                .forEach(Thread::start);
        try {
            var waitDuration = Duration.ofSeconds(MULTITHREADED_VALIDATION_WAIT_TIME_SECONDS);
            // The wait returns false if the event is not set within the timeout, and that becomes
            // an exception rather than a false result.
            var signalReceived = done.waitOne(waitDuration);
            if (!signalReceived) {
                log.error("Script {} - wait timeout", scriptName);
                throw new IllegalArgumentException(
                        String.format("Timeout occurred while checking if the script %s operates on data at a single key. Maximum %d sec timeout limit reached while validating. Consider making the script faster.", scriptName, waitDuration.getSeconds()));
            }
            log.debug("Got {} successes, {} failures", successes, failures);
        } catch (InterruptedException e) {
            log.error("Script {} interrupted", scriptName, e);
            return false;
        }

        // A single failure or thrown error makes the whole check fail.
        final boolean allOk = successes.intValue() == numberOfThreadsToSpawn;
        log.info("Multi Threaded Validation - script " + scriptName + " end. OK = " + allOk);
        return allOk;
    }

    private boolean internalShuffledValidation(List<List<Sample>> selectedSamples, List<Sample> result_normal) {
        // Each run shuffles its own copy, so concurrent threads never reorder the shared list.
        List<List<Sample>> selectedSamplesShuffled = new ArrayList<>(selectedSamples);
        Collections.shuffle(selectedSamplesShuffled);

        final List<Sample> result_shuffled = signalFragmentScriptCaller.apply(selectedSamplesShuffled.size(), selectedSamplesShuffled.stream()).toList();

        return CollectionUtils.isEqualCollection(result_normal, result_shuffled);
    }
}
