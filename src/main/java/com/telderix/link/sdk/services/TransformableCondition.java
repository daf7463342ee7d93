/*
 * Exposes a ConditionUpdateInputV1 request through the name-keyed property interface, in the same
 * way as the asset wrapper but over seventeen fixed names. "Type" reads as the constant
 * "Condition", the fixed names map to the request's own getters and setters, and any other name
 * falls through to its ScalarPropertyV1 list. Most fixed values are stored as text, but the
 * formula parameters stay a list, the replace flag stays a Boolean, and a maximum duration may
 * absorb its unit into its text. copy rebuilds a fresh request from the fixed fields, then the
 * custom, additional and capsule-property lists, all through upsert-style setters.
 */
package com.telderix.link.sdk.services;

import com.telderix.model.CapsulePropertyInputV1;
import com.telderix.model.ConditionUpdateInputV1;
import com.telderix.model.ScalarPropertyV1;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a ConditionUpdateInputV1 object for use with the property transforms API.
 */
public class TransformableCondition implements Transformable<ConditionUpdateInputV1> {
    /**
     * The request that every accessor reads and mutates, and the object that getInputObject
     * returns.
     */
    private final ConditionUpdateInputV1 input;

    /**
     * Constructor for embedding a new item.
     */
    public TransformableCondition() {
        input = new ConditionUpdateInputV1();
    }

    /**
     * Constructor for wrapping an existing item.
     */
    public TransformableCondition(ConditionUpdateInputV1 input) {
        // Keeps the caller's request by reference, so transforms edit the caller's object.
        this.input = input;
    }

    @Override
    public Transformable<ConditionUpdateInputV1> copy() {
        // The copy starts from an empty request and is filled only through the setters below.
        final TransformableCondition output = new TransformableCondition();

        // Values move through getProperty and setProperty. Text fields pass through toStr,
        // "FormulaParameters" passes whatever getParameters returns to setParameters unconverted,
        // and "Replace Capsule Properties" keeps its Boolean. "Maximum Duration" arrives with a
        // null unit, so its stored text is copied as it is.
        final String[] properties = {"Data ID", "Datasource Class", "Datasource Host ID", "Datasource ID", "Description",
                "Formula", "FormulaParameters", "Historical Data Version", "Maximum Duration", "Name",
                "Previous Data ID", "Replace Capsule Properties", "Scoped To", "Security String",
                "Source Security String", "Sync Token", "Unit Of Measure"};
        for (String property : properties)
            output.setProperty(property, getProperty(property));

        // Custom entries keep their units, and a repeated name collapses into one entry holding
        // the last value.
        if (input.getProperties() != null)
            for (ScalarPropertyV1 inputProperty : input.getProperties())
                output.setProperty(inputProperty.getName(), inputProperty.getValue(), inputProperty.getUnitOfMeasure());

        // Routed through the private setter so these land in the copy's additional list, not its
        // custom list.
        if (input.getAdditionalProperties() != null)
            for (ScalarPropertyV1 additionalProperty : input.getAdditionalProperties())
                output.setAdditionalProperty(additionalProperty.getName(), additionalProperty.getValue(),
                        additionalProperty.getUnitOfMeasure());

        // Only the name and unit of each capsule property carry over, since setCapsuleProperty
        // sets nothing else.
        if (input.getCapsuleProperties() != null)
            for (CapsulePropertyInputV1 capsuleProperty : input.getCapsuleProperties())
                output.setCapsuleProperty(capsuleProperty.getName(), capsuleProperty.getUnitOfMeasure());

        return output;
    }

    @Override
    public ConditionUpdateInputV1 getInputObject() {
        return input;
    }

