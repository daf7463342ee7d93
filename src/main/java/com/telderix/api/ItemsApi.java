package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.AceInputV1;
import com.telderix.model.AclInputV1;
import com.telderix.model.AclOutputV1;
import com.telderix.model.CacheInfoV1;
import com.telderix.model.CalculatedItemOutputV1;
import com.telderix.model.FormulaUpdateInputV1;
import com.telderix.model.ItemDependencyOutputV1;
import com.telderix.model.ItemFinderInputV1;
import com.telderix.model.ItemFinderOutputListV1;
import com.telderix.model.ItemFinderOutputV1;
import com.telderix.model.ItemOutputV1;
import com.telderix.model.ItemPreviewListV1;
import com.telderix.model.ItemPreviewV1;
import com.telderix.model.ItemSearchPreviewListV1;
import com.telderix.model.ItemSearchPreviewPaginatedListV1;
import com.telderix.model.ItemUserAttributesInputV1;
import com.telderix.model.ItemUserAttributesOutputV1;
import com.telderix.model.PropertyHrefOutputV1;
import com.telderix.model.PropertyInputV1;
import com.telderix.model.PropertyOutputV1;
import com.telderix.model.ScalarPropertyV1;
import com.telderix.model.StatusMessageBase;
import com.telderix.model.SwapInputV1;
import com.telderix.model.SwapOptionListV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the item endpoints. Every call funnels through a "WithHeadersAndHttpInfo" variant
 * that checks required arguments, builds the path and query, and then runs the same retry loop
 * around apiClient.invokeAPIWithHttpInfo.
 */
public class ItemsApi {

    /**
     * Not final: setApiClient can swap it, and each call reads this field when it runs, so a swap
     * affects later calls.
     */
    private ApiClient apiClient;

    // Time in milliseconds to keep retrying calls that fail with a 504 or a processing error. Defaults to 5 seconds.
    private long retryTimeout = 5000;

    /**
     * Uses the shared client from Configuration, so settings applied to that client also apply
     * here.
     */
    public ItemsApi() {
        this(Configuration.getDefaultApiClient());
    }

    public ItemsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * The budget is measured from the first attempt of one call, not per attempt. Zero turns
     * retrying off. A negative value also never retries, because elapsed time is never below zero.
     */
    public void setRetryTimeout(long retryTimeout) {
        this.retryTimeout = retryTimeout;
    }

    public long getRetryTimeout() {
        return this.retryTimeout;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Add an access control entry to an Item.
     * Creates a new Access Control Entry (ACE) as part of an Item&#39;s existing
     * access control list collection.
     * @param id The Item ID. (required)
     * @param body ACE to add to the Item. (required)
     * @return AclOutputV1
     * @throws ApiException if fails to make API call
     */
    public AclOutputV1 addAccessControlEntry(String id, AceInputV1 body) throws ApiException {
        // The null check lets a null ApiResponse come back as null instead of throwing
        // NullPointerException.
        ApiResponse<AclOutputV1> resp = addAccessControlEntryWithHttpInfo(id, body);
        return resp == null ? null : resp.getData();
    }

    /**
     * Add an access control entry to an Item.
     * Creates a new Access Control Entry (ACE) as part of an Item&#39;s existing
     * access control list collection.
     * @param id The Item ID. (required)
     * @param body ACE to add to the Item. (required)
     * @return ApiResponse&lt;AclOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AclOutputV1> addAccessControlEntryWithHttpInfo(String id, AceInputV1 body) throws ApiException {
        // A fresh empty map means no per-request headers. The full variant calls putAll on this
        // map, so it must not be null.
        Map<String, String> headers = new HashMap<>();
        return addAccessControlEntryWithHeadersAndHttpInfo(id, body, headers);
    }

    /**
     * Add an access control entry to an Item.
     * Creates a new Access Control Entry (ACE) as part of an Item&#39;s existing
     * access control list collection.
     * @param id The Item ID. (required)
     * @param body ACE to add to the Item. (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;AclOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AclOutputV1> addAccessControlEntryWithHeadersAndHttpInfo(String id, AceInputV1 body, Map<String, String> headers) throws ApiException {
        // The body object is handed to the client as is; serialization happens inside
        // invokeAPIWithHttpInfo.
        Object localVarPostBody = body;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling addAccessControlEntry");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling addAccessControlEntry");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/ace"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        // Caller headers are copied into a map local to this call, so the caller's map is never
        // changed. A null map throws NullPointerException here, before any request is sent.
        localVarHeaderParams.putAll(headers);


        // The anonymous subclass keeps AclOutputV1 as the type argument at runtime, so the
        // response can be deserialized to that type.
        GenericType<AclOutputV1> localVarReturnType = new GenericType<AclOutputV1>() {
        };
        // The clock starts once, before the first attempt. Every retry is measured against this
        // single start time.
        long apiClientInvocationTime = System.currentTimeMillis();
        // The loop exits only by returning a response or by throwing. There is no pause between
        // attempts, so retries repeat as fast as failures come back.
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                // Only a ProcessingException or an HTTP 504 is retried. Any other status, such as
                // 400 or 500, is rethrown at once.
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    // With the default 5000 ms, a failure 4900 ms after the start is retried, but
                    // one at 5100 ms is rethrown. When retryTimeout is 0, the second test stops
                    // every retry.
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                // Rethrows the original exception, so its status code and message reach the caller
                // unchanged.
                throw e;
            }
        }
    }

    /**
     * Archive or delete an item
     * Immediately archives or deletes an item.
     * @param id The Item ID. (required)
     * @param deletePermanently Set to true if the item is to be permanently deleted instead of archived. (optional)
     * @param archivedReason Reason for item being archived (optional)
     * @param note Note explaining item being archived (optional)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase archiveItem(String id, Boolean deletePermanently, String archivedReason, String note) throws ApiException {
        ApiResponse<StatusMessageBase> resp = archiveItemWithHttpInfo(id, deletePermanently, archivedReason, note);
        return resp == null ? null : resp.getData();
    }

    /**
     * Archive or delete an item
     * Immediately archives or deletes an item.
     * @param id The Item ID. (required)
     * @param deletePermanently Set to true if the item is to be permanently deleted instead of archived. (optional)
     * @param archivedReason Reason for item being archived (optional)
     * @param note Note explaining item being archived (optional)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> archiveItemWithHttpInfo(String id, Boolean deletePermanently, String archivedReason, String note) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return archiveItemWithHeadersAndHttpInfo(id, deletePermanently, archivedReason, note, headers);
    }

    /**
     * Archive or delete an item
     * Immediately archives or deletes an item.
     * @param id The Item ID. (required)
     * @param deletePermanently Set to true if the item is to be permanently deleted instead of archived. (optional)
     * @param archivedReason Reason for item being archived (optional)
     * @param note Note explaining item being archived (optional)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> archiveItemWithHeadersAndHttpInfo(String id, Boolean deletePermanently, String archivedReason, String note, Map<String, String> headers) throws ApiException {
        // DELETE sends no body; all options go in the query string.
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling archiveItem");
        }

        // create path and map variables
        String localVarPath = "/items/{id}"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        // The Java argument deletePermanently is sent under the query name "delete", not under its
        // own name.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "delete", deletePermanently));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "archivedReason", archivedReason));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "note", note));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // No body is sent, so the content-type list is left empty.
        final String[] localVarContentTypes = {

        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {
        };
        // Same retry rule as addAccessControlEntry: only ProcessingException or 504 is retried,
        // and only within retryTimeout of the first attempt.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Delete item finder
     * Archive an item finder by ID.
     * @param id Item finder ID. (required)
     * @throws ApiException if fails to make API call
     */
    public void archiveItemFinder(String id) throws ApiException {
        archiveItemFinderWithHttpInfo(id);
    }

    /**
     * Delete item finder
     * Archive an item finder by ID.
     * @param id Item finder ID. (required)
     * @throws ApiException if fails to make API call
     */
    public void archiveItemFinderWithHttpInfo(String id) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        archiveItemFinderWithHeadersAndHttpInfo(id, headers);
    }

