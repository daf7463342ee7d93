package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.ConditionMonitorNotificationConfigurationInputV1;
import com.telderix.model.ConditionNotificationOutputListV1;
import com.telderix.model.NotificationConfigurationOutputV1;
import com.telderix.model.ReportNotificationConfigurationInputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the /notification-configurations endpoints. Each operation has three forms. The plain
 * one returns only the body, or nothing. The WithHttpInfo one supplies an empty header map. The
 * WithHeadersAndHttpInfo one builds the request and sends it under the shared retry rule, which is
 * bounded by retryTimeout.
 */
public class NotificationConfigurationsApi {
  private ApiClient apiClient;
  /**
   * Retry budget in milliseconds, counted from the first attempt of a single call. Only
   * ProcessingException and ApiException with code 504 are retried. A value of 0 turns retrying
   * off. With the default 5000, a failure caught 4900 ms after the first attempt leads to another
   * try, while one caught at 5001 ms is rethrown.
   */
  private long retryTimeout = 5000;

  /**
   * The default client is read once here. Replacing the default in Configuration later does not
   * rebind this instance.
   */
  public NotificationConfigurationsApi() {
    this(Configuration.getDefaultApiClient());
  }

  public NotificationConfigurationsApi(ApiClient apiClient) {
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

  /**
   * Every attempt reads this field again, so a client swapped during a retry loop is used from the
   * next attempt on.
   */
  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Unsubscribe from a notification configuration for a CM (Condition Monitor)
   * Unsubscribe a user from a notification configuration for a CM (Condition Monitor)
   * @param id  (required)
   * @throws ApiException if fails to make API call
   */
  public void deleteNotificationConfiguration(String id) throws ApiException {
    // The response is discarded, but failures still surface as ApiException or
    // ProcessingException.
    deleteNotificationConfigurationWithHttpInfo(id);
  }

  /**
   * Unsubscribe from a notification configuration for a CM (Condition Monitor)
   * Unsubscribe a user from a notification configuration for a CM (Condition Monitor)
   * @param id  (required)
   * @throws ApiException if fails to make API call
   */
  public void deleteNotificationConfigurationWithHttpInfo(String id) throws ApiException {
    // Starts with no extra headers. The sender copies this map into its own and never changes it.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    deleteNotificationConfigurationWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Unsubscribe from a notification configuration for a CM (Condition Monitor)
   *
   * Unsubscribe a user from a notification configuration for a CM (Condition Monitor)
   * @param id  (required)
   * @param customHeaders Headers to be sent with the HTTP request
   * @throws ApiException if fails to make API call
   */
  public void deleteNotificationConfigurationWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    // A DELETE here carries no body.
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      // The id is checked before the path is built, because id.toString() below would otherwise
      // throw NullPointerException. This 400 is raised locally, outside the retry loop, so no
      // request is sent and it is never retried.
      throw new ApiException(400, "Missing the required parameter 'id' when calling deleteNotificationConfiguration");
    }
    
    // create path and map variables
    String localVarPath = "/notification-configurations/{id}"
      .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // A fresh map, so copying customHeaders into it leaves the caller's map untouched.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // Empty because this request sends no body, so there is no content type to offer.
    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    // customHeaders must not be null, because HashMap.putAll(null) throws NullPointerException
    // before any request is made.
    localVarHeaderParams.putAll(customHeaders);

    // Taken once, before the loop, so the budget covers all attempts together rather than each
    // attempt.
    long apiClientInvocationTime = System.currentTimeMillis();
    // Attempts follow each other without a pause. The loop ends only by break on success or by a
    // rethrow.
    while (true) { 
      try {
        // The return type is null because the DELETE response body is not deserialized.
        apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
        break;
      } catch (ApiException | ProcessingException ae) {
        // Only client-side processing failures and 504 responses are retryable. Any other status,
        // such as 400 or 404, is rethrown at once.
        if ((ae instanceof ProcessingException)
         || ((ae instanceof ApiException) && ((((ApiException)ae).getCode() == 504)))) {
          long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
          // The bound is inclusive, so a failure at exactly retryTimeout ms still retries. A
          // retryTimeout of 0 stops retries even when almost no time has passed.
          if (elapsedTime <= retryTimeout && retryTimeout != 0)
            continue; // retry
        }
        // Rethrows the caught exception unchanged, so callers still see its original type and
        // status code.
        throw ae; // retryTimeout reached or an unsupported exception
      }
    }
  }
  /**
   * Gets a list of all the existing notification configurations for components
   * A list of the notification configurations for Condition Monitors the authenticated user has access to view. 
   * @param creatorIds A list of creator IDs. If not provided, the default is to use the authenticated user ID. (optional)
   * @param nameSearch The search portion of the name or alias of notifications in the results (optional)
   * @param workbookSearch The search portion of the workbook notifications of the results (optional)
   * @param conditionIds A list of condition IDs to filter by. If the list is empty, no filtering is applied. (optional)
   * @param enabledFilter Determines whether to include disabled notifications. If not provided, the default is to return only enabled notifications. (optional)
   * @param offset  (optional)
   * @param limit  (optional)
   * @param sortField  (optional)
   * @param sortAsc  (optional)
   * @return List of all the existing notification configurations for components
   * @throws ApiException if fails to make API call
   */
  public ConditionNotificationOutputListV1 getConditionNotifications(List<String> creatorIds, String nameSearch, String workbookSearch, List<String> conditionIds, Boolean enabledFilter, Integer offset, Integer limit, String sortField, Boolean sortAsc) throws ApiException {
    // Yields null when the response object itself is null, and otherwise the deserialized list.
    ApiClient.ApiResponse<ConditionNotificationOutputListV1> localVarResponse = getConditionNotificationsWithHttpInfo(creatorIds, nameSearch, workbookSearch, conditionIds, enabledFilter, offset, limit, sortField, sortAsc);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Gets a list of all the existing notification configurations for components
   * A list of the notification configurations for Condition Monitors the authenticated user has access to view. 
   * @param creatorIds A list of creator IDs. If not provided, the default is to use the authenticated user ID. (optional)
   * @param nameSearch The search portion of the name or alias of notifications in the results (optional)
   * @param workbookSearch The search portion of the workbook notifications of the results (optional)
   * @param conditionIds A list of condition IDs to filter by. If the list is empty, no filtering is applied. (optional)
   * @param enabledFilter Determines whether to include disabled notifications. If not provided, the default is to return only enabled notifications. (optional)
   * @param offset  (optional)
   * @param limit  (optional)
   * @param sortField  (optional)
   * @param sortAsc  (optional)
   * @return ApiResponse&lt;ConditionNotificationOutputListV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ConditionNotificationOutputListV1> getConditionNotificationsWithHttpInfo(List<String> creatorIds, String nameSearch, String workbookSearch, List<String> conditionIds, Boolean enabledFilter, Integer offset, Integer limit, String sortField, Boolean sortAsc) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getConditionNotificationsWithHeadersAndHttpInfo(creatorIds, nameSearch, workbookSearch, conditionIds, enabledFilter, offset, limit, sortField, sortAsc, localVarHeaderParams);
  }

