/*
 * Test helpers for running supervisor programs as child processes and talking to them. program
 * builds the command line for a main class with its data and global folders. post sends REST
 * commands to the program's loopback port. waitFor polls until a condition holds, lines reads a
 * file that may not exist yet, and freePort picks a port to hand to a program.
 */
package com.telderix.supervisor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.commons.io.IOUtils;

/**
 * Test helper of the supervisor programs' tests: a program started as its own process with its data and global
 * folders, and the POSTs of their REST commands.
 */
public final class SupervisorPrograms {
    private SupervisorPrograms() {
    }

    /**
     * The command runs the current JVM's java binary with the same class path. It passes the main
     * class, then -d and -g with the folders, then any extra arguments. stderr is merged into
     * stdout so callers read a single stream.
     */
    public static ProcessBuilder program(Class<?> main, Path data, Path global, String... more) {
        List<String> command = new ArrayList<>(List.of(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), main.getName(),
                "-d", data.toString(), "-g", global.toString()));
        command.addAll(List.of(more));
        return new ProcessBuilder(command).redirectErrorStream(true);
    }

    /**
     * Sends the command with an empty body.
     */
    public static String post(int port, String command) {
        return post(port, command, "");
    }

    /** The reply's text, its status code when not 200, or null when nothing answers. */
    public static String post(int port, String command, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + command).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            // Closing the output stream finishes the request body before the status is read.
            connection.getOutputStream().close();
            if (connection.getResponseCode() != 200) {
                // A status other than 200 comes back as its number in text, for example "404".
                return String.valueOf(connection.getResponseCode());
            }
            return IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any IOException, including a refused connection, gives null, so callers can poll
            // until the program is listening.
            return null;
        }
    }

    public static List<String> lines(Path file) {
        try {
            // A file that does not exist yet reads as no lines. Other I/O errors are rethrown
            // unchecked.
            return Files.exists(file) ? Files.readAllLines(file) : List.of();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked every 200 ms, and the test fails with "timed out" after 30
        // seconds.
        Instant deadline = Instant.now().plusSeconds(30);
        while (!condition.getAsBoolean()) {
            assertTrue(Instant.now().isBefore(deadline), "timed out");
            Thread.sleep(200);
        }
    }

    public static int freePort() throws IOException {
        // Port 0 lets the operating system choose a free port. The socket is closed before
        // returning so the port is unbound when a program is given it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
