package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.ReportTemplateInputV1;
import com.telderix.model.ReportTemplateOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Wraps the report-template endpoints, with one method chain per call: the plain call,
 * WithHttpInfo and WithHeadersAndHttpInfo. Each chain ends in a request loop that retries
 * transport failures and 504 responses until retryTimeout runs out.
 */
public class ReportTemplatesApi {
    private ApiClient apiClient;
    /**
     * Retry window in milliseconds, measured from the first attempt of each call. A value of 0
     * means no retries, and this field is shared by every call made through this instance.
     */
    private long retryTimeout = 5 * 1000; //5 seconds

    public ReportTemplatesApi() {
        this(Configuration.getDefaultApiClient());
    }

    public ReportTemplatesApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Takes effect for later calls, because each loop reads the field when it checks elapsed time.
     * A negative value behaves like any value the elapsed time exceeds, so the first retryable
     * failure is thrown.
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

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Archive ReportTemplate with Id
     * 
     * @param id  (required)
     * @throws ApiException if fails to make API call
     */
    public void archiveReportTemplate(String id) throws ApiException {
        archiveReportTemplateWithHttpInfo(id);
    }

    /**
     * Archive ReportTemplate with Id
     * 
     * @param id  (required)
     * @throws ApiException if fails to make API call
     */
    public void archiveReportTemplateWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();
        archiveReportTemplateWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * Archive ReportTemplate with Id
     * 
     * @param id  (required)
     * @param customHeaders  Will be added to the HTTP request headers
     * @throws ApiException if fails to make API call
     */
    public void archiveReportTemplateWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling archiveReportTemplate");
        }
        
        // create path and map variables
        String localVarPath = "/report-templates/{id}"
            .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();

        Map<String, String> localVarHeaderParams = new HashMap<>();

        Map<String, Object> localVarFormParams = new HashMap<>();

        
        
        
        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // No request body, so no content type is offered.
        final String[] localVarContentTypes = {
            
        };

        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Caller headers are copied into a new local map, so the caller's map is never changed. A
        // null customHeaders throws NullPointerException here.
        localVarHeaderParams.putAll(customHeaders);

        // retry on processing errors and 504 responses until retryTimeout has elapsed
        long apiClientInvocationTime = System.currentTimeMillis();
        // The DELETE is resent on each retry. A 504 can arrive after the server has already
        // applied the archive, so the request may run more than once.
        while (true) {
            try {
                // A null return type means the response body is not read, so the method returns
                // nothing.
                apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
                break;
            } catch (ApiException | ProcessingException apiException) {
                // Only ProcessingException (a client-side or transport failure) and HTTP 504 are
                // retried. Any other status, including 400 from the null checks above, is rethrown
                // at once. The loop has no delay, so retries run back to back.
                if (apiException instanceof ProcessingException || (apiException instanceof ApiException && ((ApiException) apiException).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    // This check runs only after an attempt fails. So at least one attempt is
                    // always made, and the last retry can start just before the limit. With the
                    // default 5000 ms, a failure seen 4999 ms after the first attempt still leads
                    // to one more attempt. A timeout of 0 turns retries off entirely.
                    if (elapsedTime > retryTimeout || retryTimeout == 0) {
                        throw apiException;
                    }
                    // no-op; otherwise
                } else {
                    throw apiException;
                }
            }
        }

        
    }
    /**
     * Create ReportTemplate
     * 
     * @param body  (required)
     * @return ReportTemplateOutputV1
     * @throws ApiException if fails to make API call
     */
    public ReportTemplateOutputV1 createReportTemplate(ReportTemplateInputV1 body) throws ApiException {
        ApiClient.ApiResponse<ReportTemplateOutputV1> localVarResponse = createReportTemplateWithHttpInfo(body);
        // Returns null when the client gives no response object, and not only when the body is
        // empty.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Create ReportTemplate
     * 
     * @param body  (required)
     * @return ApiClient.ApiResponse&lt;ReportTemplateOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ReportTemplateOutputV1> createReportTemplateWithHttpInfo(ReportTemplateInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();
        return createReportTemplateWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * Create ReportTemplate
     * 
     * @param body  (required)
     * @param customHeaders  Will be added to the HTTP request headers
     * @return ApiClient.ApiResponse&lt;ReportTemplateOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ReportTemplateOutputV1> createReportTemplateWithHeadersAndHttpInfo(ReportTemplateInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body ;
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling createReportTemplate");
        }
        
        // create path and map variables
        String localVarPath = "/report-templates";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();

        Map<String, String> localVarHeaderParams = new HashMap<>();

        Map<String, Object> localVarFormParams = new HashMap<>();

        
        
        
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

        // The anonymous subclass captures ReportTemplateOutputV1 as a generic type at runtime,
        // which the client needs in order to deserialize the body.
        GenericType<ReportTemplateOutputV1> localVarReturnType = new GenericType<ReportTemplateOutputV1>() {};
        
        // retry on processing errors and 504 responses until retryTimeout has elapsed
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // A POST that creates something is resent after a 504. If the server finished the
                // first request, this can create a duplicate template.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException apiException) {
                if (apiException instanceof ProcessingException || (apiException instanceof ApiException && ((ApiException) apiException).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime > retryTimeout || retryTimeout == 0) {
                        throw apiException;
                    }
                    // no-op; otherwise
                } else {
                    throw apiException;
                }
            }
        }

    }
    /**
     * Get ReportTemplate with Id
     * 
     * @param id  (required)
     * @return ReportTemplateOutputV1
     * @throws ApiException if fails to make API call
     */
    public ReportTemplateOutputV1 getReportTemplate(String id) throws ApiException {
        ApiClient.ApiResponse<ReportTemplateOutputV1> localVarResponse = getReportTemplateWithHttpInfo(id);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Get ReportTemplate with Id
     * 
     * @param id  (required)
     * @return ApiClient.ApiResponse&lt;ReportTemplateOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ReportTemplateOutputV1> getReportTemplateWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();
        return getReportTemplateWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * Get ReportTemplate with Id
     * 
     * @param id  (required)
     * @param customHeaders  Will be added to the HTTP request headers
     * @return ApiClient.ApiResponse&lt;ReportTemplateOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ReportTemplateOutputV1> getReportTemplateWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getReportTemplate");
        }
        
        // create path and map variables
        String localVarPath = "/report-templates/{id}"
            .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();

        Map<String, String> localVarHeaderParams = new HashMap<>();

        Map<String, Object> localVarFormParams = new HashMap<>();

        
        
        
        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };

        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        GenericType<ReportTemplateOutputV1> localVarReturnType = new GenericType<ReportTemplateOutputV1>() {};
        
        // retry on processing errors and 504 responses until retryTimeout has elapsed
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException apiException) {
                if (apiException instanceof ProcessingException || (apiException instanceof ApiException && ((ApiException) apiException).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime > retryTimeout || retryTimeout == 0) {
                        throw apiException;
                    }
                    // no-op; otherwise
                } else {
                    throw apiException;
                }
            }
        }

    }
    /**
     * Get ReportTemplate PNG Thumbnail with Id.
     * 
     * @param id  (required)
     * @throws ApiException if fails to make API call
     */
    public void getThumbnail(String id) throws ApiException {
        getThumbnailWithHttpInfo(id);
    }

    /**
     * Get ReportTemplate PNG Thumbnail with Id.
     * 
     * @param id  (required)
     * @throws ApiException if fails to make API call
     */
    public void getThumbnailWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();
        getThumbnailWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * Get ReportTemplate PNG Thumbnail with Id.
     * 
     * @param id  (required)
     * @param customHeaders  Will be added to the HTTP request headers
     * @throws ApiException if fails to make API call
     */
    public void getThumbnailWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getThumbnail");
        }
        
        // create path and map variables
        String localVarPath = "/report-templates/thumbnail/{id}"
            .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();

        Map<String, String> localVarHeaderParams = new HashMap<>();

        Map<String, Object> localVarFormParams = new HashMap<>();

        
        
        
        // Both JSON and PNG are accepted, so that a JSON error body or the image can come back.
        // The response is not returned to the caller, because the return type passed below is
        // null.
        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json", "image/png"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };

        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        // retry on processing errors and 504 responses until retryTimeout has elapsed
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // The thumbnail body is thrown away. This call only reports whether the request
                // succeeded or failed.
                apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
                break;
            } catch (ApiException | ProcessingException apiException) {
                if (apiException instanceof ProcessingException || (apiException instanceof ApiException && ((ApiException) apiException).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime > retryTimeout || retryTimeout == 0) {
                        throw apiException;
                    }
                    // no-op; otherwise
                } else {
                    throw apiException;
                }
            }
        }

        
    }
    /**
     * Update ReportTemplate with Id
     * 
     * @param id  (required)
     * @param body  (required)
     * @return ReportTemplateOutputV1
     * @throws ApiException if fails to make API call
     */
    public ReportTemplateOutputV1 updateReportTemplate(String id, ReportTemplateInputV1 body) throws ApiException {
        ApiClient.ApiResponse<ReportTemplateOutputV1> localVarResponse = updateReportTemplateWithHttpInfo(id, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Update ReportTemplate with Id
     * 
     * @param id  (required)
     * @param body  (required)
     * @return ApiClient.ApiResponse&lt;ReportTemplateOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ReportTemplateOutputV1> updateReportTemplateWithHttpInfo(String id, ReportTemplateInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();
        return updateReportTemplateWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
    }

    /**
     * Update ReportTemplate with Id
     * 
     * @param id  (required)
     * @param body  (required)
     * @param customHeaders  Will be added to the HTTP request headers
     * @return ApiClient.ApiResponse&lt;ReportTemplateOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ReportTemplateOutputV1> updateReportTemplateWithHeadersAndHttpInfo(String id, ReportTemplateInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body ;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling updateReportTemplate");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling updateReportTemplate");
        }
        
        // create path and map variables
        String localVarPath = "/report-templates/{id}"
            .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();

        Map<String, String> localVarHeaderParams = new HashMap<>();

        Map<String, Object> localVarFormParams = new HashMap<>();

        
        
        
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

        GenericType<ReportTemplateOutputV1> localVarReturnType = new GenericType<ReportTemplateOutputV1>() {};
        
        // retry on processing errors and 504 responses until retryTimeout has elapsed
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // Updates are sent as POST to the id path, not PUT. The request is resent on 504,
                // just like create.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException apiException) {
                if (apiException instanceof ProcessingException || (apiException instanceof ApiException && ((ApiException) apiException).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime > retryTimeout || retryTimeout == 0) {
                        throw apiException;
                    }
                    // no-op; otherwise
                } else {
                    throw apiException;
                }
            }
        }

    }
}
