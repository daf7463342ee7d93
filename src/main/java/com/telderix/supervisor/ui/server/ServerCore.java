/*
 * Starts and stops an embedded Grizzly HTTP server that exposes the four REST handlers on the
 * loopback address only. The first call to start builds the server, binds a listener on the port
 * from Main with a five-thread worker pool, maps each path to its handler and starts it. Later
 * calls do nothing while the field is set. shutdown does nothing before start or once the server
 * has stopped.
 */
package com.telderix.supervisor.ui.server;

import com.telderix.supervisor.ui.Main;
import com.telderix.supervisor.ui.query.serverstatus.ServerStatus;
import com.telderix.supervisor.ui.query.showuserinterface.ShowUserInterface;
import com.telderix.supervisor.ui.query.shutdown.Shutdown;
import com.telderix.supervisor.ui.query.switchmode.SwitchMode;

import java.io.IOException;

import org.glassfish.grizzly.http.server.HttpServer;
import org.glassfish.grizzly.http.server.NetworkListener;
import org.glassfish.grizzly.http.server.ServerConfiguration;
import org.glassfish.grizzly.threadpool.ThreadPoolConfig;

public class ServerCore {
    private HttpServer httpServer = null;

    public void start() throws IOException {
        if (httpServer == null) {
            httpServer = new HttpServer();
            int restPort = Main.getHttpServerPort();
            int corePoolSize = 5;
            int maxPoolSize = 5;
            final String host = "127.0.0.1";

            final NetworkListener networkListener = new NetworkListener("external-listener", host, restPort);
            final ThreadPoolConfig threadPoolConfig = ThreadPoolConfig.defaultConfig().setCorePoolSize(corePoolSize).setMaxPoolSize(maxPoolSize);
            networkListener.getTransport().setWorkerThreadPoolConfig(threadPoolConfig);
            httpServer.addListener(networkListener);

            ServerConfiguration serverConfig = httpServer.getServerConfiguration();
            serverConfig.addHttpHandler(new ServerStatus(), "/ServerStatus");
            serverConfig.addHttpHandler(new Shutdown(), "/Shutdown");
            serverConfig.addHttpHandler(new ShowUserInterface(), "/ShowUserInterface");
            serverConfig.addHttpHandler(new SwitchMode(), "/SwitchMode");
            httpServer.start();
        }
    }

    public void shutdown() {
        if (httpServer == null) {
            return;
        }
        if (httpServer.isStarted()) {
            httpServer.shutdown();
        }
    }
}
