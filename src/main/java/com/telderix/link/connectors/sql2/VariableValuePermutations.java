/*
 * Pairs variable names with value combinations: position i of each combo holds the value for
 * variables[i]. VariableValuePermutor.getPermutations builds it in sorted-name order.
 */
package com.telderix.link.connectors.sql2;

import java.beans.ConstructorProperties;
import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 *  Lists of: variables and combos of values
 */
@Data
@AllArgsConstructor(access = AccessLevel.PROTECTED, onConstructor=@__(@ConstructorProperties({"variables", "valueCombos"})))
@Accessors(chain = true)
public class VariableValuePermutations {
    private List<String> variables = new ArrayList<>();
    private List<List<String>> valueCombos = new ArrayList<>();

    String getValueByVariableName(String variableName, List<String> valueCombo) {
        // The lookup is case-sensitive and takes the first match. With variables [car, hp] and
        // combo [red, 50], asking for "hp" gives index 1 and returns "50".
        var index = variables.indexOf(variableName);

        if (index < 0) {
            throw new IllegalArgumentException("A variable by the name '" + variableName + "'does not exist");
        }

        return valueCombo.get(index);
    }
}
