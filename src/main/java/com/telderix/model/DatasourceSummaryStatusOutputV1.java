/*
 * A Jackson-mapped value object that carries the status of one datasource: indexing timings,
 * connection counts, synchronization state and several flags. Each property can be filled three
 * ways: by Jackson through the @JsonProperty on its field, by a plain setter, or by a fluent
 * method that returns this so calls can be chained. Synchronization state uses a nested enum whose
 * JSON strings differ from its constant names, and its @JsonValue and @JsonCreator members
 * translate between the two. equals, hashCode and toString all cover the same 22 fields, and no
 * setter validates or computes anything, so every value is stored exactly as given.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The status for all datasources accessible by the user. Available only when the required level of detail is 'Complete'
 * or 'Summary'
 */
@Schema(description = "The status for all datasources accessible by the user. Available only when the required level of detail is 'Complete' or 'Summary'")
public class DatasourceSummaryStatusOutputV1 {
    /**
     * Starts as false rather than null, so a new instance or a JSON document that omits the key
     * reports false. An explicit JSON null or a setter call with null still leaves the field null.
     */
    @JsonProperty("allowRequests")
    private Boolean allowRequests = false;

    /**
     * Held as a Long of nanoseconds. Its maximum of about 9.22e18 covers roughly 292 years of
     * duration, so realistic indexing times cannot overflow.
     */
    @JsonProperty("averageIndexingDuration")
    private Long averageIndexingDuration = null;

    /**
     * Defaults to false like allowRequests, so only an explicit null makes it null.
     */
    @JsonProperty("cacheEnabled")
    private Boolean cacheEnabled = false;

    /**
     * Unlike most reference fields this starts as an empty mutable ArrayList, so
     * addConnectionsItem can append at once on a fresh instance. The setter and the fluent method
     * replace this reference with the caller's list as-is.
     */
    @JsonProperty("connections")
    private List<ConnectionStatusOutputV1> connections = new ArrayList<>();

    /**
     * Not checked against totalConnectionsCount or the size of connections. A value of 3 with a
     * total of 5, or one larger than the total, is stored unchanged.
     */
    @JsonProperty("connectionsConnectedCount")
    private Integer connectionsConnectedCount = null;

    /**
     * Timestamps here and in the other date fields are kept as raw Strings. They are never parsed
     * or checked against the documented format, so a malformed value passes through untouched.
     */
    @JsonProperty("currentIndexAt")
    private String currentIndexAt = null;

    @JsonProperty("currentIndexingDuration")
    private Long currentIndexingDuration = null;

    /**
     * Stored as given. The class never derives it from currentIndexingDuration and
     * averageIndexingDuration.
     */
    @JsonProperty("currentIndexingPercentage")
    private Integer currentIndexingPercentage = null;

    @JsonProperty("currentIndexingStartedAt")
    private String currentIndexingStartedAt = null;

    @JsonProperty("datasourceClass")
    private String datasourceClass = null;

    @JsonProperty("datasourceId")
    private String datasourceId = null;

    @JsonProperty("id")
    private String id = null;

    /**
     * Another Boolean that defaults to false instead of null.
     */
    @JsonProperty("indexingScheduleSupported")
    private Boolean indexingScheduleSupported = false;

    /**
     * Unlike the other Boolean flags, this one defaults to null, so "not reported" can be told
     * apart from false.
     */
    @JsonProperty("localDatasource")
    private Boolean localDatasource = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("nextScheduledIndexAt")
    private String nextScheduledIndexAt = null;

    /**
     * Defaults to false, so an instance is a placeholder only when one is set explicitly.
     */
    @JsonProperty("placeholder")
    private Boolean placeholder = false;

    @JsonProperty("previousIndexAt")
    private String previousIndexAt = null;

    @JsonProperty("remainingIndexingDuration")
    private Long remainingIndexingDuration = null;

    /**
     * A nested object that equals, hashCode and toString delegate to through its own methods.
     */
    @JsonProperty("syncProgress")
    private SyncProgressOutputV1 syncProgress = null;

    /**
     * The sync status of the datasource
     */
    public enum SyncStatusEnum {
        /**
         * Each constant carries the exact wire string used in JSON, which is the constant name
         * with a SYNC_ prefix. The constant name itself is never written or read.
         */
        ARCHIVING_DELETED_ITEMS("SYNC_ARCHIVING_DELETED_ITEMS"),

