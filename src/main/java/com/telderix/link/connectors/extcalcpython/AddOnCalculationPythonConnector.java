/*
 * Turns each Python script in a user scripts folder and its top-level package subfolders into a
 * connector connection, watches those folders for file changes, and syncs the active connections
 * to a datasource. initialize loads and completes the config, works out the folders, makes sure a
 * datasource id exists, scans and watches the folders, then creates the syncer and queues one
 * initial sync. File events disable, reconnect or replace connections and queue paths. The
 * debounced queue hands batches of paths to ensureDatasourceExistsAndSync, which recreates the
 * datasource if it has vanished before passing the paths to the syncer. The connections list, the
 * watchers map and the registerWatchers flag are shared by these paths, and most methods that
 * change them are synchronized on the connector.
 */
package com.telderix.link.connectors.extcalcpython;

import com.google.common.annotations.VisibleForTesting;
import com.telderix.ApiException;
import com.telderix.api.DatasourcesApi;
import com.telderix.link.connectors.extcalcpython.python.PythonAdapter;
import com.telderix.link.connectors.extcalcpython.python.PythonExecutor;
import com.telderix.link.connectors.extcalcpython.util.AddOnScriptsFolderUtils;
import com.telderix.link.connectors.extcalcpython.util.DebouncedQueue;
import com.telderix.link.sdk.interfaces.ConnectorServiceV2;
import com.telderix.link.sdk.interfaces.ConnectorV2;
import com.telderix.link.sdk.interfaces.SeeqApiProvider;
import com.telderix.link.sdk.utilities.DefaultConcurrentRequestsHandler;
import com.telderix.model.DatasourceInputV1;
import com.telderix.model.DatasourceOutputV1;
import com.telderix.utilities.Checksum;
import com.telderix.utilities.FileChangeListener;
import com.telderix.utilities.FileWatcher;
import com.telderix.utilities.exception.RuntimeIOException;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;

import org.jetbrains.annotations.NotNull;

@Slf4j
public class AddOnCalculationPythonConnector implements ConnectorV2, FileChangeListener {

    static final String DATASOURCE_CLASS = "Add-on Calculation Python";
    static final String UDF_DATASOURCE_NAME = "Add-on Calculation Python";

    /**
     * These defaults apply only when the loaded config leaves the value null; see
     * populateDefaultsIfNeeded.
     */
    private static final int DEFAULT_MAX_CONCURRENT_REQUESTS = 16;
    private static final int DEFAULT_PYTHON_TIMEOUT_SEC = 3600;
    /**
     * Passed to DebouncedQueue as its delay in milliseconds for batching queued paths into one
     * ensureDatasourceExistsAndSync call.
     */
    static final long SYNC_DEBOUNCE_MILLIS = 500L;

    private ConnectorServiceV2 connectorService;
    private DatasourcesApi datasourcesApi;

    private Path rootFolder;
    private Path userScriptsFolder;

    /**
     * Holds every connection ever created, including disabled ones, so handleScriptTouch can find
     * an earlier connection for the same script and reconnect it; getActiveConnections filters out
     * the disconnected ones.
     */
    private final List<AddOnCalculationPythonConnection> connections = new ArrayList<>();
    /**
     * One watcher per directory, keyed by its absolute path; the key check prevents a second
     * watcher on the same folder.
     */
    private final Map<Path, FileWatcher> watchers = new HashMap<>();

    private AddOnCalculationPythonConnectorConfig connectorConfig;
    private DefaultConcurrentRequestsHandler concurrentRequestsHandler;

    private DebouncedQueue<Path> debouncedSyncer;
    private AddOnCalculationSync syncer;

    /**
     * Cleared by stopWatchingForFileChanges so that file events arriving during shutdown cannot
     * register new watchers.
     */
    private volatile boolean registerWatchers = true;

    @Override
    public String getName() {
        return "Add-on Calculation Python Connector";
    }

