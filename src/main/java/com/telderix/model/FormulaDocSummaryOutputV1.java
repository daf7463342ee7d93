/*
 * Holds the short summary of one formula documentation entry as a bean that Jackson binds to JSON
 * under seven keys and that OpenAPI annotations describe. The two list fields start as empty
 * ArrayLists, fluent starts as false, and the four string fields start as null. Values go in
 * through fluent methods, setters or the two addXItem appenders, and come out through getters that
 * return the stored references. equals, hashCode and toString all cover the same seven fields in
 * the same order.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FormulaDocSummaryOutputV1   {
  @JsonProperty("description")
  private String description = null;

  @JsonProperty("documentationHref")
  private String documentationHref = null;

  @JsonProperty("excelSynonyms")
  private List<String> excelSynonyms = new ArrayList<>();

  /**
   * A boxed Boolean that defaults to false, so an untouched object reports false, but fluent(null)
   * or setFluent(null) stores null, which toString prints as null and equals treats as different
   * from false.
   */
  @JsonProperty("fluent")
  private Boolean fluent = false;

  @JsonProperty("keywords")
  private List<String> keywords = new ArrayList<>();

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("shortDescription")
  private String shortDescription = null;

  public FormulaDocSummaryOutputV1 description(String description) {
    this.description = description;
    return this;
  }

   /**
   * A detailed description of the page
   * @return description
  **/
  @Schema(description = "A detailed description of the page")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public FormulaDocSummaryOutputV1 documentationHref(String documentationHref) {
    this.documentationHref = documentationHref;
    return this;
  }

   /**
   * The href to the documentation
   * @return documentationHref
  **/
  @Schema(description = "The href to the documentation")
  public String getDocumentationHref() {
    return documentationHref;
  }

  public void setDocumentationHref(String documentationHref) {
    this.documentationHref = documentationHref;
  }

  public FormulaDocSummaryOutputV1 excelSynonyms(List<String> excelSynonyms) {
    this.excelSynonyms = excelSynonyms;
    return this;
  }

  /**
   * Recreates the list only when an earlier set left it null, then appends. On a fresh object, two
   * calls with SUM and TOTAL give [SUM, TOTAL].
   */
  public FormulaDocSummaryOutputV1 addExcelSynonymsItem(String excelSynonymsItem) {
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
    // Returns the live list rather than a copy, so edits made through it change this object's
    // equality and hash.
    return excelSynonyms;
  }

  public void setExcelSynonyms(List<String> excelSynonyms) {
    this.excelSynonyms = excelSynonyms;
  }

  public FormulaDocSummaryOutputV1 fluent(Boolean fluent) {
    this.fluent = fluent;
    return this;
  }

   /**
   * Get fluent
   * @return fluent
  **/
  @Schema(description = "")
  public Boolean getFluent() {
    // Callers that unbox this to a primitive boolean get a NullPointerException if null was
    // stored.
    return fluent;
  }

  public void setFluent(Boolean fluent) {
    this.fluent = fluent;
  }

  public FormulaDocSummaryOutputV1 keywords(List<String> keywords) {
    this.keywords = keywords;
    return this;
  }

  public FormulaDocSummaryOutputV1 addKeywordsItem(String keywordsItem) {
    if (keywords == null) {
      keywords = new ArrayList<>();
    }
    keywords.add(keywordsItem);
    return this;
  }

   /**
   * Keywords of the documentation page
   * @return keywords
  **/
  @Schema(description = "Keywords of the documentation page")
  public List<String> getKeywords() {
    return keywords;
  }

  public void setKeywords(List<String> keywords) {
    this.keywords = keywords;
  }

  public FormulaDocSummaryOutputV1 name(String name) {
    this.name = name;
    return this;
  }

   /**
   * The identifier of the documentation
   * @return name
  **/
  @Schema(description = "The identifier of the documentation")
  public String getName() {
    // Although the schema calls this the identifier, equals weighs it the same as every other
    // field.
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public FormulaDocSummaryOutputV1 shortDescription(String shortDescription) {
    this.shortDescription = shortDescription;
    return this;
  }

   /**
   * A short description of the page
   * @return shortDescription
  **/
  @Schema(description = "A short description of the page")
  public String getShortDescription() {
    return shortDescription;
  }

  public void setShortDescription(String shortDescription) {
    this.shortDescription = shortDescription;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison keeps a subclass instance from ever being equal to a plain instance.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FormulaDocSummaryOutputV1 formulaDocSummaryOutputV1 = (FormulaDocSummaryOutputV1) o;
    // Compares field by field with Objects.equals; lists compare by order, so the same keywords in
    // a different order make two summaries unequal.
    return Objects.equals(this.description, formulaDocSummaryOutputV1.description) &&
        Objects.equals(this.documentationHref, formulaDocSummaryOutputV1.documentationHref) &&
        Objects.equals(this.excelSynonyms, formulaDocSummaryOutputV1.excelSynonyms) &&
        Objects.equals(this.fluent, formulaDocSummaryOutputV1.fluent) &&
        Objects.equals(this.keywords, formulaDocSummaryOutputV1.keywords) &&
        Objects.equals(this.name, formulaDocSummaryOutputV1.name) &&
        Objects.equals(this.shortDescription, formulaDocSummaryOutputV1.shortDescription);
  }

  @Override
  public int hashCode() {
    // Uses the same seven fields as equals, so equal summaries hash alike; changing a list
    // returned by a getter changes the result.
    return Objects.hash(description, documentationHref, excelSynonyms, fluent, keywords, name, shortDescription);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FormulaDocSummaryOutputV1 {\n");
    
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    documentationHref: ").append(toIndentedString(documentationHref)).append("\n");
    sb.append("    excelSynonyms: ").append(toIndentedString(excelSynonyms)).append("\n");
    // fluent prints as true, false or null, with no indentation applied because none of these
    // contains a line break.
    sb.append("    fluent: ").append(toIndentedString(fluent)).append("\n");
    sb.append("    keywords: ").append(toIndentedString(keywords)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    shortDescription: ").append(toIndentedString(shortDescription)).append("\n");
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
    // Single-line values such as list text [a, b] pass through unchanged, since there is no line
    // break to replace.
    return o.toString().replace("\n", "\n    ");
  }
}
