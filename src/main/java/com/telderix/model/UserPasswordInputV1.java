package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A password change.
 */
public class UserPasswordInputV1 {

    @JsonProperty("currentPassword")
    private String currentPassword = null;

    @JsonProperty("newPassword")
    private String newPassword = null;

    public UserPasswordInputV1 currentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
        return this;
    }

    /**
     * The current password
     *
     * @return currentPassword
     **/
    @Schema(description = "The current password")
    public String getCurrentPassword() {
        return currentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public UserPasswordInputV1 newPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    /**
     * The new password
     *
     * @return newPassword
     **/
    @Schema(required = true, description = "The new password")
    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserPasswordInputV1 userPasswordInputV1 = (UserPasswordInputV1) o;
        return Objects.equals(this.currentPassword, userPasswordInputV1.currentPassword) &&
            Objects.equals(this.newPassword, userPasswordInputV1.newPassword);
    }

    @Override
    public int hashCode() {
        return Objects.hash(currentPassword, newPassword);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserPasswordInputV1 {\n");
        sb.append("    currentPassword: ").append(toIndentedString(currentPassword)).append("\n");
        sb.append("    newPassword: ").append(toIndentedString(newPassword)).append("\n");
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
