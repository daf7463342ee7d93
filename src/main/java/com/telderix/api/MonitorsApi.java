package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.GaugeDatumV1;
import com.telderix.model.MeterDatumV1;
import com.telderix.model.MonitorDefinitionsOutputV1;
import com.telderix.model.MonitorInputV1;
import com.telderix.model.MonitorOutputV1;
import com.telderix.model.MonitorsOutputV1;
import com.telderix.model.StatusMessageBase;
import com.telderix.model.TimerDatumV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the /system/monitors endpoints. Each operation comes in three forms: the plain method
 * returns only the body, the WithHttpInfo form returns the whole response with no extra headers,
 * and the WithHeadersAndHttpInfo form takes caller headers and performs the request, retrying as
 * described there.
 */
public class MonitorsApi {
  
  private ApiClient apiClient;
  /**
   * Retry window in milliseconds, measured from the first attempt of a call. A value of 0 or any
   * negative value turns retrying off, because the elapsed time can never be at most a negative
   * number.
   */
  private long retryTimeout = 5000;

  public MonitorsApi() {
    // Uses the shared default client from Configuration, so settings made on that client also
    // apply to this instance.
    this(Configuration.getDefaultApiClient());
  }

  public MonitorsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * The field is read again after each failure, so a call already in its retry loop also sees the
   * new value.
   */
  public void setRetryTimeout(long value) {
    this.retryTimeout = value;
  }

