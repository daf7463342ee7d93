/*
 * Holds a summary of one export as a Jackson-mapped bean: each JSON property named in an
 * @JsonProperty annotation is read into or written from the field beside it. Values can be set
 * through the void setters or through the fluent methods named after each field, which return this
 * so calls can be chained on one instance. equals, hashCode and toString each read the same ten
 * fields, so adding a field means updating all three. No value is checked or converted, and
 * timestamps stay as the strings received.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * This annotation only feeds the OpenAPI schema description, and Jackson ignores it when mapping
 * JSON.
 */
@io.swagger.v3.oas.annotations.media.Schema(description = "The list of exports")
public class ExportPreviewV1 {

    /**
     * A boxed Boolean that starts as false, so a new instance or a payload without this property
     * reports false. An explicit JSON null still stores null here.
     */
    @JsonProperty("autoupdateTimeRange")
    private Boolean autoupdateTimeRange = false;

    /**
     * Kept as a raw string. Nothing in this class parses it or checks it against the ISO 8601
     * pattern named in the getter's description.
     */
    @JsonProperty("createdAt")
    private String createdAt = null;

    /**
     * Marked required in the schema, but the class itself accepts and keeps null.
     */
    @JsonProperty("id")
    private String id = null;

    /**
     * The JSON name comes from the annotation, so it stays "isArchived" even though the accessors
     * are named getIsArchived and setIsArchived.
     */
    @JsonProperty("isArchived")
    private Boolean isArchived = false;

    @JsonProperty("isRedacted")
    private Boolean isRedacted = false;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("scopedTo")
    private String scopedTo = null;

    @JsonProperty("translationKey")
    private String translationKey = null;

    @JsonProperty("type")
    private String type = null;

    @JsonProperty("updatedAt")
    private String updatedAt = null;

    /**
     * Fluent form: it assigns the field and returns this, so a caller can write new
     * ExportPreviewV1().id("a").name("b") in one expression.
     */
    public ExportPreviewV1 autoupdateTimeRange(Boolean autoupdateTimeRange) {
        this.autoupdateTimeRange = autoupdateTimeRange;
        return this;
    }

    /**
     * Boolean indicating if the time range for export will be updated to 'now' when the export is started.
     *
     * @return autoupdateTimeRange
     **/
    @Schema(description = "Boolean indicating if the time range for export will be updated to 'now' when the export is started.")
    public Boolean getAutoupdateTimeRange() {
        return autoupdateTimeRange;
    }

    /**
     * The plain setter writes the same field as the fluent method, so whichever is called last
     * decides the value.
     */
    public void setAutoupdateTimeRange(Boolean autoupdateTimeRange) {
        this.autoupdateTimeRange = autoupdateTimeRange;
    }

    public ExportPreviewV1 createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    /**
     * The ISO 8601 date of when the export was created (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm)
     *
     * @return createdAt
     **/
    @Schema(description = "The ISO 8601 date of when the export was created (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm)")
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public ExportPreviewV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID that can be used to interact with the item
     *
     * @return id
     **/
    @Schema(required = true, description = "The ID that can be used to interact with the item")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ExportPreviewV1 isArchived(Boolean isArchived) {
        this.isArchived = isArchived;
        return this;
    }

    /**
     * Whether item is archived
     *
     * @return isArchived
     **/
    @Schema(description = "Whether item is archived")
    public Boolean getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(Boolean isArchived) {
        this.isArchived = isArchived;
    }

    public ExportPreviewV1 isRedacted(Boolean isRedacted) {
        this.isRedacted = isRedacted;
        return this;
    }

    /**
     * Whether item is redacted
     *
     * @return isRedacted
     **/
    @Schema(description = "Whether item is redacted")
    public Boolean getIsRedacted() {
        return isRedacted;
    }

    public void setIsRedacted(Boolean isRedacted) {
        this.isRedacted = isRedacted;
    }

    /**
     * Required in the schema like id and type, yet it defaults to null until assigned.
     */
    public ExportPreviewV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The human readable name
     *
     * @return name
     **/
    @Schema(required = true, description = "The human readable name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null value here means the export has global scope, following the getter's description, so
     * null is meaningful and not simply missing.
     */
    public ExportPreviewV1 scopedTo(String scopedTo) {
        this.scopedTo = scopedTo;
        return this;
    }

    /**
     * The ID of the workbook to which this item is scoped. If null, the export is globally-scoped.
     *
     * @return scopedTo
     **/
    @Schema(description = "The ID of the workbook to which this item is scoped. If null, the export is globally-scoped.")
    public String getScopedTo() {
        return scopedTo;
    }

    public void setScopedTo(String scopedTo) {
        this.scopedTo = scopedTo;
    }

    public ExportPreviewV1 translationKey(String translationKey) {
        this.translationKey = translationKey;
        return this;
    }

    /**
     * The item's translation key, if any
     *
     * @return translationKey
     **/
    @Schema(description = "The item's translation key, if any")
    public String getTranslationKey() {
        return translationKey;
    }

    public void setTranslationKey(String translationKey) {
        this.translationKey = translationKey;
    }

    public ExportPreviewV1 type(String type) {
        this.type = type;
        return this;
    }

    /**
     * The type of the item
     *
     * @return type
     **/
    @Schema(required = true, description = "The type of the item")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ExportPreviewV1 updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    /**
     * The ISO 8601 date of when the export was updated/run (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm)
     *
     * @return updatedAt
     **/
    @Schema(description = "The ISO 8601 date of when the export was updated/run (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm)")
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        // A shortcut for the same reference, which skips the ten field comparisons.
        if (this == o) {
            return true;
        }
        // Comparing getClass means an instance of a subclass is never equal to an ExportPreviewV1,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExportPreviewV1 exportPreviewV1 = (ExportPreviewV1) o;
        // Objects.equals treats two nulls as equal, so two freshly built instances with only
        // default values compare equal.
        return Objects.equals(this.autoupdateTimeRange, exportPreviewV1.autoupdateTimeRange) &&
                Objects.equals(this.createdAt, exportPreviewV1.createdAt) &&
                Objects.equals(this.id, exportPreviewV1.id) &&
                Objects.equals(this.isArchived, exportPreviewV1.isArchived) &&
                Objects.equals(this.isRedacted, exportPreviewV1.isRedacted) &&
                Objects.equals(this.name, exportPreviewV1.name) &&
                Objects.equals(this.scopedTo, exportPreviewV1.scopedTo) &&
                Objects.equals(this.translationKey, exportPreviewV1.translationKey) &&
                Objects.equals(this.type, exportPreviewV1.type) &&
                Objects.equals(this.updatedAt, exportPreviewV1.updatedAt);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields compared in equals, which keeps the hash codes of equal
        // objects equal. Objects.hash accepts null elements without throwing.
        return Objects.hash(autoupdateTimeRange, createdAt, id, isArchived, isRedacted, name, scopedTo, translationKey, type, updatedAt);
    }


    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // Prints one field per line, each indented four spaces under this header, and closes with
        // "}".
        sb.append("class ExportPreviewV1 {\n");

        sb.append("    autoupdateTimeRange: ").append(toIndentedString(autoupdateTimeRange)).append("\n");
        sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
        sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
        sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Returns the text "null" so that unset fields still print instead of failing on a null
        // dereference.
        if (o == null) {
            return "null";
        }
        // Indents the continuation lines of a multi-line value so they sit under their field
        // label. For example, "a\nb" becomes "a\n    b". Every field here is a String or a
        // Boolean, so this only changes output when a string contains a newline.
        return o.toString().replace("\n", "\n    ");
    }
}
