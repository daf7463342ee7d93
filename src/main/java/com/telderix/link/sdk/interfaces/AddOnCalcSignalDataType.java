package com.telderix.link.sdk.interfaces;

/**
 * The value type of one input signal of an add-on calculation.
 */
public enum AddOnCalcSignalDataType {
    NUMERIC,
    STRING
}
