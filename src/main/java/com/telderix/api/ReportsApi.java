package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.ReportInputV1;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Wraps the report endpoint. It uses the same three-level method chain and the same
 * retry-until-timeout loop as the other API classes.
 */
public class ReportsApi {
    private ApiClient apiClient;
    /**
     * Retry window in milliseconds, measured from the first attempt. A value of 0 turns retries
     * off.
     */
    private long retryTimeout = 5 * 1000; //5 seconds

    public ReportsApi() {
        this(Configuration.getDefaultApiClient());
    }

    public ReportsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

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
     * Create a Report.
     * 
     * @param body  (required)
     * @return File
     * @throws ApiException if fails to make API call
     */
    public File createReport(ReportInputV1 body) throws ApiException {
        ApiClient.ApiResponse<File> localVarResponse = createReportWithHttpInfo(body);
        // Returns null when the client returns no response object.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Create a Report.
     * 
     * @param body  (required)
     * @return ApiClient.ApiResponse&lt;File&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<File> createReportWithHttpInfo(ReportInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<>();
        return createReportWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * Create a Report.
     * 
     * @param body  (required)
     * @param customHeaders  Will be added to the HTTP request headers
     * @return ApiClient.ApiResponse&lt;File&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<File> createReportWithHeadersAndHttpInfo(ReportInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body ;
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling createReport");
        }
        
        // create path and map variables
        String localVarPath = "/reports";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<>();

        Map<String, String> localVarHeaderParams = new HashMap<>();

        Map<String, Object> localVarFormParams = new HashMap<>();

        
        
        
        // The presentation type is listed first, so the client can pick it as the Accept value.
        // The JSON type lets error bodies still be parsed.
        final String[] localVarAccepts = {
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };

        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        // The reply is read into a File, so the generated report arrives as a file and not as a
        // parsed model.
        GenericType<File> localVarReturnType = new GenericType<File>() {};
        
        // retry on processing errors and 504 responses until retryTimeout has elapsed
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // The report request is resent on each ProcessingException or 504 until the
                // timeout passes. A slow report can therefore be requested several times.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException apiException) {
                if (apiException instanceof ProcessingException || (apiException instanceof ApiException && ((ApiException) apiException).getCode() == 504)) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    // Checked only after a failure, so one attempt is always made. A timeout of 0
                    // rethrows the first retryable failure.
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
