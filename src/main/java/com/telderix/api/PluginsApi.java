package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.PluginOutputListV1;
import com.telderix.model.StatusMessageBase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

public class PluginsApi {
    private ApiClient apiClient;
    /**
     * Time window in milliseconds during which a request that fails with a 504 or a
     * ProcessingException is sent again. It is read on every failure, so a change made through
     * setRetryTimeout while a call is looping takes effect on that call's next failure check.
     */
    private long retryTimeout = 5000;

    /**
     * This uses the shared default client from Configuration, so settings changed on that client
     * also affect this instance.
     */
    public PluginsApi() {
        this(Configuration.getDefaultApiClient());
    }

    public PluginsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * The amount of time to retry a request upon getting a 504 or a ProcessingException.
     * 0 milliseconds indicates no retries.
     * @param retryTimeout Time in milliseconds to retry requests upon getting a 504 or a ProcessingException.
     */
    public void setRetryTimeout(long retryTimeout) {
        this.retryTimeout = retryTimeout;
    }

    /**
     * Get the amount of time (in milliseconds) to retry a request when a 504 error or a ProcessingException occurs during the request.
     * @return The timeout time.
     */
    public long getRetryTimeout() {
        return retryTimeout;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        // Replacing the client affects only calls made after this point. A call that is already
        // looping keeps using the field as it reads it on each attempt.
        this.apiClient = apiClient;
    }

    
    /**
     * Delete a Plugin from the Seeq Server
     * 
     * Delete a Plugin from the Seeq Server
     * @param id The ID (NOT the identifier) of the Plugin to be deleted (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase deletePlugin(String id) throws ApiException {
        ApiClient.ApiResponse<StatusMessageBase> localVarResponse = deletePluginWithHttpInfo(id);
        // The wrapper can come back null, and this method then returns null instead of throwing,
        // so callers must handle a null result.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    
    /**
     * Delete a Plugin from the Seeq Server
     * 
     * Delete a Plugin from the Seeq Server
     * @param id The ID (NOT the identifier) of the Plugin to be deleted (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<StatusMessageBase> deletePluginWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return deletePluginWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    
    /**
     * Delete a Plugin from the Seeq Server
     * 
     * Delete a Plugin from the Seeq Server
     * @param id The ID (NOT the identifier) of the Plugin to be deleted (required)
     * @param customHeaders Custom headers to apply to the request. 
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<StatusMessageBase> deletePluginWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling deletePlugin");
        }
        
        // create path and map variables
        String localVarPath = "/plugins/{id}"
            .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();


        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // The content-type list is empty because this request has no body, and
        // selectHeaderContentType picks its own default.
        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Custom headers are copied in after the method's own header map is built and before the
        // request is sent, so a caller's entry replaces any header of the same name set here. A
        // null customHeaders makes putAll throw a NullPointerException before any request goes
        // out.
        localVarHeaderParams.putAll(customHeaders);

        // The start time is taken once, before the loop, so every retry counts against the same
        // deadline.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // The anonymous GenericType subclass keeps the generic StatusMessageBase type at
                // runtime, so the client can deserialize the response body into that class.
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Only a ProcessingException or an ApiException with code 504 is retried, and
                // every other failure is rethrown at once. The retry starts again at once with no
                // pause between attempts, so against a server that keeps answering 504 quickly
                // this loop issues requests back to back until retryTimeout has passed.
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long elapsedTime = (System.currentTimeMillis() - apiClientInvocationTime);
                    // The window is measured from the first attempt, not from the last failure, so
                    // with the default 5000 ms, a call whose attempts fail at 1200, 2600, 4100 and
                    // 5300 ms is rethrown after the fourth failure. A retryTimeout of 0 means the
                    // first retryable failure is thrown as is. A negative value also throws at
                    // once, because any elapsed time of zero or more exceeds it.
                    if (elapsedTime > retryTimeout || retryTimeout == 0) { throw e; }
                }
                else { throw e; }
            }
        }

            
    }

        
    /**
     * Get the file at &#x60;filename&#x60;
     * 
     * Get the file at &#x60;filename&#x60;
     * @param id The ID (NOT the identifier) of the plugin to get (required)
     * @param fileName The name of the file to get (required)
     * @throws ApiException if fails to make API call
     */
    public void getFile(String id, String fileName) throws ApiException {
        getFileWithHttpInfo(id, fileName);
    }

    
    /**
     * Get the file at &#x60;filename&#x60;
     * 
     * Get the file at &#x60;filename&#x60;
     * @param id The ID (NOT the identifier) of the plugin to get (required)
     * @param fileName The name of the file to get (required)
     * @throws ApiException if fails to make API call
     */
    public void getFileWithHttpInfo(String id, String fileName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        getFileWithHeadersAndHttpInfo(id, fileName, localVarHeaderParams);
    }

    
    /**
     * Get the file at &#x60;filename&#x60;
     * 
     * Get the file at &#x60;filename&#x60;
     * @param id The ID (NOT the identifier) of the plugin to get (required)
     * @param fileName The name of the file to get (required)
     * @param customHeaders Custom headers to apply to the request. 
     * @throws ApiException if fails to make API call
     */
    public void getFileWithHeadersAndHttpInfo(String id, String fileName, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getFile");
        }
        
