/*
 * Wraps a single list of monitor definitions as a JSON object with one monitorDefinitions key,
 * mapped by Jackson. The list can be replaced whole through the fluent method or the setter, which
 * store the caller's reference, or grown one entry at a time through addMonitorDefinitionsItem.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MonitorDefinitionsOutputV1 {

    /**
     * Starts empty so a fresh instance holds no definitions rather than null.
     */
    @JsonProperty("monitorDefinitions")
    private List<MonitorDefinitionOutputV1> monitorDefinitions = new ArrayList<>();

    public MonitorDefinitionsOutputV1 monitorDefinitions(List<MonitorDefinitionOutputV1> monitorDefinitions) {
        this.monitorDefinitions = monitorDefinitions;
        return this;
    }

    public MonitorDefinitionsOutputV1 addMonitorDefinitionsItem(MonitorDefinitionOutputV1 monitorDefinitionsItem) {
        // Restores an empty list if it was set to null, so appending after
        // setMonitorDefinitions(null) still works.
        if (this.monitorDefinitions == null) {
            this.monitorDefinitions = new ArrayList<>();
        }
        this.monitorDefinitions.add(monitorDefinitionsItem);
        return this;
    }

    /**
     * Get monitorDefinitions
     *
     * @return monitorDefinitions
     **/
    @Schema(description = "")
    public List<MonitorDefinitionOutputV1> getMonitorDefinitions() {
        // Returns the stored list itself, so edits through it change this object's equals and
        // hashCode results.
        return monitorDefinitions;
    }


    public void setMonitorDefinitions(List<MonitorDefinitionOutputV1> monitorDefinitions) {
        this.monitorDefinitions = monitorDefinitions;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MonitorDefinitionsOutputV1 monitorDefinitionsOutputV1 = (MonitorDefinitionsOutputV1) o;
        // Two wrappers are equal only when their lists hold equal definitions in the same order,
        // or both lists are null.
        return Objects.equals(this.monitorDefinitions, monitorDefinitionsOutputV1.monitorDefinitions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(monitorDefinitions);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MonitorDefinitionsOutputV1 {\n");

        sb.append("    monitorDefinitions: ").append(toIndentedString(monitorDefinitions)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces so each nested definition's output
        // lines up under its label.
        return o.toString().replace("\n", "\n    ");
    }
}
