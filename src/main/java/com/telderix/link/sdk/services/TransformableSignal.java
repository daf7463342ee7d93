/*
 * Wraps a SignalWithIdInputV1 so callers can get, set, remove and copy its fields by display name.
 * Known names map to typed fields of the input, and every other name is kept as a ScalarPropertyV1
 * in the input's additional-properties list, created on first write. There is a single list for
 * unknown names, so copy replays a fixed key list and then the additional entries, all through the
 * public setProperty. Besides string conversion, the only reshaping of a value happens on Maximum
 * Interpolation, where a separate unit is folded into the stored string.
 */
package com.telderix.link.sdk.services;

import com.telderix.model.ScalarPropertyV1;
import com.telderix.model.SignalWithIdInputV1;

import java.util.ArrayList;
import java.util.List;

class TransformableSignal implements Transformable<SignalWithIdInputV1> {
    /**
     * Final, so every method acts on this one input, whether it came from the caller or from the
     * no-argument constructor.
     */
    private final SignalWithIdInputV1 input;

    public TransformableSignal() {
        this.input = new SignalWithIdInputV1();
    }

    public TransformableSignal(SignalWithIdInputV1 input) {
        this.input = input;
    }


    @Override
    public Transformable<SignalWithIdInputV1> copy() {
        // A new empty input gives the copy its own input object, filled only through setProperty
        // below.
        TransformableSignal output = new TransformableSignal();

        // Eighteen keys, one for each built-in branch of setProperty; Type is left out because
        // getProperty always answers it with "Signal".
        String[] properties = new String[]{
                "Data ID",
                "Datasource Class",
                "Datasource ID",
                "Previous Data ID",
                "Description",
                "Formula",
                "FormulaParameters",
                "Interpolation Method",
                "Historical Data Version",
                "Key Unit Of Measure",
                "Maximum Interpolation",
                "Name",
                "Number Format",
                "Scoped To",
                "Security String",
                "Source Security String",
                "Sync Token",
                "Value Unit Of Measure"
        };

        for (String property : properties) {
            // The two-argument setProperty passes no unit, so Maximum Interpolation is copied as
            // the string already stored and no unit is appended a second time.
            output.setProperty(property, this.getProperty(property));
        }

        if (input.getAdditionalProperties() != null) {
            for (ScalarPropertyV1 inputProperty : input.getAdditionalProperties()) {
                // Because these go through setProperty, an entry named after a built-in key is
                // written into that field of the copy, and a "Maximum Interpolation" entry with a
                // unit and a non-String value gets its unit appended.
                output.setProperty(inputProperty.getName(), inputProperty.getValue(), inputProperty.getUnitOfMeasure());
            }
        }

        return output;
    }

    @Override
    public SignalWithIdInputV1 getInputObject() {
        return input;
    }

    @Override
    public Object getProperty(String propertyName) {
        if (propertyName.equals("Type"))
            return "Signal";
        if (propertyName.equals("Data ID"))
            return this.input.getDataId();
        if (propertyName.equals("Previous Data ID"))
            return this.input.getPreviousDataId();
        if (propertyName.equals("Datasource Class"))
            return this.input.getDatasourceClass();
        if (propertyName.equals("Datasource ID"))
            return this.input.getDatasourceId();
        if (propertyName.equals("Description"))
            return this.input.getDescription();
        if (propertyName.equals("Formula"))
            return this.input.getFormula();
        if (propertyName.equals("FormulaParameters"))
            return this.input.getFormulaParameters();
        if (propertyName.equals("Interpolation Method"))
            return this.input.getInterpolationMethod();
        if (propertyName.equals("Historical Data Version"))
            return this.input.getHistoricalDataVersion();
        if (propertyName.equals("Key Unit Of Measure"))
            return this.input.getKeyUnitOfMeasure();
        if (propertyName.equals("Maximum Interpolation"))
            return this.input.getMaximumInterpolation();
        if (propertyName.equals("Name"))
            return this.input.getName();
        if (propertyName.equals("Number Format"))
            return this.input.getNumberFormat();
        if (propertyName.equals("Scoped To"))
            return this.input.getScopedTo();
        if (propertyName.equals("Security String"))
            return this.input.getSecurityString();
        if (propertyName.equals("Source Security String"))
            return this.input.getSourceSecurityString();
        if (propertyName.equals("Sync Token"))
            return this.input.getSyncToken();
        if (propertyName.equals("Value Unit Of Measure"))
            return this.input.getValueUnitOfMeasure();

        // A read never creates the list; an absent list makes every unknown name read as null.
        if (input.getAdditionalProperties() == null) {
            return null;
        }
        // Exact, case-sensitive match on the first entry with that name; the entry's unit of
        // measure is not returned.
        ScalarPropertyV1 property = input.getAdditionalProperties().stream().filter(
                s -> s.getName().equals(propertyName)).findFirst().orElse(null);
        return property == null ? null : property.getValue();
    }

    @Override
    public void setProperty(String propertyName, Object propertyValue) {
        // A null unit clears the unit of an additional entry and makes Maximum Interpolation store
        // its value without any suffix.
        setProperty(propertyName, propertyValue, null);
    }

