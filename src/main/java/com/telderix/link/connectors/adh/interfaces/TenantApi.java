/*
 * Declares the Retrofit read calls at tenant level: the tenant record, its list of namespaces, and
 * lookups of one client by id under three client kinds, each kind mapped to its own credentials
 * response class.
 */
package com.telderix.link.connectors.adh.interfaces;

import com.telderix.link.connectors.adh.responses.AdhClientCredentials;
import com.telderix.link.connectors.adh.responses.AdhDeviceCodeCredentials;
import com.telderix.link.connectors.adh.responses.AdhHybridCredentials;
import com.telderix.link.connectors.adh.responses.AdhNamespace;
import com.telderix.link.connectors.adh.responses.AdhTenant;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TenantApi {
    /**
     * The three client lookups differ only in the path segment and in the class the JSON is mapped
     * into, so the caller picks the method matching the client's kind.
     */
    @GET("/api/v1/tenants/{tenantId}/hybridClients/{clientId}")
    Call<AdhHybridCredentials> getHybridClientCall(@Path("tenantId") String tenantId,
                                                   @Path("clientId") String clientId);

    @GET("/api/v1/tenants/{tenantId}/deviceCodeClients/{clientId}")
    Call<AdhDeviceCodeCredentials> getDeviceCodeClientCall(@Path("tenantId") String tenantId,
                                                           @Path("clientId") String clientId);

    @GET("/api/v1/tenants/{tenantId}/clientCredentialClients/{clientId}")
    Call<AdhClientCredentials> getClientCredentialsClientCall(@Path("tenantId") String tenantId,
                                                              @Path("clientId") String clientId);

    @GET("/api/v1/tenants/{tenantId}")
    Call<AdhTenant> getTenantCall(@Path("tenantId") String tenantId);

    @GET("/api/v1/tenants/{tenantId}/namespaces")
    Call<List<AdhNamespace>> getNamespacesCall(@Path("tenantId") String tenantId);
}
