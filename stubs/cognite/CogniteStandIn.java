/*
 * Serves the Cognite routes from a JSON document over loopback HTTP: handle routes each request;
 * token issues bearer tokens kept with their expiry in tokens; and isSignedIn checks the api-key
 * header or such a token before any project route. Then assets, timeSeries and datapoints build
 * the answers, and page cuts the lists by a cursor that is a plain item index.
 */
package stubs.cognite;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the Cognite Data Fusion REST API routes the Cognite connector calls, and for the OpenID
 * token endpoint its connections name, on loopback. It serves the projects it is given: assets (a tree by
 * parentId), time series on assets and their datapoints. Callers sign in with the API key it is given
 * ("api-key" header; /login/status answers loggedIn false for another key) or with a bearer token from
 * POST /token (client credentials with HTTP basic client authentication, the client id and secret it is
 * given). Lists are paged by a cursor, at most "pageSize" items a page.
 *
 * <p>The projects are a JSON document: {@code {"apiKey", "clientId", "clientSecret", "pageSize",
 * "projects": [{"name", "assets": [{"id", "name", "description", "parentId"}], "timeseries": [{"id", "name",
 * "description", "assetId", "isStep", "isString", "unit", "datapoints": [{"timestamp", "value"}]}]}]}}.
 *
 * <p>Run: {@code java -cp 'target/classes:target/test-classes:target/lib/*' stubs.cognite.CogniteStandIn PORT
 * stubs/cognite/projects.json}, then set the connection's {@code baseUrl} to {@code http://127.0.0.1:PORT} and
 * its {@code openIdAuthentication.tokenUrl} to {@code http://127.0.0.1:PORT/token}.
 */
public final class CogniteStandIn implements AutoCloseable {
    private static final Pattern PROJECT_LIST = Pattern.compile("/api/v1/projects/([^/]+)/(assets|timeseries|timeseries/data)/list");

    private final ObjectMapper mapper = new ObjectMapper();
    private final HttpServer server;
    private final JsonNode data;
    private final Map<String, Instant> tokens = new ConcurrentHashMap<>();

    public CogniteStandIn(int port, JsonNode data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        CogniteStandIn standIn = new CogniteStandIn(Integer.parseInt(args[0]), new ObjectMapper().readTree(Files.readString(Path.of(args[1]))));
        System.out.println("Cognite stand-in on " + standIn.getUrl());
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (method.equals("POST") && path.equals("/token")) {
                token(exchange);
            } else if (method.equals("GET") && path.equals("/login/status")) {
                boolean loggedIn = data.path("apiKey").asText().equals(exchange.getRequestHeaders().getFirst("api-key"));
                ObjectNode status = mapper.createObjectNode();
                status.putObject("data").put("user", loggedIn ? "api-key" : "").put("loggedIn", loggedIn);
                send(exchange, 200, status);
            } else if (!isSignedIn(exchange)) {
                error(exchange, 401, "Unauthorized");
            } else if (method.equals("GET") && path.equals("/api/v1/token/inspect")) {
                // The real token inspection also lists the token's projects and capabilities. This
                // stub answers only subject, and always with the configured client id, even when
                // the caller signed in with an API key.
                send(exchange, 200, mapper.createObjectNode().put("subject", data.path("clientId").asText()));
            } else {
                Matcher list = PROJECT_LIST.matcher(path);
                JsonNode project = list.matches() && method.equals("POST") ? find(data.path("projects"), "name", list.group(1)) : null;
                if (project == null) {
                    error(exchange, list.matches() ? 403 : 404, list.matches() ? "Unknown project " + list.group(1) : "No such route " + path);
                    return;
                }
                JsonNode body = mapper.readTree(exchange.getRequestBody());
                switch (list.group(2)) {
                    case "assets" -> send(exchange, 200, page(assets(project, body.path("filter")), body));
                    case "timeseries" -> send(exchange, 200, page(timeSeries(project, body.path("filter")), body));
                    default -> send(exchange, 200, datapoints(project, body));
                }
            }
        }
    }

    /** Root assets, or the children of the given parents, each with its child count. */
    private List<JsonNode> assets(JsonNode project, JsonNode filter) {
        Set<Long> parents = ids(filter.path("parentIds"));
        // Only the root and parentIds filter fields are read here, and any other asset filter is
        // ignored, whereas the real assets/list applies it. timeSeries likewise reads only
        // assetIds.
        Predicate<JsonNode> selected = filter.path("root").asBoolean(false)
                ? asset -> !asset.hasNonNull("parentId")
                : asset -> asset.hasNonNull("parentId") && (filter.path("parentIds").isMissingNode() || parents.contains(asset.path("parentId").asLong()));
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode asset : project.path("assets")) {
            if (selected.test(asset)) {
                ObjectNode out = asset.deepCopy();
                // createdTime and lastUpdatedTime are always 0 in this stub, while the real API
                // gives each item's times in epoch milliseconds.
                out.put("rootId", rootOf(project, asset)).put("createdTime", 0).put("lastUpdatedTime", 0);
                long childCount = 0;
                for (JsonNode other : project.path("assets")) {
                    childCount += other.path("parentId").asLong(-1) == asset.path("id").asLong() ? 1 : 0;
                }
                out.putObject("aggregates").put("childCount", childCount);
                found.add(out);
            }
        }
        return found;
    }

    private long rootOf(JsonNode project, JsonNode asset) {
        JsonNode current = asset;
        while (current.hasNonNull("parentId")) {
            current = find(project.path("assets"), "id", current.path("parentId").asText());
        }
        return current.path("id").asLong();
    }

    private List<JsonNode> timeSeries(JsonNode project, JsonNode filter) {
        Set<Long> assetIds = ids(filter.path("assetIds"));
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode series : project.path("timeseries")) {
            if (!filter.hasNonNull("assetIds") || assetIds.contains(series.path("assetId").asLong())) {
                ObjectNode out = series.deepCopy();
                out.remove("datapoints");
                out.put("createdTime", 0).put("lastUpdatedTime", 0);
                found.add(out);
            }
        }
        return found;
    }

    /**
     * For each query, the datapoints from start (inclusive) to end (exclusive), at most limit of them, and with
     * includeOutsidePoints the last one before start and the first one at or after end as well.
     */
    private JsonNode datapoints(JsonNode project, JsonNode body) {
        ObjectNode response = mapper.createObjectNode();
        ArrayNode items = response.putArray("items");
        for (JsonNode query : body.path("items")) {
            JsonNode series = find(project.path("timeseries"), "id", query.path("id").asText());
            // This stub silently drops an unknown id, where the real API rejects the request
            // unless ignoreUnknownIds is true. It also always returns raw points, ignoring any
            // aggregates or granularity the query asks for.
            if (series == null) {
                continue;
            }
            long start = query.path("start").asLong();
            long end = query.path("end").asLong();
            int limit = query.path("limit").asInt(100_000);
            boolean outside = query.path("includeOutsidePoints").asBoolean(false);
            ObjectNode item = items.addObject().put("id", series.path("id").asLong()).put("isString", series.path("isString").asBoolean())
                    .put("isStep", series.path("isStep").asBoolean());
            if (series.hasNonNull("unit")) {
                item.put("unit", series.path("unit").asText());
            }
            ArrayNode points = item.putArray("datapoints");
            JsonNode before = null;
            JsonNode after = null;
            int inside = 0;
            for (JsonNode point : series.path("datapoints")) {
                long timestamp = point.path("timestamp").asLong();
                if (timestamp < start) {
                    before = point;
                } else if (timestamp < end && inside < limit) {
                    points.add(point);
                    inside++;
                } else if (timestamp >= end && after == null) {
                    after = point;
                }
            }
            if (outside && before != null) {
                points.insert(0, before);
            }
            if (outside && after != null) {
                points.add(after);
            }
        }
        return response;
    }

    private ObjectNode page(List<JsonNode> all, JsonNode request) {
        int from = request.hasNonNull("cursor") ? Integer.parseInt(request.path("cursor").asText()) : 0;
        int size = Math.min(request.path("limit").asInt(1000), data.path("pageSize").asInt(1000));
        int to = Math.min(all.size(), from + size);
        ObjectNode page = mapper.createObjectNode();
        page.putArray("items").addAll(all.subList(from, to));
        if (to < all.size()) {
            page.put("nextCursor", String.valueOf(to));
        } else {
            page.putNull("nextCursor");
        }
        return page;
    }

    /** OpenID client credentials with the client authenticated by HTTP basic authentication. */
    private void token(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String[] given = authorization != null && authorization.startsWith("Basic ")
                ? new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2) : new String[0];
        boolean known = given.length == 2 && data.path("clientId").asText().equals(URLDecoder.decode(given[0], StandardCharsets.UTF_8))
                && data.path("clientSecret").asText().equals(URLDecoder.decode(given[1], StandardCharsets.UTF_8));
        if (!form.contains("grant_type=client_credentials")) {
            send(exchange, 400, mapper.createObjectNode().put("error", "unsupported_grant_type"));
        } else if (!known) {
            send(exchange, 401, mapper.createObjectNode().put("error", "invalid_client").put("error_description", "Client authentication failed"));
        } else {
            String token = UUID.randomUUID().toString();
            tokens.put(token, Instant.now().plusSeconds(3600));
            send(exchange, 200, mapper.createObjectNode().put("access_token", token).put("token_type", "Bearer").put("expires_in", 3600));
        }
    }

    private boolean isSignedIn(HttpExchange exchange) {
        String apiKey = exchange.getRequestHeaders().getFirst("api-key");
        if (apiKey != null) {
            return apiKey.equals(data.path("apiKey").asText());
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Instant expiry = authorization != null && authorization.startsWith("Bearer ") ? tokens.get(authorization.substring(7).trim()) : null;
        return expiry != null && expiry.isAfter(Instant.now());
    }

    private static Set<Long> ids(JsonNode array) {
        Set<Long> ids = new HashSet<>();
        array.forEach(id -> ids.add(id.asLong()));
        return ids;
    }

    private static JsonNode find(JsonNode items, String field, String value) {
        for (JsonNode item : items) {
            if (item.path(field).asText().equals(value)) {
                return item;
            }
        }
        return null;
    }

    private void error(HttpExchange exchange, int status, String message) throws IOException {
        ObjectNode body = mapper.createObjectNode();
        body.putObject("error").put("code", status).put("message", message);
        send(exchange, status, body);
    }

    private void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = mapper.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
