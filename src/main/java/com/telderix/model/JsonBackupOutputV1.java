package com.telderix.model;

/**
 * A backup of a JSON configuration.
 */
public class JsonBackupOutputV1 {
}
