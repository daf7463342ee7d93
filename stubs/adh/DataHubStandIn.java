/*
 * Serves one tenant, read once from a JSON document, from memory on loopback; nothing it serves
 * ever changes. Issued tokens stay in a map for the life of the object and are checked only
 * against their expiry. Stream lists page by skip and count. Data reads return up to count events
 * in one response, with a ContinuationToken that is always null. Only the POST token route and GET
 * routes under the tenant exist; any other method or path gets a 404 error document.
 */
package stubs.adh;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the data hub REST API that the ADH connector's API classes call, on loopback. It serves
 * the tenant it is given: one client (id and secret) that gets bearer tokens from the token endpoint,
 * and namespaces holding streams with their metadata and stored events. Every API call needs a token
 * this stand-in issued and not yet expired; an unknown tenant, namespace or stream is answered 404 with
 * an error document.
 *
 * <p>The tenant is a JSON document: {@code {"tenantId", "clientId", "clientSecret", "tokenLifetimeSeconds",
 * "namespaces": [{"id", "streams": [{"id", "name", "typeId", "description", "metadata": {..},
 * "events": [{"Timestamp", "Value", ...}]}]}]}}.
 *
 * <p>Run: {@code java -cp 'target/classes:target/test-classes:target/lib/*' stubs.adh.DataHubStandIn PORT
 * stubs/adh/tenant.json}, then set the connection's {@code serverUrl} to {@code http://127.0.0.1:PORT/}.
 */
public final class DataHubStandIn implements AutoCloseable {
    private static final Pattern TENANT = Pattern.compile("/api/v1/tenants/([^/]+)(/.*)?");
    private static final Pattern STREAMS = Pattern.compile("/namespaces/([^/]+)/streams");
    private static final Pattern STREAM_PART = Pattern.compile("/namespaces/([^/]+)/streams/([^/]+)/(Metadata|data)");

    private final ObjectMapper mapper = new ObjectMapper();
    private final HttpServer server;
    private final JsonNode tenant;
    private final Map<String, Instant> tokens = new ConcurrentHashMap<>();
    private final List<String> requests = new ArrayList<>();

    public DataHubStandIn(int port, JsonNode tenant) throws IOException {
        this.tenant = tenant;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        DataHubStandIn standIn = new DataHubStandIn(Integer.parseInt(args[0]), new ObjectMapper().readTree(Files.readString(Path.of(args[1]))));
        System.out.println("Data hub stand-in on " + standIn.getUrl());
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The requests served so far, as "METHOD path?query". */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            URI uri = exchange.getRequestURI();
            synchronized (this) {
                requests.add(exchange.getRequestMethod() + " " + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
            }
            if (uri.getPath().equals("/identity/connect/token") && exchange.getRequestMethod().equals("POST")) {
                token(exchange);
                return;
            }
            Matcher tenantPath = TENANT.matcher(uri.getPath());
            if (!tenantPath.matches() || !exchange.getRequestMethod().equals("GET")) {
                error(exchange, 404, "NotFound", "No such route: " + uri.getPath());
                return;
            }
            if (!isAuthorized(exchange)) {
                exchange.getResponseHeaders().add("WWW-Authenticate", "Bearer");
                error(exchange, 401, "Unauthorized", "A valid bearer token is required");
                return;
            }
            if (!tenantPath.group(1).equalsIgnoreCase(tenant.path("tenantId").asText())) {
                error(exchange, 404, "NotFound", "Tenant '" + tenantPath.group(1) + "' not found");
                return;
            }
            answer(exchange, tenantPath.group(2) == null ? "" : tenantPath.group(2), query(uri));
        }
    }

