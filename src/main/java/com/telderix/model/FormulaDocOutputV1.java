/*
 * Holds the documentation record for one formula document as a bean that Jackson binds to JSON and
 * that OpenAPI annotations describe, so one shape serves reading, writing and the published
 * schema. Each of its 22 fields maps to a fixed JSON key: the nine list fields start as empty
 * ArrayLists and the thirteen string fields start as null. Values go in through chainable fluent
 * methods, plain setters or addXItem appenders, and come out through getters that return the
 * stored reference itself. equals, hashCode and toString each cover all 22 fields in the same
 * order, so a new field has to be added to all three or it will be ignored there.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The list of results from doc updates. The Nth output corresponds to the Nth input.
 */
@Schema(description = "The list of results from doc updates. The Nth output corresponds to the Nth input.")
public class FormulaDocOutputV1   {
  /**
   * Links below this document. Like the other list fields it starts as an empty list rather than
   * null, so a freshly built object can be iterated through its getters without a null check until
   * someone stores null.
   */
  @JsonProperty("children")
  private List<SeeAlsoDocOutputV1> children = new ArrayList<>();

  @JsonProperty("constants")
  private List<String> constants = new ArrayList<>();

  /**
   * Scalar fields default to null, so a field that was never set prints as null in toString and
   * compares equal only to another null in equals.
   */
  @JsonProperty("description")
  private String description = null;

  /**
   * Timestamps are kept as plain strings exactly as given. Nothing here parses or orders them, so
   * equals compares them as text.
   */
  @JsonProperty("docCreatedAt")
  private String docCreatedAt = null;

  @JsonProperty("docUpdatedAt")
  private String docUpdatedAt = null;

  /**
   * Any string is accepted; nothing here checks that the value is a well-formed link.
   */
  @JsonProperty("documentationHref")
  private String documentationHref = null;

  @JsonProperty("examples")
  private List<FormulaExampleOutputV1> examples = new ArrayList<>();

  @JsonProperty("excelSynonyms")
  private List<String> excelSynonyms = new ArrayList<>();

  /**
   * The schema calls this the document's identifier, yet equals and hashCode give it no special
   * weight: two objects with the same id but any other differing field are unequal.
   */
  @JsonProperty("functionGroupId")
  private String functionGroupId = null;

  @JsonProperty("functions")
  private List<FunctionVariantOutputV1> functions = new ArrayList<>();

  @JsonProperty("keywords")
  private List<String> keywords = new ArrayList<>();

  /**
   * The seven package fields are independent strings. Nothing here checks them against each other
   * or against packageId.
   */
  @JsonProperty("packageCreatedAt")
  private String packageCreatedAt = null;

  @JsonProperty("packageCreatorContactInfo")
  private String packageCreatorContactInfo = null;

  @JsonProperty("packageCreatorName")
  private String packageCreatorName = null;

  @JsonProperty("packageId")
  private String packageId = null;

  @JsonProperty("packageInstallerName")
  private String packageInstallerName = null;

  @JsonProperty("packageUpdatedAt")
  private String packageUpdatedAt = null;

  @JsonProperty("packageVersion")
  private String packageVersion = null;

  @JsonProperty("parameters")
  private List<ParameterDocOutputV1> parameters = new ArrayList<>();

  @JsonProperty("parents")
  private List<SeeAlsoDocOutputV1> parents = new ArrayList<>();

  @JsonProperty("seeAlsos")
  private List<SeeAlsoDocOutputV1> seeAlsos = new ArrayList<>();

  @JsonProperty("title")
  private String title = null;

  /**
   * Fluent setters store the given list reference as is, replacing the default empty list. The
   * caller's list stays shared with this object, and null is accepted, in which case a later add
   * call creates a new list.
   */
  public FormulaDocOutputV1 children(List<SeeAlsoDocOutputV1> children) {
    this.children = children;
    return this;
  }

  /**
   * Creates an ArrayList first when an earlier set left the field null, then appends and returns
   * this so calls chain; new FormulaDocOutputV1().addChildrenItem(a).addChildrenItem(b) gives
   * children [a, b]. Duplicates and null items are appended as given, and if children(...) stored
   * a list that rejects add, such as an unmodifiable one, this call throws.
   */
  public FormulaDocOutputV1 addChildrenItem(SeeAlsoDocOutputV1 childrenItem) {
    if (children == null) {
      children = new ArrayList<>();
    }
    children.add(childrenItem);
    return this;
  }

