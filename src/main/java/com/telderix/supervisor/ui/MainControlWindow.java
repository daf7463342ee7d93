/*
 * Builds the supervisor's control window and keeps its buttons and status line in step with the
 * server's lifecycle. A Swing timer, started separately through startAppServerCheckTimer, polls
 * Main every 500 ms and moves the shared status held by GUIState between the shut down, starting
 * up, running and shutting down states. The window subscribes to GUIState as a
 * SimpleEventSubscriber, so status strings arrive in processMessage, which updates the label and
 * recomputes the button states on the Event Dispatch Thread. Button handlers and the mode switches
 * call into Main and set a new status, and the timer then confirms each transition against what
 * the core reports.
 */
package com.telderix.supervisor.ui;

import com.telderix.supervisor.ui.util.JiraTicketWorker;
import com.telderix.utilities.configuration.Configuration;
import com.telderix.utilities.process.BuildInformation;
import com.telderix.utilities.process.LogSubmission;
import com.telderix.utilities.process.OperatingSystem;
import com.telderix.utilities.process.ProcessSpawn;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Displays a small control window that allows the server to be started, stopped, and have its log files submitted.
 */
public class MainControlWindow extends JFrame implements SimpleEventSubscriber<String>
{
    private static final Logger LOG = LoggerFactory.getLogger(MainControlWindow.class);
    private static final long serialVersionUID = 1L;
    private final Configuration configuration;
    private final Path imagePath;
    /**
     * Base address of the web UI, built once in the constructor and opened by the timer when a
     * launch was requested.
     */
    private final URI seeqUrl;
    private final String serverType;
    /**
     * True only for the installation types "Server" and "Full"; when false, updateButtons keeps
     * the workbench button disabled in every state.
     */
    private final boolean shouldHaveEnabledWorkbenchButton;
    private TrayIconControl trayIconControl;
    /**
     * Makes the tray balloon about the hidden window appear at most once per window instance.
     */
    private boolean windowClosingMessageAlreadyShown = false;
    /**
     * Created in the constructor but not started there; nothing polls until
     * startAppServerCheckTimer is called.
     */
    private final Timer serviceGUIAppServerCheckTimer;
    /**
     * Set by the workbench button and launchSeeqWorkbench, and cleared by the timer just before it
     * opens the browser; the button actions and the Swing timer both run on the Event Dispatch
     * Thread.
     */
    private boolean launchWebPageWhenAppServerIsReady = false;

    /**
     * Maximum delay in milliseconds passed to repaint, so a disabled button redraws before a
     * possibly slow start or stop call runs.
     */
    private static final int QUICKLY = 10;

    public static final String SERVER_IS_RUNNING = "Server is running";
    public static final String AGENT_IS_RUNNING = "Agent is running";
    public static final String SCREENSHOT_SERVER_IS_RUNNING = "Screenshot Server is running";
    public static final String DATABASE_IS_RUNNING = "Database is running";
    public static final String SERVER_IS_SHUT_DOWN = "Server is shut down";
    /**
     * Prefix shared by every starting-up status; the timer tests it with startsWith, so any text
     * appended after it, e.g. "Starting up: Loading", still counts as starting up.
     */
    public static final String SERVER_IS_STARTING_UP = "Starting up: ";
    public static final String SERVER_IS_STARTING_UP_INITIALIZING = SERVER_IS_STARTING_UP + "Initializing...";
    public static final String SERVER_IS_STARTING_UP_LAUNCHING = SERVER_IS_STARTING_UP + "Launching services...";
    public static final String SERVER_IS_STARTING_UP_WEBSERVER = SERVER_IS_STARTING_UP + "Webserver not responding...";
    public static final String SERVER_IS_SHUTTING_DOWN = "Server is shutting down...";

    // GUI variables
    private JButton launchWorkbenchButton;
    private JButton manageSeeqServiceButton;
    private JButton launchSeeqButton;
    private JButton doSendLogsButton;
    private JLabel seeqLogo;
    private JLabel serverStatusString;
    private JButton stopSeeqButton;
    private JRadioButton interactiveRadioButton;
    private JRadioButton serviceRadioButton;
    private VersionInfoPanel versionInfoPanel;
    private JLabel lblLaunchTheSeeq;
    private JLabel lblSendLogsTo;
    private JSeparator separator1;
    private JSeparator separator2;

