package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.ArchiveOutputV1;
import com.telderix.model.FolderInputV1;
import com.telderix.model.FolderNavigationOutputV1;
import com.telderix.model.FolderOutputV1;
import com.telderix.model.WorkbenchItemOutputListV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the /folders endpoints. Every call goes through a "WithHeadersAndHttpInfo" method,
 * which checks required arguments, builds the request and retries it while the failure is a
 * timeout or a 504 and the retry window has not run out.
 */
public class FoldersApi {
  private ApiClient apiClient;
  /**
   * Retry window in milliseconds, counted from just before the first attempt of a call. It is read
   * again after each failure, so a change made while a call is retrying affects that call too.
   */
  private long retryTimeout = 5000;

  /**
   * Uses the shared default client from Configuration, so settings changed on that client also
   * affect this instance.
   */
  public FoldersApi() {
    this(Configuration.getDefaultApiClient());
  }

  public FoldersApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Set the retry timeout (in milliseconds)
   * 
   * When an API call times out or gets a 504 response, the API call is retried for up to this number
   * of milliseconds. A value of 0 means no retry (default is 5000).
   * 
   * @param timeout Milliseconds to retry
   */
  public void setRetryTimeout(long timeout) {
    // No range check is done here. 0 disables retrying. Because elapsed time is never negative, a
    // negative value also makes the first retryable failure throw.
    this.retryTimeout = timeout;
  }

