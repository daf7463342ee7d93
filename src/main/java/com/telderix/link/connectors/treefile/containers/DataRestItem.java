/*
 * Wraps one of three input kinds in a single type; each constructor stores its argument, sets the
 * other two fields to null and records the argument's class in dataClass.
 */
package com.telderix.link.connectors.treefile.containers;

import com.telderix.model.ConditionUpdateInputV1;
import com.telderix.model.PutScalarInputV1;
import com.telderix.model.SignalWithIdInputV1;

import lombok.Value;

/**
 * Holds exactly one of a signal, condition or scalar input; dataClass tells which one is set.
 */
@Value
public class DataRestItem {
    SignalWithIdInputV1 signal;
    ConditionUpdateInputV1 condition;
    PutScalarInputV1 scalar;
    /**
     * Callers can compare this against the three input classes to pick which getter to read.
     */
    Class<?> dataClass;

    public DataRestItem(SignalWithIdInputV1 signal) {
        this.signal = signal;
        condition = null;
        scalar = null;
        dataClass = SignalWithIdInputV1.class;
    }

    public DataRestItem(ConditionUpdateInputV1 condition) {
        this.signal = null;
        this.condition = condition;
        scalar = null;
        dataClass = ConditionUpdateInputV1.class;
    }

    public DataRestItem(PutScalarInputV1 scalar) {
        this.signal = null;
        condition = null;
        this.scalar = scalar;
        dataClass = PutScalarInputV1.class;
    }
}
