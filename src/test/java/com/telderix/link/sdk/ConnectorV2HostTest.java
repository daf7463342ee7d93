/*
 * Builds a ConnectorV2Host around a connector whose one connection serves condition, auth and
 * OAuth2 requests. An agent subclass queues every outgoing message instead of sending it. The test
 * feeds DataDocuments to processMessage one at a time and polls the queue after each, so each
 * reply checked belongs to the request just sent. It checks each reply's request id, destination
 * and payload, the error reply to a request type the connection lacks, and that a message for an
 * unknown connection id is refused.
 */
package com.telderix.link.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.link.agent.CertificateHandler;
import com.telderix.link.agent.DefaultAgent;
import com.telderix.link.agent.DefaultSeeqApiProvider;
import com.telderix.link.messages.agent.AgentMessages;
import com.telderix.link.messages.connector.auth.AuthConnectionMessages.AuthRequestMessage;
import com.telderix.link.messages.connector.condition.ConditionConnectionMessages.ConditionRequestMessage;
import com.telderix.link.messages.connector.oauth2.OAuth2ConnectionMessages.OAuth2AuthRequestMessage;
import com.telderix.link.messages.connector.oauth2.OAuth2ConnectionMessages.OAuth2PreAuthRequestMessage;
import com.telderix.link.messages.connector.signal.SignalConnectionMessages.SignalRequestMessage;
import com.telderix.link.sdk.interfaces.AuthDatasourceConnection;
import com.telderix.link.sdk.interfaces.AuthParameters;
import com.telderix.link.sdk.interfaces.AuthResult;
import com.telderix.link.sdk.interfaces.ConditionPullDatasourceConnection;
import com.telderix.link.sdk.interfaces.ConnectorServiceV2;
import com.telderix.link.sdk.interfaces.ConnectorV2;
import com.telderix.link.sdk.interfaces.DatasourceConnection;
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2;
import com.telderix.link.sdk.interfaces.GetCapsulesParameters;
import com.telderix.link.sdk.interfaces.OAuth2AuthParameters;
import com.telderix.link.sdk.interfaces.OAuth2AuthResult;
import com.telderix.link.sdk.interfaces.OAuth2DatasourceConnection;
import com.telderix.link.sdk.interfaces.OAuth2PreAuthParameters;
import com.telderix.link.sdk.interfaces.OAuth2PreAuthResult;
import com.telderix.link.sdk.interfaces.SeeqApiProvider;
import com.telderix.link.sdk.utilities.Capsule;
import com.telderix.link.sdk.utilities.TimeInstant;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * The host hands each request the server addresses to a connection to that connection, and the reply
 * goes back through the agent with the request's id.
 */
class ConnectorV2HostTest {
    /** The agent as the host sees it: replies are captured instead of sent. */
    static class CapturingAgent extends DefaultAgent {
        /**
         * A blocking queue lets the test wait with a timeout, whether a reply is queued at once or
         * later from another thread.
         */
        final BlockingQueue<AgentMessages.DataDocument> sent = new LinkedBlockingQueue<>();
        /**
         * Built once and returned on every getApiProvider call.
         */
        final SeeqApiProvider apiProvider = new DefaultSeeqApiProvider("http://127.0.0.1:9/api", new CertificateHandler(null));

        @Override
        public SeeqApiProvider getApiProvider() {
            return apiProvider;
        }

        @Override
        public String getAgentIdentification() {
            return "test agent";
        }

        @Override
        public void sendMessage(DatasourceConnection connection, AgentMessages.DataDocument message) {
            // The copy carries the destination connection id so the test can check where each
            // reply would go.
            sent.add(message.toBuilder().setDestinationConnectionId(connection.getConnectionId()).build());
        }
    }

    /** A condition, auth and OAuth2 connection of a plug-in. */
    static class ConditionAndAuthConnection implements ConditionPullDatasourceConnection, AuthDatasourceConnection, OAuth2DatasourceConnection {
        @Override public String getDatasourceClass() { return "Test Class"; }
        @Override public String getDatasourceName() { return "Test Connection"; }
        @Override public String getDatasourceId() { return "test-1"; }
        @Override public void initialize(DatasourceConnectionServiceV2 connectionService) { }
        @Override public void connect() { }
        @Override public boolean monitor() { return true; }
        @Override public void disconnect() { }
        @Override public Integer getMaxConcurrentRequests() { return null; }
        @Override public Integer getMaxResultsPerRequest() { return null; }
        @Override public DefaultIndexingDatasourceConnectionConfig getConfiguration() { return null; }
        @Override public void index(com.telderix.link.sdk.interfaces.SyncMode syncMode) { }

        @Override
        public Stream<Capsule> getCapsules(GetCapsulesParameters parameters) {
            // The same two capsules, 10 to 20 and 30 to 40, whatever the parameters.
            return Stream.of(new Capsule(new TimeInstant(10), new TimeInstant(20), Collections.emptyList()),
                    new Capsule(new TimeInstant(30), new TimeInstant(40), Collections.emptyList()));
        }

