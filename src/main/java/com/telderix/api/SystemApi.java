package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.AddOnToolInputV1;
import com.telderix.model.AddOnToolOutputV1;
import com.telderix.model.AdministratorContactInformationV1;
import com.telderix.model.AgentKeyOutputV1;
import com.telderix.model.ConfigurationInputV1;
import com.telderix.model.ConfigurationOutputV1;
import com.telderix.model.GetAddOnToolsOutputV1;
import com.telderix.model.LicenseImporterOutputV1;
import com.telderix.model.LicenseStatusOutputV1;
import com.telderix.model.ServerBuildInfoOutputV1;
import com.telderix.model.ServerLoadOutputV1;
import com.telderix.model.ServerStatusOutputV1;
import com.telderix.model.StatusMessageBase;
import com.telderix.model.SupportedUnitsOutputV1;
import com.telderix.model.UnitsOfMeasureBatchInputV1;
import com.telderix.model.UnitsOfMeasureOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the server's /system endpoints: add-on tools, license, configuration, contact
 * information, units, status and ping. Every request method follows one pattern: check required
 * arguments, build the path, query and form parameters, merge custom headers, then send through
 * the ApiClient inside a retry loop bounded by retryTimeout.
 */
public class SystemApi {
    private ApiClient apiClient;
    /**
     * Retry window in milliseconds, measured from the first attempt of one call. A value of 0
     * turns retries off, so the first failure is thrown. There is no sleep between attempts, so
     * within the window a failing request is resent immediately and repeatedly.
     */
    private long retryTimeout = 5000;

    /**
     * Uses the shared default client from Configuration, so settings changed on that client also
     * affect this instance.
     */
    public SystemApi() {
        this(Configuration.getDefaultApiClient());
    }

    /**
     * The client is stored as given and not copied. Later changes to it, or a swap through
     * setApiClient, apply to every following call.
     */
    public SystemApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
    
    /**
     * Takes effect from the next call. A loop that is already running reads the field on each
     * failure, so changing it from another thread can shorten or lengthen that loop's window.
     */
    public void setRetryTimeout(long retryTimeout) {
        this.retryTimeout = retryTimeout;
    }
    
