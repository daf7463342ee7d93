package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.CsvDatafileOutputV1;
import com.telderix.model.DatafileInputV1;
import com.telderix.model.DatafileOutputV1;
import com.telderix.model.ItemPreviewListV1;
import com.telderix.model.StatusMessageBase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Thin client for the /datafiles endpoints. Each operation has three layers: a plain call
 * returning only the body, a WithHttpInfo call returning the full response, and a
 * WithHeadersAndHttpInfo call that does the work and retries transient failures until retryTimeout
 * runs out.
 */
public class DatafilesApi {
    private ApiClient apiClient;
    /**
     * Retry budget in milliseconds, shared by every call on this instance. At 5000, a call that
     * keeps failing with a 504 keeps retrying until about five seconds have passed since its first
     * attempt.
     */
    private long retryTimeout = 5000L;

    public DatafilesApi() {
        this(Configuration.getDefaultApiClient());
    }

    /**
     * No null check is done here. A null client fails only at the first call that uses apiClient.
     */
    public DatafilesApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Sets the overall timeout for retries due to an error code of type 504 or a processing exception
     * @param retryTimeout the timeout in milliseconds
     */
    public void setRetryTimeout(long retryTimeout) {
        this.retryTimeout = retryTimeout;
    }

      /**
     * Gets the overall timeout for retries due to an error code of type 504 or a processing exception
     */
    public long getRetryTimeout() {
        return retryTimeout;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Replacing the client affects only later calls. A call already in its retry loop reads the
     * apiClient field again on each attempt, so it will pick up the new client on its next try.
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Archives (or deletes) a DataFile.
     * @param id The id of the DataFile. (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase archiveDatafile(String id) throws ApiException {
        ApiClient.ApiResponse<StatusMessageBase> localVarResponse = archiveDatafileWithHttpInfo(id);
        // A null response gives a null result rather than an exception. A DELETE whose body is
        // empty can also yield null here.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Archives (or deletes) a DataFile.
     * @param id The id of the DataFile. (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<StatusMessageBase> archiveDatafileWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // A fresh empty map is passed so the shared path below can call putAll without a null
        // check. Passing a null customHeaders to the WithHeaders variant throws
        // NullPointerException at putAll.
        return archiveDatafileWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * Archives (or deletes) a DataFile.
     * @param id The id of the DataFile. (required)
     * @param customHeaders Map of parameters to send as headers
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<StatusMessageBase> archiveDatafileWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling archiveDatafile");
        }

        // create path and map variables
        String localVarPath = "/datafiles/{id}"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        String[] localVarAccepts = {
                "application/vnd.seeq.v1+json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        // DELETE sends no body, so no content type is offered. What selectHeaderContentType
        // returns for an empty array is up to ApiClient.
        String[] localVarContentTypes = {
                
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };
        // Custom headers go in last, into a map that is otherwise empty. The Accept and
        // Content-Type values are passed to the client separately, not through this map.
        localVarHeaderParams.putAll(customHeaders);


        // Run the HTTP request.  Catch Timeout and Processing errors here.  Otherwise, continue on.
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        // The start time is taken once, before the first attempt. Every retry is measured against
        // this same start.
        long apiClientInvocationTime = System.currentTimeMillis();
        // Retries at once with no pause between attempts. A server that keeps answering 504 is hit
        // in a tight loop until the budget runs out.
        while(true) {
            try {
                // Returning from inside the loop is the only way out on success. Every failure
                // either rethrows or loops again.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody,
                            localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                    long elapsedTime;
                    // Retry only if (1) we hit a Processing Exception, OR (2) we hit a 504 timeout from HTTP request
                    if ((e instanceof ProcessingException) || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
                        elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                        // Exit if we are out of time
                        if (elapsedTime > retryTimeout || retryTimeout == 0 ) {
                            throw e;
                        }
                        // continue on to retry
                    } else {
                        // Every other status, and every ApiException that is not a 504, is
                        // rethrown on the first attempt without retrying.
                        throw e;
                    }
               }
        }

    }
    /**
     * Creates a new DataFile item.
     * @param body The id of the DataFile and parameters. (required)
     * @return DatafileOutputV1
     * @throws ApiException if fails to make API call
     */
    public DatafileOutputV1 createDatafile(DatafileInputV1 body) throws ApiException {
        ApiClient.ApiResponse<DatafileOutputV1> localVarResponse = createDatafileWithHttpInfo(body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Creates a new DataFile item.
     * @param body The id of the DataFile and parameters. (required)
     * @return ApiResponse&lt;DatafileOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<DatafileOutputV1> createDatafileWithHttpInfo(DatafileInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return createDatafileWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * Creates a new DataFile item.
     * @param body The id of the DataFile and parameters. (required)
     * @param customHeaders Map of parameters to send as headers
     * @return ApiResponse&lt;DatafileOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<DatafileOutputV1> createDatafileWithHeadersAndHttpInfo(DatafileInputV1 body,  Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body;

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling createDatafile");
        }

        // create path and map variables
        String localVarPath = "/datafiles";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        String[] localVarAccepts = {
                "application/vnd.seeq.v1+json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        // Create and update send the DatafileInputV1 as the same vendor JSON type that is accepted
        // back.
        String[] localVarContentTypes = {
                "application/vnd.seeq.v1+json"
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };
        localVarHeaderParams.putAll(customHeaders);


        // Run the HTTP request.  Catch Timeout and Processing errors here.  Otherwise, continue on.
        GenericType<DatafileOutputV1> localVarReturnType = new GenericType<DatafileOutputV1>() {};
        long apiClientInvocationTime = System.currentTimeMillis();
        // This loop also retries a POST that creates an item. If the server created the item but
        // the reply was lost, a retry can create a second DataFile.
        while(true) {
            try {
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody,
                            localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                    long elapsedTime;
                    // Retry only if (1) we hit a Processing Exception, OR (2) we hit a 504 timeout from HTTP request
                    if ((e instanceof ProcessingException) || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
                        elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                        // Exit if we are out of time
                        if (elapsedTime > retryTimeout || retryTimeout == 0 ) {
                            throw e;
                        }
                        // continue on to retry
                    } else {
                        throw e;
                    }
               }
        }

    }
    /**
     * Return datafile details
     * @param id The id of the DataFile. (required)
     * @return DatafileOutputV1
     * @throws ApiException if fails to make API call
     */
    public DatafileOutputV1 getDatafile(String id) throws ApiException {
        ApiClient.ApiResponse<DatafileOutputV1> localVarResponse = getDatafileWithHttpInfo(id);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Return datafile details
     * @param id The id of the DataFile. (required)
     * @return ApiResponse&lt;DatafileOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<DatafileOutputV1> getDatafileWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getDatafileWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * Return datafile details
     * @param id The id of the DataFile. (required)
     * @param customHeaders Map of parameters to send as headers
     * @return ApiResponse&lt;DatafileOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<DatafileOutputV1> getDatafileWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getDatafile");
        }

        // create path and map variables
        String localVarPath = "/datafiles/{id}"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        String[] localVarAccepts = {
                "application/vnd.seeq.v1+json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        String[] localVarContentTypes = {
                
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };
        localVarHeaderParams.putAll(customHeaders);


        // Run the HTTP request.  Catch Timeout and Processing errors here.  Otherwise, continue on.
        GenericType<DatafileOutputV1> localVarReturnType = new GenericType<DatafileOutputV1>() {};
        // Reads are retried under the same budget as writes. Repeating a GET does not change
        // anything on the server.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
                            localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                    long elapsedTime;
                    // Retry only if (1) we hit a Processing Exception, OR (2) we hit a 504 timeout from HTTP request
                    if ((e instanceof ProcessingException) || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
                        elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                        // Exit if we are out of time
                        if (elapsedTime > retryTimeout || retryTimeout == 0 ) {
                            throw e;
                        }
                        // continue on to retry
                    } else {
                        throw e;
                    }
               }
        }

    }
    /**
     * Search for DataFiles.
     * @param offset The starting offset of child items to return. (optional)
     * @param limit The limit of child items to return. (optional)
     * @return ItemPreviewListV1
     * @throws ApiException if fails to make API call
     */
    public ItemPreviewListV1 getDatafiles(Integer offset, Integer limit) throws ApiException {
        ApiClient.ApiResponse<ItemPreviewListV1> localVarResponse = getDatafilesWithHttpInfo(offset, limit);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Search for DataFiles.
     * @param offset The starting offset of child items to return. (optional)
     * @param limit The limit of child items to return. (optional)
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ItemPreviewListV1> getDatafilesWithHttpInfo(Integer offset, Integer limit) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getDatafilesWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
    }

    /**
     * Search for DataFiles.
     * @param offset The starting offset of child items to return. (optional)
     * @param limit The limit of child items to return. (optional)
     * @param customHeaders Map of parameters to send as headers
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ItemPreviewListV1> getDatafilesWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/datafiles";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // A null offset or limit is passed to parameterToPairs as it is. Whether a null adds a
        // query pair depends on ApiClient, so callers should not count on null meaning any
        // particular default.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

        String[] localVarAccepts = {
                "application/vnd.seeq.v1+json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        String[] localVarContentTypes = {
                
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };
        localVarHeaderParams.putAll(customHeaders);


        // Run the HTTP request.  Catch Timeout and Processing errors here.  Otherwise, continue on.
        GenericType<ItemPreviewListV1> localVarReturnType = new GenericType<ItemPreviewListV1>() {};
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
                            localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                    long elapsedTime;
                    // Retry only if (1) we hit a Processing Exception, OR (2) we hit a 504 timeout from HTTP request
                    if ((e instanceof ProcessingException) || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
                        elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                        // Exit if we are out of time
                        if (elapsedTime > retryTimeout || retryTimeout == 0 ) {
                            throw e;
                        }
                        // continue on to retry
                    } else {
                        throw e;
                    }
               }
        }

    }
    /**
     * Search for items hosted by DataFile.
     * @param id The id of the DataFile. (required)
     * @param dataId The data id to search for. (optional)
     * @param offset The starting offset of child items to return. (optional)
     * @param limit The limit of child items to return. (optional)
     * @return ItemPreviewListV1
     * @throws ApiException if fails to make API call
     */
    public ItemPreviewListV1 getItemsHostedByDatafile(String id, String dataId, Integer offset, Integer limit) throws ApiException {
        ApiClient.ApiResponse<ItemPreviewListV1> localVarResponse = getItemsHostedByDatafileWithHttpInfo(id, dataId, offset, limit);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Search for items hosted by DataFile.
     * @param id The id of the DataFile. (required)
     * @param dataId The data id to search for. (optional)
     * @param offset The starting offset of child items to return. (optional)
     * @param limit The limit of child items to return. (optional)
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ItemPreviewListV1> getItemsHostedByDatafileWithHttpInfo(String id, String dataId, Integer offset, Integer limit) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getItemsHostedByDatafileWithHeadersAndHttpInfo(id, dataId, offset, limit, localVarHeaderParams);
    }

    /**
     * Search for items hosted by DataFile.
     * @param id The id of the DataFile. (required)
     * @param dataId The data id to search for. (optional)
     * @param offset The starting offset of child items to return. (optional)
     * @param limit The limit of child items to return. (optional)
     * @param customHeaders Map of parameters to send as headers
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ItemPreviewListV1> getItemsHostedByDatafileWithHeadersAndHttpInfo(String id, String dataId, Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getItemsHostedByDatafile");
        }

        // create path and map variables
        String localVarPath = "/datafiles/{id}/items"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // The order here, dataId then offset then limit, sets the order of the query string.
        // Reordering changes the URL but not which parameters are sent.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "dataId", dataId));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

        String[] localVarAccepts = {
                "application/vnd.seeq.v1+json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        String[] localVarContentTypes = {
                
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };
        localVarHeaderParams.putAll(customHeaders);


        // Run the HTTP request.  Catch Timeout and Processing errors here.  Otherwise, continue on.
        GenericType<ItemPreviewListV1> localVarReturnType = new GenericType<ItemPreviewListV1>() {};
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
                            localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                    long elapsedTime;
                    // Retry only if (1) we hit a Processing Exception, OR (2) we hit a 504 timeout from HTTP request
                    if ((e instanceof ProcessingException) || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
                        elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                        // Exit if we are out of time
                        if (elapsedTime > retryTimeout || retryTimeout == 0 ) {
                            throw e;
                        }
                        // continue on to retry
                    } else {
                        throw e;
                    }
               }
        }

    }
    /**
     * Uploads a CSV file.
     * @param file The file to import. (optional)
     * @return CsvDatafileOutputV1
     * @throws ApiException if fails to make API call
     */
    public CsvDatafileOutputV1 importCSV(File file) throws ApiException {
        ApiClient.ApiResponse<CsvDatafileOutputV1> localVarResponse = importCSVWithHttpInfo(file);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Uploads a CSV file.
     * @param file The file to import. (optional)
     * @return ApiResponse&lt;CsvDatafileOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<CsvDatafileOutputV1> importCSVWithHttpInfo(File file) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return importCSVWithHeadersAndHttpInfo(file, localVarHeaderParams);
    }

    /**
     * Uploads a CSV file.
     * @param file The file to import. (optional)
     * @param customHeaders Map of parameters to send as headers
     * @return ApiResponse&lt;CsvDatafileOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<CsvDatafileOutputV1> importCSVWithHeadersAndHttpInfo(File file,  Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/datafiles/csv";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // The file is optional. With a null file, no "file" form part is added, and the multipart
        // POST goes out without it.
        if (file != null) {
            localVarFormParams.put("file", file);
        }

        String[] localVarAccepts = {
                "application/vnd.seeq.v1+json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        // The multipart content type makes ApiClient send localVarFormParams as the body. That is
        // why localVarPostBody stays null in this method.
        String[] localVarContentTypes = {
                "multipart/form-data"
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };
        localVarHeaderParams.putAll(customHeaders);


        // Run the HTTP request.  Catch Timeout and Processing errors here.  Otherwise, continue on.
        GenericType<CsvDatafileOutputV1> localVarReturnType = new GenericType<CsvDatafileOutputV1>() {};
        // Each retry of this upload sends the whole file again. A retry after a lost reply can
        // import the same CSV twice.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody,
                            localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                    long elapsedTime;
                    // Retry only if (1) we hit a Processing Exception, OR (2) we hit a 504 timeout from HTTP request
                    if ((e instanceof ProcessingException) || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
                        elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                        // Exit if we are out of time
                        if (elapsedTime > retryTimeout || retryTimeout == 0 ) {
                            throw e;
                        }
                        // continue on to retry
                    } else {
                        throw e;
                    }
               }
        }

    }
    /**
     * Updates a DataFile&#39;s parameters.
     * @param id The id of the DataFile. (required)
     * @param body The id of the DataFile and parameters. (required)
     * @return DatafileOutputV1
     * @throws ApiException if fails to make API call
     */
    public DatafileOutputV1 updateDatafile(String id, DatafileInputV1 body) throws ApiException {
        ApiClient.ApiResponse<DatafileOutputV1> localVarResponse = updateDatafileWithHttpInfo(id, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Updates a DataFile&#39;s parameters.
     * @param id The id of the DataFile. (required)
     * @param body The id of the DataFile and parameters. (required)
     * @return ApiResponse&lt;DatafileOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<DatafileOutputV1> updateDatafileWithHttpInfo(String id, DatafileInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return updateDatafileWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
    }

    /**
     * Updates a DataFile&#39;s parameters.
     * @param id The id of the DataFile. (required)
     * @param body The id of the DataFile and parameters. (required)
     * @param customHeaders Map of parameters to send as headers
     * @return ApiResponse&lt;DatafileOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<DatafileOutputV1> updateDatafileWithHeadersAndHttpInfo(String id, DatafileInputV1 body,  Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling updateDatafile");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling updateDatafile");
        }

        // create path and map variables
        String localVarPath = "/datafiles/{id}"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        String[] localVarAccepts = {
                "application/vnd.seeq.v1+json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        String[] localVarContentTypes = {
                "application/vnd.seeq.v1+json"
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };
        localVarHeaderParams.putAll(customHeaders);


        // Run the HTTP request.  Catch Timeout and Processing errors here.  Otherwise, continue on.
        GenericType<DatafileOutputV1> localVarReturnType = new GenericType<DatafileOutputV1>() {};
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
                // The update is sent as a POST to /datafiles/{id}, not a PUT. The retry loop
                // therefore resends the full body after a 504 or a processing failure.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody,
                            localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                    long elapsedTime;
                    // Retry only if (1) we hit a Processing Exception, OR (2) we hit a 504 timeout from HTTP request
                    if ((e instanceof ProcessingException) || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
                        elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                        // Exit if we are out of time
                        if (elapsedTime > retryTimeout || retryTimeout == 0 ) {
                            throw e;
                        }
                        // continue on to retry
                    } else {
                        throw e;
                    }
               }
        }

    }
}