    private void answer(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        if (path.isEmpty()) {
            send(exchange, 200, mapper.createObjectNode().put("Id", tenant.path("tenantId").asText()));
            return;
        }
        if (path.equals("/namespaces")) {
            ArrayNode namespaces = mapper.createArrayNode();
            tenant.path("namespaces").forEach(n -> namespaces.addObject().put("Id", n.path("id").asText()).put("State", "Active"));
            send(exchange, 200, namespaces);
            return;
        }
        Matcher streams = STREAMS.matcher(path);
        Matcher streamPart = STREAM_PART.matcher(path);
        String namespaceId = streams.matches() ? streams.group(1) : streamPart.matches() ? streamPart.group(1) : null;
        JsonNode namespace = namespaceId == null ? null : find(tenant.path("namespaces"), namespaceId);
        if (namespace == null) {
            error(exchange, 404, "NotFound", namespaceId == null ? "No such route: " + path : "Namespace '" + namespaceId + "' not found");
            return;
        }
        if (streams.matches()) {
            int skip = Integer.parseInt(query.getOrDefault("skip", "0"));
            int count = Integer.parseInt(query.getOrDefault("count", "100"));
            ArrayNode page = mapper.createArrayNode();
            JsonNode all = namespace.path("streams");
            for (int i = skip; i < Math.min(all.size(), skip + count); i++) {
                JsonNode stream = all.get(i);
                ObjectNode out = page.addObject().put("Id", stream.path("id").asText()).put("Name", stream.path("name").asText(null))
                        .put("TypeId", stream.path("typeId").asText(null));
                if (stream.has("description")) {
                    out.put("Description", stream.path("description").asText());
                }
            }
            send(exchange, 200, page);
            return;
        }
        JsonNode stream = find(namespace.path("streams"), streamPart.group(2));
        if (stream == null) {
            error(exchange, 404, "NotFound", "Stream '" + streamPart.group(2) + "' not found in namespace '" + namespaceId + "'");
        } else if (streamPart.group(3).equals("Metadata")) {
            send(exchange, 200, stream.path("metadata").isMissingNode() ? mapper.createObjectNode() : stream.path("metadata"));
        } else {
            send(exchange, 200, mapper.createObjectNode().putNull("ContinuationToken").set("Results", window(stream, query)));
        }
    }

    /**
     * The stored events from startIndex to endIndex; with boundaryType Outside also the last event before
     * the window and the first after it. At most count events, earliest first.
     */
    private ArrayNode window(JsonNode stream, Map<String, String> query) {
        Instant start = Instant.parse(query.get("startIndex"));
        Instant end = Instant.parse(query.get("endIndex"));
        boolean outside = "outside".equalsIgnoreCase(query.get("boundaryType"));
        int count = Integer.parseInt(query.getOrDefault("count", "1000000"));

        List<JsonNode> events = new ArrayList<>();
        stream.path("events").forEach(events::add);
        events.sort(Comparator.comparing(e -> Instant.parse(e.path("Timestamp").asText())));

        int first = 0;
        while (first < events.size() && Instant.parse(events.get(first).path("Timestamp").asText()).isBefore(start)) {
            first++;
        }
        int afterEnd = first;
        while (afterEnd < events.size() && !Instant.parse(events.get(afterEnd).path("Timestamp").asText()).isAfter(end)) {
            afterEnd++;
        }
        int from = outside ? Math.max(0, first - 1) : first;
        int to = Math.min(outside ? Math.min(events.size(), afterEnd + 1) : afterEnd, from + count);

        ArrayNode results = mapper.createArrayNode();
        events.subList(from, Math.max(from, to)).forEach(results::add);
        return results;
    }

    /** Client credentials grant: the form's client id and secret must be the tenant's client. */
    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (!"client_credentials".equals(form.get("grant_type"))) {
            send(exchange, 400, mapper.createObjectNode().put("error", "unsupported_grant_type"));
            return;
        }
        if (!tenant.path("clientId").asText().equalsIgnoreCase(form.get("client_id"))
                || !tenant.path("clientSecret").asText().equals(form.get("client_secret"))) {
            send(exchange, 400, mapper.createObjectNode().put("error", "invalid_client"));
            return;
        }
        int lifetime = tenant.path("tokenLifetimeSeconds").asInt(3600);
        String token = UUID.randomUUID().toString();
        tokens.put(token, Instant.now().plusSeconds(lifetime));
        send(exchange, 200, mapper.createObjectNode().put("access_token", token).put("token_type", "Bearer")
                .put("expires_in", lifetime).put("scope", "ocsapi"));
    }

    private boolean isAuthorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return false;
        }
        Instant expiry = tokens.get(header.substring("Bearer ".length()).trim());
        return expiry != null && expiry.isAfter(Instant.now());
    }

    private static JsonNode find(JsonNode items, String id) {
        for (JsonNode item : items) {
            if (item.path("id").asText().equalsIgnoreCase(id)) {
                return item;
            }
        }
        return null;
    }

    private static Map<String, String> query(URI uri) {
        return uri.getRawQuery() == null ? Map.of() : decode(uri.getRawQuery());
    }

    private static Map<String, String> decode(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                int equals = pair.indexOf('=');
                values.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private void error(HttpExchange exchange, int status, String error, String reason) throws IOException {
        send(exchange, status, mapper.createObjectNode().put("OperationId", UUID.randomUUID().toString())
                .put("Error", error).put("Reason", reason).put("Resolution", "Check the request"));
    }

    private void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = mapper.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
