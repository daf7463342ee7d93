/*
 * Exposes login state as an identity path, an auth token, logout, and an agent-key-modified event.
 */
package com.telderix.link.agent.interfaces;

import com.telderix.link.sdk.utilities.Event;

public interface LoginAuthManager {
    Event<String> getAgentKeyModifiedEvent();

    String getIdentityPath();

    void logout();

    String getAuthToken();
}
