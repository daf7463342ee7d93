package com.telderix.link.connectors.extcalcpython;

import static com.telderix.link.sdk.interfaces.Connection.ConnectionState.CONNECTED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.telderix.link.connectors.exampledata.AgentRun;
import com.telderix.link.sdk.interfaces.DatasourceConnection;
import com.telderix.utilities.Checksum;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The connector as the agent hosts it, against the app server stand-in: scripts put in its user folder (beside
 * the build, where a connector run from target/classes keeps them) become connections that serve the server's
 * external-calculation requests through the python runner.
 */
class AddOnCalculationPythonConnectorTest {
    /**
     * A keywise script with string output: each key's first value is upper-cased, and a missing
     * value (None) is passed back as None, which the reply shows as BAD.
     */
    private static final String UPPER = "OUTPUT_TYPE = 'STRING'\nINPUT_MODE = 'KEYWISE'\n\n"
            + "def calculate(key, values):\n    return None if values[0] is None else values[0].upper()\n";

    /**
     * A fresh data folder per test for the agent run; the scripts themselves go to the user folder
     * beside the build, not here.
     */
    @TempDir
    Path data;

    /** The datasource ID the connection of a script gets: its path, output type and checksum. */
    private static String datasourceId(Path user, String script, String outputType) throws Exception {
        byte[] hash = new Checksum(user.resolve(script)).getHash();
        // Slashes in the path become colons, and the first 9 bytes of the hash give 12 base64
        // characters with no padding. For example, exttest/rolling_mean.py becomes
        // exttest:rolling_mean.py:NUMERIC: followed by those 12 characters.
        return script.replace("/", ":") + ":" + outputType + ":" + DatatypeConverter.printBase64Binary(Arrays.copyOf(hash, 9));
    }

    /**
     * One signal; the i-th value gets key 1000 * (i + 1), so "0,1,2" lands on 1000, 2000 and 3000.
     * "BAD" becomes a sample with a bad data status, and a null window leaves out inputWindowSize.
     * Values are split on commas and inserted unescaped.
     */
    private static String request(String script, String type, String values, String window) {
        StringBuilder samples = new StringBuilder();
        String[] each = values.split(",");
        for (int i = 0; i < each.length; i++) {
            String value = each[i].equals("BAD") ? "{\"dataStatus\":\"BAD\"}"
                    : type.equals("STRING") ? "{\"stringValue\":\"" + each[i] + "\"}" : "{\"doubleValue\":" + each[i] + "}";
            samples.append(i == 0 ? "" : ",").append("{\"timestamp\":\"").append(1000 * (i + 1)).append("\",\"value\":[").append(value).append("]}");
        }
        return "{\"script\":\"" + script + "\",\"signalsCount\":1,\"signalDataType\":[\"" + type + "\"],\"sample\":[" + samples + "]"
                + (window == null ? "" : ",\"inputWindowSize\":" + window) + "}";
    }

    /**
     * Each result sample reads as "key=value": BAD for a bad status, otherwise the string value if
     * there is one, else the double value. A reply without samples gives an empty list.
     */
    private static List<String> results(JsonNode reply) {
        List<String> results = new ArrayList<>();
        reply.path("externalCalculationResponse").path("sample").forEach(s -> results.add(s.path("timestamp").asText() + "="
                + (s.path("value").has("dataStatus") ? "BAD" : s.path("value").path(s.path("value").has("stringValue") ? "stringValue" : "doubleValue").asText())));
        return results;
    }

