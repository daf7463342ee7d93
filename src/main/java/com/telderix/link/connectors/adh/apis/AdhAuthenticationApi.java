package com.telderix.link.connectors.adh.apis;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.telderix.link.connectors.adh.config.AdhConnectionConfigV1;
import com.telderix.link.connectors.adh.interfaces.AuthenticationApi;
import com.telderix.link.connectors.adh.responses.AccessToken;
import com.telderix.link.sdk.interfaces.AgentService;

import java.io.IOException;

import lombok.extern.slf4j.Slf4j;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Converter;

/**
 * {@link AdhAuthenticationApi} is responsible for polling the ADH API via {@link AuthenticationApi} and maintaining and
 * providing a valid access token for the AdhConnector that may be used in all non-authentication requests against the
 * ADH server.
 */
@Slf4j
public class  AdhAuthenticationApi extends AdhApi {
    @VisibleForTesting
    private static final String AUTHORIZATION_HEADER_FORMAT = "%s %s";

    private final AuthenticationApi internalApi;
    private AccessToken accessToken;
    private AgentService agentService;

    public AdhAuthenticationApi(AdhConnectionConfigV1 connectionConfig, Converter.Factory jsonConverter, OkHttpClient httpClient, AgentService agentService) {
        super(connectionConfig);
        // Starts with an empty token so getAuthorizationHeader has a token to format before the
        // first refresh.
        this.accessToken = new AccessToken(connectionConfig.getTokenType(), "", "");
        this.agentService = agentService;

        this.internalApi = buildApi(connectionConfig.getServerUrl(), httpClient, jsonConverter).create(AuthenticationApi.class);
    }

    @VisibleForTesting
    AdhAuthenticationApi(AdhConnectionConfigV1 connectionConfig, AuthenticationApi authenticationApi) {
        super(connectionConfig);

        this.internalApi = Preconditions.checkNotNull(authenticationApi, "AuthenticationApi may not be null");
    }

    /**
     * Generate an authorization header with the current connector's server-specified token type and access token
     *
     * @return String representing the generated header.
     **/
    public String getAuthorizationHeader() {
        // Joins the configured token type and the current token with one space, e.g. type "Bearer"
        // and token "abc" give "Bearer abc". Before the first refresh the token is empty, so the
        // header ends in the type and a trailing space.
        return String.format(AUTHORIZATION_HEADER_FORMAT, getConnectionConfig().getTokenType(), accessToken.getToken());
    }

    /**
     * Requests a new token from the server and replaces the stored one with it. Returns false when
     * the response is null or the token is not valid.
     */
    public boolean refreshAccessToken() throws IOException {
        AdhConnectionConfigV1 config = getConnectionConfig();

        // The grant type goes out in lower case, and the client secret is resolved through the
        // agent service instead of being sent as configured. The current authorization header is
        // sent too, even while it still carries the empty starting token.
        final Call<AccessToken> authenticationCall = internalApi.getAccessTokenCall(
                config.getAuthenticationGrantType().toString().toLowerCase(),
                config.getClientIdentity(),
                agentService.resolveSecret(config.getClientSecret()),
                getAuthorizationHeader());

        // A refused or failed request (null) keeps the previous token, so the header can still be
        // formed and the next check asks again.
        AccessToken refreshedToken = getAdhResponse(authenticationCall);
        if (refreshedToken != null)
            accessToken = refreshedToken;

        return refreshedToken != null && refreshedToken.isValid();
    }

    @Override
    public boolean isHealthy() throws IOException {
        // Short-circuits: a refresh runs only when the base check passes and the current token is
        // not valid.
        return super.isHealthy() && (accessToken.isValid() || refreshAccessToken());
    }
}
