/*
 * Logs the request and calls Main.exit on the handler's pool thread, ignoring the request body,
 * then returns an empty string.
 */
package com.telderix.supervisor.ui.query.shutdown;

import com.telderix.supervisor.ui.Main;
import com.telderix.supervisor.ui.query.QueryBase;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Shutdown extends QueryBase {
    private final static Logger LOG = LoggerFactory.getLogger(Shutdown.class);

    @Override
    public String processRequest(String inputJson) {
        LOG.info("Shutdown called from REST API.");
        Main.exit();

        return "";
    }
}
