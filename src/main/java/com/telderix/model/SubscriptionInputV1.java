/*
 * Holds a channel ID and a string-to-string map of subscriber parameters, bound to JSON keys
 * through Jackson's JsonProperty. The fluent methods return this so calls can be chained, and
 * equals, hashCode and toString all read both fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SubscriptionInputV1   {
  @JsonProperty("channelId")
  private String channelId = null;

  @JsonProperty("subscriberParameters")
  private Map<String, String> subscriberParameters = new HashMap<>();

  public SubscriptionInputV1 channelId(String channelId) {
    this.channelId = channelId;
    return this;
  }

  /**
   * URI that uniquely identifies the channel
   * @return channelId
   **/
  @Schema(required = true, description = "URI that uniquely identifies the channel")
  public String getChannelId() {
    return channelId;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public SubscriptionInputV1 subscriberParameters(Map<String, String> subscriberParameters) {
    this.subscriberParameters = subscriberParameters;
    return this;
  }

  public SubscriptionInputV1 putSubscriberParametersItem(String key, String subscriberParametersItem) {
    // Recreates the map if it was set to null, so the put below cannot throw NullPointerException.
    if (this.subscriberParameters == null) {
      this.subscriberParameters = new HashMap<>();
    }
    // A repeated key overwrites its earlier value, as HashMap.put does.
    this.subscriberParameters.put(key, subscriberParametersItem);
    return this;
  }

  /**
   * Parameters associated with the subscriber
   * @return subscriberParameters
   **/
  @Schema(description = "Parameters associated with the subscriber")
  public Map<String, String> getSubscriberParameters() {
    return subscriberParameters;
  }

  public void setSubscriberParameters(Map<String, String> subscriberParameters) {
    this.subscriberParameters = subscriberParameters;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes means an instance of a subclass is never equal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SubscriptionInputV1 subscriptionInputV1 = (SubscriptionInputV1) o;
    // Objects.equals treats two nulls as equal, and map equality compares entries regardless of
    // insertion order.
    return Objects.equals(this.channelId, subscriptionInputV1.channelId) &&
        Objects.equals(this.subscriberParameters, subscriptionInputV1.subscriberParameters);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equals compares, so equal objects get equal hash codes.
    return Objects.hash(channelId, subscriberParameters);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubscriptionInputV1 {\n");
    
    sb.append("    channelId: ").append(toIndentedString(channelId)).append("\n");
    sb.append("    subscriberParameters: ").append(toIndentedString(subscriberParameters)).append("\n");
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
    // Indents nested lines, so "a\nb" becomes "a\n    b" and sits under its field label.
    return o.toString().replace("\n", "\n    ");
  }

}
