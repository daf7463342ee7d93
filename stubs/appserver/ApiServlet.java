/*
 * STAND-IN, not part of the product: the REST calls of the app server stand-in (AppServerStandIn) under
 * <url>/api, as the project's api classes (com.telderix.api) call them. Every call but the login needs a
 * valid x-sq-auth token. The answers come from the in-memory Store; the licence answer is a refusal.
 */
package stubs.appserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.telderix.model.AgentInputV1;
import com.telderix.model.AgentOutputV1;
import com.telderix.model.AgentStatusV1;
import com.telderix.model.AssetBatchInputV1;
import com.telderix.model.AssetTreeBatchInputV1;
import com.telderix.model.AuthInputV1;
import com.telderix.model.ConditionBatchInputV1;
import com.telderix.model.ConnectorInputV1;
import com.telderix.model.ConnectorOutputV1;
import com.telderix.model.DatasourceCleanUpInputV1;
import com.telderix.model.DatasourceCleanUpOutputV1;
import com.telderix.model.DatasourceInputV1;
import com.telderix.model.DatasourceOutputListV1;
import com.telderix.model.DatasourceOutputV1;
import com.telderix.model.FormulaPackageImportInputV1;
import com.telderix.model.FormulaPackageImportOutputV1;
import com.telderix.model.IndexingParametersInputV1;
import com.telderix.model.ItemBatchOutputV1;
import com.telderix.model.ItemIdListInputV1;
import com.telderix.model.ItemOutputV1;
import com.telderix.model.ItemSearchPreviewPaginatedListV1;
import com.telderix.model.PropertyHrefOutputV1;
import com.telderix.model.PropertyInputV1;
import com.telderix.model.PutScalarsInputV1;
import com.telderix.model.PutSignalsInputV1;
import com.telderix.model.PutUserGroupsInputV1;
import com.telderix.model.SamplesInputV1;
import com.telderix.model.SamplesOutputV1;
import com.telderix.model.ScalarPropertyV1;
import com.telderix.model.ServerStatusOutputV1;
import com.telderix.model.UserOutputV1;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubs.appserver.Store.JSON;
import static stubs.appserver.Store.text;

public class ApiServlet extends HttpServlet {
    static final String CONTENT_TYPE = "application/vnd.seeq.v1+json";
    private static final String AUTH_HEADER = "x-sq-auth";

    /** A batch put: POST /api/{path}/batch with the list of items in the body's listField. */
    private record BatchPut(String itemType, Class<?> input, String listField) {
    }

    private static final Map<String, BatchPut> BATCH_PUTS = Map.of(
            "signals", new BatchPut("Signal", PutSignalsInputV1.class, "signals"),
            "conditions", new BatchPut("Condition", ConditionBatchInputV1.class, "conditions"),
            "scalars", new BatchPut("CalculatedScalar", PutScalarsInputV1.class, "scalars"),
            "assets", new BatchPut("Asset", AssetBatchInputV1.class, "assets"),
            "usergroups", new BatchPut("UserGroup", PutUserGroupsInputV1.class, "userGroups"));

    private final Store store;

    private final AgentLink agentLink;

    ApiServlet(Store store, AgentLink agentLink) {
        this.agentLink = agentLink;
        this.store = store;
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String method = request.getMethod();
        String path = request.getPathInfo() == null ? "/" : request.getPathInfo();
        // split the raw path before decoding, so that a data id holding "/" (sent as %2F) stays one part
        String rawPath = request.getRequestURI().substring(request.getContextPath().length() + request.getServletPath().length());
        List<String> parts = new ArrayList<>();
        for (String part : rawPath.split("/")) {
            if (!part.isEmpty()) {
                parts.add(URLDecoder.decode(part, StandardCharsets.UTF_8));
            }
        }
        try {
            int status = route(method, parts, request, response);
            System.out.println("stand-in: " + method + " /api" + path + " -> " + status);
        } catch (Exception e) {
            System.out.println("stand-in: " + method + " /api" + path + " failed: " + e);
            send(response, 400, message(e.toString()));
        }
    }

