package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.AncillaryInputV1;
import com.telderix.model.AncillaryOutputV1;
import com.telderix.model.ArchiveOutputV1;
import com.telderix.model.ItemPreviewListV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the ancillary endpoints. Every method shares the same retry rule: a
 * ProcessingException or an HTTP 504 is retried until retryTimeout ms have passed since the first
 * attempt, and a timeout of 0 means a single attempt only.
 */
public class AncillariesApi {
	private ApiClient apiClient;
	private long retryTimeout;

	public AncillariesApi() {
		this(Configuration.getDefaultApiClient());
	}

	public AncillariesApi(ApiClient apiClient) {
		this.apiClient = apiClient;
		// The default retry window is 5000 ms and is independent for each instance, since changing
		// one API object's timeout does not affect another.
		retryTimeout = 5000;
	}

	/**
	 * This is in milliseconds. A negative value makes the check elapsedTime <= retryTimeout false
	 * on the first failure, which also prevents any retry.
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
	 * @param id The ID of the Ancillary to archive (required)
	  * @return ArchiveOutputV1
	  * @throws ApiException if fails to make API call
	  */
	public ArchiveOutputV1 archiveAncillary(String id) throws ApiException {
		Object localVarPostBody = null;
		
		// verify the required parameter 'id' is set
		if (id == null) {
			// This check runs before the path is built, so a null id never reaches id.toString()
			// and the method fails with a 400 instead of a NullPointerException.
			throw new ApiException(400, "Missing the required parameter 'id' when calling archiveAncillary");
		}
		
		// create path and map variables
		String localVarPath = "/ancillaries/{id}"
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

		String[] localVarAuthNames = new String[] {  };

		GenericType<ArchiveOutputV1> localVarReturnType = new GenericType<ArchiveOutputV1>() {};

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				// Archiving uses DELETE on the item path, the same path that GET reads and POST
				// updates.
				return apiClient.invokeAPI(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				// Only a transport failure or a 504 causes another attempt; every other
				// ApiException, including the client-side 400 checks above, propagates unchanged.
				if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
					// The elapsed time is measured from apiClientInvocationTime, taken once before
					// the loop. With a 5000 ms window, a failure at 4990 ms still retries, while a
					// failure at 5001 ms rethrows the last exception.
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
					// Retry until the timeout has elapsed; a timeout of 0 disables retrying
					if (elapsedTime <= retryTimeout && retryTimeout != 0) {
						// The next attempt starts immediately with no backoff, and the same path,
						// body and headers are reused.
						continue;
					} else {
						// Once the window is exhausted, the last failure itself is rethrown, so
						// callers see either ProcessingException or ApiException with code 504.
						throw e;
					}
				} else {
					throw e;
				}
			}
		}
	}
	/**
	 * @param body The Ancillary to create (required)
	  * @return AncillaryOutputV1
	  * @throws ApiException if fails to make API call
	  */
	public AncillaryOutputV1 createAncillary(AncillaryInputV1 body) throws ApiException {
		Object localVarPostBody = body;
		
		// verify the required parameter 'body' is set
		if (body == null) {
			// A null body is rejected locally before any network call, so this failure is never
			// retried.
			throw new ApiException(400, "Missing the required parameter 'body' when calling createAncillary");
		}
		
		// create path and map variables
		String localVarPath = "/ancillaries";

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

		String[] localVarAuthNames = new String[] {  };

		GenericType<AncillaryOutputV1> localVarReturnType = new GenericType<AncillaryOutputV1>() {};

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				// Creation is retried after a 504 or a transport error. If the server had already
				// stored the first request, a retry can create a second ancillary.
				return apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
					// Retry until the timeout has elapsed; a timeout of 0 disables retrying
					if (elapsedTime <= retryTimeout && retryTimeout != 0) {
						continue;
					} else {
						throw e;
					}
				} else {
					throw e;
				}
			}
		}
	}
	/**
	 * @param offset Starting offset for results (optional)
	 * @param limit Optionally limit the number of results (optional)
	  * @return ItemPreviewListV1
	  * @throws ApiException if fails to make API call
	  */
	public ItemPreviewListV1 getAncillaries(Integer offset, Integer limit) throws ApiException {
		Object localVarPostBody = null;
		
		// create path and map variables
		String localVarPath = "/ancillaries";

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		 
		// The offset and limit are passed as query parameters through parameterToPairs, and a null
		// value is handed to it like any other value.
		localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
		 
		localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

		

		final String[] localVarAccepts = {
			"application/vnd.seeq.v1+json"
		};
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = {
			"application/vnd.seeq.v1+json"
		};
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] {  };

		GenericType<ItemPreviewListV1> localVarReturnType = new GenericType<ItemPreviewListV1>() {};

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				return apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
					// Retry until the timeout has elapsed; a timeout of 0 disables retrying
					if (elapsedTime <= retryTimeout && retryTimeout != 0) {
						continue;
					} else {
						throw e;
					}
				} else {
					throw e;
				}
			}
		}
	}
	/**
	 * @param id The ID of the requested Ancillary (required)
	  * @return AncillaryOutputV1
	  * @throws ApiException if fails to make API call
	  */
	public AncillaryOutputV1 getAncillary(String id) throws ApiException {
		Object localVarPostBody = null;
		
		// verify the required parameter 'id' is set
		if (id == null) {
			throw new ApiException(400, "Missing the required parameter 'id' when calling getAncillary");
		}
		
		// create path and map variables
		String localVarPath = "/ancillaries/{id}"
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

		String[] localVarAuthNames = new String[] {  };

		GenericType<AncillaryOutputV1> localVarReturnType = new GenericType<AncillaryOutputV1>() {};

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				return apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
					// Retry until the timeout has elapsed; a timeout of 0 disables retrying
					if (elapsedTime <= retryTimeout && retryTimeout != 0) {
						continue;
					} else {
						throw e;
					}
				} else {
					throw e;
				}
			}
		}
	}
	/**
	 * @param id The ID of the Ancillary to update (required)
	 * @param body The new values for the Ancillary (required)
	  * @return AncillaryOutputV1
	  * @throws ApiException if fails to make API call
	  */
	public AncillaryOutputV1 updateAncillary(String id, AncillaryInputV1 body) throws ApiException {
		Object localVarPostBody = body;
		
		// verify the required parameter 'id' is set
		if (id == null) {
			// The id is checked before the body, so when both are null the error names 'id'.
			throw new ApiException(400, "Missing the required parameter 'id' when calling updateAncillary");
		}
		
		// verify the required parameter 'body' is set
		if (body == null) {
			throw new ApiException(400, "Missing the required parameter 'body' when calling updateAncillary");
		}
		
		// create path and map variables
		String localVarPath = "/ancillaries/{id}"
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

		String[] localVarAuthNames = new String[] {  };

		GenericType<AncillaryOutputV1> localVarReturnType = new GenericType<AncillaryOutputV1>() {};

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				// The update is sent as a POST to /ancillaries/{id}, not as a PUT, and it falls
				// under the same retry rule as creation.
				return apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
					// Retry until the timeout has elapsed; a timeout of 0 disables retrying
					if (elapsedTime <= retryTimeout && retryTimeout != 0) {
						continue;
					} else {
						throw e;
					}
				} else {
					throw e;
				}
			}
		}
	}
}
