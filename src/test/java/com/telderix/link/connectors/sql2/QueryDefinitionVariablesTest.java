/*
 * Expands one SCALAR query definition on a connection built without a connector. One variable
 * pairs tank with column; another holds the single site value. Each combination must get its own
 * substituted name, SQL and item name, and the data id of each item must lead back to the same
 * SQL.
 */
package com.telderix.link.connectors.sql2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.connectors.sql2.config.queryConfig.ItemPropertyDefinition;
import com.telderix.link.connectors.sql2.config.queryConfig.QueryDefinition;
import com.telderix.link.connectors.sql2.config.queryConfig.VariableDefinition;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Variables with literal values: paired names take their values row by row, separate variables are crossed, and
 * the data id each item gets leads a request back to the same SQL.
 */
class QueryDefinitionVariablesTest {
    @Test
    void eachCombinationGetsADataIdThatLeadsBackToItsSql() throws Exception {
        // Pairs go row by row (T1 with level, T 2 with height), and crossing them with the one
        // site value north gives two items; the Name property uses the same placeholders.
        QueryDefinition template = new QueryDefinition().setName("Levels").setType(QueryDefinition.QueryDefinitionType.SCALAR)
                .setSql("SELECT ts, ${column} FROM ${site}_${tank}")
                .setVariables(List.of(
                        new VariableDefinition().setNames(List.of("tank", "column")).setValues(List.of(List.of("T1", "level"), List.of("T 2", "height"))),
                        new VariableDefinition().setNames(List.of("site")).setValues(List.of(List.of("north")))))
                .setProperties(List.of(new ItemPropertyDefinition().setName("Name").setValue("${site} ${tank}").setUom("string")));
        template.validate();
        SqlConnectionV2ConfigV1 config = new SqlConnectionV2ConfigV1().setType(SqlDatabaseType.POSTGRES).setQueryDefinitions(List.of(template));
        // No connector is passed, as expansion and data id lookup here need only the
        // configuration.
        SqlConnectionV2 connection = new SqlConnectionV2(null, config);

        List<QueryDefinition> items = connection.expandQueryDefinition(template);

        // Sorted, since the order of expansion is not checked. Names list the variables
        // alphabetically, and the space in T 2 goes into the SQL unquoted.
        assertEquals(List.of("Levels ${column}='height' ${site}='north' ${tank}='T 2' -> SELECT ts, height FROM north_T 2 (north T 2)",
                        "Levels ${column}='level' ${site}='north' ${tank}='T1' -> SELECT ts, level FROM north_T1 (north T1)"),
                items.stream().map(i -> i.getName() + " -> " + i.getSql() + " (" + i.getItemName() + ")").sorted().collect(Collectors.toList()));
        for (QueryDefinition item : items) {
            // createScalar(1) is used only for the data id it carries.
            String dataId = item.createScalar(1).getDataId();
            assertEquals(item.getSql(), connection.dataIdToQueryDefinition(dataId).getSql(), dataId);
        }
    }
}
