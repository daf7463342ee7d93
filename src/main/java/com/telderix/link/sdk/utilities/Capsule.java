package com.telderix.link.sdk.utilities;

import java.util.ArrayList;
import java.util.List;

import lombok.Value;

/**
 * A capsule of a condition as a connection returns it: start, end and properties whose values are text (a number
 * may carry its unit in the text, e.g. "12 m", or in the unit).
 */
public class Capsule {
    public final TimeInstant start;
    public final TimeInstant end;
    public final List<Property> properties;

    public Capsule(TimeInstant start, TimeInstant end, List<Property> properties) {
        this.start = start;
        this.end = end;
        // A null list becomes an empty list, so properties is never null after construction.
        this.properties = properties == null ? new ArrayList<>() : properties;
    }

    public TimeInstant getStart() {
        return start;
    }

    public TimeInstant getEnd() {
        return end;
    }

    public List<Property> getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return "Capsule(start = " + start + ", end = " + end + ", properties = " + properties + ")";
    }

    @Value
    public static class Property {
        String name;
        String value;
        /**
         * The unit of the value; "string" keeps the value as text, null or "" leaves the unit to the value.
         */
        String unit;
    }
}
