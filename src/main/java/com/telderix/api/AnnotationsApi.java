package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.AnnotationImageLinkOutputV1;
import com.telderix.model.AnnotationInputV1;
import com.telderix.model.AnnotationListOutputV1;
import com.telderix.model.AnnotationOutputV1;
import com.telderix.model.MigrateEditorInputV1;
import com.telderix.model.StatusMessageBase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

public class AnnotationsApi {
  private ApiClient apiClient;

  /**
   * Read on every failure inside the retry loops, so a change through setRetryTimeout affects
   * calls started afterwards. The default lets a failing call keep retrying for about five
   * seconds.
   */
  private long retryTimeout = 5000; // Milliseconds to continue checking 504 statuses


  /**
   * Uses the shared default client from Configuration; later changes to that default do not reach
   * this instance, which keeps the reference it read here.
   */
  public AnnotationsApi() {
    this(Configuration.getDefaultApiClient());
  }

  /**
   * The client is stored as given; every request path, header and authentication step is delegated
   * to it.
   */
  public AnnotationsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Sets the time during which calls failing with 504 responses (gateway timeout)
   * or processing exceptions (e.g. connection refused) are retried.
   * Setting the timeout to zero disables retrying.
   * @param newRetryTimeout - Milliseconds the thread attempts to call the API
   *                       when errors such as 504 (gateway timeout) occur
   */
  public void setRetryTimeout(long newRetryTimeout) {
    // Zero or any negative value turns retrying off. There is no upper bound, so a very large
    // value keeps a call retrying for that long.
    this.retryTimeout = newRetryTimeout;
  }

