package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConfigurationOptionOutputV1 {
  /**
   * Defaults to false rather than null, so a response without "advanced" reads as false. An
   * explicit JSON null still stores null, and unboxing that into a boolean throws
   * NullPointerException.
   */
  @JsonProperty("advanced")
  private Boolean advanced = false;

  @JsonProperty("allowedValues")
  private String allowedValues = null;

  @JsonProperty("defaultDependencies")
  private List<String> defaultDependencies = new ArrayList< >();

  @JsonProperty("defaultDescription")
  private String defaultDescription = null;

  /**
   * Typed Object because option values can be booleans, strings or numbers. Jackson fills it with
   * the type matching the JSON, such as Boolean, String, Integer or Double.
   */
  @JsonProperty("defaultValue")
  private Object defaultValue = null;

  @JsonProperty("description")
  private String description = null;

  /**
   * Follows the same rule as advanced: a missing key reads as false, while an explicit null stores
   * null.
   */
  @JsonProperty("modifiable")
  private Boolean modifiable = false;

  @JsonProperty("note")
  private String note = null;

  @JsonProperty("path")
  private String path = null;

  @JsonProperty("registration")
  private String registration = null;

  @JsonProperty("registrationDescription")
  private String registrationDescription = null;

  @JsonProperty("units")
  private String units = null;

  /**
   * An unconfigured option carries null here rather than its default. Read defaultValue to get
   * what the option falls back to.
   */
  @JsonProperty("value")
  private Object value = null;

  public ConfigurationOptionOutputV1 advanced(Boolean advanced) {
    this.advanced = advanced;
    return this;
  }

  /**
   * True if this configuration option can have ramifications for performance and stability. Consider consulting with Seeq Support before changing.
   * @return advanced
   **/
  @ApiModelProperty(required = true, value = "True if this configuration option can have ramifications for performance and stability. Consider consulting with Seeq Support before changing.")
  
  public Boolean getAdvanced() {
    return advanced;
  }

  public void setAdvanced(Boolean advanced) {
    this.advanced = advanced;
  }

  public ConfigurationOptionOutputV1 allowedValues(String allowedValues) {
    this.allowedValues = allowedValues;
    return this;
  }

  /**
   * If present, a plain text description of the allowed values.
   * @return allowedValues
   **/
  @ApiModelProperty(value = "If present, a plain text description of the allowed values.")
  
  public String getAllowedValues() {
    return allowedValues;
  }

  public void setAllowedValues(String allowedValues) {
    this.allowedValues = allowedValues;
  }

  public ConfigurationOptionOutputV1 defaultDependencies(List<String> defaultDependencies) {
    // Keeps the caller's list itself, not a copy, so later adds write into that list.
    this.defaultDependencies = defaultDependencies;
    return this;
  }

  public ConfigurationOptionOutputV1 addDefaultDependenciesItem(String defaultDependenciesItem) {
    // Recreates the list if it was set to null, so an add after defaultDependencies(null) yields a
    // one-item list instead of throwing.
    if (this.defaultDependencies == null) {
      this.defaultDependencies = new ArrayList< >();
    }
    this.defaultDependencies.add(defaultDependenciesItem);
    return this;
  }

  /**
   * If present, the list of paths that the default value depend on.
   * @return defaultDependencies
   **/
  @ApiModelProperty(value = "If present, the list of paths that the default value depend on.")
  
  public List<String> getDefaultDependencies() {
    // Returns the live list, so changes the caller makes change this object.
    return defaultDependencies;
  }

  public void setDefaultDependencies(List<String> defaultDependencies) {
    this.defaultDependencies = defaultDependencies;
  }

  public ConfigurationOptionOutputV1 defaultDescription(String defaultDescription) {
    this.defaultDescription = defaultDescription;
    return this;
  }

  /**
   * If present, any additional, plain text context for the default value.
   * @return defaultDescription
   **/
  @ApiModelProperty(value = "If present, any additional, plain text context for the default value.")
  
  public String getDefaultDescription() {
    return defaultDescription;
  }

  public void setDefaultDescription(String defaultDescription) {
    this.defaultDescription = defaultDescription;
  }

  public ConfigurationOptionOutputV1 defaultValue(Object defaultValue) {
    this.defaultValue = defaultValue;
    return this;
  }

  /**
   * The value that this property would have if the option has not been explicitly set to a value.
   * @return defaultValue
   **/
  @ApiModelProperty(required = true, value = "The value that this property would have if the option has not been explicitly set to a value.")
  
  public Object getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(Object defaultValue) {
    this.defaultValue = defaultValue;
  }

  public ConfigurationOptionOutputV1 description(String description) {
    this.description = description;
    return this;
  }

  /**
   * The plain text description a configuration option's purpose and any important details.
   * @return description
   **/
  @ApiModelProperty(required = true, value = "The plain text description a configuration option's purpose and any important details.")
  
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ConfigurationOptionOutputV1 modifiable(Boolean modifiable) {
    this.modifiable = modifiable;
    return this;
  }

  /**
   * True if the configuration option can be set by server administrators.
   * @return modifiable
   **/
  @ApiModelProperty(required = true, value = "True if the configuration option can be set by server administrators.")
  
  public Boolean getModifiable() {
    return modifiable;
  }

  public void setModifiable(Boolean modifiable) {
    this.modifiable = modifiable;
  }

  public ConfigurationOptionOutputV1 note(String note) {
    this.note = note;
    return this;
  }

  /**
   * A plain text note that can be set by server administrators to provide context on any configuration changes.
   * @return note
   **/
  @ApiModelProperty(value = "A plain text note that can be set by server administrators to provide context on any configuration changes.")
  
  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public ConfigurationOptionOutputV1 path(String path) {
    this.path = path;
    return this;
  }

  /**
   * The unique identifier of the configuration option. Slashes in the path imply a hierarchy.
   * @return path
   **/
  @ApiModelProperty(required = true, value = "The unique identifier of the configuration option. Slashes in the path imply a hierarchy.")
  
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public ConfigurationOptionOutputV1 registration(String registration) {
    this.registration = registration;
    return this;
  }

  /**
   * If present, a plain text description of when the option will take effect when it is changed.
   * @return registration
   **/
  @ApiModelProperty(value = "If present, a plain text description of when the option will take effect when it is changed.")
  
  public String getRegistration() {
    return registration;
  }

  public void setRegistration(String registration) {
    this.registration = registration;
  }

  public ConfigurationOptionOutputV1 registrationDescription(String registrationDescription) {
    this.registrationDescription = registrationDescription;
    return this;
  }

  /**
   * If present, any additional, plain text context for the registration value.
   * @return registrationDescription
   **/
  @ApiModelProperty(value = "If present, any additional, plain text context for the registration value.")
  
  public String getRegistrationDescription() {
    return registrationDescription;
  }

  public void setRegistrationDescription(String registrationDescription) {
    this.registrationDescription = registrationDescription;
  }

  public ConfigurationOptionOutputV1 units(String units) {
    this.units = units;
    return this;
  }

  /**
   * If present, a freeform plain text description of the units of a value.
   * @return units
   **/
  @ApiModelProperty(value = "If present, a freeform plain text description of the units of a value.")
  
  public String getUnits() {
    return units;
  }

  public void setUnits(String units) {
    this.units = units;
  }

  public ConfigurationOptionOutputV1 value(Object value) {
    this.value = value;
    return this;
  }

  /**
   * The value of the configuration option. Values can be booleans, strings, or numbers.This value can be set changed if the option is modifiable. An absent value indicates that the option has not been configured.
   * @return value
   **/
  @ApiModelProperty(value = "The value of the configuration option. Values can be booleans, strings, or numbers.This value can be set changed if the option is modifiable. An absent value indicates that the option has not been configured.")
  
  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }



  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConfigurationOptionOutputV1 configurationOptionOutputV1 = (ConfigurationOptionOutputV1) o;
    // Object-typed values compare with their own equals, so a number read as Integer 1 is not
    // equal to Long 1 or Double 1.0. An empty dependency list is not equal to null.
    return Objects.equals(this.advanced, configurationOptionOutputV1.advanced) &&
        Objects.equals(this.allowedValues, configurationOptionOutputV1.allowedValues) &&
        Objects.equals(this.defaultDependencies, configurationOptionOutputV1.defaultDependencies) &&
        Objects.equals(this.defaultDescription, configurationOptionOutputV1.defaultDescription) &&
        Objects.equals(this.defaultValue, configurationOptionOutputV1.defaultValue) &&
        Objects.equals(this.description, configurationOptionOutputV1.description) &&
        Objects.equals(this.modifiable, configurationOptionOutputV1.modifiable) &&
        Objects.equals(this.note, configurationOptionOutputV1.note) &&
        Objects.equals(this.path, configurationOptionOutputV1.path) &&
        Objects.equals(this.registration, configurationOptionOutputV1.registration) &&
        Objects.equals(this.registrationDescription, configurationOptionOutputV1.registrationDescription) &&
        Objects.equals(this.units, configurationOptionOutputV1.units) &&
        Objects.equals(this.value, configurationOptionOutputV1.value);
  }

  @Override
  public int hashCode() {
    // Uses the same thirteen fields as equals, so equal objects hash alike. Mutating a field after
    // using the object as a map key leaves it under its old hash.
    return Objects.hash(advanced, allowedValues, defaultDependencies, defaultDescription, defaultValue, description, modifiable, note, path, registration, registrationDescription, units, value);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConfigurationOptionOutputV1 {\n");
    
    sb.append("    advanced: ").append(toIndentedString(advanced)).append("\n");
    sb.append("    allowedValues: ").append(toIndentedString(allowedValues)).append("\n");
    sb.append("    defaultDependencies: ").append(toIndentedString(defaultDependencies)).append("\n");
    sb.append("    defaultDescription: ").append(toIndentedString(defaultDescription)).append("\n");
    sb.append("    defaultValue: ").append(toIndentedString(defaultValue)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    modifiable: ").append(toIndentedString(modifiable)).append("\n");
    sb.append("    note: ").append(toIndentedString(note)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    registration: ").append(toIndentedString(registration)).append("\n");
    sb.append("    registrationDescription: ").append(toIndentedString(registrationDescription)).append("\n");
    sb.append("    units: ").append(toIndentedString(units)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      // A null field prints as the text "null" rather than throwing.
      return "null";
    }
    // Indents continuation lines by four spaces, so a value whose toString is "x\ny" prints as
    // "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }

}
