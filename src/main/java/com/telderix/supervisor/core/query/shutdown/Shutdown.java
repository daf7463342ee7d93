package com.telderix.supervisor.core.query.shutdown;

import com.telderix.supervisor.core.Main;
import com.telderix.supervisor.core.query.QueryBase;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represents a Shutdown query handler. Calling this in effect calls Main.exit() to shutdown the
 * entire application
 */
public class Shutdown extends QueryBase {
    private final static Logger LOG = LoggerFactory.getLogger(Shutdown.class);

    @Override
    public String processRequest(String inputJson) {
        // The request body is ignored; any call to this endpoint shuts the application down.
        LOG.info("Shutdown called from REST API.");
        Main.exit();

        // The empty string is only written back if Main.exit returns.
        return "";
    }
}
