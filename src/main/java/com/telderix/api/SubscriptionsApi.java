package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.GetChannelsOutputV1;
import com.telderix.model.StatusMessageBase;
import com.telderix.model.SubscriptionInputV1;
import com.telderix.model.SubscriptionUpdateInputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

public class SubscriptionsApi {
  private ApiClient apiClient;
  /**
   * Retry window in milliseconds, shared by every call made through this instance. 0 disables
   * retrying and a negative value has the same effect, because any elapsed time is greater.
   */
  private long retryTimeout = 5000;

    /**
     * Uses the shared default client from Configuration, so settings changed on that client affect
     * this instance.
     */
    public SubscriptionsApi() {
        this(Configuration.getDefaultApiClient());
    }

    public SubscriptionsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Takes effect for calls that start after it is set. A call already inside its retry loop
     * re-reads the field on each failure.
     */
    public void setRetryTimeout(long retryTimeout) { this.retryTimeout = retryTimeout; }
    public long getRetryTimeout() { return retryTimeout; }
    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Later calls use the new client. Requests already in progress keep using the client they
     * started with only if it was read before the swap, because each step reads the field
     * directly.
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Get a paginated list of subscription channels.
     * @param offset  (optional)
     * @param limit  (optional)
     * @return GetChannelsOutputV1
     * @throws ApiException if fails to make API call
     */
    public GetChannelsOutputV1 getChannels(Integer offset, Integer limit) throws ApiException {
        // Sends no extra headers.
        ApiResponse<GetChannelsOutputV1> localVarResponse = getChannelsWithHttpInfo(offset, limit);
        // A null ApiResponse becomes a null result instead of a NullPointerException, so callers
        // must handle null as well as an empty body.
        return localVarResponse !=null ? localVarResponse.getData() : null;
    }

