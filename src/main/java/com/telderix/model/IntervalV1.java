package com.telderix.model;

/**
 * A time interval.
 */
public class IntervalV1 {
}
