/*
 * Starts the JVM agent and keeps it running until it is stopped. main redirects console output
 * into logging, builds a Program through the class factory, runs startup, then idles until a
 * shutdown hook interrupts it or a restart flag forces an exit. Startup layers configuration as
 * defaults, then environment variables, then command-line options, and the last layer to supply a
 * setting wins. It then wires the key reader, certificate handler, API providers, WebSocket and
 * HTTP connections, config service and connector loader into the agent. The instance fields hold
 * the objects that destroy() tears down, and a static latch lets the shutdown hook wait for that
 * teardown.
 */
package com.telderix.link.agent;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Appender;

import com.telderix.link.agent.interfaces.Agent;
import com.telderix.link.agent.interfaces.AgentKeyReader;
import com.telderix.link.agent.interfaces.ConnectorLoader;
import com.telderix.link.agent.interfaces.LoginAuthManager;
import com.telderix.link.agent.interfaces.SeeqHttpConnection;
import com.telderix.link.agent.interfaces.SeeqWsConnection;
import com.telderix.link.sdk.interfaces.ConfigService;
import com.telderix.link.sdk.interfaces.FileConfigObjectProvider;
import com.telderix.link.sdk.interfaces.RemoteConfigObjectProvider;
import com.telderix.link.sdk.interfaces.SeeqApiProvider;
import com.telderix.link.sdk.utilities.AgentHelper;
import com.telderix.utilities.process.OperatingSystem;
import com.telderix.utilities.process.RuntimeVersion;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.experimental.Accessors;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.org.lidalia.sysoutslf4j.context.LogLevel;
import uk.org.lidalia.sysoutslf4j.context.SysOutOverSLF4J;

/**
 * Instances hold the objects built at startup. Static members hold the main thread, the factories,
 * the restart flag and the shutdown latch, which main and the shutdown hook share.
 */
public class Program {
    private static final Logger LOG = LoggerFactory.getLogger(Program.class);
    /**
     * Set by main so that the shutdown hook, which runs on another thread, can interrupt the sleep
     * loop and steer main into destroy().
     */
    public static Thread MainThread = null;

    /**
     * main creates the Program from this factory and passes both factories to run. They are public
     * and static, so whatever is assigned here before main reads them is what gets used.
     */
    public static ClassFactory AgentClassFactory = new ClassFactory();
    public static com.telderix.link.sdk.ClassFactory SDKClassFactory = new com.telderix.link.sdk.ClassFactory();

    /**
     * Process statuses: 0 after a normal shutdown, 1 when startup throws, and 2 for an exit caused
     * by a restart request.
     */
    private enum ExitCode {
        SUCCESSFUL(0),
        UNHANDLED_EXCEPTION(1),
        HARD_EXIT(2);

        private final int value;

        ExitCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Returns the status as an int instead of exiting, except on a restart request, where
     * System.exit(2) ends the process directly.
     */
    public static int main(String[] args) {
        ExitCode returnCode = ExitCode.SUCCESSFUL;

        Thread.currentThread().setName("Main");
        MainThread = Thread.currentThread();

        System.out.println("Redirecting stdout and stderr to jvm-link.log. See jvm-link.log for the status of the JVM Agent.");
        // After this call, System.out output goes to SLF4J at INFO and System.err output at ERROR,
        // which is why the notice above is printed first.
        SysOutOverSLF4J.sendSystemOutAndErrToSLF4J(LogLevel.INFO, LogLevel.ERROR);

        final Program program = AgentClassFactory.createProgram();

        // Register the remote appender before anything else runs
        program.initializeRemoteAppender();
        try {
            // If run throws, the shutdown hook below is never registered and the generic catch
            // returns status 1. If run returns early after logging a failure, main still idles in
            // the loop.
            program.run(args, AgentClassFactory, SDKClassFactory);
            // Registered only after run completed without throwing, so a start that throws leaves
            // no hook waiting on the latch.
            Runtime.getRuntime().addShutdownHook(new Thread() {
                @Override
                public void run() {
                    MainThread.interrupt();
                    // The JVM halts once the hooks return, so the hook waits for the main thread's destroy().
                    try {
                        // Waits at most 30 seconds. If destroy() takes longer, the hook returns
                        // anyway and the JVM halts while teardown is still in progress.
                        shutdownComplete.await(30, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // halt now
                    }
                }
            });

            // Loop until the main thread is interrupted by the shutdown hook.
            while (true) {
                // The sleep is the interruption point: the hook's interrupt makes it throw
                // InterruptedException, and the restart flag is polled every 100 ms.
                Thread.sleep(100);
                if (restartRequested) {
                    LOG.error("Agent shutting down for restart (hard exit)");
                    // Exits with status 2 straight from the loop, which bypasses the
                    // InterruptedException branch and its direct destroy() call.
                    System.exit(ExitCode.HARD_EXIT.getValue());
                }
            }
        } catch (InterruptedException e) {
            LOG.info("Agent shutdown request received.");
            try {
                // Tears down the agent and connections built in run. The finally counts the latch
                // down even if destroy throws, so the hook is always released.
                program.destroy();
            } finally {
                shutdownComplete.countDown();
            }
        } catch (Exception e) {
            LOG.error("Unhandled exception occurred:", e);
            // An IllegalArgumentException from a bad option or URL value ends here, as do other
            // exceptions thrown during startup.
            returnCode = ExitCode.UNHANDLED_EXCEPTION;
        }

        return returnCode.getValue();
    }

    /**
     * The count is one, so the single countDown after destroy is what releases the shutdown hook.
     */
    private static final CountDownLatch shutdownComplete = new CountDownLatch(1);

    private Agent agent = null;
    private SeeqWsConnection seeqWsConnection = null;
    private SeeqHttpConnection seeqHttpConnection = null;
    private AgentKeyReader agentKeyReader = null;
    private RemoteAppender remoteAppender = null;
    /**
     * Capacity passed to the RemoteAppender created below, whichever constructor is used.
     */
    private static final int REMOTE_APPENDER_QUEUE_SIZE = 100_000;

    public void initializeRemoteAppender() {
        initializeRemoteAppender(false);
    }

    /**
     * Only the first call creates an appender, so the flag passed on any later call is ignored.
     * main calls the no-argument form first, which makes the calls at the start of both run
     * methods no-ops when the program starts through main.
     */
    public void initializeRemoteAppender(boolean comSeeqOnly) {
        if (remoteAppender != null) {
            return;
        }

        if (comSeeqOnly) {
            // With the flag set, the string "com.telderix" is passed as an extra constructor
            // argument.
            remoteAppender = new RemoteAppender(REMOTE_APPENDER_QUEUE_SIZE, "com.telderix");
        } else {
            remoteAppender = new RemoteAppender(REMOTE_APPENDER_QUEUE_SIZE);
        }
        // Attaches the new appender so that log events from here on reach it. The same instance is
        // later handed to the agent.
        remoteAppender.addToLogger();
    }

    @SuppressWarnings("WeakerAccess")
    public void run(
            final String[] args,
            final ClassFactory agentClassFactory,
            final com.telderix.link.sdk.ClassFactory sdkClassFactory) {
        // Covers callers that invoke run directly without going through main.
        initializeRemoteAppender();

        LOG.info("JVM Agent starting up");
        for (String arg : args) {
            LOG.info("Received command line option: {}", arg);
        }

        // Precedence is defaults, then environment variables, then command-line options. Each
        // later layer overwrites only the settings it supplies.
        final Configuration config = getDefaultConfiguration();

        // Each consumer converts a raw string for one setting, so the environment and the command
        // line share one conversion path.
        final Consumer<String> nameConsumer = config::setName;
        final Consumer<String> dataFolderConsumer = s -> config.setDataFolder(Paths.get(s));
        final Consumer<String> globalFolderConsumer = s -> config.setGlobalFolder(Paths.get(s));
        final Consumer<String> seeqUrlConsumer = s -> config.setSeeqUrl(parseUrl(s));
        final Consumer<String> seeqWebSocketUrlConsumer = s -> config.setSeeqWebSocketUrl(parseUrl(s));
        final Consumer<String> seeqExternalUrlConsumer = s -> config.setSeeqExternalUrl(parseUrl(s));
        // Boolean.parseBoolean gives true only for "true" in any letter case; values such as "yes"
        // or "1" set false.
        final Consumer<String> remoteConsumer = s -> config.setRemoteAgent(Boolean.parseBoolean(s));
        final Consumer<String> connectorSearchPathsConsumer = config::setConnectorSearchPaths;
        final Consumer<String> disableConsoleLoggingConsumer = s -> config.setDisableConsoleLogging(Boolean.parseBoolean(s));

        // First check environment
        applyEnvironmentOverride("SQ_COMPONENTS_JVMLINK_NAME", nameConsumer);
        applyEnvironmentOverride("SQ_FOLDERS_DATA", dataFolderConsumer);
        applyEnvironmentOverride("SQ_FOLDERS_GLOBAL", globalFolderConsumer);
        applyEnvironmentOverride("SQ_NETWORK_AGENTS_SEEQAPI_URL", seeqUrlConsumer);
        applyEnvironmentOverride("SQ_NETWORK_AGENTS_WEBSOCKET_URL", seeqWebSocketUrlConsumer);
        applyEnvironmentOverride("SQ_NETWORK_WEBSERVER_URL", seeqExternalUrlConsumer);
        applyEnvironmentOverride("SQ_NETWORK_AGENTS_REMOTE", remoteConsumer);
        applyEnvironmentOverride("SQ_COMPONENTS_JVMLINK_CONNECTORSEARCHPATHS", connectorSearchPathsConsumer);
        applyEnvironmentOverride("SQ_COMPONENTS_JVMLINK_DISABLECONSOLELOGGING", disableConsoleLoggingConsumer);

        final Options optionSet = new Options();
        final CommandLineParser parser = new DefaultParser();
        try {
            parser.parse(optionSet, args, true);
        } catch (final ParseException e) {
            throw new IllegalArgumentException(e.toString());
        }

        // Default the JVM time zone to UTC
        TimeZoneUtilities.setDefaultToUTC();

        // Each option is long-only (null short name), takes one value and is optional.
        // DefaultParser accepts it as "--name value" or "--name=value".
        Option option = new Option(null, "name", true, "The name of the agent as it will be displayed in Seeq Workbench.");
        option.setRequired(false);
        optionSet.addOption(option);

        option = new Option(null, "data", true, "The path of the data folder for configuration and logs.");
        option.setRequired(false);
        optionSet.addOption(option);

        option = new Option(null, "global", true, "The path of the global folder for configuration");
        option.setRequired(false);
        optionSet.addOption(option);

        option = new Option(null, "seeqUrl", true, "Location of Seeq server (w/private hostname, if applicable)");
        option.setRequired(false);
        optionSet.addOption(option);

        option = new Option(null, "seeqWebSocketUrl", true, "Location of Seeq server (w/private hostname, if applicable)");
        option.setRequired(false);
        optionSet.addOption(option);

        option = new Option(null, "seeqExternalUrl", true, "Location of Seeq server (w/public hostname)");
        option.setRequired(false);
        optionSet.addOption(option);

        option = new Option(null, "remote", true, "Compress messages to Seeq server and enable proxy support.");
        option.setRequired(false);
        optionSet.addOption(option);

        option = new Option(null, "connectorSearchPaths", true, "Semi-colon delimited paths to search for connectors on.");
        option.setRequired(false);
        optionSet.addOption(option);

        option = new Option(null, "disableConsoleLogging", true, "Disable console logging. This should typically be disabled in production.");
        option.setRequired(false);
        optionSet.addOption(option);

        // Known options are moved to the front because the parse below stops at the first token it
        // does not recognize.
        final List<String> sortedArgList = sortArguments(args, optionSet);

        final CommandLine commandLine;
        try {
            // With stopAtNonOption true, tokens from the first unknown one onward are left
            // unparsed instead of raising an error.
            commandLine = parser.parse(optionSet, sortedArgList.toArray(new String[]{}), true);
        } catch (final ParseException e) {
            throw new IllegalArgumentException(e.toString());
        }

        applyCommandLineOption(commandLine, "name", nameConsumer);
        applyCommandLineOption(commandLine, "data", dataFolderConsumer);
        applyCommandLineOption(commandLine, "global", globalFolderConsumer);
        applyCommandLineOption(commandLine, "seeqUrl", seeqUrlConsumer);
        applyCommandLineOption(commandLine, "seeqWebSocketUrl", seeqWebSocketUrlConsumer);
        applyCommandLineOption(commandLine, "seeqExternalUrl", seeqExternalUrlConsumer);
        applyCommandLineOption(commandLine, "remote", remoteConsumer);
        applyCommandLineOption(commandLine, "connectorSearchPaths", connectorSearchPathsConsumer);
        applyCommandLineOption(commandLine, "disableConsoleLogging", disableConsoleLoggingConsumer);

        if (OperatingSystem.isWindows()) {
            // On Windows..."/" -> "\\"
            config.setConnectorSearchPaths(config.getConnectorSearchPaths().replaceAll("/", "\\\\"));
        }

        // Hands the assembled configuration to the configuration-based run, which does the actual
        // wiring.
        run(agentClassFactory, sdkClassFactory, config);
    }

    /**
     * Only a defined variable is applied; an unset variable leaves the earlier value in place.
     */
    private static void applyEnvironmentOverride(String key, Consumer<String> consumer) {
        final String value = System.getenv(key);
        if (value != null) {
            consumer.accept(value);
        }
    }

    private static void applyCommandLineOption(CommandLine commandLine, String opt, Consumer<String> consumer) {
        // An absent option leaves the value from the defaults or the environment untouched.
        if (commandLine.hasOption(opt)) {
            consumer.accept(commandLine.getOptionValue(opt));
        }
    }

    /**
     * Rewraps MalformedURLException as an unchecked IllegalArgumentException so the consumer
     * lambdas can call this. main catches it and returns status 1.
     */
    private static URL parseUrl(String value) {
        try {
            return new URL(value);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e.toString());
        }
    }

