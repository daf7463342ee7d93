/*
 * Carries a user as JSON: five nullable fields, each mapped by Jackson to a property of the same
 * name, with a getter, a setter and a fluent method that sets the field and returns this object
 * for chaining. equals and hashCode both cover all five fields, so two users match only when id,
 * name, type, username and isEnabled all match, with null matching null. toString prints one
 * indented line per field.
 */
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

    /**
     * Boxed so it can be null when the enabled state was not given, which equals treats as
     * different from false.
     */
    @JsonProperty("isEnabled")
    private Boolean isEnabled = null;

    /**
     * Returns this object, so a user can be built in one expression, such as new
     * UserOutputV1().id("a").name("b").isEnabled(true).
     */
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class check makes an instance of a subclass unequal to an instance of this class
        // even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserOutputV1 userOutputV1 = (UserOutputV1) o;
        // Objects.equals treats two nulls as equal, so two users with no fields set are equal.
        return Objects.equals(this.id, userOutputV1.id) &&
            Objects.equals(this.name, userOutputV1.name) &&
            Objects.equals(this.type, userOutputV1.type) &&
            Objects.equals(this.username, userOutputV1.username) &&
            Objects.equals(this.isEnabled, userOutputV1.isEnabled);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, keeping equal users at equal hash codes in hash-based
        // collections.
        return Objects.hash(id, name, type, username, isEnabled);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserOutputV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    username: ").append(toIndentedString(username)).append("\n");
        // The boxed Boolean prints as true, false or null.
        sb.append("    isEnabled: ").append(toIndentedString(isEnabled)).append("\n");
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
        // Indents each line after the first by four spaces so a multi-line value stays inside the
        // class block; a null value prints as the word null.
        return o.toString().replace("\n", "\n    ");
    }
}
