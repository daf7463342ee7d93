/*
 * Drives the generated API classes through ApiClient against an HttpServer on a free loopback
 * port, whose handler imitates the app server. The handler logs each request line and body into
 * concurrent collections that the tests read after each call. It checks the session token and can
 * be made to fail or stall pings. Each test starts a fresh server and client; the HTTPS test also
 * starts its own TLS server that reuses the same handler.
 */
package com.telderix.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.model.AuthInputV1;
import com.telderix.model.SampleInputV1;
import com.telderix.model.SamplesInputV1;
import com.telderix.model.UserOutputV1;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.ws.rs.ProcessingException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The API classes through ApiClient against a small HTTP server on loopback that answers like the
 * app server: a session token in the login reply's x-sq-auth header, 401 for calls without it.
 */
class ApiClientTest {
    /**
     * Issued in the login reply's x-sq-auth header; any other request is authorized only if it
     * carries exactly this value back.
     */
    private static final String TOKEN = "token-1";
    /**
     * Only these paths, plus login, get past the 404 check. The space in the samples path is
     * compared decoded, because getPath returns the URI path decoded.
     */
    private static final List<String> KNOWN_PATHS = List.of("/api/system/ping", "/api/auth/logout",
            "/api/signals/FileFolders/Monitor Data/cpu/samples");

    private HttpServer server;
    private ApiClient apiClient;
    /**
     * The handler runs on server threads while the tests read from the test thread, which is why
     * these are concurrent collections and a volatile field.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    /**
     * Counts how many upcoming pings get 504 before a ping succeeds.
     */
    private final AtomicInteger pingFailures = new AtomicInteger();
    private volatile long pingDelayMillis = 0;

