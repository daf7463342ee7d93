package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A user to create or update.
 */
public class UserInputV1 {

    @JsonProperty("username")
    private String username = null;

    @JsonProperty("email")
    private String email = null;

    @JsonProperty("firstName")
    private String firstName = null;

    @JsonProperty("lastName")
    private String lastName = null;

    @JsonProperty("password")
    private String password = null;

    @JsonProperty("isAdmin")
    private Boolean isAdmin = null;

    @JsonProperty("isEnabled")
    private Boolean isEnabled = null;

    @JsonProperty("authProviderClass")
    private String authProviderClass = null;

    @JsonProperty("authProviderId")
    private String authProviderId = null;

    public UserInputV1 username(String username) {
        this.username = username;
        return this;
    }

    /**
     * The username
     *
     * @return username
     **/
    @Schema(required = true, description = "The username")
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public UserInputV1 email(String email) {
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

    public UserInputV1 firstName(String firstName) {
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

    public UserInputV1 lastName(String lastName) {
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

    public UserInputV1 password(String password) {
        this.password = password;
        return this;
    }

    /**
     * The password
     *
     * @return password
     **/
    @Schema(description = "The password")
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public UserInputV1 isAdmin(Boolean isAdmin) {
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

    public UserInputV1 isEnabled(Boolean isEnabled) {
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

    public UserInputV1 authProviderClass(String authProviderClass) {
        this.authProviderClass = authProviderClass;
        return this;
    }

    /**
     * The class of the user's authentication provider
     *
     * @return authProviderClass
     **/
    @Schema(description = "The class of the user's authentication provider")
    public String getAuthProviderClass() {
        return authProviderClass;
    }

    public void setAuthProviderClass(String authProviderClass) {
        this.authProviderClass = authProviderClass;
    }

    public UserInputV1 authProviderId(String authProviderId) {
        this.authProviderId = authProviderId;
        return this;
    }

    /**
     * The ID of the user's authentication provider
     *
     * @return authProviderId
     **/
    @Schema(description = "The ID of the user's authentication provider")
    public String getAuthProviderId() {
        return authProviderId;
    }

    public void setAuthProviderId(String authProviderId) {
        this.authProviderId = authProviderId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserInputV1 userInputV1 = (UserInputV1) o;
        return Objects.equals(this.username, userInputV1.username) &&
            Objects.equals(this.email, userInputV1.email) &&
            Objects.equals(this.firstName, userInputV1.firstName) &&
            Objects.equals(this.lastName, userInputV1.lastName) &&
            Objects.equals(this.password, userInputV1.password) &&
            Objects.equals(this.isAdmin, userInputV1.isAdmin) &&
            Objects.equals(this.isEnabled, userInputV1.isEnabled) &&
            Objects.equals(this.authProviderClass, userInputV1.authProviderClass) &&
            Objects.equals(this.authProviderId, userInputV1.authProviderId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(username, email, firstName, lastName, password, isAdmin, isEnabled, authProviderClass, authProviderId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserInputV1 {\n");
        sb.append("    username: ").append(toIndentedString(username)).append("\n");
        sb.append("    email: ").append(toIndentedString(email)).append("\n");
        sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
        sb.append("    lastName: ").append(toIndentedString(lastName)).append("\n");
        sb.append("    password: ").append(toIndentedString(password)).append("\n");
        sb.append("    isAdmin: ").append(toIndentedString(isAdmin)).append("\n");
        sb.append("    isEnabled: ").append(toIndentedString(isEnabled)).append("\n");
        sb.append("    authProviderClass: ").append(toIndentedString(authProviderClass)).append("\n");
        sb.append("    authProviderId: ").append(toIndentedString(authProviderId)).append("\n");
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
