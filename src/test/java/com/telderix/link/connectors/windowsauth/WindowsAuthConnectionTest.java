package com.telderix.link.connectors.windowsauth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.Netapi32Util;
import com.sun.jna.platform.win32.Sspi;
import com.telderix.link.connectors.exampledata.AgentRun;
import com.telderix.link.connectors.windowsauth.config.WindowsAuthConnectionConfigV1;
import com.telderix.link.connectors.windowsauth.interfaces.IAdvapi32Util;
import com.telderix.link.connectors.windowsauth.interfaces.INetapi32Util;
import com.telderix.link.sdk.ConnectorV2Host;
import com.telderix.link.sdk.DatasourceConnectionV2Host;
import com.telderix.link.sdk.DefaultIdentitySynchronizationConfig;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnection;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.model.DatasourceInputV1;
import com.telderix.model.ScalarPropertyV1;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.io.TempDir;

import waffle.windows.auth.IWindowsAccount;
import waffle.windows.auth.IWindowsAuthProvider;
import waffle.windows.auth.IWindowsComputer;
import waffle.windows.auth.IWindowsDomain;
import waffle.windows.auth.IWindowsIdentity;
import waffle.windows.auth.IWindowsImpersonationContext;
import waffle.windows.auth.IWindowsSecurityContext;

