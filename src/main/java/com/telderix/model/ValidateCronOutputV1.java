/*
 * Holds the result of checking one Quartz cron expression: the expression, a summary of it, the
 * next run time, a validity flag and an error message. Each field has a fluent setter that returns
 * this for chaining, plus a bean getter and setter. The @JsonProperty names on the fields set the
 * JSON keys. No checking happens here: valid starts as false and the other fields as null until a
 * caller sets them. equals, hashCode and toString all read the same five fields, so a new field
 * must be added to all three.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The list of validations for the input Quartz cron expressions
 */
@Schema(description = "The list of validations for the input Quartz cron expressions")
public class ValidateCronOutputV1   {
  /**
   * error stays null unless a caller sets it; nothing here ties it to valid being false.
   */
  @JsonProperty("error")
  private String error = null;

  @JsonProperty("nextRunTime")
  private String nextRunTime = null;

  @JsonProperty("quartzCronExpression")
  private String quartzCronExpression = null;

  @JsonProperty("quartzCronExpressionSummary")
  private String quartzCronExpressionSummary = null;

  /**
   * Boxed Boolean defaulting to false, so a fresh object reads as not valid; setters can still
   * store null, which equals and toString both handle.
   */
  @JsonProperty("valid")
  private Boolean valid = false;

  /**
   * Assigns and returns the same instance so calls chain, for example new
   * ValidateCronOutputV1().valid(true).nextRunTime(t).
   */
  public ValidateCronOutputV1 error(String error) {
    this.error = error;
    return this;
  }

   /**
   * The error message if the Quartz cron expression is not valid
   * @return error
  **/
  @Schema(description = "The error message if the Quartz cron expression is not valid")
  public String getError() {
    return error;
  }

  public void setError(String error) {
    this.error = error;
  }

  /**
   * nextRunTime is held as a plain String; no time parsing or format check happens in this class.
   */
  public ValidateCronOutputV1 nextRunTime(String nextRunTime) {
    this.nextRunTime = nextRunTime;
    return this;
  }

   /**
   * The next time after the the input nextValidTimeAfter in which the schedule will trigger
   * @return nextRunTime
  **/
  @Schema(description = "The next time after the the input nextValidTimeAfter in which the schedule will trigger")
  public String getNextRunTime() {
    return nextRunTime;
  }

  public void setNextRunTime(String nextRunTime) {
    this.nextRunTime = nextRunTime;
  }

  public ValidateCronOutputV1 quartzCronExpression(String quartzCronExpression) {
    this.quartzCronExpression = quartzCronExpression;
    return this;
  }

   /**
   * The input Quartz cron expression
   * @return quartzCronExpression
  **/
  @Schema(description = "The input Quartz cron expression")
  public String getQuartzCronExpression() {
    return quartzCronExpression;
  }

  public void setQuartzCronExpression(String quartzCronExpression) {
    this.quartzCronExpression = quartzCronExpression;
  }

  public ValidateCronOutputV1 quartzCronExpressionSummary(String quartzCronExpressionSummary) {
    this.quartzCronExpressionSummary = quartzCronExpressionSummary;
    return this;
  }

   /**
   * The full summary of the cron expression
   * @return quartzCronExpressionSummary
  **/
  @Schema(description = "The full summary of the cron expression")
  public String getQuartzCronExpressionSummary() {
    return quartzCronExpressionSummary;
  }

  public void setQuartzCronExpressionSummary(String quartzCronExpressionSummary) {
    this.quartzCronExpressionSummary = quartzCronExpressionSummary;
  }

  public ValidateCronOutputV1 valid(Boolean valid) {
    this.valid = valid;
    return this;
  }

   /**
   * True if the Quartz cron expression was parsed and there&#39;s a valid nextRunTime
   * @return valid
  **/
  @Schema(description = "True if the Quartz cron expression was parsed and there's a valid nextRunTime")
  public Boolean getValid() {
    return valid;
  }

  public void setValid(Boolean valid) {
    this.valid = valid;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain ValidateCronOutputV1, which keeps equality symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ValidateCronOutputV1 validateCronOutputV1 = (ValidateCronOutputV1) o;
    // Objects.equals treats two null fields as equal, so two fresh instances compare equal.
    return Objects.equals(this.error, validateCronOutputV1.error) &&
        Objects.equals(this.nextRunTime, validateCronOutputV1.nextRunTime) &&
        Objects.equals(this.quartzCronExpression, validateCronOutputV1.quartzCronExpression) &&
        Objects.equals(this.quartzCronExpressionSummary, validateCronOutputV1.quartzCronExpressionSummary) &&
        Objects.equals(this.valid, validateCronOutputV1.valid);
  }

  @Override
  public int hashCode() {
    // Hashing the same five fields that equals compares keeps equal objects at equal hash codes;
    // null fields hash as 0.
    return Objects.hash(error, nextRunTime, quartzCronExpression, quartzCronExpressionSummary, valid);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ValidateCronOutputV1 {\n");
    
    // Each value goes through toIndentedString so a multi-line value stays indented under its
    // label.
    sb.append("    error: ").append(toIndentedString(error)).append("\n");
    sb.append("    nextRunTime: ").append(toIndentedString(nextRunTime)).append("\n");
    sb.append("    quartzCronExpression: ").append(toIndentedString(quartzCronExpression)).append("\n");
    sb.append("    quartzCronExpressionSummary: ").append(toIndentedString(quartzCronExpressionSummary)).append("\n");
    sb.append("    valid: ").append(toIndentedString(valid)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints the text null for an unset field instead of throwing on toString.
    if (o == null) {
      return "null";
    }
    // Example: "a\nb" becomes "a\n    b"; the first line gets no indent because it follows the
    // label on the same line.
    return o.toString().replace("\n", "\n    ");
  }
}
