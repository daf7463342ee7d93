/*
 * Starts the core program in a child process against temporary data, global and install folders
 * and checks it only from outside: through its REST port, through files its components write into
 * the data folder, and through its log folder. A second run with --shutdown and the same two
 * folders has to come after the core answers, and must end the core together with the component
 * still running. The finally block kills the core when a check fails first.
 */
package com.telderix.supervisor.core;

import static com.telderix.supervisor.SupervisorPrograms.freePort;
import static com.telderix.supervisor.SupervisorPrograms.lines;
import static com.telderix.supervisor.SupervisorPrograms.post;
import static com.telderix.supervisor.SupervisorPrograms.program;
import static com.telderix.supervisor.SupervisorPrograms.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the supervisor core as its own process, the way the launcher starts it, with one component
 * that exits at once and so is restarted on every poll.
 */
class CoreProgramTest {
    @TempDir
    Path temp;

    @Test
    void coreSupervisesItsComponentsServesQueriesAndShutsDown() throws Exception {
        Path data = Files.createDirectories(temp.resolve("data"));
        Path global = Files.createDirectories(temp.resolve("global"));
        Path install = Files.createDirectories(temp.resolve("install/supervisor/image/configuration"));
        // counter appends its working folder to starts.txt and ends at once, so each restart adds
        // one line. sleeper writes its shell's pid, then exec replaces the shell with sleep under
        // that same pid, so the file names the long-running process.
        Files.writeString(install.resolve("configuration.xml"), "<components><component><name>counter</name>"
                + "<enabled>true</enabled><command>sh -c \"pwd >> starts.txt\"</command></component><component>"
                + "<name>sleeper</name><enabled>true</enabled><command>sh -c \"echo $$ > sleeper.pid; exec sleep 600\"</command>"
                + "</component></components>");
        // The REST port is kept for the queries below; the single-instance and UI ports in the
        // global file get separate values from freePort.
        int restPort = freePort();
        Files.writeString(global.resolve("global_config.json"), String.format("{\"Folders/Install\": \"%s\","
                + " \"Network/Ports/SupervisorCoreRest\": %d, \"Network/Ports/SupervisorCoreSingleInstance\": %d,"
                + " \"Network/Ports/SupervisorUiRest\": %d}", temp.resolve("install"), restPort, freePort(), freePort()));
        // six old stdout logs of the core: with today's, the four newest stay
        Path logs = Files.createDirectories(data.resolve("log/supervisor"));
        // For day d the modification time is 7 - d days ago: the day 1 file is six days old and
        // the day 6 file one day old, so age order matches name order.
        for (int day = 1; day <= 6; day++) {
            Path log = Files.writeString(logs.resolve("supervisor-core-stdout-2026-01-0" + day + ".log"), "old");
            Files.setLastModifiedTime(log, FileTime.from(Instant.now().minus(Duration.ofDays(7 - day))));
        }

        Process core = start(data, global);
        try {
            waitFor(() -> "{\"status\":\"OK\"}".equals(post(restPort, "ServerStatus")));
            assertEquals("{\"mode\":\"Interactive\"}", post(restPort, "Mode"));
            assertEquals("500", post(restPort, "InstallationSwitch"));

            Path starts = data.resolve("starts.txt");
            // Three lines mean the counter has run three times: its first start and at least two
            // restarts.
            waitFor(() -> lines(starts).size() >= 3);
            // restarted children run in the data folder too
            Path dataFolder = data.toRealPath();
            // The data folder is compared in its real form, with links resolved, since each line
            // is what pwd printed in the child.
            assertTrue(lines(starts).stream().allMatch(l -> Paths.get(l).equals(dataFolder)), lines(starts)::toString);
            // Six old logs plus today's make seven, so four left means the three oldest were
            // deleted.
            waitFor(() -> logs.toFile().list((dir, name) -> name.startsWith("supervisor-core-stdout-")).length == 4);

            long sleeper = Long.parseLong(Files.readString(data.resolve("sleeper.pid")).trim());
            assertEquals(0, start(data, global, "--shutdown").waitFor());
            assertTrue(core.waitFor(30, TimeUnit.SECONDS));
            // the components still running are stopped with the core
            assertTrue(ProcessHandle.of(sleeper).isEmpty());
            // the --shutdown run leaves the running core's log as it was
            try (var files = Files.list(logs)) {
                assertTrue(files.anyMatch(f -> lines(f).stream().anyMatch(l -> l.contains("Becoming primary instance"))));
            }
        } finally {
            core.destroyForcibly();
        }
    }

    /**
     * The output file is named by the count of extra arguments, so the core writes core-0.out and
     * the --shutdown run writes core-1.out, and neither overwrites the other. PYTHONPATH points at
     * the stubs folder of the working directory.
     */
    private Process start(Path data, Path global, String... more) throws IOException {
        ProcessBuilder builder = program(Main.class, data, global, more)
                .redirectOutput(temp.resolve("core-" + more.length + ".out").toFile());
        builder.environment().put("PYTHONPATH", new File("stubs").getAbsolutePath());
        return builder.start();
    }
}
