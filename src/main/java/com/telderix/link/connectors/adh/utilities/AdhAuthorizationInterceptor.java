/*
 * Stamps each outgoing request with fixed user agent, no-cache, JSON content-type and accept
 * headers, plus the current Authorization header from AdhAuthenticationApi, then passes it down
 * the OkHttp chain.
 */
package com.telderix.link.connectors.adh.utilities;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.telderix.link.connectors.adh.apis.AdhAuthenticationApi;

import java.io.IOException;

import lombok.extern.slf4j.Slf4j;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Slf4j
public class AdhAuthorizationInterceptor implements Interceptor {
    /**
     * The constants ending in _HEADER hold name and value as one "Name: value" string; intercept
     * sets names and values separately.
     */
    public final static String CONNECTION_HEADER = "Connection: keep-alive";

    public final static String CACHE_CONTROL = "no-cache";
    public final static String CACHE_CONTROL_HEADER = "Cache-Control: no-cache";

    public final static String CONTENT_TYPE = "application/json; charset=utf-8";

    @VisibleForTesting
    private final static String HTTP_USER_AGENT = "SeeqAdhConnector/1.0.0";
    public final static String HTTP_USER_AGENT_HEADER = "User-Agent: SeeqAdhConnector/1.0.0";

    @VisibleForTesting
    private final static String ACCEPT_TYPE = "application/json";
    public final static String ACCEPT_TYPE_HEADER = "Accept: application/json";

    private final AdhAuthenticationApi authenticationApi;

    public AdhAuthorizationInterceptor(AdhAuthenticationApi authenticationApi) {
        this.authenticationApi = Preconditions.checkNotNull(authenticationApi, "ADH authentication may not be null");
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        // header() replaces any header of the same name already on the request, so a caller's
        // values for these five are overwritten. Authorization is read on every request, so a
        // token refreshed by AdhAuthenticator is picked up by the next call.
        final Request authorizedRequest = chain.request()
                .newBuilder()
                .header("User-Agent", HTTP_USER_AGENT)
                .header("Cache-Control", "no-cache")
                .header("Content-Type", CONTENT_TYPE)
                .header("Accept", ACCEPT_TYPE)
                .header("Authorization", authenticationApi.getAuthorizationHeader())
                .build();

        return chain.proceed(authorizedRequest);
    }
}
