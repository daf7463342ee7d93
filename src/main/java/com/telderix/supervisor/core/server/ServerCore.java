/*
 * Owns the embedded Grizzly HTTP server that exposes four query endpoints on the loopback address,
 * at the port read from configuration. start builds and starts the server only while the field is
 * still null. shutdown stops it only if it was created and is running, so repeated calls do
 * nothing. The field is never reset, so calling start after shutdown does not create a new server.
 */
package com.telderix.supervisor.core.server;

import com.telderix.supervisor.core.query.installationswitch.InstallationSwitch;
import com.telderix.supervisor.core.query.mode.Mode;
import com.telderix.supervisor.core.query.serverstatus.ServerStatus;
import com.telderix.supervisor.core.query.shutdown.Shutdown;
import com.telderix.utilities.configuration.Configuration;

import java.io.IOException;

import org.glassfish.grizzly.http.server.HttpServer;
import org.glassfish.grizzly.http.server.NetworkListener;
import org.glassfish.grizzly.http.server.ServerConfiguration;
import org.glassfish.grizzly.threadpool.ThreadPoolConfig;

public class ServerCore {
    private final Configuration configuration;
    private HttpServer httpServer = null;

    public ServerCore(Configuration configuration) {
        this.configuration = configuration;
    }

    public void start() throws IOException {
        if(httpServer == null) {
            httpServer = new HttpServer();
            NetworkListener externalNetworkListener = new NetworkListener("external-listener", "127.0.0.1",
                    this.configuration.get(Configuration.Network.Ports.SupervisorCoreRest).intValue());
            // A single worker thread is enough because each handler suspends the response and does
            // its work on its own pool.
            externalNetworkListener.getTransport().setWorkerThreadPoolConfig(ThreadPoolConfig.defaultConfig()
                    .setCorePoolSize(1).setMaxPoolSize(1));
            httpServer.addListener(externalNetworkListener);

            ServerConfiguration config = httpServer.getServerConfiguration();

            config.addHttpHandler(new ServerStatus(),"/ServerStatus");
            config.addHttpHandler(new Shutdown(),"/Shutdown");
            config.addHttpHandler(new Mode(),"/Mode");
            config.addHttpHandler(new InstallationSwitch(),"/InstallationSwitch");

            // Every handler must be registered before this call.
            httpServer.start();
        }
    }

    public void shutdown() {
        if(httpServer == null) {
            return;
        }

        if(httpServer.isStarted()) {
            httpServer.shutdown();
        }
    }
}
