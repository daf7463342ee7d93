package com.telderix.model;

/**
 * The result of validating cron expressions.
 */
public class ValidateCronListOutputV1 {
}
