package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Cron expressions to validate.
 */
public class ValidateCronListInputV1 {

    @JsonProperty("schedules")
    private List<String> schedules = new ArrayList<>();

    public ValidateCronListInputV1 schedules(List<String> schedules) {
        this.schedules = schedules;
        return this;
    }

    public ValidateCronListInputV1 addSchedulesItem(String schedulesItem) {
        if (this.schedules == null) {
            this.schedules = new ArrayList<>();
        }
        this.schedules.add(schedulesItem);
        return this;
    }

    /**
     * The cron expressions
     *
     * @return schedules
     **/
    @Schema(required = true, description = "The cron expressions")
    public List<String> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<String> schedules) {
        this.schedules = schedules;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ValidateCronListInputV1 validateCronListInputV1 = (ValidateCronListInputV1) o;
        return Objects.equals(this.schedules, validateCronListInputV1.schedules);
    }

    @Override
    public int hashCode() {
        return Objects.hash(schedules);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ValidateCronListInputV1 {\n");
        sb.append("    schedules: ").append(toIndentedString(schedules)).append("\n");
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