  /**
   * Gets the time during which calls failing with 504 responses (gateway timeout)
   * or processing exceptions (e.g. connection refused) are retried.
   * A value of zero means no retrying.
   * @return retryTimeout - Milliseconds the thread attempts to call the API
   *                       when errors such as 504 (gateway timeout) occur
   */
  public long getRetryTimeout() {
    return this.retryTimeout;
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  /**
   * Later calls use the new client, including the escaping and header selection done while a
   * request is built.
   */
  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Archives an annotation
   * @param id The ID of the annotation (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase archiveAnnotation(String id) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = archiveAnnotationWithHttpInfo(id);
    // The data is unwrapped only when a response object exists; a null response gives null here
    // instead of a NullPointerException.
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Archives an annotation
   * @param id The ID of the annotation (required)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> archiveAnnotationWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return archiveAnnotationWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Archives an annotation
   * @param id The ID of the annotation (required)
   * @param customHeaders Headers to add to the request.
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> archiveAnnotationWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    // DELETE sends no body; the id travels only in the path.
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling archiveAnnotation");
    }
    
    // create path and map variables
    String localVarPath = "/annotations/{id}"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // An empty list means no content type is preferred, as DELETE here sends no body.
    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    // Each request is authenticated with the client's "api_key" scheme.
    String[] localVarAuthNames = new String[] { "api_key" };

    // Append custom headers
    localVarHeaderParams.putAll(customHeaders);


    long apiClientInvocationTime = System.currentTimeMillis();
    // The loop exits only by returning a response or by rethrowing; each pass sends the same path,
    // headers and body again.
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        // DELETE is repeated on each retry, so a request that reached the server before a 504 may
        // be applied before the retry arrives.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Only transport failures (ProcessingException) and 504 responses are retried; the time is
        // measured from the first attempt, not the latest one, so the whole call is bounded by
        // retryTimeout. With the default of 5000, a failure seen 4999 ms after the start is tried
        // again, while one seen at 5001 ms is rethrown.
        if (e instanceof ProcessingException ||
                (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
             long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
            // A zero timeout rethrows the first failure. A negative timeout does the same, because
            // the elapsed time is never below zero. The next attempt starts at once, with no pause
            // between tries.
            if (elapsedTime > retryTimeout || retryTimeout == 0) throw e;
        } else {
            // Every other status, such as 400, 404 or 500, reaches the caller on the first failure
            // with its original code.
            throw e;
        }
      }
    }
  }
  /**
   * A proxy for requesting images from foreign servers.
   * @param imageUrl URL of the external image (required)
   * @throws ApiException if fails to make API call
   */
  public void corsImageProxy(String accept, String imageUrl) throws ApiException {
    corsImageProxyWithHttpInfo(accept, imageUrl);
  }

  /**
   * A proxy for requesting images from foreign servers.
   * @param imageUrl URL of the external image (required)
   * @throws ApiException if fails to make API call
   */
  public void corsImageProxyWithHttpInfo(String accept, String imageUrl) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    corsImageProxyWithHeadersAndHttpInfo(accept, imageUrl, localVarHeaderParams);
  }

  /**
   * A proxy for requesting images from foreign servers.
   * @param imageUrl URL of the external image (required)
   * @param customHeaders Headers to add to the request.
   * @throws ApiException if fails to make API call
   */
  public void corsImageProxyWithHeadersAndHttpInfo(String accept, String imageUrl, Map<String, String> customHeaders) throws ApiException {
    // The image proxy is a GET with the target URL in the path, so there is no body.
    Object localVarPostBody = null;
    
    // verify the required parameter 'imageUrl' is set
    if (imageUrl == null) {
      throw new ApiException(400, "Missing the required parameter 'imageUrl' when calling corsImageProxy");
    }
    
    // create path and map variables
    String localVarPath = "/annotations/image/cors/{imageUrl}"
      .replaceAll("\\{" + "imageUrl" + "\\}", apiClient.escapeString(imageUrl.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    // A null accept adds no header here; otherwise its string form is sent as the Accept header
    // next to the value chosen from localVarAccepts.
    if (accept != null)
      localVarHeaderParams.put("Accept", apiClient.parameterToString(accept));
    
    // Image types are accepted next to JSON so that both an image reply and a JSON error or status
    // reply can be negotiated.
    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json", "image/gif", "image/jpg", "image/png", "image/svg+xml", "image/webp"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    // Append custom headers
    localVarHeaderParams.putAll(customHeaders);


    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        // A null return type means the response body is not read into an object; success is
        // signalled only by returning without an exception.
        apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
        // Return is required here, since a void call has no response to return and the loop would
        // otherwise send the request again.
        return;
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException ||
                (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
             long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
            if (elapsedTime > retryTimeout || retryTimeout == 0) throw e;
        } else {
            throw e;
        }
      }
    }
  }
  /**
   * Adds a new document (e.g. a presentation or notebook)
   * @param body Document (required)
   * @return AnnotationOutputV1
   * @throws ApiException if fails to make API call
   */
  public AnnotationOutputV1 createAnnotation(AnnotationInputV1 body) throws ApiException {
    // Returns null when no response object comes back; otherwise it returns only the decoded data,
    // without status or headers.
    ApiResponse<AnnotationOutputV1> localVarResponse = createAnnotationWithHttpInfo(body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Adds a new document (e.g. a presentation or notebook)
   * @param body Document (required)
   * @return ApiResponse&lt;AnnotationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AnnotationOutputV1> createAnnotationWithHttpInfo(AnnotationInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return createAnnotationWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * Adds a new document (e.g. a presentation or notebook)
   * @param body Document (required)
   * @param customHeaders Headers to add to the request.
   * @return ApiResponse&lt;AnnotationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AnnotationOutputV1> createAnnotationWithHeadersAndHttpInfo(AnnotationInputV1 body, Map<String, String> customHeaders) throws ApiException {
    // The input model is serialised as the request body using the JSON content type listed below.
    Object localVarPostBody = body;
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling createAnnotation");
    }
    
    // create path and map variables
    String localVarPath = "/annotations";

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

    // Append custom headers
    localVarHeaderParams.putAll(customHeaders);


    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<AnnotationOutputV1> localVarReturnType = new GenericType<AnnotationOutputV1>() {};
        // POST is repeated on each retry, so a creation that reached the server before a 504 may
        // exist twice after a later attempt succeeds.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException ||
                (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
             long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
            if (elapsedTime > retryTimeout || retryTimeout == 0) throw e;
        } else {
            throw e;
        }
      }
    }
  }
  /**
   * Deletes an image
   * @param id The ID of the document (required)
   * @param fileName The file name (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase deleteImage(String id, String fileName) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = deleteImageWithHttpInfo(id, fileName);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Deletes an image
   * @param id The ID of the document (required)
   * @param fileName The file name (required)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> deleteImageWithHttpInfo(String id, String fileName) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return deleteImageWithHeadersAndHttpInfo(id, fileName, localVarHeaderParams);
  }

  /**
   * Deletes an image
   * @param id The ID of the document (required)
   * @param fileName The file name (required)
   * @param customHeaders Headers to add to the request.
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> deleteImageWithHeadersAndHttpInfo(String id, String fileName, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling deleteImage");
    }
    
    // verify the required parameter 'fileName' is set
    if (fileName == null) {
      throw new ApiException(400, "Missing the required parameter 'fileName' when calling deleteImage");
    }
    
    // create path and map variables
    String localVarPath = "/annotations/{id}/images/{fileName}"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()))
      .replaceAll("\\{" + "fileName" + "\\}", apiClient.escapeString(fileName.toString()));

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

    // Append custom headers
    localVarHeaderParams.putAll(customHeaders);


    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        // The same image delete is sent again on every retry until the timeout runs out.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException ||
                (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
             long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
            if (elapsedTime > retryTimeout || retryTimeout == 0) throw e;
        } else {
            throw e;
        }
      }
    }
  }
  /**
   * Fetches a document (e.g. a presentation or notebook)
   * @param id The ID of the document (required)
   * @return AnnotationOutputV1
   * @throws ApiException if fails to make API call
   */
  public AnnotationOutputV1 getAnnotation(String id) throws ApiException {
    ApiResponse<AnnotationOutputV1> localVarResponse = getAnnotationWithHttpInfo(id);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Fetches a document (e.g. a presentation or notebook)
   * @param id The ID of the document (required)
   * @return ApiResponse&lt;AnnotationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AnnotationOutputV1> getAnnotationWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getAnnotationWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Fetches a document (e.g. a presentation or notebook)
   * @param id The ID of the document (required)
   * @param customHeaders Headers to add to the request.
   * @return ApiResponse&lt;AnnotationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AnnotationOutputV1> getAnnotationWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling getAnnotation");
    }
    
    // create path and map variables
    String localVarPath = "/annotations/{id}"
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

    String[] localVarAuthNames = new String[] { "api_key" };

    // Append custom headers
    localVarHeaderParams.putAll(customHeaders);


    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<AnnotationOutputV1> localVarReturnType = new GenericType<AnnotationOutputV1>() {};
        // A GET is repeated unchanged on each retry.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException ||
                (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
             long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
            if (elapsedTime > retryTimeout || retryTimeout == 0) throw e;
        } else {
            throw e;
        }
      }
    }
  }
  /**
   * Search for documents (e.g. presentations or notebooks)
   * @param annotates Only return documents that point to these items (optional)
   * @param type Only retrieve things with this type (optional)
   * @param offset Skip the first X results (optional)
   * @param limit Only return a certain number of results (optional)
   * @return AnnotationListOutputV1
   * @throws ApiException if fails to make API call
   */
  public AnnotationListOutputV1 getAnnotations(List<String> annotates, String type, Integer offset, Integer limit) throws ApiException {
    ApiResponse<AnnotationListOutputV1> localVarResponse = getAnnotationsWithHttpInfo(annotates, type, offset, limit);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Search for documents (e.g. presentations or notebooks)
   * @param annotates Only return documents that point to these items (optional)
   * @param type Only retrieve things with this type (optional)
   * @param offset Skip the first X results (optional)
   * @param limit Only return a certain number of results (optional)
   * @return ApiResponse&lt;AnnotationListOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AnnotationListOutputV1> getAnnotationsWithHttpInfo(List<String> annotates, String type, Integer offset, Integer limit) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return getAnnotationsWithHeadersAndHttpInfo(annotates, type, offset, limit, localVarHeaderParams);
  }

  /**
   * Search for documents (e.g. presentations or notebooks)
   * @param annotates Only return documents that point to these items (optional)
   * @param type Only retrieve things with this type (optional)
   * @param offset Skip the first X results (optional)
   * @param limit Only return a certain number of results (optional)
   * @param customHeaders Headers to add to the request.
   * @return ApiResponse&lt;AnnotationListOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AnnotationListOutputV1> getAnnotationsWithHeadersAndHttpInfo(List<String> annotates, String type, Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
    // Every filter is optional, so the search may be sent with no query parameters at all.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/annotations";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    // "multi" sends each element of annotates as its own repeated query parameter, not one joined
    // value.
    localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "annotates", annotates));
    
    // The optional filters are added only through parameterToPairs, so how a null type, offset or
    // limit is handled depends on that helper.
    localVarQueryParams.addAll(apiClient.parameterToPairs("", "type", type));
    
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

    // Append custom headers
    localVarHeaderParams.putAll(customHeaders);


    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<AnnotationListOutputV1> localVarReturnType = new GenericType<AnnotationListOutputV1>() {};
        // All query pairs collected above are resent unchanged on every retry.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException ||
                (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
             long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
            if (elapsedTime > retryTimeout || retryTimeout == 0) throw e;
        } else {
            throw e;
        }
      }
    }
  }
  /**
   * Gets an image that has been attached to a document
   * @param id The ID of the document (required)
   * @param fileName The file name (required)
   * @throws ApiException if fails to make API call
   */
  public void getImage(String id, String fileName) throws ApiException {
    getImageWithHttpInfo(id, fileName);
  }

  /**
   * Gets an image that has been attached to a document
   * @param id The ID of the document (required)
   * @param fileName The file name (required)
   * @throws ApiException if fails to make API call
   */
  public void getImageWithHttpInfo(String id, String fileName) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    getImageWithHeadersAndHttpInfo(id, fileName, localVarHeaderParams);
  }

  /**
   * Gets an image that has been attached to a document
   * @param id The ID of the document (required)
   * @param fileName The file name (required)
   * @param customHeaders Headers to add to the request.
   * @throws ApiException if fails to make API call
   */
  public void getImageWithHeadersAndHttpInfo(String id, String fileName, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling getImage");
    }
    
    // verify the required parameter 'fileName' is set
    if (fileName == null) {
      throw new ApiException(400, "Missing the required parameter 'fileName' when calling getImage");
    }
    
    // create path and map variables
    String localVarPath = "/annotations/{id}/images/{fileName}"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()))
      .replaceAll("\\{" + "fileName" + "\\}", apiClient.escapeString(fileName.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    // Image types are accepted as well as JSON so the server can return the raw image or a JSON
    // error.
    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json", "image/gif", "image/jpg", "image/png", "image/svg+xml", "image/webp"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    // Append custom headers
    localVarHeaderParams.putAll(customHeaders);


    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        // The image body is not handed back to the caller; returning normally only means the
        // server answered with a non-failing status.
        apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
        // Without this return the loop would repeat a successful request forever.
        return;
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException ||
                (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
             long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
            if (elapsedTime > retryTimeout || retryTimeout == 0) throw e;
        } else {
            throw e;
        }
      }
    }
  }
  /**
   * Migrate an annotation to CK Editor format.
   * @param id The ID of the document (required)
   * @param body Migration input (required)
   * @return StatusMessageBase
   * @throws ApiException if fails to make API call
   */
  public StatusMessageBase migrateAnnotationToCkEditor(String id, MigrateEditorInputV1 body) throws ApiException {
    ApiResponse<StatusMessageBase> localVarResponse = migrateAnnotationToCkEditorWithHttpInfo(id, body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Migrate an annotation to CK Editor format.
   * @param id The ID of the document (required)
   * @param body Migration input (required)
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> migrateAnnotationToCkEditorWithHttpInfo(String id, MigrateEditorInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return migrateAnnotationToCkEditorWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }

  /**
   * Migrate an annotation to CK Editor format.
   * @param id The ID of the document (required)
   * @param body Migration input (required)
   * @param customHeaders Headers to add to the request.
   * @return ApiResponse&lt;StatusMessageBase&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<StatusMessageBase> migrateAnnotationToCkEditorWithHeadersAndHttpInfo(String id, MigrateEditorInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling migrateAnnotationToCkEditor");
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling migrateAnnotationToCkEditor");
    }
    
    // create path and map variables
    String localVarPath = "/annotations/editorMigration/{id}"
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

    String[] localVarAuthNames = new String[] { "api_key" };

    // Append custom headers
    localVarHeaderParams.putAll(customHeaders);


    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
        // The migration POST is sent again on each retry, so it may reach the server more than
        // once.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException ||
                (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
             long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
            if (elapsedTime > retryTimeout || retryTimeout == 0) throw e;
        } else {
            throw e;
        }
      }
    }
  }
  /**
   * Publishes a report
   * @param id The ID of the document (required)
   * @return AnnotationOutputV1
   * @throws ApiException if fails to make API call
   */
  public AnnotationOutputV1 publishReport(String id) throws ApiException {
    ApiResponse<AnnotationOutputV1> localVarResponse = publishReportWithHttpInfo(id);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Publishes a report
   * @param id The ID of the document (required)
   * @return ApiResponse&lt;AnnotationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AnnotationOutputV1> publishReportWithHttpInfo(String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return publishReportWithHeadersAndHttpInfo(id, localVarHeaderParams);
  }

  /**
   * Publishes a report
   * @param id The ID of the document (required)
   * @param customHeaders Headers to add to the request.
   * @return ApiResponse&lt;AnnotationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AnnotationOutputV1> publishReportWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
    // Publishing sends no body, even though a JSON content type is declared below.
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling publishReport");
    }
    
    // create path and map variables
    String localVarPath = "/annotations/{id}/publish"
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

    String[] localVarAuthNames = new String[] { "api_key" };

    // Append custom headers
    localVarHeaderParams.putAll(customHeaders);


    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<AnnotationOutputV1> localVarReturnType = new GenericType<AnnotationOutputV1>() {};
        // The publish POST is repeated on each retry until it succeeds or the timeout passes.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException ||
                (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
             long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
            if (elapsedTime > retryTimeout || retryTimeout == 0) throw e;
        } else {
            throw e;
        }
      }
    }
  }
  /**
   * Updates a document (e.g. a presentation or notebook) metadata
   * @param id The ID of the document (required)
   * @param body Document (required)
   * @return AnnotationOutputV1
   * @throws ApiException if fails to make API call
   */
  public AnnotationOutputV1 updateAnnotation(String id, AnnotationInputV1 body) throws ApiException {
    ApiResponse<AnnotationOutputV1> localVarResponse = updateAnnotationWithHttpInfo(id, body);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Updates a document (e.g. a presentation or notebook) metadata
   * @param id The ID of the document (required)
   * @param body Document (required)
   * @return ApiResponse&lt;AnnotationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AnnotationOutputV1> updateAnnotationWithHttpInfo(String id, AnnotationInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return updateAnnotationWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
  }

  /**
   * Updates a document (e.g. a presentation or notebook) metadata
   * @param id The ID of the document (required)
   * @param body Document (required)
   * @param customHeaders Headers to add to the request.
   * @return ApiResponse&lt;AnnotationOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AnnotationOutputV1> updateAnnotationWithHeadersAndHttpInfo(String id, AnnotationInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling updateAnnotation");
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException(400, "Missing the required parameter 'body' when calling updateAnnotation");
    }
    
    // create path and map variables
    String localVarPath = "/annotations/{id}/update"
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

    String[] localVarAuthNames = new String[] { "api_key" };

    // Append custom headers
    localVarHeaderParams.putAll(customHeaders);


    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<AnnotationOutputV1> localVarReturnType = new GenericType<AnnotationOutputV1>() {};
        // Each retry resends the whole input model.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException ||
                (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
             long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
            if (elapsedTime > retryTimeout || retryTimeout == 0) throw e;
        } else {
            throw e;
        }
      }
    }
  }
  /**
   * Uploads an image that gets embedded into a document
   * @param file A file to upload (optional)
   * @param id The ID of the document (required)
   * @return AnnotationImageLinkOutputV1
   * @throws ApiException if fails to make API call
   */
  public AnnotationImageLinkOutputV1 uploadImage(File file, String id) throws ApiException {
    ApiResponse<AnnotationImageLinkOutputV1> localVarResponse = uploadImageWithHttpInfo(file, id);
    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * Uploads an image that gets embedded into a document
   * @param file A file to upload (optional)
   * @param id The ID of the document (required)
   * @return ApiResponse&lt;AnnotationImageLinkOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AnnotationImageLinkOutputV1> uploadImageWithHttpInfo(File file, String id) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return uploadImageWithHeadersAndHttpInfo(file, id, localVarHeaderParams);
  }

  /**
   * Uploads an image that gets embedded into a document
   * @param file A file to upload (optional)
   * @param id The ID of the document (required)
   * @param customHeaders Headers to add to the request.
   * @return ApiResponse&lt;AnnotationImageLinkOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AnnotationImageLinkOutputV1> uploadImageWithHeadersAndHttpInfo(File file, String id, Map<String, String> customHeaders) throws ApiException {
    // The upload travels only as form data, so the post body stays null.
    Object localVarPostBody = null;
    
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling uploadImage");
    }
    
    // create path and map variables
    String localVarPath = "/annotations/{id}/images"
      .replaceAll("\\{" + "id" + "\\}", apiClient.escapeString(id.toString()));

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    
    // The file is optional; when it is null the multipart request carries no file part, and the
    // server decides whether that is accepted.
    if (file != null)
      localVarFormParams.put("file", file);

    
    final String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    // Multipart content type is needed for the file form field; the boundary is set by the client
    // when it encodes the form parameters.
    final String[] localVarContentTypes = {
      "multipart/form-data"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };

    // Append custom headers
    localVarHeaderParams.putAll(customHeaders);


    long apiClientInvocationTime = System.currentTimeMillis();
    while (true) {
      try {
        GenericType<AnnotationImageLinkOutputV1> localVarReturnType = new GenericType<AnnotationImageLinkOutputV1>() {};
        // Each retry sends the whole multipart form again, including the file.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        if (e instanceof ProcessingException ||
                (e instanceof ApiException && ((ApiException)e).getCode() == 504)) {
             long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
            if (elapsedTime > retryTimeout || retryTimeout == 0) throw e;
        } else {
            throw e;
        }
      }
    }
  }
}
