/*
 * Holds the three properties of an agent request, a backup name, a JSON configuration string and a
 * propagate flag, each bound to its JSON key by @JsonProperty. Each property has a getter, a void
 * setter and a chaining setter that returns this same instance. equals, hashCode and toString
 * cover the same three fields in the same order.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class AgentInputV1 {
  
  @JsonProperty("backupName")
  private String backupName = null;

  @JsonProperty("json")
  private String json = null;

  /**
   * Starts as true, so a JSON body without this key leaves propagation on; only an explicit false,
   * or a null, changes it.
   */
  @JsonProperty("propagateToAgent")
  private Boolean propagateToAgent = true;

  public AgentInputV1 backupName(String backupName) {
    this.backupName = backupName;
    return this;
  }

   /**
   * The name of an Agent backup to restore, when updating an agent.
   * @return backupName
  **/
  @Schema(description = "The name of an Agent backup to restore, when updating an agent.")
  public String getBackupName() {
    return backupName;
  }

  public void setBackupName(String backupName) {
    this.backupName = backupName;
  }

  public AgentInputV1 json(String json) {
    // The configuration is kept as raw text; nothing here parses it or checks that it is valid
    // JSON.
    this.json = json;
    return this;
  }

   /**
   * The agent’s json configuration.
   * @return json
  **/
  @Schema(description = "The agent’s json configuration.")
  public String getJson() {
    return json;
  }

  public void setJson(String json) {
    this.json = json;
  }

  public AgentInputV1 propagateToAgent(Boolean propagateToAgent) {
    this.propagateToAgent = propagateToAgent;
    return this;
  }

   /**
   * Whether the agent's json update event should propagate to the remote agent.
   * @return propagateToAgent
  **/
  @Schema(description = "Whether the agent's json update event should propagate to the remote agent.")
  public Boolean getPropagateToAgent() {
    return propagateToAgent;
  }

  public void setPropagateToAgent(Boolean propagateToAgent) {
    this.propagateToAgent = propagateToAgent;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing by getClass means a subclass instance never equals an AgentInputV1.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AgentInputV1 agentInputV1 = (AgentInputV1) o;
    return Objects.equals(this.backupName, agentInputV1.backupName) &&
        Objects.equals(this.json, agentInputV1.json) &&
        Objects.equals(this.propagateToAgent, agentInputV1.propagateToAgent);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the three fields that equals compares, so equal objects get equal hashes.
    return Objects.hash(backupName, json, propagateToAgent);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AgentInputV1 {\n");
    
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
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // A multi-line json value is indented by four spaces after each newline so it stays under its
    // label.
    return o.toString().replace("\n", "\n    ");
  }
}
