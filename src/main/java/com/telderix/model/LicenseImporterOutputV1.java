/*
 * Carries the result of a license import: the name of one imported license and the names of any
 * archived ones, mapped to JSON by Jackson through the field annotations. Fields are filled by
 * chaining the fluent methods, each returning this, or by the setters. List arguments are stored
 * by reference, not copied. equals, hashCode and toString each cover both fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LicenseImporterOutputV1 {

    @JsonProperty("licenseImported")
    private String licenseImported = null;

    /**
     * Starts empty rather than null, though a later setter or fluent call may still put null here,
     * which addLicensesArchivedItem handles.
     */
    @JsonProperty("licensesArchived")
    private List<String> licensesArchived = new ArrayList<>();

    public LicenseImporterOutputV1 licenseImported(String licenseImported) {
        this.licenseImported = licenseImported;
        return this;
    }

    /**
     * The name of the license that was imported
     *
     * @return licenseImported
     **/
    @Schema(description = "The name of the license that was imported")
    public String getLicenseImported() {
        return licenseImported;
    }


    public void setLicenseImported(String licenseImported) {
        this.licenseImported = licenseImported;
    }

    public LicenseImporterOutputV1 licensesArchived(List<String> licensesArchived) {
        this.licensesArchived = licensesArchived;
        return this;
    }

    public LicenseImporterOutputV1 addLicensesArchivedItem(String licensesArchivedItem) {
        // Recreates the list when it has been set to null, so after setLicensesArchived(null)
        // adding "a" leaves a one-element list instead of failing.
        if (this.licensesArchived == null) {
            this.licensesArchived = new ArrayList<>();
        }
        this.licensesArchived.add(licensesArchivedItem);
        return this;
    }

    /**
     * The names of licenses that were archived to the 'licenses/old' folder
     *
     * @return licensesArchived
     **/
    @Schema(description = "The names of licenses that were archived to the 'licenses/old' folder")
    public List<String> getLicensesArchived() {
        // Returns the stored list itself, so changes made by the caller alter this object.
        return licensesArchived;
    }


    public void setLicensesArchived(List<String> licensesArchived) {
        this.licensesArchived = licensesArchived;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LicenseImporterOutputV1 licenseImporterOutputV1 = (LicenseImporterOutputV1) o;
        // Both fields must match, and archived names compare in order, so a list of "a" then "b"
        // does not equal "b" then "a".
        return Objects.equals(this.licenseImported, licenseImporterOutputV1.licenseImported) &&
                Objects.equals(this.licensesArchived, licenseImporterOutputV1.licensesArchived);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects always get equal hash
        // codes.
        return Objects.hash(licenseImported, licensesArchived);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class LicenseImporterOutputV1 {\n");

        sb.append("    licenseImported: ").append(toIndentedString(licenseImported)).append("\n");
        sb.append("    licensesArchived: ").append(toIndentedString(licensesArchived)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every newline so a multi-line nested value stays indented under
        // its label, while single-line values pass through unchanged.
        return o.toString().replace("\n", "\n    ");
    }
}
