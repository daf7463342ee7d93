/*
 * Declares the Retrofit read calls for one namespace within a tenant: the namespace itself, its
 * streams fetched page by page, a single stream and its metadata, and the types defined there. All
 * of them share the tenant and namespace path prefix, and each method returns an unexecuted Call
 * that the caller must run to get the response.
 */
package com.telderix.link.connectors.adh.interfaces;

import com.telderix.link.connectors.adh.responses.AdhNamespace;
import com.telderix.link.connectors.adh.responses.SdsStream;
import com.telderix.link.connectors.adh.responses.SdsType;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StreamsApi {
    @GET("/api/v1/tenants/{tenantId}/namespaces/{namespaceId}")
    Call<AdhNamespace> getNamespaceCall(@Path("tenantId") String tenantId, @Path("namespaceId") String namespaceId);

    /**
     * The parameter named returned is sent as skip, so with count 100 the first page uses returned
     * 0, the second 100 and the third 200.
     */
    @GET("/api/v1/tenants/{tenantId}/namespaces/{namespaceId}/streams")
    Call<List<SdsStream>> getStreamsCall(@Path("tenantId") String tenantId, @Path("namespaceId") String namespaceId,
                                         @Query("count") Integer count, @Query("skip") Integer returned);

    /**
     * Metadata comes back as a flat map from string keys to string values rather than as a typed
     * object.
     */
    @GET("/api/v1/tenants/{tenantId}/namespaces/{namespaceId}/streams/{streamId}/Metadata")
    Call<Map<String, String>> getStreamMetadataCall(@Path("tenantId") String tenantId,
                                                    @Path("namespaceId") String namespaceId,
                                                    @Path("streamId") String streamId);

    @GET("/api/v1/tenants/{tenantId}/namespaces/{namespaceId}/streams/{streamId}")
    Call<SdsStream> getStreamCall(@Path("tenantId") String tenantId, @Path("namespaceId") String namespaceId,
                                  @Path("streamId") String streamId);

    @GET("/api/v1/tenants/{tenantId}/namespaces/{namespaceId}/types")
    Call<List<SdsType>> getSdsTypesCall(@Path("tenantId") String tenantId, @Path("namespaceId") String namespaceId);

    @GET("/api/v1/tenants/{tenantId}/namespaces/{namespaceId}/types/{typeId}")
    Call<SdsType> getSdsTypeCall(@Path("tenantId") String tenantId, @Path("namespaceId") String namespaceId,
                                 @Path("typeId") String typeId);
}
