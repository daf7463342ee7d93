/*
 * Starts and keeps alive a set of child processes described by an XML component file, and stops
 * them all on shutdown. start() waits until the data folders are writable and disk space is
 * enough, then runs config migrations. It builds one process manager per enabled runnable
 * component and creates its folders, writes a version file on non-server installs, launches the
 * children and hands control to poll(). poll() loops about once per second, restarting dead
 * children when allowed, purging old logs every 30 minutes and stopping on low disk space or a
 * shutdown request; its finally block runs stop commands and kills the children. shutdown(), also
 * run by a JVM shutdown hook, sets the shared shutdownRequested flag and waits until start()
 * clears isRunning in its finally block.
 */
package com.telderix.supervisor.core;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Stopwatch;
import com.google.common.collect.ImmutableList;
import com.telderix.supervisor.core.server.ServerCore;
import com.telderix.supervisor.core.xml.JAXBParser;
import com.telderix.utilities.configuration.Configuration;
import com.telderix.utilities.configuration.SettableConfiguration;
import com.telderix.utilities.exception.OperationCanceledException;
import com.telderix.utilities.process.PilotCommand;
import com.telderix.utilities.process.ProcessSpawn;
import com.telderix.utilities.process.SystemInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.Period;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.stream.Stream;

import javax.xml.bind.JAXBException;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Usage:
 *
 * <pre>
 * {@code
 * new Supervisor(configuration, restartDeadChildren).start();
 * }
 * </pre>
 */
public class Supervisor {

    private static final Logger LOG = LoggerFactory.getLogger(Supervisor.class);
    /**
     * Cache of purge rules, filled lazily by getLogCleanupDefinitions and shared by every
     * instance.
     */
    private static List<LogCleanupDefinition> logCleanupDefinitions;

    /**
     * One purge rule covering files directly inside log/<relativeLogDir> whose whole name matches
     * filenameRegex (String.matches needs a full match); logsToKeep is asked again on each purge
     * rather than read once.
     */
    private record LogCleanupDefinition(String relativeLogDir, String filenameRegex, Supplier<Integer> logsToKeep) {
    }

    private static List<LogCleanupDefinition> getLogCleanupDefinitions(Configuration configuration) {
        // The list is built only on the first call; later calls return that same list even when
        // passed a different configuration.
        if (logCleanupDefinitions == null) {
            // The list here will be used to remove old log files (only the newest files specified by logsToKeep will be kept).
            logCleanupDefinitions = List.of(
                    new LogCleanupDefinition("appserver", "appserver-gc-.*\\.log", configuration.getIntSupplier(Configuration.Logs.Appserver.GarbageCollection.Count)),
                    new LogCleanupDefinition("jvm-link", "jvm-link-gc-.*\\.log", configuration.getIntSupplier(Configuration.Logs.JvmLink.GarbageCollection.Count)),
                    new LogCleanupDefinition("postgres", "postgres-.*\\.log", () -> 8),
                    new LogCleanupDefinition("supervisor", "supervisor-core-stdout-.*\\.log", () -> 4),
                    new LogCleanupDefinition("cache-service/series", "series-cache-gc-.*\\.log", () -> 3),
                    new LogCleanupDefinition("cache-service/series", "postgres-.*\\.log", () -> 3),
                    new LogCleanupDefinition("cache-service/quantity", "quantity-cache-gc-.*\\.log", () -> 3),
                    new LogCleanupDefinition("cache-service/quantity", "postgres-.*\\.log", () -> 3),
                    new LogCleanupDefinition("messaging-service", "messaging-service-gc-.*\\.log", () -> 3),
                    new LogCleanupDefinition("datasource-proxy-service", "datasource-proxy-service-gc-.*\\.log", () -> 3),
                    new LogCleanupDefinition("emailer-service", "emailer-service-gc-.*\\.log", () -> 3)
            );
        }
        return logCleanupDefinitions;
    }

    /**
     * Keyed by component name; filled in start() and overwritten in poll() when a dead child is
     * replaced by a fresh manager.
     */
    private final Map<String, SupervisorProcessManager> processManagers = new HashMap<>();