    @Override
    public synchronized void initialize(ConnectorServiceV2 connectorService) throws Exception {
        this.connectorService = connectorService;

        this.connectorService.setConnectorDeveloperName("Seeq");

        connectorConfig = (AddOnCalculationPythonConnectorConfig) this.connectorService
                .loadConfig(new AddOnCalculationPythonConnectorConfig());

        // Must run before the next line and before any adapter is built, because both read these
        // config values.
        populateDefaultsIfNeeded();

        concurrentRequestsHandler = new DefaultConcurrentRequestsHandler(connectorConfig.getMaxConcurrentRequests());

        rootFolder = computeExtCalcPythonRootFolder();
        // For example, a root of <data>/add-ons/calculations/python gives
        // <data>/add-ons/calculations/python/user.
        userScriptsFolder = rootFolder.resolve("user");

        LOG.info("Scripts search folder: {}", userScriptsFolder);

        Path scriptsFolderTemplate = computeScriptFolderTemplate();
        AddOnScriptsFolderUtils.prepareMyDataFolder(scriptsFolderTemplate, rootFolder);
        AddOnScriptsFolderUtils.addMarkdownAsHtml(rootFolder, "readme.md", "readme.html");

        SeeqApiProvider apiProvider = connectorService.getAgentService().getApiProvider();

        datasourcesApi = apiProvider.createDatasourcesApi();

        // The datasource is created only on the first run; saving the config right after stores
        // its ids so later starts reuse them.
        if (connectorConfig.getUdfDatasourceId() == null) {
            createUdfDatasource(datasourcesApi);
        }
        saveConfig();

        registerWatchers = true;
        // Package subfolders are scanned and watched first, then the scripts directly in the user
        // folder, and each directory gets its own watcher.
        try (Stream<Path> paths = Files.list(userScriptsFolder)) {
            paths.filter(this::isValidPackageDirectory)
                    .forEach(this::watchAndConnectDirectory);
        }
        watchAndConnectDirectory(userScriptsFolder);

        // The syncer gets the active connections through a method reference, so it reads the list
        // as it is at sync time, not a copy taken now.
        syncer = new AddOnCalculationSync(this::getActiveConnections,
                connectorConfig.getUdfDatasourceItemId(), apiProvider.createFormulasApi(), datasourcesApi);
        // Until this line debouncedSyncer is null, so the queueSync calls made while creating the
        // initial connections are dropped; the queueSync below covers all of them in one sync.
        debouncedSyncer = new DebouncedQueue<>(SYNC_DEBOUNCE_MILLIS, this::ensureDatasourceExistsAndSync);
        queueSync(userScriptsFolder);
    }

    /**
     * Uses a random UUID as the datasource id and records both that id and the returned item id in
     * the config without saving it; callers call saveConfig.
     */
    private DatasourceOutputV1 createUdfDatasource(DatasourcesApi datasourcesApi) {
        final DatasourceInputV1 input = new DatasourceInputV1();
        input.setName(UDF_DATASOURCE_NAME);
        String datasourceId = UUID.randomUUID().toString();
        input.setDatasourceId(datasourceId);
        input.setDatasourceClass(DATASOURCE_CLASS);
        DatasourceOutputV1 ds = datasourcesApi.createDatasource(input);
        connectorConfig.setUdfDatasourceId(datasourceId);
        connectorConfig.setUdfDatasourceItemId(ds.getId());
        return ds;
    }

    /**
     * Returns a new list, so the syncer can iterate it while file events keep changing
     * connections.
     */
    private synchronized List<AddOnCalculationPythonConnection> getActiveConnections() {
        return connections.stream()
                .filter(AddOnCalculationPythonConnection::isConnected)
                .collect(Collectors.toList());
    }

