package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.ConnectionsOutputV1;
import com.telderix.model.DatasourceCleanUpInputV1;
import com.telderix.model.DatasourceCleanUpOutputV1;
import com.telderix.model.DatasourceInputV1;
import com.telderix.model.DatasourceOutputListV1;
import com.telderix.model.DatasourceOutputV1;
import com.telderix.model.DatasourceStatusOutputV1;
import com.telderix.model.ItemPreviewListV1;
import com.telderix.model.JobAcceptedOutputV1;
import com.telderix.model.StatusMessageBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * This class wraps the /datasources REST endpoints. Each operation has three forms: plain data,
 * data with HTTP info, and data with HTTP info plus custom headers. Each retries on transport
 * failures and 504 responses within retryTimeout.
 */
public class DatasourcesApi {
  private ApiClient apiClient;
  /**
   * This is the retry budget in milliseconds for each call, shared by all of its attempts. It
   * applies only to transport failures and 504 responses, and 0 turns retries off.
   */
  private long retryTimeout = 5000;

  /**
   * This uses the shared default client from Configuration, so settings changed on that client
   * also affect this instance.
   */
  public DatasourcesApi() {
    this(Configuration.getDefaultApiClient());
  }

  public DatasourcesApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * This takes effect on the next call made through this instance. A call already in progress
   * reads the field on each failure, so a change made during the call can shorten or lengthen its
   * retries.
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
   * Calls already running keep using the client they started with only if they do not read the
   * field again. Each attempt reads apiClient afresh.
   */
  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Archives or full archives a datasource
   * Reports result of datasources being archived
   * @param id Datasource identifier (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase archiveDatasource(String id) throws ApiException {
    ApiClient.ApiResponse<StatusMessageBase> localVarResponse = archiveDatasourceWithHttpInfo(id);
    // A null response yields null rather than an exception. Errors reach the caller as
    // ApiException from the retry loop.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Archives or full archives a datasource
   * Reports result of datasources being archived
   * @param id Datasource identifier (required)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> archiveDatasourceWithHttpInfo(String id) throws ApiException {
    // An empty map stands for no custom headers. It must not be null, because the headers variant
    // calls putAll on it.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return archiveDatasourceWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Archives or full archives a datasource
   * Reports result of datasources being archived
   * @param id Datasource identifier (required)
   * @param customHeaders Map&lt;String, String&gt; object containing headers to be added to the request.
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> archiveDatasourceWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    // verify the required parameter 'id' is set
    if (id == null) {
      // A null id is rejected on the client side with a 400-coded ApiException, so no request is
      // sent. An empty string is not rejected here.
      throw new ApiException(400, "Missing the required parameter 'id' when calling archiveDatasource");
    }
    
    // create path and map variables
    String localVarPath = "/datasources/{id}".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    
    
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // Only the versioned vendor JSON type is accepted, so the client asks for v1 responses.
    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // No content type is offered because this DELETE sends no body.
    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    
    // Each request is authenticated with the api_key scheme configured on apiClient.
    String[] localVarAuthNames = new String[] { "api_key" };
    // customHeaders must not be null, because HashMap.putAll throws NullPointerException for a
    // null map. Its entries are copied, so the caller's map is never changed. Since
    // localVarHeaderParams is still empty here, nothing is overridden.
    localVarHeaderParams.putAll(customHeaders);
    // This is taken once, before the loop, so later attempts do not reset the clock.
    long apiClientInvocationTime = System.currentTimeMillis();
    // The next attempt starts as soon as the previous one fails, with no pause between them. The
    // loop ends only by returning a response or by rethrowing.
    while (true) {
      try {

        // The anonymous subclass keeps the generic type at runtime, so the client can deserialize
        // the body into StatusMessageBase rather than a raw type.
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        // The same path, query, headers and body are sent again on every retry. DELETE archives
        // the datasource in place.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (final ApiException|ProcessingException e) {
        // Only transport failures (ProcessingException) and a 504 gateway timeout are retried;
        // every other ApiException, such as 400, 404 or 500, is rethrown at once without another
        // attempt.
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // The budget is counted from the first attempt, so all attempts together share
          // retryTimeout. With the default 5000, an attempt failing at 4990 ms elapsed is retried,
          // while one failing at 5010 ms is rethrown. A value of 0 turns retries off, and a
          // negative value also never retries because elapsed time is never negative.
          if (elapsedTime <= retryTimeout && retryTimeout != 0) {
            continue;
          }
        }
        // The exception is rethrown unchanged, so callers see the last failure rather than the
        // first.
        throw e;
      }
    }
  }
  /**
   * Clean up datasources
   * Returns archived items that were cleaned up
   * @param id Datasource identifier (required)
   * @param body DatasourceCleanUpInputV1 (required)
   * @return DatasourceCleanUpOutputV1
   * @throws ApiException if fails to make API call
   */
  public DatasourceCleanUpOutputV1 cleanUp(String id, DatasourceCleanUpInputV1 body) throws ApiException {
    ApiClient.ApiResponse<DatasourceCleanUpOutputV1> localVarResponse = cleanUpWithHttpInfo(id, body);
    // A null response yields null. Failures reach the caller as ApiException.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Clean up datasources
   * Returns archived items that were cleaned up
   * @param id Datasource identifier (required)
   * @param body DatasourceCleanUpInputV1 (required)
   * @return ApiResponse&lt;DatasourceCleanUpOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DatasourceCleanUpOutputV1> cleanUpWithHttpInfo(String id, DatasourceCleanUpInputV1 body) throws ApiException {
    // An empty map means no custom headers are added.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return cleanUpWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }

  /**
   * Clean up datasources
   * Returns archived items that were cleaned up
   * @param id Datasource identifier (required)
   * @param body DatasourceCleanUpInputV1 (required)
   * @param customHeaders Map&lt;String, String&gt; object containing headers to be added to the request.
   * @return ApiResponse&lt;DatasourceCleanUpOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DatasourceCleanUpOutputV1> cleanUpWithHeadersAndHttpInfo(String id, DatasourceCleanUpInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;
    // verify the required parameter 'id' is set
    if (id == null) {
      // This check runs before the body check, so when both are null the message names id.
      throw new ApiException(400, "Missing the required parameter 'id' when calling cleanUp");
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      // A null body is rejected before any request is sent. Its fields are not checked here.
      throw new ApiException(400, "Missing the required parameter 'body' when calling cleanUp");
    }
    
    // create path and map variables
    String localVarPath = "/datasources/{id}/cleanup".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    
    
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // The body is sent as JSON in the versioned vendor media type, the same type this call accepts
    // in reply.
    final String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    
    String[] localVarAuthNames = new String[] { "api_key" };
    localVarHeaderParams.putAll(customHeaders);
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {

        GenericType<DatasourceCleanUpOutputV1> localVarReturnType = new GenericType<DatasourceCleanUpOutputV1>() {};
        // A retry sends the same POST body again. The server may already have acted on an attempt
        // that ended in a transport failure or a 504.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (final ApiException|ProcessingException e) {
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
   * Creates a datasource.
   * Returns a datasource
   * @param body DatasourceInputV1 (required)
   * @return DatasourceOutputV1
   * @throws ApiException if fails to make API call
   */
  public DatasourceOutputV1 createDatasource(DatasourceInputV1 body) throws ApiException {
    ApiClient.ApiResponse<DatasourceOutputV1> localVarResponse = createDatasourceWithHttpInfo(body);
    // A null response yields null. Failures reach the caller as ApiException.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Creates a datasource.
   * Returns a datasource
   * @param body DatasourceInputV1 (required)
   * @return ApiResponse&lt;DatasourceOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DatasourceOutputV1> createDatasourceWithHttpInfo(DatasourceInputV1 body) throws ApiException {
    // An empty map means no custom headers are added.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return createDatasourceWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Creates a datasource.
   * Returns a datasource
   * @param body DatasourceInputV1 (required)
   * @param customHeaders Map&lt;String, String&gt; object containing headers to be added to the request.
   * @return ApiResponse&lt;DatasourceOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DatasourceOutputV1> createDatasourceWithHeadersAndHttpInfo(DatasourceInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;
    // verify the required parameter 'body' is set
    if (body == null) {
      // Only null is rejected here. Required fields inside the body are left for the server to
      // check.
      throw new ApiException(400, "Missing the required parameter 'body' when calling createDatasource");
    }
    
    // create path and map variables
    String localVarPath = "/datasources";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    
    
    // form params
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

        GenericType<DatasourceOutputV1> localVarReturnType = new GenericType<DatasourceOutputV1>() {};
        // A retry sends the same create request again. If an earlier attempt reached the server
        // before failing with a 504 or a transport error, the server may receive the create more
        // than once.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (final ApiException|ProcessingException e) {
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
   * Disables connections on a datasource using the given datasource identifier
   * Returns connections disabled
   * @param id Datasource identifier (required)
   * @return ConnectionsOutputV1
   * @throws ApiException if fails to make API call
   */
  public ConnectionsOutputV1 disableConnections(String id) throws ApiException {
    ApiClient.ApiResponse<ConnectionsOutputV1> localVarResponse = disableConnectionsWithHttpInfo(id);
    // A null response yields null. Failures reach the caller as ApiException.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Disables connections on a datasource using the given datasource identifier
   * Returns connections disabled
   * @param id Datasource identifier (required)
   * @return ApiResponse&lt;ConnectionsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ConnectionsOutputV1> disableConnectionsWithHttpInfo(String id) throws ApiException {
    // An empty map means no custom headers are added.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return disableConnectionsWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Disables connections on a datasource using the given datasource identifier
   * Returns connections disabled
   * @param id Datasource identifier (required)
   * @param customHeaders Map&lt;String, String&gt; object containing headers to be added to the request.
   * @return ApiResponse&lt;ConnectionsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ConnectionsOutputV1> disableConnectionsWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling disableConnections");
    }
    
    // create path and map variables
    String localVarPath = "/datasources/{id}/disable-connections".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    
    
    // form params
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

        GenericType<ConnectionsOutputV1> localVarReturnType = new GenericType<ConnectionsOutputV1>() {};
        // This POST carries no body, since localVarPostBody is null, even though a JSON content
        // type is declared for it.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (final ApiException|ProcessingException e) {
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
   * Fully archives a datasource
   * Returns a job accepted status message
   * @param id Datasource identifier (required)
   * @return JobAcceptedOutputV1
   * @throws ApiException if fails to make API call
   */
  public JobAcceptedOutputV1 fullyArchiveDatasource(String id) throws ApiException {
    ApiClient.ApiResponse<JobAcceptedOutputV1> localVarResponse = fullyArchiveDatasourceWithHttpInfo(id);
    // The returned object says only that the job was accepted, not that the archive has finished.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Fully archives a datasource
   * Returns a job accepted status message
   * @param id Datasource identifier (required)
   * @return ApiResponse&lt;JobAcceptedOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<JobAcceptedOutputV1> fullyArchiveDatasourceWithHttpInfo(String id) throws ApiException {
    // An empty map means no custom headers are added.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return fullyArchiveDatasourceWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Fully archives a datasource
   * Returns a job accepted status message
   * @param id Datasource identifier (required)
   * @param customHeaders Map&lt;String, String&gt; object containing headers to be added to the request.
   * @return ApiResponse&lt;JobAcceptedOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<JobAcceptedOutputV1> fullyArchiveDatasourceWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling fullyArchiveDatasource");
    }
    
    // create path and map variables
    String localVarPath = "/datasources/{id}/archive".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    
    
    // form params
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

        GenericType<JobAcceptedOutputV1> localVarReturnType = new GenericType<JobAcceptedOutputV1>() {};
        // DELETE on the archive subpath requests a full archive. The reply is a job-accepted
        // message rather than the final outcome.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (final ApiException|ProcessingException e) {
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
   * Gets a datasource using the given datasource identifier
   * Returns a datasource
   * @param id Datasource identifier (required)
   * @return DatasourceOutputV1
   * @throws ApiException if fails to make API call
   */
  public DatasourceOutputV1 getDatasource(String id) throws ApiException {
    ApiClient.ApiResponse<DatasourceOutputV1> localVarResponse = getDatasourceWithHttpInfo(id);
    // A null response yields null. A missing datasource reaches the caller as ApiException.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Gets a datasource using the given datasource identifier
   * Returns a datasource
   * @param id Datasource identifier (required)
   * @return ApiResponse&lt;DatasourceOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DatasourceOutputV1> getDatasourceWithHttpInfo(String id) throws ApiException {
    // An empty map means no custom headers are added.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getDatasourceWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Gets a datasource using the given datasource identifier
   * Returns a datasource
   * @param id Datasource identifier (required)
   * @param customHeaders Map&lt;String, String&gt; object containing headers to be added to the request.
   * @return ApiResponse&lt;DatasourceOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DatasourceOutputV1> getDatasourceWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling getDatasource");
    }
    
    // create path and map variables
    String localVarPath = "/datasources/{id}".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    
    
    // form params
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

        GenericType<DatasourceOutputV1> localVarReturnType = new GenericType<DatasourceOutputV1>() {};
        // GET requests are sent again unchanged on a 504 or a transport failure until the retry
        // budget runs out.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (final ApiException|ProcessingException e) {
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
   * Gets a limited list of datasources that are being filtered on
   * Returns a datasource list
   * @param datasourceClass datasourceClass of datasource or comma-delimited list of classes (optional)
   * @param datasourceId datasourceId of datasource or comma-delimited list of datasourceIds (optional)
   * @param offset The number of datasources to skip (optional)
   * @param limit The maximum number of datasources to return (optional)
   * @param includeArchived Flag indicating whether to include or exclude archived datasources (optional)
   * @return DatasourceOutputListV1
   * @throws ApiException if fails to make API call
   */
  public DatasourceOutputListV1 getDatasources(String datasourceClass, String datasourceId, Integer offset, Integer limit, Boolean includeArchived) throws ApiException {
    ApiClient.ApiResponse<DatasourceOutputListV1> localVarResponse = getDatasourcesWithHttpInfo(datasourceClass, datasourceId, offset, limit, includeArchived);
    // A null response yields null. Null filter arguments are passed on unchanged.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Gets a limited list of datasources that are being filtered on
   * Returns a datasource list
   * @param datasourceClass datasourceClass of datasource or comma-delimited list of classes (optional)
   * @param datasourceId datasourceId of datasource or comma-delimited list of datasourceIds (optional)
   * @param offset The number of datasources to skip (optional)
   * @param limit The maximum number of datasources to return (optional)
   * @param includeArchived Flag indicating whether to include or exclude archived datasources (optional)
   * @return ApiResponse&lt;DatasourceOutputListV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DatasourceOutputListV1> getDatasourcesWithHttpInfo(String datasourceClass, String datasourceId, Integer offset, Integer limit, Boolean includeArchived) throws ApiException {
    // An empty map means no custom headers are added.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getDatasourcesWithHeadersAndHttpInfo(datasourceClass, datasourceId, offset, limit, includeArchived, localVarHeaderParams);
  }

  /**
   * Gets a limited list of datasources that are being filtered on
   * Returns a datasource list
   * @param datasourceClass datasourceClass of datasource or comma-delimited list of classes (optional)
   * @param datasourceId datasourceId of datasource or comma-delimited list of datasourceIds (optional)
   * @param offset The number of datasources to skip (optional)
   * @param limit The maximum number of datasources to return (optional)
   * @param includeArchived Flag indicating whether to include or exclude archived datasources (optional)
   * @param customHeaders Map&lt;String, String&gt; object containing headers to be added to the request.
   * @return ApiResponse&lt;DatasourceOutputListV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DatasourceOutputListV1> getDatasourcesWithHeadersAndHttpInfo(String datasourceClass, String datasourceId, Integer offset, Integer limit, Boolean includeArchived, Map<String, String> customHeaders) throws ApiException {
    // GET sends no body.
    Object localVarPostBody = null;
    // create path and map variables
    String localVarPath = "/datasources";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    
    
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    // Each filter is added as its own query pair, in this order. A comma-delimited string is
    // passed through as one value, and the empty collection format means no list splitting is done
    // here.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "datasourceClass", datasourceClass));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "datasourceId", datasourceId));
    // offset and limit are sent as given. No range check is made here, so zero or negative values
    // go to the server.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "includeArchived", includeArchived));

    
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

        GenericType<DatasourceOutputListV1> localVarReturnType = new GenericType<DatasourceOutputListV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (final ApiException|ProcessingException e) {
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
   * Gets a limited list of items that the specified datasource hosts
   * Returns item previews
   * @param id Datasource identifier (required)
   * @param dataId The opaque identifier from the external system. (optional)
   * @param offset The number of items to skip (optional)
   * @param limit The maximum number of results to return (optional)
   * @return ItemPreviewListV1
   * @throws ApiException if fails to make API call
   */
  public ItemPreviewListV1 getItemsHostedByDatasource(String id, String dataId, Integer offset, Integer limit) throws ApiException {
    ApiClient.ApiResponse<ItemPreviewListV1> localVarResponse = getItemsHostedByDatasourceWithHttpInfo(id, dataId, offset, limit);
    // A null response yields null. Failures reach the caller as ApiException.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Gets a limited list of items that the specified datasource hosts
   * Returns item previews
   * @param id Datasource identifier (required)
   * @param dataId The opaque identifier from the external system. (optional)
   * @param offset The number of items to skip (optional)
   * @param limit The maximum number of results to return (optional)
   * @return ApiResponse&lt;ItemPreviewListV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ItemPreviewListV1> getItemsHostedByDatasourceWithHttpInfo(String id, String dataId, Integer offset, Integer limit) throws ApiException {
    // An empty map means no custom headers are added.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getItemsHostedByDatasourceWithHeadersAndHttpInfo(id, dataId, offset, limit, localVarHeaderParams);
  }

  /**
   * Gets a limited list of items that the specified datasource hosts
   * Returns item previews
   * @param id Datasource identifier (required)
   * @param dataId The opaque identifier from the external system. (optional)
   * @param offset The number of items to skip (optional)
   * @param limit The maximum number of results to return (optional)
   * @param customHeaders Map&lt;String, String&gt; object containing headers to be added to the request.
   * @return ApiResponse&lt;ItemPreviewListV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ItemPreviewListV1> getItemsHostedByDatasourceWithHeadersAndHttpInfo(String id, String dataId, Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling getItemsHostedByDatasource");
    }
    
    // create path and map variables
    String localVarPath = "/datasources/{id}/items".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    
    
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    // dataId is passed through as an opaque string, with no check or change made here.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "dataId", dataId));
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
      } catch (final ApiException|ProcessingException e) {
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
   * Gets the status of all datasources in the system.
   * Returns a status
   * @param offset The number of datasources to skip (optional)
   * @param limit The maximum number of datasources to return (optional)
   * @return DatasourceStatusOutputV1
   * @throws ApiException if fails to make API call
   */
  public DatasourceStatusOutputV1 getStatus(Integer offset, Integer limit) throws ApiException {
    ApiClient.ApiResponse<DatasourceStatusOutputV1> localVarResponse = getStatusWithHttpInfo(offset, limit);
    // A null response yields null. Failures reach the caller as ApiException.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Gets the status of all datasources in the system.
   * Returns a status
   * @param offset The number of datasources to skip (optional)
   * @param limit The maximum number of datasources to return (optional)
   * @return ApiResponse&lt;DatasourceStatusOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DatasourceStatusOutputV1> getStatusWithHttpInfo(Integer offset, Integer limit) throws ApiException {
    // An empty map means no custom headers are added.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getStatusWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
  }

  /**
   * Gets the status of all datasources in the system.
   * Returns a status
   * @param offset The number of datasources to skip (optional)
   * @param limit The maximum number of datasources to return (optional)
   * @param customHeaders Map&lt;String, String&gt; object containing headers to be added to the request.
   * @return ApiResponse&lt;DatasourceStatusOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DatasourceStatusOutputV1> getStatusWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    // create path and map variables
    String localVarPath = "/datasources/status";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    
    
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    // offset and limit are sent as given, with no range check, so out-of-range values are left to
    // the server to reject.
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

        GenericType<DatasourceStatusOutputV1> localVarReturnType = new GenericType<DatasourceStatusOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (final ApiException|ProcessingException e) {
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
   * Recounts specified datasource
   * Returns a datasource
   * @param id Datasource identifier (required)
   * @return DatasourceOutputV1
   * @throws ApiException if fails to make API call
   */
  public DatasourceOutputV1 recount(String id) throws ApiException {
    ApiClient.ApiResponse<DatasourceOutputV1> localVarResponse = recountWithHttpInfo(id);
    // A null response yields null. Failures reach the caller as ApiException.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Recounts specified datasource
   * Returns a datasource
   * @param id Datasource identifier (required)
   * @return ApiResponse&lt;DatasourceOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DatasourceOutputV1> recountWithHttpInfo(String id) throws ApiException {
    // An empty map means no custom headers are added.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return recountWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Recounts specified datasource
   * Returns a datasource
   * @param id Datasource identifier (required)
   * @param customHeaders Map&lt;String, String&gt; object containing headers to be added to the request.
   * @return ApiResponse&lt;DatasourceOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DatasourceOutputV1> recountWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling recount");
    }
    
    // create path and map variables
    String localVarPath = "/datasources/{id}/recount".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    
    
    // form params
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

        GenericType<DatasourceOutputV1> localVarReturnType = new GenericType<DatasourceOutputV1>() {};
        // This POST carries no body, since localVarPostBody is null, even though a JSON content
        // type is declared for it.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (final ApiException|ProcessingException e) {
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