    @SuppressWarnings("WeakerAccess")
    @Data
    @Accessors(chain = true)
    public static class Configuration {
        private Path dataFolder;
        private Path globalFolder;
        private String name;
        private URL seeqUrl;
        private URL seeqWebSocketUrl;
        private URL seeqExternalUrl;
        private boolean isRemoteAgent;
        private String connectorSearchPaths;
        private boolean disableConsoleLogging;
        /**
         * No environment variable or option sets this, so through run(args) it stays false and
         * file-backed configuration is used. A direct caller of run(config) can set it to swap in
         * the no-op provider.
         */
        private boolean skipConfigurationFiles;
    }

    @SuppressWarnings("WeakerAccess")
    public static Configuration getDefaultConfiguration() {
        // Both folders default to the absolute, normalized working directory; for example,
        // "/opt/agent/." becomes "/opt/agent".
        final Path dataFolder = Paths.get(".").toAbsolutePath().normalize();

        final Configuration config = new Configuration();
        config.setName("JVM Agent");
        config.setDataFolder(dataFolder);
        config.setGlobalFolder(dataFolder);

        try {
            config.setSeeqUrl(new URL("http://localhost:34216"));
            config.setSeeqWebSocketUrl(new URL("http://localhost:34216"));
            config.setSeeqExternalUrl(new URL("http://localhost:34216"));
        } catch (MalformedURLException e) {
            // The literal URLs are well formed, so this branch is not expected to run.
            throw new IllegalStateException("Programming error", e);
        }

        final String version = new RuntimeVersion(Program.class).getVersion();
        // The build packages the connectors into the project's jar (listed in its
        // META-INF/services/com.telderix.link.sdk.interfaces.ConnectorV2); the search root is the folder of the
        // agent's own jar or class folder, i.e. target/.
        final String devConnectorSearchpath = "telderix-backend-" + version + ".jar";
        final String pluginConnectorPathGlob = dataFolder.resolve("plugins/connectors") + "/*/*seeq-link-connector*.jar";
        config.setConnectorSearchPaths(String.join(";", devConnectorSearchpath, pluginConnectorPathGlob));
        config.setSkipConfigurationFiles(false);
        return config;
    }

