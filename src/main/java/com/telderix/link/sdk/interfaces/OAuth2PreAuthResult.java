package com.telderix.link.sdk.interfaces;

import lombok.Data;

/**
 * Where the user is sent to sign in with the OAuth2 provider.
 */
@Data
public class OAuth2PreAuthResult {
    /**
     * The address the user is sent to for signing in with the provider.
     */
    private String authorizationRequestURI;
}
