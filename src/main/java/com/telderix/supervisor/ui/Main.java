/*
 * Runs the supervisor desktop UI: it reads the command-line flags, loads the configuration, and
 * then either becomes the single running instance or hands off to one that is already running. The
 * single-instance rule rests on binding a loopback ServerSocket to a configured port. A second
 * launch instead POSTs ShowUserInterface, or with --shutdown repeatedly POSTs Shutdown, to the
 * running instance's REST port. The owning instance checks the core's mode, builds the Swing tray
 * and window, starts the core unless it runs as a service, starts its REST server, and then idles
 * until exit() sets a volatile flag. A background thread polls the app server and web server every
 * 500 ms into static fields that the getters return.
 */
package com.telderix.supervisor.ui;

import com.google.common.base.Stopwatch;
import com.google.gson.Gson;
import com.telderix.supervisor.core.query.mode.ModeOutput;
import com.telderix.supervisor.ui.server.ServerCore;
import com.telderix.utilities.configuration.AutoUpdatingConfiguration;
import com.telderix.utilities.configuration.Configuration;
import com.telderix.utilities.configuration.ConfigurationOptionWrite;
import com.telderix.utilities.configuration.ConfigurationOptionsWrite;
import com.telderix.utilities.configuration.ConfigurationSyncKt;
import com.telderix.utilities.configuration.ConfigurationWriter;
import com.telderix.utilities.configuration.DefaultConfigurationWriter;
import com.telderix.utilities.process.OperatingSystem;
import com.telderix.utilities.process.ProcessSpawn;
import com.telderix.utilities.process.RuntimeVersion;
import com.telderix.utilities.process.SystemInfo;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.apache.commons.io.IOUtils;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All state is static and shared between the main thread, the polling thread and the Swing event
 * thread.
 */
public final class Main {
    private static final Logger LOG = LoggerFactory.getLogger( Main.class );

    /**
     * Compared in milliseconds (30000) against a stopwatch in the main loop to throttle memory
     * logging.
     */
    private static final Duration STATUS_LOGGING_INTERVAL = Duration.ofSeconds(30L);
    /**
     * When true, the UI does not spawn its own core. It is taken from the core's Mode reply, or
     * from the stored RunAsService setting when the core is unreachable.
     */
    private static boolean serviceGUI = false;
    /**
     * Only read back through shouldExitWhenPossible; the main loop waits on exitRequested instead.
     */
    private static boolean exitWhenPossible = false;
    /**
     * Evaluates to 7,200,000 ms.
     */
    private static final int TWO_HOUR_POLL = 1000 * 60 * 60 * 2;
    private static final int THREE_SECOND_STARTUP = 3000;
    /**
     * Filled on the event thread with the marketing version of the running build.
     */
    private static String latestVersion;

    /**
     * Both flags match case-insensitively, so "--LAUNCH" counts as well.
     */
    private static boolean isAutomaticLaunchRequested = false;
    private static boolean isShutdownRequested = false;


    /**
     * Kept in a static field so the bound socket stays reachable, and the port stays taken, for
     * the life of the process.
     */
    private static ServerSocket singleInstanceSocket;
    /**
     * Assigned once in main before start(); every port, folder and admin lookup below dereferences
     * it.
     */
    private static Configuration configuration;

    public static void main(String[] commandLineArgs) {
        LOG.info("Starting Supervisor-UI...");
        int exitCode = 0;
        try {
            // Without arguments the config directories are not initialized and both flags stay
            // false.
            if (commandLineArgs != null) {
                for (String option : commandLineArgs) {
                    LOG.info("Received option: " + option);
                }
                // Runs before the configuration object is created below.
                ConfigurationSyncKt.initializeConfigDirs(commandLineArgs);
                isAutomaticLaunchRequested = Arrays.stream(commandLineArgs).anyMatch(s -> s.equalsIgnoreCase("--launch"));
                isShutdownRequested = Arrays.stream(commandLineArgs).anyMatch(s -> s.equalsIgnoreCase("--shutdown"));
            }
            // The order matters: configuration first, then GUIState built from it, then start(),
            // which reads both.
            configuration = new AutoUpdatingConfiguration().initialize();
            GUIState.Initialize(configuration);
            start();
        } catch (Exception ex) {
            LOG.error("Unhandled exception", ex);
            ex.printStackTrace();
            exitCode = 1;
        }
        LOG.debug("Supervisor-UI exiting with status code {}", exitCode);
        // Exiting explicitly ends the process even while non-daemon threads such as the Swing
        // event thread are still alive.
        System.exit(exitCode);
    }

    /**
     * Volatile because exit() may run on another thread while the main loop reads this flag every
     * 100 ms.
     */
    private static volatile boolean exitRequested = false;

