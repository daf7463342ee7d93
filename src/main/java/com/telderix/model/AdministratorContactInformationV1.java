package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Contact information of the server's administrator.
 */
public class AdministratorContactInformationV1 {

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("email")
    private String email = null;

    public AdministratorContactInformationV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The administrator's name
     *
     * @return name
     **/
    @Schema(description = "The administrator's name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AdministratorContactInformationV1 email(String email) {
        this.email = email;
        return this;
    }

    /**
     * The administrator's email address
     *
     * @return email
     **/
    @Schema(description = "The administrator's email address")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdministratorContactInformationV1 administratorContactInformationV1 = (AdministratorContactInformationV1) o;
        return Objects.equals(this.name, administratorContactInformationV1.name) &&
            Objects.equals(this.email, administratorContactInformationV1.email);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, email);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AdministratorContactInformationV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    email: ").append(toIndentedString(email)).append("\n");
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