    @SuppressWarnings("WeakerAccess")
    public void run(final ClassFactory agentClassFactory,
                    final com.telderix.link.sdk.ClassFactory sdkClassFactory,
                    final Configuration config) {
        initializeRemoteAppender();

        final RuntimeVersion version = new RuntimeVersion(Program.class);

        LOG.info("Build Version: {}", version.getVersion());
        LOG.info("Build Time:    {}", version.getBuildTime());
        LOG.info("Build Commit:  {}", version.getCommit());

        // Expects the logback configuration to define an appender named "STDOUT". The message is
        // logged before the appender is detached, so it still reaches the console.
        if (config.isDisableConsoleLogging()) {
            LOG.info("Console logging is disabled. See jvm-link.log for the status of the JVM Agent.");
            // Disable console logging
            final ch.qos.logback.classic.Logger root = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
            final Appender<ILoggingEvent> appender = root.getAppender("STDOUT");
            appender.stop();
            root.detachAppender(appender);
        }
        // The agent's files live under the data folder: link configuration in configuration/link
        // and the agent key in keys/agent.key.
        final Path linkDataFolder = config.getDataFolder().resolve("configuration").resolve("link");
        final Path apiKeyPath = config.getDataFolder().resolve("keys").resolve("agent.key");

        // Do not attempt to load the cert unless https is used
        Path certPath = null;
        // Only the REST URL's scheme is checked, and the certificate is read from the global
        // folder, not the data folder.
        if (config.getSeeqUrl().getProtocol().equalsIgnoreCase("https")) {
            certPath = config.getGlobalFolder().resolve("keys").resolve("seeq-cert.pem");
            if (!Files.isReadable(certPath)) {
                LOG.warn("Secure protocol required and '{}' not found. That means Seeq Server must be hosted with " +
                                "an SSL certificate that is trusted by a common Certificate Authority (CA) that is known " +
                                "to the Java Runtime Environment (JRE)",
                        certPath);
                // A null path gives the certificate handler below no certificate file.
                certPath = null;
            }
        }

        // A URL given with a trailing "/" must not give "//agent-link" or "//api".
        final String linkURL = StringUtils.removeEnd(config.getSeeqWebSocketUrl().toString(), "/").replaceFirst("http", "ws") + "/agent-link";
        final String restURL = StringUtils.removeEnd(config.getSeeqUrl().toString(), "/") + "/api";

        // Starts with no URLs and the system class loader as its parent. The jars added from
        // plugins/lib are shared with the connector loader.
        URLClassLoader sharedClassLoader = new URLClassLoader(new URL[0], ClassLoader.getSystemClassLoader());
        final Path pluginsLibFolder = config.getDataFolder().resolve("plugins").resolve("lib");
        // Any failure, including creating the folder, is logged, and startup continues with
        // whichever jars were added before it.
        try {
            if(!pluginsLibFolder.toFile().exists()) {
                Files.createDirectories(pluginsLibFolder);
            }
            List<URL> urls = ClassPathUtilities.getJarsInFolder(pluginsLibFolder.toFile());
            for(URL url : urls) {
                ClassPathUtilities.addToClassPath(sharedClassLoader, url);
                LOG.info("Successfully added JAR '{}' to the classpath", url);
            }
        }
        catch(Exception e) {
            LOG.error("Error adding JARs in '{}' to classpath:", pluginsLibFolder, e);
        }

        final ConnectorLoader connectorLoader = agentClassFactory.createConnectorLoader();
        // Splitting on ";" lets connectors come from both the jar name and the plugin glob in the
        // default value.
        final String connectorSearchPaths[] = massageConnectorSearchPaths(config.getConnectorSearchPaths());
        connectorLoader.initialize(connectorSearchPaths, sharedClassLoader);

        LOG.info("-- Agent configuration --------------------------");
        LOG.info("Name (--name):                                       {}", config.getName());
        LOG.info("Data folder (--data):                                {}", config.getDataFolder());
        LOG.info("Seeq server REST API URL (--seeqUrl):                {}", config.getSeeqUrl().toString());
        LOG.info("Seeq server WebSocket URL (--seeqWebSocketUrl):      {}", config.getSeeqWebSocketUrl().toString());
        LOG.info("Seeq server external URL (--seeqExternalUrl):        {}", config.getSeeqExternalUrl().toString());
        LOG.info("Connector search paths: (--connectorSearchPaths):    {}", config.getConnectorSearchPaths());
        LOG.info("Is remote agent (--remote):                          {}", config.isRemoteAgent());
        LOG.info("Configuration path:                                  {}", linkDataFolder);

        // The key reader, certificate handler, API providers, login manager and connections are
        // built in dependency order, and each later object receives the earlier ones.
        agentKeyReader = new DefaultAgentKeyReader(apiKeyPath);
        try {
            agentKeyReader.initialize();
        } catch (Exception e) {
            LOG.error("Could not initialize AgentKeyReader object", e);
            // Returning instead of throwing lets main register its hook and idle with no agent.
            // destroy() then releases only what was created, because it skips null fields.
            return;
        }


        CertificateHandler certHandler = new CertificateHandler(certPath);
        try {
            // On a load failure the error is logged, and the same handler object is still passed
            // to the API provider and both connections.
            certHandler.load();
        } catch (Exception e) {
            LOG.error("Failed to load and verify certificate! Attempting to continue without...", e);
        }

        SeeqApiProvider apiProvider = new DefaultSeeqApiProvider(restURL, certHandler);
        // Built from apiProvider. The HTTP connection receives both providers.
        SeeqApiProvider indexingApiProvider = DefaultSeeqApiProvider.withApiClientOf(apiProvider);

        // One login manager, combining the agent key with the REST API provider, is shared by the
        // WebSocket and HTTP connections.
        LoginAuthManager loginAuthManager = new DefaultLoginAuthManager(agentKeyReader, apiProvider);

        AgentHelper agentHelper = new AgentHelper(config.getName());

        // Uses the ws or wss link URL and the remote flag. The agent identification is derived
        // from the configured name.
        seeqWsConnection = agentClassFactory.createSeeqWsConnectionPool(linkURL, loginAuthManager, certHandler,
                config.isRemoteAgent(), agentHelper.getAgentIdentification(), apiProvider);
        try {
            seeqWsConnection.initialize();
        } catch (Exception e) {
            LOG.error("Could not initialize SeeqWsConnection object", e);
            return;
        }

        seeqHttpConnection = agentClassFactory.createSeeqHttpConnection(restURL, loginAuthManager, certHandler, apiProvider, indexingApiProvider);
        try {
            seeqHttpConnection.initialize();
        } catch (Exception e) {
            LOG.error("Could not initialize SeeqHttpConnection object", e);
            return;
        }

        ConfigService configService;
        FileConfigObjectProvider fileConfigObjectProvider;
        // A no-op provider replaces file-backed configuration when files are skipped. Either kind
        // is initialized with configuration/link.
        if (config.isSkipConfigurationFiles()) {
            fileConfigObjectProvider = sdkClassFactory.createNoOpFileConfigObjectProvider();
        } else {
            fileConfigObjectProvider = sdkClassFactory.createFileConfigObjectProvider();
        }
        fileConfigObjectProvider.initialize(linkDataFolder);
        RemoteConfigObjectProvider remoteConfigObjectProvider = sdkClassFactory.createRemoteConfigObjectProvider();
        remoteConfigObjectProvider.initialize(apiProvider, config.getName());
        configService = sdkClassFactory.createConfigService();
        // The config service combines the file provider with the remote provider, which was
        // initialized with the API provider and this agent's name.
        configService.initialize(fileConfigObjectProvider, remoteConfigObjectProvider);

        // Created last because its initialize call receives every object built above, including
        // the remote appender.
        agent = agentClassFactory.createAgent();
        agent.initialize(config.getName(), seeqWsConnection, seeqHttpConnection, connectorLoader,
                configService, config.getDataFolder(), config.getGlobalFolder(), config.isRemoteAgent(),
                remoteAppender, remoteConfigObjectProvider, config.getSeeqExternalUrl());

    }

