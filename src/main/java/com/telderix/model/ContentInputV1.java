/*
 * Describes a request to capture content from a worksheet and workstep. It holds the size (width,
 * height, scale), an optional selector, a timezone, date range and asset selection ids, a report
 * id, archive and react flags, and an optional summary made of a type and a value. Each field maps
 * to the JSON property of the same name. The summary type is a nested enum that Jackson writes as
 * its string value and reads back through fromValue. Every field has a fluent method that returns
 * this, a getter and a setter, none of which check ranges or required fields, and equals, hashCode
 * and toString cover all sixteen fields in one order.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class ContentInputV1 {
    /**
     * archived and react start as false rather than null, so an instance built in code reports
     * false until a value is set. A null passed to a setter replaces that default.
     */
    @JsonProperty("archived")
    private Boolean archived = false;

    @JsonProperty("assetSelectionId")
    private String assetSelectionId = null;

    @JsonProperty("dateRangeId")
    private String dateRangeId = null;

    @JsonProperty("description")
    private String description = null;

    /**
     * A boxed Long, so it can hold null, which is also its starting value. Nothing here checks its
     * sign or size, and the same holds for width.
     */
    @JsonProperty("height")
    private Long height = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("react")
    private Boolean react = false;

    @JsonProperty("reportId")
    private String reportId = null;

    /**
     * Null until set. From the getter's description, 1.0 leaves elements at their normal size. No
     * range is enforced, so zero or a negative value is stored as given.
     */
    @JsonProperty("scale")
    private Double scale = null;

    /**
     * Free text stored as given. Nothing here checks its syntax.
     */
    @JsonProperty("selector")
    private String selector = null;

    /**
     * The summary type for this screenshot if a summary is being applied. One of DISCRETE, AUTO, NONE
     */
    public enum SummaryTypeEnum {
        /**
         * Each constant carries a string equal to its own name, and that string, not the ordinal,
         * is what appears in JSON.
         */
        DISCRETE("DISCRETE"),
        
        AUTO("AUTO"),
        
        NONE("NONE");

        private String value;

        SummaryTypeEnum(String value) {
            this.value = value;
        }

        /**
         * JsonValue makes Jackson write the constant as this string. For example, AUTO is written
         * as "AUTO".
         */
        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // String.valueOf gives the same text as value. For the three constants declared here,
            // value is never null.
            return String.valueOf(value);
        }

        /**
         * JsonCreator makes Jackson call this method when reading summaryType, passing the JSON
         * string.
         */
        @JsonCreator
        public static SummaryTypeEnum fromValue(String input) {
            // Scans the three constants with an exact, case-sensitive match. "AUTO" yields AUTO,
            // while "auto" or "Auto" match nothing.
            for (SummaryTypeEnum b : SummaryTypeEnum.values()) {
                if (b.value.equals(input)) {
                    return b;
                }
            }
            // Both unknown text and null input end here, because b.value.equals(null) is false. An
            // unrecognised value therefore becomes null rather than one of the constants.
            return null;
        }
    }

    /**
     * Null by default. Nothing in this class ties summaryType and summaryValue together, so either
     * one can be set without the other.
     */
    @JsonProperty("summaryType")
    private SummaryTypeEnum summaryType = null;

    /**
     * Kept as free text. The forms named in the getter's description, such as "1min" for DISCRETE
     * or a number from 0 to 10 for AUTO, are neither parsed nor checked against summaryType here.
     */
    @JsonProperty("summaryValue")
    private String summaryValue = null;

    /**
     * A plain string. Nothing here checks it against any list of time zone names, so any text is
     * stored as given.
     */
    @JsonProperty("timezone")
    private String timezone = null;

    @JsonProperty("width")
    private Long width = null;

    @JsonProperty("worksheetId")
    private String worksheetId = null;

    @JsonProperty("workstepId")
    private String workstepId = null;

    /**
     * Returns this so calls chain. For example, new
     * ContentInputV1().worksheetId(w).workstepId(s).name(n).width(800L).height(600L) fills every
     * field the schema marks as required. The other fluent methods follow the same pattern.
     */
    public ContentInputV1 archived(Boolean archived) {
        this.archived = archived;
        return this;
    }

    /**
     * Whether the content should be archived
     * @return archived
     **/
    @Schema(description = "Whether the content should be archived")
    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public ContentInputV1 assetSelectionId(String assetSelectionId) {
        this.assetSelectionId = assetSelectionId;
        return this;
    }

    /**
     * The content's asset selection
     * @return assetSelectionId
     **/
    @Schema(description = "The content's asset selection")
    public String getAssetSelectionId() {
        return assetSelectionId;
    }

    public void setAssetSelectionId(String assetSelectionId) {
        this.assetSelectionId = assetSelectionId;
    }

    public ContentInputV1 dateRangeId(String dateRangeId) {
        this.dateRangeId = dateRangeId;
        return this;
    }

    /**
     * The content's date range
     * @return dateRangeId
     **/
    @Schema(description = "The content's date range")
    public String getDateRangeId() {
        return dateRangeId;
    }

    public void setDateRangeId(String dateRangeId) {
        this.dateRangeId = dateRangeId;
    }

    public ContentInputV1 description(String description) {
        this.description = description;
        return this;
    }

    /**
     * The content's description
     * @return description
     **/
    @Schema(description = "The content's description")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ContentInputV1 height(Long height) {
        this.height = height;
        return this;
    }

    /**
     * The content's desired height
     * @return height
     **/
    @Schema(required = true, description = "The content's desired height")
    public Long getHeight() {
        // The schema marks this value as required, but it stays null until set, and the class
        // never rejects a null height.
        return height;
    }

    public void setHeight(Long height) {
        this.height = height;
    }

    public ContentInputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The content's name
     * @return name
     **/
    @Schema(required = true, description = "The content's name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ContentInputV1 react(Boolean react) {
        this.react = react;
        return this;
    }

    /**
     * Whether the content is for a react component.
     * @return react
     **/
    @Schema(description = "Whether the content is for a react component.")
    public Boolean getReact() {
        return react;
    }

    public void setReact(Boolean react) {
        this.react = react;
    }

    public ContentInputV1 reportId(String reportId) {
        this.reportId = reportId;
        return this;
    }

    /**
     * The content's report
     * @return reportId
     **/
    @Schema(description = "The content's report")
    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public ContentInputV1 scale(Double scale) {
        this.scale = scale;
        return this;
    }

    /**
     * The content's desired scale. A value greater than 1 will increase the size of elements within the screenshot. A value less than 1 will shrink the size of elements within the screenshot.
     * @return scale
     **/
    @Schema(description = "The content's desired scale. A value greater than 1 will increase the size of elements within the screenshot. A value less than 1 will shrink the size of elements within the screenshot.")
    public Double getScale() {
        return scale;
    }

    public void setScale(Double scale) {
        this.scale = scale;
    }

    public ContentInputV1 selector(String selector) {
        this.selector = selector;
        return this;
    }

    /**
     * The content's desired selector
     * @return selector
     **/
    @Schema(description = "The content's desired selector")
    public String getSelector() {
        return selector;
    }

    public void setSelector(String selector) {
        this.selector = selector;
    }

    public ContentInputV1 summaryType(SummaryTypeEnum summaryType) {
        // Accepts any constant or null. The field is not cross-checked against summaryValue when
        // it is set.
        this.summaryType = summaryType;
        return this;
    }

    /**
     * The summary type for this screenshot if a summary is being applied. One of DISCRETE, AUTO, NONE
     * @return summaryType
     **/
    @Schema(description = "The summary type for this screenshot if a summary is being applied. One of DISCRETE, AUTO, NONE")
    public SummaryTypeEnum getSummaryType() {
        return summaryType;
    }

    public void setSummaryType(SummaryTypeEnum summaryType) {
        this.summaryType = summaryType;
    }

    public ContentInputV1 summaryValue(String summaryValue) {
        this.summaryValue = summaryValue;
        return this;
    }

    /**
     * The value for the given summary type. If discrete, a time + unit pairing (1min, 2days). If auto, a fixed value (0-10).
     * @return summaryValue
     **/
    @Schema(description = "The value for the given summary type. If discrete, a time + unit pairing (1min, 2days). If auto, a fixed value (0-10).")
    public String getSummaryValue() {
        return summaryValue;
    }

    public void setSummaryValue(String summaryValue) {
        this.summaryValue = summaryValue;
    }

    public ContentInputV1 timezone(String timezone) {
        this.timezone = timezone;
        return this;
    }

    /**
     * The IANA name of the content's desired time zone
     * @return timezone
     **/
    @Schema(description = "The IANA name of the content's desired time zone")
    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public ContentInputV1 width(Long width) {
        this.width = width;
        return this;
    }

    /**
     * The content's desired width
     * @return width
     **/
    @Schema(required = true, description = "The content's desired width")
    public Long getWidth() {
        return width;
    }

    public void setWidth(Long width) {
        this.width = width;
    }

    public ContentInputV1 worksheetId(String worksheetId) {
        this.worksheetId = worksheetId;
        return this;
    }

    /**
     * The content's source worksheet
     * @return worksheetId
     **/
    @Schema(required = true, description = "The content's source worksheet")
    public String getWorksheetId() {
        // Required in the schema only. Like workstepId, it is returned as null until a value is
        // set.
        return worksheetId;
    }

    public void setWorksheetId(String worksheetId) {
        this.worksheetId = worksheetId;
    }

    public ContentInputV1 workstepId(String workstepId) {
        this.workstepId = workstepId;
        return this;
    }

    /**
     * The content's source workstep
     * @return workstepId
     **/
    @Schema(required = true, description = "The content's source workstep")
    public String getWorkstepId() {
        return workstepId;
    }

    public void setWorkstepId(String workstepId) {
        this.workstepId = workstepId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means no subclass instance ever equals a ContentInputV1, which
        // keeps the relation symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ContentInputV1 contentInputV1 = (ContentInputV1) o;
        // Objects.equals treats two null fields as equal. For scale it uses Double.equals, so two
        // NaN values count as equal while 0.0 and -0.0 count as unequal, unlike ==. summaryType
        // compares enum constants by identity.
        return Objects.equals(this.archived, contentInputV1.archived) &&
                Objects.equals(this.assetSelectionId, contentInputV1.assetSelectionId) &&
                Objects.equals(this.dateRangeId, contentInputV1.dateRangeId) &&
                Objects.equals(this.description, contentInputV1.description) &&
                Objects.equals(this.height, contentInputV1.height) &&
                Objects.equals(this.name, contentInputV1.name) &&
                Objects.equals(this.react, contentInputV1.react) &&
                Objects.equals(this.reportId, contentInputV1.reportId) &&
                Objects.equals(this.scale, contentInputV1.scale) &&
                Objects.equals(this.selector, contentInputV1.selector) &&
                Objects.equals(this.summaryType, contentInputV1.summaryType) &&
                Objects.equals(this.summaryValue, contentInputV1.summaryValue) &&
                Objects.equals(this.timezone, contentInputV1.timezone) &&
                Objects.equals(this.width, contentInputV1.width) &&
                Objects.equals(this.worksheetId, contentInputV1.worksheetId) &&
                Objects.equals(this.workstepId, contentInputV1.workstepId);
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares, so equal instances share a hash.
        // Changing any field after the object has been placed in a hash-based collection changes
        // its hash, and the lookup then fails.
        return Objects.hash(archived, assetSelectionId, dateRangeId, description, height, name, react, reportId, scale, selector, summaryType, summaryValue, timezone, width, worksheetId, workstepId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ContentInputV1 {\n");
        
        sb.append("    archived: ").append(toIndentedString(archived)).append("\n");
        sb.append("    assetSelectionId: ").append(toIndentedString(assetSelectionId)).append("\n");
        sb.append("    dateRangeId: ").append(toIndentedString(dateRangeId)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    height: ").append(toIndentedString(height)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    react: ").append(toIndentedString(react)).append("\n");
        sb.append("    reportId: ").append(toIndentedString(reportId)).append("\n");
        sb.append("    scale: ").append(toIndentedString(scale)).append("\n");
        sb.append("    selector: ").append(toIndentedString(selector)).append("\n");
        // Prints through the enum's toString, so the output shows text such as DISCRETE, or null
        // when no summary type is set.
        sb.append("    summaryType: ").append(toIndentedString(summaryType)).append("\n");
        sb.append("    summaryValue: ").append(toIndentedString(summaryValue)).append("\n");
        sb.append("    timezone: ").append(toIndentedString(timezone)).append("\n");
        sb.append("    width: ").append(toIndentedString(width)).append("\n");
        sb.append("    worksheetId: ").append(toIndentedString(worksheetId)).append("\n");
        sb.append("    workstepId: ").append(toIndentedString(workstepId)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Without this guard, the o.toString() call below would throw for any unset field.
        if (o == null) {
            return "null";
        }
        // For example, a value "x\ny" prints as "x\n    y", which lines the second line up under
        // the field labels.
        return o.toString().replace("\n", "\n    ");
    }

}
