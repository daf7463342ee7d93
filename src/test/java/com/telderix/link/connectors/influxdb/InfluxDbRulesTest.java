/*
 * Calls InfluxDbConnection's static codecs and its getSamples directly, with no agent or server. A
 * data ID is encoded and decoded back to the same list of key/value pairs. A tree template is
 * filled from series tags and a replacement map, then split into levels. A signal ID lacking a
 * field is refused with a message that it is malformed.
 */
package com.telderix.link.connectors.influxdb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.link.connectors.influxdb.config.InfluxDbConnectionConfigV1;
import com.telderix.link.messages.connector.signal.SignalConnectionMessages.SignalRequestMessage;
import com.telderix.link.sdk.interfaces.GetSamplesParameters;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The rules the InfluxDB jobs rest on: data IDs carry names with separators in them, tree templates
 * become asset paths, and a data ID without database, measurement or field is refused.
 */
class InfluxDbRulesTest {

    @Test
    void dataIdsRoundTripNamesHoldingSeparatorsAndEscapes() {
        // Names and values holding a comma, an equals sign, an already escaped comma and a space
        // must all survive the round trip unchanged.
        List<InfluxDbConnection.SeriesMetadata> metadata = List.of(
                new InfluxDbConnection.SeriesMetadata("_database", "plant, east"),
                new InfluxDbConnection.SeriesMetadata("a=b", "x\\,y"),
                new InfluxDbConnection.SeriesMetadata("Unit Number", "Unit 0"));

        String dataId = InfluxDbConnection.encodeCommaSeparatedKeyValuePairs(metadata);

        assertEquals(metadata, InfluxDbConnection.decodeCommaSeparatedKeyValuePairs(dataId));
    }

    @Test
    void treeTokensTakeTagValuesOrTheirReplacementsAndSplitIntoLevels() {
        String tree = InfluxDbConnection.encodeTree(List.of("_org", "_measurement", "Unit Number"));
        List<InfluxDbConnection.SeriesMetadata> metadata = List.of(
                new InfluxDbConnection.SeriesMetadata("_org", "0a10000000000001"),
                new InfluxDbConnection.SeriesMetadata("_measurement", "HVACs"),
                new InfluxDbConnection.SeriesMetadata("Unit Number", "Unit 3"));

        // The _org value is swapped for its map entry, while tags without an entry keep their own
        // values.
        String replaced = InfluxDbConnection.replaceTreeTokens(tree, metadata, Map.of("0a10000000000001", "Intertrode"));

        assertArrayEquals(new String[] {"Intertrode", "HVACs", "Unit 3"}, InfluxDbConnection.decodeTree(replaced));
    }

    @Test
    void aDataIdWithoutItsFieldIsRefused() {
        // Built with null and a default config, since the test expects the ID check to fail first.
        InfluxDbConnection connection = new InfluxDbConnection(null, new InfluxDbConnectionConfigV1());
        // Database and measurement but no _field; the callback ignores every key it is given.
        GetSamplesParameters parameters = new GetSamplesParameters(SignalRequestMessage.newBuilder()
                .setSignalId("_database=Houston,_measurement=HVACs").setStartTime(0).setEndTime(1000)
                .setSampleLimit(10).build(), key -> {});

        RuntimeException e = assertThrows(RuntimeException.class, () -> connection.getSamples(parameters));
        assertTrue(e.getMessage().contains("malformed"), e.getMessage());
    }
}
