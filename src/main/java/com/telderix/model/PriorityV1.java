package com.telderix.model;

/**
 * A request priority level.
 */
public class PriorityV1 {
}