    /**
     * Lists only the direct children of the folder, so scripts in nested folders are not picked up
     * here; an IOException is rethrown wrapped in RuntimeIOException.
     */
    private void watchAndConnectDirectory(Path path) {
        try {
            try (Stream<Path> paths = Files.list(path)) {
                paths.filter(this::isValidScript)
                        .forEach(this::createConnectionAndAdd);
            }
            watchDirectory(path);
        } catch (IOException e) {
            throw new RuntimeIOException(e);
        }
    }

    private synchronized void watchDirectory(Path path) throws IOException {
        // Does nothing once shutdown has begun or when the folder is already watched.
        if (registerWatchers && !watchers.containsKey(path)) {
            FileWatcher watcher = new FileWatcher(path, null, this, Duration.ZERO);
            watchers.put(path, watcher);
            watcher.start();
        }
    }

    private void populateDefaultsIfNeeded() {
        if (connectorConfig.getMaxConcurrentRequests() == null) {
            connectorConfig.setMaxConcurrentRequests(DEFAULT_MAX_CONCURRENT_REQUESTS);
        }
        if (connectorConfig.getPythonProcessTimeoutSeconds() == null) {
            connectorConfig.setPythonProcessTimeoutSeconds(DEFAULT_PYTHON_TIMEOUT_SEC);
        }
    }

    private void queueSync(Path path) {
        // debouncedSyncer is null until the end of initialize and again after destroy, so paths
        // queued then are dropped.
        if (debouncedSyncer != null) {
            debouncedSyncer.add(path);
        }
    }

    @Override
    public void destroy() {
        // Watchers are stopped first so no file event can queue new work while the queue is being
        // shut down.
        stopWatchingForFileChanges();

        if (debouncedSyncer != null) {
            debouncedSyncer.stopNow();
            debouncedSyncer = null;
        }
    }

    @VisibleForTesting
    synchronized void stopWatchingForFileChanges() {
        // The flag is cleared before the watchers stop, so a callback already running cannot add a
        // watcher back into the map.
        registerWatchers = false;
        for (FileWatcher watcher : watchers.values()) {
            watcher.stop();
        }
        watchers.clear();
    }

    /**
     * Three cases, for example: a jar at /proj/target/x.jar resolves to
     * /proj/target/x.jar/../../sq-run-data-dir/..., which normalizes to
     * /proj/sq-run-data-dir/add-ons/calculations/python; a classes folder /proj/target/classes
     * gives the same result; any other jar uses the agent data folder plus
     * add-ons/calculations/python.
     */
    @VisibleForTesting
    protected Path computeExtCalcPythonRootFolder() throws URISyntaxException {
        Path classLocation = new File(AddOnCalculationPythonConnector.class.getProtectionDomain().getCodeSource().getLocation()
                .toURI().getPath()).toPath();
        Path pythonScriptsFolder;

        // Search for the script in jar mode
        if (classLocation.toString().endsWith(".jar")) {

            if (classLocation.getParent().endsWith("target")) {
                // Jar built into a Maven target folder
                pythonScriptsFolder = classLocation.resolve("../../sq-run-data-dir/add-ons/calculations/python").normalize();
            } else {
                Path dataFolder = connectorService.getAgentService().getDataFolder();
                pythonScriptsFolder = dataFolder.resolve("add-ons").resolve("calculations").resolve("python");
            }
        } else {
            // Search for script as explicit file and test dir
            pythonScriptsFolder = classLocation.resolve("../../sq-run-data-dir/add-ons/calculations/python").normalize();
        }
        return pythonScriptsFolder;
    }

    @VisibleForTesting
    Path getRootFolder() {
        return rootFolder;
    }

    @VisibleForTesting
    Path getUserScriptsFolder() {
        return userScriptsFolder;
    }

