package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A user.
 */
public class UserOutputV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("type")
    private String type = null;

    @JsonProperty("username")
    private String username = null;

    @JsonProperty("email")
    private String email = null;

    @JsonProperty("firstName")
    private String firstName = null;

    @JsonProperty("lastName")
    private String lastName = null;

    @JsonProperty("isAdmin")
    private Boolean isAdmin = null;

    @JsonProperty("isEnabled")
    private Boolean isEnabled = null;

    @JsonProperty("isArchived")
    private Boolean isArchived = null;

    @JsonProperty("datasource")
    private DatasourcePreviewV1 datasource = null;

    @JsonProperty("workbenchState")
    private String workbenchState = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public UserOutputV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID that can be used to interact with the user
     *
     * @return id
     **/
    @Schema(description = "The ID that can be used to interact with the user")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The user's full name
     *
     * @return name
     **/
    @Schema(description = "The user's full name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UserOutputV1 type(String type) {
        this.type = type;
        return this;
    }

    /**
     * The type of the item
     *
     * @return type
     **/
    @Schema(description = "The type of the item")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UserOutputV1 username(String username) {
        this.username = username;
        return this;
    }

    /**
     * The username
     *
     * @return username
     **/
    @Schema(description = "The username")
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public UserOutputV1 email(String email) {
        this.email = email;
        return this;
    }

    /**
     * The email address
     *
     * @return email
     **/
    @Schema(description = "The email address")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public UserOutputV1 firstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    /**
     * The first name
     *
     * @return firstName
     **/
    @Schema(description = "The first name")
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public UserOutputV1 lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    /**
     * The last name
     *
     * @return lastName
     **/
    @Schema(description = "The last name")
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public UserOutputV1 isAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
        return this;
    }

    /**
     * Whether the user is an administrator
     *
     * @return isAdmin
     **/
    @Schema(description = "Whether the user is an administrator")
    public Boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public UserOutputV1 isEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
        return this;
    }

    /**
     * Whether the user is enabled
     *
     * @return isEnabled
     **/
    @Schema(description = "Whether the user is enabled")
    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public UserOutputV1 isArchived(Boolean isArchived) {
        this.isArchived = isArchived;
        return this;
    }

    /**
     * Whether the user is archived
     *
     * @return isArchived
     **/
    @Schema(description = "Whether the user is archived")
    public Boolean getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(Boolean isArchived) {
        this.isArchived = isArchived;
    }

    public UserOutputV1 datasource(DatasourcePreviewV1 datasource) {
        this.datasource = datasource;
        return this;
    }

    /**
     * The datasource of the user
     *
     * @return datasource
     **/
    @Schema(description = "The datasource of the user")
    public DatasourcePreviewV1 getDatasource() {
        return datasource;
    }

    public void setDatasource(DatasourcePreviewV1 datasource) {
        this.datasource = datasource;
    }

    public UserOutputV1 workbenchState(String workbenchState) {
        this.workbenchState = workbenchState;
        return this;
    }

    /**
     * The user's workbench state
     *
     * @return workbenchState
     **/
    @Schema(description = "The user's workbench state")
    public String getWorkbenchState() {
        return workbenchState;
    }

    public void setWorkbenchState(String workbenchState) {
        this.workbenchState = workbenchState;
    }

    public UserOutputV1 statusMessage(String statusMessage) {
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
        UserOutputV1 userOutputV1 = (UserOutputV1) o;
        return Objects.equals(this.id, userOutputV1.id) &&
            Objects.equals(this.name, userOutputV1.name) &&
            Objects.equals(this.type, userOutputV1.type) &&
            Objects.equals(this.username, userOutputV1.username) &&
            Objects.equals(this.email, userOutputV1.email) &&
            Objects.equals(this.firstName, userOutputV1.firstName) &&
            Objects.equals(this.lastName, userOutputV1.lastName) &&
            Objects.equals(this.isAdmin, userOutputV1.isAdmin) &&
            Objects.equals(this.isEnabled, userOutputV1.isEnabled) &&
            Objects.equals(this.isArchived, userOutputV1.isArchived) &&
            Objects.equals(this.datasource, userOutputV1.datasource) &&
            Objects.equals(this.workbenchState, userOutputV1.workbenchState) &&
            Objects.equals(this.statusMessage, userOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, type, username, email, firstName, lastName, isAdmin, isEnabled, isArchived, datasource, workbenchState, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserOutputV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    username: ").append(toIndentedString(username)).append("\n");
        sb.append("    email: ").append(toIndentedString(email)).append("\n");
        sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
        sb.append("    lastName: ").append(toIndentedString(lastName)).append("\n");
        sb.append("    isAdmin: ").append(toIndentedString(isAdmin)).append("\n");
        sb.append("    isEnabled: ").append(toIndentedString(isEnabled)).append("\n");
        sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
        sb.append("    datasource: ").append(toIndentedString(datasource)).append("\n");
        sb.append("    workbenchState: ").append(toIndentedString(workbenchState)).append("\n");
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
