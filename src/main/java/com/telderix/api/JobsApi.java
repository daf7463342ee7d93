package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.GetJobsOutputV1;
import com.telderix.model.JobOutputV1;
import com.telderix.model.ScreenshotOutputV1;
import com.telderix.model.StatusMessageBase;
import com.telderix.model.ValidateCronListInputV1;
import com.telderix.model.ValidateCronListOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

public class JobsApi {
  /**
   * Every request is sent through whatever client is held here when the request is built.
   * Replacing it with setApiClient affects only calls made afterwards.
   */
  private ApiClient apiClient;

  /**
   * Default retry window of 5000 ms, shared by every request method on this instance. It is read
   * afresh on each retry check, so a change made through setRetryTimeout applies to calls that are
   * still looping.
   */
  private long retryTimeout = 5 * 1000;

  /**
   * Uses the process-wide default client from Configuration, so settings made on that client, such
   * as credentials or the base path, apply to this instance too.
   */
  public JobsApi() {
    this(Configuration.getDefaultApiClient());
  }

  public JobsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Set retry timeout in milliseconds for operations that support retries.
   * The operation is retried immediately until the timeout is reached. If the timeout value is set to 0,
   * the operation is not retried. Timeout defaults to 5000 milliseconds.
   */
  public void setRetryTimeout(long retryTimeout) {
    // Takes effect at the next retry check, including for requests that are already running. Zero
    // or a negative value turns retries off.
    this.retryTimeout = retryTimeout;
  }
  
  /**
   * Get retry timeout in milliseconds.
   *
   * @return Retry timeout.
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
   * Export Jobs from Content Job 
   * @param body Content job input  (required)
   * @return JobOutputV1
   * @throws ApiException if fails to make API call
   */
  public JobOutputV1 createContentJob(String body) throws ApiException {
    ApiClient.ApiResponse<JobOutputV1> localVarResponse = createContentJobWithHttpInfo(body);
    // A null response yields null rather than an exception, so callers must allow for a null
    // result as well as a null data payload.
    return (localVarResponse != null) ? localVarResponse.getData() : null;
  }

  /**
   * Export Jobs from Content Job 
   * @param body Content job input  (required)
   * @return ApiResponse&lt;JobOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<JobOutputV1> createContentJobWithHttpInfo(String body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    // The empty map means no extra headers. The method with headers does the validation, the
    // request and the retries.
    return createContentJobWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Export Jobs from Content Job 
   * @param body Content job input  (required)
   * @return ApiResponse&lt;JobOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<JobOutputV1> createContentJobWithHeadersAndHttpInfo(String body, Map<String, String> customHeaders) throws ApiException {
    // The body is captured before the null check, but the check below throws first, so a null body
    // is never sent.
    Object localVarPostBody = body;
    
    // verify the required parameter 'body' is set
    if (body == null) {
      // This 400 is raised locally, before any network call, and it is not retried because the
      // loop below has not started.
      throw new ApiException(400, "Missing the required parameter 'body' when calling createContentJob");
    }
    
    // create path and map variables
    String localVarPath = "/jobs/content";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    

    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    // Every endpoint here offers only the vendor v1 JSON media type, so selectHeaderAccept has a
    // single candidate to choose from.
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    // Every request is authenticated with the api_key scheme as configured on the client.
    String[] localVarAuthNames = new String[] { "api_key" };
    // The anonymous subclass keeps the generic type JobOutputV1 at runtime, so the response can be
    // read into that model class.
    GenericType<JobOutputV1> localVarReturnType = new GenericType<JobOutputV1>() {};

    // Custom headers are copied into a fresh map after the fixed settings are chosen, so the
    // caller's map is never modified. A null map here throws a NullPointerException from
    // HashMap.putAll before any request is sent.
    localVarHeaderParams.putAll(customHeaders);

    // The retry window is measured from this first attempt, not from the latest one, so the total
    // time spent retrying never restarts with each failure.
    long apiClientInvocationTime = System.currentTimeMillis();
    // Retries happen back to back with no pause between attempts, so a server that keeps failing
    // is called again as fast as each attempt fails until the window closes.
    while (true)
      try {
        // POST is not idempotent, so a retry after a 504 or a ProcessingException may submit the
        // same content job more than once if the first attempt did reach the server.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException|ProcessingException e) {
        // Retry on processing errors and gateway timeouts (504) until the retry timeout elapses
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // With the default 5000 ms, a failure seen 4999 ms after the first attempt triggers
          // another try and one seen at 5001 ms is thrown. An attempt begun just inside the window
          // can still run well past it. A value of 0 disables retries, and so does any negative
          // value, because elapsed time is never below zero.
          if (elapsedTime <= retryTimeout && retryTimeout != 0) {
            continue;
          }
        }
        // The exception is rethrown unchanged, so callers see the last failure and not the earlier
        // ones.
        throw e;
      }
  }
  /**
   * Create Calculated Condition Jobs from DateRange 
   * @param body Date range job input  (required)
   * @return JobOutputV1
   * @throws ApiException if fails to make API call
   */
  public JobOutputV1 createDateRangeJob(String body) throws ApiException {
    ApiClient.ApiResponse<JobOutputV1> localVarResponse = createDateRangeJobWithHttpInfo(body);
    return (localVarResponse != null) ? localVarResponse.getData() : null;
  }

