package com.telderix.supervisor.ui;

import com.google.common.base.Preconditions;
import com.telderix.utilities.configuration.Configuration;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A GUI singleton keeping track of server GUI details, things like updates are that require listeners to be aware of
 * any changes and as well as access to gui window object therefore they can be opened from the textual system i.e.
 * "SeeqControl showDialog"
 *
 */
public class GUIState extends SimpleEventPublisher<String>
{
    private static final Logger LOG = LoggerFactory.getLogger(GUIState.class);

    /**
     * Lazily created without synchronization, so getInstance is expected on a single thread.
     */
    private static GUIState instance = null;
    
    public static Configuration configuration = null;

    public static GUIState getInstance()
    {
        if (instance == null) {
            instance = new GUIState();
        }
        return instance;
    }
    
    // Assumes that the configuration is already loaded.
    public static void Initialize(Configuration configuration) {
        // One-time setter; a second call throws IllegalStateException. It must run before
        // getMainControlWindow first builds the window.
        Preconditions.checkState(GUIState.configuration == null, "Already initialized");
        GUIState.configuration = configuration;
    }
    
    // State members
    private MainControlWindow mainControlWindow = null;

    private String serverStatus = null;
    
    private GUIState() {
    }

    public void setMainControlWindow(MainControlWindow mainControlWindow)
    {
        this.mainControlWindow = mainControlWindow;
    }

    /**
     * Creates the window on first use from the static configuration, which is null if Initialize
     * has not run yet.
     */
    public MainControlWindow getMainControlWindow()
    {
        if (mainControlWindow == null) {
            mainControlWindow = new MainControlWindow(configuration);
        }
        return mainControlWindow;
    }
    
    public String getServerStatus()
    {
        return serverStatus;
    }

    /**
     * Logs only when the status changes, but notifies listeners on every call, repeats included.
     */
    public void setServerStatus(String serverStatus)
    {
        if (!StringUtils.equals(this.serverStatus, serverStatus)) {
            LOG.info(serverStatus);
        }
        
        this.serverStatus = serverStatus;
        notifyListeners(serverStatus);
    }
    
    protected static String getDefaultDataPath() {
        // The path is built under the user home directory, e.g. a home of /home/u gives
        // /home/u/sq/supervisor.
        return FileUtils.getFile(FileUtils.getUserDirectory(), "sq" + File.separator + "supervisor").getPath();
    }
}
