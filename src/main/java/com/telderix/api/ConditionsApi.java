package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.ArchiveOutputV1;
import com.telderix.model.CapsulesInputV1;
import com.telderix.model.CapsulesOutputV1;
import com.telderix.model.CapsulesOverwriteInputV1;
import com.telderix.model.ConditionBatchInputV1;
import com.telderix.model.ConditionInputV1;
import com.telderix.model.ConditionOutputV1;
import com.telderix.model.ConditionUpdateInputV1;
import com.telderix.model.ItemBatchOutputV1;
import com.telderix.model.ItemPreviewListV1;
import com.telderix.model.StatusMessageBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the /conditions endpoints. Each operation comes in three forms: one returning only
 * the data, one returning the full ApiResponse, and one that also takes extra headers. Only the
 * last form builds and sends the request.
 */
public class ConditionsApi {

    private ApiClient apiClient;
    // milliseconds during which calls failing with a processing error or HTTP 504 are retried; 0 disables retries
    private long retryTimeout = 5000;

    public ConditionsApi() {
        // Uses the shared default client from Configuration, so settings made on that client apply
        // here too.
        this(Configuration.getDefaultApiClient());
    }

    public ConditionsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Values of 0 or below end retrying after the first retriable failure, because elapsed time is
     * never below zero.
     */
    public void setRetryTimeout(long retryTimeout) {
        this.retryTimeout = retryTimeout;
    }

    public long getRetryTimeout() {
        return retryTimeout;
    }
    /**
     * Get the API client
     *
     * @return API client
     */
    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Set the API client
     *
     * @param apiClient an instance of API client
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

  /**
   * Append capsules to an existing Capsule Set
   * @param id The ID of the item
   * @param body The capsule set to upload
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase addCapsules(String id, CapsulesInputV1 body) throws ApiException {
    ApiClient.ApiResponse<StatusMessageBase> localVarResponse = addCapsulesWithHttpInfo(id, body);
    // A null response gives null rather than an exception, so callers must handle a null result.
    return localVarResponse != null? localVarResponse.getData() : null;
    }

  /**
   * Append capsules to an existing Capsule Set
   * @param id The ID of the item
   * @param body The capsule set to upload
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> addCapsulesWithHttpInfo(String id, CapsulesInputV1 body) throws ApiException {
    // An empty map means no extra headers, which keeps the putAll in the full method from failing
    // on null.
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return addCapsulesWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }
  /**
   * Append capsules to an existing Capsule Set
   * @param id The ID of the item
   * @param body The capsule set to upload
   * @param customHeaders additional headers sent with the request
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> addCapsulesWithHeadersAndHttpInfo(String id, CapsulesInputV1 body, Map<String, String> customHeaders) throws ApiException {
    // The body is sent as given and is serialized as the vendor JSON type below.
    Object localVarPostBody = body;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling addCapsules");
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling addCapsules");
    }
    
    // create path and map variables
    String localVarPath = "/conditions/{id}/capsules"
      .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    // Every operation here authenticates with the api_key scheme configured on the ApiClient.
    String[] localVarAuthNames = new String[] { "api_key" };
    

    // Custom headers are added last, so a caller's header replaces any header with the same name
    // set above. A null map throws NullPointerException here, after the id and body checks have
    // already passed.
    localVarHeaderParams.putAll(customHeaders);

    // The clock starts after the request is built, so validation and setup do not count against
    // the retry budget.
    long apiClientInvocationTime = System.currentTimeMillis();

    while (true) {
      try {
        // The anonymous subclass keeps the generic type argument at runtime, so the response can
        // be read as StatusMessageBase.
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        // Each pass sends the same path, query, headers and body again, so a POST that reached the
        // server before failing may be applied more than once.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Only transport failures (ProcessingException) and HTTP 504 are retried; every other
        // status, including other 5xx codes, goes straight to the caller.
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          // Elapsed time counts from the first attempt, not the latest one, so the whole series of
          // attempts shares one budget. With the default 5000 ms, a 504 at 3000 ms leads to
          // another attempt, while one at 5200 ms is rethrown.
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // The comparison is strict, so a failure at exactly retryTimeout ms still leads to
          // another attempt. A timeout of 0 makes the first retriable failure final.
          if ((elapsedTime > retryTimeout) || (retryTimeout == 0)) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }
  /**
   * Archive a Condition
   * @param id The ID of the item
   * @return ArchiveOutputV1
   * @throws ApiException if fails to make API call
   */
  public ArchiveOutputV1 archiveCondition(String id) throws ApiException {
    ApiClient.ApiResponse<ArchiveOutputV1> localVarResponse = archiveConditionWithHttpInfo(id);
    return localVarResponse != null ? localVarResponse.getData() : null;
    }

