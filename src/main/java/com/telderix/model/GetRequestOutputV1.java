package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A request the server is running.
 */
public class GetRequestOutputV1 {

    @JsonProperty("requestId")
    private String requestId = null;

    @JsonProperty("method")
    private String method = null;

    @JsonProperty("uri")
    private String uri = null;

    @JsonProperty("user")
    private String user = null;

    @JsonProperty("requestOrigin")
    private String requestOrigin = null;

    @JsonProperty("duration")
    private Long duration = null;

    @JsonProperty("progress")
    private Double progress = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public GetRequestOutputV1 requestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    /**
     * The ID of the request
     *
     * @return requestId
     **/
    @Schema(description = "The ID of the request")
    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public GetRequestOutputV1 method(String method) {
        this.method = method;
        return this;
    }

    /**
     * The HTTP method
     *
     * @return method
     **/
    @Schema(description = "The HTTP method")
    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public GetRequestOutputV1 uri(String uri) {
        this.uri = uri;
        return this;
    }

    /**
     * The URI of the request
     *
     * @return uri
     **/
    @Schema(description = "The URI of the request")
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public GetRequestOutputV1 user(String user) {
        this.user = user;
        return this;
    }

    /**
     * The user that made the request
     *
     * @return user
     **/
    @Schema(description = "The user that made the request")
    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public GetRequestOutputV1 requestOrigin(String requestOrigin) {
        this.requestOrigin = requestOrigin;
        return this;
    }

    /**
     * The origin of the request
     *
     * @return requestOrigin
     **/
    @Schema(description = "The origin of the request")
    public String getRequestOrigin() {
        return requestOrigin;
    }

    public void setRequestOrigin(String requestOrigin) {
        this.requestOrigin = requestOrigin;
    }

    public GetRequestOutputV1 duration(Long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * How long the request has run, in milliseconds
     *
     * @return duration
     **/
    @Schema(description = "How long the request has run, in milliseconds")
    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public GetRequestOutputV1 progress(Double progress) {
        this.progress = progress;
        return this;
    }

    /**
     * The progress of the request
     *
     * @return progress
     **/
    @Schema(description = "The progress of the request")
    public Double getProgress() {
        return progress;
    }

    public void setProgress(Double progress) {
        this.progress = progress;
    }

    public GetRequestOutputV1 statusMessage(String statusMessage) {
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
        GetRequestOutputV1 getRequestOutputV1 = (GetRequestOutputV1) o;
        return Objects.equals(this.requestId, getRequestOutputV1.requestId) &&
            Objects.equals(this.method, getRequestOutputV1.method) &&
            Objects.equals(this.uri, getRequestOutputV1.uri) &&
            Objects.equals(this.user, getRequestOutputV1.user) &&
            Objects.equals(this.requestOrigin, getRequestOutputV1.requestOrigin) &&
            Objects.equals(this.duration, getRequestOutputV1.duration) &&
            Objects.equals(this.progress, getRequestOutputV1.progress) &&
            Objects.equals(this.statusMessage, getRequestOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(requestId, method, uri, user, requestOrigin, duration, progress, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GetRequestOutputV1 {\n");
        sb.append("    requestId: ").append(toIndentedString(requestId)).append("\n");
        sb.append("    method: ").append(toIndentedString(method)).append("\n");
        sb.append("    uri: ").append(toIndentedString(uri)).append("\n");
        sb.append("    user: ").append(toIndentedString(user)).append("\n");
        sb.append("    requestOrigin: ").append(toIndentedString(requestOrigin)).append("\n");
        sb.append("    duration: ").append(toIndentedString(duration)).append("\n");
        sb.append("    progress: ").append(toIndentedString(progress)).append("\n");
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
