package com.telderix.link.sdk.interfaces;

import com.telderix.link.sdk.utilities.Sample;

import java.util.List;
import java.util.function.BiFunction;
import java.util.stream.Stream;

/**
 * Checks that an add-on calculation gives the same results however its input is split up.
 */
public interface AddOnCalculationValidator {
    AddOnCalculationValidator setWindowSize(Long windowSize);

    AddOnCalculationValidator setAlignedSignalsStreamComplete(Stream<List<Sample>> alignedSignalsStreamComplete);

    AddOnCalculationValidator setSignalFragmentScriptCaller(BiFunction<Integer, Stream<List<Sample>>, Stream<Sample>> signalFragmentScriptCaller);

    AddOnCalculationValidator setScriptName(String scriptName);

    void doValidate();

    boolean isValid();

    int getMinimumNumberOfSamples();
}
