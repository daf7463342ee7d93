/*
 * Finds file-folder connection types, both built-in classes found by scanning the classpath and
 * plugin class files loaded from a handler folder, gives each its own data directory, registers
 * them with the connector service and watches their folders for changes. `initialize` resolves the
 * data and handler roots, builds every connection, registers each connection's folder tree with
 * one `WatchService`, then starts a background thread running `run`. `run` blocks on the watch
 * service and forwards create and modify events to the connection that owns the directory, adding
 * newly created subdirectories to the watch as it goes. `watchKeyMap` is written during
 * `initialize` and later by the watcher thread. `destroy` closes the service and interrupts the
 * thread.
 */
package com.telderix.link.connectors.filefolders;

import com.google.common.base.CaseFormat;
import com.telderix.link.connectors.filefolders.connections.DefaultFileFolderConnection;
import com.telderix.link.sdk.interfaces.AgentService;
import com.telderix.link.sdk.interfaces.ConnectorServiceV2;
import com.telderix.link.sdk.interfaces.ConnectorV2;
import com.telderix.link.sdk.interfaces.NonConfigurableConnector;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.reflections.Reflections;

@Slf4j
public class FileFoldersConnector implements ConnectorV2, NonConfigurableConnector {
    public static final String DATASOURCE_CLASS = "FileFolders";
    /**
     * Package holding the built-in connection classes; `instantiateConnections` also uses it to
     * drop subclasses declared in any other package.
     */
    private static final String CONNECTION_PACKAGE = FileFoldersConnector.class.getPackage().getName() + ".connections";
    /**
     * Directory name skipped by watching: `watchDirectory` does not descend into it, and `run`
     * does not register it when it is created.
     */
    public static final String LEGACY_IMPORTED_FOLDER_NAME = "__imported__";

    /**
     * Maps each registered directory's key to its owning connection and the directory path. Events
     * carry only a name relative to that directory, so the stored path is needed to rebuild the
     * full path. `run` exits once the map is empty.
     */
    private final Map<WatchKey, Pair<DefaultFileFolderConnection, Path>> watchKeyMap = new HashMap<>();
    private WatchService watchService;
    private Thread runnerThread;

    @Override
    public String getName() {
        return "FileFolders Connector";
    }

