package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.ArchiveOutputV1;
import com.telderix.model.AssetBatchInputV1;
import com.telderix.model.AssetInputV1;
import com.telderix.model.AssetOutputV1;
import com.telderix.model.ItemBatchOutputV1;
import com.telderix.model.ItemPreviewListV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Each instance keeps its own retry timeout, so changing it on one instance does not affect
 * another instance that shares the same ApiClient.
 */
public class AssetsApi {
    private ApiClient apiClient;

    /**
     * This is in milliseconds and is read on every failed attempt, so a change made during a call
     * takes effect in that call's loop.
     */
    private long retryTimeout = 5000;

    public AssetsApi() {
        // This uses the shared default client, so changes to that client affect every API object
        // built this way.
        this(Configuration.getDefaultApiClient());
    }

    public AssetsApi(ApiClient apiClient) {
      this.apiClient = apiClient;
    }

    /**
     * Set a retry timeout (in milliseconds). During this period the API client will retry requests if there
     * is a connection failure or a `504 Gateway Timeout` error response.
     * 
     * The default value is 5000. Set it to 0 to prevent any retries.
     * 
     * @param retryTimeout timeout in milliseconds
     */
    public void setRetryTimeout(long retryTimeout) {
      this.retryTimeout = retryTimeout;
    }

    /**
     * Get the retry timeout.
     *
     * @return retry timeout in milliseconds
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
     * Archives the specified asset.
     * 
     * @param id ID of the asset to be archived. (required)
     * @return ArchiveOutputV1
     * @throws ApiException if fails to make API call
     */
    public ArchiveOutputV1 archiveAsset(String id) throws ApiException {
      ApiClient.ApiResponse<ArchiveOutputV1> resp = archiveAssetWithHttpInfo(id);
      // This returns null only when the response object itself is null. An empty response body
      // still yields whatever getData holds.
      return resp != null ? resp.getData() : null;
    }

    /**
     * Archives the specified asset.
     * 
     * @param id ID of the asset to be archived. (required)
     * @return ApiResponse&lt;ArchiveOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ArchiveOutputV1> archiveAssetWithHttpInfo(String id) throws ApiException {
      Map<String, String> headerParams = new HashMap<String, String>();
        return archiveAssetWithHeadersAndHttpInfo(id, headerParams);
    }

    /**
     * Archives the specified asset.
     * 
     * @param id ID of the asset to be archived. (required)
     * @param headerParams Map of custom headers to use with this REST API call.
     * @return ApiResponse&lt;ArchiveOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ArchiveOutputV1> archiveAssetWithHeadersAndHttpInfo(String id, Map<String, String> headerParams) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling archiveAsset");
        }

        // create path and map variables
        String localVarPath = "/assets/{id}"
            .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        

        

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
          
          "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // No content types are listed because this request has no body.
        final String[] localVarContentTypes = {
          
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Caller headers are copied in last, so any header they pass is sent on every retry. A
        // null map throws NullPointerException here.
        localVarHeaderParams.putAll(headerParams);

        // Retry and replay logic. Note that the API client will retry these request for 5 seconds by default.
      long apiClientInvocationTime = System.currentTimeMillis();
      // Retries run back to back with no pause between attempts, so one call can send many
      // requests within the window. The DELETE may also be sent again after the server already
      // archived the asset, for example when only the response was lost.
      while (true) {
        try {
          GenericType<ArchiveOutputV1> localVarReturnType = new GenericType<ArchiveOutputV1>() {};
          return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
        } catch (ApiException | ProcessingException e) {
          // Only a ProcessingException (such as a connection failure) or a 504 response leads to
          // another attempt. Every other ApiException, including the 400 thrown above for missing
          // parameters, goes straight to the caller.
          if (e instanceof ProcessingException ||
              e instanceof ApiException && ((ApiException)e).getCode() == 504) {
            // Elapsed time is measured from the first attempt, not from the last one. With the
            // default 5000, a failure at 5001 ms is rethrown, and a failure at 4999 ms is tried
            // again.
            long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
            // A timeout of 0 means a single attempt. A negative timeout also means a single
            // attempt, because the elapsed time is never below 0 while the clock does not go
            // backwards.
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
     * Creates assets in a single request.
     * 
     * @param body The property values of the assets.
     * @return ItemBatchOutputV1
     * @throws ApiException if fails to make API call
     */
    public ItemBatchOutputV1 batchCreateAssets(AssetBatchInputV1 body) throws ApiException {
      ApiClient.ApiResponse<ItemBatchOutputV1> resp = batchCreateAssetsWithHttpInfo(body);
      return resp != null ? resp.getData() : null;
    }

