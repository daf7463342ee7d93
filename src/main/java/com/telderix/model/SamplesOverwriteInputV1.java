package com.telderix.model;

/**
 * Samples that replace the samples of a signal within an interval.
 */
public class SamplesOverwriteInputV1 {
}
