/*
 * Loads the connector config, seeds a placeholder connection when none exist, and registers an SDK
 * connection for each enabled, valid connection config. Before a connection is built, its config
 * is normalized: the results-per-request limit is capped and the namespace list is synced with
 * what the tenant API reports, and the config is saved only if either step changed it. Invalid
 * configs are logged with numbered errors and skipped, and an exception in one connection does not
 * stop the rest.
 */
package com.telderix.link.connectors.adh;

import com.telderix.link.connectors.adh.apis.AdhTenantApi;
import com.telderix.link.connectors.adh.config.AdhConnectionConfigV1;
import com.telderix.link.connectors.adh.config.AdhConnectorConfigV1;
import com.telderix.link.connectors.adh.config.AdhNamespaceConfigV1;
import com.telderix.link.connectors.adh.responses.AdhNamespace;
import com.telderix.link.connectors.adh.utilities.AdhClientBuilder;
import com.telderix.link.connectors.adh.utilities.AdhConnectionConfigBuilder;
import com.telderix.link.connectors.adh.utilities.AdhConnectionConfigValidator;
import com.telderix.link.sdk.interfaces.ConnectorServiceV2;
import com.telderix.link.sdk.interfaces.ConnectorV2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class AdhConnector implements ConnectorV2 {
    /**
     * Returned by every connection from this connector as its datasource class.
     */
    static final String DATASOURCE_CLASS = "AVEVA Data Hub";
    private ConnectorServiceV2 connectorService;
    private AdhConnectorConfigV1 connectorConfig;

    /**
     * Adds each tenant namespace missing from the config as disabled, so indexing ignores it until
     * it is enabled, then disables config namespaces the tenant no longer lists. A change is
     * reported whenever a configured namespace is absent, even if it was already disabled, and the
     * incoming flag is ORed in.
     */
    public static boolean updateConfigNamespaces(AdhTenantApi tenantApi, AdhConnectionConfigV1 connectionConfig, boolean hasConfigAlreadyChanged) throws IOException {
        if (connectionConfig.getNamespaces() == null)
            connectionConfig.setNamespaces(new ArrayList<>());

        boolean changedWithinLoop = false;
        List<AdhNamespace> availableNamespaces = tenantApi.getNamespaces();
        for (AdhNamespace adhNamespace : availableNamespaces) {
            if (connectionConfig.getNamespaces().stream().noneMatch(n -> n.getId().equals(adhNamespace.getId()))) {
                connectionConfig.getNamespaces().add(new AdhNamespaceConfigV1(adhNamespace.getId(), false));
                changedWithinLoop = true;
            }
        }

        for (AdhNamespaceConfigV1 configNamespace : connectionConfig.getNamespaces()) {
            if (availableNamespaces.stream().noneMatch(availableNamespace -> availableNamespace.getId().equals(configNamespace.getId()))) {
                configNamespace.setEnabled(false);
                changedWithinLoop = true;
            }
        }

        return changedWithinLoop || hasConfigAlreadyChanged;
    }

    /**
     * A null limit is set to 249999 and a larger one is lowered to it; both cases return true
     * whatever the incoming flag, while a value in range returns the flag unchanged, so 300000
     * becomes 249999 and 1000 stays.
     */
    public static boolean updateMaxResultsPerRequest(AdhConnectionConfigV1 connectionConfig, boolean hasConfigAlreadyChanged) {
        Integer maxResults;
        if ((maxResults = connectionConfig.getMaxResultsPerRequest()) == null) {
            connectionConfig.setMaxResultsPerRequest(249999);
            LOG.warn("The connection 'maxResultsPerRequest' is not defined and will be will be constrained to {}", 249999);
            return true;
        }

        if (maxResults > 249999) {
            connectionConfig.setMaxResultsPerRequest(249999);
            LOG.warn("The connection 'maxResultsPerRequest' of {} is greater than maximum limit and will be constrained to {}", maxResults, 249999);
            return true;
        }

        return hasConfigAlreadyChanged;
    }

    @Override
    public String getName() {
        return "AVEVA Data Hub Connector";
    }

    @Override
    public void initialize(ConnectorServiceV2 connectorService) {
        this.connectorService = connectorService;
        this.connectorService.setConnectorDeveloperName("Seeq");
        try {
            // If loading fails, the error is logged and no connections are set up.
            this.connectorConfig = (AdhConnectorConfigV1) this.connectorService.loadConfig((new AdhConnectorConfigV1()));
        } catch (IllegalStateException e) {
            LOG.error("Error in loading ADH Connection config file " + e.getMessage());
            return;
        }
        // A first run with no connections gets one default connection holding a single disabled
        // placeholder namespace, which the following save writes out.
        if (this.connectorConfig.getConnections().size() == 0) {

                AdhConnectionConfigV1 connectionConfig = AdhConnectionConfigBuilder.buildNewConnectionConfigWithDefaultSecret();
                connectionConfig.setNamespaces(new ArrayList<>(Collections.singletonList(new AdhNamespaceConfigV1().setId("<namespace id here>").setEnabled(false))));
                this.connectorConfig.getConnections().add(connectionConfig);

        }
        // The config is saved after every successful load, whether or not a placeholder was added.
        saveConfig();
        for (AdhConnectionConfigV1 config : this.connectorConfig.getConnections()) {
            try {
                if (config.isEnabled()) {
                    List<String> configurationErrors = AdhConnectionConfigValidator.getValidationErrors(config, this.connectorService.getAgentService());
                    if (configurationErrors.isEmpty()) {
                        AdhClient client = AdhClientBuilder.build(config, this.connectorService.getAgentService());
                        AdhConnection connection = buildConnection(config, client);
                        this.connectorService.addConnection(connection);
                    } else {
                        // A counter object is needed because the lambda cannot change a local int;
                        // two errors join as "(1): a", a newline, then "(2): b".
                        AtomicInteger i = new AtomicInteger(1);
                        String errorMessage = configurationErrors.stream()
                                .map((String error) -> "(" + i.getAndIncrement() + "): " + error)
                                .reduce((String accumulated, String next) -> accumulated + "\n" + next)
                                .orElse("???");

                        LOG.error("ADH connection '{}' will not be used because the configuration file has errors:\n{}", config.getName(), errorMessage);
                    }
                }
            } catch (Exception ex){
                LOG.error("Error in ADH connection configuration: " + ex.getMessage());
            }
        }
    }

    @Override
    public void destroy() {
    }

    /**
     * The limit is checked before the namespace sync, which calls the tenant API and may throw
     * IOException; if it throws, no save happens here.
     */
    public AdhConnection buildConnection(AdhConnectionConfigV1 config, AdhClient client) throws IOException {
        boolean configHasChanged = false;

        configHasChanged = updateMaxResultsPerRequest(config, configHasChanged);
        configHasChanged = updateConfigNamespaces(client.getTenantApi(), config, configHasChanged);

        if (configHasChanged)
            this.saveConfig();

        return new AdhConnection(this, config, client);
    }

    /**
     * Writes the whole connector config, every connection included, through the connector service.
     */
    void saveConfig() {
        this.connectorService.saveConfig(this.connectorConfig);
    }
}