        IN_PROGRESS("SYNC_IN_PROGRESS"),

        INITIALIZING("SYNC_INITIALIZING"),

        SUCCESS("SYNC_SUCCESS"),

        COMPLETE("SYNC_COMPLETE"),

        FAILED("SYNC_FAILED"),

        UNKNOWN("SYNC_UNKNOWN");

        /**
         * Set once by the constructor from a string literal, so it is never null for any constant.
         */
        private String value;

        SyncStatusEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Returns the wire string, not the constant name, so string concatenation and the
            // outer toString show "SYNC_FAILED" rather than FAILED.
            return String.valueOf(value);
        }

        @JsonCreator
        public static SyncStatusEnum fromValue(String input) {
            for (SyncStatusEnum b : SyncStatusEnum.values()) {
                // An input of "SYNC_FAILED" matches FAILED. "FAILED" or "sync_failed" match
                // nothing, and a null input also matches nothing because equals(null) is false.
                if (b.value.equals(input)) {
                    return b;
                }
            }
            // An unrecognized input yields null instead of an exception, so a status string
            // outside these seven leaves syncStatus null after deserialization.
            return null;
        }
    }

    @JsonProperty("syncStatus")
    private SyncStatusEnum syncStatus = null;

    @JsonProperty("totalConnectionsCount")
    private Integer totalConnectionsCount = null;

    /**
     * Fluent variant of the setter. It returns this so calls chain, as in new
     * DatasourceSummaryStatusOutputV1().id("a").name("b").allowRequests(true).
     */
    public DatasourceSummaryStatusOutputV1 allowRequests(Boolean allowRequests) {
        this.allowRequests = allowRequests;
        return this;
    }

    /**
     * Whether Seeq allows requests to the datasource
     *
     * @return allowRequests
     **/
    @Schema(description = "Whether Seeq allows requests to the datasource")

    public Boolean getAllowRequests() {
        return allowRequests;
    }

    public void setAllowRequests(Boolean allowRequests) {
        this.allowRequests = allowRequests;
    }

    /**
     * Accepts any Long, including null, zero or negative values. Nothing here checks the range.
     */
    public DatasourceSummaryStatusOutputV1 averageIndexingDuration(Long averageIndexingDuration) {
        this.averageIndexingDuration = averageIndexingDuration;
        return this;
    }

    /**
     * The duration in nanoseconds that indexing is expected to take, obtained via the average of the last 10 successful
     * indexing durations, with null indicating no previous successful indexes
     *
     * @return averageIndexingDuration
     **/
    @Schema(description = "The duration in nanoseconds that indexing is expected to take, obtained via the average of the last 10 successful indexing durations, with null indicating no previous successful indexes")

    public Long getAverageIndexingDuration() {
        return averageIndexingDuration;
    }

    public void setAverageIndexingDuration(Long averageIndexingDuration) {
        this.averageIndexingDuration = averageIndexingDuration;
    }

    public DatasourceSummaryStatusOutputV1 cacheEnabled(Boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    /**
     * Whether Cache is enabled for the datasource
     *
     * @return cacheEnabled
     **/
    @Schema(description = "Whether Cache is enabled for the datasource")

    public Boolean getCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(Boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * Stores the caller's list reference with no copy, so later changes the caller makes to that
     * list show up in this object, in equals and in hashCode.
     */
    public DatasourceSummaryStatusOutputV1 connections(List<ConnectionStatusOutputV1> connections) {
        this.connections = connections;
        return this;
    }

    /**
     * Appends one item. Duplicates and null items are added as given, and order follows the calls.
     */
    public DatasourceSummaryStatusOutputV1 addConnectionsItem(ConnectionStatusOutputV1 connectionsItem) {
        // Recreates the list if an earlier connections(null) or setConnections(null) cleared it,
        // so adding never fails on a null field.
        if (this.connections == null) {
            this.connections = new ArrayList<>();
        }
        // The stored list must be mutable. A fixed-size or unmodifiable list passed in earlier
        // makes this add throw UnsupportedOperationException.
        this.connections.add(connectionsItem);
        return this;
    }

    /**
     * The status for each connection that provides data to this datasource. Provided only when the required level of
     * detail is 'Complete'
     *
     * @return connections
     **/
    @Schema(description = "The status for each connection that provides data to this datasource. Provided only when the required level of detail is 'Complete'")

    public List<ConnectionStatusOutputV1> getConnections() {
        // Returns the live list, so changes the caller makes through it change this object's
        // state.
        return connections;
    }

    public void setConnections(List<ConnectionStatusOutputV1> connections) {
        this.connections = connections;
    }

    public DatasourceSummaryStatusOutputV1 connectionsConnectedCount(Integer connectionsConnectedCount) {
        this.connectionsConnectedCount = connectionsConnectedCount;
        return this;
    }

    /**
     * Number of connections in status 'Connected' providing data for this datasource
     *
     * @return connectionsConnectedCount
     **/
    @Schema(description = "Number of connections in status 'Connected' providing data for this datasource")

    public Integer getConnectionsConnectedCount() {
        return connectionsConnectedCount;
    }

    public void setConnectionsConnectedCount(Integer connectionsConnectedCount) {
        this.connectionsConnectedCount = connectionsConnectedCount;
    }

    public DatasourceSummaryStatusOutputV1 currentIndexAt(String currentIndexAt) {
        this.currentIndexAt = currentIndexAt;
        return this;
    }

    /**
     * The ISO 8601 date of when current index occurred (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm)
     *
     * @return currentIndexAt
     **/
    @Schema(description = "The ISO 8601 date of when current index occurred (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm)")

    public String getCurrentIndexAt() {
        return currentIndexAt;
    }

    public void setCurrentIndexAt(String currentIndexAt) {
        this.currentIndexAt = currentIndexAt;
    }

    public DatasourceSummaryStatusOutputV1 currentIndexingDuration(Long currentIndexingDuration) {
        this.currentIndexingDuration = currentIndexingDuration;
        return this;
    }

    /**
     * The duration in nanoseconds from when indexing started to the present time, if indexing is currently occurring
     *
     * @return currentIndexingDuration
     **/
    @Schema(description = "The duration in nanoseconds from when indexing started to the present time, if indexing is currently occurring")

    public Long getCurrentIndexingDuration() {
        return currentIndexingDuration;
    }

    public void setCurrentIndexingDuration(Long currentIndexingDuration) {
        this.currentIndexingDuration = currentIndexingDuration;
    }

    /**
     * The percentage is stored exactly as supplied. For a current duration of 45,000,000,000 ns
     * and an average of 60,000,000,000 ns, the described ratio would be 75.
     */
    public DatasourceSummaryStatusOutputV1 currentIndexingPercentage(Integer currentIndexingPercentage) {
        this.currentIndexingPercentage = currentIndexingPercentage;
        return this;
    }

    /**
     * The ratio of currentIndexingDuration to averageIndexingDuration, expressed as a percentage and rounded to the
     * nearest integer
     *
     * @return currentIndexingPercentage
     **/
    @Schema(description = "The ratio of currentIndexingDuration to averageIndexingDuration, expressed as a percentage and rounded to the nearest integer")

    public Integer getCurrentIndexingPercentage() {
        return currentIndexingPercentage;
    }

    public void setCurrentIndexingPercentage(Integer currentIndexingPercentage) {
        this.currentIndexingPercentage = currentIndexingPercentage;
    }

    public DatasourceSummaryStatusOutputV1 currentIndexingStartedAt(String currentIndexingStartedAt) {
        this.currentIndexingStartedAt = currentIndexingStartedAt;
        return this;
    }

    /**
     * The ISO 8601 date of when the current indexing started, if indexing is currently occurring
     * (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm)
     *
     * @return currentIndexingStartedAt
     **/
    @Schema(description = "The ISO 8601 date of when the current indexing started, if indexing is currently occurring (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm)")

    public String getCurrentIndexingStartedAt() {
        return currentIndexingStartedAt;
    }

    public void setCurrentIndexingStartedAt(String currentIndexingStartedAt) {
        this.currentIndexingStartedAt = currentIndexingStartedAt;
    }

    public DatasourceSummaryStatusOutputV1 datasourceClass(String datasourceClass) {
        this.datasourceClass = datasourceClass;
        return this;
    }

    /**
     * The datasource class.  Example: OSIsoft PI
     *
     * @return datasourceClass
     **/
    @Schema(required = true, description = "The datasource class.  Example: OSIsoft PI")
    public String getDatasourceClass() {
        // The required flag on the schema only documents the contract. This class never enforces
        // it, so datasourceClass, datasourceId, id and name can all remain null.
        return datasourceClass;
    }

    public void setDatasourceClass(String datasourceClass) {
        this.datasourceClass = datasourceClass;
    }

    public DatasourceSummaryStatusOutputV1 datasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
        return this;
    }

    /**
     * The datasource ID
     *
     * @return datasourceId
     **/
    @Schema(required = true, description = "The datasource ID")
    public String getDatasourceId() {
        return datasourceId;
    }

    public void setDatasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
    }

    public DatasourceSummaryStatusOutputV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The Seeq ID of the datasource
     *
     * @return id
     **/
    @Schema(required = true, description = "The Seeq ID of the datasource")
    public String getId() {
        // The id field is separate from datasourceId, and the two are compared independently in
        // equals.
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DatasourceSummaryStatusOutputV1 indexingScheduleSupported(Boolean indexingScheduleSupported) {
        this.indexingScheduleSupported = indexingScheduleSupported;
        return this;
    }

    /**
     * Whether indexing schedule is supported for the datasource
     *
     * @return indexingScheduleSupported
     **/
    @Schema(description = "Whether indexing schedule is supported for the datasource")

    public Boolean getIndexingScheduleSupported() {
        return indexingScheduleSupported;
    }

    public void setIndexingScheduleSupported(Boolean indexingScheduleSupported) {
        this.indexingScheduleSupported = indexingScheduleSupported;
    }

    public DatasourceSummaryStatusOutputV1 localDatasource(Boolean localDatasource) {
        this.localDatasource = localDatasource;
        return this;
    }

    /**
     * Whether the datasource is a local datasource
     *
     * @return localDatasource
     **/
    @Schema(description = "Whether the datasource is a local datasource")

    public Boolean getLocalDatasource() {
        return localDatasource;
    }

    public void setLocalDatasource(Boolean localDatasource) {
        this.localDatasource = localDatasource;
    }

    public DatasourceSummaryStatusOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the datasource
     *
     * @return name
     **/
    @Schema(required = true, description = "The name of the datasource")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DatasourceSummaryStatusOutputV1 nextScheduledIndexAt(String nextScheduledIndexAt) {
        this.nextScheduledIndexAt = nextScheduledIndexAt;
        return this;
    }

    /**
     * The ISO 8601 date of when next indexing is scheduled (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm)
     *
     * @return nextScheduledIndexAt
     **/
    @Schema(description = "The ISO 8601 date of when next indexing is scheduled (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm)")

    public String getNextScheduledIndexAt() {
        return nextScheduledIndexAt;
    }

    public void setNextScheduledIndexAt(String nextScheduledIndexAt) {
        this.nextScheduledIndexAt = nextScheduledIndexAt;
    }

    public DatasourceSummaryStatusOutputV1 placeholder(Boolean placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /**
     * Whether this is a placeholder datasource created for a connection without datasource
     *
     * @return placeholder
     **/
    @Schema(description = "Whether this is a placeholder datasource created for a connection without datasource")

    public Boolean getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(Boolean placeholder) {
        this.placeholder = placeholder;
    }

    public DatasourceSummaryStatusOutputV1 previousIndexAt(String previousIndexAt) {
        this.previousIndexAt = previousIndexAt;
        return this;
    }

    /**
     * The ISO 8601 date of when previous index occurred (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm)
     *
     * @return previousIndexAt
     **/
    @Schema(description = "The ISO 8601 date of when previous index occurred (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm)")

    public String getPreviousIndexAt() {
        return previousIndexAt;
    }

    public void setPreviousIndexAt(String previousIndexAt) {
        this.previousIndexAt = previousIndexAt;
    }

    /**
     * Accepts any Long. Nothing clamps at zero, so by the described difference an average of
     * 60,000,000,000 ns with a current of 75,000,000,000 ns would be stored as -15,000,000,000.
     */
    public DatasourceSummaryStatusOutputV1 remainingIndexingDuration(Long remainingIndexingDuration) {
        this.remainingIndexingDuration = remainingIndexingDuration;
        return this;
    }

    /**
     * The difference between averageIndexingDuration and currentIndexingDuration, expressed in nanoseconds
     *
     * @return remainingIndexingDuration
     **/
    @Schema(description = "The difference between averageIndexingDuration and currentIndexingDuration, expressed in nanoseconds")

    public Long getRemainingIndexingDuration() {
        return remainingIndexingDuration;
    }

    public void setRemainingIndexingDuration(Long remainingIndexingDuration) {
        this.remainingIndexingDuration = remainingIndexingDuration;
    }

    public DatasourceSummaryStatusOutputV1 syncProgress(SyncProgressOutputV1 syncProgress) {
        this.syncProgress = syncProgress;
        return this;
    }

    /**
     * Get syncProgress
     *
     * @return syncProgress
     **/
    @Schema(description = "")
    public SyncProgressOutputV1 getSyncProgress() {
        return syncProgress;
    }

    public void setSyncProgress(SyncProgressOutputV1 syncProgress) {
        this.syncProgress = syncProgress;
    }

    /**
     * Accepts any constant or null. A null here serializes as a JSON null, not as "SYNC_UNKNOWN".
     */
    public DatasourceSummaryStatusOutputV1 syncStatus(SyncStatusEnum syncStatus) {
        this.syncStatus = syncStatus;
        return this;
    }

    /**
     * The aggregate synchronization status of the connections for this datasource
     *
     * @return syncStatus
     **/
    @Schema(description = "The aggregate synchronization status of the connections for this datasource")

    public SyncStatusEnum getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(SyncStatusEnum syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * Like the connected count, this is never reconciled with the number of entries in
     * connections.
     */
    public DatasourceSummaryStatusOutputV1 totalConnectionsCount(Integer totalConnectionsCount) {
        this.totalConnectionsCount = totalConnectionsCount;
        return this;
    }

    /**
     * The total number of connections that should be in status 'Connected' for this datasource
     *
     * @return totalConnectionsCount
     **/
    @Schema(description = "The total number of connections that should be in status 'Connected' for this datasource")

    public Integer getTotalConnectionsCount() {
        return totalConnectionsCount;
    }

    public void setTotalConnectionsCount(Integer totalConnectionsCount) {
        this.totalConnectionsCount = totalConnectionsCount;
    }


    /**
     * Field-by-field value equality over all 22 properties.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // getClass comparison means an instance of a subclass is never equal to an instance of
        // this class, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DatasourceSummaryStatusOutputV1 datasourceSummaryStatusOutputV1 = (DatasourceSummaryStatusOutputV1) o;
        // Objects.equals treats two nulls as equal. The connections lists are compared with
        // List.equals, which depends on order, so the same items in a different order make the
        // objects unequal.
        return Objects.equals(this.allowRequests, datasourceSummaryStatusOutputV1.allowRequests) &&
                Objects.equals(this.averageIndexingDuration, datasourceSummaryStatusOutputV1.averageIndexingDuration) &&
                Objects.equals(this.cacheEnabled, datasourceSummaryStatusOutputV1.cacheEnabled) &&
                Objects.equals(this.connections, datasourceSummaryStatusOutputV1.connections) &&
                Objects.equals(this.connectionsConnectedCount, datasourceSummaryStatusOutputV1.connectionsConnectedCount) &&
                Objects.equals(this.currentIndexAt, datasourceSummaryStatusOutputV1.currentIndexAt) &&
                Objects.equals(this.currentIndexingDuration, datasourceSummaryStatusOutputV1.currentIndexingDuration) &&
                Objects.equals(this.currentIndexingPercentage, datasourceSummaryStatusOutputV1.currentIndexingPercentage) &&
                Objects.equals(this.currentIndexingStartedAt, datasourceSummaryStatusOutputV1.currentIndexingStartedAt) &&
                Objects.equals(this.datasourceClass, datasourceSummaryStatusOutputV1.datasourceClass) &&
                Objects.equals(this.datasourceId, datasourceSummaryStatusOutputV1.datasourceId) &&
                Objects.equals(this.id, datasourceSummaryStatusOutputV1.id) &&
                Objects.equals(this.indexingScheduleSupported, datasourceSummaryStatusOutputV1.indexingScheduleSupported) &&
                Objects.equals(this.localDatasource, datasourceSummaryStatusOutputV1.localDatasource) &&
                Objects.equals(this.name, datasourceSummaryStatusOutputV1.name) &&
                Objects.equals(this.nextScheduledIndexAt, datasourceSummaryStatusOutputV1.nextScheduledIndexAt) &&
                Objects.equals(this.placeholder, datasourceSummaryStatusOutputV1.placeholder) &&
                Objects.equals(this.previousIndexAt, datasourceSummaryStatusOutputV1.previousIndexAt) &&
                Objects.equals(this.remainingIndexingDuration, datasourceSummaryStatusOutputV1.remainingIndexingDuration) &&
                Objects.equals(this.syncProgress, datasourceSummaryStatusOutputV1.syncProgress) &&
                Objects.equals(this.syncStatus, datasourceSummaryStatusOutputV1.syncStatus) &&
                Objects.equals(this.totalConnectionsCount, datasourceSummaryStatusOutputV1.totalConnectionsCount);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps the two consistent. Because
        // every field is mutable, changing a field after the object is placed in a HashSet or used
        // as a HashMap key breaks later lookups.
        return Objects.hash(allowRequests, averageIndexingDuration, cacheEnabled, connections, connectionsConnectedCount, currentIndexAt, currentIndexingDuration, currentIndexingPercentage, currentIndexingStartedAt, datasourceClass, datasourceId, id, indexingScheduleSupported, localDatasource, name, nextScheduledIndexAt, placeholder, previousIndexAt, remainingIndexingDuration, syncProgress, syncStatus, totalConnectionsCount);
    }


    @Override
    public String toString() {

        // Builds a multi-line, human-readable dump, not JSON, with one labelled line per field
        // inside braces.
        StringBuilder sb = new StringBuilder();
        sb.append("class DatasourceSummaryStatusOutputV1 {\n");

        // Every value goes through toIndentedString, so nulls print as the word null and nested
        // multi-line values line up under their label.
        sb.append("    allowRequests: ").append(toIndentedString(allowRequests)).append("\n");
        sb.append("    averageIndexingDuration: ").append(toIndentedString(averageIndexingDuration)).append("\n");
        sb.append("    cacheEnabled: ").append(toIndentedString(cacheEnabled)).append("\n");
        // The list's own toString lists each element's multi-line text, and the helper indents
        // each of those lines.
        sb.append("    connections: ").append(toIndentedString(connections)).append("\n");
        sb.append("    connectionsConnectedCount: ").append(toIndentedString(connectionsConnectedCount)).append("\n");
        sb.append("    currentIndexAt: ").append(toIndentedString(currentIndexAt)).append("\n");
        sb.append("    currentIndexingDuration: ").append(toIndentedString(currentIndexingDuration)).append("\n");
        sb.append("    currentIndexingPercentage: ").append(toIndentedString(currentIndexingPercentage)).append("\n");
        sb.append("    currentIndexingStartedAt: ").append(toIndentedString(currentIndexingStartedAt)).append("\n");
        sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
        sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    indexingScheduleSupported: ").append(toIndentedString(indexingScheduleSupported)).append("\n");
        sb.append("    localDatasource: ").append(toIndentedString(localDatasource)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    nextScheduledIndexAt: ").append(toIndentedString(nextScheduledIndexAt)).append("\n");
        sb.append("    placeholder: ").append(toIndentedString(placeholder)).append("\n");
        sb.append("    previousIndexAt: ").append(toIndentedString(previousIndexAt)).append("\n");
        sb.append("    remainingIndexingDuration: ").append(toIndentedString(remainingIndexingDuration)).append("\n");
        // The nested object's output is indented one level deeper by the helper, so its closing
        // brace lines up with the field labels.
        sb.append("    syncProgress: ").append(toIndentedString(syncProgress)).append("\n");
        // Prints the wire string such as SYNC_COMPLETE, because the enum's toString returns it.
        sb.append("    syncStatus: ").append(toIndentedString(syncStatus)).append("\n");
        sb.append("    totalConnectionsCount: ").append(toIndentedString(totalConnectionsCount)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field becomes the literal text null, which keeps the later o.toString() call from
        // throwing NullPointerException.
        if (o == null) {
            return "null";
        }
        // Only the lines after the first gain four spaces, because the first line follows the
        // label on the same line. For example, "class X {\n    a: 1\n}" becomes "class X {\n
        // a: 1\n    }".
        return o.toString().replace("\n", "\n    ");
    }

}
