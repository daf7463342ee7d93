/*
 * Carries three optional directive values, one Boolean and two Strings, that Jackson reads from
 * and writes to JSON under the names in the @JsonProperty annotations. Each value can be set
 * through a chaining method that returns this or through a plain setter; both assign the same
 * field without checks. equals, hashCode and toString cover all three fields in one fixed order.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class DirectiveInputV1 {

    /**
     * A Boolean object rather than a primitive, so an absent value stays null and is distinct from
     * false; code that unboxes it, as in if (getDownloadInstaller()), throws NullPointerException
     * when it was never set.
     */
    @JsonProperty("downloadInstaller")
    private Boolean downloadInstaller = null;

    @JsonProperty("runVersion")
    private String runVersion = null;

    @JsonProperty("stageInstaller")
    private String stageInstaller = null;

    /**
     * Returning this lets calls chain, e.g. new
     * DirectiveInputV1().downloadInstaller(true).runVersion(v), with each call assigning one
     * field.
     */
    public DirectiveInputV1 downloadInstaller(Boolean downloadInstaller) {
        this.downloadInstaller = downloadInstaller;
        return this;
    }

    /**
     * If true the installer must be downloaded from the seeq site.
     *
     * @return downloadInstaller
     */
    @io.swagger.v3.oas.annotations.media.Schema(description = "If true the installer must be downloaded from the seeq site.")
    public Boolean getDownloadInstaller() {
        return downloadInstaller;
    }

    public void setDownloadInstaller(Boolean downloadInstaller) {
        this.downloadInstaller = downloadInstaller;
    }

    public DirectiveInputV1 runVersion(String runVersion) {
        this.runVersion = runVersion;
        return this;
    }

    /**
     * Product Marketing Name of the installer
     *
     * @return runVersion
     */
    @io.swagger.v3.oas.annotations.media.Schema(description = "Product Marketing Name of the installer")
    public String getRunVersion() {
        return runVersion;
    }

    public void setRunVersion(String runVersion) {
        this.runVersion = runVersion;
    }

    public DirectiveInputV1 stageInstaller(String stageInstaller) {
        this.stageInstaller = stageInstaller;
        return this;
    }

    /**
     * Installer name with extension
     *
     * @return stageInstaller
     */
    @io.swagger.v3.oas.annotations.media.Schema(description = "Installer name with extension")
    public String getStageInstaller() {
        return stageInstaller;
    }

    public void setStageInstaller(String stageInstaller) {
        this.stageInstaller = stageInstaller;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance is never equal to a DirectiveInputV1,
        // whatever its fields hold.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DirectiveInputV1 directiveInputV1 = (DirectiveInputV1) o;
        // Two instances with nothing set compare equal, because Objects.equals treats null and
        // null as a match for each of the three fields.
        return Objects.equals(downloadInstaller, directiveInputV1.downloadInstaller) &&
                Objects.equals(runVersion, directiveInputV1.runVersion) &&
                Objects.equals(stageInstaller, directiveInputV1.stageInstaller);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals checks, so equal instances hash alike; an instance
        // with all fields null still yields one fixed hash value.
        return Objects.hash(downloadInstaller, runVersion, stageInstaller);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DirectiveInputV1 {\n");

        sb.append("    downloadInstaller: ").append(toIndentedString(downloadInstaller)).append("\n");
        sb.append("    runVersion: ").append(toIndentedString(runVersion)).append("\n");
        sb.append("    stageInstaller: ").append(toIndentedString(stageInstaller)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Unset fields print as null rather than failing on o.toString().
        if (o == null) {
            return "null";
        }
        // For these String and Boolean values a newline can only come from inside a string; a
        // runVersion holding "a\nb" would print as "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

}
