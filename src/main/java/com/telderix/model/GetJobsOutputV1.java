package com.telderix.model;

/**
 * A list of scheduled jobs.
 */
public class GetJobsOutputV1 {
}
