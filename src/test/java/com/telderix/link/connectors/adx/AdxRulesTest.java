/*
 * Checks AdxUtilities.getAdxPoint, which reads a signal data ID against the connection config's
 * tables and returns an AdxPoint holding the table, the time and value columns, the filters and
 * the name, or null for an unknown table.
 */
package com.telderix.link.connectors.adx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.telderix.link.connectors.adx.config.AdxConnectionConfigV2;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A signal's data ID read back into the point its samples are queried with: the table definition's settings and
 * the filters its group-by path stood for when it was indexed (AdxSignalTable.indexViaGroupBy).
 */
class AdxRulesTest {
    /**
     * Wraps a single table in a config whose database is db, so getAdxPoint can find the table by
     * its Id.
     */
    private static AdxConnectionConfigV2 config(AdxSignalTable table) {
        AdxConnectionConfigV2 config = new AdxConnectionConfigV2();
        config.setDatabase("db");
        config.setTables(List.of(table));
        return config;
    }

    @Test
    void aDataIdGivesItsTablesSettingsAndTheFiltersOfItsPath() {
        AdxSignalTable table = new AdxSignalTable();
        table.setId("t1");
        table.setTimeColumn("ts");
        table.setGroupBy(List.of("Area", "Unit"));
        AdxConnectionConfigV2 config = config(table);

        // The segment a{$|}b reads back as a|b, and the empty segment after it becomes an isempty
        // filter on Unit; filters follow the GroupBy order.
        AdxPoint point = AdxUtilities.Companion.getAdxPoint("t1|Readings|a{$|}b||Value", config);
        assertEquals("Readings", point.getTable());
        assertEquals("ts", point.getTimeColumn());
        assertEquals("Value", point.getValueColumn());
        assertEquals(List.of("[\"Area\"]=='a|b'", "isempty([\"Unit\"])"), point.getFilters());
        // A data ID whose first segment matches no table Id yields null.
        assertNull(AdxUtilities.Companion.getAdxPoint("other|Readings|Value", config));
    }

    @Test
    void withAMetadataTableAndTheLastGroupAsNameTheLeafIsTheUniqueKey() {
        AdxSignalTable table = new AdxSignalTable();
        table.setId("t1");
        table.setGroupBy(List.of("Area", "Tag"));
        table.setLastGroupAsSignalName(true);
        table.setMetadataQuery(new MetadataQuery("Meta", null, List.of("Tag", "Desc"), "Tag"));

        // Only the last group, Tag, yields a filter; the quote is escaped with a backslash in the
        // filter, while the point's name keeps the raw value.
        AdxPoint point = AdxUtilities.Companion.getAdxPoint("t1|Readings|North|K'1|Value", config(table));
        assertEquals(List.of("[\"Tag\"]=='K\\'1'"), point.getFilters());
        assertEquals("K'1", point.getName());
    }
}
