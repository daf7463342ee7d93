package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Build information of the server.
 */
public class ServerBuildInfoOutputV1 {

    @JsonProperty("version")
    private String version = null;

    @JsonProperty("buildVersion")
    private String buildVersion = null;

    @JsonProperty("buildTime")
    private String buildTime = null;

    @JsonProperty("commit")
    private String commit = null;

    public ServerBuildInfoOutputV1 version(String version) {
        this.version = version;
        return this;
    }

    /**
     * The server's version
     *
     * @return version
     **/
    @Schema(description = "The server's version")
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public ServerBuildInfoOutputV1 buildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
        return this;
    }

    /**
     * The build version
     *
     * @return buildVersion
     **/
    @Schema(description = "The build version")
    public String getBuildVersion() {
        return buildVersion;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public ServerBuildInfoOutputV1 buildTime(String buildTime) {
        this.buildTime = buildTime;
        return this;
    }

    /**
     * When the server was built
     *
     * @return buildTime
     **/
    @Schema(description = "When the server was built")
    public String getBuildTime() {
        return buildTime;
    }

    public void setBuildTime(String buildTime) {
        this.buildTime = buildTime;
    }

    public ServerBuildInfoOutputV1 commit(String commit) {
        this.commit = commit;
        return this;
    }

    /**
     * The commit the server was built from
     *
     * @return commit
     **/
    @Schema(description = "The commit the server was built from")
    public String getCommit() {
        return commit;
    }

    public void setCommit(String commit) {
        this.commit = commit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ServerBuildInfoOutputV1 serverBuildInfoOutputV1 = (ServerBuildInfoOutputV1) o;
        return Objects.equals(this.version, serverBuildInfoOutputV1.version) &&
            Objects.equals(this.buildVersion, serverBuildInfoOutputV1.buildVersion) &&
            Objects.equals(this.buildTime, serverBuildInfoOutputV1.buildTime) &&
            Objects.equals(this.commit, serverBuildInfoOutputV1.commit);
    }

    @Override
    public int hashCode() {
        return Objects.hash(version, buildVersion, buildTime, commit);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ServerBuildInfoOutputV1 {\n");
        sb.append("    version: ").append(toIndentedString(version)).append("\n");
        sb.append("    buildVersion: ").append(toIndentedString(buildVersion)).append("\n");
        sb.append("    buildTime: ").append(toIndentedString(buildTime)).append("\n");
        sb.append("    commit: ").append(toIndentedString(commit)).append("\n");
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
