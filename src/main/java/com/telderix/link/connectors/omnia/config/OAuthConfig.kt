/*
 * Holds the OAuth credentials for a connection; the defaults are placeholder instructions to be
 * replaced, not working values, and each field is mutable and nullable.
 */
package com.telderix.link.connectors.omnia.config

data class OAuthConfig(
    var tenantId: String? = "<Insert the directory tenant ID>",
    var resourceId: String? = "<Insert the resource ID>",
    var clientId: String? = "<Insert the client ID or a reference to a Secrets file containing it>",
    var clientSecret: String? = "<Insert the client secret or a reference to a Secrets file containing it>",
)
