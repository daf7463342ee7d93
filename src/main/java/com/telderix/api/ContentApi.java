package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.AssetSelectionInputV1;
import com.telderix.model.AssetSelectionOutputV1;
import com.telderix.model.ContentInputV1;
import com.telderix.model.ContentOutputV1;
import com.telderix.model.ContentWithMetadataListOutputV1;
import com.telderix.model.DateRangeInputV1;
import com.telderix.model.DateRangeOutputV1;
import com.telderix.model.GetContentItemsOutputV1;
import com.telderix.model.GetDateRangesOutputV1;
import com.telderix.model.NotifiableReportOutputListV1;
import com.telderix.model.SchedulableAdminListOutputV1;
import com.telderix.model.SchedulableSummaryWeekOutputV1;
import com.telderix.model.StatusMessageBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the /content endpoints: Content items, Date Ranges, Asset Selections, images,
 * previews and schedulable metrics. Each operation comes in three overloads: data only, full
 * response, and full response with custom headers. Only the last builds the request and runs the
 * retry loop.
 */
public class ContentApi {
  private ApiClient apiClient;

  // how long to retry on processing errors and gateway time out (504)
  private long retryTimeout = 5 * 1000;

  public ContentApi() {
    // Uses the shared default client from Configuration, so setting changes made there also affect
    // this instance.
    this(Configuration.getDefaultApiClient());
  }

