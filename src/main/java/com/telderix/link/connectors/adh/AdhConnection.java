/*
 * Exposes one configured data source to the SDK as a pull connection. It reports identity and
 * limits from the connection config, tracks state through the connection service, publishes
 * signals while indexing and returns samples on request. The service passed to initialize is
 * stored and used by connect, monitor, disconnect and index, so initialize must run first.
 * Indexing pages through each enabled namespace's streams, and any excluded stream makes the run
 * skip archiving.
 */
package com.telderix.link.connectors.adh;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.telderix.link.connectors.adh.config.AdhConnectionConfigV1;
import com.telderix.link.connectors.adh.config.AdhNamespaceConfigV1;
import com.telderix.link.connectors.adh.responses.AdhEvent;
import com.telderix.link.connectors.adh.responses.SdsStreams;
import com.telderix.link.connectors.adh.utilities.AdhEventSampleBuilder;
import com.telderix.link.connectors.adh.utilities.AdhStreamSignalBuilder;
import com.telderix.link.sdk.DefaultIndexingDatasourceConnectionConfig;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2;
import com.telderix.link.sdk.interfaces.GetSamplesParameters;
import com.telderix.link.sdk.interfaces.SignalPullDatasourceConnection;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.link.sdk.utilities.Sample;

import java.io.IOException;
import java.util.List;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class AdhConnection implements SignalPullDatasourceConnection {
    private final AdhClient client;
    private final AdhConnector connector;
    private final AdhConnectionConfigV1 connectionConfig;
    /**
     * Null until initialize assigns it; every state change, log call and signal goes through it.
     */
    private DatasourceConnectionServiceV2 connectionService;

    public AdhConnection(AdhConnector connector, AdhConnectionConfigV1 connectionConfig, AdhClient adhClient) {
        this.connector = connector;
        this.connectionConfig = checkNotNull(connectionConfig, "Connection config may not be null");
        this.client = checkNotNull(adhClient, "ADH client may not be null");
    }

    @Override
    public String getDatasourceName() {
        return this.connectionConfig.getName();
    }

    @Override
    public String getDatasourceId() {
        return this.connectionConfig.getId();
    }

    @Override
    public String getDatasourceClass() {
        return AdhConnector.DATASOURCE_CLASS;
    }

    @Override
    public Integer getMaxConcurrentRequests() {
        return this.connectionConfig.getMaxConcurrentRequests();
    }

    @Override
    public Integer getMaxResultsPerRequest() {
        return this.connectionConfig.getMaxResultsPerRequest();
    }

    @Override
    public void initialize(DatasourceConnectionServiceV2 connectionService) {
        this.connectionService = connectionService;
        // Only an enabled config asks the service to enable the connection; a disabled one is
        // stored but left off.
        if (this.connectionConfig.isEnabled())
            this.connectionService.enable();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void connect() {
        this.connectionService.setConnectionState(Connection.ConnectionState.CONNECTING);
        // Cleared before the health check, so this attempt's check starts from zeroed consecutive
        // counters.
        this.client.resetConsecutiveCounters();

        try {
            if (this.client.isHealthy()) {
                this.connectionService.setConnectionState(Connection.ConnectionState.CONNECTED);
            } else {
                this.connectionService.log().error("Connect failed to get valid authorization token");
                this.connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED);
            }
        } catch (Exception e) {
            this.connectionService.log().error("Connect encountered exception while obtaining namespaces", e);
            disconnect();
            this.connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED);
        }
    }

    @Override
    public boolean monitor() {
        try {
            return this.client.isHealthy();
        } catch (Exception e) {
            this.connectionService.log().error("Monitor encountered exception while requesting client health:", e);
        }
        return false;
    }

    @Override
    public void disconnect() {
        this.connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED);
    }

    @Override
    public DefaultIndexingDatasourceConnectionConfig getConfiguration() {
        return this.connectionConfig;
    }

    @Override
    public void index(SyncMode syncMode) throws IOException, IllegalArgumentException {
        // Incremental modes are rejected with IllegalArgumentException before any namespace is
        // read.
        checkArgument(syncMode == SyncMode.FULL, "AVEVA Data Hub Connector only supports FULL synchronization.");

        int excludedSignalCount = 0;
        for (AdhNamespaceConfigV1 namespaceConfig : this.connectionConfig.getNamespaces()) {
            if (namespaceConfig.isEnabled()) {

                // Disabled namespaces are skipped silently; an enabled one with a null or blank ID
                // is only logged and adds nothing to the excluded count.
                if (namespaceConfig.getId() != null && !namespaceConfig.getId().isBlank())
                    excludedSignalCount += indexNamespace(namespaceConfig.getId());
                else
                    LOG.error("Encountered enabled namespace with a null or blank ID in the configuration. Please ensure namespace configurations contain valid namespace ID's");
            }
        }

        // A single excluded stream in any namespace is enough to skip archiving for the whole run.
        if (excludedSignalCount > 0) {
            LOG.info("{} Signals encountered errors during build-up, archiving will be skipped.", excludedSignalCount);
            this.connectionService.skipArchiving();
        }
    }

    private int indexNamespace(String namespaceId) throws IOException {
        int offset = 0;
        int excludedSignalCount = 0;
        SdsStreams streams;
        // Pages of 100 streams are requested, and the offset advances by each page's stream count
        // until a page's count is not 100. For 250 streams the offsets are 0, 100 and 200, and the
        // third page of 50 ends the loop.
        do {
            streams = this.client.getStreamsApi().getNamespaceStreams(namespaceId, 100, offset);
            // Excluded streams are counted but produce no signal; only valid streams reach
            // putSignal.
            excludedSignalCount += streams.getExcludedStreamCount();

            streams.getValidStreams().stream()
                    .map(stream -> AdhStreamSignalBuilder.buildSignalFromStream(namespaceId, stream))
                    .forEach(signal -> this.connectionService.putSignal(signal));

            offset += streams.getTotalStreamCount();
        } while (streams.getTotalStreamCount() == 100);

        return excludedSignalCount;
    }

    @Override
    public Stream<Sample> getSamples(GetSamplesParameters parameters) throws IOException {
        // All events for the requested window arrive in one result list; the returned stream maps
        // them lazily, each with the requested value unit.
        List<AdhEvent> eventResults = this.client.getDataApi().getStreamValuesByWindow(parameters).getResults();

        return eventResults.stream()
                .map(event -> AdhEventSampleBuilder.buildSampleFromEvent(event, parameters.getValueUom()));
    }

    /**
     * Saves the owning connector's whole config, not only this connection's part.
     */
    public void saveConfig() {
        this.connector.saveConfig();
    }
}
