package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A scheduled job.
 */
public class JobOutputV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("group")
    private String group = null;

    @JsonProperty("schedules")
    private List<String> schedules = new ArrayList<>();

    @JsonProperty("nextRunTime")
    private String nextRunTime = null;

    @JsonProperty("previousRunTime")
    private String previousRunTime = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public JobOutputV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID of the job
     *
     * @return id
     **/
    @Schema(description = "The ID of the job")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public JobOutputV1 group(String group) {
        this.group = group;
        return this;
    }

    /**
     * The group of the job
     *
     * @return group
     **/
    @Schema(description = "The group of the job")
    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public JobOutputV1 schedules(List<String> schedules) {
        this.schedules = schedules;
        return this;
    }

    public JobOutputV1 addSchedulesItem(String schedulesItem) {
        if (this.schedules == null) {
            this.schedules = new ArrayList<>();
        }
        this.schedules.add(schedulesItem);
        return this;
    }

    /**
     * The job's schedules
     *
     * @return schedules
     **/
    @Schema(description = "The job's schedules")
    public List<String> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<String> schedules) {
        this.schedules = schedules;
    }

    public JobOutputV1 nextRunTime(String nextRunTime) {
        this.nextRunTime = nextRunTime;
        return this;
    }

    /**
     * When the job runs next
     *
     * @return nextRunTime
     **/
    @Schema(description = "When the job runs next")
    public String getNextRunTime() {
        return nextRunTime;
    }

    public void setNextRunTime(String nextRunTime) {
        this.nextRunTime = nextRunTime;
    }

    public JobOutputV1 previousRunTime(String previousRunTime) {
        this.previousRunTime = previousRunTime;
        return this;
    }

    /**
     * When the job last ran
     *
     * @return previousRunTime
     **/
    @Schema(description = "When the job last ran")
    public String getPreviousRunTime() {
        return previousRunTime;
    }

    public void setPreviousRunTime(String previousRunTime) {
        this.previousRunTime = previousRunTime;
    }

    public JobOutputV1 statusMessage(String statusMessage) {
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
        JobOutputV1 jobOutputV1 = (JobOutputV1) o;
        return Objects.equals(this.id, jobOutputV1.id) &&
            Objects.equals(this.group, jobOutputV1.group) &&
            Objects.equals(this.schedules, jobOutputV1.schedules) &&
            Objects.equals(this.nextRunTime, jobOutputV1.nextRunTime) &&
            Objects.equals(this.previousRunTime, jobOutputV1.previousRunTime) &&
            Objects.equals(this.statusMessage, jobOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, group, schedules, nextRunTime, previousRunTime, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class JobOutputV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    group: ").append(toIndentedString(group)).append("\n");
        sb.append("    schedules: ").append(toIndentedString(schedules)).append("\n");
        sb.append("    nextRunTime: ").append(toIndentedString(nextRunTime)).append("\n");
        sb.append("    previousRunTime: ").append(toIndentedString(previousRunTime)).append("\n");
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