/**
 * The Windows Auth connection as the agent hosts it, with the Windows side (logon, SSPI negotiation, account and
 * group look-ups) played by a small in-memory domain handed in through the interfaces the connection takes.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class WindowsAuthConnectionTest {
    static final String DATASOURCE_ID = "3d1b6f0e-5a7c-4e2b-8f9d-1a2b3c4d5e6f";

    /** An account of the domain: a user (with password and groups) or a group. */
    record Account(String name, String sid, String password, List<String> groups, boolean guest) implements IWindowsAccount, IWindowsIdentity {
        @Override
        public String getSidString() {
            return sid;
        }

        @Override
        public byte[] getSid() {
            return sid.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public String getFqn() {
            return name.contains("\\") ? name : "DOMAIN\\" + name;
        }

        @Override
        public String getName() {
            return name.substring(name.indexOf('\\') + 1);
        }

        @Override
        public String getDomain() {
            return getFqn().substring(0, getFqn().indexOf('\\'));
        }

        @Override
        public IWindowsAccount[] getGroups() {
            return groups.stream().map(Domain::find).toArray(IWindowsAccount[]::new);
        }

        @Override
        public IWindowsImpersonationContext impersonate() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void dispose() {
        }

        @Override
        public boolean isGuest() {
            return guest;
        }

        Advapi32Util.Account toJna() {
            Advapi32Util.Account account = new Advapi32Util.Account();
            account.name = getName();
            account.domain = getDomain();
            account.fqn = getFqn();
            account.sidString = sid;
            return account;
        }
    }

    static final List<Account> ACCOUNTS = List.of(
            new Account("Seeq-Users", "S-1-5-21-1-1001", null, List.of(), false),
            new Account("Domain Users", "S-1-5-21-1-513", null, List.of(), false),
            new Account("Operators", "S-1-5-21-1-1002", null, List.of(), false),
            new Account("alice", "S-1-5-21-1-2001", "alice-pw", List.of("Seeq-Users", "Domain Users"), false),
            new Account("bob", "S-1-5-21-1-2002", "bob-pw", List.of("Domain Users"), false),
            new Account("Guest", "S-1-5-21-1-501", null, List.of(), true),
            new Account("NT AUTHORITY\\SYSTEM", "S-1-5-18", null, List.of(), false));

    /** The Windows side: logon, one SSPI negotiation (type 1 then type 3) signing in {@link #negotiating}, look-ups. */
    static class Domain implements IWindowsAuthProvider, IAdvapi32Util, INetapi32Util {
        Account negotiating;
        final List<String> resets = new ArrayList<>();

        static Account find(String name) {
            return ACCOUNTS.stream().filter(a -> a.getName().equalsIgnoreCase(name) || a.getFqn().equalsIgnoreCase(name))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No mapping between account names and security IDs was done: " + name));
        }

        @Override
        public IWindowsIdentity logonUser(String username, String password) {
            Account account = find(username);
            if (!password.equals(account.password())) {
                throw new IllegalStateException("The user name or password is incorrect.");
            }
            return account;
        }

        @Override
        public IWindowsIdentity logonDomainUser(String username, String domain, String password) {
            return logonUser(domain + "\\" + username, password);
        }

        @Override
        public IWindowsIdentity logonDomainUserEx(String username, String domain, String password, int logonType, int logonProvider) {
            return logonDomainUser(username, domain, password);
        }

        @Override
        public IWindowsAccount lookupAccount(String username) {
            return find(username);
        }

        @Override
        public IWindowsComputer getCurrentComputer() {
            return new IWindowsComputer() {
                public String getComputerName() {
                    return "AGENT-HOST";
                }

                public String getMemberOf() {
                    return "DOMAIN";
                }

                public String getJoinStatus() {
                    return "NetSetupDomainName";
                }

                public String[] getGroups() {
                    return new String[0];
                }
            };
        }

        @Override
        public IWindowsDomain[] getDomains() {
            return new IWindowsDomain[0];
        }

        @Override
        public IWindowsSecurityContext acceptSecurityToken(String connectionId, byte[] token, String securityPackage) {
            boolean first = token[8] == 1;
            return new IWindowsSecurityContext() {
                public String getSecurityPackage() {
                    return securityPackage;
                }

                public String getPrincipalName() {
                    return negotiating.getFqn();
                }

                public byte[] getToken() {
                    return first ? ntlm(2) : null;
                }

                public boolean isContinue() {
                    return first;
                }

                public IWindowsIdentity getIdentity() {
                    return negotiating;
                }

                public Sspi.CtxtHandle getHandle() {
                    return null;
                }

                public void initialize(Sspi.CtxtHandle continueCtx, Sspi.SecBufferDesc continueToken, String targetName) {
                }

                public IWindowsImpersonationContext impersonate() {
                    throw new UnsupportedOperationException();
                }

                public void dispose() {
                }
            };
        }

        @Override
        public void resetSecurityToken(String connectionId) {
            resets.add(connectionId);
        }

        @Override
        public Advapi32Util.Account getAccountByName(String systemName, String accountName) {
            return find(accountName).toJna();
        }

        @Override
        public Advapi32Util.Account getAccountBySid(String systemName, String sid) {
            return ACCOUNTS.stream().filter(a -> a.sid().equals(sid)).findFirst()
                    .orElseThrow(() -> new IllegalStateException("No such SID " + sid)).toJna();
        }

        @Override
        public String getDomainControllerAddress() {
            return "\\\\dc.domain.test";
        }

        @Override
        public Netapi32Util.Group[] getGlobalGroups(String serverName) {
            return new Netapi32Util.Group[0];
        }

        @Override
        public Netapi32Util.Group[] getLocalGroups(String serverName) {
            return new Netapi32Util.Group[0];
        }
    }

    /** An NTLM message header of the given type: signature "NTLMSSP\0", then the type (little endian). */
    static byte[] ntlm(int type) {
        byte[] message = Arrays.copyOf("NTLMSSP\0".getBytes(StandardCharsets.US_ASCII), 32);
        message[8] = (byte) type;
        return message;
    }

    private final Domain domain = new Domain();
    private AgentRun agent;
    private DatasourceConnectionV2Host host;
    private DatasourceConnection connection;

    @BeforeAll
    void start(@TempDir Path data) throws Exception {
        WindowsAuthConnector connector = new WindowsAuthConnector();
        ConnectorV2Host connectorHost = new ConnectorV2Host(connector);
        agent = new AgentRun(data).connector(connectorHost).start();
        // the agent initializes its connectors once the server engaged it
        AgentRun.waitFor(connectorHost::getAgentService);
        WindowsAuthConnectionConfigV1 config = new WindowsAuthConnectionConfigV1()
                .setAllowGroups(List.of("seeq-users"))
                .setIdentitySynchronization(new DefaultIdentitySynchronizationConfig());
        config.setId(DATASOURCE_ID);
        config.setName("Windows Auth");
        config.setEnabled(true);
        config.getIdentitySynchronization().setEnabled(true);
        config.getIdentitySynchronization().setGroupsToSync(List.of("DOMAIN\\Seeq-Users", "DOMAIN\\Gone"));
        // what the connector does on Windows, with the Windows side handed in
        connectorHost.addConnection(new WindowsAuthConnection(connector, config, domain, new WindowsGroupProvider(domain, domain)));
        connection = agent.connection(DATASOURCE_ID, Connection.ConnectionState.CONNECTED);
        host = (DatasourceConnectionV2Host) connection;
        // the allow list was normalised through the account look-up
        assertEquals(List.of("DOMAIN\\Seeq-Users"), config.getAllowGroups());
    }

    @AfterAll
    void stop() throws Exception {
        agent.close();
    }

    private JsonNode auth(String username, String password, String sequenceId) throws Exception {
        return agent.request(connection, "auth", new ObjectMapper().createObjectNode().put("username", username)
                .put("password", password).put("sequenceId", sequenceId).toString()).path("authResponse");
    }

    private static List<String> names(JsonNode groups) {
        List<String> names = new ArrayList<>();
        groups.forEach(g -> names.add(g.path("name").asText() + "=" + g.path("securityId").asText()));
        return names;
    }

    @Test
    void logsAUserOnWithPasswordAndAllowsOnlyTheAllowedGroups() throws Exception {
        JsonNode alice = auth("alice", "alice-pw", "");
        assertTrue(alice.path("authenticated").asBoolean(), alice.toString());
        assertEquals("DOMAIN\\alice", alice.path("userId").asText());
        assertEquals("S-1-5-21-1-2001", alice.path("securityId").asText());
        assertEquals(List.of("DOMAIN\\Seeq-Users=S-1-5-21-1-1001", "DOMAIN\\Domain Users=S-1-5-21-1-513"), names(alice.path("userGroup")));

        JsonNode bob = auth("bob", "bob-pw", "");
        assertFalse(bob.path("authenticated").asBoolean(), bob.toString());
        assertTrue(bob.path("message").asText().contains("not authorized"), bob.toString());

        JsonNode wrongPassword = auth("alice", "nope", "");
        assertFalse(wrongPassword.path("authenticated").asBoolean());
        assertEquals("Windows Authentication failed!", wrongPassword.path("message").asText());
    }

    @Test
    void negotiatesATokenAndRefusesGuestAndNtAuthority() throws Exception {
        Base64.Encoder base64 = Base64.getEncoder();
        domain.negotiating = Domain.find("alice");
        JsonNode challenge = auth("", base64.encodeToString(ntlm(1)), "seq-1");
        assertFalse(challenge.path("authenticated").asBoolean());
        assertEquals(base64.encodeToString(ntlm(2)), challenge.path("continuation").asText());
        assertEquals(List.of("seq-1"), domain.resets);
        JsonNode signedIn = auth("", base64.encodeToString(ntlm(3)), "seq-1");
        assertTrue(signedIn.path("authenticated").asBoolean(), signedIn.toString());
        assertEquals("DOMAIN\\alice", signedIn.path("userId").asText());

        for (String refused : List.of("Guest", "NT AUTHORITY\\SYSTEM")) {
            domain.negotiating = Domain.find(refused);
            JsonNode reply = auth("", base64.encodeToString(ntlm(3)), "seq-2");
            assertFalse(reply.path("authenticated").asBoolean(), refused);
            assertTrue(reply.path("message").asText().contains(Domain.find(refused).getFqn()), reply.toString());
        }
    }

    @Test
    void syncsTheConfiguredGroupsThatResolveAndThoseOtherDatasourcesAskFor() throws Exception {
        // another datasource asks for Operators and Seeq-Users by SID; Seeq-Users is also named in the config
        host.getAgentService().getApiProvider().createDatasourcesApi().createDatasource(new DatasourceInputV1()
                .name("Other").datasourceClass("Other").datasourceId("other").additionalProperties(List.of(
                        new ScalarPropertyV1().name("Referenced Datasource Class").value("Windows Auth"),
                        new ScalarPropertyV1().name("Referenced Datasource ID").value(DATASOURCE_ID),
                        new ScalarPropertyV1().name("Additional Groups To Sync").value("S-1-5-21-1-1002, S-1-5-21-1-1001"))));
        host.metadataSync(SyncMode.FULL);
        assertEquals(List.of("DOMAIN\\Seeq-Users=S-1-5-21-1-1001", "DOMAIN\\Operators=S-1-5-21-1-1002"), agent.userGroups(DATASOURCE_ID));
    }
}
