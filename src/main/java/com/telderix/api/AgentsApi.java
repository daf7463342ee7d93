package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.AgentInputV1;
import com.telderix.model.AgentOutputV1;
import com.telderix.model.AgentStatusV1;
import com.telderix.model.ConfiguredDirectivesOutputV1;
import com.telderix.model.ConnectionInputV1;
import com.telderix.model.ConnectionOutputV1;
import com.telderix.model.ConnectionsOutputV1;
import com.telderix.model.ConnectorInputV1;
import com.telderix.model.ConnectorOutputV1;
import com.telderix.model.ConnectorsOutputV1;
import com.telderix.model.DatasourcesStatusOutputV1;
import com.telderix.model.DirectiveInputV1;
import com.telderix.model.IndexingParametersInputV1;
import com.telderix.model.RemoteAgentDirectivesOutputV1;
import com.telderix.model.RemoteAgentStatusInputV1;
import com.telderix.model.RemoteAgentStatusOutputV1;
import com.telderix.model.StatusMessageBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

/**
 * Client for the agent, connector, connection, datasource-status and remote-update endpoints under
 * /agents. Each operation comes in three forms: a plain call that returns only the body, a
 * WithHttpInfo call that returns the whole response, and a WithHeadersAndHttpInfo call that also
 * takes extra headers. The first two delegate to the third, so request building and retrying live
 * only there.
 */
public class AgentsApi {
    private ApiClient apiClient;
    /**
     * Retry budget in milliseconds, since it is compared against differences of
     * System.currentTimeMillis(). With the default 5000, a failed call that may be retried is
     * retried only while under five seconds have passed since the first attempt.
     */
    private long retryTimeout = 5000;

    /**
     * Uses the shared default client from Configuration, so settings changed on that client also
     * affect this instance.
     */
    public AgentsApi() {
        this(Configuration.getDefaultApiClient());
    }

    public AgentsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * A value of 0 turns retrying off, so the first failure of any kind is thrown. A negative
     * value does the same, because the elapsed time can never be less than or equal to it.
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

