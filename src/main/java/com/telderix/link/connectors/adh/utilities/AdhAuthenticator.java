/*
 * Answers OkHttp authentication challenges by asking AdhAuthenticationApi to refresh the access
 * token. On success it resends the challenged request with the new Authorization header. It
 * records the time of the last attempt and how many attempts in a row failed, both readable
 * through getters.
 */
package com.telderix.link.connectors.adh.utilities;

import com.google.common.base.Preconditions;
import com.telderix.link.connectors.adh.apis.AdhAuthenticationApi;

import java.io.IOException;
import java.time.ZonedDateTime;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

@Slf4j
public class AdhAuthenticator implements Authenticator {
    private final AdhAuthenticationApi authenticationApi;

    @Getter
    private int consecutiveUnsuccessfulAttemptCount;

    @Getter
    private ZonedDateTime lastAttempt;

    public AdhAuthenticator(AdhAuthenticationApi authenticationApi) {
        this.authenticationApi = Preconditions.checkNotNull(authenticationApi, "ADH authentication api may not be null");
    }

    @Override
    public Request authenticate(final Route route, final Response response) throws IOException {
        lastAttempt = ZonedDateTime.now();
        // The count rises before the refresh, so it stays raised when the refresh fails and is
        // reset only on success.
        ++consecutiveUnsuccessfulAttemptCount;

        // Retry the request with a fresh token, or give up when the token cannot be refreshed
        if (authenticationApi.refreshAccessToken()) {
            consecutiveUnsuccessfulAttemptCount = 0;
            return response.request().newBuilder()
                    .header("Authorization", authenticationApi.getAuthorizationHeader())
                    .build();
        }

        // Returning null tells OkHttp to stop retrying and hand the challenge response back to the
        // caller.
        return null;
    }
}