  public ContentApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Changing this affects calls that start after the change. A call already running reads the
   * field on each failed attempt, so it also sees the new value.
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
   * Every request path, escaping step and header selection goes through this client, so replacing
   * it redirects all later calls.
   */
  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Archive an Asset Selection
   *
   * Archives an Asset Selection.
   * @param id The ID of the Asset Selection to archive. (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase archiveAssetSelection(String id) throws ApiException {
    ApiClient.ApiResponse<StatusMessageBase> localVarResponse = archiveAssetSelectionWithHttpInfo(id);
    // If the client hands back no response object, null is returned instead of throwing.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Archive an Asset Selection
   *
   * Archives an Asset Selection.
   * @param id The ID of the Asset Selection to archive. (required)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> archiveAssetSelectionWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // Delegates with an empty header map, so no custom headers are added.
    return archiveAssetSelectionWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Archive an Asset Selection
   *
   * Archives an Asset Selection.
   * @param id The ID of the Asset Selection to archive. (required)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> archiveAssetSelectionWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    // DELETE carries no body. Null is passed through to the client as the payload.
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Rejected locally with status 400 before any network call. This keeps "null" from being
      // substituted into the path.
      throw new ApiException(400, "Missing the required parameter 'id' when calling archiveAssetSelection");
    }
    
    // create path and map variables
    String localVarPath = "/content/asset-selections/{id}"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // Empty because this request sends no body, so no content type is declared.
    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    // Every operation in this class authenticates with the "api_key" scheme configured on the
    // ApiClient.
    String[] localVarAuthNames = new String[] { "api_key" };
    

    // The map starts empty, so customHeaders is simply copied in. Passing null makes
    // HashMap.putAll throw NullPointerException before any request is sent. The shorter overloads
    // always pass an empty map.
    localVarHeaderParams.putAll(customHeaders);
    
    long apiClientInvocationTime = System.currentTimeMillis();
    // Attempts repeat at once, with no pause between them, until one succeeds, a non-retryable
    // error occurs, or the retry window closes. A server that keeps timing out therefore gets
    // repeated requests for the whole window.
    while (true) {
      try {
        // The anonymous subclass keeps StatusMessageBase as a runtime type argument that erasure
        // would otherwise drop. The client needs it to deserialize the body.
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};

        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Only transport-level ProcessingException and HTTP 504 responses are retried. Every other
        // ApiException, including other 5xx codes, is rethrown on the first failure.
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          // Elapsed time is measured from before the first attempt, so the window covers all
          // attempts together. With the default of 5000 ms, an attempt that fails 4900 ms in is
          // retried, and one that fails at 5100 ms is rethrown.
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // A retryTimeout of 0 turns retrying off. A negative value also does, because no elapsed
          // time is <= a negative number.
          if (elapsedTime <= retryTimeout && retryTimeout != 0) {
            continue;
          }
        }

        // Once the window has closed, the last caught exception propagates unchanged. Earlier
        // failed attempts are not reported.
        throw e;
      }
    }
  }

  /**
   * Archive a Content item
   *
   * Archives a Content item.
   * @param id The ID of the Content item to archive. (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase archiveContent(String id) throws ApiException {
    ApiClient.ApiResponse<StatusMessageBase> localVarResponse = archiveContentWithHttpInfo(id);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Archive a Content item
   *
   * Archives a Content item.
   * @param id The ID of the Content item to archive. (required)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> archiveContentWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return archiveContentWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Archive a Content item
   *
   * Archives a Content item.
   * @param id The ID of the Content item to archive. (required)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> archiveContentWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    // DELETE without a body.
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Checked locally so that no request is sent with a missing id.
      throw new ApiException(400, "Missing the required parameter 'id' when calling archiveContent");
    }
    
    // create path and map variables
    String localVarPath = "/content/{id}"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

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
    
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};

        // Archiving is sent as HTTP DELETE. The same request may be sent more than once within the
        // retry window.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Archive a Date Range
   *
   * Archives a Date Range.
   * @param id The ID of the Date Range to archive. (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase archiveDateRange(String id) throws ApiException {
    ApiClient.ApiResponse<StatusMessageBase> localVarResponse = archiveDateRangeWithHttpInfo(id);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Archive a Date Range
   *
   * Archives a Date Range.
   * @param id The ID of the Date Range to archive. (required)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> archiveDateRangeWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return archiveDateRangeWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Archive a Date Range
   *
   * Archives a Date Range.
   * @param id The ID of the Date Range to archive. (required)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> archiveDateRangeWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Checked locally. No request is made without an id.
      throw new ApiException(400, "Missing the required parameter 'id' when calling archiveDateRange");
    }
    
    // create path and map variables
    String localVarPath = "/content/date-ranges/{id}"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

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
    
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};

        // Archiving a Date Range uses DELETE on the same path that GET and POST use for reading
        // and updating it.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Clear the cached image for a Content item
   *
   * Clears the cached image for a Content item.
   * @param id The ID of the Content item to clear. (required)
   * @throws ApiException if fails to make API call
   */
  public void clearImageCache(String id) throws ApiException {
    // The outcome is only visible through exceptions. The response body is not returned.
    clearImageCacheWithHttpInfo(id);
  }

  /**
   * Clear the cached image for a Content item
   *
   * Clears the cached image for a Content item.
   * @param id The ID of the Content item to clear. (required)
   * @throws ApiException if fails to make API call
   */
  public void clearImageCacheWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    clearImageCacheWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Clear the cached image for a Content item
   *
   * Clears the cached image for a Content item.
   * @param id The ID of the Content item to clear. (required)
   * @param customHeaders custom header params
   * @throws ApiException if fails to make API call
   */
  public void clearImageCacheWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Checked locally before any request is made.
      throw new ApiException(400, "Missing the required parameter 'id' when calling clearImageCache");
    }
    
    // create path and map variables
    String localVarPath = "/content/{id}/image"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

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
    
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        // A null return type means the response body is not deserialized. Success is known only
        // because no exception was thrown.
        apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
        // An explicit return is needed to leave the retry loop, because the void call produces no
        // value.
        return;
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Create an Asset Selection
   *
   * Creates a new Asset Selection.
   * @param body The input object containing the parameters used to construct the Asset Selection. (required)
   * @return AssetSelectionOutputV1
   * @throws ApiException if fails to make API call
   */
  public AssetSelectionOutputV1 createAssetSelection(AssetSelectionInputV1 body) throws ApiException {
    ApiClient.ApiResponse<AssetSelectionOutputV1> localVarResponse = createAssetSelectionWithHttpInfo(body);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Create an Asset Selection
   *
   * Creates a new Asset Selection.
   * @param body The input object containing the parameters used to construct the Asset Selection. (required)
   * @return ApiResponse&lt;AssetSelectionOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<AssetSelectionOutputV1> createAssetSelectionWithHttpInfo(AssetSelectionInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return createAssetSelectionWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Create an Asset Selection
   *
   * Creates a new Asset Selection.
   * @param body The input object containing the parameters used to construct the Asset Selection. (required)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;AssetSelectionOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<AssetSelectionOutputV1> createAssetSelectionWithHeadersAndHttpInfo(AssetSelectionInputV1 body, Map<String, String> customHeaders) throws ApiException {
    // The input model itself is the payload, and the same object is sent again on every retry.
    Object localVarPostBody = body;

    // verify the required parameter 'body' is set
    if (body == null) {
      // A null body is rejected locally with status 400.
      throw new ApiException(400, "Missing the required parameter 'body' when calling createAssetSelection");
    }
    
    // create path and map variables
    String localVarPath = "/content/asset-selections";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // The body is sent as the versioned JSON media type, the same one accepted for responses.
    final String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    

    localVarHeaderParams.putAll(customHeaders);
    
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<AssetSelectionOutputV1> localVarReturnType = new GenericType<AssetSelectionOutputV1>() {};

        // The create POST is repeated after a 504 within the window. If the server had already
        // completed the first attempt, more than one Asset Selection may result.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Create a Content item
   *
   * Creates a new Content item.
   * @param body The input object containing the parameters used to construct the Content item. (required)
   * @return ContentOutputV1
   * @throws ApiException if fails to make API call
   */
  public ContentOutputV1 createContent(ContentInputV1 body) throws ApiException {
    ApiClient.ApiResponse<ContentOutputV1> localVarResponse = createContentWithHttpInfo(body);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Create a Content item
   *
   * Creates a new Content item.
   * @param body The input object containing the parameters used to construct the Content item. (required)
   * @return ApiResponse&lt;ContentOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ContentOutputV1> createContentWithHttpInfo(ContentInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return createContentWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Create a Content item
   *
   * Creates a new Content item.
   * @param body The input object containing the parameters used to construct the Content item. (required)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;ContentOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ContentOutputV1> createContentWithHeadersAndHttpInfo(ContentInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;

    // verify the required parameter 'body' is set
    if (body == null) {
      // Rejected locally. No request is made.
      throw new ApiException(400, "Missing the required parameter 'body' when calling createContent");
    }
    
    // create path and map variables
    String localVarPath = "/content";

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
    
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<ContentOutputV1> localVarReturnType = new GenericType<ContentOutputV1>() {};

        // Retried creates send the same body again, so a 504 from a request the server did
        // complete can produce a second Content item.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Create a Date Range
   *
   * Creates a new Date Range.
   * @param body The input object containing the parameters used to construct the Date Range. (required)
   * @return DateRangeOutputV1
   * @throws ApiException if fails to make API call
   */
  public DateRangeOutputV1 createDateRange(DateRangeInputV1 body) throws ApiException {
    ApiClient.ApiResponse<DateRangeOutputV1> localVarResponse = createDateRangeWithHttpInfo(body);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Create a Date Range
   *
   * Creates a new Date Range.
   * @param body The input object containing the parameters used to construct the Date Range. (required)
   * @return ApiResponse&lt;DateRangeOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DateRangeOutputV1> createDateRangeWithHttpInfo(DateRangeInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return createDateRangeWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Create a Date Range
   *
   * Creates a new Date Range.
   * @param body The input object containing the parameters used to construct the Date Range. (required)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;DateRangeOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DateRangeOutputV1> createDateRangeWithHeadersAndHttpInfo(DateRangeInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;

    // verify the required parameter 'body' is set
    if (body == null) {
      // Rejected locally. No request is made.
      throw new ApiException(400, "Missing the required parameter 'body' when calling createDateRange");
    }
    
    // create path and map variables
    String localVarPath = "/content/date-ranges";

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
    
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<DateRangeOutputV1> localVarReturnType = new GenericType<DateRangeOutputV1>() {};

        // As with the other creates, a retry after a 504 sends the POST again.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Get the existing definition of an Asset Selection
   *
   * Gets the existing definition of an Asset Selection.
   * @param id The ID of the Asset Selection to get. (required)
   * @return AssetSelectionOutputV1
   * @throws ApiException if fails to make API call
   */
  public AssetSelectionOutputV1 getAssetSelection(String id) throws ApiException {
    ApiClient.ApiResponse<AssetSelectionOutputV1> localVarResponse = getAssetSelectionWithHttpInfo(id);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get the existing definition of an Asset Selection
   *
   * Gets the existing definition of an Asset Selection.
   * @param id The ID of the Asset Selection to get. (required)
   * @return ApiResponse&lt;AssetSelectionOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<AssetSelectionOutputV1> getAssetSelectionWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getAssetSelectionWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Get the existing definition of an Asset Selection
   *
   * Gets the existing definition of an Asset Selection.
   * @param id The ID of the Asset Selection to get. (required)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;AssetSelectionOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<AssetSelectionOutputV1> getAssetSelectionWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Checked locally before any request is made.
      throw new ApiException(400, "Missing the required parameter 'id' when calling getAssetSelection");
    }
    
    // create path and map variables
    String localVarPath = "/content/asset-selections/{id}"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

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
    
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<AssetSelectionOutputV1> localVarReturnType = new GenericType<AssetSelectionOutputV1>() {};

        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Get a Content item
   *
   * Gets a Content item.
   * @param id The ID of the Content item to get. (required)
   * @return ContentOutputV1
   * @throws ApiException if fails to make API call
   */
  public ContentOutputV1 getContent(String id) throws ApiException {
    ApiClient.ApiResponse<ContentOutputV1> localVarResponse = getContentWithHttpInfo(id);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get a Content item
   *
   * Gets a Content item.
   * @param id The ID of the Content item to get. (required)
   * @return ApiResponse&lt;ContentOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ContentOutputV1> getContentWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getContentWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Get a Content item
   *
   * Gets a Content item.
   * @param id The ID of the Content item to get. (required)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;ContentOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ContentOutputV1> getContentWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Checked locally before any request is made.
      throw new ApiException(400, "Missing the required parameter 'id' when calling getContent");
    }
    
    // create path and map variables
    String localVarPath = "/content/{id}"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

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
    
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<ContentOutputV1> localVarReturnType = new GenericType<ContentOutputV1>() {};

        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Get Content items
   *
   * Gets Content items.
   * @param offset The offset into the full result set. (optional)
   * @param limit The maximum number of Content items to show. (optional)
   * @return GetContentItemsOutputV1
   * @throws ApiException if fails to make API call
   */
  public GetContentItemsOutputV1 getContentItems(Integer offset, Integer limit) throws ApiException {
    ApiClient.ApiResponse<GetContentItemsOutputV1> localVarResponse = getContentItemsWithHttpInfo(offset, limit);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get Content items
   *
   * Gets Content items.
   * @param offset The offset into the full result set. (optional)
   * @param limit The maximum number of Content items to show. (optional)
   * @return ApiResponse&lt;GetContentItemsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<GetContentItemsOutputV1> getContentItemsWithHttpInfo(Integer offset, Integer limit) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getContentItemsWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
  }

  /**
   * Get Content items
   *
   * Gets Content items.
   * @param offset The offset into the full result set. (optional)
   * @param limit The maximum number of Content items to show. (optional)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;GetContentItemsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<GetContentItemsOutputV1> getContentItemsWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
    // This endpoint needs no path variable or required parameter, so there is no null check.
    // offset and limit are both optional.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/content";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();
    // offset and limit go in the query string. The empty collection format means each is sent as a
    // single scalar value.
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
        GenericType<GetContentItemsOutputV1> localVarReturnType = new GenericType<GetContentItemsOutputV1>() {};

        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Get a list of contents that use a specified date range
   *
   * Gets the Content items that use the given Date Range.
   * @param id The ID of the Date Range. (required)
   * @param offset The offset into the full result set. (optional)
   * @param limit The maximum number of Records to show. (optional)
   * @return GetContentItemsOutputV1
   * @throws ApiException if fails to make API call
   */
  public GetContentItemsOutputV1 getContentItemsForDateRange(String id, Integer offset, Integer limit) throws ApiException {
    ApiClient.ApiResponse<GetContentItemsOutputV1> localVarResponse = getContentItemsForDateRangeWithHttpInfo(id, offset, limit);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get a list of contents that use a specified date range
   *
   * Gets the Content items that use the given Date Range.
   * @param id The ID of the Date Range. (required)
   * @param offset The offset into the full result set. (optional)
   * @param limit The maximum number of Records to show. (optional)
   * @return ApiResponse&lt;GetContentItemsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<GetContentItemsOutputV1> getContentItemsForDateRangeWithHttpInfo(String id, Integer offset, Integer limit) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getContentItemsForDateRangeWithHeadersAndHttpInfo(id, offset, limit, localVarHeaderParams);
  }

  /**
   * Get a list of contents that use a specified date range
   *
   * Gets the Content items that use the given Date Range.
   * @param id The ID of the Date Range. (required)
   * @param offset The offset into the full result set. (optional)
   * @param limit The maximum number of Records to show. (optional)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;GetContentItemsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<GetContentItemsOutputV1> getContentItemsForDateRangeWithHeadersAndHttpInfo(String id, Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Only id is required. offset and limit may be null.
      throw new ApiException(400, "Missing the required parameter 'id' when calling getContentItemsForDateRange");
    }
    
    // create path and map variables
    String localVarPath = "/content/date-ranges/{id}/content"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();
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
        GenericType<GetContentItemsOutputV1> localVarReturnType = new GenericType<GetContentItemsOutputV1>() {};

        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Get the Content items along with all their metadata in a Report
   *
   * Gets the Content items along with all their metadata in a Report.
   * @param reportId The ID of the Report. (required)
   * @return ContentWithMetadataListOutputV1
   * @throws ApiException if fails to make API call
   */
  public ContentWithMetadataListOutputV1 getContentsWithAllMetadata(String reportId) throws ApiException {
    ApiClient.ApiResponse<ContentWithMetadataListOutputV1> localVarResponse = getContentsWithAllMetadataWithHttpInfo(reportId);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get the Content items along with all their metadata in a Report
   *
   * Gets the Content items along with all their metadata in a Report.
   * @param reportId The ID of the Report. (required)
   * @return ApiResponse&lt;ContentWithMetadataListOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ContentWithMetadataListOutputV1> getContentsWithAllMetadataWithHttpInfo(String reportId) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getContentsWithAllMetadataWithHeadersAndHttpInfo(reportId, localVarHeaderParams);
  }

  /**
   * Get the Content items along with all their metadata in a Report
   *
   * Gets the Content items along with all their metadata in a Report.
   * @param reportId The ID of the Report. (required)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;ContentWithMetadataListOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ContentWithMetadataListOutputV1> getContentsWithAllMetadataWithHeadersAndHttpInfo(String reportId, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'reportId' is set
    if (reportId == null) {
      // The path variable here is reportId, not id, so both the check and the placeholder use that
      // name.
      throw new ApiException(400, "Missing the required parameter 'reportId' when calling getContentsWithAllMetadata");
    }
    
    // create path and map variables
    String localVarPath = "/content/report/{reportId}"
      .replaceAll("\\{" + "reportId" + "\\}", apiClient.escapeString(reportId.toString()));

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
    
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<ContentWithMetadataListOutputV1> localVarReturnType = new GenericType<ContentWithMetadataListOutputV1>() {};

        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Get a Date Range
   *
   * Gets a Date Range.
   * @param id The ID of the Date Range to get. (required)
   * @return DateRangeOutputV1
   * @throws ApiException if fails to make API call
   */
  public DateRangeOutputV1 getDateRange(String id) throws ApiException {
    ApiClient.ApiResponse<DateRangeOutputV1> localVarResponse = getDateRangeWithHttpInfo(id);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get a Date Range
   *
   * Gets a Date Range.
   * @param id The ID of the Date Range to get. (required)
   * @return ApiResponse&lt;DateRangeOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DateRangeOutputV1> getDateRangeWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getDateRangeWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Get a Date Range
   *
   * Gets a Date Range.
   * @param id The ID of the Date Range to get. (required)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;DateRangeOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DateRangeOutputV1> getDateRangeWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Checked locally before any request is made.
      throw new ApiException(400, "Missing the required parameter 'id' when calling getDateRange");
    }
    
    // create path and map variables
    String localVarPath = "/content/date-ranges/{id}"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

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
    
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<DateRangeOutputV1> localVarReturnType = new GenericType<DateRangeOutputV1>() {};

        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Get Date Ranges
   *
   * Gets Date Ranges.
   * @param offset The offset into the full result set. (optional)
   * @param limit The maximum number of Records to show. (optional)
   * @return GetDateRangesOutputV1
   * @throws ApiException if fails to make API call
   */
  public GetDateRangesOutputV1 getDateRanges(Integer offset, Integer limit) throws ApiException {
    ApiClient.ApiResponse<GetDateRangesOutputV1> localVarResponse = getDateRangesWithHttpInfo(offset, limit);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get Date Ranges
   *
   * Gets Date Ranges.
   * @param offset The offset into the full result set. (optional)
   * @param limit The maximum number of Records to show. (optional)
   * @return ApiResponse&lt;GetDateRangesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<GetDateRangesOutputV1> getDateRangesWithHttpInfo(Integer offset, Integer limit) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getDateRangesWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
  }

  /**
   * Get Date Ranges
   *
   * Gets Date Ranges.
   * @param offset The offset into the full result set. (optional)
   * @param limit The maximum number of Records to show. (optional)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;GetDateRangesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<GetDateRangesOutputV1> getDateRangesWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
    // No required parameters. Both paging values are optional.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/content/date-ranges";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();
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
        GenericType<GetDateRangesOutputV1> localVarReturnType = new GenericType<GetDateRangesOutputV1>() {};

        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Get the image for a Content item
   *
   * Gets the image for a Content item.
   * @param id The ID of the Content item to get the image for. (required)
   * @param useAsync Whether to use asynchronous image generation. (optional)
   * @throws ApiException if fails to make API call
   */
  public void getImage(String id, Boolean useAsync) throws ApiException {
    // The image is fetched, but this void method returns nothing to the caller.
    getImageWithHttpInfo(id, useAsync);
  }

  /**
   * Get the image for a Content item
   *
   * Gets the image for a Content item.
   * @param id The ID of the Content item to get the image for. (required)
   * @param useAsync Whether to use asynchronous image generation. (optional)
   * @throws ApiException if fails to make API call
   */
  public void getImageWithHttpInfo(String id, Boolean useAsync) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    getImageWithHeadersAndHttpInfo(id, useAsync, localVarHeaderParams);
  }

  /**
   * Get the image for a Content item
   *
   * Gets the image for a Content item.
   * @param id The ID of the Content item to get the image for. (required)
   * @param useAsync Whether to use asynchronous image generation. (optional)
   * @param customHeaders custom header params
   * @throws ApiException if fails to make API call
   */
  public void getImageWithHeadersAndHttpInfo(String id, Boolean useAsync, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Checked locally before any request is made.
      throw new ApiException(400, "Missing the required parameter 'id' when calling getImage");
    }
    
    // create path and map variables
    String localVarPath = "/content/{id}/image"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();
    // useAsync is optional and is sent as a query parameter.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "useAsync", useAsync));

    
    // Several image media types are offered along with JSON, so the server can answer with either
    // an image or a JSON message.
    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json", "image/gif", "image/jpg", "image/png", "image/svg+xml", "image/webp"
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
        // A null return type leaves the response body unread, so no image bytes reach the caller
        // here.
        apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
        return;
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Get notifiable reports
   *
   * Gets notifiable reports.
   * @param ownerIds Optional list of owner IDs to filter notifiable reports on. (optional)
   * @param nameSearch Optional search for notifiable report name. (optional)
   * @param offset The offset into the full result set. (optional)
   * @param limit The maximum number of Records to show. (optional)
   * @param sortAsc Whether to sort results in ascending order. (optional)
   * @return NotifiableReportOutputListV1
   * @throws ApiException if fails to make API call
   */
  public NotifiableReportOutputListV1 getNotifiableReports(List<String> ownerIds, String nameSearch, Integer offset, Integer limit, Boolean sortAsc) throws ApiException {
    ApiClient.ApiResponse<NotifiableReportOutputListV1> localVarResponse = getNotifiableReportsWithHttpInfo(ownerIds, nameSearch, offset, limit, sortAsc);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get notifiable reports
   *
   * Gets notifiable reports.
   * @param ownerIds Optional list of owner IDs to filter notifiable reports on. (optional)
   * @param nameSearch Optional search for notifiable report name. (optional)
   * @param offset The offset into the full result set. (optional)
   * @param limit The maximum number of Records to show. (optional)
   * @param sortAsc Whether to sort results in ascending order. (optional)
   * @return ApiResponse&lt;NotifiableReportOutputListV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<NotifiableReportOutputListV1> getNotifiableReportsWithHttpInfo(List<String> ownerIds, String nameSearch, Integer offset, Integer limit, Boolean sortAsc) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getNotifiableReportsWithHeadersAndHttpInfo(ownerIds, nameSearch, offset, limit, sortAsc, localVarHeaderParams);
  }

  /**
   * Get notifiable reports
   *
   * Gets notifiable reports.
   * @param ownerIds Optional list of owner IDs to filter notifiable reports on. (optional)
   * @param nameSearch Optional search for notifiable report name. (optional)
   * @param offset The offset into the full result set. (optional)
   * @param limit The maximum number of Records to show. (optional)
   * @param sortAsc Whether to sort results in ascending order. (optional)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;NotifiableReportOutputListV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<NotifiableReportOutputListV1> getNotifiableReportsWithHeadersAndHttpInfo(List<String> ownerIds, String nameSearch, Integer offset, Integer limit, Boolean sortAsc, Map<String, String> customHeaders) throws ApiException {
    // Every parameter is optional, so there is no null check.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/content/notifiableReports";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();
    // The "multi" format sends each owner id as its own repeated ownerIds query parameter, not as
    // one joined value.
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "ownerIds", ownerIds));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "nameSearch", nameSearch));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "sortAsc", sortAsc));

    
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
        GenericType<NotifiableReportOutputListV1> localVarReturnType = new GenericType<NotifiableReportOutputListV1>() {};

        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Get the React blob of a Report
   *
   * Gets the React blob of a Report.
   * @param id The ID of the Report. (required)
   * @throws ApiException if fails to make API call
   */
  public void getReactBlob(String id) throws ApiException {
    // The result is not returned. Failure shows up only as an exception.
    getReactBlobWithHttpInfo(id);
  }

  /**
   * Get the React blob of a Report
   *
   * Gets the React blob of a Report.
   * @param id The ID of the Report. (required)
   * @throws ApiException if fails to make API call
   */
  public void getReactBlobWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    getReactBlobWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Get the React blob of a Report
   *
   * Gets the React blob of a Report.
   * @param id The ID of the Report. (required)
   * @param customHeaders custom header params
   * @throws ApiException if fails to make API call
   */
  public void getReactBlobWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Checked locally before any request is made.
      throw new ApiException(400, "Missing the required parameter 'id' when calling getReactBlob");
    }
    
    // create path and map variables
    String localVarPath = "/content/{id}/react"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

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
    
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        // The response body is not deserialized. Only success or an exception reaches the caller.
        apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
        return;
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Get statistics of Content items that have schedulable metadata
   *
   * Gets statistics of Content items that have schedulable metadata.
   * @param types The types of Content items. (required)
   * @param offset The offset into the full result set. (optional)
   * @param limit The maximum number of Records to show. (optional)
   * @param sortBy The field to sort by. (optional)
   * @param sortAsc Whether to sort results in ascending order. (optional)
   * @param isEnabled Show only Content items that are enabled. (optional)
   * @param nameFilter Optional filter on Content item name. (optional)
   * @param ownerFilter Optional filter on Content item owner. (optional)
   * @param scheduleFilter Optional filter on Content item schedule. (optional)
   * @return SchedulableAdminListOutputV1
   * @throws ApiException if fails to make API call
   */
  public SchedulableAdminListOutputV1 getSchedulableStatistics(List<String> types, Integer offset, Integer limit, String sortBy, Boolean sortAsc, Boolean isEnabled, String nameFilter, String ownerFilter, String scheduleFilter) throws ApiException {
    ApiClient.ApiResponse<SchedulableAdminListOutputV1> localVarResponse = getSchedulableStatisticsWithHttpInfo(types, offset, limit, sortBy, sortAsc, isEnabled, nameFilter, ownerFilter, scheduleFilter);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get statistics of Content items that have schedulable metadata
   *
   * Gets statistics of Content items that have schedulable metadata.
   * @param types The types of Content items. (required)
   * @param offset The offset into the full result set. (optional)
   * @param limit The maximum number of Records to show. (optional)
   * @param sortBy The field to sort by. (optional)
   * @param sortAsc Whether to sort results in ascending order. (optional)
   * @param isEnabled Show only Content items that are enabled. (optional)
   * @param nameFilter Optional filter on Content item name. (optional)
   * @param ownerFilter Optional filter on Content item owner. (optional)
   * @param scheduleFilter Optional filter on Content item schedule. (optional)
   * @return ApiResponse&lt;SchedulableAdminListOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<SchedulableAdminListOutputV1> getSchedulableStatisticsWithHttpInfo(List<String> types, Integer offset, Integer limit, String sortBy, Boolean sortAsc, Boolean isEnabled, String nameFilter, String ownerFilter, String scheduleFilter) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getSchedulableStatisticsWithHeadersAndHttpInfo(types, offset, limit, sortBy, sortAsc, isEnabled, nameFilter, ownerFilter, scheduleFilter, localVarHeaderParams);
  }

  /**
   * Get statistics of Content items that have schedulable metadata
   *
   * Gets statistics of Content items that have schedulable metadata.
   * @param types The types of Content items. (required)
   * @param offset The offset into the full result set. (optional)
   * @param limit The maximum number of Records to show. (optional)
   * @param sortBy The field to sort by. (optional)
   * @param sortAsc Whether to sort results in ascending order. (optional)
   * @param isEnabled Show only Content items that are enabled. (optional)
   * @param nameFilter Optional filter on Content item name. (optional)
   * @param ownerFilter Optional filter on Content item owner. (optional)
   * @param scheduleFilter Optional filter on Content item schedule. (optional)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;SchedulableAdminListOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<SchedulableAdminListOutputV1> getSchedulableStatisticsWithHeadersAndHttpInfo(List<String> types, Integer offset, Integer limit, String sortBy, Boolean sortAsc, Boolean isEnabled, String nameFilter, String ownerFilter, String scheduleFilter, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'types' is set
    if (types == null) {
      // Only null is rejected here. An empty list passes and is sent to the server.
      throw new ApiException(400, "Missing the required parameter 'types' when calling getSchedulableStatistics");
    }
    
    // create path and map variables
    String localVarPath = "/content/schedulable/metrics";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();
    // Each type is sent as a repeated "types" query parameter, using the "multi" format.
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "types", types));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "sortBy", sortBy));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "sortAsc", sortAsc));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "isEnabled", isEnabled));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "nameFilter", nameFilter));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "ownerFilter", ownerFilter));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "scheduleFilter", scheduleFilter));

    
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
        GenericType<SchedulableAdminListOutputV1> localVarReturnType = new GenericType<SchedulableAdminListOutputV1>() {};

        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Get Summary of Schedulable Content stats
   *
   * Gets a summary of Schedulable Content metrics since the given start, optionally filtered by owner.
   * @param stat Desired statistics. (optional)
   * @param start Return statistics since this date-time. (required)
   * @param ownerFilter Optional filter on Content item owner. (optional)
   * @return SchedulableSummaryWeekOutputV1
   * @throws ApiException if fails to make API call
   */
  public SchedulableSummaryWeekOutputV1 getSchedulableSummary(String stat, String start, String ownerFilter) throws ApiException {
    ApiClient.ApiResponse<SchedulableSummaryWeekOutputV1> localVarResponse = getSchedulableSummaryWithHttpInfo(stat, start, ownerFilter);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get Summary of Schedulable Content stats
   *
   * Gets a summary of Schedulable Content metrics since the given start, optionally filtered by owner.
   * @param stat Desired statistics. (optional)
   * @param start Return statistics since this date-time. (required)
   * @param ownerFilter Optional filter on Content item owner. (optional)
   * @return ApiResponse&lt;SchedulableSummaryWeekOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<SchedulableSummaryWeekOutputV1> getSchedulableSummaryWithHttpInfo(String stat, String start, String ownerFilter) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getSchedulableSummaryWithHeadersAndHttpInfo(stat, start, ownerFilter, localVarHeaderParams);
  }

  /**
   * Get Summary of Schedulable Content stats
   *
   * Gets a summary of Schedulable Content metrics since the given start, optionally filtered by owner.
   * @param stat Desired statistics. (optional)
   * @param start Return statistics since this date-time. (required)
   * @param ownerFilter Optional filter on Content item owner. (optional)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;SchedulableSummaryWeekOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<SchedulableSummaryWeekOutputV1> getSchedulableSummaryWithHeadersAndHttpInfo(String stat, String start, String ownerFilter, Map<String, String> customHeaders) throws ApiException {
    // stat comes first in the signature but is optional. start is the only required argument.
    Object localVarPostBody = null;

    // verify the required parameter 'start' is set
    if (start == null) {
      // Rejected locally when null. The string's format is not checked here.
      throw new ApiException(400, "Missing the required parameter 'start' when calling getSchedulableSummary");
    }
    
    // create path and map variables
    String localVarPath = "/content/schedulable/metrics/summary";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "stat", stat));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "start", start));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "ownerFilter", ownerFilter));

    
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
        GenericType<SchedulableSummaryWeekOutputV1> localVarReturnType = new GenericType<SchedulableSummaryWeekOutputV1>() {};

        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Generate a preview of a Content item
   *
   * Gets a preview for Content.
   * @param worksheetId The ID of the worksheet for which to preview content. (required)
   * @param workstepId The ID of the workstep in the worksheet for which to preview content. (required)
   * @param height The intended height for the preview. (required)
   * @param width The intended width for the preview. (required)
   * @param scale The intended scale for the preview. (optional)
   * @param timezone The optional timezone with which to locate the provided date range. (optional)
   * @param selector The optional worksheet selection used to select the item to preview. (optional)
   * @param dateRangeId The ID of the optional date range with which to override the workstep&#x27;s date range. (optional)
   * @param dateRangeFormula Optionally specifies a date range formula with which to override the workstep&#x27;s date range. (optional)
   * @param validityDuration Optionally specifies a duration for which the preview should be valid. (optional)
   * @param reportId The ID of a report to preview. (optional)
   * @param contentId The ID of a content item in the report for which to preview content. (optional)
   * @param summaryType The type of summary to preview. (optional)
   * @param summaryValue The value of the summary to preview. (optional)
   * @param assetSelectionId The ID of an asset selection to preview. (optional)
   * @param react Whether to use the React preview implementation. (optional)
   * @throws ApiException if fails to make API call
   */
  public void previewContent(String worksheetId, String workstepId, Long height, Long width, Double scale, String timezone, String selector, String dateRangeId, String dateRangeFormula, String validityDuration, String reportId, String contentId, String summaryType, String summaryValue, String assetSelectionId, Boolean react) throws ApiException {
    // Nothing is returned. Only failure is observable, as an exception.
    previewContentWithHttpInfo(worksheetId, workstepId, height, width, scale, timezone, selector, dateRangeId, dateRangeFormula, validityDuration, reportId, contentId, summaryType, summaryValue, assetSelectionId, react);
  }

  /**
   * Generate a preview of a Content item
   *
   * Gets a preview for Content.
   * @param worksheetId The ID of the worksheet for which to preview content. (required)
   * @param workstepId The ID of the workstep in the worksheet for which to preview content. (required)
   * @param height The intended height for the preview. (required)
   * @param width The intended width for the preview. (required)
   * @param scale The intended scale for the preview. (optional)
   * @param timezone The optional timezone with which to locate the provided date range. (optional)
   * @param selector The optional worksheet selection used to select the item to preview. (optional)
   * @param dateRangeId The ID of the optional date range with which to override the workstep&#x27;s date range. (optional)
   * @param dateRangeFormula Optionally specifies a date range formula with which to override the workstep&#x27;s date range. (optional)
   * @param validityDuration Optionally specifies a duration for which the preview should be valid. (optional)
   * @param reportId The ID of a report to preview. (optional)
   * @param contentId The ID of a content item in the report for which to preview content. (optional)
   * @param summaryType The type of summary to preview. (optional)
   * @param summaryValue The value of the summary to preview. (optional)
   * @param assetSelectionId The ID of an asset selection to preview. (optional)
   * @param react Whether to use the React preview implementation. (optional)
   * @throws ApiException if fails to make API call
   */
  public void previewContentWithHttpInfo(String worksheetId, String workstepId, Long height, Long width, Double scale, String timezone, String selector, String dateRangeId, String dateRangeFormula, String validityDuration, String reportId, String contentId, String summaryType, String summaryValue, String assetSelectionId, Boolean react) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    previewContentWithHeadersAndHttpInfo(worksheetId, workstepId, height, width, scale, timezone, selector, dateRangeId, dateRangeFormula, validityDuration, reportId, contentId, summaryType, summaryValue, assetSelectionId, react, localVarHeaderParams);
  }

  /**
   * Generate a preview of a Content item
   *
   * Gets a preview for Content.
   * @param worksheetId The ID of the worksheet for which to preview content. (required)
   * @param workstepId The ID of the workstep in the worksheet for which to preview content. (required)
   * @param height The intended height for the preview. (required)
   * @param width The intended width for the preview. (required)
   * @param scale The intended scale for the preview. (optional)
   * @param timezone The optional timezone with which to locate the provided date range. (optional)
   * @param selector The optional worksheet selection used to select the item to preview. (optional)
   * @param dateRangeId The ID of the optional date range with which to override the workstep&#x27;s date range. (optional)
   * @param dateRangeFormula Optionally specifies a date range formula with which to override the workstep&#x27;s date range. (optional)
   * @param validityDuration Optionally specifies a duration for which the preview should be valid. (optional)
   * @param reportId The ID of a report to preview. (optional)
   * @param contentId The ID of a content item in the report for which to preview content. (optional)
   * @param summaryType The type of summary to preview. (optional)
   * @param summaryValue The value of the summary to preview. (optional)
   * @param assetSelectionId The ID of an asset selection to preview. (optional)
   * @param react Whether to use the React preview implementation. (optional)
   * @param customHeaders custom header params
   * @throws ApiException if fails to make API call
   */
  public void previewContentWithHeadersAndHttpInfo(String worksheetId, String workstepId, Long height, Long width, Double scale, String timezone, String selector, String dateRangeId, String dateRangeFormula, String validityDuration, String reportId, String contentId, String summaryType, String summaryValue, String assetSelectionId, Boolean react, Map<String, String> customHeaders) throws ApiException {
    // Four parameters are required: worksheetId, workstepId, height and width. Each is checked in
    // turn, and the first null one decides the error message.
    Object localVarPostBody = null;

    // verify the required parameter 'worksheetId' is set
    if (worksheetId == null) {
      throw new ApiException(400, "Missing the required parameter 'worksheetId' when calling previewContent");
    }
    
    // verify the required parameter 'workstepId' is set
    if (workstepId == null) {
      throw new ApiException(400, "Missing the required parameter 'workstepId' when calling previewContent");
    }
    
    // verify the required parameter 'height' is set
    if (height == null) {
      throw new ApiException(400, "Missing the required parameter 'height' when calling previewContent");
    }
    
    // verify the required parameter 'width' is set
    if (width == null) {
      throw new ApiException(400, "Missing the required parameter 'width' when calling previewContent");
    }
    
    // create path and map variables
    String localVarPath = "/content/preview";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();
    // All parameters, required and optional, go in the query string. None is placed in the path.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "worksheetId", worksheetId));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "workstepId", workstepId));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "height", height));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "width", width));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "scale", scale));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "timezone", timezone));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "selector", selector));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "dateRangeId", dateRangeId));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "dateRangeFormula", dateRangeFormula));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "validityDuration", validityDuration));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "reportId", reportId));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "contentId", contentId));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "summaryType", summaryType));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "summaryValue", summaryValue));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "assetSelectionId", assetSelectionId));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "react", react));

    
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
        // The preview response body is not deserialized or returned to the caller.
        apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
        return;
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Redirect to the source worksheet of a Content item
   *
   * Redirects to the source worksheet of a Content item.
   * @param id The ID of the Content item. (required)
   * @param noRedirect Whether to skip the actual redirect. (optional)
   * @throws ApiException if fails to make API call
   */
  public void redirectToSourceWorksheet(String id, Boolean noRedirect) throws ApiException {
    // The redirect target is not returned to the caller.
    redirectToSourceWorksheetWithHttpInfo(id, noRedirect);
  }

  /**
   * Redirect to the source worksheet of a Content item
   *
   * Redirects to the source worksheet of a Content item.
   * @param id The ID of the Content item. (required)
   * @param noRedirect Whether to skip the actual redirect. (optional)
   * @throws ApiException if fails to make API call
   */
  public void redirectToSourceWorksheetWithHttpInfo(String id, Boolean noRedirect) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    redirectToSourceWorksheetWithHeadersAndHttpInfo(id, noRedirect, localVarHeaderParams);
  }

  /**
   * Redirect to the source worksheet of a Content item
   *
   * Redirects to the source worksheet of a Content item.
   * @param id The ID of the Content item. (required)
   * @param noRedirect Whether to skip the actual redirect. (optional)
   * @param customHeaders custom header params
   * @throws ApiException if fails to make API call
   */
  public void redirectToSourceWorksheetWithHeadersAndHttpInfo(String id, Boolean noRedirect, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Checked locally before any request is made.
      throw new ApiException(400, "Missing the required parameter 'id' when calling redirectToSourceWorksheet");
    }
    
    // create path and map variables
    String localVarPath = "/content/{id}/sourceUrl"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();
    // noRedirect is optional and is sent as a query parameter.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "noRedirect", noRedirect));

    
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
        // The response body is ignored. Only success or an exception reaches the caller.
        apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
        return;
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Update an Asset Selection
   *
   * Updates an Asset Selection.
   * @param id The ID of the Asset Selection to update. (required)
   * @param body The input object containing data to update the Asset Selection. (required)
   * @return AssetSelectionOutputV1
   * @throws ApiException if fails to make API call
   */
  public AssetSelectionOutputV1 updateAssetSelection(String id, AssetSelectionInputV1 body) throws ApiException {
    ApiClient.ApiResponse<AssetSelectionOutputV1> localVarResponse = updateAssetSelectionWithHttpInfo(id, body);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Update an Asset Selection
   *
   * Updates an Asset Selection.
   * @param id The ID of the Asset Selection to update. (required)
   * @param body The input object containing data to update the Asset Selection. (required)
   * @return ApiResponse&lt;AssetSelectionOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<AssetSelectionOutputV1> updateAssetSelectionWithHttpInfo(String id, AssetSelectionInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return updateAssetSelectionWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }

  /**
   * Update an Asset Selection
   *
   * Updates an Asset Selection.
   * @param id The ID of the Asset Selection to update. (required)
   * @param body The input object containing data to update the Asset Selection. (required)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;AssetSelectionOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<AssetSelectionOutputV1> updateAssetSelectionWithHeadersAndHttpInfo(String id, AssetSelectionInputV1 body, Map<String, String> customHeaders) throws ApiException {
    // Updates send the full input model as the POST body.
    Object localVarPostBody = body;

    // verify the required parameter 'id' is set
    if (id == null) {
      // id is checked before body, so when both are null the error names id.
      throw new ApiException(400, "Missing the required parameter 'id' when calling updateAssetSelection");
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling updateAssetSelection");
    }
    
    // create path and map variables
    String localVarPath = "/content/asset-selections/{id}"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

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
    
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<AssetSelectionOutputV1> localVarReturnType = new GenericType<AssetSelectionOutputV1>() {};

        // Updates use POST on the item path, not PUT. Retries after a 504 send the same body
        // again.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Update a Content item
   *
   * Updates a Content item.
   * @param id The ID of the Content item to update. (required)
   * @param body The input object containing data to update the Content item. (required)
   * @param clearCache Whether to clear the cached image. (optional)
   * @return ContentOutputV1
   * @throws ApiException if fails to make API call
   */
  public ContentOutputV1 updateContent(String id, ContentInputV1 body, Boolean clearCache) throws ApiException {
    ApiClient.ApiResponse<ContentOutputV1> localVarResponse = updateContentWithHttpInfo(id, body, clearCache);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Update a Content item
   *
   * Updates a Content item.
   * @param id The ID of the Content item to update. (required)
   * @param body The input object containing data to update the Content item. (required)
   * @param clearCache Whether to clear the cached image. (optional)
   * @return ApiResponse&lt;ContentOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ContentOutputV1> updateContentWithHttpInfo(String id, ContentInputV1 body, Boolean clearCache) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return updateContentWithHeadersAndHttpInfo(id, body, clearCache, localVarHeaderParams);
  }

  /**
   * Update a Content item
   *
   * Updates a Content item.
   * @param id The ID of the Content item to update. (required)
   * @param body The input object containing data to update the Content item. (required)
   * @param clearCache Whether to clear the cached image. (optional)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;ContentOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ContentOutputV1> updateContentWithHeadersAndHttpInfo(String id, ContentInputV1 body, Boolean clearCache, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;

    // verify the required parameter 'id' is set
    if (id == null) {
      // id is checked before body, so when both are null the error names id.
      throw new ApiException(400, "Missing the required parameter 'id' when calling updateContent");
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling updateContent");
    }
    
    // create path and map variables
    String localVarPath = "/content/{id}"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();
    // clearCache is optional and is sent as a query parameter alongside the JSON body.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "clearCache", clearCache));

    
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
        GenericType<ContentOutputV1> localVarReturnType = new GenericType<ContentOutputV1>() {};

        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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

  /**
   * Update a Date Range
   *
   * Updates a Date Range.
   * @param id The ID of the Date Range to update. (required)
   * @param body The input object containing data to update the Date Range. (required)
   * @return DateRangeOutputV1
   * @throws ApiException if fails to make API call
   */
  public DateRangeOutputV1 updateDateRange(String id, DateRangeInputV1 body) throws ApiException {
    ApiClient.ApiResponse<DateRangeOutputV1> localVarResponse = updateDateRangeWithHttpInfo(id, body);
    // Null when the client returns no response object.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Update a Date Range
   *
   * Updates a Date Range.
   * @param id The ID of the Date Range to update. (required)
   * @param body The input object containing data to update the Date Range. (required)
   * @return ApiResponse&lt;DateRangeOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DateRangeOutputV1> updateDateRangeWithHttpInfo(String id, DateRangeInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return updateDateRangeWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }

  /**
   * Update a Date Range
   *
   * Updates a Date Range.
   * @param id The ID of the Date Range to update. (required)
   * @param body The input object containing data to update the Date Range. (required)
   * @param customHeaders custom header params
   * @return ApiResponse&lt;DateRangeOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DateRangeOutputV1> updateDateRangeWithHeadersAndHttpInfo(String id, DateRangeInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;

    // verify the required parameter 'id' is set
    if (id == null) {
      // id is checked before body, so when both are null the error names id.
      throw new ApiException(400, "Missing the required parameter 'id' when calling updateDateRange");
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling updateDateRange");
    }
    
    // create path and map variables
    String localVarPath = "/content/date-ranges/{id}"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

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
    
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<DateRangeOutputV1> localVarReturnType = new GenericType<DateRangeOutputV1>() {};

        // The update is sent as POST and, like the others, may be repeated within the retry window
        // after a 504.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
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