    /**
     * Reorders the arguments so every token starting with a known long option, such as "--name" or
     * "--data=/x", comes before all other tokens. The parse below stops at the first unrecognized
     * token, so a foreign argument placed first would otherwise hide the known options that follow
     * it. Matching is by prefix on single tokens. A known token without "=" keeps the token after it
     * as its value, and known tokens keep their order: ["y", "--a", "x", "--b", "z"] becomes
     * ["--a", "x", "--b", "z", "y"].
     */
    private List<String> sortArguments(final String[] args, final Options optionSet) {
        // Maps each declared option to "--" plus its long name, such as "--name". Matching is by
        // prefix, so a token like "--dataFolder" also counts as "--data".
        final List<String> knownOpts = optionSet.getOptions().stream().map(opt -> "--" + opt.getLongOpt()).collect(Collectors.toList());

        final List<String> sortedArgList = new ArrayList<>(); // We want all *unknown* args at the end of the list
        int insertAt = 0;
        boolean takeValue = false;
        for (final String arg : args) {
            if (knownOpts.stream().anyMatch(arg::startsWith)) {
                // insertAt marks the end of the known block, so known tokens keep their order
                // while unknown ones are appended after them.
                sortedArgList.add(insertAt++, arg);
                // "--data=/x" carries its own value, while "--data" alone marks the next token as
                // its value.
                takeValue = !arg.contains("=");
            } else if (takeValue) {
                sortedArgList.add(insertAt++, arg);
                takeValue = false;
            } else {
                sortedArgList.add(arg);
            }
        }
        return sortedArgList;
    }

    @SuppressWarnings("WeakerAccess")
    public void destroy() {
        if (agent != null) {
            agent.destroy();
            agent = null;
        }

        if (agentKeyReader != null) {
            agentKeyReader.destroy();
            agentKeyReader = null;
        }

        if (seeqWsConnection != null) {
            seeqWsConnection.destroy();
            seeqWsConnection = null;
        }

        if (seeqHttpConnection != null) {
            seeqHttpConnection.destroy();
            seeqHttpConnection = null;
        }
    }

    /**
     * volatile so that a value set on another thread is seen by main's polling loop.
     */
    private static volatile boolean restartRequested = false;
    public static void setRestartRequested(boolean restart) {
        restartRequested = restart;
    }

    public static boolean isRestartRequested() {
        return restartRequested;
    }

    /**
     * null gives no paths. Otherwise the string is split on ";", and String.split drops trailing
     * empty entries, so "a;;b;" gives ["a", "", "b"].
     */
    private String[] massageConnectorSearchPaths(String connectorSearchPaths) {
        if (connectorSearchPaths == null) {
            return new String[0];
        }
        return connectorSearchPaths.split(";");
    }
}