    /**
     * Creates assets in a single request.
     * 
     * @param body The property values of the assets.
     * @return ApiResponse&lt;ItemBatchOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ItemBatchOutputV1> batchCreateAssetsWithHttpInfo(AssetBatchInputV1 body) throws ApiException {
      Map<String, String> headerParams = new HashMap<String, String>();
        return batchCreateAssetsWithHeadersAndHttpInfo(body, headerParams);
    }

    /**
     * Creates assets in a single request.
     * 
     * @param body The property values of the assets.
     * @param headerParams Map of custom headers to use with this REST API call.
     * @return ApiResponse&lt;ItemBatchOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ItemBatchOutputV1> batchCreateAssetsWithHeadersAndHttpInfo(AssetBatchInputV1 body, Map<String, String> headerParams) throws ApiException {
        // The body may be null here, because no check is made before the POST. Since this POST
        // creates assets, a retry after a lost response can create them twice.
        Object localVarPostBody = body;

        // create path and map variables
        String localVarPath = "/assets/batch";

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

        localVarHeaderParams.putAll(headerParams);

        // Retry and replay logic. Note that the API client will retry these request for 5 seconds by default.
      long apiClientInvocationTime = System.currentTimeMillis();
      while (true) {
        try {
          GenericType<ItemBatchOutputV1> localVarReturnType = new GenericType<ItemBatchOutputV1>() {};
          return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
        } catch (ApiException | ProcessingException e) {
          if (e instanceof ProcessingException ||
              e instanceof ApiException && ((ApiException)e).getCode() == 504) {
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
     * Creates an asset.
     * 
     * @param body The property values of the asset. (required)
     * @return AssetOutputV1
     * @throws ApiException if fails to make API call
     */
    public AssetOutputV1 createAsset(AssetInputV1 body) throws ApiException {
      ApiClient.ApiResponse<AssetOutputV1> resp = createAssetWithHttpInfo(body);
      return resp != null ? resp.getData() : null;
    }

    /**
     * Creates an asset.
     * 
     * @param body The property values of the asset. (required)
     * @return ApiResponse&lt;AssetOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<AssetOutputV1> createAssetWithHttpInfo(AssetInputV1 body) throws ApiException {
      Map<String, String> headerParams = new HashMap<String, String>();
        return createAssetWithHeadersAndHttpInfo(body, headerParams);
    }

    /**
     * Creates an asset.
     * 
     * @param body The property values of the asset. (required)
     * @param headerParams Map of custom headers to use with this REST API call.
     * @return ApiResponse&lt;AssetOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<AssetOutputV1> createAssetWithHeadersAndHttpInfo(AssetInputV1 body, Map<String, String> headerParams) throws ApiException {
        // The body is checked for null before the request. A retry after a 504 can still send a
        // duplicate create.
        Object localVarPostBody = body;

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling createAsset");
        }

        // create path and map variables
        String localVarPath = "/assets";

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

        localVarHeaderParams.putAll(headerParams);

        // Retry and replay logic. Note that the API client will retry these request for 5 seconds by default.
      long apiClientInvocationTime = System.currentTimeMillis();
      while (true) {
        try {
          GenericType<AssetOutputV1> localVarReturnType = new GenericType<AssetOutputV1>() {};
          return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
        } catch (ApiException | ProcessingException e) {
          if (e instanceof ProcessingException ||
              e instanceof ApiException && ((ApiException)e).getCode() == 504) {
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
     * Gets asset details.
     * 
     * @param id ID of the asset to be retrieved. (required)
     * @return AssetOutputV1
     * @throws ApiException if fails to make API call
     */
    public AssetOutputV1 getAsset(String id) throws ApiException {
      ApiClient.ApiResponse<AssetOutputV1> resp = getAssetWithHttpInfo(id);
      return resp != null ? resp.getData() : null;
    }

