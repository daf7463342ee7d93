/*
 * Holds one configured SQL query, checks it, and turns it into the request object for a signal,
 * condition or scalar item. validate() should run before the create methods: it fills defaults for
 * enabled and testMode, and checks the property lists that those methods later walk by name.
 * createSignal, createCondition and createScalar each put the SQL text first as an "SQL" property,
 * map a few known property names onto dedicated fields and pass the rest through.
 * replaceVariableWithValue derives one concrete definition per variable value; the name suffix it
 * appends and the type suffix in the data ID are what VARIABLE_PATTERN and TYPE_PATTERN read back.
 */
package com.telderix.link.connectors.sql2.config.queryConfig;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.Preconditions;
import com.telderix.link.commons.tabular.CapsulePropertyDefinition;
import com.telderix.link.sdk.utilities.FormulaHelper;
import com.telderix.link.sdk.utilities.TimeInstant;
import com.telderix.model.CapsulePropertyInputV1;
import com.telderix.model.ConditionUpdateInputV1;
import com.telderix.model.PutScalarInputV1;
import com.telderix.model.ScalarPropertyV1;
import com.telderix.model.SignalWithIdInputV1;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; with chain = true each setter
 * returns this, so calls such as setName(..).setSql(..) can be chained.
 */
@Data
@Accessors(chain = true)
public class QueryDefinition {
    /**
     * <p>
     * The name that will appear as a parameter in the datasource. May not be blank
     * </p>
     */
    private String name;

    /**
     * Chooses which properties validateProperties requires and forms the last word of the data ID;
     * a null type falls into the "Name"-only branch of getRequiredProperties.
     */
    private QueryDefinitionType type;

    /**
     * <p>
     * The SQL query to be executed for this signal
     * </p>
     */
    private String sql;

    /**
     * <p>
     * Determines whether the definition will be used by the Sync process
     * </p>
     */
    private Boolean enabled;

    /**
     * <p>
     * Determines whether data will be synced from the remote datasource
     * </p>
     */
    private Boolean testMode;

    /**
     * <p>
     * Determines whether queries will be issued against the remote data source to ensure that variables and the query
     * syntax are both valid (default is true)
     * </p>
     */
    private Boolean testQueriesDuringSync = true;

    /**
     * <p>
     * Determines whether conditions created from this definition may contain in-progress capsules.
     * </p>
     */
    private boolean inProgressCapsulesEnabled;

    /**
     * <p>
     * The variables defined for this query, if any.  See {@link VariableDefinition} for details.
     * </p>
     */
    private List<VariableDefinition> variables;

    /**
     * <p>
     * The properties to be returned by the parameter for this signal
     * </p>
     */
    private List<ItemPropertyDefinition> properties;

    /**
     * <p>
     * Column names within the SQL query that map to provided capsule properties, if applicable
     * </p>
     */
    private List<CapsulePropertyDefinition> capsuleProperties;

    /**
     * The query type
     */
    public enum QueryDefinitionType {
        /**
         * The constant names appear verbatim in data IDs, for example "Flow SIGNAL", and in
         * TYPE_PATTERN, so renaming one changes both.
         */
        SIGNAL,
        CONDITION,
        SCALAR
    }

    /**
     * Matches the query type at the end of a query definition name
     */
    public static final Pattern TYPE_PATTERN = Pattern.compile(
            " (" + QueryDefinitionType.SIGNAL + "|" + QueryDefinitionType.SCALAR + "|" + QueryDefinitionType.CONDITION + ")$");

    /**
     * Matches the variable name/value pairs appended to a query name
     */
    public static final Pattern VARIABLE_PATTERN = Pattern.compile("(\\$\\{[^']+})='(.*?)'(?=$|\\s+\\$\\{)");

    /**
     * Placeholder that a variable uses as its single value to say its values come from the
     * variable's own SQL; VariableDefinition.validate requires it to stand alone and requires sql
     * to be set.
     */
    public static final String RESULT_VAR = "${result}";

