package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.ItemPreviewListV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the /networks endpoint. It has the same three call forms and the same retry rule as
 * the other API classes.
 */
public class NetworksApi {
  
  private ApiClient apiClient;
  /**
   * Retry window in milliseconds, measured from the first attempt. A value of 0 or any negative
   * value turns retrying off.
   */
  private long retryTimeout = 5000;

  public NetworksApi() {
    this(Configuration.getDefaultApiClient());
  }

  public NetworksApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public void setRetryTimeout(long value) {
    this.retryTimeout = value;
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
   * Get a list of all network types
   * 
   * @param offset The number of results to skip (for paging) (optional)
   * @param limit The maximum number of results (page size) to receive (optional)
   * @return ItemPreviewListV1
   * @throws ApiException if fails to make API call
   */
  public ItemPreviewListV1 getAllNetworkTypes(Integer offset, Integer limit) throws ApiException {
    ApiResponse<ItemPreviewListV1> localVarResponse = getAllNetworkTypesWithHttpInfo(offset, limit);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get a list of all network types
   * 
   * @param offset The number of results to skip (for paging) (optional)
   * @param limit The maximum number of results (page size) to receive (optional)
   * @return ApiResponse<ItemPreviewListV1>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ItemPreviewListV1> getAllNetworkTypesWithHttpInfo(Integer offset, Integer limit) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return getAllNetworkTypesWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
  }

  /**
   * Get a list of all network types
   * 
   * @param offset The number of results to skip (for paging) (optional)
   * @param limit The maximum number of results (page size) to receive (optional)
   * @return ApiResponse<ItemPreviewListV1>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ItemPreviewListV1> getAllNetworkTypesWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/networks";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // Paging uses offset to skip results and limit as the page size. For example, offset 20 with
    // limit 10 asks for results 21 to 30, the third page of ten.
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

    // A null customHeaders map throws NullPointerException here, before any request.
    localVarHeaderParams.putAll(customHeaders);

    // This is set once, so the window spans all attempts together.
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<ItemPreviewListV1> localVarReturnType = new GenericType<ItemPreviewListV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        // Only ProcessingException or 504 are retried, immediately and with no pause. Any other
        // status, and any failure after the window has passed, is rethrown.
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
