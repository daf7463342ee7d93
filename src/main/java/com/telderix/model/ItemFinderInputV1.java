package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Jackson data holder for creating or updating an item finder; enabled defaults to true and both
 * lists start empty.
 */
public class ItemFinderInputV1   {
  
  @JsonProperty("cronSchedule")
  private List<String> cronSchedule = new ArrayList<>();

  @JsonProperty("description")
  private String description = null;

  /**
   * Defaults to true, so an input built without calling enabled(...) yields an enabled finder;
   * only an explicit false or null changes that.
   */
  @JsonProperty("enabled")
  private Boolean enabled = true;

  @JsonProperty("finderConfigurations")
  private List<ItemFinderConfigurationV1> finderConfigurations = new ArrayList<>();

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("scopedTo")
  private String scopedTo = null;

  public ItemFinderInputV1 cronSchedule(List<String> cronSchedule) {
    // Keeps the caller's list by reference; null replaces the default empty list, and
    // addCronScheduleItem recovers from that.
    this.cronSchedule = cronSchedule;
    return this;
  }

  public ItemFinderInputV1 addCronScheduleItem(String cronScheduleItem) {
    if (cronSchedule == null) {
      cronSchedule = new ArrayList<>();
    }
    cronSchedule.add(cronScheduleItem);
    return this;
  }

   /**
   * The item finder&#39;s check interval(s) as a list of cron expressions. If the list is empty, the system wide default check schedule is used. For more information about cron expressions, see  http://www.quartz-scheduler.org/documentation/quartz-2.3.0/tutorials/crontrigger.html
   * @return cronSchedule
  **/
  @Schema(description = "The item finder's check interval(s) as a list of cron expressions. If the list is empty, the system wide default check schedule is used. For more information about cron expressions, see  http://www.quartz-scheduler.org/documentation/quartz-2.3.0/tutorials/crontrigger.html")
  public List<String> getCronSchedule() {
    return cronSchedule;
  }

  public void setCronSchedule(List<String> cronSchedule) {
    this.cronSchedule = cronSchedule;
  }

  public ItemFinderInputV1 description(String description) {
    this.description = description;
    return this;
  }

   /**
   * Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.
   * @return description
  **/
  @Schema(description = "Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ItemFinderInputV1 enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

   /**
   * Whether the item finder is enabled
   * @return enabled
  **/
  @Schema(description = "Whether the item finder is enabled")
  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public ItemFinderInputV1 finderConfigurations(List<ItemFinderConfigurationV1> finderConfigurations) {
    this.finderConfigurations = finderConfigurations;
    return this;
  }

  public ItemFinderInputV1 addFinderConfigurationsItem(ItemFinderConfigurationV1 finderConfigurationsItem) {
    // Unlike addCronScheduleItem there is no null check, so this throws NullPointerException after
    // finderConfigurations was set to null, including by Jackson reading an explicit null.
    finderConfigurations.add(finderConfigurationsItem);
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

  public ItemFinderInputV1 name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.
   * @return name
  **/
  @Schema(required = true, description = "Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ItemFinderInputV1 scopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
    return this;
  }

   /**
   * The ID of the workbook to which the item finder will be scoped. If not provided, it will have a global scope
   * @return scopedTo
  **/
  @Schema(description = "The ID of the workbook to which the item finder will be scoped. If not provided, it will have a global scope")
  public String getScopedTo() {
    return scopedTo;
  }

  public void setScopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ItemFinderInputV1 itemFinderInputV1 = (ItemFinderInputV1) o;
    // Configurations compare in order, so the same finders in another order make the inputs
    // unequal.
    return Objects.equals(this.cronSchedule, itemFinderInputV1.cronSchedule) &&
        Objects.equals(this.description, itemFinderInputV1.description) &&
        Objects.equals(this.enabled, itemFinderInputV1.enabled) &&
        Objects.equals(this.finderConfigurations, itemFinderInputV1.finderConfigurations) &&
        Objects.equals(this.name, itemFinderInputV1.name) &&
        Objects.equals(this.scopedTo, itemFinderInputV1.scopedTo);
  }

  @Override
  public int hashCode() {
    return Objects.hash(cronSchedule, description, enabled, finderConfigurations, name, scopedTo);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ItemFinderInputV1 {\n");
        
    sb.append("    cronSchedule: ").append(toIndentedString(cronSchedule)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    finderConfigurations: ").append(toIndentedString(finderConfigurations)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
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
