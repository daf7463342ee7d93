package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Request body for importing a formula package together with its docs and functions. docs,
 * formulaPackage and functions are marked required in the schema, but this class does not check
 * them.
 */
public class FormulaPackageImportInputV1   {
  @JsonProperty("docs")
  private List<FormulaDocInputV1> docs = new ArrayList<>();

  @JsonProperty("formulaPackage")
  private FormulaPackageInputV1 formulaPackage = null;

  @JsonProperty("functions")
  private List<FunctionInputV1> functions = new ArrayList<>();

  @JsonProperty("syncToken")
  private String syncToken = null;

  public FormulaPackageImportInputV1 docs(List<FormulaDocInputV1> docs) {
    this.docs = docs;
    return this;
  }

  /**
   * Requires docs to be non-null: there is no null guard, so adding after setDocs(null) throws
   * NullPointerException. A list handed in through docs() or setDocs() is modified in place.
   */
  public FormulaPackageImportInputV1 addDocsItem(FormulaDocInputV1 docsItem) {
    this.docs.add(docsItem);
    return this;
  }

  /**
   * The list of docs to be added or modified
   * @return docs
  **/
  @Schema(required = true, description = "The list of docs to be added or modified")
  public List<FormulaDocInputV1> getDocs() {
    return docs;
  }

  public void setDocs(List<FormulaDocInputV1> docs) {
    this.docs = docs;
  }

  public FormulaPackageImportInputV1 formulaPackage(FormulaPackageInputV1 formulaPackage) {
    this.formulaPackage = formulaPackage;
    return this;
  }

  /**
   * Get formulaPackage
   * @return formulaPackage
  **/
  @Schema(required = true, description = "")
  public FormulaPackageInputV1 getFormulaPackage() {
    return formulaPackage;
  }

  public void setFormulaPackage(FormulaPackageInputV1 formulaPackage) {
    this.formulaPackage = formulaPackage;
  }

  public FormulaPackageImportInputV1 functions(List<FunctionInputV1> functions) {
    this.functions = functions;
    return this;
  }

  /**
   * Same precondition as addDocsItem, for the functions list.
   */
  public FormulaPackageImportInputV1 addFunctionsItem(FunctionInputV1 functionsItem) {
    this.functions.add(functionsItem);
    return this;
  }

  /**
   * The list of functions to be added or modified
   * @return functions
  **/
  @Schema(required = true, description = "The list of functions to be added or modified")
  public List<FunctionInputV1> getFunctions() {
    return functions;
  }

  public void setFunctions(List<FunctionInputV1> functions) {
    this.functions = functions;
  }

  /**
   * Optional and may stay null. This class only stores the token. The override of tokens on the
   * package, functions and docs described below is not applied here.
   */
  public FormulaPackageImportInputV1 syncToken(String syncToken) {
    this.syncToken = syncToken;
    return this;
  }

  /**
   * An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and may be archived using the Datasources clean-up API. This token will be applied to the package, function, and doc items in this import overriding any token value that may have been set in those.
   * @return syncToken
  **/
  @Schema(description = "An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and may be archived using the Datasources clean-up API. This token will be applied to the package, function, and doc items in this import overriding any token value that may have been set in those.")
  
    public String getSyncToken() {
    return syncToken;
  }

  public void setSyncToken(String syncToken) {
    this.syncToken = syncToken;
  }


  /**
   * Lists compare in order, so the same docs or functions in another order make two imports
   * unequal. hashCode uses the same four fields.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FormulaPackageImportInputV1 formulaPackageImportInputV1 = (FormulaPackageImportInputV1) o;
    return Objects.equals(this.docs, formulaPackageImportInputV1.docs) &&
        Objects.equals(this.formulaPackage, formulaPackageImportInputV1.formulaPackage) &&
        Objects.equals(this.functions, formulaPackageImportInputV1.functions) &&
        Objects.equals(this.syncToken, formulaPackageImportInputV1.syncToken);
  }

  @Override
  public int hashCode() {
    return Objects.hash(docs, formulaPackage, functions, syncToken);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FormulaPackageImportInputV1 {\n");
    
    sb.append("    docs: ").append(toIndentedString(docs)).append("\n");
    sb.append("    formulaPackage: ").append(toIndentedString(formulaPackage)).append("\n");
    sb.append("    functions: ").append(toIndentedString(functions)).append("\n");
    sb.append("    syncToken: ").append(toIndentedString(syncToken)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