    /**
     * Operations read this field each time they run, so a client swapped in here is used for the
     * next request, including the escaping of path values.
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Archive an agent
     * @param agentName The name of the Data Lab Agent (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase archiveAgent(String agentName) throws ApiException {
        ApiResponse<StatusMessageBase> localVarResponse = archiveAgentWithHttpInfo(agentName);
        // Returns null when no response object comes back; otherwise it returns the deserialized
        // body, which may itself be null.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Archive an agent
     * @param agentName The name of the Data Lab Agent (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> archiveAgentWithHttpInfo(String agentName) throws ApiException {
        // Starts with an empty header map, so only the client's own default headers and
        // authentication are sent.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return archiveAgentWithHeadersAndHttpInfo(agentName, localVarHeaderParams);
    }

    /**
     * Archive an agent
     * @param agentName The name of the Data Lab Agent (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> archiveAgentWithHeadersAndHttpInfo(String agentName, Map<String, String> headers) throws ApiException {
        // DELETE sends no body.
        Object localVarPostBody = null;

        // verify the required parameter 'agentName' is set
        if (agentName == null) {
            // A null name is rejected locally with code 400 before any request is made, so this
            // 400 never comes from the server.
            throw new ApiException(400, "Missing the required parameter 'agentName' when calling archiveAgent");
        }

        // create path and map variables
        String localVarPath = "/agents/{agentName}"
                    .replaceAll("\\{" + "agentName" + "\\}", apiClient.escapeString(agentName.toString()));

        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        
        // This is a fresh map, so the caller's headers map is never modified. Caller headers are
        // copied in later, so a key the caller supplies takes the value the caller gave it.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        // Every call asks for the versioned vendor JSON type, which ties the responses to the V1
        // model classes.
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // The array is empty because a DELETE carries no body to describe.
        final String[] localVarContentTypes = {
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        // Authentication is applied by the client using the scheme registered under this name.
        String[] localVarAuthNames = new String[] { "api_key" };

        // The headers map must not be null, because HashMap.putAll throws NullPointerException on
        // a null argument.
        localVarHeaderParams.putAll(headers);

        // The clock starts once, before the first attempt, so the budget covers every retry
        // together. For example, with the default 5000, attempts failing at 1200 ms and 4900 ms
        // are retried, but one failing at 5100 ms is thrown.
        long apiClientInvocationTime = System.currentTimeMillis();
        // The loop ends only by returning a response or by throwing. There is no pause between
        // attempts, so retries follow each other as fast as failures come back.
        while (true) {
            try {
                // GenericType is created as an anonymous subclass so the full generic type
                // survives erasure and the client can deserialize the body into it.
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Only transport failures (ProcessingException) and HTTP 504 responses are
                // retried. Every other ApiException, including the client-side 400s thrown for
                // missing parameters above, is rethrown on the first failure.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    // retryTimeout is read on every pass, so a change made from another thread
                    // during a call takes effect on that call's next failure.
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                // When the budget is used up, the exception from the last attempt is the one
                // thrown; earlier failures are dropped.
                throw e;
            }
        }
    }
    /**
     * Archive an Agent&#39;s Connection
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @param connectionName The name of the connection (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase archiveConnection(String agentName, String connectorName, String connectionName) throws ApiException {
        ApiResponse<StatusMessageBase> localVarResponse = archiveConnectionWithHttpInfo(agentName, connectorName, connectionName);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Archive an Agent&#39;s Connection
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @param connectionName The name of the connection (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> archiveConnectionWithHttpInfo(String agentName, String connectorName, String connectionName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return archiveConnectionWithHeadersAndHttpInfo(agentName, connectorName, connectionName, localVarHeaderParams);
    }

    /**
     * Archive an Agent&#39;s Connection
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @param connectionName The name of the connection (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> archiveConnectionWithHeadersAndHttpInfo(String agentName, String connectorName, String connectionName, Map<String, String> headers) throws ApiException {
        // Null checks run in parameter order, so the error message names the first missing
        // parameter.
        Object localVarPostBody = null;

        // verify the required parameter 'agentName' is set
        if (agentName == null) {
            throw new ApiException(400, "Missing the required parameter 'agentName' when calling archiveConnection");
        }

        // verify the required parameter 'connectorName' is set
        if (connectorName == null) {
            throw new ApiException(400, "Missing the required parameter 'connectorName' when calling archiveConnection");
        }

        // verify the required parameter 'connectionName' is set
        if (connectionName == null) {
            throw new ApiException(400, "Missing the required parameter 'connectionName' when calling archiveConnection");
        }

        // create path and map variables
        String localVarPath = "/agents/{agentName}/connectors/{connectorName}/connections/{connectionName}"
                    .replaceAll("\\{" + "agentName" + "\\}", apiClient.escapeString(agentName.toString()))
            .replaceAll("\\{" + "connectorName" + "\\}", apiClient.escapeString(connectorName.toString()))
            .replaceAll("\\{" + "connectionName" + "\\}", apiClient.escapeString(connectionName.toString()));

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Same retry rule as the other operations: transport errors or 504 only, within
                // retryTimeout milliseconds of the first attempt.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Archive an Agent&#39;s Connector
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase archiveConnector(String agentName, String connectorName) throws ApiException {
        ApiResponse<StatusMessageBase> localVarResponse = archiveConnectorWithHttpInfo(agentName, connectorName);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Archive an Agent&#39;s Connector
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> archiveConnectorWithHttpInfo(String agentName, String connectorName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return archiveConnectorWithHeadersAndHttpInfo(agentName, connectorName, localVarHeaderParams);
    }

    /**
     * Archive an Agent&#39;s Connector
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> archiveConnectorWithHeadersAndHttpInfo(String agentName, String connectorName, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'agentName' is set
        if (agentName == null) {
            throw new ApiException(400, "Missing the required parameter 'agentName' when calling archiveConnector");
        }

        // verify the required parameter 'connectorName' is set
        if (connectorName == null) {
            throw new ApiException(400, "Missing the required parameter 'connectorName' when calling archiveConnector");
        }

        // create path and map variables
        String localVarPath = "/agents/{agentName}/connectors/{connectorName}"
                    .replaceAll("\\{" + "agentName" + "\\}", apiClient.escapeString(agentName.toString()))
            .replaceAll("\\{" + "connectorName" + "\\}", apiClient.escapeString(connectorName.toString()));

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Same retry rule as the other operations: transport errors or 504 only, within
                // retryTimeout milliseconds of the first attempt.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Configured Directives
     * Get a list of the configured directives
     * @return ConfiguredDirectivesOutputV1
     * @throws ApiException if fails to make API call
     */
    public ConfiguredDirectivesOutputV1 configuredDirectives() throws ApiException {
        ApiResponse<ConfiguredDirectivesOutputV1> localVarResponse = configuredDirectivesWithHttpInfo();
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Configured Directives
     * Get a list of the configured directives
     * @return ApiResponse&lt;ConfiguredDirectivesOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConfiguredDirectivesOutputV1> configuredDirectivesWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return configuredDirectivesWithHeadersAndHttpInfo(localVarHeaderParams);
    }

