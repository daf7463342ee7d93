package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.GraphQLInputV1;
import com.telderix.model.GraphQLOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the GraphQL endpoint. It uses the same retry rule as the other API classes: transport
 * errors and 504s are repeated within retryTimeout milliseconds, and a timeout of zero disables
 * retrying.
 */
public class GraphQlApi {
  private ApiClient apiClient;

  /**
   * Retry window in milliseconds from the first attempt. The default is 5000.
   */
  private long retryTimeout = 5000L;

  public GraphQlApi() {
    this(Configuration.getDefaultApiClient());
  }

  public GraphQlApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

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
   * GraphQL endpoint
   * GraphQL endpoint
   * @param body GraphQL query (required)
   * @return GraphQLOutputV1
   * @throws ApiException if fails to make API call
   */
  public GraphQLOutputV1 graphql(GraphQLInputV1 body) throws ApiException {
    ApiResponse<GraphQLOutputV1> localVarResponse = graphqlWithHttpInfo(body);

    return localVarResponse != null ? localVarResponse.getData() : null;
  }

  /**
   * GraphQL endpoint
   * GraphQL endpoint
   * @param body GraphQL query (required)
   * @return ApiResponse&lt;GraphQLOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<GraphQLOutputV1> graphqlWithHttpInfo(GraphQLInputV1 body) throws ApiException {
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    return graphqlWithHeadersAndHttpInfo(body, localVarHeaderParams);
  }

  /**
   * GraphQL endpoint
   * GraphQL endpoint
   * @param body GraphQL query (required)
   * @return ApiResponse&lt;GraphQLOutputV1&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<GraphQLOutputV1> graphqlWithHeadersAndHttpInfo(GraphQLInputV1 body, Map<String, String> customHeaders) throws ApiException {
    Object localVarPostBody = body;
    
    // verify the required parameter 'body' is set
    if (body == null) {
      // A null query fails locally with code 400 before anything is sent.
      throw new ApiException(400, "Missing the required parameter 'body' when calling graphql");
    }
    
    // create path and map variables
    String localVarPath = "/graphql";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
      "application/vnd.seeq.v1+json"
    };
    String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

    String[] localVarContentTypes = {
      "application/vnd.seeq.v1+json"
    };
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

    String[] localVarAuthNames = new String[] { "api_key" };
    // add our custom headers
    localVarHeaderParams.putAll(customHeaders);

    long apiClientInvocationTime = System.currentTimeMillis();

    for (;;) {
      try {
        
        GenericType<GraphQLOutputV1> localVarReturnType = new GenericType<GraphQLOutputV1>() {};
        // The whole GraphQL document is sent as a POST. A mutation retried after a 504 may run
        // twice on the server.
        return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      } catch (ApiException | ProcessingException e) {
        // Only a ProcessingException or an ApiException with code 504 leads to another attempt.
        // Other errors, including GraphQL errors returned in a 200 response, are not retried here.
        if (!(e instanceof ProcessingException) && !((e instanceof ApiException) && ((ApiException) e).getCode() == 504)) {
          throw e;
        }
        long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
        if (elapsedTime > retryTimeout || retryTimeout == 0) {
          throw e;
        }
      }
    }
  }
}
