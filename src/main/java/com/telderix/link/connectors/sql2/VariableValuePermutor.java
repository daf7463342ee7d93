package com.telderix.link.connectors.sql2;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.logging.log4j.util.Strings;

@Slf4j
/**
 * The purpose of this class is to consume values for any number of variables
 * and produce all of their possible combinations.
 *
 * For example: given "car = red, blue" and "hp = 50" it will produce the
 * two combinations (red, 50); (blue, 50). Because it will track which value
 * belongs to which name while doing so, its consumer can produce a condition
 * name like "50hp_redcar".
 *
 * It can also take multiple sets of variables (each potentially with multiple
 * values) and produce all of their possible combinations. Namely, "car=red"
 * and "size=small" are one set of variable names and values and "engine=4"
 * would be another.
 *
 * It's purpose is for SQL Connector query definitions only.
 */
class VariableValuePermutor {
    /**
     * Parallel lists: entry i holds one added set's variable names joined by VARIABLE_DELIMITER,
     * plus its value rows.
     */
    private final List<String> delimitedVariables;
    /**
     * Rows are joined into strings and kept in a HashSet, so duplicate rows collapse and iteration
     * follows hash order, not input order.
     */
    private final List<HashSet<String>> delimitedValues;
    private final String queryDefinitionName;
    /**
     * Names and values must not contain this sequence, or splitting yields the wrong number of
     * parts.
     */
    private static final String VARIABLE_DELIMITER = ":!#:";

    public VariableValuePermutor(String name) {
        delimitedVariables = new ArrayList<>();
        delimitedValues = new ArrayList<>();
        queryDefinitionName = name;
    }

    /**
     * addVariables takes one set of variables with each of their matching selected possible values
     * and prepares it for the getPermutations() later
     */
    void addVariables(List<String> variableList, List<List<String>> valueList) {
        Preconditions.checkArgument(variableList != null && !variableList.isEmpty()
            , "variables cannot be null or empty");
        Preconditions.checkArgument(valueList != null && !valueList.isEmpty()
            , "valueList cannot be null or empty");

        List<String> valuesAfterDelimiting = new ArrayList<>();
        for (List<String> list : valueList) {
            // A row [red, 50] becomes "red:!#:50". Each row is expected to have one value per
            // variable.
            valuesAfterDelimiting.add(String.join(VARIABLE_DELIMITER, list));
        }
        delimitedVariables.add(String.join(VARIABLE_DELIMITER, variableList));
        delimitedValues.add(new HashSet<>(valuesAfterDelimiting));
    }

    int getPermutationsSizeIfNoLimit() {
        // No sets means 0 permutations, not 1.
        if (delimitedValues.size() == 0) {
            return 0;
        }
        int count = 1;
        for (HashSet<String> valueSet : delimitedValues) {
            // Counts distinct rows: sets with 3 and 4 distinct rows give 12.
            count *= valueSet.size();
        }
        return count;
    }

