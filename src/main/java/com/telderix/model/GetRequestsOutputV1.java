package com.telderix.model;

/**
 * The requests the server is running.
 */
public class GetRequestsOutputV1 {
}