  /**
   * Archive a Condition
   * @param id The ID of the item
   * @return ApiResponse&lt;ArchiveOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ArchiveOutputV1> archiveConditionWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return archiveConditionWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }
  /**
   * Archive a Condition
   * @param id The ID of the item
   * @param customHeaders additional headers sent with the request
   * @return ApiResponse&lt;ArchiveOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ArchiveOutputV1> archiveConditionWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    // DELETE sends no body, so the content-type list below is left empty.
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling archiveCondition");
    }
    
    // create path and map variables
    String localVarPath = "/conditions/{id}"
      .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    List<Pair> localVarQueryParams = new ArrayList<>();

    Map<String, String> localVarHeaderParams = new HashMap<>();

    Map<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // The list is empty because there is no request body. The client then picks a content type
    // itself.
    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();

    while (true) {
      try {
        GenericType<ArchiveOutputV1> localVarReturnType = new GenericType<ArchiveOutputV1>() {};
        // Archiving is a DELETE on the item itself, and the result comes back as ArchiveOutputV1.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // Same rule as in addCapsules: rethrow once the shared budget is used up or retries are
          // off.
          if ((elapsedTime > retryTimeout) || (retryTimeout == 0)) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }
  /**
   * Create a new Condition
   * @param body The condition input
   * @return ConditionOutputV1
   * @throws ApiException if fails to make API call
   */
  public ConditionOutputV1 createCondition(ConditionInputV1 body) throws ApiException {
    ApiClient.ApiResponse<ConditionOutputV1> localVarResponse = createConditionWithHttpInfo(body);
    return localVarResponse != null ? localVarResponse.getData() : null;
    }

  /**
   * Create a new Condition
   * @param body The condition input
   * @return ApiResponse&lt;ConditionOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ConditionOutputV1> createConditionWithHttpInfo(ConditionInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return createConditionWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }
  /**
   * Create a new Condition
   * @param body The condition input
   * @param customHeaders additional headers sent with the request
   * @return ApiResponse&lt;ConditionOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ConditionOutputV1> createConditionWithHeadersAndHttpInfo(ConditionInputV1 body, Map<String, String> customHeaders) throws ApiException {
    // Only the body is required. The path has no id, and the server assigns one to the new item.
    Object localVarPostBody = body;
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling createCondition");
    }
    
    // create path and map variables
    String localVarPath = "/conditions";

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
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();

    while (true) {
      try {
        GenericType<ConditionOutputV1> localVarReturnType = new GenericType<ConditionOutputV1>() {};
        // Create is a POST, so a retried attempt after a lost response can create a second
        // condition.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if ((elapsedTime > retryTimeout) || (retryTimeout == 0)) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }
  /**
   * Delete an existing Capsule Set
   * @param id The ID of the item
   * @param clearCapsuleProperties Whether the Capsule Properties should be deleted (optional)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase deleteCapsules(String id, Boolean clearCapsuleProperties) throws ApiException {
    ApiClient.ApiResponse<StatusMessageBase> localVarResponse = deleteCapsulesWithHttpInfo(id, clearCapsuleProperties);
    return localVarResponse != null ? localVarResponse.getData() : null;
    }

  /**
   * Delete an existing Capsule Set
   * @param id The ID of the item
   * @param clearCapsuleProperties Whether the Capsule Properties should be deleted (optional)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> deleteCapsulesWithHttpInfo(String id, Boolean clearCapsuleProperties) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return deleteCapsulesWithHeadersAndHttpInfo(id, clearCapsuleProperties, localVarHeaderParams);
  }
  /**
   * Delete an existing Capsule Set
   * @param id The ID of the item
   * @param clearCapsuleProperties Whether the Capsule Properties should be deleted (optional)
   * @param customHeaders additional headers sent with the request
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> deleteCapsulesWithHeadersAndHttpInfo(String id, Boolean clearCapsuleProperties, Map<String, String> customHeaders) throws ApiException {
    // Deleting capsules sends no body. The only option travels as a query parameter.
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling deleteCapsules");
    }
    
    // create path and map variables
    String localVarPath = "/conditions/{id}/capsules"
      .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    List<Pair> localVarQueryParams = new ArrayList<>();

    Map<String, String> localVarHeaderParams = new HashMap<>();

    Map<String, Object> localVarFormParams = new HashMap<>();

    // A null clearCapsuleProperties is passed through unchanged, leaving it to parameterToPairs
    // whether the parameter appears in the query at all.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "clearCapsuleProperties", clearCapsuleProperties));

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
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        // The DELETE targets /capsules under the condition, not the condition itself. The latter
        // is what archiveCondition does.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if ((elapsedTime > retryTimeout) || (retryTimeout == 0)) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }
  /**
   * Get Capsules of a Condition
   * @param id The ID of the item
   * @param start The beginning of the searched time range (required)
   * @param end The end of the searched time range (required)
   * @param unitOfMeasure The unit of measure to display capsule durations in (optional)
   * @param timeFormat Describes the format time values should be output in (optional)
   * @param offset The offset used for pagination (optional)
   * @param limit The limit used for pagination (optional)
   * @return CapsulesOutputV1
   * @throws ApiException if fails to make API call
   */
  public CapsulesOutputV1 getCapsules(String id, String start, String end, String unitOfMeasure, String timeFormat, Integer offset, Integer limit) throws ApiException {
    ApiClient.ApiResponse<CapsulesOutputV1> localVarResponse = getCapsulesWithHttpInfo(id, start, end, unitOfMeasure, timeFormat, offset, limit);
    return localVarResponse != null ? localVarResponse.getData() : null;
    }

