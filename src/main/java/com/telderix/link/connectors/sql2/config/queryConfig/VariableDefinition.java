package com.telderix.link.connectors.sql2.config.queryConfig;

import com.google.common.base.Preconditions;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class VariableDefinition {

    /**
     * <p>
     * The variable names to be substituted in the query definition
     * </p>
     */
    private List<String> names;

    /**
     * <p>
     * The lists of values to substitute for the variable names
     * </p>
     */
    private List<List<String>> values;

    /**
     * <p>
     * A custom SQL query to use in lieu of a value, to more easily fetch a potentially large, dynamic range of values
     * </p>
     */
    private String sql;

    public void validate() {

        // Names are checked first because the loop below iterates over them.
        Preconditions.checkArgument(getNames() != null && !getNames().isEmpty(),
                "Variable null must have a name");

        Set<String> uniqueVariableNames = new HashSet<>();
        getNames().forEach(name -> {
            // Make sure the variable name does not contain any reserved words
            QueryDefinition.RESERVED_VARIABLE_NAMES.forEach(reserved -> {
                // Substring match: any name containing "${result}" or "${columnResult}" is
                // refused.
                if (name.contains(reserved)) {
                    throw new IllegalArgumentException("Variable names " +
                            "may not contain any of the following reserved names:" +
                            QueryDefinition.RESERVED_VARIABLE_NAMES);
                }
            });

            // Make sure the variable name is unique
            if (uniqueVariableNames.contains(name)) {
                throw new IllegalArgumentException("A variable with the name '" +
                                name + "' already exists. Variable names must be unique within a query definition.");
            }
            uniqueVariableNames.add(name);
        });

        Preconditions.checkArgument(getValues() != null && !getValues().isEmpty(),
                "Variable '" + getNames() + "' must have at least one value defined.");

        boolean sqlExpected = false;

        for (List<String> valueList : getValues()) {
            for (String value : valueList) {
                // The inner break leaves only the current list; outer lists are still scanned,
                // which does not change the result.
                if (value.contains(QueryDefinition.RESULT_VAR)) {
                    sqlExpected = true;
                    break;
                }
            }
        }

        if (sqlExpected) {
            // With ${result} the values must be exactly [["${result}"]], ignoring surrounding
            // spaces, so the values come from the SQL query instead of literals.
            Preconditions.checkArgument(getValues().size() == 1 && getValues().get(0).size() == 1
                            && getValues().get(0).get(0).trim().equals(QueryDefinition.RESULT_VAR),
                    "Variable '" + getNames() + "': When using " + QueryDefinition.RESULT_VAR
                            + ", it must be the sole value entry.");

            Preconditions.checkArgument(getSql() != null && !getSql().trim().isEmpty(),
                    "Variable '" + getNames() + "' must have an SQL statement "
                            + "if " + QueryDefinition.RESULT_VAR + " is the value.");
        }
    }
}
