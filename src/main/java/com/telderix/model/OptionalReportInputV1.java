/*
 * Holds report-only options that Jackson reads from and writes to JSON: a background flag, a list
 * of cron schedule strings, an enabled flag and a step-to-now flag. The fields start as false, an
 * empty list, true and false, so an object built with no calls already carries those defaults.
 * Values are set through fluent methods that return this or through plain setters, and equals,
 * hashCode and toString cover all four fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Additional inputs that only apply to Reports. Disallowed for Journals.
 */
@Schema(description = "Additional inputs that only apply to Reports. Disallowed for Journals.")

public class OptionalReportInputV1   {
  /**
   * A boxed Boolean can hold null as well as true or false; it starts at false, so JSON that omits
   * the field leaves false in place.
   */
  @JsonProperty("background")
  private Boolean background = false;

  /**
   * Starts as an empty mutable list, so adding items works on a new object without a setter call.
   */
  @JsonProperty("cronSchedule")
  private List<String> cronSchedule = new ArrayList<>();

  /**
   * Starts as true, the only flag here whose default is on.
   */
  @JsonProperty("enabled")
  private Boolean enabled = true;

  @JsonProperty("stepToNow")
  private Boolean stepToNow = false;

  public OptionalReportInputV1 background(Boolean background) {
    this.background = background;
    return this;
  }

   /**
   * Whether the report, if scheduled, should continue to update if there are no subscribers(i.e. in the background)
   * @return background
  **/
  @Schema(description = "Whether the report, if scheduled, should continue to update if there are no subscribers(i.e. in the background)")
  public Boolean getBackground() {
    return background;
  }

  public void setBackground(Boolean background) {
    this.background = background;
  }

  /**
   * Stores the caller's list itself rather than a copy, so later changes made through that list
   * show up here.
   */
  public OptionalReportInputV1 cronSchedule(List<String> cronSchedule) {
    this.cronSchedule = cronSchedule;
    return this;
  }

  /**
   * Unlike the list add methods in NotificationConfigurationOutputV1, this one first creates a new
   * list when the held one is null, for example after cronSchedule(null), so a null list does not
   * stop the append.
   */
  public OptionalReportInputV1 addCronScheduleItem(String cronScheduleItem) {
    if (this.cronSchedule == null) {
      this.cronSchedule = new ArrayList<>();
    }
    this.cronSchedule.add(cronScheduleItem);
    return this;
  }

   /**
   * The report&#39;s update schedule as a cron expression (see http://www.quartz-scheduler.org/documentation/quartz-2.3.0/tutorials/crontrigger.html)
   * @return cronSchedule
  **/
  @Schema(description = "The report's update schedule as a cron expression (see http://www.quartz-scheduler.org/documentation/quartz-2.3.0/tutorials/crontrigger.html)")
  public List<String> getCronSchedule() {
    return cronSchedule;
  }

  public void setCronSchedule(List<String> cronSchedule) {
    this.cronSchedule = cronSchedule;
  }

  public OptionalReportInputV1 enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

   /**
   * Whether the report is enabled to run jobs
   * @return enabled
  **/
  @Schema(description = "Whether the report is enabled to run jobs")
  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public OptionalReportInputV1 stepToNow(Boolean stepToNow) {
    this.stepToNow = stepToNow;
    return this;
  }

   /**
   * Whether the scheduled report should update its value for &#39;now&#39;
   * @return stepToNow
  **/
  @Schema(description = "Whether the scheduled report should update its value for 'now'")
  public Boolean getStepToNow() {
    return stepToNow;
  }

  public void setStepToNow(Boolean stepToNow) {
    this.stepToNow = stepToNow;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OptionalReportInputV1 optionalReportInputV1 = (OptionalReportInputV1) o;
    // Boolean fields compare by value through Objects.equals, so two objects left at their
    // defaults are equal, and a null flag equals only another null.
    return Objects.equals(this.background, optionalReportInputV1.background) &&
        Objects.equals(this.cronSchedule, optionalReportInputV1.cronSchedule) &&
        Objects.equals(this.enabled, optionalReportInputV1.enabled) &&
        Objects.equals(this.stepToNow, optionalReportInputV1.stepToNow);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, keeping the hashes of equal objects equal.
    return Objects.hash(background, cronSchedule, enabled, stepToNow);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OptionalReportInputV1 {\n");
    
    // Each value passes through toIndentedString, so a multi-line value is indented four spaces
    // under its label.
    sb.append("    background: ").append(toIndentedString(background)).append("\n");
    sb.append("    cronSchedule: ").append(toIndentedString(cronSchedule)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    stepToNow: ").append(toIndentedString(stepToNow)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field, such as a flag set to null, prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline, so "a\nb" becomes "a\n    b" and the first line stays
    // unindented.
    return o.toString().replace("\n", "\n    ");
  }
}