  /**
   * Get Capsules of a Condition
   * @param id The ID of the item
   * @param start The beginning of the searched time range (required)
   * @param end The end of the searched time range (required)
   * @param unitOfMeasure The unit of measure to display capsule durations in (optional)
   * @param timeFormat Describes the format time values should be output in (optional)
   * @param offset The offset used for pagination (optional)
   * @param limit The limit used for pagination (optional)
   * @return ApiResponse&lt;CapsulesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<CapsulesOutputV1> getCapsulesWithHttpInfo(String id, String start, String end, String unitOfMeasure, String timeFormat, Integer offset, Integer limit) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return getCapsulesWithHeadersAndHttpInfo(id, start, end, unitOfMeasure, timeFormat, offset, limit, localVarHeaderParams);
  }
  /**
   * Get Capsules of a Condition
   * @param id The ID of the item
   * @param start The beginning of the searched time range (required)
   * @param end The end of the searched time range (required)
   * @param unitOfMeasure The unit of measure to display capsule durations in (optional)
   * @param timeFormat Describes the format time values should be output in (optional)
   * @param offset The offset used for pagination (optional)
   * @param limit The limit used for pagination (optional)
   * @param customHeaders additional headers sent with the request
   * @return ApiResponse&lt;CapsulesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<CapsulesOutputV1> getCapsulesWithHeadersAndHttpInfo(String id, String start, String end, String unitOfMeasure, String timeFormat, Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      // start and end are both checked because the capsule query needs a bounded time range. The
      // optional parameters below are not checked.
      throw new ApiException(400, "Missing the required parameter 'id' when calling getCapsules");
    }
    
    // verify the required parameter 'start' is set
    if (start == null) {
      throw new ApiException(400, "Missing the required parameter 'start' when calling getCapsules");
    }
    
    // verify the required parameter 'end' is set
    if (end == null) {
      throw new ApiException(400, "Missing the required parameter 'end' when calling getCapsules");
    }
    
    // create path and map variables
    String localVarPath = "/conditions/{id}/capsules"
      .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    List<Pair> localVarQueryParams = new ArrayList<>();

    Map<String, String> localVarHeaderParams = new HashMap<>();

    Map<String, Object> localVarFormParams = new HashMap<>();

    // The parameters are added in a fixed order, so the query string comes out the same on every
    // retry.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "start", start));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "end", end));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "unitOfMeasure", unitOfMeasure));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "timeFormat", timeFormat));
    // offset and limit page through the capsules. Leaving them null lets the server apply its own
    // paging.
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
    

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();

    while (true) {
      try {
        GenericType<CapsulesOutputV1> localVarReturnType = new GenericType<CapsulesOutputV1>() {};
        // GET is read-only, so repeating it on a 504 does not change server state.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if ((elapsedTime > retryTimeout) || (retryTimeout == 0)) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }
  /**
   * Get Condition
   * @param id The ID of the item
   * @return ConditionOutputV1
   * @throws ApiException if fails to make API call
   */
  public ConditionOutputV1 getCondition(String id) throws ApiException {
    ApiClient.ApiResponse<ConditionOutputV1> localVarResponse = getConditionWithHttpInfo(id);
    return localVarResponse != null ? localVarResponse.getData() : null;
    }