    private final boolean restartDeadChildren;
    /**
     * Set under the monitor at the top of start() and cleared in its finally block; shutdown()
     * spins on it, and poll() neither restarts children nor runs its cleanup while it is false.
     */
    private volatile boolean isRunning = false;
    /**
     * Set by shutdown() or by poll() on low disk space; read by start()'s pre-flight wait and
     * setup, and by the poll loop condition.
     */
    private volatile boolean shutdownRequested = false;

    private ServerCore serverCore = null;

    private final Configuration configuration;

    /**
     * Registered by start() so JVM termination runs shutdown() and waits for the children to be
     * stopped; failures are only logged so the hook never throws.
     */
    private final Thread shutdownHook = new Thread(() -> {
        try {
            LOG.info("Supervisor-Core is starting to exit gracefully.");
            shutdown();
            LOG.info("Supervisor-Core exited gracefully.");
        } catch (Exception e) {
            LOG.warn("Shutdown failed. Continuing anyway.", e);
        }
    });

    /**
     * restartDeadChildren is unboxed here, so it must not be null.
     */
    Supervisor(Configuration configuration, Boolean restartDeadChildren) {
        this.configuration = configuration;
        this.restartDeadChildren = restartDeadChildren;
    }

    /**
     * Must be called to initialize the Supervisor.
     */
    void start() {
        // Check-and-set under the monitor so overlapping calls launch only one run; a second call
        // returns at once while the first is active.
        synchronized (this) {
            if (isRunning) {
                return;
            }

            isRunning = true;
        }

        try {
            Runtime.getRuntime().addShutdownHook(this.shutdownHook);

            // pre-flight checks
            while (!areDataFoldersWritable() || isDiskSpaceBelowThreshold()) {
                // Checked between retries so a shutdown during the wait ends start() before
                // anything is launched; the two checks set the status message, and the wait
                // repeats every 5 seconds until both pass.
                if (shutdownRequested) {
                    return;
                }
                Thread.sleep(5000);
            }

            // A failed migration ends start() here; runConfigMigrations has already set the
            // status.
            if (!runConfigMigrations()) {
                return;
            }

            Main.setSupervisorStatus("OK");

            // prepare process managers
            Map<String, SupervisorComponentConfig> componentConfigs = readComponentConfiguration();
            // The data folder becomes the working directory of every child, at launch and on
            // restart.
            File subprocessDirectory = new File(this.configuration.get(Configuration.Folders.Data));
            LOG.info("Configuration: {}", componentConfigs);

            for (Map.Entry<String, SupervisorComponentConfig> entry : componentConfigs.entrySet()) {
                String componentName = entry.getKey();
                SupervisorComponentConfig componentConfig = entry.getValue();
                // Only components that are runnable and whose enabled text is "true" in any letter
                // case get a manager; all others are never started or restarted.
                if (componentConfig.isRunnable() && componentConfig.getEnabled().equalsIgnoreCase("true")) {
                    SupervisorProcessManager processManager = new SupervisorProcessManager(componentConfig);
                    processManager.setMessageSource(componentName);
                    processManagers.put(componentName, processManager);

                    for (String folder : componentConfig.getFoldersToCreate().getFolders()) {
                        LOG.info("Creating the following folder if it doesn't already exist: {}", folder);
                        // forceMkdir creates missing parents and fails if the path exists as a
                        // plain file; such a failure ends start() through the outer catch.
                        FileUtils.forceMkdir(new File(folder));
                    }
                }
            }

            // A shutdown requested during setup stops here, before any child is launched.
            if (shutdownRequested) {
                return;
            }

            String serverType = this.configuration.get(Configuration.Installation.ServerType);
            // The version file is written only when the server type is neither "full" nor
            // "server", compared case-insensitively, so "Full" skips it.
            if (!Arrays.asList("full", "server").contains(serverType.toLowerCase())) {
                String version = this.configuration.get(Configuration.Installation.Version);
                Path versionPath = getVersionFilePath();
                Files.writeString(versionPath, version);
            }

            // start the processes
            startProcesses(subprocessDirectory);

            // poll until shutdown is requested or an error occurs
            poll();
        } catch (Exception e) {
            LOG.error("Fatal exception starting Supervisor", e);
        } finally {
            this.isRunning = false;
        }
    }

