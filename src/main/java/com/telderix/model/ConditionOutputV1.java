package com.telderix.model;

/**
 * A condition.
 */
public class ConditionOutputV1 {
}
