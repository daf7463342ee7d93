/*
 * Imitates the InfluxDB 2 HTTP API on loopback with all state in memory: organizations and buckets
 * live in two insertion-ordered maps keyed by ID, and each bucket keeps written points per series
 * and field, sorted by nanosecond time. Requests other than ping, health, sign-in and sign-out
 * need either the operator token or a session cookie from sign-in. Writes are parsed line by line
 * into the bucket's series, and Flux queries are handed to FluxQuery while the instance lock is
 * held, so they read a consistent state. Nothing persists once the server stops.
 */
package stubs.influxdb2;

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
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * STAND-IN for an InfluxDB 2 server (its HTTP API v2), for the influxdb2 connector and its simulator.
 * It serves on loopback only the calls the InfluxDB 2 Java client makes for them, and keeps everything
 * in memory: organizations, buckets, and the points written to them as line protocol. Flux queries
 * of the forms the connector sends are answered from the stored points as annotated CSV (see
 * {@link FluxQuery}). One operator token, or a sign-in with the one user and password, is accepted;
 * anything else gets 401.
 *
 * <p>Run: {@code java -cp 'target/classes:target/test-classes:target/lib/*' stubs.influxdb2.InfluxDb2StandIn
 * PORT TOKEN USER PASSWORD}, then set the connection's {@code Url} to {@code http://127.0.0.1:PORT}.
 */
public class InfluxDb2StandIn {
    static final String VERSION = "2.7.0-stand-in";
    private static final ObjectMapper JSON = new ObjectMapper();

    record Org(String id, String name) {
    }

    /**
     * A bucket's points: for each series (measurement, tags, field), the values by time in ns.
     */
    record Bucket(String id, String name, String orgId, Map<SeriesKey, TreeMap<Long, Object>> series) {
    }

    record SeriesKey(String measurement, TreeMap<String, String> tags, String field) {
    }

    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private final HttpServer server;
    private final String token;
    private final String username;
    private final String password;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    final Map<String, Org> orgs = new LinkedHashMap<>();
    final Map<String, Bucket> buckets = new LinkedHashMap<>();
    private long nextId = 0x0a10000000000001L;

    public InfluxDb2StandIn(int port, String token, String username, String password) throws IOException {
        this.token = token;
        this.username = username;
        this.password = password;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 4) {
            System.err.println("usage: InfluxDb2StandIn PORT TOKEN USER PASSWORD");
            System.exit(2);
        }
        InfluxDb2StandIn standIn = new InfluxDb2StandIn(Integer.parseInt(args[0]), args[1], args[2], args[3]);
        standIn.start();
        System.out.println("InfluxDB 2 stand-in on http://127.0.0.1:" + standIn.getPort());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private String newId() {
        return String.format("%016x", nextId++);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = queryParameters(exchange.getRequestURI().getRawQuery());
        try {
            if (path.equals("/ping") || path.equals("/health")) {
                exchange.getResponseHeaders().add("X-Influxdb-Version", VERSION);
                exchange.getResponseHeaders().add("X-Influxdb-Build", "OSS");
                if (path.equals("/health")) {
                    // The health body has only name, status and version, while a real InfluxDB 2
                    // server also reports a message, a commit and a checks array.
                    send(exchange, 200, "application/json", "{\"name\":\"influxdb\",\"status\":\"pass\",\"version\":\"" + VERSION + "\"}");
                } else {
                    send(exchange, 204, null, null);
                }
                return;
            }
            if (path.equals("/api/v2/signin") && method.equals("POST")) {
                signIn(exchange);
                return;
            }
            if (path.equals("/api/v2/signout") && method.equals("POST")) {
                String session = sessionOf(exchange);
                if (session != null) {
                    sessions.remove(session);
                }
                send(exchange, 204, null, null);
                return;
            }
            if (!authorized(exchange)) {
                throw new ApiError(401, "unauthorized", "unauthorized access");
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            switch (method + " " + path) {
                case "GET /api/v2/orgs" -> sendJson(exchange, 200, findOrgs(query));
                case "POST /api/v2/orgs" -> sendJson(exchange, 201, orgJson(createOrg(JSON.readTree(body).path("name").asText(null))));
                case "GET /api/v2/buckets" -> sendJson(exchange, 200, findBuckets(query));
                case "POST /api/v2/buckets" -> {
                    JsonNode input = JSON.readTree(body);
                    sendJson(exchange, 201, bucketJson(createBucket(input.path("name").asText(null), input.path("orgID").asText(null))));
                }
                case "POST /api/v2/write" -> {
                    write(query, body);
                    send(exchange, 204, null, null);
                }
                case "POST /api/v2/query" -> {
                    String flux = JSON.readTree(body).path("query").asText("");
                    String csv;
                    synchronized (this) {
                        csv = new FluxQuery(this, orgFromParameters(query)).run(flux);
                    }
                    send(exchange, 200, "text/csv; charset=utf-8", csv);
                }
                default -> throw new ApiError(404, "not found", "path not found");
            }
        } catch (ApiError e) {
            ObjectNode error = JSON.createObjectNode().put("code", e.code).put("message", e.getMessage());
            sendJson(exchange, e.status, error);
        } catch (RuntimeException e) {
            ObjectNode error = JSON.createObjectNode().put("code", "internal error").put("message", String.valueOf(e));
            sendJson(exchange, 500, error);
        }
    }

    private void signIn(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String expected = "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(authorization)) {
            throw new ApiError(401, "unauthorized", "Unauthorized");
        }
        String session = UUID.randomUUID().toString();
        sessions.add(session);
        exchange.getResponseHeaders().add("Set-Cookie", "influxdb-oss-session=" + session + "; Path=/; HttpOnly");
        send(exchange, 204, null, null);
    }

