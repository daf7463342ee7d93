package com.telderix.model;

/**
 * The key agents use to log in.
 */
public class AgentKeyOutputV1 {
}
