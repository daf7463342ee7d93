package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.DisplayInputV1;
import com.telderix.model.DisplayOutputListV1;
import com.telderix.model.DisplayOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

public class DisplaysApi {
    private ApiClient apiClient;
    /**
     * Window in milliseconds in which transport failures and 504 responses are retried, counted
     * from the first attempt of a call. A value of 0 disables retrying. The check is only "not 0",
     * so a negative value means one attempt and no retry.
     */
    private long retryTimeout = 5000L;

    /**
     * Uses the shared default client from Configuration. Changes to that client also affect this
     * instance.
     */
    public DisplaysApi() {
        this(Configuration.getDefaultApiClient());
    }

    public DisplaysApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Applies to calls started after it is set. A call already looping reads the field again on
     * each failed attempt.
     */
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
     * Switching the client takes effect on later calls. A call in progress reads the field again
     * on each attempt.
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Archive display
     * 
     * @param id Display ID (required)
     * @throws ApiException if fails to make API call
     */
    public void archiveDisplay(String id) throws ApiException {
        // The response is dropped. Failures still arrive as exceptions.
        archiveDisplayWithHttpInfo(id);
    }

    /**
     * Archive display
     * 
     * @param id Display ID (required)
     * @throws ApiException if fails to make API call
     */
    public void archiveDisplayWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        archiveDisplayWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * Archive display
     * 
     * @param id Display ID (required)
     * @param customHeaders additional headers for this call
     * @throws ApiException if fails to make API call
     */
    public void archiveDisplayWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            // Rejected on the client with a 400 code before any request is made or any retry
            // starts. An empty id is not rejected.
            throw new ApiException(400, "Missing the required parameter 'id' when calling archiveDisplay");
        }
        
        // create path and map variables
        String localVarPath = "/displays/{id}"
            .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

            
        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Caller headers are copied into a fresh map, so the caller's map is never changed. A null
        // customHeaders throws NullPointerException here, after the id check.
        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        // Retry loop: a ProcessingException or an HTTP 504 is retried at once, with no pause,
        // until more than retryTimeout ms have passed since the first attempt. Any other status is
        // rethrown on the first failure. A DELETE to the same path is sent again on each retry.
        while (true) {
            try {
                // No return type is given, so any response body is ignored. The method returns as
                // soon as the call succeeds.
                apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
                return;
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    // A retryTimeout of 0 turns retries off, so the first failure is thrown.
                    // Elapsed time is measured from before the first attempt, so with the default
                    // 5000 a failure at 4999 ms is still retried and one at 5001 ms is thrown.
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    }
                }

                // Non-retryable errors, and retryable ones after the window has passed, are
                // rethrown unchanged.
                throw e;
            }
        }
    }
    /**
     * Create display
     * 
     * @param body  (required)
     * @return DisplayOutputV1
     * @throws ApiException if fails to make API call
     */
    public DisplayOutputV1 createDisplay(DisplayInputV1 body) throws ApiException {
        ApiResponse<DisplayOutputV1> localVarResponse = createDisplayWithHttpInfo(body);
        // Returns the body of the response. Returns null only if the lower call returned no
        // response at all.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Create display
     * 
     * @param body  (required)
     * @return ApiResponse&lt;DisplayOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<DisplayOutputV1> createDisplayWithHttpInfo(DisplayInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return createDisplayWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * Create display
     * 
     * @param body  (required)
     * @param customHeaders additional headers for this call
     * @return ApiResponse&lt;DisplayOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<DisplayOutputV1> createDisplayWithHeadersAndHttpInfo(DisplayInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body;

        // verify the required parameter 'body' is set
        if (body == null) {
            // Rejected on the client with a 400 code before any request is made.
            throw new ApiException(400, "Missing the required parameter 'body' when calling createDisplay");
        }
        
        // create path and map variables
        String localVarPath = "/displays";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

            
        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        // Same retry rule as archiveDisplay. This is a POST that creates a display, so a request
        // that reached the server but timed out with a 504 can be sent again.
        while (true) {
            try {
                GenericType<DisplayOutputV1> localVarReturnType = new GenericType<DisplayOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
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
    /**
     * Retrieve display
     * 
     * @param id Display ID (required)
     * @return DisplayOutputV1
     * @throws ApiException if fails to make API call
     */
    public DisplayOutputV1 getDisplay(String id) throws ApiException {
        ApiResponse<DisplayOutputV1> localVarResponse = getDisplayWithHttpInfo(id);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Retrieve display
     * 
     * @param id Display ID (required)
     * @return ApiResponse&lt;DisplayOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<DisplayOutputV1> getDisplayWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getDisplayWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * Retrieve display
     * 
     * @param id Display ID (required)
     * @param customHeaders additional headers for this call
     * @return ApiResponse&lt;DisplayOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<DisplayOutputV1> getDisplayWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getDisplay");
        }
        
        // create path and map variables
        String localVarPath = "/displays/{id}"
            .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

            
        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<DisplayOutputV1> localVarReturnType = new GenericType<DisplayOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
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
    /**
     * Retrieve displays
     * 
     * @param offset Number of matches to skip (optional)
     * @param limit The maximum number of matches to return. (optional)
     * @return DisplayOutputListV1
     * @throws ApiException if fails to make API call
     */
    public DisplayOutputListV1 getDisplays(Integer offset, Integer limit) throws ApiException {
        ApiResponse<DisplayOutputListV1> localVarResponse = getDisplaysWithHttpInfo(offset, limit);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Retrieve displays
     * 
     * @param offset Number of matches to skip (optional)
     * @param limit The maximum number of matches to return. (optional)
     * @return ApiResponse&lt;DisplayOutputListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<DisplayOutputListV1> getDisplaysWithHttpInfo(Integer offset, Integer limit) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getDisplaysWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
    }

    /**
     * Retrieve displays
     * 
     * @param offset Number of matches to skip (optional)
     * @param limit The maximum number of matches to return. (optional)
     * @param customHeaders additional headers for this call
     * @return ApiResponse&lt;DisplayOutputListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<DisplayOutputListV1> getDisplaysWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/displays";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // offset and limit are optional. Leaving them null leaves the paging to the server.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

            
        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Caller headers are copied into a fresh map, so the caller's map is never changed. A null
        // customHeaders throws NullPointerException here.
        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<DisplayOutputListV1> localVarReturnType = new GenericType<DisplayOutputListV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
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
    /**
     * Update display
     * 
     * @param id Display ID (required)
     * @param body  (required)
     * @return DisplayOutputV1
     * @throws ApiException if fails to make API call
     */
    public DisplayOutputV1 updateDisplay(String id, DisplayInputV1 body) throws ApiException {
        ApiResponse<DisplayOutputV1> localVarResponse = updateDisplayWithHttpInfo(id, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Update display
     * 
     * @param id Display ID (required)
     * @param body  (required)
     * @return ApiResponse&lt;DisplayOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<DisplayOutputV1> updateDisplayWithHttpInfo(String id, DisplayInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return updateDisplayWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
    }

    /**
     * Update display
     * 
     * @param id Display ID (required)
     * @param body  (required)
     * @param customHeaders additional headers for this call
     * @return ApiResponse&lt;DisplayOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<DisplayOutputV1> updateDisplayWithHeadersAndHttpInfo(String id, DisplayInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling updateDisplay");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling updateDisplay");
        }
        
        // create path and map variables
        String localVarPath = "/displays/{id}"
            .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

            
        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<DisplayOutputV1> localVarReturnType = new GenericType<DisplayOutputV1>() {};
                // Update goes out as a POST to /displays/{id}, not PUT. It is retried under the
                // same rule as the other calls, so the same body may be sent more than once.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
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