    /**
     * Creates the main control window.
     *
     * @param configuration The configuration of the current Seeq instance
     */
    MainControlWindow(Configuration configuration)
    {
        this.configuration = configuration;

        // Get the main install folder 
        imagePath = Paths.get(configuration.get(Configuration.Folders.Install));
        seeqUrl = URI.create("http://" + configuration.get(Configuration.Network.Hostname) + ":" + configuration.get(Configuration.Network.Webserver.Port));

        serverType = configuration.get(Configuration.Installation.ServerType);
        // The comparison ignores case, so "full" or "SERVER" also count.
        shouldHaveEnabledWorkbenchButton = serverType.equalsIgnoreCase("Server") || serverType.equalsIgnoreCase("Full");
        
        // Components are created before subscribing, because a status delivered to processMessage
        // calls updateButtons, which uses the buttons.
        initComponents();

        setIconImage(ImageLoader.loadImage("favicon.png", "Windows Icon"));

        setLocationRelativeTo(null);

        // subscribe to status changes - register this as the listener
        GUIState.getInstance().subscribeListener(this);
        // Starting from the shut-down status means the first timer tick checks the core and, if it
        // is already running, moves on to "Starting up: Initializing...".
        GUIState.getInstance().setServerStatus(SERVER_IS_SHUT_DOWN);

        setResizable(false);

        // Polls the core status every 500 ms on the Event Dispatch Thread so that Swing UI updates work.
        serviceGUIAppServerCheckTimer = new Timer(500, evt -> {
            // Each tick compares the current status with what Main reports about the core, app
            // server and web server, and sets at most one new status; the branches below form the
            // state machine.
            String serverStatus = GUIState.getInstance().getServerStatus();
            // Disable the launch button if the server is starting up. But don't disable unconditionally
            // because that means the button flashes if the server is in some other state.
            if (serverStatus.startsWith(MainControlWindow.SERVER_IS_STARTING_UP)) {
                launchSeeqButton.setEnabled(false);
            }
            // A null core status means the core is not running; "OK" means it is up, and any other
            // text is shown after the starting-up prefix.
            String supervisorCoreStatus = Main.getSupervisorCoreStatus();
            boolean isSupervisorCoreRunning = supervisorCoreStatus != null;
            if (serverStatus.startsWith(SERVER_IS_STARTING_UP))
            {
                if (supervisorCoreStatus == null) {
                    // The core is not running. Report it as shut down unless it is still initializing.
                    if (!serverStatus.equals(MainControlWindow.SERVER_IS_STARTING_UP_INITIALIZING)) {
                        GUIState.getInstance().setServerStatus(SERVER_IS_SHUT_DOWN);
                    }
                }
                else if (supervisorCoreStatus.equals("OK"))
                {
                    // Any installation type containing "agent" counts as an agent, while
                    // "screenshotserver" and "database" must match exactly after lowercasing;
                    // every other type waits for both the app server and the web server.
                    String serverType = configuration.get(Configuration.Installation.ServerType).toLowerCase();
                    if (serverType.contains("agent")) {
                        GUIState.getInstance().setServerStatus(AGENT_IS_RUNNING);
                    } else if (serverType.equals("screenshotserver")) {
                        GUIState.getInstance().setServerStatus(SCREENSHOT_SERVER_IS_RUNNING);
                    } else if (serverType.equals("database")) {
                        GUIState.getInstance().setServerStatus(DATABASE_IS_RUNNING);
                    } else if (Main.isAppServerRunning()) {
                        // App server up but web server not answering gives "Starting up: Webserver
                        // not responding...", which keeps this branch polling on the next tick.
                        if (Main.isWebServerRunning()) {
                            GUIState.getInstance().setServerStatus(SERVER_IS_RUNNING);
                        } else {
                            GUIState.getInstance().setServerStatus(SERVER_IS_STARTING_UP_WEBSERVER);
                        }
                    } else {
                        // Until the app server runs, its own startup text is appended to the
                        // prefix when it has one; otherwise the generic launching message is used.
                        String startupStatus = Main.getAppServerStartupStatus();
                        if (startupStatus != null) {
                           GUIState.getInstance().setServerStatus(SERVER_IS_STARTING_UP + startupStatus);
                        } else {
                            GUIState.getInstance().setServerStatus(SERVER_IS_STARTING_UP_LAUNCHING);
                        }
                    }
                } else {
                    // Example: a core status of "Migrating" becomes "Starting up: Migrating".
                    GUIState.getInstance().setServerStatus(SERVER_IS_STARTING_UP + supervisorCoreStatus);
                }
            }
            else if (serverStatus.equals(SERVER_IS_RUNNING) || serverStatus.equals(DATABASE_IS_RUNNING) || serverStatus.equals(AGENT_IS_RUNNING) || serverStatus.equals(SCREENSHOT_SERVER_IS_RUNNING)) {
                if (!isSupervisorCoreRunning) {
                    GUIState.getInstance().setServerStatus(SERVER_IS_SHUT_DOWN);
                } else {
                    // Launch the workbench web page if requested
                    if (Main.isWebServerRunning() && Main.isAppServerRunning() && launchWebPageWhenAppServerIsReady) {
                        try {
                            // The flag is cleared before browsing, so a browse that fails is
                            // logged once rather than retried every 500 ms.
                            launchWebPageWhenAppServerIsReady = false;
                            DesktopApi.browse(seeqUrl);
                        } catch (Exception e) {
                            LOG.error("Unable to launch web page.", e);
                        }
                    } else if (!supervisorCoreStatus.equals("OK")) {
                        // The result starts with the starting up text, so the timer keeps checking
                        // the core and Launch stays disabled.
                        GUIState.getInstance().setServerStatus(SERVER_IS_STARTING_UP + supervisorCoreStatus);
                    }
                }
            }
            else if (serverStatus.equals(SERVER_IS_SHUTTING_DOWN))
            {
                // Reports shut down only once the core has actually gone.
                if (!isSupervisorCoreRunning) {
                    GUIState.getInstance().setServerStatus(SERVER_IS_SHUT_DOWN);
                }
            }
            else if (serverStatus.equals(SERVER_IS_SHUT_DOWN)) {
                if (isSupervisorCoreRunning)
                {
                    // Server is starting up!
                    GUIState.getInstance().setServerStatus(SERVER_IS_STARTING_UP_INITIALIZING);
                }
                else if (Main.shouldExitWhenPossible()) {
                    Main.exit();
                }
            }
        });
    }

