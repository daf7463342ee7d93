package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A batch request for scalars belonging to one datasource, identified by datasourceClass together
 * with datasourceId.
 */
public class PutScalarsInputV1  {
  
  @JsonProperty("datasourceClass")
  private String datasourceClass = null;

  @JsonProperty("datasourceId")
  private String datasourceId = null;

  /**
   * Defaults to false, so scalars may become literal constants unless a caller opts in. A null
   * passed through the setter stays null rather than reverting to false.
   */
  @JsonProperty("forceCalculatedScalars")
  private Boolean forceCalculatedScalars = false;

  /**
   * Starts as an empty list, so a fresh request serializes an empty array instead of null.
   */
  @JsonProperty("scalars")
  private List<PutScalarInputV1> scalars = new ArrayList<PutScalarInputV1>();

  /**
   * Along with the Datasource ID, the Datasource Class uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.
   **/
  public PutScalarsInputV1 datasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
    return this;
  }

  
  @Schema(required = true, description = "Along with the Datasource ID, the Datasource Class uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.")
  public String getDatasourceClass() {
    return datasourceClass;
  }
  public void setDatasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
  }

  /**
   * Along with the Datasource Class, the Datasource ID uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.
   **/
  public PutScalarsInputV1 datasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
    return this;
  }

  
  @Schema(required = true, description = "Along with the Datasource Class, the Datasource ID uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.")
  public String getDatasourceId() {
    return datasourceId;
  }
  public void setDatasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
  }

  /**
   * Set to true to force creation of CalculatedScalar (formula)types, which are editable in the UI. If false, scalars will be represented as LiteralScalar (constants) if possible, otherwise as CalculatedScalar.
   **/
  public PutScalarsInputV1 forceCalculatedScalars(Boolean forceCalculatedScalars) {
    this.forceCalculatedScalars = forceCalculatedScalars;
    return this;
  }

  
  @Schema(description = "Set to true to force creation of CalculatedScalar (formula)types, which are editable in the UI. If false, scalars will be represented as LiteralScalar (constants) if possible, otherwise as CalculatedScalar.")
  public Boolean getForceCalculatedScalars() {
    return forceCalculatedScalars;
  }
  public void setForceCalculatedScalars(Boolean forceCalculatedScalars) {
    this.forceCalculatedScalars = forceCalculatedScalars;
  }

  /**
   * Keeps the caller's list reference without copying it, so later edits to that list change this
   * request.
   */
  public PutScalarsInputV1 scalars(List<PutScalarInputV1> scalars) {
    this.scalars = scalars;
    return this;
  }

  public PutScalarsInputV1 addScalarsItem(PutScalarInputV1 scalarsItem) {
    this.scalars.add(scalarsItem);
    return this;
  }
  

  /**
   * A list of scalars to create or update
   **/
  @Schema(required = true, description = "A list of scalars to create or update")
  public List<PutScalarInputV1> getScalars() {
    return scalars;
  }
  public void setScalars(List<PutScalarInputV1> scalars) {
    this.scalars = scalars;
  }


  /**
   * Compares the scalars list element by element in order, using PutScalarInputV1.equals for each
   * element.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PutScalarsInputV1 putScalarsInputV1 = (PutScalarsInputV1) o;
    return Objects.equals(this.datasourceClass, putScalarsInputV1.datasourceClass) &&
        Objects.equals(this.datasourceId, putScalarsInputV1.datasourceId) &&
        Objects.equals(this.forceCalculatedScalars, putScalarsInputV1.forceCalculatedScalars) &&
        Objects.equals(this.scalars, putScalarsInputV1.scalars);
  }

  /**
   * Hashes the same four fields that equals compares. Because the scalars list is mutable, the
   * hash can change after insertion into a hash-based collection.
   */
  @Override
  public int hashCode() {
    return Objects.hash(datasourceClass, datasourceId, forceCalculatedScalars, scalars);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PutScalarsInputV1 {\n");
    
    sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
    sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
    sb.append("    forceCalculatedScalars: ").append(toIndentedString(forceCalculatedScalars)).append("\n");
    sb.append("    scalars: ").append(toIndentedString(scalars)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints null as text. Nested lines from the scalars list gain four spaces of indent, for
    // example "a\nb" becomes "a\n    b".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