    private int route(String method, List<String> p, HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String first = p.isEmpty() ? "" : p.get(0);
        if (method.equals("POST") && p.equals(List.of("auth", "login"))) {
            return login(request, response);
        }
        // the one call open to all (the supervisor UI asks it to tell whether the server runs)
        if (method.equals("GET") && p.equals(List.of("system", "open-ping"))) {
            return send(response, 200, message("The stand-in is up"));
        }
        String token = request.getHeader(AUTH_HEADER);
        if (!store.isValidToken(token)) {
            return send(response, 401, message("Not signed in: no valid " + AUTH_HEADER + " token"));
        }

        BatchPut batchPut = BATCH_PUTS.get(first);
        if (batchPut != null && method.equals("POST") && p.size() == 2 && p.get(1).equals("batch")) {
            return send(response, 200, store.putItems(batchPut.itemType, body(request, batchPut.input), batchPut.listField),
                    ItemBatchOutputV1.class);
        }

        switch (first) {
            case "auth":
                if (method.equals("DELETE") && p.size() == 2 && p.get(1).equals("logout")) {
                    store.logout(token);
                    return send(response, 204, null);
                }
                break;
            case "system":
                if (method.equals("GET") && p.size() == 2) {
                    switch (p.get(1)) {
                        case "ping":
                            return send(response, 200, message("The stand-in is up"));
                        case "server-status":
                            return send(response, 200, serverStatus(), ServerStatusOutputV1.class);
                        case "license":
                            return send(response, 403, message("The app server stand-in holds no licence"));
                        default:
                            break;
                    }
                }
                break;
            case "agents":
                if (method.equals("POST") && p.size() == 2 && p.get(1).equals("status")) {
                    store.putAgentStatus(body(request, AgentStatusV1.class));
                    return send(response, 204, null);
                }
                // the agent's and its connectors' configuration (JSON text), as DefaultRemoteConfigObjectProvider keeps it
                if (p.size() == 2 || (p.size() == 4 && p.get(2).equals("connectors"))) {
                    String connector = p.size() == 4 ? p.get(3) : null;
                    Class<?> output = connector == null ? AgentOutputV1.class : ConnectorOutputV1.class;
                    if (method.equals("POST")) {
                        JsonNode input = body(request, connector == null ? AgentInputV1.class : ConnectorInputV1.class);
                        return send(response, 200, store.putConfig(p.get(1), connector, text(input, "json")), output);
                    }
                    if (method.equals("GET")) {
                        ObjectNode config = store.getConfig(p.get(1), connector);
                        return config == null ? notFound(response, "configuration of " + String.join("/", p))
                                : send(response, 200, config, output);
                    }
                }
                if (method.equals("POST") && p.size() == 4 && p.get(3).equals("index")) {
                    JsonNode parameters = body(request, IndexingParametersInputV1.class);
                    store.addIndexRequest(p.get(1), p.get(2), parameters);
                    agentLink.startIndex(p.get(1), p.get(2), parameters.path("syncMode").asText("FULL"));
                    return send(response, 200, message("Index request recorded"));
                }
                break;
            case "datasources":
                if (method.equals("GET") && p.size() == 1) {
                    return send(response, 200, store.findDatasources(request.getParameter("datasourceClass"),
                            request.getParameter("datasourceId"), intParameter(request, "offset", 0),
                            intParameter(request, "limit", 40),
                            Boolean.parseBoolean(request.getParameter("includeArchived"))), DatasourceOutputListV1.class);
                }
                if (method.equals("POST") && p.size() == 1) {
                    return send(response, 200, store.createOrUpdateDatasource(body(request, DatasourceInputV1.class)), DatasourceOutputV1.class);
                }
                if (method.equals("POST") && p.size() == 3 && p.get(2).equals("cleanup")) {
                    ObjectNode output = store.cleanUp(p.get(1), body(request, DatasourceCleanUpInputV1.class));
                    return output == null ? notFound(response, "datasource " + p.get(1)) : send(response, 200, output, DatasourceCleanUpOutputV1.class);
                }
                break;
            case "signals":
                if (method.equals("POST") && p.size() == 5 && p.get(4).equals("samples")) {
                    ObjectNode output = store.addSamples(p.get(1), p.get(2), p.get(3), body(request, SamplesInputV1.class));
                    return output == null ? notFound(response, "signal " + p.get(3)) : send(response, 200, output, SamplesOutputV1.class);
                }
                break;
            case "trees":
                if (method.equals("POST") && p.equals(List.of("trees", "assets", "batch"))) {
                    return send(response, 200, store.putTreeRelationships(body(request, AssetTreeBatchInputV1.class)), ItemBatchOutputV1.class);
                }
                if (method.equals("POST") && p.equals(List.of("trees", "assets"))) {
                    int moved = store.moveToRoot(body(request, ItemIdListInputV1.class));
                    return send(response, 200, message(moved + " items moved to the root"));
                }
                break;
            case "formulas":
                if (method.equals("POST") && p.equals(List.of("formulas", "packages", "import"))) {
                    ObjectNode output = store.importFormulaPackage(body(request, FormulaPackageImportInputV1.class));
                    return output == null ? send(response, 400, message("The formula package has no name"))
                            : send(response, 200, output, FormulaPackageImportOutputV1.class);
                }
                break;
            case "items":
                return items(method, p, request, response);
            default:
                break;
        }
        return notFound(response, method + " /api/" + String.join("/", p));
    }

