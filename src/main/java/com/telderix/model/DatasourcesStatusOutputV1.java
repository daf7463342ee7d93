/*
 * Holds the datasource-status response body that Jackson maps to and from JSON: two lists (agents
 * and datasources) and four Integer counts. Each property can be written three ways that all touch
 * the same field: a chaining method that returns this, a plain setter, and, for the lists, an
 * add...Item method that creates the list on demand before appending. Values are stored as given
 * with no validation, so nulls and counts that disagree with each other pass through unchanged.
 * equals, hashCode and toString read the six fields in the same order, and toString relies on
 * toIndentedString to indent nested multi-line output.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DatasourcesStatusOutputV1 {

    /**
     * Starts as an empty list rather than null, so addAgentsItem can append without its null
     * branch; a JSON null or a setAgents(null) call can still replace it with null.
     */
    @JsonProperty("agents")
    private List<AgentStatusOutputV1> agents = new ArrayList<AgentStatusOutputV1>();

    /**
     * Stays null until set; the required flag in the getter's schema annotation only documents the
     * API, and nothing in this class enforces it.
     */
    @JsonProperty("connectedConnectionsCount")
    private Integer connectedConnectionsCount = null;

    @JsonProperty("connectedDatasourcesCount")
    private Integer connectedDatasourcesCount = null;

    @JsonProperty("datasources")
    private List<DatasourceSummaryStatusOutputV1> datasources = new ArrayList<DatasourceSummaryStatusOutputV1>();

    @JsonProperty("totalConnectionsCount")
    private Integer totalConnectionsCount = null;

    @JsonProperty("totalDatasourcesCount")
    private Integer totalDatasourcesCount = null;

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show up here, and a later addAgentsItem appends into the caller's list.
     */
    public DatasourcesStatusOutputV1 agents(List<AgentStatusOutputV1> agents) {
        this.agents = agents;
        return this;
    }

    public DatasourcesStatusOutputV1 addAgentsItem(AgentStatusOutputV1 agentsItem) {
        // Covers the case where agents was set to null by agents(null), setAgents(null) or a JSON
        // null; without this branch the add below would throw NullPointerException.
        if (this.agents == null) {
            this.agents = new ArrayList<AgentStatusOutputV1>();
        }

        // Duplicates and null items are kept as given, since ArrayList accepts both; if the field
        // holds an unmodifiable list passed in by a caller, this add throws
        // UnsupportedOperationException.
        this.agents.add(agentsItem);
        return this;
    }

    /**
     * The status for all agents accessible by the user. Provided only when the required level of detail is 'Complete'
     *
     * @return agents
     */
    @io.swagger.v3.oas.annotations.media.Schema(description = "The status for all agents accessible by the user. Provided only when the required level of detail is 'Complete'")
    public List<AgentStatusOutputV1> getAgents() {
        return agents;
    }

    public void setAgents(List<AgentStatusOutputV1> agents) {
        this.agents = agents;
    }

    public DatasourcesStatusOutputV1 connectedConnectionsCount(Integer connectedConnectionsCount) {
        this.connectedConnectionsCount = connectedConnectionsCount;
        return this;
    }

    /**
     * The number of connections in status 'Connected'. Provided regardless of the level of detail requested
     *
     * @return connectedConnectionsCount
     */
    @io.swagger.v3.oas.annotations.media.Schema(required = true, description = "The number of connections in status 'Connected'. Provided regardless of the level of detail requested")
    public Integer getConnectedConnectionsCount() {
        return connectedConnectionsCount;
    }

    public void setConnectedConnectionsCount(Integer connectedConnectionsCount) {
        this.connectedConnectionsCount = connectedConnectionsCount;
    }

    public DatasourcesStatusOutputV1 connectedDatasourcesCount(Integer connectedDatasourcesCount) {
        this.connectedDatasourcesCount = connectedDatasourcesCount;
        return this;
    }

    /**
     * The number of connected datasources. Provided regardless of the level of detail requested
     *
     * @return connectedDatasourcesCount
     */
    @io.swagger.v3.oas.annotations.media.Schema(required = true, description = "The number of connected datasources. Provided regardless of the level of detail requested")
    public Integer getConnectedDatasourcesCount() {
        return connectedDatasourcesCount;
    }

    public void setConnectedDatasourcesCount(Integer connectedDatasourcesCount) {
        this.connectedDatasourcesCount = connectedDatasourcesCount;
    }

    public DatasourcesStatusOutputV1 datasources(List<DatasourceSummaryStatusOutputV1> datasources) {
        this.datasources = datasources;
        return this;
    }

    public DatasourcesStatusOutputV1 addDatasourcesItem(DatasourceSummaryStatusOutputV1 datasourcesItem) {
        // Same lazy creation as addAgentsItem, for the case where datasources was replaced with
        // null.
        if (this.datasources == null) {
            this.datasources = new ArrayList<DatasourceSummaryStatusOutputV1>();
        }

        this.datasources.add(datasourcesItem);
        return this;
    }

    /**
     * The status for all datasources accessible by the user. Available only when the required level of detail is 'Complete' or 'Summary'
     *
     * @return datasources
     */
    @io.swagger.v3.oas.annotations.media.Schema(description = "The status for all datasources accessible by the user. Available only when the required level of detail is 'Complete' or 'Summary'")
    public List<DatasourceSummaryStatusOutputV1> getDatasources() {
        return datasources;
    }

    public void setDatasources(List<DatasourceSummaryStatusOutputV1> datasources) {
        this.datasources = datasources;
    }

    public DatasourcesStatusOutputV1 totalConnectionsCount(Integer totalConnectionsCount) {
        this.totalConnectionsCount = totalConnectionsCount;
        return this;
    }

    /**
     * The total number of connections expected to be in the status 'Connected'. Provided regardless of the level of detail requested
     *
     * @return totalConnectionsCount
     */
    @io.swagger.v3.oas.annotations.media.Schema(required = true, description = "The total number of connections expected to be in the status 'Connected'. Provided regardless of the level of detail requested")
    public Integer getTotalConnectionsCount() {
        return totalConnectionsCount;
    }

    public void setTotalConnectionsCount(Integer totalConnectionsCount) {
        this.totalConnectionsCount = totalConnectionsCount;
    }

    public DatasourcesStatusOutputV1 totalDatasourcesCount(Integer totalDatasourcesCount) {
        this.totalDatasourcesCount = totalDatasourcesCount;
        return this;
    }

    /**
     * The total number of datasources expected to be connected. Provided regardless of the level of detail requested
     *
     * @return totalDatasourcesCount
     */
    @io.swagger.v3.oas.annotations.media.Schema(required = true, description = "The total number of datasources expected to be connected. Provided regardless of the level of detail requested")
    public Integer getTotalDatasourcesCount() {
        return totalDatasourcesCount;
    }

    public void setTotalDatasourcesCount(Integer totalDatasourcesCount) {
        this.totalDatasourcesCount = totalDatasourcesCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DatasourcesStatusOutputV1 datasourcesStatusOutputV1 = (DatasourcesStatusOutputV1) o;
        // Objects.equals treats two nulls as equal, and lists compare element by element in order;
        // a null list and an empty list still differ, so agents null versus agents [] makes two
        // otherwise identical objects unequal.
        return Objects.equals(agents, datasourcesStatusOutputV1.agents) &&
                Objects.equals(connectedConnectionsCount, datasourcesStatusOutputV1.connectedConnectionsCount) &&
                Objects.equals(connectedDatasourcesCount, datasourcesStatusOutputV1.connectedDatasourcesCount) &&
                Objects.equals(datasources, datasourcesStatusOutputV1.datasources) &&
                Objects.equals(totalConnectionsCount, datasourcesStatusOutputV1.totalConnectionsCount) &&
                Objects.equals(totalDatasourcesCount, datasourcesStatusOutputV1.totalDatasourcesCount);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects get equal hashes;
        // because the lists are mutable, adding an item after the object is stored as a HashMap
        // key or HashSet element changes its hash and can leave the entry unfindable.
        return Objects.hash(agents, connectedConnectionsCount, connectedDatasourcesCount, datasources, totalConnectionsCount, totalDatasourcesCount);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DatasourcesStatusOutputV1 {\n");

        sb.append("    agents: ").append(toIndentedString(agents)).append("\n");
        sb.append("    connectedConnectionsCount: ").append(toIndentedString(connectedConnectionsCount)).append("\n");
        sb.append("    connectedDatasourcesCount: ").append(toIndentedString(connectedDatasourcesCount)).append("\n");
        sb.append("    datasources: ").append(toIndentedString(datasources)).append("\n");
        sb.append("    totalConnectionsCount: ").append(toIndentedString(totalConnectionsCount)).append("\n");
        sb.append("    totalDatasourcesCount: ").append(toIndentedString(totalDatasourcesCount)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Null fields print as the word null instead of throwing on o.toString().
        if (o == null) {
            return "null";
        }
        // Replacing each newline with a newline plus four spaces shifts every continuation line of
        // a nested value under its label; for example the text "a\nb" comes back as "a\n    b".
        // The first line is left as is because toString has already written the label in front of
        // it.
        return o.toString().replace("\n", "\n    ");
    }

}
