package com.telderix.model;

/**
 * A list of connectors.
 */
public class ConnectorsOutputV1 {
}
