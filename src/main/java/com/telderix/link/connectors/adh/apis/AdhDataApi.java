/*
 * Fetches a window of stored values for one ADH stream. The public constructor builds a DataApi
 * client from the configured server URL, and the test constructor accepts one directly.
 * getStreamValuesByWindow resolves the request to a namespace and stream through the configured
 * namespaces, rejects a disabled namespace, then makes a single windowed call and returns its
 * parsed response.
 */
package com.telderix.link.connectors.adh.apis;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.telderix.link.connectors.adh.config.AdhConnectionConfigV1;
import com.telderix.link.connectors.adh.interfaces.DataApi;
import com.telderix.link.connectors.adh.responses.AdhEvents;
import com.telderix.link.connectors.adh.responses.AdhSignalParameters;
import com.telderix.link.connectors.adh.responses.SdsBoundaryType;
import com.telderix.link.connectors.adh.utilities.AdhStreamSignalBuilder;
import com.telderix.link.sdk.interfaces.GetSamplesParameters;

import java.io.IOException;

import lombok.extern.slf4j.Slf4j;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Converter;

@Slf4j
public class AdhDataApi extends AdhApi {
    /**
     * Boundary type sent with every window query; callers cannot choose another.
     */
    @VisibleForTesting
    private static final SdsBoundaryType SAMPLES_BOUNDARY_TYPE = SdsBoundaryType.OUTSIDE;
    /**
     * The same continuation token goes with every query, and the method makes one call without
     * following further pages.
     */
    @VisibleForTesting
    private static final String CONTINUATION_TOKEN_VALUE = "";

    /** {@link DataApi} instance used by the AdhConnector to make ADH calls for data related requests */
    private final DataApi internalApi;


    public AdhDataApi(AdhConnectionConfigV1 connectionConfig, Converter.Factory jsonConverter, OkHttpClient httpClient) {
        super(connectionConfig);

        this.internalApi = buildApi(connectionConfig.getServerUrl(), httpClient, jsonConverter).create(DataApi.class);
    }

    @VisibleForTesting
    AdhDataApi(AdhConnectionConfigV1 connectionConfig, DataApi dataApi) {
        super(connectionConfig);

        this.internalApi = Preconditions.checkNotNull(dataApi, "DataApi may not be null");
    }

    public AdhEvents getStreamValuesByWindow(GetSamplesParameters parameters) throws IOException, IllegalArgumentException {
        AdhSignalParameters signalParameters = AdhStreamSignalBuilder.getSignalQueryParameters(getConnectionConfig().getNamespaces(), parameters);

        // A disabled namespace fails here with IllegalArgumentException before any HTTP call is
        // made.
        Preconditions.checkArgument(signalParameters.isValidNamespace(),
                String.format("AdhNamespace '%s' is currently disabled. Please review your ADH Tenant and configuration", signalParameters.getNamespaceId()));

        // The count asks for one value more than the sample limit, so a limit of 1000 sends 1001.
        final Call<AdhEvents> apiCall = internalApi.getStreamValuesByWindowCall(getConnectionConfig().getTenantIdentity(), signalParameters.getNamespaceId(), signalParameters.getStreamId(),
                parameters.getStartTime(),
                parameters.getEndTime(),
                SAMPLES_BOUNDARY_TYPE, parameters.getSampleLimit() + 1, CONTINUATION_TOKEN_VALUE);

        return getAdhResponse(apiCall);
    }
}
