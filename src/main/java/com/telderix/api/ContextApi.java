package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.ContextCommentInputV1;
import com.telderix.model.ContextCommentOutputV1;
import com.telderix.model.ContextLabelInputV1;
import com.telderix.model.ContextLabelOutputV1;
import com.telderix.model.ContextOpaqueInputV1;
import com.telderix.model.ContextOpaqueOutputV1;
import com.telderix.model.ContextOutputListV1;
import com.telderix.model.LabelCategoryInputV1;
import com.telderix.model.LabelCategoryOutputListV1;
import com.telderix.model.LabelCategoryOutputV1;
import com.telderix.model.LabelInputV1;
import com.telderix.model.LabelOutputListV1;
import com.telderix.model.LabelOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the /context endpoints: comments, labels, opaque results, label categories and labels
 * attached to items. Every call goes through the shared ApiClient and retries transient failures
 * until retryTimeout runs out.
 */
public class ContextApi {
    /**
     * Not final: setApiClient can swap it, and each request reads it again when it builds its path
     * and headers.
     */
    private ApiClient apiClient;
    /**
     * Budget in milliseconds, counted from the first attempt of a call, during which a
     * ProcessingException or HTTP 504 is retried. With 5000, a failure 4900 ms in is retried and
     * one 5001 ms in is rethrown.
     */
    private long retryTimeout = 5000L;

    public ContextApi() {
        // Uses whatever client Configuration holds at construction time; later changes to the
        // default do not reach this instance.
        this(Configuration.getDefaultApiClient());
    }

    public ContextApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Sets the retry timeout (in milliseconds) for this API
     *
     * REST API calls that fail with a processing error or an HTTP 504 response are retried
     * until this much time has passed since the first attempt. A value of 0 disables retries.
     *
     * If the call still does not succeed, the last exception is thrown.
     *
     * @param retryTimeout number of milliseconds
     */
    public void setRetryTimeout(long retryTimeout) {
        // Zero turns retries off. A negative value also means no retry, because elapsed time is
        // never at or below it. The new value applies to retry checks already in progress, since
        // the loops read the field on every failure.
        this.retryTimeout = retryTimeout;
    }

