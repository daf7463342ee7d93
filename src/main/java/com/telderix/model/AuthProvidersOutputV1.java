package com.telderix.model;

/**
 * The available authentication providers.
 */
public class AuthProvidersOutputV1 {
}
