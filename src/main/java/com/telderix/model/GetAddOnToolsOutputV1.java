/*
 * Wraps a list of add-on tool records so that Jackson reads and writes it under the JSON key
 * "addOnTools". The list starts empty and can be replaced whole or grown one item at a time.
 * Equality, hashing and text output all come from that single field.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class GetAddOnToolsOutputV1 {
    @JsonProperty("addOnTools")
    private java.util.List<AddOnToolOutputV1> addOnTools = new java.util.ArrayList();

    public GetAddOnToolsOutputV1 addOnTools(java.util.List<AddOnToolOutputV1> addOnTools) {
        this.addOnTools = addOnTools;
        return this;
    }

    /**
     * If a setter stored null, the list is re-created before the add, so
     * addAddOnToolsItem(a).addAddOnToolsItem(b) leaves two items even after setAddOnTools(null).
     */
    public GetAddOnToolsOutputV1 addAddOnToolsItem(AddOnToolOutputV1 addOnToolsItem) {
        if (this.addOnTools == null) {
            this.addOnTools = new java.util.ArrayList();
        }

        this.addOnTools.add(addOnToolsItem);
        return this;
    }

    @Schema(description = "The list of add-on tools")
    public java.util.List<AddOnToolOutputV1> getAddOnTools() {
        return this.addOnTools;
    }

    public void setAddOnTools(java.util.List<AddOnToolOutputV1> addOnTools) {
        this.addOnTools = addOnTools;
    }

    /**
     * Compares with getClass rather than instanceof, so a subclass instance is never equal to one
     * of this class, and a null list never equals an empty one.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetAddOnToolsOutputV1 getAddOnToolsOutputV1 = (GetAddOnToolsOutputV1) o;
            return Objects.equals(this.addOnTools, getAddOnToolsOutputV1.addOnTools);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.addOnTools});
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GetAddOnToolsOutputV1 {\n");
        sb.append("    addOnTools: ").append(this.toIndentedString(this.addOnTools)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    private String toIndentedString(Object o) {
        return o == null ? "null" : o.toString().replace("\n", "\n    ");
    }
}
