/*
 * STAND-IN, not part of the product: the agent link WebSocket (/agent-link) of the app server stand-in
 * (AppServerStandIn). It takes a socket only with a valid x-sq-auth token, sends ServerInfo and ENGAGE on it,
 * and reads the agent's frames (one header byte, 0 plain or 1 gzip, then an AgentMessage): agent info, log
 * events, errors and the replies of connections. request() sends a DataDocument request to a connection and
 * waits for the DataDocument that answers it.
 */
package stubs.appserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.util.JsonFormat;
import com.telderix.link.messages.agent.AgentMessages;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketClose;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketConnect;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketMessage;
import org.eclipse.jetty.websocket.api.annotations.WebSocket;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

import static stubs.appserver.Store.JSON;

public class AgentLink {
    private final Store store;
    private final AtomicLong messageIds = new AtomicLong();

    /** The open sockets of each agent, by the pool id (x-sq-pool-id) it connected with. */
    private final Map<String, List<AgentSocket>> socketsByAgent = new ConcurrentHashMap<>();
    /** The last AgentInfo of each agent, and which agent serves each connection id. */
    private final Map<String, AgentMessages.AgentInfo> agentInfos = new ConcurrentHashMap<>();
    private final Map<String, String> agentByConnection = new ConcurrentHashMap<>();
    /** Requests sent and not answered yet, by request id, in the order they were sent. */
    private final Map<String, Pending> pending = new LinkedHashMap<>();

    private static final class Pending {
        final String connectionId;
        final CompletableFuture<JsonNode> reply = new CompletableFuture<>();

        Pending(String connectionId) {
            this.connectionId = connectionId;
        }
    }

    AgentLink(Store store) {
        this.store = store;
    }

    WebSocketServlet servlet() {
        return new WebSocketServlet() {
            @Override
            public void configure(WebSocketServletFactory factory) {
                factory.getPolicy().setMaxBinaryMessageSize(50 * 1024 * 1024);
                factory.getPolicy().setIdleTimeout(10 * 60 * 1000);
                factory.setCreator((request, response) -> {
                    if (!store.isValidToken(request.getHeader("x-sq-auth"))) {
                        try {
                            response.sendError(401, "No valid x-sq-auth token");
                        } catch (IOException e) {
                            // the socket is refused either way
                        }
                        return null;
                    }
                    String poolId = request.getHeader("x-sq-pool-id");
                    return new AgentSocket(poolId == null ? "unnamed agent" : poolId);
                });
            }
        };
    }

    /**
     * Sends a request to a connection and waits for its reply.
     *
     * @param connectionId the connection id the agent reported
     * @param kind         signal, condition, auth, oauth2-pre-auth, oauth2-auth or external-calculation
     * @param fields       the request's fields as JSON (proto field names, or their lowerCamelCase forms)
     * @return the reply DataDocument as JSON
     * @throws IllegalArgumentException for an unknown kind or connection, or fields the request does not have
     * @throws TimeoutException         when no reply came in time
     */
    public JsonNode request(String connectionId, String kind, String fields, long timeoutSeconds) throws Exception {
        Descriptors.FieldDescriptor payload = AgentMessages.DataDocument.getDescriptor()
                .findFieldByName(kind.replace('-', '_') + "_request");
        if (payload == null || payload.getMessageType() == null) {
            throw new IllegalArgumentException("Unknown request kind '" + kind + "'; known: " + requestKinds());
        }
        AgentSocket socket = socketFor(connectionId);
        if (socket == null) {
            throw new IllegalArgumentException("No agent link serves connection '" + connectionId + "'");
        }

        AgentMessages.DataDocument.Builder document = AgentMessages.DataDocument.newBuilder()
                .setDestinationConnectionId(connectionId);
        Message.Builder requestBuilder = document.newBuilderForField(payload);
        JsonFormat.parser().merge(fields == null || fields.isBlank() ? "{}" : fields, requestBuilder);
        document.setField(payload, requestBuilder.build());
        String requestId = UUID.randomUUID().toString();
        Descriptors.FieldDescriptor requestIdField = AgentMessages.DataDocument.getDescriptor().findFieldByName("request_id");
        if (requestIdField != null) {
            document.setField(requestIdField, requestId);
        }

        Pending waiting = new Pending(connectionId);
        synchronized (pending) {
            pending.put(requestId, waiting);
        }
        try {
            socket.send(AgentMessages.AgentMessage.newBuilder()
                    .setMessageId(messageIds.incrementAndGet())
                    .setDataDocument(document)
                    .build());
            return waiting.reply.get(timeoutSeconds, TimeUnit.SECONDS);
        } finally {
            synchronized (pending) {
                pending.remove(requestId);
            }
        }
    }

    /** The agents with their sockets and last AgentInfo, as JSON. */
    public ObjectNode agentsOutput() throws IOException {
        ObjectNode output = JSON.createObjectNode();
        for (String agent : socketsByAgent.keySet()) {
            ObjectNode entry = output.putObject(agent);
            entry.put("openSockets", socketsByAgent.get(agent).size());
            AgentMessages.AgentInfo info = agentInfos.get(agent);
            if (info != null) {
                entry.set("agentInfo", JSON.readTree(JsonFormat.printer().print(info)));
            }
        }
        return output;
    }

    private static List<String> requestKinds() {
        List<String> kinds = new ArrayList<>();
        for (Descriptors.FieldDescriptor field : AgentMessages.DataDocument.getDescriptor().getFields()) {
            if (field.getName().endsWith("_request")) {
                kinds.add(field.getName().replace("_request", "").replace('_', '-'));
            }
        }
        return kinds;
    }

