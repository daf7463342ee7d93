/*
 * Immutable sample pairing a long key with a double or string value, or with none when invalid;
 * toString reports whichever applies.
 */
package com.telderix.link.connectors.exampledata.containers;

import com.google.common.base.MoreObjects;
import com.google.common.base.MoreObjects.ToStringHelper;

import lombok.Value;
import lombok.With;

@Value
public class Sample {
    /**
     * withKey returns a copy with a new key, keeping value and validity.
     */
    @With
    long key;
    double value;
    String valueStr;
    boolean isValid;

    /**
     * Invalid samples keep NaN and no string, so isNumericValue is still true.
     */
    public Sample(long key) {
        this(key, Double.NaN, null, false);
    }

    public Sample(long key, double value) {
        this(key, value, null, true);
    }

    public Sample(long key, String value) {
        this(key, Double.NaN, value, true);
    }

    private Sample(long key, double value, String valueStr, boolean isValid) {
        this.key = key;
        this.value = value;
        this.valueStr = valueStr;
        this.isValid = isValid;
    }

    public boolean isNumericValue() {
        return valueStr == null;
    }

    @Override
    public String toString() {
        ToStringHelper helper = MoreObjects.toStringHelper(this).add("key", key);
        // Validity is checked before the value kind, since an invalid sample also reports itself
        // as numeric.
        if (!isValid()) {
            helper.add("invalid", true);
        }
        else if (isNumericValue()) {
            helper.add("value", value);
        }
        else {
            helper.add("value", valueStr);
        }
        return helper.toString();
    }
}
