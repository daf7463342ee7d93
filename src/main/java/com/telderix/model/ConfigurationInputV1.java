package com.telderix.model;

/**
 * Configuration options to set.
 */
public class ConfigurationInputV1 {
}
