/*
 * Starts the agent's Program in this JVM against an app server on a free port, then polls until
 * the effects show, because the program keeps working after run returns. Each test writes the
 * agent key file, holding the key and secret on two lines, before starting, and stops both program
 * and server in finally, so a failed assertion still tears them down. Besides the full start, the
 * tests check that option values may be given as separate words and that an unreadable agent
 * configuration sets the static restart flag. That flag is cleared afterwards so that later tests
 * do not see it.
 */
package com.telderix.link.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.appserver.AppServerStandIn;

/**
 * The agent's start path against the app server stand-in: it logs in with its key, links up, is engaged,
 * loads the project's connectors, reports their connections, and answers a signal request through the
 * Example Data connection, and indexes it when the server asks.
 */
class AgentStartTest {
    @Test
    void startsLinksAndAnswersASignalRequest(@TempDir Path data) throws Exception {
        // Port 0 takes any free port, and the key and secret given here are the ones the key file
        // below repeats.
        AppServerStandIn server = new AppServerStandIn(0, "agent_api_key", "secret", 1);
        server.start();
        Files.createDirectories(data.resolve("keys"));
        Files.write(data.resolve("keys").resolve("agent.key"), "agent_api_key\nsecret\n".getBytes(StandardCharsets.UTF_8));
        // The same URL serves as both the HTTP and the WebSocket address.
        String url = "http://127.0.0.1:" + server.getPort() + "/";
        Program program = new Program();
        try {
            // the tests run before the jar is packaged, so the connectors are found in the class folder (named by a
            // wildcard, as the plugin folders are)
            program.run(new String[]{"--seeqUrl=" + url, "--seeqWebSocketUrl=" + url, "--data=" + data, "--connectorSearchPaths=cl*s"},
                    new ClassFactory(), new com.telderix.link.sdk.ClassFactory());

            String connectionId = null;
            // The connection is given up to 60 s to be reported.
            long deadline = System.currentTimeMillis() + 60_000;
            // Every 200 ms, scans the reported agents for an Example Data connection in state
            // CONNECTED. Its id addresses the requests below.
            while (connectionId == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(200);
                for (JsonNode agent : server.getAgentLink().agentsOutput()) {
                    for (JsonNode connection : agent.path("agentInfo").path("connectionInfo")) {
                        if ("Example Data".equals(connection.path("datasourceInfo").path("id").asText())
                                && "CONNECTED".equals(connection.path("connectionState").asText())) {
                            connectionId = connection.path("id").asText();
                        }
                    }
                }
            }
            assertTrue(connectionId != null, "the Example Data connection was reported CONNECTED");
            // Loading the connectors writes the connector's configuration file under the data
            // folder.
            assertTrue(Files.exists(data.resolve("configuration/link/Seeq Example and Training Data Connector.json")));

            // The window is given in epoch nanoseconds as strings, and its end minus its start is
            // 1,800,000,000,000 ns, which is 30 minutes.
            JsonNode reply = server.getAgentLink().request(connectionId, "signal",
                    "{\"signalId\":\"Temperature.ts.csv\",\"startTime\":\"1704067200000000000\",\"endTime\":\"1704069000000000000\","
                            + "\"sampleLimit\":1000,\"valueUom\":\"degF\"}", 30);
            JsonNode samples = reply.path("signalResponse").path("sample");
            // Four samples come back, and the last one's key equals the requested end time.
            assertEquals(4, samples.size(), reply.toString());
            // The value comes back in the degF unit that was requested.
            assertEquals(68.0, samples.get(0).path("doubleValue").asDouble());
            assertEquals(1704069000000000000L, samples.get(3).path("key").asLong());

            // the server starts the indexing pass: the connection's signals and assets reach it
            reply = server.getAgentLink().request(connectionId, "index", "{\"syncMode\":\"FULL\"}", 30);
            // The reply only starts the indexing, so a reply without errorInfo says nothing yet
            // about the items.
            assertTrue(!reply.has("errorInfo"), reply.toString());
            JsonNode items = null;
            deadline = System.currentTimeMillis() + 30_000;
            // Indexing finishes after the reply, so the /stand/datasources endpoint is polled
            // until Example Data has StoredSignal items.
            while (System.currentTimeMillis() < deadline && (items == null || items.path("StoredSignal").size() == 0)) {
                Thread.sleep(200);
                String datasources = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url + "stand/datasources")).build(),
                        HttpResponse.BodyHandlers.ofString()).body();
                for (JsonNode datasource : new ObjectMapper().readTree(datasources)) {
                    if ("Example Data".equals(datasource.path("datasourceId").asText())) {
                        items = datasource.path("items");
                    }
                }
            }
            // The connection indexes nine signals.
            assertEquals(9, items.path("StoredSignal").size(), String.valueOf(items));
        } finally {
            // The program is destroyed before the server stops.
            program.destroy();
            server.stop();
        }
    }

    @Test
    void takesOptionValuesGivenAsSeparateWords(@TempDir Path data) throws Exception {
        AppServerStandIn server = startServer(data);
        String url = "http://127.0.0.1:" + server.getPort() + "/";
        Program program = new Program();
        try {
            // Each option and its value are separate words, and the name contains a space.
            program.run(new String[]{"--name", "Test Agent", "--seeqUrl", url, "--seeqWebSocketUrl", url, "--data", data.toString()},
                    new ClassFactory(), new com.telderix.link.sdk.ClassFactory());

            // the agent reached the server, was engaged and stored its configuration under its name in its data folder
            Path config = data.resolve("configuration/link/Test Agent.json");
            // The configuration file is named after the agent, so its appearance shows the engage
            // step completed under the given name.
            assertTrue(waitUntil(() -> Files.exists(config)));
        } finally {
            program.destroy();
            server.stop();
        }
    }

    @Test
    void anUnreadableAgentConfigurationRequestsARestart(@TempDir Path data) throws Exception {
        AppServerStandIn server = startServer(data);
        Files.createDirectories(data.resolve("configuration/link"));
        // Truncated JSON that cannot be parsed.
        Files.write(data.resolve("configuration/link/JVM Agent.json"), "{\"Version\": ".getBytes(StandardCharsets.UTF_8));
        String url = "http://127.0.0.1:" + server.getPort() + "/";
        Program program = new Program();
        try {
            // Without --name the agent reads JVM Agent.json, the unreadable file written above.
            program.run(new String[]{"--seeqUrl=" + url, "--seeqWebSocketUrl=" + url, "--data=" + data},
                    new ClassFactory(), new com.telderix.link.sdk.ClassFactory());

            assertTrue(waitUntil(Program::isRestartRequested), "engage failed on the configuration and asked for a restart");
        } finally {
            // The restart flag is static, so it is cleared here for the tests that follow.
            Program.setRestartRequested(false);
            program.destroy();
            server.stop();
        }
    }

    /**
     * Polls every 200 ms for up to 60 s and returns the condition's last value, so a timeout reads
     * as false.
     */
    private static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        return condition.getAsBoolean();
    }

    /**
     * The same server and key-file setup as at the start of the first test.
     */
    private static AppServerStandIn startServer(Path data) throws Exception {
        AppServerStandIn server = new AppServerStandIn(0, "agent_api_key", "secret", 1);
        server.start();
        Files.createDirectories(data.resolve("keys"));
        Files.write(data.resolve("keys").resolve("agent.key"), "agent_api_key\nsecret\n".getBytes(StandardCharsets.UTF_8));
        return server;
    }
}
