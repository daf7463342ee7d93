package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.GetMetricsOutputV1;
import com.telderix.model.StatusMessageBase;
import com.telderix.model.ThresholdMetricInputV1;
import com.telderix.model.ThresholdMetricOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

public class MetricsApi {
  private ApiClient apiClient;
  /**
   * Retry window in milliseconds shared by every call on this instance; it applies only to
   * ProcessingException and 504 responses.
   */
  private long retryTimeout = 5000;

  /**
   * Uses the shared default client from Configuration, so any settings made on that client apply
   * here too.
   */
  public MetricsApi() {
    this(Configuration.getDefaultApiClient());
  }

  public MetricsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Mandatory timeout configuration
   * Used to determine how long to retry the web request
   * after a processing error or a 504 response.
   *
   * @param retryTimeout Timeout in milliseconds. Default is 5 sec. 0 forces a single web request
   */
  public void setRetryTimeout(long retryTimeout) {
    this.retryTimeout = retryTimeout;
  }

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
   * Archives the specified metric
   * @param id The ID of the metric (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase archiveMetric(String id) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = archiveMetricWithHttpInfo(id);
    // Returns null when the response wrapper is null; otherwise it returns only the deserialized
    // body.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Archives the specified metric
   * @param id The ID of the metric (required)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> archiveMetricWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return archiveMetricWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Deletes the metric at /metrics/{id}. A null id is rejected locally with code 400 before any
   * request is made. The customHeaders map must be non-null because putAll is called on it.
   */
  public ApiResponse<StatusMessageBase> archiveMetricWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling archiveMetric");
    }

    // create path and map variables
    String localVarPath = "/metrics/{id}"
                  .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    // DELETE sends no body, so no content type is offered.
    String[] localVarContentTypes = {
      
    };

    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

      String[] localVarAuthNames = new String[] { "api_key" };
      // Custom headers are copied last, so any entry here ends up in the header map sent on every
      // attempt, including retries.
      localVarHeaderParams.putAll(customHeaders);

