/*
 * Holds one ApiClient aimed at a REST URL and creates API objects bound to that client. Timeouts,
 * default headers, certificate settings and login state therefore apply to every API object it
 * returns. Each factory copies the current retry timeout, when set, into the object it creates.
 * Changing it later affects only objects created afterwards. withApiClientOf builds a second
 * provider on the same client with its own retry timeout, which starts unset.
 */
package com.telderix.link.agent;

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
import com.telderix.link.sdk.interfaces.SeeqApiProvider;

import java.time.Duration;
import java.util.Optional;

public class DefaultSeeqApiProvider implements SeeqApiProvider {
    /**
     * Null until setRetryTimeout is called; factories then pass it on in milliseconds.
     */
    private Duration retryTimeout;

    public DefaultSeeqApiProvider(String restURL, CertificateHandler certHandler) {
        apiClient = new ApiClient().setBasePath(restURL);
        // A custom certificate path is set only when a certificate was loaded and is not signed by
        // an official authority; otherwise the client keeps its default trust.
        if (certHandler.hasCertBeenLoaded() && !certHandler.isCertSignedByOfficialCertAuthority()) {
            apiClient.setCertificatePath(certHandler.getCertPath());
        }

        // 30 minutes is 1,800,000 ms, well within int range for the casts below.
        setConnectTimeout(Duration.ofMinutes(30));
        setReadTimeout(Duration.ofMinutes(30));
        // Added to every request made through this client.
        apiClient.addDefaultHeader("x-sq-origin", "jvm-link");
    }

    /**
     * Skips the timeout and header setup, using the given client as already configured.
     */
    private DefaultSeeqApiProvider(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Timeouts set on the returned provider change the shared client, so they also affect the
     * source provider.
     */
    public static DefaultSeeqApiProvider withApiClientOf(SeeqApiProvider seeqApiProvider) {
        return new DefaultSeeqApiProvider(seeqApiProvider.getApiClient());
    }

    @Override
    public void setConnectTimeout(Duration connectTimeout) {
        // The int cast keeps only the low 32 bits, so durations are taken as given only up to
        // Integer.MAX_VALUE ms, about 24.8 days.
        apiClient.setConnectTimeout((int) connectTimeout.toMillis());
    }

    @Override
    public void setReadTimeout(Duration readTimeout) {
        apiClient.setReadTimeout((int) readTimeout.toMillis());
    }

    @Override
    public void setRetryTimeout(Duration retryTimeout) {
        // Objects created before this call keep their earlier retry timeout.
        this.retryTimeout = retryTimeout;
    }

    @Override
    public ApiClient getApiClient() {
        return apiClient;
    }

    public SignalsApi createSignalsApi() {
        SignalsApi api = new SignalsApi(apiClient);
        // With no retry timeout nothing is set; Duration.ofSeconds(10) would set 10000.
        Optional.ofNullable(retryTimeout).map(Duration::toMillis).ifPresent(api::setRetryTimeout);
        return api;
    }

    public ConditionsApi createConditionsApi() {
        ConditionsApi api = new ConditionsApi(apiClient);
        Optional.ofNullable(retryTimeout).map(Duration::toMillis).ifPresent(api::setRetryTimeout);
        return api;
    }

    @Override
    public ItemsApi createItemsApi() {
        ItemsApi api = new ItemsApi(apiClient);
        Optional.ofNullable(retryTimeout).map(Duration::toMillis).ifPresent(api::setRetryTimeout);
        return api;
    }

    @Override
    public DatasourcesApi createDatasourcesApi() {
        DatasourcesApi api = new DatasourcesApi(apiClient);
        Optional.ofNullable(retryTimeout).map(Duration::toMillis).ifPresent(api::setRetryTimeout);
        return api;
    }

    public AssetsApi createAssetsApi() {
        AssetsApi api = new AssetsApi(apiClient);
        Optional.ofNullable(retryTimeout).map(Duration::toMillis).ifPresent(api::setRetryTimeout);
        return api;
    }

    public TreesApi createTreesApi() {
        TreesApi api = new TreesApi(apiClient);
        Optional.ofNullable(retryTimeout).map(Duration::toMillis).ifPresent(api::setRetryTimeout);
        return api;
    }

    @Override
    public SystemApi createSystemApi() {
        // DefaultSeeqHttpConnection pings through this API to check the connection.
        SystemApi api = new SystemApi(apiClient);
        Optional.ofNullable(retryTimeout).map(Duration::toMillis).ifPresent(api::setRetryTimeout);
        return api;
    }

    @Override
    public AgentsApi createAgentsApi() {
        AgentsApi api = new AgentsApi(apiClient);
        Optional.ofNullable(retryTimeout).map(Duration::toMillis).ifPresent(api::setRetryTimeout);
        return api;
    }

    @Override
    public AuthApi createAuthApi() {
        // DefaultLoginAuthManager logs in through this API.
        AuthApi api = new AuthApi(apiClient);
        Optional.ofNullable(retryTimeout).map(Duration::toMillis).ifPresent(api::setRetryTimeout);
        return api;
    }

    public JobsApi createJobsApi() {
        JobsApi api = new JobsApi(apiClient);
        Optional.ofNullable(retryTimeout).map(Duration::toMillis).ifPresent(api::setRetryTimeout);
        return api;
    }

    public RequestsApi createRequestsApi() {
        RequestsApi api;
        api = new RequestsApi(apiClient);
        Optional.ofNullable(retryTimeout).map(Duration::toMillis).ifPresent(api::setRetryTimeout);
        return api;
    }

    public ScalarsApi createScalarsApi() {
        ScalarsApi api = new ScalarsApi(apiClient);
        Optional.ofNullable(retryTimeout).map(Duration::toMillis).ifPresent(api::setRetryTimeout);
        return api;
    }

    public UserGroupsApi createUserGroupsApi() {
        UserGroupsApi api = new UserGroupsApi(apiClient);
        Optional.ofNullable(retryTimeout).map(Duration::toMillis).ifPresent(api::setRetryTimeout);
        return api;
    }

    public UsersApi createUsersApi() {
        UsersApi api = new UsersApi(apiClient);
        Optional.ofNullable(retryTimeout).map(Duration::toMillis).ifPresent(api::setRetryTimeout);
        return api;
    }

    public FormulasApi createFormulasApi() {
        FormulasApi api;
        api = new FormulasApi(apiClient);
        Optional.ofNullable(retryTimeout).map(Duration::toMillis).ifPresent(api::setRetryTimeout);
        return api;
    }

    @Override
    public void logout() {
        // Ends the session on the shared client, so every API object built on it is affected.
        apiClient.logout();
    }

    /**
     * Shared by every API object this provider creates and by any provider made with
     * withApiClientOf.
     */
    private final ApiClient apiClient;
}
