package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.EmailerConfigurationOutputV1;
import com.telderix.model.SendEmailInputV1;
import com.telderix.model.StatusMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the /notify endpoints. It has the same three-form layout and the same retry rule as
 * the other generated API classes.
 */
public class NotifierApi {
  private ApiClient apiClient;
  /**
   * Budget in milliseconds for retrying ProcessingException and 504 responses, counted from the
   * first attempt. A value of 0 disables retries.
   */
  private long retryTimeout = 5000;

  public NotifierApi() {
    // The default client is read once here. Later changes to the default do not rebind this
    // instance.
    this(Configuration.getDefaultApiClient());
  }

  public NotifierApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }
    
  /**
   * Set the time to spend retrying invalid but idempotent operations
   * @param retryTimeout in milliseconds
   */
  public void setRetryTimeout(long retryTimeout) { this.retryTimeout = retryTimeout; }

  /**
   * Get the current time to spend retrying invalid but idempotent operations in milliseconds
   * @return RetryTimeout in milliseconds
   */
  public long getRetryTimeout() { return retryTimeout; }

  public ApiClient getApiClient() {
    return apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Gets the current notifier configuration
   * The current notifier configuration
   * @return EmailerConfigurationOutputV1
   * @throws ApiException if fails to make API call
   */
  public EmailerConfigurationOutputV1 getConfiguration() throws ApiException {
    // Yields null when the response object itself is null.
    ApiClient.ApiResponse<EmailerConfigurationOutputV1> localVarResponse = getConfigurationWithHttpInfo();
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Gets the current notifier configuration
   * The current notifier configuration
   * @return ApiResponse&lt;EmailerConfigurationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<EmailerConfigurationOutputV1> getConfigurationWithHttpInfo() throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getConfigurationWithHeadersAndHttpInfo(localVarHeaderParams);
  }

  /**
   * Gets the current notifier configuration
   *
   * The current notifier configuration
   * @param customHeaders Headers to be sent with the HTTP request
   * @return ApiResponse&lt;EmailerConfigurationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<EmailerConfigurationOutputV1> getConfigurationWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
    // A GET with neither body nor query parameters.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/notify/configuration";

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

    // customHeaders must not be null, because putAll would throw NullPointerException before any
    // request.
    localVarHeaderParams.putAll(customHeaders);

    // Taken once, so the budget spans all attempts, which follow without a pause.
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) { 
      try {
        GenericType<EmailerConfigurationOutputV1> localVarReturnType = new GenericType<EmailerConfigurationOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException ae) {
        // Any status other than 504 is rethrown at once.
        if ((ae instanceof ProcessingException)
         || ((ae instanceof ApiException) && ((((ApiException)ae).getCode() == 504)))) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= retryTimeout && retryTimeout != 0)
            continue; // retry
        }
        throw ae; // retryTimeout reached or an unsupported exception
      }
    }
  }
  /**
   * Sends an email using the currently configured emailer
   * Sends an email immediately using the currently configured emailer service
   * @param body Input to send an email (required)
   * @return StatusMessage
   * @throws ApiException if fails to make API call
   */
  public StatusMessage sendEmail(SendEmailInputV1 body) throws ApiException {
    ApiClient.ApiResponse<StatusMessage> localVarResponse = sendEmailWithHttpInfo(body);
    // Yields null when the response object itself is null.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Sends an email using the currently configured emailer
   * Sends an email immediately using the currently configured emailer service
   * @param body Input to send an email (required)
   * @return ApiResponse&lt;StatusMessage&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessage> sendEmailWithHttpInfo(SendEmailInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return sendEmailWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Sends an email using the currently configured emailer
   *
   * Sends an email immediately using the currently configured emailer service
   * @param body Input to send an email (required)
   * @param customHeaders Headers to be sent with the HTTP request
   * @return ApiResponse&lt;StatusMessage&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<StatusMessage> sendEmailWithHeadersAndHttpInfo(SendEmailInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;
    
    // verify the required parameter 'body' is set
    if (body == null) {
      // Checked before any request and outside the retry loop, so a missing body always fails with
      // a local 400.
      throw new ApiException(400, "Missing the required parameter 'body' when calling sendEmail");
    }
    
    // create path and map variables
    String localVarPath = "/notify/send-email";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // The email input is sent as a vendor JSON body.
    final String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    localVarHeaderParams.putAll(customHeaders);

    // This POST is retried under the same rule. A 504 or ProcessingException after the server has
    // already acted still leads to another attempt, so one call can issue the request more than
    // once.
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) { 
      try {
        GenericType<StatusMessage> localVarReturnType = new GenericType<StatusMessage>() {};
        // Returning here is the only way out of the loop on success.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException ae) {
        if ((ae instanceof ProcessingException)
         || ((ae instanceof ApiException) && ((((ApiException)ae).getCode() == 504)))) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          if (elapsedTime <= retryTimeout && retryTimeout != 0)
            continue; // retry
        }
        throw ae; // retryTimeout reached or an unsupported exception
      }
    }
  }
}
