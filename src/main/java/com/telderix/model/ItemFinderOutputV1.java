/*
 * Holds one item finder as read back through the API: its cron schedule list, finder
 * configurations, executor, enable flag and warnings from the last run, plus the common item
 * fields such as id, name and type. Jackson maps each field to the JSON key named in its
 * @JsonProperty, and the @Schema annotations on the getters describe the same keys for the API
 * description. Callers fill an instance either through the chainable methods named after each
 * field, which return this so one expression can build it, or through the void setters, and both
 * just assign the field. equals, hashCode and toString all walk the same fourteen fields, so a
 * field added to one of them has to be added to all three.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * No constructor is declared, so the implicit no-argument one runs the field initializers below;
 * Jackson fills that instance when reading JSON, so keys missing from the input keep these
 * defaults.
 */
public class ItemFinderOutputV1 {
  /**
   * Starts as an empty mutable list so addCronScheduleItem can append at once; each entry is one
   * cron expression, and several entries give several check times.
   */
  @JsonProperty("cronSchedule")
  private List<String> cronSchedule = new ArrayList<>();

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("effectivePermissions")
  private PermissionsV1 effectivePermissions = null;

  /**
   * A boxed Boolean with no default, so an instance built without it holds null, and equals treats
   * null as different from false.
   */
  @JsonProperty("enabled")
  private Boolean enabled = null;

  @JsonProperty("executorId")
  private String executorId = null;

  @JsonProperty("finderConfigurations")
  private List<ItemFinderConfigurationV1> finderConfigurations = new ArrayList<>();

  @JsonProperty("id")
  private String id = null;

  /**
   * Unlike enabled, the archive and redaction flags start as false, so they read false unless JSON
   * or a caller sets them.
   */
  @JsonProperty("isArchived")
  private Boolean isArchived = false;

  @JsonProperty("isRedacted")
  private Boolean isRedacted = false;

  @JsonProperty("lastRunWarnings")
  private List<String> lastRunWarnings = new ArrayList<>();

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  @JsonProperty("translationKey")
  private String translationKey = null;

  @JsonProperty("type")
  private String type = null;

  /**
   * Keeps the caller's list object itself, not a copy, so later changes to that list show up here
   * and in equals and hashCode; null is accepted.
   */
  public ItemFinderOutputV1 cronSchedule(List<String> cronSchedule) {
    this.cronSchedule = cronSchedule;
    return this;
  }

  /**
   * If null was stored through cronSchedule or setCronSchedule, a fresh empty list is made before
   * appending; duplicates are kept, since a List allows them.
   */
  public ItemFinderOutputV1 addCronScheduleItem(String cronScheduleItem) {
    if (this.cronSchedule == null) {
      this.cronSchedule = new ArrayList<>();
    }
    this.cronSchedule.add(cronScheduleItem);
    return this;
  }

   /**
   * The item finder&#39;s check interval(s) as a list of cron expressions (see https://www.quartz-scheduler.org/documentation/quartz-2.3.0/tutorials/crontrigger.html)
   * @return cronSchedule
  **/
  @Schema(description = "The item finder's check interval(s) as a list of cron expressions (see https://www.quartz-scheduler.org/documentation/quartz-2.3.0/tutorials/crontrigger.html)")
  public List<String> getCronSchedule() {
    return cronSchedule;
  }

  public void setCronSchedule(List<String> cronSchedule) {
    this.cronSchedule = cronSchedule;
  }