    /**
     * VariableDefinition.validate rejects any name that merely contains one of these, so
     * "${result}_2" fails as well as "${result}".
     */
    public static final List<String> RESERVED_VARIABLE_NAMES = List.of("${columnResult}", RESULT_VAR);

    /**
     * Throws IllegalArgumentException at the first problem found, so later checks can rely on
     * earlier ones having passed.
     */
    public void validate() {
        // This check cannot use getMessagePrefix, since the name it would print is the value being
        // rejected.
        Preconditions.checkArgument(getName() != null && !getName().trim().isEmpty(),
                "The query definition name cannot be null or empty.");

        Preconditions.checkArgument(getSql() != null && !getSql().trim().isEmpty(),
                getMessagePrefix() + "The SQL query cannot be null or empty.");

        // Null flags become false here, so code running after validate can unbox them without a
        // null check.
        if (getEnabled() == null) {
            setEnabled(false);
        }

        if (getTestMode() == null) {
            setTestMode(false);
        }

        validateProperties();

        validateVariables();

        validateCapsuleProperties();
    }

    private void validateProperties() {
        // Every type needs at least "Name", so a null or empty list fails, and the message lists
        // everything this type requires.
        Preconditions.checkArgument(getProperties() != null && !getProperties().isEmpty(),
                getMessagePrefix() + "The following properties are required: " + getRequiredProperties());

        Set<String> uniquePropertyNames = new HashSet<>();
        // Each property's own failure is rethrown with this definition's prefix, so the message
        // says which query definition it came from.
        getProperties().forEach(property -> {
            try {
                property.validate();
            } catch (Exception e) {
                throw new IllegalArgumentException(getMessagePrefix() + e.getMessage());
            }

            // Make sure each property is unique
            if (uniquePropertyNames.contains(property.getName())) {
                throw new IllegalArgumentException(getMessagePrefix() +
                        "A property with the name '" + property.getName() + "' already exists. Property names must "
                        + "be unique within a query definition.");
            }
            uniquePropertyNames.add(property.getName());
        });

        // Required names are matched exactly and case-sensitively against the names collected
        // above; a SIGNAL lacking "Maximum Interpolation" fails here even if every property is
        // valid on its own.
        getRequiredProperties().forEach(required -> Preconditions.checkArgument(uniquePropertyNames.contains(required),
                getMessagePrefix() + "The property '" + required + "' is required."));
    }

    private void validateVariables() {
        // Variables are optional; without them the definition is used as it stands.
        if (getVariables() == null) {
            return;
        }

        // Names are collected across all variable entries, so two separate entries that both
        // declare "${site}" fail, not only repeats inside one entry.
        Set<String> uniqueVariableNames = new HashSet<>();
        getVariables().forEach(variable -> {
            try {
                variable.validate();
            } catch (Exception e) {
                throw new IllegalArgumentException(getMessagePrefix() + e.getMessage());
            }

            // Make sure each variable is unique
            variable.getNames().forEach(name -> {
                if (uniqueVariableNames.contains(name)) {
                    throw new IllegalArgumentException(getMessagePrefix() +
                            "A variable with the name '" + name + "' already exists. Variable names must "
                            + "be unique within a query definition.");
                }
                uniqueVariableNames.add(name);
            });
        });
    }
    
    /**
     * Runs the same per-item validation and uniqueness check as validateProperties, but over
     * capsule property names.
     */
    private void validateCapsuleProperties() {
        if (getCapsuleProperties() == null) {
            return;
        }

        // Capsule properties are allowed only for CONDITION, the one create method that emits
        // them.
        Preconditions.checkArgument(getType().equals(QueryDefinitionType.CONDITION),
                getMessagePrefix() + "Only conditions can have capsule properties.");

        Set<String> uniquePropertyNames = new HashSet<>();
        getCapsuleProperties().forEach(property -> {
            try {
                property.validate();
            } catch (Exception e) {
                throw new IllegalArgumentException(getMessagePrefix() + e.getMessage());
            }

            // Make sure each capsule property is unique
            if (uniquePropertyNames.contains(property.getName())) {
                throw new IllegalArgumentException(getMessagePrefix() +
                        "A capsule property with the name '" + property.getName() + "' already exists. Capsule property names must "
                        + "be unique within a query definition.");
            }
            uniquePropertyNames.add(property.getName());
        });
    }