    @BeforeEach
    void startServer() throws IOException {
        // Port 0 lets the OS choose a free port, so tests do not clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api", this::handle);
        server.start();
        apiClient = new ApiClient().setBasePath("http://127.0.0.1:" + server.getAddress().getPort() + "/api");
        // Every logged request should show origin=jvm-link, proving default headers reach each
        // call.
        apiClient.addDefaultHeader("x-sq-origin", "jvm-link");
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        // The request body is read before replying. Login requests are logged too, so login is
        // always entry 0 in requests.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(method + " " + path + " origin=" + exchange.getRequestHeaders().getFirst("x-sq-origin"));
        bodies.put(path, body);
        boolean authorized = TOKEN.equals(exchange.getRequestHeaders().getFirst("x-sq-auth"));

        // Login is matched before the known-path check, so it needs no token. Under another base
        // path its path no longer matches and it falls through to 404.
        if (path.equals("/api/auth/login")) {
            // A plain substring match, so it relies on the client serializing the password field
            // with no spaces around the colon.
            if (!body.contains("\"password\":\"secret\"")) {
                reply(exchange, 401, "Invalid username or password");
                return;
            }
            exchange.getResponseHeaders().add("x-sq-auth", TOKEN);
            exchange.getResponseHeaders().add("x-sq-identity-path", "/users/agent");
            // The extra notInTheModel field checks that the client ignores JSON properties its
            // model lacks.
            reply(exchange, 200, "{\"username\":\"agent_api_key\",\"isAdmin\":false,\"notInTheModel\":1}");
        } else if (!KNOWN_PATHS.contains(path)) {
            reply(exchange, 404, "The requested resource, '" + path + "', does not exist");
        } else if (!authorized) {
            reply(exchange, 401, "The session is not valid");
        } else if (path.equals("/api/system/ping")) {
            if (pingDelayMillis > 0) {
                sleep(pingDelayMillis);
            }
            // getAndDecrement returns the old count: with 2, the first two pings get 504 and the
            // third gets 200. Afterwards the counter is negative, so later pings succeed.
            if (pingFailures.getAndDecrement() > 0) {
                reply(exchange, 504, "Gateway timeout");
            } else {
                reply(exchange, 200, "{\"statusMessage\":\"pong\"}");
            }
        } else if (path.equals("/api/auth/logout")) {
            reply(exchange, 204, "");
        } else {
            reply(exchange, 200, "{\"statusMessage\":\"ok\"}");
        }
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/vnd.seeq.v1+json");
        // For HttpExchange, -1 means no response body, which a 204 must not have; the write of
        // zero bytes that follows is harmless.
        exchange.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that Thread.sleep cleared, so the server thread can
            // still see it.
            Thread.currentThread().interrupt();
        }
    }

    private static AuthInputV1 credentials(String password) {
        AuthInputV1 input = new AuthInputV1();
        input.setUsername("agent_api_key");
        input.setPassword(password);
        return input;
    }

    @Test
    void loginKeepsTheSessionForLaterCallsUntilLogout() {
        UserOutputV1 user = new AuthApi(apiClient).login(credentials("secret"));

        assertEquals("agent_api_key", user.getUsername());
        assertEquals(TOKEN, apiClient.getAuthToken());
        assertEquals("/users/agent", apiClient.getIdentityPath());
        assertEquals("pong", new SystemApi(apiClient).getPing().getStatusMessage());
        // Entry 1 is the ping, because login took entry 0.
        assertEquals("GET /api/system/ping origin=jvm-link", requests.get(1));

        apiClient.logout();

        assertEquals("DELETE /api/auth/logout origin=jvm-link", requests.get(2));
        assertNull(apiClient.getAuthToken());
        assertNull(apiClient.getIdentityPath());
        // The 401 shows that logout cleared the token the client was sending.
        ApiException e = assertThrows(ApiException.class, () -> new SystemApi(apiClient).getPing());
        assertEquals(401, e.getCode());
    }

    @Test
    void errorRepliesCarryTheStatusAndTheServersText() {
        ApiException rejected = assertThrows(ApiException.class,
                () -> new AuthApi(apiClient).login(credentials("wrong")));
        assertEquals(401, rejected.getCode());
        assertTrue(rejected.getMessage().contains("Invalid username or password"));
        assertNull(apiClient.getAuthToken());

        // Only the base path's single /api is replaced. The server's /api context still matches
        // /api/old by prefix, so the handler answers 404 with the path in its text.
        apiClient.setBasePath(apiClient.getBasePath().replace("/api", "/api/old"));
        ApiException missing = assertThrows(ApiException.class,
                () -> new AuthApi(apiClient).login(credentials("secret")));
        assertEquals(404, missing.getCode());
        assertTrue(missing.getMessage().contains("'/api/old/auth/login', does not exist"));
    }

    @Test
    void samplesAreSentAsJsonWithoutNullFieldsToTheEscapedPath() {
        new AuthApi(apiClient).login(credentials("secret"));
        SampleInputV1 sample = new SampleInputV1();
        sample.setKey("2024-01-01T00:00:00Z");
        sample.setValue(1.5);
        SamplesInputV1 samples = new SamplesInputV1();
        samples.setSamples(List.of(sample));

        new SignalsApi(apiClient).addSamplesByDataId("FileFolders", "Monitor Data", "cpu", samples);

        // The body is keyed by the decoded path, so a match here means the client escaped the
        // space and the server decoded it back.
        String body = bodies.get("/api/signals/FileFolders/Monitor Data/cpu/samples");
        assertTrue(body.contains("\"key\":\"2024-01-01T00:00:00Z\""), body);
        assertTrue(body.contains("\"value\":1.5"), body);
        // isUncertain was never set, so its absence shows that null fields are left out.
        assertFalse(body.contains("isUncertain"), body);
    }

    @Test
    void gatewayTimeoutsAreRetriedOnlyWithinTheRetryTimeout() {
        new AuthApi(apiClient).login(credentials("secret"));
        SystemApi systemApi = new SystemApi(apiClient);

        pingFailures.set(2);
        // Both 504s are retried within the default retry timeout, and the third ping returns pong.
        assertEquals("pong", systemApi.getPing().getStatusMessage());

        pingFailures.set(1);
        // With no retry time, the single 504 surfaces as the exception.
        systemApi.setRetryTimeout(0);
        assertEquals(504, assertThrows(ApiException.class, systemApi::getPing).getCode());
    }

    @Test
    void aReadTimeoutSetAfterTheApiObjectWasMadeEndsAHangingCall() {
        new AuthApi(apiClient).login(credentials("secret"));
        SystemApi systemApi = new SystemApi(apiClient);
        systemApi.setRetryTimeout(0);
        pingDelayMillis = 2000;

        // The read timeout is set after systemApi was made, so the call must take it from the
        // client at call time. 200 ms ends the call well before the 2000 ms delay.
        apiClient.setReadTimeout(200);

        assertThrows(ProcessingException.class, systemApi::getPing);
    }

    @Test
    void httpsTrustsTheServerCertificateOnlyThroughTheCertificatePath(@TempDir Path dir) throws Exception {
        Path keyStore = dir.resolve("server.p12");
        Path pem = dir.resolve("server.pem");
        keytool("-genkeypair", "-keyalg", "RSA", "-alias", "server", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1", "-keystore", keyStore.toString(), "-storepass", "changeit");
        keytool("-exportcert", "-rfc", "-alias", "server", "-keystore", keyStore.toString(),
                "-storepass", "changeit", "-file", pem.toString());
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source take the defaults; the server only presents
        // its own key and asks for no client certificate.
        sslContext.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        https.createContext("/api", this::handle);
        https.start();
        try {
            apiClient.setBasePath("https://127.0.0.1:" + https.getAddress().getPort() + "/api");
            AuthApi authApi = new AuthApi(apiClient);
            authApi.setRetryTimeout(0);
            // The self-signed certificate is not yet trusted, so the TLS handshake fails and
            // surfaces as a ProcessingException.
            assertThrows(ProcessingException.class, () -> authApi.login(credentials("secret")));

            apiClient.setCertificatePath(pem);

            assertEquals("agent_api_key", authApi.login(credentials("secret")).getUsername());
        } finally {
            // Stops the second server even when an assertion fails, so its port and threads are
            // released.
            https.stop(0);
        }
    }

    private static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>();
        // Runs the keytool of the running JDK, so the test does not depend on PATH.
        command.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Stderr is merged into stdout and read to the end before waitFor, so the pipe cannot fill
        // and block the process. The text is shown if the exit code is not 0.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), output);
    }
}
