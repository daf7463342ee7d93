/*
 * Holds the two optional settings of an indexing request for a connection: a sync mode string and
 * the name of the agent that asked, bound by Jackson to the keys syncMode and sourceAgentName. The
 * sync mode is a free string, so values other than the FULL and INCREMENTAL examples in its Schema
 * description are stored unchanged. Both fields start null, and equals, hashCode and toString each
 * read both of them.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Parameters of an indexing request for a connection.
 */
public class IndexingParametersInputV1 {

    @JsonProperty("syncMode")
    private String syncMode = null;

    @JsonProperty("sourceAgentName")
    private String sourceAgentName = null;

    /**
     * Stores the value and returns this same object so it can be chained with sourceAgentName.
     */
    public IndexingParametersInputV1 syncMode(String syncMode) {
        this.syncMode = syncMode;
        return this;
    }

    /**
     * The sync mode of the indexing, e.g. FULL or INCREMENTAL
     *
     * @return syncMode
     **/
    @Schema(description = "The sync mode of the indexing, e.g. FULL or INCREMENTAL")
    public String getSyncMode() {
        return syncMode;
    }

    public void setSyncMode(String syncMode) {
        this.syncMode = syncMode;
    }

    public IndexingParametersInputV1 sourceAgentName(String sourceAgentName) {
        this.sourceAgentName = sourceAgentName;
        return this;
    }

    /**
     * The name of the agent that asks for the indexing
     *
     * @return sourceAgentName
     **/
    @Schema(description = "The name of the agent that asks for the indexing")
    public String getSourceAgentName() {
        return sourceAgentName;
    }

    public void setSourceAgentName(String sourceAgentName) {
        this.sourceAgentName = sourceAgentName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps subclass instances from ever
        // matching a plain instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IndexingParametersInputV1 indexingParametersInputV1 = (IndexingParametersInputV1) o;
        // Objects.equals treats two nulls as equal, so two freshly built instances with no fields
        // set compare equal.
        return Objects.equals(this.syncMode, indexingParametersInputV1.syncMode) &&
            Objects.equals(this.sourceAgentName, indexingParametersInputV1.sourceAgentName);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects share a hash code.
        return Objects.hash(syncMode, sourceAgentName);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class IndexingParametersInputV1 {\n");
        sb.append("    syncMode: ").append(toIndentedString(syncMode)).append("\n");
        sb.append("    sourceAgentName: ").append(toIndentedString(sourceAgentName)).append("\n");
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
        // Indents every line after the first by four spaces; a single-line value such as FULL
        // comes back unchanged.
        return o.toString().replace("\n", "\n    ");
    }
}
