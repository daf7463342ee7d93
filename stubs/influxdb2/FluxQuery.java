/*
 * Evaluates a Flux program against the buckets of one org. run splits the text into statements and
 * stores each assignment's tables under its name in variables, for later lookups by source and
 * union. It keeps the tables of the last bare expression for toCsv. evaluate takes a source, then
 * rewrites its Table objects stage by stage: range narrows the points view, sort swaps it, and
 * limit copies rows into limited. Every relative time is taken from the one now fixed when the
 * object is built.
 */
package stubs.influxdb2;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the InfluxDB 2 STAND-IN ({@link InfluxDb2StandIn}): answers the Flux programs the influxdb2
 * connector sends, from the points the stand-in holds, as annotated CSV. What it understands:
 * <ul>
 * <li>{@code import "..."} lines (ignored), {@code name = <pipeline>} assignments, and a last expression:
 * a pipeline or {@code union(tables: [a, b, ...])}.</li>
 * <li>Sources: {@code from(bucket: "name")} or {@code from(bucketID: "id")}, one table per series
 * (measurement, tags, field); and the schema functions {@code schema.measurements},
 * {@code measurementTagKeys}/{@code tagKeys}, {@code measurementFieldKeys}/{@code fieldKeys} and
 * {@code measurementTagValues}/{@code tagValues}, one table of {@code _value} strings. The schema functions
 * take a {@code start} (default -30d) but, as on servers of that generation, no {@code stop}: that
 * argument is refused with 400 "found unexpected argument".</li>
 * <li>Stages: {@code range(start:, stop:)} (start inclusive, stop exclusive; times as RFC 3339, durations
 * such as -30d, or now()), {@code filter(fn: (r) => r.col == "v" and r["col"] == "v" ...)} on the
 * measurement, field and tags, {@code sort(columns: ["_time"], desc: bool)} and
 * {@code limit(n:, offset:)}, per table.</li>
 * </ul>
 * Anything else is answered with 400, as a server answers a query it can't compile.
 */
final class FluxQuery {
    private static final Pattern ASSIGNMENT = Pattern.compile("(?s)^(\\w+)\\s*=(?!=)\\s*(.*)$");
    private static final Pattern CALL = Pattern.compile("(?s)^([\\w.]+)\\s*\\((.*)\\)$");
    private static final Pattern DURATION = Pattern.compile("(-)?((?:\\d+(?:ns|us|ms|s|m|h|d|w))+)");
    private static final Pattern DURATION_PART = Pattern.compile("(\\d+)(ns|us|ms|s|m|h|d|w)");
    private static final Pattern COMPARISON = Pattern.compile(
            "(?s)r(?:\\.(\\w+)|\\[\\s*\"((?:[^\"\\\\]|\\\\.)*)\"\\s*])\\s*==\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Map<String, Set<String>> SCHEMA_ARGUMENTS = Map.of(
            "measurements", Set.of("bucket", "start"),
            "measurementTagKeys", Set.of("bucket", "measurement", "start"),
            "tagKeys", Set.of("bucket", "predicate", "start"),
            "measurementFieldKeys", Set.of("bucket", "measurement", "start"),
            "fieldKeys", Set.of("bucket", "predicate", "start"),
            "measurementTagValues", Set.of("bucket", "measurement", "tag", "start"),
            "tagValues", Set.of("bucket", "predicate", "tag", "start"));

    /**
     * One table of a result: a series of a bucket (its group key, and its points as a view in time order,
     * or as a list once limited), or the single column of a schema function.
     */
    private static final class Table {
        final InfluxDb2StandIn.SeriesKey series;
        long start = Long.MIN_VALUE;
        long stop = Long.MAX_VALUE;
        NavigableMap<Long, Object> points;
        List<Map.Entry<Long, Object>> limited;
        List<String> values;

        Table(InfluxDb2StandIn.SeriesKey series, NavigableMap<Long, Object> points) {
            this.series = series;
            this.points = points;
        }

        Table(List<String> values) {
            this.series = null;
            this.values = values;
        }

        List<Map.Entry<Long, Object>> rows() {
            return limited != null ? limited : new ArrayList<>(points.entrySet());
        }

