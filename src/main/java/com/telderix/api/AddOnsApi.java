/*
 * Wraps the add-on HTTP endpoints: list (paged, and as previews), fetch by id, create, update, and
 * archive. Each operation has three overloads that chain together: a data-only call, a call
 * returning the full ApiResponse, and a call that also takes custom headers. The headers variant
 * does the work. It checks required arguments, builds the path and query pairs, picks Accept and
 * Content-Type, and hands everything to the ApiClient. All five of those methods share one retry
 * loop, re-sending on a ProcessingException or an HTTP 504 until retryTimeout milliseconds have
 * passed since the first attempt. The client and retryTimeout fields are the only state carried
 * between calls, and both are read at call time.
 */
package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.AddOnInputV1;
import com.telderix.model.AddOnOutputListV1;
import com.telderix.model.AddOnOutputV1;
import com.telderix.model.AddOnPreviewOutputListV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

public class AddOnsApi {
    /**
     * Performs escaping, header selection, authentication and the HTTP exchange for every request;
     * each request method dereferences it, so it must be non-null when a call is made.
     */
    private ApiClient apiClient;

    /**
     * Retry budget in milliseconds, counted from the first attempt of a call. A value of 0 turns
     * retries off, and any negative value does too, because elapsed time is never below zero.
     */
    private long retryTimeout = 5 * 1000; // 5 seconds

    public AddOnsApi() {
        // Takes the client returned by Configuration.getDefaultApiClient() at construction;
        // replacing that default later does not change the client held here.
        this(com.telderix.Configuration.getDefaultApiClient());
    }

    public AddOnsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void setRetryTimeout(long retryTimeout) {
        // The field is read again on each failure inside the retry loop, so a change also applies
        // to the remaining retries of a call already in progress.
        this.retryTimeout = retryTimeout;
    }

    public long getRetryTimeout() {
        return retryTimeout;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        // Plain assignment: requests started after this use the new client.
        this.apiClient = apiClient;
    }

    /**
     * Delete/Archive an add-on from the system.
     *
     * @param id
     * @throws ApiException
     */
    public void archiveAddOn(String id) throws ApiException {
        // Delegates with no custom headers and returns nothing, because the DELETE reply is not
        // turned into an object.
        archiveAddOnWithHttpInfo(id);
    }

