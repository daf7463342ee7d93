/*
 * Routes every path to one handler that serves only the Query target, so any other target the
 * Timestream query service accepts, such as DescribeEndpoints or CancelQuery, gets a 400
 * ValidationException here.
 */
package stubs.awstimestream;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the Amazon Timestream query endpoint (JSON 1.0 protocol, target Timestream_20181101.Query) on
 * 127.0.0.1. The AWS SDK is pointed at it by its own endpoint setting (system property
 * aws.endpointUrlTimestreamQuery or AWS_ENDPOINT_URL_TIMESTREAM_QUERY), which also turns off its endpoint
 * discovery. Requests are not signature-checked. Tables are kept in an in-memory H2 database in Timestream's
 * single-measure form (dimension columns, measure_name, "time", "measure_value::&lt;type&gt;"): each database is a
 * schema; SHOW COLUMNS and SHOW MEASURES are answered from the table's columns, other SQL is run as sent. Values come back
 * as Timestream gives them: text, times as "yyyy-MM-dd HH:mm:ss.nnnnnnnnn".
 */
public class TimestreamQueryStandIn {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern SHOW = Pattern.compile("\\s*SHOW\\s+(COLUMNS|MEASURES)\\s+in\\s+\"([^\"]+)\"\\.\"([^\"]+)\"\\s*",
            Pattern.CASE_INSENSITIVE);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSSSSS");

    private final Connection db;
    private final HttpServer server;

    public TimestreamQueryStandIn(String name) throws Exception {
        db = DriverManager.getConnection("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Runs SQL (H2's own) on the stand-in's database, e.g. to create and fill a Timestream table. */
    public void load(String sql) throws SQLException {
        try (Statement statement = db.createStatement()) {
            statement.execute(sql);
        }
    }

    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
        JsonNode request = JSON.readTree(exchange.getRequestBody());
        int status = 200;
        ObjectNode reply = JSON.createObjectNode();
        if (!target.endsWith(".Query")) {
            status = 400;
            reply.put("__type", "com.amazonaws.timestream.v20181101#ValidationException").put("message", "Unsupported " + target);
        } else {
            try {
                query(request.path("QueryString").asText(), reply);
            } catch (SQLException e) {
                status = 400;
                reply.put("__type", "com.amazonaws.timestream.v20181101#ValidationException").put("message", e.getMessage());
            }
        }
        byte[] body = JSON.writeValueAsBytes(reply);
        exchange.getResponseHeaders().add("Content-Type", "application/x-amz-json-1.0");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private void query(String queryString, ObjectNode reply) throws SQLException {
        // The reply holds every row at once and carries no NextToken or QueryStatus, whereas the
        // Timestream service pages large results through NextToken and reports QueryStatus.
        reply.put("QueryId", UUID.randomUUID().toString());
        ArrayNode rows = reply.putArray("Rows");
        ArrayNode columnInfo = reply.putArray("ColumnInfo");
        Matcher show = SHOW.matcher(queryString);
        if (show.matches() && show.group(1).equalsIgnoreCase("COLUMNS")) {
            // column name, Timestream type and attribute kind, in table order
            for (String name : List.of("Column", "Type", "Timestream attribute type")) {
                columnInfo.addObject().put("Name", name).putObject("Type").put("ScalarType", "VARCHAR");
            }
            for (String[] column : columns(show.group(2), show.group(3))) {
                String kind = column[0].equals("time") ? "TIMESTAMP" : column[0].equals("measure_name") ? "MEASURE_NAME"
                        : column[0].startsWith("measure_value::") ? "MEASURE_VALUE" : "DIMENSION";
                ArrayNode data = rows.addObject().putArray("Data");
                for (String value : List.of(column[0], column[1], kind)) {
                    data.addObject().put("ScalarValue", value);
                }
            }
            return;
        }
        String sql = show.matches() ? showMeasures(show.group(2), show.group(3)) : queryString;
        try (Statement statement = db.createStatement(); ResultSet result = statement.executeQuery(sql)) {
            int columns = result.getMetaData().getColumnCount();
            for (int i = 1; i <= columns; i++) {
                columnInfo.addObject().put("Name", result.getMetaData().getColumnLabel(i))
                        .putObject("Type").put("ScalarType", timestreamType(result.getMetaData().getColumnTypeName(i)).toUpperCase());
            }
            while (result.next()) {
                ArrayNode data = rows.addObject().putArray("Data");
                for (int i = 1; i <= columns; i++) {
                    Object value = result.getMetaData().getColumnType(i) == Types.TIMESTAMP
                            ? result.getObject(i, LocalDateTime.class) : result.getObject(i);
                    if (value == null) {
                        data.addObject().put("NullValue", true);
                    } else {
                        data.addObject().put("ScalarValue", value instanceof LocalDateTime time ? TIME.format(time) : value.toString());
                    }
                }
            }
        }
    }

    /** Each measure name with the type of the measure_value column its records fill. */
    private String showMeasures(String database, String table) throws SQLException {
        StringBuilder type = new StringBuilder("CASE");
        for (String[] column : columns(database, table)) {
            if (column[0].startsWith("measure_value::")) {
                type.append(" WHEN \"").append(column[0]).append("\" IS NOT NULL THEN '").append(column[1]).append("'");
            }
        }
        return "SELECT DISTINCT measure_name, " + type + " END AS data_type FROM \"" + database + "\".\"" + table
                + "\" ORDER BY measure_name";
    }

    private List<String[]> columns(String database, String table) throws SQLException {
        List<String[]> columns = new ArrayList<>();
        try (var statement = db.prepareStatement("SELECT column_name, data_type FROM information_schema.columns"
                + " WHERE table_schema = ? AND table_name = ? ORDER BY ordinal_position")) {
            statement.setString(1, database);
            statement.setString(2, table);
            try (ResultSet result = statement.executeQuery()) {
                while (result.next()) {
                    columns.add(new String[] {result.getString(1), timestreamType(result.getString(2))});
                }
            }
        }
        return columns;
    }

    private static String timestreamType(String h2Type) {
        String type = h2Type.toUpperCase();
        // H2 types outside these mappings keep their own lowercased name (REAL gives "real"), so a
        // column can report a type that Timestream does not have.
        return type.startsWith("CHARACTER") ? "varchar" : type.startsWith("DOUBLE") ? "double"
                : type.equals("BIGINT") || type.equals("INTEGER") ? "bigint" : type.startsWith("TIMESTAMP") ? "timestamp" : type.toLowerCase();
    }
}
