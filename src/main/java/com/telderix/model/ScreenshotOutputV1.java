package com.telderix.model;

/**
 * The result of a screenshot job.
 */
public class ScreenshotOutputV1 {
}