   /**
   * Child links of this document
   * @return children
  **/
  @Schema(description = "Child links of this document")
  public List<SeeAlsoDocOutputV1> getChildren() {
    // Returns the live list, not a copy, so changes the caller makes to it show up in this object,
    // in equals, hashCode and serialized output.
    return children;
  }

  /**
   * Does the same assignment as children(...) but returns nothing, for callers and frameworks that
   * expect a bean-style setter.
   */
  public void setChildren(List<SeeAlsoDocOutputV1> children) {
    this.children = children;
  }

  public FormulaDocOutputV1 constants(List<String> constants) {
    this.constants = constants;
    return this;
  }

  /**
   * Follows the same create-if-null-then-append steps as addChildrenItem; the order of calls
   * becomes the order of the list, and equals compares it element by element.
   */
  public FormulaDocOutputV1 addConstantsItem(String constantsItem) {
    if (constants == null) {
      constants = new ArrayList<>();
    }
    constants.add(constantsItem);
    return this;
  }

   /**
   * Constants provided by this document
   * @return constants
  **/
  @Schema(description = "Constants provided by this document")
  public List<String> getConstants() {
    return constants;
  }

  public void setConstants(List<String> constants) {
    this.constants = constants;
  }

  /**
   * Null is accepted and stored; toString then prints the word null for it.
   */
  public FormulaDocOutputV1 description(String description) {
    this.description = description;
    return this;
  }

   /**
   * The body of this document
   * @return description
  **/
  @Schema(description = "The body of this document")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * No format check is made on the timestamp text; whatever string is passed is kept.
   */
  public FormulaDocOutputV1 docCreatedAt(String docCreatedAt) {
    this.docCreatedAt = docCreatedAt;
    return this;
  }

   /**
   * The timestamp that this document was created at
   * @return docCreatedAt
  **/
  @Schema(description = "The timestamp that this document was created at")
  public String getDocCreatedAt() {
    return docCreatedAt;
  }

  public void setDocCreatedAt(String docCreatedAt) {
    this.docCreatedAt = docCreatedAt;
  }

  public FormulaDocOutputV1 docUpdatedAt(String docUpdatedAt) {
    this.docUpdatedAt = docUpdatedAt;
    return this;
  }

   /**
   * The timestamp that this document was last updated at
   * @return docUpdatedAt
  **/
  @Schema(description = "The timestamp that this document was last updated at")
  public String getDocUpdatedAt() {
    return docUpdatedAt;
  }

  public void setDocUpdatedAt(String docUpdatedAt) {
    this.docUpdatedAt = docUpdatedAt;
  }

  public FormulaDocOutputV1 documentationHref(String documentationHref) {
    this.documentationHref = documentationHref;
    return this;
  }

   /**
   * The href of this document
   * @return documentationHref
  **/
  @Schema(description = "The href of this document")
  public String getDocumentationHref() {
    return documentationHref;
  }

  public void setDocumentationHref(String documentationHref) {
    this.documentationHref = documentationHref;
  }

  public FormulaDocOutputV1 examples(List<FormulaExampleOutputV1> examples) {
    this.examples = examples;
    return this;
  }

  /**
   * Examples keep insertion order, and adding the same example twice stores it twice.
   */
  public FormulaDocOutputV1 addExamplesItem(FormulaExampleOutputV1 examplesItem) {
    if (examples == null) {
      examples = new ArrayList<>();
    }
    examples.add(examplesItem);
    return this;
  }

   /**
   * Formula examples demonstrating the functions in this document
   * @return examples
  **/
  @Schema(description = "Formula examples demonstrating the functions in this document")
  public List<FormulaExampleOutputV1> getExamples() {
    return examples;
  }

  public void setExamples(List<FormulaExampleOutputV1> examples) {
    this.examples = examples;
  }

  public FormulaDocOutputV1 excelSynonyms(List<String> excelSynonyms) {
    this.excelSynonyms = excelSynonyms;
    return this;
  }

  public FormulaDocOutputV1 addExcelSynonymsItem(String excelSynonymsItem) {
    if (excelSynonyms == null) {
      excelSynonyms = new ArrayList<>();
    }
    excelSynonyms.add(excelSynonymsItem);
    return this;
  }

   /**
   * Search synonyms for this document, generally corresponding to an excel function
   * @return excelSynonyms
  **/
  @Schema(description = "Search synonyms for this document, generally corresponding to an excel function")
  public List<String> getExcelSynonyms() {
    return excelSynonyms;
  }

  public void setExcelSynonyms(List<String> excelSynonyms) {
    this.excelSynonyms = excelSynonyms;
  }

