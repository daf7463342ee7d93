/*
 * Holds one capsule property (name, value, optional column and unit), checks it, and builds a
 * Capsule.Property from it, substituting a caller-supplied string wherever the value contains the
 * ${columnResult} placeholder.
 */
package com.telderix.link.commons.tabular;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.Preconditions;
import com.telderix.link.sdk.utilities.Capsule;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CapsulePropertyDefinition {
    private String name;
    private Object value;
    private String column;
    private String uom;

    public static final String COLUMN_VAR = "${columnResult}";

    /**
     * Both create methods call toString on the value, so a null value that skipped this check
     * would fail there instead; a column is required only when the placeholder appears.
     */
    public void validate() {
        Preconditions.checkArgument(getName() != null && !getName().trim().isEmpty(),
                "Capsule properties must have a name."
        );
        Preconditions.checkNotNull(getValue(),
                "A value must be defined for capsule property '" + getName() + "'. "
        );
        if (getValue().toString().contains(COLUMN_VAR)) {
            Preconditions.checkArgument(getColumn() != null && !getColumn().trim().isEmpty(),
                    "Capsule property '" + getName() + "' must have a column defined if " + COLUMN_VAR + " is part " +
                            "of value."
            );
        }
    }

    public Capsule.Property createCapsuleProperty() {
        return new Capsule.Property(getName(), getValue().toString(), getUom());
    }

    public Capsule.Property createCapsuleProperty(String valueFromSql) {
        // Every occurrence is replaced, e.g. value "${columnResult} rpm" with "1500" gives "1500
        // rpm"; a null argument makes String.replace throw.
        return new Capsule.Property(getName(), value.toString().replace(COLUMN_VAR, valueFromSql), getUom());
    }

    /**
     * Selects which create method applies; JsonIgnore keeps this getter out of Jackson output.
     */
    @JsonIgnore
    public boolean isValueSqlResponse() {
        return getValue().toString().contains(COLUMN_VAR);
    }
}
