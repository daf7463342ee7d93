package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The available authentication providers.
 */
public class AuthProvidersOutputV1 {

    @JsonProperty("authProviders")
    private List<DatasourceOutputV1> authProviders = new ArrayList<>();

    @JsonProperty("defaultProviderId")
    private String defaultProviderId = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public AuthProvidersOutputV1 authProviders(List<DatasourceOutputV1> authProviders) {
        this.authProviders = authProviders;
        return this;
    }

    public AuthProvidersOutputV1 addAuthProvidersItem(DatasourceOutputV1 authProvidersItem) {
        if (this.authProviders == null) {
            this.authProviders = new ArrayList<>();
        }
        this.authProviders.add(authProvidersItem);
        return this;
    }

    /**
     * The authentication providers
     *
     * @return authProviders
     **/
    @Schema(description = "The authentication providers")
    public List<DatasourceOutputV1> getAuthProviders() {
        return authProviders;
    }

    public void setAuthProviders(List<DatasourceOutputV1> authProviders) {
        this.authProviders = authProviders;
    }

    public AuthProvidersOutputV1 defaultProviderId(String defaultProviderId) {
        this.defaultProviderId = defaultProviderId;
        return this;
    }

    /**
     * The ID of the default provider
     *
     * @return defaultProviderId
     **/
    @Schema(description = "The ID of the default provider")
    public String getDefaultProviderId() {
        return defaultProviderId;
    }

    public void setDefaultProviderId(String defaultProviderId) {
        this.defaultProviderId = defaultProviderId;
    }

    public AuthProvidersOutputV1 statusMessage(String statusMessage) {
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
        AuthProvidersOutputV1 authProvidersOutputV1 = (AuthProvidersOutputV1) o;
        return Objects.equals(this.authProviders, authProvidersOutputV1.authProviders) &&
            Objects.equals(this.defaultProviderId, authProvidersOutputV1.defaultProviderId) &&
            Objects.equals(this.statusMessage, authProvidersOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(authProviders, defaultProviderId, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AuthProvidersOutputV1 {\n");
        sb.append("    authProviders: ").append(toIndentedString(authProviders)).append("\n");
        sb.append("    defaultProviderId: ").append(toIndentedString(defaultProviderId)).append("\n");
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
