/*
 * Hosts a Windows Auth connection in a started agent, with a Domain object answering logon, token
 * negotiation, and account and group look-ups, then drives the connection through auth requests
 * and a metadata sync. The PER_CLASS lifecycle allows a non-static @BeforeAll to start the agent
 * once, add the connection and fetch it connected. Every test shares that agent, connection and
 * domain, and @AfterAll closes the agent. Replies are read from JSON, and group lists are
 * flattened to "name=securityId" strings so they compare in order.
 */
package com.telderix.link.connectors.windowsauth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.link.connectors.exampledata.AgentRun;
import com.telderix.link.connectors.windowsauth.config.WindowsAuthConnectionConfigV1;
import com.telderix.link.sdk.ConnectorV2Host;
import com.telderix.link.sdk.DatasourceConnectionV2Host;
import com.telderix.link.sdk.DefaultIdentitySynchronizationConfig;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnection;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.model.DatasourceInputV1;
import com.telderix.model.ScalarPropertyV1;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.io.TempDir;

import stubs.windowsauth.Domain;

/**
 * The Windows Auth connector as the agent loads it (on Linux it only writes its config), and a connection hosted
 * by it, with the Windows side (logon, SSPI negotiation, account and group look-ups) played by a small in-memory
 * domain handed in through the interfaces the connection takes.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class WindowsAuthConnectionTest {
    /**
     * Used in the config, to fetch the connection, and as the datasource another datasource
     * references in the sync test.
     */
    static final String DATASOURCE_ID = "3d1b6f0e-5a7c-4e2b-8f9d-1a2b3c4d5e6f";

    /**
     * One object plays every Windows role: it is handed to the connection and twice to the group
     * provider.
     */
    private final Domain domain = new Domain();
    private Path data;
    private AgentRun agent;
    private ConnectorV2Host connectorHost;
    private DatasourceConnectionV2Host host;
    private DatasourceConnection connection;

    /**
     * With PER_CLASS, the injected directory lasts for the whole class; it is kept because one
     * test reads the written config from it.
     */
    @BeforeAll
    void start(@TempDir Path data) throws Exception {
        this.data = data;
        agent = new AgentRun(data).start();
        connectorHost = agent.loadedConnector("Windows Auth Connector");
        // The allow list names a group by a bare lower-case name; the check at the end of this
        // method shows it rewritten to the domain-qualified form.
        WindowsAuthConnectionConfigV1 config = new WindowsAuthConnectionConfigV1()
                .setAllowGroups(List.of("seeq-users"))
                .setIdentitySynchronization(new DefaultIdentitySynchronizationConfig());
        config.setId(DATASOURCE_ID);
        config.setName("Windows Auth");
        config.setEnabled(true);
        config.getIdentitySynchronization().setEnabled(true);
        // "DOMAIN\\Gone" is configured alongside a real group, and the sync test expects it absent
        // from the synced groups.
        config.getIdentitySynchronization().setGroupsToSync(List.of("DOMAIN\\Seeq-Users", "DOMAIN\\Gone"));
        // what the connector does on Windows, with the Windows side handed in
        connectorHost.addConnection(new WindowsAuthConnection(new WindowsAuthConnector(), config, domain, new WindowsGroupProvider(domain, domain)));
        // Fetches the connection by datasource id together with the state it is expected to be in.
        connection = agent.connection(DATASOURCE_ID, Connection.ConnectionState.CONNECTED);
        // The cast exposes getAgentService and metadataSync, which the sync test calls.
        host = (DatasourceConnectionV2Host) connection;
        // the allow list was normalised through the account look-up
        assertEquals(List.of("DOMAIN\\Seeq-Users"), config.getAllowGroups());
    }

    @AfterAll
    void stop() throws Exception {
        agent.close();
    }

    /**
     * Password logons pass an empty sequenceId; negotiation passes an empty username, a base64
     * token as the password, and a sequence id shared across the exchange.
     */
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
    void onLinuxWritesItsConfigAndAddsNoConnectionOfItsOwn() throws Exception {
        assertTrue(Files.readString(data.resolve("configuration/link/Windows Auth Connector.json")).contains("WindowsAuthConnectorConfigV1"));
        // the one connection is the one handed in above
        assertEquals(List.of(DATASOURCE_ID), connectorHost.getConnections().stream().map(DatasourceConnection::getDatasourceId).toList());
    }

    @Test
    void logsAUserOnWithPasswordAndAllowsOnlyTheAllowedGroups() throws Exception {
        // Alice's password is right and she is in the allowed group, so she is authenticated and
        // her groups are listed.
        JsonNode alice = auth("alice", "alice-pw", "");
        assertTrue(alice.path("authenticated").asBoolean(), alice.toString());
        assertEquals("DOMAIN\\alice", alice.path("userId").asText());
        assertEquals("S-1-5-21-1-2001", alice.path("securityId").asText());
        assertEquals(List.of("DOMAIN\\Seeq-Users=S-1-5-21-1-1001", "DOMAIN\\Domain Users=S-1-5-21-1-513"), names(alice.path("userGroup")));

        // Bob's password is right, but none of his groups is allowed.
        JsonNode bob = auth("bob", "bob-pw", "");
        assertFalse(bob.path("authenticated").asBoolean(), bob.toString());
        assertTrue(bob.path("message").asText().contains("not authorized"), bob.toString());

        JsonNode wrongPassword = auth("alice", "nope", "");
        assertFalse(wrongPassword.path("authenticated").asBoolean());
        // A wrong password gets the generic message, not the "not authorized" one.
        assertEquals("Windows Authentication failed!", wrongPassword.path("message").asText());
    }

    @Test
    void negotiatesATokenAndRefusesGuestAndNtAuthority() throws Exception {
        Base64.Encoder base64 = Base64.getEncoder();
        // Chooses the account the negotiation will end on.
        domain.negotiating = Domain.find("alice");
        // The first token yields Domain.ntlm(2) as a continuation and no logon yet; starting
        // sequence seq-1 is recorded in the domain's resets.
        JsonNode challenge = auth("", base64.encodeToString(Domain.ntlm(1)), "seq-1");
        assertFalse(challenge.path("authenticated").asBoolean());
        assertEquals(base64.encodeToString(Domain.ntlm(2)), challenge.path("continuation").asText());
        assertEquals(List.of("seq-1"), domain.resets);
        // The third token under the same sequence id completes the logon as the chosen account.
        JsonNode signedIn = auth("", base64.encodeToString(Domain.ntlm(3)), "seq-1");
        assertTrue(signedIn.path("authenticated").asBoolean(), signedIn.toString());
        assertEquals("DOMAIN\\alice", signedIn.path("userId").asText());

        // Both accounts are refused even after a token is accepted, and the message names the
        // refused account's fully qualified name.
        for (String refused : List.of("Guest", "NT AUTHORITY\\SYSTEM")) {
            domain.negotiating = Domain.find(refused);
            JsonNode reply = auth("", base64.encodeToString(Domain.ntlm(3)), "seq-2");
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
        // Expected result: the configured group that resolves (named again by SID, yet listed
        // once), plus Operators from the other datasource; Gone is left out.
        host.metadataSync(SyncMode.FULL);
        assertEquals(List.of("DOMAIN\\Seeq-Users=S-1-5-21-1-1001", "DOMAIN\\Operators=S-1-5-21-1-1002"), agent.userGroups(DATASOURCE_ID));
    }
}