  /**
   * Gets a list of all the existing notification configurations for components
   *
   * A list of the notification configurations for Condition Monitors the authenticated user has access to view. 
   * @param creatorIds A list of creator IDs. If not provided, the default is to use the authenticated user ID. (optional)
   * @param nameSearch The search portion of the name or alias of notifications in the results (optional)
   * @param workbookSearch The search portion of the workbook notifications of the results (optional)
   * @param conditionIds A list of condition IDs to filter by. If the list is empty, no filtering is applied. (optional)
   * @param enabledFilter Determines whether to include disabled notifications. If not provided, the default is to return only enabled notifications. (optional)
   * @param offset  (optional)
   * @param limit  (optional)
   * @param sortField  (optional)
   * @param sortAsc  (optional)
   * @param customHeaders Headers to be sent with the HTTP request
   * @return ApiResponse&lt;ConditionNotificationOutputListV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ConditionNotificationOutputListV1> getConditionNotificationsWithHeadersAndHttpInfo(List<String> creatorIds, String nameSearch, String workbookSearch, List<String> conditionIds, Boolean enabledFilter, Integer offset, Integer limit, String sortField, Boolean sortAsc, Map<String, String> customHeaders) throws ApiException {
    // A GET here carries no body. All filters travel as query parameters.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/notification-configurations/condition-monitors";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // "multi" names the OpenAPI collection format in which each list element is sent as its own
    // repeated creatorIds parameter. For example, two IDs give creatorIds=a&creatorIds=b. The
    // query pairs keep the order of these calls.
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "creatorIds", creatorIds));
    // An empty format name is used for single-valued parameters.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "nameSearch", nameSearch));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "workbookSearch", workbookSearch));
    // conditionIds uses the same repeated format. Per its doc, an empty list means no filtering.
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "conditionIds", conditionIds));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "enabledFilter", enabledFilter));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "sortField", sortField));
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
        // The anonymous GenericType subclass keeps the full type argument past erasure so the
        // response can be deserialized into it.
        GenericType<ConditionNotificationOutputListV1> localVarReturnType = new GenericType<ConditionNotificationOutputListV1>() {};
        // Returning here is the only way out of the loop on success.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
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
  /**
   * Gets an existing notification configuration for a CM (Condition Monitor) by ID
   * Gets an existing notification configuration for a CM (Condition Monitor) by ID
   * @param id  (required)
   * @return NotificationConfigurationOutputV1
   * @throws ApiException if fails to make API call
   */
  public NotificationConfigurationOutputV1 getNotificationConfiguration(String id) throws ApiException {
    ApiClient.ApiResponse<NotificationConfigurationOutputV1> localVarResponse = getNotificationConfigurationWithHttpInfo(id);
    // Yields null when the response object itself is null.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Gets an existing notification configuration for a CM (Condition Monitor) by ID
   * Gets an existing notification configuration for a CM (Condition Monitor) by ID
   * @param id  (required)
   * @return ApiResponse&lt;NotificationConfigurationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<NotificationConfigurationOutputV1> getNotificationConfigurationWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getNotificationConfigurationWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Gets an existing notification configuration for a CM (Condition Monitor) by ID
   *
   * Gets an existing notification configuration for a CM (Condition Monitor) by ID
   * @param id  (required)
   * @param customHeaders Headers to be sent with the HTTP request
   * @return ApiResponse&lt;NotificationConfigurationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<NotificationConfigurationOutputV1> getNotificationConfigurationWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    // A GET by id carries no body.
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      // Raised before any request and outside the retry loop, so a missing id always fails with
      // 400 and nothing is sent.
      throw new ApiException(400, "Missing the required parameter 'id' when calling getNotificationConfiguration");
    }
    