    /**
     * These are the names each create method maps to dedicated fields; SCALAR, and any type not
     * matched above, needs only "Name".
     */
    private List<String> getRequiredProperties() {
        if (type == QueryDefinitionType.SIGNAL) {
            return List.of("Name", "Interpolation Method", "Maximum Interpolation");
        } else if (type == QueryDefinitionType.CONDITION) {
            return List.of("Name", "Maximum Duration");
        } else {
            return List.of("Name");
        }
    }

    /**
     * Gets the "Name" property, if it exists
     */
    @JsonIgnore
    public String getItemName() {
        // Takes the first property named exactly "Name" and returns its value's toString, or an
        // empty string if there is none; properties must be non-null here.
        Optional<ItemPropertyDefinition> nameProperty = getProperties()
                .stream()
                .filter(property -> property.getName().equals("Name"))
                .findFirst();
        return nameProperty.map(property -> property.getValue().toString()).orElse("");
    }

    private String getMessagePrefix() {
        return "query definition '" + getName() + "': ";
    }

    public SignalWithIdInputV1 createSignal() {
        SignalWithIdInputV1 signalInput = new SignalWithIdInputV1();
        // For example a definition named "Tank Level" of type SIGNAL gets data ID "Tank Level
        // SIGNAL", whose trailing word TYPE_PATTERN matches.
        signalInput.setDataId(getName() + " " + getType());
        ArrayList<ScalarPropertyV1> signalProperties = new ArrayList<>();
        signalProperties.add(createSqlProperty(getSql()));

        for (ItemPropertyDefinition queryProperty : getProperties()) {
            switch (queryProperty.getName()) {
                case "Name":
                    signalInput.setName(queryProperty.getValue().toString());
                    break;
                case "Description":
                    signalInput.setDescription(queryProperty.getValue().toString());
                    break;
                case "Interpolation Method":
                    signalInput.setInterpolationMethod(queryProperty.getValue().toString());
                    break;
                case "Maximum Interpolation":
                    signalInput.setMaximumInterpolation(queryProperty.getValue().toString());
                    break;
                case "Value Unit of Measure":
                // Both capitalisations of the unit property set the same field.
                case "Value Unit Of Measure":
                    signalInput.setValueUnitOfMeasure(queryProperty.getValue().toString());
                    break;
                // Any other name becomes an extra property keeping its own value and unit.
                default:
                    signalProperties.add(createScalarProperty(queryProperty));
            }
        }

        signalInput.setAdditionalProperties(signalProperties);

        return signalInput;
    }

    public ConditionUpdateInputV1 createCondition() {
        ConditionUpdateInputV1 conditionUpdateInput = new ConditionUpdateInputV1();
        conditionUpdateInput.setDataId(getName() + " " + getType());
        conditionUpdateInput.setUnitOfMeasure("ns");

        // The "Historical Data Version" marker goes into the additional properties, a list kept
        // apart from the one passed to setProperties below.
        if (isInProgressCapsulesEnabled()) {
            conditionUpdateInput.addAdditionalPropertiesItem(new ScalarPropertyV1()
                    .name("Historical Data Version")
                    .value("InProgressCapsulesEnabled")
                    .unitOfMeasure("string"));
        }

        ArrayList<ScalarPropertyV1> conditionProperties = new ArrayList<>();
        conditionProperties.add(createSqlProperty(getSql()));

        for (ItemPropertyDefinition queryProperty : getProperties()) {
            switch (queryProperty.getName()) {
                case "Name":
                    conditionUpdateInput.setName(queryProperty.getValue().toString());
                    break;
                case "Description":
                    conditionUpdateInput.setDescription(queryProperty.getValue().toString());
                    break;
                case "Maximum Duration":
                    conditionUpdateInput.setMaximumDuration(queryProperty.getValue().toString());
                    break;
                default:
                    conditionProperties.add(createScalarProperty(queryProperty));
            }
        }

        // Only each capsule property's name and unit are sent; its column and value are not part
        // of this request.
        if (getCapsuleProperties() != null) {
            List<CapsulePropertyInputV1> capsuleProperties = new ArrayList<>();
            for (CapsulePropertyDefinition capsuleProperty : getCapsuleProperties()) {
                CapsulePropertyInputV1 capsulePropertyInput = new CapsulePropertyInputV1();
                capsulePropertyInput.setName(capsuleProperty.getName());
                capsulePropertyInput.setUnitOfMeasure(capsuleProperty.getUom());
                capsuleProperties.add(capsulePropertyInput);
            }

            conditionUpdateInput.setCapsuleProperties(capsuleProperties);
        }

        conditionUpdateInput.setProperties(conditionProperties);

        return conditionUpdateInput;
    }