        // verify the required parameter 'fileName' is set
        if (fileName == null) {
            throw new ApiException(400, "Missing the required parameter 'fileName' when calling getFile");
        }
        
        // create path and map variables
        String localVarPath = "/plugins/{id}/files/{fileName}"
            .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()))
            .replaceAll("\\{fileName\\}", apiClient.escapeString(fileName.toString()));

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

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                 // A null return type is passed because this endpoint's body is not read into a
                 // model. The method returns void, so the fetched file content is not given back
                 // to the caller.
                 apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
                return;
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long elapsedTime = (System.currentTimeMillis() - apiClientInvocationTime);
                    // This follows the same retry rule as deletePlugin: the window is counted from
                    // the first attempt, and a retryTimeout of 0 disables retrying.
                    if (elapsedTime > retryTimeout || retryTimeout == 0) { throw e; }
                }
                else { throw e; }
            }
        }

            
    }

        
    /**
     * Returns a list of the Plugins installed on the Server
     * 
     * Returns a list of the Plugins installed on the Server
     * @param nameSearch A search term to be found in the Plugin&#x27;s name (optional)
     * @param identifierSearch A search term to be found in the Plugin&#x27;s identifier (optional)
     * @param categorySearch A search term to be found in the Plugin&#x27;s category (optional)
     * @param sortOrder Order the results by name or identifier. Default is by modified date. (optional)
     * @param offset Number of items requested to offset the total result set by. Used for paging. (optional)
     * @param limit Number of items requested in the result set. Used for paging. (optional)
     * @return PluginOutputListV1
     * @throws ApiException if fails to make API call
     */
    public PluginOutputListV1 getPlugins(String nameSearch, String identifierSearch, String categorySearch, String sortOrder, Integer offset, Integer limit) throws ApiException {
        ApiClient.ApiResponse<PluginOutputListV1> localVarResponse = getPluginsWithHttpInfo(nameSearch, identifierSearch, categorySearch, sortOrder, offset, limit);
        // Returns null when no response wrapper comes back, so callers should check the result
        // before using the list.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    
    /**
     * Returns a list of the Plugins installed on the Server
     * 
     * Returns a list of the Plugins installed on the Server
     * @param nameSearch A search term to be found in the Plugin&#x27;s name (optional)
     * @param identifierSearch A search term to be found in the Plugin&#x27;s identifier (optional)
     * @param categorySearch A search term to be found in the Plugin&#x27;s category (optional)
     * @param sortOrder Order the results by name or identifier. Default is by modified date. (optional)
     * @param offset Number of items requested to offset the total result set by. Used for paging. (optional)
     * @param limit Number of items requested in the result set. Used for paging. (optional)
     * @return ApiResponse&lt;PluginOutputListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<PluginOutputListV1> getPluginsWithHttpInfo(String nameSearch, String identifierSearch, String categorySearch, String sortOrder, Integer offset, Integer limit) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getPluginsWithHeadersAndHttpInfo(nameSearch, identifierSearch, categorySearch, sortOrder, offset, limit, localVarHeaderParams);
    }

    
    /**
     * Returns a list of the Plugins installed on the Server
     * 
     * Returns a list of the Plugins installed on the Server
     * @param nameSearch A search term to be found in the Plugin&#x27;s name (optional)
     * @param identifierSearch A search term to be found in the Plugin&#x27;s identifier (optional)
     * @param categorySearch A search term to be found in the Plugin&#x27;s category (optional)
     * @param sortOrder Order the results by name or identifier. Default is by modified date. (optional)
     * @param offset Number of items requested to offset the total result set by. Used for paging. (optional)
     * @param limit Number of items requested in the result set. Used for paging. (optional)
     * @param customHeaders Custom headers to apply to the request. 
     * @return ApiResponse&lt;PluginOutputListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<PluginOutputListV1> getPluginsWithHeadersAndHttpInfo(String nameSearch, String identifierSearch, String categorySearch, String sortOrder, Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/plugins";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // Each optional filter becomes a query pair only when parameterToPairs yields one. The
        // empty first argument is the collection format, which does not matter for these single
        // values.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "nameSearch", nameSearch));
localVarQueryParams.addAll(apiClient.parameterToPairs("", "identifierSearch", identifierSearch));
localVarQueryParams.addAll(apiClient.parameterToPairs("", "categorySearch", categorySearch));
localVarQueryParams.addAll(apiClient.parameterToPairs("", "sortOrder", sortOrder));
// offset and limit are boxed Integers so that leaving one as null can omit it from the query
// instead of sending 0.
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

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<PluginOutputListV1> localVarReturnType = new GenericType<PluginOutputListV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // This uses the same retry rule as the other calls. Note that retrying a POST can
                // upload the plugin more than once, and the server overwrites a plugin that has
                // the same name.
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long elapsedTime = (System.currentTimeMillis() - apiClientInvocationTime);
                    if (elapsedTime > retryTimeout || retryTimeout == 0) { throw e; }
                }
                else { throw e; }
            }
        }

            
    }

        
    /**
     * Upload a new Seeq Plugin to the Server
     * 
     * Upload a new Seeq Plugin. If a Plugin with an identical name exists on the server, it will be overwritten. If the Plugin is identical to one that already exists on the server, a warning will be returned in the status messages.
     * @param file The plugin file (compiled into a ZIP file). (required)
     * @param inDevelopment Whether the plugin is in development. If inDevelopment is True, the plugin will be assigned an identifer of &lt;name&gt;:dev. Otherwise, the plugin will be assigned the identifier &lt;name&gt;:v&lt;major&gt;-&lt;minor&gt;, based on the version specified in plugin.json. (optional)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase uploadPlugin(File file, Boolean inDevelopment) throws ApiException {
        ApiClient.ApiResponse<StatusMessageBase> localVarResponse = uploadPluginWithHttpInfo(file, inDevelopment);
        // Returns null when the call produced no response wrapper.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    
    /**
     * Upload a new Seeq Plugin to the Server
     * 
     * Upload a new Seeq Plugin. If a Plugin with an identical name exists on the server, it will be overwritten. If the Plugin is identical to one that already exists on the server, a warning will be returned in the status messages.
     * @param file The plugin file (compiled into a ZIP file). (required)
     * @param inDevelopment Whether the plugin is in development. If inDevelopment is True, the plugin will be assigned an identifer of &lt;name&gt;:dev. Otherwise, the plugin will be assigned the identifier &lt;name&gt;:v&lt;major&gt;-&lt;minor&gt;, based on the version specified in plugin.json. (optional)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<StatusMessageBase> uploadPluginWithHttpInfo(File file, Boolean inDevelopment) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return uploadPluginWithHeadersAndHttpInfo(file, inDevelopment, localVarHeaderParams);
    }

    
    /**
     * Upload a new Seeq Plugin to the Server
     * 
     * Upload a new Seeq Plugin. If a Plugin with an identical name exists on the server, it will be overwritten. If the Plugin is identical to one that already exists on the server, a warning will be returned in the status messages.
     * @param file The plugin file (compiled into a ZIP file). (required)
     * @param inDevelopment Whether the plugin is in development. If inDevelopment is True, the plugin will be assigned an identifer of &lt;name&gt;:dev. Otherwise, the plugin will be assigned the identifier &lt;name&gt;:v&lt;major&gt;-&lt;minor&gt;, based on the version specified in plugin.json. (optional)
     * @param customHeaders Custom headers to apply to the request. 
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<StatusMessageBase> uploadPluginWithHeadersAndHttpInfo(File file, Boolean inDevelopment, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/plugins";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // inDevelopment goes in the query string, not the form body, even though this is a
        // multipart POST.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "inDevelopment", inDevelopment));

        // A null file is left out of the form instead of being rejected here, unlike the
        // required-parameter checks in the other calls, so the request is still sent and the
        // server decides the outcome.
        if (file != null)
        localVarFormParams.put("file", file);

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "multipart/form-data"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Same retry rule as above. A retried upload sends the whole file again on each
                // attempt.
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long elapsedTime = (System.currentTimeMillis() - apiClientInvocationTime);
                    if (elapsedTime > retryTimeout || retryTimeout == 0) { throw e; }
                }
                else { throw e; }
            }
        }

            
    }

}