  public long getRetryTimeout() {
    return this.retryTimeout;
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  /**
   * Later calls use the new client. A call already in its retry loop also uses it on its next
   * attempt, because the field is read on every attempt.
   */
  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Get a list of all data read by a data processing engine
   * 
   * @param monitorPath  (required)
   * @return MonitorOutputV1
   * @throws ApiException if fails to make API call
   */
  public MonitorOutputV1 getMonitor(String monitorPath) throws ApiException {
    ApiResponse<MonitorOutputV1> localVarResponse = getMonitorWithHttpInfo(monitorPath);
    // A null response yields null, not an exception.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get a list of all data read by a data processing engine
   * 
   * @param monitorPath  (required)
   * @return ApiResponse<MonitorOutputV1>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<MonitorOutputV1> getMonitorWithHttpInfo(String monitorPath) throws ApiException {
    // An empty map means no custom headers are added.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return getMonitorWithHeadersAndHttpInfo(monitorPath, localVarHeaderParams);
  }

  /**
   * Get a list of all data read by a data processing engine
   * 
   * @param monitorPath  (required)
   * @return ApiResponse<MonitorOutputV1>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<MonitorOutputV1> getMonitorWithHeadersAndHttpInfo(String monitorPath, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'monitorPath' is set
    if (monitorPath == null) {
      throw new ApiException(400, "Missing the required parameter 'monitorPath' when calling getMonitor");
    }
    
    // create path and map variables
    String localVarPath = "/system/monitors/{monitorPath}"
    .replaceAll("\\{monitorPath\\}", apiClient.escapeString(monitorPath.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // A GET carries no body, so no content type is listed.
    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    // Caller headers are copied into a fresh map. A null map throws NullPointerException here,
    // before any request is sent.
    localVarHeaderParams.putAll(customHeaders);

    // This is set once, so the window covers all attempts together, not each attempt separately.
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        // The anonymous subclass keeps the type argument at runtime, so the response can be read
        // as MonitorOutputV1.
        GenericType<MonitorOutputV1> localVarReturnType = new GenericType<MonitorOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        // Only transport failures (ProcessingException) and HTTP 504 are retried. Any other status
        // is rethrown at once.
        if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // The next attempt starts right away, with no pause. For example, with retryTimeout
          // 5000, a failure 4900 ms after the start leads to another attempt, and a failure at
          // 5100 ms is thrown. The window is checked only after a failure, so a slow last attempt
          // can run well past it.
          if (elapsedTime <= retryTimeout && retryTimeout != 0) {
            continue;
          }
        }
        // ProcessingException is unchecked, so it leaves the method as is, not wrapped in
        // ApiException.
        throw e;
      }
    }
  }
  /**
   * Document monitor attributes
   * 
   * @return MonitorDefinitionsOutputV1
   * @throws ApiException if fails to make API call
   */
  public MonitorDefinitionsOutputV1 getMonitorDocumentation() throws ApiException {
    ApiResponse<MonitorDefinitionsOutputV1> localVarResponse = getMonitorDocumentationWithHttpInfo();
    // A null response yields null, not an exception.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Document monitor attributes
   * 
   * @return ApiResponse<MonitorDefinitionsOutputV1>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<MonitorDefinitionsOutputV1> getMonitorDocumentationWithHttpInfo() throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return getMonitorDocumentationWithHeadersAndHttpInfo(localVarHeaderParams);
  }

  /**
   * Document monitor attributes
   * 
   * @return ApiResponse<MonitorDefinitionsOutputV1>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<MonitorDefinitionsOutputV1> getMonitorDocumentationWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/system/monitors/definitions";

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

    // A null customHeaders map throws NullPointerException here, before any request.
    localVarHeaderParams.putAll(customHeaders);

    // The retry window starts here and covers every attempt of this call.
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<MonitorDefinitionsOutputV1> localVarReturnType = new GenericType<MonitorDefinitionsOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        // The same rule as getMonitorWithHeadersAndHttpInfo applies: only ProcessingException or
        // 504 are retried, immediately, while elapsed time is within retryTimeout.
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
   * Get a list of all data read by all data processing engine
   * 
   * @return MonitorsOutputV1
   * @throws ApiException if fails to make API call
   */
  public MonitorsOutputV1 getMonitors() throws ApiException {
    ApiResponse<MonitorsOutputV1> localVarResponse = getMonitorsWithHttpInfo();
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Get a list of all data read by all data processing engine
   * 
   * @return ApiResponse<MonitorsOutputV1>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<MonitorsOutputV1> getMonitorsWithHttpInfo() throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return getMonitorsWithHeadersAndHttpInfo(localVarHeaderParams);
  }

  /**
   * Get a list of all data read by all data processing engine
   * 
   * @return ApiResponse<MonitorsOutputV1>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<MonitorsOutputV1> getMonitorsWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/system/monitors";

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

    // A null customHeaders map throws NullPointerException here, before any request.
    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<MonitorsOutputV1> localVarReturnType = new GenericType<MonitorsOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        // Only ProcessingException or 504 are retried, with no pause, until the time since the
        // first attempt exceeds retryTimeout.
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
   * Post a value for a gauge monitor
   * 
   * @param body Value of the gauge (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase postGaugeData(GaugeDatumV1 body) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = postGaugeDataWithHttpInfo(body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Post a value for a gauge monitor
   * 
   * @param body Value of the gauge (required)
   * @return ApiResponse<StatusMessageBase>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> postGaugeDataWithHttpInfo(GaugeDatumV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return postGaugeDataWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Post a value for a gauge monitor
   * 
   * @param body Value of the gauge (required)
   * @return ApiResponse<StatusMessageBase>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> postGaugeDataWithHeadersAndHttpInfo(GaugeDatumV1 body, Map<String, String> customHeaders) throws ApiException {
    // The body is serialized using the JSON media type listed below.
    Object localVarPostBody = body;
    
    // create path and map variables
    String localVarPath = "/system/monitors/gauge";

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

    // A null customHeaders map throws NullPointerException here.
    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        // Each retry posts the same body again. If an earlier attempt reached the server before
        // failing, the server may receive the value more than once.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
        // Only ProcessingException or 504 are retried, and only within retryTimeout of the first
        // attempt.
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
   * Post a value for a meter monitor
   * 
   * @param body Measure and Reference values of the meter (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase postMeterData(MeterDatumV1 body) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = postMeterDataWithHttpInfo(body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Post a value for a meter monitor
   * 
   * @param body Measure and Reference values of the meter (required)
   * @return ApiResponse<StatusMessageBase>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> postMeterDataWithHttpInfo(MeterDatumV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return postMeterDataWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Post a value for a meter monitor
   * 
   * @param body Measure and Reference values of the meter (required)
   * @return ApiResponse<StatusMessageBase>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> postMeterDataWithHeadersAndHttpInfo(MeterDatumV1 body, Map<String, String> customHeaders) throws ApiException {
    // The body is serialized using the JSON media type listed below.
    Object localVarPostBody = body;
    
    // create path and map variables
    String localVarPath = "/system/monitors/meter";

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
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        // Each retry posts the same body again, so the server may see the value more than once if
        // an earlier attempt got through.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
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
   * Post a value for a existing or new monitor
   * 
   * @param body Details of data to be written by monitor (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase postMonitorData(MonitorInputV1 body) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = postMonitorDataWithHttpInfo(body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Post a value for a existing or new monitor
   * 
   * @param body Details of data to be written by monitor (required)
   * @return ApiResponse<StatusMessageBase>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> postMonitorDataWithHttpInfo(MonitorInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return postMonitorDataWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Post a value for a existing or new monitor
   * 
   * @param body Details of data to be written by monitor (required)
   * @return ApiResponse<StatusMessageBase>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> postMonitorDataWithHeadersAndHttpInfo(MonitorInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling postMonitorData");
    }
    
    // create path and map variables
    String localVarPath = "/system/monitors";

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

    // A null customHeaders map throws NullPointerException here.
    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        // Each retry posts the same body again.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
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
   * Post a value for a timer monitor
   * 
   * @param body Details of values required to keep the timer valid (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase postTimerData(TimerDatumV1 body) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = postTimerDataWithHttpInfo(body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Post a value for a timer monitor
   * 
   * @param body Details of values required to keep the timer valid (required)
   * @return ApiResponse<StatusMessageBase>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> postTimerDataWithHttpInfo(TimerDatumV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return postTimerDataWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Post a value for a timer monitor
   * 
   * @param body Details of values required to keep the timer valid (required)
   * @return ApiResponse<StatusMessageBase>
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> postTimerDataWithHeadersAndHttpInfo(TimerDatumV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling postTimerData");
    }
    
    // create path and map variables
    String localVarPath = "/system/monitors/timer";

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
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        // Each retry posts the same body again; the retry window counts from the first attempt.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
      catch (ApiException | ProcessingException e) {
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