    /**
     * Returns null until the package is there, so waitFor keeps polling.
     */
    private static JsonNode formulaPackage(AgentRun run, String name) throws Exception {
        for (JsonNode datasource : run.get("/stand/datasources")) {
            if ("Add-on Calculation Python".equals(datasource.path("datasourceClass").asText())) {
                for (JsonNode item : datasource.path("items").path("FormulaPackage")) {
                    if (name.equals(item.path("name").asText())) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    @Test
    void scriptsBecomeCalculationsAndFunctions() throws Exception {
        AgentRun run = new AgentRun(data);
        // run from target/classes, the connector keeps its scripts in the project's sq-run-data-dir
        Path user = run.devDataFolder().resolve("add-ons/calculations/python/user");
        // The user folder outlives the run, so the finally block removes the scripts even when an
        // assertion fails. Left behind, they would become connections in later runs.
        try (run) {
            Files.createDirectories(user.resolve("exttest"));
            Files.copy(Path.of("src/main/python-scripts/example/rolling_mean.py"), user.resolve("exttest/rolling_mean.py"), StandardCopyOption.REPLACE_EXISTING);
            Files.writeString(user.resolve("exttest_upper.py"), UPPER);
            Files.writeString(user.resolve("exttest_broken.py"), "OUTPUT_TYPE = 'NUMERIC'\nINPUT_MODE = 'KEYWISE'\n\n"
                    + "def calculate(key, values):\n    raise ValueError('no data for key %d' % key)\n");
            run.start();

            // each script was run for its metadata and became a connection
            DatasourceConnection rolling = run.connection(datasourceId(user, "exttest/rolling_mean.py", "NUMERIC"), CONNECTED);
            DatasourceConnection upper = run.connection(datasourceId(user, "exttest_upper.py", "STRING"), CONNECTED);
            DatasourceConnection broken = run.connection(datasourceId(user, "exttest_broken.py", "NUMERIC"), CONNECTED);

            // the function of the script in a package folder was synced as that package
            AgentRun.waitFor(() -> formulaPackage(run, "exttest"));

            // a window of 3 over 8 samples: the mean at each window's last key (the script checked first)
            JsonNode reply = run.request(rolling, "external-calculation", request("exttest/rolling_mean.py", "NUMERIC", "0,1,2,3,4,5,6,7", "3"));
            // Keys run from 1000 to 8000. The first full window of 3 ends at 3000, with mean
            // (0+1+2)/3 = 1.0, so 1000 and 2000 get no result.
            assertEquals(List.of("3000=1.0", "4000=2.0", "5000=3.0", "6000=4.0", "7000=5.0", "8000=6.0"), results(reply), reply.toString());
            // string values key by key; a missing value stays missing
            reply = run.request(upper, "external-calculation", request("exttest_upper.py", "STRING", "on,BAD,off", null));
            assertEquals(List.of("1000=ON", "2000=BAD", "3000=OFF"), results(reply), reply.toString());
            // a window size is refused for a keywise script
            reply = run.request(upper, "external-calculation", request("exttest_upper.py", "STRING", "on,off", "2"));
            assertTrue(reply.path("errorInfo").path("message").asText().contains("window size is only supported"), reply.toString());
            // a script that fails: its error line comes back
            reply = run.request(broken, "external-calculation", request("exttest_broken.py", "NUMERIC", "1,2,3", null));
            assertTrue(reply.path("errorInfo").path("message").asText().contains("ValueError: no data for key"), reply.toString());

            // an edited script is picked up as a new connection
            Files.writeString(user.resolve("exttest_upper.py"), UPPER.replace("upper()", "lower()"));
            // The edit changes the checksum and with it the datasource ID, so the edited script is
            // waited for as a separate connection.
            DatasourceConnection lower = run.connection(datasourceId(user, "exttest_upper.py", "STRING"), CONNECTED);
            reply = run.request(lower, "external-calculation", request("exttest_upper.py", "STRING", "ON,OFF", null));
            assertEquals(List.of("1000=on", "2000=off"), results(reply), reply.toString());
        } finally {
            FileUtils.deleteDirectory(user.resolve("exttest").toFile());
            Files.deleteIfExists(user.resolve("exttest_upper.py"));
            Files.deleteIfExists(user.resolve("exttest_broken.py"));
        }
    }
}
