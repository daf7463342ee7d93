package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.AssetGroupInputV1;
import com.telderix.model.AssetGroupOutputV1;
import com.telderix.model.AssetTreeBatchInputV1;
import com.telderix.model.AssetTreeOutputV1;
import com.telderix.model.ItemBatchOutputV1;
import com.telderix.model.ItemIdListInputV1;
import com.telderix.model.ItemPreviewListV1;
import com.telderix.model.ScaleAcrossTreeOutputV1;
import com.telderix.model.StatusMessageBase;
import com.telderix.model.TreemapOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the asset tree endpoints. Every request goes through one ApiClient and retries on
 * transport failures or HTTP 504 until retryTimeout milliseconds have passed since the first
 * attempt.
 */
public class TreesApi {
  private ApiClient apiClient;

  /**
   * Retry window in milliseconds, counted from the first attempt of a call. Zero turns retrying
   * off, so the first failure is thrown.
   */
  private long retryTimeout = 5000;

  /**
   * Uses the shared default client from Configuration, so changes to that client also affect this
   * instance.
   */
  public TreesApi() {
    this(Configuration.getDefaultApiClient());
  }

  public TreesApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Read on every retry check, so a change takes effect even for calls that are already looping.
   */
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
   * Later calls use the new client. A call that is already running keeps the client it
   * dereferenced for header selection, but its retries read the field again.
   */
  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Moves a batch of nodes to their parents in asset hierarchies.
   * Runs the request with the same signature as batchMoveNodesToParentsWithHttpInfo, returning only the data portion of the ApiResponse
   *
   * @param body A list of batch requests
   * @return ItemBatchOutputV1
   * @throws ApiException if fails to make API call
   */
  public ItemBatchOutputV1 batchMoveNodesToParents(AssetTreeBatchInputV1 body) throws ApiException {
    // The response wrapper is checked for null so that the caller gets null rather than a
    // NullPointerException.
    ApiResponse<ItemBatchOutputV1> localVarResponse = this.batchMoveNodesToParentsWithHttpInfo(body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Moves a batch of nodes to their parents in asset hierarchies.
   * Takes a &lt;code&gt;AssetTreeBatchInputV1&lt;/code&gt; and executes the call to move the nodes
   * @param body A list of batch requests
   * @return ApiResponse&lt;ItemBatchOutputV1&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<ItemBatchOutputV1> batchMoveNodesToParentsWithHttpInfo(AssetTreeBatchInputV1 body) throws ApiException {
    // An empty header map means only the standard headers are sent.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return this.batchMoveNodesToParentsWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Sends no null check on body, unlike the move calls, so a null body is passed straight to the
   * client.
   */
  public ApiResponse<ItemBatchOutputV1> batchMoveNodesToParentsWithHeadersAndHttpInfo(AssetTreeBatchInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;

    // create path and map variables
    String localVarPath = "/trees/assets/batch";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    
    // A fresh map is used so that the caller's customHeaders map is never modified. A null
    // customHeaders makes the putAll below throw a NullPointerException.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    // The Accept header is chosen from the single vendor JSON type this endpoint produces.
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    // Custom headers are added last, after the standard setup.
    localVarHeaderParams.putAll(customHeaders);

    // The retry window starts here, before the first attempt. For example, with retryTimeout 5000
    // and a first failure at 4900 ms, the call retries again; a failure at 5100 ms is thrown.
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        // The anonymous subclass keeps the generic type argument at runtime so the response body
        // can be deserialized into ItemBatchOutputV1.
        GenericType<ItemBatchOutputV1> localVarReturnType = new GenericType<ItemBatchOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        // Only transport-level ProcessingException and HTTP 504 are retried. Any other
        // ApiException status, such as 400 or 500, is thrown on the first occurrence.
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // Both conditions must hold. Setting retryTimeout to 0 disables retries even when
          // elapsed time is 0.
          if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
            // Retries immediately with no pause between attempts, and resends the same body and
            // headers.
            continue;
          }
        }
        // Rethrows the original exception unchanged, so a ProcessingException reaches the caller
        // as an unchecked exception, not as an ApiException.
        throw e;
      }
    }
  }
  /**
   * Creates an asset tree.
   * Runs the request with the same signature as createTreeWithHttpInfo, returning only the data portion of the ApiResponse
   *
   * @param body The asset tree to create
   * @return AssetGroupOutputV1
   * @throws ApiException if fails to make API call
   */
  public AssetGroupOutputV1 createTree(AssetGroupInputV1 body) throws ApiException {
    ApiResponse<AssetGroupOutputV1> localVarResponse = this.createTreeWithHttpInfo(body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Creates an asset tree.
   * Takes an &lt;code&gt;AssetGroupInputV1&lt;/code&gt; and executes the call to create an asset tree
   * @param body The asset tree to create
   * @return ApiResponse&lt;AssetGroupOutputV1&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<AssetGroupOutputV1> createTreeWithHttpInfo(AssetGroupInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return this.createTreeWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Same request and retry pattern as the batch move, posting the tree definition to createTree.
   * Because POST is retried on a 504, the server may receive the same create more than once.
   */
  public ApiResponse<AssetGroupOutputV1> createTreeWithHeadersAndHttpInfo(AssetGroupInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;

    // create path and map variables
    String localVarPath = "/trees/assets/createTree";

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
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<AssetGroupOutputV1> localVarReturnType = new GenericType<AssetGroupOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        // A 504 or transport failure is retried within the window. Other errors are thrown at
        // once.
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
    }
  }
  /**
   * Gets the types of asset trees.
   * Runs the request with the same signature as getAllTreeTypesWithHttpInfo, returning only the data portion of the ApiResponse
   *
   * @param offset The offset of the first item returned in a page. (optional)
   * @param limit The maximum number of items to return in this page of data. (optional)
   * @return ItemPreviewListV1
   * @throws ApiException if fails to make API call
   */
  public ItemPreviewListV1 getAllTreeTypes(Integer offset, Integer limit) throws ApiException {
    ApiResponse<ItemPreviewListV1> localVarResponse = this.getAllTreeTypesWithHttpInfo(offset, limit);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Gets the types of asset trees.
   * Takes an &lt;code&gt;Integer&lt;/code&gt;, &lt;code&gt;Integer&lt;/code&gt; and executes the call to get all asset tree types
   * @param offset The offset of the first item returned in a page. (optional)
   * @param limit The maximum number of items to return in this page of data. (optional)
   * @return ApiResponse&lt;ItemPreviewListV1&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<ItemPreviewListV1> getAllTreeTypesWithHttpInfo(Integer offset, Integer limit) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return this.getAllTreeTypesWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
  }

  /**
   * Lists tree types with optional paging. No content types are declared because a GET carries no
   * body.
   */
  public ApiResponse<ItemPreviewListV1> getAllTreeTypesWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/trees";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // The first argument is an empty collection format because these are single values. How null
    // values are handled is up to parameterToPairs.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    // This array is empty on purpose, because GET sends no request body.
    String[] localVarContentTypes = {
      
    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<ItemPreviewListV1> localVarReturnType = new GenericType<ItemPreviewListV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
    }
  }
  /**
   * Gets an asset tree by ID.
   * Runs the request with the same signature as getTreeWithHttpInfo, returning only the data portion of the ApiResponse
   *
   * @param id The asset tree to get (required)
   * @param scope A list of data scope IDs. (optional)
   * @param offset The offset of the first item returned in a page. (optional)
   * @param limit The maximum number of items to return in this page of data. (optional)
   * @param includeDescendants Whether to include the tree&#39;s descendants in the response (optional)
   * @param excludeGloballyScoped Whether to exclude globally-scoped items in the response (optional)
   * @return AssetTreeOutputV1
   * @throws ApiException if fails to make API call
   */
  public AssetTreeOutputV1 getTree(String id, List<String> scope, Integer offset, Integer limit, Boolean includeDescendants, Boolean excludeGloballyScoped) throws ApiException {
    ApiResponse<AssetTreeOutputV1> localVarResponse = this.getTreeWithHttpInfo(id, scope, offset, limit, includeDescendants, excludeGloballyScoped);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Gets an asset tree by ID.
   * Takes a &lt;code&gt;String&lt;/code&gt;, &lt;code&gt;List&lt;String&gt;&lt;/code&gt;, &lt;code&gt;Integer&lt;/code&gt;, &lt;code&gt;Integer&lt;/code&gt;, &lt;code&gt;Boolean&lt;/code&gt;, &lt;code&gt;Boolean&lt;/code&gt; and executes the call to get tree
   * @param id The asset tree to get (required)
   * @param scope A list of data scope IDs. (optional)
   * @param offset The offset of the first item returned in a page. (optional)
   * @param limit The maximum number of items to return in this page of data. (optional)
   * @param includeDescendants Whether to include the tree&#39;s descendants in the response (optional)
   * @param excludeGloballyScoped Whether to exclude globally-scoped items in the response (optional)
   * @return ApiResponse&lt;AssetTreeOutputV1&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<AssetTreeOutputV1> getTreeWithHttpInfo(String id, List<String> scope, Integer offset, Integer limit, Boolean includeDescendants, Boolean excludeGloballyScoped) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return this.getTreeWithHeadersAndHttpInfo(id, scope, offset, limit, includeDescendants, excludeGloballyScoped, localVarHeaderParams);
  }

  /**
   * Fetches one tree by id. The id check runs before any network access and reports a missing id
   * as a 400 ApiException.
   */
  public ApiResponse<AssetTreeOutputV1> getTreeWithHeadersAndHttpInfo(String id, List<String> scope, Integer offset, Integer limit, Boolean includeDescendants, Boolean excludeGloballyScoped, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // This 400 is raised locally and is never retried, because it is thrown outside the retry
      // loop.
      throw new ApiException(400, "Missing the required parameter 'id' when calling getTree");
    }
    
    // create path and map variables
    String localVarPath = "/trees/assets/{id}"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // scope is a list, so it is sent with the "multi" collection format. The scalar parameters
    // that follow use the empty format.
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "scope", scope));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "includeDescendants", includeDescendants));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "excludeGloballyScoped", excludeGloballyScoped));

    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    String[] localVarContentTypes = {
      
    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<AssetTreeOutputV1> localVarReturnType = new GenericType<AssetTreeOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
    }
  }
  /**
   * Gets the root nodes of asset trees.
   * Runs the request with the same signature as getTreeRootNodesWithHttpInfo, returning only the data portion of the ApiResponse
   *
   * @param scope A list of data scope IDs. (optional)
   * @param offset The offset of the first item returned in a page. (optional)
   * @param limit The maximum number of items to return in this page of data. (optional)
   * @param properties A list of the specific properties to be returned for each item. (optional)
   * @param excludeGloballyScoped Whether to exclude globally-scoped items in the response (optional)
   * @return AssetTreeOutputV1
   * @throws ApiException if fails to make API call
   */
  public AssetTreeOutputV1 getTreeRootNodes(List<String> scope, Integer offset, Integer limit, List<String> properties, Boolean excludeGloballyScoped) throws ApiException {
    ApiResponse<AssetTreeOutputV1> localVarResponse = this.getTreeRootNodesWithHttpInfo(scope, offset, limit, properties, excludeGloballyScoped);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Gets the root nodes of asset trees.
   * Takes a &lt;code&gt;List&lt;String&gt;&lt;/code&gt;, &lt;code&gt;Integer&lt;/code&gt;, &lt;code&gt;Integer&lt;/code&gt;, &lt;code&gt;List&lt;String&gt;&lt;/code&gt;, &lt;code&gt;Boolean&lt;/code&gt; and executes the call to get tree root nodes
   * @param scope A list of data scope IDs. (optional)
   * @param offset The offset of the first item returned in a page. (optional)
   * @param limit The maximum number of items to return in this page of data. (optional)
   * @param properties A list of the specific properties to be returned for each item. (optional)
   * @param excludeGloballyScoped Whether to exclude globally-scoped items in the response (optional)
   * @return ApiResponse&lt;AssetTreeOutputV1&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<AssetTreeOutputV1> getTreeRootNodesWithHttpInfo(List<String> scope, Integer offset, Integer limit, List<String> properties, Boolean excludeGloballyScoped) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return this.getTreeRootNodesWithHeadersAndHttpInfo(scope, offset, limit, properties, excludeGloballyScoped, localVarHeaderParams);
  }

  /**
   * Lists root nodes of asset trees. Both scope and properties are list parameters sent with the
   * "multi" format.
   */
  public ApiResponse<AssetTreeOutputV1> getTreeRootNodesWithHeadersAndHttpInfo(List<String> scope, Integer offset, Integer limit, List<String> properties, Boolean excludeGloballyScoped, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/trees/assets";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "scope", scope));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));
    // This is a list-valued filter, so it uses "multi" like scope does.
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "properties", properties));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "excludeGloballyScoped", excludeGloballyScoped));

    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    String[] localVarContentTypes = {
      
    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<AssetTreeOutputV1> localVarReturnType = new GenericType<AssetTreeOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
    }
  }
  /**
   * Moves a list of nodes under a parent in an asset tree.
   * Runs the request with the same signature as moveNodesToParentWithHttpInfo, returning only the data portion of the ApiResponse
   *
   * @param parentId The parent asset ID (required)
   * @param body A list of items to be moved under the target parent item (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase moveNodesToParent(String parentId, ItemIdListInputV1 body) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = this.moveNodesToParentWithHttpInfo(parentId, body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Moves a list of nodes under a parent in an asset tree.
   * Takes a &lt;code&gt;String&lt;/code&gt; and &lt;code&gt;ItemIdListInputV1&lt;/code&gt; and executes the call to move nodes to parent
   * @param parentId The parent asset ID (required)
   * @param body A list of items to be moved under the target parent item (required)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<StatusMessageBase> moveNodesToParentWithHttpInfo(String parentId, ItemIdListInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return this.moveNodesToParentWithHeadersAndHttpInfo(parentId, body, localVarHeaderParams);
  }

  /**
   * Moves the listed items under parentId. Both arguments are required and are checked in the
   * order parentId, then body.
   */
  public ApiResponse<StatusMessageBase> moveNodesToParentWithHeadersAndHttpInfo(String parentId, ItemIdListInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;

    // verify the required parameter 'parentId' is set
    if (parentId == null) {
      throw new ApiException(400, "Missing the required parameter 'parentId' when calling moveNodesToParent");
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      // The body is checked here, unlike in createTree, updateTree and batch move, where a null
      // body is sent as-is.
      throw new ApiException(400, "Missing the required parameter 'body' when calling moveNodesToParent");
    }
    
    // create path and map variables
    String localVarPath = "/trees/assets/{parentId}"
      .replaceAll("\\{" + "parentId" + "\\}", apiClient.escapeString(parentId.toString()));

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
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
    }
  }
  /**
   * Moves a list of nodes to the root of an asset tree.
   * Runs the request with the same signature as moveNodesToRootOfTreeWithHttpInfo, returning only the data portion of the ApiResponse
   *
   * @param body A list of items to be moved to the root of the tree (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase moveNodesToRootOfTree(ItemIdListInputV1 body) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = this.moveNodesToRootOfTreeWithHttpInfo(body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Moves a list of nodes to the root of an asset tree.
   * Takes a &lt;code&gt;ItemIdListInputV1&lt;/code&gt; and executes the call to move nodes to root of tree
   * @param body A list of items to be moved to the root of the tree (required)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<StatusMessageBase> moveNodesToRootOfTreeWithHttpInfo(ItemIdListInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return this.moveNodesToRootOfTreeWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Moves items to the tree root. It shares the path "/trees/assets" with getTreeRootNodes and is
   * told apart by POST.
   */
  public ApiResponse<StatusMessageBase> moveNodesToRootOfTreeWithHeadersAndHttpInfo(ItemIdListInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;

    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling moveNodesToRootOfTree");
    }
    
    // create path and map variables
    String localVarPath = "/trees/assets";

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
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
    }
  }
  /**
   * Rebuilds the search index of an asset tree.
   * Runs the request with the same signature as rebuildSearchIndexWithHttpInfo; no data is returned
   *
   * @param rootAssetId The ID of the asset tree (required)
   * @throws ApiException if fails to make API call
   */
  public void rebuildSearchIndex(String rootAssetId) throws ApiException {    
    // Returns nothing. Success means only that no exception was thrown.
    this.rebuildSearchIndexWithHttpInfo(rootAssetId);
  }

  /**
   * Rebuilds the search index of an asset tree.
   * Takes a &lt;code&gt;String&lt;/code&gt; and executes the call to rebuild search index
   * @param rootAssetId The ID of the asset tree (required)
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public  void rebuildSearchIndexWithHttpInfo(String rootAssetId) throws ApiException {    
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    this.rebuildSearchIndexWithHeadersAndHttpInfo(rootAssetId, localVarHeaderParams);
  }

  /**
   * This call has no response type. A null return type is passed and the returned response is
   * discarded.
   */
  public  void rebuildSearchIndexWithHeadersAndHttpInfo(String rootAssetId, Map<String, String> customHeaders) throws ApiException {    
    Object localVarPostBody = null;

    // verify the required parameter 'rootAssetId' is set
    if (rootAssetId == null) {
      throw new ApiException(400, "Missing the required parameter 'rootAssetId' when calling rebuildSearchIndex");
    }
    
    // create path and map variables
    String localVarPath = "/trees/assets/{rootAssetId}/rebuildSearchIndex"
      .replaceAll("\\{" + "rootAssetId" + "\\}", apiClient.escapeString(rootAssetId.toString()));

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
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        // Whatever the server returns is ignored. Only an exception signals failure.
        apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
        // An explicit return is needed here, because without a returned value the loop would
        // otherwise repeat the request.
        return;
      }
      catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
    }
  }
  /**
   * Removes a node from an asset tree.
   * Runs the request with the same signature as removeNodeFromTreeWithHttpInfo, returning only the data portion of the ApiResponse
   *
   * @param id The asset tree or asset node to delete (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase removeNodeFromTree(String id) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = this.removeNodeFromTreeWithHttpInfo(id);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Removes a node from an asset tree.
   * Takes a &lt;code&gt;String&lt;/code&gt; and executes the call to remove node from tree
   * @param id The asset tree or asset node to delete (required)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<StatusMessageBase> removeNodeFromTreeWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return this.removeNodeFromTreeWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Deletes a tree or a single node by id, using DELETE. A 504 is retried, so the delete may reach
   * the server more than once.
   */
  public ApiResponse<StatusMessageBase> removeNodeFromTreeWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling removeNodeFromTree");
    }
    
    // create path and map variables
    String localVarPath = "/trees/assets/{id}"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    // No content type is declared because the DELETE sends no body.
    String[] localVarContentTypes = {
      
    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
    }
  }
  /**
   * Retrieves the scale of the signals under the asset tree with the given ID.
   * Runs the request with the same signature as scaleAcrossTreeWithHttpInfo, returning only the data portion of the ApiResponse
   *
   * @param id Asset Tree ID (required)
   * @return ScaleAcrossTreeOutputV1
   * @throws ApiException if fails to make API call
   */
  public ScaleAcrossTreeOutputV1 scaleAcrossTree(String id) throws ApiException {
    ApiResponse<ScaleAcrossTreeOutputV1> localVarResponse = this.scaleAcrossTreeWithHttpInfo(id);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Retrieves the scale of the signals under the asset tree with the given ID.
   * Takes a &lt;code&gt;String&lt;/code&gt; and executes the call to scale across tree
   * @param id Asset Tree ID (required)
   * @return ApiResponse&lt;ScaleAcrossTreeOutputV1&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<ScaleAcrossTreeOutputV1> scaleAcrossTreeWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return this.scaleAcrossTreeWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Computes the signal scale for the tree. It uses POST with no body, yet still declares a JSON
   * content type.
   */
  public ApiResponse<ScaleAcrossTreeOutputV1> scaleAcrossTreeWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling scaleAcrossTree");
    }
    
    // create path and map variables
    String localVarPath = "/trees/assets/{id}/scale"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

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
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<ScaleAcrossTreeOutputV1> localVarReturnType = new GenericType<ScaleAcrossTreeOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
    }
  }
  /**
   * Gets treemap data for an asset tree.
   * Runs the request with the same signature as treemapWithHttpInfo, returning only the data portion of the ApiResponse
   *
   * @param start The start time of the requested rectangle data span (required)
   * @param end The end time of the requested rectangle data span (required)
   * @param conditionIds A list of IDs used to get the condition data to use in calculated rectangle parameters (required)
   * @param swapId The ID of the condition to swap in the asset tree and show that data instead (required)
   * @param parentId The ID of the asset tree for which treemap data should be retrieved (required)
   * @param parameters A list of parameters in the &#x60;key&#x3D;value&#x60; format (optional)
   * @param formulas A list of formula parameters for use in calculating rectangle details (optional)
   * @return TreemapOutputV1
   * @throws ApiException if fails to make API call
   */
  public TreemapOutputV1 treemap(String start, String end, List<String> conditionIds, String swapId, String parentId, List<String> parameters, List<String> formulas) throws ApiException {
    ApiResponse<TreemapOutputV1> localVarResponse = this.treemapWithHttpInfo(start, end, conditionIds, swapId, parentId, parameters, formulas);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Gets treemap data for an asset tree.
   * Takes a &lt;code&gt;String&lt;/code&gt;, &lt;code&gt;String&lt;/code&gt;, &lt;code&gt;List&lt;String&gt;&lt;/code&gt;, &lt;code&gt;String&lt;/code&gt;, &lt;code&gt;String&lt;/code&gt;, &lt;code&gt;List&lt;String&gt;&lt;/code&gt;, &lt;code&gt;List&lt;String&gt;&lt;/code&gt; and executes the call to get treemap
   * @param start The start time of the requested rectangle data span (required)
   * @param end The end time of the requested rectangle data span (required)
   * @param conditionIds A list of IDs used to get the condition data to use in calculated rectangle parameters (required)
   * @param swapId The ID of the condition to swap in the asset tree and show that data instead (required)
   * @param parentId The ID of the asset tree for which treemap data should be retrieved (required)
   * @param parameters A list of parameters in the &#x60;key&#x3D;value&#x60; format (optional)
   * @param formulas A list of formula parameters for use in calculating rectangle details (optional)
   * @return ApiResponse&lt;TreemapOutputV1&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<TreemapOutputV1> treemapWithHttpInfo(String start, String end, List<String> conditionIds, String swapId, String parentId, List<String> parameters, List<String> formulas) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return this.treemapWithHeadersAndHttpInfo(start, end, conditionIds, swapId, parentId, parameters, formulas, localVarHeaderParams);
  }

  /**
   * Builds treemap data. Five parameters are required and are checked in declaration order, so the
   * first null one is the one reported.
   */
  public ApiResponse<TreemapOutputV1> treemapWithHeadersAndHttpInfo(String start, String end, List<String> conditionIds, String swapId, String parentId, List<String> parameters, List<String> formulas, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'start' is set
    if (start == null) {
      throw new ApiException(400, "Missing the required parameter 'start' when calling treemap");
    }
    
    // verify the required parameter 'end' is set
    if (end == null) {
      throw new ApiException(400, "Missing the required parameter 'end' when calling treemap");
    }
    
    // verify the required parameter 'conditionIds' is set
    if (conditionIds == null) {
      throw new ApiException(400, "Missing the required parameter 'conditionIds' when calling treemap");
    }
    
    // verify the required parameter 'swapId' is set
    if (swapId == null) {
      throw new ApiException(400, "Missing the required parameter 'swapId' when calling treemap");
    }
    
    // verify the required parameter 'parentId' is set
    if (parentId == null) {
      throw new ApiException(400, "Missing the required parameter 'parentId' when calling treemap");
    }
    
    // create path and map variables
    String localVarPath = "/trees/treemap";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // start and end are passed through as given, with no parsing or validation on the client side.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "start", start));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "end", end));
    // conditionIds is required but may be empty. Only null is rejected above.
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "conditionIds", conditionIds));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "swapId", swapId));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "parentId", parentId));
    // Optional list parameters use the "multi" format. Each parameters entry is expected in
    // key=value form, and the client does not check this.
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "parameters", parameters));
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "formulas", formulas));

    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    String[] localVarContentTypes = {
      
    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<TreemapOutputV1> localVarReturnType = new GenericType<TreemapOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
    }
  }
  /**
   * Updates an asset tree.
   * Runs the request with the same signature as updateTreeWithHttpInfo, returning only the data portion of the ApiResponse
   *
   * @param body The asset tree to update
   * @return AssetGroupOutputV1
   * @throws ApiException if fails to make API call
   */
  public AssetGroupOutputV1 updateTree(AssetGroupInputV1 body) throws ApiException {
    ApiResponse<AssetGroupOutputV1> localVarResponse = this.updateTreeWithHttpInfo(body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Updates an asset tree.
   * Takes a &lt;code&gt;AssetGroupInputV1&lt;/code&gt; and executes the call to update tree
   * @param body The asset tree to update
   * @return ApiResponse&lt;AssetGroupOutputV1&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<AssetGroupOutputV1> updateTreeWithHttpInfo(AssetGroupInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return this.updateTreeWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Posts the tree definition to updateTree. Like createTree, it does not check body for null.
   */
  public ApiResponse<AssetGroupOutputV1> updateTreeWithHeadersAndHttpInfo(AssetGroupInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;

    // create path and map variables
    String localVarPath = "/trees/assets/updateTree";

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
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<AssetGroupOutputV1> localVarReturnType = new GenericType<AssetGroupOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        // A transport failure or 504 is retried within retryTimeout. Any other error is thrown
        // immediately.
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
    }
  }
}
