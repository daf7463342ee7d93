package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.DisplayTemplateInputV1;
import com.telderix.model.DisplayTemplateOutputListV1;
import com.telderix.model.DisplayTemplateOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

public class DisplayTemplatesApi {

    private ApiClient apiClient;

    public DisplayTemplatesApi() {
        // Uses the process-wide default client, so any settings on that shared client apply here
        // as well.
        this(Configuration.getDefaultApiClient());
    }

    public DisplayTemplatesApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

  /**
   * Measured in milliseconds. A value of zero turns off retrying, and a negative value has the
   * same effect because elapsed time can never be at most a negative number.
   */
  private long retryTimeout = 5000; // 5 seconds

  /**
   * Required for the retry-on-a-timeout feature: before an ApiException is thrown, seeq-api-java
   * will retry the request for retryTimeout milliseconds. This default is 5 seconds. HTTP error
   * code 504 (Gateway Timeout) and request processing failures are the conditions under which
   * seeq-api-java will retry.
   * Setting retryTimeout to zero milliseconds will put a stop to retrying the request on timeout.
   * @param retryTimeout
   */
  public void setRetryTimeout(long retryTimeout) {
    this.retryTimeout = retryTimeout;
  }

  /**
   * Required for the retry-on-a-timeout feature: before an ApiException is thrown, seeq-api-java
   * will retry the request for retryTimeout milliseconds. This default is 5 seconds. HTTP error
   * code 504 (Gateway Timeout) and request processing failures are the conditions under which
   * seeq-api-java will retry.
   * Setting retryTimeout to zero milliseconds will put a stop to retrying the request on timeout.
   * @return
   */
  public long getRetryTimeout() {
     return this.retryTimeout;
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  /**
   * Replacing the client affects all later calls from this instance. Calls already running keep
   * whichever client they read at the time of each attempt.
   */
  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  
  /**
   * Archives a Display Template
   * Archives a Display Template
   * @param id ID of the Display Template to archive (required)
   * @throws com.telderix.ApiException if fails to make API call
   */
  public void archiveDisplayTemplate(String id) throws ApiException {
     // The response wrapper is discarded because archiving returns no data.
     archiveDisplayTemplateWithHttpInfo(id);
  }

  /**
   * Archives a Display Template
   * Archives a Display Template
   * @param id ID of the Display Template to archive (required)
   * @throws com.telderix.ApiException if fails to make API call
   */
  public void archiveDisplayTemplateWithHttpInfo(String id) throws ApiException {
     Map<String, String> localVarHeaderParams = new HashMap<String, String>();
     // The WithHttpInfo variants pass an empty header map so the shared implementation never
     // receives null.
     archiveDisplayTemplateWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Archives a Display Template
   * Archives a Display Template
   * @param id ID of the Display Template to archive (required)
   * @param customHeaders The custom headers to add to the request (optional)
   * @throws com.telderix.ApiException if fails to make API call
   */
  public void archiveDisplayTemplateWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    // Archive is sent as a DELETE with no body.
    Object localVarPostBody = null;

     // verify the required parameter 'id' is set
     if (id == null) {
         // The 400 code is raised locally, before any request is sent. A 400 is not retried by the
         // loop below.
         throw new ApiException(400, "Missing the required parameter 'id' when calling archiveDisplayTemplate");
     }

     // create path and map variables
     String localVarPath = "/display-templates/{id}"
             .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

     // query params
     List<Pair> localVarQueryParams = new ArrayList<Pair>();
     Map<String, String> localVarHeaderParams = new HashMap<String, String>();
     Map<String, Object> localVarFormParams = new HashMap<String, Object>();

     final String[] localVarAccepts = {
         "application/vnd.seeq.v1+json"
     };
     final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

     // DELETE sends no body, so there is no content type to offer.
     final String[] localVarContentTypes = {
         
     };
     final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

     // Requests are authorized using the "api_key" scheme configured on the ApiClient.
     String[] localVarAuthNames = new String[] { "api_key" };

     // Custom headers are copied in last and may replace any header already present in this map.
     // Passing null here throws a NullPointerException rather than an ApiException.
     localVarHeaderParams.putAll(customHeaders);

     // The clock starts once, before the first attempt, so retryTimeout bounds the total retry
     // window rather than the wait for each single attempt.
     long apiClientInvocationTime = System.currentTimeMillis();
     // The loop exits only by returning or by throwing. Each pass sends the same DELETE again, so
     // the server may receive the request more than once if an earlier attempt reached it before
     // timing out.
     while (true) {
         try {
             apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
             return;
         } catch (ApiException | ProcessingException e) {
             // Only transport failures (ProcessingException) and HTTP 504 count as retryable.
             // Every other ApiException, such as a 400 or 404, is thrown on the first occurrence.
             if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                 long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                 // Retry only while the time since the first attempt is at most retryTimeout; once
                 // that is exceeded, or when retryTimeout is zero, the last error is rethrown.
                 // There is no pause between attempts, so retries repeat immediately. Example:
                 // with the default of 5000, a 504 seen 4800 ms after the first call triggers
                 // another attempt, but one seen at 5100 ms is thrown.
                 if (!(elapsedTime <= this.retryTimeout && this.retryTimeout != 0)) {
                     throw e;
                 }
             } else {
                 throw e;
             }
         }
     }
  }
  
