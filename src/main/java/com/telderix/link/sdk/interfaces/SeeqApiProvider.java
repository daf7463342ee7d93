/*
 * Declares the server access that the rest of the program shares: the ApiClient itself, its
 * connect, read and retry time limits given as java.time Duration values, sign-out, and one
 * factory method for each REST API group, from agents through users.
 */
package com.telderix.link.sdk.interfaces;

import com.telderix.ApiClient;
import com.telderix.api.AgentsApi;
import com.telderix.api.AssetsApi;
import com.telderix.api.AuthApi;
import com.telderix.api.ConditionsApi;
import com.telderix.api.DatasourcesApi;
import com.telderix.api.FormulasApi;
import com.telderix.api.ItemsApi;
import com.telderix.api.JobsApi;
import com.telderix.api.RequestsApi;
import com.telderix.api.ScalarsApi;
import com.telderix.api.SignalsApi;
import com.telderix.api.SystemApi;
import com.telderix.api.TreesApi;
import com.telderix.api.UserGroupsApi;
import com.telderix.api.UsersApi;

import java.time.Duration;

/**
 * Hands out REST clients of the server, all on one signed-in {@link ApiClient}.
 */
public interface SeeqApiProvider {
    ApiClient getApiClient();

    /**
     * There are three separate timeout setters, so a caller can tune connecting, reading and
     * retrying independently of each other.
     */
    void setConnectTimeout(Duration connectTimeout);

    void setReadTimeout(Duration readTimeout);

    void setRetryTimeout(Duration retryTimeout);

    void logout();

    /**
     * Each create method returns the client class of the same name from com.telderix.api.
     */
    AgentsApi createAgentsApi();

    AssetsApi createAssetsApi();

    AuthApi createAuthApi();

    ConditionsApi createConditionsApi();

    DatasourcesApi createDatasourcesApi();

    FormulasApi createFormulasApi();

    ItemsApi createItemsApi();

    JobsApi createJobsApi();

    RequestsApi createRequestsApi();

    ScalarsApi createScalarsApi();

    SignalsApi createSignalsApi();

    SystemApi createSystemApi();

    TreesApi createTreesApi();

    UserGroupsApi createUserGroupsApi();

    UsersApi createUsersApi();
}
