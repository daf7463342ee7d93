package com.telderix.link.connectors.sql2;

import com.telderix.link.connectors.sql2.config.queryConfig.QueryDefinition;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.LoggerFactory;

/**
 * This class builds up a multiline log entry that aggregates a list of items (e.g. capsules, measured items)
 * and their corresponding query (e.g. capsule query, measured query) to build relationships.
 * This makes it a bit easier to read when debugging a query definition with hundreds of permutations and
 * having to understand which capsule came from which variable value permutation.
 * Expected TestModeLog usage is one-per-QueryDefinition.
 * Exactly one entry added per query producing one capsule, condition sample, etc.
 */
class TestModeLog {
    private final String queryDefinitionName;
    private final String queryDefinitionSQL;
    private final QueryDefinition.QueryDefinitionType itemType;
    /**
     * itemNames and itemQueries are parallel: entry i of each describes the same item, and addItem
     * keeps them in step.
     */
    private final List<String> itemNames;
    private final List<String> itemQueries;

    TestModeLog(String name, String sql, QueryDefinition.QueryDefinitionType type) {
        queryDefinitionName = name;
        queryDefinitionSQL = sql;
        itemType = type;
        itemNames = new ArrayList<>();
        itemQueries = new ArrayList<>();
    }

    void addItem(String name, String query) {
        itemNames.add(name);
        itemQueries.add(query);
    }

    /**
     * printToLog writes the query definition and its collected items to the SQL test log
     *
     * @param limit the maximum number of items produced
     * @param potentialSize the number of items that would be produced without the limit
     */
    void printToLog(int limit, int potentialSize) {
        // This named logger is separate from the class's own logger, so test output can be routed
        // on its own.
        var SQLTEST_LOG = LoggerFactory.getLogger("jvm-link-sql-v2-test");
        final var itemType = this.itemType.toString().toLowerCase();

        SQLTEST_LOG.info("\n" + ZonedDateTime.now().toString());
        SQLTEST_LOG.info("  Query Definition: " + queryDefinitionName);
        SQLTEST_LOG.info("    " + queryDefinitionSQL);
        // Only the limit message is shown when expansion was capped. Otherwise the actual
        // collected count is logged.
        if (potentialSize > limit) {
            SQLTEST_LOG.info("    would expand to " + potentialSize +
                    " " + itemType + "s but is limited to " + limit + ":");
            SQLTEST_LOG.info("    To achieve more " + itemType +
                    "s, split this query definition into multiple query definitions.");
            SQLTEST_LOG.info("    Let Seeq know that you hit the limit so that we can better understand your use case.");
        } else {
            SQLTEST_LOG.info("    expands to " +
                    itemNames.size() + " " + this.itemType.toString().toLowerCase() + '(' + "s):");
        }

        if (!itemNames.isEmpty()) {
            // The longest name sets the pad width so the queries line up; for example, a
            // 12-character name gives "%-12s". A longer header is padded, never truncated.
            final int maxNameLength = Collections.max(itemNames, Comparator.comparing(String::length)).length();
            String formatString = "      %-" + maxNameLength + "s  %s";
            SQLTEST_LOG.info(String.format(formatString, this.itemType.toString() + " NAME", "QUERY"));
            // Bounded by both lists, so a length mismatch cannot index past the shorter one.
            for (int i = 0; i < itemNames.size() && i < itemQueries.size(); i++) {
                SQLTEST_LOG.info(String.format(formatString, itemNames.get(i), itemQueries.get(i)));
            }
        }
    }
}