        boolean isEmpty() {
            return series == null ? values.isEmpty() : limited != null ? limited.isEmpty() : points.isEmpty();
        }
    }

    private final InfluxDb2StandIn server;
    private final InfluxDb2StandIn.Org org;
    private final long now = System.currentTimeMillis() * 1_000_000L;
    private final Map<String, List<Table>> variables = new HashMap<>();

    FluxQuery(InfluxDb2StandIn server, InfluxDb2StandIn.Org org) {
        this.server = server;
        this.org = org;
    }

    String run(String flux) {
        List<Table> result = null;
        for (String statement : statements(flux)) {
            Matcher assignment = ASSIGNMENT.matcher(statement);
            if (assignment.matches()) {
                variables.put(assignment.group(1), evaluate(assignment.group(2)));
            } else {
                result = evaluate(statement);
            }
        }
        return result == null ? "" : toCsv(result);
    }

    /**
     * The statements of a program: a line starting with |> (or inside open brackets) continues the one before.
     */
    private static List<String> statements(String flux) {
        List<String> statements = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        for (String line : flux.split("\\r?\\n")) {
            String trimmed = line.trim();
            // Dropping import lines lets schema.* calls work without importing the schema package,
            // where real Flux reports schema as undefined. A // comment line is not skipped here:
            // it becomes its own statement and fails as a call, whereas Flux ignores comments.
            if (trimmed.isEmpty() || trimmed.startsWith("import ")) {
                continue;
            }
            // A pipeline whose |> ends a line instead of starting the next is split into two
            // statements here and then refused. Flux itself does not care where the line breaks.
            if (current.length() > 0 && !trimmed.startsWith("|>") && depth(current, null, null) == 0) {
                statements.add(current.toString());
                current.setLength(0);
            }
            current.append(current.length() > 0 ? "\n" : "").append(trimmed);
        }
        if (current.length() > 0) {
            statements.add(current.toString());
        }
        return statements;
    }

