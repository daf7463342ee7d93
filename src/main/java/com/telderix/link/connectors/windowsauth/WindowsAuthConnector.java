package com.telderix.link.connectors.windowsauth;

import com.telderix.link.connectors.windowsauth.config.WindowsAuthConnectionConfigV1;
import com.telderix.link.connectors.windowsauth.config.WindowsAuthConnectorConfigV1;
import com.telderix.link.sdk.ConfigObject;
import com.telderix.link.sdk.interfaces.ConnectorServiceV2;
import com.telderix.link.sdk.interfaces.ConnectorV2;
import com.telderix.link.sdk.utilities.ConnectorHelper;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.Generated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import waffle.windows.auth.impl.WindowsAuthProviderImpl;

public class WindowsAuthConnector implements ConnectorV2 {
    private ConnectorServiceV2 connectorService;
    private WindowsAuthConnectorConfigV1 connectorConfig;

    @Override
    public String getName() {
        return "Windows Auth Connector";
    }

    @Override
    public void initialize(ConnectorServiceV2 connectorService) throws Exception {
        this.connectorService = connectorService;
        this.connectorService.setConnectorDeveloperName("Seeq");
        this.connectorConfig = (WindowsAuthConnectorConfigV1) this.connectorService.loadConfig(
                new ConfigObject[] { new WindowsAuthConnectorConfigV1() });

        if (!isWindows()) {
            LOG.info("The Windows Auth Connector is only supported on Windows, but this system appears to be running a different operating system. " +
                    "Please use a remote agent running on Windows, the OpenID Connect connector, or the LDAP connector for identity provider integration.");
            saveConfig();
            return;
        }

        if (this.connectorConfig.getConnections().isEmpty()) {
            // Seed an empty config with two example connections
            WindowsAuthConnectionConfigV1 allUsersConfig = new WindowsAuthConnectionConfigV1();
            allUsersConfig.setId(UUID.randomUUID().toString());
            allUsersConfig.setName("Windows Auth: grant access to all Windows users");
            allUsersConfig.setEnabled(false);

            WindowsAuthConnectionConfigV1 specifiedGroupsConfig = new WindowsAuthConnectionConfigV1();
            specifiedGroupsConfig.setId(UUID.randomUUID().toString());
            specifiedGroupsConfig.setName("Windows Auth: grant access to only specified Windows groups");
            specifiedGroupsConfig.setAllowGroups(List.of("DOMAIN\\Seeq-Users", "DOMAIN\\Seeq-Admins"));

            this.connectorConfig.setConnections(List.of(allUsersConfig, specifiedGroupsConfig));
        }

        ConnectorHelper connectorHelper = new ConnectorHelper();
        for (WindowsAuthConnectionConfigV1 config : this.connectorConfig.getConnections()) {
            if (config.isEnabled()) {
                if (!connectorHelper.isIdUnique(config.getId(), config.getName(), getName(), LOG)) {
                    continue;
                }

                List<String> configErrors = config.checkForErrors();
                if (!configErrors.isEmpty()) {
                    AtomicInteger i = new AtomicInteger(1);
                    String errorMessage = configErrors.stream()
                            .map(e -> "(" + i.getAndIncrement() + "): " + e)
                            .reduce((e1, e2) -> e1 + "\n" + e2)
                            .orElse("[No error details]");
                    LOG.error("Windows Auth connection '{}' will not be used because the configuration file has errors:\n{}", config.getName(), errorMessage);
                    continue;
                }

                List<String> configWarnings = config.checkForWarnings();
                if (!configWarnings.isEmpty()) {
                    AtomicInteger i = new AtomicInteger(1);
                    String warningMessage = configWarnings.stream()
                            .map(e -> "(" + i.getAndIncrement() + "): " + e)
                            .reduce((e1, e2) -> e1 + "\n" + e2)
                            .orElse("[No warning details]");
                    LOG.warn("Windows Auth connection '{}' configuration has warnings:\n{}", config.getName(), warningMessage);
                }

                WindowsAuthConnection connection = new WindowsAuthConnection(this, config, new WindowsAuthProviderImpl(),
                    new WindowsGroupProvider(new Netapi32UtilImpl(), new Advapi32UtilImpl()));
                this.connectorService.addConnection(connection);
            }
        }

        saveConfig();
    }

    @Override
    public void destroy() {
        // Nothing to do
    }

    public void saveConfig() {
        connectorService.saveConfig(connectorConfig);
    }

    boolean isWindows() {
        return System.getProperty("os.name").toLowerCase().contains("win");
    }

    @Generated
    private static final Logger LOG = LoggerFactory.getLogger(WindowsAuthConnector.class);
}
