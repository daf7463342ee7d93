package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.IdentityPreviewListV1;
import com.telderix.model.StatusMessageBase;
import com.telderix.model.UserInputV1;
import com.telderix.model.UserOutputListV1;
import com.telderix.model.UserOutputV1;
import com.telderix.model.UserPasswordInputV1;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the /users endpoints. Each operation comes in three layers. The plain method returns
 * only the body. The WithHttpInfo method adds status and headers. The WithHeadersAndHttpInfo
 * method also accepts extra request headers. Only the innermost layer checks arguments and
 * retries.
 */
public class UsersApi {
    /**
     * This field is read again on every request, so a later setApiClient call affects every call
     * made after it.
     */
    private ApiClient apiClient;

    /**
     * This is the total retry budget in milliseconds for one call. It is measured across all of
     * that call's attempts, not per attempt.
     */
    private long retryTimeout = 5000L;

    /**
     * Uses the process-wide default client from Configuration, so settings made on that shared
     * client apply here.
     */
    public UsersApi() {
        this(Configuration.getDefaultApiClient());
    }

    public UsersApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     *  If an api query returns timeout exception, then this is the total amount of time that will be retried.
     * @param retryTimeout  Milliseconds.  Set to 0 to disable.
     */
    public void setRetryTimeout(long retryTimeout) {
        // The new value is read when each call's retry loop runs. A call that is already retrying
        // picks up the new budget on its next failure check.
        this.retryTimeout = retryTimeout;
    }