    /**
     * Configured Directives
     * Get a list of the configured directives
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;ConfiguredDirectivesOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConfiguredDirectivesOutputV1> configuredDirectivesWithHeadersAndHttpInfo(Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/agents/remote-updates/configuredDirectives";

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<ConfiguredDirectivesOutputV1> localVarReturnType = new GenericType<ConfiguredDirectivesOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Same retry rule as the other operations: transport errors or 504 only, within
                // retryTimeout milliseconds of the first attempt.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Creates or update a Data Lab Agent
     * Creates or update a Data Lab Agent.
     * @param agentName The name of the Data Lab Agent (required)
     * @param body  (required)
     * @return AgentOutputV1
     * @throws ApiException if fails to make API call
     */
    public AgentOutputV1 createOrUpdateAgent(String agentName, AgentInputV1 body) throws ApiException {
        ApiResponse<AgentOutputV1> localVarResponse = createOrUpdateAgentWithHttpInfo(agentName, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Creates or update a Data Lab Agent
     * Creates or update a Data Lab Agent.
     * @param agentName The name of the Data Lab Agent (required)
     * @param body  (required)
     * @return ApiResponse&lt;AgentOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AgentOutputV1> createOrUpdateAgentWithHttpInfo(String agentName, AgentInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return createOrUpdateAgentWithHeadersAndHttpInfo(agentName, body, localVarHeaderParams);
    }

    /**
     * Creates or update a Data Lab Agent
     * Creates or update a Data Lab Agent.
     * @param agentName The name of the Data Lab Agent (required)
     * @param body  (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;AgentOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AgentOutputV1> createOrUpdateAgentWithHeadersAndHttpInfo(String agentName, AgentInputV1 body, Map<String, String> headers) throws ApiException {
        // The body is sent as the POST payload. It is checked for null below, so it is never sent
        // empty.
        Object localVarPostBody = body;

        // verify the required parameter 'agentName' is set
        if (agentName == null) {
            throw new ApiException(400, "Missing the required parameter 'agentName' when calling createOrUpdateAgent");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling createOrUpdateAgent");
        }

        // create path and map variables
        String localVarPath = "/agents/{agentName}"
                    .replaceAll("\\{" + "agentName" + "\\}", apiClient.escapeString(agentName.toString()));

        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // Content type is declared because this POST carries a JSON body.
        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<AgentOutputV1> localVarReturnType = new GenericType<AgentOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // This POST is resent whole on a transport error or 504, so the server may receive
                // the same create-or-update more than once.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Creates or update an Agent&#39;s Connection
     * Creates or update an Agent&#39;s Connection.
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @param connectionName The name of the connection (required)
     * @param body  (required)
     * @return ConnectionOutputV1
     * @throws ApiException if fails to make API call
     */
    public ConnectionOutputV1 createOrUpdateConnection(String agentName, String connectorName, String connectionName, ConnectionInputV1 body) throws ApiException {
        ApiResponse<ConnectionOutputV1> localVarResponse = createOrUpdateConnectionWithHttpInfo(agentName, connectorName, connectionName, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Creates or update an Agent&#39;s Connection
     * Creates or update an Agent&#39;s Connection.
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @param connectionName The name of the connection (required)
     * @param body  (required)
     * @return ApiResponse&lt;ConnectionOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConnectionOutputV1> createOrUpdateConnectionWithHttpInfo(String agentName, String connectorName, String connectionName, ConnectionInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return createOrUpdateConnectionWithHeadersAndHttpInfo(agentName, connectorName, connectionName, body, localVarHeaderParams);
    }

    /**
     * Creates or update an Agent&#39;s Connection
     * Creates or update an Agent&#39;s Connection.
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @param connectionName The name of the connection (required)
     * @param body  (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;ConnectionOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConnectionOutputV1> createOrUpdateConnectionWithHeadersAndHttpInfo(String agentName, String connectorName, String connectionName, ConnectionInputV1 body, Map<String, String> headers) throws ApiException {
        // The body is sent as the POST payload once all three path names and the body itself are
        // present.
        Object localVarPostBody = body;

        // verify the required parameter 'agentName' is set
        if (agentName == null) {
            throw new ApiException(400, "Missing the required parameter 'agentName' when calling createOrUpdateConnection");
        }

        // verify the required parameter 'connectorName' is set
        if (connectorName == null) {
            throw new ApiException(400, "Missing the required parameter 'connectorName' when calling createOrUpdateConnection");
        }

        // verify the required parameter 'connectionName' is set
        if (connectionName == null) {
            throw new ApiException(400, "Missing the required parameter 'connectionName' when calling createOrUpdateConnection");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling createOrUpdateConnection");
        }

        // create path and map variables
        String localVarPath = "/agents/{agentName}/connectors/{connectorName}/connections/{connectionName}"
                    .replaceAll("\\{" + "agentName" + "\\}", apiClient.escapeString(agentName.toString()))
            .replaceAll("\\{" + "connectorName" + "\\}", apiClient.escapeString(connectorName.toString()))
            .replaceAll("\\{" + "connectionName" + "\\}", apiClient.escapeString(connectionName.toString()));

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<ConnectionOutputV1> localVarReturnType = new GenericType<ConnectionOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // This POST is resent whole on a transport error or 504, so the server may receive
                // the same create-or-update more than once.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Creates or update an Agent&#39;s Connector
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @param body  (required)
     * @return ConnectorOutputV1
     * @throws ApiException if fails to make API call
     */
    public ConnectorOutputV1 createOrUpdateConnector(String agentName, String connectorName, ConnectorInputV1 body) throws ApiException {
        ApiResponse<ConnectorOutputV1> localVarResponse = createOrUpdateConnectorWithHttpInfo(agentName, connectorName, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Creates or update an Agent&#39;s Connector
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @param body  (required)
     * @return ApiResponse&lt;ConnectorOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConnectorOutputV1> createOrUpdateConnectorWithHttpInfo(String agentName, String connectorName, ConnectorInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return createOrUpdateConnectorWithHeadersAndHttpInfo(agentName, connectorName, body, localVarHeaderParams);
    }

    /**
     * Creates or update an Agent&#39;s Connector
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @param body  (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;ConnectorOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConnectorOutputV1> createOrUpdateConnectorWithHeadersAndHttpInfo(String agentName, String connectorName, ConnectorInputV1 body, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = body;

        // verify the required parameter 'agentName' is set
        if (agentName == null) {
            throw new ApiException(400, "Missing the required parameter 'agentName' when calling createOrUpdateConnector");
        }

        // verify the required parameter 'connectorName' is set
        if (connectorName == null) {
            throw new ApiException(400, "Missing the required parameter 'connectorName' when calling createOrUpdateConnector");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling createOrUpdateConnector");
        }

        // create path and map variables
        String localVarPath = "/agents/{agentName}/connectors/{connectorName}"
                    .replaceAll("\\{" + "agentName" + "\\}", apiClient.escapeString(agentName.toString()))
            .replaceAll("\\{" + "connectorName" + "\\}", apiClient.escapeString(connectorName.toString()));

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<ConnectorOutputV1> localVarReturnType = new GenericType<ConnectorOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // This POST is resent whole on a transport error or 504, so the server may receive
                // the same create-or-update more than once.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Get an Agent
     * @param agentName The name of the Data Lab Agent (required)
     * @return AgentOutputV1
     * @throws ApiException if fails to make API call
     */
    public AgentOutputV1 getAgent(String agentName) throws ApiException {
        ApiResponse<AgentOutputV1> localVarResponse = getAgentWithHttpInfo(agentName);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Get an Agent
     * @param agentName The name of the Data Lab Agent (required)
     * @return ApiResponse&lt;AgentOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AgentOutputV1> getAgentWithHttpInfo(String agentName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getAgentWithHeadersAndHttpInfo(agentName, localVarHeaderParams);
    }

    /**
     * Get an Agent
     * @param agentName The name of the Data Lab Agent (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;AgentOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AgentOutputV1> getAgentWithHeadersAndHttpInfo(String agentName, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'agentName' is set
        if (agentName == null) {
            throw new ApiException(400, "Missing the required parameter 'agentName' when calling getAgent");
        }

        // create path and map variables
        String localVarPath = "/agents/{agentName}"
                    .replaceAll("\\{" + "agentName" + "\\}", apiClient.escapeString(agentName.toString()));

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<AgentOutputV1> localVarReturnType = new GenericType<AgentOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Same retry rule as the other operations: transport errors or 504 only, within
                // retryTimeout milliseconds of the first attempt.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Get Status for all the Agents
     * Get Status for all the Agents
     * @return List&lt;AgentStatusV1&gt;
     * @throws ApiException if fails to make API call
     */
    public List<AgentStatusV1> getAgentStatus() throws ApiException {
        ApiResponse<List<AgentStatusV1>> localVarResponse = getAgentStatusWithHttpInfo();
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Get Status for all the Agents
     * Get Status for all the Agents
     * @return ApiResponse&lt;List&lt;AgentStatusV1&gt;&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<List<AgentStatusV1>> getAgentStatusWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getAgentStatusWithHeadersAndHttpInfo(localVarHeaderParams);
    }

    /**
     * Get Status for all the Agents
     * Get Status for all the Agents
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;List&lt;AgentStatusV1&gt;&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<List<AgentStatusV1>> getAgentStatusWithHeadersAndHttpInfo(Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/agents/status";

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // The list type must be captured whole so the elements are deserialized as
                // AgentStatusV1 and not as generic maps.
                GenericType<List<AgentStatusV1>> localVarReturnType = new GenericType<List<AgentStatusV1>>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Get an Agent&#39;s Connection
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @param connectionName The name of the connection (required)
     * @return ConnectionOutputV1
     * @throws ApiException if fails to make API call
     */
    public ConnectionOutputV1 getConnection(String agentName, String connectorName, String connectionName) throws ApiException {
        ApiResponse<ConnectionOutputV1> localVarResponse = getConnectionWithHttpInfo(agentName, connectorName, connectionName);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Get an Agent&#39;s Connection
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @param connectionName The name of the connection (required)
     * @return ApiResponse&lt;ConnectionOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConnectionOutputV1> getConnectionWithHttpInfo(String agentName, String connectorName, String connectionName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getConnectionWithHeadersAndHttpInfo(agentName, connectorName, connectionName, localVarHeaderParams);
    }

    /**
     * Get an Agent&#39;s Connection
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @param connectionName The name of the connection (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;ConnectionOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConnectionOutputV1> getConnectionWithHeadersAndHttpInfo(String agentName, String connectorName, String connectionName, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'agentName' is set
        if (agentName == null) {
            throw new ApiException(400, "Missing the required parameter 'agentName' when calling getConnection");
        }

        // verify the required parameter 'connectorName' is set
        if (connectorName == null) {
            throw new ApiException(400, "Missing the required parameter 'connectorName' when calling getConnection");
        }

        // verify the required parameter 'connectionName' is set
        if (connectionName == null) {
            throw new ApiException(400, "Missing the required parameter 'connectionName' when calling getConnection");
        }

        // create path and map variables
        String localVarPath = "/agents/{agentName}/connectors/{connectorName}/connections/{connectionName}"
                    .replaceAll("\\{" + "agentName" + "\\}", apiClient.escapeString(agentName.toString()))
            .replaceAll("\\{" + "connectorName" + "\\}", apiClient.escapeString(connectorName.toString()))
            .replaceAll("\\{" + "connectionName" + "\\}", apiClient.escapeString(connectionName.toString()));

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<ConnectionOutputV1> localVarReturnType = new GenericType<ConnectionOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Same retry rule as the other operations: transport errors or 504 only, within
                // retryTimeout milliseconds of the first attempt.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Get all Connections for a Connector
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @return ConnectionsOutputV1
     * @throws ApiException if fails to make API call
     */
    public ConnectionsOutputV1 getConnections(String agentName, String connectorName) throws ApiException {
        ApiResponse<ConnectionsOutputV1> localVarResponse = getConnectionsWithHttpInfo(agentName, connectorName);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Get all Connections for a Connector
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @return ApiResponse&lt;ConnectionsOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConnectionsOutputV1> getConnectionsWithHttpInfo(String agentName, String connectorName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getConnectionsWithHeadersAndHttpInfo(agentName, connectorName, localVarHeaderParams);
    }

    /**
     * Get all Connections for a Connector
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;ConnectionsOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConnectionsOutputV1> getConnectionsWithHeadersAndHttpInfo(String agentName, String connectorName, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'agentName' is set
        if (agentName == null) {
            throw new ApiException(400, "Missing the required parameter 'agentName' when calling getConnections");
        }

        // verify the required parameter 'connectorName' is set
        if (connectorName == null) {
            throw new ApiException(400, "Missing the required parameter 'connectorName' when calling getConnections");
        }

        // create path and map variables
        String localVarPath = "/agents/{agentName}/connectors/{connectorName}/connections"
                    .replaceAll("\\{" + "agentName" + "\\}", apiClient.escapeString(agentName.toString()))
            .replaceAll("\\{" + "connectorName" + "\\}", apiClient.escapeString(connectorName.toString()));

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<ConnectionsOutputV1> localVarReturnType = new GenericType<ConnectionsOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Same retry rule as the other operations: transport errors or 504 only, within
                // retryTimeout milliseconds of the first attempt.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Get an Agent&#39;s Connector
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @return ConnectorOutputV1
     * @throws ApiException if fails to make API call
     */
    public ConnectorOutputV1 getConnector(String agentName, String connectorName) throws ApiException {
        ApiResponse<ConnectorOutputV1> localVarResponse = getConnectorWithHttpInfo(agentName, connectorName);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Get an Agent&#39;s Connector
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @return ApiResponse&lt;ConnectorOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConnectorOutputV1> getConnectorWithHttpInfo(String agentName, String connectorName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getConnectorWithHeadersAndHttpInfo(agentName, connectorName, localVarHeaderParams);
    }

    /**
     * Get an Agent&#39;s Connector
     * @param agentName The name of the Data Lab Agent (required)
     * @param connectorName The name of the connector (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;ConnectorOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConnectorOutputV1> getConnectorWithHeadersAndHttpInfo(String agentName, String connectorName, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'agentName' is set
        if (agentName == null) {
            throw new ApiException(400, "Missing the required parameter 'agentName' when calling getConnector");
        }

        // verify the required parameter 'connectorName' is set
        if (connectorName == null) {
            throw new ApiException(400, "Missing the required parameter 'connectorName' when calling getConnector");
        }

        // create path and map variables
        String localVarPath = "/agents/{agentName}/connectors/{connectorName}"
                    .replaceAll("\\{" + "agentName" + "\\}", apiClient.escapeString(agentName.toString()))
            .replaceAll("\\{" + "connectorName" + "\\}", apiClient.escapeString(connectorName.toString()));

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<ConnectorOutputV1> localVarReturnType = new GenericType<ConnectorOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Same retry rule as the other operations: transport errors or 504 only, within
                // retryTimeout milliseconds of the first attempt.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Get all Connectors for an Agent
     * @param agentName The name of the Data Lab Agent (required)
     * @return ConnectorsOutputV1
     * @throws ApiException if fails to make API call
     */
    public ConnectorsOutputV1 getConnectors(String agentName) throws ApiException {
        ApiResponse<ConnectorsOutputV1> localVarResponse = getConnectorsWithHttpInfo(agentName);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Get all Connectors for an Agent
     * @param agentName The name of the Data Lab Agent (required)
     * @return ApiResponse&lt;ConnectorsOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConnectorsOutputV1> getConnectorsWithHttpInfo(String agentName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getConnectorsWithHeadersAndHttpInfo(agentName, localVarHeaderParams);
    }

    /**
     * Get all Connectors for an Agent
     * @param agentName The name of the Data Lab Agent (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;ConnectorsOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ConnectorsOutputV1> getConnectorsWithHeadersAndHttpInfo(String agentName, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'agentName' is set
        if (agentName == null) {
            throw new ApiException(400, "Missing the required parameter 'agentName' when calling getConnectors");
        }

        // create path and map variables
        String localVarPath = "/agents/{agentName}/connectors"
                    .replaceAll("\\{" + "agentName" + "\\}", apiClient.escapeString(agentName.toString()));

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<ConnectorsOutputV1> localVarReturnType = new GenericType<ConnectorsOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Same retry rule as the other operations: transport errors or 504 only, within
                // retryTimeout milliseconds of the first attempt.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Datasource Status
     * @return DatasourcesStatusOutputV1
     * @throws ApiException if fails to make API call
     */
    public DatasourcesStatusOutputV1 getDatasourcesStatus() throws ApiException {
        ApiResponse<DatasourcesStatusOutputV1> localVarResponse = getDatasourcesStatusWithHttpInfo();
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Datasource Status
     * @return ApiResponse&lt;DatasourcesStatusOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<DatasourcesStatusOutputV1> getDatasourcesStatusWithHttpInfo() throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getDatasourcesStatusWithHeadersAndHttpInfo(localVarHeaderParams);
    }

    /**
     * Datasource Status
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;DatasourcesStatusOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<DatasourcesStatusOutputV1> getDatasourcesStatusWithHeadersAndHttpInfo(Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/agents/datasources-status";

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<DatasourcesStatusOutputV1> localVarReturnType = new GenericType<DatasourcesStatusOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Same retry rule as the other operations: transport errors or 504 only, within
                // retryTimeout milliseconds of the first attempt.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Remote Updates
     * Get a list of remote update directives
     * @param machineName The machine name (required)
     * @return RemoteAgentDirectivesOutputV1
     * @throws ApiException if fails to make API call
     */
    public RemoteAgentDirectivesOutputV1 getRemoteUpdateDirectives(String machineName) throws ApiException {
        ApiResponse<RemoteAgentDirectivesOutputV1> localVarResponse = getRemoteUpdateDirectivesWithHttpInfo(machineName);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Remote Updates
     * Get a list of remote update directives
     * @param machineName The machine name (required)
     * @return ApiResponse&lt;RemoteAgentDirectivesOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<RemoteAgentDirectivesOutputV1> getRemoteUpdateDirectivesWithHttpInfo(String machineName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return getRemoteUpdateDirectivesWithHeadersAndHttpInfo(machineName, localVarHeaderParams);
    }

    /**
     * Remote Updates
     * Get a list of remote update directives
     * @param machineName The machine name (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;RemoteAgentDirectivesOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<RemoteAgentDirectivesOutputV1> getRemoteUpdateDirectivesWithHeadersAndHttpInfo(String machineName, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'machineName' is set
        if (machineName == null) {
            throw new ApiException(400, "Missing the required parameter 'machineName' when calling getRemoteUpdateDirectives");
        }

        // create path and map variables
        String localVarPath = "/agents/remote-updates/{machineName}/directives"
                    .replaceAll("\\{" + "machineName" + "\\}", apiClient.escapeString(machineName.toString()));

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<RemoteAgentDirectivesOutputV1> localVarReturnType = new GenericType<RemoteAgentDirectivesOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Same retry rule as the other operations: transport errors or 504 only, within
                // retryTimeout milliseconds of the first attempt.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Index a datasource.
     * @param datasourceClass The datasource class (required)
     * @param datasourceId The datasource ID (required)
     * @param body The indexing parameters (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase index(String datasourceClass, String datasourceId, IndexingParametersInputV1 body) throws ApiException {
        ApiResponse<StatusMessageBase> localVarResponse = indexWithHttpInfo(datasourceClass, datasourceId, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Index a datasource.
     * @param datasourceClass The datasource class (required)
     * @param datasourceId The datasource ID (required)
     * @param body The indexing parameters (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> indexWithHttpInfo(String datasourceClass, String datasourceId, IndexingParametersInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return indexWithHeadersAndHttpInfo(datasourceClass, datasourceId, body, localVarHeaderParams);
    }

    /**
     * Index a datasource.
     * @param datasourceClass The datasource class (required)
     * @param datasourceId The datasource ID (required)
     * @param body The indexing parameters (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> indexWithHeadersAndHttpInfo(String datasourceClass, String datasourceId, IndexingParametersInputV1 body, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = body;

        // verify the required parameter 'datasourceClass' is set
        if (datasourceClass == null) {
            throw new ApiException(400, "Missing the required parameter 'datasourceClass' when calling index");
        }

        // verify the required parameter 'datasourceId' is set
        if (datasourceId == null) {
            throw new ApiException(400, "Missing the required parameter 'datasourceId' when calling index");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling index");
        }

        // create path and map variables
        String localVarPath = "/agents/{datasourceClass}/{datasourceId}/index"
                    .replaceAll("\\{" + "datasourceClass" + "\\}", apiClient.escapeString(datasourceClass.toString()))
            .replaceAll("\\{" + "datasourceId" + "\\}", apiClient.escapeString(datasourceId.toString()));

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // This POST is resent whole on a transport error or 504, so the same indexing
                // request can reach the server more than once.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Post Agent Status to Seeq Server
     * Post Agent Status to Seeq Server
     * @param body  (required)
     * @throws ApiException if fails to make API call
     */
    public void postAgentStatus(AgentStatusV1 body) throws ApiException {
        // The response is discarded; only an exception signals failure.
        postAgentStatusWithHttpInfo(body);
    }

    /**
     * Post Agent Status to Seeq Server
     * Post Agent Status to Seeq Server
     * @param body  (required)
     * @throws ApiException if fails to make API call
     */
    public void postAgentStatusWithHttpInfo(AgentStatusV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        postAgentStatusWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * Post Agent Status to Seeq Server
     * Post Agent Status to Seeq Server
     * @param body  (required)
     * @param headers Custom headers, such as Cookie
     * @throws ApiException if fails to make API call
     */
    public void postAgentStatusWithHeadersAndHttpInfo(AgentStatusV1 body, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = body;

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling postAgentStatus");
        }

        // create path and map variables
        String localVarPath = "/agents/status";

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // A null return type means no response body is deserialized; any status that is
                // not an error is treated as success.
                apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
                // An explicit return is needed because the call's result is not returned, and
                // without it the loop would send the status again.
                return;
            } catch (ApiException | ProcessingException e) {
                // This POST is resent whole on a transport error or 504, so a status may be posted
                // more than once.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Restart an Agent
     * @param agentName The name of the agent (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase restartAgent(String agentName) throws ApiException {
        ApiResponse<StatusMessageBase> localVarResponse = restartAgentWithHttpInfo(agentName);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Restart an Agent
     * @param agentName The name of the agent (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> restartAgentWithHttpInfo(String agentName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return restartAgentWithHeadersAndHttpInfo(agentName, localVarHeaderParams);
    }

    /**
     * Restart an Agent
     * @param agentName The name of the agent (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> restartAgentWithHeadersAndHttpInfo(String agentName, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'agentName' is set
        if (agentName == null) {
            throw new ApiException(400, "Missing the required parameter 'agentName' when calling restartAgent");
        }

        // create path and map variables
        String localVarPath = "/agents/{agentName}/restart"
                    .replaceAll("\\{" + "agentName" + "\\}", apiClient.escapeString(agentName.toString()));

        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // A content type is declared even though the POST body is null.
        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // This POST is resent whole on a transport error or 504, so a restart request can
                // reach the server more than once.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Restart a Connector
     * @param agentName The name of the agent (required)
     * @param connectorName The name of the connector (required)
     * @return StatusMessageBase
     * @throws ApiException if fails to make API call
     */
    public StatusMessageBase restartConnector(String agentName, String connectorName) throws ApiException {
        ApiResponse<StatusMessageBase> localVarResponse = restartConnectorWithHttpInfo(agentName, connectorName);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Restart a Connector
     * @param agentName The name of the agent (required)
     * @param connectorName The name of the connector (required)
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> restartConnectorWithHttpInfo(String agentName, String connectorName) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return restartConnectorWithHeadersAndHttpInfo(agentName, connectorName, localVarHeaderParams);
    }

    /**
     * Restart a Connector
     * @param agentName The name of the agent (required)
     * @param connectorName The name of the connector (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;StatusMessageBase&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<StatusMessageBase> restartConnectorWithHeadersAndHttpInfo(String agentName, String connectorName, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = null;

        // verify the required parameter 'agentName' is set
        if (agentName == null) {
            throw new ApiException(400, "Missing the required parameter 'agentName' when calling restartConnector");
        }

        // verify the required parameter 'connectorName' is set
        if (connectorName == null) {
            throw new ApiException(400, "Missing the required parameter 'connectorName' when calling restartConnector");
        }

        // create path and map variables
        String localVarPath = "/agents/{agentName}/connectors/{connectorName}/restart"
                    .replaceAll("\\{" + "agentName" + "\\}", apiClient.escapeString(agentName.toString()))
            .replaceAll("\\{" + "connectorName" + "\\}", apiClient.escapeString(connectorName.toString()));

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<StatusMessageBase> localVarReturnType = new GenericType<StatusMessageBase>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // This POST is resent whole on a transport error or 504, so a restart request can
                // reach the server more than once.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Update Directive
     * Update Directive
     * @param body Remote update to perform (required)
     * @throws ApiException if fails to make API call
     */
    public void updateDirective(DirectiveInputV1 body) throws ApiException {
        updateDirectiveWithHttpInfo(body);
    }

    /**
     * Update Directive
     * Update Directive
     * @param body Remote update to perform (required)
     * @throws ApiException if fails to make API call
     */
    public void updateDirectiveWithHttpInfo(DirectiveInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        updateDirectiveWithHeadersAndHttpInfo(body, localVarHeaderParams);
    }

    /**
     * Update Directive
     * Update Directive
     * @param body Remote update to perform (required)
     * @param headers Custom headers, such as Cookie
     * @throws ApiException if fails to make API call
     */
    public void updateDirectiveWithHeadersAndHttpInfo(DirectiveInputV1 body, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = body;

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling updateDirective");
        }

        // create path and map variables
        String localVarPath = "/agents/remote-updates/updateDirective";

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                // A null return type means no response body is read; reaching the next line means
                // the call succeeded.
                apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, null);
                // An explicit return is needed because without it the loop would send the
                // directive again.
                return;
            } catch (ApiException | ProcessingException e) {
                // This POST is resent whole on a transport error or 504, so the same directive may
                // be sent more than once.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
    /**
     * Report Remote Update Status
     * @param machineName Machine Name (required)
     * @param body The remote agent status (required)
     * @return RemoteAgentStatusOutputV1
     * @throws ApiException if fails to make API call
     */
    public RemoteAgentStatusOutputV1 updateRemoteAgentStatus(String machineName, RemoteAgentStatusInputV1 body) throws ApiException {
        ApiResponse<RemoteAgentStatusOutputV1> localVarResponse = updateRemoteAgentStatusWithHttpInfo(machineName, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Report Remote Update Status
     * @param machineName Machine Name (required)
     * @param body The remote agent status (required)
     * @return ApiResponse&lt;RemoteAgentStatusOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<RemoteAgentStatusOutputV1> updateRemoteAgentStatusWithHttpInfo(String machineName, RemoteAgentStatusInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        return updateRemoteAgentStatusWithHeadersAndHttpInfo(machineName, body, localVarHeaderParams);
    }

    /**
     * Report Remote Update Status
     * @param machineName Machine Name (required)
     * @param body The remote agent status (required)
     * @param headers Custom headers, such as Cookie
     * @return ApiResponse&lt;RemoteAgentStatusOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<RemoteAgentStatusOutputV1> updateRemoteAgentStatusWithHeadersAndHttpInfo(String machineName, RemoteAgentStatusInputV1 body, Map<String, String> headers) throws ApiException {
        Object localVarPostBody = body;

        // verify the required parameter 'machineName' is set
        if (machineName == null) {
            throw new ApiException(400, "Missing the required parameter 'machineName' when calling updateRemoteAgentStatus");
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling updateRemoteAgentStatus");
        }

        // create path and map variables
        String localVarPath = "/agents/remote-updates/{machineName}/status"
                    .replaceAll("\\{" + "machineName" + "\\}", apiClient.escapeString(machineName.toString()));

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

        localVarHeaderParams.putAll(headers);

        long apiClientInvocationTime = System.currentTimeMillis();
        while (true) {
            try {
                GenericType<RemoteAgentStatusOutputV1> localVarReturnType = new GenericType<RemoteAgentStatusOutputV1>() {};
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // This POST is resent whole on a transport error or 504, so the same status report
                // may be sent more than once.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    final long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= retryTimeout && retryTimeout != 0) {
                        continue;
                    } 
                }
                throw e;
            }
        }
    }
}
