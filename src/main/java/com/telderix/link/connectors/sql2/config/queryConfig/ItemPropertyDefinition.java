package com.telderix.link.connectors.sql2.config.queryConfig;

import com.google.common.base.Preconditions;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * A property of the items a query definition makes. A value holding {@value QueryDefinition#RESULT_VAR} takes
 * the text of the one cell its {@link #sql} returns.
 */
@Data
@Accessors(chain = true)
public class ItemPropertyDefinition {
    private String name;
    private Object value;
    private String sql;
    private String uom;

    /**
     * Name is checked first so the later messages can quote it, and value is checked before
     * toString is called on it. A blank name throws IllegalArgumentException; a null value throws
     * NullPointerException.
     */
    public void validate() {
        Preconditions.checkArgument(getName() != null && !getName().trim().isEmpty(),
                "Properties must have a name."
        );
        Preconditions.checkNotNull(getValue(),
                "A value must be defined for property '" + getName() + "'. "
        );
        // Any value whose text contains RESULT_VAR, even inside longer text, needs a non-blank
        // sql.
        if (getValue().toString().contains(QueryDefinition.RESULT_VAR)) {
            Preconditions.checkArgument(getSql() != null && !getSql().trim().isEmpty(),
                    "Property '" + getName() + "' must have an SQL statement if " + QueryDefinition.RESULT_VAR
                            + " is part of value."
            );
        }
    }
}
