package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.AuditOutputListV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Every call keeps retrying on a ProcessingException or a 504 until retryTimeout milliseconds have
 * passed since its first attempt.
 */
public class AuditApi {
    private ApiClient apiClient;

    private long retryTimeout = 5000;

    public AuditApi() {
        this(Configuration.getDefaultApiClient());
    }

    public AuditApi(ApiClient apiClient) {
      this.apiClient = apiClient;
    }

    /**
     * Set a retry timeout (in milliseconds). During this period the API client will retry requests if there
     * is a connection failure or a `504 Gateway Timeout` error response.
     * 
     * The default value is 5000. Set it to 0 to prevent any retries.
     * 
     * @param retryTimeout timeout in milliseconds
     */
    public void setRetryTimeout(long retryTimeout) {
      this.retryTimeout = retryTimeout;
    }

    /**
     * Get the retry timeout.
     *
     * @return retry timeout in milliseconds
     */
    public long getRetryTimeout() {
      return this.retryTimeout;
    }

    public ApiClient getApiClient() {
      // Returns the shared client and not a copy. Changes made through it affect this instance.
      return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
      this.apiClient = apiClient;
    }

    /**
     * Gets the audit log entries.
     * 
     * @param startTime Minimum date of audit entries to return (optional)
     * @param endTime Maximum date of audit entries to return (optional)
     * @param userID Id(s) for user(s) that filter which audit items to get (optional)
     * @param itemID Id(s) for item(s) that filter which audit items to get (optional)
     * @param itemType Item type or types to search for. (optional)
     * @param changeType Type(s) of the audit change. (optional)
     * @param offset Pagination skip option. (optional)
     * @param limit Pagination limit option. (optional)
     * @param sortAsc If true, audit entries will be returned with oldest first. Otherwise, they are returned with newest first (optional)
     * @return AuditOutputListV1
     * @throws ApiException if fails to make API call
     */
    public AuditOutputListV1 getAuditEntries(String startTime, String endTime, List<String> userID, List<String> itemID, List<String> itemType, List<String> changeType, Integer offset, Integer limit, Boolean sortAsc) throws ApiException {
      // This returns null only when the response object is null.
      ApiClient.ApiResponse<AuditOutputListV1> resp = getAuditEntriesWithHttpInfo(startTime, endTime, userID, itemID, itemType, changeType, offset, limit, sortAsc);
      return resp != null ? resp.getData() : null;
    }

    /**
     * Gets the audit log entries.
     * 
     * @param startTime Minimum date of audit entries to return (optional)
     * @param endTime Maximum date of audit entries to return (optional)
     * @param userID Id(s) for user(s) that filter which audit items to get (optional)
     * @param itemID Id(s) for item(s) that filter which audit items to get (optional)
     * @param itemType Item type or types to search for. (optional)
     * @param changeType Type(s) of the audit change. (optional)
     * @param offset Pagination skip option. (optional)
     * @param limit Pagination limit option. (optional)
     * @param sortAsc If true, audit entries will be returned with oldest first. Otherwise, they are returned with newest first (optional)
     * @return ApiResponse&lt;AuditOutputListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<AuditOutputListV1> getAuditEntriesWithHttpInfo(String startTime, String endTime, List<String> userID, List<String> itemID, List<String> itemType, List<String> changeType, Integer offset, Integer limit, Boolean sortAsc) throws ApiException {
      Map<String, String> headerParams = new HashMap<String, String>();
        return getAuditEntriesWithHeadersAndHttpInfo(startTime, endTime, userID, itemID, itemType, changeType, offset, limit, sortAsc, headerParams);
    }

    /**
     * Gets the audit log entries.
     * 
     * @param startTime Minimum date of audit entries to return (optional)
     * @param endTime Maximum date of audit entries to return (optional)
     * @param userID Id(s) for user(s) that filter which audit items to get (optional)
     * @param itemID Id(s) for item(s) that filter which audit items to get (optional)
     * @param itemType Item type or types to search for. (optional)
     * @param changeType Type(s) of the audit change. (optional)
     * @param offset Pagination skip option. (optional)
     * @param limit Pagination limit option. (optional)
     * @param sortAsc If true, audit entries will be returned with oldest first. Otherwise, they are returned with newest first (optional)
     * @param headerParams Map of custom headers to use with this REST API call.
     * @return ApiResponse&lt;AuditOutputListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<AuditOutputListV1> getAuditEntriesWithHeadersAndHttpInfo(String startTime, String endTime, List<String> userID, List<String> itemID, List<String> itemType, List<String> changeType, Integer offset, Integer limit, Boolean sortAsc, Map<String, String> headerParams) throws ApiException {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/audit";

        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        // The times are passed as plain strings and are not parsed or checked here. The server
        // decides their format.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "startTime", startTime));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "endTime", endTime));
        // The "multi" format sends each list element as its own repeated userID parameter, not as
        // one joined value.
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "userID", userID));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "itemID", itemID));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "itemType", itemType));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "changeType", changeType));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));
        // A null sortAsc is passed the same way as the other optional values. The ordering then
        // falls to the server default, which is newest first according to the parameter doc.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "sortAsc", sortAsc));

        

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

        // Caller headers are copied in before the retry loop, so they are reused on every attempt.
        // A null map throws NullPointerException.
        localVarHeaderParams.putAll(headerParams);

        // Retry and replay logic. Note that the API client will retry these request for 5 seconds by default.
      long apiClientInvocationTime = System.currentTimeMillis();
      // This audit GET is read-only, so repeated attempts are harmless. There is no delay between
      // them.
      while (true) {
        try {
          GenericType<AuditOutputListV1> localVarReturnType = new GenericType<AuditOutputListV1>() {};
          return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
        } catch (ApiException | ProcessingException e) {
          // Any ApiException other than a 504, such as a 401 or a 404, is rethrown straight away
          // without any retry.
          if (e instanceof ProcessingException ||
              e instanceof ApiException && ((ApiException)e).getCode() == 504) {
            long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
            // With retryTimeout 0 the first failure is rethrown. With the default 5000, attempts
            // go on until more than 5000 ms have passed since the loop started.
            if (elapsedTime > retryTimeout || retryTimeout == 0) {
              throw e;
            }
          } else {
            throw e;
          }
        }
      }
    }

}
