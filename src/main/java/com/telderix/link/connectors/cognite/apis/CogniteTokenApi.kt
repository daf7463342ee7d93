/*
 * Inspects the current token through the TokenApi service with no arguments. It returns the parsed
 * response, or null when the call throws or yields no body.
 */
package com.telderix.link.connectors.cognite.apis

import com.telderix.link.connectors.cognite.CogniteAuthenticator
import com.telderix.link.connectors.cognite.CogniteServiceBuilder
import com.telderix.link.connectors.cognite.config.CogniteConnectionConfigV1
import com.telderix.link.connectors.cognite.interfaces.TokenApi
import com.telderix.link.connectors.cognite.responses.TokenInspectResponse

class CogniteTokenApi(connectionConfig: CogniteConnectionConfigV1, authenticator: CogniteAuthenticator) : CogniteApi() {
    private val internalApi = CogniteServiceBuilder(connectionConfig, authenticator).buildService(TokenApi::class.java)

    fun inspect(): TokenInspectResponse? {
        return getCogniteResponse(internalApi.inspect())
    }
}
