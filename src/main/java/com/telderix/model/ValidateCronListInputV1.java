package com.telderix.model;

/**
 * Cron expressions to validate.
 */
public class ValidateCronListInputV1 {
}