    /**
     * Retrieves the retry timeout (in milliseconds) for this API
     *
     * Default value is 5000 milliseconds
     *
     * @return number of milliseconds
     */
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
     * Creates a comment for the specified item.
     * @param itemId ID of the item. (required)
     * @param body The comment to create. (required)
     * @return ContextCommentOutputV1
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ContextCommentOutputV1 createContextComment(String itemId, ContextCommentInputV1 body) throws ApiException {
        // The wrapper gives back only the body and drops status and headers. It returns null when
        // the response object is null.
        ApiClient.ApiResponse<ContextCommentOutputV1> localVarResponse = createContextCommentWithHttpInfo(itemId, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Creates a comment for the specified item.
     * @param itemId ID of the item. (required)
     * @param body The comment to create. (required)
     * @return ApiResponse&lt;ContextCommentOutputV1&gt;
     */
                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<ContextCommentOutputV1> createContextCommentWithHttpInfo(String itemId, ContextCommentInputV1 body) throws ApiException {
        // This empty map stands for "no custom headers" so that every path goes through the same
        // headers-aware method.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return createContextCommentWithHeadersAndHttpInfo(itemId, body, localVarHeaderParams);
    }


    /**
     * Creates a comment for the specified item.
     * Does the same thing as {@link #createContextCommentWithHttpInfo} but accepts custom HTTP headers
     */
                                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<ContextCommentOutputV1> createContextCommentWithHeadersAndHttpInfo(
        String itemId,
        ContextCommentInputV1 body,
        Map<String, String> customHeaders
    ) throws ApiException {

        // The body is captured before validation, but nothing is sent until the null checks pass.
        Object localVarPostBody = body;
        
        // verify the required parameter 'itemId' is set
        if (itemId == null) {
            // Thrown locally with code 400 before any request. Because it comes before the retry
            // loop it is never retried, even with a retry budget.
            throw new ApiException(400, "Missing the required parameter 'itemId' when calling createContextComment");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling createContextComment");
        }
        
        // create path and map variables
        String localVarPath = "/context/{itemId}/comments"
                .replaceAll("\\{itemId\\}", this.apiClient.escapeString(itemId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // A fresh map filled from customHeaders, so the caller's map is never changed by this
        // method.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        

        // Every request asks for only the vendor v1 JSON media type. The server must answer in it
        // for the response to be read into the model.
        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        // Authentication scheme name looked up by ApiClient. It must match a name registered there
        // or the request goes without that credential.
        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // Timestamp of the first attempt. Elapsed time for the retry budget is measured from here,
        // not from the latest attempt, so total time across all attempts is bounded.
        long apiClientInvocationTime = System.currentTimeMillis();
        // Retries go out immediately with no pause between attempts. The loop ends only by
        // returning a result or rethrowing.
        while (true) {
           try {
               // The anonymous subclass keeps the generic type argument at run time so the JSON
               // can be turned into ContextCommentOutputV1.
               GenericType<ContextCommentOutputV1> localVarReturnType = new GenericType<ContextCommentOutputV1>() {};
               // The POST is re-sent in full on each retry. A request that reached the server but
               // timed out on the way back may create the comment twice.
               return this.apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
           } catch (ApiException | ProcessingException e) {
               // Only transport failures and gateway timeouts (504) count as transient. Any other
               // HTTP status, including other 5xx codes, is rethrown at once.
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                   long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                   // The check is inclusive: a failure exactly retryTimeout ms after the first
                   // attempt still gets one more try.
                   if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                       continue;
                   }
               }
               // The last exception is rethrown unchanged, so callers see the real status code and
               // cause.
               throw e;
           }
        }
    }
/**
     * Creates a label for the specified item.
     * @param itemId ID of the item. (required)
     * @param body The label to attach. (required)
     * @return ContextLabelOutputV1
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ContextLabelOutputV1 createContextLabel(String itemId, ContextLabelInputV1 body) throws ApiException {
        // Body only; null comes back if the response object is null.
        ApiClient.ApiResponse<ContextLabelOutputV1> localVarResponse = createContextLabelWithHttpInfo(itemId, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Creates a label for the specified item.
     * @param itemId ID of the item. (required)
     * @param body The label to attach. (required)
     * @return ApiResponse&lt;ContextLabelOutputV1&gt;
     */
                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<ContextLabelOutputV1> createContextLabelWithHttpInfo(String itemId, ContextLabelInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        // An empty header map is passed in, so this behaves like the headers variant with no extra
        // headers.
        return createContextLabelWithHeadersAndHttpInfo(itemId, body, localVarHeaderParams);
    }


    /**
     * Creates a label for the specified item.
     * Does the same thing as {@link #createContextLabelWithHttpInfo} but accepts custom HTTP headers
     */
                                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<ContextLabelOutputV1> createContextLabelWithHeadersAndHttpInfo(
        String itemId,
        ContextLabelInputV1 body,
        Map<String, String> customHeaders
    ) throws ApiException {

        Object localVarPostBody = body;
        
        // verify the required parameter 'itemId' is set
        if (itemId == null) {
            // Checked before the path is built; a null here would otherwise fail in
            // itemId.toString().
            throw new ApiException(400, "Missing the required parameter 'itemId' when calling createContextLabel");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling createContextLabel");
        }
        
        // create path and map variables
        String localVarPath = "/context/{itemId}/labels"
                .replaceAll("\\{itemId\\}", this.apiClient.escapeString(itemId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // Copy target for customHeaders, so the caller's map stays as it was.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // The retry budget starts here, after validation and path building, so local work does not
        // count toward it.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               GenericType<ContextLabelOutputV1> localVarReturnType = new GenericType<ContextLabelOutputV1>() {};
               // Re-posting after a 504 may attach the label twice if the first attempt was in
               // fact applied.
               return this.apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
           } catch (ApiException | ProcessingException e) {
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                   long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                   // A retryTimeout of 0 always rethrows, even when the failure comes in under 1
                   // ms.
                   if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                       continue;
                   }
               }
               // Validation errors never get here because they are thrown before the loop.
               throw e;
           }
        }
    }
/**
     * Creates an opaque result for the specified item.
     * @param itemId ID of the item. (required)
     * @param body The opaque result to create. (required)
     * @return ContextOpaqueOutputV1
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ContextOpaqueOutputV1 createContextOpaque(String itemId, ContextOpaqueInputV1 body) throws ApiException {
        // Gives back the deserialized opaque result, or null when the response object is null.
        ApiClient.ApiResponse<ContextOpaqueOutputV1> localVarResponse = createContextOpaqueWithHttpInfo(itemId, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Creates an opaque result for the specified item.
     * @param itemId ID of the item. (required)
     * @param body The opaque result to create. (required)
     * @return ApiResponse&lt;ContextOpaqueOutputV1&gt;
     */
                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<ContextOpaqueOutputV1> createContextOpaqueWithHttpInfo(String itemId, ContextOpaqueInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return createContextOpaqueWithHeadersAndHttpInfo(itemId, body, localVarHeaderParams);
    }


