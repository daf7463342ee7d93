package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.LogMessage;
import com.telderix.model.SupportRequestInputV1;
import com.telderix.model.SupportRequestOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Each public operation comes in three layers: the plain method returns only the data,
 * WithHttpInfo adds an empty header map, and WithHeadersAndHttpInfo builds the request and runs
 * the retry loop.
 */
public class LogsApi {
  private ApiClient apiClient;

  /**
   * Retry window in milliseconds shared by every call on this instance; it is read fresh on each
   * failure, so changing it mid-call affects calls already in progress.
   */
  private long retryTimeout = 5000;

  /**
   * Uses the process-wide default client, so settings changed on that client are seen here.
   */
  public LogsApi() {
    this(Configuration.getDefaultApiClient());
  }

  public LogsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Sets the time, in milliseconds, to continue retrying the API when 504 and ProcessingException
   * errors are encountered. A value of 0 disables retrying.
   */
  public void setRetryTimeout(long retryTimeout) {
    this.retryTimeout = retryTimeout;
  }

  /**
   * Gets the value, in milliseconds, for the retry timeout when the API encounters 504 and
   * ProcessingException errors.
   */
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
   * Download log files as ZIP
   * @param downloadLogsCookie Cookie value sent as a query parameter. (optional)
   * @throws ApiException if fails to make API call
   */
  public void downloadLogs(String downloadLogsCookie) throws ApiException {
    downloadLogsWithHttpInfo(downloadLogsCookie);
  }
  /**
   * Download log files as ZIP
   * @param downloadLogsCookie Cookie value sent as a query parameter. (optional)
   * @throws ApiException if fails to make API call
   */
  public void downloadLogsWithHttpInfo(String downloadLogsCookie) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    downloadLogsWithHeadersAndHttpInfo(downloadLogsCookie, localVarHeaderParams);
  }
  /**
   * Download log files as ZIP
   * @param downloadLogsCookie Cookie value sent as a query parameter. (optional)
   * @param customHeaders Additional headers to send with the request
   * @throws ApiException if fails to make API call
   */
  public void downloadLogsWithHeadersAndHttpInfo(String downloadLogsCookie, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/logs/download";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<>();

    // An empty collection format sends the cookie as a single query value; a null cookie is left
    // to parameterToPairs.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "downloadLogsCookie", downloadLogsCookie));

    final String[] localVarAccepts = {
      "application/zip"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    // Custom headers are copied after the local map is created, so customHeaders must not be null
    // or putAll throws NullPointerException before any request is sent.
    localVarHeaderParams.putAll(customHeaders);
    long apiClientInvocationTime = System.currentTimeMillis();

    // Retries with no pause between attempts, so during the timeout window requests are reissued
    // back to back. The window starts at apiClientInvocationTime, before the first attempt, not at
    // the first failure.
    while (true){
      try {
        // A null return type means the response body is not deserialized here; this method returns
        // nothing to the caller.
        apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
          return;
      } catch (ApiException| ProcessingException e) {
        // Only transport failures (ProcessingException) and HTTP 504 are retried; any other
        // ApiException, including the 400s raised by the parameter checks, is rethrown at once.
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)){
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // A timeout of 0 turns retrying off. Otherwise an attempt that fails within the window
          // is retried, so with the default 5000 a 504 at 4999 ms elapsed triggers one more call,
          // while one at 5001 ms is thrown. A negative timeout also ends up throwing, because
          // elapsed time is never negative in normal clock use.
          if ((elapsedTime <= this.retryTimeout && this.retryTimeout != 0)) {
            continue;
          }
        }
        // Rethrows the original exception unchanged, so callers see the last failure rather than a
        // wrapped one.
        throw e;
      }
    }
  }

  /**
   * Get list of log files
   * @return List&lt;String&gt;
   * @throws ApiException if fails to make API call
   */
  public List<String> getAvailableLogFiles() throws ApiException {
    ApiClient.ApiResponse<List<String>> localVarResponse = getAvailableLogFilesWithHttpInfo();
    // Passes a null through if the client returns no response object, instead of throwing.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get list of log files
   * @return ApiResponse&lt;List&lt;String&gt;&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<List<String>> getAvailableLogFilesWithHttpInfo() throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return getAvailableLogFilesWithHeadersAndHttpInfo(localVarHeaderParams);
  }
  /**
   * Get list of log files
   * @param customHeaders Additional headers to send with the request
   * @return ApiResponse&lt;List&lt;String&gt;&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<List<String>> getAvailableLogFilesWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/logs";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<>();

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
    while (true){
      try {
        // The anonymous subclass keeps the generic element type at runtime so the JSON list can be
        // deserialized as List of String.
        GenericType<List<String>> localVarReturnType = new GenericType<List<String>>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException| ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)){
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if ((elapsedTime <= this.retryTimeout && this.retryTimeout != 0)) {
            continue;
          }
        }
        throw e;
      }
    }
  }

  /**
   * Get an array of LogMessage.
   * @param log Which log to return. (required)
   * @param startTime Minimum timestamp. (required)
   * @param endTime Maximum timestamp. (optional)
   * @param limit Maximum number of results to return. (required)
   * @param sorted Whether to sort the results by timestamp. (optional)
   * @param level Only return log messages at a certain level or higher. (optional)
   * @param sourceContains Only return log messages with an origin that contains the given string. (optional)
   * @param messageContains Only return log messages with content that contains the given string. (optional)
   * @return List&lt;LogMessage&gt;
   * @throws ApiException if fails to make API call
   */
  public List<LogMessage> getLogs(String log, String startTime, String endTime, Integer limit, String sorted, String level, String sourceContains, String messageContains) throws ApiException {
    ApiClient.ApiResponse<List<LogMessage>> localVarResponse = getLogsWithHttpInfo(log, startTime, endTime, limit, sorted, level, sourceContains, messageContains);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get an array of LogMessage.
   * @param log Which log to return. (required)
   * @param startTime Minimum timestamp. (required)
   * @param endTime Maximum timestamp. (optional)
   * @param limit Maximum number of results to return. (required)
   * @param sorted Whether to sort the results by timestamp. (optional)
   * @param level Only return log messages at a certain level or higher. (optional)
   * @param sourceContains Only return log messages with an origin that contains the given string. (optional)
   * @param messageContains Only return log messages with content that contains the given string. (optional)
   * @return ApiResponse&lt;List&lt;LogMessage&gt;&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<List<LogMessage>> getLogsWithHttpInfo(String log, String startTime, String endTime, Integer limit, String sorted, String level, String sourceContains, String messageContains) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return getLogsWithHeadersAndHttpInfo(log, startTime, endTime, limit, sorted, level, sourceContains, messageContains, localVarHeaderParams);
  }
  /**
   * Get an array of LogMessage.
   * @param log Which log to return. (required)
   * @param startTime Minimum timestamp. (required)
   * @param endTime Maximum timestamp. (optional)
   * @param limit Maximum number of results to return. (required)
   * @param sorted Whether to sort the results by timestamp. (optional)
   * @param level Only return log messages at a certain level or higher. (optional)
   * @param sourceContains Only return log messages with an origin that contains the given string. (optional)
   * @param messageContains Only return log messages with content that contains the given string. (optional)
   * @param customHeaders Additional headers to send with the request
   * @return ApiResponse&lt;List&lt;LogMessage&gt;&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<List<LogMessage>> getLogsWithHeadersAndHttpInfo(String log, String startTime, String endTime, Integer limit, String sorted, String level, String sourceContains, String messageContains, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'log' is set
    if (log == null) {
      throw new ApiException(400, "Missing the required parameter 'log' when calling getLogs");
    }

    // verify the required parameter 'startTime' is set
    if (startTime == null) {
      throw new ApiException(400, "Missing the required parameter 'startTime' when calling getLogs");
    }

    // verify the required parameter 'limit' is set
    if (limit == null) {
      // The limit is required even though the other filters are optional.
      throw new ApiException(400, "Missing the required parameter 'limit' when calling getLogs");
    }

    // create path and map variables
    String localVarPath = "/logs/{log}"
      .replaceAll("\\{log\\}", apiClient.escapeString(log.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<>();

    // Query parameters are added in a fixed order; optional ones that are null are expected to
    // yield no pairs.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "startTime", startTime));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "endTime", endTime));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "sorted", sorted));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "level", level));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "sourceContains", sourceContains));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "messageContains", messageContains));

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
    while (true){
      try {
        // Created inside the loop, so each retry builds a fresh type token; this has no effect on
        // behavior.
        GenericType<List<LogMessage>> localVarReturnType = new GenericType<List<LogMessage>>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException| ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)){
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if ((elapsedTime <= this.retryTimeout && this.retryTimeout != 0)) {
            continue;
          }
        }
        throw e;
      }
    }
  }

  /**
   * Send a support request.
   * @param body  (required)
   * @return SupportRequestOutputV1
   * @throws ApiException if fails to make API call
   */
  public SupportRequestOutputV1 send(SupportRequestInputV1 body) throws ApiException {
    ApiClient.ApiResponse<SupportRequestOutputV1> localVarResponse = sendWithHttpInfo(body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Send a support request.
   * @param body  (required)
   * @return ApiResponse&lt;SupportRequestOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<SupportRequestOutputV1> sendWithHttpInfo(SupportRequestInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<>();
    return sendWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }
  /**
   * Send a support request.
   * @param body  (required)
   * @param customHeaders Additional headers to send with the request
   * @return ApiResponse&lt;SupportRequestOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<SupportRequestOutputV1> sendWithHeadersAndHttpInfo(SupportRequestInputV1 body, Map<String, String> customHeaders) throws ApiException {
    // The body is assigned before its null check, but a null body never reaches the request
    // because the check throws first.
    Object localVarPostBody = body;

    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling send");
    }

    // create path and map variables
    String localVarPath = "/logs/send";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // Unlike the GET methods, this one declares a JSON content type because it sends a request
    // body.
    final String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    localVarHeaderParams.putAll(customHeaders);
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true){
      try {
        GenericType<SupportRequestOutputV1> localVarReturnType = new GenericType<SupportRequestOutputV1>() {};
        // POST requests are retried on 504 and transport errors as well, so a support request the
        // server received before timing out may be sent more than once.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException| ProcessingException e) {
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)){
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if ((elapsedTime <= this.retryTimeout && this.retryTimeout != 0)) {
            continue;
          }
        }
        throw e;
      }
    }
  }
}