    /**
     * Starts the index pass that a connection asked for through AgentsApi.index, as the server does: an index
     * request to the connection of that datasource, sent in the background.
     */
    void startIndex(String datasourceClass, String datasourceId, String syncMode) {
        agentInfos.values().stream()
                .flatMap(info -> info.getConnectionInfoList().stream())
                .filter(c -> c.getDatasourceInfo().getId().equals(datasourceId)
                        && c.getDatasourceInfo().getDatasourceClass().getName().equals(datasourceClass))
                .findFirst()
                .ifPresent(connection -> new Thread(() -> {
                    try {
                        request(connection.getId(), "index", "{\"syncMode\": \"" + syncMode + "\"}", 60);
                    } catch (Exception e) {
                        System.out.println("stand-in: index request to " + connection.getId() + " failed: " + e);
                    }
                }, "index request").start());
    }

    private AgentSocket socketFor(String connectionId) {
        String agent = agentByConnection.get(connectionId);
        List<AgentSocket> sockets = agent == null ? null : socketsByAgent.get(agent);
        return sockets == null || sockets.isEmpty() ? null : sockets.get(0);
    }

    private void received(String agent, AgentMessages.AgentMessage message) throws IOException {
        if (message.hasAgentInfo()) {
            agentInfos.put(agent, message.getAgentInfo());
            for (AgentMessages.AgentInfo.ConnectionInfo connection : message.getAgentInfo().getConnectionInfoList()) {
                agentByConnection.put(connection.getId(), agent);
            }
        }
        for (Message event : message.getLogEventsList()) {
            JsonNode json = JSON.readTree(JsonFormat.printer().print(event));
            store.addLogEvent(json);
            System.out.println("agent log: " + json.path("level").asText() + " " + json.path("logger").asText()
                    + " " + json.path("message").asText());
        }
        if (message.hasDataDocument()) {
            AgentMessages.DataDocument document = message.getDataDocument();
            answer(document.getRequestId(), document.getDestinationConnectionId(),
                    JSON.readTree(JsonFormat.printer().print(document)));
        }
        if (message.hasErrorInfo()) {
            JsonNode error = JSON.readTree(JsonFormat.printer().print(message.getErrorInfo()));
            System.out.println("agent error: " + error);
            ObjectNode reply = JSON.createObjectNode();
            reply.set("agentError", error);
            answer(null, null, reply);
        }
    }

    /**
     * Completes the request with this id; a reply without an id answers the oldest request to its connection
     * (or, for an agent-level error, the oldest request of all).
     */
    private void answer(String requestId, String connectionId, JsonNode reply) {
        Pending answered = null;
        synchronized (pending) {
            if (requestId != null && !requestId.isEmpty()) {
                answered = pending.get(requestId);
            } else {
                answered = pending.values().stream()
                        .filter(p -> connectionId == null || connectionId.equals(p.connectionId))
                        .findFirst().orElse(null);
            }
        }
        if (answered != null) {
            answered.reply.complete(reply);
        } else {
            System.out.println("stand-in: a reply matched no waiting request: " + reply);
        }
    }

    private static byte[] unframe(byte[] frame, int offset, int length) throws IOException {
        if (length < 1) {
            throw new IOException("Empty frame");
        }
        if (frame[offset] == 0) {
            byte[] body = new byte[length - 1];
            System.arraycopy(frame, offset + 1, body, 0, length - 1);
            return body;
        }
        if (frame[offset] == 1) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(frame, offset + 1, length - 1))) {
                return in.readAllBytes();
            }
        }
        throw new IOException("Unknown frame header byte " + frame[offset]);
    }

    @WebSocket
    public class AgentSocket {
        private final String agent;
        private volatile Session session;

        AgentSocket(String agent) {
            this.agent = agent;
        }

        @OnWebSocketConnect
        public void onConnect(Session session) throws IOException {
            this.session = session;
            socketsByAgent.computeIfAbsent(agent, a -> new CopyOnWriteArrayList<>()).add(this);
            System.out.println("stand-in: agent link opened by " + agent);
            send(AgentMessages.AgentMessage.newBuilder()
                    .setMessageId(messageIds.incrementAndGet())
                    .setServerInfo(AgentMessages.ServerInfo.newBuilder().setName("App server stand-in"))
                    .build());
            send(AgentMessages.AgentMessage.newBuilder()
                    .setMessageId(messageIds.incrementAndGet())
                    .setAgentCommand(AgentMessages.AgentCommand.newBuilder()
                            .setCommand(AgentMessages.AgentCommandName.ENGAGE))
                    .build());
        }

        @OnWebSocketMessage
        public void onMessage(byte[] frame, int offset, int length) {
            try {
                received(agent, AgentMessages.AgentMessage.parseFrom(unframe(frame, offset, length)));
            } catch (Exception e) {
                System.out.println("stand-in: unreadable frame from " + agent + ": " + e);
            }
        }

        @OnWebSocketClose
        public void onClose(int statusCode, String reason) {
            List<AgentSocket> sockets = socketsByAgent.get(agent);
            if (sockets != null) {
                sockets.remove(this);
            }
            System.out.println("stand-in: agent link of " + agent + " closed (" + statusCode + " " + reason + ")");
        }

        /** Frames to the agent are a bare AgentMessage. */
        synchronized void send(AgentMessages.AgentMessage message) throws IOException {
            session.getRemote().sendBytes(ByteBuffer.wrap(message.toByteArray()));
        }
    }
}