    /**
     * Creates an opaque result for the specified item.
     * Does the same thing as {@link #createContextOpaqueWithHttpInfo} but accepts custom HTTP headers
     */
                                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<ContextOpaqueOutputV1> createContextOpaqueWithHeadersAndHttpInfo(
        String itemId,
        ContextOpaqueInputV1 body,
        Map<String, String> customHeaders
    ) throws ApiException {

        Object localVarPostBody = body;
        
        // verify the required parameter 'itemId' is set
        if (itemId == null) {
            // Thrown with code 400 before the loop, so it is never retried.
            throw new ApiException(400, "Missing the required parameter 'itemId' when calling createContextOpaque");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            // The body is required. A null body fails here before the request is built.
            throw new ApiException(400, "Missing the required parameter 'body' when calling createContextOpaque");
        }
        
        // create path and map variables
        String localVarPath = "/context/{itemId}/opaque"
                .replaceAll("\\{itemId\\}", this.apiClient.escapeString(itemId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        // The request is sent with the vendor v1 JSON content type and cannot be overridden here,
        // although a Content-Type in customHeaders is still passed on.
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // Measured once per call. A new public call always starts with a fresh budget.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               GenericType<ContextOpaqueOutputV1> localVarReturnType = new GenericType<ContextOpaqueOutputV1>() {};
               // Each retry reuses the same path, headers and body objects, so every attempt sends
               // the same request.
               return this.apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
           } catch (ApiException | ProcessingException e) {
               // ProcessingException signals a client-side transport failure such as a refused or
               // dropped connection, not an HTTP status.
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
     * Creates a new label
     * @param body The label to create. (required)
     * @return LabelOutputV1
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public LabelOutputV1 createLabel(LabelInputV1 body) throws ApiException {
        // Returns the label the server created, or null when the response object is null.
        ApiClient.ApiResponse<LabelOutputV1> localVarResponse = createLabelWithHttpInfo(body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Creates a new label
     * @param body The label to create. (required)
     * @return ApiResponse&lt;LabelOutputV1&gt;
     */
                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<LabelOutputV1> createLabelWithHttpInfo(LabelInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        // Delegates with an empty header map.
        return createLabelWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }


    /**
     * Creates a new label
     * Does the same thing as {@link #createLabelWithHttpInfo} but accepts custom HTTP headers
     */
                                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<LabelOutputV1> createLabelWithHeadersAndHttpInfo(
        LabelInputV1 body,
        Map<String, String> customHeaders
    ) throws ApiException {

        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
            // The only required input, since this path has no placeholders.
            throw new ApiException(400, "Missing the required parameter 'body' when calling createLabel");
        }
        
        // create path and map variables
        String localVarPath = "/context/labels";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // The budget covers every attempt. With the default 5000 ms a server that keeps answering
        // 504 is tried until 5 s have passed, then the last 504 is thrown.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               GenericType<LabelOutputV1> localVarReturnType = new GenericType<LabelOutputV1>() {};
               // Not idempotent: a repeated POST after a lost response may create a second label.
               return this.apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
           } catch (ApiException | ProcessingException e) {
               // HTTP 504 is the only status treated as transient. A 503 or 502 fails on the first
               // try.
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
     * Creates a new label category
     * @param body The label category to create. (required)
     * @return LabelCategoryOutputV1
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public LabelCategoryOutputV1 createLabelCategory(LabelCategoryInputV1 body) throws ApiException {
        // Returns the created category, or null when the response object is null.
        ApiClient.ApiResponse<LabelCategoryOutputV1> localVarResponse = createLabelCategoryWithHttpInfo(body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Creates a new label category
     * @param body The label category to create. (required)
     * @return ApiResponse&lt;LabelCategoryOutputV1&gt;
     */
                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<LabelCategoryOutputV1> createLabelCategoryWithHttpInfo(LabelCategoryInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return createLabelCategoryWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }


    /**
     * Creates a new label category
     * Does the same thing as {@link #createLabelCategoryWithHttpInfo} but accepts custom HTTP headers
     */
                                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<LabelCategoryOutputV1> createLabelCategoryWithHeadersAndHttpInfo(
        LabelCategoryInputV1 body,
        Map<String, String> customHeaders
    ) throws ApiException {

        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
            // The only required parameter, checked before any network work.
            throw new ApiException(400, "Missing the required parameter 'body' when calling createLabelCategory");
        }
        
        // create path and map variables
        String localVarPath = "/context/labels/categories";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // The retry budget starts after the request pieces are prepared.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               GenericType<LabelCategoryOutputV1> localVarReturnType = new GenericType<LabelCategoryOutputV1>() {};
               // Re-sent unchanged on each retry, which may create the category twice if a
               // timed-out attempt was applied.
               return this.apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
           } catch (ApiException | ProcessingException e) {
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                   long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                   if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                       continue;
                   }
               }
               // Rethrows the exception that ended the loop, whether a non-transient failure or a
               // transient one past the budget.
               throw e;
           }
        }
    }
/**
     * Deletes the specified comment
     * @param itemId ID of the item. (required)
     * @param commentId ID of the comment to delete. (required)
     * @param delete Sent as the 'delete' query parameter.
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public void deleteContextComment(String itemId, String commentId, Boolean delete) throws ApiException {
        // Returns nothing; success means no exception was thrown.
        deleteContextCommentWithHttpInfo(itemId, commentId, delete);
    }

    /**
     * Deletes the specified comment
     * @param itemId ID of the item. (required)
     * @param commentId ID of the comment to delete. (required)
     * @param delete Sent as the 'delete' query parameter.
     */
                  @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public void deleteContextCommentWithHttpInfo(String itemId, String commentId, Boolean delete) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        // Delegates with an empty header map. The delete flag is passed through as given, null
        // included.
        deleteContextCommentWithHeadersAndHttpInfo(itemId, commentId, delete, localVarHeaderParams);
    }


    /**
     * Deletes the specified comment
     * Does the same thing as {@link #deleteContextCommentWithHttpInfo} but accepts custom HTTP headers
     */
                                  @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public void deleteContextCommentWithHeadersAndHttpInfo(
        String itemId,
        String commentId,
        Boolean delete,
        Map<String, String> customHeaders
    ) throws ApiException {

        // DELETE sends no body.
        Object localVarPostBody = null;
        
        // verify the required parameter 'itemId' is set
        if (itemId == null) {
            // Both ids are required and checked in order, so the itemId error wins when both are
            // null.
            throw new ApiException(400, "Missing the required parameter 'itemId' when calling deleteContextComment");
        }
        
        // verify the required parameter 'commentId' is set
        if (commentId == null) {
            throw new ApiException(400, "Missing the required parameter 'commentId' when calling deleteContextComment");
        }
        
        // create path and map variables
        String localVarPath = "/context/{itemId}/comments/{commentId}"
                .replaceAll("\\{itemId\\}", this.apiClient.escapeString(itemId.toString()))
.replaceAll("\\{commentId\\}", this.apiClient.escapeString(commentId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // Plain collection format with an empty prefix: the flag goes out as a single delete=value
        // pair. What a null flag produces depends on ApiClient.
        localVarQueryParams.addAll(this.apiClient.parameterToPairs("", "delete", delete));

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        // No request content types are listed, since a DELETE here carries no body.
        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // The budget is counted from the first DELETE attempt.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               // A null return type means the response body is ignored. Only success or failure
               // counts.
               this.apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
               // Returns after the first attempt that raises no exception.
               return;
           } catch (ApiException | ProcessingException e) {
               // A retried DELETE whose first attempt went through may fail on the retry, for
               // example as not found, and that error is thrown.
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                   long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                   if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                       continue;
                   }
               }
               // Non-transient failures such as 404 or 403 leave on the first attempt.
               throw e;
           }
        }
    }