  /**
   * Create Calculated Condition Jobs from DateRange 
   * @param body Date range job input  (required)
   * @return ApiResponse&lt;JobOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<JobOutputV1> createDateRangeJobWithHttpInfo(String body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return createDateRangeJobWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Create Calculated Condition Jobs from DateRange 
   * @param body Date range job input  (required)
   * @return ApiResponse&lt;JobOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<JobOutputV1> createDateRangeJobWithHeadersAndHttpInfo(String body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling createDateRangeJob");
    }
    
    // create path and map variables
    String localVarPath = "/jobs/dateRange";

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
    GenericType<JobOutputV1> localVarReturnType = new GenericType<JobOutputV1>() {};

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true)
      try {
        // POST is not idempotent, so a retry after a 504 or a ProcessingException may create the
        // date range job more than once if the first attempt did reach the server.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException|ProcessingException e) {
        // Retry on processing errors and gateway timeouts (504) until the retry timeout elapses
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= retryTimeout && retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
  }
  /**
   * Delete an export job 
   * @param group Job group (required)
   * @param id Job id (required)
   * @param schedulerType Scheduler type (optional)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase deleteJob(String group, String id, String schedulerType) throws ApiException {
    ApiClient.ApiResponse<StatusMessageBase> localVarResponse = deleteJobWithHttpInfo(group, id, schedulerType);
    return (localVarResponse != null) ? localVarResponse.getData() : null;
  }

  /**
   * Delete an export job 
   * @param group Job group (required)
   * @param id Job id (required)
   * @param schedulerType Scheduler type (optional)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> deleteJobWithHttpInfo(String group, String id, String schedulerType) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return deleteJobWithHeadersAndHttpInfo(group, id, schedulerType, localVarHeaderParams);
  }

  /**
   * Delete an export job 
   * @param group Job group (required)
   * @param id Job id (required)
   * @param schedulerType Scheduler type (optional)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessageBase> deleteJobWithHeadersAndHttpInfo(String group, String id, String schedulerType, Map<String, String> customHeaders) throws ApiException {
    // DELETE sends no body, so the content type list below is empty.
    Object localVarPostBody = null;
    
    // verify the required parameter 'group' is set
    if (group == null) {
      throw new ApiException(400, "Missing the required parameter 'group' when calling deleteJob");
    }
    
    // verify the required parameter 'id' is set
    if (id == null) {
      // Both group and id are checked before the path is built, so the toString calls below cannot
      // hit a null.
      throw new ApiException(400, "Missing the required parameter 'id' when calling deleteJob");
    }
    
    // create path and map variables
    String localVarPath = "/jobs/{group}/{id}"
      .replaceAll("\\{" + "group" + "\\}", apiClient.escapeString(group.toString()))
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // schedulerType is optional and is passed as-is, so whatever parameterToPairs does with a null
    // value decides whether the query parameter is present.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "schedulerType", schedulerType));

    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // The empty list of content types matches the absent body. selectHeaderContentType alone
    // decides the header.
    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true)
      try {
        // A retried DELETE may find the job already removed by an earlier attempt that timed out
        // at the gateway, and that shows up as an ordinary ApiException, which is not retried.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException|ProcessingException e) {
        // Retry on processing errors and gateway timeouts (504) until the retry timeout elapses
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= retryTimeout && retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
  }
  /**
   * Get an export job 
   * @param group Job group (required)
   * @param id Job id (required)
   * @param schedulerType Scheduler type (optional)
   * @return JobOutputV1
   * @throws ApiException if fails to make API call
   */
  public JobOutputV1 getJob(String group, String id, String schedulerType) throws ApiException {
    ApiClient.ApiResponse<JobOutputV1> localVarResponse = getJobWithHttpInfo(group, id, schedulerType);
    return (localVarResponse != null) ? localVarResponse.getData() : null;
  }

