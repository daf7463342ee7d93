/*
 * Bundles the four API clients a connection uses and fans two calls out to all of them: a combined
 * health check and a reset of their consecutive counters. Lombok's @Data adds a getter for each
 * API, which callers use to reach a specific one.
 */
package com.telderix.link.connectors.adh;

import static com.google.common.base.Preconditions.checkNotNull;

import com.telderix.link.connectors.adh.apis.AdhAuthenticationApi;
import com.telderix.link.connectors.adh.apis.AdhDataApi;
import com.telderix.link.connectors.adh.apis.AdhStreamsApi;
import com.telderix.link.connectors.adh.apis.AdhTenantApi;

import java.io.IOException;

import lombok.Data;

@Data
public class AdhClient {
    private final AdhAuthenticationApi authenticationApi;
    private final AdhTenantApi tenantApi;
    private final AdhStreamsApi streamsApi;
    private final AdhDataApi dataApi;

    /**
     * Each argument is null-checked, so a missing API fails here with a named message instead of
     * later inside a call.
     */
    public AdhClient(AdhAuthenticationApi authenticationApi, AdhTenantApi tenantApi, AdhStreamsApi streamsApi, AdhDataApi dataApi) {
        this.authenticationApi = checkNotNull(authenticationApi, "ADH authentication api may not be null");
        this.tenantApi = checkNotNull(tenantApi, "ADH tenant api may not be null");
        this.streamsApi = checkNotNull(streamsApi, "ADH streams api may not be null");
        this.dataApi = checkNotNull(dataApi, "ADH data api may not be null");
    }

    /**
     * Short-circuits on the first unhealthy API, so the APIs after it are not queried; an
     * IOException from any of them propagates to the caller.
     */
    public boolean isHealthy() throws IOException {
        return this.authenticationApi.isHealthy()
               && this.tenantApi.isHealthy()
               && this.streamsApi.isHealthy()
               && this.dataApi.isHealthy();
    }

    public void resetConsecutiveCounters() {
        this.authenticationApi.resetConsecutiveCounters();
        this.tenantApi.resetConsecutiveCounters();
        this.streamsApi.resetConsecutiveCounters();
        this.dataApi.resetConsecutiveCounters();
    }

}