/**
     * Deletes the specified label
     * @param itemId ID of the item. (required)
     * @param labelId ID of the label to delete. (required)
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public void deleteContextLabel(String itemId, String labelId) throws ApiException {
        // Unlike the comment and opaque deletes, this takes no delete flag.
        deleteContextLabelWithHttpInfo(itemId, labelId);
    }

    /**
     * Deletes the specified label
     * @param itemId ID of the item. (required)
     * @param labelId ID of the label to delete. (required)
     */
                  @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public void deleteContextLabelWithHttpInfo(String itemId, String labelId) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        // Passes an empty header map.
        deleteContextLabelWithHeadersAndHttpInfo(itemId, labelId, localVarHeaderParams);
    }


    /**
     * Deletes the specified label
     * Does the same thing as {@link #deleteContextLabelWithHttpInfo} but accepts custom HTTP headers
     */
                                  @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public void deleteContextLabelWithHeadersAndHttpInfo(
        String itemId,
        String labelId,
        Map<String, String> customHeaders
    ) throws ApiException {

        Object localVarPostBody = null;
        
        // verify the required parameter 'itemId' is set
        if (itemId == null) {
            // Required ids are checked before any path work, because toString on null would throw
            // NullPointerException.
            throw new ApiException(400, "Missing the required parameter 'itemId' when calling deleteContextLabel");
        }
        
        // verify the required parameter 'labelId' is set
        if (labelId == null) {
            throw new ApiException(400, "Missing the required parameter 'labelId' when calling deleteContextLabel");
        }
        
        // create path and map variables
        String localVarPath = "/context/{itemId}/labels/{labelId}"
                .replaceAll("\\{itemId\\}", this.apiClient.escapeString(itemId.toString()))
.replaceAll("\\{labelId\\}", this.apiClient.escapeString(labelId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // The timer starts once per call; each retry checks elapsed time against the same start.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               // The response body is ignored because no return type is given.
               this.apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
               return;
           } catch (ApiException | ProcessingException e) {
               // Same transient rule as everywhere: transport failures or 504, within the budget.
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
     * Deletes the specified opaque
     * @param itemId ID of the item. (required)
     * @param opaqueId ID of the opaque result to delete. (required)
     * @param delete Sent as the 'delete' query parameter.
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public void deleteContextOpaque(String itemId, String opaqueId, Boolean delete) throws ApiException {
        // The delete flag is optional and passed through.
        deleteContextOpaqueWithHttpInfo(itemId, opaqueId, delete);
    }

    /**
     * Deletes the specified opaque
     * @param itemId ID of the item. (required)
     * @param opaqueId ID of the opaque result to delete. (required)
     * @param delete Sent as the 'delete' query parameter.
     */
                  @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public void deleteContextOpaqueWithHttpInfo(String itemId, String opaqueId, Boolean delete) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        deleteContextOpaqueWithHeadersAndHttpInfo(itemId, opaqueId, delete, localVarHeaderParams);
    }


    /**
     * Deletes the specified opaque
     * Does the same thing as {@link #deleteContextOpaqueWithHttpInfo} but accepts custom HTTP headers
     */
                                  @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public void deleteContextOpaqueWithHeadersAndHttpInfo(
        String itemId,
        String opaqueId,
        Boolean delete,
        Map<String, String> customHeaders
    ) throws ApiException {

        Object localVarPostBody = null;
        
        // verify the required parameter 'itemId' is set
        if (itemId == null) {
            throw new ApiException(400, "Missing the required parameter 'itemId' when calling deleteContextOpaque");
        }
        
        // verify the required parameter 'opaqueId' is set
        if (opaqueId == null) {
            // Checked after itemId; either null stops the call with code 400.
            throw new ApiException(400, "Missing the required parameter 'opaqueId' when calling deleteContextOpaque");
        }
        
        // create path and map variables
        String localVarPath = "/context/{itemId}/opaque/{opaqueId}"
                .replaceAll("\\{itemId\\}", this.apiClient.escapeString(itemId.toString()))
.replaceAll("\\{opaqueId\\}", this.apiClient.escapeString(opaqueId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // The same single-value delete query parameter as deleteContextComment.
        localVarQueryParams.addAll(this.apiClient.parameterToPairs("", "delete", delete));

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // The budget resets for every public call, not for each retry.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               // No body and no return type: the outcome is only success or an exception.
               this.apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
               return;
           } catch (ApiException | ProcessingException e) {
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
                   long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                   if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                       continue;
                   }
               }
               // Once the budget is spent, the transient failure from the last attempt is what
               // gets thrown.
               throw e;
           }
        }
    }