    /**
     * Get a paginated list of subscription channels.
     * @param offset  (optional)
     * @param limit  (optional)
     * @return ApiResponse&lt;GetChannelsOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<GetChannelsOutputV1> getChannelsWithHttpInfo(Integer offset, Integer limit) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getChannelsWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
    }

    /**
     * Get a paginated list of subscription channels.
     * @param offset  (optional)
     * @param limit  (optional)
     * @return ApiResponse&lt;GetChannelsOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<GetChannelsOutputV1> getChannelsWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/subscriptions";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // Null offset or limit is passed through parameterToPairs, so whether an unset value is
        // left out of the query string depends on that method.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));


        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        // The server is only asked for the versioned v1 JSON media type, which the response model
        // is read as.
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };
        // The content-type list is empty because GET sends no body. The choice for an empty list
        // is left to selectHeaderContentType.
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        // The request is authenticated with the api_key scheme configured on the ApiClient.
        String[] localVarAuthNames = new String[] { "api_key" };
        // Caller headers are copied into this method's own map, so the caller's map is never
        // changed here. A null customHeaders makes putAll throw before any request is sent.
        localVarHeaderParams.putAll(customHeaders);
        // The clock starts once, before the first attempt, so the retry window covers all attempts
        // together rather than each one.
        final long apiClientInvocationTime = System.currentTimeMillis();
        // The loop ends only by returning a response or by throwing. Attempts are made back to
        // back with no pause between them, so a quick-failing connection can be retried many times
        // within the window.
        while (true) {
            try {
                // The anonymous subclass keeps the generic response type at runtime so the body
                // can be deserialized into GetChannelsOutputV1.
                GenericType<GetChannelsOutputV1> localVarReturnType = new GenericType<GetChannelsOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch(ApiException | ProcessingException e) {
                // Only transport failures (ProcessingException) and a 504 gateway timeout are
                // retried. Every other ApiException, including the 400 thrown above for a missing
                // argument, goes straight back to the caller.
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode()==504)) {
                    final long apiClientCurrentInvocationTime = System.currentTimeMillis();
                    final long elapsedTime = apiClientCurrentInvocationTime - apiClientInvocationTime;
                    // Elapsed time counts from the first attempt, not the latest one. With the
                    // default 5000, a failure at 5001 ms is rethrown and one at 4999 ms triggers
                    // another attempt. A retryTimeout of 0 turns retrying off, so the first
                    // timeout is rethrown.
                    if (elapsedTime > retryTimeout || retryTimeout == 0) {
                        throw e;
                    }
                }
                else { //if the exception is not a timeout.
                    throw e;
                }
            }

        }
    }
    /**
     * Create a subscription.
     * @param body  (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase subscribe(SubscriptionInputV1 body) throws ApiException {
        ApiResponse<StatusMessageBase> localVarResponse = subscribeWithHttpInfo(body);
        return localVarResponse !=null ? localVarResponse.getData() : null;
    }

    /**
     * Create a subscription.
     * @param body  (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> subscribeWithHttpInfo(SubscriptionInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return subscribeWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * Create a subscription.
     * @param body  (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> subscribeWithHeadersAndHttpInfo(SubscriptionInputV1 body, Map<String, String> customHeaders) throws ApiException {
        // The body is serialized as v1 JSON, matching the content type chosen below.
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
             // A null body is rejected on the client with a synthetic 400 before any network call,
             // so this failure is never retried.
             throw new ApiException(400, "Missing the required parameter 'body' when calling subscribe");
        }
        
        // create path and map variables
        String localVarPath = "/subscriptions";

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
        final long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                // A retried POST may create a subscription on the server more than once if an
                // earlier attempt got through before the timeout.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch(ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode()==504)) {
                    final long apiClientCurrentInvocationTime = System.currentTimeMillis();
                    final long elapsedTime = apiClientCurrentInvocationTime - apiClientInvocationTime;
                    if (elapsedTime > retryTimeout || retryTimeout == 0) {
                        throw e;
                    }
                }
                else { //if the exception is not a timeout.
                    throw e;
                }
            }

        }
    }
    /**
     * Unsubscribe from the given channel ID.
     * @param channelId  (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase unsubscribe(String channelId) throws ApiException {
        ApiResponse<StatusMessageBase> localVarResponse = unsubscribeWithHttpInfo(channelId);
        return localVarResponse !=null ? localVarResponse.getData() : null;
    }

    /**
     * Unsubscribe from the given channel ID.
     * @param channelId  (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> unsubscribeWithHttpInfo(String channelId) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return unsubscribeWithHeadersAndHttpInfo(channelId, localVarHeaderParams);
    }

    /**
     * Unsubscribe from the given channel ID.
     * @param channelId  (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> unsubscribeWithHeadersAndHttpInfo(String channelId, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'channelId' is set
        if (channelId == null) {
             // A null channelId is rejected here because channelId.toString() below would
             // otherwise throw a NullPointerException.
             throw new ApiException(400, "Missing the required parameter 'channelId' when calling unsubscribe");
        }
        
        // create path and map variables
        String localVarPath = "/subscriptions/{channelId}"
        .replaceAll("\\{" + "channelId" + "\\}", apiClient.escapeString(channelId.toString()));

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
        final long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                // DELETE is retried on a timeout as well, so the server may see the same
                // unsubscribe more than once if an earlier attempt reached it.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch(ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode()==504)) {
                    final long apiClientCurrentInvocationTime = System.currentTimeMillis();
                    final long elapsedTime = apiClientCurrentInvocationTime - apiClientInvocationTime;
                    if (elapsedTime > retryTimeout || retryTimeout == 0) {
                        throw e;
                    }
                }
                else { //if the exception is not a timeout.
                    throw e;
                }
            }

        }
    }
    /**
     * Update the subscription for the given channel ID. Sent as a POST request.
     * @param channelId  (required)
     * @param body  (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase updateSubscription(String channelId, SubscriptionUpdateInputV1 body) throws ApiException {
        ApiResponse<StatusMessageBase> localVarResponse = updateSubscriptionWithHttpInfo(channelId, body);
        return localVarResponse !=null ? localVarResponse.getData() : null;
    }

    /**
     * Update the subscription for the given channel ID. Sent as a POST request.
     * @param channelId  (required)
     * @param body  (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> updateSubscriptionWithHttpInfo(String channelId, SubscriptionUpdateInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return updateSubscriptionWithHeadersAndHttpInfo(channelId, body, localVarHeaderParams);
    }

    /**
     * Update the subscription for the given channel ID. Sent as a POST request.
     * @param channelId  (required)
     * @param body  (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> updateSubscriptionWithHeadersAndHttpInfo(String channelId, SubscriptionUpdateInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body;
        
        // verify the required parameter 'channelId' is set
        if (channelId == null) {
             // channelId is checked before body, so when both are null the error names channelId.
             throw new ApiException(400, "Missing the required parameter 'channelId' when calling updateSubscription");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
             throw new ApiException(400, "Missing the required parameter 'body' when calling updateSubscription");
        }
        
        // create path and map variables
        String localVarPath = "/subscriptions/{channelId}"
        .replaceAll("\\{" + "channelId" + "\\}", apiClient.escapeString(channelId.toString()));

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
        final long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                // The update is sent as POST, not PUT or PATCH. A POST retried after a timeout may
                // reach the server more than once.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch(ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode()==504)) {
                    final long apiClientCurrentInvocationTime = System.currentTimeMillis();
                    final long elapsedTime = apiClientCurrentInvocationTime - apiClientInvocationTime;
                    if (elapsedTime > retryTimeout || retryTimeout == 0) {
                        throw e;
                    }
                }
                else { //if the exception is not a timeout.
                    throw e;
                }
            }

        }
    }
}
