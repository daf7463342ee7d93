package com.telderix.model;

/**
 * An item that could not be swapped out, and why.
 */
public class InvalidSwapOutV1 {
}
