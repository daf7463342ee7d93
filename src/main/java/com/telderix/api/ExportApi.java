package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.ExportItemsOutputV1;
import com.telderix.model.ExportItemsV1;
import com.telderix.model.ExportPreviewListV1;
import com.telderix.model.StatusMessageBase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the export endpoints. Every call goes through the held ApiClient and repeats the
 * request while it fails with a transport error or a 504, until retryTimeout milliseconds have
 * passed since the first attempt.
 */
public class ExportApi {
  private ApiClient apiClient;

  /**
   * Retry window in milliseconds, measured from the first attempt of a call. Zero turns retrying
   * off, so the first 504 or transport error is thrown at once.
   */
  private long retryTimeout = 5000L;

  public ExportApi() {
    this(Configuration.getDefaultApiClient());
  }

  public ExportApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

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
   * Archive an Export
   * Archives the given Export.
   * @param id The id of the export. (required)
   * @return ExportItemsOutputV1
   * @throws ApiException if fails to make API call
   */
  public ExportItemsOutputV1 archiveExport(String id) throws ApiException {
    ApiResponse<ExportItemsOutputV1> localVarResponse = archiveExportWithHttpInfo(id);

    // A null response from the client yields null instead of a NullPointerException.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Archive an Export
   * Archives the given Export.
   * @param id The id of the export. (required)
   * @return ApiResponse&lt;ExportItemsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ExportItemsOutputV1> archiveExportWithHttpInfo(String id) throws ApiException {
    // Starts from an empty header map so the shared method's putAll has a map to read.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return archiveExportWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Archive an Export
   * Archives the given Export.
   * @param id The id of the export. (required)
   * @return ApiResponse&lt;ExportItemsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ExportItemsOutputV1> archiveExportWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      // The null check runs before any request, so a missing id fails with a local 400 and no
      // network traffic.
      throw new ApiException(400, "Missing the required parameter 'id' when calling archiveExport");
    }
    
    // create path and map variables
    String localVarPath = "/export/{id}"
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
    // Only the vendor JSON type is offered, so the server is asked for version 1 responses.
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // Empty because DELETE sends no body; selectHeaderContentType picks its own default.
    String[] localVarContentTypes = {
      
    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    // add our custom headers
    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();

    // There is no pause between attempts, so a server that keeps answering 504 is hit repeatedly
    // for up to retryTimeout milliseconds. With the default of 5000, attempts go on until more
    // than 5000 ms have passed.
    for (;;) {
      try {
        
        // A fresh anonymous GenericType subclass keeps the response type available at runtime for
        // deserialization.
        GenericType<ExportItemsOutputV1> localVarReturnType = new GenericType<ExportItemsOutputV1>() {};
        // DELETE with no body. The retry is only as harmless as repeating the archive on the
        // server.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Only a ProcessingException (the request could not be carried out) or an ApiException
        // with code 504 is retried. Any other status, such as 400 or 404, is thrown at once.
        if (!(e instanceof ProcessingException) && !((e instanceof ApiException) && ((ApiException) e).getCode() == 504)) {
          throw e;
        }
        // Elapsed time is measured from before the first attempt, so time spent waiting on slow
        // responses counts against the window.
        long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
        // The check runs after a failure, so one more attempt can start just inside the window and
        // still finish well past it. A negative timeout never satisfies either test, so retrying
        // is cut off only by the elapsed-time comparison, which is then true after the first
        // failure.
        if (elapsedTime > retryTimeout || retryTimeout == 0) {
          throw e;
        }
      }
    }
  }
  /**
   * Archive Exports Older Than
   * Archives exports older than the given duration.
   * @param duration Duration of time; exports older than this are archived. (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase archiveExportsOlderThan(String duration) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = archiveExportsOlderThanWithHttpInfo(duration);

    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Archive Exports Older Than
   * Archives exports older than the given duration.
   * @param duration Duration of time; exports older than this are archived. (required)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> archiveExportsOlderThanWithHttpInfo(String duration) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return archiveExportsOlderThanWithHeadersAndHttpInfo(duration, localVarHeaderParams);
  }

  /**
   * Archive Exports Older Than
   * Archives exports older than the given duration.
   * @param duration Duration of time; exports older than this are archived. (required)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> archiveExportsOlderThanWithHeadersAndHttpInfo(String duration, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'duration' is set
    if (duration == null) {
      throw new ApiException(400, "Missing the required parameter 'duration' when calling archiveExportsOlderThan");
    }
    
    // create path and map variables
    String localVarPath = "/export/cleanup";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // The duration goes as a query parameter, since this DELETE carries no body. The text is
    // passed through as given.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "duration", duration));

    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    String[] localVarContentTypes = {
      
    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    // add our custom headers
    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();

    for (;;) {
      try {
        
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        // A repeated archive-older-than request targets the same age window, but a later attempt
        // is evaluated at a later time and may catch more exports.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (!(e instanceof ProcessingException) && !((e instanceof ApiException) && ((ApiException) e).getCode() == 504)) {
          throw e;
        }
        long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
        if (elapsedTime > retryTimeout || retryTimeout == 0) {
          throw e;
        }
      }
    }
  }
  /**
   * Create Export
   * Exports the selected items and returns the produced XLSX file.
   * @param body Export Asset Items (or Attributes) parameters (required)
   * @return File
   * @throws ApiException if fails to make API call
   */
  public File createExport(ExportItemsV1 body) throws ApiException {
    ApiResponse<File> localVarResponse = createExportWithHttpInfo(body);

    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Create Export
   * Exports the selected items and returns the produced XLSX file.
   * @param body Export Asset Items (or Attributes) parameters (required)
   * @return ApiResponse&lt;File&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<File> createExportWithHttpInfo(ExportItemsV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return createExportWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Create Export
   * Exports the selected items and returns the produced XLSX file.
   * @param body Export Asset Items (or Attributes) parameters (required)
   * @return ApiResponse&lt;File&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<File> createExportWithHeadersAndHttpInfo(ExportItemsV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling createExport");
    }
    
    // create path and map variables
    String localVarPath = "/export";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // The spreadsheet type comes first so the server can return the XLSX file. The JSON type is
    // kept so error bodies can still be read.
    String[] localVarAccepts = {
      "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    // add our custom headers
    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();

    for (;;) {
      try {
        
        // With File as the return type the response body is written to a file. What the server
        // sends decides what that file holds.
        GenericType<File> localVarReturnType = new GenericType<File>() {};
        // A POST that is retried after a 504 may already have run on the server, so one export
        // request can produce more than one export.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (!(e instanceof ProcessingException) && !((e instanceof ApiException) && ((ApiException) e).getCode() == 504)) {
          throw e;
        }
        long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
        if (elapsedTime > retryTimeout || retryTimeout == 0) {
          throw e;
        }
      }
    }
  }
  /**
   * Get Details of Export
   * Retrieves  details of the given Export
   * @param id The id of the export to be returned. (required)
   * @return ExportItemsOutputV1
   * @throws ApiException if fails to make API call
   */
  public ExportItemsOutputV1 getExport(String id) throws ApiException {
    ApiResponse<ExportItemsOutputV1> localVarResponse = getExportWithHttpInfo(id);

    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get Details of Export
   * Retrieves  details of the given Export
   * @param id The id of the export to be returned. (required)
   * @return ApiResponse&lt;ExportItemsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ExportItemsOutputV1> getExportWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getExportWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Get Details of Export
   * Retrieves  details of the given Export
   * @param id The id of the export to be returned. (required)
   * @return ApiResponse&lt;ExportItemsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ExportItemsOutputV1> getExportWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling getExport");
    }
    
    // create path and map variables
    String localVarPath = "/export/{id}"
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

    String[] localVarContentTypes = {
      
    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    // add our custom headers
    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();

    for (;;) {
      try {
        
        GenericType<ExportItemsOutputV1> localVarReturnType = new GenericType<ExportItemsOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (!(e instanceof ProcessingException) && !((e instanceof ApiException) && ((ApiException) e).getCode() == 504)) {
          throw e;
        }
        long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
        if (elapsedTime > retryTimeout || retryTimeout == 0) {
          throw e;
        }
      }
    }
  }
  /**
   * Get List of Exports
   * Retrieves a list of exports
   * @param includeArchived Include archived exports. (optional)
   * @param offset The offset into the records to return (optional)
   * @param limit The maximum number of records to return (optional)
   * @return ExportPreviewListV1
   * @throws ApiException if fails to make API call
   */
  public ExportPreviewListV1 getExports(Boolean includeArchived, Integer offset, Integer limit) throws ApiException {
    ApiResponse<ExportPreviewListV1> localVarResponse = getExportsWithHttpInfo(includeArchived, offset, limit);

    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get List of Exports
   * Retrieves a list of exports
   * @param includeArchived Include archived exports. (optional)
   * @param offset The offset into the records to return (optional)
   * @param limit The maximum number of records to return (optional)
   * @return ApiResponse&lt;ExportPreviewListV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ExportPreviewListV1> getExportsWithHttpInfo(Boolean includeArchived, Integer offset, Integer limit) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getExportsWithHeadersAndHttpInfo(includeArchived, offset, limit, localVarHeaderParams);
  }

  /**
   * Get List of Exports
   * Retrieves a list of exports
   * @param includeArchived Include archived exports. (optional)
   * @param offset The offset into the records to return (optional)
   * @param limit The maximum number of records to return (optional)
   * @return ApiResponse&lt;ExportPreviewListV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ExportPreviewListV1> getExportsWithHeadersAndHttpInfo(Boolean includeArchived, Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/export";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // Null optional values are expected to add no pair, so the server's defaults apply for
    // archived filtering, offset and limit.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "includeArchived", includeArchived));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    String[] localVarContentTypes = {
      
    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    // add our custom headers
    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();

    for (;;) {
      try {
        
        GenericType<ExportPreviewListV1> localVarReturnType = new GenericType<ExportPreviewListV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (!(e instanceof ProcessingException) && !((e instanceof ApiException) && ((ApiException) e).getCode() == 504)) {
          throw e;
        }
        long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
        if (elapsedTime > retryTimeout || retryTimeout == 0) {
          throw e;
        }
      }
    }
  }
  /**
   * Update Export Details and Export Data
   * Updates the details and data of an Export
   * @param id The id of the export. (required)
   * @param body Update data export request parameters (required)
   * @return ExportItemsOutputV1
   * @throws ApiException if fails to make API call
   */
  public ExportItemsOutputV1 updateExport(String id, ExportItemsV1 body) throws ApiException {
    ApiResponse<ExportItemsOutputV1> localVarResponse = updateExportWithHttpInfo(id, body);

    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Update Export Details and Export Data
   * Updates the details and data of an Export
   * @param id The id of the export. (required)
   * @param body Update data export request parameters (required)
   * @return ApiResponse&lt;ExportItemsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ExportItemsOutputV1> updateExportWithHttpInfo(String id, ExportItemsV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return updateExportWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }

  /**
   * Update Export Details and Export Data
   * Updates the details and data of an Export
   * @param id The id of the export. (required)
   * @param body Update data export request parameters (required)
   * @return ApiResponse&lt;ExportItemsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ExportItemsOutputV1> updateExportWithHeadersAndHttpInfo(String id, ExportItemsV1 body, Map<String, String> customHeaders) throws ApiException {
    // The body is checked for null below before it is sent. A null id is reported first when both
    // are missing.
    Object localVarPostBody = body;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling updateExport");
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling updateExport");
    }
    
    // create path and map variables
    String localVarPath = "/export/{id}"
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

    String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    // add our custom headers
    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();

    for (;;) {
      try {
        
        GenericType<ExportItemsOutputV1> localVarReturnType = new GenericType<ExportItemsOutputV1>() {};
        // The update is a POST to the export's path, not a PUT, and like every call here it is
        // retried on a 504 or transport error.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (!(e instanceof ProcessingException) && !((e instanceof ApiException) && ((ApiException) e).getCode() == 504)) {
          throw e;
        }
        long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
        if (elapsedTime > retryTimeout || retryTimeout == 0) {
          throw e;
        }
      }
    }
  }
}