    /**
     * Starts the 500 ms status poll; until this is called, none of the timer-driven transitions
     * happen.
     */
    public void startAppServerCheckTimer() {
        serviceGUIAppServerCheckTimer.start();
    }

    /**
     * Sets the state of the buttons on the window as a function of the state of the server.
     */
    private void updateButtons() {
        // Derives four enabled flags from the status, then applies overrides in order: service
        // mode, non-Windows, installation type. Examples: "Server is shut down" enables only
        // Launch; "Starting up: Initializing..." enables only Shut Down; "Screenshot Server is
        // running" fails the first test and so also enables only Shut Down.
        String serverStatus = GUIState.getInstance().getServerStatus();
        boolean enableWorkbenchButton = false;
        boolean enableLaunchButton = false;
        boolean enableShutdownButton = false;
        boolean enableServiceButton = false;
        // If the server, agent or database is running
        if (serverStatus.equals(SERVER_IS_RUNNING) || serverStatus.equals(AGENT_IS_RUNNING) || serverStatus.equals(DATABASE_IS_RUNNING)) {
            enableWorkbenchButton = true;
            enableShutdownButton = true;
        } else if (serverStatus.startsWith(SERVER_IS_SHUT_DOWN)) {
            enableLaunchButton = true;
        } else if (!serverStatus.equals(SERVER_IS_SHUTTING_DOWN)) {
            // The server is in the starting up state so put the shutdown button into the enabled state
            enableShutdownButton = true;
        }
    
        // In service mode, Launch and Shut Down are always disabled, and only the manage-service
        // button can be enabled, except while shutting down.
        if (Main.isServiceGUI()) {
            enableLaunchButton = false;
            enableShutdownButton = false;
            if (!serverStatus.equals(SERVER_IS_SHUTTING_DOWN)) {
                enableServiceButton = true;
            }
        }

        // Off Windows the service radio button is also disabled; this runs on every update, not
        // just once.
        if (!OperatingSystem.isWindows()) {
            enableServiceButton = false;
            serviceRadioButton.setEnabled(false);
        }

        if (!shouldHaveEnabledWorkbenchButton) {
            enableWorkbenchButton = false;
        }

        launchWorkbenchButton.setEnabled(enableWorkbenchButton);
        launchSeeqButton.setEnabled(enableLaunchButton);
        stopSeeqButton.setEnabled(enableShutdownButton);
        manageSeeqServiceButton.setEnabled(enableServiceButton);
    }

