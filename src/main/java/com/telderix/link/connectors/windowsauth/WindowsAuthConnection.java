package com.telderix.link.connectors.windowsauth;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.common.io.BaseEncoding;
import com.telderix.link.connectors.windowsauth.config.WindowsAuthConnectionConfigV1;
import com.telderix.link.connectors.windowsauth.interfaces.IWindowsGroup;
import com.telderix.link.connectors.windowsauth.interfaces.IWindowsGroupsProvider;
import com.telderix.link.sdk.DefaultIndexingDatasourceConnectionConfig;
import com.telderix.link.sdk.interfaces.AuthDatasourceConnection;
import com.telderix.link.sdk.interfaces.AuthParameters;
import com.telderix.link.sdk.interfaces.AuthResult;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2;
import com.telderix.link.sdk.interfaces.GroupInfo;
import com.telderix.link.sdk.interfaces.IndexingDatasourceConnection;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.link.sdk.utilities.AuthConnectionHelper;
import com.telderix.model.ScalarPropertyV1;
import com.telderix.model.UserGroupWithIdInputV1;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Generated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import waffle.util.NtlmMessage;
import waffle.util.SPNegoMessage;
import waffle.windows.auth.IWindowsAccount;
import waffle.windows.auth.IWindowsAuthProvider;
import waffle.windows.auth.IWindowsComputer;
import waffle.windows.auth.IWindowsDomain;
import waffle.windows.auth.IWindowsIdentity;
import waffle.windows.auth.IWindowsSecurityContext;

public class WindowsAuthConnection implements IndexingDatasourceConnection, AuthDatasourceConnection {
    static final String DATASOURCE_CLASS = "Windows Auth";

    private final WindowsAuthConnectionConfigV1 configuration;
    private final IWindowsAuthProvider windowsAuthProvider;
    private final WindowsAuthConnector connector;
    private final IWindowsGroupsProvider windowsGroupsProvider;
    private DatasourceConnectionServiceV2 connectionService;

    public WindowsAuthConnection(WindowsAuthConnector windowsAuthConnector,
                                 WindowsAuthConnectionConfigV1 configuration,
                                 IWindowsAuthProvider windowsAuthProvider,
                                 IWindowsGroupsProvider windowsGroupsProvider) {
        this.connector = windowsAuthConnector;
        this.configuration = configuration;
        this.windowsAuthProvider = windowsAuthProvider;
        this.windowsGroupsProvider = windowsGroupsProvider;
    }

    @Override
    public String getDatasourceClass() {
        return DATASOURCE_CLASS;
    }

    @Override
    public String getDatasourceName() {
        return configuration.getName();
    }

    @Override
    public String getDatasourceId() {
        return configuration.getId();
    }

    @Override
    public DefaultIndexingDatasourceConnectionConfig getConfiguration() {
        return configuration;
    }
    
    @Override
    public void initialize(DatasourceConnectionServiceV2 connectionService) {
        this.connectionService = connectionService;
        this.connectionService.setDatasourceItemTypeCleanupFilter(List.of("UserGroup"));

        if (configuration.isEnabled()) {
            IWindowsComputer currentComputer = windowsAuthProvider.getCurrentComputer();
            String computerName = currentComputer.getComputerName();
            String joinStatus = currentComputer.getJoinStatus();
            IWindowsDomain[] domains = windowsAuthProvider.getDomains();
            LOG.debug("Running on computer '{}' with join status '{}', member of '{}', connected to {} domain(s)", computerName, joinStatus, currentComputer.getMemberOf(), domains.length);
            for (IWindowsDomain domain : domains) {
                String fqn = domain.getFqn();
                String trustType = domain.getTrustTypeString();
                String trustDirection = domain.getTrustDirectionString();
                LOG.debug("Domain '{}' has trust type '{}' and direction '{}'", fqn, trustType, trustDirection);
            }

            List<String> allowedUsers = checkAndNormalizeAccounts(configuration.getAllowUsersSet(), "allowed users", CheckAndNormalizeBehavior.KEEP_NON_RESOLVABLE);
            configuration.setAllowUsers(allowedUsers);

            List<String> allowedGroups = checkAndNormalizeAccounts(configuration.getAllowGroupsSet(), "allowed groups", CheckAndNormalizeBehavior.KEEP_NON_RESOLVABLE);
            configuration.setAllowGroups(allowedGroups);

            List<String> syncAllowlist = checkAndNormalizeAccounts(configuration.getIdentitySynchronization().getGroupsToSyncSet(), "group allowlist", CheckAndNormalizeBehavior.KEEP_NON_RESOLVABLE);
            configuration.getIdentitySynchronization().setGroupsToSync(syncAllowlist);

            this.connectionService.enable();
        }
    }

