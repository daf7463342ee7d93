/*
 * STAND-IN, not part of the product: the in-memory state of the app server stand-in (AppServerStandIn).
 * It holds the sign-in tokens, the datasources and the items the agent put, their properties and samples,
 * and what the agent reported (status, agent info, log events). The REST answers are built from it.
 */
package stubs.appserver;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Store {
    static final ObjectMapper JSON = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);
    private static final int MAX_LOG_EVENTS = 1000;
    /** Input fields shown under their own property names (Name, Data ID, ...) or not shown at all. */
    private static final Set<String> OWN_FIELDS = Set.of("name", "dataId", "datasourceClass", "datasourceId", "syncToken", "hostId");

    final String user;
    private final String password;
    final int poolSize;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    /** Items by id; datasources are items of type Datasource. */
    private final Map<String, Item> items = new LinkedHashMap<>();
    /** Item id by datasource class, datasource id and data id. */
    private final Map<String, String> itemIdByKey = new LinkedHashMap<>();

    private final Map<String, JsonNode> agentStatuses = new LinkedHashMap<>();
    private final List<JsonNode> indexRequests = new ArrayList<>();
    /** The configuration JSON of each agent (connector null) and each of its connectors. */
    private final Map<String, ObjectNode> configs = new LinkedHashMap<>();
    private final List<JsonNode> logEvents = new ArrayList<>();

    public static class Item {
        final String id = UUID.randomUUID().toString().toUpperCase();
        String type;
        String name;
        String datasourceClass;
        String datasourceId;
        String dataId;
        String syncToken;
        String parentId;
        boolean archived;
        ObjectNode input = JSON.createObjectNode();
        final Map<String, ObjectNode> properties = new LinkedHashMap<>();
        final List<JsonNode> samples = new ArrayList<>();
    }

    Store(String user, String password, int poolSize) {
        this.user = user;
        this.password = password;
        this.poolSize = poolSize;
    }

    // ---- sign-in

    /** A new token for the right user and password, else null. */
    String login(String username, String password) {
        if (!user.equals(username) || !this.password.equals(password)) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    boolean isValidToken(String token) {
        return token != null && tokens.contains(token);
    }

    void logout(String token) {
        if (token != null) {
            tokens.remove(token);
        }
    }

    // ---- datasources

    synchronized ObjectNode createOrUpdateDatasource(JsonNode input) {
        String datasourceClass = text(input, "datasourceClass");
        String datasourceId = text(input, "datasourceId");
        Item datasource = findDatasource(datasourceClass, datasourceId);
        if (datasource == null) {
            datasource = new Item();
            datasource.type = "Datasource";
            datasource.datasourceClass = datasourceClass;
            datasource.datasourceId = datasourceId;
            datasource.dataId = datasourceId;
            items.put(datasource.id, datasource);
            itemIdByKey.put(key(datasourceClass, datasourceId, datasourceId), datasource.id);
        }
        datasource.name = text(input, "name");
        datasource.archived = false;
        datasource.input = input.deepCopy();
        readProperties(datasource, input);
        return datasourceOutput(datasource);
    }

    synchronized ObjectNode findDatasources(String datasourceClass, String datasourceId, int offset, int limit,
                                            boolean includeArchived) {
        List<Item> found = items.values().stream()
                .filter(i -> "Datasource".equals(i.type))
                .filter(i -> datasourceClass == null || datasourceClass.equals(i.datasourceClass))
                .filter(i -> datasourceId == null || datasourceId.equals(i.datasourceId))
                .filter(i -> includeArchived || !i.archived)
                .collect(Collectors.toList());
        ObjectNode output = JSON.createObjectNode();
        ArrayNode list = output.putArray("datasources");
        found.stream().skip(offset).limit(limit).forEach(d -> list.add(datasourceOutput(d)));
        output.put("offset", offset);
        output.put("limit", limit);
        return output;
    }

    private Item findDatasource(String datasourceClass, String datasourceId) {
        String id = itemIdByKey.get(key(datasourceClass, datasourceId, datasourceId));
        Item item = id == null ? null : items.get(id);
        return item != null && "Datasource".equals(item.type) ? item : null;
    }

    private ObjectNode datasourceOutput(Item datasource) {
        ObjectNode output = datasource.input.deepCopy();
        output.remove("properties");
        output.put("id", datasource.id);
        output.put("type", datasource.type);
        output.put("name", datasource.name);
        output.put("isArchived", datasource.archived);
        output.put("isRedacted", false);
        ArrayNode additional = output.putArray("additionalProperties");
        datasource.properties.values().forEach(additional::add);
        return output;
    }

    /**
     * Archives the items of a datasource that the last sync did not touch (another sync token), within the
     * type, data id and name filters of the clean-up input. Null when the datasource is unknown.
     */
    synchronized ObjectNode cleanUp(String datasourceGuid, JsonNode input) {
        Item datasource = items.get(datasourceGuid);
        if (datasource == null || !"Datasource".equals(datasource.type)) {
            return null;
        }
        String syncToken = text(input, "syncToken");
        List<String> types = new ArrayList<>();
        input.path("itemTypeFilter").forEach(t -> types.add(t.asText()));
        Pattern dataIdRegex = pattern(text(input, "itemDataIdRegexFilter"));
        Pattern dataIdExclude = pattern(text(input, "itemDataIdExcludeRegexFilter"));
        Pattern nameRegex = pattern(text(input, "itemNameRegexFilter"));
        Pattern nameExclude = pattern(text(input, "itemNameExcludeRegexFilter"));

        int archived = 0;
        for (Item item : items.values()) {
            if (item == datasource || item.archived || !sameDatasource(datasource, item)
                    || (syncToken != null && syncToken.equals(item.syncToken))
                    || (!types.isEmpty() && types.stream().noneMatch(t -> isOfType(item, t)))
                    || (dataIdRegex != null && !dataIdRegex.matcher(nullToEmpty(item.dataId)).matches())
                    || (dataIdExclude != null && dataIdExclude.matcher(nullToEmpty(item.dataId)).matches())
                    || (nameRegex != null && !nameRegex.matcher(nullToEmpty(item.name)).matches())
                    || (nameExclude != null && nameExclude.matcher(nullToEmpty(item.name)).matches())) {
                continue;
            }
            item.archived = true;
            archived++;
        }
        ObjectNode output = JSON.createObjectNode();
        output.put("itemsArchived", archived);
        output.put("statusMessage", archived + " items archived");
        return output;
    }

    // ---- batch puts

    /**
     * Creates or updates the items of a batch put and answers one update per input, in order. The
     * datasource of an item is its own datasourceClass/datasourceId, else the batch's, else the datasource
     * whose id is the item's (or the batch's) hostId.
     */
    synchronized ObjectNode putItems(String type, JsonNode batch, String listField) {
        ObjectNode output = JSON.createObjectNode();
        ArrayNode updates = output.putArray("itemUpdates");
        for (JsonNode input : batch.path(listField)) {
            String datasourceClass = firstText(input, batch, "datasourceClass");
            String datasourceId = firstText(input, batch, "datasourceId");
            Item host = items.get(firstText(input, batch, "hostId"));
            if (datasourceClass == null && host != null) {
                datasourceClass = host.datasourceClass;
                datasourceId = host.datasourceId;
            }
            String dataId = text(input, "dataId");
            ObjectNode update = updates.addObject();
            update.put("dataId", dataId);
            update.put("datasourceClass", datasourceClass);
            update.put("datasourceId", datasourceId);
            if (dataId == null || datasourceClass == null || datasourceId == null) {
                update.put("errorMessage", "dataId, datasourceClass and datasourceId are required");
                continue;
            }
            Item item = upsert(datasourceClass, datasourceId, dataId);
            item.type = itemType(type, input);
            item.name = text(input, "name");
            item.syncToken = text(input, "syncToken");
            item.archived = false;
            item.input = input.deepCopy();
            readProperties(item, input);
            update.set("item", preview(item));
        }
        return output;
    }

    /** Puts the children of each relationship under their parents; one update per relationship. */
    synchronized ObjectNode putTreeRelationships(JsonNode batch) {
        ObjectNode output = JSON.createObjectNode();
        ArrayNode updates = output.putArray("itemUpdates");
        String parentHost = text(batch, "parentHostId");
        String childHost = text(batch, "childHostId");
        for (JsonNode relationship : batch.path("relationships")) {
            Item parent = findByDataId(parentHost, text(relationship, "parentDataId"));
            Item child = findByDataId(childHost, text(relationship, "childDataId"));
            ObjectNode update = updates.addObject();
            update.put("dataId", text(relationship, "childDataId"));
            if (parent == null || child == null) {
                update.put("errorMessage", (parent == null ? "parent" : "child") + " not found");
                continue;
            }
            child.parentId = parent.id;
            update.put("datasourceClass", child.datasourceClass);
            update.put("datasourceId", child.datasourceId);
            update.set("item", preview(child));
        }
        return output;
    }

    /** Moves the listed items to the root of their tree; returns how many were found. */
    synchronized int moveToRoot(JsonNode idList) {
        int moved = 0;
        for (JsonNode id : idList.path("items")) {
            Item item = items.get(id.asText());
            if (item != null) {
                item.parentId = null;
                moved++;
            }
        }
        return moved;
    }

    /** Stores a formula package of the import as an item of the datasource named by its host id; null without a name. */
    synchronized ObjectNode importFormulaPackage(JsonNode input) {
        JsonNode formulaPackage = input.path("formulaPackage");
        Item host = items.get(text(formulaPackage, "hostId"));
        String name = text(formulaPackage, "name");
        if (name == null) {
            return null;
        }
        Item item = host == null ? upsert(null, null, name) : upsert(host.datasourceClass, host.datasourceId, name);
        item.type = "FormulaPackage";
        item.name = name;
        item.syncToken = text(input, "syncToken");
        item.archived = false;
        item.input = input.deepCopy();
        ObjectNode output = JSON.createObjectNode();
        output.set("formulaPackage", preview(item));
        output.put("statusMessage", "Formula package " + name + " imported");
        return output;
    }

    /** Appends samples to the signal with this data id; null when there is no such signal. */
    synchronized ObjectNode addSamples(String datasourceClass, String datasourceId, String dataId, JsonNode input) {
        String id = itemIdByKey.get(key(datasourceClass, datasourceId, dataId));
        Item signal = id == null ? null : items.get(id);
        if (signal == null || !isOfType(signal, "Signal")) {
            return null;
        }
        ObjectNode output = JSON.createObjectNode();
        ArrayNode added = output.putArray("samples");
        for (JsonNode sample : input.path("samples")) {
            signal.samples.add(sample);
            added.add(sample);
        }
        return output;
    }

    // ---- items

    synchronized Item getItem(String id) {
        return items.get(id);
    }

    /** Sets (a null value removes) a property of an item; false when the item is unknown. */
    synchronized boolean setProperty(String id, String name, JsonNode value) {
        Item item = items.get(id);
        if (item == null) {
            return false;
        }
        if (value == null) {
            item.properties.remove(name);
        } else {
            ObjectNode property = JSON.createObjectNode();
            property.put("name", name);
            property.set("value", value.path("value"));
            if (value.hasNonNull("unitOfMeasure")) {
                property.set("unitOfMeasure", value.get("unitOfMeasure"));
            }
            item.properties.put(name, property);
        }
        return true;
    }

    synchronized ObjectNode itemOutput(Item item) {
        ObjectNode output = preview(item);
        output.put("isArchived", item.archived);
        output.put("isRedacted", false);
        if (item.input.hasNonNull("description")) {
            output.set("description", item.input.get("description"));
        }
        Item datasource = findDatasource(item.datasourceClass, item.datasourceId);
        if (datasource != null && datasource != item) {
            output.set("datasource", preview(datasource));
        }
        ArrayNode properties = output.putArray("properties");
        allProperties(item).forEach((name, value) -> {
            ObjectNode property = properties.addObject();
            property.put("name", name);
            property.set("value", value.path("value"));
            if (value.hasNonNull("unitOfMeasure")) {
                property.set("unitOfMeasure", value.get("unitOfMeasure"));
            }
        });
        return output;
    }

    /**
     * Item search. Each filter is a conjunction of terms joined by "&&": "Property==value" (equal, ignoring
     * case), "Property==/regex/" (the regex is found in the value) or "Property~=text" (contains); a term
     * without an operator is looked for in the name. The filters of the list are alternatives. Property
     * names ignore case and spaces, so "Datasource Class" matches the datasourceClass field.
     */
    synchronized ObjectNode search(List<String> filters, List<String> types, List<String> includeProperties,
                                   int offset, int limit, boolean includeArchived) {
        List<Item> found = items.values().stream()
                .filter(i -> includeArchived || !i.archived)
                .filter(i -> types.isEmpty() || types.stream().anyMatch(t -> isOfType(i, t)))
                .filter(i -> filters.isEmpty() || filters.stream().anyMatch(f -> matches(i, f)))
                .sorted(Comparator.comparing(i -> i.id))
                .collect(Collectors.toList());
        ObjectNode output = JSON.createObjectNode();
        ArrayNode list = output.putArray("items");
        found.stream().skip(offset).limit(limit).forEach(i -> {
            ObjectNode preview = preview(i);
            preview.put("isArchived", i.archived);
            preview.put("hasChildren", items.values().stream().anyMatch(c -> i.id.equals(c.parentId)));
            if (i.input.hasNonNull("description")) {
                preview.set("description", i.input.get("description"));
            }
            Item datasource = findDatasource(i.datasourceClass, i.datasourceId);
            if (datasource != null && datasource != i) {
                preview.set("datasource", preview(datasource));
            }
            Map<String, JsonNode> properties = allProperties(i);
            ObjectNode included = preview.putObject("includedProperties");
            for (String name : includeProperties) {
                if (properties.containsKey(name)) {
                    ObjectNode property = properties.get(name).deepCopy();
                    property.put("name", name);
                    included.set(name, property);
                }
            }
            list.add(preview);
        });
        output.put("offset", offset);
        output.put("limit", limit);
        output.put("totalResults", found.size());
        if (offset + limit < found.size()) {
            output.put("next", "/items?offset=" + (offset + limit) + "&limit=" + limit);
        } else {
            output.putNull("next");
        }
        return output;
    }

    // ---- what the agent reported

    synchronized void putAgentStatus(JsonNode status) {
        String name = status.hasNonNull("name") ? status.get("name").asText() : text(status, "id");
        agentStatuses.put(String.valueOf(name), status);
    }

    synchronized void addIndexRequest(String datasourceClass, String datasourceId, JsonNode parameters) {
        ObjectNode request = JSON.createObjectNode();
        request.put("datasourceClass", datasourceClass);
        request.put("datasourceId", datasourceId);
        request.set("parameters", parameters);
        request.put("time", Instant.now().toString());
        indexRequests.add(request);
    }

    synchronized ObjectNode putConfig(String agent, String connector, String json) {
        ObjectNode config = configs.computeIfAbsent(agent + "/" + connector, k -> {
            ObjectNode created = JSON.createObjectNode();
            created.put("id", UUID.randomUUID().toString().toUpperCase());
            created.put("name", connector == null ? agent : connector);
            if (connector != null) {
                created.put("agentName", agent);
            }
            created.put("createdAt", Instant.now().toString());
            return created;
        });
        config.put("json", json);
        config.put("updatedAt", Instant.now().toString());
        return config.deepCopy();
    }

    synchronized ObjectNode getConfig(String agent, String connector) {
        ObjectNode config = configs.get(agent + "/" + connector);
        return config == null ? null : config.deepCopy();
    }

    synchronized void addLogEvent(JsonNode event) {
        logEvents.add(event);
        if (logEvents.size() > MAX_LOG_EVENTS) {
            logEvents.remove(0);
        }
    }

    synchronized ObjectNode agentsOutput() {
        ObjectNode output = JSON.createObjectNode();
        ObjectNode statuses = output.putObject("statuses");
        agentStatuses.forEach(statuses::set);
        output.set("indexRequests", JSON.valueToTree(indexRequests));
        output.set("configurations", JSON.valueToTree(configs.values()));
        return output;
    }

    synchronized ArrayNode logEventsOutput() {
        return JSON.valueToTree(logEvents);
    }

    /** Each datasource with the items it put, by type, with their properties, parents and samples. */
    synchronized ArrayNode datasourcesOutput() {
        ArrayNode output = JSON.createArrayNode();
        for (Item datasource : items.values()) {
            if (!"Datasource".equals(datasource.type)) {
                continue;
            }
            ObjectNode entry = datasourceOutput(datasource);
            ObjectNode byType = entry.putObject("items");
            for (Item item : items.values()) {
                if (item == datasource || !sameDatasource(datasource, item)) {
                    continue;
                }
                ArrayNode ofType = byType.has(item.type) ? (ArrayNode) byType.get(item.type) : byType.putArray(item.type);
                ObjectNode itemOutput = itemOutput(item);
                itemOutput.remove("datasource");
                if (item.parentId != null) {
                    itemOutput.put("parentId", item.parentId);
                }
                if (!item.samples.isEmpty()) {
                    itemOutput.set("samples", JSON.valueToTree(item.samples));
                }
                ofType.add(itemOutput);
            }
            output.add(entry);
        }
        return output;
    }

    // ---- helpers

    private Item upsert(String datasourceClass, String datasourceId, String dataId) {
        String key = key(datasourceClass, datasourceId, dataId);
        String id = itemIdByKey.get(key);
        if (id != null) {
            return items.get(id);
        }
        Item item = new Item();
        item.datasourceClass = datasourceClass;
        item.datasourceId = datasourceId;
        item.dataId = dataId;
        items.put(item.id, item);
        itemIdByKey.put(key, item.id);
        return item;
    }

    private Item findByDataId(String hostId, String dataId) {
        Item host = hostId == null ? null : items.get(hostId);
        if (host != null) {
            String id = itemIdByKey.get(key(host.datasourceClass, host.datasourceId, dataId));
            return id == null ? null : items.get(id);
        }
        return items.values().stream().filter(i -> dataId != null && dataId.equals(i.dataId)).findFirst().orElse(null);
    }

    private static void readProperties(Item item, JsonNode input) {
        for (String field : new String[]{"properties", "additionalProperties"}) {
            for (JsonNode property : input.path(field)) {
                if (property.hasNonNull("name")) {
                    item.properties.put(property.get("name").asText(), (ObjectNode) property.deepCopy());
                }
            }
        }
    }

    /** The stored properties plus the item's own fields, named as the server shows them. */
    private static Map<String, JsonNode> allProperties(Item item) {
        Map<String, JsonNode> all = new LinkedHashMap<>();
        putValue(all, "Name", item.name);
        putValue(all, "Data ID", item.dataId);
        putValue(all, "Datasource Class", item.datasourceClass);
        putValue(all, "Datasource ID", item.datasourceId);
        putValue(all, "Sync Token", item.syncToken);
        item.input.fields().forEachRemaining(field -> {
            if (field.getValue().isValueNode() && !field.getValue().isNull() && !OWN_FIELDS.contains(field.getKey())) {
                String name = field.getKey().substring(0, 1).toUpperCase() + field.getKey().substring(1);
                all.putIfAbsent(name, JSON.createObjectNode().set("value", field.getValue()));
            }
        });
        all.putAll(item.properties);
        return all;
    }

    private static void putValue(Map<String, JsonNode> all, String name, String value) {
        if (value != null) {
            all.put(name, JSON.createObjectNode().put("value", value));
        }
    }

    private static ObjectNode preview(Item item) {
        ObjectNode preview = JSON.createObjectNode();
        preview.put("id", item.id);
        preview.put("name", item.name);
        preview.put("type", item.type);
        return preview;
    }

    private static String itemType(String type, JsonNode input) {
        boolean calculated = input.hasNonNull("formula");
        switch (type) {
            case "Signal":
                return calculated ? "CalculatedSignal" : "StoredSignal";
            case "Condition":
                return calculated ? "CalculatedCondition" : "StoredCondition";
            default:
                return type;
        }
    }

    /** "Signal" covers StoredSignal and CalculatedSignal, as the server's type filter does. */
    private static boolean isOfType(Item item, String type) {
        return item.type != null && (item.type.equalsIgnoreCase(type) || item.type.endsWith(type));
    }

    private static boolean matches(Item item, String filter) {
        Map<String, String> values = new LinkedHashMap<>();
        allProperties(item).forEach((name, value) -> values.put(normalize(name), value.path("value").asText()));
        for (String term : filter.split("&&")) {
            term = term.trim();
            if (term.isEmpty()) {
                continue;
            }
            Matcher m = Pattern.compile("^(.+?)(==|~=)(.*)$").matcher(term);
            if (!m.matches()) {
                if (!nullToEmpty(item.name).toLowerCase().contains(term.toLowerCase())) {
                    return false;
                }
                continue;
            }
            String value = values.get(normalize(m.group(1)));
            String wanted = m.group(3).trim();
            if (value == null) {
                return false;
            }
            if ("~=".equals(m.group(2))) {
                if (!value.toLowerCase().contains(wanted.toLowerCase())) {
                    return false;
                }
            } else if (wanted.length() > 1 && wanted.startsWith("/") && wanted.endsWith("/")) {
                if (!Pattern.compile(wanted.substring(1, wanted.length() - 1)).matcher(value).find()) {
                    return false;
                }
            } else if (!value.equalsIgnoreCase(wanted)) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameDatasource(Item datasource, Item item) {
        return Objects.equals(datasource.datasourceClass, item.datasourceClass)
                && Objects.equals(datasource.datasourceId, item.datasourceId);
    }

    private static String normalize(String name) {
        return name.replace(" ", "").toLowerCase();
    }

    private static String key(String datasourceClass, String datasourceId, String dataId) {
        return datasourceClass + "\u0000" + datasourceId + "\u0000" + dataId;
    }

    static String text(JsonNode node, String field) {
        JsonNode value = node == null ? null : node.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }

    private static String firstText(JsonNode first, JsonNode second, String field) {
        String value = text(first, field);
        return value != null ? value : text(second, field);
    }

    private static Pattern pattern(String regex) {
        return regex == null || regex.isEmpty() ? null : Pattern.compile(regex);
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
