/*
 * Presents one capsule's start, end and property list, plus the data ID of the condition it
 * belongs to, through the name-keyed property interface. Unlike the request-backed wrappers, it
 * keeps its own fields and builds a new Capsule from them in getInputObject. "Type", "Start",
 * "End" and the condition data ID are read-only. Writes may only add property names that are not
 * yet present, and changing or removing a built-in throws IllegalStateException.
 */
package com.telderix.link.sdk.services;

import com.telderix.link.sdk.utilities.Capsule;
import com.telderix.link.sdk.utilities.TimeInstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a Capsule object for use with the property transforms API.
 */
public class TransformableCapsule implements Transformable<Capsule> {
    /**
     * The name under which the owning condition's data ID can be read; it is not stored among the
     * capsule's properties.
     */
    private static final String CONDITION_DATA_ID_PROPERTY = "Condition Metadata: Data ID";

    private final TimeInstant start;
    private final TimeInstant end;
    private final List<Capsule.Property> properties;
    private final String conditionDataId;

    /**
     * Constructor for wrapping an existing item.
     */
    public TransformableCapsule(Capsule input, String conditionDataId) {
        // Reads the capsule's fields directly; the other constructor copies the property list, so
        // edits made here leave input.properties unchanged.
        this(input.start, input.end, input.properties, conditionDataId);
    }

    /**
     * Constructor for embedding a new item.
     */
    public TransformableCapsule(TimeInstant start, TimeInstant end, List<Capsule.Property> properties,
                                String conditionDataId) {
        this.start = start;
        this.end = end;
        // A shallow copy that turns null into an empty list, so findProperty and removeIf never
        // see null.
        this.properties = (properties == null ? new ArrayList<>() : new ArrayList<>(properties));
        this.conditionDataId = conditionDataId;
    }

    @Override
    public Transformable<Capsule> copy() {
        // The new wrapper copies the list again, but start, end and the Property objects are
        // shared references.
        return new TransformableCapsule(this.start, this.end, this.properties, this.conditionDataId);
    }

    @Override
    public Capsule getInputObject() {
        // Built from the current fields on each call, so it reflects every property added or
        // removed so far.
        return new Capsule(start, end, properties);
    }

    @SuppressWarnings("squid:S1142")
    @Override
    public Object getProperty(String propertyName) {
        switch (propertyName) {
            case "Type":
                return "Capsule";

            case "Start":
                return start;

            case "End":
                return end;

            case CONDITION_DATA_ID_PROPERTY:
                return conditionDataId;

            default:
                // Any other name is looked up in the list; a missing name yields null.
                final Capsule.Property property = findProperty(propertyName);
                return property != null ? property.getValue() : null;
        }
    }

    @SuppressWarnings("SwitchStatementWithTooFewBranches")
    @Override
    public void setProperty(String propertyName, Object propertyValue) {
        setProperty(propertyName, propertyValue, null);
    }

    @SuppressWarnings({"ConstantConditions", "SwitchStatementWithTooFewBranches"})
    @Override
    public void setProperty(String propertyName, Object propertyValue, String unitOfMeasure) {
        // Built-in names break out to the throw below. Other names may be added only once: setting
        // "Batch" twice adds it on the first call and throws on the second.
        switch (propertyName) {
            case "Type":
            case "Start":
            case "End":
            case CONDITION_DATA_ID_PROPERTY:
                break;
            default:
                // Only properties that don't exist yet may be created
                if (findProperty(propertyName) == null) {
                    // The value is stored as text via toStr; returning here skips the throw.
                    properties.add(new Capsule.Property(propertyName, PropertyTransformer.toStr(propertyValue), unitOfMeasure));
                    return;
                }
        }

        throw new IllegalStateException(String.format(
                "Property transform tried to change the Capsule property '%s', which is not allowed. " +
                "Capsule property transforms are only allowed to create new properties.",
                propertyName));
    }

    @SuppressWarnings("SwitchStatementWithTooFewBranches")
    @Override
    public void removeProperty(String propertyName) {
        // Only the built-in names throw; every other name falls through to removal.
        switch (propertyName) {
            case "Type":
            case "Start":
            case "End":
            case CONDITION_DATA_ID_PROPERTY:
                throw new IllegalStateException(String.format(
                        "Property transform tried to remove the Capsule property '%s', which is not allowed.",
                        propertyName));
        }

        // Deletes every entry with the name, and does nothing if there is none.
        properties.removeIf(it -> it.getName().equals(propertyName));
    }

    @Override
    public String toString() {
        return String.format("Capsule(start = %s, end = %s)", start, end);
    }

    private Capsule.Property findProperty(String propertyName) {
        // Calls equals on the requested name, so a list entry whose name is null is skipped rather
        // than causing a failure.
        return properties.stream().filter(p -> propertyName.equals(p.getName())).findFirst().orElse(null);
    }
}
