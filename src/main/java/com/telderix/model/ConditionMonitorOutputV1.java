/*
 * Carries a condition monitor as returned to a caller: its ID, name and type, the condition IDs it
 * watches, its cron schedule with a readable summary, creator and permission details, status flags
 * and timestamps. Jackson fills and writes each field under the key named in its @JsonProperty
 * annotation, and the nested IdentityPreviewV1 and PermissionsV1 objects hold creator and
 * permission data. Each field has a bean getter and setter plus a chaining method that returns
 * this, and both list fields also have add...Item methods. equals, hashCode and toString cover the
 * same nineteen fields. A required = true mark in @Schema only documents a field; nothing in this
 * class checks that it is set.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConditionMonitorOutputV1 {
    /**
     * Starts as an empty list, so items can be added to a new instance straight away.
     */
    @JsonProperty("conditionIds")
    private List<String> conditionIds = new ArrayList<>();

    /**
     * Both timestamps are kept as strings exactly as received; this class neither parses nor
     * checks their format.
     */
    @JsonProperty("createdAt")
    private String createdAt = null;

    /**
     * Filled from a nested JSON object and null when the key is absent or null.
     */
    @JsonProperty("creator")
    private IdentityPreviewV1 creator = null;

    /**
     * Empty list by default; each entry is kept as given, with no cron syntax check in this class.
     */
    @JsonProperty("cronSchedule")
    private List<String> cronSchedule = new ArrayList<>();

    @JsonProperty("cronScheduleDescription")
    private String cronScheduleDescription = null;

    @JsonProperty("description")
    private String description = null;

    /**
     * Nested permissions object; null when not supplied.
     */
    @JsonProperty("effectivePermissions")
    private PermissionsV1 effectivePermissions = null;

    /**
     * Boxed Boolean that defaults to null, unlike isArchived and isRedacted, so a new instance has
     * no enabled state until one is set. Unboxing it into a boolean while it is null throws
     * NullPointerException.
     */
    @JsonProperty("enabled")
    private Boolean enabled = null;

    @JsonProperty("executorId")
    private String executorId = null;

    @JsonProperty("id")
    private String id = null;

    /**
     * Defaults to false, so a new instance, or one read by Jackson from JSON that lacks this key,
     * reports false; an explicit JSON null still stores null. isRedacted below follows the same
     * rule.
     */
    @JsonProperty("isArchived")
    private Boolean isArchived = false;

    @JsonProperty("isRedacted")
    private Boolean isRedacted = false;

    @JsonProperty("itemFinderId")
    private String itemFinderId = null;

    @JsonProperty("name")
    private String name = null;

    /**
     * Held as a string even though it describes a number of seconds; no conversion happens here,
     * so callers parse it themselves.
     */
    @JsonProperty("queryRangeLookAhead")
    private String queryRangeLookAhead = null;

    /**
     * Free text; null when no message was supplied.
     */
    @JsonProperty("statusMessage")
    private String statusMessage = null;

    @JsonProperty("translationKey")
    private String translationKey = null;

    /**
     * Plain string with no fixed set of values enforced in this class.
     */
    @JsonProperty("type")
    private String type = null;

    @JsonProperty("updatedAt")
    private String updatedAt = null;

    /**
     * Chaining setter that stores the given list itself rather than a copy; passing null clears
     * the field.
     */
    public ConditionMonitorOutputV1 conditionIds(List<String> conditionIds) {
        this.conditionIds = conditionIds;
        return this;
    }

    /**
     * Appends straight to the current list with no null check, so conditionIds must still hold a
     * list. The initializer's empty list meets this, but after setConditionIds(null) or
     * conditionIds(null) this call throws NullPointerException.
     */
    public ConditionMonitorOutputV1 addConditionIdsItem(String conditionIdsItem) {
        this.conditionIds.add(conditionIdsItem);
        return this;
    }

   /**
    * The IDs of the monitored conditions
    * @return conditionIds
   **/
    @Schema(required = true, description = "The IDs of the monitored conditions")
    public List<String> getConditionIds() {
        // Returns the stored list itself, so changes made through the result alter this object and
        // its hash.
        return conditionIds;
    }

    public void setConditionIds(List<String> conditionIds) {
        this.conditionIds = conditionIds;
    }

    public ConditionMonitorOutputV1 createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

   /**
    * The time the condition monitor was created
    * @return createdAt
   **/
    @Schema(required = true, description = "The time the condition monitor was created")
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public ConditionMonitorOutputV1 creator(IdentityPreviewV1 creator) {
        this.creator = creator;
        return this;
    }

   /**
    * Get creator
    * @return creator
   **/
    @Schema(description = "")
    public IdentityPreviewV1 getCreator() {
        return creator;
    }

    public void setCreator(IdentityPreviewV1 creator) {
        this.creator = creator;
    }

    public ConditionMonitorOutputV1 cronSchedule(List<String> cronSchedule) {
        this.cronSchedule = cronSchedule;
        return this;
    }

    /**
     * Creates an empty list on demand when the field is null, then appends, so it works even after
     * setCronSchedule(null). For example, two calls with "0 0 * * * ?" and "0 30 * * * ?" give a
     * two-entry list in that order.
     */
    public ConditionMonitorOutputV1 addCronScheduleItem(String cronScheduleItem) {
        if (this.cronSchedule == null) {
            this.cronSchedule = new ArrayList<>();
        }
        this.cronSchedule.add(cronScheduleItem);
        return this;
    }

   /**
    * The condition monitor&#39;s check interval(s) as a list of &lt;a href&#x3D;\&quot;https://www.quartz-scheduler.org/documentation/quartz-2.3.0/tutorials/crontrigger.html\&quot;&gt;cron expressions&lt;/a&gt;
    * @return cronSchedule
   **/
    @Schema(description = "The condition monitor's check interval(s) as a list of cron expressions (see https://www.quartz-scheduler.org/documentation/quartz-2.3.0/tutorials/crontrigger.html)")
    public List<String> getCronSchedule() {
        return cronSchedule;
    }

    public void setCronSchedule(List<String> cronSchedule) {
        this.cronSchedule = cronSchedule;
    }

    public ConditionMonitorOutputV1 cronScheduleDescription(String cronScheduleDescription) {
        this.cronScheduleDescription = cronScheduleDescription;
        return this;
    }

   /**
    * A human readable description of the cronSchedule attribute
    * @return cronScheduleDescription
   **/
    @Schema(description = "A human readable description of the cronSchedule attribute")
    public String getCronScheduleDescription() {
        return cronScheduleDescription;
    }

    public void setCronScheduleDescription(String cronScheduleDescription) {
        this.cronScheduleDescription = cronScheduleDescription;
    }

    public ConditionMonitorOutputV1 description(String description) {
        this.description = description;
        return this;
    }

   /**
    * Clarifying information or other plain language description of this item
    * @return description
   **/
    @Schema(description = "Clarifying information or other plain language description of this item")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ConditionMonitorOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) {
        this.effectivePermissions = effectivePermissions;
        return this;
    }

   /**
    * Get effectivePermissions
    * @return effectivePermissions
   **/
    @Schema(description = "")
    public PermissionsV1 getEffectivePermissions() {
        return effectivePermissions;
    }

    public void setEffectivePermissions(PermissionsV1 effectivePermissions) {
        this.effectivePermissions = effectivePermissions;
    }

    public ConditionMonitorOutputV1 enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

   /**
    * Whether this condition monitor is enabled or not
    * @return enabled
   **/
    @Schema(required = true, description = "Whether this condition monitor is enabled or not")
    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public ConditionMonitorOutputV1 executorId(String executorId) {
        this.executorId = executorId;
        return this;
    }

   /**
    * ID of the monitor&#39;s creator
    * @return executorId
   **/
    @Schema(required = true, description = "ID of the monitor's creator")
    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public ConditionMonitorOutputV1 id(String id) {
        this.id = id;
        return this;
    }

   /**
    * The ID that can be used to interact with the item
    * @return id
   **/
    @Schema(required = true, description = "The ID that can be used to interact with the item")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accepts null, which replaces the default false; getIsArchived then returns null rather than
     * false.
     */
    public ConditionMonitorOutputV1 isArchived(Boolean isArchived) {
        this.isArchived = isArchived;
        return this;
    }

   /**
    * Whether item is archived
    * @return isArchived
   **/
    @Schema(description = "Whether item is archived")
    public Boolean getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(Boolean isArchived) {
        this.isArchived = isArchived;
    }

    /**
     * Same as isArchived: passing null replaces the default false with null.
     */
    public ConditionMonitorOutputV1 isRedacted(Boolean isRedacted) {
        this.isRedacted = isRedacted;
        return this;
    }

   /**
    * Whether item is redacted
    * @return isRedacted
   **/
    @Schema(description = "Whether item is redacted")
    public Boolean getIsRedacted() {
        return isRedacted;
    }

    public void setIsRedacted(Boolean isRedacted) {
        this.isRedacted = isRedacted;
    }

    public ConditionMonitorOutputV1 itemFinderId(String itemFinderId) {
        this.itemFinderId = itemFinderId;
        return this;
    }

   /**
    * The ID, if present, of the Item Finder that populates the list of condition IDs
    * @return itemFinderId
   **/
    @Schema(description = "The ID, if present, of the Item Finder that populates the list of condition IDs")
    public String getItemFinderId() {
        return itemFinderId;
    }

    public void setItemFinderId(String itemFinderId) {
        this.itemFinderId = itemFinderId;
    }

    public ConditionMonitorOutputV1 name(String name) {
        this.name = name;
        return this;
    }

   /**
    * The human readable name
    * @return name
   **/
    @Schema(required = true, description = "The human readable name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the value exactly as given; a string such as "3600" is not checked to be numeric.
     */
    public ConditionMonitorOutputV1 queryRangeLookAhead(String queryRangeLookAhead) {
        this.queryRangeLookAhead = queryRangeLookAhead;
        return this;
    }

   /**
    * Query range look ahead in seconds
    * @return queryRangeLookAhead
   **/
    @Schema(required = true, description = "Query range look ahead in seconds")
    public String getQueryRangeLookAhead() {
        return queryRangeLookAhead;
    }

    public void setQueryRangeLookAhead(String queryRangeLookAhead) {
        this.queryRangeLookAhead = queryRangeLookAhead;
    }

    public ConditionMonitorOutputV1 statusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        return this;
    }

   /**
    * A plain language status message with information about any issues that may have been encountered during an operation
    * @return statusMessage
   **/
    @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation")
    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public ConditionMonitorOutputV1 translationKey(String translationKey) {
        this.translationKey = translationKey;
        return this;
    }

   /**
    * The item&#39;s translation key, if any
    * @return translationKey
   **/
    @Schema(description = "The item's translation key, if any")
    public String getTranslationKey() {
        return translationKey;
    }

    public void setTranslationKey(String translationKey) {
        this.translationKey = translationKey;
    }

    public ConditionMonitorOutputV1 type(String type) {
        this.type = type;
        return this;
    }

   /**
    * The type of the item
    * @return type
   **/
    @Schema(required = true, description = "The type of the item")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ConditionMonitorOutputV1 updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

   /**
    * The last time the condition monitor was updated
    * @return updatedAt
   **/
    @Schema(required = true, description = "The last time the condition monitor was updated")
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    /**
     * Two instances are equal only when they are of exactly the same class and all nineteen fields
     * match by Objects.equals. creator and effectivePermissions compare through their own equals
     * methods, and list fields compare element by element in order, so the same cron entries in a
     * different order make the objects unequal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConditionMonitorOutputV1 conditionMonitorOutputV1 = (ConditionMonitorOutputV1) o;
        return Objects.equals(this.conditionIds, conditionMonitorOutputV1.conditionIds) &&
                Objects.equals(this.createdAt, conditionMonitorOutputV1.createdAt) &&
                Objects.equals(this.creator, conditionMonitorOutputV1.creator) &&
                Objects.equals(this.cronSchedule, conditionMonitorOutputV1.cronSchedule) &&
                Objects.equals(this.cronScheduleDescription, conditionMonitorOutputV1.cronScheduleDescription) &&
                Objects.equals(this.description, conditionMonitorOutputV1.description) &&
                Objects.equals(this.effectivePermissions, conditionMonitorOutputV1.effectivePermissions) &&
                Objects.equals(this.enabled, conditionMonitorOutputV1.enabled) &&
                Objects.equals(this.executorId, conditionMonitorOutputV1.executorId) &&
                Objects.equals(this.id, conditionMonitorOutputV1.id) &&
                Objects.equals(this.isArchived, conditionMonitorOutputV1.isArchived) &&
                Objects.equals(this.isRedacted, conditionMonitorOutputV1.isRedacted) &&
                Objects.equals(this.itemFinderId, conditionMonitorOutputV1.itemFinderId) &&
                Objects.equals(this.name, conditionMonitorOutputV1.name) &&
                Objects.equals(this.queryRangeLookAhead, conditionMonitorOutputV1.queryRangeLookAhead) &&
                Objects.equals(this.statusMessage, conditionMonitorOutputV1.statusMessage) &&
                Objects.equals(this.translationKey, conditionMonitorOutputV1.translationKey) &&
                Objects.equals(this.type, conditionMonitorOutputV1.type) &&
                Objects.equals(this.updatedAt, conditionMonitorOutputV1.updatedAt);
    }

    /**
     * Hashes the same nineteen fields that equals compares, keeping the equals-hashCode contract.
     * Any later change to a field, including adding to a list, changes the result.
     */
    @Override
    public int hashCode() {
        return Objects.hash(conditionIds, createdAt, creator, cronSchedule, cronScheduleDescription, description, effectivePermissions, enabled, executorId, id, isArchived, isRedacted, itemFinderId, name, queryRangeLookAhead, statusMessage, translationKey, type, updatedAt);
    }


    /**
     * Prints one line per field under the class header. creator and effectivePermissions print
     * through their own toString, and toIndentedString shifts their extra lines right by four
     * spaces so nested fields sit one level deeper than this object's fields.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConditionMonitorOutputV1 {\n");

        sb.append("    conditionIds: ").append(toIndentedString(conditionIds)).append("\n");
        sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
        sb.append("    creator: ").append(toIndentedString(creator)).append("\n");
        sb.append("    cronSchedule: ").append(toIndentedString(cronSchedule)).append("\n");
        sb.append("    cronScheduleDescription: ").append(toIndentedString(cronScheduleDescription)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    effectivePermissions: ").append(toIndentedString(effectivePermissions)).append("\n");
        sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
        sb.append("    executorId: ").append(toIndentedString(executorId)).append("\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
        sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
        sb.append("    itemFinderId: ").append(toIndentedString(itemFinderId)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    queryRangeLookAhead: ").append(toIndentedString(queryRangeLookAhead)).append("\n");
        sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
        sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
        sb.append("}");
        return sb.toString();
    }

   /**
    * Convert the given object to string with each line indented by 4 spaces
    * (except the first line).
    */
    private String toIndentedString(java.lang.Object o) {
        // Returns the text null for absent fields, so toString works on a new instance where most
        // fields are still null.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces; single-line values such as IDs or
        // timestamps pass through unchanged.
        return o.toString().replace("\n", "\n    ");
    }
}
