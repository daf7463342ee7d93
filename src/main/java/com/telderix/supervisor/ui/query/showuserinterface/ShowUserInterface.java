/*
 * Brings up the main control window on request: the body is ignored, makeVisible is queued on the
 * Swing event thread, and an empty reply returns without waiting for it.
 */
package com.telderix.supervisor.ui.query.showuserinterface;

import com.telderix.supervisor.ui.GUIState;
import com.telderix.supervisor.ui.query.QueryBase;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShowUserInterface extends QueryBase {
    private final static Logger LOG = LoggerFactory.getLogger(ShowUserInterface.class);

    @Override
    public String processRequest(String inputJson) {
        LOG.info("Received request to show the user interface");
        SwingUtilities.invokeLater(() -> GUIState.getInstance().getMainControlWindow().makeVisible());
        return "";
    }
}