  public FormulaDocOutputV1 functionGroupId(String functionGroupId) {
    this.functionGroupId = functionGroupId;
    return this;
  }

   /**
   * The identifier of this document
   * @return functionGroupId
  **/
  @Schema(description = "The identifier of this document")
  public String getFunctionGroupId() {
    return functionGroupId;
  }

  public void setFunctionGroupId(String functionGroupId) {
    this.functionGroupId = functionGroupId;
  }

  public FormulaDocOutputV1 functions(List<FunctionVariantOutputV1> functions) {
    this.functions = functions;
    return this;
  }

  /**
   * Nothing links entries here to those in parameters; each list is filled independently, so
   * keeping them consistent is up to the caller.
   */
  public FormulaDocOutputV1 addFunctionsItem(FunctionVariantOutputV1 functionsItem) {
    if (functions == null) {
      functions = new ArrayList<>();
    }
    functions.add(functionsItem);
    return this;
  }

   /**
   * Functions in this document
   * @return functions
  **/
  @Schema(description = "Functions in this document")
  public List<FunctionVariantOutputV1> getFunctions() {
    // Returns the stored list itself, so adding through it has the same effect as
    // addFunctionsItem, except that it fails if the field was set to null.
    return functions;
  }

  public void setFunctions(List<FunctionVariantOutputV1> functions) {
    this.functions = functions;
  }

  public FormulaDocOutputV1 keywords(List<String> keywords) {
    this.keywords = keywords;
    return this;
  }

  public FormulaDocOutputV1 addKeywordsItem(String keywordsItem) {
    if (keywords == null) {
      keywords = new ArrayList<>();
    }
    keywords.add(keywordsItem);
    return this;
  }

   /**
   * Search keywords for this document
   * @return keywords
  **/
  @Schema(description = "Search keywords for this document")
  public List<String> getKeywords() {
    return keywords;
  }

  public void setKeywords(List<String> keywords) {
    this.keywords = keywords;
  }

  public FormulaDocOutputV1 packageCreatedAt(String packageCreatedAt) {
    this.packageCreatedAt = packageCreatedAt;
    return this;
  }

   /**
   * The timestamp that the Package was created at
   * @return packageCreatedAt
  **/
  @Schema(description = "The timestamp that the Package was created at")
  public String getPackageCreatedAt() {
    return packageCreatedAt;
  }

  public void setPackageCreatedAt(String packageCreatedAt) {
    this.packageCreatedAt = packageCreatedAt;
  }

  public FormulaDocOutputV1 packageCreatorContactInfo(String packageCreatorContactInfo) {
    this.packageCreatorContactInfo = packageCreatorContactInfo;
    return this;
  }

   /**
   * The contact information of the Package creator
   * @return packageCreatorContactInfo
  **/
  @Schema(description = "The contact information of the Package creator")
  public String getPackageCreatorContactInfo() {
    return packageCreatorContactInfo;
  }

  public void setPackageCreatorContactInfo(String packageCreatorContactInfo) {
    this.packageCreatorContactInfo = packageCreatorContactInfo;
  }

  public FormulaDocOutputV1 packageCreatorName(String packageCreatorName) {
    this.packageCreatorName = packageCreatorName;
    return this;
  }

   /**
   * The name of the Package creator
   * @return packageCreatorName
  **/
  @Schema(description = "The name of the Package creator")
  public String getPackageCreatorName() {
    return packageCreatorName;
  }

  public void setPackageCreatorName(String packageCreatorName) {
    this.packageCreatorName = packageCreatorName;
  }

  public FormulaDocOutputV1 packageId(String packageId) {
    this.packageId = packageId;
    return this;
  }

   /**
   * The package containing this document
   * @return packageId
  **/
  @Schema(description = "The package containing this document")
  public String getPackageId() {
    return packageId;
  }

  public void setPackageId(String packageId) {
    this.packageId = packageId;
  }

  public FormulaDocOutputV1 packageInstallerName(String packageInstallerName) {
    this.packageInstallerName = packageInstallerName;
    return this;
  }

   /**
   * The name of the Package installer
   * @return packageInstallerName
  **/
  @Schema(description = "The name of the Package installer")
  public String getPackageInstallerName() {
    return packageInstallerName;
  }

  public void setPackageInstallerName(String packageInstallerName) {
    this.packageInstallerName = packageInstallerName;
  }

  public FormulaDocOutputV1 packageUpdatedAt(String packageUpdatedAt) {
    this.packageUpdatedAt = packageUpdatedAt;
    return this;
  }

