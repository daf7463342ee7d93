package com.telderix.link.sdk.interfaces;

/**
 * The first step of an OAuth2 sign-in; it carries nothing.
 */
public class OAuth2PreAuthParameters {
}
