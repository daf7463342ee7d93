/*
 * Wraps the search keywords of a formula function's documentation as a list of strings under the
 * JSON key "keywords", and FormulaDocInputV1 holds it. Keywords can be set as a whole list or
 * appended one at a time.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Search keywords of a formula function's documentation.
 */
public class FormulaDocKeywordListInputV1 {

    /**
     * Starts as an empty list; ArrayList keeps insertion order and accepts duplicates and nulls,
     * and nothing here filters them.
     */
    @JsonProperty("keywords")
    private List<String> keywords = new ArrayList<>();

    public FormulaDocKeywordListInputV1 keywords(List<String> keywords) {
        this.keywords = keywords;
        return this;
    }

    /**
     * Recreates the list if it was set to null before this append.
     */
    public FormulaDocKeywordListInputV1 addKeywordsItem(String keywordsItem) {
        if (this.keywords == null) {
            this.keywords = new ArrayList<>();
        }
        this.keywords.add(keywordsItem);
        return this;
    }

    /**
     * The keywords
     *
     * @return keywords
     **/
    @Schema(description = "The keywords")
    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaDocKeywordListInputV1 formulaDocKeywordListInputV1 = (FormulaDocKeywordListInputV1) o;
        // Order matters here: a list of a then b is not equal to b then a.
        return Objects.equals(this.keywords, formulaDocKeywordListInputV1.keywords);
    }

    @Override
    public int hashCode() {
        // For an empty keyword list this is 31 + 1 = 32.
        return Objects.hash(keywords);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaDocKeywordListInputV1 {\n");
        sb.append("    keywords: ").append(toIndentedString(keywords)).append("\n");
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
        return o.toString().replace("\n", "\n    ");
    }
}
