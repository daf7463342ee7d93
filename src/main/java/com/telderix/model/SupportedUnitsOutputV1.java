package com.telderix.model;

/**
 * The units of measure the server supports.
 */
public class SupportedUnitsOutputV1 {
}
