/*
 * Base for file-folder connections that sync only when files change. The connector's watcher calls
 * `fileAdded` and `fileChanged`, which set a pending-sync flag and restart a settle timer.
 * `monitor` requests a full indexing run once the flag is set, indexing is idle and the startup
 * delay has passed since the last file event. The default schedule starts far in the future, so no
 * run comes from timing alone. Subclasses supply the readme text and can use `needsImporting` and
 * `moveToImportedFolder` to mirror processed files into a sibling ".imported" tree.
 */
package com.telderix.link.connectors.filefolders.connections;

import com.telderix.link.connectors.filefolders.FileFoldersConnector;
import com.telderix.link.sdk.DefaultIndexingDatasourceConnectionConfig;
import com.telderix.link.sdk.IndexingSchedule;
import com.telderix.link.sdk.interfaces.AgentService;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2;
import com.telderix.link.sdk.interfaces.DatasourceConnectionV2;
import com.telderix.link.sdk.interfaces.IndexingDatasourceConnection;
import com.telderix.link.sdk.interfaces.NonSchedulableIndexingConnection;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.link.sdk.interfaces.SyncStatus;
import com.telderix.link.sdk.utilities.Stopwatch;
import com.telderix.utilities.ManualResetEvent;
import com.telderix.utilities.exception.OperationCanceledException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.FileUtils;

/**
 * Default connection class for File Folders Connectors. By default, this uses a schedule set to never automatically
 * run indexing. Indexing is triggered by a filesystem watcher.
 */