    @VisibleForTesting
    Map<String, SupervisorComponentConfig> readComponentConfiguration() throws JAXBException, FileNotFoundException {
        // The component file lives at <Install>/supervisor/image/configuration/configuration.xml.
        String configFilePath = Paths.get(this.configuration.get(Configuration.Folders.Install)).resolve("supervisor/image/configuration/configuration.xml").toString();
        return JAXBParser.readConfig(new FileInputStream(configFilePath)).getComponentConfigListAsMap(this.configuration);
    }

    @VisibleForTesting
    void startProcesses(File subprocessDirectory) {
        // start all configured processes
        for (SupervisorProcessManager processManager : processManagers.values()) {
            // The name from the config is used only for logging here.
            String processName = processManager.getConfig().getName();
            ProcessSpawn processSpawn = processManager.getProcessSpawn();

            LOG.info("Starting {} with command line: {}", processName, String.join(" ", processSpawn.command()));

            try {
                // configure() copies and patches config files before launch, so a failure there
                // skips starting this child while the remaining ones still start.
                processManager.configure();

                // Set the working directory and simple mode
                processSpawn.directory(subprocessDirectory);
                processSpawn.setSimpleMode(true);

                // Don't print the sub-process output to STDOUT
                processSpawn.setPrintToSystemOut(false);
                processSpawn.start();
            } catch (Exception e) {
                // Per-child failures are logged and the loop moves on to the next manager.
                LOG.error("Exception starting {}:\n", processName, e);
            }
        }
    }