    /**
     * Gets asset details.
     * 
     * @param id ID of the asset to be retrieved. (required)
     * @return ApiResponse&lt;AssetOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<AssetOutputV1> getAssetWithHttpInfo(String id) throws ApiException {
      Map<String, String> headerParams = new HashMap<String, String>();
        return getAssetWithHeadersAndHttpInfo(id, headerParams);
    }

    /**
     * Gets asset details.
     * 
     * @param id ID of the asset to be retrieved. (required)
     * @param headerParams Map of custom headers to use with this REST API call.
     * @return ApiResponse&lt;AssetOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<AssetOutputV1> getAssetWithHeadersAndHttpInfo(String id, Map<String, String> headerParams) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getAsset");
        }

        // create path and map variables
        String localVarPath = "/assets/{id}"
            .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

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

        localVarHeaderParams.putAll(headerParams);

        // Retry and replay logic. Note that the API client will retry these request for 5 seconds by default.
      long apiClientInvocationTime = System.currentTimeMillis();
      while (true) {
        try {
          GenericType<AssetOutputV1> localVarReturnType = new GenericType<AssetOutputV1>() {};
          // The GET has no side effects, so repeating it within the window is harmless.
          return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
        } catch (ApiException | ProcessingException e) {
          if (e instanceof ProcessingException ||
              e instanceof ApiException && ((ApiException)e).getCode() == 504) {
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
     * Gets a list of the children of the specified scopedTo item.
     * 
     * @param scopedTo The ID of the parent item for the request. (optional)
     * @param offset Pagination skip option (optional)
     * @param limit Pagination limit option (optional)
     * @return ItemPreviewListV1
     * @throws ApiException if fails to make API call
     */
    public ItemPreviewListV1 getAssets(String scopedTo, Integer offset, Integer limit) throws ApiException {
      ApiClient.ApiResponse<ItemPreviewListV1> resp = getAssetsWithHttpInfo(scopedTo, offset, limit);
      return resp != null ? resp.getData() : null;
    }

    /**
     * Gets a list of the children of the specified scopedTo item.
     * 
     * @param scopedTo The ID of the parent item for the request. (optional)
     * @param offset Pagination skip option (optional)
     * @param limit Pagination limit option (optional)
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ItemPreviewListV1> getAssetsWithHttpInfo(String scopedTo, Integer offset, Integer limit) throws ApiException {
      Map<String, String> headerParams = new HashMap<String, String>();
        return getAssetsWithHeadersAndHttpInfo(scopedTo, offset, limit, headerParams);
    }

    /**
     * Gets a list of the children of the specified scopedTo item.
     * 
     * @param scopedTo The ID of the parent item for the request. (optional)
     * @param offset Pagination skip option (optional)
     * @param limit Pagination limit option (optional)
     * @param headerParams Map of custom headers to use with this REST API call.
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ItemPreviewListV1> getAssetsWithHeadersAndHttpInfo(String scopedTo, Integer offset, Integer limit, Map<String, String> headerParams) throws ApiException {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/assets";

        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        // Each optional parameter is handed to parameterToPairs even when it is null. What null
        // produces depends on ApiClient. The order of these calls sets the order of the query
        // string.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "scopedTo", scopedTo));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

        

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

        localVarHeaderParams.putAll(headerParams);

        // Retry and replay logic. Note that the API client will retry these request for 5 seconds by default.
      long apiClientInvocationTime = System.currentTimeMillis();
      while (true) {
        try {
          GenericType<ItemPreviewListV1> localVarReturnType = new GenericType<ItemPreviewListV1>() {};
          return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
        } catch (ApiException | ProcessingException e) {
          if (e instanceof ProcessingException ||
              e instanceof ApiException && ((ApiException)e).getCode() == 504) {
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
