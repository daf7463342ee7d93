/*
 * Exposes a PutAssetInputV1 request through a name-keyed property interface, so property
 * transforms can read, write and delete its fields by display name. Nine fixed names map to the
 * request's own getters and setters. "Type" reads as the constant "Asset", and every other name
 * falls through to the request's ScalarPropertyV1 list, matched exactly and case-sensitively. Sets
 * and removes change the wrapped request in place, so getInputObject returns the edited object.
 * copy builds a fresh request by replaying the fixed fields, then the custom list, then the
 * additional-properties list through the same setters.
 */
package com.telderix.link.sdk.services;

import com.telderix.model.PutAssetInputV1;
import com.telderix.model.ScalarPropertyV1;

import java.util.ArrayList;

/**
 * Wraps a PutAssetInputV1 object for use with the property transforms API.
 */
public class TransformableAsset implements Transformable<PutAssetInputV1> {
    /**
     * The request that every accessor reads and mutates, and the object that getInputObject hands
     * back.
     */
    private final PutAssetInputV1 input;

    /**
     * Constructor for embedding a new item.
     */
    public TransformableAsset() {
        input = new PutAssetInputV1();
    }

    /**
     * Constructor for wrapping an existing item.
     */
    public TransformableAsset(PutAssetInputV1 input) {
        // Keeps the caller's request by reference, so later transforms change the caller's object
        // too.
        this.input = input;
    }

    @Override
    public Transformable<PutAssetInputV1> copy() {
        // The copy starts from an empty request, so it gets its own fields and its own
        // ScalarPropertyV1 entries, though the values those entries hold are the same references.
        final TransformableAsset output = new TransformableAsset();

        // "Type" is left out because it is a constant, not stored data; each of these values
        // passes through PropertyTransformer.toStr on its way into the copy.
        final String[] properties = {"Data ID", "Datasource Host ID", "Description", "Name", "Previous Data ID", "Scoped To",
                "Sync Token", "Security String", "Source Security String"};
        for (String property : properties)
            output.setProperty(property, getProperty(property));

        // Replayed through setProperty, so entries keep their units and a repeated name collapses
        // into one entry holding the last value. An entry named like a fixed field is routed to
        // that field instead.
        if (input.getProperties() != null)
            for (ScalarPropertyV1 inputProperty : input.getProperties())
                output.setProperty(inputProperty.getName(), inputProperty.getValue(), inputProperty.getUnitOfMeasure());

        // Routed through the private setter so these land in the copy's additional list rather
        // than its custom list.
        if (input.getAdditionalProperties() != null)
            for (ScalarPropertyV1 additionalProperty : input.getAdditionalProperties())
                output.setAdditionalProperty(additionalProperty.getName(), additionalProperty.getValue(),
                        additionalProperty.getUnitOfMeasure());

        return output;
    }

    @Override
    public PutAssetInputV1 getInputObject() {
        return input;
    }

    @SuppressWarnings("squid:S1142")
    @Override
    public Object getProperty(String propertyName) {
        // The fixed names are checked first; only a name that matches none of them reaches the
        // custom list.
        if (propertyName.equals("Type"))
            return "Asset";
        if (propertyName.equals("Data ID"))
            return input.getDataId();
        if (propertyName.equals("Datasource Host ID"))
            return input.getHostId();
        if (propertyName.equals("Description"))
            return input.getDescription();
        if (propertyName.equals("Name"))
            return input.getName();
        if (propertyName.equals("Previous Data ID"))
            return input.getPreviousDataId();
        if (propertyName.equals("Scoped To"))
            return input.getScopedTo();
        if (propertyName.equals("Sync Token"))
            return input.getSyncToken();
        if (propertyName.equals("Source Security String"))
            return input.getSourceSecurityString();
        if (propertyName.equals("Security String"))
            return input.getSecurityString();

        // Returns null when the list is absent, when the name is missing and when the stored value
        // is null, so callers cannot tell these cases apart.
        if (input.getProperties() == null)
            return null;

        // If the list holds duplicates, the first entry with the name wins.
        final ScalarPropertyV1 property = input.getProperties().stream()
                .filter(s -> s.getName().equals(propertyName)).findFirst().orElse(null);

        return property == null ? null : property.getValue();
    }

    @Override
    public void setProperty(String propertyName, Object propertyValue) {
        // Passes a null unit, so overwriting an existing custom property through this overload
        // also clears its unit.
        setProperty(propertyName, propertyValue, null);
    }

    @SuppressWarnings("ChainOfInstanceofChecks")
    @Override
    public void setProperty(String propertyName, Object propertyValue, String unitOfMeasure) {
        // Fixed fields are stored as text via toStr and ignore the unit argument.
        if (propertyName.equals("Data ID"))
            input.setDataId(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Datasource Host ID"))
            input.setHostId(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Description"))
            input.setDescription(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Name"))
            input.setName(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Previous Data ID"))
            input.setPreviousDataId(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Scoped To"))
            input.setScopedTo(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Sync Token"))
            input.setSyncToken(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Source Security String"))
            input.setSourceSecurityString(PropertyTransformer.toStr(propertyValue));
        else if (propertyName.equals("Security String"))
            input.setSecurityString(PropertyTransformer.toStr(propertyValue));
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

            // Unlike fixed fields, custom values are stored unconverted, and the unit is
            // overwritten even when it is null.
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

    @Override
    public void removeProperty(String propertyName) {
        // "Type" and "Data ID" can never be removed; the exception stops the transform instead of
        // dropping the identifier.
        if (propertyName.equals("Type") || propertyName.equals("Data ID"))
            throw new IllegalStateException(String.format(
                    "Property transform tried to remove the property '%s', which is not allowed.",
                    propertyName));

        // Fixed fields are cleared by nulling them. Any other name deletes every custom entry with
        // that name, and does nothing when the list is null or has no match.
        if (propertyName.equals("Datasource Host ID"))
            input.setHostId(null);
        else if (propertyName.equals("Description"))
            input.setDescription(null);
        else if (propertyName.equals("Name"))
            input.setName(null);
        else if (propertyName.equals("Previous Data ID"))
            input.setPreviousDataId(null);
        else if (propertyName.equals("Scoped To"))
            input.setScopedTo(null);
        else if (propertyName.equals("Sync Token"))
            input.setSyncToken(null);
        else if (propertyName.equals("Source Security String"))
            input.setSourceSecurityString(null);
        else if (propertyName.equals("Security String"))
            input.setSecurityString(null);
        else if (input.getProperties() != null)
            input.getProperties().removeIf(it -> it.getName().equals(propertyName));
    }

    @Override
    public String toString() {
        // Shows only the name and data ID; either prints as null when unset.
        return String.format("Asset(name = %s, dataId = %s)", input.getName(), input.getDataId());
    }
}
