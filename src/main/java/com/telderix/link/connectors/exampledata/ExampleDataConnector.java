package com.telderix.link.connectors.exampledata;

import com.telderix.link.connectors.exampledata.config.ExampleDataConnectionConfigV1;
import com.telderix.link.connectors.exampledata.config.ExampleDataConnectorConfigV1;
import com.telderix.link.sdk.ConfigObject;
import com.telderix.link.sdk.interfaces.AgentService;
import com.telderix.link.sdk.interfaces.ConnectorServiceV2;
import com.telderix.link.sdk.interfaces.ConnectorV2;

import java.io.File;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is an easy-to-understand example of a data connector, one that reads CSV files having various characteristics
 * and making them available to Seeq as signals.
 * <p>
 * The {@link ExampleDataConnector} is the overarching class that represents the entirety of the data connector's domain.
 * It is where the configuration system persists its data and hosts the connections that will be used during various
 * operations.
 * @see ExampleDataConnection for details on the creation and management of this connector's data source.
 */
public class ExampleDataConnector implements ConnectorV2 {
    private static final Logger LOG = LoggerFactory.getLogger(ExampleDataConnector.class);
    private ConnectorServiceV2 connectorService;
    private ExampleDataConnectorConfigV1 connectorConfig;

    /**
     * Becomes the datasource class of every signal created, so changing it makes existing signals
     * look like another datasource.
     */
    static final String DATASOURCE_CLASS = "Time Series CSV Files";

    @Override
    public String getName() {
        return "Seeq Example and Training Data Connector";
    }

    @Override
    public void initialize(ConnectorServiceV2 connectorService) throws Exception {
        this.connectorService = connectorService;
        this.connectorService.setConnectorDeveloperName("Seeq");

        // The agent's data folder is the base for the tree XML files and the generated index files.
        final AgentService agentService = this.connectorService.getAgentService();
        Path sourceLocation = agentService.getDataFolder();

        final ConfigObject connectorConfig = connectorService.loadConfig(new ExampleDataConnectorConfigV1());
        this.connectorConfig = (ExampleDataConnectorConfigV1) connectorConfig;

        // The default connection is recognized by the ID "Example Data", not its name, matching
        // createExampleDataConnection.
        boolean defaultExampleDataConfigFound = this.connectorConfig.getConnections().stream()
                .anyMatch(c -> c.getId().equals("Example Data"));
        // A remote agent cannot be assumed to see this jar's bundled data, so it gets a disabled
        // placeholder with a random ID instead of the local default.
        if (this.connectorConfig.getConnections().size() == 0) { // Add default only if no connections are configured
            if(!connectorService.getAgentService().isRemoteAgent()) {
                createExampleDataConnection();
            } else {
                // On a remote agent, add a disabled placeholder connection
                final ExampleDataConnectionConfigV1 connectionConfig = new ExampleDataConnectionConfigV1();

                connectionConfig.setPath("datapath");
                connectionConfig.setName("Sample Data");
                connectionConfig.setId(UUID.randomUUID().toString());
                connectionConfig.setEnabled(false);
                this.connectorConfig.getConnections().add(connectionConfig);
            }
        } else if(!defaultExampleDataConfigFound) { // otherwise, only create if default one is missing
            if(!connectorService.getAgentService().isRemoteAgent()) {
                createExampleDataConnection();
            }
        }

        for (ExampleDataConnectionConfigV1 config : this.connectorConfig.getConnections()) {
            // The data path is expected to be comprised of .ts.csv files and possibly a single tree.xml file.
            final File treeXmlFile = sourceLocation.resolve(config.getPath()).resolve("tree.xml").toFile();

            // Index folders derive from the name, not the ID, so two connections whose names
            // differ only in whitespace or first-letter case share an index folder.
            final String configNameWithoutSpaceChars = config.getName().replaceAll("\\s+","");  // Replace all white space chars
            final String indexFolderName = "index/" + StringUtils.uncapitalize(configNameWithoutSpaceChars);

            connectorService.addConnection(new ExampleDataConnection(
                    sourceLocation.resolve(config.getPath()),
                    agentService.getDataFolder().resolve(indexFolderName),
                    treeXmlFile,
                    connectorService.getAgentService(),
                            config)
            );
        }

        // Saved so the default or placeholder connections added above persist and are not
        // recreated on the next start.
        connectorService.saveConfig(connectorConfig);
    }

    @Override
    public void destroy() {
    }

    /**
     * This function is used to make the "default" Example Data data connection.
     * It allows the example to work easily on a local link.
     *
     * @throws URISyntaxException if the location of this class cannot be converted to a URI
     */
    private void createExampleDataConnection() throws URISyntaxException {
        LOG.debug("Default 'Example Data' config not found; adding it as a permanent config entry");
        final ExampleDataConnectionConfigV1 connectionConfig = new ExampleDataConnectionConfigV1();
        // The code source is the jar file when packaged, or the class output directory when run
        // from a build.
        Path classLocation = new File(ExampleDataConnector.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath()).toPath();
        final Path sourceData;
        if (classLocation.toString().endsWith(".jar")) {
            // the data folder lies next to the jar
            sourceData = classLocation.resolveSibling("data");
        } else {
            // running from the class output folder; use the project's source data folder
            sourceData = classLocation.resolve("../../src/main/data").normalize();
        }

        connectionConfig.setPath(sourceData.toString());
        connectionConfig.setName("Example Data");
        connectionConfig.setId("Example Data");
        connectionConfig.setRootAssetName("Example");
        connectionConfig.setEnabled(true);

        connectorConfig.getConnections().add(connectionConfig);
    }
}
