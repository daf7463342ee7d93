package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.ArchiveOutputV1;
import com.telderix.model.CalculatedItemOutputV1;
import com.telderix.model.ItemBatchOutputV1;
import com.telderix.model.ItemPreviewListV1;
import com.telderix.model.PutScalarsInputV1;
import com.telderix.model.ScalarEvaluateOutputV1;
import com.telderix.model.ScalarInputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

public class ScalarsApi {
    private ApiClient apiClient;
	/**
	 * The value is in milliseconds and is shared by every call made through this instance.
	 */
	private long retryTimeout = 5000; // Timeout after 5 seconds.

    public ScalarsApi() {
        this(Configuration.getDefaultApiClient());
    }

    public ScalarsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

	/**
	 * Set the API timeout retry interval.
	 * <p>
	 * When a call fails with a processing error or an HTTP 504 response, it
	 * is retried until either the retryTimeout is reached or we get a return
	 * value from the server. Any other exception thrown will be automatically
	 * raised.
	 * <p>
	 * A retryTimeout value of 0 will disable the retry behavior and allow the
	 * exception to be raised.
	 * <p>
	 * The default retry timeout is set to 5 seconds.
	 * 
	 * @param retryTimeout The retry timeout in milliseconds.
	 */
	public void setRetryTimeout(long retryTimeout) {
		// No range check is made. Both 0 and any negative value turn retries off.
		this.retryTimeout = retryTimeout;
	}

