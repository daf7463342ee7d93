/*
 * Endpoint that calls Main.exitWithInstallationSwitch and then replies with an empty body. Unless
 * the process runs as a service, it throws instead, which the base handler turns into a 500
 * response.
 */
package com.telderix.supervisor.core.query.installationswitch;

import com.telderix.supervisor.core.Main;
import com.telderix.supervisor.core.query.QueryBase;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstallationSwitch extends QueryBase {
    private final static Logger LOG = LoggerFactory.getLogger(InstallationSwitch.class);

    @Override
    public String processRequest(String inputJson) {
        if( !Main.isServiceRequested()) {
            throw new RuntimeException("Version Switch isn't permitted when not running as a service");
        }
        LOG.info("Version switch triggered from REST API.");
        Main.exitWithInstallationSwitch();
        return "";
    }
}
