package com.telderix.api;

import com.telderix.ApiClient;
import com.telderix.ApiClient.ApiResponse;
import com.telderix.ApiException;
import com.telderix.Configuration;
import com.telderix.Pair;
import com.telderix.model.ArchiveOutputV1;
import com.telderix.model.GetProjectsOutputV1;
import com.telderix.model.ProjectInputV1;
import com.telderix.model.ProjectOutputV1;
import com.telderix.model.ScheduledNotebookInputV1;
import com.telderix.model.ScheduledNotebookListOutputV1;
import com.telderix.model.ScheduledNotebookOutputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;

public class ProjectsApi {
    private ApiClient apiClient;
    /**
     * Time budget in milliseconds for retrying an operation after a ProcessingException or HTTP
     * 504. It is measured from the first attempt; 0 disables retries.
     */
    private long retryTimeout = 5000L;

    public ProjectsApi() {
        // Uses the shared default client from Configuration, so settings changed there also reach
        // this instance.
        this(Configuration.getDefaultApiClient());
    }

    public ProjectsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Read on every retry check, so a change made while a call is in progress affects that call's
     * remaining budget.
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
        // Later calls use the new client; a call already running keeps the client it read when it
        // built its path.
        this.apiClient = apiClient;
    }

    
    /**
     * Archives project with the specified id
     * Archives project with the specified id.
     * @param id Id (required)
     * @return ArchiveOutputV1
     * @throws ApiException if fails to make API call
     */
    public ArchiveOutputV1 archiveProject(String id) throws ApiException {
        ApiResponse<ArchiveOutputV1> localVarResponse = archiveProjectWithHttpInfo(id);
        // Returns null when the lower layer yields no response object; otherwise it returns only
        // the parsed body and drops status and headers.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Archives project with the specified id
     * Archives project with the specified id.
     * @param id Id (required)
     * @return ApiResponse&lt;ArchiveOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ArchiveOutputV1> archiveProjectWithHttpInfo(String id) throws ApiException {
        // An empty header map, so the header-taking variant gets a non-null map and adds no custom
        // headers.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return archiveProjectWithHeadersAndHttpInfo(id,localVarHeaderParams);
    }

    /**
     * Archives project with the specified id
     * Archives project with the specified id.
     * @param id Id (required)
     * @param customHeaders A map of HTTP headers and their values to be supplied with this API call
     * @return ApiResponse&lt;ArchiveOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ArchiveOutputV1> archiveProjectWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            // The check runs before any request, so a missing id fails locally with code 400 and
            // is never retried.
            throw new ApiException(400, "Missing the required parameter 'id' when calling archiveProject");
        }
        
        // create path and map variables
        String localVarPath = "/projects/{id}"
            .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        
        

        // The server's versioned JSON media type; responses are requested only in that form.
        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // An empty content-type list, because DELETE sends no body; selectHeaderContentType
        // chooses the client's fallback.
        final String[] localVarContentTypes = {
            
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        // Every call is authenticated with the api_key scheme set up on the ApiClient.
        String[] localVarAuthNames = new String[] { "api_key" };
        
        
        // Custom headers are copied over the empty map and go out unchanged. customHeaders must
        // not be null, because putAll on null throws NullPointerException before any request is
        // made.
        localVarHeaderParams.putAll(customHeaders);
        
        // The start time is taken once, outside the loop, so every retry shares the same time
        // budget.
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true){
            try {
                // The anonymous GenericType subclass keeps the generic response type at runtime so
                // the body can be deserialized into ArchiveOutputV1.
                GenericType<ArchiveOutputV1> localVarReturnType = new GenericType<ArchiveOutputV1>() {};
                // The request is DELETE with a null body. The project is archived on the server,
                // and the response body is parsed as ArchiveOutputV1.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                // Only transport failures (ProcessingException) and HTTP 504 are retried. Every
                // other ApiException, including 4xx and other 5xx codes, goes straight to the
                // caller through the throw below.
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    // Elapsed time is measured from before the first attempt, so retryTimeout caps
                    // the whole loop rather than each try. Attempts follow one another with no
                    // pause in between.
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    // Retries go on while the time since the first attempt is within retryTimeout.
                    // With the default 5000 ms, a failure at 4999 ms is retried and one at 5001 ms
                    // is rethrown. A value of 0 turns retrying off, and a negative value also
                    // never retries, because elapsed time is never below zero.
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
                        continue;
                    } else {
                        throw e; 
                    }
                }
                throw e;
            }
        }
    }

    
    /**
     * Creates a new project 
     * Creates a new project
     * @param body  (required)
     * @return ProjectOutputV1
     * @throws ApiException if fails to make API call
     */
    public ProjectOutputV1 createProject(ProjectInputV1 body) throws ApiException {
        ApiResponse<ProjectOutputV1> localVarResponse = createProjectWithHttpInfo(body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Creates a new project 
     * Creates a new project
     * @param body  (required)
     * @return ApiResponse&lt;ProjectOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ProjectOutputV1> createProjectWithHttpInfo(ProjectInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return createProjectWithHeadersAndHttpInfo(body,localVarHeaderParams);
    }

    /**
     * Creates a new project 
     * Creates a new project
     * @param body  (required)
     * @param customHeaders A map of HTTP headers and their values to be supplied with this API call
     * @return ApiResponse&lt;ProjectOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ProjectOutputV1> createProjectWithHeadersAndHttpInfo(ProjectInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body;
        
        // verify the required parameter 'body' is set
        if (body == null) {
            // The body is required because the POST creates the project from it; a null body fails
            // locally with 400.
            throw new ApiException(400, "Missing the required parameter 'body' when calling createProject");
        }
        
        // create path and map variables
        String localVarPath = "/projects";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        
        

        final String[] localVarAccepts = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);

        // The body is sent as the versioned JSON type.
        final String[] localVarContentTypes = {
            "application/vnd.seeq.v1+json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "api_key" };
        
        
        localVarHeaderParams.putAll(customHeaders);
        
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true){
            try {
                GenericType<ProjectOutputV1> localVarReturnType = new GenericType<ProjectOutputV1>() {};
                // POST is retried on 504 and transport failures, so if the server handled the
                // first attempt but the reply was lost, the retry may create a second project.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
                        continue;
                    } else {
                        throw e; 
                    }
                }
                throw e;
            }
        }
    }

    
    /**
     * Gets the project with the specified id. 
     * Gets the project with the specified id.
     * @param id Id (required)
     * @return ProjectOutputV1
     * @throws ApiException if fails to make API call
     */
    public ProjectOutputV1 getProject(String id) throws ApiException {
        ApiResponse<ProjectOutputV1> localVarResponse = getProjectWithHttpInfo(id);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Gets the project with the specified id. 
     * Gets the project with the specified id.
     * @param id Id (required)
     * @return ApiResponse&lt;ProjectOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ProjectOutputV1> getProjectWithHttpInfo(String id) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getProjectWithHeadersAndHttpInfo(id,localVarHeaderParams);
    }

    /**
     * Gets the project with the specified id. 
     * Gets the project with the specified id.
     * @param id Id (required)
     * @param customHeaders A map of HTTP headers and their values to be supplied with this API call
     * @return ApiResponse&lt;ProjectOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ProjectOutputV1> getProjectWithHeadersAndHttpInfo(String id, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            // A missing id fails locally with 400 before the path is built, so id.toString below
            // never sees null.
            throw new ApiException(400, "Missing the required parameter 'id' when calling getProject");
        }
        
        // create path and map variables
        String localVarPath = "/projects/{id}"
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

        String[] localVarAuthNames = new String[] { "api_key" };
        
        
        localVarHeaderParams.putAll(customHeaders);
        
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true){
            try {
                GenericType<ProjectOutputV1> localVarReturnType = new GenericType<ProjectOutputV1>() {};
                // GET has no side effects, so retrying it on 504 or a transport failure is
                // harmless apart from time.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
                        continue;
                    } else {
                        throw e; 
                    }
                }
                throw e;
            }
        }
    }

    
    /**
     * Gets all projects
     * Gets all projects.
     * @param offset Get results starting at this offset. (optional)
     * @param limit Limit the number of results to be returned. (optional)
     * @return GetProjectsOutputV1
     * @throws ApiException if fails to make API call
     */
    public GetProjectsOutputV1 getProjects(Integer offset, Integer limit) throws ApiException {
        ApiResponse<GetProjectsOutputV1> localVarResponse = getProjectsWithHttpInfo(offset, limit);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Gets all projects
     * Gets all projects.
     * @param offset Get results starting at this offset. (optional)
     * @param limit Limit the number of results to be returned. (optional)
     * @return ApiResponse&lt;GetProjectsOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<GetProjectsOutputV1> getProjectsWithHttpInfo(Integer offset, Integer limit) throws ApiException {
        // An empty header map, passed on so the header variant's putAll has a non-null argument.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return getProjectsWithHeadersAndHttpInfo(offset, limit, localVarHeaderParams);
    }

    /**
     * Gets all projects
     * Gets all projects.
     * @param offset Get results starting at this offset. (optional)
     * @param limit Limit the number of results to be returned. (optional)
     * @param customHeaders A map of HTTP headers and their values to be supplied with this API call
     * @return ApiResponse&lt;GetProjectsOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<GetProjectsOutputV1> getProjectsWithHeadersAndHttpInfo(Integer offset, Integer limit, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/projects";

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // Null offset or limit adds no pair (an empty list), so the server's own defaults apply;
        // both may be given on their own.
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
        
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true){
            try {
                GenericType<GetProjectsOutputV1> localVarReturnType = new GenericType<GetProjectsOutputV1>() {};
                // Paging comes only from offset and limit; one call returns one page, not all
                // projects.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
                        continue;
                    } else {
                        throw e; 
                    }
                }
                throw e;
            }
        }
    }

    
    /**
     * Updates the project with the specified id 
     * Updates the project with the specified id.
     * @param id Id (required)
     * @param body  (required)
     * @return ProjectOutputV1
     * @throws ApiException if fails to make API call
     */
    public ProjectOutputV1 putProject(String id, ProjectInputV1 body) throws ApiException {
        ApiResponse<ProjectOutputV1> localVarResponse = putProjectWithHttpInfo(id, body);
        // Returns the updated project parsed from the response, or null when no response object
        // came back.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Updates the project with the specified id 
     * Updates the project with the specified id.
     * @param id Id (required)
     * @param body  (required)
     * @return ApiResponse&lt;ProjectOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ProjectOutputV1> putProjectWithHttpInfo(String id, ProjectInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return putProjectWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
    }

    /**
     * Updates the project with the specified id 
     * Updates the project with the specified id.
     * @param id Id (required)
     * @param body  (required)
     * @param customHeaders A map of HTTP headers and their values to be supplied with this API call
     * @return ApiResponse&lt;ProjectOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ProjectOutputV1> putProjectWithHeadersAndHttpInfo(String id, ProjectInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            // Both id and body are checked before the path is built, so neither null reaches the
            // request.
            throw new ApiException(400, "Missing the required parameter 'id' when calling putProject");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling putProject");
        }
        
        // create path and map variables
        String localVarPath = "/projects/{id}"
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

        String[] localVarAuthNames = new String[] { "api_key" };
        
        
        localVarHeaderParams.putAll(customHeaders);
        
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true){
            try {
                GenericType<ProjectOutputV1> localVarReturnType = new GenericType<ProjectOutputV1>() {};
                // The update is sent with POST to /projects/{id}, with the full ProjectInputV1 as
                // body.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
                        continue;
                    } else {
                        throw e; 
                    }
                }
                throw e;
            }
        }
    }

    
    /**
     * Schedules a notebook to be run regularly in the specified project
     * Schedules a notebook to be run regularly in the specified project
     * @param id Id (required)
     * @param body  (required)
     * @return ScheduledNotebookOutputV1
     * @throws ApiException if fails to make API call
     */
    public ScheduledNotebookOutputV1 scheduleNotebook(String id, ScheduledNotebookInputV1 body) throws ApiException {
        ApiResponse<ScheduledNotebookOutputV1> localVarResponse = scheduleNotebookWithHttpInfo(id, body);
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Schedules a notebook to be run regularly in the specified project
     * Schedules a notebook to be run regularly in the specified project
     * @param id Id (required)
     * @param body  (required)
     * @return ApiResponse&lt;ScheduledNotebookOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ScheduledNotebookOutputV1> scheduleNotebookWithHttpInfo(String id, ScheduledNotebookInputV1 body) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return scheduleNotebookWithHeadersAndHttpInfo(id, body, localVarHeaderParams);
    }

    /**
     * Schedules a notebook to be run regularly in the specified project
     * Schedules a notebook to be run regularly in the specified project
     * @param id Id (required)
     * @param body  (required)
     * @param customHeaders A map of HTTP headers and their values to be supplied with this API call
     * @return ApiResponse&lt;ScheduledNotebookOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ScheduledNotebookOutputV1> scheduleNotebookWithHeadersAndHttpInfo(String id, ScheduledNotebookInputV1 body, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = body;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            // The project id picks which project's schedule receives the notebook; it must be
            // non-null.
            throw new ApiException(400, "Missing the required parameter 'id' when calling scheduleNotebook");
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling scheduleNotebook");
        }
        
        // create path and map variables
        String localVarPath = "/projects/{id}/scheduleNotebook"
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

        String[] localVarAuthNames = new String[] { "api_key" };
        
        
        localVarHeaderParams.putAll(customHeaders);
        
        long apiClientInvocationTime = System.currentTimeMillis();
        while(true){
            try {
                GenericType<ScheduledNotebookOutputV1> localVarReturnType = new GenericType<ScheduledNotebookOutputV1>() {};
                // A retry after a lost 504 reply may submit the schedule a second time.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
                        continue;
                    } else {
                        throw e; 
                    }
                }
                throw e;
            }
        }
    }

    
    /**
     * Deletes the Scheduled Notebook at the specified filePath or label and returns the updated list of Scheduled Notebooks for this project
     * Deletes the Scheduled Notebook at the specified filePath or label and returns the updated list of Scheduled Notebooks for this project
     * @param id  (required)
     * @param filePath  (required)
     * @param label  (optional)
     * @return ScheduledNotebookListOutputV1
     * @throws ApiException if fails to make API call
     */
    public ScheduledNotebookListOutputV1 unscheduleNotebook(String id, String filePath, String label) throws ApiException {
        ApiResponse<ScheduledNotebookListOutputV1> localVarResponse = unscheduleNotebookWithHttpInfo(id, filePath, label);
        // Returns the remaining scheduled notebooks for the project, or null when no response
        // object came back.
        return localVarResponse != null ? localVarResponse.getData() : null;
    }

    /**
     * Deletes the Scheduled Notebook at the specified filePath or label and returns the updated list of Scheduled Notebooks for this project
     * Deletes the Scheduled Notebook at the specified filePath or label and returns the updated list of Scheduled Notebooks for this project
     * @param id  (required)
     * @param filePath  (required)
     * @param label  (optional)
     * @return ApiResponse&lt;ScheduledNotebookListOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ScheduledNotebookListOutputV1> unscheduleNotebookWithHttpInfo(String id, String filePath, String label) throws ApiException {
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        return unscheduleNotebookWithHeadersAndHttpInfo(id, filePath, label, localVarHeaderParams);
    }

    /**
     * Deletes the Scheduled Notebook at the specified filePath or label and returns the updated list of Scheduled Notebooks for this project
     * Deletes the Scheduled Notebook at the specified filePath or label and returns the updated list of Scheduled Notebooks for this project
     * @param id  (required)
     * @param filePath  (required)
     * @param label  (optional)
     * @param customHeaders A map of HTTP headers and their values to be supplied with this API call
     * @return ApiResponse&lt;ScheduledNotebookListOutputV1&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<ScheduledNotebookListOutputV1> unscheduleNotebookWithHeadersAndHttpInfo(String id, String filePath, String label, Map<String, String> customHeaders) throws ApiException {
        Object localVarPostBody = null;
        
        // verify the required parameter 'id' is set
        if (id == null) {
            throw new ApiException(400, "Missing the required parameter 'id' when calling unscheduleNotebook");
        }
        
        // verify the required parameter 'filePath' is set
        if (filePath == null) {
            // filePath is required even though the notebook may be chosen by label; only label may
            // be null.
            throw new ApiException(400, "Missing the required parameter 'filePath' when calling unscheduleNotebook");
        }
        
        // create path and map variables
        String localVarPath = "/projects/{id}/scheduleNotebook"
            .replaceAll("\\{id\\}", apiClient.escapeString(id.toString()));

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        // filePath and label travel as query parameters, because this DELETE carries no body. A
        // null label adds no pair.
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "filePath", filePath));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "label", label));

        
        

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
        while(true){
            try {
                GenericType<ScheduledNotebookListOutputV1> localVarReturnType = new GenericType<ScheduledNotebookListOutputV1>() {};
                // The response is the project's scheduled-notebook list after the removal, not the
                // removed entry.
                return apiClient.invokeAPIWithHttpInfo(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
            } catch (ApiException | ProcessingException e) {
                if (e instanceof ProcessingException || e instanceof ApiException && ((ApiException) e).getCode() == 504) {
                    long elapsedTime = System.currentTimeMillis() - apiClientInvocationTime;
                    if (elapsedTime <= this.retryTimeout && this.retryTimeout != 0) {
                        continue;
                    } else {
                        throw e; 
                    }
                }
                throw e;
            }
        }
    }
}
