/*
 * STAND-IN, not part of the product: the calls a user makes to the app server stand-in (AppServerStandIn)
 * under /stand/: see what the agent put and reported, and send a request to one of its connections.
 *   GET  /stand/datasources                    each datasource with the items it put (by type), their properties and samples
 *   GET  /stand/agents                         the agents: sockets, last AgentInfo (connections), REST status posts, index requests
 *   GET  /stand/logs                           the log events the agent streamed
 *   POST /stand/connections/{id}/{kind}[?timeout=SECONDS]   body: the request's fields as JSON; answers the reply DataDocument as JSON
 *        kind: signal, condition, auth, oauth2-pre-auth, oauth2-auth, external-calculation
 */
package stubs.appserver;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.protobuf.InvalidProtocolBufferException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeoutException;

import static stubs.appserver.ApiServlet.message;
import static stubs.appserver.ApiServlet.send;
import static stubs.appserver.Store.JSON;

public class StandServlet extends HttpServlet {
    private final Store store;
    private final AgentLink agentLink;

    StandServlet(Store store, AgentLink agentLink) {
        this.store = store;
        this.agentLink = agentLink;
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String path = request.getPathInfo() == null ? "/" : request.getPathInfo();
        switch (path) {
            case "/datasources":
                send(response, 200, store.datasourcesOutput());
                return;
            case "/agents":
                ObjectNode agents = JSON.createObjectNode();
                agents.set("agentLink", agentLink.agentsOutput());
                agents.setAll(store.agentsOutput());
                send(response, 200, agents);
                return;
            case "/logs":
                send(response, 200, store.logEventsOutput());
                return;
            default:
                send(response, 404, message("Not found: GET /stand" + path));
        }
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String path = request.getPathInfo() == null ? "/" : request.getPathInfo();
        // /connections/{id}/{kind}; the id may itself hold "/"
        int kindStart = path.lastIndexOf('/');
        if (!path.startsWith("/connections/") || kindStart <= "/connections/".length()) {
            send(response, 404, message("Not found: POST /stand" + path));
            return;
        }
        String connectionId = path.substring("/connections/".length(), kindStart);
        String kind = path.substring(kindStart + 1);
        // read before any parameter: a form-encoded body (curl -d) would otherwise be taken as parameters
        String fields = new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String timeout = request.getParameter("timeout");
        try {
            send(response, 200, agentLink.request(connectionId, kind, fields,
                    timeout == null ? 60 : Long.parseLong(timeout)));
        } catch (IllegalArgumentException | InvalidProtocolBufferException e) {
            send(response, 400, message(e.getMessage()));
        } catch (TimeoutException e) {
            send(response, 504, message("No reply from connection " + connectionId + " in time"));
        } catch (Exception e) {
            send(response, 500, message(e.toString()));
        }
    }
}
