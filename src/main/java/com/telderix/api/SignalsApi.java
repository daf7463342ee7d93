package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.ArchiveOutputV1;
import com.telderix.model.GetSampleOutputV1;
import com.telderix.model.GetSamplesOutputV1;
import com.telderix.model.GetSignalsOutputV1;
import com.telderix.model.ItemBatchOutputV1;
import com.telderix.model.PutSignalsInputV1;
import com.telderix.model.SamplesInputV1;
import com.telderix.model.SamplesOutputV1;
import com.telderix.model.SamplesOverwriteInputV1;
import com.telderix.model.SignalInputV1;
import com.telderix.model.SignalOutputV1;
import com.telderix.model.StatusMessageBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the signal endpoints. Every request method comes in three forms: one that returns
 * only the body, one that also returns the HTTP details, and one that also takes extra headers.
 * Only the last form does the work, and the other two forward to it.
 */
public class SignalsApi {
  /**
   * Requests use this field's value at the moment they build and send. Replacing it through
   * setApiClient affects every later call on this instance.
   */
  private ApiClient apiClient;

  /**
   * Retry budget in milliseconds, counted from the first attempt of one call. With the default of
   * 5000, an attempt that fails at 4999 ms is retried, and one that fails at 5001 ms is rethrown.
   */
  private long retryTimeout = 5000;

  /**
   * Uses the shared default client from Configuration, so settings on that client also apply to
   * this API.
   */
  public SignalsApi() {
    this(Configuration.getDefaultApiClient());
  }

