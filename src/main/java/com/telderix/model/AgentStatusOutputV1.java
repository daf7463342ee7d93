package com.telderix.model;

/**
 * Status of an agent as the server knows it.
 */
public class AgentStatusOutputV1 {
}
