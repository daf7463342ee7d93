/*
 * Carries one server spec entry: a component name, its value, an optional message, and two Boolean
 * flags, error and warning. Jackson maps each field to the JSON property of the same name. Each
 * field can be set through a chained method that returns this or through a plain setter, and both
 * write the same field. equals, hashCode and toString all cover the same five fields, so a new
 * field must be added to all three to keep them consistent.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

@Schema(description = "Information about the specs of the server")
public class ServerSpecOutputV1   {
  @JsonProperty("componentName")
  private String componentName = null;

  /**
   * Starts as false rather than null, so an instance whose flag was never set serializes false;
   * error(null) or setError(null) still stores null, and equals then treats it as different from
   * false.
   */
  @JsonProperty("error")
  private Boolean error = false;

  @JsonProperty("message")
  private String message = null;

  @JsonProperty("systemSpecValue")
  private String systemSpecValue = null;

  @JsonProperty("warning")
  private Boolean warning = false;

  /**
   * Returns this so calls chain, e.g. new
   * ServerSpecOutputV1().componentName("CPU").systemSpecValue("4") yields one fully built entry.
   */
  public ServerSpecOutputV1 componentName(String componentName) {
    this.componentName = componentName;
    return this;
  }

   /**
   * The name of the component. E.G. CPU, Memory...
   * @return componentName
  */
  @Schema(description = "The name of the component. E.G. CPU, Memory...")
  public String getComponentName() {
    return componentName;
  }

  public void setComponentName(String componentName) {
    this.componentName = componentName;
  }

  public ServerSpecOutputV1 error(Boolean error) {
    this.error = error;
    return this;
  }

   /**
   * True if this value is far lower than recommended
   * @return error
  */
  @Schema(description = "True if this value is far lower than recommended")
  public Boolean getError() {
    return error;
  }

  public void setError(Boolean error) {
    this.error = error;
  }

  public ServerSpecOutputV1 message(String message) {
    this.message = message;
    return this;
  }

   /**
   * An optional message about the spec
   * @return message
  */
  @Schema(description = "An optional message about the spec")
  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public ServerSpecOutputV1 systemSpecValue(String systemSpecValue) {
    this.systemSpecValue = systemSpecValue;
    return this;
  }

   /**
   * The value of the component
   * @return systemSpecValue
  */
  @Schema(description = "The value of the component")
  public String getSystemSpecValue() {
    return systemSpecValue;
  }

  public void setSystemSpecValue(String systemSpecValue) {
    this.systemSpecValue = systemSpecValue;
  }

  public ServerSpecOutputV1 warning(Boolean warning) {
    this.warning = warning;
    return this;
  }

   /**
   * True if this value is lower than recommended, but not a critical failure
   * @return warning
  */
  @Schema(description = "True if this value is lower than recommended, but not a critical failure")
  public Boolean getWarning() {
    return warning;
  }

  public void setWarning(Boolean warning) {
    this.warning = warning;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance never equals
    // this class even with identical fields, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServerSpecOutputV1 serverSpecOutputV1 = (ServerSpecOutputV1) o;
    return Objects.equals(this.componentName, serverSpecOutputV1.componentName) &&
        Objects.equals(this.error, serverSpecOutputV1.error) &&
        Objects.equals(this.message, serverSpecOutputV1.message) &&
        Objects.equals(this.systemSpecValue, serverSpecOutputV1.systemSpecValue) &&
        Objects.equals(this.warning, serverSpecOutputV1.warning);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal objects hash equally; changing a field
    // after the object is placed in a HashSet or HashMap key changes its hash and strands it.
    return Objects.hash(componentName, error, message, systemSpecValue, warning);
  }


  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class ServerSpecOutputV1 {\n");

    sb.append("    componentName: ").append(toIndentedString(componentName)).append("\n");
    sb.append("    error: ").append(toIndentedString(error)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    systemSpecValue: ").append(toIndentedString(systemSpecValue)).append("\n");
    sb.append("    warning: ").append(toIndentedString(warning)).append("\n");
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
    // Null becomes the text "null" above; otherwise every newline gains four spaces so a
    // multi-line value lines up under its field label, e.g. "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