   /**
   * The timestamp that the Package was last updated at
   * @return packageUpdatedAt
  **/
  @Schema(description = "The timestamp that the Package was last updated at")
  public String getPackageUpdatedAt() {
    return packageUpdatedAt;
  }

  public void setPackageUpdatedAt(String packageUpdatedAt) {
    this.packageUpdatedAt = packageUpdatedAt;
  }

  public FormulaDocOutputV1 packageVersion(String packageVersion) {
    this.packageVersion = packageVersion;
    return this;
  }

   /**
   * The version of the Package
   * @return packageVersion
  **/
  @Schema(description = "The version of the Package")
  public String getPackageVersion() {
    return packageVersion;
  }

  public void setPackageVersion(String packageVersion) {
    this.packageVersion = packageVersion;
  }

  public FormulaDocOutputV1 parameters(List<ParameterDocOutputV1> parameters) {
    this.parameters = parameters;
    return this;
  }

  /**
   * Appends one parameter per call with no uniqueness check, so the same parameter added twice
   * appears twice.
   */
  public FormulaDocOutputV1 addParametersItem(ParameterDocOutputV1 parametersItem) {
    if (parameters == null) {
      parameters = new ArrayList<>();
    }
    parameters.add(parametersItem);
    return this;
  }

   /**
   * Parameters of the functions in this document
   * @return parameters
  **/
  @Schema(description = "Parameters of the functions in this document")
  public List<ParameterDocOutputV1> getParameters() {
    return parameters;
  }

  public void setParameters(List<ParameterDocOutputV1> parameters) {
    this.parameters = parameters;
  }

  public FormulaDocOutputV1 parents(List<SeeAlsoDocOutputV1> parents) {
    this.parents = parents;
    return this;
  }

  /**
   * The field is a list; this method adds one parent per call and sets no limit on how many.
   */
  public FormulaDocOutputV1 addParentsItem(SeeAlsoDocOutputV1 parentsItem) {
    if (parents == null) {
      parents = new ArrayList<>();
    }
    parents.add(parentsItem);
    return this;
  }

   /**
   * Parent link of this document
   * @return parents
  **/
  @Schema(description = "Parent link of this document")
  public List<SeeAlsoDocOutputV1> getParents() {
    return parents;
  }

  public void setParents(List<SeeAlsoDocOutputV1> parents) {
    this.parents = parents;
  }

  /**
   * children, parents and seeAlsos share the SeeAlsoDocOutputV1 element type, so one link object
   * can sit in several of them; it is held by reference, not copied.
   */
  public FormulaDocOutputV1 seeAlsos(List<SeeAlsoDocOutputV1> seeAlsos) {
    this.seeAlsos = seeAlsos;
    return this;
  }

  public FormulaDocOutputV1 addSeeAlsosItem(SeeAlsoDocOutputV1 seeAlsosItem) {
    if (seeAlsos == null) {
      seeAlsos = new ArrayList<>();
    }
    seeAlsos.add(seeAlsosItem);
    return this;
  }

   /**
   * Related links of this document
   * @return seeAlsos
  **/
  @Schema(description = "Related links of this document")
  public List<SeeAlsoDocOutputV1> getSeeAlsos() {
    return seeAlsos;
  }

  public void setSeeAlsos(List<SeeAlsoDocOutputV1> seeAlsos) {
    this.seeAlsos = seeAlsos;
  }

  public FormulaDocOutputV1 title(String title) {
    this.title = title;
    return this;
  }