    /**
     *
     * @return If an api query returns timeout exception, then this is the total amount of time that will be retried.
     * Milliseconds.
     */
    public long getRetryTimeout() {
        return retryTimeout;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Autocomplete Users and Groups
     * Returns users and groups whose name match a certain search query (AKA: contain the string). Note that `**` will match all users and groups in the system.
     * @param offset  (optional)
     * @param limit  (optional)
     * @param query  (required)
     * @return IdentityPreviewListV1
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public IdentityPreviewListV1 autocompleteUsersAndGroups(Integer offset, Integer limit, String query) throws ApiException {
        ApiClient.ApiResponse<IdentityPreviewListV1> localVarResponse = autocompleteUsersAndGroupsWithHttpInfo(offset, limit, query);
        // A null response gives null here instead of an exception, so a null return does not
        // always mean an empty result.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Returns users and groups whose name match a certain search query (AKA: contain the string). Note that `**` will match all users and groups in the system.
     *
     * @param offset  (optional)
     * @param limit  (optional)
     * @param query  (required)
     * @return ApiResponse&lt;IdentityPreviewListV1&gt;
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
    */
    public ApiClient.ApiResponse<IdentityPreviewListV1> autocompleteUsersAndGroupsWithHttpInfo(Integer offset, Integer limit, String query) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();
        // An empty map is passed so the inner method's putAll has something to copy. Passing null
        // there would throw a NullPointerException.
        return autocompleteUsersAndGroupsWithHeadersAndHttpInfo(offset, limit, query, localVarHeaderParams);
    }

    /**
     * Returns users and groups whose name match a certain search query (AKA: contain the string). Note that `**` will match all users and groups in the system.
     *
     * @param offset  (optional)
     * @param limit  (optional)
     * @param query  (required)
     * @return ApiResponse&lt;IdentityPreviewListV1&gt;
     * @throws ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public ApiClient.ApiResponse<IdentityPreviewListV1> autocompleteUsersAndGroupsWithHeadersAndHttpInfo(Integer offset, Integer limit, String query, Map<String, String> customHeaders) throws ApiException {
        // A GET request has no body. The null is passed through as the request payload.
        Object localVarPostBody = null;

        // verify the required parameter 'query' is set
        if (query == null) {
            // This check runs before any request is built. A missing query fails locally with a
            // 400 code, never reaches the server, and is never retried.
            throw new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, "Missing the required parameter 'query' when calling autocompleteUsersAndGroups");
        }

        // create path and map variables
        String localVarPath = "/users/autocomplete/{query}"
                        .replaceAll("\\{query\\}", apiClient.escapeString(query.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();
        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();

        // Offset and limit are optional. They are passed as they are to parameterToPairs, which
        // decides how a null value is rendered.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        // The only accepted response type is the versioned Seeq JSON media type, so a response in
        // another type is not expected.
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // This array is empty because the request sends no body. The choice of header for that
        // case is left to selectHeaderContentType.
        final String[] localVarContentTypes = {
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        // Authentication uses the client's "api_key" scheme. A call made without that credential
        // set still goes out and fails on the server side.
        String[] localVarAuthNames = new String[] { "api_key" };

        // Caller headers are copied into a fresh map so the loop never changes the caller's map. A
        // null customHeaders throws a NullPointerException here.
        localVarHeaderParams.putAll(customHeaders);

        // The clock starts after all arguments are built, so time spent building the request does
        // not count against retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();

        while (true) {
            try {
                // The anonymous subclass keeps the generic return type at runtime, which type
                // erasure would otherwise lose. Deserialization needs that type.
                GenericType<IdentityPreviewListV1> localVarReturnType = new GenericType<IdentityPreviewListV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Only two failures are retried: a ProcessingException, raised when the request
                // could not be sent or its response could not be read, and an ApiException
                // carrying HTTP 504. Every other status, including the 400 thrown above for a
                // missing parameter, is rethrown at once. The next attempt starts straight away,
                // with no pause.
                if (e instanceof ProcessingException || ((e instanceof ApiException) && ((ApiException)e).getCode() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT)) {
                    // Elapsed time is measured from the moment before the first attempt, so
                    // retryTimeout caps the whole series of attempts, not each one. For example,
                    // with the default of 5000: a failure at 4000 ms is retried, but a failure at
                    // 5200 ms is rethrown.
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    // A retryTimeout of 0 turns retrying off. A negative value has the same
                    // effect, because elapsed time is never below zero. The check is <=, so a
                    // failure at exactly retryTimeout milliseconds still gets one more attempt.
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    }
                }
                // The last failure seen is rethrown unchanged, so callers see the same exception
                // type and HTTP code that the final attempt produced.
                throw e;
            }
        }
    }
    /**
     * Create a User
     * Creates a new User.  Only an administrator can create other users
     * @param body  (required)
     * @return UserOutputV1
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public UserOutputV1 createUser(UserInputV1 body) throws ApiException {
        ApiClient.ApiResponse<UserOutputV1> localVarResponse = createUserWithHttpInfo(body);
        // Returns null when there is no response object. A caller must check for null, not only
        // catch exceptions.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Create a User
     * Creates a new User.  Only an administrator can create other users
     * @param body  (required)
     * @return ApiResponse&lt;UserOutputV1&gt;
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
    */
    public ApiClient.ApiResponse<UserOutputV1> createUserWithHttpInfo(UserInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();
        // Supplies an empty header map, so no extra headers are sent.
        return createUserWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * Create a User
     * Creates a new User.  Only an administrator can create other users
     * @param body  (required)
     * @return ApiResponse&lt;UserOutputV1&gt;
     * @throws ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public ApiClient.ApiResponse<UserOutputV1> createUserWithHeadersAndHttpInfo(UserInputV1 body, Map<String, String> customHeaders) throws ApiException {
        // The body object is sent as the request payload. It is serialized using the content type
        // chosen below.
        Object localVarPostBody = body;

        // verify the required parameter 'body' is set
        if (body == null) {
            // A null body fails locally with a 400 code. No request is sent and no retry is
            // attempted.
            throw new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, "Missing the required parameter 'body' when calling createUser");
        }

        // create path and map variables
        String localVarPath = "/users";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();
        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();


        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        // Unlike the GET calls, this declares the versioned JSON type because a body is sent.
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Caller headers are copied into a local map. The caller's map is left unchanged, and null
        // is rejected with a NullPointerException.
        localVarHeaderParams.putAll(customHeaders);

        // Marks the start of the retry budget for this one call.
        long apiClientInvocationTime = System.currentTimeMillis();

        while (true) {
            try {
                GenericType<UserOutputV1> localVarReturnType = new GenericType<UserOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // The same retry rule applies to this POST. A ProcessingException or a 504 causes
                // the request to be sent again while the budget lasts, so the server may receive
                // it more than once.
                if (e instanceof ProcessingException || ((e instanceof ApiException) && ((ApiException)e).getCode() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    }
                }
                // Rethrows the last failure unchanged once the budget is spent or the failure is
                // not retryable.
                throw e;
            }
        }
    }
    /**
     * Delete a User
     * Deletes a User from the system
     * @param id  (required)
     * @param newOwnerId  (optional)
     * @param transferAclAndGroupMembership  (optional)
     * @return StatusMessageBase
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public StatusMessageBase deleteUser(String id, String newOwnerId, Boolean transferAclAndGroupMembership) throws ApiException {
        ApiClient.ApiResponse<StatusMessageBase> localVarResponse = deleteUserWithHttpInfo(id, newOwnerId, transferAclAndGroupMembership);
        // A null response gives null instead of a status message.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Delete a User
     * Deletes a User from the system
     * @param id  (required)
     * @param newOwnerId  (optional)
     * @param transferAclAndGroupMembership  (optional)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
    */
    public ApiClient.ApiResponse<StatusMessageBase> deleteUserWithHttpInfo(String id, String newOwnerId, Boolean transferAclAndGroupMembership) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();
        // Supplies an empty header map so putAll in the inner method succeeds.
        return deleteUserWithHeadersAndHttpInfo(id, newOwnerId, transferAclAndGroupMembership, localVarHeaderParams);
    }