    private static String sessionOf(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies == null) {
            return null;
        }
        for (String cookie : cookies.split(";")) {
            String[] nameValue = cookie.trim().split("=", 2);
            if (nameValue.length == 2 && nameValue[0].equals("influxdb-oss-session")) {
                return nameValue[1];
            }
        }
        return null;
    }

    private boolean authorized(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.equals("Token " + token)) {
            return true;
        }
        String session = sessionOf(exchange);
        return session != null && sessions.contains(session);
    }

    // ------------------------------------------------------------------ organizations and buckets

    private synchronized ObjectNode findOrgs(Map<String, String> query) {
        String name = query.get("org");
        String id = query.get("orgID");
        ArrayNode list = JSON.createArrayNode();
        for (Org org : orgs.values()) {
            if ((name == null || org.name().equals(name)) && (id == null || org.id().equals(id))) {
                list.add(orgJson(org));
            }
        }
        if (list.isEmpty() && (name != null || id != null)) {
            throw new ApiError(404, "not found", String.format("organization name \"%s\" not found", name != null ? name : id));
        }
        ObjectNode result = JSON.createObjectNode();
        result.set("orgs", list);
        return result;
    }

    synchronized Org createOrg(String name) {
        if (name == null || name.isEmpty()) {
            throw new ApiError(422, "unprocessable entity", "org name is empty");
        }
        if (orgs.values().stream().anyMatch(o -> o.name().equals(name))) {
            throw new ApiError(422, "conflict", String.format("organization with name %s already exists", name));
        }
        Org org = new Org(newId(), name);
        orgs.put(org.id(), org);
        return org;
    }

    private synchronized ObjectNode findBuckets(Map<String, String> query) {
        String orgId = query.containsKey("org") || query.containsKey("orgID") ? orgFromParameters(query).id() : null;
        ArrayNode list = JSON.createArrayNode();
        for (Bucket bucket : buckets.values()) {
            if ((orgId == null || bucket.orgId().equals(orgId))
                    && (query.get("name") == null || bucket.name().equals(query.get("name")))
                    && (query.get("id") == null || bucket.id().equals(query.get("id")))) {
                list.add(bucketJson(bucket));
            }
        }
        ObjectNode result = JSON.createObjectNode();
        result.set("buckets", list);
        return result;
    }

    synchronized Bucket createBucket(String name, String orgId) {
        if (name == null || name.isEmpty()) {
            throw new ApiError(422, "unprocessable entity", "bucket name is empty");
        }
        if (!orgs.containsKey(orgId)) {
            throw new ApiError(404, "not found", "organization not found");
        }
        if (buckets.values().stream().anyMatch(b -> b.orgId().equals(orgId) && b.name().equals(name))) {
            throw new ApiError(422, "conflict", String.format("bucket with name %s already exists", name));
        }
        Bucket bucket = new Bucket(newId(), name, orgId, new LinkedHashMap<>());
        buckets.put(bucket.id(), bucket);
        return bucket;
    }

    /**
     * The organization named by the "org" (name or ID) or "orgID" parameter.
     */
    Org orgFromParameters(Map<String, String> query) {
        String key = query.containsKey("orgID") ? query.get("orgID") : query.get("org");
        if (key == null) {
            throw new ApiError(400, "invalid", "Please provide either orgID or org");
        }
        return orgs.values().stream()
                .filter(o -> o.id().equals(key) || o.name().equals(key))
                .findFirst()
                .orElseThrow(() -> new ApiError(404, "not found", String.format("organization name \"%s\" not found", key)));
    }

    /**
     * The bucket of the organization with the given name, or ID when byId is set.
     */
    Bucket bucketOf(Org org, String key, boolean byId) {
        return buckets.values().stream()
                .filter(b -> b.orgId().equals(org.id()) && (byId ? b.id().equals(key) : b.name().equals(key)))
                .findFirst()
                .orElseThrow(() -> new ApiError(404, "not found", String.format("failed to initialize execute state: could not find bucket \"%s\"", key)));
    }

    private static ObjectNode orgJson(Org org) {
        return JSON.createObjectNode().put("id", org.id()).put("name", org.name());
    }

    private static ObjectNode bucketJson(Bucket bucket) {
        ObjectNode node = JSON.createObjectNode().put("id", bucket.id()).put("orgID", bucket.orgId())
                .put("type", "user").put("name", bucket.name());
        node.putArray("retentionRules");
        return node;
    }

    // ------------------------------------------------------------------ writes (line protocol)

    private synchronized void write(Map<String, String> query, String body) {
        Org org = orgFromParameters(query);
        String bucketKey = query.get("bucket");
        Bucket bucket = buckets.values().stream()
                .filter(b -> b.orgId().equals(org.id()) && (b.id().equals(bucketKey) || b.name().equals(bucketKey)))
                .findFirst()
                .orElseThrow(() -> new ApiError(404, "not found", String.format("bucket \"%s\" not found", bucketKey)));
        long multiplier = switch (query.getOrDefault("precision", "ns")) {
            case "ns" -> 1L;
            case "us" -> 1_000L;
            case "ms" -> 1_000_000L;
            case "s" -> 1_000_000_000L;
            default -> throw new ApiError(400, "invalid", "invalid precision");
        };
        // A point written without a timestamp gets the current wall-clock time in milliseconds,
        // scaled to nanoseconds, so its last six digits are always zero; a real server stamps such
        // points with its own nanosecond clock.
        long now = System.currentTimeMillis() * 1_000_000L;
        int lineNumber = 0;
        for (String line : body.split("\n")) {
            lineNumber++;
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            try {
                writeLine(bucket, line, multiplier, now);
            } catch (RuntimeException e) {
                throw new ApiError(400, "invalid", String.format("unable to parse '%s': line %d: %s", line, lineNumber, e.getMessage()));
            }
        }
    }

    /**
     * measurement[,tag=value...] field=value[,field=value...] [timestamp]; commas, spaces and equals
     * signs in names are escaped with a backslash, string values are double-quoted.
     */
    private static void writeLine(Bucket bucket, String line, long multiplier, long now) {
        int[] position = {0};
        String measurement = readToken(line, position, ", ");
        TreeMap<String, String> tags = new TreeMap<>();
        while (position[0] < line.length() && line.charAt(position[0]) == ',') {
            position[0]++;
            String key = readToken(line, position, "=");
            expect(line, position, '=');
            tags.put(key, readToken(line, position, ", "));
        }
        expect(line, position, ' ');
        Map<String, Object> fields = new LinkedHashMap<>();
        do {
            if (line.charAt(position[0]) == ',') {
                position[0]++;
            }
            String key = readToken(line, position, "=");
            expect(line, position, '=');
            fields.put(key, readFieldValue(line, position));
        } while (position[0] < line.length() && line.charAt(position[0]) == ',');
        long time = now;
        if (position[0] < line.length()) {
            expect(line, position, ' ');
            time = Long.parseLong(line.substring(position[0]).trim()) * multiplier;
        }
        if (measurement.isEmpty() || fields.isEmpty()) {
            throw new IllegalArgumentException("missing measurement or fields");
        }
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            // No field type is enforced here, so a later write of a string to a field that held
            // floats just replaces the value at that time; a real server rejects a write whose
            // field type conflicts with the type already stored.
            bucket.series().computeIfAbsent(new SeriesKey(measurement, tags, field.getKey()), k -> new TreeMap<>())
                    .put(time, field.getValue());
        }
    }

    private static void expect(String line, int[] position, char c) {
        if (position[0] >= line.length() || line.charAt(position[0]) != c) {
            throw new IllegalArgumentException("expected '" + c + "' at " + position[0]);
        }
        position[0]++;
    }

    private static String readToken(String line, int[] position, String stopChars) {
        StringBuilder token = new StringBuilder();
        while (position[0] < line.length()) {
            char c = line.charAt(position[0]);
            if (c == '\\' && position[0] + 1 < line.length()) {
                token.append(line.charAt(position[0] + 1));
                position[0] += 2;
                continue;
            }
            if (stopChars.indexOf(c) >= 0) {
                break;
            }
            token.append(c);
            position[0]++;
        }
        return token.toString();
    }

    private static Object readFieldValue(String line, int[] position) {
        if (line.charAt(position[0]) == '"') {
            StringBuilder value = new StringBuilder();
            position[0]++;
            while (line.charAt(position[0]) != '"') {
                // Any backslash inside a quoted string is dropped and the next character is kept,
                // whereas line protocol only treats backslash-quote and double backslash as
                // escapes and keeps other backslashes as written.
                if (line.charAt(position[0]) == '\\') {
                    position[0]++;
                }
                value.append(line.charAt(position[0]++));
            }
            position[0]++;
            return value.toString();
        }
        String raw = readToken(line, position, ", ");
        // Unsigned values with the u suffix are parsed as signed longs, so a value above
        // Long.MAX_VALUE fails the line here, while a real server stores it as an unsigned 64-bit
        // integer; both suffixes also come back as the same Long type.
        if (raw.endsWith("i") || raw.endsWith("u")) {
            return Long.parseLong(raw.substring(0, raw.length() - 1));
        }
        switch (raw) {
            case "t", "T", "true", "True", "TRUE" -> {
                return Boolean.TRUE;
            }
            case "f", "F", "false", "False", "FALSE" -> {
                return Boolean.FALSE;
            }
            default -> {
                return Double.parseDouble(raw);
            }
        }
    }

    // ------------------------------------------------------------------ HTTP helpers

    private static Map<String, String> queryParameters(String rawQuery) {
        Map<String, String> parameters = new LinkedHashMap<>();
        if (rawQuery == null) {
            return parameters;
        }
        for (String pair : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            parameters.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        return parameters;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonNode body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", JSON.writeValueAsString(body));
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().add("Content-Type", contentType);
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    /**
     * For {@link FluxQuery}: RFC 3339 text of a time in ns.
     */
    static String rfc3339(long nanos) {
        return Instant.ofEpochSecond(Math.floorDiv(nanos, 1_000_000_000L), Math.floorMod(nanos, 1_000_000_000L)).toString();
    }

    /**
     * For {@link FluxQuery}: all series of a bucket, as a list copy.
     */
    static List<Map.Entry<SeriesKey, TreeMap<Long, Object>>> seriesOf(Bucket bucket) {
        return new ArrayList<>(bucket.series().entrySet());
    }
}