   /**
   * The title of this document
   * @return title
  **/
  @Schema(description = "The title of this document")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }


  /**
   * Compares all 22 fields with Objects.equals, which treats two nulls as equal. The getClass
   * check means a subclass instance is never equal to a plain one, even with identical fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FormulaDocOutputV1 formulaDocOutputV1 = (FormulaDocOutputV1) o;
    // Lists compare by size, order and element equals, so [a, b] differs from [b, a], and an empty
    // list differs from null: a fresh object is not equal to one whose children were set to null.
    return Objects.equals(this.children, formulaDocOutputV1.children) &&
        Objects.equals(this.constants, formulaDocOutputV1.constants) &&
        Objects.equals(this.description, formulaDocOutputV1.description) &&
        Objects.equals(this.docCreatedAt, formulaDocOutputV1.docCreatedAt) &&
        Objects.equals(this.docUpdatedAt, formulaDocOutputV1.docUpdatedAt) &&
        Objects.equals(this.documentationHref, formulaDocOutputV1.documentationHref) &&
        Objects.equals(this.examples, formulaDocOutputV1.examples) &&
        Objects.equals(this.excelSynonyms, formulaDocOutputV1.excelSynonyms) &&
        Objects.equals(this.functionGroupId, formulaDocOutputV1.functionGroupId) &&
        Objects.equals(this.functions, formulaDocOutputV1.functions) &&
        Objects.equals(this.keywords, formulaDocOutputV1.keywords) &&
        Objects.equals(this.packageCreatedAt, formulaDocOutputV1.packageCreatedAt) &&
        Objects.equals(this.packageCreatorContactInfo, formulaDocOutputV1.packageCreatorContactInfo) &&
        Objects.equals(this.packageCreatorName, formulaDocOutputV1.packageCreatorName) &&
        Objects.equals(this.packageId, formulaDocOutputV1.packageId) &&
        Objects.equals(this.packageInstallerName, formulaDocOutputV1.packageInstallerName) &&
        Objects.equals(this.packageUpdatedAt, formulaDocOutputV1.packageUpdatedAt) &&
        Objects.equals(this.packageVersion, formulaDocOutputV1.packageVersion) &&
        Objects.equals(this.parameters, formulaDocOutputV1.parameters) &&
        Objects.equals(this.parents, formulaDocOutputV1.parents) &&
        Objects.equals(this.seeAlsos, formulaDocOutputV1.seeAlsos) &&
        Objects.equals(this.title, formulaDocOutputV1.title);
  }

  @Override
  public int hashCode() {
    // Hashes the same 22 fields in the same order as equals, so equal objects get equal hashes.
    // Because it reads the live lists, changing a list through a getter changes the hash, which
    // stops lookups from finding an object already stored in a HashSet or used as a HashMap key.
    return Objects.hash(children, constants, description, docCreatedAt, docUpdatedAt, documentationHref, examples, excelSynonyms, functionGroupId, functions, keywords, packageCreatedAt, packageCreatorContactInfo, packageCreatorName, packageId, packageInstallerName, packageUpdatedAt, packageVersion, parameters, parents, seeAlsos, title);
  }


  @Override
  public String toString() {
    // Builds a multi-line dump with one "name: value" line per field, in the same order as the
    // JSON keys, wrapped in a header line and a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class FormulaDocOutputV1 {\n");
    
    // Lists print through List.toString, e.g. [a, b], with each element rendered by its own
    // toString and then re-indented as a whole.
    sb.append("    children: ").append(toIndentedString(children)).append("\n");
    sb.append("    constants: ").append(toIndentedString(constants)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    docCreatedAt: ").append(toIndentedString(docCreatedAt)).append("\n");
    sb.append("    docUpdatedAt: ").append(toIndentedString(docUpdatedAt)).append("\n");
    sb.append("    documentationHref: ").append(toIndentedString(documentationHref)).append("\n");
    sb.append("    examples: ").append(toIndentedString(examples)).append("\n");
    sb.append("    excelSynonyms: ").append(toIndentedString(excelSynonyms)).append("\n");
    sb.append("    functionGroupId: ").append(toIndentedString(functionGroupId)).append("\n");
    sb.append("    functions: ").append(toIndentedString(functions)).append("\n");
    sb.append("    keywords: ").append(toIndentedString(keywords)).append("\n");
    sb.append("    packageCreatedAt: ").append(toIndentedString(packageCreatedAt)).append("\n");
    sb.append("    packageCreatorContactInfo: ").append(toIndentedString(packageCreatorContactInfo)).append("\n");
    sb.append("    packageCreatorName: ").append(toIndentedString(packageCreatorName)).append("\n");
    sb.append("    packageId: ").append(toIndentedString(packageId)).append("\n");
    sb.append("    packageInstallerName: ").append(toIndentedString(packageInstallerName)).append("\n");
    sb.append("    packageUpdatedAt: ").append(toIndentedString(packageUpdatedAt)).append("\n");
    sb.append("    packageVersion: ").append(toIndentedString(packageVersion)).append("\n");
    sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
    sb.append("    parents: ").append(toIndentedString(parents)).append("\n");
    sb.append("    seeAlsos: ").append(toIndentedString(seeAlsos)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null has no toString to call, so it is returned as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // For example, a nested value printing as "class X {\n    a: 1\n}" becomes "class X {\n
    // a: 1\n    }", with every line after the first moved four spaces right so it nests under this
    // object's field line. The first line needs no indent because it follows the field label on
    // the same line.
    return o.toString().replace("\n", "\n    ");
  }
}
