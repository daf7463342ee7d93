/*
 * Holds a list of installer entries and two string values, exchanged as JSON through Jackson under
 * the keys named in the @JsonProperty annotations. Fluent methods set one field and return the
 * same instance so calls can chain, while getters and setters give bean-style access to the same
 * fields. equals, hashCode and toString all cover the same three fields, so a field added later
 * must be added to all three.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConfiguredDirectivesOutputV1 {
  /**
   * Starts as an empty list so addInstallersItem can append at once, but a setter or fluent call
   * may still replace it with null.
   */
  @JsonProperty("installers")
  private List<InstallerOutputV1> installers = new ArrayList<>();

  @JsonProperty("runVersion")
  private String runVersion = null;

  @JsonProperty("stageInstaller")
  private String stageInstaller = null;

  /**
   * Stores the caller's list reference itself rather than a copy, so later changes the caller
   * makes to that list show up here.
   */
  public ConfiguredDirectivesOutputV1 installers(List<InstallerOutputV1> installers) {
    this.installers = installers;
    return this;
  }

   /**
   * List of installers
   * @return installers
  **/
  @Schema(description = "List of installers")
  public List<InstallerOutputV1> getInstallers() {
    return installers;
  }

  public void setInstallers(List<InstallerOutputV1> installers) {
    this.installers = installers;
  }

  public ConfiguredDirectivesOutputV1 runVersion(String runVersion) {
    this.runVersion = runVersion;
    return this;
  }

   /**
   * Run Version
   * @return runVersion
  **/
  @Schema(description = "Run Version")
  public String getRunVersion() {
    return runVersion;
  }

  public void setRunVersion(String runVersion) {
    this.runVersion = runVersion;
  }

  public ConfiguredDirectivesOutputV1 stageInstaller(String stageInstaller) {
    this.stageInstaller = stageInstaller;
    return this;
  }

   /**
   * Staged Installer
   * @return stageInstaller
  **/
  @Schema(description = "Staged Installer")
  public String getStageInstaller() {
    return stageInstaller;
  }

  public void setStageInstaller(String stageInstaller) {
    this.stageInstaller = stageInstaller;
  }

  /**
   * Recreates the list when a setter has left it null, then appends; for example, after
   * installers(null), addInstallersItem(x) leaves a one-element list holding x.
   */
  public ConfiguredDirectivesOutputV1 addInstallersItem(InstallerOutputV1 installersItem) {
    if (this.installers == null) {
      this.installers = new ArrayList<>();
    }
    this.installers.add(installersItem);
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Objects.equals treats two nulls as equal and compares lists element by element in order.
    ConfiguredDirectivesOutputV1 configuredDirectivesOutputV1 = (ConfiguredDirectivesOutputV1) o;
    return Objects.equals(this.installers, configuredDirectivesOutputV1.installers) &&
        Objects.equals(this.runVersion, configuredDirectivesOutputV1.runVersion) &&
        Objects.equals(this.stageInstaller, configuredDirectivesOutputV1.stageInstaller);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal objects always share a hash code.
    return Objects.hash(installers, runVersion, stageInstaller);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConfiguredDirectivesOutputV1 {\n");
    sb.append("    installers: ").append(toIndentedString(installers)).append("\n");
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
    // Example: a nested value whose text is "a\nb" becomes "a\n    b", lining its later lines up
    // under the field label.
    return o.toString().replace("\n", "\n    ");
  }
}