  /**
   * Creates a Display Template
   * Creates a Display Template from input
   * @param body The Display Template to create (required)
   * @return DisplayTemplateOutputV1
   * @throws com.telderix.ApiException if fails to make API call
   */
  public DisplayTemplateOutputV1 createDisplayTemplate(DisplayTemplateInputV1 body) throws ApiException {
     ApiClient.ApiResponse<DisplayTemplateOutputV1> localVarResponse = createDisplayTemplateWithHttpInfo(body);
     // A null response yields null rather than throwing. Failed calls surface as exceptions from
     // the call instead.
     return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Creates a Display Template
   * Creates a Display Template from input
   * @param body The Display Template to create (required)
   * @return ApiResponse&lt;DisplayTemplateOutputV1&gt;
   * @throws com.telderix.ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DisplayTemplateOutputV1> createDisplayTemplateWithHttpInfo(DisplayTemplateInputV1 body) throws ApiException {
     Map<String, String> localVarHeaderParams = new HashMap<String, String>();
     return createDisplayTemplateWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Creates a Display Template
   * Creates a Display Template from input
   * @param body The Display Template to create (required)
   * @param customHeaders The custom headers to add to the request (optional)
   * @return ApiResponse&lt;DisplayTemplateOutputV1&gt;
   * @throws com.telderix.ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DisplayTemplateOutputV1> createDisplayTemplateWithHeadersAndHttpInfo(DisplayTemplateInputV1 body, Map<String, String> customHeaders) throws ApiException {
    // The body is sent as JSON using the content type selected below.
    Object localVarPostBody = body;

     // verify the required parameter 'body' is set
     if (body == null) {
         throw new ApiException(400, "Missing the required parameter 'body' when calling createDisplayTemplate");
     }

     // create path and map variables
     String localVarPath = "/display-templates";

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

     // A null customHeaders map fails here with a NullPointerException.
     localVarHeaderParams.putAll(customHeaders);

     // The anonymous subclass keeps the generic type so the client can deserialize the response
     // into DisplayTemplateOutputV1.
     GenericType<DisplayTemplateOutputV1> localVarReturnType = new GenericType<DisplayTemplateOutputV1>() {};
     // The retry window covers all attempts, measured from this first timestamp.
     long apiClientInvocationTime = System.currentTimeMillis();
     while (true) {
         try {
             // A POST that times out after the server has already stored the template is sent
             // again by this loop, which can create duplicates.
             return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
         } catch (ApiException | ProcessingException e) {
             // Same retry rule as archive: ProcessingException or 504 only, within retryTimeout
             // milliseconds of the first attempt. A zero timeout rethrows at once.
             if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                 long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                 if (!(elapsedTime <= this.retryTimeout && this.retryTimeout != 0)) {
                     throw e;
                 }
             } else {
                 throw e;
             }
         }
     }
  }
  
  /**
   * Gets a Display Template
   * Gets an existing Display Template by ID
   * @param id ID of the Display Template to get (required)
   * @return DisplayTemplateOutputV1
   * @throws com.telderix.ApiException if fails to make API call
   */
  public DisplayTemplateOutputV1 getDisplayTemplate(String id) throws ApiException {
     ApiClient.ApiResponse<DisplayTemplateOutputV1> localVarResponse = getDisplayTemplateWithHttpInfo(id);
     return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Gets a Display Template
   * Gets an existing Display Template by ID
   * @param id ID of the Display Template to get (required)
   * @return ApiResponse&lt;DisplayTemplateOutputV1&gt;
   * @throws com.telderix.ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DisplayTemplateOutputV1> getDisplayTemplateWithHttpInfo(String id) throws ApiException {
     Map<String, String> localVarHeaderParams = new HashMap<String, String>();
     return getDisplayTemplateWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Gets a Display Template
   * Gets an existing Display Template by ID
   * @param id ID of the Display Template to get (required)
   * @param customHeaders The custom headers to add to the request (optional)
   * @return ApiResponse&lt;DisplayTemplateOutputV1&gt;
   * @throws com.telderix.ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DisplayTemplateOutputV1> getDisplayTemplateWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

     // verify the required parameter 'id' is set
     if (id == null) {
         throw new ApiException(400, "Missing the required parameter 'id' when calling getDisplayTemplate");
     }

     // create path and map variables
     String localVarPath = "/display-templates/{id}"
             .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

     GenericType<DisplayTemplateOutputV1> localVarReturnType = new GenericType<DisplayTemplateOutputV1>() {};
     long apiClientInvocationTime = System.currentTimeMillis();
     while (true) {
         try {
             return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
         } catch (ApiException | ProcessingException e) {
             // Retries ProcessingException and 504 until retryTimeout milliseconds have passed
             // since the first attempt. Other errors propagate immediately.
             if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                 long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                 if (!(elapsedTime <= this.retryTimeout && this.retryTimeout != 0)) {
                     throw e;
                 }
             } else {
                 throw e;
             }
         }
     }
  }
  
  /**
   * Gets Display Templates
   * Gets existing Display Templates
   * @param offset Index (starting from 0) at which to start retrieving Display Templates (optional)
   * @param limit Maximum number of Display Templates to retrieve (optional)
   * @return DisplayTemplateOutputListV1
   * @throws com.telderix.ApiException if fails to make API call
   */
  public DisplayTemplateOutputListV1 getDisplayTemplates(Integer offset, Integer limit) throws ApiException {
     ApiClient.ApiResponse<DisplayTemplateOutputListV1> localVarResponse = getDisplayTemplatesWithHttpInfo(offset, limit);
     return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Gets Display Templates
   * Gets existing Display Templates
   * @param offset Index (starting from 0) at which to start retrieving Display Templates (optional)
   * @param limit Maximum number of Display Templates to retrieve (optional)
   * @return ApiResponse&lt;DisplayTemplateOutputListV1&gt;
   * @throws com.telderix.ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DisplayTemplateOutputListV1> getDisplayTemplatesWithHttpInfo(Integer offset, Integer limit) throws ApiException {
     Map<String, String> localVarHeaderParams = new HashMap<String, String>();
     return getDisplayTemplatesWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
  }

  /**
   * Gets Display Templates
   * Gets existing Display Templates
   * @param offset Index (starting from 0) at which to start retrieving Display Templates (optional)
   * @param limit Maximum number of Display Templates to retrieve (optional)
   * @param customHeaders The custom headers to add to the request (optional)
   * @return ApiResponse&lt;DisplayTemplateOutputListV1&gt;
   * @throws com.telderix.ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DisplayTemplateOutputListV1> getDisplayTemplatesWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;

     // create path and map variables
     String localVarPath = "/display-templates";

     // query params
     List<Pair> localVarQueryParams = new ArrayList<Pair>();
     Map<String, String> localVarHeaderParams = new HashMap<String, String>();
     Map<String, Object> localVarFormParams = new HashMap<String, Object>();

     // Offset and limit are optional. Adding a null value is expected to produce no pair, which
     // leaves paging to the server's defaults.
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

     GenericType<DisplayTemplateOutputListV1> localVarReturnType = new GenericType<DisplayTemplateOutputListV1>() {};
     long apiClientInvocationTime = System.currentTimeMillis();
     while (true) {
         try {
             return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
         } catch (ApiException | ProcessingException e) {
             // Same retry rule: transport failures and 504 are retried within retryTimeout;
             // everything else is thrown immediately.
             if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                 long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                 if (!(elapsedTime <= this.retryTimeout && this.retryTimeout != 0)) {
                     throw e;
                 }
             } else {
                 throw e;
             }
         }
     }
  }
  
  /**
   * Edits a Display Template
   * Edit a Display Template by ID to match the input
   * @param id ID of the Display Template to update (required)
   * @param body The update payload (required)
   * @return DisplayTemplateOutputV1
   * @throws com.telderix.ApiException if fails to make API call
   */
  public DisplayTemplateOutputV1 updateTemplate(String id, DisplayTemplateInputV1 body) throws ApiException {
     ApiClient.ApiResponse<DisplayTemplateOutputV1> localVarResponse = updateTemplateWithHttpInfo(id, body);
     return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Edits a Display Template
   * Edit a Display Template by ID to match the input
   * @param id ID of the Display Template to update (required)
   * @param body The update payload (required)
   * @return ApiResponse&lt;DisplayTemplateOutputV1&gt;
   * @throws com.telderix.ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DisplayTemplateOutputV1> updateTemplateWithHttpInfo(String id, DisplayTemplateInputV1 body) throws ApiException {
     Map<String, String> localVarHeaderParams = new HashMap<String, String>();
     return updateTemplateWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }

  /**
   * Edits a Display Template
   * Edit a Display Template by ID to match the input
   * @param id ID of the Display Template to update (required)
   * @param body The update payload (required)
   * @param customHeaders The custom headers to add to the request (optional)
   * @return ApiResponse&lt;DisplayTemplateOutputV1&gt;
   * @throws com.telderix.ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<DisplayTemplateOutputV1> updateTemplateWithHeadersAndHttpInfo(String id, DisplayTemplateInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;

     // verify the required parameter 'id' is set
     if (id == null) {
         throw new ApiException(400, "Missing the required parameter 'id' when calling updateTemplate");
     }

     // verify the required parameter 'body' is set
     if (body == null) {
         throw new ApiException(400, "Missing the required parameter 'body' when calling updateTemplate");
     }

     // create path and map variables
     String localVarPath = "/display-templates/{id}"
             .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

     GenericType<DisplayTemplateOutputV1> localVarReturnType = new GenericType<DisplayTemplateOutputV1>() {};
     long apiClientInvocationTime = System.currentTimeMillis();
     while (true) {
         try {
             // Updates use POST to the id path, not PUT, and the same retry rule applies. A
             // retried update resends the whole body.
             return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
         } catch (ApiException | ProcessingException e) {
             if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                 long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                 if (!(elapsedTime <= this.retryTimeout && this.retryTimeout != 0)) {
                     throw e;
                 }
             } else {
                 throw e;
             }
         }
     }
  }
  
}
