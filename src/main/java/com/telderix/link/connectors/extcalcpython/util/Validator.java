package com.telderix.link.connectors.extcalcpython.util;

import com.google.common.base.Preconditions;
import com.telderix.link.sdk.interfaces.AddOnCalculationValidator;
import com.telderix.link.sdk.utilities.Sample;

import java.util.List;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.extern.slf4j.Slf4j;

/**
 * This abstract class provides functionality to calculation validator to validate the AddOn scripts
 * This contains the basic boilerplate code that the implementation of the validation using multiple threads
 * and compare the results to the one running on a single-thread
 * The implementations of this class will use different technique to validate the computation
 * For eg KeyWiseValidator will shuffle input keys and compare the results and WindowValidator will split the window and process input in parallel and compare the results
 */
@Accessors(chain = true)
@Slf4j
public abstract class Validator implements AddOnCalculationValidator {
    // Maximum number of input samples used for validation
    static final int TEST_ARRAY_SIZE = 100;
    // This is the timeout for multithreaded calculation validation
    static final int MULTITHREADED_VALIDATION_WAIT_TIME_SECONDS = 30;
    // We need to have at least 2 computations to shuffle and make sure computation is deterministic
    static final int MINIMUM_NUMBER_OF_COMPUTATIONS = 2;

    // This is the number of thread which is going to be spawned to validate concurrency sanity of the calculation
    final int numberOfThreadsToSpawn;

    @Getter
    private boolean valid;

    // This is the complete input stream which is used for fetching the input data
    @Setter
    Stream<List<Sample>> alignedSignalsStreamComplete;

    // This is the callback on which python script is invoked for all calculation
    // This function takes number of calculation to be invoked and the input for all calculation and returns the result of each input
    @Setter
    BiFunction<Integer, Stream<List<Sample>>, Stream<Sample>> signalFragmentScriptCaller;

    // This is the script file name for user visible info
    @Setter
    String scriptName;
    // This is the window size for the calculation to be invoked
    @Setter
    Long windowSize;


    Validator(int numberOfThreadsToSpawn) {
        this.numberOfThreadsToSpawn = numberOfThreadsToSpawn;
    }

    public void doValidate() {
        Preconditions.checkArgument(signalFragmentScriptCaller != null, "signalFragmentScriptCaller cannot be null when calling doValidate");
        Preconditions.checkArgument(alignedSignalsStreamComplete != null, "alignedSignalsStreamComplete cannot be null when calling doValidate");
        Preconditions.checkArgument(scriptName != null, "scriptName cannot be null when calling doValidate");

        // Reset first so a failed or thrown rerun never leaves an earlier true result visible.
        valid = false;

        // Only the first samples of the input stream are taken for validation, so the whole input is not buffered
        final List<List<Sample>> selectedSamples = alignedSignalsStreamComplete
                .limit(Integer.max(TEST_ARRAY_SIZE, getMinimumNumberOfSamples()))
                .collect(Collectors.toList());

        Preconditions.checkArgument(getMinimumNumberOfSamples() <= selectedSamples.size(), "the input does not contain enough samples for validation, minimum samples required: " + getMinimumNumberOfSamples());

        // This reference result runs the script on the whole input in its original order; both
        // checks below are compared to it.
        List<Sample> result_normal = signalFragmentScriptCaller.apply(selectedSamples.size(), selectedSamples.stream()).collect(Collectors.toList());


        final boolean okOnOneThread = validateSingleThread(selectedSamples, result_normal);
        final boolean okMultipleThreads = validateMultiThreaded(selectedSamples, result_normal);

        if (okOnOneThread && okMultipleThreads) {
            log.info("Checking OK for script " + scriptName);
            valid = true;
        } else {
            //fail the calculation
            throw new RuntimeException("Script " + scriptName + " is not respecting the requirement to do only calculations that operate on data provided as parameter to the computation function. Script needs to be changed.");
        }
    }

    protected abstract boolean validateSingleThread(List<List<Sample>> selectedSamples, List<Sample> result_normal);

    protected abstract boolean validateMultiThreaded(List<List<Sample>> selectedSamples, List<Sample> result_normal);
}
