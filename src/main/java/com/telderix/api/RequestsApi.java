/*
 * Wraps the server's /requests endpoints: cancelling every request, the caller's own, those of one
 * session, one by id or those matching filters, plus fetching one request, listing requests and
 * restarting one. Each operation has three layers: a plain method that returns only the decoded
 * body, a WithHttpInfo method that supplies an empty header map, and a WithHeadersAndHttpInfo
 * method that builds the path, query pairs, Accept and Content-Type headers and auth name, then
 * calls the shared ApiClient. All of them read the same apiClient and retryTimeout fields at call
 * time. A ProcessingException or an HTTP 504 is retried at once until retryTimeout milliseconds
 * have passed since the first attempt, and any other failure propagates immediately.
 */
package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.GetRequestOutputV1;
import com.telderix.model.GetRequestsOutputV1;
import com.telderix.model.StatusMessageBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Holds no per-call state beyond its two mutable fields, so a setter call changes how every later
 * operation on the same instance behaves.
 */
public class RequestsApi {
  /**
   * Dereferenced for header selection, path escaping, query conversion and the invocation itself,
   * so it must be non-null before any operation is called.
   */
  private ApiClient apiClient;

  /**
   * Milliseconds, compared against differences of System.currentTimeMillis(); 0 or any negative
   * value turns retrying off, because elapsed time is then never within the limit.
   */
  private long retryTimeout = 5000;

  /**
   * Stores the reference returned at construction time, so a default client swapped in later
   * through Configuration is not seen by this instance.
   */
  public RequestsApi() {
    this(Configuration.getDefaultApiClient());
  }

  public RequestsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Read again on every failed attempt, so the new value applies from the next retry decision
   * onward.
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
   * Later requests, including further attempts of a retry loop, use whatever client is stored here
   * when they run.
   */
  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Drops the status code and headers and returns only the body, or null when the invocation
   * yields no response object.
   */
  public StatusMessageBase cancelAllRequests() throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = cancelAllRequestsWithHttpInfo();
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Passes a fresh empty map, so the request carries only the headers that ApiClient adds itself.
   */
  public ApiResponse<StatusMessageBase> cancelAllRequestsWithHttpInfo() throws ApiException {

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return cancelAllRequestsWithHeadersAndHttpInfo(localVarHeaderParams);
  }

