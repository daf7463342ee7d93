package com.telderix.link.sdk.interfaces;

/**
 * How an add-on calculation script takes its input: one timestamp at a time, or a window of samples.
 */
public enum AddOnCalcScriptInputMode {
    KEYWISE,
    WINDOW
}