	/**
	 * Get the API timeout retry interval in milliseconds.
	 * <p>
	 * A retryTimeout value of 0 means that the retry timeout has been
	 * disabled.
	 * 
	 * @return The retry timeout in milliseconds.
	 */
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
     * Archives Scalar.
     * @param id The Scalar or Asset Group Scalar ID (required)
     * @return ArchiveOutputV1
     * @throws ApiException if fails to make API call
     */
    public ArchiveOutputV1 archiveScalar(String id) throws ApiException {
        ApiClient.ApiResponse<ArchiveOutputV1> localVarResponse = archiveScalarWithHttpInfo(id);
        // A null response yields null instead of a NullPointerException from getData.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Archives Scalar.
     * @param id The Scalar or Asset Group Scalar ID (required)
     * @return ApiResponse&lt;ArchiveOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ArchiveOutputV1> archiveScalarWithHttpInfo(String id) throws ApiException {
        // An empty map means no extra headers beyond those the client adds itself.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		return archiveScalarWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * Archives Scalar.
     * @param id The Scalar or Asset Group Scalar ID (required)
     * @param customHeaders Custom headers to add to the HTTP request
     * @return ApiResponse&lt;ArchiveOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ArchiveOutputV1> archiveScalarWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            // A missing id is rejected before any request is sent. This 400-coded exception is
            // thrown before the retry loop, so it is never retried.
            throw new ApiException(400, "Missing the required parameter 'id' when calling archiveScalar");
        }
        
        // create path and map variables
        String localVarPath = "/scalars/{id}".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

		// Custom headers are copied into a fresh, empty map, so the caller's map is not changed by
		// the request. A null customHeaders map fails here with a NullPointerException from
		// HashMap.putAll.
		localVarHeaderParams.putAll(customHeaders);

		// The start time is read once, outside the loop. Moving it inside would reset the budget
		// on every attempt.
		long apiClientInvocationTime = System.currentTimeMillis();

		// The loop ends only by returning a response or rethrowing an exception.
		while (true) {
			try {
				// The anonymous subclass keeps the generic type argument at runtime so the client
				// can deserialize the body into ArchiveOutputV1. A plain GenericType instance
				// would lose it to erasure.
				GenericType<ArchiveOutputV1> localVarReturnType = new GenericType<ArchiveOutputV1>() {
				};

				return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				// Only two failures are retried: a ProcessingException, raised when no HTTP
				// response arrives, and an HTTP 504. Any other ApiException, including 4xx errors
				// and other 5xx codes, is rethrown on the first attempt.
				if (e instanceof ProcessingException || ((ApiException) e).getCode() == 504) {
					// Elapsed time counts from before the first attempt, not from the latest one,
					// so all retries share one time budget. With the default 5000 ms, a failure at
					// 4900 ms is retried, but a failure at 5200 ms is rethrown.
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
					// The test is strict (>), so a failure at 0 ms with retryTimeout 0 would not
					// pass it. The explicit zero check makes 0 rethrow the first failure. A
					// negative timeout also rethrows at once, since any elapsed time is greater
					// than it.
					if (elapsedTime > retryTimeout || retryTimeout == 0)
						throw e;
				} else {
					throw e;
				}
			}
		}
    }
    /**
     * Creates new Calculated Scalar
     * @param body The Scalar input (required)
     * @return CalculatedItemOutputV1
     * @throws ApiException if fails to make API call
     */
    public CalculatedItemOutputV1 createCalculatedScalar(ScalarInputV1 body) throws ApiException {
        ApiClient.ApiResponse<CalculatedItemOutputV1> localVarResponse = createCalculatedScalarWithHttpInfo(body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Creates new Calculated Scalar
     * @param body The Scalar input (required)
     * @return ApiResponse&lt;CalculatedItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<CalculatedItemOutputV1> createCalculatedScalarWithHttpInfo(ScalarInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		return createCalculatedScalarWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * Creates new Calculated Scalar
     * @param body The Scalar input (required)
     * @param customHeaders Custom headers to add to the HTTP request
     * @return ApiResponse&lt;CalculatedItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<CalculatedItemOutputV1> createCalculatedScalarWithHeadersAndHttpInfo(ScalarInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
            // The null check runs before the body is sent, so a null body never reaches the
            // server.
            throw new ApiException(400, "Missing the required parameter 'body' when calling createCalculatedScalar");
        }
        
        // create path and map variables
        String localVarPath = "/scalars";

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

		// As in archiveScalar, one timestamp taken before the loop bounds the total time spent
		// retrying this POST.
		long apiClientInvocationTime = System.currentTimeMillis();

		while (true) {
			try {
				GenericType<CalculatedItemOutputV1> localVarReturnType = new GenericType<CalculatedItemOutputV1>() {
				};

				return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				// Retrying a POST after a ProcessingException can send the same create request
				// more than once if the server received the first attempt.
				if (e instanceof ProcessingException || ((ApiException) e).getCode() == 504) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
					// With retryTimeout 0, the first transport failure or 504 is rethrown.
					if (elapsedTime > retryTimeout || retryTimeout == 0)
						throw e;
				} else {
					throw e;
				}
			}
		}
    }
    /**
     * Returns specified Scalar
     * @param id The Scalar or Asset Group Scalar ID (required)
     * @return CalculatedItemOutputV1
     * @throws ApiException if fails to make API call
     */
    public CalculatedItemOutputV1 getScalar(String id) throws ApiException {
        ApiClient.ApiResponse<CalculatedItemOutputV1> localVarResponse = getScalarWithHttpInfo(id);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Returns specified Scalar
     * @param id The Scalar or Asset Group Scalar ID (required)
     * @return ApiResponse&lt;CalculatedItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<CalculatedItemOutputV1> getScalarWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		return getScalarWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * Returns specified Scalar
     * @param id The Scalar or Asset Group Scalar ID (required)
     * @param customHeaders Custom headers to add to the HTTP request
     * @return ApiResponse&lt;CalculatedItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<CalculatedItemOutputV1> getScalarWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getScalar");
        }
        
        // create path and map variables
        String localVarPath = "/scalars/{id}".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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
        // A GET sends no body, so no content type is offered.
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();

		while (true) {
			try {
				GenericType<CalculatedItemOutputV1> localVarReturnType = new GenericType<CalculatedItemOutputV1>() {
				};

				return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				// Only a transport failure or a 504 is retried. A 404 for an unknown id is
				// rethrown at once.
				if (e instanceof ProcessingException || ((ApiException) e).getCode() == 504) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
					if (elapsedTime > retryTimeout || retryTimeout == 0)
						throw e;
				} else {
					throw e;
				}
			}
		}
    }
    /**
     * Returns the value of the specified Scalar
     * @param id The Scalar ID (required)
     * @return ScalarEvaluateOutputV1
     * @throws ApiException if fails to make API call
     */
    public ScalarEvaluateOutputV1 getScalarValue(String id) throws ApiException {
        ApiClient.ApiResponse<ScalarEvaluateOutputV1> localVarResponse = getScalarValueWithHttpInfo(id);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Returns the value of the specified Scalar
     * @param id The Scalar ID (required)
     * @return ApiResponse&lt;ScalarEvaluateOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ScalarEvaluateOutputV1> getScalarValueWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		return getScalarValueWithHeadersAndHttpInfo(id, localVarHeaderParams);
    }

    /**
     * Returns the value of the specified Scalar
     * @param id The Scalar ID (required)
     * @param customHeaders Custom headers to add to the HTTP request
     * @return ApiResponse&lt;ScalarEvaluateOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ScalarEvaluateOutputV1> getScalarValueWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getScalarValue");
        }
        
        // create path and map variables
        String localVarPath = "/scalars/{id}/getValue".replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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
				GenericType<ScalarEvaluateOutputV1> localVarReturnType = new GenericType<ScalarEvaluateOutputV1>() {
				};

				return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				// The retry rule matches the other calls in this class: ProcessingException or
				// 504, bounded by retryTimeout from the first attempt.
				if (e instanceof ProcessingException || ((ApiException) e).getCode() == 504) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
					if (elapsedTime > retryTimeout || retryTimeout == 0)
						throw e;
				} else {
					throw e;
				}
			}
		}
    }
    /**
     * Returns Scalars
     * @param offset Pagination offset
     * @param limit Pagination limit
     * @return ItemPreviewListV1
     * @throws ApiException if fails to make API call
     */
    public ItemPreviewListV1 getScalars(Integer offset, Integer limit) throws ApiException {
        ApiClient.ApiResponse<ItemPreviewListV1> localVarResponse = getScalarsWithHttpInfo(offset, limit);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Returns Scalars
     * @param offset Pagination offset
     * @param limit Pagination limit
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ItemPreviewListV1> getScalarsWithHttpInfo(Integer offset, Integer limit) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		return getScalarsWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
    }

    /**
     * Returns Scalars
     * @param offset Pagination offset
     * @param limit Pagination limit
     * @param customHeaders Custom headers to add to the HTTP request
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ItemPreviewListV1> getScalarsWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/scalars";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        
        // Offset and limit are appended as query pairs in that order. An empty collection format
        // is passed because both are single values.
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

		// The start time is taken after the query pairs are built, so only the network attempts
		// count against retryTimeout.
		long apiClientInvocationTime = System.currentTimeMillis();

		while (true) {
			try {
				GenericType<ItemPreviewListV1> localVarReturnType = new GenericType<ItemPreviewListV1>() {
				};

				return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				// A retried page request repeats the same offset and limit, so it asks for the
				// same page again.
				if (e instanceof ProcessingException || ((ApiException) e).getCode() == 504) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
					if (elapsedTime > retryTimeout || retryTimeout == 0)
						throw e;
				} else {
					throw e;
				}
			}
		}
    }
    /**
     * Creates or replaces a batch of Scalars.
     * @param body The input for a batch of Scalars
     * @return ItemBatchOutputV1
     * @throws ApiException if fails to make API call
     */
    public ItemBatchOutputV1 putScalars(PutScalarsInputV1 body) throws ApiException {
        ApiClient.ApiResponse<ItemBatchOutputV1> localVarResponse = putScalarsWithHttpInfo(body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Creates or replaces a batch of Scalars.
     * @param body The input for a batch of Scalars
     * @return ApiResponse&lt;ItemBatchOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ItemBatchOutputV1> putScalarsWithHttpInfo(PutScalarsInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		return putScalarsWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * Creates or replaces a batch of Scalars.
     * @param body The input for a batch of Scalars
     * @param customHeaders Custom headers to add to the HTTP request
     * @return ApiResponse&lt;ItemBatchOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiClient.ApiResponse<ItemBatchOutputV1> putScalarsWithHeadersAndHttpInfo(PutScalarsInputV1 body, Map<String, String> customHeaders) throws ApiException {
        // The batch body is passed to the client as given. This method checks no required
        // parameter before sending.
        Object localVarPostBody = body;
        
        // create path and map variables
        String localVarPath = "/scalars/batch";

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
        // The body uses the same vendor media type that is accepted for the response.
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();

		while (true) {
			try {
				GenericType<ItemBatchOutputV1> localVarReturnType = new GenericType<ItemBatchOutputV1>() {
				};

				// The batch is sent with POST to /scalars/batch, even though the method is named
				// putScalars.
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				// A POST of a whole batch may be repeated after a ProcessingException if the first
				// attempt reached the server.
				if (e instanceof ProcessingException || ((ApiException) e).getCode() == 504) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
					if (elapsedTime > retryTimeout || retryTimeout == 0)
						throw e;
				} else {
					throw e;
				}
			}
		}
    }
}
