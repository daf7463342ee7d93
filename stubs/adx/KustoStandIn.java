/*
 * Turns each KQL command into one H2 SQL query and returns the rows as Kusto result frames.
 * execute splits the command at top-level pipes and starts from a SELECT of the quoted table in
 * the schema named by the database. For each later stage, stage wraps the SQL built so far in a
 * subquery aliased q. Expressions are rewritten character by character, with literals found by
 * literalEnd and parentheses matched by closing. Column types are mapped to Kusto types and
 * timestamps become UTC ISO strings. Tables must already exist in the named in-memory database,
 * for example through load, which DB_CLOSE_DELAY=-1 keeps alive between connections.
 */
package stubs.adx;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.microsoft.azure.kusto.data.Client;
import com.microsoft.azure.kusto.data.ClientRequestProperties;
import com.microsoft.azure.kusto.data.KustoOperationResult;
import com.microsoft.azure.kusto.data.exceptions.DataServiceException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for an Azure Data Explorer cluster's query service, in the place of the Kusto {@link Client} that the
 * ADX connection's AdxClient takes from its client factory (the real client signs in first, see AdxClusterStandIn).
 * Tables live in an in-memory H2 database (database = schema). It runs the KQL the connector sends: a table
 * ['name'] piped through where (==, comparisons, and, isempty(), datetime()), project, distinct, order by, take,
 * union (...) and getschema, plus ".show version"; answers come back as Kusto v2 result frames.
 */
public class KustoStandIn implements Client {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final DateTimeFormatter SQL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSSSSS").withZone(ZoneOffset.UTC);

    private final Connection db;

    public KustoStandIn(String name) throws SQLException {
        db = DriverManager.getConnection("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE");
    }

    /** Runs SQL (H2's own) on the stand-in's database, e.g. to create and fill a table. */
    public void load(String sql) throws SQLException {
        try (Statement statement = db.createStatement()) {
            statement.execute(sql);
        }
    }

    /**
     * The ClientRequestProperties are ignored here, so options such as a server timeout have no
     * effect, unlike the Kusto client, which sends them with the request.
     */
    @Override
    public KustoOperationResult execute(String database, String command, ClientRequestProperties properties)
            throws DataServiceException {
        try {
            if (command.trim().equals(".show version")) {
                return result(List.of("BuildVersion"), List.of("string"), List.of(List.of("stand-in")));
            }
            List<String> stages = split(command, '|');
            String source = stages.get(0).trim();
            if (stages.size() == 2 && stages.get(1).trim().equals("getschema")) {
                return schema(database, name(source));
            }
            String sql = "SELECT * FROM \"" + database + "\".\"" + name(source) + "\"";
            for (String stage : stages.subList(1, stages.size())) {
                sql = stage(database, sql, stage.trim());
            }
            return query(sql);
        } catch (Exception e) {
            throw new DataServiceException(command, "Kusto stand-in: " + e.getMessage(), e, true);
        }
    }

    private String stage(String database, String sql, String stage) throws Exception {
        int space = stage.indexOf(' ');
        String operator = space < 0 ? stage : stage.substring(0, space);
        String argument = space < 0 ? "" : stage.substring(space + 1).trim();
        switch (operator) {
            case "where":
                return "SELECT * FROM (" + sql + ") q WHERE " + expression(argument);
            case "project":
                return "SELECT " + expression(argument) + " FROM (" + sql + ") q";
            case "distinct":
                return "SELECT DISTINCT " + expression(argument) + " FROM (" + sql + ") q";
            case "order":
                return "SELECT * FROM (" + sql + ") q ORDER BY " + expression(argument.replaceFirst("^by\\s+", ""));
            case "take":
                return sql.matches("(?s).*\\) q ORDER BY [^()]*") ? sql + " LIMIT " + Integer.parseInt(argument)
                        : "SELECT * FROM (" + sql + ") q LIMIT " + Integer.parseInt(argument);
            case "union":
                String inner = argument.substring(argument.indexOf('(') + 1, argument.lastIndexOf(')'));
                List<String> stages = split(inner, '|');
                String other = "SELECT * FROM \"" + database + "\".\"" + name(stages.get(0).trim()) + "\"";
                for (String s : stages.subList(1, stages.size())) {
                    other = stage(database, other, s.trim());
                }
                return "SELECT * FROM (" + sql + ") u1 UNION ALL SELECT * FROM (" + other + ") u2";
            default:
                throw new IllegalArgumentException("unsupported KQL operator '" + operator + "'");
        }
    }

