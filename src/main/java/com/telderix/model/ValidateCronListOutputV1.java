package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The result of validating cron expressions.
 */
public class ValidateCronListOutputV1 {

    @JsonProperty("schedules")
    private List<ValidateCronOutputV1> schedules = new ArrayList<>();

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public ValidateCronListOutputV1 schedules(List<ValidateCronOutputV1> schedules) {
        this.schedules = schedules;
        return this;
    }

    public ValidateCronListOutputV1 addSchedulesItem(ValidateCronOutputV1 schedulesItem) {
        if (this.schedules == null) {
            this.schedules = new ArrayList<>();
        }
        this.schedules.add(schedulesItem);
        return this;
    }

    /**
     * One result per expression
     *
     * @return schedules
     **/
    @Schema(description = "One result per expression")
    public List<ValidateCronOutputV1> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<ValidateCronOutputV1> schedules) {
        this.schedules = schedules;
    }

    public ValidateCronListOutputV1 statusMessage(String statusMessage) {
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
        ValidateCronListOutputV1 validateCronListOutputV1 = (ValidateCronListOutputV1) o;
        return Objects.equals(this.schedules, validateCronListOutputV1.schedules) &&
            Objects.equals(this.statusMessage, validateCronListOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(schedules, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ValidateCronListOutputV1 {\n");
        sb.append("    schedules: ").append(toIndentedString(schedules)).append("\n");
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
