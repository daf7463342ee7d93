package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The result of a screenshot job.
 */
public class ScreenshotOutputV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("href")
    private String href = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public ScreenshotOutputV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID of the screenshot
     *
     * @return id
     **/
    @Schema(description = "The ID of the screenshot")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ScreenshotOutputV1 href(String href) {
        this.href = href;
        return this;
    }

    /**
     * The href of the screenshot image
     *
     * @return href
     **/
    @Schema(description = "The href of the screenshot image")
    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public ScreenshotOutputV1 statusMessage(String statusMessage) {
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
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ScreenshotOutputV1 screenshotOutputV1 = (ScreenshotOutputV1) o;
        return Objects.equals(this.id, screenshotOutputV1.id) &&
            Objects.equals(this.href, screenshotOutputV1.href) &&
            Objects.equals(this.statusMessage, screenshotOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, href, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ScreenshotOutputV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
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
        return o.toString().replace("\n", "\n    ");
    }
}
