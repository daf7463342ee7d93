package com.telderix.link.sdk.interfaces;

import com.telderix.link.messages.connector.extcalc.ExternalCalculationMessages.ExternalCalculationRequestMessage;
import com.telderix.link.sdk.utilities.Sample;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.stream.Stream;

/**
 * A connection that runs a calculation over samples the server sends.
 */
public interface AddOnCalculationDatasourceConnection {
    /**
     * @throws Exception when the connection cannot serve the request
     */
    void validateRequest(ExternalCalculationRequestMessage request) throws Exception;

    boolean needsValidation();

    Lock getValidationLock();

    AddOnCalculationValidator createValidator();

    void markAsValid();

    /**
     * @param alignedSignalsStream one list a timestamp, one sample a signal in each
     * @return one result sample a timestamp (or a window)
     */
    Stream<Sample> getCalculatedResults(String script, Stream<List<Sample>> alignedSignalsStream,
                                        AddOnCalcSignalDataType[] signalDataTypes, int numberOfSignals,
                                        int numberOfSamplesPerSignal, Long windowSize);
}
