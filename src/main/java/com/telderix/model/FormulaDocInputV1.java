/*
 * Carries the documentation for one formula function: its name and description as strings, plus
 * search keywords and examples held in their own wrapper objects. The objects nest: this one holds
 * a FormulaDocKeywordListInputV1 and a FormulaDocExampleListInputV1, and the latter holds
 * FormulaDocExampleInputV1 entries. equals, hashCode and toString recurse through that tree by
 * calling the nested objects' own methods, and toString indents each nested level by four more
 * spaces.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Documentation of a formula function.
 */
public class FormulaDocInputV1 {

    /**
     * Required only by the schema annotation on its getter; this class accepts and keeps a null
     * name.
     */
    @JsonProperty("name")
    private String name = null;

    @JsonProperty("description")
    private String description = null;

    /**
     * Defaults to null, unlike the wrapper's own list, which defaults to empty, so a doc without
     * keywords carries no keywords object at all.
     */
    @JsonProperty("searchKeywords")
    private FormulaDocKeywordListInputV1 searchKeywords = null;

    /**
     * Also null by default; a null examples wrapper and a wrapper holding an empty list are not
     * equal.
     */
    @JsonProperty("examples")
    private FormulaDocExampleListInputV1 examples = null;

    public FormulaDocInputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the documented function
     *
     * @return name
     **/
    @Schema(required = true, description = "The name of the documented function")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FormulaDocInputV1 description(String description) {
        this.description = description;
        return this;
    }

    /**
     * The description of the function
     *
     * @return description
     **/
    @Schema(description = "The description of the function")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the wrapper instance itself, so later changes to its keyword list also show in this
     * doc.
     */
    public FormulaDocInputV1 searchKeywords(FormulaDocKeywordListInputV1 searchKeywords) {
        this.searchKeywords = searchKeywords;
        return this;
    }

    /**
     * Keywords to find the function by
     *
     * @return searchKeywords
     **/
    @Schema(description = "Keywords to find the function by")
    public FormulaDocKeywordListInputV1 getSearchKeywords() {
        return searchKeywords;
    }

    public void setSearchKeywords(FormulaDocKeywordListInputV1 searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    public FormulaDocInputV1 examples(FormulaDocExampleListInputV1 examples) {
        this.examples = examples;
        return this;
    }

    /**
     * Examples of the function's use
     *
     * @return examples
     **/
    @Schema(description = "Examples of the function's use")
    public FormulaDocExampleListInputV1 getExamples() {
        return examples;
    }

    public void setExamples(FormulaDocExampleListInputV1 examples) {
        this.examples = examples;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaDocInputV1 formulaDocInputV1 = (FormulaDocInputV1) o;
        // Compares keywords and examples through their wrappers' equals, which compare lists in
        // order, so the same keywords in a different order make two docs unequal.
        return Objects.equals(this.name, formulaDocInputV1.name) &&
            Objects.equals(this.description, formulaDocInputV1.description) &&
            Objects.equals(this.searchKeywords, formulaDocInputV1.searchKeywords) &&
            Objects.equals(this.examples, formulaDocInputV1.examples);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, and the nested wrappers contribute their own
        // list-based hashes.
        return Objects.hash(name, description, searchKeywords, examples);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaDocInputV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    searchKeywords: ").append(toIndentedString(searchKeywords)).append("\n");
        sb.append("    examples: ").append(toIndentedString(examples)).append("\n");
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
        // For example, a keywords wrapper printing as "class FormulaDocKeywordListInputV1 {\n
        // keywords: [a]\n}" has its inner lines shifted four more spaces, which nests them under
        // searchKeywords.
        return o.toString().replace("\n", "\n    ");
    }
}