    private int items(String method, List<String> p, HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        if (method.equals("GET") && p.size() == 1) {
            return send(response, 200, store.search(listParameter(request, "filters"), listParameter(request, "types"),
                    listParameter(request, "includeProperties"), intParameter(request, "offset", 0), intParameter(request, "limit", 40),
                    Boolean.parseBoolean(request.getParameter("includeArchived"))), ItemSearchPreviewPaginatedListV1.class);
        }
        Store.Item item = p.size() > 1 ? store.getItem(p.get(1)) : null;
        if (item == null) {
            return notFound(response, "item " + (p.size() > 1 ? p.get(1) : ""));
        }
        if (method.equals("GET") && p.size() == 2) {
            return send(response, 200, store.itemOutput(item), ItemOutputV1.class);
        }
        if (p.size() == 4 && p.get(2).equals("properties")) {
            if (method.equals("POST")) {
                store.setProperty(item.id, p.get(3), body(request, PropertyInputV1.class));
                ObjectNode output = message("Property " + p.get(3) + " set");
                output.put("name", p.get(3));
                output.put("href", "/items/" + item.id + "/properties/" + p.get(3));
                return send(response, 200, output, PropertyHrefOutputV1.class);
            }
            if (method.equals("DELETE")) {
                store.setProperty(item.id, p.get(3), null);
                return send(response, 200, message("Property " + p.get(3) + " deleted"));
            }
        }
        if (method.equals("POST") && p.size() == 3 && p.get(2).equals("properties")) {
            for (JsonNode property : body(request, ScalarPropertyV1[].class)) {
                store.setProperty(item.id, text(property, "name"), property);
            }
            return send(response, 200, store.itemOutput(item), ItemOutputV1.class);
        }
        return notFound(response, method + " /api/" + String.join("/", p));
    }

    private int login(HttpServletRequest request, HttpServletResponse response) throws IOException {
        JsonNode credentials = body(request, AuthInputV1.class);
        String username = text(credentials, "username");
        String token = store.login(username, text(credentials, "password"));
        if (token == null) {
            // the agent tells this refusal apart by its text (DefaultLoginAuthManager)
            return send(response, 401, message("Invalid username or password"));
        }
        response.setHeader(AUTH_HEADER, token);
        response.setHeader("x-sq-identity-path", "/users/" + username);
        ObjectNode user = JSON.createObjectNode();
        // The user id here is only "USER-" followed by the name, not an id the server assigns, and
        // every successful login gets the same enabled User answer with no other fields set.
        user.put("id", "USER-" + username);
        user.put("name", username);
        user.put("username", username);
        user.put("type", "User");
        user.put("isEnabled", true);
        return send(response, 200, user, UserOutputV1.class);
    }

    private ObjectNode serverStatus() {
        ObjectNode status = JSON.createObjectNode();
        status.put("version", "stand-in");
        status.put("timeZone", "UTC");
        ObjectNode option = status.putArray("configurationOptions").addObject();
        option.put("path", "Features/WebSocketPool/Size");
        option.put("value", store.poolSize);
        return status;
    }

    /** The body read as the model class the client sends, as JSON. */
    private static JsonNode body(HttpServletRequest request, Class<?> type) throws IOException {
        return JSON.valueToTree(JSON.readValue(request.getInputStream(), type));
    }

    private static int intParameter(HttpServletRequest request, String name, int defaultValue) {
        String value = request.getParameter(name);
        return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
    }

    /** A list query parameter, sent either repeated or comma-separated. */
    private static List<String> listParameter(HttpServletRequest request, String name) {
        List<String> values = new ArrayList<>();
        String[] given = request.getParameterValues(name);
        if (given != null) {
            for (String value : given) {
                values.addAll(name.equals("filters") ? List.of(value) : Arrays.asList(value.split(",")));
            }
        }
        values.removeIf(String::isEmpty);
        return values;
    }

    static ObjectNode message(String text) {
        ObjectNode message = JSON.createObjectNode();
        message.put("statusMessage", text);
        return message;
    }

    private static int notFound(HttpServletResponse response, String what) throws IOException {
        return send(response, 404, message("Not found: " + what));
    }

    /** Sends the answer as the model class the client reads, so that a field it lacks fails here. */
    private static int send(HttpServletResponse response, int status, JsonNode body, Class<?> type) throws IOException {
        return send(response, status, JSON.valueToTree(JSON.treeToValue(body, type)));
    }

    static int send(HttpServletResponse response, int status, JsonNode body) throws IOException {
        response.setStatus(status);
        if (body != null) {
            response.setContentType(CONTENT_TYPE);
            response.setCharacterEncoding("UTF-8");
            JSON.writerWithDefaultPrettyPrinter().writeValue(response.getOutputStream(), body);
        }
        return status;
    }
}
