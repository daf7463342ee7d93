package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.CalculatedItemOutputV1;
import com.telderix.model.FormulaCompileOutputV1;
import com.telderix.model.FormulaDocInputV1;
import com.telderix.model.FormulaDocOutputV1;
import com.telderix.model.FormulaDocSummariesOutputV1;
import com.telderix.model.FormulaItemInputV1;
import com.telderix.model.FormulaItemOutputV1;
import com.telderix.model.FormulaPackageImportInputV1;
import com.telderix.model.FormulaPackageImportOutputV1;
import com.telderix.model.FormulaPackageInputV1;
import com.telderix.model.FormulaPackageOutputV1;
import com.telderix.model.FormulaRunInputV1;
import com.telderix.model.FormulaRunOutputV1;
import com.telderix.model.FunctionInputV1;
import com.telderix.model.ItemPreviewListV1;
import com.telderix.model.StatusMessageBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Each operation comes in three layers. The plain method returns only the data. The WithHttpInfo
 * method adds the status and headers. The WithHeadersAndHttpInfo method also takes extra request
 * headers and holds the request building and the retry loop.
 */
public class FormulasApi {
    private ApiClient apiClient;

    // For methods that support retries, a failed request (processing error or 504) is re-attempted
    // immediately. Once the total duration exceeds the retry timeout, the request
    // will not be re-attempted.
    // Must be long to interact with System.currentTimeMillis()
    private long retryTimeout = 5 * 1000L;

    /**
     * Uses the shared client from Configuration at construction time. Later changes to that
     * default do not reach this instance unless setApiClient is called.
     */
    public FormulasApi() {
        this(Configuration.getDefaultApiClient());
    }

    public FormulasApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * A value in milliseconds. 0 or any negative value means a failing call is rethrown at once
     * instead of being re-attempted.
     */
    public void setRetryTimeout(long retryTimeout) { this.retryTimeout = retryTimeout; }

    public long getRetryTimeout() { return this.retryTimeout; }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * The new client is used by calls started after this point. A call already inside its retry
     * loop reads the field again on each attempt.
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * 
     * Clears cache managed by Formula Service
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase clearCache() throws ApiException {
        ApiResponse<StatusMessageBase> localVarResponse = clearCacheWithHttpInfo();
        // A null response gives null, so callers cannot tell a missing response from a null body.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Clears cache managed by Formula Service
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> clearCacheWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        // An empty map is passed so the shared path adds no extra headers. Passing null instead
        // would fail in putAll.
        return clearCacheWithHeadersAndHttpInfo(localVarHeaderParams);
    }

    /**
     * 
     * Clears cache managed by Formula Service
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> clearCacheWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/formulas/clearCache";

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

        final String[] localVarAuthNames = new String[] { "api_key" };

        // The custom headers are added after the local map is built, so any key given here ends up
        // in the request map.
        localVarHeaderParams.putAll(customHeaders);

        // The retry budget for clearCache starts here and covers every attempt of this POST.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {
                };
                // This POST has no body, yet it still declares a JSON content type.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                // Same retry rule as every operation in this class: only a processing failure or a
                // 504 is retried, and only within retryTimeout.
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                // The original exception is rethrown unchanged, so callers see the status code of
                // the last attempt.
                throw exception;
            }
        }
    }
    /**
     * 
     * Compiles the formula and lists its dependencies if any.
     * @param formula The formula to compile
     * @param parameters The parameters used in the formula (optional)
     * @return FormulaCompileOutputV1
     * @throws ApiException if fails to make API call
     */
    public FormulaCompileOutputV1 compileFormula(String formula, List<String> parameters) throws ApiException {
        ApiResponse<FormulaCompileOutputV1> localVarResponse = compileFormulaWithHttpInfo(formula, parameters);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Compiles the formula and lists its dependencies if any.
     * @param formula The formula to compile
     * @param parameters The parameters used in the formula (optional)
     * @return ApiResponse&lt;FormulaCompileOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaCompileOutputV1> compileFormulaWithHttpInfo(String formula, List<String> parameters) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return compileFormulaWithHeadersAndHttpInfo(formula, parameters, localVarHeaderParams);
    }