  /**
   * Get retry timeout for API calls
   * 
   * @return How many milliseconds API calls will be retried for
   */
  public long getRetryTimeout() {
    return this.retryTimeout;
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  /**
   * Later calls use the new client. A call that is already retrying keeps the client it read when
   * it started each attempt.
   */
  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Archives a Folder
   * 
   * @param folderId (required)
   * @return ArchiveOutputV1
   * @throws ApiException if fails to make API call
   */
  public ArchiveOutputV1 archiveFolder(String folderId) throws ApiException {
    ApiClient.ApiResponse<ArchiveOutputV1> localVarResponse = archiveFolderWithHttpInfo(folderId);
    // The response wrapper is checked for null before its data is read. A null wrapper gives null
    // rather than a NullPointerException.
    return (localVarResponse != null ? localVarResponse.getData() : null);
  }

  /**
   * Archives a Folder
   * 
   * @param folderId (required)
   * @return ApiResponse&lt;ArchiveOutputV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ArchiveOutputV1> archiveFolderWithHttpInfo(String folderId) throws ApiException {
    // Starts with an empty header map so the single code path below serves callers with and
    // without extra headers.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return archiveFolderWithHeadersAndHttpInfo(folderId, localVarHeaderParams);
  }

  /**
   * Archives a Folder
   * 
   * @param folderId (required)
   * @param headers Additional headers to include when making the call
   * @return ApiResponse&lt;ArchiveOutputV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<ArchiveOutputV1> archiveFolderWithHeadersAndHttpInfo(String folderId, Map<String, String> headers) throws ApiException {
    // DELETE sends no body, so no content type is listed below.
    Object localVarPostBody = null;

    // verify the required parameter 'folderId' is set
    if (folderId == null) {
      // Fails before any network use. The 400 code matches what the server would report, but this
      // exception never reaches the server, so it is never retried.
      throw new ApiException(400, "Missing the required parameter 'folderId' when calling archiveFolder");
    }

    // create path and map variables
    String localVarPath = "/folders/{folderId}"
      .replaceAll("\\{" + "folderId" + "\\}", apiClient.escapeString(folderId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // accept
    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    // The versioned vendor media type is the only one offered, so the response must be in that
    // format to be read as the return type.
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // content type
    String[] localVarContentTypes = { };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    // The authentication scheme name that ApiClient uses to add credentials. It must match a name
    // registered on the client.
    String[] localVarAuthNames = new String[] { "api_key" };

    // Add the given headers to the existing ones
    localVarHeaderParams.putAll(headers);

    // Remember when the call started so retries stop after the timeout
    final long apiClientInvocationTime = System.currentTimeMillis();
    // Retries start immediately with no pause between attempts. With the default 5000 ms window, a
    // server that returns 504 quickly can be asked many times in that span.
    while (true) {
    try {
      // The anonymous subclass keeps the generic return type at run time, because type erasure
      // would otherwise lose it. A plain GenericType could not be used to deserialize the body.
      GenericType<ArchiveOutputV1> localVarReturnType = new GenericType<ArchiveOutputV1>() {};
      return apiClient.invokeAPIWithHttpInfo(
        localVarPath,
        "DELETE",
        localVarQueryParams,
        localVarPostBody,
        localVarHeaderParams,
        localVarFormParams,
        localVarAccept,
        localVarContentType,
        localVarAuthNames,
        localVarReturnType
      );
    } catch (ApiException | ProcessingException ex) {
      /* If we did not time out, nor got a 504 response,
       * then just throw */
      if (!((ex instanceof ProcessingException) ||
            (ex instanceof ApiException &&
             ((ApiException)ex).getCode() == 504))) {
        // Any other status, including a 4xx, is thrown on the first failure and never retried.
        throw ex;
      }
      // Measured from apiClientInvocationTime, which is set once before the loop. The window
      // therefore covers all attempts together, not each attempt separately.
      final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
      // Strict greater-than. For example, with retryTimeout 5000, a failure at exactly 5000 ms
      // elapsed still retries once more, and a failure at 5001 ms throws. An attempt that starts
      // just inside the window can run well past it.
      if ((elapsedTime > this.retryTimeout) || (this.retryTimeout == 0)) {
        throw ex;
      }
      // Retry!
    }
  }
  }

  /**
   * Creates a Folder
   * 
   * @param body (required)
   * @return FolderOutputV1
   * @throws ApiException if fails to make API call
   */
  public FolderOutputV1 createFolder(FolderInputV1 body) throws ApiException {
    // Returns null only if the wrapper itself is null. A failed call throws instead.
    ApiClient.ApiResponse<FolderOutputV1> localVarResponse = createFolderWithHttpInfo(body);
    return (localVarResponse != null ? localVarResponse.getData() : null);
  }

  /**
   * Creates a Folder
   * 
   * @param body (required)
   * @return ApiResponse&lt;FolderOutputV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<FolderOutputV1> createFolderWithHttpInfo(FolderInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return createFolderWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Creates a Folder
   * 
   * @param body (required)
   * @param headers Additional headers to include when making the call
   * @return ApiResponse&lt;FolderOutputV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<FolderOutputV1> createFolderWithHeadersAndHttpInfo(FolderInputV1 body, Map<String, String> headers) throws ApiException {
    // The FolderInputV1 is sent as the request body and serialized by ApiClient using the content
    // type chosen below.
    Object localVarPostBody = body;

    // verify the required parameter 'body' is set
    if (body == null) {
      // Checked before any header or path work, so a missing body never causes a network call.
      throw new ApiException(400, "Missing the required parameter 'body' when calling createFolder");
    }

    // create path and map variables
    String localVarPath = "/folders";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // accept
    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // content type
    String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };
    // POST declares the vendor JSON type so the server reads the body as a v1 folder input.
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    // Add the given headers to the existing ones
    localVarHeaderParams.putAll(headers);

    // Remember when the call started so retries stop after the timeout
    final long apiClientInvocationTime = System.currentTimeMillis();
    // A retry resends the same POST. If the server had already created the folder before the
    // timeout or 504, the retry can create another one.
    while (true) {
    try {
      // Anonymous subclass for the same reason as in the other methods: it keeps FolderOutputV1
      // through erasure.
      GenericType<FolderOutputV1> localVarReturnType = new GenericType<FolderOutputV1>() {};
      return apiClient.invokeAPIWithHttpInfo(
        localVarPath,
        "POST",
        localVarQueryParams,
        localVarPostBody,
        localVarHeaderParams,
        localVarFormParams,
        localVarAccept,
        localVarContentType,
        localVarAuthNames,
        localVarReturnType
      );
    } catch (ApiException | ProcessingException ex) {
      /* If we did not time out, nor got a 504 response,
       * then just throw */
      if (!((ex instanceof ProcessingException) ||
            (ex instanceof ApiException &&
             ((ApiException)ex).getCode() == 504))) {
        // Only ProcessingException and status 504 get past this check. Any other server response
        // is thrown as is.
        throw ex;
      }
      final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
      // retryTimeout is read here on every failure, not copied at the start, so setRetryTimeout on
      // another thread takes effect immediately.
      if ((elapsedTime > this.retryTimeout) || (this.retryTimeout == 0)) {
        throw ex;
      }
      // Retry!
    }
  }
  }

  /**
   * Returns a list of folders ancestors starting with the root folder
   * 
   * @param folderId (required)
   * @param root (optional)
   * @return FolderNavigationOutputV1
   * @throws ApiException if fails to make API call
   */
  public FolderNavigationOutputV1 getAncestors(String folderId, String root) throws ApiException {
    // root is optional and is passed through unchanged. folderId is required and is checked
    // further down.
    ApiClient.ApiResponse<FolderNavigationOutputV1> localVarResponse = getAncestorsWithHttpInfo(folderId, root);
    return (localVarResponse != null ? localVarResponse.getData() : null);
  }

  /**
   * Returns a list of folders ancestors starting with the root folder
   * 
   * @param folderId (required)
   * @param root (optional)
   * @return ApiResponse&lt;FolderNavigationOutputV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<FolderNavigationOutputV1> getAncestorsWithHttpInfo(String folderId, String root) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return getAncestorsWithHeadersAndHttpInfo(folderId, root, localVarHeaderParams);
  }

  /**
   * Returns a list of folders ancestors starting with the root folder
   * 
   * @param folderId (required)
   * @param root (optional)
   * @param headers Additional headers to include when making the call
   * @return ApiResponse&lt;FolderNavigationOutputV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<FolderNavigationOutputV1> getAncestorsWithHeadersAndHttpInfo(String folderId, String root, Map<String, String> headers) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'folderId' is set
    if (folderId == null) {
      // Only null is rejected. An empty folderId is still put into the path.
      throw new ApiException(400, "Missing the required parameter 'folderId' when calling getAncestors");
    }

    // create path and map variables
    String localVarPath = "/folders/{folderId}/ancestors"
      .replaceAll("\\{" + "folderId" + "\\}", apiClient.escapeString(folderId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // An empty collection format is used for a single value. If root is null, the query string
    // depends on how ApiClient handles null. No check is done here.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "root", root));

    // accept
    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // content type
    String[] localVarContentTypes = { };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    // Add the given headers to the existing ones
    localVarHeaderParams.putAll(headers);

    // Remember when the call started so retries stop after the timeout
    final long apiClientInvocationTime = System.currentTimeMillis();
    // GET requests can be repeated, so resending one within the window only fetches the ancestors
    // again.
    while (true) {
    try {
      GenericType<FolderNavigationOutputV1> localVarReturnType = new GenericType<FolderNavigationOutputV1>() {};
      return apiClient.invokeAPIWithHttpInfo(
        localVarPath,
        "GET",
        localVarQueryParams,
        localVarPostBody,
        localVarHeaderParams,
        localVarFormParams,
        localVarAccept,
        localVarContentType,
        localVarAuthNames,
        localVarReturnType
      );
    } catch (ApiException | ProcessingException ex) {
      /* If we did not time out, nor got a 504 response,
       * then just throw */
      if (!((ex instanceof ProcessingException) ||
            (ex instanceof ApiException &&
             ((ApiException)ex).getCode() == 504))) {
        throw ex;
      }
      final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
      // Same window rule as the other calls: a value of 0 always throws on the first retryable
      // failure.
      if ((elapsedTime > this.retryTimeout) || (this.retryTimeout == 0)) {
        throw ex;
      }
      // Retry!
    }
  }
  }

  /**
   * Returns a Folder output
   * 
   * @param folderId (required)
   * @return FolderOutputV1
   * @throws ApiException if fails to make API call
   */
  public FolderOutputV1 getFolder(String folderId) throws ApiException {
    ApiClient.ApiResponse<FolderOutputV1> localVarResponse = getFolderWithHttpInfo(folderId);
    return (localVarResponse != null ? localVarResponse.getData() : null);
  }

  /**
   * Returns a Folder output
   * 
   * @param folderId (required)
   * @return ApiResponse&lt;FolderOutputV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<FolderOutputV1> getFolderWithHttpInfo(String folderId) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    // A fresh empty map is used for each call, so headers from one call never carry over to the
    // next.
    return getFolderWithHeadersAndHttpInfo(folderId, localVarHeaderParams);
  }

  /**
   * Returns a Folder output
   * 
   * @param folderId (required)
   * @param headers Additional headers to include when making the call
   * @return ApiResponse&lt;FolderOutputV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<FolderOutputV1> getFolderWithHeadersAndHttpInfo(String folderId, Map<String, String> headers) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'folderId' is set
    if (folderId == null) {
      // Only null is rejected here, just as in the other folderId checks.
      throw new ApiException(400, "Missing the required parameter 'folderId' when calling getFolder");
    }

    // create path and map variables
    String localVarPath = "/folders/{folderId}"
      .replaceAll("\\{" + "folderId" + "\\}", apiClient.escapeString(folderId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // accept
    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // content type
    String[] localVarContentTypes = { };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    // Add the given headers to the existing ones
    localVarHeaderParams.putAll(headers);

    // Remember when the call started so retries stop after the timeout
    final long apiClientInvocationTime = System.currentTimeMillis();
    // The path, query parameters and headers are built once before the loop. Every attempt sends
    // the same request.
    while (true) {
    try {
      GenericType<FolderOutputV1> localVarReturnType = new GenericType<FolderOutputV1>() {};
      return apiClient.invokeAPIWithHttpInfo(
        localVarPath,
        "GET",
        localVarQueryParams,
        localVarPostBody,
        localVarHeaderParams,
        localVarFormParams,
        localVarAccept,
        localVarContentType,
        localVarAuthNames,
        localVarReturnType
      );
    } catch (ApiException | ProcessingException ex) {
      /* If we did not time out, nor got a 504 response,
       * then just throw */
      if (!((ex instanceof ProcessingException) ||
            (ex instanceof ApiException &&
             ((ApiException)ex).getCode() == 504))) {
        throw ex;
      }
      final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
      if ((elapsedTime > this.retryTimeout) || (this.retryTimeout == 0)) {
        throw ex;
      }
      // Retry!
    }
  }
  }

  /**
   * Returns a list of folders
   * 
   * @param filter Specifies arbitrary searchable text that will be searched for in the name field of the folder. (optional)
   * @param userId Include only items owned by the user with this ID (optional)
   * @param isArchived Should the Search include archived items? (optional)
   * @param sortOrder Sort order - asc or ascending: sort ascending - desc or descending: sort descending - other or unset: do not sort (optional)
   * @param offset Used in pagination, the offset in the items list to begin returning results from (optional)
   * @param limit Used in pagination, the maximum number of items to return (optional)
   * @param onlyPinned Include out only pinned items (optional)
   * @param folderId Filter content of the folder by this scoped ID. Value &#39;{me}&#39; is a macro for the current logged-on user ID. (optional)
   * @param ids Include only items with these IDs (optional)
   * @param types Filter  items with these types (optional)
   * @param textSearch Search box to help filter and find items by name. (optional)
   * @param isExact Defines whether the text search term should match the exact value of the field. (optional)
   * @param root Scoped ID points to root folder. You can use a macro such as {&#39;{me}&#39;} to automatically set it. (optional)
   * @param searchFields Specifies the fields that the text search will be performed on. (optional)
   * @param creatorIds Search items by the creator&#39;s ID (optional)
   * @param ownerIds Search items by the owner&#39;s ID (optional)
   * @param locations Search items by locations (optional)
   * @param accessStatuses Filter  items with these access statuses (optional)
   * @return WorkbenchItemOutputListV1
   * @throws ApiException if fails to make API call
   */
  public WorkbenchItemOutputListV1 getFolders(String filter, String userId, Boolean isArchived, String sortOrder, Integer offset, Integer limit, Boolean onlyPinned, String folderId, List<UUID> ids, List<String> types, String textSearch, Boolean isExact, String root, List<String> searchFields, List<UUID> creatorIds, List<UUID> ownerIds, List<String> locations, List<String> accessStatuses) throws ApiException {
    // All 18 filters are optional. Any of them may be null, and no argument is checked on the
    // client side.
    ApiClient.ApiResponse<WorkbenchItemOutputListV1> localVarResponse = getFoldersWithHttpInfo(filter, userId, isArchived, sortOrder, offset, limit, onlyPinned, folderId, ids, types, textSearch, isExact, root, searchFields, creatorIds, ownerIds, locations, accessStatuses);
    return (localVarResponse != null ? localVarResponse.getData() : null);
  }

  /**
   * Returns a list of folders
   * 
   * @param filter Specifies arbitrary searchable text that will be searched for in the name field of the folder. (optional)
   * @param userId Include only items owned by the user with this ID (optional)
   * @param isArchived Should the Search include archived items? (optional)
   * @param sortOrder Sort order - asc or ascending: sort ascending - desc or descending: sort descending - other or unset: do not sort (optional)
   * @param offset Used in pagination, the offset in the items list to begin returning results from (optional)
   * @param limit Used in pagination, the maximum number of items to return (optional)
   * @param onlyPinned Include out only pinned items (optional)
   * @param folderId Filter content of the folder by this scoped ID. Value &#39;{me}&#39; is a macro for the current logged-on user ID. (optional)
   * @param ids Include only items with these IDs (optional)
   * @param types Filter  items with these types (optional)
   * @param textSearch Search box to help filter and find items by name. (optional)
   * @param isExact Defines whether the text search term should match the exact value of the field. (optional)
   * @param root Scoped ID points to root folder. You can use a macro such as {&#39;{me}&#39;} to automatically set it. (optional)
   * @param searchFields Specifies the fields that the text search will be performed on. (optional)
   * @param creatorIds Search items by the creator&#39;s ID (optional)
   * @param ownerIds Search items by the owner&#39;s ID (optional)
   * @param locations Search items by locations (optional)
   * @param accessStatuses Filter  items with these access statuses (optional)
   * @return ApiResponse&lt;WorkbenchItemOutputListV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<WorkbenchItemOutputListV1> getFoldersWithHttpInfo(String filter, String userId, Boolean isArchived, String sortOrder, Integer offset, Integer limit, Boolean onlyPinned, String folderId, List<UUID> ids, List<String> types, String textSearch, Boolean isExact, String root, List<String> searchFields, List<UUID> creatorIds, List<UUID> ownerIds, List<String> locations, List<String> accessStatuses) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    // The arguments are passed on in the same positional order. Several neighbours share a type
    // (String, Boolean, List<UUID>), so a swapped argument still compiles.
    return getFoldersWithHeadersAndHttpInfo(filter, userId, isArchived, sortOrder, offset, limit, onlyPinned, folderId, ids, types, textSearch, isExact, root, searchFields, creatorIds, ownerIds, locations, accessStatuses, localVarHeaderParams);
  }

  /**
   * Returns a list of folders
   * 
   * @param filter Specifies arbitrary searchable text that will be searched for in the name field of the folder. (optional)
   * @param userId Include only items owned by the user with this ID (optional)
   * @param isArchived Should the Search include archived items? (optional)
   * @param sortOrder Sort order - asc or ascending: sort ascending - desc or descending: sort descending - other or unset: do not sort (optional)
   * @param offset Used in pagination, the offset in the items list to begin returning results from (optional)
   * @param limit Used in pagination, the maximum number of items to return (optional)
   * @param onlyPinned Include out only pinned items (optional)
   * @param folderId Filter content of the folder by this scoped ID. Value &#39;{me}&#39; is a macro for the current logged-on user ID. (optional)
   * @param ids Include only items with these IDs (optional)
   * @param types Filter  items with these types (optional)
   * @param textSearch Search box to help filter and find items by name. (optional)
   * @param isExact Defines whether the text search term should match the exact value of the field. (optional)
   * @param root Scoped ID points to root folder. You can use a macro such as {&#39;{me}&#39;} to automatically set it. (optional)
   * @param searchFields Specifies the fields that the text search will be performed on. (optional)
   * @param creatorIds Search items by the creator&#39;s ID (optional)
   * @param ownerIds Search items by the owner&#39;s ID (optional)
   * @param locations Search items by locations (optional)
   * @param accessStatuses Filter  items with these access statuses (optional)
   * @param headers Additional headers to include when making the call
   * @return ApiResponse&lt;WorkbenchItemOutputListV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<WorkbenchItemOutputListV1> getFoldersWithHeadersAndHttpInfo(String filter, String userId, Boolean isArchived, String sortOrder, Integer offset, Integer limit, Boolean onlyPinned, String folderId, List<UUID> ids, List<String> types, String textSearch, Boolean isExact, String root, List<String> searchFields, List<UUID> creatorIds, List<UUID> ownerIds, List<String> locations, List<String> accessStatuses, Map<String, String> headers) throws ApiException {
    // No required-parameter check, because every argument of this operation is optional.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/folders";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // The order in which query pairs are added sets their order in the URL. The server reads them
    // by name, not by position.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "filter", filter));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "userId", userId));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "isArchived", isArchived));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "sortOrder", sortOrder));
    // offset and limit are sent exactly as given. No range or sign check happens on this side.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "onlyPinned", onlyPinned));
    // folderId is sent as a query parameter here, unlike the other operations, where it is part of
    // the path.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "folderId", folderId));
    // The "multi" format repeats the parameter name once for each list element, for example
    // ids=a&ids=b.
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "ids", ids));
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "types", types));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "textSearch", textSearch));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "isExact", isExact));
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "root", root));
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "searchFields", searchFields));
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "creatorIds", creatorIds));
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "ownerIds", ownerIds));
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "locations", locations));
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "accessStatuses", accessStatuses));

    // accept
    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    // The list response uses the same vendor media type as the single-item calls.
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // content type
    String[] localVarContentTypes = { };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    // Every operation in this class authenticates with the same scheme.
    String[] localVarAuthNames = new String[] { "api_key" };

    // Add the given headers to the existing ones
    localVarHeaderParams.putAll(headers);

    // Remember when the call started so retries stop after the timeout
    final long apiClientInvocationTime = System.currentTimeMillis();
    // Listing is read-only, so a resent request cannot change server state.
    while (true) {
    try {
      GenericType<WorkbenchItemOutputListV1> localVarReturnType = new GenericType<WorkbenchItemOutputListV1>() {};
      return apiClient.invokeAPIWithHttpInfo(
        localVarPath,
        "GET",
        localVarQueryParams,
        localVarPostBody,
        localVarHeaderParams,
        localVarFormParams,
        localVarAccept,
        localVarContentType,
        localVarAuthNames,
        localVarReturnType
      );
    } catch (ApiException | ProcessingException ex) {
      /* If we did not time out, nor got a 504 response,
       * then just throw */
      if (!((ex instanceof ProcessingException) ||
            (ex instanceof ApiException &&
             ((ApiException)ex).getCode() == 504))) {
        throw ex;
      }
      final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
      // On a retry the whole list is fetched again from the same offset.
      if ((elapsedTime > this.retryTimeout) || (this.retryTimeout == 0)) {
        throw ex;
      }
      // Retry!
    }
  }
  }

  /**
   * Returns a list of subfolders
   * 
   * @param folderId (required)
   * @param root (optional)
   * @return FolderNavigationOutputV1
   * @throws ApiException if fails to make API call
   */
  public FolderNavigationOutputV1 getSubfolders(String folderId, String root) throws ApiException {
    ApiClient.ApiResponse<FolderNavigationOutputV1> localVarResponse = getSubfoldersWithHttpInfo(folderId, root);
    return (localVarResponse != null ? localVarResponse.getData() : null);
  }

  /**
   * Returns a list of subfolders
   * 
   * @param folderId (required)
   * @param root (optional)
   * @return ApiResponse&lt;FolderNavigationOutputV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<FolderNavigationOutputV1> getSubfoldersWithHttpInfo(String folderId, String root) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    // Same delegation pattern: an empty header map is passed to the full variant.
    return getSubfoldersWithHeadersAndHttpInfo(folderId, root, localVarHeaderParams);
  }

  /**
   * Returns a list of subfolders
   * 
   * @param folderId (required)
   * @param root (optional)
   * @param headers Additional headers to include when making the call
   * @return ApiResponse&lt;FolderNavigationOutputV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<FolderNavigationOutputV1> getSubfoldersWithHeadersAndHttpInfo(String folderId, String root, Map<String, String> headers) throws ApiException {
    Object localVarPostBody = null;

    // verify the required parameter 'folderId' is set
    if (folderId == null) {
      // Checked before the path template is filled, because calling toString on a null folderId
      // would throw a NullPointerException.
      throw new ApiException(400, "Missing the required parameter 'folderId' when calling getSubfolders");
    }

    // create path and map variables
    String localVarPath = "/folders/{folderId}/subfolders"
      .replaceAll("\\{" + "folderId" + "\\}", apiClient.escapeString(folderId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // root is the only query parameter for subfolders.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "root", root));

    // accept
    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // content type
    String[] localVarContentTypes = { };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    // Add the given headers to the existing ones
    localVarHeaderParams.putAll(headers);

    // Remember when the call started so retries stop after the timeout
    final long apiClientInvocationTime = System.currentTimeMillis();
    // Same retry loop as the other calls. Only timeouts and 504 responses are retried.
    while (true) {
    try {
      GenericType<FolderNavigationOutputV1> localVarReturnType = new GenericType<FolderNavigationOutputV1>() {};
      return apiClient.invokeAPIWithHttpInfo(
        localVarPath,
        "GET",
        localVarQueryParams,
        localVarPostBody,
        localVarHeaderParams,
        localVarFormParams,
        localVarAccept,
        localVarContentType,
        localVarAuthNames,
        localVarReturnType
      );
    } catch (ApiException | ProcessingException ex) {
      /* If we did not time out, nor got a 504 response,
       * then just throw */
      if (!((ex instanceof ProcessingException) ||
            (ex instanceof ApiException &&
             ((ApiException)ex).getCode() == 504))) {
        throw ex;
      }
      final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
      if ((elapsedTime > this.retryTimeout) || (this.retryTimeout == 0)) {
        throw ex;
      }
      // Retry!
    }
  }
  }

  /**
   * Move item into folder
   * 
   * @param folderId (required)
   * @param itemId (required)
   * @return FolderOutputV1
   * @throws ApiException if fails to make API call
   */
  public FolderOutputV1 moveItemToFolder(String folderId, String itemId) throws ApiException {
    // Both IDs are required, and each is checked for null in the full variant.
    ApiClient.ApiResponse<FolderOutputV1> localVarResponse = moveItemToFolderWithHttpInfo(folderId, itemId);
    return (localVarResponse != null ? localVarResponse.getData() : null);
  }

  /**
   * Move item into folder
   * 
   * @param folderId (required)
   * @param itemId (required)
   * @return ApiResponse&lt;FolderOutputV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<FolderOutputV1> moveItemToFolderWithHttpInfo(String folderId, String itemId) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return moveItemToFolderWithHeadersAndHttpInfo(folderId, itemId, localVarHeaderParams);
  }

  /**
   * Move item into folder
   * 
   * @param folderId (required)
   * @param itemId (required)
   * @param headers Additional headers to include when making the call
   * @return ApiResponse&lt;FolderOutputV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<FolderOutputV1> moveItemToFolderWithHeadersAndHttpInfo(String folderId, String itemId, Map<String, String> headers) throws ApiException {
    // No body is sent even though the method is POST and a content type is declared. Both IDs
    // travel only in the path.
    Object localVarPostBody = null;

    // verify the required parameter 'folderId' is set
    if (folderId == null) {
      throw new ApiException(400, "Missing the required parameter 'folderId' when calling moveItemToFolder");
    }

    // verify the required parameter 'itemId' is set
    if (itemId == null) {
      // itemId is checked after folderId. When both are null, the message names folderId.
      throw new ApiException(400, "Missing the required parameter 'itemId' when calling moveItemToFolder");
    }

    // create path and map variables
    String localVarPath = "/folders/{folderId}/{itemId}"
      .replaceAll("\\{" + "folderId" + "\\}", apiClient.escapeString(folderId.toString()))
      .replaceAll("\\{" + "itemId" + "\\}", apiClient.escapeString(itemId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // accept
    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // content type
    String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };
    // The content type is declared for the POST even though the body is null.
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    // Add the given headers to the existing ones
    localVarHeaderParams.putAll(headers);

    // Remember when the call started so retries stop after the timeout
    final long apiClientInvocationTime = System.currentTimeMillis();
    // A retried move sends the same POST again. The move may already have taken effect before the
    // timeout or 504.
    while (true) {
    try {
      GenericType<FolderOutputV1> localVarReturnType = new GenericType<FolderOutputV1>() {};
      return apiClient.invokeAPIWithHttpInfo(
        localVarPath,
        "POST",
        localVarQueryParams,
        localVarPostBody,
        localVarHeaderParams,
        localVarFormParams,
        localVarAccept,
        localVarContentType,
        localVarAuthNames,
        localVarReturnType
      );
    } catch (ApiException | ProcessingException ex) {
      /* If we did not time out, nor got a 504 response,
       * then just throw */
      if (!((ex instanceof ProcessingException) ||
            (ex instanceof ApiException &&
             ((ApiException)ex).getCode() == 504))) {
        throw ex;
      }
      final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
      if ((elapsedTime > this.retryTimeout) || (this.retryTimeout == 0)) {
        // Once the window has passed, the exception from the last attempt is the one thrown.
        throw ex;
      }
      // Retry!
    }
  }
  }

  /**
   * Remove item from folder
   * 
   * @param folderId (required)
   * @param itemId (required)
   * @return FolderOutputV1
   * @throws ApiException if fails to make API call
   */
  public FolderOutputV1 removeItemFromFolder(String folderId, String itemId) throws ApiException {
    // Same null handling of the wrapper as in the other short forms.
    ApiClient.ApiResponse<FolderOutputV1> localVarResponse = removeItemFromFolderWithHttpInfo(folderId, itemId);
    return (localVarResponse != null ? localVarResponse.getData() : null);
  }

  /**
   * Remove item from folder
   * 
   * @param folderId (required)
   * @param itemId (required)
   * @return ApiResponse&lt;FolderOutputV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<FolderOutputV1> removeItemFromFolderWithHttpInfo(String folderId, String itemId) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    return removeItemFromFolderWithHeadersAndHttpInfo(folderId, itemId, localVarHeaderParams);
  }

  /**
   * Remove item from folder
   * 
   * @param folderId (required)
   * @param itemId (required)
   * @param headers Additional headers to include when making the call
   * @return ApiResponse&lt;FolderOutputV1&gt; with HTTP status code and headers
   * @throws ApiException if fails to make API call
   */
  public ApiClient.ApiResponse<FolderOutputV1> removeItemFromFolderWithHeadersAndHttpInfo(String folderId, String itemId, Map<String, String> headers) throws ApiException {
    // Same path shape as the move call, but sent as DELETE with no body and no content type.
    Object localVarPostBody = null;

    // verify the required parameter 'folderId' is set
    if (folderId == null) {
      throw new ApiException(400, "Missing the required parameter 'folderId' when calling removeItemFromFolder");
    }

    // verify the required parameter 'itemId' is set
    if (itemId == null) {
      // Both IDs must be set before the path template is filled.
      throw new ApiException(400, "Missing the required parameter 'itemId' when calling removeItemFromFolder");
    }

    // create path and map variables
    String localVarPath = "/folders/{folderId}/{itemId}"
      .replaceAll("\\{" + "folderId" + "\\}", apiClient.escapeString(folderId.toString()))
      .replaceAll("\\{" + "itemId" + "\\}", apiClient.escapeString(itemId.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    // accept
    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // content type
    String[] localVarContentTypes = { };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    // Add the given headers to the existing ones
    localVarHeaderParams.putAll(headers);

    // Remember when the call started so retries stop after the timeout
    final long apiClientInvocationTime = System.currentTimeMillis();
    // A retried DELETE is sent again. If the first attempt had already removed the item, the
    // server's answer to the repeat is what gets returned or thrown.
    while (true) {
    try {
      GenericType<FolderOutputV1> localVarReturnType = new GenericType<FolderOutputV1>() {};
      return apiClient.invokeAPIWithHttpInfo(
        localVarPath,
        "DELETE",
        localVarQueryParams,
        localVarPostBody,
        localVarHeaderParams,
        localVarFormParams,
        localVarAccept,
        localVarContentType,
        localVarAuthNames,
        localVarReturnType
      );
    } catch (ApiException | ProcessingException ex) {
      /* If we did not time out, nor got a 504 response,
       * then just throw */
      if (!((ex instanceof ProcessingException) ||
            (ex instanceof ApiException &&
             ((ApiException)ex).getCode() == 504))) {
        throw ex;
      }
      final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
      if ((elapsedTime > this.retryTimeout) || (this.retryTimeout == 0)) {
        // The current exception is rethrown unchanged. Earlier failed attempts are not reported.
        throw ex;
      }
      // Retry!
    }
  }
  }
}