  /**
   * Get an export job 
   * @param group Job group (required)
   * @param id Job id (required)
   * @param schedulerType Scheduler type (optional)
   * @return ApiResponse&lt;JobOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<JobOutputV1> getJobWithHttpInfo(String group, String id, String schedulerType) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return getJobWithHeadersAndHttpInfo(group, id, schedulerType, localVarHeaderParams);
  }

  /**
   * Get an export job 
   * @param group Job group (required)
   * @param id Job id (required)
   * @param schedulerType Scheduler type (optional)
   * @return ApiResponse&lt;JobOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<JobOutputV1> getJobWithHeadersAndHttpInfo(String group, String id, String schedulerType, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'group' is set
    if (group == null) {
      throw new ApiException(400, "Missing the required parameter 'group' when calling getJob");
    }
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling getJob");
    }
    
    // create path and map variables
    String localVarPath = "/jobs/{group}/{id}"
      .replaceAll("\\{" + "group" + "\\}", apiClient.escapeString(group.toString()))
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    localVarQueryParams.addAll(apiClient.parameterToPairs("", "schedulerType", schedulerType));

    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    GenericType<JobOutputV1> localVarReturnType = new GenericType<JobOutputV1>() {};

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true)
      try {
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException|ProcessingException e) {
        // Retry on processing errors and gateway timeouts (504) until the retry timeout elapses
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= retryTimeout && retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
  }
  /**
   * Get export jobs 
   * @param offset Offset from the first job to return (for pagination) (optional)
   * @param limit Maximum number of models to return by the API (optional)
   * @param schedulerType Scheduler type (optional)
   * @return GetJobsOutputV1
   * @throws ApiException if fails to make API call
   */
  public GetJobsOutputV1 getJobs(Integer offset, Integer limit, String schedulerType) throws ApiException {
    ApiClient.ApiResponse<GetJobsOutputV1> localVarResponse = getJobsWithHttpInfo(offset, limit, schedulerType);
    return (localVarResponse != null) ? localVarResponse.getData() : null;
  }

