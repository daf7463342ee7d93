/*
 * Holds a notification setup that Jackson reads from and writes to JSON. It carries three
 * recipient lists, the names of capsule properties, a grouping choice, a report format, contextual
 * text and a time zone name. Each field can be set with a fluent method that returns this for
 * chaining or with a plain setter, and list fields also have an add method that appends to the
 * list currently held. The two nested enums map between their constants and exact JSON strings,
 * while equals, hashCode and toString all cover the same eight fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotificationConfigurationOutputV1   {
  /**
   * Starts as an empty mutable list, so addBccEmailRecipientsItem works on a new object without
   * calling a setter first.
   */
  @JsonProperty("bccEmailRecipients")
  private List<EmailNotificationRecipientOutputV1> bccEmailRecipients = new ArrayList<>();

  /**
   * The format in which capsules are grouped in the notification
   */
  public enum CapsuleGroupingEnum {
    /**
     * Each constant carries the exact string it is read from and written as in JSON; here each
     * string matches the constant name.
     */
    CONDITION("CONDITION"),
    
    CAPSULE("CAPSULE"),
    
    ALL("ALL");

    private String value;

    CapsuleGroupingEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this when reading JSON, and the match is exact and case-sensitive, so "ALL"
     * yields ALL while "all", any unknown string or null yields null instead of an exception.
     */
    @JsonCreator
    public static CapsuleGroupingEnum fromValue(String input) {
      for (CapsuleGroupingEnum b : CapsuleGroupingEnum.values()) {
        if (b.value.equals(input)) {
          return b;
        }
      }
      return null;
    }
  }

  /**
   * Null means no grouping was given; unlike the recipient lists, the getter's schema does not
   * mark it required.
   */
  @JsonProperty("capsuleGrouping")
  private CapsuleGroupingEnum capsuleGrouping = null;

  /**
   * Starts empty, so an unset value serializes as an empty array rather than null.
   */
  @JsonProperty("capsuleProperties")
  private List<String> capsuleProperties = new ArrayList<>();

  @JsonProperty("ccEmailRecipients")
  private List<EmailNotificationRecipientOutputV1> ccEmailRecipients = new ArrayList<>();

  /**
   * Null until set; the schema does not mark it required.
   */
  @JsonProperty("contextualText")
  private String contextualText = null;

  /**
   * The format of the report in the notification
   */
  public enum ReportFormatEnum {
    TEXT("TEXT"),
    
    PDF("PDF");

    private String value;

    ReportFormatEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Same lookup as CapsuleGroupingEnum.fromValue: "PDF" yields PDF, while "pdf" or an unknown
     * string yields null.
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

  @JsonProperty("reportFormat")
  private ReportFormatEnum reportFormat = null;

  /**
   * Stored as a raw string with no parsing or check here; per the getter's schema note, an empty
   * value means UTC.
   */
  @JsonProperty("timezone")
  private String timezone = null;

  @JsonProperty("toEmailRecipients")
  private List<EmailNotificationRecipientOutputV1> toEmailRecipients = new ArrayList<>();

  /**
   * Stores the caller's list itself rather than a copy, so later changes made through that list
   * show up here, in equals and in hashCode.
   */
  public NotificationConfigurationOutputV1 bccEmailRecipients(List<EmailNotificationRecipientOutputV1> bccEmailRecipients) {
    this.bccEmailRecipients = bccEmailRecipients;
    return this;
  }

  /**
   * Appends to whatever list is held, which must be non-null and modifiable, so after
   * bccEmailRecipients(null) or a List.of argument this call throws.
   */
  public NotificationConfigurationOutputV1 addBccEmailRecipientsItem(EmailNotificationRecipientOutputV1 bccEmailRecipientsItem) {
    this.bccEmailRecipients.add(bccEmailRecipientsItem);
    return this;
  }

   /**
   * Email addresses or User IDs that will be in the Bcc list of the email
   * @return bccEmailRecipients
  **/
  @Schema(required = true, description = "Email addresses or User IDs that will be in the Bcc list of the email")
  public List<EmailNotificationRecipientOutputV1> getBccEmailRecipients() {
    return bccEmailRecipients;
  }

  /**
   * Same effect as the fluent method but returns nothing, for bean-style callers.
   */
  public void setBccEmailRecipients(List<EmailNotificationRecipientOutputV1> bccEmailRecipients) {
    this.bccEmailRecipients = bccEmailRecipients;
  }

  public NotificationConfigurationOutputV1 capsuleGrouping(CapsuleGroupingEnum capsuleGrouping) {
    this.capsuleGrouping = capsuleGrouping;
    return this;
  }

   /**
   * The format in which capsules are grouped in the notification
   * @return capsuleGrouping
  **/
  @Schema(description = "The format in which capsules are grouped in the notification")
  public CapsuleGroupingEnum getCapsuleGrouping() {
    return capsuleGrouping;
  }

  public void setCapsuleGrouping(CapsuleGroupingEnum capsuleGrouping) {
    this.capsuleGrouping = capsuleGrouping;
  }

  public NotificationConfigurationOutputV1 capsuleProperties(List<String> capsuleProperties) {
    this.capsuleProperties = capsuleProperties;
    return this;
  }

  /**
   * Duplicates are kept, so adding the same name twice leaves two entries.
   */
  public NotificationConfigurationOutputV1 addCapsulePropertiesItem(String capsulePropertiesItem) {
    this.capsuleProperties.add(capsulePropertiesItem);
    return this;
  }

   /**
   * The list of properties included in the notification
   * @return capsuleProperties
  **/
  @Schema(required = true, description = "The list of properties included in the notification")
  public List<String> getCapsuleProperties() {
    return capsuleProperties;
  }

  public void setCapsuleProperties(List<String> capsuleProperties) {
    this.capsuleProperties = capsuleProperties;
  }

  public NotificationConfigurationOutputV1 ccEmailRecipients(List<EmailNotificationRecipientOutputV1> ccEmailRecipients) {
    this.ccEmailRecipients = ccEmailRecipients;
    return this;
  }

  /**
   * Same precondition as addBccEmailRecipientsItem: the held cc list must be non-null and
   * modifiable.
   */
  public NotificationConfigurationOutputV1 addCcEmailRecipientsItem(EmailNotificationRecipientOutputV1 ccEmailRecipientsItem) {
    this.ccEmailRecipients.add(ccEmailRecipientsItem);
    return this;
  }

   /**
   * Email addresses or User IDs that will be in the Cc list of the email
   * @return ccEmailRecipients
  **/
  @Schema(required = true, description = "Email addresses or User IDs that will be in the Cc list of the email")
  public List<EmailNotificationRecipientOutputV1> getCcEmailRecipients() {
    return ccEmailRecipients;
  }

  public void setCcEmailRecipients(List<EmailNotificationRecipientOutputV1> ccEmailRecipients) {
    this.ccEmailRecipients = ccEmailRecipients;
  }

  public NotificationConfigurationOutputV1 contextualText(String contextualText) {
    this.contextualText = contextualText;
    return this;
  }

   /**
   * Text that provides additional context in the notification
   * @return contextualText
  **/
  @Schema(description = "Text that provides additional context in the notification")
  public String getContextualText() {
    return contextualText;
  }

  public void setContextualText(String contextualText) {
    this.contextualText = contextualText;
  }

  public NotificationConfigurationOutputV1 reportFormat(ReportFormatEnum reportFormat) {
    this.reportFormat = reportFormat;
    return this;
  }

   /**
   * The format of the report in the notification
   * @return reportFormat
  **/
  @Schema(description = "The format of the report in the notification")
  public ReportFormatEnum getReportFormat() {
    return reportFormat;
  }

  public void setReportFormat(ReportFormatEnum reportFormat) {
    this.reportFormat = reportFormat;
  }

  public NotificationConfigurationOutputV1 timezone(String timezone) {
    this.timezone = timezone;
    return this;
  }

   /**
   * IANA name of the time zone for notification content. If empty it means UTC is being used
   * @return timezone
  **/
  @Schema(description = "IANA name of the time zone for notification content. If empty it means UTC is being used")
  public String getTimezone() {
    return timezone;
  }

  public void setTimezone(String timezone) {
    this.timezone = timezone;
  }

  public NotificationConfigurationOutputV1 toEmailRecipients(List<EmailNotificationRecipientOutputV1> toEmailRecipients) {
    this.toEmailRecipients = toEmailRecipients;
    return this;
  }

  /**
   * Same precondition as the other add methods: the held to list must be non-null and modifiable.
   */
  public NotificationConfigurationOutputV1 addToEmailRecipientsItem(EmailNotificationRecipientOutputV1 toEmailRecipientsItem) {
    this.toEmailRecipients.add(toEmailRecipientsItem);
    return this;
  }

   /**
   * Email addresses or User IDs that will be in the To list of the email
   * @return toEmailRecipients
  **/
  @Schema(required = true, description = "Email addresses or User IDs that will be in the To list of the email")
  public List<EmailNotificationRecipientOutputV1> getToEmailRecipients() {
    return toEmailRecipients;
  }

  public void setToEmailRecipients(List<EmailNotificationRecipientOutputV1> toEmailRecipients) {
    this.toEmailRecipients = toEmailRecipients;
  }


  /**
   * Compares with getClass rather than instanceof, so an instance of a subclass never equals an
   * instance of this class.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NotificationConfigurationOutputV1 notificationConfigurationOutputV1 = (NotificationConfigurationOutputV1) o;
    // Lists compare element by element in order, so recipients [a, b] differ from [b, a], and
    // Objects.equals treats two null fields as equal.
    return Objects.equals(this.bccEmailRecipients, notificationConfigurationOutputV1.bccEmailRecipients) &&
        Objects.equals(this.capsuleGrouping, notificationConfigurationOutputV1.capsuleGrouping) &&
        Objects.equals(this.capsuleProperties, notificationConfigurationOutputV1.capsuleProperties) &&
        Objects.equals(this.ccEmailRecipients, notificationConfigurationOutputV1.ccEmailRecipients) &&
        Objects.equals(this.contextualText, notificationConfigurationOutputV1.contextualText) &&
        Objects.equals(this.reportFormat, notificationConfigurationOutputV1.reportFormat) &&
        Objects.equals(this.timezone, notificationConfigurationOutputV1.timezone) &&
        Objects.equals(this.toEmailRecipients, notificationConfigurationOutputV1.toEmailRecipients);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so equal objects get equal hashes;
    // mutating a list after the object goes into a HashSet changes its hash.
    return Objects.hash(bccEmailRecipients, capsuleGrouping, capsuleProperties, ccEmailRecipients, contextualText, reportFormat, timezone, toEmailRecipients);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NotificationConfigurationOutputV1 {\n");
    
    // Each value goes through toIndentedString so that a nested object's multi-line output sits
    // four spaces deeper under its label.
    sb.append("    bccEmailRecipients: ").append(toIndentedString(bccEmailRecipients)).append("\n");
    sb.append("    capsuleGrouping: ").append(toIndentedString(capsuleGrouping)).append("\n");
    sb.append("    capsuleProperties: ").append(toIndentedString(capsuleProperties)).append("\n");
    sb.append("    ccEmailRecipients: ").append(toIndentedString(ccEmailRecipients)).append("\n");
    sb.append("    contextualText: ").append(toIndentedString(contextualText)).append("\n");
    sb.append("    reportFormat: ").append(toIndentedString(reportFormat)).append("\n");
    sb.append("    timezone: ").append(toIndentedString(timezone)).append("\n");
    sb.append("    toEmailRecipients: ").append(toIndentedString(toEmailRecipients)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Example: "class X {\n  a: 1\n}" becomes "class X {\n      a: 1\n    }", indenting every line
    // after the first by four spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
