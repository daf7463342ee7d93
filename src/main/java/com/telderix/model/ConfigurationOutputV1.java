package com.telderix.model;

/**
 * The server's configuration options.
 */
public class ConfigurationOutputV1 {
}