    /** KQL expression to SQL: ['c'] and ["c"] names, 'text' literals, ==, isempty(), datetime(). */
    private static String expression(String kql) {
        StringBuilder sql = new StringBuilder();
        int i = 0;
        while (i < kql.length()) {
            char c = kql.charAt(i);
            if (c == '[' && i + 1 < kql.length() && (kql.charAt(i + 1) == '\'' || kql.charAt(i + 1) == '"')) {
                int end = literalEnd(kql, i + 1);
                sql.append('"').append(unescape(kql.substring(i + 2, end))).append('"');
                i = end + 2;
            } else if (c == '\'' || c == '"') {
                int end = literalEnd(kql, i);
                sql.append('\'').append(unescape(kql.substring(i + 1, end)).replace("'", "''")).append('\'');
                i = end + 1;
            } else if (kql.startsWith("==", i)) {
                sql.append('=');
                i += 2;
            } else if (kql.startsWith("datetime(", i)) {
                int end = kql.indexOf(')', i);
                sql.append("TIMESTAMP '").append(SQL_TIME.format(Instant.parse(kql.substring(i + 9, end).trim()))).append('\'');
                i = end + 1;
            } else if (kql.startsWith("isempty(", i)) {
                int end = closing(kql, i + 7);
                String inner = expression(kql.substring(i + 8, end));
                sql.append("(").append(inner).append(" IS NULL OR CAST(").append(inner).append(" AS VARCHAR) = '')");
                i = end + 1;
            } else {
                sql.append(c);
                i++;
            }
        }
        return sql.toString();
    }

    private static int literalEnd(String text, int start) {
        char quote = text.charAt(start);
        for (int i = start + 1; i < text.length(); i++) {
            if (text.charAt(i) == '\\') {
                i++;
            } else if (text.charAt(i) == quote) {
                return i;
            }
        }
        throw new IllegalArgumentException("unterminated literal in " + text);
    }

