package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The requests the server is running.
 */
public class GetRequestsOutputV1 {

    @JsonProperty("requests")
    private List<GetRequestOutputV1> requests = new ArrayList<>();

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public GetRequestsOutputV1 requests(List<GetRequestOutputV1> requests) {
        this.requests = requests;
        return this;
    }

    public GetRequestsOutputV1 addRequestsItem(GetRequestOutputV1 requestsItem) {
        if (this.requests == null) {
            this.requests = new ArrayList<>();
        }
        this.requests.add(requestsItem);
        return this;
    }

    /**
     * The requests
     *
     * @return requests
     **/
    @Schema(description = "The requests")
    public List<GetRequestOutputV1> getRequests() {
        return requests;
    }

    public void setRequests(List<GetRequestOutputV1> requests) {
        this.requests = requests;
    }

    public GetRequestsOutputV1 statusMessage(String statusMessage) {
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
        GetRequestsOutputV1 getRequestsOutputV1 = (GetRequestsOutputV1) o;
        return Objects.equals(this.requests, getRequestsOutputV1.requests) &&
            Objects.equals(this.statusMessage, getRequestsOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(requests, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GetRequestsOutputV1 {\n");
        sb.append("    requests: ").append(toIndentedString(requests)).append("\n");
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
