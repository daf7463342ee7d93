/*
 * Holds the ID, name and type of a formula package as three nullable strings, which Jackson maps
 * to the JSON keys id, name and type, while the Schema annotations feed the API description. Each
 * field starts as null and can be filled either by a chaining method that returns the same
 * instance or by a void setter. equals, hashCode and toString each read all three fields, so two
 * instances match only when every field matches.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A formula package.
 */
public class FormulaPackageOutputV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("type")
    private String type = null;

    /**
     * Stores the value and returns this same object so calls can be chained; for example, new
     * FormulaPackageOutputV1().id("a").name("b") leaves type null.
     */
    public FormulaPackageOutputV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID of the package
     *
     * @return id
     **/
    @Schema(description = "The ID of the package")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FormulaPackageOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the package
     *
     * @return name
     **/
    @Schema(description = "The name of the package")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FormulaPackageOutputV1 type(String type) {
        this.type = type;
        return this;
    }

    /**
     * The type of the item
     *
     * @return type
     **/
    @Schema(description = "The type of the item")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain instance, even when the field values are the same.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaPackageOutputV1 formulaPackageOutputV1 = (FormulaPackageOutputV1) o;
        return Objects.equals(this.id, formulaPackageOutputV1.id) &&
            Objects.equals(this.name, formulaPackageOutputV1.name) &&
            Objects.equals(this.type, formulaPackageOutputV1.type);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects always give equal
        // hash codes.
        return Objects.hash(id, name, type);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaPackageOutputV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            // A null field prints as the text null, so toString never calls a method on a missing
            // value.
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
