package com.telderix.model;

/**
 * A list of signals.
 */
public class GetSignalsOutputV1 {
}
