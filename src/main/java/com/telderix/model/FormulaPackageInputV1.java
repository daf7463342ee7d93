/*
 * Holds the fields needed to create a formula package: a name and an optional host datasource ID,
 * under the JSON keys "name" and "hostId". Both start null, and equals, hashCode and toString work
 * from the pair.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A formula package to create.
 */
public class FormulaPackageInputV1 {

    /**
     * Required only by the schema annotation on its getter; nothing in this class rejects a null
     * or empty name.
     */
    @JsonProperty("name")
    private String name = null;

    /**
     * A plain string with no format check here; any value set is kept as given.
     */
    @JsonProperty("hostId")
    private String hostId = null;

    public FormulaPackageInputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the package
     *
     * @return name
     **/
    @Schema(required = true, description = "The name of the package")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FormulaPackageInputV1 hostId(String hostId) {
        this.hostId = hostId;
        return this;
    }

    /**
     * The ID of the datasource hosting the package
     *
     * @return hostId
     **/
    @Schema(description = "The ID of the datasource hosting the package")
    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaPackageInputV1 formulaPackageInputV1 = (FormulaPackageInputV1) o;
        // Both name and hostId must match, so the same name under two different hosts gives two
        // unequal inputs.
        return Objects.equals(this.name, formulaPackageInputV1.name) &&
            Objects.equals(this.hostId, formulaPackageInputV1.hostId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, hostId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaPackageInputV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    hostId: ").append(toIndentedString(hostId)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // A null field prints as the text null rather than being skipped, so every toString shows
        // both field lines.
        return o.toString().replace("\n", "\n    ");
    }
}
