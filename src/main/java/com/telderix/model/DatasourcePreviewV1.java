package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A short preview of a datasource.
 */
public class DatasourcePreviewV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("type")
    private String type = null;

    @JsonProperty("datasourceClass")
    private String datasourceClass = null;

    @JsonProperty("datasourceId")
    private String datasourceId = null;

    @JsonProperty("isArchived")
    private Boolean isArchived = null;

    @JsonProperty("isRedacted")
    private Boolean isRedacted = null;

    @JsonProperty("translationKey")
    private String translationKey = null;

    public DatasourcePreviewV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID that can be used to interact with the datasource
     *
     * @return id
     **/
    @Schema(description = "The ID that can be used to interact with the datasource")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DatasourcePreviewV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The human readable name
     *
     * @return name
     **/
    @Schema(description = "The human readable name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DatasourcePreviewV1 type(String type) {
        this.type = type;
        return this;
    }

    /**
     * The type of the item
     *
     * @return type
     **/
    @Schema(description = "The type of the item")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DatasourcePreviewV1 datasourceClass(String datasourceClass) {
        this.datasourceClass = datasourceClass;
        return this;
    }

    /**
     * The class of the datasource
     *
     * @return datasourceClass
     **/
    @Schema(description = "The class of the datasource")
    public String getDatasourceClass() {
        return datasourceClass;
    }

    public void setDatasourceClass(String datasourceClass) {
        this.datasourceClass = datasourceClass;
    }

    public DatasourcePreviewV1 datasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
        return this;
    }

    /**
     * The identifier of the datasource within its class
     *
     * @return datasourceId
     **/
    @Schema(description = "The identifier of the datasource within its class")
    public String getDatasourceId() {
        return datasourceId;
    }

    public void setDatasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
    }

    public DatasourcePreviewV1 isArchived(Boolean isArchived) {
        this.isArchived = isArchived;
        return this;
    }

    /**
     * Whether the datasource is archived
     *
     * @return isArchived
     **/
    @Schema(description = "Whether the datasource is archived")
    public Boolean getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(Boolean isArchived) {
        this.isArchived = isArchived;
    }

    public DatasourcePreviewV1 isRedacted(Boolean isRedacted) {
        this.isRedacted = isRedacted;
        return this;
    }

    /**
     * Whether the datasource is redacted
     *
     * @return isRedacted
     **/
    @Schema(description = "Whether the datasource is redacted")
    public Boolean getIsRedacted() {
        return isRedacted;
    }

    public void setIsRedacted(Boolean isRedacted) {
        this.isRedacted = isRedacted;
    }

    public DatasourcePreviewV1 translationKey(String translationKey) {
        this.translationKey = translationKey;
        return this;
    }

    /**
     * The datasource's translation key, if any
     *
     * @return translationKey
     **/
    @Schema(description = "The datasource's translation key, if any")
    public String getTranslationKey() {
        return translationKey;
    }

    public void setTranslationKey(String translationKey) {
        this.translationKey = translationKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DatasourcePreviewV1 datasourcePreviewV1 = (DatasourcePreviewV1) o;
        return Objects.equals(this.id, datasourcePreviewV1.id) &&
            Objects.equals(this.name, datasourcePreviewV1.name) &&
            Objects.equals(this.type, datasourcePreviewV1.type) &&
            Objects.equals(this.datasourceClass, datasourcePreviewV1.datasourceClass) &&
            Objects.equals(this.datasourceId, datasourcePreviewV1.datasourceId) &&
            Objects.equals(this.isArchived, datasourcePreviewV1.isArchived) &&
            Objects.equals(this.isRedacted, datasourcePreviewV1.isRedacted) &&
            Objects.equals(this.translationKey, datasourcePreviewV1.translationKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, type, datasourceClass, datasourceId, isArchived, isRedacted, translationKey);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DatasourcePreviewV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
        sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
        sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
        sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
        sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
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
