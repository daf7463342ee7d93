package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.AccessKeyInputV1;
import com.telderix.model.AccessKeyOutputListV1;
import com.telderix.model.AccessKeyOutputV1;
import com.telderix.model.StatusMessageBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Each operation comes in three forms: data only, the full response, and the full response with
 * custom headers. The first two delegate to the third.
 */
public class AccessKeysApi {
    private ApiClient apiClient;

    /**
     * Milliseconds. This is read on every failed attempt, so a change takes effect on calls that
     * are already retrying.
     */
    private long retryTimeout = 5000;

    public AccessKeysApi() {
        this(Configuration.getDefaultApiClient());
    }

    public AccessKeysApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Set the length of time, in milliseconds, to allow retries
     * in cases of timeouts, or 504 (GATEWAY_TIMEOUT). A value of 0 will avoid any retries
     *
     * @param retryTimeout New retry timeout value.
     */
    public void setRetryTimeout(long retryTimeout) {
        this.retryTimeout = retryTimeout;
    }

    /**
     * Get the current retry timeout value, in milliseconds
     * @return Value of the retry timeout.
     */
    public long getRetryTimeout() {
        return this.retryTimeout;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Creates a new session, returning a key that can be used to make requests on behalf
     * of the currently authenticated session. 
     * 
     * @param body  (required)
     * @return AccessKeyOutputV1
     * @throws ApiException if fails to make API call
     */
    public AccessKeyOutputV1 createKey(AccessKeyInputV1 body) throws ApiException {
        ApiClient.ApiResponse<AccessKeyOutputV1> localVarResponse = createKeyWithHttpInfo(body);
        // A null response gives null here instead of a NullPointerException.
        return localVarResponse!=null ? localVarResponse.getData() : null;
    }

    /**
     * Creates a new session, returning a key that can be used to make requests on behalf
     * of the currently authenticated session. 
     * 
     * @param body  (required)
     * @return ApiResponse&lt;AccessKeyOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<AccessKeyOutputV1> createKeyWithHttpInfo(AccessKeyInputV1 body) throws ApiException {
        // An empty map means no custom headers; it also keeps the putAll in the full method from
        // receiving null.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return createKeyWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * Creates a new session, returning a key that can be used to make requests on behalf
     * of the currently authenticated session. 
     * 
     * @param body  (required)
     * @param customHeaders HTTP headers with which to customize the call (optional).
     * @return ApiResponse&lt;AccessKeyOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<AccessKeyOutputV1> createKeyWithHeadersAndHttpInfo(AccessKeyInputV1 body, Map<String, String> customHeaders) throws ApiException {
        // The body is sent as given; the null check below runs before any request is built.
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling createKey");
        }
        
        // create path and map variables
        String localVarPath = "/accesskeys";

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

        // Custom headers are copied in last, so they sit alongside the defaults without being
        // overwritten by them. A null map makes putAll throw NullPointerException before any
        // request is sent.
        localVarHeaderParams.putAll(customHeaders);

        // The retry window is measured from this single timestamp, taken before the first attempt,
        // so the total time across all attempts is bounded rather than the time per attempt.
        long apiClientInvocationTime = System.currentTimeMillis();
        // The loop exits only by returning a response or by throwing, and every retry resends the
        // same body, headers and query parameters.
        while (true) {
            try {
                // The anonymous subclass keeps the generic type argument available at runtime, so
                // the response can be deserialized into AccessKeyOutputV1.
                GenericType<AccessKeyOutputV1> localVarReturnType = new GenericType<AccessKeyOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Only transport failures (ProcessingException) and HTTP 504 are retried. Any
                // other ApiException, including the 400 thrown for a missing body, propagates
                // immediately.
                if ((e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504))) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    // Retry only while the time since the first attempt is at most retryTimeout; a
                    // value of 0 disables retries entirely. With the default of 5000, a 504 at
                    // 4900 ms is retried at once, and one at 5100 ms is rethrown. There is no
                    // pause between attempts, so retries follow each other as fast as the server
                    // answers.
                    if (elapsedTime > this.retryTimeout || this.retryTimeout == 0) {
                        throw e;
                    }
                } else {
                    throw e;
                }
            }
        }
    }
    /**
     * Deletes a previous authenticated session, invalidating the key for future use.
     * 
     * @param keyName  (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase deleteKey(String keyName) throws ApiException {
        ApiClient.ApiResponse<StatusMessageBase> localVarResponse = deleteKeyWithHttpInfo(keyName);
        // A null response gives null here instead of a NullPointerException.
        return localVarResponse!=null ? localVarResponse.getData() : null;
    }

    /**
     * Deletes a previous authenticated session, invalidating the key for future use.
     * 
     * @param keyName  (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<StatusMessageBase> deleteKeyWithHttpInfo(String keyName) throws ApiException {
        // An empty map means no custom headers; it also keeps the putAll in the full method from
        // receiving null.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return deleteKeyWithHeadersAndHttpInfo(keyName, localVarHeaderParams);
    }

    /**
     * Deletes a previous authenticated session, invalidating the key for future use.
     * 
     * @param keyName  (required)
     * @param customHeaders HTTP headers with which to customize the call (optional).
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<StatusMessageBase> deleteKeyWithHeadersAndHttpInfo(String keyName, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'keyName' is set
        if (keyName == null) {
            throw new ApiException(400, "Missing the required parameter 'keyName' when calling deleteKey");
        }
        
        // create path and map variables
        String localVarPath = "/accesskeys/{keyName}"
            .replaceAll("\\{" + "keyName" + "\\}", apiClient.escapeString(keyName.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();



        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // DELETE sends no body, so no content type is offered; selectHeaderContentType decides
        // what an empty list yields.
        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Same retry rule as createKey: transport failures and 504 are retried until
                // retryTimeout has elapsed, and anything else is rethrown at once. Retrying a
                // DELETE resends the same request for the same key.
                if ((e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504))) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime > this.retryTimeout || this.retryTimeout == 0) {
                        throw e;
                    }
                } else {
                    throw e;
                }
            }
        }
    }
    /**
     * Get information about existing access keys associated with the authenticated user
     * 
     * @param offset  (optional)
     * @param limit  (optional)
     * @param getAll  (optional)
     * @return AccessKeyOutputListV1
     * @throws ApiException if fails to make API call
     */
    public AccessKeyOutputListV1 getKeys(Integer offset, Integer limit, Boolean getAll) throws ApiException {
        ApiClient.ApiResponse<AccessKeyOutputListV1> localVarResponse = getKeysWithHttpInfo(offset, limit, getAll);
        // A null response gives null here instead of a NullPointerException.
        return localVarResponse!=null ? localVarResponse.getData() : null;
    }

    /**
     * Get information about existing access keys associated with the authenticated user
     * 
     * @param offset  (optional)
     * @param limit  (optional)
     * @param getAll  (optional)
     * @return ApiResponse&lt;AccessKeyOutputListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<AccessKeyOutputListV1> getKeysWithHttpInfo(Integer offset, Integer limit, Boolean getAll) throws ApiException {
        // An empty map means no custom headers; it also keeps the putAll in the full method from
        // receiving null.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getKeysWithHeadersAndHttpInfo(offset, limit, getAll, localVarHeaderParams);
    }

    /**
     * Get information about existing access keys associated with the authenticated user
     * 
     * @param offset  (optional)
     * @param limit  (optional)
     * @param getAll  (optional)
     * @param customHeaders HTTP headers with which to customize the call (optional).
     * @return ApiResponse&lt;AccessKeyOutputListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<AccessKeyOutputListV1> getKeysWithHeadersAndHttpInfo(Integer offset, Integer limit, Boolean getAll, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/accesskeys";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();
        
        // A null offset, limit or getAll is passed straight to parameterToPairs, which decides
        // whether the parameter is left out of the query.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "getAll", getAll));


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
                GenericType<AccessKeyOutputListV1> localVarReturnType = new GenericType<AccessKeyOutputListV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Same retry rule as createKey: transport failures and 504 are retried until
                // retryTimeout has elapsed, and anything else is rethrown at once.
                if ((e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504))) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime > this.retryTimeout || this.retryTimeout == 0) {
                        throw e;
                    }
                } else {
                    throw e;
                }
            }
        }
    }
}
