package com.telderix.model;

/**
 * A list of connections.
 */
public class ConnectionsOutputV1 {
}
