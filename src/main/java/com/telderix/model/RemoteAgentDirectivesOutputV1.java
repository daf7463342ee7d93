package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Request/response model for the directives sent to a remote agent. Both fields may be null;
 * equality, hashing and toString cover exactly these two fields.
 */
public class RemoteAgentDirectivesOutputV1   {
  @JsonProperty("runVersion")
  private String runVersion = null;

  @JsonProperty("stageInstaller")
  private String stageInstaller = null;

  /**
   * Fluent setter that returns this so calls can be chained; it behaves the same as setRunVersion.
   */
  public RemoteAgentDirectivesOutputV1 runVersion(String runVersion) {
    this.runVersion = runVersion;
    return this;
  }

   /**
   * Name of the version from availableVersions in the remote agent status that the remote agent should run. Either by continuing to run that version or by switching to it.
   * @return runVersion
  **/
  @Schema(description = "Name of the version from availableVersions in the remote agent status that the remote agent should run. Either by continuing to run that version or by switching to it.")
  public String getRunVersion() {
    return runVersion;
  }

  public void setRunVersion(String runVersion) {
    this.runVersion = runVersion;
  }

  public RemoteAgentDirectivesOutputV1 stageInstaller(String stageInstaller) {
    this.stageInstaller = stageInstaller;
    return this;
  }

   /**
   * Name of an installer image that should be downloaded and extracted on the remote agent
   * @return stageInstaller
  **/
  @Schema(description = "Name of an installer image that should be downloaded and extracted on the remote agent")
  public String getStageInstaller() {
    return stageInstaller;
  }

  public void setStageInstaller(String stageInstaller) {
    this.stageInstaller = stageInstaller;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance never equals an
    // instance of this class, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RemoteAgentDirectivesOutputV1 remoteAgentDirectivesOutputV1 = (RemoteAgentDirectivesOutputV1) o;
    // Objects.equals treats two null fields as equal, so two freshly built instances with nothing
    // set are equal.
    return Objects.equals(this.runVersion, remoteAgentDirectivesOutputV1.runVersion) &&
        Objects.equals(this.stageInstaller, remoteAgentDirectivesOutputV1.stageInstaller);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so objects that are equal always share a hash code.
    return Objects.hash(runVersion, stageInstaller);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RemoteAgentDirectivesOutputV1 {\n");
    
    sb.append("    runVersion: ").append(toIndentedString(runVersion)).append("\n");
    sb.append("    stageInstaller: ").append(toIndentedString(stageInstaller)).append("\n");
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
    // Indents continuation lines of a nested value so that it lines up under its field label, e.g.
    // "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
