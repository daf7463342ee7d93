package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.ConditionMonitorInputV1;
import com.telderix.model.ConditionMonitorOutputV1;
import com.telderix.model.GetConditionMonitorItemsOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the /condition-monitors endpoints. Each operation has three layers: a plain method
 * returning the data, a WithHttpInfo method returning the full response with no extra headers, and
 * a WithHeadersAndHttpInfo method that adds caller headers and runs the request with time-bounded
 * retries.
 */
public class ConditionMonitorsApi {
  private ApiClient apiClient;

  /**
   * Retry budget in milliseconds, shared by every operation on this instance. It is a plain field
   * with no synchronization, so changing it while another thread is making a call has no defined
   * ordering.
   */
  private long retryTimeout = 5000;

  public ConditionMonitorsApi() {
    this(Configuration.getDefaultApiClient());
  }

  public ConditionMonitorsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Set a retry timeout. If a retryable response is received it will retry at least until
   * this limit expires. The default retryTimeout is 5 seconds.
   * @param retryTimeout Retry timeout in milliseconds; 0 disables retrying
   */
  public void setRetryTimeout(long retryTimeout) {
    // The value is not validated. A value of 0 or below means a retryable failure is thrown on the
    // first attempt.
    this.retryTimeout = retryTimeout;
  }

  /**
   * @return The current retry duration in milliseconds. The default is 5000 (5 seconds).
   */
  public long getRetryTimeout() {
    return this.retryTimeout;
  }

  /**
   * Get the API client for this API
   * @return ApiClient instance for this API
   */
  public ApiClient getApiClient() {
    return apiClient;
  }

  /**
   * Set the API client for this API to use
   * @param apiClient the API client
   */
  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * 
   * Archives the Condition Monitor specified by the `{id}` path parameter.
   * @param id The ID of the Condition Monitor to archive (required)
   * @throws ApiException if fails to make API call
   */
  public void archiveConditionMonitor(String id) throws ApiException {
    archiveConditionMonitorWithHttpInfo(id);
  }

  /**
   * 
   * Archives the Condition Monitor specified by the `{id}` path parameter.
   * @param id The ID of the Condition Monitor to archive (required)
   * @throws ApiException if fails to make API call
   */
  public void archiveConditionMonitorWithHttpInfo(String id) throws ApiException {

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    archiveConditionMonitorWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }
  /**
   * customHeaders must not be null, because it is passed to putAll. It is copied into a fresh
   * header map for each call, so the caller's map is never modified.
   */
  public void archiveConditionMonitorWithHeadersAndHttpInfo(String id,
      Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // The 400 code is produced locally, before any request is made, so no network call occurs.
      // Because it is not 504, the check happens before the retry loop and the exception is never
      // retried.
      throw new ApiException(400, "Missing the required parameter 'id' when calling archiveConditionMonitor");
    }

    // create path and map variables
    String localVarPath = "/condition-monitors/{id}".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // to determine the Accept header
    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // to determine the Content-Type header
    String[] localVarContentTypes = {

    };
    // The request has no body, so the content-type list is empty. The client chooses the resulting
    // Content-Type from that empty array.
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    // Requests are authenticated with the credentials the client has registered under "api_key".
    String[] localVarAuthNames = new String[] {
                "api_key"
        };

    // Populate all the custom headers
    localVarHeaderParams.putAll(customHeaders);

    // Record the API client invocation time, so we can decide to retry or not
    long apiClientInvocationTime = System.currentTimeMillis();

