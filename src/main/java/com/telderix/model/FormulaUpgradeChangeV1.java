package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * One change an upgrade made to a formula.
 */
public class FormulaUpgradeChangeV1 {

    @JsonProperty("change")
    private String change = null;

    @JsonProperty("moreDetailsUrl")
    private String moreDetailsUrl = null;

    public FormulaUpgradeChangeV1 change(String change) {
        this.change = change;
        return this;
    }

    /**
     * What changed
     *
     * @return change
     **/
    @Schema(description = "What changed")
    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public FormulaUpgradeChangeV1 moreDetailsUrl(String moreDetailsUrl) {
        this.moreDetailsUrl = moreDetailsUrl;
        return this;
    }

    /**
     * Where to read more about the change
     *
     * @return moreDetailsUrl
     **/
    @Schema(description = "Where to read more about the change")
    public String getMoreDetailsUrl() {
        return moreDetailsUrl;
    }

    public void setMoreDetailsUrl(String moreDetailsUrl) {
        this.moreDetailsUrl = moreDetailsUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaUpgradeChangeV1 formulaUpgradeChangeV1 = (FormulaUpgradeChangeV1) o;
        return Objects.equals(this.change, formulaUpgradeChangeV1.change) &&
            Objects.equals(this.moreDetailsUrl, formulaUpgradeChangeV1.moreDetailsUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(change, moreDetailsUrl);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaUpgradeChangeV1 {\n");
        sb.append("    change: ").append(toIndentedString(change)).append("\n");
        sb.append("    moreDetailsUrl: ").append(toIndentedString(moreDetailsUrl)).append("\n");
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
