package com.telderix.auth;

/**
 * OAuth flow types
 */
public enum OAuthFlow {
    /**
     * Constant names are lower case, so name() and valueOf() use these exact spellings.
     */
    accessCode, implicit, password, application
}