    private static int closing(String text, int open) {
        int depth = 0;
        for (int i = open; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'' || c == '"') {
                i = literalEnd(text, i);
            } else if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return i;
            }
        }
        throw new IllegalArgumentException("unbalanced parentheses in " + text);
    }

    private static String unescape(String text) {
        return text.replaceAll("\\\\(.)", "$1");
    }

    /** Splits at the separator outside literals and parentheses. */
    private static List<String> split(String text, char separator) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        int from = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'' || c == '"') {
                i = literalEnd(text, i);
            } else if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == separator && depth == 0) {
                parts.add(text.substring(from, i));
                from = i + 1;
            }
        }
        parts.add(text.substring(from));
        return parts;
    }

    private static String name(String quotedName) {
        return unescape(quotedName.substring(2, quotedName.length() - 2));
    }

    private KustoOperationResult schema(String database, String table) throws Exception {
        List<List<Object>> rows = new ArrayList<>();
        try (PreparedStatement statement = db.prepareStatement("SELECT column_name, ordinal_position, data_type"
                + " FROM information_schema.columns WHERE table_schema = ? AND table_name = ? ORDER BY ordinal_position")) {
            statement.setString(1, database);
            statement.setString(2, table);
            try (ResultSet result = statement.executeQuery()) {
                while (result.next()) {
                    String type = kustoType(result.getString(3));
                    rows.add(List.of(result.getString(1), result.getInt(2) - 1, "System." + type, type));
                }
            }
        }
        return result(List.of("ColumnName", "ColumnOrdinal", "DataType", "ColumnType"), List.of("string", "int", "string", "string"), rows);
    }

    private KustoOperationResult query(String sql) throws Exception {
        try (Statement statement = db.createStatement(); ResultSet result = statement.executeQuery(sql)) {
            ResultSetMetaData meta = result.getMetaData();
            List<String> names = new ArrayList<>();
            List<String> types = new ArrayList<>();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                names.add(meta.getColumnLabel(i));
                types.add(kustoType(meta.getColumnTypeName(i)));
            }
            List<List<Object>> rows = new ArrayList<>();
            while (result.next()) {
                List<Object> row = new ArrayList<>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    row.add(meta.getColumnType(i) == Types.TIMESTAMP
                            ? result.getObject(i, LocalDateTime.class) == null ? null
                            : result.getObject(i, LocalDateTime.class).toInstant(ZoneOffset.UTC).toString()
                            : result.getObject(i));
                }
                rows.add(row);
            }
            return result(names, types, rows);
        }
    }

    private static String kustoType(String h2Type) {
        String type = h2Type.toUpperCase();
        return type.startsWith("CHARACTER") ? "string" : type.startsWith("DOUBLE") || type.equals("REAL") ? "real"
                : type.equals("BIGINT") ? "long" : type.equals("INTEGER") ? "int" : type.startsWith("TIMESTAMP") ? "datetime"
                : type.equals("BOOLEAN") ? "bool" : "string";
    }

    /** The answer as Kusto's v2 frames: header, one primary result table, completion. */
    private static KustoOperationResult result(List<String> names, List<String> types, List<List<Object>> rows) throws Exception {
        ArrayNode frames = JSON.createArrayNode();
        frames.addObject().put("FrameType", "DataSetHeader").put("IsProgressive", false).put("Version", "v2.0");
        ObjectNode table = frames.addObject().put("FrameType", "DataTable").put("TableId", 0)
                .put("TableKind", "PrimaryResult").put("TableName", "PrimaryResult");
        ArrayNode columns = table.putArray("Columns");
        for (int i = 0; i < names.size(); i++) {
            columns.addObject().put("ColumnName", names.get(i)).put("ColumnType", types.get(i));
        }
        table.set("Rows", JSON.valueToTree(rows));
        frames.addObject().put("FrameType", "DataSetCompletion").put("HasErrors", false).put("Cancelled", false);
        return new KustoOperationResult(JSON.writeValueAsString(frames), "v2");
    }

    @Override
    public KustoOperationResult execute(String command) throws DataServiceException {
        return execute("", command, null);
    }

    @Override
    public KustoOperationResult execute(String database, String command) throws DataServiceException {
        return execute(database, command, null);
    }

    @Override
    public KustoOperationResult executeQuery(String command) throws DataServiceException {
        return execute(command);
    }

    @Override
    public KustoOperationResult executeQuery(String database, String command) throws DataServiceException {
        return execute(database, command);
    }

    @Override
    public KustoOperationResult executeQuery(String database, String command, ClientRequestProperties properties)
            throws DataServiceException {
        return execute(database, command, properties);
    }

    /**
     * Management commands take the same path as queries here, while the Kusto client sends them to
     * the cluster's separate management endpoint.
     */
    @Override
    public KustoOperationResult executeMgmt(String command) throws DataServiceException {
        return execute(command);
    }

    @Override
    public KustoOperationResult executeMgmt(String database, String command) throws DataServiceException {
        return execute(database, command);
    }

    @Override
    public KustoOperationResult executeMgmt(String database, String command, ClientRequestProperties properties)
            throws DataServiceException {
        return execute(database, command, properties);
    }

    /**
     * The JSON-result methods throw in this stub, while the Kusto client returns the service's raw
     * JSON response.
     */
    @Override
    public String executeToJsonResult(String command) {
        throw new UnsupportedOperationException("not used by the connector");
    }

    @Override
    public String executeToJsonResult(String database, String command) {
        throw new UnsupportedOperationException("not used by the connector");
    }

    @Override
    public String executeToJsonResult(String database, String command, ClientRequestProperties properties) {
        throw new UnsupportedOperationException("not used by the connector");
    }

    /**
     * This does nothing, unlike the Kusto client, whose close releases its HTTP client.
     */
    @Override
    public void close() {
    }
}
