package com.telderix.link.connectors.weather.noaa;

import static com.telderix.link.connectors.exampledata.AgentRun.item;
import static com.telderix.link.connectors.exampledata.AgentRun.property;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.telderix.link.connectors.exampledata.AgentRun;
import com.telderix.link.sdk.interfaces.DatasourceConnection;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.noaa.NoaaWeatherStandIn;

/**
 * The connector as the agent hosts it, against the app server stand-in and the weather service stand-in serving
 * stubs/noaa/stations.json (KLGA observed hourly 09:51 to 12:51 UTC on 2026-12-12, forecast from 13:00 UTC).
 */
class NOAAWeatherConnectorTest {
    private static final String ID = "4d2f9c3e-6a01-4c39-9a53-0c1f5e7b8a11";
    /**
     * This is 09:00 UTC on the day KLGA was observed. The samples and the cursor are counted from
     * here.
     */
    private static final long DEC_12_0900_NS = 1_797_066_000_000_000_000L;
    private static final long HOUR_NS = 3_600_000_000_000L;

    @TempDir
    Path data;

    /**
     * Each sample is shown as minutes past 09:00 and its value to one decimal. For example, a key
     * 51 minutes on with 3.33 gives "51min=3.3".
     */
    private static List<String> samples(JsonNode reply) {
        List<String> samples = new ArrayList<>();
        reply.path("signalResponse").path("sample").forEach(s -> samples.add(
                (s.path("key").asLong() - DEC_12_0900_NS) / 60_000_000_000L + "min=" + Math.round(s.path("doubleValue").asDouble() * 10) / 10.0));
        return samples;
    }

    @Test
    void migratesIndexesAndServesObservationsThenForecast() throws Exception {
        NoaaWeatherStandIn weather = new NoaaWeatherStandIn(0, Path.of("stubs/noaa/stations.json")).start();
        // "NOAAWeatherConnectorConfig" is the V1 version name, which the connector migrates on
        // start, as checked below.
        try (AgentRun run = new AgentRun(data).config("NOAA Weather Connector", "{\"Version\":\"NOAAWeatherConnectorConfig\","
                + "\"Connections\":[{\"Name\":\"NOAA\",\"Id\":\"" + ID + "\",\"Enabled\":true,\"RootAssetId\":\"NWS\","
                + "\"NoaaApiEndpoint\":\"" + weather.getBaseUrl() + "\",\"NoaaApiTimeoutInMs\":5000,"
                + "\"NoaaStationIds\":[\"KLGA\",\"KXXX\"],\"CacheSignals\":true},"
                // a second connection, with an endpoint where nothing listens, must not change where the first reads
                + "{\"Name\":\"Off\",\"Id\":\"off\",\"Enabled\":false,\"RootAssetId\":\"OFF\",\"NoaaApiEndpoint\":\"http://127.0.0.1:9\","
                + "\"NoaaApiTimeoutInMs\":500,\"NoaaStationIds\":[],\"CacheSignals\":true}]}").start()) {
            // connected: the service status was read
            DatasourceConnection connection = run.connection(ID);

            // the V1 configuration was saved as V2, its station ids as station entries
            String saved = Files.readString(data.resolve("configuration/link/NOAA Weather Connector.json"));
            // The saved file is pretty-printed, hence the " : " in the expected text.
            assertTrue(saved.contains("\"Version\" : \"NOAAWeatherConnectorConfigV2\"") && saved.contains("\"StationId\" : \"KXXX\""), saved);

            // the station becomes an asset with a signal per measurement its latest observation lists (the service
            // lists all 16, without a value when none was measured), and two forecast signals; the unknown station
            // is skipped
            assertEquals("SUCCESS", run.index(connection));
            JsonNode datasource = run.datasource(ID);
            assertEquals("KLGA New York City, La Guardia Airport", item(datasource, "NWS_KLGA").path("name").asText());
            assertNull(item(datasource, "NWS_KXXX"));
            // That is the 16 observed measurements plus the two forecast signals.
            assertEquals(18, datasource.path("items").path("StoredSignal").size());
            JsonNode temperature = item(datasource, "NWS_KLGA_temperature");
            assertEquals("Wind Speed Forecast (High)", item(datasource, "NWS_KLGA_windSpeed_forecast_high").path("name").asText());

            // observations in the range, then the forecast past the latest observation; that observation is the
            // last certain key
            JsonNode reply = run.request(connection, "signal", "{\"signalId\":\"NWS_KLGA_temperature\",\"startTime\":\""
                    + DEC_12_0900_NS + "\",\"endTime\":\"" + (DEC_12_0900_NS + 15 * HOUR_NS) + "\",\"sampleLimit\":1000,"
                    + "\"lastCertainKeyRequested\":true,\"valueUom\":\"" + property(temperature, "ValueUnitOfMeasure") + "\"}");
            // 51 to 231 minutes are the hourly observations, 09:51 to 12:51. From 240 (13:00) come
            // the forecast periods, twelve hours apart. 1560 lies past the 900-minute end, so one
            // forecast sample beyond the range is included.
            assertEquals(List.of("51min=3.3", "111min=3.9", "171min=4.4", "231min=5.0", "240min=6.0", "840min=1.0", "1560min=4.0"),
                    samples(reply), reply.toString());
            // The cursor sits on the 12:51 observation, the last certain key.
            assertEquals(DEC_12_0900_NS + 231 * 60_000_000_000L, reply.path("signalResponse").path("cursor").asLong());

            // the forecast part comes in the signal's unit too (15 to 25 km/h: 20 km/h)
            reply = run.request(connection, "signal", "{\"signalId\":\"NWS_KLGA_windSpeed\",\"startTime\":\"" + (DEC_12_0900_NS + 3 * HOUR_NS)
                    + "\",\"endTime\":\"" + (DEC_12_0900_NS + 15 * HOUR_NS) + "\",\"sampleLimit\":1000,\"valueUom\":\""
                    + property(item(datasource, "NWS_KLGA_windSpeed"), "ValueUnitOfMeasure") + "\"}");
            // Starting at 12:00 leaves only the 12:51 observation before the forecast.
            assertEquals(List.of("231min=22.2", "240min=20.0", "840min=12.5", "1560min=10.0"), samples(reply), reply.toString());

            JsonNode unknown = run.request(connection, "signal", "{\"signalId\":\"NWS_KXXX_temperature\",\"startTime\":\""
                    + DEC_12_0900_NS + "\",\"endTime\":\"" + (DEC_12_0900_NS + HOUR_NS) + "\",\"sampleLimit\":1000}");
            // KXXX was never indexed, yet the request reaches the service and its 404 comes back
            // as the error.
            assertTrue(unknown.path("errorInfo").path("message").asText().contains("404 Not Found"), unknown.toString());
        } finally {
            weather.stop();
        }
    }
}
