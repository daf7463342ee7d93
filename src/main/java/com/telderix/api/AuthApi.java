package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.AuthInputV1;
import com.telderix.model.AuthProvidersOutputV1;
import com.telderix.model.UserOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the /auth endpoints. Each operation comes in three forms: a plain call returning only
 * the data, a WithHttpInfo form, and a WithHeadersAndHttpInfo form that adds caller-supplied
 * headers. All three share the retry loop and the retryTimeout setting of this instance.
 */
public class AuthApi {
    private ApiClient apiClient;

    /**
     * Upper bound, in milliseconds, on how long the request methods keep retrying a 504 or a
     * transport failure, counted from the first attempt. 0 disables retries.
     */
    private long retryTimeout = 5000;

    /**
     * Binds to the process-wide default client, so this instance sees any configuration applied to
     * that shared client.
     */
    public AuthApi() {
        this(Configuration.getDefaultApiClient());
    }

    public AuthApi(ApiClient apiClient) {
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
     * Later calls use the new client. A call that is already running keeps the client it has,
     * except that it re-reads this field on each retry.
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Get Available Authentication Providers
     * Get a list of available authentication providers.
     * @return AuthProvidersOutputV1
     * @throws ApiException if fails to make API call
     */
    public AuthProvidersOutputV1 getAuthProviders() throws ApiException {
        ApiResponse<AuthProvidersOutputV1> localVarResponse = getAuthProvidersWithHttpInfo();

        // A null response is turned into a null result rather than an exception; it comes only
        // from the fall-through return after the retry loop.
        if (localVarResponse != null) {
            return localVarResponse.getData();
        } else {
            return null;
        }
    }

    /**
     * Get Available Authentication Providers
     * Get a list of available authentication providers.
     * @return ApiResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AuthProvidersOutputV1> getAuthProvidersWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getAuthProvidersWithHeadersAndHttpInfo(localVarHeaderParams);
    }
    /**
     * Get Available Authentication Providers
     * Get a list of available authentication providers.
     * @param customHeaders Header Params - May contain user credentials.
     * @return ApiResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AuthProvidersOutputV1> getAuthProvidersWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/auth/providers";
        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();
        
        

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // An empty list is passed because a GET sends no body; the client decides what
        // Content-Type that yields.
        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };
        
        // Caller headers are copied into a fresh map, so this call never modifies the caller's
        // map. Because the fresh map starts empty, the caller's entries are sent unchanged. A null
        // customHeaders makes putAll throw NullPointerException before any request is made.
        localVarHeaderParams.putAll(customHeaders);

        GenericType<AuthProvidersOutputV1> localVarReturnType = new GenericType<AuthProvidersOutputV1>() {};

        long apiClientInvocationTime = System.currentTimeMillis();
        boolean Retry = true;
        while (Retry) {
            try  {
                // Clearing the flag before the call means a successful call, or an exception that
                // is rethrown, ends the loop; only the retry branch in the catch sets it back to
                // true. There is no pause between attempts, so retries repeat as fast as the
                // server fails.
                Retry=false;
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException|ProcessingException ex) {
                // Only transport failures (ProcessingException) and HTTP 504 gateway timeouts are
                // retried; any other status, including 4xx and other 5xx codes, is rethrown at
                // once so the caller sees it on the first attempt.
                if (ex instanceof ProcessingException || (ex instanceof ApiException && ((ApiException) ex).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    // The retry window is measured from the first attempt, not from the last
                    // failure, so the total time spent is bounded by retryTimeout plus the length
                    // of one final call. A retryTimeout of 0 turns retrying off entirely; a
                    // negative value also never retries, because elapsed time is never negative.
                    // Example: with the default 5000 ms, a 504 at 4900 ms is retried, while one at
                    // 5100 ms is rethrown.
                    if (elapsedTime <= retryTimeout && !(retryTimeout == 0)) {
                        Retry = true;
                    } else {
                        throw ex;
                    }
                } else {
                    throw ex;
                }
            }
        } 
        // This line is reached only if the loop exits without returning or throwing, which the
        // flag handling above never does; that is why the wrapper methods test the response for
        // null.
        return null;
    }
    /**
     * Initialize CSRF Protection Token
     * @throws ApiException if fails to make API call
     */
    public void getCsrf() throws ApiException {
        getCsrfWithHttpInfo();
    }

    /**
     * Initialize CSRF Protection Token
     * @throws ApiException if fails to make API call
     */
    public void getCsrfWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        getCsrfWithHeadersAndHttpInfo(localVarHeaderParams);
    }
    /**
     * Initialize CSRF Protection Token
     * @param customHeaders Header Params - May contain user credentials.
     * @throws ApiException if fails to make API call
     */
    public void getCsrfWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/auth/csrf";
        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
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
        boolean Retry = true;
        while (Retry) {
            try  {
                Retry=false;
                // The return type is null because the response body is discarded; the method
                // reports failure only by throwing.
                apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
            }
            catch (ApiException|ProcessingException ex) {
                if (ex instanceof ProcessingException || (ex instanceof ApiException && ((ApiException) ex).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && !(retryTimeout == 0)) {
                        Retry = true;
                    } else {
                        throw ex;
                    }
                } else {
                    throw ex;
                }
            }
        } 
    }
    /**
     * Authenticate User
     * Authenticate your user and log the user in
     * @param body The credentials that are required to authenticate your user (required)
     * @return UserOutputV1
     * @throws ApiException if fails to make API call
     */
    public UserOutputV1 login(AuthInputV1 body) throws ApiException {
        ApiResponse<UserOutputV1> localVarResponse = loginWithHttpInfo(body);

        if (localVarResponse != null) {
            return localVarResponse.getData();
        } else {
            return null;
        }
    }

    /**
     * Authenticate User
     * Authenticate your user and log the user in
     * @param body The credentials that are required to authenticate your user (required)
     * @return ApiResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<UserOutputV1> loginWithHttpInfo(AuthInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return loginWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }
    /**
     * Authenticate User
     * Authenticate your user and log the user in
     * @param body The credentials that are required to authenticate your user (required)
     * @param customHeaders Header Params - May contain user credentials.
     * @return ApiResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<UserOutputV1> loginWithHeadersAndHttpInfo(AuthInputV1 body, Map<String, String> customHeaders) throws ApiException {
        // The body is checked before anything else is built, so a null body fails locally with a
        // synthetic 400 and never reaches the server or the retry loop.
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling login");
        }
        
        
        // create path and map variables
        String localVarPath = "/auth/login";
        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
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

        GenericType<UserOutputV1> localVarReturnType = new GenericType<UserOutputV1>() {};

        long apiClientInvocationTime = System.currentTimeMillis();
        boolean Retry = true;
        while (Retry) {
            try  {
                Retry=false;
                // Login is retried on a 504 just like the read-only calls, so the credentials may
                // be posted to the server more than once within the timeout window.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException|ProcessingException ex) {
                if (ex instanceof ProcessingException || (ex instanceof ApiException && ((ApiException) ex).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && !(retryTimeout == 0)) {
                        Retry = true;
                    } else {
                        throw ex;
                    }
                } else {
                    throw ex;
                }
            }
        } 
        return null;
    }
    /**
     * Delete User Session
     * @throws ApiException if fails to make API call
     */
    public void logout() throws ApiException {
        logoutWithHttpInfo();
    }

    /**
     * Delete User Session
     * @throws ApiException if fails to make API call
     */
    public void logoutWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        logoutWithHeadersAndHttpInfo(localVarHeaderParams);
    }
    /**
     * Delete User Session
     * @param customHeaders Header Params - May contain user credentials.
     * @throws ApiException if fails to make API call
     */
    public void logoutWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/auth/logout";
        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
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
        boolean Retry = true;
        while (Retry) {
            try  {
                Retry=false;
                // A DELETE of the session can also be re-sent after a 504, when the first request
                // may already have ended the session on the server.
                apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
            }
            catch (ApiException|ProcessingException ex) {
                if (ex instanceof ProcessingException || (ex instanceof ApiException && ((ApiException) ex).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && !(retryTimeout == 0)) {
                        Retry = true;
                    } else {
                        throw ex;
                    }
                } else {
                    throw ex;
                }
            }
        } 
    }
    /**
     * Session Validation Endpoint
     * Validates the current session
     * @throws ApiException if fails to make API call
     */
    public void validate() throws ApiException {
        validateWithHttpInfo();
    }

    /**
     * Session Validation Endpoint
     * Validates the current session
     * @throws ApiException if fails to make API call
     */
    public void validateWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        validateWithHeadersAndHttpInfo(localVarHeaderParams);
    }
    /**
     * Session Validation Endpoint
     * Validates the current session
     * @param customHeaders Header Params - May contain user credentials.
     * @throws ApiException if fails to make API call
     */
    public void validateWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/auth/validate";
        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();
        
        

        // The wildcard is listed together with the vendor type; which one is sent is decided by
        // selectHeaderAccept.
        final String[] localVarAccepts = {
            "*/*", "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };
        
        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        boolean Retry = true;
        while (Retry) {
            try  {
                Retry=false;
                // Validation succeeds by not throwing. A rejected session comes back as an
                // ApiException with a non-504 code and is rethrown without retrying.
                apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
            }
            catch (ApiException|ProcessingException ex) {
                if (ex instanceof ProcessingException || (ex instanceof ApiException && ((ApiException) ex).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && !(retryTimeout == 0)) {
                        Retry = true;
                    } else {
                        throw ex;
                    }
                } else {
                    throw ex;
                }
            }
        } 
    }
}