    @Override
    public void initialize(ConnectorServiceV2 connectorService) throws Exception {
        // Either the jar or the class output directory this class was loaded from; its form picks
        // which folder layout applies below.
        Path classLocation = new File(FileFoldersConnector.class.getProtectionDomain().getCodeSource().getLocation()
                .toURI().getPath()).toPath();

        connectorService.setConnectorDeveloperName("Seeq");

        Path baseDataPath;
        Path handlerPath;
        // When running from a jar, data and plugin folders live under the agent's data folder;
        // otherwise they are resolved relative to the class output directory (target/classes), in
        // the project's sq-run-data-dir.
        if (classLocation.toString().endsWith(".jar")) {
            Path dataFolder = connectorService.getAgentService().getDataFolder();
            baseDataPath = dataFolder.resolve("mydata").resolve("file-folders");
            handlerPath = dataFolder.resolve("plugins").resolve("connectors").resolve("file-folders");
        } else {
            // For a class location of project/target/classes, the two ".." steps lead back to
            // project, so data lives in project/sq-run-data-dir/mydata/file-folders.
            baseDataPath = classLocation.resolve("../../sq-run-data-dir/mydata/file-folders/").normalize();
            handlerPath = classLocation.resolve("../../sq-run-data-dir/plugins/connectors/file-folders/")
                    .normalize();
        }

        // Must exist before any connection is watched, since `watchDirectory` registers with it.
        watchService = FileSystems.getDefault().newWatchService();

        log.debug("Loading built-in FileFolder handlers from {}", classLocation);
        // Built-in connections; plugin connections found below are appended to this same list.
        List<DefaultFileFolderConnection> connections = instantiateConnections(baseDataPath,
                connectorService.getAgentService());

        Files.createDirectories(handlerPath);

        // Only CREATE is passed, so a missing readme is created and an existing one is opened for
        // writing rather than failing.
        Files.write(handlerPath.resolve("readme.txt"),
                "This folder is for custom handlers (plugins) for the FileFolder Connector".getBytes(),
                StandardOpenOption.CREATE);

        log.info("Loading custom FileFolder handlers from {}", handlerPath);

        // The handler folder is the class path root, so
        // handlerPath/org/example/CsvConnection.class loads under the name
        // org.example.CsvConnection.
        URLClassLoader urlClassLoader = new URLClassLoader(new URL[]{handlerPath.toUri().toURL()});
        // Symbolic links are followed. Each class file is relativized to the handler root, and
        // names containing "$" (nested and anonymous classes) are skipped. ".class" is dropped and
        // "/" becomes ".", giving the binary name passed to `loadClass`.
        try (Stream<Path> files = Files.walk(handlerPath, FileVisitOption.FOLLOW_LINKS)) {
            files
                    .map(Path::toFile)
                    .filter(File::isFile)
                    .filter(f -> f.getName().endsWith(".class"))
                    .map(File::toPath)
                    .map(handlerPath::relativize)
                    .map(Path::toString)
                    .filter(s -> !s.contains("$"))
                    .map(s -> StringUtils.removeEnd(s, ".class"))
                    .map(s -> s.replace('/', '.'))
                    .map(className -> {
                        log.debug("Loading custom FileFolder handler {}", className);
                        try {
                            return urlClassLoader.loadClass(className);
                        } catch (ClassNotFoundException e) {
                            log.error("Unable to load FileFolder handler {} from {}", className, handlerPath);
                            // `Object` has no public (`Path`, `AgentService`) constructor, so
                            // `instantiateClass` throws `IllegalStateException` for it, and that
                            // exception propagates out of `initialize`.
                            return Object.class;
                        }
                    })
                    .map(c -> (Class<DefaultFileFolderConnection>) c)
                    .map(c -> instantiateClass(c, baseDataPath, connectorService.getAgentService()))
                    .forEach(connections::add);
        }

        // Every folder tree is registered before the watcher thread starts, so the map already
        // holds all keys when `run` begins.
        connections.forEach(connection -> {
            watchDirectory(connection.getPath(), connection);
            connectorService.addConnection(connection);
        });

        runnerThread = new Thread(this::run);
        runnerThread.setName(getName());
        runnerThread.start();
    }

    @Override
    public void destroy() {
        // Each step is null-checked and clears its field, so calling this twice, or before
        // `initialize`, does nothing.
        if (watchService != null) {
            try {
                watchService.close();
            } catch (IOException ignored) {
            }
            watchService = null;
        }
        if (runnerThread != null) {
            runnerThread.interrupt();
            runnerThread = null;
        }
    }

