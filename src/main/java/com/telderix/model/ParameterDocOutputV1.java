package com.telderix.model;

/**
 * Documentation of a formula function parameter.
 */
public class ParameterDocOutputV1 {
}
