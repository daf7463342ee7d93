/*
 * Checks that a windowed script's results depend only on the samples inside each window. The
 * selected samples are sorted by timestamp and cut into overlapping windows of windowSize
 * consecutive samples, one window per computation. The windows are shuffled, and the script is
 * called once per window. The combined outputs must equal the base class's reference result as a
 * multiset. The single-thread check processes the windows in sequence. The multi-threaded check
 * puts them in a concurrent queue that worker threads drain into a concurrent result queue, waits
 * on an event set by the last worker, and then interrupts the workers.
 */
package com.telderix.link.connectors.extcalcpython.util;

import com.google.common.base.Preconditions;
import com.telderix.link.sdk.utilities.Sample;
import com.telderix.utilities.AutoResetEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections4.CollectionUtils;

@Slf4j
public class WindowValidator extends Validator {
    public WindowValidator(int numberOfThreadsToSpawn) {
        super(numberOfThreadsToSpawn);
    }

    @Override
    public int getMinimumNumberOfSamples() {
        Preconditions.checkArgument(windowSize != null, "WindowSize must not be null for windowed computation");
        // The base class reads at least this many samples, which yields two windows; with
        // windowSize 5, six samples give the windows 0–4 and 1–5.
        return windowSize.intValue() + MINIMUM_NUMBER_OF_COMPUTATIONS - 1;
    }


    @Override
    protected boolean validateSingleThread(List<List<Sample>> selectedSamples, List<Sample> resultNormal) {
        log.info("Single Thread Validation - script {} started", scriptName);
        final int windowSize = this.windowSize.intValue();

        final List<List<List<Sample>>> shuffledInput = createTestData(selectedSamples);
        // Each window is passed with windowSize as the computation count, and the outputs are
        // concatenated in shuffled-window order.
        final List<Sample> resultShuffled = shuffledInput.stream()
                .flatMap(samples -> signalFragmentScriptCaller.apply(windowSize, samples.stream()))
                .toList();

        final boolean ok = CollectionUtils.isEqualCollection(resultNormal, resultShuffled);
        log.info("Single Thread Validation - script {} end. OK = {}", scriptName, ok);
        return ok;
    }

    @SuppressWarnings("java:S135") // number of break and continue statements
    @Override
    protected boolean validateMultiThreaded(List<List<Sample>> selectedSamples, List<Sample> resultNormal) {
        log.info("Multi Threaded Validation - script {} started", scriptName);
        final List<List<List<Sample>>> shuffledInput = createTestData(selectedSamples);
        ConcurrentLinkedQueue<List<List<Sample>>> input = new ConcurrentLinkedQueue<>(shuffledInput);
        ConcurrentLinkedQueue<Sample> resultParallel = new ConcurrentLinkedQueue<>();

        final AtomicInteger finished = new AtomicInteger(0);
        final AutoResetEvent done = new AutoResetEvent(false);
        final int windowSize = this.windowSize.intValue();

        // There are never more threads than windows; eight threads and three windows start three
        // threads.
        final int threadsToStart = Math.min(numberOfThreadsToSpawn, shuffledInput.size());
        final List<Thread> threads = IntStream.range(0, threadsToStart)
                .mapToObj(i -> new Thread(() -> {
                    try {
                        // Another worker can take the last window between the isEmpty check and
                        // poll, so poll may return null; the null check below handles that.
                        while (!input.isEmpty() && !Thread.interrupted()) {
                            final List<List<Sample>> nextInput = input.poll();
                            if (nextInput != null) {
                                signalFragmentScriptCaller.apply(windowSize, nextInput.stream())
                                        .forEach(resultParallel::offer);
                            }
                        }
                    } finally {
                        // The last of the started threads sets the event, even if its script call
                        // threw.
                        if (finished.incrementAndGet() == threadsToStart) {
                            done.set();
                        }
                    }
                }))
                .peek(Thread::start)
                .toList();

        try {
            var waitDuration = Duration.ofSeconds(MULTITHREADED_VALIDATION_WAIT_TIME_SECONDS);
            var signalReceived = done.waitOne(waitDuration);
            if (!signalReceived) {
                log.error("Script {} - wait timeout", scriptName);
                throw new IllegalArgumentException(
                        String.format("Timeout occurred while checking if the script %s operates on data passed in the window. Maximum %d sec timeout limit reached while validating. Consider making the script faster.", scriptName, waitDuration.getSeconds()));
            }
        } catch (InterruptedException e) {
            log.error("Script {} interrupted", scriptName, e);
            return false;
        } finally {
            // This runs in every case, so after a timeout or an interruption the workers stop at
            // their next loop check.
            threads.forEach(Thread::interrupt);
        }

        // Results arrive in whatever order the threads produced them, so only their counts are
        // compared.
        final boolean ok = CollectionUtils.isEqualCollection(resultNormal, resultParallel);
        log.info("Multi Threaded Validation - script " + scriptName + " end. OK = " + ok);
        return ok;
    }

    private List<List<List<Sample>>> createTestData(List<List<Sample>> selectedSamples) {
        final int windowSize = this.windowSize.intValue();
        // With 100 samples and windowSize 5, there are 96 windows.
        final int numberOfComputations = selectedSamples.size() - windowSize + 1;

        final List<List<List<Sample>>> testData = new ArrayList<>(numberOfComputations);
        // This sorts the caller's list in place, by the timestamp of each entry's first sample, so
        // that windows hold consecutive samples in time.
        selectedSamples.sort(Comparator.comparingLong(l -> l.get(0).getKey().getTimestamp()));
        // Trace with windowSize 3 and samples s0–s4: this gives three windows, [s0 s1 s2], [s1 s2
        // s3] and [s2 s3 s4]. Each sample opens a new window while there are fewer windows than
        // computations.
        for(List<Sample> samples : selectedSamples) {
            if(testData.size() < numberOfComputations) {
                testData.add(new ArrayList<>(windowSize));
            }

            // Only the last windowSize windows can still have room; older windows are already
            // full.
            for(int i = testData.size() - 1; i >= 0 && i >= (testData.size() - windowSize); i--) {
                final List<List<Sample>> window = testData.get(i);
                if(window.size() < windowSize) {
                    window.add(samples);
                }
            }
        }

        // The windows are shuffled so the script sees them out of time order.
        Collections.shuffle(testData);
        return testData;
    }
}