    /**
     * Builds the formula from the runtime class of scalarValue: "Scalar.Invalid" in any letter
     * case passes through unchanged, other strings are escaped by FormulaHelper, a ZonedDateTime
     * becomes its TimeInstant timestamp with an "ns" suffix, and anything else uses toString, so
     * the value must be non-null.
     */
    public PutScalarInputV1 createScalar(Object scalarValue) {
        PutScalarInputV1 scalarInput = new PutScalarInputV1();
        scalarInput.setDataId(getName() + " " + getType());

        // Only values in the final branch, such as numbers, take the unit from the query
        // properties; strings and timestamps ignore it.
        boolean applyUserUnits = false;

        if (scalarValue instanceof String && ((String) scalarValue).equalsIgnoreCase("Scalar.Invalid")) {
            scalarInput.setFormula(scalarValue.toString());
        } else if (scalarValue instanceof String) {
            scalarInput.setFormula(FormulaHelper.escapeStringAsFormula((String) scalarValue));
        } else if (scalarValue instanceof ZonedDateTime) {
            TimeInstant timeInstant = new TimeInstant((ZonedDateTime)scalarValue);
            scalarInput.setFormula(timeInstant.getTimestamp() + "ns");
        } else {
            // For example an Integer 42 gives formula "42" and, with a "Unit Of Measure" property
            // of "m", unit "m".
            scalarInput.setFormula(scalarValue.toString());
            applyUserUnits = true;
        }

        ArrayList<ScalarPropertyV1> scalarProperties = new ArrayList<>();
        scalarProperties.add(createSqlProperty(getSql()));

        for (ItemPropertyDefinition queryProperty : getProperties()) {
            switch (queryProperty.getName()) {
                case "Name":
                    scalarInput.setName(queryProperty.getValue().toString());
                    break;
                case "Description":
                    scalarInput.setDescription(queryProperty.getValue().toString());
                    break;
                // Unit properties are consumed here even when applyUserUnits is false, so they
                // never reach the extra property list.
                case "Value Unit Of Measure":
                case "Unit Of Measure":
                    if (applyUserUnits) {
                        scalarInput.setUnitOfMeasure(queryProperty.getValue().toString());
                    }
                    break;
                default:
                    scalarProperties.add(createScalarProperty(queryProperty));
            }
        }

        scalarInput.setProperties(scalarProperties);

        return scalarInput;
    }

    /**
     * Each create method adds this first, so the query text always heads the property list.
     */
    private static ScalarPropertyV1 createSqlProperty(String queryString) {
        ScalarPropertyV1 sqlQuery = new ScalarPropertyV1();
        sqlQuery.setName("SQL");
        sqlQuery.setValue(queryString);
        sqlQuery.setUnitOfMeasure("string");
        return sqlQuery;
    }