    /**
     * A jar uses a python-scripts folder next to it; a classes folder such as /proj/target/classes
     * normalizes to /proj/src/main/python-scripts.
     */
    private Path computeScriptFolderTemplate() throws URISyntaxException {
        Path classLocation = new File(AddOnCalculationPythonConnector.class.getProtectionDomain().getCodeSource().getLocation()
                .toURI().getPath()).toPath();
        Path pythonScriptsFolder;

        // Search for the script in jar mode
        if (classLocation.toString().endsWith(".jar")) {
            pythonScriptsFolder = classLocation.resolveSibling("python-scripts");
        } else {
            // Search for script as explicit file and test dir
            pythonScriptsFolder = classLocation.resolve("../../src/main/python-scripts").normalize();
        }
        return pythonScriptsFolder;
    }

    private boolean isValidScript(Path path) {
        File file = path.toFile();
        String filename = file.getName();
        // Checks the name only: calc.py passes, while __init__.py and .#calc.py are rejected.
        return !filename.startsWith(".#") && !filename.startsWith("__") && filename.endsWith(".py");
    }

    private boolean isValidPackageDirectory(Path path) {
        File file = path.toFile();
        String packageName = file.getName();
        // Only immediate children of the user folder count, so packages are one level deep; a
        // folder named __pycache__ is rejected.
        return file.isDirectory() && path.getParent().equals(userScriptsFolder) && !packageName.startsWith(".#") && !packageName.startsWith("__");
    }

    @VisibleForTesting
    AddOnCalculationPythonConnection createConnectionAndAdd(Path scriptPath) {
        try {
            Checksum checksum = new Checksum(scriptPath);
            return createConnectionAndAdd(scriptPath, checksum);
        } catch (Exception e) {
            LOG.info("Script ignored. Could not create connection for script " + scriptPath, e);
            return null;
        }
    }

    @NotNull
    private AddOnCalculationPythonConnection createConnectionAndAdd(Path scriptPath, Checksum checksum) {
        AddOnCalculationPythonConnection connection = createNewConnectionForScript(scriptPath, checksum);
        // The connection is registered both with the connector service and in the local list that
        // the syncer and file events use.
        registerNewConnection(connection);
        queueSync(scriptPath);
        return connection;
    }

    private void registerNewConnection(AddOnCalculationPythonConnection connection) {
        connectorService.addConnection(connection);
        connections.add(connection);
    }

    @NotNull
    private AddOnCalculationPythonConnection createNewConnectionForScript(Path scriptPath, Checksum checksum) {
        // Connections are keyed by the path relative to the user folder, for example
        // user/pkg/calc.py becomes pkg/calc.py.
        Path relativePath = userScriptsFolder.relativize(scriptPath);
        PythonAdapter adapter = createAdapter(relativePath);
        return new AddOnCalculationPythonConnection(this, relativePath, checksum, adapter, concurrentRequestsHandler);
    }

    @NotNull
    private PythonAdapter createAdapter(Path scriptPath) {
        // For pkg/calc.py this gives class "calc" and package "pkg"; for a top-level calc.py the
        // parent is null, so the package is "".
        String scriptClass = scriptPath.getFileName().toString().replace(".py", "");
        // Check if it is a package file (based on parent) or file outside package
        String packageDirectory = scriptPath.getParent() != null ? scriptPath.getParent().getFileName().toString() : "";
        PythonExecutor executor = new PythonExecutor(packageDirectory, scriptClass, rootFolder, connectorConfig.getPythonProcessTimeoutSeconds());
        return new PythonAdapter(scriptPath.toString(), executor);
    }

    private synchronized void handleScriptTouch(Path scriptPath) {
        Path relativePath = userScriptsFolder.relativize(scriptPath);
        // Every connection for the script is disabled first; at most one of them is brought back
        // below.
        List<AddOnCalculationPythonConnection> connectionsForScript = connections.stream()
                .filter(c -> relativePath.equals(c.getScriptPath()))
                .peek(AddOnCalculationPythonConnection::disable)
                .collect(Collectors.toList());

        try {
            Checksum checksum = new Checksum(scriptPath);
            // A matching checksum means the content equals that of an earlier connection, for
            // example after a touch or a revert, so that connection is reconnected instead of a
            // new one being built.
            Optional<AddOnCalculationPythonConnection> connectionForSameScript = connectionsForScript.stream()
                    .filter(c -> c.getChecksum().equals(checksum))
                    .findFirst();
            if (connectionForSameScript.isPresent()) {
                connectionForSameScript.get().connect();
            } else {
                // Otherwise a new connection is added and the older ones stay disabled in the
                // list.
                createConnectionAndAdd(scriptPath, checksum);
            }
            queueSync(relativePath);
        } catch (IOException | RuntimeIOException e) {
            LOG.error("Error processing script " + relativePath + ". Script ignored for now.", e);
        }
    }

