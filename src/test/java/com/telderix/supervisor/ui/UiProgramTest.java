/*
 * Runs the UI program in a child process whose every network peer is one loopback HttpServer of
 * the test, and watches the UI's stdout file for status lines. Two flags decide which status paths
 * that server answers with 503, so a test changes what the UI sees by flipping them. startUi must
 * run first in each test: it creates the server, the configuration, a virtual display and the UI,
 * and keeps them in fields that stopAll ends after each test, the UI first.
 */
package com.telderix.supervisor.ui;

import static com.telderix.supervisor.SupervisorPrograms.freePort;
import static com.telderix.supervisor.SupervisorPrograms.lines;
import static com.telderix.supervisor.SupervisorPrograms.post;
import static com.telderix.supervisor.SupervisorPrograms.program;
import static com.telderix.supervisor.SupervisorPrograms.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the supervisor UI as its own process on a display of its own (Xvfb), with the core (in interactive mode), the
 * app server and the web server answered by one loopback HTTP server of the test.
 */
class UiProgramTest {
    @TempDir
    Path temp;

    /**
     * coreUp starts true, so /ServerStatus answers 200 until a test clears it; webserverUp starts
     * false, so /server-status answers 503 until a test sets it.
     */
    private final AtomicBoolean coreUp = new AtomicBoolean(true);
    private final AtomicBoolean webserverUp = new AtomicBoolean();
    private HttpServer servers;
    private Process xvfb;
    private Process ui;
    private int uiPort;

    @AfterEach
    void stopAll() {
        // Each field may still be null when startUi threw before assigning it.
        if (ui != null) {
            ui.destroyForcibly();
        }
        if (xvfb != null) {
            xvfb.destroy();
        }
        if (servers != null) {
            // A delay of 0 stops the server without waiting for exchanges still running.
            servers.stop(0);
        }
    }

    @Test
    void uiShowsTheStatusOfWhatAnswersAndSwitchesMode() throws Exception {
        Path out = startUi("Server");
        waitFor(() -> "{\"status\":\"OK\"}".equals(post(uiPort, "ServerStatus")));
        // the status follows what answers: the app server alone, then the web server too
        waitFor(() -> lines(out).stream().anyMatch(l -> l.endsWith(" - Starting up: Webserver not responding...")));
        webserverUp.set(true);
        waitFor(() -> lines(out).stream().anyMatch(l -> l.endsWith(" - Server is running")));

        Path config = temp.resolve("data/configuration/seeq_config.json");
        // SwitchMode answers with an empty body, and the data folder's seeq_config.json is then
        // polled until RunAsService reads true.
        assertEquals("", post(uiPort, "SwitchMode", "{\"mode\":\"Service\"}"));
        waitFor(() -> runAsService(config));

        post(uiPort, "Shutdown");
        assertTrue(ui.waitFor(30, TimeUnit.SECONDS));
        assertEquals(0, ui.exitValue());
    }

    @Test
    void screenshotServerIsShownShutDownOnceItsCoreStops() throws Exception {
        Path out = startUi("ScreenshotServer");
        waitFor(() -> lines(out).stream().anyMatch(l -> l.endsWith(" - Screenshot Server is running")));
        coreUp.set(false);
        // dropWhile skips every line before the running line, so only a shut-down status printed
        // after it counts.
        waitFor(() -> lines(out).stream().dropWhile(l -> !l.endsWith(" - Screenshot Server is running"))
                .anyMatch(l -> l.endsWith(" - Server is shut down")));
    }

    /** Starts the UI of an install of the given server type; returns the file of its output. */
    private Path startUi(String serverType) throws IOException {
        // Port 0 lets the system choose; that one port then goes into the configuration as the
        // core REST port, the app server port and the web server port.
        servers = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        servers.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = (path.equals("/Mode") ? "{\"mode\":\"Interactive\"}" : "{\"status\":\"OK\"}").getBytes(StandardCharsets.UTF_8);
            // && binds tighter than ||, so each status path gets 503 only while its own flag is
            // off, and every other path gets 200; the body is the same either way.
            boolean down = path.equals("/server-status") && !webserverUp.get() || path.equals("/ServerStatus") && !coreUp.get();
            exchange.sendResponseHeaders(down ? 503 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        servers.start();
        int port = servers.getAddress().getPort();
        uiPort = freePort();
        Path data = Files.createDirectories(temp.resolve("data"));
        Path global = Files.createDirectories(temp.resolve("global"));
        // the launcher the UI runs to start the core in interactive mode; the test's server answers for the core
        Path install = Files.createDirectories(temp.resolve("install"));
        // The launcher is a shell script with no commands, so running it does nothing and exits 0;
        // the assertion fails if it cannot be made executable.
        assertTrue(Files.writeString(install.resolve("seeq"), "#!/bin/sh\n").toFile().setExecutable(true));
        Files.writeString(global.resolve("global_config.json"), String.format("{\"Folders/Install\": \"%s\","
                + " \"Installation/AdminContact/Name\": \"Admin\", \"Installation/AdminContact/Email\": \"admin@example.com\","
                + " \"Installation/ServerType\": \"%s\","
                + " \"Network/Ports/SupervisorUiRest\": %d, \"Network/Ports/SupervisorUiSingleInstance\": %d,"
                + " \"Network/Ports/SupervisorCoreRest\": %d, \"Network/Ports/Appserver\": %d, \"Network/Webserver/Port\": %d}",
                install, serverType, uiPort, freePort(), port, port, port));

        // -displayfd 1 makes the X server pick a free display number and write it to its stdout.
        // The readLine below blocks until that number is written, so the display exists before the
        // UI starts. Stderr is discarded so it cannot fill a pipe.
        xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String display = new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine();
        Path out = temp.resolve("ui.out");
        ProcessBuilder builder = program(Main.class, data, global).redirectOutput(out.toFile());
        builder.environment().put("DISPLAY", ":" + display);
        ui = builder.start();
        return out;
    }

    /**
     * A file that is not yet there or not yet parseable throws IOException and counts as false. A
     * missing key reads as false through path and asBoolean. In both cases the waiting caller just
     * tries again.
     */
    private static boolean runAsService(Path config) {
        try {
            return new ObjectMapper().readTree(config.toFile()).path("Installation/RunAsService").asBoolean();
        } catch (IOException e) {
            return false;
        }
    }
}
