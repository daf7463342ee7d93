/*
 * A mutable pairing of a key and a value, with bean setters and chainable setters that return the
 * same instance. Equality and hashing use both fields.
 */
package com.telderix.link.sdk.utilities;

import java.util.Objects;

/**
 * A value of a signal at a key. A null value means that the signal has no valid value there.
 */
public class Sample {
    private TimeInstant key;
    private Object value;

    /**
     * Both fields start null; the key must be set before ResponseDataSerializer reads
     * key.timestamp.
     */
    public Sample() {
    }

    public Sample(TimeInstant key, Object value) {
        this.key = key;
        this.value = value;
    }

    public TimeInstant getKey() {
        return key;
    }

    public void setKey(TimeInstant key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Returns this so calls can be chained, e.g. new Sample().key(k).value(3.5).
     */
    public Sample key(TimeInstant key) {
        this.key = key;
        return this;
    }

    public Sample value(Object value) {
        this.value = value;
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Sample)) {
            return false;
        }
        Sample sample = (Sample) other;
        // Null-safe on both fields, so two samples created empty are equal.
        return Objects.equals(key, sample.key) && Objects.equals(value, sample.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        return "Sample(key = " + key + ", value = " + value + ")";
    }
}
