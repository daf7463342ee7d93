/*
 * Raises an OAuth2 error object as an unchecked exception whose message is its JSON form.
 */
package com.telderix.link.connectors.oauth2.exceptions

import com.nimbusds.oauth2.sdk.ErrorObject

class OIDCProviderException(errorObject: ErrorObject) : RuntimeException(errorObject.toJSONObject().toString())