    /* Instantiates and lays out the GUI components. */
    // @formatter:off
    private void initComponents() {

        // Buttons and the status label are created first because baseFont below is taken from the
        // label's default font.
        launchWorkbenchButton = new JButton();
        launchSeeqButton = new JButton();
        stopSeeqButton = new JButton();
        manageSeeqServiceButton =  new JButton();
        seeqLogo = new JLabel();
        versionInfoPanel = new VersionInfoPanel();
        doSendLogsButton = new JButton();
        serverStatusString = new JLabel();
        interactiveRadioButton = new JRadioButton();
        serviceRadioButton = new JRadioButton();
        
        // Every size is scaled from this plain base font; e.g. a 12-point base gives 15.6 points
        // at 1.3, 18 at 1.5 and 10.8 at 0.9.
        final Font baseFont = serverStatusString.getFont().deriveFont(Font.PLAIN);

        setTitle("Seeq Server");
        setResizable(false);
        // With the default close disabled, formWindowClosing alone decides between exiting,
        // deferring the exit and hiding.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(final WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        serverStatusString.setForeground(Color.BLUE);
        serverStatusString.setFont(baseFont.deriveFont(baseFont.getSize() * 1.3f));

        launchWorkbenchButton.setText("<html><strong>Seeq Workbench</strong></html>");
        launchWorkbenchButton.setToolTipText("Click here to launch the Seeq Workbench page");
        launchWorkbenchButton.setFont(baseFont.deriveFont(baseFont.getSize() * 1.5f).deriveFont(Font.BOLD));
        // Only sets the flag; the timer opens the page once both the app server and the web server
        // are running, which also covers clicks made during startup.
        launchWorkbenchButton.addActionListener(evt -> {

            // The app server may not be ready; launch the web page when it is
            launchWebPageWhenAppServerIsReady = true;
        });

        manageSeeqServiceButton.setFont(baseFont.deriveFont(baseFont.getSize() * 1.3f));
        manageSeeqServiceButton.setText("Manage Windows Service");
        manageSeeqServiceButton.setToolTipText("Click here to manage the Windows Service");
        manageSeeqServiceButton.addActionListener(evt -> {
            // Runs the batch script in the install folder with the arguments "service" and
            // "manage" as a separate process; a failure to start is logged and shown in an error
            // dialog.
            final Path seeq_command = imagePath.resolve("seeq.bat");
            final ProcessSpawn processSpawn = new ProcessSpawn(new String[] { seeq_command.toString(), "service", "manage" });
            try {
                processSpawn.start();
            }
            catch (final IOException e) {
                final String message = String.format("Error starting '%s':\n%s", seeq_command, e);
                LOG.error(message);
                JOptionPane.showMessageDialog(new JFrame(), message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        });

        launchSeeqButton.setFont(baseFont.deriveFont(baseFont.getSize() * 1.3f));
        launchSeeqButton.setText("Launch");
        launchSeeqButton.setToolTipText("Click here to launch Seeq");
        launchSeeqButton.addActionListener(e -> {
            // Disabling and repainting before startBackend keeps the button from being clicked
            // twice while the core starts.
            launchSeeqButton.setEnabled(false);
            launchSeeqButton.repaint(QUICKLY);
            startBackend();
        });
        stopSeeqButton.setFont(baseFont.deriveFont(baseFont.getSize() * 1.3f));
        stopSeeqButton.setText("Shut Down");
        stopSeeqButton.setToolTipText("Click here to shutdown Seeq");
        stopSeeqButton.addActionListener(e -> {
            // Same pattern for Shut Down: the button is disabled and redrawn before the possibly
            // slow shutdown call.
            stopSeeqButton.setEnabled(false);
            stopSeeqButton.repaint(QUICKLY);
            shutdownBackend();
        });

        seeqLogo.setIcon(new ImageIcon(getClass().getResource("/Seeq_logo_darkBlue_sm.png"))); // NOI18N

        doSendLogsButton.setText("Send Logs");
        doSendLogsButton.setToolTipText("Send Logs to Seeq");
        doSendLogsButton.addActionListener(evt -> {

            // getReturnStatus is read right after setVisible returns, so the dialog must block
            // until it is closed for the check below to see the user's choice.
            LogSubmissionWindow submissionWindow = new LogSubmissionWindow(configuration, MainControlWindow.this, true);
            submissionWindow.setVisible(true);

            // Only submit when the dialog was confirmed
            if (submissionWindow.getReturnStatus() != 1) {
                return;
            }

            LogSubmission toSubmit = submissionWindow.getSubmittedInformation();
            // The version is stamped as "<version> (<build time>)" from Main's build information
            // before the upload worker runs.
            toSubmit.setVersion(BuildInformation.getVersion(Main.class) + " (" + BuildInformation.getBuildTime(Main.class) + ")");

            new JiraTicketWorker(configuration, MainControlWindow.this, toSubmit).upload();
        });
        doSendLogsButton.setFont(baseFont.deriveFont(baseFont.getSize() * 1.3f));

        interactiveRadioButton.setText("Interactive");
        interactiveRadioButton.setToolTipText("Click here to run Seeq in interactive mode");
        // The guard makes clicking the already active mode a no-op; a real change passes true, so
        // a running core is shut down first.
        interactiveRadioButton.addActionListener(e -> {
            if (Main.isServiceGUI()) {
                switchToInteractive(true);
            }
        });
        // The initial selection mirrors Main.isServiceGUI(); the ButtonGroup below keeps the two
        // choices exclusive.
        interactiveRadioButton.setSelected(!Main.isServiceGUI());
        interactiveRadioButton.setFont(baseFont.deriveFont(baseFont.getSize() * 1.3f));

        serviceRadioButton.setText("Windows Service");
        serviceRadioButton.setToolTipText("Click here to run Seeq in service mode");
        serviceRadioButton.addActionListener(e -> {
            if (!Main.isServiceGUI()) {
                switchToService(true);
            }
        });
        serviceRadioButton.setSelected(Main.isServiceGUI());
        serviceRadioButton.setFont(baseFont.deriveFont(baseFont.getSize() * 1.3f));

        ButtonGroup modeButtons = new ButtonGroup();
        modeButtons.add(interactiveRadioButton);
        modeButtons.add(serviceRadioButton);

        // Setup descriptive labels
        final JLabel lblModeDescriptionTitle = new JLabel("<html>Configure how Seeq Server runs within the operating system:</html>");
        final JLabel lblModeDescriptionInteractive = new JLabel("<html>" + "<strong>Interactive mode:</strong> " +
                "Seeq Server runs under your current login credentials and has the same access to data sources (like OSIsoft PI) that you do. " +
                "However, it will shut down when you log out.</html>");
        final JLabel lblModeDescriptionService = new JLabel("<html>" + "<strong>Service mode:</strong> " +
                "Seeq Server runs as a service in the background and will keep running when you log out. However, data source connectivity is more difficult. " +
                "For example, OSIsoft PI usually must be configured with a <em>trust</em> that allows Seeq to connect.</html>");
        lblModeDescriptionTitle.setFont(baseFont.deriveFont(baseFont.getSize() * 0.9f));
        lblModeDescriptionInteractive.setFont(baseFont.deriveFont(baseFont.getSize() * 0.9f));
        lblModeDescriptionService.setFont(baseFont.deriveFont(baseFont.getSize() * 0.9f));

        // Setup other labels
        lblLaunchTheSeeq = new JLabel("Launch the Seeq user interface in the default browser.");
        lblSendLogsTo = new JLabel("Send logs to Seeq to help them debug an issue you're having.");

        separator1 = new JSeparator();
        separator2 = new JSeparator();
        
        // Set up panels as sections
        final JPanel topPanel = new JPanel();
        final JPanel middlePanel = new JPanel();
        final JPanel bottomPanel = new JPanel();
        final JPanel statusPanel = new JPanel();
        
        // One column, with each section on its own row, all stretched to the window width.
        getContentPane().setLayout(new MigLayout("insets 2mm, wrap 1"));
        getContentPane().add(topPanel, "growx");
        getContentPane().add(middlePanel, "growx");
        getContentPane().add(separator1, "growx");
        getContentPane().add(bottomPanel, "growx");
        getContentPane().add(separator2, "growx");
        getContentPane().add(statusPanel, "growx");

        topPanel.setLayout(new MigLayout("insets 4mm, wrap 2", "[]2mm[]"));
        topPanel.add(seeqLogo, "align center");
        topPanel.add(versionInfoPanel, "align center, growx");

        middlePanel.setLayout(new MigLayout("insets 4mm, wrap 2", "[align right]5mm[]", "[]2mm[]2mm[]2mm[]"));
        middlePanel.add(launchWorkbenchButton, "width pref+7mm, height pref+4mm");
        middlePanel.add(lblLaunchTheSeeq);
        middlePanel.add(doSendLogsButton, "sizegroup passwordandlogs");
        middlePanel.add(lblSendLogsTo);

        bottomPanel.setLayout(new MigLayout("insets 4mm, wrap 2", "[20sp][]", "[]2mm[][]2mm[][]2mm[]"));
        bottomPanel.add(lblModeDescriptionTitle, "spanx 2");
        bottomPanel.add(lblModeDescriptionInteractive, "spany 2");
        bottomPanel.add(interactiveRadioButton);
        // split 2 puts Launch and Shut Down in one cell, and the shared sizegroup gives them equal
        // size.
        bottomPanel.add(launchSeeqButton, "gapx 10mm, sizegroup startstop, split 2");
        bottomPanel.add(stopSeeqButton, "sizegroup startstop");
        bottomPanel.add(lblModeDescriptionService, "spany 2");
        bottomPanel.add(serviceRadioButton);
        bottomPanel.add(manageSeeqServiceButton, "aligny top, gapx 10mm");

        statusPanel.setLayout(new MigLayout("insets 4mm"));
        statusPanel.add(serverStatusString, "growx");

        // Set the window size
        pack();
        // Packs again each time the window is shown, so its size follows content that changed
        // while it was hidden.
        addComponentListener(new ComponentListener() {
				
			@Override
			public void componentShown(ComponentEvent e) {
				pack();
			}
			
			@Override
			public void componentResized(ComponentEvent e) {
			}
			
			@Override
			public void componentMoved(ComponentEvent e) {
			}
			
			@Override
			public void componentHidden(ComponentEvent e) {
			}
		});
    }
    // @formatter:on

    /** Handles the window close button: exits, exits once shutdown completes, or hides the window. */
    private void formWindowClosing(WindowEvent evt) {
        // In service mode, or with the server shut down, the process exits at once. During
        // shutdown the window is disabled and the exit is deferred until the timer sees the core
        // gone. In every other state the window only hides.
        if (Main.isServiceGUI() || GUIState.getInstance().getServerStatus().equals(SERVER_IS_SHUT_DOWN)) {
            Main.exit();
        } else if (GUIState.getInstance().getServerStatus().equals(SERVER_IS_SHUTTING_DOWN)) {
            setEnabled(false);
            Main.exitWhenPossible();
        } else {
            // Server is running so just hide the window.
            if (trayIconControl != null && SystemTray.isSupported() && !windowClosingMessageAlreadyShown) {
                // Tell the user about the tray icon.
                trayIconControl.displayMessageInTray("Seeq Launcher is Here", "The Seeq launch window has been collapsed and you can get it back by clicking on the Seeq icon in the system tray.", TrayIcon.MessageType.INFO);
                // Set even when no message is displayed is impossible here; it is set only after
                // the tray message was sent.
                windowClosingMessageAlreadyShown = true;
            }

            // Hide this window
            setVisible(false);
        }
    }

    /**
     * @param trayIconControl the trayIconControl to set
     */
    public void setTray(TrayIconControl trayIconControl) {
        // Optional; without a tray control the window still hides on close, just without the tray
        // message.
        this.trayIconControl = trayIconControl;
    }

    /**
     * Updates the status label and buttons when the server's status changes.
     */
    @Override
    public void processMessage(final String statusUpdate) {
        // Work is posted to the Event Dispatch Thread because a status can be published from any
        // thread. updateButtons reads the status from GUIState again rather than using
        // statusUpdate, so it reflects the latest value at the time it runs.
        SwingUtilities.invokeLater(() -> {
            serverStatusString.setText(statusUpdate);
            updateButtons();
        });
    }

    /**
     * Launches the backend.
     */
    private void startBackend() {

        String message = "Starting up: Initializing...";

        try {
            // Launch the core. It might take several seconds to launch the app server
            Main.startCoreInstance();
            GUIState.getInstance().setServerStatus(MainControlWindow.SERVER_IS_STARTING_UP_INITIALIZING);
        } catch (final Exception e) {
            LOG.error("Unable to start core", e);
            message = "Seeq server failed to start. Check supervisor-ui log.";
            // On failure the status returns to shut down, the state in which updateButtons enables
            // Launch, and the label is then set directly to point at the log.
            GUIState.getInstance().setServerStatus(SERVER_IS_SHUT_DOWN);
            serverStatusString.setText(message);
        }
    }

    /**
     * Shuts down the backend.
     */
    private void shutdownBackend() {

        String newServerStatus;
        String newMessage;

        try {
            // Only requests the shutdown; the timer moves the status from shutting down to shut
            // down once the core is no longer running.
            Main.shutdownCoreInstance();
            newServerStatus = SERVER_IS_SHUTTING_DOWN;
            GUIState.getInstance().setServerStatus(newServerStatus);
        } catch (final Exception e) {
            LOG.error("Unable to shutdown core", e);
            newMessage = "Seeq server failed to stop. Check supervisor-ui log.";
            // On failure the status is set back to running; the next tick checks that against the
            // core and drops to shut down if the core is gone.
            newServerStatus = SERVER_IS_RUNNING;
            GUIState.getInstance().setServerStatus(newServerStatus);
            serverStatusString.setText(newMessage);
        }
    }

    /**
     * Grays out the launch button as soon as Seeq begins starting up
     */
    public void setLaunchSeeqButtonDisabled() {
        launchSeeqButton.setEnabled(false);
        launchSeeqButton.repaint(QUICKLY);
    }

    /**
     * Tells the middleware to switch to interactive mode
     */
    public void switchToInteractive(boolean shutdownCore) {
        try {
            // The stored mode is written first, so if writing fails, neither the core nor the
            // in-memory mode has changed yet, and the catch decides what to restore.
            Main.setServiceModeGlobalProperty(false);
            // With shutdownCore true and a core not shut down, the core is stopped and the status
            // becomes shutting down; otherwise the radio button is selected here, which matters
            // when the call does not come from a click.
            if (shutdownCore && !GUIState.getInstance().getServerStatus().equals(SERVER_IS_SHUT_DOWN)) {
                Main.shutdownCoreInstance();
            } else {
                interactiveRadioButton.setSelected(true);
            }
            
            // Switched after any shutdown request, so updateButtons applies the interactive rules
            // from here on.
            Main.setServiceGUI(false);
 
            if (shutdownCore && !GUIState.getInstance().getServerStatus().equals(SERVER_IS_SHUT_DOWN)) {
                GUIState.getInstance().setServerStatus(SERVER_IS_SHUTTING_DOWN);
            } else {
                updateButtons();
            }
        } catch (Exception e) {
            // With shutdownCore true, as the radio listener passes, the change is abandoned and
            // the service radio button is reselected. Otherwise only persisting failed, so the
            // window still switches to interactive in memory and warns that later runs may start
            // in the other mode.
            if (shutdownCore) {
                LOG.error("Unable to switch to interactive mode. Staying in service mode.", e);
                // A core that is not shut down is reported as running again, so the timer
                // re-checks it on the next tick.
                if (!GUIState.getInstance().getServerStatus().equals(SERVER_IS_SHUT_DOWN)) {
                    GUIState.getInstance().setServerStatus(SERVER_IS_RUNNING);
                }
                serverStatusString.setText("Unable to switch to interactive mode. Staying in service mode.");
                serviceRadioButton.setSelected(true);
            } else {
                LOG.error("Unable to delete ServiceMode file.", e);
                JOptionPane.showMessageDialog(null, "Seeq was unable to record that it is in interactive mode. " +
                        "Future runs may not start in the expected execution mode.", "Warning", JOptionPane.WARNING_MESSAGE);
                interactiveRadioButton.setSelected(true);
                Main.setServiceGUI(false);
                updateButtons();
            }
        }
    }

    /**
     * Tells the middleware to switch to service mode
     */
    public void switchToService(boolean shutdownCore) {
        try {
            // Mirror of switchToInteractive with the modes swapped: the stored mode is written
            // first, then any running core is stopped or the service radio button is selected.
            Main.setServiceModeGlobalProperty(true);
            if (shutdownCore && !GUIState.getInstance().getServerStatus().equals(SERVER_IS_SHUT_DOWN)) {
                Main.shutdownCoreInstance();
            } else {
                serviceRadioButton.setSelected(true);
            }
            
            Main.setServiceGUI(true);
 
            if (shutdownCore && !GUIState.getInstance().getServerStatus().equals(SERVER_IS_SHUT_DOWN)) {
                GUIState.getInstance().setServerStatus(SERVER_IS_SHUTTING_DOWN);
            } else {
                updateButtons();
            }
        } catch (Exception e) {
            // With shutdownCore true the switch is abandoned and interactive is reselected;
            // otherwise service mode still takes effect in memory after a warning.
            if (shutdownCore) {
                LOG.error("Unable to switch to service mode. Staying in interactive mode.", e);
                if (!GUIState.getInstance().getServerStatus().equals(SERVER_IS_SHUT_DOWN)) {
                    GUIState.getInstance().setServerStatus(SERVER_IS_RUNNING);
                }
                serverStatusString.setText("Unable to switch to service mode. Staying in interactive mode.");
                interactiveRadioButton.setSelected(true);
            } else {
                LOG.error("Unable to create ServiceMode file.", e);
                JOptionPane.showMessageDialog(null, "Seeq was unable to record that it is in service mode. " +
                        "Future runs may not start in the expected execution mode.", "Warning", JOptionPane.WARNING_MESSAGE);
                serviceRadioButton.setSelected(true);
                Main.setServiceGUI(true);
                updateButtons();
            }
        }
    }

    public void makeVisible() {
        // Showing alone can leave a restored window behind others, so toFront also raises it.
        this.setVisible(true);
        this.toFront();
    }

    public void launchSeeqWorkbench() {
        if(launchWorkbenchButton == null) return;
        // Launch is disabled here as well, since the status is expected to move to starting up or
        // running.
        launchSeeqButton.setEnabled(false);
        LOG.trace("Clicking on launch workbench button");
        // This only sets the launch flag; the page opens when the status timer sees the servers
        // ready.
        launchWebPageWhenAppServerIsReady = true;
        LOG.trace("Clicked on launch workbench button");

    }

    /**
     * Returns the information panel showing Seeq version, build info, and so on
     */
    public VersionInfoPanel getVersionArea() {
        // Other classes fill this panel with version and build details.
        return versionInfoPanel;
    }
}
