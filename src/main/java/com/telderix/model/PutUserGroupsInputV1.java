/*
 * Wraps a batch of UserGroupWithIdInputV1 entries in one userGroups list for a request that
 * creates or updates several user groups. The list is either replaced whole or extended entry by
 * entry, and equality, hashing and printing all come from it alone.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A batch of user groups to create or update.
 */
public class PutUserGroupsInputV1 {

    @JsonProperty("userGroups")
    private List<UserGroupWithIdInputV1> userGroups = new ArrayList<>();

    /**
     * Stores the caller's list itself, so later additions through addUserGroupsItem also change
     * the caller's list, and an unmodifiable list makes those additions throw.
     */
    public PutUserGroupsInputV1 userGroups(List<UserGroupWithIdInputV1> userGroups) {
        this.userGroups = userGroups;
        return this;
    }

    public PutUserGroupsInputV1 addUserGroupsItem(UserGroupWithIdInputV1 userGroupsItem) {
        if (this.userGroups == null) {
            this.userGroups = new ArrayList<>();
        }
        this.userGroups.add(userGroupsItem);
        return this;
    }

    /**
     * The user groups to create or update
     *
     * @return userGroups
     **/
    @Schema(required = true, description = "The user groups to create or update")
    public List<UserGroupWithIdInputV1> getUserGroups() {
        return userGroups;
    }

    public void setUserGroups(List<UserGroupWithIdInputV1> userGroups) {
        this.userGroups = userGroups;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PutUserGroupsInputV1 putUserGroupsInputV1 = (PutUserGroupsInputV1) o;
        // List.equals compares element by element in order, so two batches with the same groups in
        // a different order are not equal; an empty list and a null list are not equal either.
        return Objects.equals(this.userGroups, putUserGroupsInputV1.userGroups);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userGroups);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PutUserGroupsInputV1 {\n");
        sb.append("    userGroups: ").append(toIndentedString(userGroups)).append("\n");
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
