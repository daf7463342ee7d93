/*
 * Holds one request body of gauge, meter and timer data for Jackson to read or write, with each
 * list bound to a JSON property of the same name. Callers fill it in one of two ways: pass whole
 * lists through the fluent methods or setters, or append single items. The fluent forms return
 * this so calls can be chained. equals, hashCode and toString all walk the same three lists in the
 * same order.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MonitorInputV1   {
  /**
   * Starts as an empty list so items can be appended at once; Jackson leaves it at this value when
   * the property is absent from the input.
   */
  @JsonProperty("gauges")
  private List<GaugeDatumV1> gauges = new ArrayList<GaugeDatumV1>();

  @JsonProperty("meters")
  private List<MeterDatumV1> meters = new ArrayList<MeterDatumV1>();

  @JsonProperty("timers")
  private List<TimerDatumV1> timers = new ArrayList<TimerDatumV1>();

  public MonitorInputV1 gauges(List<GaugeDatumV1> gauges) {
    // Stores the caller's list object itself rather than a copy, so later changes through either
    // reference are seen by both.
    this.gauges = gauges;
    return this;
  }

  public MonitorInputV1 addGaugesItem(GaugeDatumV1 gaugesItem) {
    // The list is rebuilt only when it was set to null, so an add after setGauges(null) still
    // works and starts a new one-item list.
    if (this.gauges == null) {
      this.gauges = new ArrayList<GaugeDatumV1>();
    }
    this.gauges.add(gaugesItem);
    return this;
  }

   /**
   * List of gauges to update
   * @return gauges
  **/
  @Schema(description = "List of gauges to update")
  public List<GaugeDatumV1> getGauges() {
    return gauges;
  }

  public void setGauges(List<GaugeDatumV1> gauges) {
    this.gauges = gauges;
  }

  public MonitorInputV1 meters(List<MeterDatumV1> meters) {
    this.meters = meters;
    return this;
  }

  public MonitorInputV1 addMetersItem(MeterDatumV1 metersItem) {
    // Same null guard as for gauges: the list only becomes null through meters(null) or
    // setMeters(null).
    if (this.meters == null) {
      this.meters = new ArrayList<MeterDatumV1>();
    }
    this.meters.add(metersItem);
    return this;
  }

   /**
   * List of meters to update
   * @return meters
  **/
  @Schema(description = "List of meters to update")
  public List<MeterDatumV1> getMeters() {
    return meters;
  }

  public void setMeters(List<MeterDatumV1> meters) {
    this.meters = meters;
  }

  public MonitorInputV1 timers(List<TimerDatumV1> timers) {
    this.timers = timers;
    return this;
  }

  public MonitorInputV1 addTimersItem(TimerDatumV1 timersItem) {
    if (this.timers == null) {
      this.timers = new ArrayList<TimerDatumV1>();
    }
    this.timers.add(timersItem);
    return this;
  }

   /**
   * List of timers to update
   * @return timers
  **/
  @Schema(description = "List of timers to update")
  public List<TimerDatumV1> getTimers() {
    return timers;
  }

  public void setTimers(List<TimerDatumV1> timers) {
    this.timers = timers;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so an instance of a subclass never equals a MonitorInputV1,
    // even with the same lists.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MonitorInputV1 monitorInputV1 = (MonitorInputV1) o;
    return Objects.equals(this.gauges, monitorInputV1.gauges) &&
        Objects.equals(this.meters, monitorInputV1.meters) &&
        Objects.equals(this.timers, monitorInputV1.timers);
  }

  @Override
  public int hashCode() {
    return Objects.hash(gauges, meters, timers);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MonitorInputV1 {\n");
    
    sb.append("    gauges: ").append(toIndentedString(gauges)).append("\n");
    sb.append("    meters: ").append(toIndentedString(meters)).append("\n");
    sb.append("    timers: ").append(toIndentedString(timers)).append("\n");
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
    // A nested value printed as "x {\n  y\n}" comes back as "x {\n      y\n    }", which lines its
    // inner lines up under the enclosing field.
    return o.toString().replace("\n", "\n    ");
  }

}
