package com.telderix.link.connectors.adh.apis;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.telderix.link.connectors.adh.config.AdhConnectionConfigV1;
import com.telderix.link.connectors.adh.interfaces.TenantApi;
import com.telderix.link.connectors.adh.responses.AdhClientCredentials;
import com.telderix.link.connectors.adh.responses.AdhNamespace;
import com.telderix.link.connectors.adh.responses.AdhTenant;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Converter;

/**
 * {@link AdhTenantApi} provides lookup methods for various information related to the ADH tenant as a whole.
 */
public class AdhTenantApi extends AdhApi {
    private final TenantApi internalApi;

    public AdhTenantApi(AdhConnectionConfigV1 connectionConfig, Converter.Factory jsonConverter, OkHttpClient httpClient) {
        super(connectionConfig);

        this.internalApi = buildApi(connectionConfig.getServerUrl(), httpClient, jsonConverter).create(TenantApi.class);
    }

    @VisibleForTesting
    AdhTenantApi(AdhConnectionConfigV1 connectionConfig, TenantApi tenantApi) {
        super(connectionConfig);

        this.internalApi = Preconditions.checkNotNull(tenantApi, "TenantApi may not be null");
    }

    /**
     * Retrieve the {@link AdhTenant} Object representing the current tenant via API call to ADH.
     *
     * @return {@link AdhTenant} Object representing the current ADH Tenant.
     */
    public AdhTenant getTenant() throws IOException {
        Call<AdhTenant> apiCall = internalApi.getTenantCall(getConnectionConfig().getTenantIdentity());

        return getAdhResponse(apiCall);
    }

    /**
     * Retrieve a list of Namespaces via an API call to ADH.
     *
     * @return List of {@link AdhNamespace}s that represent the namespaces that exist in this tenant.
     */
    public List<AdhNamespace> getNamespaces() throws IOException {

        Call<List<AdhNamespace>> apiCall = internalApi.getNamespacesCall(getConnectionConfig().getTenantIdentity());

        return getAdhResponse(apiCall);
    }

    /**
     * Looks up the client-credentials client matching the configured client identity within the
     * tenant.
     */
    public AdhClientCredentials getClientCredentialsClient() throws IOException {

        // Both the tenant and the client identity come from the connection config, not from
        // parameters.
        Call<AdhClientCredentials> apiCall = internalApi.getClientCredentialsClientCall(getConnectionConfig().getTenantIdentity(), getConnectionConfig().getClientIdentity());

        return getAdhResponse(apiCall);
    }
}
