package stubs.jira;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the service desk (Jira Service Management) REST API that JiraSupportRestApiClient calls.
 * It serves, on loopback, only the calls the client makes, and keeps everything in memory: field
 * options (added by the operator), customers, requests and their attachments. It checks what a request
 * refers to (customer, desk, option ids) and answers 400/404 as the service would.
 *
 * <p>Run: {@code java -cp target/test-classes:target/classes:target/lib/* stubs.jira.JiraServiceDeskStandIn PORT
 * [FIELD/CONTEXT=ID:VALUE ...]}, then point the client at it with {@code -Djira.url=http://localhost:PORT}.
 */
public final class JiraServiceDeskStandIn implements AutoCloseable {
    private static final Pattern OPTIONS = Pattern.compile("/rest/api/3/field/([^/]+)/context/([^/]+)/option");
    private static final Pattern CUSTOMERS = Pattern.compile("/rest/servicedeskapi/servicedesk/([^/]+)/customer");
    private static final Pattern TEMPORARY_FILE = Pattern.compile("/rest/servicedeskapi/servicedesk/([^/]+)/attachTemporaryFile");
    private static final Pattern REQUEST_ATTACHMENT = Pattern.compile("/rest/servicedeskapi/request/([^/]+)/attachment");

    /** A file attached to a request. */
    public static final class Attachment {
        public final String fileName;
        public final byte[] content;

        Attachment(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }

    private final ObjectMapper mapper = new ObjectMapper();
    private final HttpServer server;
    private final String serviceDeskId;
    private final int pageSize;
    private final AtomicInteger nextId = new AtomicInteger(10000);
    private final Map<String, List<Map<String, Object>>> optionsByFieldContext = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> customers = new ArrayList<>();
    private final Map<String, JsonNode> requestsByIssueId = new ConcurrentHashMap<>();
    private final Map<String, Attachment> temporaryAttachments = new ConcurrentHashMap<>();
    private final Map<String, List<Attachment>> attachmentsByIssueId = new ConcurrentHashMap<>();

    public JiraServiceDeskStandIn(int port, String serviceDeskId, int pageSize) throws IOException {
        this.serviceDeskId = serviceDeskId;
        this.pageSize = pageSize;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        JiraServiceDeskStandIn standIn = new JiraServiceDeskStandIn(Integer.parseInt(args[0]), "1", 50);
        for (String option : Arrays.asList(args).subList(1, args.length)) {
            String[] fieldAndOption = option.split("=", 2);
            String[] idAndValue = fieldAndOption[1].split(":", 2);
            String[] fieldAndContext = fieldAndOption[0].split("/", 2);
            standIn.addOption(fieldAndContext[0], fieldAndContext[1], idAndValue[0], idAndValue[1]);
        }
        System.out.println("Service desk stand-in listening on " + standIn.getUrl());
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void addOption(String fieldId, String contextId, String optionId, String value) {
        Map<String, Object> option = new LinkedHashMap<>();
        option.put("id", optionId);
        option.put("value", value);
        option.put("disabled", false);
        optionsByFieldContext.computeIfAbsent(fieldId + "/" + contextId, k -> new ArrayList<>()).add(option);
    }

    public Map<String, JsonNode> getRequests() {
        return requestsByIssueId;
    }

    public List<Attachment> getAttachments(String issueId) {
        return attachmentsByIssueId.getOrDefault(issueId, List.of());
    }

    public synchronized List<Map<String, Object>> getCustomers() {
        return new ArrayList<>(customers);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Matcher matcher;
            if (method.equals("GET") && (matcher = OPTIONS.matcher(path)).matches()) {
                listOptions(exchange, matcher.group(1) + "/" + matcher.group(2), query);
            } else if (method.equals("GET") && (matcher = CUSTOMERS.matcher(path)).matches()) {
                if (checkDesk(exchange, matcher.group(1))) {
                    findCustomers(exchange, query.getOrDefault("query", ""));
                }
            } else if (method.equals("POST") && path.equals("/rest/servicedeskapi/customer")) {
                createCustomer(exchange, mapper.readTree(exchange.getRequestBody()));
            } else if (method.equals("POST") && path.equals("/rest/servicedeskapi/request")) {
                createRequest(exchange, mapper.readTree(exchange.getRequestBody()));
            } else if (method.equals("POST") && (matcher = TEMPORARY_FILE.matcher(path)).matches()) {
                if (checkDesk(exchange, matcher.group(1))) {
                    attachTemporaryFile(exchange);
                }
            } else if (method.equals("POST") && (matcher = REQUEST_ATTACHMENT.matcher(path)).matches()) {
                attachToRequest(exchange, matcher.group(1), mapper.readTree(exchange.getRequestBody()));
            } else {
                respond(exchange, 404, Map.of("errorMessage", "No such resource: " + method + " " + path));
            }
        } catch (RuntimeException e) {
            respond(exchange, 400, Map.of("errorMessage", String.valueOf(e)));
        }
    }

    private void listOptions(HttpExchange exchange, String fieldContext, Map<String, String> query) throws IOException {
        List<Map<String, Object>> options = optionsByFieldContext.get(fieldContext);
        if (options == null) {
            respond(exchange, 404, Map.of("errorMessages", List.of("The custom field or context was not found.")));
            return;
        }
        int startAt = Math.min(Integer.parseInt(query.getOrDefault("startAt", "0")), options.size());
        int end = Math.min(startAt + pageSize, options.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("maxResults", pageSize);
        page.put("startAt", startAt);
        page.put("total", options.size());
        page.put("isLast", end == options.size());
        page.put("values", options.subList(startAt, end));
        respond(exchange, 200, page);
    }

    private synchronized void findCustomers(HttpExchange exchange, String text) throws IOException {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> customer : customers) {
            if (((String) customer.get("emailAddress")).contains(text) || ((String) customer.get("displayName")).contains(text)) {
                found.add(customer);
            }
        }
        respond(exchange, 200, Map.of("size", found.size(), "start", 0, "isLastPage", true, "values", found));
    }

    private synchronized void createCustomer(HttpExchange exchange, JsonNode body) throws IOException {
        String email = body.path("email").asText("");
        String name = body.has("displayName") ? body.get("displayName").asText() : body.path("fullName").asText("");
        if (email.isEmpty() || name.isEmpty()) {
            respond(exchange, 400, Map.of("errorMessage", "email and name are required"));
            return;
        }
        if (customers.stream().anyMatch(c -> email.equalsIgnoreCase((String) c.get("emailAddress")))) {
            respond(exchange, 400, Map.of("errorMessage", "A customer with this email address exists"));
            return;
        }
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("accountId", "account-" + nextId.getAndIncrement());
        customer.put("emailAddress", email);
        customer.put("displayName", name);
        customers.add(customer);
        respond(exchange, 201, customer);
    }

    private void createRequest(HttpExchange exchange, JsonNode body) throws IOException {
        if (!checkDesk(exchange, body.path("serviceDeskId").asText())) {
            return;
        }
        String onBehalfOf = body.path("raiseOnBehalfOf").asText();
        boolean knownCustomer;
        synchronized (this) {
            knownCustomer = customers.stream().anyMatch(c -> onBehalfOf.equals(c.get("accountId")));
        }
        JsonNode fields = body.path("requestFieldValues");
        String error = !knownCustomer ? "Unknown customer " + onBehalfOf
                : body.path("requestTypeId").asText().isEmpty() ? "requestTypeId is required"
                : fields.path("summary").asText().isEmpty() ? "summary is required"
                : invalidOption(fields);
        if (error != null) {
            respond(exchange, 400, Map.of("errorMessage", error));
            return;
        }
        String issueId = String.valueOf(nextId.getAndIncrement());
        requestsByIssueId.put(issueId, body);
        Map<String, Object> links = new LinkedHashMap<>();
        links.put("self", getUrl() + "/rest/servicedeskapi/request/" + issueId);
        links.put("web", getUrl() + "/servicedesk/customer/portal/" + serviceDeskId + "/REQ-" + issueId);
        respond(exchange, 201, Map.of("issueId", issueId, "issueKey", "REQ-" + issueId, "_links", links));
    }

    /**
     * A select field value must name one of the field's options, in any of its contexts.
     */
    private String invalidOption(JsonNode fields) {
        for (Map.Entry<String, JsonNode> field : (Iterable<Map.Entry<String, JsonNode>>) fields::fields) {
            if (!field.getValue().has("id")) {
                continue;
            }
            String optionId = field.getValue().get("id").asText();
            boolean known = optionsByFieldContext.entrySet().stream()
                    .filter(e -> e.getKey().startsWith(field.getKey() + "/"))
                    .anyMatch(e -> e.getValue().stream().anyMatch(o -> optionId.equals(o.get("id"))));
            if (!known) {
                return "Option " + optionId + " is not valid for " + field.getKey();
            }
        }
        return null;
    }

    private void attachTemporaryFile(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (!"no-check".equals(exchange.getRequestHeaders().getFirst("X-Atlassian-Token"))
                || contentType == null || !contentType.startsWith("multipart/form-data")) {
            respond(exchange, 415, Map.of("errorMessage", "Expected a multipart/form-data upload with X-Atlassian-Token: no-check"));
            return;
        }
        String boundary = contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        List<Map<String, Object>> uploaded = new ArrayList<>();
        for (Attachment part : parseMultipart(exchange.getRequestBody().readAllBytes(), boundary)) {
            String id = "temp-" + nextId.getAndIncrement();
            temporaryAttachments.put(id, part);
            uploaded.add(Map.of("temporaryAttachmentId", id, "fileName", part.fileName));
        }
        respond(exchange, 201, Map.of("temporaryAttachments", uploaded));
    }

    private void attachToRequest(HttpExchange exchange, String issueId, JsonNode body) throws IOException {
        if (!requestsByIssueId.containsKey(issueId)) {
            respond(exchange, 404, Map.of("errorMessage", "No request " + issueId));
            return;
        }
        List<Attachment> attached = new ArrayList<>();
        for (JsonNode id : body.path("temporaryAttachmentIds")) {
            Attachment attachment = temporaryAttachments.remove(id.asText());
            if (attachment == null) {
                respond(exchange, 400, Map.of("errorMessage", "No temporary attachment " + id.asText()));
                return;
            }
            attached.add(attachment);
        }
        attachmentsByIssueId.computeIfAbsent(issueId, k -> new ArrayList<>()).addAll(attached);
        respond(exchange, 201, Map.of("attachments", Map.of("size", attached.size())));
    }

    /**
     * The file parts of a multipart/form-data body: each part's file name and bytes.
     */
    private static List<Attachment> parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // the body starts with the first delimiter without its leading CRLF
        byte[] content = new byte[body.length + 2];
        content[0] = '\r';
        content[1] = '\n';
        System.arraycopy(body, 0, content, 2, body.length);
        List<Attachment> parts = new ArrayList<>();
        int start = indexOf(content, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < content.length && content[partStart] == '-' && content[partStart + 1] == '-') {
                break;
            }
            int next = indexOf(content, delimiter, partStart);
            if (next < 0) {
                break;
            }
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int bodyStart = indexOf(content, headerEnd, partStart) + headerEnd.length;
            String headers = new String(content, partStart, bodyStart - partStart, StandardCharsets.UTF_8);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (fileName.find()) {
                parts.add(new Attachment(fileName.group(1), Arrays.copyOfRange(content, bodyStart, next)));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private boolean checkDesk(HttpExchange exchange, String deskId) throws IOException {
        if (!serviceDeskId.equals(deskId)) {
            respond(exchange, 404, Map.of("errorMessage", "No service desk " + deskId));
            return false;
        }
        return true;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameAndValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
                        nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private void respond(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = mapper.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