    public long getRetryTimeout() {
        return retryTimeout;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Calls that are already inside their retry loop keep the client they read when they started;
     * the field is read again only at the start of each attempt.
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    
    /**
     * Add an Add-On Tool configuration.
     * @param body AddOnToolInputV1 (required)
     * @return AddOnToolOutputV1
     * @throws ApiException if fails to make API call
     */
    public AddOnToolOutputV1 createAddOnTool(AddOnToolInputV1 body) throws ApiException {
        // Returns null only if the client returns no response object. HTTP errors arrive as
        // ApiException and are not turned into null.
        ApiResponse<AddOnToolOutputV1> resp = createAddOnToolWithHttpInfo(body);
        return resp != null ? resp.getData() : null;
    }

    /**
     * Add an Add-On Tool configuration.
     * @param body AddOnToolInputV1 (required)
     * @return ApiResponse&lt;AddOnToolOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AddOnToolOutputV1> createAddOnToolWithHttpInfo(AddOnToolInputV1 body) throws ApiException {
        // An empty header map is passed so the full variant's putAll never receives null.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return createAddOnToolWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }
    /**
     * Add an Add-On Tool configuration.
     * @param body AddOnToolInputV1 (required)
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;AddOnToolOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AddOnToolOutputV1> createAddOnToolWithHeadersAndHttpInfo(AddOnToolInputV1 body, Map<String, String> customHeaders) throws ApiException {
        // When customHeaders is null, putAll throws NullPointerException. The null-body check
        // happens before that, so a null body is reported first.
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
            // This 400 is raised locally, before any network traffic, and is thrown directly
            // rather than retried.
            throw new ApiException(400, "Missing the required parameter 'body' when calling createAddOnTool");
        }
        
        // create path and map variables
        String localVarPath = "/system/configuration/addOnTools";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();


        final String[] localVarAccepts = {
          "application/vnd.seeq.v1+json"
        };
        // selectHeaderAccept receives a fixed list, and the versioned media type tells the server
        // which API version's JSON to return.
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
          "application/vnd.seeq.v1+json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };
        
        // Custom headers are applied last, so they can replace the computed headers. They replace
        // only entries in the local header map; Accept and Content-Type are passed to
        // invokeAPIWithHttpInfo as separate arguments.
        localVarHeaderParams.putAll(customHeaders);

        
        // The start time is taken once, before the loop, so retryTimeout limits the whole call,
        // not each attempt. For example, with the 5000 ms default, attempts that fail at 1200,
        // 3900 and 5100 ms are retried, retried and then thrown.
        long apiClientInvocationTime = System.currentTimeMillis();
        
        while (true) {
            try {
                // The anonymous GenericType subclass keeps the generic type argument at runtime so
                // the client can deserialize into AddOnToolOutputV1.
                GenericType<AddOnToolOutputV1> localVarReturnType = new GenericType<AddOnToolOutputV1>() {};
                // A POST is sent again after a transport failure or 504, even though the first
                // attempt may already have reached the server. One create call can therefore add
                // more than one add-on tool.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                // Only transport failures (ProcessingException, such as a connection or read
                // failure) and gateway timeouts (504) are retried. Other HTTP status codes and the
                // locally raised 400s are thrown at once.
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    // The comparison uses <=, so a failure at exactly retryTimeout ms is still
                    // retried. A negative timeout never passes this test, which disables retries
                    // just as 0 does.
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    }                    
                }
                // The last exception is rethrown unchanged, so callers see the final attempt's
                // status and message, not the first attempt's.
                throw e;
            }
        }
    }
    /**
     * Delete an Add-On Tool configuration.
     * @param id Add-On Tool ID (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase deleteAddOnTool(String id) throws ApiException {
        ApiResponse<StatusMessageBase> resp = deleteAddOnToolWithHttpInfo(id);
        return resp != null ? resp.getData() : null;
    }

    /**
     * Delete an Add-On Tool configuration.
     * @param id Add-On Tool ID (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> deleteAddOnToolWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return deleteAddOnToolWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }
    /**
     * Delete an Add-On Tool configuration.
     * @param id Add-On Tool ID (required)
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> deleteAddOnToolWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling deleteAddOnTool");
        }
        
        // create path and map variables
        String localVarPath = "/system/configuration/addOnTools/{id}"
            .replaceAll("\\{id\\}",  apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();


        final String[] localVarAccepts = {
          "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // An empty list is passed because DELETE sends no body, and selectHeaderContentType picks
        // its own default.
        final String[] localVarContentTypes = {
          
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };
        
        localVarHeaderParams.putAll(customHeaders);

        
        long apiClientInvocationTime = System.currentTimeMillis();
        
        while (true) {
            try {
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                // A retried DELETE can get an error on a later attempt, for example because the
                // first attempt already removed the item. In that case the caller sees that later
                // error.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Disables a feature that is controlled by a license.
     * @param name Feature Name (required)
     * @throws ApiException if fails to make API call
     */
    public void disableLicensedFeature(String name) throws ApiException {
         disableLicensedFeatureWithHttpInfo(name);
    }

    /**
     * Disables a feature that is controlled by a license.
     * @param name Feature Name (required)
     * @throws ApiException if fails to make API call
     */
    public void disableLicensedFeatureWithHttpInfo(String name) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        disableLicensedFeatureWithHeadersAndHttpInfo(name, localVarHeaderParams);
    }
    /**
     * Disables a feature that is controlled by a license.
     * @param name Feature Name (required)
     * @param customHeaders Custom headers for the endpoint invocation
     * @throws ApiException if fails to make API call
     */
    public void disableLicensedFeatureWithHeadersAndHttpInfo(String name, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'name' is set
        if (name == null) {
            throw new ApiException(400, "Missing the required parameter 'name' when calling disableLicensedFeature");
        }
        
        // create path and map variables
        String localVarPath = "/system/license/features/{name}"
            .replaceAll("\\{name\\}",  apiClient.escapeString(name.toString()));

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
                // Passing null as the return type tells the client to ignore the response body,
                // and the method returns nothing.
                apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
                return;
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Enables a feature that is controlled by a license.
     * @param name Feature Name (required)
     * @throws ApiException if fails to make API call
     */
    public void enableLicensedFeature(String name) throws ApiException {
         enableLicensedFeatureWithHttpInfo(name);
    }

    /**
     * Enables a feature that is controlled by a license.
     * @param name Feature Name (required)
     * @throws ApiException if fails to make API call
     */
    public void enableLicensedFeatureWithHttpInfo(String name) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        enableLicensedFeatureWithHeadersAndHttpInfo(name, localVarHeaderParams);
    }
    /**
     * Enables a feature that is controlled by a license.
     * @param name Feature Name (required)
     * @param customHeaders Custom headers for the endpoint invocation
     * @throws ApiException if fails to make API call
     */
    public void enableLicensedFeatureWithHeadersAndHttpInfo(String name, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'name' is set
        if (name == null) {
            throw new ApiException(400, "Missing the required parameter 'name' when calling enableLicensedFeature");
        }
        
        // create path and map variables
        String localVarPath = "/system/license/features/{name}"
            .replaceAll("\\{name\\}",  apiClient.escapeString(name.toString()));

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
                // This POST has no body even though a JSON content type is declared; only the path
                // names the feature.
                apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
                return;
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Returns all Add-On Tool configurations.
     * @return GetAddOnToolsOutputV1
     * @throws ApiException if fails to make API call
     */
    public GetAddOnToolsOutputV1 getAddOnTools() throws ApiException {
        ApiResponse<GetAddOnToolsOutputV1> resp = getAddOnToolsWithHttpInfo();
        return resp != null ? resp.getData() : null;
    }

    /**
     * Returns all Add-On Tool configurations.
     * @return ApiResponse&lt;GetAddOnToolsOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<GetAddOnToolsOutputV1> getAddOnToolsWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getAddOnToolsWithHeadersAndHttpInfo(localVarHeaderParams);
    }
    /**
     * Returns all Add-On Tool configurations.
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;GetAddOnToolsOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<GetAddOnToolsOutputV1> getAddOnToolsWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/system/configuration/addOnTools";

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
                GenericType<GetAddOnToolsOutputV1> localVarReturnType = new GenericType<GetAddOnToolsOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Retrieve the administrator contact information.
     * @return AdministratorContactInformationV1
     * @throws ApiException if fails to make API call
     */
    public AdministratorContactInformationV1 getAdministratorContactInformation() throws ApiException {
        ApiResponse<AdministratorContactInformationV1> resp = getAdministratorContactInformationWithHttpInfo();
        return resp != null ? resp.getData() : null;
    }

    /**
     * Retrieve the administrator contact information.
     * @return ApiResponse&lt;AdministratorContactInformationV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AdministratorContactInformationV1> getAdministratorContactInformationWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getAdministratorContactInformationWithHeadersAndHttpInfo(localVarHeaderParams);
    }
    /**
     * Retrieve the administrator contact information.
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;AdministratorContactInformationV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AdministratorContactInformationV1> getAdministratorContactInformationWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/system/contactInformation";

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
                GenericType<AdministratorContactInformationV1> localVarReturnType = new GenericType<AdministratorContactInformationV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Returns an authentication key or certificate belonging to the Seeq Server.
     * @return AgentKeyOutputV1
     * @throws ApiException if fails to make API call
     */
    public AgentKeyOutputV1 getAgentKey() throws ApiException {
        ApiResponse<AgentKeyOutputV1> resp = getAgentKeyWithHttpInfo();
        return resp != null ? resp.getData() : null;
    }

    /**
     * Returns an authentication key or certificate belonging to the Seeq Server.
     * @return ApiResponse&lt;AgentKeyOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AgentKeyOutputV1> getAgentKeyWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getAgentKeyWithHeadersAndHttpInfo(localVarHeaderParams);
    }
    /**
     * Returns an authentication key or certificate belonging to the Seeq Server.
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;AgentKeyOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AgentKeyOutputV1> getAgentKeyWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/system/agentKey";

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
                GenericType<AgentKeyOutputV1> localVarReturnType = new GenericType<AgentKeyOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Get build information for the Seeq Server.
     * @return ServerBuildInfoOutputV1
     * @throws ApiException if fails to make API call
     */
    public ServerBuildInfoOutputV1 getBuildInfo() throws ApiException {
        ApiResponse<ServerBuildInfoOutputV1> resp = getBuildInfoWithHttpInfo();
        return resp != null ? resp.getData() : null;
    }

    /**
     * Get build information for the Seeq Server.
     * @return ApiResponse&lt;ServerBuildInfoOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ServerBuildInfoOutputV1> getBuildInfoWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getBuildInfoWithHeadersAndHttpInfo(localVarHeaderParams);
    }
    /**
     * Get build information for the Seeq Server.
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;ServerBuildInfoOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ServerBuildInfoOutputV1> getBuildInfoWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/system/build-info";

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
                GenericType<ServerBuildInfoOutputV1> localVarReturnType = new GenericType<ServerBuildInfoOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Returns the contents of the configuration.
     * @param offset A 0 based index into the collection of all configuration options. (optional)
     * @param limit The maximum number of options to return. (optional)
     * @return ConfigurationOutputV1
     * @throws ApiException if fails to make API call
     */
    public ConfigurationOutputV1 getConfigurationOptions(Integer offset, Integer limit) throws ApiException {
        ApiResponse<ConfigurationOutputV1> resp = getConfigurationOptionsWithHttpInfo(offset, limit);
        return resp != null ? resp.getData() : null;
    }

    /**
     * Returns the contents of the configuration.
     * @param offset A 0 based index into the collection of all configuration options. (optional)
     * @param limit The maximum number of options to return. (optional)
     * @return ApiResponse&lt;ConfigurationOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConfigurationOutputV1> getConfigurationOptionsWithHttpInfo(Integer offset, Integer limit) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getConfigurationOptionsWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
    }
    /**
     * Returns the contents of the configuration.
     * @param offset A 0 based index into the collection of all configuration options. (optional)
     * @param limit The maximum number of options to return. (optional)
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;ConfigurationOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConfigurationOutputV1> getConfigurationOptionsWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/system/configuration/options";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // parameterToPairs is given null for an omitted offset or limit; whether it drops the
        // parameter is up to ApiClient. The server's defaults then apply. offset is 0-based, so
        // offset=20 with limit=10 asks for options 20 through 29.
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
                GenericType<ConfigurationOutputV1> localVarReturnType = new GenericType<ConfigurationOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Downloads an installer file or package.
     * @param fileName (required)
     * @return byte[]
     * @throws ApiException if fails to make API call
     */
    public byte[] getInstallerFile(String fileName) throws ApiException {
        ApiResponse<byte[]> resp = getInstallerFileWithHttpInfo(fileName);
        return resp != null ? resp.getData() : null;
    }

    /**
     * Downloads an installer file or package.
     * @param fileName (required)
     * @return ApiResponse&lt;byte[]&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<byte[]> getInstallerFileWithHttpInfo(String fileName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getInstallerFileWithHeadersAndHttpInfo(fileName, localVarHeaderParams);
    }
    /**
     * Downloads an installer file or package.
     * @param fileName (required)
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;byte[]&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<byte[]> getInstallerFileWithHeadersAndHttpInfo(String fileName, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'fileName' is set
        if (fileName == null) {
            throw new ApiException(400, "Missing the required parameter 'fileName' when calling getInstallerFile");
        }
        
        // create path and map variables
        String localVarPath = "/system/installer/{fileName}"
            .replaceAll("\\{fileName\\}",  apiClient.escapeString(fileName.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();


        // Several types are offered because the response can be one of these archive formats or a
        // JSON error. The result is always read as raw bytes, whatever the chosen type.
        final String[] localVarAccepts = {
          "application/gzip",
          "application/octet-stream",
          "application/vnd.seeq.v1+json",
          "application/x-7z-compressed"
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
                // The whole file is held in memory as a single byte[]. After a transport failure
                // the download starts over from the beginning.
                GenericType<byte[]> localVarReturnType = new GenericType<byte[]>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Retrieves information about the Seeq Server license.
     * @return LicenseStatusOutputV1
     * @throws ApiException if fails to make API call
     */
    public LicenseStatusOutputV1 getLicense() throws ApiException {
        ApiResponse<LicenseStatusOutputV1> resp = getLicenseWithHttpInfo();
        return resp != null ? resp.getData() : null;
    }

    /**
     * Retrieves information about the Seeq Server license.
     * @return ApiResponse&lt;LicenseStatusOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<LicenseStatusOutputV1> getLicenseWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getLicenseWithHeadersAndHttpInfo(localVarHeaderParams);
    }
    /**
     * Retrieves information about the Seeq Server license.
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;LicenseStatusOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<LicenseStatusOutputV1> getLicenseWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/system/license";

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
                // The same /system/license path is used with GET here and with POST in
                // importLicense.
                GenericType<LicenseStatusOutputV1> localVarReturnType = new GenericType<LicenseStatusOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Ping Seeq.
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase getOpenPing() throws ApiException {
        ApiResponse<StatusMessageBase> resp = getOpenPingWithHttpInfo();
        return resp != null ? resp.getData() : null;
    }

    /**
     * Ping Seeq.
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> getOpenPingWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getOpenPingWithHeadersAndHttpInfo(localVarHeaderParams);
    }
    /**
     * Ping Seeq.
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> getOpenPingWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/system/open-ping";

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
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Ping Seeq.
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase getPing() throws ApiException {
        ApiResponse<StatusMessageBase> resp = getPingWithHttpInfo();
        return resp != null ? resp.getData() : null;
    }

    /**
     * Ping Seeq.
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> getPingWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getPingWithHeadersAndHttpInfo(localVarHeaderParams);
    }
    /**
     * Ping Seeq.
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> getPingWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/system/ping";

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
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Get the current load of the server.
     * @return ServerLoadOutputV1
     * @throws ApiException if fails to make API call
     */
    public ServerLoadOutputV1 getServerLoad() throws ApiException {
        ApiResponse<ServerLoadOutputV1> resp = getServerLoadWithHttpInfo();
        return resp != null ? resp.getData() : null;
    }

    /**
     * Get the current load of the server.
     * @return ApiResponse&lt;ServerLoadOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ServerLoadOutputV1> getServerLoadWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getServerLoadWithHeadersAndHttpInfo(localVarHeaderParams);
    }
    /**
     * Get the current load of the server.
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;ServerLoadOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ServerLoadOutputV1> getServerLoadWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/system/server-load";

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
                GenericType<ServerLoadOutputV1> localVarReturnType = new GenericType<ServerLoadOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Gets server status.
     * @param includeInternal Report extra troubleshooting information. (optional)
     * @return ServerStatusOutputV1
     * @throws ApiException if fails to make API call
     */
    public ServerStatusOutputV1 getServerStatus(Boolean includeInternal) throws ApiException {
        ApiResponse<ServerStatusOutputV1> resp = getServerStatusWithHttpInfo(includeInternal);
        return resp != null ? resp.getData() : null;
    }

    /**
     * Gets server status.
     * @param includeInternal Report extra troubleshooting information. (optional)
     * @return ApiResponse&lt;ServerStatusOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ServerStatusOutputV1> getServerStatusWithHttpInfo(Boolean includeInternal) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getServerStatusWithHeadersAndHttpInfo(includeInternal, localVarHeaderParams);
    }
    /**
     * Gets server status.
     * @param includeInternal Report extra troubleshooting information. (optional)
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;ServerStatusOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ServerStatusOutputV1> getServerStatusWithHeadersAndHttpInfo(Boolean includeInternal, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/system/server-status";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // When includeInternal is null, no value is sent and the server decides what to include.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "includeInternal", includeInternal));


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
                GenericType<ServerStatusOutputV1> localVarReturnType = new GenericType<ServerStatusOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Retrieves a data structure of all UOMs which Seeq supports.
     * @return SupportedUnitsOutputV1
     * @throws ApiException if fails to make API call
     */
    public SupportedUnitsOutputV1 getSupportedUnits() throws ApiException {
        ApiResponse<SupportedUnitsOutputV1> resp = getSupportedUnitsWithHttpInfo();
        return resp != null ? resp.getData() : null;
    }

    /**
     * Retrieves a data structure of all UOMs which Seeq supports.
     * @return ApiResponse&lt;SupportedUnitsOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<SupportedUnitsOutputV1> getSupportedUnitsWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getSupportedUnitsWithHeadersAndHttpInfo(localVarHeaderParams);
    }
    /**
     * Retrieves a data structure of all UOMs which Seeq supports.
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;SupportedUnitsOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<SupportedUnitsOutputV1> getSupportedUnitsWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/system/supportedUnits";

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
                GenericType<SupportedUnitsOutputV1> localVarReturnType = new GenericType<SupportedUnitsOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * This call will place the current thread state of the service into a log file.
     * @param maxFrameCount How many frames of a thread&#x27;s call stack should be shown. (optional)
     * @throws ApiException if fails to make API call
     */
    public void getThreadState(Integer maxFrameCount) throws ApiException {
         getThreadStateWithHttpInfo(maxFrameCount);
    }

    /**
     * This call will place the current thread state of the service into a log file.
     * @param maxFrameCount How many frames of a thread&#x27;s call stack should be shown. (optional)
     * @throws ApiException if fails to make API call
     */
    public void getThreadStateWithHttpInfo(Integer maxFrameCount) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        getThreadStateWithHeadersAndHttpInfo(maxFrameCount, localVarHeaderParams);
    }
    /**
     * This call will place the current thread state of the service into a log file.
     * @param maxFrameCount How many frames of a thread&#x27;s call stack should be shown. (optional)
     * @param customHeaders Custom headers for the endpoint invocation
     * @throws ApiException if fails to make API call
     */
    public void getThreadStateWithHeadersAndHttpInfo(Integer maxFrameCount, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/system/threadState.log";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // When maxFrameCount is null, the depth is left to the server.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "maxFrameCount", maxFrameCount));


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
                apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
                return;
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Upload a new Seeq license.
     * @param file File containing the Seeq license. (optional)
     * @return LicenseImporterOutputV1
     * @throws ApiException if fails to make API call
     */
    public LicenseImporterOutputV1 importLicense(byte[] file) throws ApiException {
        ApiResponse<LicenseImporterOutputV1> resp = importLicenseWithHttpInfo(file);
        return resp != null ? resp.getData() : null;
    }

    /**
     * Upload a new Seeq license.
     * @param file File containing the Seeq license. (optional)
     * @return ApiResponse&lt;LicenseImporterOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<LicenseImporterOutputV1> importLicenseWithHttpInfo(byte[] file) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return importLicenseWithHeadersAndHttpInfo(file, localVarHeaderParams);
    }
    /**
     * Upload a new Seeq license.
     * @param file File containing the Seeq license. (optional)
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;LicenseImporterOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<LicenseImporterOutputV1> importLicenseWithHeadersAndHttpInfo(byte[] file, Map<String, String> customHeaders) throws ApiException {
        // The license travels as a multipart form field rather than as the request body, so the
        // body stays null.
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/system/license";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // When file is null, the form field is left out and the request is still sent. The client
        // gets no error of its own, and the server decides how to handle a request with no file.
        if (file != null)
          localVarFormParams.put("file", file);


        final String[] localVarAccepts = {
          "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // multipart/form-data is required here because the data is sent in the form map and not as
        // a JSON body.
        final String[] localVarContentTypes = {
            "multipart/form-data"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };
        
        localVarHeaderParams.putAll(customHeaders);

        
        long apiClientInvocationTime = System.currentTimeMillis();
        
        while (true) {
            try {
                GenericType<LicenseImporterOutputV1> localVarReturnType = new GenericType<LicenseImporterOutputV1>() {};
                // A retried upload sends the same bytes again, because the form map is built only
                // once, before the loop.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Set the administrator contact information.
     * @param body AdministratorContactInformationV1 (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase setAdministratorContactInformation(AdministratorContactInformationV1 body) throws ApiException {
        ApiResponse<StatusMessageBase> resp = setAdministratorContactInformationWithHttpInfo(body);
        return resp != null ? resp.getData() : null;
    }

    /**
     * Set the administrator contact information.
     * @param body AdministratorContactInformationV1 (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> setAdministratorContactInformationWithHttpInfo(AdministratorContactInformationV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return setAdministratorContactInformationWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }
    /**
     * Set the administrator contact information.
     * @param body AdministratorContactInformationV1 (required)
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> setAdministratorContactInformationWithHeadersAndHttpInfo(AdministratorContactInformationV1 body, Map<String, String> customHeaders) throws ApiException {
        // Sent with POST, not PUT; a retry after a transport failure repeats the same write.
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling setAdministratorContactInformation");
        }
        
        // create path and map variables
        String localVarPath = "/system/contactInformation";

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
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Updates the contents of the configuration.
     * @param body ConfigurationInputV1 (required)
     * @return ConfigurationOutputV1
     * @throws ApiException if fails to make API call
     */
    public ConfigurationOutputV1 setConfigurationOptions(ConfigurationInputV1 body) throws ApiException {
        ApiResponse<ConfigurationOutputV1> resp = setConfigurationOptionsWithHttpInfo(body);
        return resp != null ? resp.getData() : null;
    }

    /**
     * Updates the contents of the configuration.
     * @param body ConfigurationInputV1 (required)
     * @return ApiResponse&lt;ConfigurationOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConfigurationOutputV1> setConfigurationOptionsWithHttpInfo(ConfigurationInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return setConfigurationOptionsWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }
    /**
     * Updates the contents of the configuration.
     * @param body ConfigurationInputV1 (required)
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;ConfigurationOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConfigurationOutputV1> setConfigurationOptionsWithHeadersAndHttpInfo(ConfigurationInputV1 body, Map<String, String> customHeaders) throws ApiException {
        // Despite the name "set", the body is posted and the updated configuration is returned. A
        // retry sends the same input again.
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling setConfigurationOptions");
        }
        
        // create path and map variables
        String localVarPath = "/system/configuration/options";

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
                GenericType<ConfigurationOutputV1> localVarReturnType = new GenericType<ConfigurationOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Retrieves a data structure of all UOMs which Seeq would know about.
     * @param body UnitsOfMeasureBatchInputV1 (required)
     * @return UnitsOfMeasureOutputV1
     * @throws ApiException if fails to make API call
     */
    public UnitsOfMeasureOutputV1 uOMs(UnitsOfMeasureBatchInputV1 body) throws ApiException {
        ApiResponse<UnitsOfMeasureOutputV1> resp = uOMsWithHttpInfo(body);
        return resp != null ? resp.getData() : null;
    }

    /**
     * Retrieves a data structure of all UOMs which Seeq would know about.
     * @param body UnitsOfMeasureBatchInputV1 (required)
     * @return ApiResponse&lt;UnitsOfMeasureOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<UnitsOfMeasureOutputV1> uOMsWithHttpInfo(UnitsOfMeasureBatchInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return uOMsWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }
    /**
     * Retrieves a data structure of all UOMs which Seeq would know about.
     * @param body UnitsOfMeasureBatchInputV1 (required)
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;UnitsOfMeasureOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<UnitsOfMeasureOutputV1> uOMsWithHeadersAndHttpInfo(UnitsOfMeasureBatchInputV1 body, Map<String, String> customHeaders) throws ApiException {
        // POST is used for a read because the batch of unit queries travels in the body. Retrying
        // it has no side effects in this code.
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling uOMs");
        }
        
        // create path and map variables
        String localVarPath = "/system/uoms";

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
                GenericType<UnitsOfMeasureOutputV1> localVarReturnType = new GenericType<UnitsOfMeasureOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
     * Update an Add-On Tool configuration.
     * @param id Add-On Tool ID (required)
     * @param body AddOnToolInputV1 (required)
     * @return AddOnToolOutputV1
     * @throws ApiException if fails to make API call
     */
    public AddOnToolOutputV1 updateAddOnTool(String id, AddOnToolInputV1 body) throws ApiException {
        ApiResponse<AddOnToolOutputV1> resp = updateAddOnToolWithHttpInfo(id, body);
        return resp != null ? resp.getData() : null;
    }

    /**
     * Update an Add-On Tool configuration.
     * @param id Add-On Tool ID (required)
     * @param body AddOnToolInputV1 (required)
     * @return ApiResponse&lt;AddOnToolOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AddOnToolOutputV1> updateAddOnToolWithHttpInfo(String id, AddOnToolInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return updateAddOnToolWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
    }
    /**
     * Update an Add-On Tool configuration.
     * @param id Add-On Tool ID (required)
     * @param body AddOnToolInputV1 (required)
     * @param customHeaders Custom headers for the endpoint invocation
     * @return ApiResponse&lt;AddOnToolOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AddOnToolOutputV1> updateAddOnToolWithHeadersAndHttpInfo(String id, AddOnToolInputV1 body, Map<String, String> customHeaders) throws ApiException {
        // Both id and body are checked before anything else; when both are null, the id error is
        // reported.
        Object localVarPostBody = body;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling updateAddOnTool");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling updateAddOnTool");
        }
        
        // create path and map variables
        String localVarPath = "/system/configuration/addOnTools/{id}"
            .replaceAll("\\{id\\}",  apiClient.escapeString(id.toString()));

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
                GenericType<AddOnToolOutputV1> localVarReturnType = new GenericType<AddOnToolOutputV1>() {};
                // The update uses POST to the item path, not PUT. A retry sends the whole input
                // again.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);     
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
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