  /**
   * Get Condition
   * @param id The ID of the item
   * @return ApiResponse&lt;ConditionOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ConditionOutputV1> getConditionWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return getConditionWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }
  /**
   * Get Condition
   * @param id The ID of the item
   * @param customHeaders additional headers sent with the request
   * @return ApiResponse&lt;ConditionOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ConditionOutputV1> getConditionWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling getCondition");
    }
    
    // create path and map variables
    String localVarPath = "/conditions/{id}"
      .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    List<Pair> localVarQueryParams = new ArrayList<>();

    Map<String, String> localVarHeaderParams = new HashMap<>();

    Map<String, Object> localVarFormParams = new HashMap<>();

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
        GenericType<ConditionOutputV1> localVarReturnType = new GenericType<ConditionOutputV1>() {};
        // The result is a single condition by id. A missing id is caught above, before the path is
        // built.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if ((elapsedTime > retryTimeout) || (retryTimeout == 0)) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }
  /**
   * Get Condition List
   * @param offset The offset used for pagination (optional)
   * @param limit The limit used for pagination (optional)
   * @return ItemPreviewListV1
   * @throws ApiException if fails to make API call
   */
  public ItemPreviewListV1 getConditions(Integer offset, Integer limit) throws ApiException {
    ApiClient.ApiResponse<ItemPreviewListV1> localVarResponse = getConditionsWithHttpInfo(offset, limit);
    return localVarResponse != null ? localVarResponse.getData() : null;
    }

  /**
   * Get Condition List
   * @param offset The offset used for pagination (optional)
   * @param limit The limit used for pagination (optional)
   * @return ApiResponse&lt;ItemPreviewListV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ItemPreviewListV1> getConditionsWithHttpInfo(Integer offset, Integer limit) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return getConditionsWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
  }
  /**
   * Get Condition List
   * @param offset The offset used for pagination (optional)
   * @param limit The limit used for pagination (optional)
   * @param customHeaders additional headers sent with the request
   * @return ApiResponse&lt;ItemPreviewListV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ItemPreviewListV1> getConditionsWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
    // This operation has no required parameters, so there is no null check before the path is
    // built.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/conditions";

    List<Pair> localVarQueryParams = new ArrayList<>();

    Map<String, String> localVarHeaderParams = new HashMap<>();

    Map<String, Object> localVarFormParams = new HashMap<>();

    // Null offset or limit is passed through unchanged, as with the optional parameters of
    // getCapsules.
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
    

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();

    while (true) {
      try {
        GenericType<ItemPreviewListV1> localVarReturnType = new GenericType<ItemPreviewListV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if ((elapsedTime > retryTimeout) || (retryTimeout == 0)) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }
  /**
   * Overwrite the capsules of a Condition
   * @param id The ID of the item
   * @param body The capsule set to upload
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase putCapsules(String id, CapsulesOverwriteInputV1 body) throws ApiException {
    ApiClient.ApiResponse<StatusMessageBase> localVarResponse = putCapsulesWithHttpInfo(id, body);
    return localVarResponse != null ? localVarResponse.getData() : null;
    }

  /**
   * Overwrite the capsules of a Condition
   * @param id The ID of the item
   * @param body The capsule set to upload
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> putCapsulesWithHttpInfo(String id, CapsulesOverwriteInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return putCapsulesWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }
  /**
   * Overwrite the capsules of a Condition
   * @param id The ID of the item
   * @param body The capsule set to upload
   * @param customHeaders additional headers sent with the request
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> putCapsulesWithHeadersAndHttpInfo(String id, CapsulesOverwriteInputV1 body, Map<String, String> customHeaders) throws ApiException {
    // The body here is a CapsulesOverwriteInputV1, which is distinct from the append input that
    // addCapsules takes on the same path.
    Object localVarPostBody = body;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling putCapsules");
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling putCapsules");
    }
    
    // create path and map variables
    String localVarPath = "/conditions/{id}/capsules"
      .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();

    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        // PUT on the capsules path replaces them, while POST on the same path in addCapsules
        // appends.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "PUT", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if ((elapsedTime > retryTimeout) || (retryTimeout == 0)) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }
  /**
   * Batch Pull Conditions
   * @param body The batch of condition identifiers
   * @return ItemBatchOutputV1
   * @throws ApiException if fails to make API call
   */
  public ItemBatchOutputV1 putConditions(ConditionBatchInputV1 body) throws ApiException {
    ApiClient.ApiResponse<ItemBatchOutputV1> localVarResponse = putConditionsWithHttpInfo(body);
    return localVarResponse != null ? localVarResponse.getData() : null;
    }