    @VisibleForTesting
    synchronized void poll() {
        try {
            // Instant.MIN makes the first pass purge logs immediately.
            Instant lastLogPurge = Instant.MIN;
            List<LogCleanupDefinition> logCleanupDefinitions = getLogCleanupDefinitions(configuration);
            while (!shutdownRequested) {
                // A snapshot, because the loop below puts replacement managers into
                // processManagers while iterating.
                List<SupervisorProcessManager> processes = ImmutableList.copyOf(processManagers.values());

                for (SupervisorProcessManager process : processes) {
                    // A child is replaced only while start()'s run is active, its spawn is not
                    // running and restarts are enabled; unlike startProcesses, this path does not
                    // call configure().
                    if (isRunning && !process.getProcessSpawn().isRunning() && restartDeadChildren) {
                        SupervisorProcessManager newProcess = new SupervisorProcessManager(process.getConfig());

                        LOG.info("Restarting {} because it is not running", newProcess.getConfig().getName());
                        // The new manager is stored under its config name.
                        processManagers.put(newProcess.getConfig().getName(), newProcess);
                        newProcess.setMessageSource(newProcess.getConfig().getName());
                        newProcess.getProcessSpawn().setPrintToSystemOut(false);
                        newProcess.getProcessSpawn().setSimpleMode(true);
                        newProcess.getProcessSpawn().directory(new File(this.configuration.get(Configuration.Folders.Data)));

                        try {
                            newProcess.getProcessSpawn().start();
                        } catch (IOException e) {
                            // A failed restart is logged and the loop goes on to the other
                            // children.
                            LOG.error("Restarting {} failed (command: {})",
                                    newProcess.getConfig().getName(),
                                    newProcess.getConfig().getCommand(),
                                    e);
                        }
                    }
                }

                if (isRunning) {
                    // Sets the pace of the loop: roughly one pass per second plus the work done.
                    Thread.sleep(1000);
                    // Purges run at most once per 30 minutes; with the last purge at 10:00 the
                    // next runs on the first pass after 10:30.
                    if (Instant.now().isAfter(lastLogPurge.plus(Duration.ofMinutes(30)))) {
                        File dataDirectory = new File(this.configuration.get(Configuration.Folders.Data));
                        try {
                            Path logDirectory = dataDirectory.toPath().resolve("log");
                            for(LogCleanupDefinition cleanupDef : logCleanupDefinitions) {
                                // Depth 1 limits the search to direct entries of that folder; when
                                // the folder is missing, the NoSuchFileException is ignored and
                                // the rule is skipped.
                                try (Stream<Path> files = Files.find(logDirectory.resolve(cleanupDef.relativeLogDir),
                                        1,  /* No recursive matching, i.e. we only care about </log>/<relativeLogDir> */
                                        (path, attributes) -> path.getFileName().toString().matches(cleanupDef.filenameRegex))) {
                                    // Sorts newest first by modification time, keeps the first
                                    // logsToKeep and deletes the rest; with 11 postgres logs and a
                                    // keep of 8, the 3 oldest go, and with 6 none go.
                                    files.map(Path::toFile)
                                            .filter(File::isFile)
                                            .sorted(Comparator.comparing(File::lastModified).reversed())
                                            .skip(cleanupDef.logsToKeep.get())
                                            .peek(f -> LOG.debug("Deleting old logfile: {}", logDirectory.relativize(f.toPath())))
                                            .forEach(FileUtils::deleteQuietly);
                                } catch (NoSuchFileException ignore) {
                                }
                            }

                            // Remove log files under the log folder (up to 10 levels deep) older than 90 days.
                            Instant cutoff = Instant.now().minus(Period.ofDays(90));
                            // Second pass over the whole log tree, down to 10 levels, deleting any
                            // regular file older than 90 days whatever its name or rule.
                            try (Stream<Path> files = Files.find(logDirectory, 10,
                                    (p, a) -> a.isRegularFile() && a.lastModifiedTime().toInstant().isBefore(cutoff))) {
                                files.map(Path::toFile)
                                        .peek(f -> LOG.debug("Attempting to delete old (last modified on {}) logfile: {}", Instant.ofEpochMilli(f.lastModified()), f.getName()))
                                        .forEach(FileUtils::deleteQuietly);
                            }
                        } catch (Exception e) {
                            // Any other failure abandons this purge, but lastLogPurge is still
                            // updated below, so the next attempt comes 30 minutes later.
                            LOG.error("Unable to purge old log files", e);
                        }

                        lastLogPurge = Instant.now();
                    }

                    // Low disk space ends the loop on its next check, which leads into the
                    // stop-and-kill cleanup below.
                    if (isDiskSpaceBelowThreshold()) {
                        this.shutdownRequested = true;
                    }
                }
            }
        } catch (Exception e) {
            // Any unexpected failure in the loop is logged and the whole program is asked to exit
            // via Main.exit().
            LOG.error("Exception occurred in Supervisor polling thread, shutting down", e);
            Main.exit();
        } finally {
            // polling has been stopped, make sure all spawned child processes get destroyed
            // this can be because of an exception in the polling loop or because it was signaled to exit
            if (isRunning) {
                try {
                    // Snapshot so the parallel stream iterates a fixed list.
                    List<SupervisorProcessManager> processes = ImmutableList.copyOf(processManagers.values());

                    /*
                     * Execute stopCommand processes in parallel, finish before calling killAllChildProcesses()!
                     */
                    processes.parallelStream()
                            .filter(p -> p.getProcessSpawn().isRunning() && p.getStopProcessSpawn() != null)
                            .forEach(p -> {
                                try {
                                    ProcessSpawn stopProcess = p.getStopProcessSpawn();
                                    stopProcess.setSimpleMode(true);
                                    stopProcess.start();
                                    // Each stop command is awaited; its exit value is not checked.
                                    stopProcess.waitFor(); // result is ignored
                                } catch (Exception stopE) {
                                    LOG.error("Exception occurred launching stop command: {}", p.getConfig().getStopCommand(), stopE);
                                }
                            });
                    // Kills every remaining child, including those without a stop command or whose
                    // stop command failed.
                    ProcessSpawn.killAllChildProcesses();
                } catch (Exception e) {
                    LOG.error("Exception occurred in trying to kill all child processes", e);
                }

                if (this.serverCore != null) {
                    this.serverCore.shutdown();
                    this.serverCore = null;
                }
            }
        }
    }

    /**
     * Shuts down the supervisor and its process managers.
     */
    void shutdown() {
        // Setting the flag lets poll() leave its loop; this method then waits until start() clears
        // isRunning, sleeping 1 ms per check.
        LOG.info("Shutting down all child processes...");
        this.shutdownRequested = true;
        Stopwatch logTimer = Stopwatch.createStarted();
        while (true) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, without confirming that the children have
                // exited.
                LOG.error("Thread interrupted while shutting down");
                return;
            }

            if (!this.isRunning) {
                LOG.info("All child processes have exited.");
                return;
            }

