/*
 * Wraps a PutScalarInputV1 so generic code can read, write, remove and copy its fields by display
 * name, such as "Name" or "Unit Of Measure". Each accessor first matches the name against a fixed
 * set of built-in keys that map to typed fields of the input. Any other name falls through to the
 * input's list of named ScalarPropertyV1 entries, which is created on first write. All reads and
 * writes go to the single wrapped input, and copy builds a new input by replaying every built-in
 * key and every list entry through the setters.
 */
package com.telderix.link.sdk.services;

import com.telderix.model.PutScalarInputV1;
import com.telderix.model.ScalarPropertyV1;

import java.util.ArrayList;
import java.util.List;

class TransformableScalar implements Transformable<PutScalarInputV1> {
    /**
     * Final, so every method acts on the same object, whether the caller supplied it or the
     * no-argument constructor created it empty.
     */
    private final PutScalarInputV1 input;

    public TransformableScalar() {
        this.input = new PutScalarInputV1();
    }

    /**
     * Stores the reference itself, so setProperty and removeProperty change the caller's object
     * directly.
     */
    public TransformableScalar(PutScalarInputV1 input) {
        this.input = input;
    }


    @Override
    public Transformable<PutScalarInputV1> copy() {
        // Starts from an empty input so the copy gets its own input object; fields are filled in
        // only through setProperty and setAdditionalProperty below.
        TransformableScalar output = new TransformableScalar();

        // Every built-in key that setProperty recognises except Type, which getProperty always
        // answers with "Scalar"; a key left out of this list is not carried into the copy.
        String[] properties = new String[]{
                "Data ID",
                "Datasource Class",
                "Datasource Host ID",
                "Datasource ID",
                "Description",
                "Formula",
                "FormulaParameters",
                "Name",
                "Number Format",
                "Previous Data ID",
                "Scoped To",
                "Sync Token",
                "Unit Of Measure",
                "Security String",
                "Source Security String"
        };

        for (String property : properties) {
            // Each value goes back through setProperty, so string fields pass through
            // PropertyTransformer.toStr again, and the list returned by getParameters is handed
            // straight to the copy's setParameters.
            output.setProperty(property, this.getProperty(property));
        }

        if (input.getProperties() != null) {
            // setProperty checks built-in keys first, so an entry whose name equals a built-in key
            // such as "Name" is written into that field of the copy instead of its list.
            for (ScalarPropertyV1 inputProperty : input.getProperties()) {
                output.setProperty(inputProperty.getName(), inputProperty.getValue(), inputProperty.getUnitOfMeasure());
            }
        }
        if (input.getAdditionalProperties() != null) {
            // In this class only copy reaches the additional list; getProperty, setProperty and
            // removeProperty never read or change it.
            for (ScalarPropertyV1 additionalProperty : input.getAdditionalProperties()) {
                output.setAdditionalProperty(additionalProperty.getName(), additionalProperty.getValue(), additionalProperty.getUnitOfMeasure());
            }
        }
        return output;
    }

    @Override
    public PutScalarInputV1 getInputObject() {
        return input;
    }

    @Override
    public Object getProperty(String propertyName) {
        // Built-in keys are checked before the custom list, so a list entry named like a built-in
        // key is never returned here.
        if (propertyName.equals("Type"))
            return "Scalar";
        if (propertyName.equals("Data ID"))
            return this.input.getDataId();
        if (propertyName.equals("Datasource Class"))
            return this.input.getDatasourceClass();
        if (propertyName.equals("Datasource Host ID"))
            return this.input.getHostId();
        if (propertyName.equals("Datasource ID"))
            return this.input.getDatasourceId();
        if (propertyName.equals("Description"))
            return this.input.getDescription();
        if (propertyName.equals("Formula"))
            return this.input.getFormula();
        if (propertyName.equals("FormulaParameters"))
            return this.input.getParameters();
        if (propertyName.equals("Name"))
            return this.input.getName();
        if (propertyName.equals("Number Format"))
            return this.input.getNumberFormat();
        if (propertyName.equals("Previous Data ID"))
            return this.input.getPreviousDataId();
        if (propertyName.equals("Scoped To"))
            return this.input.getScopedTo();
        if (propertyName.equals("Sync Token"))
            return this.input.getSyncToken();
        if (propertyName.equals("Unit Of Measure"))
            return this.input.getUnitOfMeasure();
        if (propertyName.equals("Source Security String"))
            return this.input.getSourceSecurityString();
        if (propertyName.equals("Security String"))
            return this.input.getSecurityString();

        // A read never creates the list; an absent list makes every unknown name read as null.
        if (input.getProperties() == null) {
            return null;
        }
        // Matching is exact and case-sensitive; with duplicate names only the first entry's value
        // is returned, and its unit of measure is not exposed.
        ScalarPropertyV1 property = input.getProperties().stream().filter(
                s -> s.getName().equals(propertyName)).findFirst().orElse(null);
        return property == null ? null : property.getValue();
    }

