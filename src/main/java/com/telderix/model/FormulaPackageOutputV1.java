package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A formula package.
 */
public class FormulaPackageOutputV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("type")
    private String type = null;

    @JsonProperty("description")
    private String description = null;

    @JsonProperty("creatorName")
    private String creatorName = null;

    @JsonProperty("creatorContactInfo")
    private String creatorContactInfo = null;

    @JsonProperty("versionString")
    private String versionString = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public FormulaPackageOutputV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID of the package
     *
     * @return id
     **/
    @Schema(description = "The ID of the package")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FormulaPackageOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the package
     *
     * @return name
     **/
    @Schema(description = "The name of the package")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FormulaPackageOutputV1 type(String type) {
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

    public FormulaPackageOutputV1 description(String description) {
        this.description = description;
        return this;
    }

    /**
     * A description of the package
     *
     * @return description
     **/
    @Schema(description = "A description of the package")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public FormulaPackageOutputV1 creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
    }

    /**
     * The name of the package's creator
     *
     * @return creatorName
     **/
    @Schema(description = "The name of the package's creator")
    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public FormulaPackageOutputV1 creatorContactInfo(String creatorContactInfo) {
        this.creatorContactInfo = creatorContactInfo;
        return this;
    }

    /**
     * The contact information of the package's creator
     *
     * @return creatorContactInfo
     **/
    @Schema(description = "The contact information of the package's creator")
    public String getCreatorContactInfo() {
        return creatorContactInfo;
    }

    public void setCreatorContactInfo(String creatorContactInfo) {
        this.creatorContactInfo = creatorContactInfo;
    }

    public FormulaPackageOutputV1 versionString(String versionString) {
        this.versionString = versionString;
        return this;
    }

    /**
     * The version of the package
     *
     * @return versionString
     **/
    @Schema(description = "The version of the package")
    public String getVersionString() {
        return versionString;
    }

    public void setVersionString(String versionString) {
        this.versionString = versionString;
    }

    public FormulaPackageOutputV1 statusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        return this;
    }

    /**
     * A plain language status message with information about any issues that may have been encountered during an operation
     *
     * @return statusMessage
     **/
    @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation")
    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaPackageOutputV1 formulaPackageOutputV1 = (FormulaPackageOutputV1) o;
        return Objects.equals(this.id, formulaPackageOutputV1.id) &&
            Objects.equals(this.name, formulaPackageOutputV1.name) &&
            Objects.equals(this.type, formulaPackageOutputV1.type) &&
            Objects.equals(this.description, formulaPackageOutputV1.description) &&
            Objects.equals(this.creatorName, formulaPackageOutputV1.creatorName) &&
            Objects.equals(this.creatorContactInfo, formulaPackageOutputV1.creatorContactInfo) &&
            Objects.equals(this.versionString, formulaPackageOutputV1.versionString) &&
            Objects.equals(this.statusMessage, formulaPackageOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, type, description, creatorName, creatorContactInfo, versionString, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaPackageOutputV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    creatorName: ").append(toIndentedString(creatorName)).append("\n");
        sb.append("    creatorContactInfo: ").append(toIndentedString(creatorContactInfo)).append("\n");
        sb.append("    versionString: ").append(toIndentedString(versionString)).append("\n");
        sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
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
