/*
 * Holds one column-rule input for JSON binding: five optional rule objects, each stored in its own
 * field and null until set. Callers fill it either through the chaining methods, which return the
 * same instance, or through the plain setters, and read it back through the getters. Nothing here
 * checks how many of the five fields are set. Equality, hashing and the text form all cover the
 * same five fields, so two inputs holding equal rules compare, hash and print alike.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The list of rules that determine the resulting value of a column. At least one rule is required
 */
@Schema(description = "The list of rules that determine the resulting value of a column. At least one rule is required")
public class ColumnRuleInputV1 {
    /**
     * Jackson reads and writes each field under the name given in its annotation; a field left
     * null stands for a rule kind that was not supplied.
     */
    @JsonProperty("ancestor")
    private ColumnRuleAncestorInputV1 ancestor = null;

    @JsonProperty("concat")
    private ColumnRuleConcatInputV1 concat = null;

    @JsonProperty("eventProperty")
    private ColumnRuleEventPropertyInputV1 eventProperty = null;

    @JsonProperty("itemProperty")
    private ColumnRuleItemPropertyInputV1 itemProperty = null;

    @JsonProperty("path")
    private ColumnRulePathInputV1 path = null;

    /**
     * Returns this so that settings chain; for example, new ColumnRuleInputV1().concat(c).path(p)
     * sets two fields and leaves the other three null.
     */
    public ColumnRuleInputV1 ancestor(ColumnRuleAncestorInputV1 ancestor) {
        this.ancestor = ancestor;
        return this;
    }

    /**
     * Get ancestor
     * @return ancestor
     */
    @Schema(description = "")
    public ColumnRuleAncestorInputV1 getAncestor() {
        return ancestor;
    }

    public void setAncestor(ColumnRuleAncestorInputV1 ancestor) {
        this.ancestor = ancestor;
    }

    public ColumnRuleInputV1 concat(ColumnRuleConcatInputV1 concat) {
        this.concat = concat;
        return this;
    }

    /**
     * Get concat
     * @return concat
     */
    @Schema(description = "")
    public ColumnRuleConcatInputV1 getConcat() {
        return concat;
    }

    public void setConcat(ColumnRuleConcatInputV1 concat) {
        this.concat = concat;
    }

    public ColumnRuleInputV1 eventProperty(ColumnRuleEventPropertyInputV1 eventProperty) {
        this.eventProperty = eventProperty;
        return this;
    }

    /**
     * Get eventProperty
     * @return eventProperty
     */
    @Schema(description = "")
    public ColumnRuleEventPropertyInputV1 getEventProperty() {
        return eventProperty;
    }

    public void setEventProperty(ColumnRuleEventPropertyInputV1 eventProperty) {
        this.eventProperty = eventProperty;
    }

    public ColumnRuleInputV1 itemProperty(ColumnRuleItemPropertyInputV1 itemProperty) {
        this.itemProperty = itemProperty;
        return this;
    }

    /**
     * Get itemProperty
     * @return itemProperty
     */
    @Schema(description = "")
    public ColumnRuleItemPropertyInputV1 getItemProperty() {
        return itemProperty;
    }

    public void setItemProperty(ColumnRuleItemPropertyInputV1 itemProperty) {
        this.itemProperty = itemProperty;
    }

    public ColumnRuleInputV1 path(ColumnRulePathInputV1 path) {
        this.path = path;
        return this;
    }

    /**
     * Get path
     * @return path
     */
    @Schema(description = "")
    public ColumnRulePathInputV1 getPath() {
        return path;
    }

    public void setPath(ColumnRulePathInputV1 path) {
        this.path = path;
    }


    /**
     * Compares exact runtime classes, so an instance of a subclass is never equal to a base
     * instance even when every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ColumnRuleInputV1 columnRuleInputV1 = (ColumnRuleInputV1) o;
        // Objects.equals treats two nulls as equal, so two inputs with the same rule kinds unset
        // still compare equal.
        return Objects.equals(this.ancestor, columnRuleInputV1.ancestor) &&
               Objects.equals(this.concat, columnRuleInputV1.concat) &&
               Objects.equals(this.eventProperty, columnRuleInputV1.eventProperty) &&
               Objects.equals(this.itemProperty, columnRuleInputV1.itemProperty) &&
               Objects.equals(this.path, columnRuleInputV1.path);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, which keeps equal objects at equal
        // hash codes when they are used as map keys.
        return Objects.hash(ancestor, concat, eventProperty, itemProperty, path);
    }


    /**
     * Prints one field per line inside braces; nested rule objects are indented by
     * toIndentedString so their own lines stay under their field name.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ColumnRuleInputV1 {\n");

        sb.append("    ancestor: ").append(toIndentedString(ancestor)).append("\n");
        sb.append("    concat: ").append(toIndentedString(concat)).append("\n");
        sb.append("    eventProperty: ").append(toIndentedString(eventProperty)).append("\n");
        sb.append("    itemProperty: ").append(toIndentedString(itemProperty)).append("\n");
        sb.append("    path: ").append(toIndentedString(path)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Prints the word null for an unset field instead of calling toString on it, which would
        // throw.
        if (o == null) {
            return "null";
        }
        // Adds four spaces after each line break; for example, "class X {\n    a: 1\n}" comes out
        // as "class X {\n        a: 1\n    }".
        return o.toString().replace("\n", "\n    ");
    }

}