    /**
     * getPermutations returns an object that tracks the variable names and value combinations in
     *   the stable (alphabetically sorted) order of its added variables.
     * This is so that the caller can rely on guaranteed index naming regardless of
     *   the order that variable names were added in.
     * @param limit the limit past which to stop generating permutations
     * @return a list of variable values named according to the sorted order of its variables
     */
    VariableValuePermutations getPermutations(int limit) {
        // Obtain a list of the combos of value, each as a List<String>
        var valueCombos = permute(new ArrayList<>(delimitedValues), limit);

        // Prepare inputs into the loop below
        List<String> variableNamesUnsorted = new ArrayList<>();
        // Names are flattened in the order sets were added, matching the order of values inside
        // each combo.
        delimitedVariables.forEach(variableName -> variableNamesUnsorted.addAll(Arrays.asList(variableName.split(VARIABLE_DELIMITER))));
        var sortedVariables = returnSortedList(variableNamesUnsorted);
        List<List<String>> valueCombosUnsorted = new ArrayList<>();

        valueCombos.forEach(valueCombo -> {
            List<String> valueComboSplit = new ArrayList<>();
            // valueCombo can contain, for example [omg:!#:red, battery]
            for (var delimitedValues : valueCombo) {
                // The -1 keeps trailing empty strings, so "red:!#:" yields ["red", ""] and every
                // value keeps its slot.
                List<String> delimitedValuesList = Arrays.asList(delimitedValues.split(VARIABLE_DELIMITER, -1));
                for (int i = 0; i < delimitedValuesList.size(); i++) {
                    var maybeEmptyValue = delimitedValuesList.get(i);
                    if (Strings.isEmpty(maybeEmptyValue)) {
                        // valueComboSplit.size() + i is this value's position in the flattened
                        // name order.
                        log.warn("The variable '"
                                + variableNamesUnsorted.get(valueComboSplit.size() + i)
                                + "' in query definition '"
                                + queryDefinitionName
                                + "' has an empty value. Please check your query definition and your connected database.");
                    }
                }
                valueComboSplit.addAll(delimitedValuesList);
            }
            valueCombosUnsorted.add(valueComboSplit);
        });

        List<List<String>> sortedValueCombos = new ArrayList<>();
        for (var oneComboUnsorted : valueCombosUnsorted) {
            List<String> oneComboSorted = new ArrayList<>();
            // Reorders values to the sorted names. indexOf returns the first occurrence, so a name
            // repeated across sets always takes its first value.
            for (var variable : sortedVariables) {
                oneComboSorted.add(oneComboUnsorted.get(variableNamesUnsorted.indexOf(variable)));
            }
            sortedValueCombos.add(oneComboSorted);
        }

        return new VariableValuePermutations(sortedVariables, sortedValueCombos);
    }

    private static List<String> returnSortedList(List<String> input) {
        List<String> sortedList = new ArrayList<>(input);
        // Case-insensitive and stable: names equal apart from case keep their added order.
        sortedList.sort(String::compareToIgnoreCase);
        return sortedList;
    }

    /**
     * @param collections the collections of input strings to be converted to an integration
     * @param limit the limit past which to stop generating permutations
     * @return a list of permutations, where each tuple includes one String from each input collection
     */
    static Collection<List<String>> permute(final List<Collection<String>> collections, int limit) {
        if (collections == null || collections.isEmpty()) {
           // Returns an immutable empty list.
           return Collections.emptyList();
        }

        final Collection<List<String>> result = Lists.newLinkedList();
        permuteImpl(collections, result, 0, new LinkedList<>(), limit);
        return result;
    }

    /**
     * All of the permutations are performed in this method, and the final results are aggregated into the result
     * collection.
     *
     * @param input the input strings to work with
     * @param result the integration of the input strings, filled up as the algorithm runs
     * @param depth the depth of the collection that is currently being catalogued
     * @param current the current collection, extended by each iteration of permuteImpl
     * @param limit the limit past which to stop generating permutations
     */
    private static void permuteImpl(final List<Collection<String>> input, final Collection<List<String>> result,
                                    final int depth, final List<String> current, int limit) {
        // Checked before adding, so at most limit tuples are produced and a limit of 0 or less
        // produces none. Traversal is depth-first, so the capped result favours the first elements
        // of earlier sets.
        if (result.size() >= limit) {
            return;
        }

        // Every set has contributed one element, so current is a complete tuple.
        if (depth == input.size()) {
            result.add(current);
            return;
        }

        final Collection<String> currentCollection = input.get(depth);    // Get the collection at a specific depth, and iterate over it
        for (final String element : currentCollection) {
            // A copy per branch keeps sibling recursions from sharing and mutating one list.
            final List<String> copy = Lists.newLinkedList(current);      // Copy the current collection
            copy.add(element);                                           // Add the element from the original collection
            permuteImpl(input, result, depth + 1, copy, limit);             // Recurse down the next level
        }
    }
}
