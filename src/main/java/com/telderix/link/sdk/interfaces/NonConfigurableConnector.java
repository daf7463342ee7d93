package com.telderix.link.sdk.interfaces;

/**
 * Marks a connector that has no configuration of its own.
 */
public interface NonConfigurableConnector {
}
