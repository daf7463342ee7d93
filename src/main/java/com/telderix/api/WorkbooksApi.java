package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.AnnotationListOutputV1;
import com.telderix.model.ArchiveOutputV1;
import com.telderix.model.ItemSearchPreviewListV1;
import com.telderix.model.ReferencedItemsOutputV1;
import com.telderix.model.StatusMessageBase;
import com.telderix.model.WorkbookInputV1;
import com.telderix.model.WorkbookOutputListV1;
import com.telderix.model.WorkbookOutputV1;
import com.telderix.model.WorksheetInputV1;
import com.telderix.model.WorksheetOutputListV1;
import com.telderix.model.WorksheetOutputV1;
import com.telderix.model.WorkstepInputV1;
import com.telderix.model.WorkstepOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the workbook, worksheet and workstep endpoints under /workbooks. Each endpoint comes
 * in three forms: a plain call that returns only the body, a WithHttpInfo call that returns the
 * whole ApiResponse, and a WithHeadersAndHttpInfo call that also takes extra request headers. The
 * first two add nothing of their own; all checks, path building and retries happen in the third.
 */
public class WorkbooksApi {
	private ApiClient apiClient;
	/**
	 * Retry window in milliseconds, measured from the first attempt of a call, not from each
	 * attempt. Zero turns retries off. A negative value also means no retry, because the elapsed
	 * time is never below zero. The value is read again on every failed attempt, so changing it
	 * while a call is retrying affects that call.
	 */
	private long retryTimeout = 5000;

	/**
	 * Uses the shared default client from Configuration.
	 */
	public WorkbooksApi() {
		this(Configuration.getDefaultApiClient());
	}

	public WorkbooksApi(ApiClient apiClient) {
		this.apiClient = apiClient;
	}

	/**
	 * Sets the retry window in milliseconds. Zero or a negative value disables retries for later
	 * failures.
	 */
	public void setRetryTimeout(long timeout) {
		retryTimeout = timeout;
	}

	public long getRetryTimeout() {
		return retryTimeout;
	}

	public ApiClient getApiClient() {
		return apiClient;
	}

	/**
	 * Replaces the client used by later calls. A call already running keeps using this field on
	 * each retry attempt, so a swap made mid-call takes effect on that call's next attempt.
	 */
	public void setApiClient(ApiClient apiClient) {
		this.apiClient = apiClient;
	}

	public ItemSearchPreviewListV1 addRecentlyAccessed(String workbookId, String itemId)
			throws ApiException {
		ApiResponse<ItemSearchPreviewListV1> resp = addRecentlyAccessedWithHttpInfo(workbookId, itemId);
		// A null response gives a null result, not an exception. A response whose body is empty
		// also yields whatever getData holds, which may be null.
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<ItemSearchPreviewListV1> addRecentlyAccessedWithHttpInfo(String workbookId,
			String itemId) throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return addRecentlyAccessedWithHeadersAndHttpInfo(workbookId, itemId, localVarHeaderParams);
	}

	/**
	 * Adds an item to the Recently Accessed list of a Workbook
	 * @param workbookId  (required)
	 * @param itemId  (required)
	 * @return ItemSearchPreviewListV1
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public ApiResponse<ItemSearchPreviewListV1> addRecentlyAccessedWithHeadersAndHttpInfo(String workbookId,
			String itemId, Map<String, String> customHeaders) throws ApiException {
		Object localVarPostBody = null;

		// verify the required parameter 'workbookId' is set
		if (workbookId == null) {
			// These 400s are raised locally, before any request is sent. A 400 code therefore does
			// not prove the server was reached. They are not retried, because they are thrown
			// outside the retry loop.
			throw new ApiException(400,
					"Missing the required parameter 'workbookId' when calling addRecentlyAccessed");
		}

		// verify the required parameter 'itemId' is set
		if (itemId == null) {
			throw new ApiException(400, "Missing the required parameter 'itemId' when calling addRecentlyAccessed");
		}

		// create path and map variables
		String localVarPath = "/workbooks/{workbookId}/recently-accessed/{itemId}"
				.replaceAll("\\{" + "workbookId" + "\\}", apiClient.escapeString(workbookId.toString()))
				.replaceAll("\\{" + "itemId" + "\\}", apiClient.escapeString(itemId.toString()));

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = { "application/vnd.seeq.v1+json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<ItemSearchPreviewListV1> localVarReturnType = new GenericType<ItemSearchPreviewListV1>() {
		};

		// Throws NullPointerException if customHeaders is null, because HashMap.putAll does not
		// accept null. Callers that have no extra headers go through the WithHttpInfo form, which
		// passes an empty map. The map was empty before this line, so nothing here overrides other
		// headers. Any Accept or Content-Type in customHeaders is still passed to the client
		// alongside the separately selected values.
		localVarHeaderParams.putAll(customHeaders);

		// The start time is taken just before the loop, after all local checks. Argument
		// validation does not count toward the retry window.
		long apiClientInvocationTime = System.currentTimeMillis();
		// Retry loop. There is no pause between attempts, so a fast-failing connection is retried
		// as quickly as it fails until the window closes. Only a ProcessingException (transport or
		// processing failure) or an ApiException with code 504 is retried. Any other code, such as
		// 400, 401, 404 or 500, is rethrown on the first failure.
		while (true) {
			try {
				// This POST sends no body, so a retry only repeats the same path and headers. The
				// item is added to the list again on each attempt that reaches the server.
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					// With the default 5000 ms window, a 504 seen 4900 ms after the first attempt
					// is retried, and one seen at 5100 ms is rethrown. The check uses <=, so a
					// failure at exactly 5000 ms is still retried. The exception rethrown is the
					// last one caught; earlier ones are dropped.
					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	/**
	 * Archives rather than deletes. The HTTP method is still DELETE, and the server returns an
	 * ArchiveOutputV1 describing the result.
	 */
	public ArchiveOutputV1 archiveWorkbook(String id) throws ApiException {
		ApiResponse<ArchiveOutputV1> resp = archiveWorkbookWithHttpInfo(id);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<ArchiveOutputV1> archiveWorkbookWithHttpInfo(String id) throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return archiveWorkbookWithHeadersAndHttpInfo(id, localVarHeaderParams);
	}