    /**
     * Starts background activities and the user interface.
     *
     * Blocks until user asks to quit.
     *
     */
    private static void start() throws Exception {
        ServerCore restApiServer = null;

        //
        // Poll the state of the AppServer and Supervisor-Core in a
        // separate thread.
        //
        Thread updateStateThread = new Thread(() -> {
            while (true) {
                updateServerState();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    LOG.debug("AppServer / Supervisor-Core status thread shut down.");
                    return;
                }
            }
        });
        
        try {
            updateStateThread.start();
            // The shutdown path keeps sending Shutdown every 50 ms, with no upper bound, until
            // this process can bind the lock port. The early return still runs the finally block.
            if (isShutdownRequested) {
                while (!acquireInstanceLock()) {
                    shutdownOtherInstance();
                    Thread.sleep(50);
                }
                LOG.info("The other instance of Supervisor-UI was shut down successfully.");
                return;
            }
            if (acquireInstanceLock()) {
                try {
                    // getCoreMode throws IOException when the core is unreachable, which selects
                    // the catch branch. The mode match is case-sensitive against "Service".
                    String mode = new Gson().fromJson(getCoreMode(), ModeOutput.class).getMode();
                    LOG.info("Supervisor core is already running");
                    // Brings the stored RunAsService setting in line with the mode the running
                    // core reports.
                    setServiceModeGlobalProperty(mode.equals("Service"));
                    serviceGUI = mode.equals("Service");
                } catch (IOException e) {
                    LOG.info("Supervisor core is not running.");
                    if (getServiceModeGlobalProperty()) {
                        LOG.info("Service Mode is true. Not starting supervisor core since it should start as a service.");
                        serviceGUI = true;
                    }
                }

                // The UI is built first because it may prompt for the admin contact. The check
                // after it throws, ending with exit code 1, only if the contact is still missing.
                initializeUserInterface();
                if (!isAdminConfigured()) {
                    throw new RuntimeException("Admin Contact info not configured.");
                }
                if (!serviceGUI) {
                    // The launch button is disabled before the core is spawned.
                    GUIState.getInstance().getMainControlWindow().setLaunchSeeqButtonDisabled();
                    startCoreInstance();
                }

                restApiServer = new ServerCore();
                restApiServer.start();

                //
                // Looks like things started okay, keep running.
                //
                Stopwatch statusLoggingStopwatch = Stopwatch.createStarted();
                // The loop ends when exit() sets the flag or when the main thread is interrupted
                // during its sleep.
                while (!exitRequested){

                    if (statusLoggingStopwatch.elapsed(TimeUnit.MILLISECONDS) > STATUS_LOGGING_INTERVAL.toMillis()) {
                        // reset() stops the stopwatch, so start() is needed to restart it from
                        // zero.
                        statusLoggingStopwatch.reset();
                        statusLoggingStopwatch.start();
                        LOG.debug(SystemInfo.getSystemMemoryInfo(Runtime.getRuntime()));
                    }


                    try {
                        Thread.sleep( 100 );
                    } catch ( InterruptedException ex ) {
                        break;
                    }
                }

                LOG.debug( "Supervisor-UI main thread shutting down..." );
                return;
            } else {
                // Another instance holds the lock: ask it to show itself, then return, so main
                // exits with code 0.
                showOtherInstance();
            }
        }