  /**
   * Batch Pull Conditions
   * @param body The batch of condition identifiers
   * @return ApiResponse&lt;ItemBatchOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ItemBatchOutputV1> putConditionsWithHttpInfo(ConditionBatchInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return putConditionsWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }
  /**
   * Batch Pull Conditions
   * @param body The batch of condition identifiers
   * @param customHeaders additional headers sent with the request
   * @return ApiResponse&lt;ItemBatchOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ItemBatchOutputV1> putConditionsWithHeadersAndHttpInfo(ConditionBatchInputV1 body, Map<String, String> customHeaders) throws ApiException {
    // Unlike the other methods that take a body, this one has no null check, so the body goes to
    // the client as it is.
    Object localVarPostBody = body;
    
    // create path and map variables
    String localVarPath = "/conditions/batch";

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
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();

    while (true) {
      try {
        GenericType<ItemBatchOutputV1> localVarReturnType = new GenericType<ItemBatchOutputV1>() {};
        // Although the method is named put, the request is sent as a POST to /conditions/batch.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if ((elapsedTime > retryTimeout) || (retryTimeout == 0)) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }
  /**
   * Update an existing Condition
   * @param id The ID of the item
   * @param body The condition input
   * @return ConditionOutputV1
   * @throws ApiException if fails to make API call
   */
  public ConditionOutputV1 updateExistingCondition(String id, ConditionUpdateInputV1 body) throws ApiException {
    ApiClient.ApiResponse<ConditionOutputV1> localVarResponse = updateExistingConditionWithHttpInfo(id, body);
    return localVarResponse != null ? localVarResponse.getData() : null;
    }

  /**
   * Update an existing Condition
   * @param id The ID of the item
   * @param body The condition input
   * @return ApiResponse&lt;ConditionOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ConditionOutputV1> updateExistingConditionWithHttpInfo(String id, ConditionUpdateInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return updateExistingConditionWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }
  /**
   * Update an existing Condition
   * @param id The ID of the item
   * @param body The condition input
   * @param customHeaders additional headers sent with the request
   * @return ApiResponse&lt;ConditionOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ConditionOutputV1> updateExistingConditionWithHeadersAndHttpInfo(String id, ConditionUpdateInputV1 body, Map<String, String> customHeaders) throws ApiException {
    // Both id and body are required. The body is a ConditionUpdateInputV1, not the input type used
    // for create.
    Object localVarPostBody = body;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling updateExistingCondition");
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling updateExistingCondition");
    }
    
    // create path and map variables
    String localVarPath = "/conditions/{id}"
      .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();

    while (true) {
      try {
        GenericType<ConditionOutputV1> localVarReturnType = new GenericType<ConditionOutputV1>() {};
        // The update is sent as a POST to the item path, the same path that archive uses with
        // DELETE and get uses with GET.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // As in every operation here, the retry decision uses the time since the first attempt
          // of this call only.
          if ((elapsedTime > retryTimeout) || (retryTimeout == 0)) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }
}
