/*
 * Declares the Retrofit call that reads one stream's stored events within an index window, filling
 * tenant, namespace and stream into the path and sending window, boundary handling, page size and
 * continuation token as query parameters.
 */
package com.telderix.link.connectors.adh.interfaces;

import com.telderix.link.connectors.adh.responses.AdhEvents;
import com.telderix.link.connectors.adh.responses.SdsBoundaryType;
import com.telderix.link.sdk.utilities.TimeInstant;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DataApi {
    /**
     * Retrofit omits a query parameter whose value is null, so any of these can be left out by
     * passing null.
     */
    @GET("/api/v1/tenants/{tenantId}/namespaces/{namespaceId}/streams/{streamId}/data")
    Call<AdhEvents> getStreamValuesByWindowCall(
            @Path("tenantId") String tenantId,
            @Path("namespaceId") String namespaceId,
            @Path("streamId") String streamId,
            @Query("startIndex") TimeInstant startTime,
            @Query("endIndex") TimeInstant endTime,
            @Query("boundaryType") SdsBoundaryType boundaryType,
            @Query("count") Integer count,
            @Query("continuationToken") String continuationToken);
}