    @SuppressWarnings("InfiniteLoopStatement")
    public void run() {
        try {
            do {
                WatchKey queuedKey = watchService.take();

                for (WatchEvent<?> watchEvent : queuedKey.pollEvents()) {
                    DefaultFileFolderConnection connection = watchKeyMap.get(queuedKey).getKey();
                    Path contextPath = (Path) watchEvent.context();
                    // On some systems, the change flag does not have a context path, so ignore the kind. This at least
                    // indicates that we should probably refresh our cached list of files
                    if (contextPath != null) {
                        Path watchKeyPath = watchKeyMap.get(queuedKey).getValue();
                        // The context is relative to the watched directory: a key for folder/a
                        // with context b.csv gives folder/a/b.csv.
                        Path completePath = watchKeyPath.resolve(contextPath);
                        if (watchEvent.kind() == StandardWatchEventKinds.ENTRY_CREATE) {
                            connection.fileAdded(completePath);
                            // Watches are not recursive, so a new subdirectory must be registered
                            // itself; `watchDirectory` also walks any children it already holds.
                            // Delete events are registered but not forwarded here.
                            if (completePath.toFile().isDirectory() && !completePath.endsWith(LEGACY_IMPORTED_FOLDER_NAME)) {
                                watchDirectory(completePath, connection);
                            }
                        } else if (watchEvent.kind() == StandardWatchEventKinds.ENTRY_MODIFY) {
                            connection.fileChanged(completePath);
                        }
                    } else {
                        connection.fileChanged(watchKeyMap.get(queuedKey).getValue());
                    }
                }
                if (!queuedKey.reset()) {
                    watchKeyMap.remove(queuedKey);
                }
            } while (!watchKeyMap.isEmpty());
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Registers a directory and, recursively, each subdirectory not named
     * `LEGACY_IMPORTED_FOLDER_NAME`, all mapped to the same connection. A path that is not a
     * directory is ignored. A failed registration is logged, and the walk still descends into the
     * children.
     */
    private void watchDirectory(Path path, DefaultFileFolderConnection connection) {
        if (!Files.isDirectory(path)) {
            return;
        }
        log.debug("Adding directory {} to watchService for FileFolder Connection {}...", path, connection.getDatasourceName());
        try {
            WatchKey watchKey = path
                    .register(watchService, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY,
                            StandardWatchEventKinds.ENTRY_DELETE);
            watchKeyMap.put(watchKey, Pair.of(connection, path));
        } catch (IOException e) {
            log.error("Failed to watch directory {} for FileFolder Connection {}", path, connection.getDatasourceName());
        }

        // `listFiles` returns null if the path cannot be listed, which ends the recursion here.
        File[] children = path.toFile().listFiles();
        if (children == null) {
            return;
        }
        Arrays.stream(children)
                .filter(File::isDirectory)
                .map(File::toPath)
                .filter(p -> !p.endsWith(LEGACY_IMPORTED_FOLDER_NAME))
                .forEach(p -> watchDirectory(p, connection));
    }

    /**
     * Reflections matches the package as a prefix, so subpackages would be scanned too; the
     * exact-package filter keeps only classes declared directly in `CONNECTION_PACKAGE`.
     */
    private List<DefaultFileFolderConnection> instantiateConnections(Path dataPath, AgentService agentService) {
        return new Reflections(CONNECTION_PACKAGE).getSubTypesOf(DefaultFileFolderConnection.class).stream()
                // Filter out the package so we don't pick up connection plugins
                .filter(clazz -> clazz.getPackage().getName().equals(CONNECTION_PACKAGE))
                .map(clazz -> instantiateClass(clazz, dataPath, agentService))
                .collect(Collectors.toList());
    }

    /**
     * Strips a trailing "Connection" and converts to hyphen case: `CsvFileConnection` gives
     * "csv-file", so its data lives in mainDataPath/csv-file. A name without that suffix is
     * converted whole.
     */
    private static Path getDataPathForConnection(Path mainDataPath,
            Class<? extends DefaultFileFolderConnection> connectionClass) {
        String classNameWithoutConnection = StringUtils.removeEnd(connectionClass.getSimpleName(), "Connection");
        return mainDataPath.resolve(CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_HYPHEN, classNameWithoutConnection));
    }

    /**
     * The class must have a public (`Path`, `AgentService`) constructor. The data directory is
     * created before construction, and the readme is written after it, since its text comes from
     * the instance. Any failure, including a missing constructor, an I/O error or a throwing
     * constructor, becomes `IllegalStateException`.
     */
    private static DefaultFileFolderConnection instantiateClass(
            Class<? extends DefaultFileFolderConnection> connectionClass, Path dataPath, AgentService agentService) {
        try {
            log.debug("Instantiating FileFolder Connection class {}...", connectionClass);
            Class<?>[] constructorParams = {Path.class, AgentService.class};
            Constructor<? extends DefaultFileFolderConnection> constructor = connectionClass
                    .getConstructor(constructorParams);

            Path connectionDataPath = getDataPathForConnection(dataPath, connectionClass);
            Files.createDirectories(connectionDataPath);

            DefaultFileFolderConnection connection = constructor.newInstance(connectionDataPath, agentService);
            Files.write(connectionDataPath.resolve("readme.txt"), connection.getDataFolderReadmeText().getBytes(),
                    StandardOpenOption.CREATE);

            return connection;
        } catch (Exception e) {
            throw new IllegalStateException("Unable to instantiate FileFolder Connection class " + connectionClass
                    .getSimpleName());
        }
    }
}