  public ItemFinderOutputV1 description(String description) {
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

  public ItemFinderOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) {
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

  /**
   * The getter's schema marks enabled as required, but neither this method nor the setter rejects
   * null; the requirement only appears in the API description.
   */
  public ItemFinderOutputV1 enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

   /**
   * Whether this item finder is enabled or not
   * @return enabled
  **/
  @Schema(required = true, description = "Whether this item finder is enabled or not")
  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public ItemFinderOutputV1 executorId(String executorId) {
    this.executorId = executorId;
    return this;
  }

   /**
   * The ID of the user that runs the job of finding the items. The permissions of this user will be used to determine what items can be read.
   * @return executorId
  **/
  @Schema(required = true, description = "The ID of the user that runs the job of finding the items. The permissions of this user will be used to determine what items can be read.")
  public String getExecutorId() {
    return executorId;
  }

  public void setExecutorId(String executorId) {
    this.executorId = executorId;
  }

  /**
   * Stores the given list by reference, so a list passed here and later changed by its owner
   * changes this object too.
   */
  public ItemFinderOutputV1 finderConfigurations(List<ItemFinderConfigurationV1> finderConfigurations) {
    this.finderConfigurations = finderConfigurations;
    return this;
  }

  /**
   * Appends to whichever list is held now; after finderConfigurations(list) or the setter, the
   * item lands in the caller's own list object as well.
   */
  public ItemFinderOutputV1 addFinderConfigurationsItem(ItemFinderConfigurationV1 finderConfigurationsItem) {
    this.finderConfigurations.add(finderConfigurationsItem);
    return this;
  }

   /**
   * The list of configurations for finding items
   * @return finderConfigurations
  **/
  @Schema(required = true, description = "The list of configurations for finding items")
  public List<ItemFinderConfigurationV1> getFinderConfigurations() {
    return finderConfigurations;
  }

  public void setFinderConfigurations(List<ItemFinderConfigurationV1> finderConfigurations) {
    this.finderConfigurations = finderConfigurations;
  }

  public ItemFinderOutputV1 id(String id) {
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

  public ItemFinderOutputV1 isArchived(Boolean isArchived) {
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

  public ItemFinderOutputV1 isRedacted(Boolean isRedacted) {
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

  public ItemFinderOutputV1 lastRunWarnings(List<String> lastRunWarnings) {
    this.lastRunWarnings = lastRunWarnings;
    return this;
  }

  /**
   * Adds to the list object most recently stored, so a warning added after lastRunWarnings(list)
   * also appears in that caller's list.
   */
  public ItemFinderOutputV1 addLastRunWarningsItem(String lastRunWarningsItem) {
    this.lastRunWarnings.add(lastRunWarningsItem);
    return this;
  }

   /**
   * The most recent list of warnings or errors that resulted from evaluating any of the finder configurations, such as items that failed to swap
   * @return lastRunWarnings
  **/
  @Schema(required = true, description = "The most recent list of warnings or errors that resulted from evaluating any of the finder configurations, such as items that failed to swap")
  public List<String> getLastRunWarnings() {
    return lastRunWarnings;
  }

  public void setLastRunWarnings(List<String> lastRunWarnings) {
    this.lastRunWarnings = lastRunWarnings;
  }

  public ItemFinderOutputV1 name(String name) {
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

  public ItemFinderOutputV1 statusMessage(String statusMessage) {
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

  public ItemFinderOutputV1 translationKey(String translationKey) {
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

  public ItemFinderOutputV1 type(String type) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means an instance of a subclass never
    // equals an instance of this class, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ItemFinderOutputV1 itemFinderOutputV1 = (ItemFinderOutputV1) o;
    // Objects.equals lets two nulls match; the list fields use List.equals, which needs the same
    // elements in the same order, so ["a", "b"] and ["b", "a"] make two finders unequal.
    return Objects.equals(this.cronSchedule, itemFinderOutputV1.cronSchedule) &&
        Objects.equals(this.description, itemFinderOutputV1.description) &&
        Objects.equals(this.effectivePermissions, itemFinderOutputV1.effectivePermissions) &&
        Objects.equals(this.enabled, itemFinderOutputV1.enabled) &&
        Objects.equals(this.executorId, itemFinderOutputV1.executorId) &&
        Objects.equals(this.finderConfigurations, itemFinderOutputV1.finderConfigurations) &&
        Objects.equals(this.id, itemFinderOutputV1.id) &&
        Objects.equals(this.isArchived, itemFinderOutputV1.isArchived) &&
        Objects.equals(this.isRedacted, itemFinderOutputV1.isRedacted) &&
        Objects.equals(this.lastRunWarnings, itemFinderOutputV1.lastRunWarnings) &&
        Objects.equals(this.name, itemFinderOutputV1.name) &&
        Objects.equals(this.statusMessage, itemFinderOutputV1.statusMessage) &&
        Objects.equals(this.translationKey, itemFinderOutputV1.translationKey) &&
        Objects.equals(this.type, itemFinderOutputV1.type);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal objects get equal hashes; since the
    // lists are mutable, changing one after the object is put in a HashSet or used as a HashMap
    // key leaves it filed under its old hash.
    return Objects.hash(cronSchedule, description, effectivePermissions, enabled, executorId, finderConfigurations, id, isArchived, isRedacted, lastRunWarnings, name, statusMessage, translationKey, type);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ItemFinderOutputV1 {\n");
    
    // Every value goes through toIndentedString, so a nested object whose toString spans several
    // lines stays indented under its label.
    sb.append("    cronSchedule: ").append(toIndentedString(cronSchedule)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    effectivePermissions: ").append(toIndentedString(effectivePermissions)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    executorId: ").append(toIndentedString(executorId)).append("\n");
    sb.append("    finderConfigurations: ").append(toIndentedString(finderConfigurations)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
    sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
    sb.append("    lastRunWarnings: ").append(toIndentedString(lastRunWarnings)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of throwing when toString is called on it.
    if (o == null) {
      return "null";
    }
    // Puts four spaces after every newline, so "a\nb" becomes "a\n    b"; the first line gets none
    // because the label before it already sits at the field's indent.
    return o.toString().replace("\n", "\n    ");
  }

}