    // Retries with no pause between attempts, so the request is sent again as soon as the previous
    // failure returns. The deadline is measured from apiClientInvocationTime, which is set once
    // before the loop, so the whole sequence of attempts shares one budget rather than each
    // attempt getting its own.
    while (true) {
      try {
        // DELETE returns no body, so the return type is null and the response is thrown away.
        // break is the only way out of the loop other than a rethrow.
        apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
        break;
      } catch (ApiException | ProcessingException e){
        // Only transport-level failures (ProcessingException) and HTTP 504 responses are retried.
        // Every other ApiException code, including other 5xx responses, is rethrown at once.
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // The time check happens only after a failure, so a retryable failure that takes longer
          // than retryTimeout is still rethrown, but the last attempt may begin just before the
          // limit and end well after it. With the default of 5000, a failure at 4999 ms leads to
          // one more attempt. A retryTimeout of 0 always rethrows on the first failure, and any
          // negative value also rethrows, because the elapsed time is never below zero.
          if (elapsedTime > retryTimeout || retryTimeout == 0) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }

  /**
   * 
   * Creates a Condition Monitor with the provided properties.
   * @param body The Condition Monitor to create (required)
   * @return ConditionMonitorOutputV1
   * @throws ApiException if fails to make API call
   */
  public ConditionMonitorOutputV1 createConditionMonitor(ConditionMonitorInputV1 body) throws ApiException {
    // Delegates with an empty header map, so no extra headers are sent.
    ApiClient.ApiResponse<ConditionMonitorOutputV1> resp = createConditionMonitorWithHttpInfo(body);
    // The null check covers a client that returns no response object. In that case the caller gets
    // null rather than a NullPointerException.
    return resp != null ? resp.getData() : null;
  }

  /**
   * 
   * Creates a Condition Monitor with the provided properties.
   * @param body The Condition Monitor to create (required)
   * @return ApiResponse<ConditionMonitorOutputV1>
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ConditionMonitorOutputV1> createConditionMonitorWithHttpInfo(ConditionMonitorInputV1 body) throws ApiException {

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return createConditionMonitorWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }
  public ApiClient.ApiResponse<ConditionMonitorOutputV1> createConditionMonitorWithHeadersAndHttpInfo(ConditionMonitorInputV1 body,
      Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;

    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling createConditionMonitor");
    }

    // create path and map variables
    String localVarPath = "/condition-monitors";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // to determine the Accept header
    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // to determine the Content-Type header
    String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {
                "api_key"
        };

    // Populate all the custom headers
    localVarHeaderParams.putAll(customHeaders);

    // Record the API client invocation time, so we can decide to retry or not
    long apiClientInvocationTime = System.currentTimeMillis();

    while (true) {
      try {
        // A GenericType subclass is created so the generic response type survives type erasure and
        // the client can deserialize into ConditionMonitorOutputV1.
        GenericType<ConditionMonitorOutputV1> localVarReturnType = new GenericType<ConditionMonitorOutputV1>() {};
        // A POST that creates a resource is resent after a 504 or a transport failure. If the
        // server had already carried out the first request, the retry may create a second
        // Condition Monitor.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e){
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime > retryTimeout || retryTimeout == 0) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }

  /**
   * 
   * Returns the Condition Monitor with the specified `{id}`
   * @param id The Condition Monitor ID (required)
   * @return ConditionMonitorOutputV1
   * @throws ApiException if fails to make API call
   */
  public ConditionMonitorOutputV1 getConditionMonitor(String id) throws ApiException {
    ApiClient.ApiResponse<ConditionMonitorOutputV1> resp = getConditionMonitorWithHttpInfo(id);
    return resp != null ? resp.getData() : null;
  }

  /**
   * 
   * Returns the Condition Monitor with the specified `{id}`
   * @param id The Condition Monitor ID (required)
   * @return ApiResponse<ConditionMonitorOutputV1>
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ConditionMonitorOutputV1> getConditionMonitorWithHttpInfo(String id) throws ApiException {

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return getConditionMonitorWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }
  public ApiClient.ApiResponse<ConditionMonitorOutputV1> getConditionMonitorWithHeadersAndHttpInfo(String id,
      Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling getConditionMonitor");
    }

    // create path and map variables
    String localVarPath = "/condition-monitors/{id}".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // to determine the Accept header
    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // to determine the Content-Type header
    String[] localVarContentTypes = {

    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {
                "api_key"
        };

    // Populate all the custom headers
    localVarHeaderParams.putAll(customHeaders);

    // Record the API client invocation time, so we can decide to retry or not
    long apiClientInvocationTime = System.currentTimeMillis();

    while (true) {
      try {
        GenericType<ConditionMonitorOutputV1> localVarReturnType = new GenericType<ConditionMonitorOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e){
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime > retryTimeout || retryTimeout == 0) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }

  /**
   * 
   * Returns the Condition Monitors
   * @param executorIds IDs of Executors to filter to (optional)
   * @param nameSearch A search string for the monitor&#39;s name (optional)
   * @param conditionIds IDs of conditions to filter to (optional)
   * @param enabledFilter Filter on whether Condition Monitors are enabled (optional)
   * @param offset Number of monitors to skip before returning remaining monitors (optional)
   * @param limit Max number of monitors to return (optional)
   * @param sortField Field used to sort results (optional)
   * @param sortAsc Sort in ascending or descending order (optional)
   * @return GetConditionMonitorItemsOutputV1
   * @throws ApiException if fails to make API call
   */
  public GetConditionMonitorItemsOutputV1 getConditionMonitors(List<String> executorIds, String nameSearch, List<String> conditionIds, Boolean enabledFilter, Integer offset, Integer limit, String sortField, Boolean sortAsc) throws ApiException {
    ApiClient.ApiResponse<GetConditionMonitorItemsOutputV1> resp = getConditionMonitorsWithHttpInfo(executorIds, nameSearch, conditionIds, enabledFilter, offset, limit, sortField, sortAsc);
    return resp != null ? resp.getData() : null;
  }

  /**
   * 
   * Returns the Condition Monitors
   * @param executorIds IDs of Executors to filter to (optional)
   * @param nameSearch A search string for the monitor&#39;s name (optional)
   * @param conditionIds IDs of conditions to filter to (optional)
   * @param enabledFilter Filter on whether Condition Monitors are enabled (optional)
   * @param offset Number of monitors to skip before returning remaining monitors (optional)
   * @param limit Max number of monitors to return (optional)
   * @param sortField Field used to sort results (optional)
   * @param sortAsc Sort in ascending or descending order (optional)
   * @return ApiResponse<GetConditionMonitorItemsOutputV1>
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<GetConditionMonitorItemsOutputV1> getConditionMonitorsWithHttpInfo(List<String> executorIds, String nameSearch, List<String> conditionIds, Boolean enabledFilter, Integer offset, Integer limit, String sortField, Boolean sortAsc) throws ApiException {

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return getConditionMonitorsWithHeadersAndHttpInfo(executorIds, nameSearch, conditionIds, enabledFilter, offset, limit, sortField, sortAsc, localVarHeaderParams);
  }
  /**
   * Every filter is optional, and there is no null check on any of them. Whether a null value adds
   * a query pair depends on parameterToPairs.
   */
  public ApiClient.ApiResponse<GetConditionMonitorItemsOutputV1> getConditionMonitorsWithHeadersAndHttpInfo(List<String> executorIds, String nameSearch, List<String> conditionIds, Boolean enabledFilter, Integer offset, Integer limit, String sortField, Boolean sortAsc,
      Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/condition-monitors";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // The "multi" format sends each list element as its own repeated query pair. For example,
    // executorIds [a, b] becomes executorIds=a&executorIds=b, not one comma-joined value.
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "executorIds", executorIds));
    // An empty collection format is used for scalar values, which produce at most one pair each.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "nameSearch", nameSearch));
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "conditionIds", conditionIds));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "enabledFilter", enabledFilter));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "sortField", sortField));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "sortAsc", sortAsc));

    // to determine the Accept header
    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // to determine the Content-Type header
    String[] localVarContentTypes = {

    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {
                "api_key"
        };

    // Populate all the custom headers
    localVarHeaderParams.putAll(customHeaders);

    // Record the API client invocation time, so we can decide to retry or not
    long apiClientInvocationTime = System.currentTimeMillis();

    while (true) {
      try {
        GenericType<GetConditionMonitorItemsOutputV1> localVarReturnType = new GenericType<GetConditionMonitorItemsOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e){
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime > retryTimeout || retryTimeout == 0) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }

  /**
   * 
   * Change the Condition Monitor specified by `{id}` to match the properties given in the request body
   * @param id The ID of the Condition Monitor to update (required)
   * @param body An object containing the properties to update on the Condition Monitor (required)
   * @return ConditionMonitorOutputV1
   * @throws ApiException if fails to make API call
   */
  public ConditionMonitorOutputV1 updateConditionMonitor(String id, ConditionMonitorInputV1 body) throws ApiException {
    ApiClient.ApiResponse<ConditionMonitorOutputV1> resp = updateConditionMonitorWithHttpInfo(id, body);
    return resp != null ? resp.getData() : null;
  }

  /**
   * 
   * Change the Condition Monitor specified by `{id}` to match the properties given in the request body
   * @param id The ID of the Condition Monitor to update (required)
   * @param body An object containing the properties to update on the Condition Monitor (required)
   * @return ApiResponse<ConditionMonitorOutputV1>
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ConditionMonitorOutputV1> updateConditionMonitorWithHttpInfo(String id, ConditionMonitorInputV1 body) throws ApiException {

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return updateConditionMonitorWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }
  public ApiClient.ApiResponse<ConditionMonitorOutputV1> updateConditionMonitorWithHeadersAndHttpInfo(String id, ConditionMonitorInputV1 body,
      Map<String, String> customHeaders) throws ApiException {
    // Both id and body must be non-null. id is checked first, so when both are missing the error
    // names id.
    Object localVarPostBody = body;

    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling updateConditionMonitor");
    }
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling updateConditionMonitor");
    }

    // create path and map variables
    String localVarPath = "/condition-monitors/{id}".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // to determine the Accept header
    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // to determine the Content-Type header
    String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {
                "api_key"
        };

    // Populate all the custom headers
    localVarHeaderParams.putAll(customHeaders);

    // Record the API client invocation time, so we can decide to retry or not
    long apiClientInvocationTime = System.currentTimeMillis();

    while (true) {
      try {
        GenericType<ConditionMonitorOutputV1> localVarReturnType = new GenericType<ConditionMonitorOutputV1>() {};
        // Updates are sent with POST, not PUT or PATCH, to the same path that GET reads from.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e){
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime > retryTimeout || retryTimeout == 0) {
            throw e;
          }
        } else {
          throw e;
        }
      }
    }
  }
}