  /**
   * Sends DELETE to /requests/all with no body and no query parameters; customHeaders must not be
   * null, because HashMap.putAll on null throws NullPointerException before any request is made.
   */
  public ApiResponse<StatusMessageBase> cancelAllRequestsWithHeadersAndHttpInfo(
      Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/requests/all";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // The vendor-specific versioned JSON type is the only media type offered, so
    // selectHeaderAccept has a single candidate to choose from.
    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // No content types are listed because this request sends no body; the value sent in that case
    // is decided inside ApiClient.
    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    // Names the authentication scheme that ApiClient should apply to this call; the credentials
    // themselves come from the client's configuration.
    final String[] localVarAuthNames = new String[]{"api_key"};

    // The local map is still empty here, so after this step it holds exactly the caller's entries,
    // and the caller's map is never modified.
    localVarHeaderParams.putAll(customHeaders);

    // Taken once, before the loop, so retryTimeout bounds the total time across all attempts
    // rather than the time of each one.
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        // The anonymous subclass keeps StatusMessageBase available at run time despite erasure,
        // which lets the client deserialize the response body into that type.
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {
        };
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Only transport-level failures and gateway timeouts are treated as transient. With
        // retryTimeout 5000, a 504 arriving after 1200 ms gives elapsed 1200, which is within
        // 5000, so the loop tries again; a later 504 at 5300 ms fails that test and is rethrown. A
        // 400 or 500 is rethrown on the first occurrence.
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e)
            .getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // There is no pause between attempts, and a final attempt may begin just before the
          // limit and finish well after it.
          if (elapsedTime <= retryTimeout && retryTimeout != 0) continue;
        }
        // ProcessingException is unchecked, so it can be rethrown here even though the method
        // declares only ApiException.
        throw e;
      }
    }
  }

  /**
   * Same unwrapping as cancelAllRequests, applied to the cancellation of the caller's own
   * requests.
   */
  public StatusMessageBase cancelMyRequests() throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = cancelMyRequestsWithHttpInfo();
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  public ApiResponse<StatusMessageBase> cancelMyRequestsWithHttpInfo() throws ApiException {

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return cancelMyRequestsWithHeadersAndHttpInfo(localVarHeaderParams);
  }

  /**
   * Issues DELETE to /requests/me with no body or query parameters, and uses the same header merge
   * and retry loop as the cancel-all variant.
   */
  public ApiResponse<StatusMessageBase> cancelMyRequestsWithHeadersAndHttpInfo(
      Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/requests/me";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    final String[] localVarAuthNames = new String[]{"api_key"};

    localVarHeaderParams.putAll(customHeaders);

    // The clock starts before the first attempt, so slow failing responses use up the retry window
    // just as fast ones do.
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {
        };
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e)
            .getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // A 504 that arrives after the window has closed falls through to the rethrow below
          // rather than looping.
          if (elapsedTime <= retryTimeout && retryTimeout != 0) continue;
        }
        throw e;
      }
    }
  }

  /**
   * Returns only the body of the session-scoped cancellation, or null when no response object
   * comes back.
   */
  public StatusMessageBase cancelMyRequestsBySessionId(String sessionId) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = cancelMyRequestsBySessionIdWithHttpInfo(
        sessionId);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  public ApiResponse<StatusMessageBase> cancelMyRequestsBySessionIdWithHttpInfo(String sessionId)
      throws ApiException {

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return cancelMyRequestsBySessionIdWithHeadersAndHttpInfo(sessionId, localVarHeaderParams);
  }

  /**
   * sessionId is passed through apiClient.escapeString before being substituted into
   * /requests/me/{sessionId}, so reserved characters in the id do not change the path's structure.
   */
  public ApiResponse<StatusMessageBase> cancelMyRequestsBySessionIdWithHeadersAndHttpInfo(
      String sessionId, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'sessionId' is set
    if (sessionId == null) {
      // Raised on the client side with code 400 before any header work or network call, and
      // outside the retry loop, so it is never retried.
      throw new ApiException(400,
          "Missing the required parameter 'sessionId' when calling cancelMyRequestsBySessionId");
    }

    // create path and map variables
    String localVarPath = "/requests/me/{sessionId}"
        .replaceAll("\\{sessionId\\}", apiClient.escapeString(sessionId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    final String[] localVarAuthNames = new String[]{"api_key"};

    localVarHeaderParams.putAll(customHeaders);

    // Validation has already passed by this point, so only failures from the invocation itself can
    // reach the retry check.
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {
        };
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e)
            .getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= retryTimeout && retryTimeout != 0) continue;
        }
        throw e;
      }
    }
  }

  /**
   * Cancels a single request by id and returns the decoded status body.
   */
  public StatusMessageBase cancelRequest(String requestId) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = cancelRequestWithHttpInfo(requestId);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  public ApiResponse<StatusMessageBase> cancelRequestWithHttpInfo(String requestId)
      throws ApiException {

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return cancelRequestWithHeadersAndHttpInfo(requestId, localVarHeaderParams);
  }

  /**
   * Sends DELETE to /requests/{requestId}, with the id escaped into the path; a null id fails fast
   * with a client-side 400.
   */
  public ApiResponse<StatusMessageBase> cancelRequestWithHeadersAndHttpInfo(String requestId,
      Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'requestId' is set
    if (requestId == null) {
      // The message names cancelRequest, the public entry point, so the error reads the same
      // whichever of the three layers the caller used.
      throw new ApiException(400,
          "Missing the required parameter 'requestId' when calling cancelRequest");
    }

    // create path and map variables
    String localVarPath = "/requests/{requestId}"
        .replaceAll("\\{requestId\\}", apiClient.escapeString(requestId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    final String[] localVarAuthNames = new String[]{"api_key"};

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {
        };
        // The same path with GET is used by getRequestWithHeadersAndHttpInfo, so only the HTTP
        // method distinguishes cancelling from reading.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e)
            .getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= retryTimeout && retryTimeout != 0) continue;
        }
        throw e;
      }
    }
  }

  /**
   * Cancels every request that matches the given filters and returns the decoded status body.
   */
  public StatusMessageBase cancelRequests(String userId, String datasourceClass,
      String datasourceId, String dataId) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = cancelRequestsWithHttpInfo(userId,
        datasourceClass, datasourceId, dataId);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  public ApiResponse<StatusMessageBase> cancelRequestsWithHttpInfo(String userId,
      String datasourceClass, String datasourceId, String dataId) throws ApiException {

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return cancelRequestsWithHeadersAndHttpInfo(userId, datasourceClass, datasourceId, dataId,
        localVarHeaderParams);
  }

  /**
   * Sends DELETE to /requests and places the four filters in the query string rather than the
   * path, so none of them is checked for null here.
   */
  public ApiResponse<StatusMessageBase> cancelRequestsWithHeadersAndHttpInfo(String userId,
      String datasourceClass, String datasourceId, String dataId, Map<String, String> customHeaders)
      throws ApiException {
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/requests";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // Pairs are appended in the order userId, datasourceClass, datasourceId, dataId, which fixes
    // their order in the query string; the empty first argument requests no collection format for
    // these single values.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "userId", userId));
    localVarQueryParams
        .addAll(apiClient.parameterToPairs("", "datasourceClass", datasourceClass));
    localVarQueryParams
        .addAll(apiClient.parameterToPairs("", "datasourceId", datasourceId));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "dataId", dataId));

    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    final String[] localVarAuthNames = new String[]{"api_key"};

    localVarHeaderParams.putAll(customHeaders);

    // The retry window starts only after all query pairs have been built, so conversion work is
    // not counted against retryTimeout.
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {
        };
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e)
            .getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= retryTimeout && retryTimeout != 0) continue;
        }
        throw e;
      }
    }
  }

  /**
   * Returns the decoded GetRequestOutputV1 for one request, or null when no response object comes
   * back.
   */
  public GetRequestOutputV1 getRequest(String requestId) throws ApiException {
    ApiResponse<GetRequestOutputV1> localVarResponse = getRequestWithHttpInfo(requestId);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  public ApiResponse<GetRequestOutputV1> getRequestWithHttpInfo(String requestId)
      throws ApiException {

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return getRequestWithHeadersAndHttpInfo(requestId, localVarHeaderParams);
  }

  /**
   * Sends GET to /requests/{requestId}; the null check and escaping match cancelRequest, but the
   * response is decoded as GetRequestOutputV1.
   */
  public ApiResponse<GetRequestOutputV1> getRequestWithHeadersAndHttpInfo(String requestId,
      Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'requestId' is set
    if (requestId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'requestId' when calling getRequest");
    }

    // create path and map variables
    String localVarPath = "/requests/{requestId}"
        .replaceAll("\\{requestId\\}", apiClient.escapeString(requestId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    final String[] localVarAuthNames = new String[]{"api_key"};

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        // The captured type parameter is GetRequestOutputV1 here, so the client decodes the body
        // into that model rather than into a status message.
        GenericType<GetRequestOutputV1> localVarReturnType =
            new GenericType<GetRequestOutputV1>() {
            };
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e)
            .getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // The same retry rule applies to reads: ProcessingException or 504 within the window
          // repeats the GET, and anything else is thrown.
          if (elapsedTime <= retryTimeout && retryTimeout != 0) continue;
        }
        throw e;
      }
    }
  }

  /**
   * Lists requests, passing limit through as an optional query value; it is an Integer, so it may
   * be null.
   */
  public GetRequestsOutputV1 getRequests(Integer limit) throws ApiException {
    ApiResponse<GetRequestsOutputV1> localVarResponse = getRequestsWithHttpInfo(limit);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  public ApiResponse<GetRequestsOutputV1> getRequestsWithHttpInfo(Integer limit)
      throws ApiException {

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return getRequestsWithHeadersAndHttpInfo(limit, localVarHeaderParams);
  }

  /**
   * Sends GET to /requests with only the limit query parameter; unlike the cancel-by-filter call
   * on the same path, it sends no filters.
   */
  public ApiResponse<GetRequestsOutputV1> getRequestsWithHeadersAndHttpInfo(
      Integer limit, Map<String, String> customHeaders)
      throws ApiException {
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/requests";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // Any handling of a null limit is left to parameterToPairs, as this method adds no check of
    // its own.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    final String[] localVarAuthNames = new String[]{"api_key"};

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        // Captures GetRequestsOutputV1 so the listing body is decoded into that model.
        GenericType<GetRequestsOutputV1> localVarReturnType =
            new GenericType<GetRequestsOutputV1>() {
            };
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e)
            .getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= retryTimeout && retryTimeout != 0) continue;
        }
        throw e;
      }
    }
  }

  /**
   * Restarts one request by id and returns the decoded status body.
   */
  public StatusMessageBase restartRequest(String requestId) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = restartRequestWithHttpInfo(requestId);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  public ApiResponse<StatusMessageBase> restartRequestWithHttpInfo(String requestId)
      throws ApiException {

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return restartRequestWithHeadersAndHttpInfo(requestId, localVarHeaderParams);
  }

  /**
   * Sends POST to /requests/{requestId}/restart with a null body; a null id fails fast with a
   * client-side 400, as in the other id-based calls.
   */
  public ApiResponse<StatusMessageBase> restartRequestWithHeadersAndHttpInfo(String requestId,
      Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'requestId' is set
    if (requestId == null) {
      throw new ApiException(400,
          "Missing the required parameter 'requestId' when calling restartRequest");
    }

    // create path and map variables
    String localVarPath = "/requests/{requestId}/restart"
        .replaceAll("\\{requestId\\}", apiClient.escapeString(requestId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {"application/vnd.seeq.v1+json"};
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // Unlike the other operations, this one declares the vendor JSON content type even though the
    // body it sends is null.
    final String[] localVarContentTypes = {"application/vnd.seeq.v1+json"};
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    final String[] localVarAuthNames = new String[]{"api_key"};

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {
        };
        // The POST goes through the same retry loop, so a ProcessingException or a 504 within the
        // window sends the restart again.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams,
            localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept,
            localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e)
            .getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // The condition is the same as in every other operation: retryTimeout 0 stops retries
          // even when elapsed time is also 0.
          if (elapsedTime <= retryTimeout && retryTimeout != 0) continue;
        }
        throw e;
      }
    }
  }
}