    @SuppressWarnings("OverlyComplexMethod")
    @Override
    public Object getProperty(String propertyName) {
        // Fixed names are checked first, exactly and case-sensitively; only a name that matches
        // none of them reaches the custom list.
        if (propertyName.equals("Type"))
            return "Condition";
        if (propertyName.equals("Data ID"))
            return input.getDataId();
        if (propertyName.equals("Datasource Class"))
            return input.getDatasourceClass();
        if (propertyName.equals("Datasource Host ID"))
            return input.getHostId();
        if (propertyName.equals("Datasource ID"))
            return input.getDatasourceId();
        if (propertyName.equals("Description"))
            return input.getDescription();
        if (propertyName.equals("Formula"))
            return input.getFormula();
        // Returns the request's parameter list as it is, not a text value.
        if (propertyName.equals("FormulaParameters"))
            return input.getParameters();
        if (propertyName.equals("Historical Data Version"))
            return input.getHistoricalDataVersion();
        if (propertyName.equals("Maximum Duration"))
            return input.getMaximumDuration();
        if (propertyName.equals("Name"))
            return input.getName();
        if (propertyName.equals("Previous Data ID"))
            return input.getPreviousDataId();
        if (propertyName.equals("Replace Capsule Properties"))
            return input.getReplaceCapsuleProperties();
        if (propertyName.equals("Scoped To"))
            return input.getScopedTo();
        if (propertyName.equals("Security String"))
            return input.getSecurityString();
        if (propertyName.equals("Source Security String"))
            return input.getSourceSecurityString();
        if (propertyName.equals("Sync Token"))
            return input.getSyncToken();
        if (propertyName.equals("Unit Of Measure"))
            return input.getUnitOfMeasure();

        // Null here, null for a missing name and null for a null value all look the same to the
        // caller.
        if (input.getProperties() == null)
            return null;

        // If the list holds duplicates, the first entry with the name wins.
        final ScalarPropertyV1 property = input.getProperties().stream()
                .filter(s -> s.getName().equals(propertyName)).findFirst().orElse(null);

        return property == null ? null : property.getValue();
    }

    @Override
    public void setProperty(String propertyName, Object propertyValue) {
        // Passes a null unit, so it overwrites a custom property's unit with null and leaves a
        // maximum duration unjoined.
        setProperty(propertyName, propertyValue, null);
    }

