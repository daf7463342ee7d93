package com.telderix.link.connectors.cognite

import com.telderix.link.connectors.cognite.apis.CogniteAssetsApi
import com.telderix.link.connectors.cognite.apis.CogniteDatapointsApi
import com.telderix.link.connectors.cognite.apis.CogniteLoginApi
import com.telderix.link.connectors.cognite.apis.CogniteTimeSeriesApi
import com.telderix.link.connectors.cognite.apis.CogniteTokenApi
import com.telderix.link.connectors.cognite.config.CogniteConnectionConfigV1

/**
 * Represents a connected session to a Cognite server
 */
class CogniteClient(
    private var connectionConfig: CogniteConnectionConfigV1,
    private var tokenApi: CogniteTokenApi,
    private var loginApi: CogniteLoginApi,
    var assetsApi: CogniteAssetsApi,
    var timeSeriesApi: CogniteTimeSeriesApi,
    var datapointsApi: CogniteDatapointsApi
) {
    /**
     * Returns true if the authentication information for this client is still valid, false
     * otherwise.
     *
     * This method asks the server to check the credentials, returning false if they don't pass.
     *
     * @return true if the authentication information for this client is still valid, false otherwise
     */
    fun validateAuthentication(): Boolean {
        // This branch choice must match buildCogniteAuthenticator, which also prefers the API key.
        if (connectionConfig.apiKey != null) {
            // With an API key, check validity through the login status endpoint
            val responseData = loginApi.getLoginStatus()
            return responseData != null && responseData.data.loggedIn
        } else {
            // For OpenID authentication, check validity through the token inspect endpoint
            val responseData = tokenApi.inspect()
            // A blank subject counts as invalid, the same as a missing response.
            return responseData?.subject != null && !responseData.subject.isBlank()
        }
    }
}
