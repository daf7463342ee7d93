/*
 * Reports the outcome of setting a property: the property's name, its href and a plain-language
 * status message, bound by Jackson to the keys name, href and statusMessage. All three are
 * optional strings that start null, and no method here builds or checks any of them. Each can be
 * filled through a chaining method or a void setter, and equals, hashCode and toString each read
 * all three.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The result of setting a property.
 */
public class PropertyHrefOutputV1 {

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("href")
    private String href = null;

    /**
     * The message may span several lines; toString indents each following line by four spaces so
     * it stays under its label.
     */
    @JsonProperty("statusMessage")
    private String statusMessage = null;

    /**
     * Stores the value and returns this same object so name, href and statusMessage can be set in
     * one chain.
     */
    public PropertyHrefOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the property
     *
     * @return name
     **/
    @Schema(description = "The name of the property")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PropertyHrefOutputV1 href(String href) {
        this.href = href;
        return this;
    }

    /**
     * The href of the property
     *
     * @return href
     **/
    @Schema(description = "The href of the property")
    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public PropertyHrefOutputV1 statusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        return this;
    }

    /**
     * A plain language status message with information about any issues that may have been encountered during an operation
     *
     * @return statusMessage
     **/
    @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation")
    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps subclass instances from ever
        // matching a plain instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PropertyHrefOutputV1 propertyHrefOutputV1 = (PropertyHrefOutputV1) o;
        // A differing statusMessage alone makes two results unequal, even when the property name
        // and href are the same.
        return Objects.equals(this.name, propertyHrefOutputV1.name) &&
            Objects.equals(this.href, propertyHrefOutputV1.href) &&
            Objects.equals(this.statusMessage, propertyHrefOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two consistent.
        return Objects.hash(name, href, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PropertyHrefOutputV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    href: ").append(toIndentedString(href)).append("\n");
        sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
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
        // A message that prints as "line1\nline2" becomes "line1\n    line2", so the second line
        // sits at the field indent.
        return o.toString().replace("\n", "\n    ");
    }
}
