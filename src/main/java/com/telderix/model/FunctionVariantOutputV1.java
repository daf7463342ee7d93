package com.telderix.model;

/**
 * One variant of a formula function.
 */
public class FunctionVariantOutputV1 {
}
