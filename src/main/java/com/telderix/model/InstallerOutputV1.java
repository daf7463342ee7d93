package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * An installer the server offers to remote agents.
 */
public class InstallerOutputV1 {

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("version")
    private String version = null;

    @JsonProperty("platform")
    private String platform = null;

    public InstallerOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The installer's name
     *
     * @return name
     **/
    @Schema(description = "The installer's name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public InstallerOutputV1 version(String version) {
        this.version = version;
        return this;
    }

    /**
     * The installer's version
     *
     * @return version
     **/
    @Schema(description = "The installer's version")
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public InstallerOutputV1 platform(String platform) {
        this.platform = platform;
        return this;
    }

    /**
     * The platform the installer is for
     *
     * @return platform
     **/
    @Schema(description = "The platform the installer is for")
    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InstallerOutputV1 installerOutputV1 = (InstallerOutputV1) o;
        return Objects.equals(this.name, installerOutputV1.name) &&
            Objects.equals(this.version, installerOutputV1.version) &&
            Objects.equals(this.platform, installerOutputV1.platform);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version, platform);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class InstallerOutputV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    version: ").append(toIndentedString(version)).append("\n");
        sb.append("    platform: ").append(toIndentedString(platform)).append("\n");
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