    @Override
    public void setProperty(String propertyName, Object propertyValue) {
        // Passes a null unit, which overwrites any unit a custom entry had:
        // setProperty("Capacity", 7) after setProperty("Capacity", 5, "kW") leaves value 7 with no
        // unit.
        setProperty(propertyName, propertyValue, null);
    }

    @Override
    public void setProperty(String propertyName, Object propertyValue, String unitOfMeasure) {
        // Built-in string fields are converted with PropertyTransformer.toStr and ignore
        // unitOfMeasure; only FormulaParameters and unknown names keep the raw value.
        if (propertyName.equals("Data ID"))
            this.input.setDataId(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Datasource Class"))
            this.input.setDatasourceClass(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Datasource Host ID"))
            this.input.setHostId(PropertyTransformer.toStr(propertyValue));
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
            this.input.setParameters(parameterList);
        } else if (propertyName.equals("Name"))
            this.input.setName(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Number Format"))
            this.input.setNumberFormat(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Previous Data ID"))
            this.input.setPreviousDataId(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Scoped To"))
            this.input.setScopedTo(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Sync Token"))
            this.input.setSyncToken(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Unit Of Measure"))
            this.input.setUnitOfMeasure(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Source Security String"))
            this.input.setSourceSecurityString(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Security String"))
            this.input.setSecurityString(PropertyTransformer.toStr(propertyValue));
        else {
            if (input.getProperties() == null) {
                input.setProperties(new ArrayList<>());
            }
            ScalarPropertyV1 property = input.getProperties().stream().filter(
                    s -> s.getName().equals(propertyName)).findFirst().orElse(null);
            // Example: on an input with no list, setProperty("Capacity", 5, "kW") creates the list
            // and one entry with value 5 and unit kW; repeating the name updates that entry in
            // place.
            if (property == null) {
                property = new ScalarPropertyV1();
                property.setName(propertyName);
                input.addPropertiesItem(property);
            }
            property.setValue(propertyValue);
            property.setUnitOfMeasure(unitOfMeasure);
        }
    }

    /**
     * Same find-or-create steps as the custom branch of setProperty, but on the additional list
     * and with no built-in key routing, so any name lands in the list.
     */
    private void setAdditionalProperty(String propertyName, Object propertyValue, String unitOfMeasure) {
        if (input.getAdditionalProperties() == null) {
            input.setAdditionalProperties(new ArrayList<>());
        }

        ScalarPropertyV1 property = input.getAdditionalProperties().stream().filter(
                s -> s.getName().equals(propertyName)).findFirst().orElse(null);

        if (property == null) {
            property = new ScalarPropertyV1();
            property.setName(propertyName);
            input.addAdditionalPropertiesItem(property);
        }

        property.setValue(propertyValue);
        property.setUnitOfMeasure(unitOfMeasure);
    }

    @Override
    public void removeProperty(String propertyName) {
        // Type and Data ID cannot be removed and the exception reaches the caller; other built-in
        // keys are cleared to null.
        if ( propertyName.equals("Type") || propertyName.equals("Data ID") )
            throw new IllegalStateException( String.format( "Property transform tried to remove the property '%s', which is not allowed.", propertyName ) );

        else if ( propertyName.equals("Datasource Class") )
            this.input.setDatasourceClass( null );
        else if ( propertyName.equals("Datasource Host ID") )
            this.input.setHostId( null );
        else if ( propertyName.equals("Datasource ID") )
            this.input.setDatasourceId( null );
        else if ( propertyName.equals("Description") )
            this.input.setDescription( null );
        else if ( propertyName.equals("Formula") )
            this.input.setFormula( null );
        else if ( propertyName.equals("FormulaParameters") )
            this.input.setParameters( null );
        else if ( propertyName.equals("Name") )
            this.input.setName( null );
        else if ( propertyName.equals("Number Format") )
            this.input.setNumberFormat( null );
        else if ( propertyName.equals("Previous Data ID") )
            this.input.setPreviousDataId( null );
        else if ( propertyName.equals("Scoped To") )
            this.input.setScopedTo( null );
        else if ( propertyName.equals("Sync Token") )
            this.input.setSyncToken( null );
        else if ( propertyName.equals("Unit Of Measure") )
            this.input.setUnitOfMeasure( null );
        else if ( propertyName.equals("Source Security String") )
            this.input.setSourceSecurityString( null );
        else if ( propertyName.equals("Security String") )
            this.input.setSecurityString( null );

        else if ( this.input.getProperties() != null ) {
            // removeIf drops every entry with the name, duplicates included; no match or no list
            // leaves the input unchanged.
            this.input.getProperties().removeIf( it -> it.getName().equals( propertyName ) );
        }
    }

    @Override
    public String toString() {
        // For example, name Pump with no data ID gives "Scalar(name = Pump, dataId = null)".
        return String.format("Scalar(name = %s, dataId = %s)", input.getName(), input.getDataId());
    }
}
