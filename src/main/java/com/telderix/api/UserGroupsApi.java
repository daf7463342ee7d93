package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.IdentityPreviewListV1;
import com.telderix.model.ItemBatchOutputV1;
import com.telderix.model.PutUserGroupsInputV1;
import com.telderix.model.StatusMessageBase;
import com.telderix.model.UserGroupInputV1;
import com.telderix.model.UserGroupOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the user-group endpoints under /usergroups. Every call shares one pattern: validate
 * the required arguments, build the path, query and headers, then invoke through the ApiClient
 * inside a time-bounded retry loop.
 */
public class UserGroupsApi {
  private ApiClient apiClient;
  /**
   * Retry window in milliseconds, measured from before the first attempt. For example, 5000 means
   * a call that is still failing with a retryable error after 5 seconds rethrows that error. Zero
   * turns retrying off, and so does any negative value, because the elapsed time is then always
   * greater.
   */
  private long retryTimeout = 5000;

  /**
   * Uses the shared default client from Configuration. Later changes to that shared client affect
   * this instance too, because only the reference is stored.
   */
  public UserGroupsApi() {
    this(Configuration.getDefaultApiClient());
  }

  public UserGroupsApi(ApiClient apiClient) {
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
   * Replaces the client used by all later calls. Calls that have already started keep reading the
   * field on each attempt, so swapping it during a retry changes the client used by the next
   * attempt.
   */
  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Add an identity as a member of this user group
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param identityId The Seeq ID of an identity
   * @return UserGroupOutputV1
   * @throws ApiException if fails to make API call
   */
  public UserGroupOutputV1 addIdentityToUserGroup(String userGroupId, String identityId) throws ApiException {
    ApiResponse<UserGroupOutputV1> localVarResponse = addIdentityToUserGroupWithHttpInfo(userGroupId, identityId);
    // Returns null only if the HTTP-info call itself returns null. Errors are reported as
    // exceptions, not as a null result.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Add an identity as a member of this user group
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param identityId The Seeq ID of an identity
   * @return ApiResponse&lt;UserGroupOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<UserGroupOutputV1> addIdentityToUserGroupWithHttpInfo(String userGroupId, String identityId) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
   return addIdentityToUserGroupWithHeadersAndHttpInfo(userGroupId,  identityId,  localVarHeaderParams);
  }
    
  /**
   * Add an identity as a member of this user group
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param identityId The Seeq ID of an identity
   * @param customHeaders Map of custom headers to be included in the request
   * @return ApiResponse&lt;UserGroupOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<UserGroupOutputV1> addIdentityToUserGroupWithHeadersAndHttpInfo(String userGroupId, String identityId, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // Check precondition of required variables
    if (userGroupId == null) {
      // Null arguments are rejected locally with code 400, so no request is sent for them. An
      // empty string passes this check and ends up as an empty path segment.
      throw new ApiException(400, "Missing the required parameter 'userGroupId' when calling addIdentityToUserGroup");
    }
    
    
    if (identityId == null) {
      throw new ApiException(400, "Missing the required parameter 'identityId' when calling addIdentityToUserGroup");
    }
    
    
    // create path and map variables
    String localVarPath = "/usergroups/{userGroupId}/{identityId}"
      .replaceAll("\\{" + "userGroupId" + "\\}", apiClient.escapeString(userGroupId.toString()))
      .replaceAll("\\{" + "identityId" + "\\}", apiClient.escapeString(identityId.toString()));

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

    //put the custom headers in the localVarHeaderParams for use by the API call
    localVarHeaderParams.putAll(customHeaders);
    
    // Taken once, before the loop, so the retry window spans all attempts. It uses wall-clock
    // time, so a system clock change during retries shortens or lengthens the window.
    long apiClientInvocationTime = System.currentTimeMillis(); 

    while(true) {
      try {
      // The anonymous subclass keeps the generic type argument available at runtime, which plain
      // type erasure would otherwise lose. The response is deserialized into UserGroupOutputV1.
      GenericType<UserGroupOutputV1> localVarReturnType = new GenericType<UserGroupOutputV1>() {};
      // This POST is repeated on each retryable failure. The server may therefore receive the add
      // more than once if an earlier attempt reached it before the failure was reported.
      return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Only transport failures (ProcessingException) and HTTP 504 responses are retried. Any
        // other ApiException, including 4xx errors and other 5xx codes, leaves at once through the
        // else branch.
        if(e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // The elapsed time counts every attempt since the first one began, not just the last.
          // With a window of 5000, a failure seen at 4999 ms is retried, and one seen at 5001 ms
          // is rethrown. The next attempt starts at once, with no pause between tries.
          if(elapsedTime > retryTimeout || retryTimeout == 0) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }

  /**
   * Archive a user group, possibly removing permissions
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param removePermissions Removes this group from all ACLs. (optional)
   * @return UserGroupOutputV1
   * @throws ApiException if fails to make API call
   */
  public UserGroupOutputV1 archiveUserGroup(String userGroupId, Boolean removePermissions) throws ApiException {
    ApiResponse<UserGroupOutputV1> localVarResponse = archiveUserGroupWithHttpInfo(userGroupId, removePermissions);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Archive a user group, possibly removing permissions
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param removePermissions Removes this group from all ACLs. (optional)
   * @return ApiResponse&lt;UserGroupOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<UserGroupOutputV1> archiveUserGroupWithHttpInfo(String userGroupId, Boolean removePermissions) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
   return archiveUserGroupWithHeadersAndHttpInfo(userGroupId,  removePermissions,  localVarHeaderParams);
  }
    
  /**
   * Archive a user group, possibly removing permissions
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param removePermissions Removes this group from all ACLs. (optional)
   * @param customHeaders Map of custom headers to be included in the request
   * @return ApiResponse&lt;UserGroupOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<UserGroupOutputV1> archiveUserGroupWithHeadersAndHttpInfo(String userGroupId, Boolean removePermissions, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // Check precondition of required variables
    if (userGroupId == null) {
      throw new ApiException(400, "Missing the required parameter 'userGroupId' when calling archiveUserGroup");
    }
    
    
    // create path and map variables
    String localVarPath = "/usergroups/{userGroupId}/archive"
      .replaceAll("\\{" + "userGroupId" + "\\}", apiClient.escapeString(userGroupId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    // removePermissions is optional and is added to the query through parameterToPairs under its
    // own name, in the order it is listed here.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "removePermissions", removePermissions));
    
    

    
    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json" 
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    final String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json" 
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    //put the custom headers in the localVarHeaderParams for use by the API call
    localVarHeaderParams.putAll(customHeaders);
    
    // Start of the retry window shared by every attempt below.
    long apiClientInvocationTime = System.currentTimeMillis(); 

    while(true) {
      try {
      GenericType<UserGroupOutputV1> localVarReturnType = new GenericType<UserGroupOutputV1>() {};
      // This POST is sent again on each retryable failure, so the archive may reach the server
      // more than once.
      return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Only ProcessingException and HTTP 504 are retried. Every other error is rethrown on its
        // first occurrence.
        if(e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if(elapsedTime > retryTimeout || retryTimeout == 0) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }

  /**
   * Create a user group
   * 
   * @param body A model describing an user group input.
   * @return UserGroupOutputV1
   * @throws ApiException if fails to make API call
   */
  public UserGroupOutputV1 createUserGroup(UserGroupInputV1 body) throws ApiException {
    ApiResponse<UserGroupOutputV1> localVarResponse = createUserGroupWithHttpInfo(body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Create a user group
   * 
   * @param body A model describing an user group input.
   * @return ApiResponse&lt;UserGroupOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<UserGroupOutputV1> createUserGroupWithHttpInfo(UserGroupInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
   return createUserGroupWithHeadersAndHttpInfo(body,  localVarHeaderParams);
  }
    
  /**
   * Create a user group
   * 
   * @param body A model describing an user group input.
   * @param customHeaders Map of custom headers to be included in the request
   * @return ApiResponse&lt;UserGroupOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<UserGroupOutputV1> createUserGroupWithHeadersAndHttpInfo(UserGroupInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;
    
    // Check precondition of required variables
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling createUserGroup");
    }
    
    
    // create path and map variables
    String localVarPath = "/usergroups";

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

    //put the custom headers in the localVarHeaderParams for use by the API call
    localVarHeaderParams.putAll(customHeaders);
    
    long apiClientInvocationTime = System.currentTimeMillis(); 

    while(true) {
      try {
      GenericType<UserGroupOutputV1> localVarReturnType = new GenericType<UserGroupOutputV1>() {};
      // A retried create is sent again in full, so an attempt that did reach the server before
      // failing can leave more than one group behind.
      return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Retry applies only to ProcessingException and HTTP 504, and only until retryTimeout has
        // elapsed since the first attempt.
        if(e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if(elapsedTime > retryTimeout || retryTimeout == 0) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }

  /**
   * Disable a user group, possibly removing permissions
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param removePermissions Removes this group from all ACLs. (optional)
   * @return UserGroupOutputV1
   * @throws ApiException if fails to make API call
   */
  public UserGroupOutputV1 disableUserGroup(String userGroupId, Boolean removePermissions) throws ApiException {
    ApiResponse<UserGroupOutputV1> localVarResponse = disableUserGroupWithHttpInfo(userGroupId, removePermissions);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Disable a user group, possibly removing permissions
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param removePermissions Removes this group from all ACLs. (optional)
   * @return ApiResponse&lt;UserGroupOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<UserGroupOutputV1> disableUserGroupWithHttpInfo(String userGroupId, Boolean removePermissions) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
   return disableUserGroupWithHeadersAndHttpInfo(userGroupId,  removePermissions,  localVarHeaderParams);
  }
    
  /**
   * Disable a user group, possibly removing permissions
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param removePermissions Removes this group from all ACLs. (optional)
   * @param customHeaders Map of custom headers to be included in the request
   * @return ApiResponse&lt;UserGroupOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<UserGroupOutputV1> disableUserGroupWithHeadersAndHttpInfo(String userGroupId, Boolean removePermissions, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // Check precondition of required variables
    if (userGroupId == null) {
      throw new ApiException(400, "Missing the required parameter 'userGroupId' when calling disableUserGroup");
    }
    
    
    // create path and map variables
    String localVarPath = "/usergroups/{userGroupId}/disable"
      .replaceAll("\\{" + "userGroupId" + "\\}", apiClient.escapeString(userGroupId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    // Optional flag, sent as the query parameter removePermissions.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "removePermissions", removePermissions));
    
    

    
    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json" 
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    final String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json" 
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    //put the custom headers in the localVarHeaderParams for use by the API call
    localVarHeaderParams.putAll(customHeaders);
    
    long apiClientInvocationTime = System.currentTimeMillis(); 

    while(true) {
      try {
      GenericType<UserGroupOutputV1> localVarReturnType = new GenericType<UserGroupOutputV1>() {};
      return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Only ProcessingException and HTTP 504 are retried. All other failures surface
        // immediately.
        if(e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if(elapsedTime > retryTimeout || retryTimeout == 0) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }

  /**
   * Get a user group&#39;s details
   * 
   * @param userGroupId The Seeq ID of a user group
   * @return UserGroupOutputV1
   * @throws ApiException if fails to make API call
   */
  public UserGroupOutputV1 getUserGroup(String userGroupId) throws ApiException {
    ApiResponse<UserGroupOutputV1> localVarResponse = getUserGroupWithHttpInfo(userGroupId);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get a user group&#39;s details
   * 
   * @param userGroupId The Seeq ID of a user group
   * @return ApiResponse&lt;UserGroupOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<UserGroupOutputV1> getUserGroupWithHttpInfo(String userGroupId) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
   return getUserGroupWithHeadersAndHttpInfo(userGroupId,  localVarHeaderParams);
  }
    
  /**
   * Get a user group&#39;s details
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param customHeaders Map of custom headers to be included in the request
   * @return ApiResponse&lt;UserGroupOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<UserGroupOutputV1> getUserGroupWithHeadersAndHttpInfo(String userGroupId, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // Check precondition of required variables
    if (userGroupId == null) {
      throw new ApiException(400, "Missing the required parameter 'userGroupId' when calling getUserGroup");
    }
    
    
    // create path and map variables
    String localVarPath = "/usergroups/{userGroupId}"
      .replaceAll("\\{" + "userGroupId" + "\\}", apiClient.escapeString(userGroupId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    
    

    
    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json" 
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    // Left empty because this request carries no body.
    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    //put the custom headers in the localVarHeaderParams for use by the API call
    localVarHeaderParams.putAll(customHeaders);
    
    long apiClientInvocationTime = System.currentTimeMillis(); 

    while(true) {
      try {
      GenericType<UserGroupOutputV1> localVarReturnType = new GenericType<UserGroupOutputV1>() {};
      // A GET with no body, so repeating it on a retryable failure only reads the group again.
      return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Only ProcessingException and HTTP 504 are retried, within the retryTimeout window.
        if(e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if(elapsedTime > retryTimeout || retryTimeout == 0) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }

  /**
   * Obtains a list of groups
   * 
   * @param nameSearch Search in identity names (optional)
   * @param datasourceIdSearch Exact search in identity data source IDs (optional)
   * @param isEnabled Optionally, get identities filtering by isEnabled status (enabled/disabled) (optional)
   * @param sortOrder Order of results (optional)
   * @param offset How many identities to skip in the result. Used for pagination (optional)
   * @param limit Maximum number of identities to return. Used for pagination (optional)
   * @return IdentityPreviewListV1
   * @throws ApiException if fails to make API call
   */
  public IdentityPreviewListV1 getUserGroups(String nameSearch, String datasourceIdSearch, Boolean isEnabled, String sortOrder, Integer offset, Integer limit) throws ApiException {
    ApiResponse<IdentityPreviewListV1> localVarResponse = getUserGroupsWithHttpInfo(nameSearch, datasourceIdSearch, isEnabled, sortOrder, offset, limit);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Obtains a list of groups
   * 
   * @param nameSearch Search in identity names (optional)
   * @param datasourceIdSearch Exact search in identity data source IDs (optional)
   * @param isEnabled Optionally, get identities filtering by isEnabled status (enabled/disabled) (optional)
   * @param sortOrder Order of results (optional)
   * @param offset How many identities to skip in the result. Used for pagination (optional)
   * @param limit Maximum number of identities to return. Used for pagination (optional)
   * @return ApiResponse&lt;IdentityPreviewListV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<IdentityPreviewListV1> getUserGroupsWithHttpInfo(String nameSearch, String datasourceIdSearch, Boolean isEnabled, String sortOrder, Integer offset, Integer limit) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
   return getUserGroupsWithHeadersAndHttpInfo(nameSearch,  datasourceIdSearch,  isEnabled,  sortOrder,  offset,  limit,  localVarHeaderParams);
  }
    
  /**
   * Obtains a list of groups
   * 
   * @param nameSearch Search in identity names (optional)
   * @param datasourceIdSearch Exact search in identity data source IDs (optional)
   * @param isEnabled Optionally, get identities filtering by isEnabled status (enabled/disabled) (optional)
   * @param sortOrder Order of results (optional)
   * @param offset How many identities to skip in the result. Used for pagination (optional)
   * @param limit Maximum number of identities to return. Used for pagination (optional)
   * @param customHeaders Map of custom headers to be included in the request
   * @return ApiResponse&lt;IdentityPreviewListV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<IdentityPreviewListV1> getUserGroupsWithHeadersAndHttpInfo(String nameSearch, String datasourceIdSearch, Boolean isEnabled, String sortOrder, Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/usergroups";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    // The query pairs are built in this fixed order: nameSearch, datasourceIdSearch, isEnabled,
    // sortOrder, offset, limit.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "nameSearch", nameSearch));
    
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "datasourceIdSearch", datasourceIdSearch));
    
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "isEnabled", isEnabled));
    
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "sortOrder", sortOrder));
    
    // offset and limit page through the results. For example, offset 20 with limit 10 asks for the
    // third page of ten.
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

    //put the custom headers in the localVarHeaderParams for use by the API call
    localVarHeaderParams.putAll(customHeaders);
    
    long apiClientInvocationTime = System.currentTimeMillis(); 

    while(true) {
      try {
      GenericType<IdentityPreviewListV1> localVarReturnType = new GenericType<IdentityPreviewListV1>() {};
      return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Only ProcessingException and HTTP 504 are retried, within the retryTimeout window.
        if(e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if(elapsedTime > retryTimeout || retryTimeout == 0) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }

  /**
   * Create or update a batch of user groups
   * 
   * @param body Input for batch creation/updates of user groups.
   * @return ItemBatchOutputV1
   * @throws ApiException if fails to make API call
   */
  public ItemBatchOutputV1 putUserGroups(PutUserGroupsInputV1 body) throws ApiException {
    ApiResponse<ItemBatchOutputV1> localVarResponse = putUserGroupsWithHttpInfo(body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Create or update a batch of user groups
   * 
   * @param body Input for batch creation/updates of user groups.
   * @return ApiResponse&lt;ItemBatchOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ItemBatchOutputV1> putUserGroupsWithHttpInfo(PutUserGroupsInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
   return putUserGroupsWithHeadersAndHttpInfo(body,  localVarHeaderParams);
  }
    
  /**
   * Create or update a batch of user groups
   * 
   * @param body Input for batch creation/updates of user groups.
   * @param customHeaders Map of custom headers to be included in the request
   * @return ApiResponse&lt;ItemBatchOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ItemBatchOutputV1> putUserGroupsWithHeadersAndHttpInfo(PutUserGroupsInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;
    
    // Check precondition of required variables
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling putUserGroups");
    }
    
    
    // create path and map variables
    String localVarPath = "/usergroups/batch";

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

    //put the custom headers in the localVarHeaderParams for use by the API call
    localVarHeaderParams.putAll(customHeaders);
    
    long apiClientInvocationTime = System.currentTimeMillis(); 

    while(true) {
      try {
      GenericType<ItemBatchOutputV1> localVarReturnType = new GenericType<ItemBatchOutputV1>() {};
      // A retried batch is resent in full, and the server applies it as a create-or-update for
      // each item.
      return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Only ProcessingException and HTTP 504 are retried, within the retryTimeout window.
        if(e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if(elapsedTime > retryTimeout || retryTimeout == 0) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }

  /**
   * Remove an identity from a group&#39;s membership
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param identityId The Seeq ID of an identity
   * @return UserGroupOutputV1
   * @throws ApiException if fails to make API call
   */
  public UserGroupOutputV1 removeIdentityFromUserGroup(String userGroupId, String identityId) throws ApiException {
    ApiResponse<UserGroupOutputV1> localVarResponse = removeIdentityFromUserGroupWithHttpInfo(userGroupId, identityId);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Remove an identity from a group&#39;s membership
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param identityId The Seeq ID of an identity
   * @return ApiResponse&lt;UserGroupOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<UserGroupOutputV1> removeIdentityFromUserGroupWithHttpInfo(String userGroupId, String identityId) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
   return removeIdentityFromUserGroupWithHeadersAndHttpInfo(userGroupId,  identityId,  localVarHeaderParams);
  }
    
  /**
   * Remove an identity from a group&#39;s membership
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param identityId The Seeq ID of an identity
   * @param customHeaders Map of custom headers to be included in the request
   * @return ApiResponse&lt;UserGroupOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<UserGroupOutputV1> removeIdentityFromUserGroupWithHeadersAndHttpInfo(String userGroupId, String identityId, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // Check precondition of required variables
    if (userGroupId == null) {
      throw new ApiException(400, "Missing the required parameter 'userGroupId' when calling removeIdentityFromUserGroup");
    }
    
    
    // Both IDs are required, and each one is checked separately so the error message names the
    // missing argument.
    if (identityId == null) {
      throw new ApiException(400, "Missing the required parameter 'identityId' when calling removeIdentityFromUserGroup");
    }
    
    
    // create path and map variables
    String localVarPath = "/usergroups/{userGroupId}/{identityId}"
      .replaceAll("\\{" + "userGroupId" + "\\}", apiClient.escapeString(userGroupId.toString()))
      .replaceAll("\\{" + "identityId" + "\\}", apiClient.escapeString(identityId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    
    

    
    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json" 
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    // No content type is listed because this DELETE sends no body.
    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    //put the custom headers in the localVarHeaderParams for use by the API call
    localVarHeaderParams.putAll(customHeaders);
    
    long apiClientInvocationTime = System.currentTimeMillis(); 

    while(true) {
      try {
      GenericType<UserGroupOutputV1> localVarReturnType = new GenericType<UserGroupOutputV1>() {};
      return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Only ProcessingException and HTTP 504 are retried, within the retryTimeout window.
        if(e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if(elapsedTime > retryTimeout || retryTimeout == 0) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }

  /**
   * Remove a group
   * 
   * @param userGroupId The Seeq ID of a user group
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase removeUserGroup(String userGroupId) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = removeUserGroupWithHttpInfo(userGroupId);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Remove a group
   * 
   * @param userGroupId The Seeq ID of a user group
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> removeUserGroupWithHttpInfo(String userGroupId) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
   return removeUserGroupWithHeadersAndHttpInfo(userGroupId,  localVarHeaderParams);
  }
    
  /**
   * Remove a group
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param customHeaders Map of custom headers to be included in the request
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> removeUserGroupWithHeadersAndHttpInfo(String userGroupId, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // Check precondition of required variables
    if (userGroupId == null) {
      throw new ApiException(400, "Missing the required parameter 'userGroupId' when calling removeUserGroup");
    }
    
    
    // create path and map variables
    String localVarPath = "/usergroups/{userGroupId}"
      .replaceAll("\\{" + "userGroupId" + "\\}", apiClient.escapeString(userGroupId.toString()));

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

    //put the custom headers in the localVarHeaderParams for use by the API call
    localVarHeaderParams.putAll(customHeaders);
    
    long apiClientInvocationTime = System.currentTimeMillis(); 

    while(true) {
      try {
      GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
      // On a retryable failure this DELETE is sent again. An attempt that already reached the
      // server means a later one may report a different status.
      return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Only ProcessingException and HTTP 504 are retried, within the retryTimeout window.
        if(e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if(elapsedTime > retryTimeout || retryTimeout == 0) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }

  /**
   * Update a group&#39;s details
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param body A model describing an user group input.
   * @return UserGroupOutputV1
   * @throws ApiException if fails to make API call
   */
  public UserGroupOutputV1 updateUserGroup(String userGroupId, UserGroupInputV1 body) throws ApiException {
    ApiResponse<UserGroupOutputV1> localVarResponse = updateUserGroupWithHttpInfo(userGroupId, body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Update a group&#39;s details
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param body A model describing an user group input.
   * @return ApiResponse&lt;UserGroupOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<UserGroupOutputV1> updateUserGroupWithHttpInfo(String userGroupId, UserGroupInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
   return updateUserGroupWithHeadersAndHttpInfo(userGroupId,  body,  localVarHeaderParams);
  }
    
  /**
   * Update a group&#39;s details
   * 
   * @param userGroupId The Seeq ID of a user group
   * @param body A model describing an user group input.
   * @param customHeaders Map of custom headers to be included in the request
   * @return ApiResponse&lt;UserGroupOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<UserGroupOutputV1> updateUserGroupWithHeadersAndHttpInfo(String userGroupId, UserGroupInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;
    
    // Check precondition of required variables
    if (userGroupId == null) {
      throw new ApiException(400, "Missing the required parameter 'userGroupId' when calling updateUserGroup");
    }
    
    
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling updateUserGroup");
    }
    
    
    // create path and map variables
    String localVarPath = "/usergroups/{userGroupId}"
      .replaceAll("\\{" + "userGroupId" + "\\}", apiClient.escapeString(userGroupId.toString()));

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

    //put the custom headers in the localVarHeaderParams for use by the API call
    localVarHeaderParams.putAll(customHeaders);
    
    long apiClientInvocationTime = System.currentTimeMillis(); 

    while(true) {
      try {
      GenericType<UserGroupOutputV1> localVarReturnType = new GenericType<UserGroupOutputV1>() {};
      // The update is sent again on each retryable failure, so the same body may be applied more
      // than once.
      return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Only ProcessingException and HTTP 504 are retried, within the retryTimeout window.
        if(e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if(elapsedTime > retryTimeout || retryTimeout == 0) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }
}
