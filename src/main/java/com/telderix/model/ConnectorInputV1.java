/*
 * Carries a connector update request as three values: a backup name, a JSON configuration string
 * and a propagation flag that starts as true. Jackson maps each one to a JSON property of the same
 * name. Each value has a fluent method that returns this, plus a plain getter and setter, and none
 * of them check their input. equals, hashCode and toString all read the same three fields, so a
 * field added later has to be added to all three.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class ConnectorInputV1 {
    @JsonProperty("backupName")
    private String backupName = null;

    @JsonProperty("json")
    private String json = null;

    /**
     * Starts as true rather than null, so a new instance asks for propagation unless told
     * otherwise. Passing null to the setter or the fluent method replaces the default with null.
     */
    @JsonProperty("propagateToAgent")
    private Boolean propagateToAgent = true;

    /**
     * Returns this so calls chain. For example, new
     * ConnectorInputV1().backupName(b).json(j).propagateToAgent(false) builds a whole request in
     * one expression.
     */
    public ConnectorInputV1 backupName(String backupName) {
        this.backupName = backupName;
        return this;
    }

    /**
     * The name of a connector backup to restore, when updating a connector.
     * @return backupName
     **/
    @Schema(description = "The name of a connector backup to restore, when updating a connector.")
    public String getBackupName() {
        return backupName;
    }

    public void setBackupName(String backupName) {
        this.backupName = backupName;
    }

    public ConnectorInputV1 json(String json) {
        this.json = json;
        return this;
    }

    /**
     * The connector’s json configuration.
     * @return json
     **/
    @Schema(description = "The connector’s json configuration.")
    public String getJson() {
        // The configuration is held as plain text and never parsed here. equals therefore compares
        // it character by character, and two JSON strings that differ only in spacing are unequal.
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public ConnectorInputV1 propagateToAgent(Boolean propagateToAgent) {
        this.propagateToAgent = propagateToAgent;
        return this;
    }

    /**
     * Whether the connector's json update event should propagate to the remote agent.
     * @return propagateToAgent
     **/
    @Schema(description = "Whether the connector's json update event should propagate to the remote agent.")
    public Boolean getPropagateToAgent() {
        return propagateToAgent;
    }

    public void setPropagateToAgent(Boolean propagateToAgent) {
        this.propagateToAgent = propagateToAgent;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means no subclass instance ever equals a
        // ConnectorInputV1, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConnectorInputV1 connectorInputV1 = (ConnectorInputV1) o;
        return Objects.equals(this.backupName, connectorInputV1.backupName) &&
                Objects.equals(this.json, connectorInputV1.json) &&
                Objects.equals(this.propagateToAgent, connectorInputV1.propagateToAgent);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances always get equal
        // hash codes.
        return Objects.hash(backupName, json, propagateToAgent);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConnectorInputV1 {\n");
        
        sb.append("    backupName: ").append(toIndentedString(backupName)).append("\n");
        sb.append("    json: ").append(toIndentedString(json)).append("\n");
        sb.append("    propagateToAgent: ").append(toIndentedString(propagateToAgent)).append("\n");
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
        // Turns "a\nb" into "a\n    b", which keeps a multi-line value nested under its label in
        // toString. A null value prints as the word null.
        return o.toString().replace("\n", "\n    ");
    }

}