/**
     * Deletes the specified label
     * @param labelId ID of the label to delete. (required)
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public void deleteLabel(String labelId) throws ApiException {
        // Deletes the label at collection level, unlike deleteContextLabel, which removes it from
        // one item.
        deleteLabelWithHttpInfo(labelId);
    }

    /**
     * Deletes the specified label
     * @param labelId ID of the label to delete. (required)
     */
                  @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public void deleteLabelWithHttpInfo(String labelId) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        deleteLabelWithHeadersAndHttpInfo(labelId, localVarHeaderParams);
    }


    /**
     * Deletes the specified label
     * Does the same thing as {@link #deleteLabelWithHttpInfo} but accepts custom HTTP headers
     */
                                  @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public void deleteLabelWithHeadersAndHttpInfo(
        String labelId,
        Map<String, String> customHeaders
    ) throws ApiException {

        Object localVarPostBody = null;
        
        // verify the required parameter 'labelId' is set
        if (labelId == null) {
            // The only required parameter; nothing is sent if it is null.
            throw new ApiException(400, "Missing the required parameter 'labelId' when calling deleteLabel");
        }
        
        // create path and map variables
        String localVarPath = "/context/labels/{labelId}"
                .replaceAll("\\{labelId\\}", this.apiClient.escapeString(labelId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // Starts the retry clock for this DELETE.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               this.apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
               return;
           } catch (ApiException | ProcessingException e) {
               // A 504 here may mean the delete already took effect; the retry then reports
               // whatever the server says for a missing label.
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
     * Deletes the specified label category
     * @param categoryId ID of the label category to delete. (required)
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public void deleteLabelCategory(String categoryId) throws ApiException {
        // Deletes one category by id.
        deleteLabelCategoryWithHttpInfo(categoryId);
    }

    /**
     * Deletes the specified label category
     * @param categoryId ID of the label category to delete. (required)
     */
                  @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public void deleteLabelCategoryWithHttpInfo(String categoryId) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        deleteLabelCategoryWithHeadersAndHttpInfo(categoryId, localVarHeaderParams);
    }


    /**
     * Deletes the specified label category
     * Does the same thing as {@link #deleteLabelCategoryWithHttpInfo} but accepts custom HTTP headers
     */
                                  @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public void deleteLabelCategoryWithHeadersAndHttpInfo(
        String categoryId,
        Map<String, String> customHeaders
    ) throws ApiException {

        Object localVarPostBody = null;
        
        // verify the required parameter 'categoryId' is set
        if (categoryId == null) {
            // Code 400 is used for a local check, so callers cannot tell it from a server-side 400
            // by code alone; the message names the parameter.
            throw new ApiException(400, "Missing the required parameter 'categoryId' when calling deleteLabelCategory");
        }
        
        // create path and map variables
        String localVarPath = "/context/labels/categories/{categoryId}"
                .replaceAll("\\{categoryId\\}", this.apiClient.escapeString(categoryId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // Budget start for this call.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               this.apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
               return;
           } catch (ApiException | ProcessingException e) {
               // No delay between attempts, so a fast-failing transport error is retried in a
               // tight loop until the budget runs out.
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
     * Returns a list of all label categories
     * @return LabelCategoryOutputListV1
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public LabelCategoryOutputListV1 findLabelCategories() throws ApiException {
        // Returns the category list, or null when the response object is null.
        ApiClient.ApiResponse<LabelCategoryOutputListV1> localVarResponse = findLabelCategoriesWithHttpInfo();
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Returns a list of all label categories
     * @return ApiResponse&lt;LabelCategoryOutputListV1&gt;
     */
                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<LabelCategoryOutputListV1> findLabelCategoriesWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        // Delegates with an empty header map.
        return findLabelCategoriesWithHeadersAndHttpInfo(localVarHeaderParams);
    }


    /**
     * Returns a list of all label categories
     * Does the same thing as {@link #findLabelCategoriesWithHttpInfo} but accepts custom HTTP headers
     */
                                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<LabelCategoryOutputListV1> findLabelCategoriesWithHeadersAndHttpInfo(
        Map<String, String> customHeaders
    ) throws ApiException {

        // GET sends no body.
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/context/labels/categories";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // The budget applies even though GET is read-only; repeating it has no side effect in this
        // code.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               GenericType<LabelCategoryOutputListV1> localVarReturnType = new GenericType<LabelCategoryOutputListV1>() {};
               // GET is safe to repeat, so retrying it after a 504 does not risk duplicate writes.
               return this.apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
           } catch (ApiException | ProcessingException e) {
               // Transient failures are retried; a 401 or 404 is thrown at once.
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
     * Returns a list of all labels in a category
     * @param categoryId Label category ID (required)
     * @param query Search string to filter results (optional)
     * @param parentId Filter to only include labels that are under a specific parent label (optional)
     * @return LabelOutputListV1
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public LabelOutputListV1 findLabels(String categoryId, String query, String parentId) throws ApiException {
        // Returns the labels found, or null when the response object is null.
        ApiClient.ApiResponse<LabelOutputListV1> localVarResponse = findLabelsWithHttpInfo(categoryId, query, parentId);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Returns a list of all labels in a category
     * @param categoryId Label category ID (required)
     * @param query Search string to filter results (optional)
     * @param parentId Filter to only include labels that are under a specific parent label (optional)
     * @return ApiResponse&lt;LabelOutputListV1&gt;
     */
                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<LabelOutputListV1> findLabelsWithHttpInfo(String categoryId, String query, String parentId) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        // query and parentId may be null and are passed on as given.
        return findLabelsWithHeadersAndHttpInfo(categoryId, query, parentId, localVarHeaderParams);
    }


    /**
     * Returns a list of all labels in a category
     * Does the same thing as {@link #findLabelsWithHttpInfo} but accepts custom HTTP headers
     */
                                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<LabelOutputListV1> findLabelsWithHeadersAndHttpInfo(
        String categoryId,
        String query,
        String parentId,
        Map<String, String> customHeaders
    ) throws ApiException {

        Object localVarPostBody = null;
        
        // verify the required parameter 'categoryId' is set
        if (categoryId == null) {
            // Only categoryId is required; query and parentId are optional filters.
            throw new ApiException(400, "Missing the required parameter 'categoryId' when calling findLabels");
        }
        
        // create path and map variables
        String localVarPath = "/context/labels/{categoryId}"
                .replaceAll("\\{categoryId\\}", this.apiClient.escapeString(categoryId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // Each filter is added as one plain query pair. Whether a null filter adds anything
        // depends on parameterToPairs.
        localVarQueryParams.addAll(this.apiClient.parameterToPairs("", "query", query));
localVarQueryParams.addAll(this.apiClient.parameterToPairs("", "parentId", parentId));

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // Budget start; a retried search sends the same filters.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               GenericType<LabelOutputListV1> localVarReturnType = new GenericType<LabelOutputListV1>() {};
               // The response is read as LabelOutputListV1 through the anonymous GenericType.
               return this.apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
           } catch (ApiException | ProcessingException e) {
               // Other HTTP errors, such as a bad category id, are thrown on the first attempt.
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
     * Returns context associated with the specified item.
     * @param itemId ID of the item. (required)
     * @param datumId (optional)
     * @param archived Optionally retrieve archived context. (optional)
     * @return ContextOutputListV1
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ContextOutputListV1 getContext(String itemId, List<String> datumId, Boolean archived) throws ApiException {
        // Returns the context list for the item, or null when the response object is null.
        ApiClient.ApiResponse<ContextOutputListV1> localVarResponse = getContextWithHttpInfo(itemId, datumId, archived);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Returns context associated with the specified item.
     * @param itemId ID of the item. (required)
     * @param datumId (optional)
     * @param archived Optionally retrieve archived context. (optional)
     * @return ApiResponse&lt;ContextOutputListV1&gt;
     */
                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<ContextOutputListV1> getContextWithHttpInfo(String itemId, List<String> datumId, Boolean archived) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        // datumId and archived are optional and passed through.
        return getContextWithHeadersAndHttpInfo(itemId, datumId, archived, localVarHeaderParams);
    }


    /**
     * Returns context associated with the specified item.
     * Does the same thing as {@link #getContextWithHttpInfo} but accepts custom HTTP headers
     */
                                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<ContextOutputListV1> getContextWithHeadersAndHttpInfo(
        String itemId,
        List<String> datumId,
        Boolean archived,
        Map<String, String> customHeaders
    ) throws ApiException {

        Object localVarPostBody = null;
        
        // verify the required parameter 'itemId' is set
        if (itemId == null) {
            // Only itemId is required.
            throw new ApiException(400, "Missing the required parameter 'itemId' when calling getContext");
        }
        
        // create path and map variables
        String localVarPath = "/context/{itemId}"
                .replaceAll("\\{itemId\\}", this.apiClient.escapeString(itemId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // The "multi" format repeats the key for each element, e.g. [a, b] goes out as
        // datumId=a&datumId=b, not as one comma-joined value.
        localVarQueryParams.addAll(this.apiClient.parameterToPairs("multi", "datumId", datumId));
// archived goes out as a single plain pair.
localVarQueryParams.addAll(this.apiClient.parameterToPairs("", "archived", archived));

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // Budget start for this read.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               GenericType<ContextOutputListV1> localVarReturnType = new GenericType<ContextOutputListV1>() {};
               // Read-only, so repeating it on 504 changes nothing on the server through this
               // call.
               return this.apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
           } catch (ApiException | ProcessingException e) {
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
     * Edits the specified comment
     * @param itemId ID of the item. (required)
     * @param commentId ID of the comment to edit. (required)
     * @param body The new comment content. (required)
     * @return ContextCommentOutputV1
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ContextCommentOutputV1 updateContextComment(String itemId, String commentId, ContextCommentInputV1 body) throws ApiException {
        // Returns the edited comment, or null when the response object is null.
        ApiClient.ApiResponse<ContextCommentOutputV1> localVarResponse = updateContextCommentWithHttpInfo(itemId, commentId, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Edits the specified comment
     * @param itemId ID of the item. (required)
     * @param commentId ID of the comment to edit. (required)
     * @param body The new comment content. (required)
     * @return ApiResponse&lt;ContextCommentOutputV1&gt;
     */
                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<ContextCommentOutputV1> updateContextCommentWithHttpInfo(String itemId, String commentId, ContextCommentInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        // Delegates with an empty header map.
        return updateContextCommentWithHeadersAndHttpInfo(itemId, commentId, body, localVarHeaderParams);
    }


    /**
     * Edits the specified comment
     * Does the same thing as {@link #updateContextCommentWithHttpInfo} but accepts custom HTTP headers
     */
                                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<ContextCommentOutputV1> updateContextCommentWithHeadersAndHttpInfo(
        String itemId,
        String commentId,
        ContextCommentInputV1 body,
        Map<String, String> customHeaders
    ) throws ApiException {

        Object localVarPostBody = body;
        
        // verify the required parameter 'itemId' is set
        if (itemId == null) {
            // Three required inputs checked in order itemId, commentId, body; the first null one
            // decides the error message.
            throw new ApiException(400, "Missing the required parameter 'itemId' when calling updateContextComment");
        }
        
        // verify the required parameter 'commentId' is set
        if (commentId == null) {
            throw new ApiException(400, "Missing the required parameter 'commentId' when calling updateContextComment");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling updateContextComment");
        }
        
        // create path and map variables
        String localVarPath = "/context/{itemId}/comments/{commentId}"
                .replaceAll("\\{itemId\\}", this.apiClient.escapeString(itemId.toString()))
.replaceAll("\\{commentId\\}", this.apiClient.escapeString(commentId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // Budget start for the edit.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               GenericType<ContextCommentOutputV1> localVarReturnType = new GenericType<ContextCommentOutputV1>() {};
               // Edits are sent as POST, not PUT. A retry sends the same content again, so
               // repeating it leaves the same final text.
               return this.apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
           } catch (ApiException | ProcessingException e) {
               // 504 and transport failures retry within the budget; anything else is thrown.
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
     * Edits the specified opaque result
     * @param itemId ID of the item. (required)
     * @param opaqueId ID of the opaque result to edit. (required)
     * @param body The new opaque result content. (required)
     * @return ContextOpaqueOutputV1
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ContextOpaqueOutputV1 updateContextOpaque(String itemId, String opaqueId, ContextOpaqueInputV1 body) throws ApiException {
        // Returns the edited opaque result, or null when the response object is null.
        ApiClient.ApiResponse<ContextOpaqueOutputV1> localVarResponse = updateContextOpaqueWithHttpInfo(itemId, opaqueId, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Edits the specified opaque result
     * @param itemId ID of the item. (required)
     * @param opaqueId ID of the opaque result to edit. (required)
     * @param body The new opaque result content. (required)
     * @return ApiResponse&lt;ContextOpaqueOutputV1&gt;
     */
                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<ContextOpaqueOutputV1> updateContextOpaqueWithHttpInfo(String itemId, String opaqueId, ContextOpaqueInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return updateContextOpaqueWithHeadersAndHttpInfo(itemId, opaqueId, body, localVarHeaderParams);
    }


    /**
     * Edits the specified opaque result
     * Does the same thing as {@link #updateContextOpaqueWithHttpInfo} but accepts custom HTTP headers
     */
                                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<ContextOpaqueOutputV1> updateContextOpaqueWithHeadersAndHttpInfo(
        String itemId,
        String opaqueId,
        ContextOpaqueInputV1 body,
        Map<String, String> customHeaders
    ) throws ApiException {

        Object localVarPostBody = body;
        
        // verify the required parameter 'itemId' is set
        if (itemId == null) {
            // Checked before opaqueId and body.
            throw new ApiException(400, "Missing the required parameter 'itemId' when calling updateContextOpaque");
        }
        
        // verify the required parameter 'opaqueId' is set
        if (opaqueId == null) {
            throw new ApiException(400, "Missing the required parameter 'opaqueId' when calling updateContextOpaque");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling updateContextOpaque");
        }
        
        // create path and map variables
        String localVarPath = "/context/{itemId}/opaque/{opaqueId}"
                .replaceAll("\\{itemId\\}", this.apiClient.escapeString(itemId.toString()))
.replaceAll("\\{opaqueId\\}", this.apiClient.escapeString(opaqueId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // Budget start.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               GenericType<ContextOpaqueOutputV1> localVarReturnType = new GenericType<ContextOpaqueOutputV1>() {};
               // The edit is sent with POST; each retry posts the same body.
               return this.apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
           } catch (ApiException | ProcessingException e) {
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
     * Edits the specified label
     * @param labelId ID of the label to edit. (required)
     * @param body The new label content. (required)
     * @return LabelOutputV1
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public LabelOutputV1 updateLabel(String labelId, LabelInputV1 body) throws ApiException {
        // Returns the edited label, or null when the response object is null.
        ApiClient.ApiResponse<LabelOutputV1> localVarResponse = updateLabelWithHttpInfo(labelId, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Edits the specified label
     * @param labelId ID of the label to edit. (required)
     * @param body The new label content. (required)
     * @return ApiResponse&lt;LabelOutputV1&gt;
     */
                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<LabelOutputV1> updateLabelWithHttpInfo(String labelId, LabelInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return updateLabelWithHeadersAndHttpInfo(labelId, body, localVarHeaderParams);
    }


    /**
     * Edits the specified label
     * Does the same thing as {@link #updateLabelWithHttpInfo} but accepts custom HTTP headers
     */
                                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<LabelOutputV1> updateLabelWithHeadersAndHttpInfo(
        String labelId,
        LabelInputV1 body,
        Map<String, String> customHeaders
    ) throws ApiException {

        Object localVarPostBody = body;
        
        // verify the required parameter 'labelId' is set
        if (labelId == null) {
            // labelId is checked before body, so a call with both null reports labelId.
            throw new ApiException(400, "Missing the required parameter 'labelId' when calling updateLabel");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling updateLabel");
        }
        
        // create path and map variables
        String localVarPath = "/context/labels/{labelId}"
                .replaceAll("\\{labelId\\}", this.apiClient.escapeString(labelId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // Budget start.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               GenericType<LabelOutputV1> localVarReturnType = new GenericType<LabelOutputV1>() {};
               // POST to an existing label id edits it; a retry re-sends the same content.
               return this.apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
           } catch (ApiException | ProcessingException e) {
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
     * Edits the specified label category
     * @param categoryId ID of the label category to edit. (required)
     * @param body The new label category content. (required)
     * @return LabelCategoryOutputV1
     */
         @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public LabelCategoryOutputV1 updateLabelCategory(String categoryId, LabelCategoryInputV1 body) throws ApiException {
        // Returns the edited category, or null when the response object is null.
        ApiClient.ApiResponse<LabelCategoryOutputV1> localVarResponse = updateLabelCategoryWithHttpInfo(categoryId, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Edits the specified label category
     * @param categoryId ID of the label category to edit. (required)
     * @param body The new label category content. (required)
     * @return ApiResponse&lt;LabelCategoryOutputV1&gt;
     */
                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<LabelCategoryOutputV1> updateLabelCategoryWithHttpInfo(String categoryId, LabelCategoryInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return updateLabelCategoryWithHeadersAndHttpInfo(categoryId, body, localVarHeaderParams);
    }


    /**
     * Edits the specified label category
     * Does the same thing as {@link #updateLabelCategoryWithHttpInfo} but accepts custom HTTP headers
     */
                                   @SuppressWarnings({"checkstyle:LineLength","checkstyle:SeparatorWrap","checkstyle:SeparatorWrap"})
      public ApiClient.ApiResponse<LabelCategoryOutputV1> updateLabelCategoryWithHeadersAndHttpInfo(
        String categoryId,
        LabelCategoryInputV1 body,
        Map<String, String> customHeaders
    ) throws ApiException {

        Object localVarPostBody = body;
        
        // verify the required parameter 'categoryId' is set
        if (categoryId == null) {
            // Checked before body; either one being null stops the call before any network work.
            throw new ApiException(400, "Missing the required parameter 'categoryId' when calling updateLabelCategory");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling updateLabelCategory");
        }
        
        // create path and map variables
        String localVarPath = "/context/labels/categories/{categoryId}"
                .replaceAll("\\{categoryId\\}", this.apiClient.escapeString(categoryId.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        // Append custom headers to local headers
        localVarHeaderParams.putAll(customHeaders);

        // Budget start for the category edit.
        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
           try {
               GenericType<LabelCategoryOutputV1> localVarReturnType = new GenericType<LabelCategoryOutputV1>() {};
               // The edit is sent with POST; retries repeat the same body.
               return this.apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
           } catch (ApiException | ProcessingException e) {
               // Only transient failures inside the budget go round again.
               if (e instanceof ProcessingException || (e instanceof ApiException && ((ApiException) e).getCode() == 504)) {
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
