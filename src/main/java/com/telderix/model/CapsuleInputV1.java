package com.telderix.model;

/**
 * A capsule to add to a condition.
 */
public class CapsuleInputV1 {
}
