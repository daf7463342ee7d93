/*
 * Finds connector JARs or class directories through glob search paths resolved from the directory
 * that holds the running code, and returns one Connector per distinct name. Each candidate gets a
 * class path, which for a JAR also includes the JARs in its sibling lib and nonDistributedLib
 * folders. That class path goes either into a fresh child of the shared class loader or straight
 * into the shared loader. Connectors are discovered first through ServiceLoader and, only if that
 * adds nothing, by a scan of every class through a ClassEnumerator. ConnectorV2 implementations
 * are wrapped in ConnectorV2Host. initialize must run first, since loading reads both stored
 * fields.
 */
package com.telderix.link.agent;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;
import com.telderix.link.agent.interfaces.ConnectorLoader;
import com.telderix.link.sdk.ConnectorV2Host;
import com.telderix.link.sdk.interfaces.Connector;
import com.telderix.link.sdk.interfaces.ConnectorV2;
import com.telderix.link.sdk.utilities.FileSystemGlob;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ServiceLoader;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultConnectorLoader implements ConnectorLoader {
    /**
     * Glob patterns, each passed with the search root to FileSystemGlob.find; a null array makes
     * loadConnectorJARs throw at its loop.
     */
    private String[] connectorSearchPaths;

    public String[] getConnectorSearchPaths() {
        return connectorSearchPaths;
    }

    /**
     * Parent of every isolated per-candidate loader, or the loader that receives all candidate
     * URLs when isolation is off.
     */
    private URLClassLoader sharedClassLoader;

    @Override
    public void initialize(String[] connectorSearchPaths, URLClassLoader sharedClassLoader) {
        this.connectorSearchPaths = connectorSearchPaths;
        this.sharedClassLoader = sharedClassLoader;
    }

    /**
     * nextElement yields one fully qualified class name per call and null once exhausted;
     * legacySearch calls close after the first null.
     */
    public interface ClassEnumerator {
        String nextElement();

        void close();
    }

    /**
     * Walks a directory tree depth-first without recursion, keeping the positions in the parent directories on the
     * stacks, and returns the fully qualified name of each class file found.
     */
    public static class DirectoryClassEnumerator implements ClassEnumerator {
        public DirectoryClassEnumerator(File directory) {
            currentFiles = directory.listFiles();
        }

        @Override
        public String nextElement() {
            while (true) {
                // The current level is used up: with no saved parent the walk is over, otherwise
                // the parent's listing and position are restored.
                if (currentIndex >= currentFiles.length) {
                    if (indexStack.peek() == null) {
                        return null;
                    }

                    currentIndex = indexStack.pop();
                    currentFiles = filesStack.pop();
                    // Steps past the directory just finished; without this the same directory
                    // would be entered again forever.
                    currentIndex++;

                    continue;
                }

                File file = currentFiles[currentIndex];

                // A top-level META-INF folder is skipped, as in a JAR: paths under it are no class names
                if (file.isDirectory() && !(indexStack.isEmpty() && file.getName().equals("META-INF"))) {
                    // Saves the position before descending, so the stacks hold one entry per
                    // ancestor level, the most recent on top.
                    indexStack.push(currentIndex);
                    filesStack.push(currentFiles);

                    currentIndex = 0;
                    currentFiles = file.listFiles();

                    continue;
                }

                // module-info.class is excluded because it cannot be loaded as an ordinary class
                // by name.
                if (file.getName().endsWith(".class") && !file.getName().equals("module-info.class")) {
                    String pkg = "";
                    // push adds at the head, so the descending iterators start at the outermost
                    // level. For root/com/example/Foo.class the saved entries name com, then
                    // example, giving "com.example.".
                    Iterator<Integer> itIndexStack = indexStack.descendingIterator();
                    Iterator<File[]> itFilesStack = filesStack.descendingIterator();

                    while (itIndexStack.hasNext()) {
                        Integer pkgIndex = itIndexStack.next();
                        File[] pkgFiles = itFilesStack.next();
                        pkg += pkgFiles[pkgIndex].getName() + ".";
                    }

                    // Advances before returning so the next call resumes after this file.
                    currentIndex++;

                    return pkg + file.getName().replace(".class", "");
                }

                currentIndex++;
            }
        }

        @Override
        public void close() {

        }

        /**
         * Parallel stacks: each index pairs with the listing it indexes, and that entry is the
         * directory that was entered.
         */
        private final LinkedList<Integer> indexStack = new LinkedList<>();
        private final LinkedList<File[]> filesStack = new LinkedList<>();
        private Integer currentIndex = 0;
        private File[] currentFiles;
    }

    public static class JarClassEnumerator implements ClassEnumerator {
        public JarClassEnumerator(File jarFilePath) {
            try {
                // If opening fails the error is logged and the iterator stays null, so nextElement
                // returns null at once and the JAR yields no classes.
                jarFile = new JarFile(jarFilePath);
                jarFileStreamIterator = jarFile.stream().iterator();
            } catch (IOException e) {
                LOG.error("Could not open JAR file \"{}\"", jarFilePath, e);
            }
        }

        @Override
        public String nextElement() {
            if (jarFileStreamIterator == null) {
                return null;
            }

            while (jarFileStreamIterator.hasNext()) {
                JarEntry jarEntry = jarFileStreamIterator.next();

                // JAR entry names use "/" separators; anything under META-INF is skipped because
                // its path is no class name.
                if (jarEntry.getName().endsWith(".class") && !jarEntry.getName().startsWith("META-INF/")
                        && !jarEntry.getName().endsWith("module-info.class")) {
                    String name = jarEntry.getName();
                    // For example "com/example/Foo$Bar.class" becomes "com.example.Foo$Bar", the
                    // binary name Class.forName accepts.
                    return name.replaceAll("/", ".").replace(".class", "");
                }
            }

            return null;
        }

        @Override
        public void close() {
            // jarFile is null when the constructor could not open the JAR, so there is nothing to
            // close.
            if (jarFile == null) {
                return;
            }
            try {
                jarFile.close();
            } catch (IOException e) {
                LOG.error("Exception closing log file \"{}\"", jarFile.getName(), e);
            }
        }

        private JarFile jarFile = null;
        private Iterator<JarEntry> jarFileStreamIterator = null;
    }

    @VisibleForTesting
    List<Connector> loadConnectorJARs() {
        return loadConnectorJARs(true);
    }

    @Override
    public List<Connector> loadConnectorJARs(boolean isolateClassLoaders) {
        Path executingAssemblyLocation;

        try {
            // The code source is the JAR or class directory holding this class; its parent becomes
            // the search root, e.g. /opt/agent/agent.jar gives /opt/agent.
            executingAssemblyLocation = Paths.get(DefaultConnectorLoader.class.getProtectionDomain()
                    .getCodeSource().getLocation()
                    .toURI());
        } catch (URISyntaxException e) {
            throw new IllegalStateException("Could not determine executing assembly location", e);
        }

        Path searchRootPath = executingAssemblyLocation.getParent();

        LOG.info("Search root path: '{}'", searchRootPath);

        List<Connector> connectors = new ArrayList<>();
        for (String searchPath : connectorSearchPaths) {
            LOG.info("Searching for connectors using path: '{}'", searchPath);

            List<Path> connectorJARs = FileSystemGlob.find(searchPath, searchRootPath);

            // Sort case-insensitively with normalized separators so the load order is deterministic
            Comparator<Path> pathComparator = Comparator.comparing(s -> s.toString().toLowerCase().replace("\\", "/"));
            // Comparison keys are lower-cased with backslashes turned into slashes, so
            // "C:\Conn\B.jar" sorts after "c:/conn/a.jar". This order decides which connector wins
            // when two share a name, since maybeAddConnector keeps the first.
            connectorJARs = connectorJARs.stream()
                    .sorted(pathComparator)
                    .collect(ImmutableList.toImmutableList());
            // Only used to log a search path that matched nothing.
            boolean atLeastOneJarFound = false;
            for (Path filePath : connectorJARs) {
                atLeastOneJarFound = true;
                LOG.info("Loading candidate JAR: '{}'", filePath);

                List<URL> classPathUrls = new ArrayList<>();
                try {
                    // The candidate itself comes first on its class path, ahead of its library
                    // JARs.
                    classPathUrls.add(filePath.toFile().toURI().toURL());

                    // Only a JAR file gets library folders; a class directory contributes just
                    // itself. Both folders sit beside the candidate, so JARs in the same directory
                    // share them.
                    if(filePath.toFile().isFile()) {
                        addLibFolder("lib", filePath, classPathUrls);
                        addLibFolder("nonDistributedLib", filePath, classPathUrls);
                    }
                } catch (Exception e) {
                    LOG.error("Could not add jar and dependencies to class path for '{}'", filePath, e);
                    continue;
                }
                boolean atLeastOneTypeFound = false;
                try {
                    URLClassLoader classLoaderForConnectors;
                    if (isolateClassLoaders) {
                        // A new URLClassLoader per candidate, parented by the shared loader, keeps
                        // each candidate's classes apart from the others.
                        classLoaderForConnectors = new URLClassLoader(classPathUrls.toArray(new URL[0]), this.sharedClassLoader);
                    } else {
                        // Add the connector's JARs to the shared class loader instead of isolating them
                        classLoaderForConnectors = this.sharedClassLoader;
                        // Without isolation the URLs accumulate in the shared loader, so later
                        // candidates can see classes from earlier ones.
                        for (URL url : classPathUrls) {
                            ClassPathUtilities.addToClassPath(classLoaderForConnectors, url);
                        }
                    }
                    atLeastOneTypeFound = searchForConnectors(filePath, classLoaderForConnectors, connectors);
                } catch (Throwable e) {
                    LOG.error("Error loading connector '{}'", filePath, e);
                    continue;
                }

                if (!atLeastOneTypeFound) {
                    LOG.info("No types found in JAR '{}' that implement Connector interface", filePath);
                }
            }

            if (!atLeastOneJarFound) {
                LOG.info("No matching JARs found on search path '{}'", searchPath);
            }
        }

        // May be empty; names within it are unique.
        return connectors;
    }

    private void addLibFolder(String name, Path filePath, List<URL> classPathUrls) throws Exception {
        // Resolves against the candidate's directory, e.g. /opt/conn/x.jar with "lib" gives
        // /opt/conn/lib.
        Path libFolder = filePath.getParent().resolve(name);
        if (libFolder.toFile().exists()) {
            LOG.info("lib folder '{}' found, adding JARs to classpath", libFolder);
            // Appends the URLs returned by ClassPathUtilities.getJarsInFolder after those already
            // collected.
            classPathUrls.addAll(ClassPathUtilities.getJarsInFolder(libFolder.toFile()));
        }
    }

    /**
     * Attempts to find classes implementing {@link Connector} and ConnectorV2 in the JAR containing the specified file path.
     *
     * @param filePath                     a JAR file or directory to search
     * @param classLoaderForConnectors     the class loader to load the connector class with
     * @param connectors                   the list to add any found connectors to
     * @return true if any matching classes were found, otherwise false
     * @throws IllegalAccessException
     * @throws ClassNotFoundException
     */
    private boolean searchForConnectors(Path filePath, ClassLoader classLoaderForConnectors, List<Connector> connectors) throws IllegalAccessException, ClassNotFoundException {
        boolean atLeastOneTypeFound = false;
        // ServiceLoader also sees providers through parent loaders, so providers already loaded
        // can reappear; maybeAddConnector rejects them by name and they do not count as found.
        for (Connector connector : ServiceLoader.load(Connector.class, classLoaderForConnectors)) {
            atLeastOneTypeFound |= maybeAddConnector(connector, connectors);
        }
        for (ConnectorV2 connector : ServiceLoader.load(ConnectorV2.class, classLoaderForConnectors)) {
            // Each ConnectorV2 is wrapped so the result list holds only Connector instances.
            atLeastOneTypeFound |= maybeAddConnector(new ConnectorV2Host(connector), connectors);
        }
        // The class scan runs only when service loading added nothing new.
        if (atLeastOneTypeFound) {
            return true;
        }

        return legacySearch(filePath, classLoaderForConnectors, connectors);
    }

    private boolean legacySearch(Path filePath, ClassLoader classLoaderForConnectors, List<Connector> connectors) throws ClassNotFoundException, IllegalAccessException {
        boolean atLeastOneTypeFound = false;
        // Scans every class in the JAR or directory for one that implements Connector or ConnectorV2
        ClassEnumerator enumerator;

        // A regular file is treated as a JAR; anything else as a directory tree.
        if (filePath.toFile().isFile()) {
            enumerator = new JarClassEnumerator(filePath.toFile());
        } else {
            enumerator = new DirectoryClassEnumerator(filePath.toFile());
        }
        while (true) {
            String className = enumerator.nextElement();

            if (className == null) {
                break;
            }

            // Initializes the class, running static initializers. A ClassNotFoundException or
            // error propagates to loadConnectorJARs, which skips the rest of this candidate.
            Class<?> type = Class.forName(className, true, classLoaderForConnectors);

            // Abstract classes can't be instantiated
            if (Modifier.isAbstract(type.getModifiers())) {
                continue;
            }

            Connector connector = null;

            // getInterfaces lists only interfaces the class declares itself, so implementations
            // inherited from a superclass or a subinterface are not matched.
            List<Class<?>> interfaces = Arrays.asList(type.getInterfaces());
            // Connector is checked before ConnectorV2, so a class declaring both is added as a
            // Connector.
            if (interfaces.contains(Connector.class)) {
                try {
                    // Needs an accessible no-argument constructor; InstantiationException skips
                    // the class, while IllegalAccessException propagates.
                    connector = (Connector) type.newInstance();
                } catch (InstantiationException e) {
                    LOG.error("Could not instantiate class '{}', exception:\n", className, e);
                    continue;
                }
            } else if (interfaces.contains(ConnectorV2.class)) {
                ConnectorV2 connectorV2;
                try {
                    connectorV2 = (ConnectorV2) type.newInstance();
                } catch (InstantiationException e) {
                    LOG.error("Could not instantiate class '{}', exception:\n", className, e);
                    continue;
                }
                connector = new ConnectorV2Host(connectorV2);
            }

            if (connector != null) {
                atLeastOneTypeFound |= maybeAddConnector(connector, connectors);
            }

        }

        // Releases the JAR file once the enumeration has returned null.
        enumerator.close();
        return atLeastOneTypeFound;
    }

    /**
     * Adds the specified {@link Connector},
     * unless a {@link Connector} of the same name already exists in the specified list of {@link Connector} instances.
     *
     * @param connector  the connector to potentially add
     * @param connectors the list to add any found connectors to
     * @return true if the connector was added to the list, otherwise false
     */
    private boolean maybeAddConnector(Connector connector, List<Connector> connectors) {
        // Duplicate check is a linear scan comparing getName values with equals.
        boolean alreadyLoaded = false;
        // Verify that we don't already have this type of connector
        for (Connector existingConnectorType : connectors) {
            if (existingConnectorType.getName().equals(connector.getName())) {
                LOG.info("Connector '{}' already loaded", connector.getName());
                alreadyLoaded = true;
                break;
            }
        }

        if (!alreadyLoaded) {
            connectors.add(connector);
            LOG.info("Successfully loaded connector '{}'", connector.getName());
        }
        // false means a connector of that name was already present and this one was discarded.
        return !alreadyLoaded;
    }


    private static final Logger LOG = LoggerFactory.getLogger(DefaultConnectorLoader.class);
}
