/*
 * Names the interpolation methods, flags None as the only discrete one, and parses names
 * case-insensitively.
 */
package com.telderix.appserver.simpletypes;

import java.util.Arrays;

public enum InterpolationMethod {
    Linear(true),
    PILinear(true),
    Step(true),
    None(false);

    private final boolean continuous;

    InterpolationMethod(boolean continuous) {
        this.continuous = continuous;
    }

    public boolean isContinuous() {
        return continuous;
    }

    public boolean isDiscrete() {
        return !continuous;
    }

    /**
     * The fingerprint is the constant name, since toString is not overridden.
     */
    public String getFingerprint() {
        return toString();
    }

    public static InterpolationMethod fromString(String input) {
        for(final InterpolationMethod interpolationMethod : values()) {
            // Compares against constant names ignoring case, so "pilinear" gives PILinear; no
            // match, null included, throws IllegalArgumentException listing the valid names.
            if(interpolationMethod.toString().equalsIgnoreCase(input)) {
                return interpolationMethod;
            }
        }
        throw new IllegalArgumentException("Input " + input + " is not a valid interpolation method. Use one of: " + Arrays.toString(values()));
    }
}