    @SuppressWarnings("ChainOfInstanceofChecks")
    @Override
    public void setProperty(String propertyName, Object propertyValue, String unitOfMeasure) {
        // Most fixed fields are stored as text via toStr and ignore the unit. "FormulaParameters"
        // and "Replace Capsule Properties" are cast instead, so a value of the wrong type throws
        // ClassCastException.
        if (propertyName.equals("Data ID"))
            input.setDataId(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Datasource Class"))
            input.setDatasourceClass(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Datasource Host ID"))
            input.setHostId(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Datasource ID"))
            input.setDatasourceId(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Description"))
            input.setDescription(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Formula"))
            input.setFormula(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("FormulaParameters")) {
            // The cast checks only that the value is a List; its elements are not checked here,
            // and a null value clears the parameters.
            @SuppressWarnings("unchecked") final List<String> parameterList = (List<String>) propertyValue;
            input.setParameters(parameterList);
        }
        else if (propertyName.equals("Historical Data Version"))
            input.setHistoricalDataVersion(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Maximum Duration")) {
            // A non-String value with a unit is joined to it: a number with unit "h" becomes the
            // number's toStr text followed by "h". A String value, or any value without a unit, is
            // converted alone and the unit is dropped.
            if (unitOfMeasure != null && !(propertyValue instanceof String))
                propertyValue = PropertyTransformer.toStr(propertyValue) + PropertyTransformer.toStr(unitOfMeasure);
            // At this point the value is either the joined text or the original value, and both
            // are stored through toStr.
            input.setMaximumDuration(PropertyTransformer.toStr(propertyValue));
        }
        else if (propertyName.equals("Name"))
            input.setName(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Previous Data ID"))
            input.setPreviousDataId(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Replace Capsule Properties"))
            input.setReplaceCapsuleProperties((Boolean) propertyValue);
        else if (propertyName.equals("Scoped To"))
            input.setScopedTo(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Security String"))
            input.setSecurityString(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Source Security String"))
            input.setSourceSecurityString(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Sync Token"))
            input.setSyncToken(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Unit Of Measure"))
            input.setUnitOfMeasure(PropertyTransformer.toStr(propertyValue));
        else {
            // Creates the list on demand, so the first custom set on a new request has somewhere
            // to go.
            if (input.getProperties() == null)
                input.setProperties(new ArrayList<>());

            ScalarPropertyV1 property = input.getProperties().stream()
                    .filter(s -> s.getName().equals(propertyName)).findFirst().orElse(null);

            // Upsert: an existing entry with this name is reused, otherwise a new one is appended,
            // so this path never adds a name twice.
            if (property == null) {
                property = new ScalarPropertyV1();
                property.setName(propertyName);
                input.addPropertiesItem(property);
            }

            // Custom values are stored unconverted, and the unit is overwritten even when it is
            // null.
            property.setValue(propertyValue);
            property.setUnitOfMeasure(unitOfMeasure);
        }
    }

    @SuppressWarnings("SameParameterValue")
    private void setAdditionalProperty(String propertyName, Object propertyValue, String unitOfMeasure) {
        if (input.getAdditionalProperties() == null)
            input.setAdditionalProperties(new ArrayList<>());

        ScalarPropertyV1 property = input.getAdditionalProperties().stream()
                .filter(s -> s.getName().equals(propertyName)).findFirst().orElse(null);

        if (property == null) {
            property = new ScalarPropertyV1();
            property.setName(propertyName);
            input.addAdditionalPropertiesItem(property);
        }

        property.setValue(propertyValue);
        property.setUnitOfMeasure(unitOfMeasure);
    }

    private void setCapsuleProperty(String propertyName, String unitOfMeasure) {
        // An upsert on the capsule-property list keyed by name. Only copy calls it, and it creates
        // the list on first use.
        if (input.getCapsuleProperties() == null)
            input.setCapsuleProperties(new ArrayList<>());

        CapsulePropertyInputV1 property = input.getCapsuleProperties().stream()
                .filter(s -> s.getName().equals(propertyName)).findFirst().orElse(null);

        if (property == null) {
            property = new CapsulePropertyInputV1();
            property.setName(propertyName);
            input.addCapsulePropertiesItem(property);
        }

        // Only the unit is written, even when it is null; an entry that already exists keeps its
        // name and any other fields.
        property.setUnitOfMeasure(unitOfMeasure);
    }

    @Override
    public void removeProperty(String propertyName) {
        // "Type" and "Data ID" may never be removed; the exception stops the transform instead of
        // dropping the identifier.
        if (propertyName.equals("Type") || propertyName.equals("Data ID"))
            throw new IllegalStateException(String.format(
                    "Property transform tried to remove the property '%s', which is not allowed.",
                    propertyName));

        // Fixed fields, including the parameter list and the replace flag, are cleared by nulling
        // them. Any other name deletes every custom entry with that name and does nothing when the
        // list is null or has no match. Additional and capsule properties are never removed here.
        if (propertyName.equals("Datasource Class"))
            input.setDatasourceClass(null);
        else if (propertyName.equals("Datasource Host ID"))
            input.setHostId(null);
        else if (propertyName.equals("Datasource ID"))
            input.setDatasourceId(null);
        else if (propertyName.equals("Description"))
            input.setDescription(null);
        else if (propertyName.equals("Formula"))
            input.setFormula(null);
        else if (propertyName.equals("FormulaParameters"))
            input.setParameters(null);
        else if (propertyName.equals("Historical Data Version"))
            input.setHistoricalDataVersion(null);
        else if (propertyName.equals("Maximum Duration"))
            input.setMaximumDuration(null);
        else if (propertyName.equals("Name"))
            input.setName(null);
        else if (propertyName.equals("Previous Data ID"))
            input.setPreviousDataId(null);
        else if (propertyName.equals("Replace Capsule Properties"))
            input.setReplaceCapsuleProperties(null);
        else if (propertyName.equals("Scoped To"))
            input.setScopedTo(null);
        else if (propertyName.equals("Security String"))
            input.setSecurityString(null);
        else if (propertyName.equals("Source Security String"))
            input.setSourceSecurityString(null);
        else if (propertyName.equals("Sync Token"))
            input.setSyncToken(null);
        else if (propertyName.equals("Unit Of Measure"))
            input.setUnitOfMeasure(null);
        else if (input.getProperties() != null)
            input.getProperties().removeIf(it -> it.getName().equals(propertyName));
    }

    @Override
    public String toString() {
        // Shows only the name and data ID; either prints as null when unset.
        return String.format("Condition(name = %s, dataId = %s)", input.getName(), input.getDataId());
    }
}