  /**
   * Get export jobs 
   * @param offset Offset from the first job to return (for pagination) (optional)
   * @param limit Maximum number of models to return by the API (optional)
   * @param schedulerType Scheduler type (optional)
   * @return ApiResponse&lt;GetJobsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<GetJobsOutputV1> getJobsWithHttpInfo(Integer offset, Integer limit, String schedulerType) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return getJobsWithHeadersAndHttpInfo(offset, limit, schedulerType, localVarHeaderParams);
  }

  /**
   * Get export jobs 
   * @param offset Offset from the first job to return (for pagination) (optional)
   * @param limit Maximum number of models to return by the API (optional)
   * @param schedulerType Scheduler type (optional)
   * @return ApiResponse&lt;GetJobsOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<GetJobsOutputV1> getJobsWithHeadersAndHttpInfo(Integer offset, Integer limit, String schedulerType, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/jobs";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // offset and limit are both optional and are used for paging. Each is added independently, so
    // one can be sent without the other.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "schedulerType", schedulerType));

    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    GenericType<GetJobsOutputV1> localVarReturnType = new GenericType<GetJobsOutputV1>() {};

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true)
      try {
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException|ProcessingException e) {
        // Retry on processing errors and gateway timeouts (504) until the retry timeout elapses
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= retryTimeout && retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
  }
  /**
   * Get Metadata for a Jobs Run 
   * @param id Content job id  (required)
   * @return ScreenshotOutputV1
   * @throws ApiException if fails to make API call
   */
  public ScreenshotOutputV1 getScreenshotFromContent(String id) throws ApiException {
    ApiClient.ApiResponse<ScreenshotOutputV1> localVarResponse = getScreenshotFromContentWithHttpInfo(id);
    return (localVarResponse != null) ? localVarResponse.getData() : null;
  }

  /**
   * Get Metadata for a Jobs Run 
   * @param id Content job id  (required)
   * @return ApiResponse&lt;ScreenshotOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ScreenshotOutputV1> getScreenshotFromContentWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return getScreenshotFromContentWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Get Metadata for a Jobs Run 
   * @param id Content job id  (required)
   * @return ApiResponse&lt;ScreenshotOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ScreenshotOutputV1> getScreenshotFromContentWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling getScreenshotFromContent");
    }
    
    // create path and map variables
    String localVarPath = "/jobs/content/{id}"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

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
    GenericType<ScreenshotOutputV1> localVarReturnType = new GenericType<ScreenshotOutputV1>() {};

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true)
      try {
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException|ProcessingException e) {
        // Retry on processing errors and gateway timeouts (504) until the retry timeout elapses
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= retryTimeout && retryTimeout != 0) {
            continue;
          }
        }
        throw e;
      }
  }
  /**
   * Validate Cron Strings 
   * @param body list of Cron Strings to validate  (required)
   * @return ValidateCronListOutputV1
   * @throws ApiException if fails to make API call
   */
  public ValidateCronListOutputV1 validateCron(ValidateCronListInputV1 body) throws ApiException {
    ApiClient.ApiResponse<ValidateCronListOutputV1> localVarResponse = validateCronWithHttpInfo(body);
    return (localVarResponse != null) ? localVarResponse.getData() : null;
  }

  /**
   * Validate Cron Strings 
   * @param body list of Cron Strings to validate  (required)
   * @return ApiResponse&lt;ValidateCronListOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ValidateCronListOutputV1> validateCronWithHttpInfo(ValidateCronListInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return validateCronWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Validate Cron Strings 
   * @param body list of Cron Strings to validate  (required)
   * @return ApiResponse&lt;ValidateCronListOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ValidateCronListOutputV1> validateCronWithHeadersAndHttpInfo(ValidateCronListInputV1 body, Map<String, String> customHeaders) throws ApiException {
    // Unlike the content and date range methods, which pass a raw String, this body is a model
    // object and the client serializes it.
    Object localVarPostBody = body;
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling validateCron");
    }
    
    // create path and map variables
    String localVarPath = "/jobs/validateCron";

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
    GenericType<ValidateCronListOutputV1> localVarReturnType = new GenericType<ValidateCronListOutputV1>() {};

    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true)
      try {
        // Validation changes nothing on the server, so repeating this POST on a retry has no side
        // effects beyond the extra call.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException|ProcessingException e) {
        // Retry on processing errors and gateway timeouts (504) until the retry timeout elapses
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
