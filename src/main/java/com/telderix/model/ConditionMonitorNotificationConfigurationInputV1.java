/*
 * Holds the notification settings sent with a condition monitor: three recipient lists (to, cc and
 * bcc), the capsule properties to include, a capsule grouping mode, free text and a timezone name.
 * Jackson maps each field to the JSON key named in its @JsonProperty annotation, and the nested
 * enum converts the grouping mode to and from its string form. Values can be set through the bean
 * setters or through chaining methods that return this, and the add...Item methods append one list
 * entry at a time. equals, hashCode and toString all read the same seven fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConditionMonitorNotificationConfigurationInputV1 {

    /**
     * Grouping modes for capsules in a notification; each constant carries the exact string
     * written to and read from JSON, which here is spelled the same as the constant's name.
     */
    public enum CapsuleGroupingEnum {
        CONDITION("CONDITION"),
        CAPSULE("CAPSULE"),
        ALL("ALL");

        /**
         * Wire string for the constant, set once by the constructor and read by getValue, toString
         * and fromValue.
         */
        private String value;

        CapsuleGroupingEnum(String val) {
            this.value = val;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        @JsonCreator
        public static CapsuleGroupingEnum fromValue(String val) {
            for (CapsuleGroupingEnum b : CapsuleGroupingEnum.values()) {
                if (b.value.equals(val)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * The recipient lists and capsuleProperties start as empty lists, so a new instance reports []
     * rather than null until a setter replaces them.
     */
    @JsonProperty("bccEmailRecipients")
    private List<String> bccEmailRecipients = new ArrayList<>();

    /**
     * Null until a mode is set; it can also become null when fromValue finds no matching string.
     */
    @JsonProperty("capsuleGrouping")
    private CapsuleGroupingEnum capsuleGrouping = null;

    @JsonProperty("capsuleProperties")
    private List<String> capsuleProperties = new ArrayList<>();

    @JsonProperty("ccEmailRecipients")
    private List<String> ccEmailRecipients = new ArrayList<>();

    @JsonProperty("contextualText")
    private String contextualText = null;

    /**
     * Kept as a plain string; nothing in this class checks that it names a real time zone.
     */
    @JsonProperty("timezone")
    private String timezone = null;

    @JsonProperty("toEmailRecipients")
    private List<String> toEmailRecipients = new ArrayList<>();

    /**
     * Chaining setter: stores the given list itself rather than a copy, so later changes the
     * caller makes to that list show up here, and passing null clears the field.
     */
    public ConditionMonitorNotificationConfigurationInputV1 bccEmailRecipients(List<String> bccEmailRecipients) {
        this.bccEmailRecipients = bccEmailRecipients;
        return this;
    }

    /**
     * Appends one recipient, first creating an empty list if the field was set to null. For
     * example, addBccEmailRecipientsItem("a").addBccEmailRecipientsItem("b") on a new instance
     * gives ["a", "b"]. If the field holds a list that cannot be modified, such as one from
     * List.of passed to a setter, add throws UnsupportedOperationException.
     */
    public ConditionMonitorNotificationConfigurationInputV1 addBccEmailRecipientsItem(String bccEmailRecipientsItem) {
        if (this.bccEmailRecipients == null) {
            this.bccEmailRecipients = new ArrayList<>();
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
        // Returns the stored list itself, so adding to or removing from the result changes this
        // object.
        return bccEmailRecipients;
    }

    public void setBccEmailRecipients(List<String> bccEmailRecipients) {
        this.bccEmailRecipients = bccEmailRecipients;
    }

    public ConditionMonitorNotificationConfigurationInputV1 capsuleGrouping(CapsuleGroupingEnum capsuleGrouping) {
        this.capsuleGrouping = capsuleGrouping;
        return this;
    }

   /**
    * Used to customize how capsules are formatted in the notification. 'All' shows all capsules in a single table, 'Condition' groups capsules per condition, and 'Capsule' sends a separate email for each capsule found. Only applicable to Condition Monitors.
    * @return capsuleGrouping
   **/
    @Schema(description = "Used to customize how capsules are formatted in the notification. 'All' shows all capsules in a single table, 'Condition' groups capsules per condition, and 'Capsule' sends a separate email for each capsule found. Only applicable to Condition Monitors")
    public CapsuleGroupingEnum getCapsuleGrouping() {
        return capsuleGrouping;
    }

    public void setCapsuleGrouping(CapsuleGroupingEnum capsuleGrouping) {
        this.capsuleGrouping = capsuleGrouping;
    }

    public ConditionMonitorNotificationConfigurationInputV1 capsuleProperties(List<String> capsuleProperties) {
        this.capsuleProperties = capsuleProperties;
        return this;
    }

    /**
     * Same create-if-null-then-append steps as the recipient adders, applied to the capsule
     * property names; duplicates are kept, because a plain list is used.
     */
    public ConditionMonitorNotificationConfigurationInputV1 addCapsulePropertiesItem(String capsulePropertiesItem) {
        if (this.capsuleProperties == null) {
            this.capsuleProperties = new ArrayList<>();
        }
        this.capsuleProperties.add(capsulePropertiesItem);
        return this;
    }

   /**
    * List of capsule properties that will be included in the notification
    * @return capsuleProperties
   **/
    @Schema(description = "List of capsule properties that will be included in the notification")
    public List<String> getCapsuleProperties() {
        return capsuleProperties;
    }

    public void setCapsuleProperties(List<String> capsuleProperties) {
        this.capsuleProperties = capsuleProperties;
    }

    public ConditionMonitorNotificationConfigurationInputV1 ccEmailRecipients(List<String> ccEmailRecipients) {
        this.ccEmailRecipients = ccEmailRecipients;
        return this;
    }

    /**
     * Appends one Cc recipient, creating the list first if a setter stored null; order of calls is
     * the order in the list.
     */
    public ConditionMonitorNotificationConfigurationInputV1 addCcEmailRecipientsItem(String ccEmailRecipientsItem) {
        if (this.ccEmailRecipients == null) {
            this.ccEmailRecipients = new ArrayList<>();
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

    /**
     * Stored exactly as given; any HTML in it is neither escaped nor checked in this class.
     */
    public ConditionMonitorNotificationConfigurationInputV1 contextualText(String contextualText) {
        this.contextualText = contextualText;
        return this;
    }

   /**
    * Custom text that will be inserted into the notification to provide additional context about the notifications. For emails, this can be HTML that includes a link to the worksheet.
    * @return contextualText
   **/
    @Schema(description = "Custom text that will be inserted into the notification to provide additional context about the notifications. For emails, this can be HTML that includes a link to the worksheet")
    public String getContextualText() {
        return contextualText;
    }

    public void setContextualText(String contextualText) {
        this.contextualText = contextualText;
    }

    public ConditionMonitorNotificationConfigurationInputV1 timezone(String timezone) {
        this.timezone = timezone;
        return this;
    }

   /**
    * Timezone to use for the capsules. UTC used by default
    * @return timezone
   **/
    @Schema(description = "Timezone to use for the capsules. UTC used by default")
    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public ConditionMonitorNotificationConfigurationInputV1 toEmailRecipients(List<String> toEmailRecipients) {
        this.toEmailRecipients = toEmailRecipients;
        return this;
    }

    /**
     * Appends one To recipient with the same create-if-null rule, so it also works after
     * toEmailRecipients(null).
     */
    public ConditionMonitorNotificationConfigurationInputV1 addToEmailRecipientsItem(String toEmailRecipientsItem) {
        if (this.toEmailRecipients == null) {
            this.toEmailRecipients = new ArrayList<>();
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


    /**
     * Two instances are equal only when they are of exactly the same class and all seven fields
     * match by Objects.equals. Lists compare element by element in order, so ["a", "b"] and ["b",
     * "a"] differ, and a null list differs from an empty one.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConditionMonitorNotificationConfigurationInputV1 conditionMonitorNotificationConfigurationInputV1 = (ConditionMonitorNotificationConfigurationInputV1) o;
        return Objects.equals(this.bccEmailRecipients, conditionMonitorNotificationConfigurationInputV1.bccEmailRecipients) &&
                Objects.equals(this.capsuleGrouping, conditionMonitorNotificationConfigurationInputV1.capsuleGrouping) &&
                Objects.equals(this.capsuleProperties, conditionMonitorNotificationConfigurationInputV1.capsuleProperties) &&
                Objects.equals(this.ccEmailRecipients, conditionMonitorNotificationConfigurationInputV1.ccEmailRecipients) &&
                Objects.equals(this.contextualText, conditionMonitorNotificationConfigurationInputV1.contextualText) &&
                Objects.equals(this.timezone, conditionMonitorNotificationConfigurationInputV1.timezone) &&
                Objects.equals(this.toEmailRecipients, conditionMonitorNotificationConfigurationInputV1.toEmailRecipients);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects share a hash.
        // Because the lists are mutable, adding an item after the object is placed in a hash-based
        // set or map changes its hash, and the entry can no longer be found.
        return Objects.hash(bccEmailRecipients, capsuleGrouping, capsuleProperties, ccEmailRecipients, contextualText, timezone, toEmailRecipients);
    }


    /**
     * Builds a multi-line dump with one "name: value" line per field, indented four spaces under
     * the class header. Each value passes through toIndentedString so that multi-line values stay
     * aligned.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConditionMonitorNotificationConfigurationInputV1 {\n");

        sb.append("    bccEmailRecipients: ").append(toIndentedString(bccEmailRecipients)).append("\n");
        sb.append("    capsuleGrouping: ").append(toIndentedString(capsuleGrouping)).append("\n");
        sb.append("    capsuleProperties: ").append(toIndentedString(capsuleProperties)).append("\n");
        sb.append("    ccEmailRecipients: ").append(toIndentedString(ccEmailRecipients)).append("\n");
        sb.append("    contextualText: ").append(toIndentedString(contextualText)).append("\n");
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
        // A null field prints as the word null instead of throwing when toString is called on it.
        if (o == null) {
            return "null";
        }
        // Inserts four spaces after each newline, so "a\nb" becomes "a\n    b": the first line
        // stays where the caller put it and later lines line up with the field lines.
        return o.toString().replace("\n", "\n    ");
    }
}
