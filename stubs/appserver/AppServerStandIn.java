/*
 * STAND-IN, not part of the product: a plain replacement for the app server that the link agent and its
 * connectors talk to. It serves the REST calls they make under <url>/api, the agent link WebSocket at
 * /agent-link, and a few calls under /stand/ for a user to see what was put and to send requests to a
 * connection. Everything is kept in memory. It listens on 127.0.0.1 only.
 *
 * Start: java -cp 'target/classes:target/test-classes:target/lib/*' stubs.appserver.AppServerStandIn PORT USER PASSWORD [POOL_SIZE]
 */
package stubs.appserver;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

public class AppServerStandIn {
    private final Server server;
    private final Store store;
    private final AgentLink agentLink;

    /**
     * @param port     port on 127.0.0.1 (0 picks a free one)
     * @param user     the one user name that may log in
     * @param password its password
     * @param poolSize the WebSocket pool size the server status announces
     */
    public AppServerStandIn(int port, String user, String password, int poolSize) {
        this.store = new Store(user, password, poolSize);
        this.agentLink = new AgentLink(store);

        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);

        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/");
        context.addServlet(new ServletHolder(new ApiServlet(store, agentLink)), "/api/*");
        context.addServlet(new ServletHolder(agentLink.servlet()), "/agent-link");
        context.addServlet(new ServletHolder(new StandServlet(store, agentLink)), "/stand/*");
        server.setHandler(context);
    }

    public void start() throws Exception {
        server.start();
    }

    public void stop() throws Exception {
        server.stop();
    }

    public int getPort() {
        return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    public Store getStore() {
        return store;
    }

    public AgentLink getAgentLink() {
        return agentLink;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("Usage: AppServerStandIn PORT USER PASSWORD [POOL_SIZE]");
            System.exit(1);
        }
        // Jetty's debug lines would drown the stand-in's own
        ((ch.qos.logback.classic.Logger) org.slf4j.LoggerFactory.getLogger("org.eclipse.jetty"))
                .setLevel(ch.qos.logback.classic.Level.INFO);
        int poolSize = args.length > 3 ? Integer.parseInt(args[3]) : 1;
        AppServerStandIn standIn = new AppServerStandIn(Integer.parseInt(args[0]), args[1], args[2], poolSize);
        standIn.start();
        System.out.println("App server stand-in listening on http://127.0.0.1:" + standIn.getPort());
        standIn.server.join();
    }
}