            // Logs a progress line roughly every 5 seconds; after 6 seconds it logs and restarts
            // the timer.
            if (logTimer.elapsed(TimeUnit.SECONDS) > 5) {
                LOG.info("Still waiting for child processes to exit...");
                logTimer = Stopwatch.createStarted();
            }
        }
    }

    /**
     * A delete failure is logged, not thrown, so callers continue.
     */
    private void deleteIfExists(Path path) {
        if (Files.exists(path)) {
            try {
                Files.delete(path);
            } catch (IOException e) {
                LOG.error("Could not delete '{}'", path);
            }
        }
    }

    /**
     * Probes the Data and Global folders by writing and removing a test file; the first failure
     * sets the status and returns false, and start() retries until both pass.
     */
    private boolean areDataFoldersWritable() {
        Path[] writablePaths = {
                Paths.get(this.configuration.get(Configuration.Folders.Data)),
                Paths.get(this.configuration.get(Configuration.Folders.Global))
        };

        String username = System.getProperty("user.name");

        for (Path path : writablePaths) {
            Path testFile = path.resolve("seeq-permissions-test");
            try {
                deleteIfExists(testFile);
                FileUtils.writeStringToFile(testFile.toFile(), "seeq-permissions-test", StandardCharsets.UTF_8);
            } catch (Exception e) {
                LOG.error("This process, running as user '{}', cannot write to folder '{}'. You'll need to fix the permissions. Run 'seeq diag fix -f' from the Seeq Command Prompt.", username, path);
                Main.setSupervisorStatus(String.format("Error: User '%s' can't write to '%s'", username, path));
                return false;
            } finally {
                // Removes the probe file whether the write succeeded or failed.
                deleteIfExists(testFile);
            }
        }

        return true;
    }

    /**
     * The 10 GB in the messages is a fixed literal; the actual test is SystemInfo.isDiskTooFull on
     * the disk holding the data folder.
     */
    private boolean isDiskSpaceBelowThreshold() {
        File dataFolder = new File(this.configuration.get(Configuration.Folders.Data));
        if (SystemInfo.isDiskTooFull(dataFolder)) {
            LOG.error("You need at least {} GB of usable space on the disk containing '{}' to safely continue. Currently the disk has {} bytes of usable space.",
                    10L,
                    dataFolder,
                    SystemInfo.getUsableDiskSpaceSafely(dataFolder));
            Main.setSupervisorStatus(String.format("Error: Need at least %d GB usable disk space at '%s'", 10L, dataFolder));
            return true;
        }
        return false;
    }

    @VisibleForTesting
    boolean runConfigMigrations() {
        // Folders come from a configuration freshly read from disk, not from this.configuration.
        SettableConfiguration config = new SettableConfiguration().initializeFromDisk();

        String globalDir = config.get(Configuration.Folders.Global);
        String dataDir = config.get(Configuration.Folders.Data);

        Main.setSupervisorStatus("Running seeq config migrate");
        LOG.info("Running seeq config migrate");
        try {
            // Runs the config migrate command against the global and data folders, capturing its
            // output so it can be logged on failure.
            ProcessSpawn processSpawn = PilotCommand
                    .create("-g", globalDir, "-d", dataDir, "-q", "config", "migrate")
                    .setSimpleMode(true)
                    .setCaptureTextEnabled(true);

            processSpawn.start();
            processSpawn.waitFor();

            // Only exit value 0 counts as success; any other value logs the captured stdout and
            // stderr and returns false.
            if (processSpawn.getExitValue() == 0) {
                return true;
            }

            LOG.error("Migrations failed:\n" + processSpawn.getOutputString() + "\n" + processSpawn.getErrorString());
            Main.setSupervisorStatus("Failed to run seeq config migrate - see log/pilot/migrations.log for details");
        } catch (InterruptedException e) {
            // An interrupt while waiting becomes OperationCanceledException rather than a false
            // result.
            throw new OperationCanceledException();
        } catch (Exception e) {
            LOG.error("Failed to run 'seeq config migrate'", e);
            Main.setSupervisorStatus("Failed to run seeq config migrate - please contact Seeq support");
        }

        return false;
    }

    @VisibleForTesting
    Path getVersionFilePath() {
        // Resolves to <Data>/version.txt, written by start() on non-server installs.
        return Paths.get(this.configuration.get(Configuration.Folders.Data), "version.txt");
    }
}