    /**
     * 
     * Compiles the formula and lists its dependencies if any.
     * @param formula The formula to compile
     * @param parameters The parameters used in the formula (optional)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;FormulaCompileOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaCompileOutputV1> compileFormulaWithHeadersAndHttpInfo(String formula, List<String> parameters, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/formulas/compile";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // The formula is sent as a query parameter, so its length is bound by URL limits on the
        // way to the server.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "formula", formula));
        // The parameters list uses the "multi" format, unlike the formula itself.
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "parameters", parameters));

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        final String[] localVarContentTypes = {
        };
        // No content types are listed because this GET sends no body.
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<FormulaCompileOutputV1> localVarReturnType = new GenericType<FormulaCompileOutputV1>() {
                };
                // compileFormula sends a GET with only query parameters, and the retry loop may
                // send it more than once.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Creates a new calculated function
     * @param body The input formula to create the item (required)
     * @return CalculatedItemOutputV1
     * @throws ApiException if fails to make API call
     */
    public CalculatedItemOutputV1 createFunction(FunctionInputV1 body) throws ApiException {
        ApiResponse<CalculatedItemOutputV1> localVarResponse = createFunctionWithHttpInfo(body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Creates a new calculated function
     * @param body The input formula to create the item (required)
     * @return ApiResponse&lt;CalculatedItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<CalculatedItemOutputV1> createFunctionWithHttpInfo(FunctionInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return createFunctionWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * 
     * Creates a new calculated function
     * @param body The input formula to create the item (required)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;CalculatedItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<CalculatedItemOutputV1> createFunctionWithHeadersAndHttpInfo(FunctionInputV1 body, Map<String, String> customHeaders) throws ApiException {
        // The body is assigned before the null check. A null body never reaches
        // invokeAPIWithHttpInfo, because the check throws first.
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
         // A null body fails on the client as an ApiException with code 400, and no request is
         // sent.
         throw new ApiException(400, "Missing the required parameter 'body' when calling createFunction");
        }
        
        // create path and map variables
        String localVarPath = "/formulas/functions";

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

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<CalculatedItemOutputV1> localVarReturnType = new GenericType<CalculatedItemOutputV1>() {
                };
                // This POST may be sent more than once when the first attempt ends in a processing
                // error or a 504, so the server can receive the same create request several times.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Create an item that evaluates a formula.
     * @param body The input formula to create the item (required)
     * @return FormulaItemOutputV1
     * @throws ApiException if fails to make API call
     */
    public FormulaItemOutputV1 createItem(FormulaItemInputV1 body) throws ApiException {
        ApiResponse<FormulaItemOutputV1> localVarResponse = createItemWithHttpInfo(body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Create an item that evaluates a formula.
     * @param body The input formula to create the item (required)
     * @return ApiResponse&lt;FormulaItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaItemOutputV1> createItemWithHttpInfo(FormulaItemInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return createItemWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * 
     * Create an item that evaluates a formula.
     * @param body The input formula to create the item (required)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;FormulaItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaItemOutputV1> createItemWithHeadersAndHttpInfo(FormulaItemInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
         // A null body fails on the client with code 400, and no request is sent.
         throw new ApiException(400, "Missing the required parameter 'body' when calling createItem");
        }
        
        // create path and map variables
        String localVarPath = "/formulas/items";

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

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<FormulaItemOutputV1> localVarReturnType = new GenericType<FormulaItemOutputV1>() {
                };
                // A retried create POST may reach the server more than once. This follows from the
                // retry rule and is not prevented here.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Deletes a chunk of Formula Documentation, within a package.
     * @param packageName The name of the package under which the chunk lives (required)
     * @param docName The name of the chunk (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase deleteFormulaDoc(String packageName, String docName) throws ApiException {
        ApiResponse<StatusMessageBase> localVarResponse = deleteFormulaDocWithHttpInfo(packageName, docName);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Deletes a chunk of Formula Documentation, within a package.
     * @param packageName The name of the package under which the chunk lives (required)
     * @param docName The name of the chunk (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> deleteFormulaDocWithHttpInfo(String packageName, String docName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return deleteFormulaDocWithHeadersAndHttpInfo(packageName, docName, localVarHeaderParams);
    }

    /**
     * 
     * Deletes a chunk of Formula Documentation, within a package.
     * @param packageName The name of the package under which the chunk lives (required)
     * @param docName The name of the chunk (required)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> deleteFormulaDocWithHeadersAndHttpInfo(String packageName, String docName, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'packageName' is set
        if (packageName == null) {
         // Both path parameters are checked before the path is built, because the toString() calls
         // below would otherwise throw NullPointerException.
         throw new ApiException(400, "Missing the required parameter 'packageName' when calling deleteFormulaDoc");
        }
        
        // verify the required parameter 'docName' is set
        if (docName == null) {
         throw new ApiException(400, "Missing the required parameter 'docName' when calling deleteFormulaDoc");
        }
        
        // create path and map variables
        String localVarPath = "/formulas/docs/{packageName}/{docName}"
            .replaceAll("\\{" + "packageName" + "\\}", apiClient.escapeString(packageName.toString()))
            .replaceAll("\\{" + "docName" + "\\}", apiClient.escapeString(docName.toString()));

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

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {
                };
                // A DELETE may be re-sent within the retry window if the first attempt timed out
                // or failed to process.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Deletes a formula package.
     * @param packageName The name of the package to delete (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase deletePackage(String packageName) throws ApiException {
        ApiResponse<StatusMessageBase> localVarResponse = deletePackageWithHttpInfo(packageName);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Deletes a formula package.
     * @param packageName The name of the package to delete (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> deletePackageWithHttpInfo(String packageName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return deletePackageWithHeadersAndHttpInfo(packageName, localVarHeaderParams);
    }

    /**
     * 
     * Deletes a formula package.
     * @param packageName The name of the package to delete (required)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> deletePackageWithHeadersAndHttpInfo(String packageName, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'packageName' is set
        if (packageName == null) {
         // packageName is checked before it is used in the path.
         throw new ApiException(400, "Missing the required parameter 'packageName' when calling deletePackage");
        }
        
        // create path and map variables
        String localVarPath = "/formulas/packages/{packageName}"
            .replaceAll("\\{" + "packageName" + "\\}", apiClient.escapeString(packageName.toString()));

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

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {
                };
                // The DELETE is retried under the same 504 and processing-error rule as the other
                // calls.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Get the list of constants used in Formula documentation.
     * @return List&lt;String&gt;
     * @throws ApiException if fails to make API call
     */
    public List<String> getConstantNameList() throws ApiException {
        ApiResponse<List<String>> localVarResponse = getConstantNameListWithHttpInfo();
        // The result may be null when the response is null, as in the other plain methods.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Get the list of constants used in Formula documentation.
     * @return ApiResponse&lt;List&lt;String&gt;&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<List<String>> getConstantNameListWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getConstantNameListWithHeadersAndHttpInfo(localVarHeaderParams);
    }

    /**
     * 
     * Get the list of constants used in Formula documentation.
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;List&lt;String&gt;&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<List<String>> getConstantNameListWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/formulas/docs/constants";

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

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<List<String>> localVarReturnType = new GenericType<List<String>>() {
                };
                // This GET takes no parameters, so every retry sends an identical request.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Get a chunk of Formula Documentation, within a package (identified by packageName).
     * @param packageName The name of the package under which the chunk lives (required)
     * @param docName The name of the doc chunk (required)
     * @return FormulaDocOutputV1
     * @throws ApiException if fails to make API call
     */
    public FormulaDocOutputV1 getFormulaDoc(String packageName, String docName) throws ApiException {
        ApiResponse<FormulaDocOutputV1> localVarResponse = getFormulaDocWithHttpInfo(packageName, docName);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Get a chunk of Formula Documentation, within a package (identified by packageName).
     * @param packageName The name of the package under which the chunk lives (required)
     * @param docName The name of the doc chunk (required)
     * @return ApiResponse&lt;FormulaDocOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaDocOutputV1> getFormulaDocWithHttpInfo(String packageName, String docName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getFormulaDocWithHeadersAndHttpInfo(packageName, docName, localVarHeaderParams);
    }

    /**
     * 
     * Get a chunk of Formula Documentation, within a package (identified by packageName).
     * @param packageName The name of the package under which the chunk lives (required)
     * @param docName The name of the doc chunk (required)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;FormulaDocOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaDocOutputV1> getFormulaDocWithHeadersAndHttpInfo(String packageName, String docName, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'packageName' is set
        if (packageName == null) {
         // Required path values are checked in parameter order, so a call with both values null
         // reports packageName first.
         throw new ApiException(400, "Missing the required parameter 'packageName' when calling getFormulaDoc");
        }
        
        // verify the required parameter 'docName' is set
        if (docName == null) {
         // docName is checked only after packageName has passed.
         throw new ApiException(400, "Missing the required parameter 'docName' when calling getFormulaDoc");
        }
        
        // create path and map variables
        String localVarPath = "/formulas/docs/{packageName}/{docName}"
            .replaceAll("\\{" + "packageName" + "\\}", apiClient.escapeString(packageName.toString()))
            .replaceAll("\\{" + "docName" + "\\}", apiClient.escapeString(docName.toString()));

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

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<FormulaDocOutputV1> localVarReturnType = new GenericType<FormulaDocOutputV1>() {
                };
                // Same path template as deleteFormulaDoc and putFormulaDoc. Only the HTTP method
                // differs.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Get the list of Formula Documentation chunk names, grouped by package.
     * @return FormulaDocSummariesOutputV1
     * @throws ApiException if fails to make API call
     */
    public FormulaDocSummariesOutputV1 getFormulaDocs() throws ApiException {
        ApiResponse<FormulaDocSummariesOutputV1> localVarResponse = getFormulaDocsWithHttpInfo();
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Get the list of Formula Documentation chunk names, grouped by package.
     * @return ApiResponse&lt;FormulaDocSummariesOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaDocSummariesOutputV1> getFormulaDocsWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getFormulaDocsWithHeadersAndHttpInfo(localVarHeaderParams);
    }

    /**
     * 
     * Get the list of Formula Documentation chunk names, grouped by package.
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;FormulaDocSummariesOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaDocSummariesOutputV1> getFormulaDocsWithHeadersAndHttpInfo(Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/formulas/docs";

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

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<FormulaDocSummariesOutputV1> localVarReturnType = new GenericType<FormulaDocSummariesOutputV1>() {
                };
                // This GET takes no query parameters.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Get a list of Formula functions.
     * @param type Filter which kind of functions are returned (optional)
     * @param offset The offset of the list to return (optional)
     * @param limit The maximum number of results to return on a given call (optional)
     * @return ItemPreviewListV1
     * @throws ApiException if fails to make API call
     */
    public ItemPreviewListV1 getFormulaFunctions(String type, Integer offset, Integer limit) throws ApiException {
        ApiResponse<ItemPreviewListV1> localVarResponse = getFormulaFunctionsWithHttpInfo(type, offset, limit);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Get a list of Formula functions.
     * @param type Filter which kind of functions are returned (optional)
     * @param offset The offset of the list to return (optional)
     * @param limit The maximum number of results to return on a given call (optional)
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemPreviewListV1> getFormulaFunctionsWithHttpInfo(String type, Integer offset, Integer limit) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getFormulaFunctionsWithHeadersAndHttpInfo(type, offset, limit, localVarHeaderParams);
    }

    /**
     * 
     * Get a list of Formula functions.
     * @param type Filter which kind of functions are returned (optional)
     * @param offset The offset of the list to return (optional)
     * @param limit The maximum number of results to return on a given call (optional)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemPreviewListV1> getFormulaFunctionsWithHeadersAndHttpInfo(String type, Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/formulas/functions";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // Optional values are passed as they are. How a null becomes query pairs is decided by
        // parameterToPairs.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "type", type));
        // offset and limit are boxed Integers so that a caller can leave them null.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        final String[] localVarContentTypes = {
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<ItemPreviewListV1> localVarReturnType = new GenericType<ItemPreviewListV1>() {
                };
                // The same path serves createFunction as a POST. Here it is a GET with query
                // filters.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Gets a single calculated function by id.
     * @param id The id of the calculated function to fetch (required)
     * @return CalculatedItemOutputV1
     * @throws ApiException if fails to make API call
     */
    public CalculatedItemOutputV1 getFunction(String id) throws ApiException {
        ApiResponse<CalculatedItemOutputV1> localVarResponse = getFunctionWithHttpInfo(id);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Gets a single calculated function by id.
     * @param id The id of the calculated function to fetch (required)
     * @return ApiResponse&lt;CalculatedItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<CalculatedItemOutputV1> getFunctionWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getFunctionWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * 
     * Gets a single calculated function by id.
     * @param id The id of the calculated function to fetch (required)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;CalculatedItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<CalculatedItemOutputV1> getFunctionWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
         // The id is checked before escapeString(id.toString()) is called below.
         throw new ApiException(400, "Missing the required parameter 'id' when calling getFunction");
        }
        
        // create path and map variables
        String localVarPath = "/formulas/functions/{id}"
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

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<CalculatedItemOutputV1> localVarReturnType = new GenericType<CalculatedItemOutputV1>() {
                };
                // Fetches one function. A 404 for an unknown id is rethrown at once, because only
                // 504 is retried.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Gets a single formula item by id.
     * @param id The id of the formula item to fetch (required)
     * @return FormulaItemOutputV1
     * @throws ApiException if fails to make API call
     */
    public FormulaItemOutputV1 getItem(String id) throws ApiException {
        ApiResponse<FormulaItemOutputV1> localVarResponse = getItemWithHttpInfo(id);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Gets a single formula item by id.
     * @param id The id of the formula item to fetch (required)
     * @return ApiResponse&lt;FormulaItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaItemOutputV1> getItemWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getItemWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * 
     * Gets a single formula item by id.
     * @param id The id of the formula item to fetch (required)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;FormulaItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaItemOutputV1> getItemWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
         // The id is required. Null is rejected on the client with code 400.
         throw new ApiException(400, "Missing the required parameter 'id' when calling getItem");
        }
        
        // create path and map variables
        String localVarPath = "/formulas/items/{id}"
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

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<FormulaItemOutputV1> localVarReturnType = new GenericType<FormulaItemOutputV1>() {
                };
                // A GET on /formulas/items/{id}. Retries follow the shared rule.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Gets a formula package.
     * @param packageName The name of the package to fetch (required)
     * @return FormulaPackageOutputV1
     * @throws ApiException if fails to make API call
     */
    public FormulaPackageOutputV1 getPackage(String packageName) throws ApiException {
        ApiResponse<FormulaPackageOutputV1> localVarResponse = getPackageWithHttpInfo(packageName);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Gets a formula package.
     * @param packageName The name of the package to fetch (required)
     * @return ApiResponse&lt;FormulaPackageOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaPackageOutputV1> getPackageWithHttpInfo(String packageName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getPackageWithHeadersAndHttpInfo(packageName, localVarHeaderParams);
    }

    /**
     * 
     * Gets a formula package.
     * @param packageName The name of the package to fetch (required)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;FormulaPackageOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaPackageOutputV1> getPackageWithHeadersAndHttpInfo(String packageName, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'packageName' is set
        if (packageName == null) {
         // packageName is checked before it is built into the path.
         throw new ApiException(400, "Missing the required parameter 'packageName' when calling getPackage");
        }
        
        // create path and map variables
        String localVarPath = "/formulas/packages/{packageName}"
            .replaceAll("\\{" + "packageName" + "\\}", apiClient.escapeString(packageName.toString()));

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

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<FormulaPackageOutputV1> localVarReturnType = new GenericType<FormulaPackageOutputV1>() {
                };
                // A missing package comes back as an ApiException whose code is set by the server.
                // It is not retried unless that code is 504.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Gets a list of formula packages.
     * @param offset The offset of the list to return (optional)
     * @param limit The maximum number of results to return on a given call (optional)
     * @return ItemPreviewListV1
     * @throws ApiException if fails to make API call
     */
    public ItemPreviewListV1 getPackages(Integer offset, Integer limit) throws ApiException {
        ApiResponse<ItemPreviewListV1> localVarResponse = getPackagesWithHttpInfo(offset, limit);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Gets a list of formula packages.
     * @param offset The offset of the list to return (optional)
     * @param limit The maximum number of results to return on a given call (optional)
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemPreviewListV1> getPackagesWithHttpInfo(Integer offset, Integer limit) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getPackagesWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
    }

    /**
     * 
     * Gets a list of formula packages.
     * @param offset The offset of the list to return (optional)
     * @param limit The maximum number of results to return on a given call (optional)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemPreviewListV1> getPackagesWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/formulas/packages";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // Both paging values are optional query parameters. No range check is made on the client.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        final String[] localVarContentTypes = {
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<ItemPreviewListV1> localVarReturnType = new GenericType<ItemPreviewListV1>() {
                };
                // A list GET whose paging comes only from offset and limit.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Import a list of formula packages.
     * @param body The list of packages to import (required)
     * @return FormulaPackageImportOutputV1
     * @throws ApiException if fails to make API call
     */
    public FormulaPackageImportOutputV1 importPackage(FormulaPackageImportInputV1 body) throws ApiException {
        ApiResponse<FormulaPackageImportOutputV1> localVarResponse = importPackageWithHttpInfo(body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Import a list of formula packages.
     * @param body The list of packages to import (required)
     * @return ApiResponse&lt;FormulaPackageImportOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaPackageImportOutputV1> importPackageWithHttpInfo(FormulaPackageImportInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return importPackageWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * 
     * Import a list of formula packages.
     * @param body The list of packages to import (required)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;FormulaPackageImportOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaPackageImportOutputV1> importPackageWithHeadersAndHttpInfo(FormulaPackageImportInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
         // A null body is rejected before any request is made.
         throw new ApiException(400, "Missing the required parameter 'body' when calling importPackage");
        }
        
        // create path and map variables
        String localVarPath = "/formulas/packages/import";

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

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<FormulaPackageImportOutputV1> localVarReturnType = new GenericType<FormulaPackageImportOutputV1>() {
                };
                // An import POST that may be re-sent within the retry window, so the server may
                // see the same import more than once.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Creates or sets a chunk of formula documentation within a package (identified by packageName).
     * @param packageName The name of the package under which the chunk lives (required)
     * @param docName The name of the chunk (required)
     * @param body The chunk (required)
     * @return FormulaDocOutputV1
     * @throws ApiException if fails to make API call
     */
    public FormulaDocOutputV1 putFormulaDoc(String packageName, String docName, FormulaDocInputV1 body) throws ApiException {
        ApiResponse<FormulaDocOutputV1> localVarResponse = putFormulaDocWithHttpInfo(packageName, docName, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Creates or sets a chunk of formula documentation within a package (identified by packageName).
     * @param packageName The name of the package under which the chunk lives (required)
     * @param docName The name of the chunk (required)
     * @param body The chunk (required)
     * @return ApiResponse&lt;FormulaDocOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaDocOutputV1> putFormulaDocWithHttpInfo(String packageName, String docName, FormulaDocInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return putFormulaDocWithHeadersAndHttpInfo(packageName, docName, body, localVarHeaderParams);
    }

    /**
     * 
     * Creates or sets a chunk of formula documentation within a package (identified by packageName).
     * @param packageName The name of the package under which the chunk lives (required)
     * @param docName The name of the chunk (required)
     * @param body The chunk (required)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;FormulaDocOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaDocOutputV1> putFormulaDocWithHeadersAndHttpInfo(String packageName, String docName, FormulaDocInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body;
        
        // verify the required parameter 'packageName' is set
        if (packageName == null) {
         // Three required values are checked in order: packageName, then docName, then body.
         throw new ApiException(400, "Missing the required parameter 'packageName' when calling putFormulaDoc");
        }
        
        // verify the required parameter 'docName' is set
        if (docName == null) {
         throw new ApiException(400, "Missing the required parameter 'docName' when calling putFormulaDoc");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
         // The body check comes last, so a null path value is reported ahead of a null body.
         throw new ApiException(400, "Missing the required parameter 'body' when calling putFormulaDoc");
        }
        
        // create path and map variables
        String localVarPath = "/formulas/docs/{packageName}/{docName}"
            .replaceAll("\\{" + "packageName" + "\\}", apiClient.escapeString(packageName.toString()))
            .replaceAll("\\{" + "docName" + "\\}", apiClient.escapeString(docName.toString()));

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

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<FormulaDocOutputV1> localVarReturnType = new GenericType<FormulaDocOutputV1>() {
                };
                // Although the operation is named put, it is sent with the POST method to the same
                // path used by getFormulaDoc and deleteFormulaDoc.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Create or update a formula package.
     * @param packageName The name of the package to create or update (required)
     * @param body The folder and version name to create or update (required)
     * @return FormulaPackageOutputV1
     * @throws ApiException if fails to make API call
     */
    public FormulaPackageOutputV1 putPackage(String packageName, FormulaPackageInputV1 body) throws ApiException {
        ApiResponse<FormulaPackageOutputV1> localVarResponse = putPackageWithHttpInfo(packageName, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Create or update a formula package.
     * @param packageName The name of the package to create or update (required)
     * @param body The folder and version name to create or update (required)
     * @return ApiResponse&lt;FormulaPackageOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaPackageOutputV1> putPackageWithHttpInfo(String packageName, FormulaPackageInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return putPackageWithHeadersAndHttpInfo(packageName, body, localVarHeaderParams);
    }

    /**
     * 
     * Create or update a formula package.
     * @param packageName The name of the package to create or update (required)
     * @param body The folder and version name to create or update (required)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;FormulaPackageOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaPackageOutputV1> putPackageWithHeadersAndHttpInfo(String packageName, FormulaPackageInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body;
        
        // verify the required parameter 'packageName' is set
        if (packageName == null) {
         // packageName is checked before body, so a call with both null reports packageName.
         throw new ApiException(400, "Missing the required parameter 'packageName' when calling putPackage");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
         throw new ApiException(400, "Missing the required parameter 'body' when calling putPackage");
        }
        
        // create path and map variables
        String localVarPath = "/formulas/packages/{packageName}"
            .replaceAll("\\{" + "packageName" + "\\}", apiClient.escapeString(packageName.toString()));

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

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<FormulaPackageOutputV1> localVarReturnType = new GenericType<FormulaPackageOutputV1>() {
                };
                // Create or update is sent as a POST to /formulas/packages/{packageName}, and it
                // may be retried.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Runs a formula to retrieve a list of results (scalar, or signal, or condition).
     * @param start The start of the time interval (optional)
     * @param end The end of the time interval (optional)
     * @param formula The formula to run
     * @param function The id of the function used in the formula (optional)
     * @param parameters The parameters used in the formula (optional)
     * @param fragments The map that identifies fragments used in the formula (if any) (optional)
     * @param root The folder to resolve any parameter arguments (optional)
     * @param reduceFormula The id of the derived reduce function used on the output condition or signal (optional)
     * @param offset The offset of the result to return (optional)
     * @param limit The maximum number of results to return on a given call (optional)
     * @param timeFormat The format in which timestamps in the data are returned (optional)
     * @return FormulaRunOutputV1
     * @throws ApiException if fails to make API call
     */
    public FormulaRunOutputV1 runFormula(String start, String end, String formula, String function, List<String> parameters, List<String> fragments, String root, String reduceFormula, Integer offset, Integer limit, String timeFormat) throws ApiException {
        // formula is not checked for null here, unlike the required path and body values
        // elsewhere.
        ApiResponse<FormulaRunOutputV1> localVarResponse = runFormulaWithHttpInfo(start, end, formula, function, parameters, fragments, root, reduceFormula, offset, limit, timeFormat);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Runs a formula to retrieve a list of results (scalar, or signal, or condition).
     * @param start The start of the time interval (optional)
     * @param end The end of the time interval (optional)
     * @param formula The formula to run
     * @param function The id of the function used in the formula (optional)
     * @param parameters The parameters used in the formula (optional)
     * @param fragments The map that identifies fragments used in the formula (if any) (optional)
     * @param root The folder to resolve any parameter arguments (optional)
     * @param reduceFormula The id of the derived reduce function used on the output condition or signal (optional)
     * @param offset The offset of the result to return (optional)
     * @param limit The maximum number of results to return on a given call (optional)
     * @param timeFormat The format in which timestamps in the data are returned (optional)
     * @return ApiResponse&lt;FormulaRunOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaRunOutputV1> runFormulaWithHttpInfo(String start, String end, String formula, String function, List<String> parameters, List<String> fragments, String root, String reduceFormula, Integer offset, Integer limit, String timeFormat) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return runFormulaWithHeadersAndHttpInfo(start, end, formula, function, parameters, fragments, root, reduceFormula, offset, limit, timeFormat, localVarHeaderParams);
    }

    /**
     * 
     * Runs a formula to retrieve a list of results (scalar, or signal, or condition).
     * @param start The start of the time interval (optional)
     * @param end The end of the time interval (optional)
     * @param formula The formula to run
     * @param function The id of the function used in the formula (optional)
     * @param parameters The parameters used in the formula (optional)
     * @param fragments The map that identifies fragments used in the formula (if any) (optional)
     * @param root The folder to resolve any parameter arguments (optional)
     * @param reduceFormula The id of the derived reduce function used on the output condition or signal (optional)
     * @param offset The offset of the result to return (optional)
     * @param limit The maximum number of results to return on a given call (optional)
     * @param timeFormat The format in which timestamps in the data are returned (optional)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;FormulaRunOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaRunOutputV1> runFormulaWithHeadersAndHttpInfo(String start, String end, String formula, String function, List<String> parameters, List<String> fragments, String root, String reduceFormula, Integer offset, Integer limit, String timeFormat, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/formulas/run";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // Each optional value becomes a query parameter in the order listed. start and end are
        // passed as strings without parsing.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "start", start));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "end", end));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "formula", formula));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "function", function));
        // The "multi" format is passed for list parameters here and on the next line, unlike the
        // scalar parameters, which pass an empty format.
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "parameters", parameters));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "fragments", fragments));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "root", root));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "reduceFormula", reduceFormula));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "timeFormat", timeFormat));

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        final String[] localVarContentTypes = {
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        final String[] localVarAuthNames = new String[] { "api_key" };

        // The caller's headers are copied into a fresh map, so the caller's map is left unchanged.
        // A null customHeaders throws NullPointerException from HashMap.putAll before any request
        // is sent.
        localVarHeaderParams.putAll(customHeaders);

        // The start time is taken once, outside the loop. Moving it inside would reset the budget
        // on every attempt, and the loop could then retry without end.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // The anonymous subclass keeps the full generic type at runtime, which erasure
                // would otherwise lose. It is rebuilt on each pass of the loop, and each pass
                // sends the same path, headers and body.
                GenericType<FormulaRunOutputV1> localVarReturnType = new GenericType<FormulaRunOutputV1>() {
                };
                // This is the GET form of /formulas/run. Every input travels in the query string.
                // runFormula_0 sends the same kind of request as a POST with a body.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                // A retry happens only for a ProcessingException or an ApiException with code 504.
                // Any other status, such as 400, 404 or 500, is rethrown on the first failure. The
                // "&&" binds tighter than "||", so the 504 test applies only to the ApiException
                // branch.
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    // The elapsed time is measured from before the first attempt, so it is a total
                    // budget, not a per-attempt wait. With the default 5000 ms, a 504 at 4990 ms
                    // is retried and one at 5001 ms is rethrown. There is no pause between
                    // attempts. A zero timeout turns retries off. A negative timeout also never
                    // retries, because the elapsed time is never below it.
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Runs a formula to retrieve a list of results (scalar, or signal, or condition).
     * @param body The parameters of the formula to run (required)
     * @return FormulaRunOutputV1
     * @throws ApiException if fails to make API call
     */
    public FormulaRunOutputV1 runFormula_0(FormulaRunInputV1 body) throws ApiException {
        ApiResponse<FormulaRunOutputV1> localVarResponse = runFormula_0WithHttpInfo(body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Runs a formula to retrieve a list of results (scalar, or signal, or condition).
     * @param body The parameters of the formula to run (required)
     * @return ApiResponse&lt;FormulaRunOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaRunOutputV1> runFormula_0WithHttpInfo(FormulaRunInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return runFormula_0WithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * 
     * Runs a formula to retrieve a list of results (scalar, or signal, or condition).
     * @param body The parameters of the formula to run (required)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;FormulaRunOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<FormulaRunOutputV1> runFormula_0WithHeadersAndHttpInfo(FormulaRunInputV1 body, Map<String, String> customHeaders) throws ApiException {
        // The body carries all run inputs that the GET form sends as query parameters.
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
         // A null body is rejected with code 400 before any request.
         throw new ApiException(400, "Missing the required parameter 'body' when calling runFormula_0");
        }
        
        // create path and map variables
        String localVarPath = "/formulas/run";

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

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<FormulaRunOutputV1> localVarReturnType = new GenericType<FormulaRunOutputV1>() {
                };
                // This is the POST form of /formulas/run. The inputs travel in the
                // FormulaRunInputV1 body rather than the query string.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                throw exception;
            }
        }
    }
    /**
     * 
     * Updates a calculated function.
     * @param id The id of the calculated function (required)
     * @param body The formula to update in the function (required)
     * @return CalculatedItemOutputV1
     * @throws ApiException if fails to make API call
     */
    public CalculatedItemOutputV1 updateFunction(String id, FunctionInputV1 body) throws ApiException {
        ApiResponse<CalculatedItemOutputV1> localVarResponse = updateFunctionWithHttpInfo(id, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * 
     * Updates a calculated function.
     * @param id The id of the calculated function (required)
     * @param body The formula to update in the function (required)
     * @return ApiResponse&lt;CalculatedItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<CalculatedItemOutputV1> updateFunctionWithHttpInfo(String id, FunctionInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return updateFunctionWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
    }

    /**
     * 
     * Updates a calculated function.
     * @param id The id of the calculated function (required)
     * @param body The formula to update in the function (required)
     * @param customHeaders Custom headers applied to this request.
     * @return ApiResponse&lt;CalculatedItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<CalculatedItemOutputV1> updateFunctionWithHeadersAndHttpInfo(String id, FunctionInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body;
        
        // verify the required parameter 'id' is set
        if (id == null) {
         // id is checked before body, and both are checked before the path is built.
         throw new ApiException(400, "Missing the required parameter 'id' when calling updateFunction");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
         throw new ApiException(400, "Missing the required parameter 'body' when calling updateFunction");
        }
        
        // create path and map variables
        String localVarPath = "/formulas/functions/{id}"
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
            "application/vnd.seeq.v1+json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        final String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(customHeaders);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<CalculatedItemOutputV1> localVarReturnType = new GenericType<CalculatedItemOutputV1>() {
                };
                // An update is sent as a POST. Retries may send it more than once.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            }
            catch (ApiException | ProcessingException exception) {
                // The shared retry rule applies here as in every other operation.
                if (exception instanceof ProcessingException || exception instanceof ApiException && ((ApiException) exception).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0L)
                        continue;
                }
                // Once retries are used up or not allowed, the last exception is rethrown
                // unchanged.
                throw exception;
            }
        }
    }
}