        @Override
        public OAuth2PreAuthResult oAuth2PreAuthRequest(OAuth2PreAuthParameters parameters) {
            OAuth2PreAuthResult result = new OAuth2PreAuthResult();
            result.setAuthorizationRequestURI("http://127.0.0.1:9/authorize");
            return result;
        }

        @Override
        public OAuth2AuthResult oAuth2AuthRequest(OAuth2AuthParameters parameters) {
            OAuth2AuthResult result = new OAuth2AuthResult();
            // Succeeds only for code "code-1", and the subject is "ann" either way.
            result.setAuthenticated("code-1".equals(parameters.getCode()));
            result.setSubject("ann");
            return result;
        }

        @Override
        public AuthResult authRequest(AuthParameters parameters) {
            // Password "secret" succeeds with the username as user id; any other password fails
            // with "wrong password".
            return "secret".equals(parameters.getPassword()) ? AuthResult.success(parameters.getUsername()) : AuthResult.failed("wrong password");
        }
    }

    static class TestConnector implements ConnectorV2 {
        @Override public String getName() { return "Test Connector"; }
        /**
         * Adds exactly one connection, which is why the test can take the first one from the host.
         */
        @Override public void initialize(ConnectorServiceV2 service) { service.addConnection(new ConditionAndAuthConnection()); }
        @Override public void destroy() { }
    }

    @Test
    void requestsReachTheConnectionAndTheRepliesCarryTheRequestId() throws Exception {
        CapturingAgent agent = new CapturingAgent();
        ConnectorV2Host host = new ConnectorV2Host(new TestConnector());
        // Initializing the host runs the connector's initialize, which registers the connection.
        host.initialize(agent);
        try {
            DatasourceConnection connection = host.getConnections().iterator().next();
            String id = connection.getConnectionId();
            // One service for each of the three connection interfaces implemented.
            assertEquals(3, connection.getServices().length, "condition, auth and OAuth2 are offered");

            // true because the id names a hosted connection.
            assertTrue(host.processMessage(id, AgentMessages.DataDocument.newBuilder().setRequestId("c1")
                    .setConditionRequest(ConditionRequestMessage.newBuilder().setConditionId("c").setStartTime(0).setEndTime(100).setCapsuleLimit(10))
                    .build()));
            // poll returns null after 10 s with no reply, so the next line fails instead of
            // hanging.
            AgentMessages.DataDocument reply = agent.sent.poll(10, TimeUnit.SECONDS);
            assertEquals("c1", reply.getRequestId());
            assertEquals(id, reply.getDestinationConnectionId());
            assertEquals(2, reply.getConditionResponse().getCapsuleCount());
            // The second capsule keeps its start of 30 unchanged.
            assertEquals(30, reply.getConditionResponse().getCapsule(1).getStart());

            host.processMessage(id, AgentMessages.DataDocument.newBuilder().setRequestId("a1")
                    .setAuthRequest(AuthRequestMessage.newBuilder().setUsername("ann").setPassword("secret")).build());
            reply = agent.sent.poll(10, TimeUnit.SECONDS);
            assertEquals("a1", reply.getRequestId());
            assertTrue(reply.getAuthResponse().getAuthenticated());
            // The user id comes from the username passed to AuthResult.success.
            assertEquals("ann", reply.getAuthResponse().getUserId());

            host.processMessage(id, AgentMessages.DataDocument.newBuilder().setRequestId("a2")
                    .setAuthRequest(AuthRequestMessage.newBuilder().setUsername("ann").setPassword("guess")).build());
            reply = agent.sent.poll(10, TimeUnit.SECONDS);
            // "guess" fails the password check, and the reply still arrives.
            assertFalse(reply.getAuthResponse().getAuthenticated());

            host.processMessage(id, AgentMessages.DataDocument.newBuilder().setRequestId("o1")
                    .setOauth2PreAuthRequest(OAuth2PreAuthRequestMessage.getDefaultInstance()).build());
            reply = agent.sent.poll(10, TimeUnit.SECONDS);
            assertEquals("http://127.0.0.1:9/authorize", reply.getOauth2PreAuthResponse().getAuthorizationRequestURI());
            host.processMessage(id, AgentMessages.DataDocument.newBuilder().setRequestId("o2")
                    .setOauth2AuthRequest(OAuth2AuthRequestMessage.newBuilder().setCode("code-1").setState("s")).build());
            reply = agent.sent.poll(10, TimeUnit.SECONDS);
            assertEquals("o2", reply.getRequestId());
            assertTrue(reply.getOauth2AuthResponse().getAuthenticated());

            // a request the connection doesn't serve is answered with the error
            host.processMessage(id, AgentMessages.DataDocument.newBuilder().setRequestId("s1")
                    .setSignalRequest(SignalRequestMessage.newBuilder().setSignalId("x").setEndTime(100).setSampleLimit(10)).build());
            reply = agent.sent.poll(10, TimeUnit.SECONDS);
            assertEquals("s1", reply.getRequestId());
            // Even the error reply keeps the request id, so it can be matched to its request.
            assertTrue(reply.hasErrorInfo());

            // An unknown connection id gives false; the last reply merely serves as the message.
            assertFalse(host.processMessage("another connection", reply));
        } finally {
            // In finally, so the host is torn down even when an assertion fails.
            host.destroy();
        }
    }
}
