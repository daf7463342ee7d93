/*
 * Entry point of the supervisor core: it loads the configuration, redirects standard output and
 * error to daily log files, and then binds a loopback port as a single-instance lock. A process
 * that wins the lock starts the Supervisor on its own thread and the REST ServerCore, tells the UI
 * its mode, and polls a volatile exit flag until exit or exitWithInstallationSwitch sets it. A
 * process that loses the lock does one of three things, depending on the shutdown option and the
 * service setting: it asks the holder to shut down over HTTP, it checks the holder's mode, or it
 * simply ends. The static configuration field is read by every port and mode getter, so main must
 * assign it before start runs.
 */
package com.telderix.supervisor.core;

import com.google.common.base.Stopwatch;
import com.google.gson.Gson;
import com.telderix.supervisor.core.query.mode.ModeOutput;
import com.telderix.supervisor.core.server.ServerCore;
import com.telderix.utilities.configuration.AutoUpdatingConfiguration;
import com.telderix.utilities.configuration.Configuration;
import com.telderix.utilities.configuration.ConfigurationSyncKt;
import com.telderix.utilities.process.SystemInfo;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main
{
    private static final Logger LOG = LoggerFactory.getLogger(Main.class);
    private static final Duration STATUS_LOGGING_INTERVAL = Duration.ofSeconds(30);
    private static final int SIGNAL_RESTART = 143;
    private static Configuration configuration;
    private static volatile boolean exitRequested = false;
    private static volatile boolean installationSwitchTriggered = false;
    private static volatile String supervisorStatus = "Supervisor-core initializing";
    private boolean isShutdownRequested = false;
    private ServerSocket singleInstanceSocket;

    public Main(String[] commandLineArgs)
    {
        // With null arguments the constructor stops here, so the config directories are not
        // initialized and the shutdown flag stays false.
        if (commandLineArgs == null)
        {
            return;
        }

        //commandLine Options
        for (String option: commandLineArgs)
        {
            LOG.info("Received option: " + option);
        }

        // Runs before main builds the configuration, using the raw arguments.
        ConfigurationSyncKt.initializeConfigDirs(commandLineArgs);

        // The match ignores case, so "--SHUTDOWN" or "-S" also selects shutdown mode, which makes
        // start stop the running instance instead of supervising.
        isShutdownRequested = Arrays.stream(commandLineArgs)
                .anyMatch(s -> s.equalsIgnoreCase("--shutdown") || s.equalsIgnoreCase("-s"));
    }

    public static void main(String[] args)
    {
        LOG.info("Starting Supervisor-Core...");

        try
        {
            final Main main = new Main(args);

            // Every static getter below reads this field, so none of them may be called before
            // this assignment.
            configuration = new AutoUpdatingConfiguration().initialize();

            try
            {
                final Path logDirectory = Paths.get(configuration.get(Configuration.Folders.Data), "log/supervisor");

                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                df.setTimeZone(TimeZone.getTimeZone("GMT"));
                // The %s is filled with stdout or stderr below, giving for example
                // supervisor-core-stdout-yyyy-MM-dd.log. The GMT zone set above keeps the day in
                // the name on UTC rather than local time.
                String logname = "supervisor-core-%s-" + df.format(Date.from(Instant.now(Clock.systemUTC()))) + ".log";
                // Redirect the streams, appending, so a second run (e.g. --shutdown) keeps the running core's log.
                System.setOut(new PrintStream(new FileOutputStream(logDirectory.resolve(String.format(logname, "stdout")).toFile(), true)));
                System.setErr(new PrintStream(new FileOutputStream(logDirectory.resolve(String.format(logname, "stderr")).toFile(), true)));
            }
            catch (FileNotFoundException e)
            {
                // Reached when a log file cannot be opened, such as when the log folder is
                // missing. If stdout was already redirected it stays redirected, stderr keeps its
                // former target, and startup continues.
                LOG.error("Unable to redirect stdout or stderr for supervisor-core", e);
            }

            main.start();

            // Set only by exitWithInstallationSwitch and checked after start has returned from its
            // wait loop; the process then ends with code 143 instead of returning normally.
            if (installationSwitchTriggered)
            {
                System.exit(SIGNAL_RESTART);
                return;
            }
        }
        catch(Exception ex)
        {
            // Any exception from construction, configuration loading or start ends the process
            // with code 1.
            LOG.error("Unhandled exception", ex);
            ex.printStackTrace();
            System.exit(1);
        }
    }

    private void start() throws Exception
    {
        // In shutdown mode each failed bind sends Shutdown to the running core's REST port and
        // waits one second. Once the bind succeeds, the other instance has released the lock port,
        // and this process returns without supervising.
        if (isShutdownRequested)
        {
            while (!acquireInstanceLock())
            {
                shutdownOtherInstance();

                Thread.sleep(1000);
            }
            LOG.info("The other instance of Supervisor-Core was shut down successfully.");
            return;
        }

        boolean startSupervisor = false;
        if (acquireInstanceLock())
        {
            LOG.info("No other instance of supervisor core is running. Becoming primary instance.");
            startSupervisor = true;
        }
        else if (isServiceRequested())
        {
            // This branch is reached only by a process configured to run as a service, and it
            // displaces the running instance only if that instance reports Interactive; a
            // non-service process always yields.
            LOG.info("Another instance of supervisor core found. Contacting to find out execution mode.");
            Gson gson = new Gson();
            // An IOException from the Mode query propagates to main and ends the process with code
            // 1; the mode comparison is case-sensitive.
            ModeOutput modeOfOtherInstance = gson.fromJson(getModeOfOtherInstance(), ModeOutput.class);
            String otherInstanceMode = modeOfOtherInstance.getMode();
            if (otherInstanceMode.equals("Interactive"))
            {
                LOG.info("The other instance is in interactive mode. Shutting down other instance.");
                // The do-while sends the first Shutdown before testing the lock, then polls every
                // 50 ms until the port is free.
                do
                {
                    shutdownOtherInstance();
                    Thread.sleep(50);
                } while (!acquireInstanceLock());
                LOG.info("The other instance has been shut down. Becoming primary instance.");
                startSupervisor = true;
            }
            else
            {
                LOG.info("The other instance is in service mode. This process will shut down.");
            }
        }
        else
        {
            LOG.info("Another instance of supervisor core found. This process will shut down.");
        }

        if (startSupervisor)
        {
            Supervisor supervisor = new Supervisor(configuration, true);

            // The Supervisor runs on its own thread so this thread can start the REST server and
            // then sit in the wait loop.
            new Thread(supervisor::start).start();
            ServerCore server = new ServerCore(configuration);
            server.start();

            // Reports Service or Interactive to the UI from the RunAsService setting. setUiMode
            // swallows IO errors, so a UI that is not listening does not stop startup.
            ModeOutput mode = new ModeOutput();
            if (isServiceRequested())
            {
                mode.setMode("Service");
            }
            else
            {
                mode.setMode("Interactive");
            }
            setUiMode(mode);
            Stopwatch statusLoggingStopwatch = Stopwatch.createStarted();
            // When exit or exitWithInstallationSwitch sets the volatile flag from another thread,
            // this loop sees it within about 100 ms. An interrupt also leaves the loop, and either
            // way the supervisor is shut down afterwards.
            while (!exitRequested)
            {
                // Memory info is logged at debug once more than 30 s have passed; reset followed
                // by start restarts the count from zero.
                if (statusLoggingStopwatch.elapsed(TimeUnit.MILLISECONDS) > STATUS_LOGGING_INTERVAL.toMillis())
                {
                    statusLoggingStopwatch.reset();
                    statusLoggingStopwatch.start();
                    LOG.debug(SystemInfo.getSystemMemoryInfo(Runtime.getRuntime()));
                }
                try
                {
                    Thread.sleep(100);
                }
                catch (InterruptedException e)
                {
                    break;
                }
            }

            LOG.debug("Supervisor-Core main thread shutting down...");
            supervisor.shutdown();
        }
    }

    private boolean acquireInstanceLock()
    {
        try
        {
            int singleInstancePort = getSingleInstancePort();
            LOG.debug("Attempting to acquire instance lock at port {}", singleInstancePort);
            singleInstanceSocket = new ServerSocket(singleInstancePort, 1, InetAddress.getByName("127.0.0.1"));
            LOG.info("Acquired instance lock at port {}", singleInstancePort);
            return true;
        }
        catch (Exception e)
        {
            // Any exception, not only a port already in use, is treated as another instance
            // holding the lock.
            LOG.info("Another instance of Supervisor-Core is running currently");
            return false;
        }
    }

    private static void shutdownOtherInstance()
    {
        // IO errors are ignored because callers judge success by retrying the lock, not by the
        // reply.
        try
        {
            sendOtherInstanceACommand("Shutdown");
        }
        catch (IOException e)
        {
            /* Ignored */
        }
    }

    private static String getModeOfOtherInstance() throws IOException
    {
        return sendOtherInstanceACommand("Mode");
    }

    private static void setUiMode(ModeOutput mode)
    {
        try
        {
            sendUiInstanceACommand("SwitchMode", new Gson().toJson(mode));
        }
        catch (IOException e)
        { /* ignored */ }
    }

    private static String sendPortACommand(int port, String command, String content) throws IOException
    {
        try
        {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + command).openConnection();
            connection.setRequestMethod("POST");
            connection.setReadTimeout(500);
            connection.setDoOutput(true);
            connection.getOutputStream().write(content.getBytes());
            return IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8);
        }
        catch (MalformedURLException e)
        {
            // A malformed URL becomes an unchecked exception, while other IO errors reach the
            // caller.
            throw new RuntimeException("Error constructing the supervisor rest url", e);
        }
    }

    private static String sendOtherInstanceACommand(String command) throws IOException
    {
        // Targets the other core's REST port with an empty body.
        return sendPortACommand(getHttpServerPort(), command, "");
    }

    private static String sendUiInstanceACommand(String command, String content) throws IOException
    {
        return sendPortACommand(getUiHttpServerPort(), command, content);
    }

    public static boolean isServiceRequested()
    {
        return configuration.get(Configuration.Installation.RunAsService);
    }

    public static int getHttpServerPort()
    {
        return configuration.get(Configuration.Network.Ports.SupervisorCoreRest).intValue();
    }

    private static int getSingleInstancePort()
    {
        return configuration.get(Configuration.Network.Ports.SupervisorCoreSingleInstance).intValue();
    }

    private static int getUiHttpServerPort()
    {
        return configuration.get(Configuration.Network.Ports.SupervisorUiRest).intValue();
    }

    public static void exit()
    {
        // Repeat calls are ignored. The flag only ends start's wait loop, which then shuts the
        // supervisor down.
        if (exitRequested)
        {
            return;
        }
        // exit signal received
        LOG.debug("Supervisor-Core requested to exit...");
        exitRequested = true;
    }

    public static void exitWithInstallationSwitch()
    {
        // Ignored once any exit has been requested, so after a plain exit() this call cannot turn
        // the exit into a restart with code 143.
        if (installationSwitchTriggered || exitRequested)
        {
            return;
        }
        LOG.debug("Supervisor-Core version switch triggered...");
        exitRequested = true;
        installationSwitchTriggered = true;
    }

    static void setSupervisorStatus(String supervisorStatus)
    {
        // The field is volatile, so a status set here is visible to getSupervisorStatus on other
        // threads.
        Main.supervisorStatus = supervisorStatus;
    }

    public static String getSupervisorStatus()
    {
        return supervisorStatus;
    }
}
