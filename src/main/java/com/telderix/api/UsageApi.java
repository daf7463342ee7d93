package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.UsageOutputListV1;
import com.telderix.model.UsageTypesV1;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the usage endpoints. Each request is retried on connection-level failures or 504
 * responses until retryTimeout milliseconds have passed since the first attempt.
 */
public class UsageApi {
    private ApiClient apiClient;

    /**
     * Retry window in milliseconds, measured from the first attempt of a call. Zero turns retrying
     * off. A negative value also never retries, because elapsed time is never below it.
     */
    private long retryTimeout = 5000;

    /**
     * Binds to whatever client Configuration returns at construction time. A later change to the
     * default does not reach this instance.
     */
    public UsageApi() {
        this(Configuration.getDefaultApiClient());
    }

    public UsageApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void setRetryTimeout(long retryTimeout) {
        this.retryTimeout = retryTimeout;
    }

    public long getRetryTimeout() {
        return retryTimeout;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Only calls made after this point use the new client. A call already running keeps the client
     * it started with.
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Get usage types
     * @return UsageTypesV1
     * @throws ApiException if fails to make API call
     */
    public UsageTypesV1 getTypes() throws ApiException {
        ApiClient.ApiResponse<UsageTypesV1> localVarResponse = getTypesWithHttpInfo();
        // Yields null instead of throwing when the client returns no response object.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Get usage types
     * @return ApiResponse&lt;UsageTypesV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<UsageTypesV1> getTypesWithHttpInfo() throws ApiException {
        // An empty map means no extra headers beyond those the client adds itself.
        Map<String, String> localVarHeaderParams = new HashMap<>();

        return getTypesWithHeadersAndHttpInfo(localVarHeaderParams);
    }

    /**
     * Get usage types (With Headers)
     * @return ApiResponse&lt;UsageTypesV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<UsageTypesV1> getTypesWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/usage/types";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();

        Map<String, String> localVarHeaderParams = new HashMap<>();

        Map<String, Object> localVarFormParams = new HashMap<>();

        final String[] localVarAccepts = {
                "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // Empty because these GET requests send no body.
        final String[] localVarContentTypes = {

        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Custom headers are merged last. customHeaders must not be null, since putAll on null
        // throws NullPointerException.
        localVarHeaderParams.putAll(customHeaders);

        // Taken once before the first attempt, so the window bounds all attempts together rather
        // than each one.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // The anonymous subclass keeps the generic type at runtime, so the body can be
                // read as UsageTypesV1 despite erasure.
                GenericType<UsageTypesV1> localVarReturnType = new GenericType<UsageTypesV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
                    localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Only transport failures and 504 gateway timeouts are retried. Any other status,
                // such as 400 or 500, is rethrown at once.
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    // With the default of 5000, a 504 at 4800 ms is tried again, but one at 5100
                    // ms is thrown.
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    }
                }
                // The caught exception is rethrown unchanged. A ProcessingException escapes as
                // unchecked even though only ApiException is declared.
                throw e;
            }
        }
    }

    /**
     * Get usage
     * @param startTime Start date or partial date expression (required)
     * @param endTime End date or partial date expression (required)
     * @param type Optional multi-param for filtering on type (optional)
     * @param source Optional identifying characteristic of usage client (optional)
     * @param unit Optional unit for aggregating time or counts over (optional)
     * @param identityId Optional multi-param for filtering on initiating identity (optional)
     * @param aggregateBy Optional aggregating dimension for the lists (optional)
     * @return UsageOutputListV1
     * @throws ApiException if fails to make API call
     */
    public UsageOutputListV1 getUsage(String startTime, String endTime, List<String> type, String source, String unit, List<String> identityId, List<String> aggregateBy) throws ApiException {
        ApiClient.ApiResponse<UsageOutputListV1> localVarResponse = getUsageWithHttpInfo(startTime, endTime, type, source, unit, identityId, aggregateBy);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Get usage
     * @param startTime Start date or partial date expression (required)
     * @param endTime End date or partial date expression (required)
     * @param type Optional multi-param for filtering on type (optional)
     * @param source Optional identifying characteristic of usage client (optional)
     * @param unit Optional unit for aggregating time or counts over (optional)
     * @param identityId Optional multi-param for filtering on initiating identity (optional)
     * @param aggregateBy Optional aggregating dimension for the lists (optional)
     * @return ApiResponse&lt;UsageOutputListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<UsageOutputListV1> getUsageWithHttpInfo(String startTime, String endTime, List<String> type, String source, String unit, List<String> identityId, List<String> aggregateBy) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();

        return getUsageWithHeadersAndHttpInfo(startTime, endTime, type, source, unit, identityId, aggregateBy, localVarHeaderParams);
    }

    /**
     * Get usage (With Headers)
     * @param startTime Start date or partial date expression (required)
     * @param endTime End date or partial date expression (required)
     * @param type Optional multi-param for filtering on type (optional)
     * @param source Optional identifying characteristic of usage client (optional)
     * @param unit Optional unit for aggregating time or counts over (optional)
     * @param identityId Optional multi-param for filtering on initiating identity (optional)
     * @param aggregateBy Optional aggregating dimension for the lists (optional)
     * @return ApiResponse&lt;UsageOutputListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<UsageOutputListV1> getUsageWithHeadersAndHttpInfo(String startTime, String endTime, List<String> type, String source, String unit, List<String> identityId, List<String> aggregateBy, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        // verify the required parameter 'startTime' is set
        if (startTime == null) {
            throw new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, "Missing the required parameter 'startTime' when calling getUsage");
        }
        // verify the required parameter 'endTime' is set
        if (endTime == null) {
            throw new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, "Missing the required parameter 'endTime' when calling getUsage");
        }

        // create path and map variables
        String localVarPath = "/usage";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();

        Map<String, String> localVarHeaderParams = new HashMap<>();

        Map<String, Object> localVarFormParams = new HashMap<>();
        // Single-valued parameters use no collection format. A null optional value such as source
        // or unit is expected to add no pair.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "startTime", startTime));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "endTime", endTime));
        // The multi format repeats the key once per element. For example, type=[a,b] becomes
        // type=a&type=b.
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "type", type));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "source", source));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "unit", unit));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "identityId", identityId));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "aggregateBy", aggregateBy));

        final String[] localVarAccepts = {
                "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {

        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Same rule as the other call: customHeaders must be non-null, and its entries are applied
        // last.
        localVarHeaderParams.putAll(customHeaders);

        // Starts the shared retry window for every attempt of this call.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<UsageOutputListV1> localVarReturnType = new GenericType<UsageOutputListV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
                    localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Same retry rule as getTypes: only ProcessingException or a 504 is retried, and
                // everything else is thrown at once.
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    }
                }
                throw e;
            }
        }
    }
}