    // The clock starts once, before the first attempt, so the timeout bounds the whole retry loop
    // rather than each attempt.
    final long apiClientInvocationTime = System.currentTimeMillis();
    // Retry loop: each failed attempt that is a ProcessingException or a 504 is retried at once,
    // with no pause, until more than retryTimeout ms have passed since the first attempt. Any
    // other ApiException status is rethrown at once.
    while (true) {
    try {
      GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
      return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
    	if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
    	  long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
    	  // A retryTimeout of 0 rethrows on the first failure, so exactly one request is made.
    	  // With the default 5000, a failure at 4999 ms elapsed is retried and one at 5001 ms is
    	  // rethrown.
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
   * Create a threshold metric
   * Create a threshold metric
   * @param body A representation of the new metric (required)
   * @return ThresholdMetricOutputV1
   * @throws ApiException if fails to make API call
   */
  public ThresholdMetricOutputV1 createThresholdMetric(ThresholdMetricInputV1 body) throws ApiException {
    ApiResponse<ThresholdMetricOutputV1> localVarResponse = createThresholdMetricWithHttpInfo(body);
    // Returns null when the response wrapper is null; otherwise it returns only the deserialized
    // body.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Create a threshold metric
   * Create a threshold metric
   * @param body A representation of the new metric (required)
   * @return ApiResponse&lt;ThresholdMetricOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ThresholdMetricOutputV1> createThresholdMetricWithHttpInfo(ThresholdMetricInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return createThresholdMetricWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Posts the body to /metrics/thresholds. A null body is rejected locally with code 400 before
   * any request is made. Because the POST is retried on a timeout, one call can reach the server
   * more than once.
   */
  public ApiResponse<ThresholdMetricOutputV1> createThresholdMetricWithHeadersAndHttpInfo(ThresholdMetricInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;

    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling createThresholdMetric");
    }

    // create path and map variables
    String localVarPath = "/metrics/thresholds";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    // The body is sent as the versioned JSON media type that the server also returns.
    String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };

    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

      String[] localVarAuthNames = new String[] { "api_key" };
      localVarHeaderParams.putAll(customHeaders);

    final long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
    try {
      GenericType<ThresholdMetricOutputV1> localVarReturnType = new GenericType<ThresholdMetricOutputV1>() {};
      return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
    	if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
   * Retrieves details for the specific metric
   * @param id The ID of the metric to retrieve (required)
   * @return ThresholdMetricOutputV1
   * @throws ApiException if fails to make API call
   */
  public ThresholdMetricOutputV1 getMetric(String id) throws ApiException {
    ApiResponse<ThresholdMetricOutputV1> localVarResponse = getMetricWithHttpInfo(id);
    // Returns null when the response wrapper is null; otherwise it returns only the deserialized
    // body.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Retrieves details for the specific metric
   * @param id The ID of the metric to retrieve (required)
   * @return ApiResponse&lt;ThresholdMetricOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ThresholdMetricOutputV1> getMetricWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return getMetricWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Fetches the metric at /metrics/{id}. A null id is rejected locally with code 400. The
   * customHeaders map must be non-null.
   */
  public ApiResponse<ThresholdMetricOutputV1> getMetricWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling getMetric");
    }

    // create path and map variables
    String localVarPath = "/metrics/{id}"
                  .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    // GET sends no body, so no content type is offered.
    String[] localVarContentTypes = {
      
    };

    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

      String[] localVarAuthNames = new String[] { "api_key" };
      localVarHeaderParams.putAll(customHeaders);

    final long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
    try {
      GenericType<ThresholdMetricOutputV1> localVarReturnType = new GenericType<ThresholdMetricOutputV1>() {};
      return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
    	if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
   * Gets a list of metrics (threshold, metric or summary)
   * @param offset The offset to use to retrieve the next results (optional)
   * @param limit The number of items to retrieve (optional)
   * @return GetMetricsOutputV1
   * @throws ApiException if fails to make API call
   */
  public GetMetricsOutputV1 getMetrics(Integer offset, Integer limit) throws ApiException {
    ApiResponse<GetMetricsOutputV1> localVarResponse = getMetricsWithHttpInfo(offset, limit);
    // Returns null when the response wrapper is null; otherwise it returns only the deserialized
    // body.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Gets a list of metrics (threshold, metric or summary)
   * @param offset The offset to use to retrieve the next results (optional)
   * @param limit The number of items to retrieve (optional)
   * @return ApiResponse&lt;GetMetricsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<GetMetricsOutputV1> getMetricsWithHttpInfo(Integer offset, Integer limit) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return getMetricsWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
  }

  /**
   * Lists metrics with optional paging. No parameter is required, so this method never throws the
   * local 400.
   */
  public ApiResponse<GetMetricsOutputV1> getMetricsWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/metrics";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // A null offset or limit is left to parameterToPairs; only the pairs it returns are added to
    // the query.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    // GET sends no body, so no content type is offered.
    String[] localVarContentTypes = {
      
    };

    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

      String[] localVarAuthNames = new String[] { "api_key" };
      localVarHeaderParams.putAll(customHeaders);

    final long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
    try {
      GenericType<GetMetricsOutputV1> localVarReturnType = new GenericType<GetMetricsOutputV1>() {};
      return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
    	if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
   * Update Threshold Metric
   * Update the specified threshold metric
   * @param id The id of the metric to update (required)
   * @param body A representation of the new metric. (required)
   * @return ThresholdMetricOutputV1
   * @throws ApiException if fails to make API call
   */
  public ThresholdMetricOutputV1 putThresholdMetric(String id, ThresholdMetricInputV1 body) throws ApiException {
    ApiResponse<ThresholdMetricOutputV1> localVarResponse = putThresholdMetricWithHttpInfo(id, body);
    // Returns null when the response wrapper is null; otherwise it returns only the deserialized
    // body.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Update Threshold Metric
   * Update the specified threshold metric
   * @param id The id of the metric to update (required)
   * @param body A representation of the new metric. (required)
   * @return ApiResponse&lt;ThresholdMetricOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ThresholdMetricOutputV1> putThresholdMetricWithHttpInfo(String id, ThresholdMetricInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return putThresholdMetricWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }

  /**
   * Both id and body are checked before the path is built, so a null id fails with the id message
   * even when the body is also null.
   */
  public ApiResponse<ThresholdMetricOutputV1> putThresholdMetricWithHeadersAndHttpInfo(String id, ThresholdMetricInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;

    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling putThresholdMetric");
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling putThresholdMetric");
    }

    // create path and map variables
    String localVarPath = "/metrics/thresholds/{id}"
                  .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    // The body is sent as the versioned JSON media type that the server also returns.
    String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };

    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

      String[] localVarAuthNames = new String[] { "api_key" };
      localVarHeaderParams.putAll(customHeaders);

    final long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
    try {
      GenericType<ThresholdMetricOutputV1> localVarReturnType = new GenericType<ThresholdMetricOutputV1>() {};
      // This update is sent as POST to the threshold path with the id, the same verb
      // createThresholdMetric uses on the collection path; only the path tells the two apart.
      return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
    	if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
