/*
 * Reports a failed HTTP call as an unchecked exception quoting the URL, status message and
 * response body.
 */
package com.telderix.link.connectors.oauth2.exceptions

import com.nimbusds.oauth2.sdk.http.HTTPResponse

class GraphAPIException(url: String, errorResponse: HTTPResponse) :
        RuntimeException("Error encountered while calling $url; Status message: ${errorResponse.statusMessage}, Error: " + errorResponse.content)