  public SignalsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * A value of 0 turns retries off. Any negative value also ends the loop on the first failure,
   * because elapsed time is never negative and so always exceeds it.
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

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Adds samples to the signal identified by id.
   * 
   * @param id ID of the target signal (required)
   * @param body samples to add (required)
   * @return SamplesOutputV1
   * @throws ApiException if fails to make API call
   */
  public SamplesOutputV1 addSamples(String id, SamplesInputV1 body) throws ApiException {
    // A null response yields null here rather than an exception. Callers must handle null as well
    // as thrown ApiExceptions.
    ApiResponse<SamplesOutputV1> resp = addSamplesWithHttpInfo(id, body);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Adds samples to the signal identified by id.
   * 
   * @param id ID of the target signal (required)
   * @param body samples to add (required)
   * @return ApiResponse&lt;SamplesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SamplesOutputV1> addSamplesWithHttpInfo(String id, SamplesInputV1 body)
      throws ApiException {
    // Passes an empty map so the method with custom headers can always call putAll without a null
    // check.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return addSamplesWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }

  /**
   * Adds samples to the signal identified by id.
   * 
   * @param id ID of the target signal (required)
   * @param body samples to add (required)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;SamplesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SamplesOutputV1> addSamplesWithHeadersAndHttpInfo(String id,
      SamplesInputV1 body, Map<String, String> customHeaders) throws ApiException {

    // The body object is handed to the client as is and serialized there. This method does not
    // copy or check its fields.
    Object localVarPostBody = body;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Checked before the retry loop, so a missing argument fails at once with a local 400 and no
      // request is sent.
      throw new ApiException(400, "Missing the required parameter 'id' when calling addSamples");
    }

    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling addSamples");
    }

    // create path and map variables
    String localVarPath = "/signals/{id}/samples".replaceAll("\\{" + "id" + "\\}",
        apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // Starts as a fresh map, so the caller's customHeaders map is never changed by this call.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    // The vendor media type marks the v1 JSON format. It has to match what the server offers, or
    // the server may refuse the request.
    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {"application/vnd.seeq.v1+json"};
    // The request body is declared in the same vendor format as the response.
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    // Names the auth scheme the client applies to the request. The credential itself is held by
    // ApiClient.
    String[] localVarAuthNames = new String[] {"api_key"};

    // Custom headers go in last and may replace any header already set in this map. A null map
    // throws NullPointerException here, before any request is made.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // There is no pause between attempts. A failure that repeats quickly can cause many requests
    // within one retryTimeout window.
    while (true) {
      try {
        // The anonymous subclass keeps the generic type at runtime, so the client can deserialize
        // into SamplesOutputV1 and not into a raw type.
        GenericType<SamplesOutputV1> localVarReturnType = new GenericType<SamplesOutputV1>() {};
        // A successful response leaves the loop at once, so the retry logic only ever sees
        // failures.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        // Only transport failures (ProcessingException) and HTTP 504 are retried. Every other
        // status, including 4xx and other 5xx, goes straight to the caller.
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          // Measured from the first attempt, not the last one, so the total time across retries is
          // bounded by retryTimeout plus the length of the final attempt.
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // Rethrows when the budget is used up or when retries are disabled. The same exception
          // object that ended the last attempt reaches the caller.
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          // Not retryable: rethrown unchanged, with the original status code.
          throw processingException;
        }
      }
    }
  }

  /**
   * Adds samples to the signal identified by datasourceClass, datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param body samples to add (required)
   * @return SamplesOutputV1
   * @throws ApiException if fails to make API call
   */
  public SamplesOutputV1 addSamplesByDataId(String datasourceClass, String datasourceId,
      String dataId, SamplesInputV1 body) throws ApiException {
    // Forwards to the HTTP-info form and unwraps the body. The null handling matches addSamples.
    ApiResponse<SamplesOutputV1> resp =
        addSamplesByDataIdWithHttpInfo(datasourceClass, datasourceId, dataId, body);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Adds samples to the signal identified by datasourceClass, datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param body samples to add (required)
   * @return ApiResponse&lt;SamplesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SamplesOutputV1> addSamplesByDataIdWithHttpInfo(String datasourceClass,
      String datasourceId, String dataId, SamplesInputV1 body) throws ApiException {
    // An empty header map stands in for "no custom headers", so the full method can always merge
    // it.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return addSamplesByDataIdWithHeadersAndHttpInfo(datasourceClass, datasourceId, dataId, body,
        localVarHeaderParams);
  }

  /**
   * Adds samples to the signal identified by datasourceClass, datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param body samples to add (required)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;SamplesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SamplesOutputV1> addSamplesByDataIdWithHeadersAndHttpInfo(
      String datasourceClass, String datasourceId, String dataId, SamplesInputV1 body,
      Map<String, String> customHeaders) throws ApiException {

    // Sent as the POST body. Null is rejected below, before any network access.
    Object localVarPostBody = body;

    // verify the required parameter 'datasourceClass' is set
    if (datasourceClass == null) {
      // All four identifiers are checked in order. The first missing one decides the message, and
      // nothing is sent.
      throw new ApiException(400,
          "Missing the required parameter 'datasourceClass' when calling addSamplesByDataId");
    }

    // verify the required parameter 'datasourceId' is set
    if (datasourceId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'datasourceId' when calling addSamplesByDataId");
    }

    // verify the required parameter 'dataId' is set
    if (dataId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'dataId' when calling addSamplesByDataId");
    }

    // verify the required parameter 'body' is set
    if (body == null) {
      // Checked before the path is built, so toString is never called on a null reference in the
      // path code.
      throw new ApiException(400,
          "Missing the required parameter 'body' when calling addSamplesByDataId");
    }

    // create path and map variables
    String localVarPath = "/signals/{datasourceClass}/{datasourceId}/{dataId}/samples"
        .replaceAll("\\{" + "datasourceClass" + "\\}",
            apiClient.escapeString(datasourceClass.toString()))
        .replaceAll("\\{" + "datasourceId" + "\\}", apiClient.escapeString(datasourceId.toString()))
        .replaceAll("\\{" + "dataId" + "\\}", apiClient.escapeString(dataId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // A new map for each call keeps concurrent calls on this instance from sharing header state.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {"application/vnd.seeq.v1+json"};
    // JSON body in the v1 vendor format, the same as addSamples by id.
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // Custom headers are applied after the defaults and replace them on key collision. A null map
    // throws NullPointerException here.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // The same retry rule as addSamples: ProcessingException or 504, until retryTimeout ms have
    // passed since the first attempt.
    while (true) {
      try {
        // The type token is made again on each pass. It is cheap and carries the target type for
        // deserialization.
        GenericType<SamplesOutputV1> localVarReturnType = new GenericType<SamplesOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        // Any non-504 ApiException skips the time check and is rethrown at once.
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // With retryTimeout 0 this throws on the first failure, whatever the elapsed time.
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Archives the signal identified by id.
   * 
   * @param id ID of the target signal (required)
   * @return ArchiveOutputV1
   * @throws ApiException if fails to make API call
   */
  public ArchiveOutputV1 archiveSignal(String id) throws ApiException {
    // A null response becomes a null result. Server errors arrive as ApiException instead.
    ApiResponse<ArchiveOutputV1> resp = archiveSignalWithHttpInfo(id);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Archives the signal identified by id.
   * 
   * @param id ID of the target signal (required)
   * @return ApiResponse&lt;ArchiveOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ArchiveOutputV1> archiveSignalWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return archiveSignalWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Archives the signal identified by id.
   * 
   * @param id ID of the target signal (required)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;ArchiveOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ArchiveOutputV1> archiveSignalWithHeadersAndHttpInfo(String id,
      Map<String, String> customHeaders) throws ApiException {

    // DELETE carries no body, so null is passed and no content type is chosen below.
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Rejected locally with 400 before the retry loop, so this error is never retried.
      throw new ApiException(400, "Missing the required parameter 'id' when calling archiveSignal");
    }

    // create path and map variables
    String localVarPath = "/signals/{id}".replaceAll("\\{" + "id" + "\\}",
        apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // Empty because the request has no body. ApiClient picks the content type from this empty
    // list.
    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // A null customHeaders map throws NullPointerException here, after validation and before the
    // request is sent.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // Archive requests follow the same retry rule as the other calls: transport errors and 504
    // only, within retryTimeout.
    while (true) {
      try {
        GenericType<ArchiveOutputV1> localVarReturnType = new GenericType<ArchiveOutputV1>() {};
        // Archiving is a DELETE on the signal itself, not on its samples.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        // Only this condition loops. Every other failure ends the call.
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Archives the signal identified by datasourceClass, datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @return ArchiveOutputV1
   * @throws ApiException if fails to make API call
   */
  public ArchiveOutputV1 archiveSignalByDataId(String datasourceClass, String datasourceId,
      String dataId) throws ApiException {
    // Unwraps the body, or returns null when the response itself is null.
    ApiResponse<ArchiveOutputV1> resp =
        archiveSignalByDataIdWithHttpInfo(datasourceClass, datasourceId, dataId);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Archives the signal identified by datasourceClass, datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @return ApiResponse&lt;ArchiveOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ArchiveOutputV1> archiveSignalByDataIdWithHttpInfo(String datasourceClass,
      String datasourceId, String dataId) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return archiveSignalByDataIdWithHeadersAndHttpInfo(datasourceClass, datasourceId, dataId,
        localVarHeaderParams);
  }

  /**
   * Archives the signal identified by datasourceClass, datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;ArchiveOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ArchiveOutputV1> archiveSignalByDataIdWithHeadersAndHttpInfo(
      String datasourceClass, String datasourceId, String dataId, Map<String, String> customHeaders)
      throws ApiException {

    // There is no request body for this DELETE.
    Object localVarPostBody = null;

    // verify the required parameter 'datasourceClass' is set
    if (datasourceClass == null) {
      // The three path identifiers are checked one by one. The first null one is named in the 400
      // message.
      throw new ApiException(400,
          "Missing the required parameter 'datasourceClass' when calling archiveSignalByDataId");
    }

    // verify the required parameter 'datasourceId' is set
    if (datasourceId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'datasourceId' when calling archiveSignalByDataId");
    }

    // verify the required parameter 'dataId' is set
    if (dataId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'dataId' when calling archiveSignalByDataId");
    }

    // create path and map variables
    String localVarPath = "/signals/{datasourceClass}/{datasourceId}/{dataId}"
        .replaceAll("\\{" + "datasourceClass" + "\\}",
            apiClient.escapeString(datasourceClass.toString()))
        .replaceAll("\\{" + "datasourceId" + "\\}", apiClient.escapeString(datasourceId.toString()))
        .replaceAll("\\{" + "dataId" + "\\}", apiClient.escapeString(dataId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // No body, so no content type is needed.
    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // Custom headers can replace any default header set in this map.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // The retry window starts just before the first attempt, after all local setup.
    while (true) {
      try {
        GenericType<ArchiveOutputV1> localVarReturnType = new GenericType<ArchiveOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // The boundary is inclusive: a failure at exactly retryTimeout ms is still retried.
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Creates a signal.
   * 
   * @param body signal to create (required)
   * @return SignalOutputV1
   * @throws ApiException if fails to make API call
   */
  public SignalOutputV1 createSignal(SignalInputV1 body) throws ApiException {
    // Returns null when the response is null.
    ApiResponse<SignalOutputV1> resp = createSignalWithHttpInfo(body);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Creates a signal.
   * 
   * @param body signal to create (required)
   * @return ApiResponse&lt;SignalOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SignalOutputV1> createSignalWithHttpInfo(SignalInputV1 body)
      throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return createSignalWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Creates a signal.
   * 
   * @param body signal to create (required)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;SignalOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SignalOutputV1> createSignalWithHeadersAndHttpInfo(SignalInputV1 body,
      Map<String, String> customHeaders) throws ApiException {

    // The new signal's definition is sent as the POST body to the collection path.
    Object localVarPostBody = body;

    // verify the required parameter 'body' is set
    if (body == null) {
      // A null body is rejected locally with 400 and never reaches the server.
      throw new ApiException(400, "Missing the required parameter 'body' when calling createSignal");
    }

    // create path and map variables
    String localVarPath = "/signals";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {"application/vnd.seeq.v1+json"};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // Custom headers go last and so win over defaults with the same name.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // A POST that fails with a transport error or 504 is sent again. If an earlier attempt did
    // reach the server, the server may receive it more than once.
    while (true) {
      try {
        GenericType<SignalOutputV1> localVarReturnType = new GenericType<SignalOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        // Only transport errors and 504 are retried. Other errors go straight to the caller.
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Deletes the samples of the signal identified by id.
   * 
   * @param id ID of the target signal (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase deleteSamples(String id) throws ApiException {
    // Returns null when the response is null.
    ApiResponse<StatusMessageBase> resp = deleteSamplesWithHttpInfo(id);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Deletes the samples of the signal identified by id.
   * 
   * @param id ID of the target signal (required)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> deleteSamplesWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return deleteSamplesWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Deletes the samples of the signal identified by id.
   * 
   * @param id ID of the target signal (required)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> deleteSamplesWithHeadersAndHttpInfo(String id,
      Map<String, String> customHeaders) throws ApiException {

    // The samples are cleared with a DELETE on the samples path, which carries no body.
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Rejected locally with 400 before any request is sent.
      throw new ApiException(400,
          "Missing the required parameter 'id' when calling deleteSamples");
    }

    // create path and map variables
    String localVarPath = "/signals/{id}/samples".replaceAll("\\{" + "id" + "\\}",
        apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // There is no body, so the content type list is empty.
    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // A null map throws NullPointerException here.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // Deletion requests are retried under the same rule as reads and writes.
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        // Any status other than 504 ends the call at once.
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Retrieves a single sample of the signal identified by id at the given key.
   * 
   * @param id ID of the target signal (required)
   * @param key Key (timestamp) of interest (required)
   * @param lookup Which sample to look up relative to the key (optional)
   * @param keyUnitOfMeasure Unit of measure for keys (optional)
   * @param valueUnitOfMeasure Unit of measure for values (optional)
   * @return GetSampleOutputV1
   * @throws ApiException if fails to make API call
   */
  public GetSampleOutputV1 getSample(String id, String key, String lookup, String keyUnitOfMeasure,
      String valueUnitOfMeasure) throws ApiException {
    // Unwraps the body of the single-sample response, or returns null.
    ApiResponse<GetSampleOutputV1> resp =
        getSampleWithHttpInfo(id, key, lookup, keyUnitOfMeasure, valueUnitOfMeasure);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Retrieves a single sample of the signal identified by id at the given key.
   * 
   * @param id ID of the target signal (required)
   * @param key Key (timestamp) of interest (required)
   * @param lookup Which sample to look up relative to the key (optional)
   * @param keyUnitOfMeasure Unit of measure for keys (optional)
   * @param valueUnitOfMeasure Unit of measure for values (optional)
   * @return ApiResponse&lt;GetSampleOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<GetSampleOutputV1> getSampleWithHttpInfo(String id, String key, String lookup,
      String keyUnitOfMeasure, String valueUnitOfMeasure) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getSampleWithHeadersAndHttpInfo(id, key, lookup, keyUnitOfMeasure, valueUnitOfMeasure,
        localVarHeaderParams);
  }

  /**
   * Retrieves a single sample of the signal identified by id at the given key.
   * 
   * @param id ID of the target signal (required)
   * @param key Key (timestamp) of interest (required)
   * @param lookup Which sample to look up relative to the key (optional)
   * @param keyUnitOfMeasure Unit of measure for keys (optional)
   * @param valueUnitOfMeasure Unit of measure for values (optional)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;GetSampleOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<GetSampleOutputV1> getSampleWithHeadersAndHttpInfo(String id, String key,
      String lookup, String keyUnitOfMeasure, String valueUnitOfMeasure,
      Map<String, String> customHeaders) throws ApiException {

    // GET carries no body. All optional inputs travel as query parameters.
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling getSample");
    }

    // verify the required parameter 'key' is set
    if (key == null) {
      // The key is required because it forms a path segment. An empty string is not rejected here.
      throw new ApiException(400, "Missing the required parameter 'key' when calling getSample");
    }

    // create path and map variables
    String localVarPath = "/signals/{id}/sample/{key}"
        .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()))
        .replaceAll("\\{" + "key" + "\\}", apiClient.escapeString(key.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // Optional filters are added in a fixed order. What ApiClient does with a null value is up to
    // parameterToPairs.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "lookup", lookup));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "keyUnitOfMeasure", keyUnitOfMeasure));
    localVarQueryParams
        .addAll(apiClient.parameterToPairs("", "valueUnitOfMeasure", valueUnitOfMeasure));


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // No body, so no content type.
    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // Custom headers are merged after the defaults.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // Reads are retried under the same rule: ProcessingException or 504, within retryTimeout.
    while (true) {
      try {
        GenericType<GetSampleOutputV1> localVarReturnType = new GenericType<GetSampleOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        // Every other ApiException is rethrown at once with its status code.
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Retrieves a single sample at the given key of the signal identified by datasourceClass,
   * datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param key Key (timestamp) of interest (required)
   * @param lookup Which sample to look up relative to the key (optional)
   * @param keyUnitOfMeasure Unit of measure for keys (optional)
   * @param valueUnitOfMeasure Unit of measure for values (optional)
   * @return GetSampleOutputV1
   * @throws ApiException if fails to make API call
   */
  public GetSampleOutputV1 getSampleByDataId(String datasourceClass, String datasourceId,
      String dataId, String key, String lookup, String keyUnitOfMeasure, String valueUnitOfMeasure)
      throws ApiException {
    // Forwards all seven arguments unchanged and unwraps the body, or returns null.
    ApiResponse<GetSampleOutputV1> resp = getSampleByDataIdWithHttpInfo(datasourceClass,
        datasourceId, dataId, key, lookup, keyUnitOfMeasure, valueUnitOfMeasure);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Retrieves a single sample at the given key of the signal identified by datasourceClass,
   * datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param key Key (timestamp) of interest (required)
   * @param lookup Which sample to look up relative to the key (optional)
   * @param keyUnitOfMeasure Unit of measure for keys (optional)
   * @param valueUnitOfMeasure Unit of measure for values (optional)
   * @return ApiResponse&lt;GetSampleOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<GetSampleOutputV1> getSampleByDataIdWithHttpInfo(String datasourceClass,
      String datasourceId, String dataId, String key, String lookup, String keyUnitOfMeasure,
      String valueUnitOfMeasure) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getSampleByDataIdWithHeadersAndHttpInfo(datasourceClass, datasourceId, dataId, key,
        lookup, keyUnitOfMeasure, valueUnitOfMeasure, localVarHeaderParams);
  }

  /**
   * Retrieves a single sample at the given key of the signal identified by datasourceClass,
   * datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param key Key (timestamp) of interest (required)
   * @param lookup Which sample to look up relative to the key (optional)
   * @param keyUnitOfMeasure Unit of measure for keys (optional)
   * @param valueUnitOfMeasure Unit of measure for values (optional)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;GetSampleOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<GetSampleOutputV1> getSampleByDataIdWithHeadersAndHttpInfo(
      String datasourceClass, String datasourceId, String dataId, String key, String lookup,
      String keyUnitOfMeasure, String valueUnitOfMeasure, Map<String, String> customHeaders)
      throws ApiException {

    // There is no body. The sample is chosen by the path, and the optional filters go in the
    // query.
    Object localVarPostBody = null;

    // verify the required parameter 'datasourceClass' is set
    if (datasourceClass == null) {
      // All four path values are checked in order before any string is built.
      throw new ApiException(400,
          "Missing the required parameter 'datasourceClass' when calling getSampleByDataId");
    }

    // verify the required parameter 'datasourceId' is set
    if (datasourceId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'datasourceId' when calling getSampleByDataId");
    }

    // verify the required parameter 'dataId' is set
    if (dataId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'dataId' when calling getSampleByDataId");
    }

    // verify the required parameter 'key' is set
    if (key == null) {
      // The key must be present because it becomes the last path segment.
      throw new ApiException(400,
          "Missing the required parameter 'key' when calling getSampleByDataId");
    }

    // create path and map variables
    String localVarPath = "/signals/{datasourceClass}/{datasourceId}/{dataId}/sample/{key}"
        .replaceAll("\\{" + "datasourceClass" + "\\}",
            apiClient.escapeString(datasourceClass.toString()))
        .replaceAll("\\{" + "datasourceId" + "\\}", apiClient.escapeString(datasourceId.toString()))
        .replaceAll("\\{" + "dataId" + "\\}", apiClient.escapeString(dataId.toString()))
        .replaceAll("\\{" + "key" + "\\}", apiClient.escapeString(key.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // These are the same optional query parameters as getSample by id, in the same order.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "lookup", lookup));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "keyUnitOfMeasure", keyUnitOfMeasure));
    localVarQueryParams
        .addAll(apiClient.parameterToPairs("", "valueUnitOfMeasure", valueUnitOfMeasure));


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // Custom headers go in last and replace defaults with the same name.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // The same retry loop as the other calls.
    while (true) {
      try {
        GenericType<GetSampleOutputV1> localVarReturnType = new GenericType<GetSampleOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // Stops retrying once more than retryTimeout ms have passed since the first attempt, or
          // at once when the value is 0.
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Retrieves the samples of the signal identified by id between start and end.
   * 
   * @param id ID of the target signal (required)
   * @param start Start of the range (required)
   * @param end End of the range (required)
   * @param period Sampling period (optional)
   * @param inflate Inflate flag (optional)
   * @param boundaryValues Boundary values mode (optional)
   * @param keyUnitOfMeasure Unit of measure for keys (optional)
   * @param valueUnitOfMeasure Unit of measure for values (optional)
   * @param offset For pagination, this defines how many items to skip (optional)
   * @param limit For pagination, this defines the maximum number of items to return (optional)
   * @return GetSamplesOutputV1
   * @throws ApiException if fails to make API call
   */
  public GetSamplesOutputV1 getSamples(String id, String start, String end, String period,
      Boolean inflate, String boundaryValues, String keyUnitOfMeasure, String valueUnitOfMeasure,
      Integer offset, Integer limit) throws ApiException {
    // Passes every argument through unchanged and unwraps the body, or returns null.
    ApiResponse<GetSamplesOutputV1> resp =
        getSamplesWithHttpInfo(id, start, end, period, inflate, boundaryValues, keyUnitOfMeasure,
            valueUnitOfMeasure, offset, limit);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Retrieves the samples of the signal identified by id between start and end.
   * 
   * @param id ID of the target signal (required)
   * @param start Start of the range (required)
   * @param end End of the range (required)
   * @param period Sampling period (optional)
   * @param inflate Inflate flag (optional)
   * @param boundaryValues Boundary values mode (optional)
   * @param keyUnitOfMeasure Unit of measure for keys (optional)
   * @param valueUnitOfMeasure Unit of measure for values (optional)
   * @param offset For pagination, this defines how many items to skip (optional)
   * @param limit For pagination, this defines the maximum number of items to return (optional)
   * @return ApiResponse&lt;GetSamplesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<GetSamplesOutputV1> getSamplesWithHttpInfo(String id, String start, String end,
      String period, Boolean inflate, String boundaryValues, String keyUnitOfMeasure,
      String valueUnitOfMeasure, Integer offset, Integer limit) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getSamplesWithHeadersAndHttpInfo(id, start, end, period, inflate, boundaryValues,
        keyUnitOfMeasure, valueUnitOfMeasure, offset, limit, localVarHeaderParams);
  }

  /**
   * Retrieves the samples of the signal identified by id between start and end.
   * 
   * @param id ID of the target signal (required)
   * @param start Start of the range (required)
   * @param end End of the range (required)
   * @param period Sampling period (optional)
   * @param inflate Inflate flag (optional)
   * @param boundaryValues Boundary values mode (optional)
   * @param keyUnitOfMeasure Unit of measure for keys (optional)
   * @param valueUnitOfMeasure Unit of measure for values (optional)
   * @param offset For pagination, this defines how many items to skip (optional)
   * @param limit For pagination, this defines the maximum number of items to return (optional)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;GetSamplesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<GetSamplesOutputV1> getSamplesWithHeadersAndHttpInfo(String id, String start,
      String end, String period, Boolean inflate, String boundaryValues, String keyUnitOfMeasure,
      String valueUnitOfMeasure, Integer offset, Integer limit, Map<String, String> customHeaders)
      throws ApiException {

    // A GET with no body. The range and all options are query parameters.
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling getSamples");
    }

    // verify the required parameter 'start' is set
    if (start == null) {
      // Both range ends are required, but they are passed as opaque strings. No order or format
      // between start and end is checked here.
      throw new ApiException(400, "Missing the required parameter 'start' when calling getSamples");
    }

    // verify the required parameter 'end' is set
    if (end == null) {
      throw new ApiException(400, "Missing the required parameter 'end' when calling getSamples");
    }

    // create path and map variables
    String localVarPath = "/signals/{id}/samples".replaceAll("\\{" + "id" + "\\}",
        apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // Required values are added first, then the optional ones, in the order the parameters are
    // declared.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "start", start));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "end", end));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "period", period));
    // This is the only Boolean parameter. How it turns into text is up to parameterToPairs.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "inflate", inflate));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "boundaryValues", boundaryValues));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "keyUnitOfMeasure", keyUnitOfMeasure));
    localVarQueryParams
        .addAll(apiClient.parameterToPairs("", "valueUnitOfMeasure", valueUnitOfMeasure));
    // Offset and limit handle paging. This method makes one request and does not walk through
    // further pages.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // A null customHeaders map throws NullPointerException here, after all the checks.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // The same retry rule as the other calls. Each pass sends exactly the same query.
    while (true) {
      try {
        GenericType<GetSamplesOutputV1> localVarReturnType =
            new GenericType<GetSamplesOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        // Only transport errors and 504 lead to another attempt.
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Retrieves the samples between start and end of the signal identified by datasourceClass,
   * datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param start Start of the range (required)
   * @param end End of the range (required)
   * @param period Sampling period (optional)
   * @param inflate Inflate flag (optional)
   * @param boundaryValues Boundary values mode (optional)
   * @param keyUnitOfMeasure Unit of measure for keys (optional)
   * @param valueUnitOfMeasure Unit of measure for values (optional)
   * @param offset For pagination, this defines how many items to skip (optional)
   * @param limit For pagination, this defines the maximum number of items to return (optional)
   * @return GetSamplesOutputV1
   * @throws ApiException if fails to make API call
   */
  public GetSamplesOutputV1 getSamplesByDataId(String datasourceClass, String datasourceId,
      String dataId, String start, String end, String period, Boolean inflate,
      String boundaryValues, String keyUnitOfMeasure, String valueUnitOfMeasure, Integer offset,
      Integer limit) throws ApiException {
    // Forwards all twelve arguments unchanged. The body is unwrapped, or null is returned.
    ApiResponse<GetSamplesOutputV1> resp =
        getSamplesByDataIdWithHttpInfo(datasourceClass, datasourceId, dataId, start, end, period,
            inflate, boundaryValues, keyUnitOfMeasure, valueUnitOfMeasure, offset, limit);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Retrieves the samples between start and end of the signal identified by datasourceClass,
   * datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param start Start of the range (required)
   * @param end End of the range (required)
   * @param period Sampling period (optional)
   * @param inflate Inflate flag (optional)
   * @param boundaryValues Boundary values mode (optional)
   * @param keyUnitOfMeasure Unit of measure for keys (optional)
   * @param valueUnitOfMeasure Unit of measure for values (optional)
   * @param offset For pagination, this defines how many items to skip (optional)
   * @param limit For pagination, this defines the maximum number of items to return (optional)
   * @return ApiResponse&lt;GetSamplesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<GetSamplesOutputV1> getSamplesByDataIdWithHttpInfo(String datasourceClass,
      String datasourceId, String dataId, String start, String end, String period,
      Boolean inflate, String boundaryValues, String keyUnitOfMeasure, String valueUnitOfMeasure,
      Integer offset, Integer limit) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getSamplesByDataIdWithHeadersAndHttpInfo(datasourceClass, datasourceId, dataId, start,
        end, period, inflate, boundaryValues, keyUnitOfMeasure, valueUnitOfMeasure, offset, limit,
        localVarHeaderParams);
  }

  /**
   * Retrieves the samples between start and end of the signal identified by datasourceClass,
   * datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param start Start of the range (required)
   * @param end End of the range (required)
   * @param period Sampling period (optional)
   * @param inflate Inflate flag (optional)
   * @param boundaryValues Boundary values mode (optional)
   * @param keyUnitOfMeasure Unit of measure for keys (optional)
   * @param valueUnitOfMeasure Unit of measure for values (optional)
   * @param offset For pagination, this defines how many items to skip (optional)
   * @param limit For pagination, this defines the maximum number of items to return (optional)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;GetSamplesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<GetSamplesOutputV1> getSamplesByDataIdWithHeadersAndHttpInfo(
      String datasourceClass, String datasourceId, String dataId, String start, String end,
      String period, Boolean inflate, String boundaryValues, String keyUnitOfMeasure,
      String valueUnitOfMeasure, Integer offset, Integer limit, Map<String, String> customHeaders)
      throws ApiException {

    // A GET with no body. The identifiers go in the path, the range and options in the query.
    Object localVarPostBody = null;

    // verify the required parameter 'datasourceClass' is set
    if (datasourceClass == null) {
      // The path identifiers are checked first, then the range. The first null one is reported.
      throw new ApiException(400,
          "Missing the required parameter 'datasourceClass' when calling getSamplesByDataId");
    }

    // verify the required parameter 'datasourceId' is set
    if (datasourceId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'datasourceId' when calling getSamplesByDataId");
    }

    // verify the required parameter 'dataId' is set
    if (dataId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'dataId' when calling getSamplesByDataId");
    }

    // verify the required parameter 'start' is set
    if (start == null) {
      // Start and end are required query values and are checked after the path values.
      throw new ApiException(400,
          "Missing the required parameter 'start' when calling getSamplesByDataId");
    }

    // verify the required parameter 'end' is set
    if (end == null) {
      throw new ApiException(400,
          "Missing the required parameter 'end' when calling getSamplesByDataId");
    }

    // create path and map variables
    String localVarPath = "/signals/{datasourceClass}/{datasourceId}/{dataId}/samples"
        .replaceAll("\\{" + "datasourceClass" + "\\}",
            apiClient.escapeString(datasourceClass.toString()))
        .replaceAll("\\{" + "datasourceId" + "\\}", apiClient.escapeString(datasourceId.toString()))
        .replaceAll("\\{" + "dataId" + "\\}", apiClient.escapeString(dataId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // The query parameters are built the same way as in getSamples by id.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "start", start));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "end", end));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "period", period));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "inflate", inflate));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "boundaryValues", boundaryValues));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "keyUnitOfMeasure", keyUnitOfMeasure));
    localVarQueryParams
        .addAll(apiClient.parameterToPairs("", "valueUnitOfMeasure", valueUnitOfMeasure));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // Custom headers may replace defaults such as Accept, if the caller sets them.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // The retry window is timed from the first attempt of this call only.
    while (true) {
      try {
        GenericType<GetSamplesOutputV1> localVarReturnType =
            new GenericType<GetSamplesOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // The boundary is inclusive: a failure at exactly retryTimeout ms is retried once more.
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Retrieves the signal identified by id.
   * 
   * @param id ID of the target signal (required)
   * @return SignalOutputV1
   * @throws ApiException if fails to make API call
   */
  public SignalOutputV1 getSignal(String id) throws ApiException {
    // Returns the signal body, or null when the response is null.
    ApiResponse<SignalOutputV1> resp = getSignalWithHttpInfo(id);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Retrieves the signal identified by id.
   * 
   * @param id ID of the target signal (required)
   * @return ApiResponse&lt;SignalOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SignalOutputV1> getSignalWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getSignalWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Retrieves the signal identified by id.
   * 
   * @param id ID of the target signal (required)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;SignalOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SignalOutputV1> getSignalWithHeadersAndHttpInfo(String id,
      Map<String, String> customHeaders) throws ApiException {

    // There is no request body for this lookup.
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Rejected locally with 400 and never retried.
      throw new ApiException(400, "Missing the required parameter 'id' when calling getSignal");
    }

    // create path and map variables
    String localVarPath = "/signals/{id}".replaceAll("\\{" + "id" + "\\}",
        apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // A null map throws NullPointerException here.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // The same retry loop as the other calls.
    while (true) {
      try {
        GenericType<SignalOutputV1> localVarReturnType = new GenericType<SignalOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        // Only ProcessingException and 504 are retried.
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Retrieves the signal identified by datasourceClass, datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @return SignalOutputV1
   * @throws ApiException if fails to make API call
   */
  public SignalOutputV1 getSignalByDataId(String datasourceClass, String datasourceId,
      String dataId) throws ApiException {
    // Unwraps the body, or returns null.
    ApiResponse<SignalOutputV1> resp =
        getSignalByDataIdWithHttpInfo(datasourceClass, datasourceId, dataId);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Retrieves the signal identified by datasourceClass, datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @return ApiResponse&lt;SignalOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SignalOutputV1> getSignalByDataIdWithHttpInfo(String datasourceClass,
      String datasourceId, String dataId) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getSignalByDataIdWithHeadersAndHttpInfo(datasourceClass, datasourceId, dataId,
        localVarHeaderParams);
  }

  /**
   * Retrieves the signal identified by datasourceClass, datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;SignalOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SignalOutputV1> getSignalByDataIdWithHeadersAndHttpInfo(String datasourceClass,
      String datasourceId, String dataId, Map<String, String> customHeaders) throws ApiException {

    // There is no body. The signal is found by the three path values.
    Object localVarPostBody = null;

    // verify the required parameter 'datasourceClass' is set
    if (datasourceClass == null) {
      // Each identifier is checked in turn. The first null one is reported with 400.
      throw new ApiException(400,
          "Missing the required parameter 'datasourceClass' when calling getSignalByDataId");
    }

    // verify the required parameter 'datasourceId' is set
    if (datasourceId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'datasourceId' when calling getSignalByDataId");
    }

    // verify the required parameter 'dataId' is set
    if (dataId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'dataId' when calling getSignalByDataId");
    }

    // create path and map variables
    String localVarPath = "/signals/{datasourceClass}/{datasourceId}/{dataId}"
        .replaceAll("\\{" + "datasourceClass" + "\\}",
            apiClient.escapeString(datasourceClass.toString()))
        .replaceAll("\\{" + "datasourceId" + "\\}", apiClient.escapeString(datasourceId.toString()))
        .replaceAll("\\{" + "dataId" + "\\}", apiClient.escapeString(dataId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // Custom headers go in last.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // The same retry rule as the other calls.
    while (true) {
      try {
        GenericType<SignalOutputV1> localVarReturnType = new GenericType<SignalOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // Gives up once more than retryTimeout ms have passed, or at once when it is 0.
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Retrieves a list of signals.
   * 
   * @param offset For pagination, this defines how many items to skip (optional)
   * @param limit For pagination, this defines the maximum number of items to return (optional)
   * @return GetSignalsOutputV1
   * @throws ApiException if fails to make API call
   */
  public GetSignalsOutputV1 getSignals(Integer offset, Integer limit) throws ApiException {
    // Both paging arguments may be null. Unwraps the body, or returns null.
    ApiResponse<GetSignalsOutputV1> resp = getSignalsWithHttpInfo(offset, limit);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Retrieves a list of signals.
   * 
   * @param offset For pagination, this defines how many items to skip (optional)
   * @param limit For pagination, this defines the maximum number of items to return (optional)
   * @return ApiResponse&lt;GetSignalsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<GetSignalsOutputV1> getSignalsWithHttpInfo(Integer offset, Integer limit)
      throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getSignalsWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
  }

  /**
   * Retrieves a list of signals.
   * 
   * @param offset For pagination, this defines how many items to skip (optional)
   * @param limit For pagination, this defines the maximum number of items to return (optional)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;GetSignalsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<GetSignalsOutputV1> getSignalsWithHeadersAndHttpInfo(Integer offset,
      Integer limit, Map<String, String> customHeaders) throws ApiException {

    // Listing takes no required arguments, so no local validation is done.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/signals";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // Offset and limit are passed through as query parameters. This method requests one page only.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // A null customHeaders map is the only local failure possible here, and it throws
    // NullPointerException.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // Listing requests are retried under the same rule.
    while (true) {
      try {
        GenericType<GetSignalsOutputV1> localVarReturnType =
            new GenericType<GetSignalsOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        // Any status other than 504 goes straight to the caller.
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Writes samples to the signal identified by id, overwriting existing ones.
   * 
   * @param id ID of the target signal (required)
   * @param body samples to overwrite / insert (required)
   * @return SamplesOutputV1
   * @throws ApiException if fails to make API call
   */
  public SamplesOutputV1 putSamples(String id, SamplesOverwriteInputV1 body) throws ApiException {
    // Returns the body, or null.
    ApiResponse<SamplesOutputV1> resp = putSamplesWithHttpInfo(id, body);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Writes samples to the signal identified by id, overwriting existing ones.
   * 
   * @param id ID of the target signal (required)
   * @param body samples to overwrite / insert (required)
   * @return ApiResponse&lt;SamplesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SamplesOutputV1> putSamplesWithHttpInfo(String id, SamplesOverwriteInputV1 body)
      throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return putSamplesWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }

  /**
   * Writes samples to the signal identified by id, overwriting existing ones.
   * 
   * @param id ID of the target signal (required)
   * @param body samples to overwrite / insert (required)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;SamplesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SamplesOutputV1> putSamplesWithHeadersAndHttpInfo(String id,
      SamplesOverwriteInputV1 body, Map<String, String> customHeaders) throws ApiException {

    // The overwrite input is sent as the PUT body to the samples path.
    Object localVarPostBody = body;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Both the id and the body must be present. Nothing is sent if either is null.
      throw new ApiException(400, "Missing the required parameter 'id' when calling putSamples");
    }

    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling putSamples");
    }

    // create path and map variables
    String localVarPath = "/signals/{id}/samples".replaceAll("\\{" + "id" + "\\}",
        apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {"application/vnd.seeq.v1+json"};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // Custom headers are applied last and can replace the defaults.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // A PUT that fails with a transport error or 504 is sent again with the same body.
    while (true) {
      try {
        GenericType<SamplesOutputV1> localVarReturnType = new GenericType<SamplesOutputV1>() {};
        // PUT overwrites samples, while addSamples sends POST to the same path.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "PUT", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        // Only transport errors and 504 are retried.
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Writes samples to the signal identified by datasourceClass, datasourceId and dataId,
   * overwriting existing ones.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param body samples to overwrite / insert (required)
   * @return SamplesOutputV1
   * @throws ApiException if fails to make API call
   */
  public SamplesOutputV1 putSamplesByDataId(String datasourceClass, String datasourceId,
      String dataId, SamplesOverwriteInputV1 body) throws ApiException {
    // Returns the body, or null.
    ApiResponse<SamplesOutputV1> resp =
        putSamplesByDataIdWithHttpInfo(datasourceClass, datasourceId, dataId, body);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Writes samples to the signal identified by datasourceClass, datasourceId and dataId,
   * overwriting existing ones.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param body samples to overwrite / insert (required)
   * @return ApiResponse&lt;SamplesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SamplesOutputV1> putSamplesByDataIdWithHttpInfo(String datasourceClass,
      String datasourceId, String dataId, SamplesOverwriteInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return putSamplesByDataIdWithHeadersAndHttpInfo(datasourceClass, datasourceId, dataId, body,
        localVarHeaderParams);
  }

  /**
   * Writes samples to the signal identified by datasourceClass, datasourceId and dataId,
   * overwriting existing ones.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param body samples to overwrite / insert (required)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;SamplesOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SamplesOutputV1> putSamplesByDataIdWithHeadersAndHttpInfo(
      String datasourceClass, String datasourceId, String dataId, SamplesOverwriteInputV1 body,
      Map<String, String> customHeaders) throws ApiException {

    // The overwrite body goes to the data-id samples path by PUT.
    Object localVarPostBody = body;

    // verify the required parameter 'datasourceClass' is set
    if (datasourceClass == null) {
      // The three identifiers and the body are all checked before the path is built.
      throw new ApiException(400,
          "Missing the required parameter 'datasourceClass' when calling putSamplesByDataId");
    }

    // verify the required parameter 'datasourceId' is set
    if (datasourceId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'datasourceId' when calling putSamplesByDataId");
    }

    // verify the required parameter 'dataId' is set
    if (dataId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'dataId' when calling putSamplesByDataId");
    }

    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400,
          "Missing the required parameter 'body' when calling putSamplesByDataId");
    }

    // create path and map variables
    String localVarPath = "/signals/{datasourceClass}/{datasourceId}/{dataId}/samples"
        .replaceAll("\\{" + "datasourceClass" + "\\}",
            apiClient.escapeString(datasourceClass.toString()))
        .replaceAll("\\{" + "datasourceId" + "\\}", apiClient.escapeString(datasourceId.toString()))
        .replaceAll("\\{" + "dataId" + "\\}", apiClient.escapeString(dataId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {"application/vnd.seeq.v1+json"};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // A null map throws NullPointerException here.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // The same retry rule as putSamples by id.
    while (true) {
      try {
        GenericType<SamplesOutputV1> localVarReturnType = new GenericType<SamplesOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "PUT", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // Stops after retryTimeout ms from the first attempt, or at once when it is 0.
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Updates the signal identified by id.
   * 
   * @param id ID of the target signal (required)
   * @param body signal properties (required)
   * @return SignalOutputV1
   * @throws ApiException if fails to make API call
   */
  public SignalOutputV1 putSignal(String id, SignalInputV1 body) throws ApiException {
    // Returns the updated signal, or null.
    ApiResponse<SignalOutputV1> resp = putSignalWithHttpInfo(id, body);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Updates the signal identified by id.
   * 
   * @param id ID of the target signal (required)
   * @param body signal properties (required)
   * @return ApiResponse&lt;SignalOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SignalOutputV1> putSignalWithHttpInfo(String id, SignalInputV1 body)
      throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return putSignalWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }

  /**
   * Updates the signal identified by id.
   * 
   * @param id ID of the target signal (required)
   * @param body signal properties (required)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;SignalOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SignalOutputV1> putSignalWithHeadersAndHttpInfo(String id, SignalInputV1 body,
      Map<String, String> customHeaders) throws ApiException {

    // The new signal properties are sent as the request body.
    Object localVarPostBody = body;

    // verify the required parameter 'id' is set
    if (id == null) {
      // Both arguments are checked locally before any request.
      throw new ApiException(400, "Missing the required parameter 'id' when calling putSignal");
    }

    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling putSignal");
    }

    // create path and map variables
    String localVarPath = "/signals/{id}".replaceAll("\\{" + "id" + "\\}",
        apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {"application/vnd.seeq.v1+json"};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // Custom headers go in last.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // The same retry loop as the other calls.
    while (true) {
      try {
        GenericType<SignalOutputV1> localVarReturnType = new GenericType<SignalOutputV1>() {};
        // This update is sent as POST to the signal path, even though the method is named put.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        // Only transport errors and 504 are retried.
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Updates the signal identified by datasourceClass, datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param body signal properties (required)
   * @return SignalOutputV1
   * @throws ApiException if fails to make API call
   */
  public SignalOutputV1 putSignalByDataId(String datasourceClass, String datasourceId, String dataId,
      SignalInputV1 body) throws ApiException {
    // Returns the updated signal, or null.
    ApiResponse<SignalOutputV1> resp =
        putSignalByDataIdWithHttpInfo(datasourceClass, datasourceId, dataId, body);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Updates the signal identified by datasourceClass, datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param body signal properties (required)
   * @return ApiResponse&lt;SignalOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SignalOutputV1> putSignalByDataIdWithHttpInfo(String datasourceClass,
      String datasourceId, String dataId, SignalInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return putSignalByDataIdWithHeadersAndHttpInfo(datasourceClass, datasourceId, dataId, body,
        localVarHeaderParams);
  }

  /**
   * Updates the signal identified by datasourceClass, datasourceId and dataId.
   * 
   * @param datasourceClass DatasourceClass of the target signal (required)
   * @param datasourceId DatasourceId of the target signal (required)
   * @param dataId DataId of the target signal (required)
   * @param body signal properties (required)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;SignalOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<SignalOutputV1> putSignalByDataIdWithHeadersAndHttpInfo(String datasourceClass,
      String datasourceId, String dataId, SignalInputV1 body, Map<String, String> customHeaders)
      throws ApiException {

    // The properties are sent as the body to the data-id signal path.
    Object localVarPostBody = body;

    // verify the required parameter 'datasourceClass' is set
    if (datasourceClass == null) {
      // The three identifiers and the body are checked in order. The first null one is reported.
      throw new ApiException(400,
          "Missing the required parameter 'datasourceClass' when calling putSignalByDataId");
    }

    // verify the required parameter 'datasourceId' is set
    if (datasourceId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'datasourceId' when calling putSignalByDataId");
    }

    // verify the required parameter 'dataId' is set
    if (dataId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'dataId' when calling putSignalByDataId");
    }

    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400,
          "Missing the required parameter 'body' when calling putSignalByDataId");
    }

    // create path and map variables
    String localVarPath = "/signals/{datasourceClass}/{datasourceId}/{dataId}"
        .replaceAll("\\{" + "datasourceClass" + "\\}",
            apiClient.escapeString(datasourceClass.toString()))
        .replaceAll("\\{" + "datasourceId" + "\\}", apiClient.escapeString(datasourceId.toString()))
        .replaceAll("\\{" + "dataId" + "\\}", apiClient.escapeString(dataId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {"application/vnd.seeq.v1+json"};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // A null map throws NullPointerException here.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // The same retry rule as the other calls.
    while (true) {
      try {
        GenericType<SignalOutputV1> localVarReturnType = new GenericType<SignalOutputV1>() {};
        // Sent as POST, in the same way as putSignal by id.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // The retry boundary is inclusive of retryTimeout.
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }

  /**
   * Updates a batch of signals.
   * 
   * @param body list of signals (required)
   * @return ItemBatchOutputV1
   * @throws ApiException if fails to make API call
   */
  public ItemBatchOutputV1 putSignals(PutSignalsInputV1 body) throws ApiException {
    // Returns the batch result, or null.
    ApiResponse<ItemBatchOutputV1> resp = putSignalsWithHttpInfo(body);
    return resp != null ? resp.getData() : null;
  }

  /**
   * Updates a batch of signals.
   * 
   * @param body list of signals (required)
   * @return ApiResponse&lt;ItemBatchOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ItemBatchOutputV1> putSignalsWithHttpInfo(PutSignalsInputV1 body)
      throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return putSignalsWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Updates a batch of signals.
   * 
   * @param body list of signals (required)
   * @param customHeaders A map of custom headers to add to the request
   * @return ApiResponse&lt;ItemBatchOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<ItemBatchOutputV1> putSignalsWithHeadersAndHttpInfo(PutSignalsInputV1 body,
      Map<String, String> customHeaders) throws ApiException {

    // The whole batch goes in one request body. A null body is rejected, but an empty batch is not
    // checked here.
    Object localVarPostBody = body;

    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling putSignals");
    }

    // create path and map variables
    String localVarPath = "/signals/batch";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {"application/vnd.seeq.v1+json"};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] {"api_key"};

    // Custom headers go in last and replace defaults with the same name.
    localVarHeaderParams.putAll(customHeaders);

    // A ProcessingException or a 504 ApiException is retried until retryTimeout is reached (0 disables retries).
    long apiClientInvocationTime = System.currentTimeMillis();
    // After a transport error or 504, the whole batch is sent again, not only the items that may
    // have failed.
    while (true) {
      try {
        GenericType<ItemBatchOutputV1> localVarReturnType =
            new GenericType<ItemBatchOutputV1>() {};
        // The batch update is sent as POST to the batch path.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);

      } catch (final ApiException | ProcessingException processingException) {
        // Every other failure ends the call with the original exception.
        if ((processingException instanceof ProcessingException) || (processingException instanceof ApiException && ((ApiException) processingException).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (!(elapsedTime <= retryTimeout) || (retryTimeout == 0)) {
            throw processingException;
          }
        } else {
          throw processingException;
        }
      }
    }
  }
}
