package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.TableDefinitionInputV1;
import com.telderix.model.TableDefinitionOutputListV1;
import com.telderix.model.TableDefinitionOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

public class TableDefinitionsApi {
  private ApiClient apiClient;
  /**
   * Retry window in milliseconds for every call on this instance. 0 or a negative value means no
   * retry.
   */
  private long retryTimeout = 5000;

    /**
     * Uses the shared default client from Configuration.
     */
    public TableDefinitionsApi() {
        this(Configuration.getDefaultApiClient());
    }

    public TableDefinitionsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Read again on each failure, so changing it affects calls still in progress.
     */
    public void setRetryTimeout(long retryTimeout) { this.retryTimeout = retryTimeout; }
    public long getRetryTimeout() { return retryTimeout; }
    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Archive the TableDefinition with the given ID.
     * @param id  (required)
     * @throws ApiException if fails to make API call
     */
    public void archiveTableDefinition(String id) throws ApiException {archiveTableDefinitionWithHttpInfo(id);
    }

    /**
     * Archive the TableDefinition with the given ID.
     * @param id  (required)
     * @throws ApiException if fails to make API call
     */
    public void archiveTableDefinitionWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        archiveTableDefinitionWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * Archive the TableDefinition with the given ID.
     * @param id  (required)
     * @throws ApiException if fails to make API call
     */
    public void archiveTableDefinitionWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
             // A null id is rejected locally with a synthetic 400 that is not retried. Without
             // this check, id.toString() would throw a NullPointerException.
             throw new ApiException(400, "Missing the required parameter 'id' when calling archiveTableDefinition");
        }
        
        // create path and map variables
        String localVarPath = "/table-definitions/{id}"
        .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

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
        // Caller headers are copied into a local map, so the caller's map is left unchanged. A
        // null map throws here, before any request.
        localVarHeaderParams.putAll(customHeaders);
        // A single start time covers all attempts, so the total time spent retrying is bounded by
        // retryTimeout.
        final long apiClientInvocationTime = System.currentTimeMillis();
        // The loop exits only on success or when an exception is rethrown. Attempts are made back
        // to back with no delay.
        while (true) {
            try {
                // A null return type tells the client not to read a response body. The method
                // returns as soon as the call succeeds.
                apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
                return;
            }
            catch(ApiException | ProcessingException e) {
                // Same retry rule as the other calls: only transport failures and 504 responses
                // are retried, and only inside retryTimeout counted from the first attempt.
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode()==504)) {
                    final long apiClientCurrentInvocationTime = System.currentTimeMillis();
                    final long elapsedTime = apiClientCurrentInvocationTime - apiClientInvocationTime;
                    // A retryTimeout of 0 rethrows the first timeout. Otherwise a failure after
                    // 5000 ms (the default) ends the retries.
                    if (elapsedTime > retryTimeout || retryTimeout == 0) {
                        throw e;
                    }
                }
                else { //if the exception is not a timeout.
                    throw e;
                }
            }

        }
    }
    /**
     * Create a definition for a Table.
     * @param body  (required)
     * @return TableDefinitionOutputV1
     * @throws ApiException if fails to make API call
     */
    public TableDefinitionOutputV1 createTableDefinition(TableDefinitionInputV1 body) throws ApiException {
        ApiResponse<TableDefinitionOutputV1> localVarResponse = createTableDefinitionWithHttpInfo(body);
        // A null ApiResponse is passed on as a null result.
        return localVarResponse !=null ? localVarResponse.getData() : null;
    }

    /**
     * Create a definition for a Table.
     * @param body  (required)
     * @return ApiResponse&lt;TableDefinitionOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<TableDefinitionOutputV1> createTableDefinitionWithHttpInfo(TableDefinitionInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return createTableDefinitionWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * Create a definition for a Table.
     * @param body  (required)
     * @return ApiResponse&lt;TableDefinitionOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<TableDefinitionOutputV1> createTableDefinitionWithHeadersAndHttpInfo(TableDefinitionInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
             // A null body fails fast with a 400 and no request is sent.
             throw new ApiException(400, "Missing the required parameter 'body' when calling createTableDefinition");
        }
        
        // create path and map variables
        String localVarPath = "/table-definitions";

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
        final long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<TableDefinitionOutputV1> localVarReturnType = new GenericType<TableDefinitionOutputV1>() {};
                // A POST retried after a timeout may create a duplicate definition if an earlier
                // attempt reached the server.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch(ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode()==504)) {
                    final long apiClientCurrentInvocationTime = System.currentTimeMillis();
                    final long elapsedTime = apiClientCurrentInvocationTime - apiClientInvocationTime;
                    if (elapsedTime > retryTimeout || retryTimeout == 0) {
                        throw e;
                    }
                }
                else { //if the exception is not a timeout.
                    throw e;
                }
            }

        }
    }
    /**
     * Retrieve a Table definition.
     * @param id  (required)
     * @return TableDefinitionOutputV1
     * @throws ApiException if fails to make API call
     */
    public TableDefinitionOutputV1 getTableDefinition(String id) throws ApiException {
        ApiResponse<TableDefinitionOutputV1> localVarResponse = getTableDefinitionWithHttpInfo(id);
        return localVarResponse !=null ? localVarResponse.getData() : null;
    }

    /**
     * Retrieve a Table definition.
     * @param id  (required)
     * @return ApiResponse&lt;TableDefinitionOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<TableDefinitionOutputV1> getTableDefinitionWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getTableDefinitionWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * Retrieve a Table definition.
     * @param id  (required)
     * @return ApiResponse&lt;TableDefinitionOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<TableDefinitionOutputV1> getTableDefinitionWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
             throw new ApiException(400, "Missing the required parameter 'id' when calling getTableDefinition");
        }
        
        // create path and map variables
        String localVarPath = "/table-definitions/{id}"
        .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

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
        final long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // The anonymous GenericType subclass keeps TableDefinitionOutputV1 available at
                // runtime for deserialization.
                GenericType<TableDefinitionOutputV1> localVarReturnType = new GenericType<TableDefinitionOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch(ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode()==504)) {
                    final long apiClientCurrentInvocationTime = System.currentTimeMillis();
                    final long elapsedTime = apiClientCurrentInvocationTime - apiClientInvocationTime;
                    if (elapsedTime > retryTimeout || retryTimeout == 0) {
                        throw e;
                    }
                }
                else { //if the exception is not a timeout.
                    throw e;
                }
            }

        }
    }
    /**
     * Retrieve a paginated list of Table definitions.
     * @param offset  (optional)
     * @param limit  (optional)
     * @return TableDefinitionOutputListV1
     * @throws ApiException if fails to make API call
     */
    public TableDefinitionOutputListV1 getTableDefinitions(Integer offset, Integer limit) throws ApiException {
        ApiResponse<TableDefinitionOutputListV1> localVarResponse = getTableDefinitionsWithHttpInfo(offset, limit);
        return localVarResponse !=null ? localVarResponse.getData() : null;
    }

    /**
     * Retrieve a paginated list of Table definitions.
     * @param offset  (optional)
     * @param limit  (optional)
     * @return ApiResponse&lt;TableDefinitionOutputListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<TableDefinitionOutputListV1> getTableDefinitionsWithHttpInfo(Integer offset, Integer limit) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getTableDefinitionsWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
    }

    /**
     * Retrieve a paginated list of Table definitions.
     * @param offset  (optional)
     * @param limit  (optional)
     * @return ApiResponse&lt;TableDefinitionOutputListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<TableDefinitionOutputListV1> getTableDefinitionsWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/table-definitions";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // Null offset or limit values are handled by parameterToPairs, which decides whether they
        // are sent.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));


        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };
        // GET carries no body, so no content type is offered.
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        // Authenticated with the api_key scheme from the ApiClient.
        String[] localVarAuthNames = new String[] { "api_key" };
        localVarHeaderParams.putAll(customHeaders);
        final long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<TableDefinitionOutputListV1> localVarReturnType = new GenericType<TableDefinitionOutputListV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch(ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode()==504)) {
                    final long apiClientCurrentInvocationTime = System.currentTimeMillis();
                    final long elapsedTime = apiClientCurrentInvocationTime - apiClientInvocationTime;
                    if (elapsedTime > retryTimeout || retryTimeout == 0) {
                        throw e;
                    }
                }
                else { //if the exception is not a timeout.
                    throw e;
                }
            }

        }
    }
}
