/*
 * Builds formula errors of type INCOMPATIBLE_UNITS, either from a ready message or from two named
 * arguments with optional qualifiers and units. The six-argument constructor gets its text from
 * getMessage. getMessage pads each qualifier with maybePad and picks its wording by whether the
 * first unit measures time.
 */
package com.telderix.appserver.exception;

import com.telderix.appserver.exception.formula.FormulaErrorType;
import com.telderix.appserver.exception.formula.FormulaException;

import javax.measure.unit.SI;
import javax.measure.unit.Unit;

public class ArgumentCompatibilityException extends FormulaException {

    public ArgumentCompatibilityException(String message) {
        super(message, FormulaErrorType.INCOMPATIBLE_UNITS);
    }

    public ArgumentCompatibilityException(String firstName,
                                          String firstQualifier,
                                          Unit<?> firstUnit,
                                          String secondName,
                                          String secondQualifier,
                                          Unit<?> secondUnit) {
        this(getMessage(firstName,
                        firstQualifier,
                        firstUnit,
                        secondName,
                        secondQualifier,
                        secondUnit));
    }

    public static String getMessage(String firstName,
                                    String firstQualifier,
                                    Unit<?> firstUnit,
                                    String secondName,
                                    String secondQualifier,
                                    Unit<?> secondUnit) {
        firstQualifier = maybePad(firstQualifier);
        secondQualifier = maybePad(secondQualifier);
        // A first unit compatible with seconds is described as time and is not printed; for
        // example, names 'a' and 'b' with empty qualifiers and second unit m give 'a' units of
        // time must be compatible with 'b' units of 'm'.
        if (firstUnit.isCompatible(SI.SECOND)) {
            return String.format("'%s' %sunits of time must be compatible with '%s' %sunits of '%s'",
                                 firstName,
                                 firstQualifier,
                                 secondName,
                                 secondQualifier,
                                 secondUnit);
        }
        return String.format("'%s' %sunits of '%s' must be compatible with '%s' %sunits of '%s'",
                             firstName,
                             firstQualifier,
                             firstUnit,
                             secondName,
                             secondQualifier,
                             secondUnit);
    }

    /**
     * Trims the qualifier and appends one space unless it is then empty, so " max " becomes "max "
     * and a blank one becomes ""; a null qualifier throws NullPointerException.
     */
    private static String maybePad(String value) {
        value = value.trim();
        return "".equals(value)
               ? ""
               : value + " ";
    }
}
