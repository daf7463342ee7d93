package com.telderix.link.sdk;

/**
 * Base class of every configuration the agent and its connectors keep: a Jackson JSON object, stored and read
 * back by the {@link com.telderix.link.sdk.interfaces.ConfigService}. Each version of a configuration is a class
 * of its own.
 */
public abstract class ConfigObject {
}
