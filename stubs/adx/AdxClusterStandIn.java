package stubs.adx;

import com.microsoft.azure.kusto.data.auth.CloudInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * STAND-IN for an Azure Data Explorer cluster on 127.0.0.1, pointed at by the connection's Cluster setting. It
 * answers what the Kusto client asks of a cluster before it signs in: GET /v1/rest/auth/metadata, the cloud the
 * cluster belongs to (the public cloud, as kusto-data names it: its sign-in address is fixed there). The client then asks that sign-in
 * service for a token, which is not rebuilt here, so no query reaches the cluster; any other request gets 401, as a
 * cluster answers a request without a token. Requests are recorded for the test.
 */
public class AdxClusterStandIn {
    private static final String CLOUD = String.format("{\"AzureAD\": {\"LoginEndpoint\": \"%s\", \"LoginMfaRequired\": false,"
                    + " \"KustoClientAppId\": \"%s\", \"KustoClientRedirectUri\": \"%s\", \"KustoServiceResourceId\": \"%s\","
                    + " \"FirstPartyAuthorityUrl\": \"%s\"}}", CloudInfo.DEFAULT_PUBLIC_LOGIN_URL, CloudInfo.DEFAULT_KUSTO_CLIENT_APP_ID,
            CloudInfo.DEFAULT_REDIRECT_URI, CloudInfo.DEFAULT_KUSTO_SERVICE_RESOURCE_ID, CloudInfo.DEFAULT_FIRST_PARTY_AUTHORITY_URL);

    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public AdxClusterStandIn() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            requests.add(request);
            boolean metadata = request.equals("GET /v1/rest/auth/metadata");
            byte[] body = (metadata ? CLOUD : "{\"error\": {\"code\": \"Unauthorized\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Every other request gets 401 here, even with a valid token, unlike a real cluster,
            // which answers an authorized request.
            exchange.sendResponseHeaders(metadata ? 200 : 401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    /** The cluster URL. */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<String> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }
}
