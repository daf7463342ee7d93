package com.telderix.model;

/**
 * A scheduled job.
 */
public class JobOutputV1 {
}