    /**
     * The bracket depth at the end of the text, outside string literals; with a separator, adds the parts between
     * the separators at depth 0 to parts.
     */
    private static int depth(CharSequence text, String separator, List<String> parts) {
        int depth = 0;
        boolean quoted = false;
        int from = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    quoted = false;
                }
            } else if (c == '"') {
                quoted = true;
            } else if (c == '(' || c == '[') {
                depth++;
            } else if (c == ')' || c == ']') {
                depth--;
            } else if (separator != null && depth == 0 && text.toString().startsWith(separator, i)) {
                parts.add(text.subSequence(from, i).toString());
                from = i + separator.length();
                i = from - 1;
            }
        }
        if (separator != null) {
            parts.add(text.subSequence(from, text.length()).toString());
        }
        return depth;
    }

    private List<Table> evaluate(String expression) {
        List<String> stages = splitTopLevel(expression, "|>");
        List<Table> tables = source(stages.get(0).trim());
        boolean ranged = stages.get(0).trim().startsWith("schema.") || !stages.get(0).trim().startsWith("from");
        for (String stage : stages.subList(1, stages.size())) {
            Matcher call = call(stage.trim());
            Map<String, String> arguments = arguments(call.group(2));
            switch (call.group(1)) {
                case "range" -> {
                    long start = time(required(arguments, "start", "range"));
                    long stop = arguments.containsKey("stop") ? time(arguments.get("stop")) : now;
                    for (Table table : tables) {
                        table.start = start;
                        table.stop = stop;
                        table.points = start < stop ? table.points.subMap(start, true, stop, false) : new TreeMap<>();
                    }
                    ranged = true;
                }
                case "filter" -> {
                    String predicate = required(arguments, "fn", "filter");
                    tables.removeIf(table -> !matches(predicate, table.series));
                }
                case "sort" -> {
                    // Real Flux sort defaults columns to ["_value"] and sorts by any columns. Here
                    // a missing columns argument means _time, and any other columns are refused
                    // with 400.
                    if (!arguments.getOrDefault("columns", "[\"_time\"]").replace(" ", "").equals("[\"_time\"]")) {
                        throw invalid("sort: only columns: [\"_time\"] is supported");
                    }
                    boolean descending = Boolean.parseBoolean(arguments.getOrDefault("desc", "false"));
                    for (Table table : tables) {
                        if (table.series != null) {
                            table.points = descending ? table.points.descendingMap() : new TreeMap<>(table.points);
                        }
                    }
                }
                case "limit" -> {
                    int n = Integer.parseInt(required(arguments, "n", "limit"));
                    int offset = Integer.parseInt(arguments.getOrDefault("offset", "0"));
                    for (Table table : tables) {
                        if (table.series == null) {
                            table.values = table.values.subList(Math.min(offset, table.values.size()),
                                    Math.min(offset + n, table.values.size()));
                        } else {
                            List<Map.Entry<Long, Object>> rows = new ArrayList<>();
                            int index = 0;
                            for (Map.Entry<Long, Object> row : (table.limited != null ? table.limited : table.points.entrySet())) {
                                if (index++ >= offset) {
                                    rows.add(row);
                                }
                                if (rows.size() >= n) {
                                    break;
                                }
                            }
                            table.limited = rows;
                        }
                    }
                }
                default -> throw invalid(String.format("undefined identifier %s", call.group(1)));
            }
        }
        if (!ranged) {
            throw invalid("cannot submit unbounded read; try bounding 'from' with a call to 'range'");
        }
        return tables;
    }

    private List<Table> source(String source) {
        if (variables.containsKey(source)) {
            return variables.get(source);
        }
        Matcher call = call(source);
        String function = call.group(1);
        Map<String, String> arguments = arguments(call.group(2));
        if (function.equals("from")) {
            InfluxDb2StandIn.Bucket bucket = arguments.containsKey("bucketID")
                    ? server.bucketOf(org, string(arguments.get("bucketID")), true)
                    : server.bucketOf(org, string(required(arguments, "bucket", "from")), false);
            List<Table> tables = new ArrayList<>();
            for (Map.Entry<InfluxDb2StandIn.SeriesKey, TreeMap<Long, Object>> series : InfluxDb2StandIn.seriesOf(bucket)) {
                tables.add(new Table(series.getKey(), series.getValue()));
            }
            return tables;
        }
        if (function.equals("union")) {
            String list = required(arguments, "tables", "union").trim();
            List<Table> tables = new ArrayList<>();
            // Only variable names are accepted in the tables list here. Real union takes any
            // table-stream expressions, such as a pipeline written inline.
            for (String name : list.substring(1, list.length() - 1).split(",")) {
                List<Table> named = variables.get(name.trim());
                if (named == null) {
                    throw invalid(String.format("undefined identifier %s", name.trim()));
                }
                tables.addAll(named);
            }
            return tables;
        }
        if (function.startsWith("schema.")) {
            return List.of(new Table(schema(function.substring("schema.".length()), arguments)));
        }
        throw invalid(String.format("undefined identifier %s", function));
    }

    /**
     * The sorted distinct names (or tag values) a schema function lists, over the points since its start.
     */
    private List<String> schema(String function, Map<String, String> arguments) {
        Set<String> allowed = SCHEMA_ARGUMENTS.get(function);
        if (allowed == null) {
            throw invalid(String.format("undefined identifier schema.%s", function));
        }
        for (String argument : arguments.keySet()) {
            if (!allowed.contains(argument)) {
                throw invalid(String.format("error calling function \"%s\": found unexpected argument %s", function, argument));
            }
        }
        InfluxDb2StandIn.Bucket bucket = server.bucketOf(org, string(required(arguments, "bucket", function)), false);
        long start = time(arguments.getOrDefault("start", "-30d"));
        String measurement = arguments.containsKey("measurement") ? string(arguments.get("measurement")) : null;
        String predicate = arguments.get("predicate");
        String tag = arguments.containsKey("tag") ? string(arguments.get("tag")) : null;
        if (function.startsWith("tag") && predicate == null || function.contains("Values") && tag == null) {
            throw invalid(String.format("error calling function \"%s\": missing required argument", function));
        }
        Set<String> names = new TreeSet<>();
        for (Map.Entry<InfluxDb2StandIn.SeriesKey, TreeMap<Long, Object>> entry : InfluxDb2StandIn.seriesOf(bucket)) {
            InfluxDb2StandIn.SeriesKey series = entry.getKey();
            if (entry.getValue().subMap(start, true, now, true).isEmpty()
                    || measurement != null && !series.measurement().equals(measurement)
                    || predicate != null && !matches(predicate, series)) {
                continue;
            }
            if (function.equals("measurements")) {
                names.add(series.measurement());
            } else if (function.endsWith("TagKeys") || function.equals("tagKeys")) {
                names.addAll(List.of("_start", "_stop", "_field", "_measurement"));
                names.addAll(series.tags().keySet());
            } else if (function.endsWith("FieldKeys") || function.equals("fieldKeys")) {
                names.add(series.field());
            } else if (series.tags().containsKey(tag)) {
                names.add(series.tags().get(tag));
            }
        }
        return new ArrayList<>(names);
    }

    /**
     * Whether a series passes a predicate {@code (r) => r.col == "v" and ...}.
     */
    private static boolean matches(String predicate, InfluxDb2StandIn.SeriesKey series) {
        String body = predicate.trim();
        if (!body.startsWith("(r)") || !body.substring(3).trim().startsWith("=>")) {
            throw invalid("filter: expected a function (r) => ...");
        }
        body = body.substring(3).trim().substring(2).trim();
        // Only an "and" of string equalities on the measurement, the field and the tags is
        // understood. Real Flux accepts any boolean expression, such as or, != or comparisons on
        // _value and _time, which this stub refuses with 400.
        for (String term : splitTopLevel(body, " and ")) {
            Matcher comparison = COMPARISON.matcher(term.trim());
            if (!comparison.matches()) {
                throw invalid("filter: unsupported expression " + term.trim());
            }
            String column = comparison.group(1) != null ? comparison.group(1) : unescape(comparison.group(2));
            String value = unescape(comparison.group(3));
            String actual = switch (column) {
                case "_measurement" -> series.measurement();
                case "_field" -> series.field();
                case "_value", "_time", "_start", "_stop" -> throw invalid("filter: only the measurement, field and tags are supported");
                default -> series.tags().get(column);
            };
            if (!value.equals(actual)) {
                return false;
            }
        }
        return true;
    }

    private String toCsv(List<Table> tables) {
        StringBuilder csv = new StringBuilder();
        String lastHeader = null;
        int tableIndex = 0;
        for (Table table : tables) {
            if (table.isEmpty()) {
                continue;
            }
            List<String> columns = new ArrayList<>(List.of("result", "table"));
            List<String> types = new ArrayList<>(List.of("string", "long"));
            List<String> groups = new ArrayList<>(List.of("false", "false"));
            if (table.series == null) {
                columns.add("_value");
                types.add("string");
                groups.add("false");
            } else {
                columns.addAll(List.of("_start", "_stop", "_time", "_value", "_field", "_measurement"));
                types.addAll(List.of("dateTime:RFC3339", "dateTime:RFC3339", "dateTime:RFC3339",
                        dataType(table.rows().get(0).getValue()), "string", "string"));
                groups.addAll(List.of("true", "true", "false", "false", "true", "true"));
                for (String tag : table.series.tags().keySet()) {
                    columns.add(tag);
                    types.add("string");
                    groups.add("true");
                }
            }
            String header = "#datatype," + String.join(",", types) + "\n#group," + String.join(",", groups)
                    + "\n#default,_result" + ",".repeat(columns.size() - 1) + "\n"
                    + columns.stream().map(FluxQuery::csvValue).reduce("", (a, b) -> a + "," + b) + "\n";
            if (!header.equals(lastHeader)) {
                csv.append(lastHeader == null ? "" : "\n").append(header);
                lastHeader = header;
            }
            if (table.series == null) {
                for (String value : table.values) {
                    csv.append(",,").append(tableIndex).append(',').append(csvValue(value)).append('\n');
                }
            } else {
                String start = InfluxDb2StandIn.rfc3339(Math.max(table.start, 0));
                String stop = InfluxDb2StandIn.rfc3339(table.stop == Long.MAX_VALUE ? now : table.stop);
                StringBuilder key = new StringBuilder(",").append(csvValue(table.series.field()))
                        .append(',').append(csvValue(table.series.measurement()));
                for (String tagValue : table.series.tags().values()) {
                    key.append(',').append(csvValue(tagValue));
                }
                for (Map.Entry<Long, Object> row : table.rows()) {
                    csv.append(",,").append(tableIndex).append(',').append(start).append(',').append(stop).append(',')
                            .append(InfluxDb2StandIn.rfc3339(row.getKey())).append(',')
                            .append(csvValue(String.valueOf(row.getValue()))).append(key).append('\n');
                }
            }
            tableIndex++;
        }
        return csv.toString();
    }

    private static String dataType(Object value) {
        if (value instanceof Double) {
            return "double";
        }
        if (value instanceof Long) {
            return "long";
        }
        return value instanceof Boolean ? "boolean" : "string";
    }

    private static String csvValue(String value) {
        if (value.contains(",") || value.contains("\"") || value.contains("\n") || value.contains("\r")) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }

    // ------------------------------------------------------------------ syntax helpers

    private static Matcher call(String text) {
        Matcher call = CALL.matcher(text);
        if (!call.matches()) {
            throw invalid("expected a function call: " + text);
        }
        return call;
    }

    /**
     * The named arguments of a call, as their source text.
     */
    private static Map<String, String> arguments(String text) {
        Map<String, String> arguments = new LinkedHashMap<>();
        if (text.isBlank()) {
            return arguments;
        }
        for (String argument : splitTopLevel(text, ",")) {
            int colon = argument.indexOf(':');
            if (colon < 0) {
                throw invalid("expected a named argument: " + argument.trim());
            }
            arguments.put(argument.substring(0, colon).trim(), argument.substring(colon + 1).trim());
        }
        return arguments;
    }

    private static String required(Map<String, String> arguments, String name, String function) {
        String value = arguments.get(name);
        if (value == null) {
            throw invalid(String.format("error calling function \"%s\": missing required argument %s", function, name));
        }
        return value;
    }

    /**
     * Splits at each separator outside string literals and brackets.
     */
    private static List<String> splitTopLevel(String text, String separator) {
        List<String> parts = new ArrayList<>();
        depth(text, separator, parts);
        return parts;
    }

    private static String string(String literal) {
        String text = literal.trim();
        if (text.length() < 2 || !text.startsWith("\"") || !text.endsWith("\"")) {
            throw invalid("expected a string literal: " + text);
        }
        return unescape(text.substring(1, text.length() - 1));
    }

    private static String unescape(String text) {
        return text.replaceAll("\\\\(.)", "$1");
    }

    /**
     * A time argument in ns: now(), a duration from now (-30d, -3600s, -1h30m) or an RFC 3339 time.
     */
    private long time(String text) {
        String value = text.trim();
        if (value.equals("now()")) {
            return now;
        }
        Matcher duration = DURATION.matcher(value);
        if (duration.matches()) {
            long nanos = 0;
            Matcher part = DURATION_PART.matcher(duration.group(2));
            while (part.find()) {
                long unit = switch (part.group(2)) {
                    case "ns" -> 1L;
                    case "us" -> 1_000L;
                    case "ms" -> 1_000_000L;
                    case "s" -> 1_000_000_000L;
                    case "m" -> 60_000_000_000L;
                    case "h" -> 3_600_000_000_000L;
                    case "d" -> 86_400_000_000_000L;
                    // The Flux units mo and y do not match DURATION here. So -1mo or -1y fall
                    // through to the RFC 3339 parse and end as "invalid time", where real Flux
                    // accepts them.
                    default -> 604_800_000_000_000L;
                };
                nanos += Long.parseLong(part.group(1)) * unit;
            }
            return duration.group(1) != null ? now - nanos : now + nanos;
        }
        try {
            // OffsetDateTime.parse needs a full time with an offset, so a date-only literal such
            // as 2021-01-01 is refused here, though Flux accepts it as midnight UTC.
            java.time.Instant instant = OffsetDateTime.parse(value).toInstant();
            return instant.getEpochSecond() * 1_000_000_000L + instant.getNano();
        } catch (RuntimeException e) {
            throw invalid("invalid time: " + value);
        }
    }

    private static InfluxDb2StandIn.ApiError invalid(String message) {
        return new InfluxDb2StandIn.ApiError(400, "invalid", message);
    }
}
