package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;
import java.util.UUID;

/**
 * Request body for creating a display template. Every field starts null, and this class enforces
 * nothing, not even the fields marked required. Missing values only show up when the receiving
 * side rejects them.
 */
public class DisplayTemplateInputV1  {
  
  @JsonProperty("datasourceClass")
  private String datasourceClass = null;

  @JsonProperty("datasourceId")
  private String datasourceId = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("scopedTo")
  private UUID scopedTo = null;

  @JsonProperty("sourceWorkstepId")
  private UUID sourceWorkstepId = null;

  @JsonProperty("swapSourceAssetId")
  private UUID swapSourceAssetId = null;

  /**
   * Fluent setter that returns this so calls can be chained, for example new
   * DisplayTemplateInputV1().name("n").scopedTo(id). It sets the same field as setDatasourceClass.
   */
  public DisplayTemplateInputV1 datasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
    return this;
  }

  /**
   * Along with the Datasource ID, the Datasource Class uniquely identifies a datasource.
   * @return datasourceClass
  **/
  @Schema(description = "Along with the Datasource ID, the Datasource Class uniquely identifies a datasource.")

  public String getDatasourceClass() {
    return datasourceClass;
  }

  /**
   * Plain setter kept alongside the fluent one for bean-style callers. Null is accepted and clears
   * the field.
   */
  public void setDatasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
  }

  public DisplayTemplateInputV1 datasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
    return this;
  }

  /**
   * Along with the Datasource Class, the Datasource ID uniquely identifies a datasource.
   * @return datasourceId
  **/
  @Schema(description = "Along with the Datasource Class, the Datasource ID uniquely identifies a datasource.")

  public String getDatasourceId() {
    return datasourceId;
  }

  public void setDatasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
  }

  /**
   * The whitespace-only-means-null rule in the schema text is not applied here. "  " is stored and
   * sent exactly as given.
   */
  public DisplayTemplateInputV1 description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.
   * @return description
  **/
  @Schema(description = "Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.")

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Required at creation only by the schema annotation. Passing null or blank here raises no error
   * in this class.
   */
  public DisplayTemplateInputV1 name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.
   * @return name
  **/
  @Schema(required = true, description = "Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Required by the schema, but this class itself accepts null.
   */
  public DisplayTemplateInputV1 scopedTo(UUID scopedTo) {
    this.scopedTo = scopedTo;
    return this;
  }

  /**
   * The ID of the workbook to which this item will be scoped.
   * @return scopedTo
  **/
  @Schema(required = true, description = "The ID of the workbook to which this item will be scoped.")
  public UUID getScopedTo() {
    return scopedTo;
  }

  public void setScopedTo(UUID scopedTo) {
    this.scopedTo = scopedTo;
  }

  /**
   * Required by the schema, but this class itself accepts null.
   */
  public DisplayTemplateInputV1 sourceWorkstepId(UUID sourceWorkstepId) {
    this.sourceWorkstepId = sourceWorkstepId;
    return this;
  }

  /**
   * The ID of the source workstep for the display template
   * @return sourceWorkstepId
  **/
  @Schema(required = true, description = "The ID of the source workstep for the display template")
  public UUID getSourceWorkstepId() {
    return sourceWorkstepId;
  }

  public void setSourceWorkstepId(UUID sourceWorkstepId) {
    this.sourceWorkstepId = sourceWorkstepId;
  }

  public DisplayTemplateInputV1 swapSourceAssetId(UUID swapSourceAssetId) {
    this.swapSourceAssetId = swapSourceAssetId;
    return this;
  }

  /**
   * The asset to swap out when loading displays based on this template
   * @return swapSourceAssetId
  **/
  @Schema(description = "The asset to swap out when loading displays based on this template")
  public UUID getSwapSourceAssetId() {
    return swapSourceAssetId;
  }

  public void setSwapSourceAssetId(UUID swapSourceAssetId) {
    this.swapSourceAssetId = swapSourceAssetId;
  }


  /**
   * Two objects are equal only when they are of exactly the same runtime class and all seven
   * fields match. Because of the getClass check, a subclass instance never equals a base instance.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison, rather than instanceof, keeps equals symmetric if this class is
    // ever subclassed.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DisplayTemplateInputV1 displayTemplateInputV1 = (DisplayTemplateInputV1) o;
    // Objects.equals treats two null fields as equal, so two freshly built inputs compare equal.
    return Objects.equals(this.datasourceClass, displayTemplateInputV1.datasourceClass) &&
        Objects.equals(this.datasourceId, displayTemplateInputV1.datasourceId) &&
        Objects.equals(this.description, displayTemplateInputV1.description) &&
        Objects.equals(this.name, displayTemplateInputV1.name) &&
        Objects.equals(this.scopedTo, displayTemplateInputV1.scopedTo) &&
        Objects.equals(this.sourceWorkstepId, displayTemplateInputV1.sourceWorkstepId) &&
        Objects.equals(this.swapSourceAssetId, displayTemplateInputV1.swapSourceAssetId);
  }

  /**
   * Hashes the same seven fields that equals compares, so equal objects always hash alike. Any
   * field added to equals must also be added here.
   */
  @Override
  public int hashCode() {
    return Objects.hash(datasourceClass, datasourceId, description, name, scopedTo, sourceWorkstepId, swapSourceAssetId);
  }


  /**
   * Multi-line dump for logs, one field per line. Nested values are indented by toIndentedString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DisplayTemplateInputV1 {\n");
    
    sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
    sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
    sb.append("    sourceWorkstepId: ").append(toIndentedString(sourceWorkstepId)).append("\n");
    sb.append("    swapSourceAssetId: ").append(toIndentedString(swapSourceAssetId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints null fields as the literal text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces so multi-line values stay nested under
    // their key. A value with no newline is returned unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
