package com.telderix.link.sdk.interfaces;

import lombok.Data;

/**
 * What the OAuth2 provider sent back with the user: the authorization code and the state of the request.
 */
@Data
public class OAuth2AuthParameters {
    private String code;
    /**
     * The OAuth2 state sent with the request, returned as is so the reply can be matched to it.
     */
    private String state;
}
