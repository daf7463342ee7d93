package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A formula package to create.
 */
public class FormulaPackageInputV1 {

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("hostId")
    private String hostId = null;

    @JsonProperty("description")
    private String description = null;

    @JsonProperty("creatorName")
    private String creatorName = null;

    @JsonProperty("creatorContactInfo")
    private String creatorContactInfo = null;

    @JsonProperty("versionString")
    private String versionString = null;

    public FormulaPackageInputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the package
     *
     * @return name
     **/
    @Schema(required = true, description = "The name of the package")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FormulaPackageInputV1 hostId(String hostId) {
        this.hostId = hostId;
        return this;
    }

    /**
     * The ID of the datasource hosting the package
     *
     * @return hostId
     **/
    @Schema(description = "The ID of the datasource hosting the package")
    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public FormulaPackageInputV1 description(String description) {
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

    public FormulaPackageInputV1 creatorName(String creatorName) {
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

    public FormulaPackageInputV1 creatorContactInfo(String creatorContactInfo) {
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

    public FormulaPackageInputV1 versionString(String versionString) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaPackageInputV1 formulaPackageInputV1 = (FormulaPackageInputV1) o;
        return Objects.equals(this.name, formulaPackageInputV1.name) &&
            Objects.equals(this.hostId, formulaPackageInputV1.hostId) &&
            Objects.equals(this.description, formulaPackageInputV1.description) &&
            Objects.equals(this.creatorName, formulaPackageInputV1.creatorName) &&
            Objects.equals(this.creatorContactInfo, formulaPackageInputV1.creatorContactInfo) &&
            Objects.equals(this.versionString, formulaPackageInputV1.versionString);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, hostId, description, creatorName, creatorContactInfo, versionString);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaPackageInputV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    hostId: ").append(toIndentedString(hostId)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    creatorName: ").append(toIndentedString(creatorName)).append("\n");
        sb.append("    creatorContactInfo: ").append(toIndentedString(creatorContactInfo)).append("\n");
        sb.append("    versionString: ").append(toIndentedString(versionString)).append("\n");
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
