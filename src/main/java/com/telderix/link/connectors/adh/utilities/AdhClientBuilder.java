/*
 * Assembles an AdhClient from a connection config. One Jackson converter and one base OkHttp
 * client with the configured timeouts feed AdhAuthenticationApi. A derived client adds the
 * authorization interceptor and the token-refreshing authenticator, and it serves the tenant,
 * streams and data APIs. The authentication API keeps the base client, so calls it makes over that
 * client pass through neither the interceptor nor the authenticator.
 */
package com.telderix.link.connectors.adh.utilities;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.telderix.link.connectors.adh.AdhClient;
import com.telderix.link.connectors.adh.apis.AdhAuthenticationApi;
import com.telderix.link.connectors.adh.apis.AdhDataApi;
import com.telderix.link.connectors.adh.apis.AdhStreamsApi;
import com.telderix.link.connectors.adh.apis.AdhTenantApi;
import com.telderix.link.connectors.adh.config.AdhConnectionConfigV1;
import com.telderix.link.sdk.interfaces.AgentService;

import java.time.Duration;

import okhttp3.OkHttpClient;

import retrofit2.converter.jackson.JacksonConverterFactory;

public class AdhClientBuilder {
    @VisibleForTesting
    private static final boolean FOLLOW_RECONNECT_HTTP = true;

    @VisibleForTesting
    private static final boolean FOLLOW_RECONNECT_HTTPS = true;

    @VisibleForTesting
    private static final boolean RETRY_ON_CONNECTION_FAILURE = true;

    public static AdhClient build(AdhConnectionConfigV1 connectionConfig, AgentService agentService) {
        final JacksonConverterFactory jsonFactory = buildDefaultJsonLibrary();

        final OkHttpClient authenticationHttp = buildDefaultHttpClient(connectionConfig);

        final AdhAuthenticationApi authenticationApi = new AdhAuthenticationApi(connectionConfig, jsonFactory, authenticationHttp, agentService);

        // newBuilder carries over the base client's timeouts and flags. The authentication API has
        // to be built first because both the interceptor and the authenticator read tokens from
        // it.
        final OkHttpClient httpClient = authenticationHttp.newBuilder()
                .addInterceptor(new AdhAuthorizationInterceptor(authenticationApi))
                .authenticator(new AdhAuthenticator(authenticationApi))
                .build();

        return new AdhClient(
                authenticationApi,
                new AdhTenantApi(connectionConfig, jsonFactory, httpClient),
                new AdhStreamsApi(connectionConfig, jsonFactory, httpClient),
                new AdhDataApi(connectionConfig, jsonFactory, httpClient));
    }

    /**
     * Timeouts come from the config in whole seconds. Since build calls this before creating any
     * client, a null config stops build here with NullPointerException.
     */
    private static OkHttpClient buildDefaultHttpClient(AdhConnectionConfigV1 connectionConfig) {
        Preconditions.checkNotNull(connectionConfig, "Connection config may not be null");

        return new OkHttpClient()
                .newBuilder()
                .connectTimeout(Duration.ofSeconds(connectionConfig.getConnectionTimeoutSeconds()))
                .readTimeout(Duration.ofSeconds(connectionConfig.getReadTimeoutSeconds()))
                .callTimeout(Duration.ofSeconds(connectionConfig.getCallTimeoutSeconds()))
                .followSslRedirects(FOLLOW_RECONNECT_HTTPS)
                .followRedirects(FOLLOW_RECONNECT_HTTP)
                .retryOnConnectionFailure(RETRY_ON_CONNECTION_FAILURE)
                .build();
    }

    /**
     * Field auto-detection is limited to public fields, so private fields bind only through
     * annotations or accessors. Unknown and ignored JSON properties are skipped instead of
     * failing, which lets responses carry fields no class declares.
     */
    public static JacksonConverterFactory buildDefaultJsonLibrary() {
        final ObjectMapper objectMapper = new ObjectMapper()
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.PUBLIC_ONLY)
                .disable(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

        return JacksonConverterFactory.create(objectMapper);
    }
}