    /**
     * Delete/Archive an add-on from the system.
     *
     * @param id
     * @throws ApiException
     */
    public void archiveAddOnWithHttpInfo(String id)
            throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // Passes an empty header map, which adds no headers and keeps the putAll in the headers
        // variant from receiving null.
        archiveAddOnWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * Delete/Archive an add-on from the system.
     *
     * @param id
     * @param customHeaders Pass in custom headers to the request, overriding built-in headers
     * @throws ApiException
     */
    public void archiveAddOnWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders)
            throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            // Checked before any request is built, so a null id fails at once with code 400 and
            // never enters the retry loop.
            throw new ApiException(400, "Missing the required parameter 'id' when calling archiveAddOn");
        }

        // create path and map variables
        String localVarPath = "/add-ons/{id}".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // A fresh map for each call, filled only from customHeaders below, so headers from one
        // call do not carry into the next.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        String[] localVarAccepts = {
                "application/vnd.seeq.v1+json"
        };
        // Only one media type is offered, and the client derives the Accept value from this list.
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // Empty because this DELETE sends no body; the client decides what Content-Type an empty
        // list yields.
        String[] localVarContentTypes = {
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        // Names the authentication scheme the client applies to this request.
        String[] localVarAuthNames = new String[]{"api_key"};

        // customHeaders must not be null, because HashMap.putAll throws NullPointerException on a
        // null map; that failure comes before any request is sent.
        localVarHeaderParams.putAll(customHeaders);

        // Taken once, before the first attempt, so the retry budget covers the whole call,
        // including time spent inside requests that failed.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // The return type is null, so no response body is read into an object; reaching
                // the next line means the request succeeded.
                apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
                return;
            } catch (ApiException | ProcessingException e) {
                // Only two failures are retried: a ProcessingException, raised while the request
                // or response is being processed, and an ApiException with code 504. Any other
                // status, such as 404 or 500, is rethrown on the first attempt.
                if (e instanceof ProcessingException || ((e instanceof ApiException) && ((ApiException) e).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    // With the default of 5000, a 504 seen 3200 ms after the first attempt is
                    // retried and one seen after 5100 ms is rethrown. With retryTimeout set to 0,
                    // nothing is retried even when the elapsed time is 0.
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    }
                }
                // Rethrows the caught exception unchanged, so callers see the last attempt's code
                // and message.
                throw e;
            }
        }
    }

    /**
     * Create an add-on.
     *
     * @param body
     * @return AddOnOutputV1
     * @throws ApiException
     */
    public AddOnOutputV1 createAddOn(AddOnInputV1 body) throws ApiException {
        ApiClient.ApiResponse<AddOnOutputV1> localVarResponse = createAddOnWithHttpInfo(body);
        // Unwraps only the data, and a null response gives null rather than a
        // NullPointerException.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Create an add-on.
     *
     * @param body
     * @return ApiResponse&lt;AddOnOutputV1&gt;
     * @throws ApiException
     */
    public ApiClient.ApiResponse<AddOnOutputV1> createAddOnWithHttpInfo(AddOnInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // Uses the same empty-header delegation as the archive chain.
        return createAddOnWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * Create an add-on.
     *
     * @param body
     * @param customHeaders Pass in custom headers to the request, overriding built-in headers
     * @return ApiResponse&lt;AddOnOutputV1&gt;
     * @throws ApiException
     */
    public ApiClient.ApiResponse<AddOnOutputV1> createAddOnWithHeadersAndHttpInfo(AddOnInputV1 body, Map<String, String> customHeaders) throws ApiException {
        // The input model becomes the request body, and the client serializes it using the
        // Content-Type chosen below.
        Object localVarPostBody = body;

        // verify the required parameter 'body' is set
        if (body == null) {
            // A missing body fails locally with 400 before anything is sent.
            throw new ApiException(400, "Missing the required parameter 'body' when calling createAddOn");
        }

        // create path and map variables
        String localVarPath = "/add-ons";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        String[] localVarAccepts = {
                "application/vnd.seeq.v1+json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // Unlike the GET and DELETE calls, this request declares a body media type, so the input
        // is sent in that format.
        String[] localVarContentTypes = {
                "application/vnd.seeq.v1+json"
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{"api_key"};

        localVarHeaderParams.putAll(customHeaders);

        // The anonymous subclass keeps the generic type argument at runtime, so the client can
        // deserialize the reply into AddOnOutputV1.
        GenericType<AddOnOutputV1> localVarReturnType = new GenericType<AddOnOutputV1>() {
        };
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // POST to the collection path with no id. On success, the ApiResponse is returned
                // straight out of the loop, and each retry sends the same body object again.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Uses the same retry rule as the archive call: ProcessingException or 504 while
                // within retryTimeout.
                if (e instanceof ProcessingException || ((e instanceof ApiException) && ((ApiException) e).getCode() == 504)) {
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
     * Get an existing add-on.
     *
     * @param id
     * @return AddOnOutputV1
     * @throws ApiException
     */
    public AddOnOutputV1 getAddOn(String id) throws ApiException {
        ApiClient.ApiResponse<AddOnOutputV1> localVarResponse = getAddOnWithHttpInfo(id);
        // Returns just the deserialized add-on, or null when no response object came back.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Get an existing add-on.
     *
     * @param id
     * @return ApiResponse&lt;AddOnOutputV1&gt;
     * @throws ApiException
     */
    public ApiClient.ApiResponse<AddOnOutputV1> getAddOnWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getAddOnWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * Get an existing add-on.
     *
     * @param id
     * @param customHeaders Pass in custom headers to the request, overriding built-in headers
     * @return ApiResponse&lt;AddOnOutputV1&gt;
     * @throws ApiException
     */
    public ApiClient.ApiResponse<AddOnOutputV1> getAddOnWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            // A null id fails with 400 before any network activity.
            throw new ApiException(400, "Missing the required parameter 'id' when calling getAddOn");
        }

        // create path and map variables
        String localVarPath = "/add-ons/{id}".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        String[] localVarAccepts = {
                "application/vnd.seeq.v1+json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        String[] localVarContentTypes = {
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{"api_key"};

        // A null customHeaders fails here with NullPointerException, as in the other headers
        // variants.
        localVarHeaderParams.putAll(customHeaders);

        // The type token tells the client to build an AddOnOutputV1 from the reply body.
        GenericType<AddOnOutputV1> localVarReturnType = new GenericType<AddOnOutputV1>() {
        };
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // GET with no body; the whole ApiResponse is returned on the first successful
                // attempt.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Retries only on a ProcessingException or a 504, and only within retryTimeout of
                // the first attempt.
                if (e instanceof ProcessingException || ((e instanceof ApiException) && ((ApiException) e).getCode() == 504)) {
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
     * Get a list of add-ons.
     *
     * @param offset (optional)
     * @param limit  (optional)
     * @return AddOnOutputListV1
     * @throws ApiException
     */
    public AddOnOutputListV1 getAddOns(Integer offset, Integer limit) throws ApiException {
        ApiClient.ApiResponse<AddOnOutputListV1> localVarResponse = getAddOnsWithHttpInfo(offset, limit);
        // offset and limit are passed through exactly as given, null included.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Get a list of add-ons.
     *
     * @param offset (optional)
     * @param limit  (optional)
     * @return ApiResponse&lt;AddOnOutputListV1&gt;
     * @throws ApiException
     */
    public ApiClient.ApiResponse<AddOnOutputListV1> getAddOnsWithHttpInfo(Integer offset, Integer limit) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getAddOnsWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
    }

    /**
     * Get a list of add-ons.
     *
     * @param offset        (optional)
     * @param limit         (optional)
     * @param customHeaders Pass in custom headers to the request, overriding built-in headers
     * @return ApiResponse&lt;AddOnOutputListV1&gt;
     * @throws ApiException
     */
    public ApiClient.ApiResponse<AddOnOutputListV1> getAddOnsWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/add-ons";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // The client turns each paging value into query pairs, offset first and then limit; how a
        // null value is rendered is left to parameterToPairs.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

        String[] localVarAccepts = {
                "application/vnd.seeq.v1+json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        String[] localVarContentTypes = {
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{"api_key"};

        // Custom headers are the only entries placed in this map.
        localVarHeaderParams.putAll(customHeaders);

        // The type token selects the list model, so the reply is read as AddOnOutputListV1.
        GenericType<AddOnOutputListV1> localVarReturnType = new GenericType<AddOnOutputListV1>() {
        };
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // Follows the same GET and retry flow as the single-item fetch, adding query pairs
                // and using a list type.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || ((e instanceof ApiException) && ((ApiException) e).getCode() == 504)) {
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
     * Gets a list of all add-ons as previews.
     *
     * @param offset (optional)
     * @param limit  (optional)
     * @return AddOnPreviewOutputListV1
     * @throws ApiException
     */
    public AddOnPreviewOutputListV1 getAllAddOns(Integer offset, Integer limit) throws ApiException {
        ApiClient.ApiResponse<AddOnPreviewOutputListV1> localVarResponse = getAllAddOnsWithHttpInfo(offset, limit);
        // Differs from getAddOns only in the endpoint and in the preview list type it returns.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Gets a list of all add-ons as previews.
     *
     * @param offset (optional)
     * @param limit  (optional)
     * @return ApiResponse&lt;AddOnPreviewOutputListV1&gt;
     * @throws ApiException
     */
    public ApiClient.ApiResponse<AddOnPreviewOutputListV1> getAllAddOnsWithHttpInfo(Integer offset, Integer limit) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getAllAddOnsWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
    }

    /**
     * Gets a list of all add-ons as previews.
     *
     * @param offset        (optional)
     * @param limit         (optional)
     * @param customHeaders Pass in custom headers to the request, overriding built-in headers
     * @return ApiResponse&lt;AddOnPreviewOutputListV1&gt;
     * @throws ApiException
     */
    public ApiClient.ApiResponse<AddOnPreviewOutputListV1> getAllAddOnsWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/add-ons/all";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // Paging values become query pairs in the same order and the same way as in
        // getAddOnsWithHeadersAndHttpInfo.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

        String[] localVarAccepts = {
                "application/vnd.seeq.v1+json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        String[] localVarContentTypes = {
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{"api_key"};

        localVarHeaderParams.putAll(customHeaders);

        // This preview list type is the only type difference from getAddOnsWithHeadersAndHttpInfo.
        GenericType<AddOnPreviewOutputListV1> localVarReturnType = new GenericType<AddOnPreviewOutputListV1>() {
        };
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // A retried attempt resends the same path, query pairs and headers built above.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Follows the same retry rule as every other request here: ProcessingException or
                // 504 within retryTimeout.
                if (e instanceof ProcessingException || ((e instanceof ApiException) && ((ApiException) e).getCode() == 504)) {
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
     * Updates an existing add-on.
     *
     * @param id
     * @param body
     * @return AddOnOutputV1
     * @throws ApiException
     */
    public AddOnOutputV1 updateAddOn(String id, AddOnInputV1 body) throws ApiException {
        ApiClient.ApiResponse<AddOnOutputV1> localVarResponse = updateAddOnWithHttpInfo(id, body);
        // Returns the updated add-on as read back from the reply, or null when no response object
        // came back.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Updates an existing add-on.
     *
     * @param id
     * @param body
     * @return ApiResponse&lt;AddOnOutputV1&gt;
     * @throws ApiException
     */
    public ApiClient.ApiResponse<AddOnOutputV1> updateAddOnWithHttpInfo(String id, AddOnInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return updateAddOnWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
    }

    /**
     * Updates an existing add-on.
     *
     * @param id
     * @param body
     * @param customHeaders Pass in custom headers to the request, overriding built-in headers
     * @return ApiResponse&lt;AddOnOutputV1&gt;
     * @throws ApiException
     */
    public ApiClient.ApiResponse<AddOnOutputV1> updateAddOnWithHeadersAndHttpInfo(String id, AddOnInputV1 body, Map<String, String> customHeaders) throws ApiException {
        // The body is captured before validation, but nothing is sent until both checks below
        // pass.
        Object localVarPostBody = body;

        // verify the required parameter 'id' is set
        if (id == null) {
            // The id is checked first, so when both arguments are null the error names 'id'.
            throw new ApiException(400, "Missing the required parameter 'id' when calling updateAddOn");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling updateAddOn");
        }

        // create path and map variables
        String localVarPath = "/add-ons/{id}".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        String[] localVarAccepts = {
                "application/vnd.seeq.v1+json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        String[] localVarContentTypes = {
                "application/vnd.seeq.v1+json"
        };
        // The body is sent in the same media type that create uses.
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{"api_key"};

        localVarHeaderParams.putAll(customHeaders);

        GenericType<AddOnOutputV1> localVarReturnType = new GenericType<AddOnOutputV1>() {
        };
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // Update is a POST to the id path, not a PUT, and the reply is read into
                // AddOnOutputV1 just as for create and get.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Retries only on a ProcessingException or a 504, and only while within
                // retryTimeout.
                if (e instanceof ProcessingException || ((e instanceof ApiException) && ((ApiException) e).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    }
                }
                // Any other failure, or one past the retry budget, reaches the caller unchanged.
                throw e;
            }
        }
    }
}
