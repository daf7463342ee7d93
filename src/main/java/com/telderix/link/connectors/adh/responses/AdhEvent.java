package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.annotations.VisibleForTesting;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * The JSON names are capitalized. A missing boolean flag reads as false, while missing object
 * fields stay null.
 */
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@Accessors(chain = true)
public class AdhEvent  {
  /**
   * Timestamp
   */
  @JsonProperty("Timestamp")
  @Getter
  @Setter
  String time;

  /**
   * Value
   */
  @JsonProperty("Value")
  @Getter
  @Setter
  Object value;

  /**
   * System state code
   */
  @JsonProperty("SystemStateCode")
  @Getter
  @Setter
  Integer systemStateCode;

  /**
   * String name for state
   */
  @JsonProperty("DigitalStateName")
  @Getter
  @Setter
  String digitalStateName;

  /**
   * Whether the returned value is questionable or not
   */
  @JsonProperty("IsQuestionable")
  @Getter
  @Setter
  boolean isQuestionable;

  /**
   * Whether the returned value is substituted or not
   */
  @JsonProperty("IsSubstituted")
  @Getter
  @Setter
  boolean isSubstituted;

  /**
   * Whether the returned value is annotated or not
   */
  @JsonProperty("IsAnnotated")
  @Getter
  @Setter
  boolean isAnnotated;

  /*** VisibleForTesting section ***/
  @VisibleForTesting
  public AdhEvent(String timestamp, Object value) {
    // The flags keep their false default and systemStateCode stays null.
    this.time = timestamp;
    this.value = value;
  }

  /**
   * The quality flags stay false here, so use the setters when a test needs a questionable,
   * substituted or annotated event.
   */
  @VisibleForTesting
  public AdhEvent(String timestamp, Object value, Integer systemStateCode, String digitalStateName) {
    this.time = timestamp;
    this.value = value;
    this.systemStateCode = systemStateCode;
    this.digitalStateName = digitalStateName;
  }

}