    /**
     * Delete item finder
     * Archive an item finder by ID.
     * @param id Item finder ID. (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @throws ApiException if fails to make API call
     */
    public void archiveItemFinderWithHeadersAndHttpInfo(String id, Map<String, String> headers) throws ApiException {
        // No body and no result; only success or failure of the DELETE matters.
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling archiveItemFinder");
        }

        // create path and map variables
        String localVarPath = "/items/finders/{id}"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
                // The return type is null and the response is dropped, so this method returns void
                // even in its HttpInfo form.
                apiClient.invokeAPIWithHttpInfo(
                        localVarPath,
                        "DELETE",
                        localVarQueryParams,
                        localVarPostBody,
                        localVarHeaderParams,
                        localVarFormParams,
                        localVarAccept,
                        localVarContentType,
                        localVarAuthNames,
                        null
                                                      );
                // An explicit return is needed to leave the loop, because this call has no value
                // to return.
                return;
            } catch (ApiException | ProcessingException e) {
                // Same retry rule: ProcessingException or 504 only, within retryTimeout of the
                // first attempt.
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Change an Item&#39;s owner
     * Changes the item owner. User will need to be owner or adminstrator to run the method.
     * @param itemId id of a item record (required)
     * @param newOwnerId id of a user record to both set as the new owner and add to ACL with manage permission (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase changeOwner(String itemId, String newOwnerId) throws ApiException {
        ApiResponse<StatusMessageBase> resp = changeOwnerWithHttpInfo(itemId, newOwnerId);
        return resp == null ? null : resp.getData();
    }

    /**
     * Change an Item&#39;s owner
     * Changes the item owner. User will need to be owner or adminstrator to run the method.
     * @param itemId id of a item record (required)
     * @param newOwnerId id of a user record to both set as the new owner and add to ACL with manage permission (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> changeOwnerWithHttpInfo(String itemId, String newOwnerId) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return changeOwnerWithHeadersAndHttpInfo(itemId, newOwnerId, headers);
    }

    /**
     * Change an Item&#39;s owner
     * Changes the item owner. User will need to be owner or adminstrator to run the method.
     * @param itemId id of a item record (required)
     * @param newOwnerId id of a user record to both set as the new owner and add to ACL with manage permission (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> changeOwnerWithHeadersAndHttpInfo(String itemId, String newOwnerId, Map<String, String> headers) throws ApiException {
        // Both ids travel in the path, so no body is sent even though the method is POST.
        Object localVarPostBody = null;

        // verify the required parameter 'itemId' is set
        if (itemId == null) {
            throw new ApiException(400, "Missing the required parameter 'itemId' when calling changeOwner");
        }

        // verify the required parameter 'newOwnerId' is set
        if (newOwnerId == null) {
            throw new ApiException(400, "Missing the required parameter 'newOwnerId' when calling changeOwner");
        }

        // create path and map variables
        String localVarPath = "/items/{itemId}/owner/{newOwnerId}"
                .replaceAll("\\{itemId\\}", apiClient.escapeString(itemId.toString()))
                .replaceAll("\\{newOwnerId\\}", apiClient.escapeString(newOwnerId.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {
        };
        // A POST is resent on 504 or ProcessingException in the same way as a GET, within
        // retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Clears cached result for CalculatedItem and optionally its chain of dependents
     * Enforces re-calculation of the CalculatedItem&#39;s results.
     * @param id Item ID of the CalculatedItem whose cached result to clear. (required)
     * @param clearDependents Whether to clear cached results of all the CalculatedItem&#39;s dependents. (optional)
     * @return CacheInfoV1
     * @throws ApiException if fails to make API call
     */
    public CacheInfoV1 clearCache(String id, Boolean clearDependents) throws ApiException {
        ApiResponse<CacheInfoV1> resp = clearCacheWithHttpInfo(id, clearDependents);
        return resp == null ? null : resp.getData();
    }

    /**
     * Clears cached result for CalculatedItem and optionally its chain of dependents
     * Enforces re-calculation of the CalculatedItem&#39;s results.
     * @param id Item ID of the CalculatedItem whose cached result to clear. (required)
     * @param clearDependents Whether to clear cached results of all the CalculatedItem&#39;s dependents. (optional)
     * @return ApiResponse&lt;CacheInfoV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<CacheInfoV1> clearCacheWithHttpInfo(String id, Boolean clearDependents) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return clearCacheWithHeadersAndHttpInfo(id, clearDependents, headers);
    }

    /**
     * Clears cached result for CalculatedItem and optionally its chain of dependents
     * Enforces re-calculation of the CalculatedItem&#39;s results.
     * @param id Item ID of the CalculatedItem whose cached result to clear. (required)
     * @param clearDependents Whether to clear cached results of all the CalculatedItem&#39;s dependents. (optional)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;CacheInfoV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<CacheInfoV1> clearCacheWithHeadersAndHttpInfo(String id, Boolean clearDependents, Map<String, String> headers) throws ApiException {
        // Whether dependents are cleared is passed only through the clearDependents query
        // parameter.
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling clearCache");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/cache"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        // clearDependents is optional and is handed to parameterToPairs even when it is null.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "clearDependents", clearDependents));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {

        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<CacheInfoV1> localVarReturnType = new GenericType<CacheInfoV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Create new item finder
     * Create an item finder to be used for periodic search.
     * @param body ItemFinderInputV1 (required)
     * @return ItemFinderOutputV1
     * @throws ApiException if fails to make API call
     */
    public ItemFinderOutputV1 createItemFinder(ItemFinderInputV1 body) throws ApiException {
        ApiResponse<ItemFinderOutputV1> resp = createItemFinderWithHttpInfo(body);
        return resp == null ? null : resp.getData();
    }

    /**
     * Create new item finder
     * Create an item finder to be used for periodic search.
     * @param body ItemFinderInputV1 (required)
     * @return ApiResponse&lt;ItemFinderOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemFinderOutputV1> createItemFinderWithHttpInfo(ItemFinderInputV1 body) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return createItemFinderWithHeadersAndHttpInfo(body, headers);
    }

    /**
     * Create new item finder
     * Create an item finder to be used for periodic search.
     * @param body ItemFinderInputV1 (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemFinderOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemFinderOutputV1> createItemFinderWithHeadersAndHttpInfo(ItemFinderInputV1 body, Map<String, String> headers) throws ApiException {
        // The path has no id; the whole finder definition travels in the body.
        Object localVarPostBody = body;

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling createItemFinder");
        }

        // create path and map variables
        String localVarPath = "/items/finders";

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemFinderOutputV1> localVarReturnType = new GenericType<ItemFinderOutputV1>() {
        };
        // If a POST that created a finder ends in a 504 and is then retried, the request is sent
        // again.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Delete scalar property
     * Deletes specified scalar property from an Item context. The request will be rejected if Item context is conditionalProperty.
     * @param id The Item ID. (required)
     * @param propertyName Name of scalar property to be deleted from the Item record. (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase deleteProperty(String id, String propertyName) throws ApiException {
        ApiResponse<StatusMessageBase> resp = deletePropertyWithHttpInfo(id, propertyName);
        return resp == null ? null : resp.getData();
    }

    /**
     * Delete scalar property
     * Deletes specified scalar property from an Item context. The request will be rejected if Item context is conditionalProperty.
     * @param id The Item ID. (required)
     * @param propertyName Name of scalar property to be deleted from the Item record. (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> deletePropertyWithHttpInfo(String id, String propertyName) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return deletePropertyWithHeadersAndHttpInfo(id, propertyName, headers);
    }

    /**
     * Delete scalar property
     * Deletes specified scalar property from an Item context. The request will be rejected if Item context is conditionalProperty.
     * @param id The Item ID. (required)
     * @param propertyName Name of scalar property to be deleted from the Item record. (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> deletePropertyWithHeadersAndHttpInfo(String id, String propertyName, Map<String, String> headers) throws ApiException {
        // The property name goes into the path, so it is escaped together with the id.
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling deleteProperty");
        }

        // verify the required parameter 'propertyName' is set
        if (propertyName == null) {
            throw new ApiException(400, "Missing the required parameter 'propertyName' when calling deleteProperty");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/properties/{propertyName}"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()))
                .replaceAll("\\{propertyName\\}", apiClient.escapeString(propertyName.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Find swap option
     * Finds the swap option prior to running swap
     * @param id The Item ID of which swap will be run against to get the list of swap options. (required)
     * @param body List of swap options List&lt;SwapInputV1&gt; required to run retreive the swap options (required)
     * @return ItemPreviewV1
     * @throws ApiException if fails to make API call
     */
    public ItemPreviewV1 findSwap(String id, List<SwapInputV1> body) throws ApiException {
        ApiResponse<ItemPreviewV1> resp = findSwapWithHttpInfo(id, body);
        return resp == null ? null : resp.getData();
    }

    /**
     * Find swap option
     * Finds the swap option prior to running swap
     * @param id The Item ID of which swap will be run against to get the list of swap options. (required)
     * @param body List of swap options List&lt;SwapInputV1&gt; required to run retreive the swap options (required)
     * @return ApiResponse&lt;ItemPreviewV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemPreviewV1> findSwapWithHttpInfo(String id, List<SwapInputV1> body) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return findSwapWithHeadersAndHttpInfo(id, body, headers);
    }

    /**
     * Find swap option
     * Finds the swap option prior to running swap
     * @param id The Item ID of which swap will be run against to get the list of swap options. (required)
     * @param body List of swap options List&lt;SwapInputV1&gt; required to run retreive the swap options (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemPreviewV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemPreviewV1> findSwapWithHeadersAndHttpInfo(String id, List<SwapInputV1> body, Map<String, String> headers) throws ApiException {
        // The list of swap inputs is sent as the POST body. A null list is rejected; an empty list
        // is passed through.
        Object localVarPostBody = body;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling findSwap");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling findSwap");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/swap"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemPreviewV1> localVarReturnType = new GenericType<ItemPreviewV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Get access control list
     * Retrieves the access control list for a specific item, ignoring ACL inheritance settings.
     * @param id The Item ID. (required)
     * @return AclOutputV1
     * @throws ApiException if fails to make API call
     */
    public AclOutputV1 getAccessControl(String id) throws ApiException {
        ApiResponse<AclOutputV1> resp = getAccessControlWithHttpInfo(id);
        return resp == null ? null : resp.getData();
    }

    /**
     * Get access control list
     * Retrieves the access control list for a specific item, ignoring ACL inheritance settings.
     * @param id The Item ID. (required)
     * @return ApiResponse&lt;AclOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AclOutputV1> getAccessControlWithHttpInfo(String id) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return getAccessControlWithHeadersAndHttpInfo(id, headers);
    }

    /**
     * Get access control list
     * Retrieves the access control list for a specific item, ignoring ACL inheritance settings.
     * @param id The Item ID. (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;AclOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AclOutputV1> getAccessControlWithHeadersAndHttpInfo(String id, Map<String, String> headers) throws ApiException {
        // Reads the ACL with a GET and no body.
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getAccessControl");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/acl"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<AclOutputV1> localVarReturnType = new GenericType<AclOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Get ACL details including groups
     * Retrieves the access control list details for a specific item, with group memberships extracted.
     * @param id The Item ID. (required)
     * @param forceAclInheritance Whether to force ACL inheritance. (optional)
     * @return AclOutputV1
     * @throws ApiException if fails to make API call
     */
    public AclOutputV1 getAccessControlDetails(String id, Boolean forceAclInheritance) throws ApiException {
        ApiResponse<AclOutputV1> resp = getAccessControlDetailsWithHttpInfo(id, forceAclInheritance);
        return resp == null ? null : resp.getData();
    }

    /**
     * Get ACL details including groups
     * Retrieves the access control list details for a specific item, with group memberships extracted.
     * @param id The Item ID. (required)
     * @param forceAclInheritance Whether to force ACL inheritance. (optional)
     * @return ApiResponse&lt;AclOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AclOutputV1> getAccessControlDetailsWithHttpInfo(String id, Boolean forceAclInheritance) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return getAccessControlDetailsWithHeadersAndHttpInfo(id, forceAclInheritance, headers);
    }

    /**
     * Get ACL details including groups
     * Retrieves the access control list details for a specific item, with group memberships extracted.
     * @param id The Item ID. (required)
     * @param forceAclInheritance Whether to force ACL inheritance. (optional)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;AclOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AclOutputV1> getAccessControlDetailsWithHeadersAndHttpInfo(String id, Boolean forceAclInheritance, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getAccessControlDetails");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/acl/details"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        // forceAclInheritance is optional and is handed to parameterToPairs as is, even when null.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "forceAclInheritance", forceAclInheritance));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {

        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<AclOutputV1> localVarReturnType = new GenericType<AclOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Get formula dependencies
     * Retrieves the dependencies for a calculated item including removed items
     * @param id The Item ID. (required)
     * @return ItemDependencyOutputV1
     * @throws ApiException if fails to make API call
     */
    public ItemDependencyOutputV1 getFormulaDependencies(String id) throws ApiException {
        ApiResponse<ItemDependencyOutputV1> resp = getFormulaDependenciesWithHttpInfo(id);
        return resp == null ? null : resp.getData();
    }

    /**
     * Get formula dependencies
     * Retrieves the dependencies for a calculated item including removed items
     * @param id The Item ID. (required)
     * @return ApiResponse&lt;ItemDependencyOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemDependencyOutputV1> getFormulaDependenciesWithHttpInfo(String id) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return getFormulaDependenciesWithHeadersAndHttpInfo(id, headers);
    }

    /**
     * Get formula dependencies
     * Retrieves the dependencies for a calculated item including removed items
     * @param id The Item ID. (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemDependencyOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemDependencyOutputV1> getFormulaDependenciesWithHeadersAndHttpInfo(String id, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getFormulaDependencies");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/dependencies"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemDependencyOutputV1> localVarReturnType = new GenericType<ItemDependencyOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Get dependent calculated items
     * Retrieves the dependent calculated items for a given item in any formula
     * @param id The Item ID. (required)
     * @param offset Offset of first item to fetch in pages. (optional)
     * @param limit Maximum number of items to fetch. (optional)
     * @return ItemPreviewListV1
     * @throws ApiException if fails to make API call
     */
    public ItemPreviewListV1 getFormulaDependents(String id, Integer offset, Integer limit) throws ApiException {
        ApiResponse<ItemPreviewListV1> resp = getFormulaDependentsWithHttpInfo(id, offset, limit);
        return resp == null ? null : resp.getData();
    }

    /**
     * Get dependent calculated items
     * Retrieves the dependent calculated items for a given item in any formula
     * @param id The Item ID. (required)
     * @param offset Offset of first item to fetch in pages. (optional)
     * @param limit Maximum number of items to fetch. (optional)
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemPreviewListV1> getFormulaDependentsWithHttpInfo(String id, Integer offset, Integer limit) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return getFormulaDependentsWithHeadersAndHttpInfo(id, offset, limit, headers);
    }

    /**
     * Get dependent calculated items
     * Retrieves the dependent calculated items for a given item in any formula
     * @param id The Item ID. (required)
     * @param offset Offset of first item to fetch in pages. (optional)
     * @param limit Maximum number of items to fetch. (optional)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemPreviewListV1> getFormulaDependentsWithHeadersAndHttpInfo(String id, Integer offset, Integer limit, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getFormulaDependents");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/dependents"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        // offset and limit are optional Integers and are passed through without range checks; the
        // server decides how to read them.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {

        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemPreviewListV1> localVarReturnType = new GenericType<ItemPreviewListV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Get interested users and groups of an item
     * Retrieves the interested users an item
     * @param id The Item ID. (required)
     * @param offset Offset of first item to fetch in pages. (optional)
     * @param limit Maximum number of items to fetch. (optional)
     * @return ItemPreviewListV1
     * @throws ApiException if fails to make API call
     */
    public ItemPreviewListV1 getInterested(String id, Integer offset, Integer limit) throws ApiException {
        ApiResponse<ItemPreviewListV1> resp = getInterestedWithHttpInfo(id, offset, limit);
        return resp == null ? null : resp.getData();
    }

    /**
     * Get interested users and groups of an item
     * Retrieves the interested users an item
     * @param id The Item ID. (required)
     * @param offset Offset of first item to fetch in pages. (optional)
     * @param limit Maximum number of items to fetch. (optional)
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemPreviewListV1> getInterestedWithHttpInfo(String id, Integer offset, Integer limit) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return getInterestedWithHeadersAndHttpInfo(id, offset, limit, headers);
    }

    /**
     * Get interested users and groups of an item
     * Retrieves the interested users an item
     * @param id The Item ID. (required)
     * @param offset Offset of first item to fetch in pages. (optional)
     * @param limit Maximum number of items to fetch. (optional)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemPreviewListV1> getInterestedWithHeadersAndHttpInfo(String id, Integer offset, Integer limit, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getInterested");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/interested"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        // offset and limit are passed through unchecked, as in getFormulaDependents.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {

        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemPreviewListV1> localVarReturnType = new GenericType<ItemPreviewListV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Get item and all of its &#39;unconditional properties&#39;
     * This service looks up Item by ID and, if found, retrieves all _unconditional_ scalar properties
     * associated with the Item.
     * @param id The Item ID. (required)
     * @return ItemOutputV1
     * @throws ApiException if fails to make API call
     */
    public ItemOutputV1 getItemAndAllProperties(String id) throws ApiException {
        ApiResponse<ItemOutputV1> resp = getItemAndAllPropertiesWithHttpInfo(id);
        return resp == null ? null : resp.getData();
    }

    /**
     * Get item and all of its &#39;unconditional properties&#39;
     * This service looks up Item by ID and, if found, retrieves all _unconditional_ scalar properties
     * associated with the Item.
     * @param id The Item ID. (required)
     * @return ApiResponse&lt;ItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemOutputV1> getItemAndAllPropertiesWithHttpInfo(String id) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return getItemAndAllPropertiesWithHeadersAndHttpInfo(id, headers);
    }

    /**
     * Get item and all of its &#39;unconditional properties&#39;
     * This service looks up Item by ID and, if found, retrieves all _unconditional_ scalar properties
     * associated with the Item.
     * @param id The Item ID. (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemOutputV1> getItemAndAllPropertiesWithHeadersAndHttpInfo(String id, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getItemAndAllProperties");
        }

        // create path and map variables
        String localVarPath = "/items/{id}"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemOutputV1> localVarReturnType = new GenericType<ItemOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Get item finder
     * Retrieve an item finder by ID.
     * @param id Item finder ID. (required)
     * @return ItemFinderOutputV1
     * @throws ApiException if fails to make API call
     */
    public ItemFinderOutputV1 getItemFinder(String id) throws ApiException {
        ApiResponse<ItemFinderOutputV1> resp = getItemFinderWithHttpInfo(id);
        return resp == null ? null : resp.getData();
    }

    /**
     * Get item finder
     * Retrieve an item finder by ID.
     * @param id Item finder ID. (required)
     * @return ApiResponse&lt;ItemFinderOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemFinderOutputV1> getItemFinderWithHttpInfo(String id) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return getItemFinderWithHeadersAndHttpInfo(id, headers);
    }

    /**
     * Get item finder
     * Retrieve an item finder by ID.
     * @param id Item finder ID. (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemFinderOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemFinderOutputV1> getItemFinderWithHeadersAndHttpInfo(String id, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getItemFinder");
        }

        // create path and map variables
        String localVarPath = "/items/finders/{id}"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemFinderOutputV1> localVarReturnType = new GenericType<ItemFinderOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Get list of item finders
     * Lists periodic search configurations.
     * @param offset Offset of first item to fetch in pages. (optional)
     * @param limit Maximum number of items to fetch. (optional)
     * @return ItemFinderOutputListV1
     * @throws ApiException if fails to make API call
     */
    public ItemFinderOutputListV1 getItemFinders(Integer offset, Integer limit) throws ApiException {
        ApiResponse<ItemFinderOutputListV1> resp = getItemFindersWithHttpInfo(offset, limit);
        return resp == null ? null : resp.getData();
    }

    /**
     * Get list of item finders
     * Lists periodic search configurations.
     * @param offset Offset of first item to fetch in pages. (optional)
     * @param limit Maximum number of items to fetch. (optional)
     * @return ApiResponse&lt;ItemFinderOutputListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemFinderOutputListV1> getItemFindersWithHttpInfo(Integer offset, Integer limit) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return getItemFindersWithHeadersAndHttpInfo(offset, limit, headers);
    }

    /**
     * Get list of item finders
     * Lists periodic search configurations.
     * @param offset Offset of first item to fetch in pages. (optional)
     * @param limit Maximum number of items to fetch. (optional)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemFinderOutputListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemFinderOutputListV1> getItemFindersWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> headers) throws ApiException {
        // No argument is required; every input is an optional query parameter.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/items/finders";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {

        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemFinderOutputListV1> localVarReturnType = new GenericType<ItemFinderOutputListV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Get item usages
     * Retrieves a list of items, worksheets, reports, or asset trees that use the item. This method is
     * similar to getFormulaDependents() above in that it shows calculated item dependencies, but not just
     * calculated item dependencies - it shows all dependencies including ones caused by asset trees and worksheets.
     * @param id The Item ID. (required)
     * @param scope Set of scopes for faster filtering on the server side. (optional)
     * @param offset Offset of first item to fetch in pages. (optional)
     * @param limit Maximum number of items to fetch. (optional)
     * @return ItemPreviewListV1
     * @throws ApiException if fails to make API call
     */
    public ItemPreviewListV1 getItemUsages(String id, List<String> scope, Integer offset, Integer limit) throws ApiException {
        ApiResponse<ItemPreviewListV1> resp = getItemUsagesWithHttpInfo(id, scope, offset, limit);
        return resp == null ? null : resp.getData();
    }

    /**
     * Get item usages
     * Retrieves a list of items, worksheets, reports, or asset trees that use the item. This method is
     * similar to getFormulaDependents() above in that it shows calculated item dependencies, but not just
     * calculated item dependencies - it shows all dependencies including ones caused by asset trees and worksheets.
     * @param id The Item ID. (required)
     * @param scope Set of scopes for faster filtering on the server side. (optional)
     * @param offset Offset of first item to fetch in pages. (optional)
     * @param limit Maximum number of items to fetch. (optional)
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemPreviewListV1> getItemUsagesWithHttpInfo(String id, List<String> scope, Integer offset, Integer limit) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return getItemUsagesWithHeadersAndHttpInfo(id, scope, offset, limit, headers);
    }

    /**
     * Get item usages
     * Retrieves a list of items, worksheets, reports, or asset trees that use the item. This method is
     * similar to getFormulaDependents() above in that it shows calculated item dependencies, but not just
     * calculated item dependencies - it shows all dependencies including ones caused by asset trees and worksheets.
     * @param id The Item ID. (required)
     * @param scope Set of scopes for faster filtering on the server side. (optional)
     * @param offset Offset of first item to fetch in pages. (optional)
     * @param limit Maximum number of items to fetch. (optional)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemPreviewListV1> getItemUsagesWithHeadersAndHttpInfo(String id, List<String> scope, Integer offset, Integer limit, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getItemUsages");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/usages"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        // scope is a list and is passed with the "multi" collection format. The scalar offset and
        // limit use "".
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "scope", scope));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {

        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemPreviewListV1> localVarReturnType = new GenericType<ItemPreviewListV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Get Item User Attributes
     * 
     * @param id The Item ID. (required)
     * @return ItemUserAttributesOutputV1
     * @throws ApiException if fails to make API call
     */
    public ItemUserAttributesOutputV1 getItemUserAttributes(String id) throws ApiException {
        ApiResponse<ItemUserAttributesOutputV1> resp = getItemUserAttributesWithHttpInfo(id);
        return resp == null ? null : resp.getData();
    }

    /**
     * Get Item User Attributes
     * 
     * @param id The Item ID. (required)
     * @return ApiResponse&lt;ItemUserAttributesOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemUserAttributesOutputV1> getItemUserAttributesWithHttpInfo(String id) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return getItemUserAttributesWithHeadersAndHttpInfo(id, headers);
    }

    /**
     * Get Item User Attributes
     * 
     * @param id The Item ID. (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemUserAttributesOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemUserAttributesOutputV1> getItemUserAttributesWithHeadersAndHttpInfo(String id, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getItemUserAttributes");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/userAttributes"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemUserAttributesOutputV1> localVarReturnType = new GenericType<ItemUserAttributesOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Get pinned items
     * Retrieves a list of previews of pinned items.
     * @param sourceId Data source Id (i.e. /datasources endpoint output ID). (optional)
     * @return ItemSearchPreviewListV1
     * @throws ApiException if fails to make API call
     */
    public ItemSearchPreviewListV1 getPinnedItems(String sourceId) throws ApiException {
        ApiResponse<ItemSearchPreviewListV1> resp = getPinnedItemsWithHttpInfo(sourceId);
        return resp == null ? null : resp.getData();
    }

    /**
     * Get pinned items
     * Retrieves a list of previews of pinned items.
     * @param sourceId Data source Id (i.e. /datasources endpoint output ID). (optional)
     * @return ApiResponse&lt;ItemSearchPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemSearchPreviewListV1> getPinnedItemsWithHttpInfo(String sourceId) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return getPinnedItemsWithHeadersAndHttpInfo(sourceId, headers);
    }

    /**
     * Get pinned items
     * Retrieves a list of previews of pinned items.
     * @param sourceId Data source Id (i.e. /datasources endpoint output ID). (optional)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemSearchPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemSearchPreviewListV1> getPinnedItemsWithHeadersAndHttpInfo(String sourceId, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/items/pinned";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        // sourceId is optional and is the only input to this call.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "sourceId", sourceId));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {

        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemSearchPreviewListV1> localVarReturnType = new GenericType<ItemSearchPreviewListV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Get scalar property
     * This service looks up a scalar property by name, associated with Item, and, if found, returns 
     * a PropertyOutputV1 object.
     * @param id The Item ID. (required)
     * @param propertyName Name of scalar property to be retrieved from the Item record. (required)
     * @return PropertyOutputV1
     * @throws ApiException if fails to make API call
     */
    public PropertyOutputV1 getProperty(String id, String propertyName) throws ApiException {
        ApiResponse<PropertyOutputV1> resp = getPropertyWithHttpInfo(id, propertyName);
        return resp == null ? null : resp.getData();
    }

    /**
     * Get scalar property
     * This service looks up a scalar property by name, associated with Item, and, if found, returns 
     * a PropertyOutputV1 object.
     * @param id The Item ID. (required)
     * @param propertyName Name of scalar property to be retrieved from the Item record. (required)
     * @return ApiResponse&lt;PropertyOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<PropertyOutputV1> getPropertyWithHttpInfo(String id, String propertyName) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return getPropertyWithHeadersAndHttpInfo(id, propertyName, headers);
    }

    /**
     * Get scalar property
     * This service looks up a scalar property by name, associated with Item, and, if found, returns 
     * a PropertyOutputV1 object.
     * @param id The Item ID. (required)
     * @param propertyName Name of scalar property to be retrieved from the Item record. (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;PropertyOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<PropertyOutputV1> getPropertyWithHeadersAndHttpInfo(String id, String propertyName, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getProperty");
        }

        // verify the required parameter 'propertyName' is set
        if (propertyName == null) {
            throw new ApiException(400, "Missing the required parameter 'propertyName' when calling getProperty");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/properties/{propertyName}"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()))
                .replaceAll("\\{propertyName\\}", apiClient.escapeString(propertyName.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<PropertyOutputV1> localVarReturnType = new GenericType<PropertyOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Get the swap options for the item
     * Retrieves the list SwapOption containing the swapOutItemId, swapInItemId, name, type, available and error message 
     * if any.
     * @param id The Item ID of which swap will be run against to get the list of swap options. (required)
     * @param swapOutItemIds List of swapOutItemIds to get the possible options for swap in (required)
     * @return SwapOptionListV1
     * @throws ApiException if fails to make API call
     */
    public SwapOptionListV1 getSwapOptions(String id, List<String> swapOutItemIds) throws ApiException {
        ApiResponse<SwapOptionListV1> resp = getSwapOptionsWithHttpInfo(id, swapOutItemIds);
        return resp == null ? null : resp.getData();
    }

    /**
     * Get the swap options for the item
     * Retrieves the list SwapOption containing the swapOutItemId, swapInItemId, name, type, available and error message 
     * if any.
     * @param id The Item ID of which swap will be run against to get the list of swap options. (required)
     * @param swapOutItemIds List of swapOutItemIds to get the possible options for swap in (required)
     * @return ApiResponse&lt;SwapOptionListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<SwapOptionListV1> getSwapOptionsWithHttpInfo(String id, List<String> swapOutItemIds) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return getSwapOptionsWithHeadersAndHttpInfo(id, swapOutItemIds, headers);
    }

    /**
     * Get the swap options for the item
     * Retrieves the list SwapOption containing the swapOutItemId, swapInItemId, name, type, available and error message 
     * if any.
     * @param id The Item ID of which swap will be run against to get the list of swap options. (required)
     * @param swapOutItemIds List of swapOutItemIds to get the possible options for swap in (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;SwapOptionListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<SwapOptionListV1> getSwapOptionsWithHeadersAndHttpInfo(String id, List<String> swapOutItemIds, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling getSwapOptions");
        }

        // verify the required parameter 'swapOutItemIds' is set
        if (swapOutItemIds == null) {
            throw new ApiException(400, "Missing the required parameter 'swapOutItemIds' when calling getSwapOptions");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/swapOptions"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        // The ids are sent with the "multi" collection format as a query parameter, not in a body.
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "swapOutItemIds", swapOutItemIds));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {

        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<SwapOptionListV1> localVarReturnType = new GenericType<SwapOptionListV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Pin an item
     * Pins an item and returns a list of previews of pinned items.
     * @param sourceId Data source Id (i.e. /datasources endpoint output ID). (optional)
     * @param itemId id of a item record (required)
     * @return ItemSearchPreviewListV1
     * @throws ApiException if fails to make API call
     */
    public ItemSearchPreviewListV1 pinItem(String sourceId, String itemId) throws ApiException {
        ApiResponse<ItemSearchPreviewListV1> resp = pinItemWithHttpInfo(sourceId, itemId);
        return resp == null ? null : resp.getData();
    }

    /**
     * Pin an item
     * Pins an item and returns a list of previews of pinned items.
     * @param sourceId Data source Id (i.e. /datasources endpoint output ID). (optional)
     * @param itemId id of a item record (required)
     * @return ApiResponse&lt;ItemSearchPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemSearchPreviewListV1> pinItemWithHttpInfo(String sourceId, String itemId) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return pinItemWithHeadersAndHttpInfo(sourceId, itemId, headers);
    }

    /**
     * Pin an item
     * Pins an item and returns a list of previews of pinned items.
     * @param sourceId Data source Id (i.e. /datasources endpoint output ID). (optional)
     * @param itemId id of a item record (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemSearchPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemSearchPreviewListV1> pinItemWithHeadersAndHttpInfo(String sourceId, String itemId, Map<String, String> headers) throws ApiException {
        // Both the first parameter, sourceId, and itemId are Strings, so swapping them compiles
        // without error; itemId goes in the path and sourceId in the query.
        Object localVarPostBody = null;

        // verify the required parameter 'itemId' is set
        if (itemId == null) {
            throw new ApiException(400, "Missing the required parameter 'itemId' when calling pinItem");
        }

        // create path and map variables
        String localVarPath = "/items/pinned/{itemId}"
                .replaceAll("\\{itemId\\}", apiClient.escapeString(itemId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        localVarQueryParams.addAll(apiClient.parameterToPairs("", "sourceId", sourceId));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemSearchPreviewListV1> localVarReturnType = new GenericType<ItemSearchPreviewListV1>() {
        };
        // A POST that pins an item is resent on 504 or ProcessingException, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Remove an access control entry from an Item.
     * Deletes an Access Control Entry (ACE) from the Access-Control List (ACL) associated with an Item.
     * @param id The Item ID. (required)
     * @param aceId The ACE ID. (required)
     * @return AclOutputV1
     * @throws ApiException if fails to make API call
     */
    public AclOutputV1 removeAccessControlEntry(String id, String aceId) throws ApiException {
        ApiResponse<AclOutputV1> resp = removeAccessControlEntryWithHttpInfo(id, aceId);
        return resp == null ? null : resp.getData();
    }

    /**
     * Remove an access control entry from an Item.
     * Deletes an Access Control Entry (ACE) from the Access-Control List (ACL) associated with an Item.
     * @param id The Item ID. (required)
     * @param aceId The ACE ID. (required)
     * @return ApiResponse&lt;AclOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AclOutputV1> removeAccessControlEntryWithHttpInfo(String id, String aceId) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return removeAccessControlEntryWithHeadersAndHttpInfo(id, aceId, headers);
    }

    /**
     * Remove an access control entry from an Item.
     * Deletes an Access Control Entry (ACE) from the Access-Control List (ACL) associated with an Item.
     * @param id The Item ID. (required)
     * @param aceId The ACE ID. (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;AclOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AclOutputV1> removeAccessControlEntryWithHeadersAndHttpInfo(String id, String aceId, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling removeAccessControlEntry");
        }

        // verify the required parameter 'aceId' is set
        if (aceId == null) {
            throw new ApiException(400, "Missing the required parameter 'aceId' when calling removeAccessControlEntry");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/ace/{aceId}"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()))
                .replaceAll("\\{aceId\\}", apiClient.escapeString(aceId.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<AclOutputV1> localVarReturnType = new GenericType<AclOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Reset Change Date Cursor (CDC) date on conditionalProperties
     * Resets onlyModifiedBefore property for conditional properties associated with an Item.
     * @param itemId id of a item record (required)
     * @return PropertyOutputV1
     * @throws ApiException if fails to make API call
     */
    public PropertyOutputV1 resetCdc(String itemId) throws ApiException {
        ApiResponse<PropertyOutputV1> resp = resetCdcWithHttpInfo(itemId);
        return resp == null ? null : resp.getData();
    }

    /**
     * Reset Change Date Cursor (CDC) date on conditionalProperties
     * Resets onlyModifiedBefore property for conditional properties associated with an Item.
     * @param itemId id of a item record (required)
     * @return ApiResponse&lt;PropertyOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<PropertyOutputV1> resetCdcWithHttpInfo(String itemId) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return resetCdcWithHeadersAndHttpInfo(itemId, headers);
    }

    /**
     * Reset Change Date Cursor (CDC) date on conditionalProperties
     * Resets onlyModifiedBefore property for conditional properties associated with an Item.
     * @param itemId id of a item record (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;PropertyOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<PropertyOutputV1> resetCdcWithHeadersAndHttpInfo(String itemId, Map<String, String> headers) throws ApiException {
        // POST with no body; the item id in the path is the only input.
        Object localVarPostBody = null;

        // verify the required parameter 'itemId' is set
        if (itemId == null) {
            throw new ApiException(400, "Missing the required parameter 'itemId' when calling resetCdc");
        }

        // create path and map variables
        String localVarPath = "/items/{itemId}/resetCdc"
                .replaceAll("\\{itemId\\}", apiClient.escapeString(itemId.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<PropertyOutputV1> localVarReturnType = new GenericType<PropertyOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Search items
     * Finds items that match the given filters.
     * @param filters Filters that items must match. (optional)
     * @param scope Scopes to restrict the search to. (optional)
     * @param asset ID of an asset to restrict the search to. (optional)
     * @param types Object types to query for. (optional)
     * @param includeProperties Names of properties to include in the results. (optional)
     * @param offset Offset of first item to fetch in pages. (optional)
     * @param limit Maximum number of items to fetch. (optional)
     * @param orderBy Fields to order the results by. (optional)
     * @return ItemSearchPreviewPaginatedListV1
     * @throws ApiException if fails to make API call
     */
    public ItemSearchPreviewPaginatedListV1 searchItems(List<String> filters, List<String> scope, String asset, List<String> types, List<String> includeProperties, Integer offset, Integer limit, List<String> orderBy) throws ApiException {
        ApiResponse<ItemSearchPreviewPaginatedListV1> resp = searchItemsWithHttpInfo(filters, scope, asset, types, includeProperties, offset, limit, orderBy);
        return resp == null ? null : resp.getData();
    }

    /**
     * Search items
     * Finds items that match the given filters.
     * @param filters Filters that items must match. (optional)
     * @param scope Scopes to restrict the search to. (optional)
     * @param asset ID of an asset to restrict the search to. (optional)
     * @param types Object types to query for. (optional)
     * @param includeProperties Names of properties to include in the results. (optional)
     * @param offset Offset of first item to fetch in pages. (optional)
     * @param limit Maximum number of items to fetch. (optional)
     * @param orderBy Fields to order the results by. (optional)
     * @return ApiResponse&lt;ItemSearchPreviewPaginatedListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemSearchPreviewPaginatedListV1> searchItemsWithHttpInfo(List<String> filters, List<String> scope, String asset, List<String> types, List<String> includeProperties, Integer offset, Integer limit, List<String> orderBy) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return searchItemsWithHeadersAndHttpInfo(filters, scope, asset, types, includeProperties, offset, limit, orderBy, headers);
    }

    /**
     * Search items
     * Finds items that match the given filters.
     * @param filters Filters that items must match. (optional)
     * @param scope Scopes to restrict the search to. (optional)
     * @param asset ID of an asset to restrict the search to. (optional)
     * @param types Object types to query for. (optional)
     * @param includeProperties Names of properties to include in the results. (optional)
     * @param offset Offset of first item to fetch in pages. (optional)
     * @param limit Maximum number of items to fetch. (optional)
     * @param orderBy Fields to order the results by. (optional)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemSearchPreviewPaginatedListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemSearchPreviewPaginatedListV1> searchItemsWithHeadersAndHttpInfo(List<String> filters, List<String> scope, String asset, List<String> types, List<String> includeProperties, Integer offset, Integer limit, List<String> orderBy, Map<String, String> headers) throws ApiException {
        // Every search input is optional. With all of them null, a bare GET /items is built.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/items";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        // List inputs use the "multi" collection format; asset, offset and limit are scalars and
        // use "".
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "filters", filters));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "scope", scope));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "asset", asset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "types", types));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "includeProperties", includeProperties));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "offset", offset));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "limit", limit));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "orderBy", orderBy));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {

        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemSearchPreviewPaginatedListV1> localVarReturnType = new GenericType<ItemSearchPreviewPaginatedListV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Set access control list
     * Sets an item&#39;s access control list. To inherit the ACL from the Item&#39;s parent set the inheritAcl flag to true, otherwise, the Item&#39;s ACL must be specified in the ACL list and feature at least one Access Control Entry (ACE) with manage permissions.
     * @param id The Item ID. (required)
     * @param body ACL to set on the Item. (required)
     * @return AclOutputV1
     * @throws ApiException if fails to make API call
     */
    public AclOutputV1 setAcl(String id, AclInputV1 body) throws ApiException {
        ApiResponse<AclOutputV1> resp = setAclWithHttpInfo(id, body);
        return resp == null ? null : resp.getData();
    }

    /**
     * Set access control list
     * Sets an item&#39;s access control list. To inherit the ACL from the Item&#39;s parent set the inheritAcl flag to true, otherwise, the Item&#39;s ACL must be specified in the ACL list and feature at least one Access Control Entry (ACE) with manage permissions.
     * @param id The Item ID. (required)
     * @param body ACL to set on the Item. (required)
     * @return ApiResponse&lt;AclOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AclOutputV1> setAclWithHttpInfo(String id, AclInputV1 body) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return setAclWithHeadersAndHttpInfo(id, body, headers);
    }

    /**
     * Set access control list
     * Sets an item&#39;s access control list. To inherit the ACL from the Item&#39;s parent set the inheritAcl flag to true, otherwise, the Item&#39;s ACL must be specified in the ACL list and feature at least one Access Control Entry (ACE) with manage permissions.
     * @param id The Item ID. (required)
     * @param body ACL to set on the Item. (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;AclOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AclOutputV1> setAclWithHeadersAndHttpInfo(String id, AclInputV1 body, Map<String, String> headers) throws ApiException {
        // The whole ACL is sent in the body to the same path that getAccessControl reads with GET.
        Object localVarPostBody = body;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling setAcl");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling setAcl");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/acl"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<AclOutputV1> localVarReturnType = new GenericType<AclOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Set ACL inheritance for an item
     * Sets an item&#39;s access control list.
     * @param id The Item ID. (required)
     * @param inheritAcl Indicates if the Item&#39;s ACL should be inherited from its parent (either a top-level Datasource or an Item-parent). (required)
     * @return AclOutputV1
     * @throws ApiException if fails to make API call
     */
    public AclOutputV1 setAclInheritance(String id, Boolean inheritAcl) throws ApiException {
        ApiResponse<AclOutputV1> resp = setAclInheritanceWithHttpInfo(id, inheritAcl);
        return resp == null ? null : resp.getData();
    }

    /**
     * Set ACL inheritance for an item
     * Sets an item&#39;s access control list.
     * @param id The Item ID. (required)
     * @param inheritAcl Indicates if the Item&#39;s ACL should be inherited from its parent (either a top-level Datasource or an Item-parent). (required)
     * @return ApiResponse&lt;AclOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AclOutputV1> setAclInheritanceWithHttpInfo(String id, Boolean inheritAcl) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return setAclInheritanceWithHeadersAndHttpInfo(id, inheritAcl, headers);
    }

    /**
     * Set ACL inheritance for an item
     * Sets an item&#39;s access control list.
     * @param id The Item ID. (required)
     * @param inheritAcl Indicates if the Item&#39;s ACL should be inherited from its parent (either a top-level Datasource or an Item-parent). (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;AclOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AclOutputV1> setAclInheritanceWithHeadersAndHttpInfo(String id, Boolean inheritAcl, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling setAclInheritance");
        }

        // verify the required parameter 'inheritAcl' is set
        if (inheritAcl == null) {
            throw new ApiException(400, "Missing the required parameter 'inheritAcl' when calling setAclInheritance");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/inheritacl/{inheritAcl}"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()))
                .replaceAll("\\{inheritAcl\\}", apiClient.escapeString(inheritAcl.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<AclOutputV1> localVarReturnType = new GenericType<AclOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Creates or updates the definition of the formula for a CalculatedItem; requires that the CalculatedItem already exist.
     * Set (or update) the formula definition for calculated item.
     * @param id id of a item record (required)
     * @param body FormulaUpdateInputV1 (required)
     * @return CalculatedItemOutputV1
     * @throws ApiException if fails to make API call
     */
    public CalculatedItemOutputV1 setFormula(String id, FormulaUpdateInputV1 body) throws ApiException {
        ApiResponse<CalculatedItemOutputV1> resp = setFormulaWithHttpInfo(id, body);
        return resp == null ? null : resp.getData();
    }

    /**
     * Creates or updates the definition of the formula for a CalculatedItem; requires that the CalculatedItem already exist.
     * Set (or update) the formula definition for calculated item.
     * @param id id of a item record (required)
     * @param body FormulaUpdateInputV1 (required)
     * @return ApiResponse&lt;CalculatedItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<CalculatedItemOutputV1> setFormulaWithHttpInfo(String id, FormulaUpdateInputV1 body) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return setFormulaWithHeadersAndHttpInfo(id, body, headers);
    }

    /**
     * Creates or updates the definition of the formula for a CalculatedItem; requires that the CalculatedItem already exist.
     * Set (or update) the formula definition for calculated item.
     * @param id id of a item record (required)
     * @param body FormulaUpdateInputV1 (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;CalculatedItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<CalculatedItemOutputV1> setFormulaWithHeadersAndHttpInfo(String id, FormulaUpdateInputV1 body, Map<String, String> headers) throws ApiException {
        // The formula update is sent as the body of a POST to /items/{id}/formula.
        Object localVarPostBody = body;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling setFormula");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling setFormula");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/formula"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<CalculatedItemOutputV1> localVarReturnType = new GenericType<CalculatedItemOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Set Item User Attributes
     * 
     * @param id The Item ID. (required)
     * @param body ItemUserAttributesInputV1 (required)
     * @return ItemUserAttributesOutputV1
     * @throws ApiException if fails to make API call
     */
    public ItemUserAttributesOutputV1 setItemUserAttributes(String id, ItemUserAttributesInputV1 body) throws ApiException {
        ApiResponse<ItemUserAttributesOutputV1> resp = setItemUserAttributesWithHttpInfo(id, body);
        return resp == null ? null : resp.getData();
    }

    /**
     * Set Item User Attributes
     * 
     * @param id The Item ID. (required)
     * @param body ItemUserAttributesInputV1 (required)
     * @return ApiResponse&lt;ItemUserAttributesOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemUserAttributesOutputV1> setItemUserAttributesWithHttpInfo(String id, ItemUserAttributesInputV1 body) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return setItemUserAttributesWithHeadersAndHttpInfo(id, body, headers);
    }

    /**
     * Set Item User Attributes
     * 
     * @param id The Item ID. (required)
     * @param body ItemUserAttributesInputV1 (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemUserAttributesOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemUserAttributesOutputV1> setItemUserAttributesWithHeadersAndHttpInfo(String id, ItemUserAttributesInputV1 body, Map<String, String> headers) throws ApiException {
        // The attributes are sent as the body; the path is the same one getItemUserAttributes
        // reads.
        Object localVarPostBody = body;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling setItemUserAttributes");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling setItemUserAttributes");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/userAttributes"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemUserAttributesOutputV1> localVarReturnType = new GenericType<ItemUserAttributesOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Add or update scalar property values
     * Adds or overwrites existing scalar Item properties with the given name and value.
     * The Item context must be unconditionalProperty or a Server Bad Request error will occur
     * @param id The Item ID. (required)
     * @param body array of ScalarPropertyV1 objects (required)
     * @return ItemOutputV1
     * @throws ApiException if fails to make API call
     */
    public ItemOutputV1 setProperties(String id, List<ScalarPropertyV1> body) throws ApiException {
        ApiResponse<ItemOutputV1> resp = setPropertiesWithHttpInfo(id, body);
        return resp == null ? null : resp.getData();
    }

    /**
     * Add or update scalar property values
     * Adds or overwrites existing scalar Item properties with the given name and value.
     * The Item context must be unconditionalProperty or a Server Bad Request error will occur
     * @param id The Item ID. (required)
     * @param body array of ScalarPropertyV1 objects (required)
     * @return ApiResponse&lt;ItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemOutputV1> setPropertiesWithHttpInfo(String id, List<ScalarPropertyV1> body) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return setPropertiesWithHeadersAndHttpInfo(id, body, headers);
    }

    /**
     * Add or update scalar property values
     * Adds or overwrites existing scalar Item properties with the given name and value.
     * The Item context must be unconditionalProperty or a Server Bad Request error will occur
     * @param id The Item ID. (required)
     * @param body array of ScalarPropertyV1 objects (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemOutputV1> setPropertiesWithHeadersAndHttpInfo(String id, List<ScalarPropertyV1> body, Map<String, String> headers) throws ApiException {
        // The list of properties is the body. A null list is rejected; an empty list is sent as
        // is.
        Object localVarPostBody = body;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling setProperties");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling setProperties");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/properties"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemOutputV1> localVarReturnType = new GenericType<ItemOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Set a scalar property
     * This service sets the value and unit of measure, given as a PropertyInputV1,
     * on a scalar property associated with an Item.
     * If the _name_ path parameter already exists as a conditional or unconditional property then its value
     * will be updated and reflected in the metadata associated with this item.
     * The Item context must be unconditionalProperty or a Server Bad Request error will occur
     * @param id The Item ID. (required)
     * @param propertyName Name of scalar property to be set on the Item record. (required)
     * @param body PropertyInputV1 (required)
     * @return PropertyHrefOutputV1
     * @throws ApiException if fails to make API call
     */
    public PropertyHrefOutputV1 setProperty(String id, String propertyName, PropertyInputV1 body) throws ApiException {
        ApiResponse<PropertyHrefOutputV1> resp = setPropertyWithHttpInfo(id, propertyName, body);
        return resp == null ? null : resp.getData();
    }

    /**
     * Set a scalar property
     * This service sets the value and unit of measure, given as a PropertyInputV1,
     * on a scalar property associated with an Item.
     * If the _name_ path parameter already exists as a conditional or unconditional property then its value
     * will be updated and reflected in the metadata associated with this item.
     * The Item context must be unconditionalProperty or a Server Bad Request error will occur
     * @param id The Item ID. (required)
     * @param propertyName Name of scalar property to be set on the Item record. (required)
     * @param body PropertyInputV1 (required)
     * @return ApiResponse&lt;PropertyHrefOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<PropertyHrefOutputV1> setPropertyWithHttpInfo(String id, String propertyName, PropertyInputV1 body) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return setPropertyWithHeadersAndHttpInfo(id, propertyName, body, headers);
    }

    /**
     * Set a scalar property
     * This service sets the value and unit of measure, given as a PropertyInputV1,
     * on a scalar property associated with an Item.
     * If the _name_ path parameter already exists as a conditional or unconditional property then its value
     * will be updated and reflected in the metadata associated with this item.
     * The Item context must be unconditionalProperty or a Server Bad Request error will occur
     * @param id The Item ID. (required)
     * @param propertyName Name of scalar property to be set on the Item record. (required)
     * @param body PropertyInputV1 (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;PropertyHrefOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<PropertyHrefOutputV1> setPropertyWithHeadersAndHttpInfo(String id, String propertyName, PropertyInputV1 body, Map<String, String> headers) throws ApiException {
        // Three inputs: id and propertyName go in the path, and the value goes in the body. All
        // three must be non-null.
        Object localVarPostBody = body;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling setProperty");
        }

        // verify the required parameter 'propertyName' is set
        if (propertyName == null) {
            throw new ApiException(400, "Missing the required parameter 'propertyName' when calling setProperty");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling setProperty");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/properties/{propertyName}"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()))
                .replaceAll("\\{propertyName\\}", apiClient.escapeString(propertyName.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<PropertyHrefOutputV1> localVarReturnType = new GenericType<PropertyHrefOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Create a scope for existing item.
     * Set an item scope.
     * @param id ID of an existing item. (required)
     * @param workbookId ID of a workbook that will be used to calculate visibility. If the parameter is empty or null, the Item will be assigned a global visibility. (optional)
     * @return ItemOutputV1
     * @throws ApiException if fails to make API call
     */
    public ItemOutputV1 setScope(String id, String workbookId) throws ApiException {
        ApiResponse<ItemOutputV1> resp = setScopeWithHttpInfo(id, workbookId);
        return resp == null ? null : resp.getData();
    }

    /**
     * Create a scope for existing item.
     * Set an item scope.
     * @param id ID of an existing item. (required)
     * @param workbookId ID of a workbook that will be used to calculate visibility. If the parameter is empty or null, the Item will be assigned a global visibility. (optional)
     * @return ApiResponse&lt;ItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemOutputV1> setScopeWithHttpInfo(String id, String workbookId) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return setScopeWithHeadersAndHttpInfo(id, workbookId, headers);
    }

    /**
     * Create a scope for existing item.
     * Set an item scope.
     * @param id ID of an existing item. (required)
     * @param workbookId ID of a workbook that will be used to calculate visibility. If the parameter is empty or null, the Item will be assigned a global visibility. (optional)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemOutputV1> setScopeWithHeadersAndHttpInfo(String id, String workbookId, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling setScope");
        }

        // create path and map variables
        String localVarPath = "/items/{id}/scope"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        // workbookId is optional and passed as is. The doc comment gives null or empty as the
        // global-visibility case.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "workbookId", workbookId));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemOutputV1> localVarReturnType = new GenericType<ItemOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Unpin an item
     * Unpins an item and returns a list of previews of pinned items.
     * @param sourceId Data source Id (i.e. /datasources endpoint output ID). (optional)
     * @param itemId id of a item record (required)
     * @return ItemSearchPreviewListV1
     * @throws ApiException if fails to make API call
     */
    public ItemSearchPreviewListV1 unpinItem(String sourceId, String itemId) throws ApiException {
        ApiResponse<ItemSearchPreviewListV1> resp = unpinItemWithHttpInfo(sourceId, itemId);
        return resp == null ? null : resp.getData();
    }

    /**
     * Unpin an item
     * Unpins an item and returns a list of previews of pinned items.
     * @param sourceId Data source Id (i.e. /datasources endpoint output ID). (optional)
     * @param itemId id of a item record (required)
     * @return ApiResponse&lt;ItemSearchPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemSearchPreviewListV1> unpinItemWithHttpInfo(String sourceId, String itemId) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return unpinItemWithHeadersAndHttpInfo(sourceId, itemId, headers);
    }

    /**
     * Unpin an item
     * Unpins an item and returns a list of previews of pinned items.
     * @param sourceId Data source Id (i.e. /datasources endpoint output ID). (optional)
     * @param itemId id of a item record (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemSearchPreviewListV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemSearchPreviewListV1> unpinItemWithHeadersAndHttpInfo(String sourceId, String itemId, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'itemId' is set
        if (itemId == null) {
            throw new ApiException(400, "Missing the required parameter 'itemId' when calling unpinItem");
        }

        // create path and map variables
        String localVarPath = "/items/pinned/{itemId}"
                .replaceAll("\\{itemId\\}", apiClient.escapeString(itemId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();

        localVarQueryParams.addAll(apiClient.parameterToPairs("", "sourceId", sourceId));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {

        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemSearchPreviewListV1> localVarReturnType = new GenericType<ItemSearchPreviewListV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }

    /**
     * Update item finder
     * Update an existing item finder by ID.
     * @param id Item finder ID. (required)
     * @param body ItemFinderInputV1 (required)
     * @return ItemFinderOutputV1
     * @throws ApiException if fails to make API call
     */
    public ItemFinderOutputV1 updateItemFinder(String id, ItemFinderInputV1 body) throws ApiException {
        ApiResponse<ItemFinderOutputV1> resp = updateItemFinderWithHttpInfo(id, body);
        return resp == null ? null : resp.getData();
    }

    /**
     * Update item finder
     * Update an existing item finder by ID.
     * @param id Item finder ID. (required)
     * @param body ItemFinderInputV1 (required)
     * @return ApiResponse&lt;ItemFinderOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemFinderOutputV1> updateItemFinderWithHttpInfo(String id, ItemFinderInputV1 body) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        return updateItemFinderWithHeadersAndHttpInfo(id, body, headers);
    }

    /**
     * Update item finder
     * Update an existing item finder by ID.
     * @param id Item finder ID. (required)
     * @param body ItemFinderInputV1 (required)
     * @param headers, provide headers for the individual request, e.g., a trace ID.
     * @return ApiResponse&lt;ItemFinderOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ItemFinderOutputV1> updateItemFinderWithHeadersAndHttpInfo(String id, ItemFinderInputV1 body, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = body;

        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling updateItemFinder");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling updateItemFinder");
        }

        // create path and map variables
        String localVarPath = "/items/finders/{id}"
                .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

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

        String[] localVarAuthNames = new String[]{
        "api_key"
        };

        localVarHeaderParams.putAll(headers);


        GenericType<ItemFinderOutputV1> localVarReturnType = new GenericType<ItemFinderOutputV1>() {
        };
        // Same retry rule: ProcessingException or 504 only, within retryTimeout.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true) {
            try {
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
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                    long timeElapsed = System.currentTimeMillis() - apiClientInvocationTime;
                    if (timeElapsed <= retryTimeout && retryTimeout != 0)
                        continue;
                }
                throw e;
            }
        }
    }
}
