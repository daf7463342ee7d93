package com.telderix.link.connectors.adh.apis;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;
import com.telderix.link.connectors.adh.config.AdhConnectionConfigV1;
import com.telderix.link.connectors.adh.responses.AdhErrorResponse;

import java.io.IOException;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Base of the ADH API classes: builds their Retrofit services against the connection's server URL,
 * runs their calls, and counts the calls that failed in a row. An API is healthy while fewer than
 * {@link #MAXIMUM_CONSECUTIVE_FAILURES} calls in a row have failed.
 */
@Slf4j
public abstract class AdhApi {
    /**
     * The third failure in a row makes isHealthy false.
     */
    static final int MAXIMUM_CONSECUTIVE_FAILURES = 3;

    /**
     * This mapper ignores unknown fields, so an error document with extra fields still parses.
     */
    private static final ObjectMapper ERROR_MAPPER = new ObjectMapper()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    @Getter
    private final AdhConnectionConfigV1 connectionConfig;

    @Getter
    private int consecutiveFailureCount;

    protected AdhApi(AdhConnectionConfigV1 connectionConfig) {
        this.connectionConfig = Preconditions.checkNotNull(connectionConfig, "Connection config may not be null");
    }

    protected Retrofit buildApi(String serverUrl, OkHttpClient httpClient, Converter.Factory jsonConverter) {
        return new Retrofit.Builder()
                .baseUrl(serverUrl)
                .client(httpClient)
                .addConverterFactory(jsonConverter)
                .build();
    }

    /**
     * Runs the call and returns its body. An unsuccessful response is logged with the server's
     * error and gives null; a call that fails to complete throws. Both count as a failure, and a
     * successful response clears the count.
     */
    protected <T> T getAdhResponse(Call<T> apiCall) throws IOException {
        final Response<T> response;
        try {
            response = apiCall.execute();
        } catch (IOException | RuntimeException e) {
            consecutiveFailureCount++;
            throw e;
        }

        if (response.isSuccessful()) {
            // A success resets the count, so only failures with no success between them add up to
            // the limit.
            consecutiveFailureCount = 0;
            return response.body();
        }

        consecutiveFailureCount++;
        log.error("ADH request {} {} failed with {} {}: {}", apiCall.request().method(), apiCall.request().url(),
                response.code(), response.message(), describeError(response));
        return null;
    }

    private static String describeError(Response<?> response) throws IOException {
        if (response.errorBody() == null) {
            return "no further information available";
        }

        // OkHttp's string() consumes the error body, which can be read only once. The text is kept
        // here for the raw fallback.
        String body = response.errorBody().string();
        try {
            AdhErrorResponse error = ERROR_MAPPER.readValue(body, AdhErrorResponse.class);
            // A parsed document that has neither a reason nor an error field falls through to the
            // raw text.
            if (error.getReason() != null || error.getError() != null) {
                // A missing resolution prints as empty rather than as "null".
                return String.format("%s: %s %s (operation %s)", error.getError(), error.getReason(),
                        error.getResolution() == null ? "" : error.getResolution(), error.getOperationId());
            }
        } catch (IOException e) {
            // Not an ADH error document; the text is shown as it came.
        }
        return body;
    }

    public boolean isHealthy() throws IOException {
        return consecutiveFailureCount < MAXIMUM_CONSECUTIVE_FAILURES;
    }

    public void resetConsecutiveCounters() {
        consecutiveFailureCount = 0;
    }
}
