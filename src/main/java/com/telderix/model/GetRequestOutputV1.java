package com.telderix.model;

/**
 * A request the server is running.
 */
public class GetRequestOutputV1 {
}
