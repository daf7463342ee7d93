/*
 * Switches the main control window between interactive and service mode, based on a JSON body
 * parsed into ModeOutput. The window is looked up on the request thread. The switch itself is
 * queued on the Swing event thread, and the empty reply returns without waiting for it.
 */
package com.telderix.supervisor.ui.query.switchmode;

import com.google.gson.Gson;
import com.telderix.supervisor.core.query.mode.ModeOutput;
import com.telderix.supervisor.ui.GUIState;
import com.telderix.supervisor.ui.Main;
import com.telderix.supervisor.ui.MainControlWindow;
import com.telderix.supervisor.ui.query.QueryBase;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handle the switch mode rest end point to update interactive or service mode.
 */
public class SwitchMode extends QueryBase {
    private final static Logger LOG = LoggerFactory.getLogger(Main.class);
    public static final String INTERACTIVE = "Interactive";
    public static final String SERVICE = "Service";

    @Override
    public String processRequest(String inputJson) {
        final MainControlWindow controlWindow = GUIState.getInstance().getMainControlWindow();
        final ModeOutput mode = new Gson().fromJson(inputJson, ModeOutput.class);
        LOG.info("/switchmode request for {}", mode.getMode());
        SwingUtilities.invokeLater(() -> {
            // Only the exact, case-sensitive value Interactive selects interactive mode; any other
            // value, including a lowercase spelling, switches to service mode.
            if (mode.getMode().equals(INTERACTIVE)) {
                controlWindow.switchToInteractive(false);
            } else {
                controlWindow.switchToService(false);
            }
        });

        return "";
    }
}
