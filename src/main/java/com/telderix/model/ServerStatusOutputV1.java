/*
 * Carries the server status reply: user-limit and data-lab flags, a list of configuration options,
 * two scalar defaults, a list of priorities, a list of ServerSpecOutputV1 entries, a time zone
 * string and a version string, each mapped by Jackson to a same-named JSON property. The three
 * lists start as empty ArrayLists and grow through the add…Item methods, which recreate a list if
 * it was set to null. Chained setters and plain setters store the given reference as is. equals,
 * hashCode and toString cover all nine fields, and toString nests each spec's own multi-line text.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ServerStatusOutputV1   {
  /**
   * Defaults to false, not null, so an unset flag serializes false.
   */
  @JsonProperty("atUserLimit")
  private Boolean atUserLimit = false;

  /**
   * Starts empty rather than null so the getter returns an empty list when nothing was added;
   * configurationOptions(null) or setConfigurationOptions(null) can still make it null.
   */
  @JsonProperty("configurationOptions")
  private List<ConfigurationOptionOutputSimpleV1> configurationOptions = new ArrayList<ConfigurationOptionOutputSimpleV1>();

  /**
   * No default value: stays null until set, and toString then prints "null" for it.
   */
  @JsonProperty("defaultMaxCapsuleDuration")
  private ScalarValueOutputV1 defaultMaxCapsuleDuration = null;

  @JsonProperty("defaultMaxInterpolation")
  private ScalarValueOutputV1 defaultMaxInterpolation = null;

  @JsonProperty("isDataLabAvailable")
  private Boolean isDataLabAvailable = false;

  @JsonProperty("priorities")
  private List<PriorityV1> priorities = new ArrayList<PriorityV1>();

  @JsonProperty("serverSpecs")
  private List<ServerSpecOutputV1> serverSpecs = new ArrayList<ServerSpecOutputV1>();

  @JsonProperty("timeZone")
  private String timeZone = null;

  @JsonProperty("version")
  private String version = null;

  public ServerStatusOutputV1 atUserLimit(Boolean atUserLimit) {
    this.atUserLimit = atUserLimit;
    return this;
  }

   /**
   * Whether the system is at it's user limit
   * @return atUserLimit
  */
  @Schema(description = "Whether the system is at it's user limit")
  public Boolean getAtUserLimit() {
    return atUserLimit;
  }

  public void setAtUserLimit(Boolean atUserLimit) {
    this.atUserLimit = atUserLimit;
  }

  /**
   * Keeps the caller's list object itself, so later changes made by the caller show here and
   * addConfigurationOptionsItem appends into that same list; an unmodifiable list makes that
   * append throw UnsupportedOperationException.
   */
  public ServerStatusOutputV1 configurationOptions(List<ConfigurationOptionOutputSimpleV1> configurationOptions) {
    this.configurationOptions = configurationOptions;
    return this;
  }

  public ServerStatusOutputV1 addConfigurationOptionsItem(ConfigurationOptionOutputSimpleV1 configurationOptionsItem) {
    // Recreates the list when it was set to null, so appending never throws a NullPointerException
    // from a null list.
    if (this.configurationOptions == null) {
      this.configurationOptions = new ArrayList<ConfigurationOptionOutputSimpleV1>();
    }
    this.configurationOptions.add(configurationOptionsItem);
    return this;
  }

   /**
   * A collection of configuration options and their values
   * @return configurationOptions
  */
  @Schema(description = "A collection of configuration options and their values")
  public List<ConfigurationOptionOutputSimpleV1> getConfigurationOptions() {
    return configurationOptions;
  }

  public void setConfigurationOptions(List<ConfigurationOptionOutputSimpleV1> configurationOptions) {
    this.configurationOptions = configurationOptions;
  }

  public ServerStatusOutputV1 defaultMaxCapsuleDuration(ScalarValueOutputV1 defaultMaxCapsuleDuration) {
    this.defaultMaxCapsuleDuration = defaultMaxCapsuleDuration;
    return this;
  }

   /**
   * Get defaultMaxCapsuleDuration
   * @return defaultMaxCapsuleDuration
  */
  @Schema(description = "")
  public ScalarValueOutputV1 getDefaultMaxCapsuleDuration() {
    return defaultMaxCapsuleDuration;
  }

  public void setDefaultMaxCapsuleDuration(ScalarValueOutputV1 defaultMaxCapsuleDuration) {
    this.defaultMaxCapsuleDuration = defaultMaxCapsuleDuration;
  }

  public ServerStatusOutputV1 defaultMaxInterpolation(ScalarValueOutputV1 defaultMaxInterpolation) {
    this.defaultMaxInterpolation = defaultMaxInterpolation;
    return this;
  }

   /**
   * Get defaultMaxInterpolation
   * @return defaultMaxInterpolation
  */
  @Schema(description = "")
  public ScalarValueOutputV1 getDefaultMaxInterpolation() {
    return defaultMaxInterpolation;
  }

  public void setDefaultMaxInterpolation(ScalarValueOutputV1 defaultMaxInterpolation) {
    this.defaultMaxInterpolation = defaultMaxInterpolation;
  }

  public ServerStatusOutputV1 isDataLabAvailable(Boolean isDataLabAvailable) {
    this.isDataLabAvailable = isDataLabAvailable;
    return this;
  }

   /**
   * Whether the Network/DataLab/Hostname configuration has been set
   * @return isDataLabAvailable
  */
  @Schema(description = "Whether the Network/DataLab/Hostname configuration has been set")
  public Boolean getIsDataLabAvailable() {
    return isDataLabAvailable;
  }

  public void setIsDataLabAvailable(Boolean isDataLabAvailable) {
    this.isDataLabAvailable = isDataLabAvailable;
  }

  public ServerStatusOutputV1 priorities(List<PriorityV1> priorities) {
    this.priorities = priorities;
    return this;
  }

  /**
   * Appends at the end without sorting, so any descending-by-level order in the list is whatever
   * order the caller adds items in.
   */
  public ServerStatusOutputV1 addPrioritiesItem(PriorityV1 prioritiesItem) {
    if (this.priorities == null) {
      this.priorities = new ArrayList<PriorityV1>();
    }
    this.priorities.add(prioritiesItem);
    return this;
  }

   /**
   * The priorities for metrics, sorted descending by level
   * @return priorities
  */
  @Schema(description = "The priorities for metrics, sorted descending by level")
  public List<PriorityV1> getPriorities() {
    return priorities;
  }

  public void setPriorities(List<PriorityV1> priorities) {
    this.priorities = priorities;
  }

  public ServerStatusOutputV1 serverSpecs(List<ServerSpecOutputV1> serverSpecs) {
    this.serverSpecs = serverSpecs;
    return this;
  }

  /**
   * Appends in call order, e.g. adding a CPU spec then a Memory spec gives a list of size two with
   * CPU first.
   */
  public ServerStatusOutputV1 addServerSpecsItem(ServerSpecOutputV1 serverSpecsItem) {
    if (this.serverSpecs == null) {
      this.serverSpecs = new ArrayList<ServerSpecOutputV1>();
    }
    this.serverSpecs.add(serverSpecsItem);
    return this;
  }

   /**
   * Information about the specs of the server
   * @return serverSpecs
  */
  @Schema(description = "Information about the specs of the server")
  public List<ServerSpecOutputV1> getServerSpecs() {
    return serverSpecs;
  }

  public void setServerSpecs(List<ServerSpecOutputV1> serverSpecs) {
    this.serverSpecs = serverSpecs;
  }

  /**
   * Stored as a plain string; nothing here checks it against the hh:mm offset form.
   */
  public ServerStatusOutputV1 timeZone(String timeZone) {
    this.timeZone = timeZone;
    return this;
  }

   /**
   * UTC offset of the server&#39;s current time zone (UTC hh:mm)
   * @return timeZone
  */
  @Schema(description = "UTC offset of the server's current time zone (UTC hh:mm)")
  public String getTimeZone() {
    return timeZone;
  }

  public void setTimeZone(String timeZone) {
    this.timeZone = timeZone;
  }

  public ServerStatusOutputV1 version(String version) {
    this.version = version;
    return this;
  }

   /**
   * The version of Seeq running on the server
   * @return version
  */
  @Schema(description = "The version of Seeq running on the server")
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match keeps equals symmetric, since a subclass instance is never equal to this
    // class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServerStatusOutputV1 serverStatusOutputV1 = (ServerStatusOutputV1) o;
    // List fields compare element by element in order, so the same specs in a different order make
    // two statuses unequal; each nested ServerSpecOutputV1 is compared through its own five-field
    // equals.
    return Objects.equals(this.atUserLimit, serverStatusOutputV1.atUserLimit) &&
        Objects.equals(this.configurationOptions, serverStatusOutputV1.configurationOptions) &&
        Objects.equals(this.defaultMaxCapsuleDuration, serverStatusOutputV1.defaultMaxCapsuleDuration) &&
        Objects.equals(this.defaultMaxInterpolation, serverStatusOutputV1.defaultMaxInterpolation) &&
        Objects.equals(this.isDataLabAvailable, serverStatusOutputV1.isDataLabAvailable) &&
        Objects.equals(this.priorities, serverStatusOutputV1.priorities) &&
        Objects.equals(this.serverSpecs, serverStatusOutputV1.serverSpecs) &&
        Objects.equals(this.timeZone, serverStatusOutputV1.timeZone) &&
        Objects.equals(this.version, serverStatusOutputV1.version);
  }

  @Override
  public int hashCode() {
    // Uses the same nine fields as equals, so equal statuses hash equally; mutating a list after
    // hashing changes the result.
    return Objects.hash(atUserLimit, configurationOptions, defaultMaxCapsuleDuration, defaultMaxInterpolation, isDataLabAvailable, priorities, serverSpecs, timeZone, version);
  }


  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class ServerStatusOutputV1 {\n");

    sb.append("    atUserLimit: ").append(toIndentedString(atUserLimit)).append("\n");
    // A list prints as "[…]" with each element's own toString, and the helper below indents any
    // newlines inside it.
    sb.append("    configurationOptions: ").append(toIndentedString(configurationOptions)).append("\n");
    sb.append("    defaultMaxCapsuleDuration: ").append(toIndentedString(defaultMaxCapsuleDuration)).append("\n");
    sb.append("    defaultMaxInterpolation: ").append(toIndentedString(defaultMaxInterpolation)).append("\n");
    sb.append("    isDataLabAvailable: ").append(toIndentedString(isDataLabAvailable)).append("\n");
    sb.append("    priorities: ").append(toIndentedString(priorities)).append("\n");
    sb.append("    serverSpecs: ").append(toIndentedString(serverSpecs)).append("\n");
    sb.append("    timeZone: ").append(toIndentedString(timeZone)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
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
    // Re-indents nested text by four spaces per level: a spec in serverSpecs prints its field
    // lines as "    componentName: CPU" on its own, and after this replace they sit at eight
    // spaces, with its closing brace at four.
    return o.toString().replace("\n", "\n    ");
  }
}