@Slf4j
public abstract class DefaultFileFolderConnection implements DatasourceConnectionV2, IndexingDatasourceConnection,
        NonSchedulableIndexingConnection {
    final Path folderPath;
    /**
     * Sibling of `folderPath`: data/file-folders/csv maps to data/file-folders/csv.imported, and
     * `getImportedFile` mirrors relative paths into it.
     */
    final Path importedPath;
    DatasourceConnectionServiceV2 connectionService;
    AgentService agentService;
    private IndexingSchedule indexingSchedule;
    private final String datasourceId;
    /**
     * Set by a file event or by `connect`, and cleared by `monitor` once it requests indexing;
     * `waitOne(0L)` reads it without blocking.
     */
    private final ManualResetEvent syncNeeded = new ManualResetEvent(false);
    /**
     * Restarted on every event; `monitor` waits until it shows at least
     * `syncStartupDelayDuration`, so a burst of writes yields one sync. Access is synchronized
     * because `requestSync` runs on the connector's watcher thread.
     */
    private final Stopwatch syncDelayStopwatch;
    /**
     * Package-private and not final, so code in this package can change the settle delay.
     */
    Duration syncStartupDelayDuration = Duration.ofSeconds(5);

    protected DefaultFileFolderConnection(Path folderPath, AgentService agentService, String datasourceId) {
        this.folderPath = folderPath;
        // `folderPath` must have a parent, or `getParent` returns null here.
        this.importedPath = folderPath.getParent().resolve(folderPath.toFile().getName() + ".imported");
        this.agentService = agentService;
        this.datasourceId = datasourceId;
        // Starting in 2100 keeps the schedule from firing; syncs come from `requestNow` in
        // `monitor`.
        this.indexingSchedule = new IndexingSchedule(ZonedDateTime.parse("2100-01-01T00:00:00Z"), "10y", false);
        this.syncDelayStopwatch = new Stopwatch();
    }

    protected DefaultFileFolderConnection(Path folderPath, AgentService agentService, String datasourceId,
            IndexingSchedule indexingSchedule) {
        this(folderPath, agentService, datasourceId);

        this.indexingSchedule = indexingSchedule;
    }

    @Override
    public void initialize(DatasourceConnectionServiceV2 connectionService) {
        this.connectionService = connectionService;

        // The connection is enabled only if the folder exists and lists something other than
        // exactly the readme. A list of ["readme.txt"] stays disabled, while ["readme.txt",
        // "a.csv"] or a lone other file enables it.
        if (folderPath.toFile().exists()) {
            String[] files = folderPath.toFile().list();
            final String[] empty = {"readme.txt"};

            if (!(files == null || files.length <= 0 || Arrays.equals(files, empty))) {
                // Only enable when the folder holds more than the readme
                this.connectionService.enable();
            }
        }
    }

    /**
     * @return User-readable instructions for the use of this Connection implementation.
     */
    public abstract String getDataFolderReadmeText();

    @Override
    public String getDatasourceClass() {
        return FileFoldersConnector.DATASOURCE_CLASS;
    }

    public Path getPath() {
        return folderPath;
    }

    public void fileChanged(Path path) {
        requestSync(path);
    }

    public void fileAdded(Path path) {
        requestSync(path);
    }

    /**
     * `ATOMIC_MOVE` makes `Files.move` throw to the caller when the file system cannot move
     * atomically, such as across file stores. Missing parent directories of the mirrored path are
     * created first.
     */
    void moveToImportedFolder(File file) throws IOException {
        Path importedFile = getImportedFile(file);
        if (!importedFile.getParent().toFile().exists()) {
            Files.createDirectories(importedFile.getParent());
        }
        Files.move(file.toPath(), importedFile, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /**
     * The file must be under `folderPath`: folder/sub/x.csv maps to importedPath/sub/x.csv.
     */
    private Path getImportedFile(File file) {
        Path relativePath = folderPath.relativize(file.toPath());
        return importedPath.resolve(relativePath);
    }

    /**
     * Returns whether the contents of the provided file are different than those already imported for that file. No
     * need to reimport a file we've already imported :).
     *
     * @param file File to check for importing
     * @return true if we haven't imported this file yet, or if the file has been modified since it was imported
     */
    boolean needsImporting(File file) {
        File alreadyImportedFile = getImportedFile(file).toFile();
        if (!alreadyImportedFile.exists()) {
            return true;
        }

        try {
            // Compares byte contents; a comparison error counts as needing import, so the file is
            // processed again rather than skipped.
            return !FileUtils.contentEquals(file, alreadyImportedFile);
        } catch (IOException e) {
            log.error("Error comparing '{}' and '{}'", file, alreadyImportedFile, e);
            return true;
        }
    }

    private void requestSync(Path path) {
        /*
         * Directories and files inside the legacy imported folder do not trigger a sync; changes to any other file do.
         */
        if (path.toFile().isDirectory()) {
            return;
        }

        if (path.getParent().endsWith(FileFoldersConnector.LEGACY_IMPORTED_FOLDER_NAME)) {
            return;
        }

        // A file event re-enables a disabled connection, so dropping the first data file into an
        // empty folder turns it on.
        if (connectionService.getConnectionState() == Connection.ConnectionState.DISABLED) {
            connectionService.enable();
        }

        try {
            // Used only for logging: the message appears for the first event of a burst, while the
            // flag is still clear.
            if (!syncNeeded.waitOne(0L)) {
                log.debug("Sync needed because of '{}'", path);
            }
        } catch (InterruptedException e) {
            throw new OperationCanceledException(e);
        }

        // Restarting before setting the flag keeps `monitor` from seeing the flag together with a
        // stale elapsed time, which would start a sync mid-burst.
        synchronized (syncDelayStopwatch) {
            syncDelayStopwatch.restart();
        }

        syncNeeded.set();
    }

    @Override
    public void connect() {
        connectionService.setConnectionState(Connection.ConnectionState.CONNECTING);
        connectionService.setConnectionState(Connection.ConnectionState.CONNECTED);

        // Connecting schedules an initial full sync once the settle delay has passed.
        syncDelayStopwatch.restart();
        syncNeeded.set();
    }

    @Override
    public void disconnect() {
        connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED);
    }

    @Override
    public boolean monitor() {
        // A failed sync is requested again on every call, whatever the flag says.
        if (connectionService.getIndexingState().getSyncStatus() == SyncStatus.SYNC_FAILED) {
            indexingSchedule.requestNow(SyncMode.FULL);
        }

        try {
            // With the default 5 s delay and events at 0 s and 3 s, a call at 6 s sees 3 s elapsed
            // and waits; a call at 8 s or later requests one full sync and clears the flag. Events
            // after that set the flag again.
            if (syncNeeded.waitOne(0L) && connectionService.getIndexingState().isIdle()) {
                synchronized (syncDelayStopwatch) {
                    if (syncDelayStopwatch.elapsed(TimeUnit.MILLISECONDS) >= syncStartupDelayDuration.toMillis()) {
                        indexingSchedule.requestNow(SyncMode.FULL);
                        syncNeeded.reset();
                    } else {
                        log.debug("Waiting for file activity to settle...");
                    }
                }
            }
        } catch (InterruptedException e) {
            throw new OperationCanceledException(e);
        }

        return true;
    }

    @Override
    public String getDatasourceId() {
        return datasourceId;
    }

    @Override
    public String getDatasourceName() {
        // The datasource name is the same string as the id.
        return datasourceId;
    }

    @Override
    public DefaultIndexingDatasourceConnectionConfig getConfiguration() {
        DefaultIndexingDatasourceConnectionConfig config = new DefaultIndexingDatasourceConnectionConfig();
        config.setIndexing(indexingSchedule);
        return config;
    }

    @Override
    public void saveConfig() {
        // no-op; unconfigurable
    }
}