	/**
	 * Archives a workbook
	 * 
	 * @param id
	 *            The unique identifier (GUID) for a Workbook (required)
	 * @return ArchiveOutputV1
	 * @throws ApiException
	 *             If fail to call the API, e.g. server error or cannot
	 *             deserialize the response body
	 */
	public ApiResponse<ArchiveOutputV1> archiveWorkbookWithHeadersAndHttpInfo(String id,
			Map<String, String> customHeaders) throws ApiException {
		Object localVarPostBody = null;

		// verify the required parameter 'id' is set
		if (id == null) {
			throw new ApiException(400, "Missing the required parameter 'id' when calling archiveWorkbook");
		}

		// create path and map variables
		String localVarPath = "/workbooks/{id}".replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		// The request carries no body, so no content type is offered. The client chooses the
		// Content-Type from an empty list.
		final String[] localVarContentTypes = {};
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<ArchiveOutputV1> localVarReturnType = new GenericType<ArchiveOutputV1>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				// A DELETE retried after a 504 may reach a workbook that the first attempt already
				// archived. Whatever the server answers to that second request is what the caller
				// receives.
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	/**
	 * Archives one worksheet inside a workbook. Both ids are required, and both go into the path.
	 */
	public ArchiveOutputV1 archiveWorksheet(String workbookId, String worksheetId) throws ApiException {
		ApiResponse<ArchiveOutputV1> resp = archiveWorksheetWithHttpInfo(workbookId, worksheetId);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<ArchiveOutputV1> archiveWorksheetWithHttpInfo(String workbookId, String worksheetId)
			throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return archiveWorksheetWithHeadersAndHttpInfo(workbookId, worksheetId, localVarHeaderParams);
	}

	/**
	 * Archives a worksheet
	 * 
	 * @param workbookId
	 *            The unique identifier (GUID) for a Workbook (required)
	 * @param worksheetId
	 *            The unique identifier (GUID) for a Worksheet (required)
	 * @return ArchiveOutputV1
	 * @throws ApiException
	 *             If fail to call the API, e.g. server error or cannot
	 *             deserialize the response body
	 */
	public ApiResponse<ArchiveOutputV1> archiveWorksheetWithHeadersAndHttpInfo(String workbookId, String worksheetId,
			Map<String, String> customHeaders) throws ApiException {
		Object localVarPostBody = null;

		// verify the required parameter 'workbookId' is set
		if (workbookId == null) {
			throw new ApiException(400, "Missing the required parameter 'workbookId' when calling archiveWorksheet");
		}

		// verify the required parameter 'worksheetId' is set
		if (worksheetId == null) {
			throw new ApiException(400, "Missing the required parameter 'worksheetId' when calling archiveWorksheet");
		}

		// create path and map variables
		String localVarPath = "/workbooks/{workbookId}/worksheets/{worksheetId}"
				.replaceAll("\\{" + "workbookId" + "\\}", apiClient.escapeString(workbookId.toString()))
				.replaceAll("\\{" + "worksheetId" + "\\}", apiClient.escapeString(worksheetId.toString()));

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = {};
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<ArchiveOutputV1> localVarReturnType = new GenericType<ArchiveOutputV1>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	public WorkbookOutputV1 createWorkbook(WorkbookInputV1 body) throws ApiException {
		ApiResponse<WorkbookOutputV1> resp = createWorkbookWithHttpInfo(body);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<WorkbookOutputV1> createWorkbookWithHttpInfo(WorkbookInputV1 body) throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return createWorkbookWithHeadersAndHttpInfo(body, localVarHeaderParams);
	}

	/**
	 * Creates a new Workbook
	 * 
	 * @param body
	 *            (required)
	 * @return WorkbookOutputV1
	 * @throws ApiException
	 *             If fail to call the API, e.g. server error or cannot
	 *             deserialize the response body
	 */
	public ApiResponse<WorkbookOutputV1> createWorkbookWithHeadersAndHttpInfo(WorkbookInputV1 body,
			Map<String, String> customHeaders) throws ApiException {
		// The body object is handed to the client as is, for serialisation. It is checked for null
		// only after this assignment, so a null body never reaches the request.
		Object localVarPostBody = body;

		// verify the required parameter 'body' is set
		if (body == null) {
			throw new ApiException(400, "Missing the required parameter 'body' when calling createWorkbook");
		}

		// create path and map variables
		String localVarPath = "/workbooks";

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = { "application/vnd.seeq.v1+json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<WorkbookOutputV1> localVarReturnType = new GenericType<WorkbookOutputV1>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				// Every retry resends the same body object. A create that timed out on the gateway
				// but completed on the server is sent again in full.
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	/**
	 * Creates a worksheet in the given workbook. Both the path id and the body are required.
	 */
	public WorksheetOutputV1 createWorksheet(String workbookId, WorksheetInputV1 body) throws ApiException {
		ApiResponse<WorksheetOutputV1> resp = createWorksheetWithHttpInfo(workbookId, body);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<WorksheetOutputV1> createWorksheetWithHttpInfo(String workbookId, WorksheetInputV1 body)
			throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return createWorksheetWithHeadersAndHttpInfo(workbookId, body, localVarHeaderParams);
	}

	/**
	 * Creates a new Worksheet within the desired Workbook
	 * 
	 * @param workbookId
	 *            The unique identifier (GUID) for a Workbook (required)
	 * @param body
	 *            (required)
	 * @return WorksheetOutputV1
	 * @throws ApiException
	 *             If fail to call the API, e.g. server error or cannot
	 *             deserialize the response body
	 */
	public ApiResponse<WorksheetOutputV1> createWorksheetWithHeadersAndHttpInfo(String workbookId, WorksheetInputV1 body,
			Map<String, String> customHeaders) throws ApiException {
		Object localVarPostBody = body;

		// verify the required parameter 'workbookId' is set
		if (workbookId == null) {
			throw new ApiException(400, "Missing the required parameter 'workbookId' when calling createWorksheet");
		}

		// verify the required parameter 'body' is set
		if (body == null) {
			throw new ApiException(400, "Missing the required parameter 'body' when calling createWorksheet");
		}

		// create path and map variables
		String localVarPath = "/workbooks/{workbookId}/worksheets"
				.replaceAll("\\{" + "workbookId" + "\\}", apiClient.escapeString(workbookId.toString()));

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = { "application/vnd.seeq.v1+json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<WorksheetOutputV1> localVarReturnType = new GenericType<WorksheetOutputV1>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				// As with createWorkbook, each retry posts the same WorksheetInputV1 again.
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	/**
	 * noWorkstepMessage is optional and may be null. The other three arguments are required.
	 */
	public WorkstepOutputV1 createWorkstep(String workbookId, String worksheetId, WorkstepInputV1 body,
			Boolean noWorkstepMessage) throws ApiException {
		ApiResponse<WorkstepOutputV1> resp = createWorkstepWithHttpInfo(workbookId, worksheetId, body, noWorkstepMessage);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<WorkstepOutputV1> createWorkstepWithHttpInfo(String workbookId, String worksheetId,
			WorkstepInputV1 body, Boolean noWorkstepMessage) throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return createWorkstepWithHeadersAndHttpInfo(workbookId, worksheetId, body, noWorkstepMessage,
				localVarHeaderParams);
	}

	/**
	 * Adds a workstep to the Worksheet
	 * 
	 * @param workbookId
	 *            The unique identifier (GUID) for a Workbook (required)
	 * @param worksheetId
	 *            The unique identifier (GUID) for a Worksheet (required)
	 * @param body
	 *            (required)
	 * @param noWorkstepMessage
	 *            If set to true, will not send a workstep message
	 * @return WorkstepOutputV1
	 * @throws ApiException
	 *             If fail to call the API, e.g. server error or cannot
	 *             deserialize the response body
	 */
	public ApiResponse<WorkstepOutputV1> createWorkstepWithHeadersAndHttpInfo(String workbookId, String worksheetId,
			WorkstepInputV1 body, Boolean noWorkstepMessage, Map<String, String> customHeaders) throws ApiException {
		Object localVarPostBody = body;

		// verify the required parameter 'workbookId' is set
		if (workbookId == null) {
			throw new ApiException(400, "Missing the required parameter 'workbookId' when calling createWorkstep");
		}

		// verify the required parameter 'worksheetId' is set
		if (worksheetId == null) {
			throw new ApiException(400, "Missing the required parameter 'worksheetId' when calling createWorkstep");
		}

		// verify the required parameter 'body' is set
		if (body == null) {
			throw new ApiException(400, "Missing the required parameter 'body' when calling createWorkstep");
		}

		// create path and map variables
		String localVarPath = "/workbooks/{workbookId}/worksheets/{worksheetId}/worksteps"
				.replaceAll("\\{" + "workbookId" + "\\}", apiClient.escapeString(workbookId.toString()))
				.replaceAll("\\{" + "worksheetId" + "\\}", apiClient.escapeString(worksheetId.toString()));

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		// The flag is always passed to parameterToPairs, even when it is null. Whether a null adds
		// a query pair is up to ApiClient.
		localVarQueryParams.addAll(apiClient.parameterToPairs("", "noWorkstepMessage", noWorkstepMessage));

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = { "application/vnd.seeq.v1+json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<WorkstepOutputV1> localVarReturnType = new GenericType<WorkstepOutputV1>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				// Each retry posts the same workstep body again, to the same worksheet.
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	/**
	 * Reads the Recently Accessed list. There is no paging, so the whole list comes back in one
	 * response.
	 */
	public ItemSearchPreviewListV1 getRecentlyAccessed(String workbookId) throws ApiException {
		ApiResponse<ItemSearchPreviewListV1> resp = getRecentlyAccessedWithHttpInfo(workbookId);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<ItemSearchPreviewListV1> getRecentlyAccessedWithHttpInfo(String workbookId)
			throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return getRecentlyAccessedWithHeadersAndHttpInfo(workbookId, localVarHeaderParams);
	}

	/**
	 * Gets the Recently Accessed list of a Workbook
	 * @param workbookId  (required)
	 * @return ItemSearchPreviewListV1
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public ApiResponse<ItemSearchPreviewListV1> getRecentlyAccessedWithHeadersAndHttpInfo(String workbookId,
			Map<String, String> customHeaders) throws ApiException {
		Object localVarPostBody = null;

		// verify the required parameter 'workbookId' is set
		if (workbookId == null) {
			throw new ApiException(400, "Missing the required parameter 'workbookId' when calling getRecentlyAccessed");
		}

		// create path and map variables
		String localVarPath = "/workbooks/{workbookId}/recently-accessed"
				.replaceAll("\\{" + "workbookId" + "\\}", apiClient.escapeString(workbookId.toString()));

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = {};
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<ItemSearchPreviewListV1> localVarReturnType = new GenericType<ItemSearchPreviewListV1>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	/**
	 * Unlike the other worksheet endpoints, this one takes no workbook id. The path is
	 * /workbooks/worksheets/..., with worksheetId and workstepId only.
	 */
	public ReferencedItemsOutputV1 getReferencedItems(String worksheetId, String workstepId) throws ApiException {
		ApiResponse<ReferencedItemsOutputV1> resp = getReferencedItemsWithHttpInfo(worksheetId, workstepId);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<ReferencedItemsOutputV1> getReferencedItemsWithHttpInfo(String worksheetId,
			String workstepId) throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return getReferencedItemsWithHeadersAndHttpInfo(worksheetId, workstepId, localVarHeaderParams);
	}

	/**
	 * Get referenced items from a workstep 
	 * @param worksheetId The unique identifier (GUID) for a Worksheet (required)
	 * @param workstepId The unique identifier (GUID) on a Workstep (required)
	 * @return ReferencedItemsOutputV1
	 * @throws ApiException If fail to call the API, e.g. server error or cannot
	 *                      deserialize the response body
	 */
	public ApiResponse<ReferencedItemsOutputV1> getReferencedItemsWithHeadersAndHttpInfo(String worksheetId,
			String workstepId, Map<String, String> customHeaders) throws ApiException {
		Object localVarPostBody = null;

		// verify the required parameter 'worksheetId' is set
		if (worksheetId == null) {
			throw new ApiException(400,
					"Missing the required parameter 'worksheetId' when calling getReferencedItems");
		}

		// verify the required parameter 'workstepId' is set
		if (workstepId == null) {
			throw new ApiException(400, "Missing the required parameter 'workstepId' when calling getReferencedItems");
		}

		// create path and map variables
		String localVarPath = "/workbooks/worksheets/{worksheetId}/worksteps/{workstepId}/referenced-items"
				.replaceAll("\\{" + "worksheetId" + "\\}", apiClient.escapeString(worksheetId.toString()))
				.replaceAll("\\{" + "workstepId" + "\\}", apiClient.escapeString(workstepId.toString()));

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = {};
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<ReferencedItemsOutputV1> localVarReturnType = new GenericType<ReferencedItemsOutputV1>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	/**
	 * Fetches one workbook by id. It shares its path with archiveWorkbook; the two differ only in
	 * the HTTP method, GET here and DELETE there.
	 */
	public WorkbookOutputV1 getWorkbook(String id) throws ApiException {
		ApiResponse<WorkbookOutputV1> resp = getWorkbookWithHttpInfo(id);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<WorkbookOutputV1> getWorkbookWithHttpInfo(String id) throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return getWorkbookWithHeadersAndHttpInfo(id, localVarHeaderParams);
	}

	/**
	 * Gets a workbook
	 * 
	 * @param id
	 *            The unique identifier (GUID) for a Workbook (required)
	 * @return WorkbookOutputV1
	 * @throws ApiException
	 *             If fail to call the API, e.g. server error or cannot
	 *             deserialize the response body
	 */
	public ApiResponse<WorkbookOutputV1> getWorkbookWithHeadersAndHttpInfo(String id,
			Map<String, String> customHeaders) throws ApiException {
		Object localVarPostBody = null;

		// verify the required parameter 'id' is set
		if (id == null) {
			throw new ApiException(400, "Missing the required parameter 'id' when calling getWorkbook");
		}

		// create path and map variables
		String localVarPath = "/workbooks/{id}".replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = {};
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<WorkbookOutputV1> localVarReturnType = new GenericType<WorkbookOutputV1>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	/**
	 * Every argument is optional, so there is no null check. Any combination may be null, and each
	 * value is forwarded through parameterToPairs.
	 */
	public WorkbookOutputListV1 getWorkbooks(String userId, Boolean isArchived, String sortOrder, Integer offset,
			Integer limit) throws ApiException {
		ApiResponse<WorkbookOutputListV1> resp = getWorkbooksWithHttpInfo(userId, isArchived, sortOrder, offset, limit);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<WorkbookOutputListV1> getWorkbooksWithHttpInfo(String userId, Boolean isArchived,
			String sortOrder, Integer offset, Integer limit) throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return getWorkbooksWithHeadersAndHttpInfo(userId, isArchived, sortOrder, offset, limit, localVarHeaderParams);
	}

	/**
	 * Gets all the Workbooks
	 * 
	 * @param userId
	 *            If specified, only workbooks authorized to that userId will be
	 *            returned
	 * @param isArchived
	 *            This parameter indicates whether archived or active workbooks are
	 *            being searched for
	 * @param sortOrder
	 *            Sort list ascending or descending order by name
	 * @param offset
	 *            When paging, the index of the first requested list element
	 * @param limit
	 *            When paging, the number of elements to include in the list
	 * @return WorkbookOutputListV1
	 * @throws ApiException
	 *             If fail to call the API, e.g. server error or cannot
	 *             deserialize the response body
	 */
	public ApiResponse<WorkbookOutputListV1> getWorkbooksWithHeadersAndHttpInfo(String userId,
			Boolean isArchived, String sortOrder, Integer offset, Integer limit, Map<String, String> customHeaders)
			throws ApiException {
		Object localVarPostBody = null;

		// create path and map variables
		String localVarPath = "/workbooks";

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		// Query pairs are added in a fixed order: userId, isArchived, sortOrder, offset, limit.
		// Paging is offset-based. For example, offset 40 with limit 20 asks for elements 40 to 59
		// of the sorted list.
		localVarQueryParams.addAll(apiClient.parameterToPairs("", "userId", userId));
		localVarQueryParams.addAll(apiClient.parameterToPairs("", "isArchived", isArchived));
		localVarQueryParams.addAll(apiClient.parameterToPairs("", "sortOrder", sortOrder));
		localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
		localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = {};
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<WorkbookOutputListV1> localVarReturnType = new GenericType<WorkbookOutputListV1>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	/**
	 * Fetches a single worksheet. It shares its path with archiveWorksheet but uses GET.
	 */
	public WorksheetOutputV1 getWorksheet(String workbookId, String worksheetId) throws ApiException {
		ApiResponse<WorksheetOutputV1> resp = getWorksheetWithHttpInfo(workbookId, worksheetId);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<WorksheetOutputV1> getWorksheetWithHttpInfo(String workbookId, String worksheetId)
			throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return getWorksheetWithHeadersAndHttpInfo(workbookId, worksheetId, localVarHeaderParams);
	}

	/**
	 * Gets a Worksheet
	 * 
	 * @param workbookId
	 *            (required)
	 * @param worksheetId
	 *            (required)
	 * @return WorksheetOutputV1
	 * @throws ApiException
	 *             If fail to call the API, e.g. server error or cannot
	 *             deserialize the response body
	 */
	public ApiResponse<WorksheetOutputV1> getWorksheetWithHeadersAndHttpInfo(String workbookId, String worksheetId,
			Map<String, String> customHeaders) throws ApiException {
		Object localVarPostBody = null;

		// verify the required parameter 'workbookId' is set
		if (workbookId == null) {
			throw new ApiException(400, "Missing the required parameter 'workbookId' when calling getWorksheet");
		}

		// verify the required parameter 'worksheetId' is set
		if (worksheetId == null) {
			throw new ApiException(400, "Missing the required parameter 'worksheetId' when calling getWorksheet");
		}

		// create path and map variables
		String localVarPath = "/workbooks/{workbookId}/worksheets/{worksheetId}"
				.replaceAll("\\{" + "workbookId" + "\\}", apiClient.escapeString(workbookId.toString()))
				.replaceAll("\\{" + "worksheetId" + "\\}", apiClient.escapeString(worksheetId.toString()));

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = {};
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<WorksheetOutputV1> localVarReturnType = new GenericType<WorksheetOutputV1>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	/**
	 * Returns the annotations that use a worksheet, paged by offset and limit. Both paging values
	 * are optional.
	 */
	public AnnotationListOutputV1 getWorksheetUsages(String workbookId, String worksheetId, Integer offset,
			Integer limit) throws ApiException {
		ApiResponse<AnnotationListOutputV1> resp = getWorksheetUsagesWithHttpInfo(workbookId, worksheetId, offset, limit);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<AnnotationListOutputV1> getWorksheetUsagesWithHttpInfo(String workbookId,
			String worksheetId, Integer offset, Integer limit) throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return getWorksheetUsagesWithHeadersAndHttpInfo(workbookId, worksheetId, offset, limit, localVarHeaderParams);
	}

	/**
	 * Gets the annotations which use a worksheet.
	 * 
	 * @param workbookId
	 *            The unique identifier (GUID) for a Workbook (required)
	 * @param worksheetId
	 *            The unique identifier (GUID) for a Worksheet (required)
	 * @param offset
	 *            When paging, the index of the first requested list element
	 * @param limit
	 *            When paging, the number of elements to include in the list
	 * @return AnnotationListOutputV1
	 * @throws ApiException
	 *             If fail to call the API, e.g. server error or cannot
	 *             deserialize the response body
	 */
	public ApiResponse<AnnotationListOutputV1> getWorksheetUsagesWithHeadersAndHttpInfo(String workbookId,
			String worksheetId, Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
		Object localVarPostBody = null;

		// verify the required parameter 'workbookId' is set
		if (workbookId == null) {
			throw new ApiException(400, "Missing the required parameter 'workbookId' when calling getWorksheetUsages");
		}

		// verify the required parameter 'worksheetId' is set
		if (worksheetId == null) {
			throw new ApiException(400, "Missing the required parameter 'worksheetId' when calling getWorksheetUsages");
		}

		// create path and map variables
		String localVarPath = "/workbooks/{workbookId}/worksheets/{worksheetId}/usages"
				.replaceAll("\\{" + "workbookId" + "\\}", apiClient.escapeString(workbookId.toString()))
				.replaceAll("\\{" + "worksheetId" + "\\}", apiClient.escapeString(worksheetId.toString()));

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		// Each paging value is forwarded only through parameterToPairs. No range check is done
		// here, so a negative offset or limit goes to the server as given.
		localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
		localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = {};
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<AnnotationListOutputV1> localVarReturnType = new GenericType<AnnotationListOutputV1>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	/**
	 * Lists worksheets of one workbook. The paging values and the archive filter are optional;
	 * workbookId is required.
	 */
	public WorksheetOutputListV1 getWorksheets(String workbookId, Integer offset, Integer limit, Boolean isArchived)
			throws ApiException {
		ApiResponse<WorksheetOutputListV1> resp = getWorksheetsWithHttpInfo(workbookId, offset, limit, isArchived);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<WorksheetOutputListV1> getWorksheetsWithHttpInfo(String workbookId, Integer offset,
			Integer limit, Boolean isArchived) throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return getWorksheetsWithHeadersAndHttpInfo(workbookId, offset, limit, isArchived, localVarHeaderParams);
	}

	/**
	 * Gets the Worksheets for a workbook
	 * 
	 * @param workbookId
	 *            The unique identifier (GUID) for a Workbook (required)
	 * @param offset
	 *            When paging, the index of the first requested list element
	 * @param limit
	 *            The max number of worksheets to be returned
	 * @param isArchived
	 *            This parameter indicates whether archived or active worksheets are
	 *            being searched for
	 * @return WorksheetOutputListV1
	 * @throws ApiException
	 *             If fail to call the API, e.g. server error or cannot
	 *             deserialize the response body
	 */
	public ApiResponse<WorksheetOutputListV1> getWorksheetsWithHeadersAndHttpInfo(String workbookId, Integer offset,
			Integer limit, Boolean isArchived, Map<String, String> customHeaders) throws ApiException {
		Object localVarPostBody = null;

		// verify the required parameter 'workbookId' is set
		if (workbookId == null) {
			throw new ApiException(400, "Missing the required parameter 'workbookId' when calling getWorksheets");
		}

		// create path and map variables
		String localVarPath = "/workbooks/{workbookId}/worksheets"
				.replaceAll("\\{" + "workbookId" + "\\}", apiClient.escapeString(workbookId.toString()));

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		// Query order: offset, limit, isArchived. For example, offset 0 with limit 10 asks for at
		// most the first ten worksheets.
		localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
		localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));
		localVarQueryParams.addAll(apiClient.parameterToPairs("", "isArchived", isArchived));

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = {};
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<WorksheetOutputListV1> localVarReturnType = new GenericType<WorksheetOutputListV1>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	/**
	 * All three ids are required. Each is substituted into its own segment of the path in turn.
	 */
	public WorkstepOutputV1 getWorkstep(String workbookId, String worksheetId, String workstepId) throws ApiException {
		ApiResponse<WorkstepOutputV1> resp = getWorkstepWithHttpInfo(workbookId, worksheetId, workstepId);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<WorkstepOutputV1> getWorkstepWithHttpInfo(String workbookId, String worksheetId,
			String workstepId) throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return getWorkstepWithHeadersAndHttpInfo(workbookId, worksheetId, workstepId, localVarHeaderParams);
	}

	/**
	 * Gets a Workstep
	 * 
	 * @param workbookId
	 *            (required)
	 * @param worksheetId
	 *            (required)
	 * @param workstepId
	 *            (required)
	 * @return WorkstepOutputV1
	 * @throws ApiException
	 *             If fail to call the API, e.g. server error or cannot
	 *             deserialize the response body
	 */
	public ApiResponse<WorkstepOutputV1> getWorkstepWithHeadersAndHttpInfo(String workbookId, String worksheetId,
			String workstepId, Map<String, String> customHeaders) throws ApiException {
		Object localVarPostBody = null;

		// verify the required parameter 'workbookId' is set
		if (workbookId == null) {
			throw new ApiException(400, "Missing the required parameter 'workbookId' when calling getWorkstep");
		}

		// verify the required parameter 'worksheetId' is set
		if (worksheetId == null) {
			throw new ApiException(400, "Missing the required parameter 'worksheetId' when calling getWorkstep");
		}

		// verify the required parameter 'workstepId' is set
		if (workstepId == null) {
			throw new ApiException(400, "Missing the required parameter 'workstepId' when calling getWorkstep");
		}

		// create path and map variables
		String localVarPath = "/workbooks/{workbookId}/worksheets/{worksheetId}/worksteps/{workstepId}"
				.replaceAll("\\{" + "workbookId" + "\\}", apiClient.escapeString(workbookId.toString()))
				.replaceAll("\\{" + "worksheetId" + "\\}", apiClient.escapeString(worksheetId.toString()))
				.replaceAll("\\{" + "workstepId" + "\\}", apiClient.escapeString(workstepId.toString()));

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = {};
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<WorkstepOutputV1> localVarReturnType = new GenericType<WorkstepOutputV1>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	/**
	 * Moves worksheetId so that it sits in front of nextWorksheetId. nextWorksheetId is the only
	 * optional argument, and it is not checked for null.
	 */
	public WorksheetOutputV1 moveWorksheet(String workbookId, String worksheetId, String nextWorksheetId)
			throws ApiException {
		ApiResponse<WorksheetOutputV1> resp = moveWorksheetWithHttpInfo(workbookId, worksheetId, nextWorksheetId);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<WorksheetOutputV1> moveWorksheetWithHttpInfo(String workbookId, String worksheetId,
			String nextWorksheetId) throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return moveWorksheetWithHeadersAndHttpInfo(workbookId, worksheetId, nextWorksheetId, localVarHeaderParams);
	}

	/**
	 * Moves a Worksheet in front of the desired Worksheet
	 * 
	 * @param workbookId
	 *            The unique identifier (GUID) for a Workbook (required)
	 * @param worksheetId
	 *            The unique identifier (GUID) for a Worksheet (required)
	 * @param nextWorksheetId
	 *            The unique identifier (GUID) for a Worksheet
	 * @return WorksheetOutputV1
	 * @throws ApiException
	 *             If fail to call the API, e.g. server error or cannot
	 *             deserialize the response body
	 */
	public ApiResponse<WorksheetOutputV1> moveWorksheetWithHeadersAndHttpInfo(String workbookId, String worksheetId,
			String nextWorksheetId, Map<String, String> customHeaders) throws ApiException {
		Object localVarPostBody = null;

		// verify the required parameter 'workbookId' is set
		if (workbookId == null) {
			throw new ApiException(400, "Missing the required parameter 'workbookId' when calling moveWorksheet");
		}

		// verify the required parameter 'worksheetId' is set
		if (worksheetId == null) {
			throw new ApiException(400, "Missing the required parameter 'worksheetId' when calling moveWorksheet");
		}

		// create path and map variables
		String localVarPath = "/workbooks/{workbookId}/worksheets/{worksheetId}/next"
				.replaceAll("\\{" + "workbookId" + "\\}", apiClient.escapeString(workbookId.toString()))
				.replaceAll("\\{" + "worksheetId" + "\\}", apiClient.escapeString(worksheetId.toString()));

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		// nextWorksheetId goes into the query, not the path. With a null value, the outcome
		// depends on what ApiClient does with a null parameter.
		localVarQueryParams.addAll(apiClient.parameterToPairs("", "nextWorksheetId", nextWorksheetId));

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		// A JSON content type is offered even though the POST sends no body.
		final String[] localVarContentTypes = { "application/vnd.seeq.v1+json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<WorksheetOutputV1> localVarReturnType = new GenericType<WorksheetOutputV1>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				// A retried move repeats the same reordering request.
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	/**
	 * Marks an existing workstep as the current one for its worksheet. The POST has no body; all
	 * three ids travel in the path.
	 */
	public WorkstepOutputV1 setCurrentWorkstep(String workbookId, String worksheetId, String workstepId)
			throws ApiException {
		ApiResponse<WorkstepOutputV1> resp = setCurrentWorkstepWithHttpInfo(workbookId, worksheetId, workstepId);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<WorkstepOutputV1> setCurrentWorkstepWithHttpInfo(String workbookId, String worksheetId,
			String workstepId) throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return setCurrentWorkstepWithHeadersAndHttpInfo(workbookId, worksheetId, workstepId, localVarHeaderParams);
	}

	/**
	 * Sets the current workstep for a worksheet
	 * 
	 * @param workbookId
	 *            The unique identifier (GUID) for a Workbook (required)
	 * @param worksheetId
	 *            The unique identifier (GUID) for a Worksheet (required)
	 * @param workstepId
	 *            The unique identifier (GUID) on a Workstep (required)
	 * @return WorkstepOutputV1
	 * @throws ApiException
	 *             If fail to call the API, e.g. server error or cannot
	 *             deserialize the response body
	 */
	public ApiResponse<WorkstepOutputV1> setCurrentWorkstepWithHeadersAndHttpInfo(String workbookId,
			String worksheetId, String workstepId, Map<String, String> customHeaders) throws ApiException {
		Object localVarPostBody = null;

		// verify the required parameter 'workbookId' is set
		if (workbookId == null) {
			throw new ApiException(400, "Missing the required parameter 'workbookId' when calling setCurrentWorkstep");
		}

		// verify the required parameter 'worksheetId' is set
		if (worksheetId == null) {
			throw new ApiException(400, "Missing the required parameter 'worksheetId' when calling setCurrentWorkstep");
		}

		// verify the required parameter 'workstepId' is set
		if (workstepId == null) {
			throw new ApiException(400, "Missing the required parameter 'workstepId' when calling setCurrentWorkstep");
		}

		// create path and map variables
		String localVarPath = "/workbooks/{workbookId}/worksheets/{worksheetId}/worksteps/{workstepId}/current"
				.replaceAll("\\{" + "workbookId" + "\\}", apiClient.escapeString(workbookId.toString()))
				.replaceAll("\\{" + "worksheetId" + "\\}", apiClient.escapeString(worksheetId.toString()))
				.replaceAll("\\{" + "workstepId" + "\\}", apiClient.escapeString(workstepId.toString()));

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = { "application/vnd.seeq.v1+json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<WorkstepOutputV1> localVarReturnType = new GenericType<WorkstepOutputV1>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}

	/**
	 * Takes UUIDs rather than strings, so the ids are rendered through UUID.toString, in the
	 * canonical hyphenated form.
	 */
	public StatusMessageBase setRenderer(UUID id, UUID userId) throws ApiException {
		ApiResponse<StatusMessageBase> resp = setRendererWithHttpInfo(id, userId);
		return resp != null ? resp.getData() : null;
	}

	public ApiResponse<StatusMessageBase> setRendererWithHttpInfo(UUID id, UUID userId) throws ApiException {
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		return setRendererWithHeadersAndHttpInfo(id, userId, localVarHeaderParams);
	}

	/**
	 * Sets the renderer user of a Workbook
	 * 
	 * @param id
	 *            The unique identifier (GUID) for a Workbook (required)
	 * @param userId
	 *            The unique identifier (GUID) for a User (required)
	 * @return StatusMessageBase
	 * @throws ApiException
	 *             If fail to call the API, e.g. server error or cannot
	 *             deserialize the response body
	 */
	public ApiResponse<StatusMessageBase> setRendererWithHeadersAndHttpInfo(UUID id, UUID userId,
			Map<String, String> customHeaders) throws ApiException {
		Object localVarPostBody = null;

		// verify the required parameter 'id' is set
		if (id == null) {
			throw new ApiException(400, "Missing the required parameter 'id' when calling setRenderer");
		}

		// verify the required parameter 'userId' is set
		if (userId == null) {
			throw new ApiException(400, "Missing the required parameter 'userId' when calling setRenderer");
		}

		// create path and map variables
		String localVarPath = "/workbooks/{id}/renderer".replaceAll("\\{" + "id" + "\\}",
				apiClient.escapeString(id.toString()));

		// query params
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		// userId is known to be non-null here, so a query pair is always requested for it.
		localVarQueryParams.addAll(apiClient.parameterToPairs("", "userId", userId));

		final String[] localVarAccepts = { "application/vnd.seeq.v1+json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

		final String[] localVarContentTypes = { "application/vnd.seeq.v1+json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

		String[] localVarAuthNames = new String[] { "api_key" };

		GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {
		};

		localVarHeaderParams.putAll(customHeaders);

		long apiClientInvocationTime = System.currentTimeMillis();
		while (true) {
			try {
				// A retried call sets the same renderer user again.
				return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody,
						localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames,
						localVarReturnType);
			} catch (ApiException | ProcessingException e) {
				if ((e instanceof ProcessingException)
						|| ((e instanceof ApiException) && (((ApiException) e).getCode() == 504))) {
					long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;

					if ((elapsedTime <= retryTimeout) && (retryTimeout != 0)) {
						continue;
					}
				}

				throw e;
			}
		}
	}
}