    @Override
    public void connect() {
        connectionService.setConnectionState(Connection.ConnectionState.CONNECTING);
        // Nothing to do
        connectionService.setConnectionState(Connection.ConnectionState.CONNECTED);
    }

    @Override
    public boolean monitor() {
        // Nothing to do
        return true;
    }

    @Override
    public void disconnect() {
        // Nothing to do
        connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED);
    }

    @Override
    public void index(SyncMode syncMode) {
        List<ScalarPropertyV1> additionalDatasourceProperties = List.of(
                new ScalarPropertyV1().name("Windows Auth Mode").value("Enabled")
        );
        boolean storedInSeeq = connectionService.getDatasource().getStoredInSeeq();
        connectionService.storeDatasourceProperties(storedInSeeq, additionalDatasourceProperties);

        // N.B. this may be leftover from a previous config that had syncing enabled, but it should be cleaned up to match
        // the new config
        connectionService.setDatasourceItemDataIdExcludeRegexFilter(null);

        if (configuration.getIdentitySynchronization().isEnabled()) {
            Set<String> groupsToSyncFromOtherConnectors =
                AuthConnectionHelper.getGroupsToSyncForDatasource(DATASOURCE_CLASS, getDatasourceId(), connectionService);
            connectionService.setDatasourceItemDataIdExcludeRegexFilter(asRegexFilter(groupsToSyncFromOtherConnectors));
            ifVerboseLogging(() -> LOG.debug("GroupsToSync(SIDs) from other connectors = {}", groupsToSyncFromOtherConnectors));

            Set<String> namesAllowlist = configuration.getIdentitySynchronization().getGroupsToSyncSet();
            if (!namesAllowlist.isEmpty() || !groupsToSyncFromOtherConnectors.isEmpty()) {
                ifVerboseLogging(() -> LOG.debug("GroupsToSync = {}", namesAllowlist));
                List<UserGroupWithIdInputV1> userGroupsToSend = windowsGroupsProvider.getGroups(namesAllowlist, groupsToSyncFromOtherConnectors)
                    .stream()
                    .map(WindowsAuthConnection::toUserGroupInput)
                    .collect(Collectors.toList());
                userGroupsToSend.forEach(connectionService::putUserGroup);
                connectionService.flushUserGroups();
            }
            if (namesAllowlist.isEmpty()) {
                ifVerboseLogging(() -> {
                    LOG.debug("GroupsToSync is empty. Listing all groups");
                    windowsGroupsProvider.getAvailableGroups()
                        .forEach(g -> {
                            LOG.debug("Group {} with sid {} skipped.", g.getName(), g.getSidString());
                        });
                });

            }
        }
    }

    private static String asRegexFilter(Set<String> groupsToSync) {
        return groupsToSync.isEmpty()
            ? null
            : "^(" +
                groupsToSync.stream()
                    .map(Pattern::quote)
                    .collect(Collectors.joining("|")) +
                ")$";
    }

    private static boolean isNTAuthority(IWindowsIdentity identity) {
        return Pattern.compile("NT AUTHORITY\\\\.*")
                .matcher(identity.getFqn()).matches();
    }

    @Override
    public AuthResult authRequest(AuthParameters authParameters) {
        if (connectionService.getConnectionState() != Connection.ConnectionState.CONNECTED) {
            String errorMessage = String.format("Auth request received, but this connection is not in state CONNECTED (ID = %s). Rejecting request.", configuration.getId());
            LOG.warn(errorMessage);
            return AuthResult.failed(errorMessage);
        }

        try {
            String username = authParameters.getUsername();
            String password = authParameters.getPassword();

            IWindowsIdentity windowsIdentity;
            if (!Strings.isNullOrEmpty(username)) {

                ifVerboseLogging(() -> LOG.debug("Authenticating {} via username and password...", username));

                windowsIdentity = windowsAuthProvider.logonUser(username, password);
            } else {

                ifVerboseLogging(() -> LOG.debug("No username received, attempting login via Windows Authentication (Kerberos or NTLM)"));

                byte[] tokenBytes = headerStringToBytes(password);

                boolean isNtlmMessage = NtlmMessage.isNtlmMessage(tokenBytes);
                Integer ntlmMessageType;
                if (isNtlmMessage) {
                    ntlmMessageType = NtlmMessage.getMessageType(tokenBytes);
                }
                else {
                    ntlmMessageType = null;
                }
                boolean isNtlmType1Message = ntlmMessageType != null && ntlmMessageType == 1;

                String sequenceId = authParameters.getSequenceId();

                ifVerboseLogging(() -> {
                    boolean isNegTokenInit = SPNegoMessage.isNegTokenInit(tokenBytes);
                    boolean isNegTokenArg = SPNegoMessage.isNegTokenArg(tokenBytes);
                    LOG.debug("Received {} bytes from {}; Is NTLM message? {}; NTLM message type: {}; Is NegTokenInit? {}; Is NegTokenArg? {}",
                            tokenBytes.length, sequenceId, isNtlmMessage, ntlmMessageType, isNegTokenInit, isNegTokenArg);
                });

                if (isNtlmType1Message) {
                    // NTLM type 1 messages mark the beginning of a new auth sequence; Waffle requires that the security
                    // context be cleared before processing
                    windowsAuthProvider.resetSecurityToken(sequenceId);
                }

                IWindowsSecurityContext securityContext = windowsAuthProvider.acceptSecurityToken(sequenceId, tokenBytes, "Negotiate");

                // waffle will return a token to be sent back to the user, or null if no more tokens needed
                byte[] continueTokenBytes = securityContext.getToken();
                if (securityContext.isContinue() && continueTokenBytes != null && continueTokenBytes.length > 0) {
                    String continueToken = BaseEncoding.base64().encode(continueTokenBytes);
                    ifVerboseLogging(() -> LOG.debug("Received continuation token from SSPI: {}", continueToken));
                    return AuthResult.negotiate(continueToken);
                }

                windowsIdentity = securityContext.getIdentity();

                securityContext.dispose();

                if (windowsIdentity.isGuest()) {
                    return AuthResult.failed("Seeq does not allow login using guest identity '" +
                            windowsIdentity.getFqn() +
                            "'. Please make sure your computer is logged into the domain and try again.");
                }
                if (isNTAuthority(windowsIdentity)) {
                    return AuthResult.failed("Seeq does not allow login using NT AUTHORITY identities '" +
                            windowsIdentity.getFqn() +
                            "'.");
                }
            }
            String authenticatedUserId = windowsIdentity.getFqn();

            IWindowsAccount[] groupsOfUser;
            List<GroupInfo> groupInfoList;
            if (configuration.getIdentitySynchronization().isEnabled() || !configuration.getAllowGroupsSet().isEmpty()) {
                groupsOfUser = windowsIdentity.getGroups();
                groupInfoList = Lists.transform(Arrays.asList(groupsOfUser), WindowsAuthConnection::toUserGroupInfo);
            } else {
                groupsOfUser = new IWindowsAccount[0];
                groupInfoList = null;
            }

            Set<String> allowUsers = configuration.getAllowUsersSet().stream()
                    .map(String::toLowerCase)
                    .collect(Collectors.toSet());

            Set<String> allowGroups = configuration.getAllowGroupsSet().stream()
                    .map(String::toLowerCase)
                    .collect(Collectors.toSet());

            if (!allowUsers.isEmpty() || !allowGroups.isEmpty()) {
                boolean allowedViaUserAllowlist = !allowUsers.isEmpty() && allowUsers.contains(authenticatedUserId.toLowerCase());
                Set<String> lowercaseGroupsOfUser = Stream.of(groupsOfUser)
                        .map(IWindowsAccount::getFqn)
                        .map(String::toLowerCase)
                        .collect(Collectors.toSet());
                ifVerboseLogging(() -> LOG.info("User '{}' is a member of groups '{}' and the following groups are authorized '{}'", authenticatedUserId, lowercaseGroupsOfUser, allowGroups));
                boolean allowedViaGroupAllowlist = !allowGroups.isEmpty() &&
                        !Sets.intersection(allowGroups, lowercaseGroupsOfUser).isEmpty();
                if (!allowedViaUserAllowlist && !allowedViaGroupAllowlist) {
                    return AuthResult.unauthorized("Authenticated as " +
                            authenticatedUserId +
                            " but this user is not authorized for access to Seeq",
                            authenticatedUserId, groupInfoList);
                }
            }

            AuthResult authResponse = AuthResult.success(authenticatedUserId);
            authResponse.setGroups(groupInfoList);
            authResponse.setSecurityId(windowsIdentity.getSidString());
            ifVerboseLogging(() -> LOG.info("Successful authentication as '{}'. User is member of groups '{}'", authenticatedUserId, authResponse.getGroups()));
            return authResponse;
        } catch (Exception e) {
            String errorMessage = "Windows Authentication failed!";
            LOG.error(errorMessage + ": " + e.getMessage(), e);
            return AuthResult.failed(errorMessage);
        }
    }

    private static UserGroupWithIdInputV1 toUserGroupInput(IWindowsGroup iWindowsGroup) {
        UserGroupWithIdInputV1 userGroupInput = new UserGroupWithIdInputV1();
        userGroupInput.setDataId(iWindowsGroup.getSidString());
        userGroupInput.setName(iWindowsGroup.getFqn());
        userGroupInput.setDescription(iWindowsGroup.getDescription());
        return userGroupInput;
    }

    private static GroupInfo toUserGroupInfo(IWindowsAccount account) {
        GroupInfo userGroupInfo = new GroupInfo();
        userGroupInfo.setSecurityId(account.getSidString());
        userGroupInfo.setName(account.getFqn());
        return userGroupInfo;
    }

    private List<String> checkAndNormalizeAccounts(Collection<String> accountNames, final String type, CheckAndNormalizeBehavior resolutionBehavior) {
        return accountNames.stream()
                .map(name -> checkAndNormalizeAccount(name, type, resolutionBehavior))
                .filter(Objects::nonNull)
                .collect(ImmutableList.toImmutableList());
    }

    private String checkAndNormalizeAccount(String name, final String type, CheckAndNormalizeBehavior resolutionBehavior) {
        try {
            IWindowsAccount iWindowsAccount = windowsAuthProvider.lookupAccount(name);
            String fqn = iWindowsAccount.getFqn();
            ifVerboseLogging(() -> LOG.debug("Account '{}' for configuration '{}' normalized to standard format '{}'", name, type, fqn));
            return fqn;
        } catch (Exception e) {
            LOG.warn("Account '{}' for configuration '{}' was not found in Active Directory: {}", name, type, e.getMessage());
            return resolutionBehavior == CheckAndNormalizeBehavior.KEEP_NON_RESOLVABLE ? name : null;
        }
    }

    static byte[] headerStringToBytes(String wwwAuthenticateToken) {
        // Convert the string to bytes using UTF-8 encoding
        byte[] stringBytes = wwwAuthenticateToken.getBytes(StandardCharsets.UTF_8);

        // Decode the base64-encoded bytes
        byte[] tokenBytes = Base64.getDecoder().decode(stringBytes);

        return tokenBytes;
    }

    @Override
    public void saveConfig() {
        connector.saveConfig();
    }

    private void ifVerboseLogging(Runnable runnable) {
        if (configuration.isVerboseLogging()) {
            runnable.run();
        }
    }

    enum CheckAndNormalizeBehavior {
        REMOVE_NON_RESOLVABLE,
        KEEP_NON_RESOLVABLE
    }

    @Generated
    private static final Logger LOG = LoggerFactory.getLogger(WindowsAuthConnection.class);
}