    /**
     * Delete a User
     * Deletes a User from the system
     * @param id  (required)
     * @param newOwnerId  (optional)
     * @param transferAclAndGroupMembership  (optional)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public ApiClient.ApiResponse<StatusMessageBase> deleteUserWithHeadersAndHttpInfo(String id, String newOwnerId, Boolean transferAclAndGroupMembership, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            // A missing id fails locally with a 400 code, before the path is built and with no
            // retry.
            throw new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, "Missing the required parameter 'id' when calling deleteUser");
        }

        // create path and map variables
        String localVarPath = "/users/{id}"
                        .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();
        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();

        // newOwnerId and transferAclAndGroupMembership are optional query values. How a null value
        // is rendered is decided by parameterToPairs.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "newOwnerId", newOwnerId));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "transferAclAndGroupMembership", transferAclAndGroupMembership));

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // There is no request body, so no content types are listed.
        final String[] localVarContentTypes = {
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Caller headers are copied into a local map. A null map throws a NullPointerException.
        localVarHeaderParams.putAll(customHeaders);

        // Starts the retry budget, which covers every attempt of this one DELETE call.
        long apiClientInvocationTime = System.currentTimeMillis();

        while (true) {
            try {
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // A DELETE that fails with a ProcessingException or a 504 is sent again while the
                // budget lasts. A repeat may therefore reach a user that was already deleted.
                if (e instanceof ProcessingException || ((e instanceof ApiException) && ((ApiException)e).getCode() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT)) {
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
     * Get the information for the authenticated user
     * To support obtaining information about the authenticated user, including their userId, without needing to supply it (e.g. the SDK)
     * @return UserOutputV1
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public UserOutputV1 getMe() throws ApiException {
        ApiClient.ApiResponse<UserOutputV1> localVarResponse = getMeWithHttpInfo();
        // A null response gives null here.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Get the information for the authenticated user
     * To support obtaining information about the authenticated user, including their userId, without needing to supply it (e.g. the SDK)
     * @return ApiResponse&lt;UserOutputV1&gt;
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
    */
    public ApiClient.ApiResponse<UserOutputV1> getMeWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();
        // Supplies an empty header map for the inner call.
        return getMeWithHeadersAndHttpInfo(localVarHeaderParams);
    }

    /**
     * Get the information for the authenticated user
     * To support obtaining information about the authenticated user, including their userId, without needing to supply it (e.g. the SDK)
     * @return ApiResponse&lt;UserOutputV1&gt;
     * @throws ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public ApiClient.ApiResponse<UserOutputV1> getMeWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/users/me";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();
        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();


        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // There is no request body, so no content types are listed.
        final String[] localVarContentTypes = {
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Caller headers are copied. A null map throws a NullPointerException.
        localVarHeaderParams.putAll(customHeaders);

        // Starts the retry budget for this call.
        long apiClientInvocationTime = System.currentTimeMillis();

        while (true) {
            try {
                GenericType<UserOutputV1> localVarReturnType = new GenericType<UserOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Retries only a ProcessingException or a 504 while the budget lasts. Any other
                // failure is rethrown straight away.
                if (e instanceof ProcessingException || ((e instanceof ApiException) && ((ApiException)e).getCode() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT)) {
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
     * Get a User
     * Returns the information for a single User
     * @param id  (required)
     * @return UserOutputV1
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public UserOutputV1 getUser(String id) throws ApiException {
        ApiClient.ApiResponse<UserOutputV1> localVarResponse = getUserWithHttpInfo(id);
        // A null response gives null here.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Get a User
     * Returns the information for a single User
     * @param id  (required)
     * @return ApiResponse&lt;UserOutputV1&gt;
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
    */
    public ApiClient.ApiResponse<UserOutputV1> getUserWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();
        // Supplies an empty header map for the inner call.
        return getUserWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * Get a User
     * Returns the information for a single User
     * @param id  (required)
     * @return ApiResponse&lt;UserOutputV1&gt;
     * @throws ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public ApiClient.ApiResponse<UserOutputV1> getUserWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            // A missing id fails locally with a 400 code. No request is sent.
            throw new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, "Missing the required parameter 'id' when calling getUser");
        }

        // create path and map variables
        String localVarPath = "/users/{id}"
                        .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();
        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();


        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // There is no request body, so no content types are listed.
        final String[] localVarContentTypes = {
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Caller headers are copied. A null map throws a NullPointerException.
        localVarHeaderParams.putAll(customHeaders);

        // Starts the retry budget for this call.
        long apiClientInvocationTime = System.currentTimeMillis();

        while (true) {
            try {
                GenericType<UserOutputV1> localVarReturnType = new GenericType<UserOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Retries only a ProcessingException or a 504 while the budget lasts.
                if (e instanceof ProcessingException || ((e instanceof ApiException) && ((ApiException)e).getCode() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT)) {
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
     * Get a User by username
     * Returns the information for a single User by username
     * @param authDatasourceClass  (required)
     * @param authDatasourceId  (required)
     * @param username  (required)
     * @return UserOutputV1
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public UserOutputV1 getUserFromUsername(String authDatasourceClass, String authDatasourceId, String username) throws ApiException {
        ApiClient.ApiResponse<UserOutputV1> localVarResponse = getUserFromUsernameWithHttpInfo(authDatasourceClass, authDatasourceId, username);
        // A null response gives null here.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Get a User by username
     * Returns the information for a single User by username
     * @param authDatasourceClass  (required)
     * @param authDatasourceId  (required)
     * @param username  (required)
     * @return ApiResponse&lt;UserOutputV1&gt;
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
    */
    public ApiClient.ApiResponse<UserOutputV1> getUserFromUsernameWithHttpInfo(String authDatasourceClass, String authDatasourceId, String username) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();
        // Supplies an empty header map for the inner call.
        return getUserFromUsernameWithHeadersAndHttpInfo(authDatasourceClass, authDatasourceId, username, localVarHeaderParams);
    }

    /**
     * Get a User by username
     * Returns the information for a single User by username
     * @param authDatasourceClass  (required)
     * @param authDatasourceId  (required)
     * @param username  (required)
     * @return ApiResponse&lt;UserOutputV1&gt;
     * @throws ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public ApiClient.ApiResponse<UserOutputV1> getUserFromUsernameWithHeadersAndHttpInfo(String authDatasourceClass, String authDatasourceId, String username, Map<String, String> customHeaders) throws ApiException {
        // There is no body. All three identifying values travel as query parameters.
        Object localVarPostBody = null;

        // verify the required parameter 'authDatasourceClass' is set
        if (authDatasourceClass == null) {
            // The three required values are checked in order, so only the first missing one is
            // reported. Each failure throws a 400 locally.
            throw new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, "Missing the required parameter 'authDatasourceClass' when calling getUserFromUsername");
        }

        // verify the required parameter 'authDatasourceId' is set
        if (authDatasourceId == null) {
            throw new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, "Missing the required parameter 'authDatasourceId' when calling getUserFromUsername");
        }

        // verify the required parameter 'username' is set
        if (username == null) {
            throw new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, "Missing the required parameter 'username' when calling getUserFromUsername");
        }

        // create path and map variables
        String localVarPath = "/users/search";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();
        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();

        // All three values are required, so every request carries all three query parameters, in
        // this order.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "authDatasourceClass", authDatasourceClass));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "authDatasourceId", authDatasourceId));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "username", username));

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // There is no request body, so no content types are listed.
        final String[] localVarContentTypes = {
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Caller headers are copied. A null map throws a NullPointerException.
        localVarHeaderParams.putAll(customHeaders);

        // Starts the retry budget for this call.
        long apiClientInvocationTime = System.currentTimeMillis();

        while (true) {
            try {
                GenericType<UserOutputV1> localVarReturnType = new GenericType<UserOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Retries only a ProcessingException or a 504 while the budget lasts.
                if (e instanceof ProcessingException || ((e instanceof ApiException) && ((ApiException)e).getCode() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT)) {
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
     * Get a list of Users
     * Returns a list of users regardless of condition.  The parameters provided are used to filter the list based on the passed values.
     * @param usernameSearch Filters by substring matching a users login name (AKA: username). Leave the filter field blank for all users.  Valid characters: a-z, A-Z, 0-9, and ()*_+-={}\\.  (optional)
     * @param emailSearch Filters by substring matching a users email. Leave the filter field blank for all users.  Valid characters: a-z, A-Z, 0-9, and ()*_+-={}\\.Â @.  (optional)
     * @param firstNameSearch Filters by substring matching a user&#39;s first name. Leave the filter field blank for all users.  Valid characters: a-z, A-Z, 0-9, and ()*_+-={}\\.  (optional)
     * @param lastNameSearch Filters by substring matching a optional user&#39;s last name. Leave the filter field blank for all users.  Valid characters: a-z, A-Z, 0-9, and ()*_+-={}\\.  (optional)
     * @param datasourceNameSearch  (optional)
     * @param isAdmin Filters what kind of users get returned based on their administrative capabilities.  True will return only return only administrative users. False will only return non-administrative users.  Null will return all users.  (optional)
     * @param isEnabled Filters by whether this user is allowed to login to the system or not. Null will return all users.  (optional)
     * @param isLoggedIn Filters by whether the user was created through the GUI. Any user that logged in through the GUI must have an authentication entry and a session identifier.  Operators in the mid- and back-offices, though, will not have these if they were not created through the GUI.  (optional)
     * @param isCreated Filters by the date the user was created. True will return true if the user&#39;s create date is before this query&#39;s start date. False will return false if the user&#39;s create date is before the query&#39;s end date. Null will return all users.  (optional)
     * @param sortOrder If set, the response list will be sorted in ascending order according to the results of one of the row arrays (usernameSearch, lastNameSearch, firstNameSearch, datasourceNameSearch). The field name required here is the first item in the row array. For example, lastNameSearch is referenced as row[2].  (optional)
     * @param offset  (optional)
     * @param limit  (optional)
     * @return UserOutputListV1
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public UserOutputListV1 getUsers(String usernameSearch, String emailSearch, String firstNameSearch, String lastNameSearch, String datasourceNameSearch, Boolean isAdmin, Boolean isEnabled, Boolean isLoggedIn, Boolean isCreated, String sortOrder, Integer offset, Integer limit) throws ApiException {
        ApiClient.ApiResponse<UserOutputListV1> localVarResponse = getUsersWithHttpInfo(usernameSearch, emailSearch, firstNameSearch, lastNameSearch, datasourceNameSearch, isAdmin, isEnabled, isLoggedIn, isCreated, sortOrder, offset, limit);
        // A null response gives null here.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Get a List of Users
     * Returns a list of users regardless of condition.  The parameters provided are used to filter the list based on the passed values.
     * @param usernameSearch Filters by substring matching a users login name (AKA: username). Leave the filter field blank for all users.  Valid characters: a-z, A-Z, 0-9, and ()*_+-={}\\.  (optional)
     * @param emailSearch Filters by substring matching a users email. Leave the filter field blank for all users.  Valid characters: a-z, A-Z, 0-9, and ()*_+-={}\\.Â @.  (optional)
     * @param firstNameSearch Filters by substring matching a user&#39;s first name. Leave the filter field blank for all users.  Valid characters: a-z, A-Z, 0-9, and ()*_+-={}\\.  (optional)
     * @param lastNameSearch Filters by substring matching a optional user&#39;s last name. Leave the filter field blank for all users.  Valid characters: a-z, A-Z, 0-9, and ()*_+-={}\\.  (optional)
     * @param datasourceNameSearch  (optional)
     * @param isAdmin Filters what kind of users get returned based on their administrative capabilities.  True will return only return only administrative users. False will only return non-administrative users.  Null will return all users.  (optional)
     * @param isEnabled Filters by whether this user is allowed to login to the system or not. Null will return all users.  (optional)
     * @param isLoggedIn Filters by whether the user was created through the GUI. Any user that logged in through the GUI must have an authentication entry and a session identifier.  Operators in the mid- and back-offices, though, will not have these if they were not created through the GUI.  (optional)
     * @param isCreated Filters by the date the user was created. True will return true if the user&#39;s create date is before this query&#39;s start date. False will return false if the user&#39;s create date is before the query&#39;s end date. Null will return all users.  (optional)
     * @param sortOrder If set, the response list will be sorted in ascending order according to the results of one of the row arrays (usernameSearch, lastNameSearch, firstNameSearch, datasourceNameSearch). The field name required here is the first item in the row array. For example, lastNameSearch is referenced as row[2].  (optional)
     * @param offset  (optional)
     * @param limit  (optional)
     * @return ApiResponse&lt;UserOutputListV1&gt;
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
    */
    public ApiClient.ApiResponse<UserOutputListV1> getUsersWithHttpInfo(String usernameSearch, String emailSearch, String firstNameSearch, String lastNameSearch, String datasourceNameSearch, Boolean isAdmin, Boolean isEnabled, Boolean isLoggedIn, Boolean isCreated, String sortOrder, Integer offset, Integer limit) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();
        // Supplies an empty header map for the inner call.
        return getUsersWithHeadersAndHttpInfo(usernameSearch, emailSearch, firstNameSearch, lastNameSearch, datasourceNameSearch, isAdmin, isEnabled, isLoggedIn, isCreated, sortOrder, offset, limit, localVarHeaderParams);
    }

    /**
     * Get a List of Users
     * Returns a list of users regardless of condition.  The parameters provided are used to filter the list based on the passed values.
     * @param usernameSearch Filters by substring matching a users login name (AKA: username). Leave the filter field blank for all users.  Valid characters: a-z, A-Z, 0-9, and ()*_+-={}\\.  (optional)
     * @param emailSearch Filters by substring matching a users email. Leave the filter field blank for all users.  Valid characters: a-z, A-Z, 0-9, and ()*_+-={}\\.Â @.  (optional)
     * @param firstNameSearch Filters by substring matching a user&#39;s first name. Leave the filter field blank for all users.  Valid characters: a-z, A-Z, 0-9, and ()*_+-={}\\.  (optional)
     * @param lastNameSearch Filters by substring matching a optional user&#39;s last name. Leave the filter field blank for all users.  Valid characters: a-z, A-Z, 0-9, and ()*_+-={}\\.  (optional)
     * @param datasourceNameSearch  (optional)
     * @param isAdmin Filters what kind of users get returned based on their administrative capabilities.  True will return only return only administrative users. False will only return non-administrative users.  Null will return all users.  (optional)
     * @param isEnabled Filters by whether this user is allowed to login to the system or not. Null will return all users.  (optional)
     * @param isLoggedIn Filters by whether the user was created through the GUI. Any user that logged in through the GUI must have an authentication entry and a session identifier.  Operators in the mid- and back-offices, though, will not have these if they were not created through the GUI.  (optional)
     * @param isCreated Filters by the date the user was created. True will return true if the user&#39;s create date is before this query&#39;s start date. False will return false if the user&#39;s create date is before the query&#39;s end date. Null will return all users.  (optional)
     * @param sortOrder If set, the response list will be sorted in ascending order according to the results of one of the row arrays (usernameSearch, lastNameSearch, firstNameSearch, datasourceNameSearch). The field name required here is the first item in the row array. For example, lastNameSearch is referenced as row[2].  (optional)
     * @param offset  (optional)
     * @param limit  (optional)
     * @return ApiResponse&lt;UserOutputListV1&gt;
     * @throws ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public ApiClient.ApiResponse<UserOutputListV1> getUsersWithHeadersAndHttpInfo(String usernameSearch, String emailSearch, String firstNameSearch, String lastNameSearch, String datasourceNameSearch, Boolean isAdmin, Boolean isEnabled, Boolean isLoggedIn, Boolean isCreated, String sortOrder, Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
        // Every filter is optional, so this call has no local argument checks and never throws the
        // local 400.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/users";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();
        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();

        // The filters are added in a fixed order, and each goes through parameterToPairs. Filters
        // left null are rendered however that method treats null.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "usernameSearch", usernameSearch));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "emailSearch", emailSearch));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "firstNameSearch", firstNameSearch));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "lastNameSearch", lastNameSearch));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "datasourceNameSearch", datasourceNameSearch));
        // The Boolean filters are objects, so null can be passed. The server docs above say a null
        // filter returns all users.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "isAdmin", isAdmin));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "isEnabled", isEnabled));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "isLoggedIn", isLoggedIn));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "isCreated", isCreated));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "sortOrder", sortOrder));
        // Offset and limit page through the results. They are passed on with no range check here.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // There is no request body, so no content types are listed.
        final String[] localVarContentTypes = {
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Caller headers are copied. A null map throws a NullPointerException.
        localVarHeaderParams.putAll(customHeaders);

        // Starts the retry budget for this call.
        long apiClientInvocationTime = System.currentTimeMillis();

        while (true) {
            try {
                GenericType<UserOutputListV1> localVarReturnType = new GenericType<UserOutputListV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Retries only a ProcessingException or a 504 while the budget lasts.
                if (e instanceof ProcessingException || ((e instanceof ApiException) && ((ApiException)e).getCode() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT)) {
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
     * Change a User Password
     * User updates their password.
     * @param id  (required)
     * @param body  (required)
     * @return UserOutputV1
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public UserOutputV1 updatePassword(String id, UserPasswordInputV1 body) throws ApiException {
        ApiClient.ApiResponse<UserOutputV1> localVarResponse = updatePasswordWithHttpInfo(id, body);
        // A null response gives null here.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Change a User Password
     * User updates their password.
     * @param id  (required)
     * @param body  (required)
     * @return ApiResponse&lt;UserOutputV1&gt;
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
    */
    public ApiClient.ApiResponse<UserOutputV1> updatePasswordWithHttpInfo(String id, UserPasswordInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();
        // Supplies an empty header map for the inner call.
        return updatePasswordWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
    }

    /**
     * Change a User Password
     * User updates their password.
     * @param id  (required)
     * @param body  (required)
     * @return ApiResponse&lt;UserOutputV1&gt;
     * @throws ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public ApiClient.ApiResponse<UserOutputV1> updatePasswordWithHeadersAndHttpInfo(String id, UserPasswordInputV1 body, Map<String, String> customHeaders) throws ApiException {
        // The password payload is the request body. It is serialized as the versioned JSON type.
        Object localVarPostBody = body;

        // verify the required parameter 'id' is set
        if (id == null) {
            // id is checked before body, so if both are missing only the id error is reported.
            // Both failures throw a 400 locally.
            throw new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, "Missing the required parameter 'id' when calling updatePassword");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, "Missing the required parameter 'body' when calling updatePassword");
        }

        // create path and map variables
        String localVarPath = "/users/{id}/password"
                        .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();
        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();


        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        // A body is sent, so the versioned JSON content type is declared.
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Caller headers are copied. A null map throws a NullPointerException.
        localVarHeaderParams.putAll(customHeaders);

        // Starts the retry budget for this call.
        long apiClientInvocationTime = System.currentTimeMillis();

        while (true) {
            try {
                GenericType<UserOutputV1> localVarReturnType = new GenericType<UserOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // After a ProcessingException or a 504, the same password payload may be POSTed
                // again while the budget lasts.
                if (e instanceof ProcessingException || ((e instanceof ApiException) && ((ApiException)e).getCode() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT)) {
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
     * Update a User
     * Allows administrator to changes a users enabled state only
     * @param id  (required)
     * @param body  (required)
     * @return UserOutputV1
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public UserOutputV1 updateUser(String id, UserInputV1 body) throws ApiException {
        ApiClient.ApiResponse<UserOutputV1> localVarResponse = updateUserWithHttpInfo(id, body);
        // A null response gives null here.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Update a User
     * Allows administrator to changes a users enabled state only
     * @param id  (required)
     * @param body  (required)
     * @return ApiResponse&lt;UserOutputV1&gt;
     * @throws com.telderix.ApiException If fail to call the API, or if server response body is not null and does not represent a user
    */
    public ApiClient.ApiResponse<UserOutputV1> updateUserWithHttpInfo(String id, UserInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();
        // Supplies an empty header map for the inner call.
        return updateUserWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
    }

    /**
     * Update a User
     * Allows administrator to changes a users enabled state only
     * @param id  (required)
     * @param body  (required)
     * @return ApiResponse&lt;UserOutputV1&gt;
     * @throws ApiException If fail to call the API, or if server response body is not null and does not represent a user
     */
    public ApiClient.ApiResponse<UserOutputV1> updateUserWithHeadersAndHttpInfo(String id, UserInputV1 body, Map<String, String> customHeaders) throws ApiException {
        // The user payload is the request body, sent to the /update path and not to /users.
        Object localVarPostBody = body;

        // verify the required parameter 'id' is set
        if (id == null) {
            // id is checked before body. Either failure throws a 400 locally, and no request is
            // sent.
            throw new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, "Missing the required parameter 'id' when calling updateUser");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, "Missing the required parameter 'body' when calling updateUser");
        }

        // create path and map variables
        String localVarPath = "/users/{id}/update"
                        .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();
        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();


        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        // A body is sent, so the versioned JSON content type is declared.
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Caller headers are copied. A null map throws a NullPointerException.
        localVarHeaderParams.putAll(customHeaders);

        // Starts the retry budget for this call.
        long apiClientInvocationTime = System.currentTimeMillis();

        while (true) {
            try {
                GenericType<UserOutputV1> localVarReturnType = new GenericType<UserOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // After a ProcessingException or a 504, the update is POSTed again while the
                // budget lasts. Any other failure is rethrown straight away.
                if (e instanceof ProcessingException || ((e instanceof ApiException) && ((ApiException)e).getCode() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT)) {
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