    /**
     * The value keeps its original type rather than being converted to text.
     */
    private static ScalarPropertyV1 createScalarProperty(ItemPropertyDefinition queryProperty) {
        ScalarPropertyV1 property = new ScalarPropertyV1();
        property.setName(queryProperty.getName());
        property.setValue(queryProperty.getValue());
        property.setUnitOfMeasure(queryProperty.getUom());
        return property;
    }

    /**
     * Return a new QueryDefinition with the given variable name replaced in the original value with the given variable
     * value
     *
     * @param original The original QueryDefinition
     * @param variableName The variable name to replace
     * @param variableValue The variable value to replace variableName with
     * @return A QueryDefinition that has variableName replaced by variableValue
     */
    public static QueryDefinition replaceVariableWithValue(QueryDefinition original, String variableName,
                                                           String variableValue) {
        // Builds a fresh definition instead of editing original, so one original can be expanded
        // for many values; variables are not copied, leaving the result's variable list null.
        QueryDefinition newDefinition = new QueryDefinition();

        // Append new variable name and value to the end of the query definition name
        String dataIdSuffix = " " + variableName + "='" + variableValue + "'";
        // For example name "Tank", variable "${tank}" and value "T1" give "Tank ${tank}='T1'";
        // VARIABLE_PATTERN reads each pair back, ending a quoted value at the end of the name or
        // before the next " ${". Applying a second variable appends another pair.
        newDefinition.setName(original.getName() + dataIdSuffix);

        newDefinition.setType(original.getType());
        newDefinition.setEnabled(original.getEnabled());
        newDefinition.setTestMode(original.getTestMode());
        newDefinition.setTestQueriesDuringSync(original.getTestQueriesDuringSync());
        newDefinition.setInProgressCapsulesEnabled(original.isInProgressCapsulesEnabled());
        // String.replace swaps every literal occurrence with no regex or SQL quoting, so "WHERE
        // id='${tank}'" becomes "WHERE id='T1'".
        newDefinition.setSql(original.getSql().replace(variableName, variableValue));

        List<ItemPropertyDefinition> newProperties = new ArrayList<>();
        for (ItemPropertyDefinition origProperty : original.getProperties()) {
            ItemPropertyDefinition newProperty = new ItemPropertyDefinition();
            
            // Name, SQL, string value and unit all get the same substitution, so a property can
            // differ per variable value.
            newProperty.setName(origProperty.getName().replace(variableName, variableValue));
            
            if (origProperty.getSql() != null) {
                newProperty.setSql(origProperty.getSql().replace(variableName, variableValue));
            }

            // Non-string values are shared with the original, not copied.
            if (origProperty.getValue() instanceof String) {
                newProperty.setValue(origProperty.getValue().toString().replace(variableName, variableValue));
            } else {
                newProperty.setValue(origProperty.getValue());
            }

            // Units are replaced unconditionally, so every property reaching this line needs a
            // non-null unit.
            newProperty.setUom(origProperty.getUom().replace(variableName, variableValue));
            
            newProperties.add(newProperty);
        }
        newDefinition.setProperties(newProperties);

        // Capsule properties stay null when the original has none, so validateCapsuleProperties
        // still skips them.
        if (original.getCapsuleProperties() != null) {
            List<CapsulePropertyDefinition> newCapsuleProperties = new ArrayList<>();
            for (CapsulePropertyDefinition origProperty : original.getCapsuleProperties()) {
                CapsulePropertyDefinition newProperty = new CapsulePropertyDefinition();

                newProperty.setName(origProperty.getName().replace(variableName, variableValue));

                if (origProperty.getColumn() != null) {
                    newProperty.setColumn(origProperty.getColumn().replace(variableName, variableValue));
                }

                if (origProperty.getValue() instanceof String) {
                    newProperty.setValue(origProperty.getValue().toString().replace(variableName, variableValue));
                } else {
                    newProperty.setValue(origProperty.getValue());
                }

                newProperty.setUom(origProperty.getUom().replace(variableName, variableValue));

                newCapsuleProperties.add(newProperty);
            }

            newDefinition.setCapsuleProperties(newCapsuleProperties);
        }

        return newDefinition;
    }
}
