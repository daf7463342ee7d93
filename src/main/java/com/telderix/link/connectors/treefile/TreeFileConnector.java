/*
 * Registers the tree-file connector with the agent. initialize loads the saved configuration, adds
 * a default connection when there is none and saves the configuration back. It then writes an HTML
 * schema readme into each connection's folder and finally creates one TreeFileConnection per
 * configured entry. Connections call saveConfig to persist the shared configuration object held
 * here.
 */
package com.telderix.link.connectors.treefile;

import com.google.common.base.Charsets;
import com.google.common.io.Resources;
import com.telderix.link.connectors.treefile.config.TreeFileConnectionConfigV1;
import com.telderix.link.connectors.treefile.config.TreeFileConnectorConfigV1;
import com.telderix.link.sdk.interfaces.AgentService;
import com.telderix.link.sdk.interfaces.ConnectorServiceV2;
import com.telderix.link.sdk.interfaces.ConnectorV2;
import com.telderix.link.sdk.utilities.Markdown;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TreeFileConnector implements ConnectorV2 {
    private static final Logger LOG = LoggerFactory.getLogger(TreeFileConnector.class);
    private ConnectorServiceV2 connectorService;
    private TreeFileConnectorConfigV1 connectorConfig;

    static final String DATASOURCE_CLASS = "Tree File";

    @Override
    public String getName() {
        return "Tree File Connector";
    }

    @Override
    public void initialize(ConnectorServiceV2 connectorService) throws Exception {
        this.connectorService = connectorService;
        this.connectorService.setConnectorDeveloperName("Acme");

        final AgentService agentService = this.connectorService.getAgentService();

        this.connectorConfig = (TreeFileConnectorConfigV1) this.connectorService.loadConfig(new TreeFileConnectorConfigV1());
        // A first run with no connections gets a default one under mydata/trees in the data
        // folder. It is named after its path, given a random id, put in test mode and disabled, so
        // it logs items instead of sending them and stays off until enabled.
        if (this.connectorConfig.getConnections().size() == 0) {
            final TreeFileConnectionConfigV1 connectionConfig = new TreeFileConnectionConfigV1();
            connectionConfig.setPath("mydata" + File.separator + "trees");
            connectionConfig.setName(connectionConfig.getPath());
            connectionConfig.setId(UUID.randomUUID().toString());
            connectionConfig.setTestMode(true);
            connectionConfig.setEnabled(false);
            connectorConfig.getConnections().add(connectionConfig);
        }

        // Saved unconditionally, so the default connection added above is persisted on the first
        // run.
        this.connectorService.saveConfig(connectorConfig);

        // Each connection's configured path is resolved against the data folder to find where its
        // readme goes.
        createSchemaReadme(connectorConfig.getConnections().stream()
                .map(TreeFileConnectionConfigV1::getPath)
                .map(s -> agentService.getDataFolder().resolve(s))
                .collect(Collectors.toList()));

        for (TreeFileConnectionConfigV1 config : connectorConfig.getConnections()) {
            TreeFileConnection connection = new TreeFileConnection(this, config);
            this.connectorService.addConnection(connection);
        }
    }

    @Override
    public void destroy() {
    }

    static void createSchemaReadme(List<Path> destinationPaths) throws IOException {
        // A missing resource or a failed markdown compile throws out of this method and so out of
        // initialize; a failure writing one readme is only logged.
        final String markdown = Resources.toString(Resources.getResource(TreeFileConnector.class, "/SchemaDocumentation.md"), Charsets.UTF_8);
        final String html = Markdown.compileMarkdownToStyledHtml(markdown);

        for (Path destination : destinationPaths) {
            // When the path names an existing file, the readme goes beside it. A path that does
            // not exist yet is treated as a directory, and FileUtils creates any missing parent
            // directories when writing.
            if (destination.toFile().isFile()) {
                destination = destination.getParent();
            }
            final File destinationFile = destination.resolve("readme.html").toFile();
            try {
                FileUtils.writeStringToFile(destinationFile, html, Charsets.UTF_8);
            } catch (IOException e) {
                LOG.error("Error creating schema readme at '{}'", destinationFile.toString(), e);
            }
        }
    }

    /**
     * Saves the same connectorConfig instance that initialize loaded; each TreeFileConnection
     * holds an entry of its connection list, so edits made through a connection's configuration
     * are included.
     */
    void saveConfig() {
        connectorService.saveConfig(connectorConfig);
    }
}