        // Teardown: stop the update-state thread and the REST API server.
        finally {
            // The poller is interrupted and joined first, so it has stopped before the server
            // shuts down and the process exits.
            updateStateThread.interrupt();
            updateStateThread.join();


            // Null when start() returned before creating the server, as in the shutdown path, the
            // other-instance path or an earlier exception.
            if (restApiServer != null) {
                restApiServer.shutdown();
                LOG.debug("Supervisor-UI REST API server shut down.");
            }
        }
    }

    /**
     * Acquire exclusive lock so there can only be one instance of Supervisor-UI running
     * for this user. Locks are automatically released when the process exits.
     * @return true if we got the lock
     */
    private static boolean acquireInstanceLock() {
        // The lock is a server socket bound to a local port.
        try {
            int singleInstancePort = getSingleInstancePort();

            // Backlog 1, bound to loopback only. Any failure, including a port held by an
            // unrelated process, is reported as another instance running.
            singleInstanceSocket = new ServerSocket(singleInstancePort, 1, InetAddress.getByName("127.0.0.1"));
            LOG.info("Acquired instance lock at port {}", singleInstancePort);
            return true;
        } catch (Exception e) {
            LOG.info("Another instance of Supervisor-UI is running currently");
            return false;
        }
    }

    private static void showOtherInstance() {
        try {
            sendOtherInstanceACommand("ShowUserInterface");
        } catch(IOException e) {
            //Ignore if the other Supervisor-Ui crashed between acquiring the instance lock.
        }
    }

    private static void shutdownOtherInstance() {
        try {
            sendOtherInstanceACommand("Shutdown");
        } catch(IOException e) {
            //Ignore if the other Supervisor-Ui crashed between acquiring the instance lock.
        }
    }

    /**
     * Builds a command line such as "<Install>/seeq -d <Data> -g <Global> -q start --console",
     * with ".bat" appended to the script name on Windows.
     */
    static void startCoreInstance() throws IOException {
        String scriptName = "seeq";
        if (OperatingSystem.isWindows()) {
            scriptName += ".bat";
        }
        List<String> commandLine = new ArrayList<>();
        commandLine.add(Paths.get(configuration.get(Configuration.Folders.Install), scriptName).toString());
        commandLine.add("-d");
        commandLine.add(configuration.get(Configuration.Folders.Data));
        commandLine.add("-g");
        commandLine.add(configuration.get(Configuration.Folders.Global));
        commandLine.add("-q");
        commandLine.add("start");
        commandLine.add("--console");

        LOG.info("Starting supervisor core with command line:");
        LOG.info(String.join(" ", commandLine));

        ProcessSpawn spawn = new ProcessSpawn(commandLine);
        spawn.setSimpleMode(true);
        spawn.start();
    }

    /**
     * An IOException, for example when the core is not running, is swallowed.
     */
    static void shutdownCoreInstance() {
        try {
            sendCoreInstanceACommand("Shutdown");
        } catch (IOException e) {
            //Ignore if supervisor is not running
        }
    }

    private static String getCoreMode() throws IOException {
        return sendCoreInstanceACommand("Mode");
    }

    private static String sendPortACommand(int port, String command, String content) throws IOException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + command).openConnection();
            connection.setRequestMethod("POST");
            connection.setReadTimeout(500);
            connection.setDoOutput(true);
            // getBytes() uses the platform default charset; every caller here passes an empty
            // body.
            connection.getOutputStream().write(content.getBytes());
            return IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8);
        } catch (MalformedURLException e) {
            throw new RuntimeException("Error constructing the supervisor rest url", e);
        }
    }

    private static String sendOtherInstanceACommand(String command) throws IOException {
        // Targets this application's own REST port, which the running instance listens on.
        return sendPortACommand(getHttpServerPort(), command, "");
    }

    private static String sendCoreInstanceACommand(String command) throws IOException {
        return sendPortACommand(getCoreHttpServerPort(), command, "");
    }

    static void exitWhenPossible() {
        exitWhenPossible = true;
    }

    static boolean shouldExitWhenPossible() {
        return exitWhenPossible;
    }

    static boolean isServiceGUI() {
        return serviceGUI;
    }

    static void setServiceGUI(boolean isService) { serviceGUI = isService; }

    /**
     * Public so other code can reach the UI's REST port.
     */
    public static int getHttpServerPort() {
        return configuration.get(Configuration.Network.Ports.SupervisorUiRest).intValue();
    }

    private static int getSingleInstancePort() {
        return configuration.get(Configuration.Network.Ports.SupervisorUiSingleInstance).intValue();
    }

    private static int getCoreHttpServerPort() {
        return configuration.get(Configuration.Network.Ports.SupervisorCoreRest).intValue();
    }

    /**
     * The Boolean from the configuration is unboxed on return.
     */
    private static boolean getServiceModeGlobalProperty () { return configuration.get(Configuration.Installation.RunAsService); }

    /**
     * Writes a single RunAsService option built from the given flag.
     */
    static void setServiceModeGlobalProperty(boolean serviceModeOn) {
        ConfigurationWriter configurationWriter = new DefaultConfigurationWriter(configuration);
        configurationWriter.write(new ConfigurationOptionsWrite(List.of(new ConfigurationOptionWrite(Configuration.Installation.RunAsService.getPath(), serviceModeOn, ""))), false);
    }

    private static void initializeUserInterface() throws InvocationTargetException, InterruptedException {
        LOG.info( "UI has been asked to initialize and display." );
        // The look and feel is set before any Swing component is created; a failure is only logged
        // and the default is kept.
        if ( OperatingSystem.isWindows() ) {
            try {
                UIManager.setLookAndFeel( "com.sun.java.swing.plaf.windows.WindowsLookAndFeel" );
            } catch ( UnsupportedLookAndFeelException | IllegalAccessException | InstantiationException
                      | ClassNotFoundException ex ) {
                LOG.warn( "Unable to set Look and Feel", ex );
            }
        }

        // invokeAndWait blocks the main thread until the event thread finishes; an exception
        // thrown inside surfaces as InvocationTargetException.
        SwingUtilities.invokeAndWait( () -> {
            LOG.info( "Initializing tray" );
            TrayIconControl tray = new TrayIconControl();
            tray.createAndShowTray();
            LOG.info( "Displaying tray" );

            GUIState.getInstance().getMainControlWindow().setTray( tray );
            GUIState.getInstance().getMainControlWindow().makeVisible();

            if (!Main.isAdminConfigured()) {
                AdminContactSubmissionWindow submissionWindow = new AdminContactSubmissionWindow(GUIState.getInstance().getMainControlWindow(), configuration);
                // The options the dialog returns are written to the configuration, so
                // isAdminConfigured is re-evaluated afterwards.
                List<ConfigurationOptionWrite> options = submissionWindow.showDialog();
                GUIState.getInstance().getMainControlWindow().setLaunchSeeqButtonDisabled();
                ConfigurationWriter configurationWriter = new DefaultConfigurationWriter(configuration);
                configurationWriter.write(new ConfigurationOptionsWrite(options), false);
            }

            RuntimeVersion runtimeVersion = new RuntimeVersion(Main.class);
            latestVersion = runtimeVersion.getMarketingVersion();
            GUIState.getInstance().getMainControlWindow().getVersionArea().setRunningVersion(latestVersion);
            // Auto-launch happens only when --launch was given and the admin contact is now
            // configured.
            if (isAutomaticLaunchRequested && isAdminConfigured()) {
                GUIState.getInstance().getMainControlWindow().launchSeeqWorkbench();
            }
            GUIState.getInstance().getMainControlWindow().startAppServerCheckTimer();

            LOG.info( "End of initialization." );

        } );
    }

    /**
     * Any server type containing "agent", ignoring case, is exempt; otherwise both the contact
     * name and the email must be non-blank.
     */
    private static boolean isAdminConfigured(){
        if (configuration.get(Configuration.Installation.ServerType).toLowerCase().contains("agent")) {
            return true;
        }
        return !configuration.get(Configuration.Installation.AdminContact.Name).isBlank()
                && !configuration.get(Configuration.Installation.AdminContact.Email).isBlank();
    }

    /**
     * Written by the polling thread and read through the getters below.
     */
    private static boolean appserverRunning = false;
    private static boolean webserverRunning = false;
    private static String appserverStartupStatus = null;
    /**
     * Skipped until the admin contact is configured. If the ping fails, only the startup status is
     * refreshed and webserverRunning keeps its last value; if it succeeds, only webserverRunning
     * is refreshed and the startup status keeps its last value.
     */
    private static void updateServerState() {
        if (!isAdminConfigured()) {
            return;
        }

        int port = configuration.get(Configuration.Network.Ports.Appserver).intValue();
        String uri = String.format("http://127.0.0.1:%d/api/system/open-ping", port);
        appserverRunning = simpleGet(uri) != null;
        if (!appserverRunning) {
            uri = String.format("http://127.0.0.1:%d/startup-status", port);
            appserverStartupStatus = simpleGet(uri);
        } else {
            port = configuration.get(Configuration.Network.Webserver.Port).intValue();
            uri = String.format("http://127.0.0.1:%d/server-status", port);
            webserverRunning = simpleGet(uri) != null;
        }
    }

    /**
     * Returns the "status" field of the core's ServerStatus reply, or null when the core is
     * unreachable or the reply is not valid JSON.
     */
    static String getSupervisorCoreStatus() {
        try {
            JSONParser parser = new JSONParser();
            JSONObject json = (JSONObject) parser.parse(sendCoreInstanceACommand("ServerStatus"));
            return (String) json.get("status");
        }
        catch (ParseException | IOException ignored) {
            return null;
        }
    }

    static boolean isAppServerRunning() {
        return appserverRunning;
    }

    static boolean isWebServerRunning() {
        return webserverRunning;
    }
    static String getAppServerStartupStatus() { return appserverStartupStatus; }

    /**
     * Returns the body only for HTTP 200. An error status usually makes getInputStream throw, and
     * that exception, like any other, yields null.
     */
    private static String simpleGet(String uri) {
        try {
            URL url = new URL(uri);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setReadTimeout(500);
            connection.addRequestProperty("Accept", "application/vnd.seeq.v1+json");
            int responseCode = connection.getResponseCode();

            String responseString = IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8);
            connection.getInputStream().close();

            if (responseCode != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return responseString;
        } catch (Exception e) {
            return null;
        }
    }

    public static void exit() {
        // Makes repeated calls harmless: only the first one logs and sets the flag.
        if (exitRequested) {
            return;
        }

        LOG.debug( "Supervisor-UI requested to exit..." );
        exitRequested = true;
    }
}