    @Override
    public void setProperty(String propertyName, Object propertyValue, String unitOfMeasure) {
        // Built-in string fields go through PropertyTransformer.toStr and ignore unitOfMeasure,
        // with Maximum Interpolation the one exception.
        if (propertyName.equals("Data ID"))
            this.input.setDataId(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Previous Data ID"))
            this.input.setPreviousDataId(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Datasource Class"))
            this.input.setDatasourceClass(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Datasource ID"))
            this.input.setDatasourceId(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Description"))
            this.input.setDescription(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Formula"))
            this.input.setFormula(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("FormulaParameters")) {
            // Unchecked cast: a value that is not a List throws ClassCastException, null passes,
            // and element types are not checked.
            @SuppressWarnings("unchecked") List<String> parameterList = (List<String>) propertyValue;
            this.input.setFormulaParameters(parameterList);
        } else if (propertyName.equals("Interpolation Method"))
            this.input.setInterpolationMethod(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Historical Data Version"))
            this.input.setHistoricalDataVersion(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Key Unit Of Measure"))
            this.input.setKeyUnitOfMeasure(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Maximum Interpolation"))
        {
            // Only a non-String value takes the unit: a String such as "2h" is stored unchanged
            // and the unit is dropped, while any other value, null included, is joined to the unit
            // by concatenating their toStr results with no separator.
            if ( unitOfMeasure != null && !( propertyValue instanceof String) )
            {
                propertyValue = PropertyTransformer.toStr( propertyValue ) + PropertyTransformer.toStr( unitOfMeasure );
            }

            this.input.setMaximumInterpolation(PropertyTransformer.toStr(propertyValue));
        }
        else if (propertyName.equals("Name"))
            this.input.setName(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Number Format"))
            this.input.setNumberFormat(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Scoped To"))
            this.input.setScopedTo(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Security String"))
            this.input.setSecurityString(PropertyTransformer.toStr(propertyValue));
        else if ( propertyName.equals("Source Security String") )
            this.input.setSourceSecurityString( PropertyTransformer.toStr(propertyValue) );
        else if (propertyName.equals("Sync Token"))
            this.input.setSyncToken(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Value Unit Of Measure"))
            this.input.setValueUnitOfMeasure(PropertyTransformer.toStr(propertyValue));
        else {
            // Created lazily so that an input with no extra properties gets a list only when one
            // is written.
            if (input.getAdditionalProperties() == null) {
                input.setAdditionalProperties(new ArrayList<>());
            }
            ScalarPropertyV1 property = input.getAdditionalProperties().stream().filter(
                    s -> s.getName().equals(propertyName)).findFirst().orElse(null);
            // Example: setProperty("Site", "North", null) on an empty input adds one entry named
            // Site; a second call with the same name updates that entry in place instead of adding
            // another.
            if (property == null) {
                property = new ScalarPropertyV1();
                property.setName(propertyName);
                input.addAdditionalPropertiesItem(property);
            }
            property.setValue(propertyValue);
            property.setUnitOfMeasure(unitOfMeasure);
        }
    }


    @Override
    public void removeProperty(String propertyName) {
        // Type and Data ID cannot be removed and the exception reaches the caller; other built-in
        // keys are cleared to null, and any other name removes every matching additional entry, or
        // does nothing if there is no match or no list.
        if ( propertyName.equals("Type") || propertyName.equals("Data ID") )
            throw new IllegalStateException( String.format( "Property transform tried to remove the property '%s', which is not allowed.", propertyName ) );

        else if (propertyName.equals("Previous Data ID"))
            this.input.setPreviousDataId(null);
        else if (propertyName.equals("Datasource Class"))
            this.input.setDatasourceClass(null);
        else if (propertyName.equals("Datasource ID"))
            this.input.setDatasourceId(null);
        else if (propertyName.equals("Description"))
            this.input.setDescription(null);
        else if (propertyName.equals("Formula"))
            this.input.setFormula(null);
        else if (propertyName.equals("FormulaParameters"))
            this.input.setFormulaParameters(null);
        else if (propertyName.equals("Interpolation Method"))
            this.input.setInterpolationMethod(null);
        else if (propertyName.equals("Historical Data Version"))
            this.input.setHistoricalDataVersion(null);
        else if (propertyName.equals("Key Unit Of Measure"))
            this.input.setKeyUnitOfMeasure(null);
        else if (propertyName.equals("Maximum Interpolation"))
            this.input.setMaximumInterpolation(null);
        else if (propertyName.equals("Name"))
            this.input.setName(null);
        else if (propertyName.equals("Number Format"))
            this.input.setNumberFormat(null);
        else if (propertyName.equals("Scoped To"))
            this.input.setScopedTo(null);
        else if (propertyName.equals("Security String"))
            this.input.setSecurityString(null);
        else if (propertyName.equals("Source Security String"))
            this.input.setSourceSecurityString(null);
        else if (propertyName.equals("Sync Token"))
            this.input.setSyncToken(null);
        else if (propertyName.equals("Value Unit Of Measure"))
            this.input.setValueUnitOfMeasure(null);

        else if ( input.getAdditionalProperties() != null )
            input.getAdditionalProperties().removeIf( it -> it.getName().equals( propertyName ) );
    }

    @Override
    public String toString() {
        // For example, name Flow with data ID d1 gives "Signal(name = Flow, dataId = d1)".
        return String.format("Signal(name = %s, dataId = %s)", input.getName(), input.getDataId());
    }
}
