/*
 * Pairs two claim maps, one taken from an ID token and one from user info.
 */
package com.telderix.link.connectors.oauth2

data class AuthenticationClaims(val idTokenClaims: Map<String, Any>, val userInfoClaims: Map<String, Any>)
