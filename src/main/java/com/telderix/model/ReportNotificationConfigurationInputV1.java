/*
 * Holds the email notification settings for a report as a Jackson-mapped bean: To, Cc and Bcc
 * recipient lists, free text added to the message, and an output format. Each property has a
 * fluent method that sets it and returns the same object for chaining, plus a plain getter and
 * setter. The add...Item methods append one recipient and first create a list if it was set to
 * null. Equality, hashing and the debug string all cover the same five fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReportNotificationConfigurationInputV1 {
  /**
   * The recipient lists start as empty ArrayLists, so items can be added straight away and an
   * unset list serializes as an empty array rather than null.
   */
  @JsonProperty("bccEmailRecipients")
  private List<String> bccEmailRecipients = new ArrayList<String>();

  @JsonProperty("ccEmailRecipients")
  private List<String> ccEmailRecipients = new ArrayList<String>();

  @JsonProperty("contextualText")
  private String contextualText = null;

  /**
   * Output format for the report
   */
  public enum ReportFormatEnum {
    TEXT("TEXT"),
    
    PDF("PDF");

    /**
     * The JSON text for the constant; here it matches the constant name exactly.
     */
    private String value;

    ReportFormatEnum(String value) {
      this.value = value;
    }

    /**
     * Jackson writes this string instead of the constant name, so PDF is written as "PDF".
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson uses this to read the format; the loop needs an exact, case-sensitive match, so
     * "pdf" or a null input returns null instead of throwing, and the field ends up null.
     */
    @JsonCreator
    public static ReportFormatEnum fromValue(String input) {
      for (ReportFormatEnum b : ReportFormatEnum.values()) {
        if (b.value.equals(input)) {
          return b;
        }
      }
      return null;
    }
  }

  /**
   * Null means no format was given; the class applies no default.
   */
  @JsonProperty("reportFormat")
  private ReportFormatEnum reportFormat = null;

  @JsonProperty("toEmailRecipients")
  private List<String> toEmailRecipients = new ArrayList<String>();

  /**
   * Stores the caller's list reference without copying it, so later changes to that list show up
   * here, and add...Item calls append into the caller's list.
   */
  public ReportNotificationConfigurationInputV1 bccEmailRecipients(List<String> bccEmailRecipients) {
    this.bccEmailRecipients = bccEmailRecipients;
    return this;
  }

  public ReportNotificationConfigurationInputV1 addBccEmailRecipientsItem(String bccEmailRecipientsItem) {
    // Recreates a list only when one was explicitly set to null; duplicates are not filtered, so
    // adding "a" twice gives ["a", "a"].
    if (this.bccEmailRecipients == null) {
      this.bccEmailRecipients = new ArrayList<String>();
    }
    this.bccEmailRecipients.add(bccEmailRecipientsItem);
    return this;
  }

  /**
   * Email addresses or Seeq Identity IDs that will be in the Bcc list of the email
   * @return bccEmailRecipients
  **/
  @Schema(description = "Email addresses or Seeq Identity IDs that will be in the Bcc list of the email")
  public List<String> getBccEmailRecipients() {
    // Returns the stored list itself, so changes made through it alter this object and its equals
    // and hashCode results.
    return bccEmailRecipients;
  }

  public void setBccEmailRecipients(List<String> bccEmailRecipients) {
    this.bccEmailRecipients = bccEmailRecipients;
  }

  public ReportNotificationConfigurationInputV1 ccEmailRecipients(List<String> ccEmailRecipients) {
    this.ccEmailRecipients = ccEmailRecipients;
    return this;
  }

  public ReportNotificationConfigurationInputV1 addCcEmailRecipientsItem(String ccEmailRecipientsItem) {
    if (this.ccEmailRecipients == null) {
      this.ccEmailRecipients = new ArrayList<String>();
    }
    this.ccEmailRecipients.add(ccEmailRecipientsItem);
    return this;
  }

  /**
   * Email addresses or Seeq Identity IDs that will be in the Cc list of the email
   * @return ccEmailRecipients
  **/
  @Schema(description = "Email addresses or Seeq Identity IDs that will be in the Cc list of the email")
  public List<String> getCcEmailRecipients() {
    return ccEmailRecipients;
  }

  public void setCcEmailRecipients(List<String> ccEmailRecipients) {
    this.ccEmailRecipients = ccEmailRecipients;
  }

  public ReportNotificationConfigurationInputV1 contextualText(String contextualText) {
    this.contextualText = contextualText;
    return this;
  }

  /**
   * Custom text that will be inserted into the notification to provide additional context about the notifications. For emails, this can be HTML that includes a link to the worksheet
   * @return contextualText
  **/
  @Schema(description = "Custom text that will be inserted into the notification to provide additional context about the notifications. For emails, this can be HTML that includes a link to the worksheet")
  public String getContextualText() {
    return contextualText;
  }

  public void setContextualText(String contextualText) {
    this.contextualText = contextualText;
  }

  public ReportNotificationConfigurationInputV1 reportFormat(ReportFormatEnum reportFormat) {
    this.reportFormat = reportFormat;
    return this;
  }

  /**
   * Output format for the report
   * @return reportFormat
  **/
  @Schema(description = "Output format for the report")
  public ReportFormatEnum getReportFormat() {
    return reportFormat;
  }

  public void setReportFormat(ReportFormatEnum reportFormat) {
    this.reportFormat = reportFormat;
  }

  public ReportNotificationConfigurationInputV1 toEmailRecipients(List<String> toEmailRecipients) {
    this.toEmailRecipients = toEmailRecipients;
    return this;
  }

  public ReportNotificationConfigurationInputV1 addToEmailRecipientsItem(String toEmailRecipientsItem) {
    if (this.toEmailRecipients == null) {
      this.toEmailRecipients = new ArrayList<String>();
    }
    this.toEmailRecipients.add(toEmailRecipientsItem);
    return this;
  }

  /**
   * Email addresses or Seeq Identity IDs that will be in the To list of the email
   * @return toEmailRecipients
  **/
  @Schema(description = "Email addresses or Seeq Identity IDs that will be in the To list of the email")
  public List<String> getToEmailRecipients() {
    return toEmailRecipients;
  }

  public void setToEmailRecipients(List<String> toEmailRecipients) {
    this.toEmailRecipients = toEmailRecipients;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means an instance of a subclass is never equal to an instance of this
    // class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReportNotificationConfigurationInputV1 reportNotificationConfigurationInputV1 = (ReportNotificationConfigurationInputV1) o;
    // List comparison depends on order and on null: ["a","b"] differs from ["b","a"], and a null
    // list differs from an empty one.
    return Objects.equals(this.bccEmailRecipients, reportNotificationConfigurationInputV1.bccEmailRecipients) &&
        Objects.equals(this.ccEmailRecipients, reportNotificationConfigurationInputV1.ccEmailRecipients) &&
        Objects.equals(this.contextualText, reportNotificationConfigurationInputV1.contextualText) &&
        Objects.equals(this.reportFormat, reportNotificationConfigurationInputV1.reportFormat) &&
        Objects.equals(this.toEmailRecipients, reportNotificationConfigurationInputV1.toEmailRecipients);
  }

  @Override
  public int hashCode() {
    // Built from the same fields as equals, so equal objects hash equally; changing a list after
    // storing the object in a hash set changes its hash.
    return Objects.hash(bccEmailRecipients, ccEmailRecipients, contextualText, reportFormat, toEmailRecipients);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReportNotificationConfigurationInputV1 {\n");
    
    // Lists print through their own toString, for example [a, b].
    sb.append("    bccEmailRecipients: ").append(toIndentedString(bccEmailRecipients)).append("\n");
    sb.append("    ccEmailRecipients: ").append(toIndentedString(ccEmailRecipients)).append("\n");
    sb.append("    contextualText: ").append(toIndentedString(contextualText)).append("\n");
    sb.append("    reportFormat: ").append(toIndentedString(reportFormat)).append("\n");
    sb.append("    toEmailRecipients: ").append(toIndentedString(toEmailRecipients)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first of a nested value, so "x\ny" becomes "x\n    y" and lines
    // up under its field name.
    return o.toString().replace("\n", "\n    ");
  }

}