    // create path and map variables
    String localVarPath = "/notification-configurations/{id}"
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

    // customHeaders must not be null, because putAll would throw NullPointerException before any
    // request.
    localVarHeaderParams.putAll(customHeaders);

    // One start time covers every attempt of this call.
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) { 
      try {
        GenericType<NotificationConfigurationOutputV1> localVarReturnType = new GenericType<NotificationConfigurationOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException ae) {
        // Same retry rule as the other requests: only ProcessingException or 504 are retried,
        // within retryTimeout.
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
   * Sets or subscribe to a notification configuration for a CM (Condition Monitor). This operation acts as subscribe, i.e. upsert.
   * Sets a notification configuration and subscribe to it for a CM (Condition Monitor). This operation acts as subscribe, i.e. upsert.
   * @param id  (required)
   * @param body Notification input (required)
   * @return NotificationConfigurationOutputV1
   * @throws ApiException if fails to make API call
   */
  public NotificationConfigurationOutputV1 setNotificationConfigurationForConditionMonitor(String id, ConditionMonitorNotificationConfigurationInputV1 body) throws ApiException {
    ApiClient.ApiResponse<NotificationConfigurationOutputV1> localVarResponse = setNotificationConfigurationForConditionMonitorWithHttpInfo(id, body);
    // Yields null when the response object itself is null.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Sets or subscribe to a notification configuration for a CM (Condition Monitor). This operation acts as subscribe, i.e. upsert.
   * Sets a notification configuration and subscribe to it for a CM (Condition Monitor). This operation acts as subscribe, i.e. upsert.
   * @param id  (required)
   * @param body Notification input (required)
   * @return ApiResponse&lt;NotificationConfigurationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<NotificationConfigurationOutputV1> setNotificationConfigurationForConditionMonitorWithHttpInfo(String id, ConditionMonitorNotificationConfigurationInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return setNotificationConfigurationForConditionMonitorWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }

  /**
   * Sets or subscribe to a notification configuration for a CM (Condition Monitor). This operation acts as subscribe, i.e. upsert.
   *
   * Sets a notification configuration and subscribe to it for a CM (Condition Monitor). This operation acts as subscribe, i.e. upsert.
   * @param id  (required)
   * @param body Notification input (required)
   * @param customHeaders Headers to be sent with the HTTP request
   * @return ApiResponse&lt;NotificationConfigurationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<NotificationConfigurationOutputV1> setNotificationConfigurationForConditionMonitorWithHeadersAndHttpInfo(String id, ConditionMonitorNotificationConfigurationInputV1 body, Map<String, String> customHeaders) throws ApiException {
    // The body becomes the JSON payload of the POST.
    Object localVarPostBody = body;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      // Both id and body are checked before anything is sent. Each missing one gives a local 400
      // that is never retried.
      throw new ApiException(400, "Missing the required parameter 'id' when calling setNotificationConfigurationForConditionMonitor");
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling setNotificationConfigurationForConditionMonitor");
    }
    
    // create path and map variables
    String localVarPath = "/notification-configurations/condition-monitors/{id}"
      .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // This request sends a body, so the vendor JSON type is offered as content type, matching the
    // accepted type.
    final String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    localVarHeaderParams.putAll(customHeaders);

    // The POST falls under the same retry rule as the GET requests. One call can therefore reach
    // the server more than once within the budget, and the operation is documented as an upsert.
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) { 
      try {
        GenericType<NotificationConfigurationOutputV1> localVarReturnType = new GenericType<NotificationConfigurationOutputV1>() {};
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException ae) {
        // Any status other than 504 is rethrown on the first failure.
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
   * Sets or subscribe to a notification configuration for a Report. This operation acts as subscribe, i.e. upsert.
   * Sets or updates a notification configuration for a Report
   * @param id  (required)
   * @param body Notification input (required)
   * @return NotificationConfigurationOutputV1
   * @throws ApiException if fails to make API call
   */
  public NotificationConfigurationOutputV1 setNotificationConfigurationForReport(String id, ReportNotificationConfigurationInputV1 body) throws ApiException {
    ApiClient.ApiResponse<NotificationConfigurationOutputV1> localVarResponse = setNotificationConfigurationForReportWithHttpInfo(id, body);
    // Yields null when the response object itself is null.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Sets or subscribe to a notification configuration for a Report. This operation acts as subscribe, i.e. upsert.
   * Sets or updates a notification configuration for a Report
   * @param id  (required)
   * @param body Notification input (required)
   * @return ApiResponse&lt;NotificationConfigurationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<NotificationConfigurationOutputV1> setNotificationConfigurationForReportWithHttpInfo(String id, ReportNotificationConfigurationInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return setNotificationConfigurationForReportWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }

  /**
   * Sets or subscribe to a notification configuration for a Report. This operation acts as subscribe, i.e. upsert.
   *
   * Sets or updates a notification configuration for a Report
   * @param id  (required)
   * @param body Notification input (required)
   * @param customHeaders Headers to be sent with the HTTP request
   * @return ApiResponse&lt;NotificationConfigurationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<NotificationConfigurationOutputV1> setNotificationConfigurationForReportWithHeadersAndHttpInfo(String id, ReportNotificationConfigurationInputV1 body, Map<String, String> customHeaders) throws ApiException {
    // The body becomes the JSON payload of the POST.
    Object localVarPostBody = body;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      // Both id and body are checked before anything is sent. Each missing one gives a local 400
      // that is never retried.
      throw new ApiException(400, "Missing the required parameter 'id' when calling setNotificationConfigurationForReport");
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling setNotificationConfigurationForReport");
    }
    
    // create path and map variables
    String localVarPath = "/notification-configurations/reports/{id}"
      .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // The vendor JSON type is offered for the request body, matching the accepted type.
    final String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    localVarHeaderParams.putAll(customHeaders);

    // Same retry budget and rule as the Condition Monitor variant. A retried POST can reach the
    // server more than once.
    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) { 
      try {
        GenericType<NotificationConfigurationOutputV1> localVarReturnType = new GenericType<NotificationConfigurationOutputV1>() {};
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
  /**
   * Unsubscribe from a notification configuration for a CM (Condition Monitor)
   * Unsubscribe from a notification configuration for a CM (Condition Monitor)
   * @param id  (required)
   * @throws ApiException if fails to make API call
   */
  public void unsubscribeFromItem(String id) throws ApiException {
    // This targets /notification-configurations/unsubscribe/{id}, while
    // deleteNotificationConfiguration targets /notification-configurations/{id}. Both use DELETE.
    unsubscribeFromItemWithHttpInfo(id);
  }

  /**
   * Unsubscribe from a notification configuration for a CM (Condition Monitor)
   * Unsubscribe from a notification configuration for a CM (Condition Monitor)
   * @param id  (required)
   * @throws ApiException if fails to make API call
   */
  public void unsubscribeFromItemWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    unsubscribeFromItemWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Unsubscribe from a notification configuration for a CM (Condition Monitor)
   *
   * Unsubscribe from a notification configuration for a CM (Condition Monitor)
   * @param id  (required)
   * @param customHeaders Headers to be sent with the HTTP request
   * @throws ApiException if fails to make API call
   */
  public void unsubscribeFromItemWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      // Raised locally before any request and outside the retry loop.
      throw new ApiException(400, "Missing the required parameter 'id' when calling unsubscribeFromItem");
    }
    
    // create path and map variables
    String localVarPath = "/notification-configurations/unsubscribe/{id}"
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

    // customHeaders must not be null, because putAll would throw NullPointerException.
    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) { 
      try {
        // The return type is null, so no response body is read. Success leaves the loop by the
        // break below.
        apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
        break;
      } catch (ApiException | ProcessingException ae) {
        // Only ProcessingException or 504 are retried, and only within retryTimeout.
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
