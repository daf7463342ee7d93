package com.telderix.link.sdk.interfaces;

/**
 * A connection that signs users in through an OAuth2 provider.
 */
public interface OAuth2DatasourceConnection extends DatasourceConnectionV2 {
    /**
     * First step: gives the address the user is sent to; the second step takes the returned code.
     */
    OAuth2PreAuthResult oAuth2PreAuthRequest(OAuth2PreAuthParameters parameters);

    OAuth2AuthResult oAuth2AuthRequest(OAuth2AuthParameters parameters);
}