    private void ensureDatasourceExistsAndSync(Collection<Path> paths) {
        try {
            // Looks the datasource up by class and stored id with a page size of one; an empty
            // result and a 404 both lead to the same recreation, saving new ids and pointing the
            // syncer at the new item.
            List<DatasourceOutputV1> datasources = datasourcesApi.getDatasources(DATASOURCE_CLASS, connectorConfig.getUdfDatasourceId(), 0, 1, false).getDatasources();
            if (datasources.isEmpty()) {
                DatasourceOutputV1 ds = createUdfDatasource(datasourcesApi);
                syncer.setHostSeeqId(ds.getId());
                connectorConfig.setUdfDatasourceItemId(ds.getId());
                connectorConfig.setUdfDatasourceId(ds.getDatasourceId());
                saveConfig();
                LOG.info("Did not find UDF datasource. Created {}", ds.getId());
            }
        } catch (ApiException e) {
            if (e.getCode() == 404) {
                DatasourceOutputV1 ds = createUdfDatasource(datasourcesApi);
                syncer.setHostSeeqId(ds.getId());
                connectorConfig.setUdfDatasourceItemId(ds.getId());
                connectorConfig.setUdfDatasourceId(ds.getDatasourceId());
                saveConfig();
                LOG.info("Did not find UDF datasource. Created {}", ds.getId());
            } else {
                // Other API errors propagate and the syncer is not called for this batch.
                throw e;
            }
        }
        syncer.accept(paths);
    }

    @Override
    public synchronized void onFileModify(Path path) {
        Path relativePath = userScriptsFolder.relativize(path);
        LOG.info("File created/modified - {}", relativePath);
        // A .py file is handled as a script change; a new top-level package folder is scanned and
        // watched unless shutdown has begun or it is already watched.
        if (isValidScript(path)) {
            handleScriptTouch(path);
        } else if (isValidPackageDirectory(path)) {
            if (registerWatchers) {
                if (!watchers.containsKey(path)) {
                    watchAndConnectDirectory(path);
                }
            }
        } else {
            LOG.info("File {} is not a .py script nor valid package directory. Ignoring!", relativePath);
        }
    }

    @Override
    public synchronized void onFileDelete(Path path) {
        Path relativePath = userScriptsFolder.relativize(path);
        LOG.info("File deleted - {}", relativePath);
        // A deleted script only disables its connections; they stay in the list so a later file
        // with the same checksum can reconnect.
        if (isValidScript(path)) {
            connections.stream()
                    .filter(c -> relativePath.equals(c.getScriptPath()))
                    .forEach(AddOnCalculationPythonConnection::disable);
            queueSync(path);
        } else if (watchers.containsKey(path)) {
            if (!registerWatchers) {
                return;
            }
            FileWatcher watcher = watchers.remove(path);
            watcher.stop();

            connections.stream()
                    .filter(c -> relativePath.equals(c.getScriptPath().getParent()))
                    .forEach(AddOnCalculationPythonConnection::disable);
            queueSync(path);
        } else {
            LOG.info("File {} is not a .py script nor a tracked package directory. Ignoring!", relativePath);
        }
    }

    /**
     * Persists the whole config, including the datasource ids and the filled-in defaults.
     */
    void saveConfig() {
        connectorService.saveConfig(connectorConfig);
    }
}
