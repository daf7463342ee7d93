/*
 * Queries login status through the LoginApi service with no arguments. It returns the parsed
 * response, or null when the call throws or yields no body.
 */
package com.telderix.link.connectors.cognite.apis

import com.telderix.link.connectors.cognite.CogniteAuthenticator
import com.telderix.link.connectors.cognite.CogniteServiceBuilder
import com.telderix.link.connectors.cognite.config.CogniteConnectionConfigV1
import com.telderix.link.connectors.cognite.interfaces.LoginApi
import com.telderix.link.connectors.cognite.responses.LoginStatusResponse

class CogniteLoginApi(connectionConfig: CogniteConnectionConfigV1, authenticator: CogniteAuthenticator) : CogniteApi() {
    private val internalApi = CogniteServiceBuilder(connectionConfig, authenticator).buildService(LoginApi::class.java)

    fun getLoginStatus(): LoginStatusResponse? {
        return getCogniteResponse(internalApi.loginStatus())
    }
}
