package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * User-specific attributes of an item.
 */
public class ItemUserAttributesInputV1 {

    @JsonProperty("isPinned")
    private Boolean isPinned = null;

    public ItemUserAttributesInputV1 isPinned(Boolean isPinned) {
        this.isPinned = isPinned;
        return this;
    }

    /**
     * Whether the item is pinned by the user
     *
     * @return isPinned
     **/
    @Schema(description = "Whether the item is pinned by the user")
    public Boolean getIsPinned() {
        return isPinned;
    }

    public void setIsPinned(Boolean isPinned) {
        this.isPinned = isPinned;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ItemUserAttributesInputV1 itemUserAttributesInputV1 = (ItemUserAttributesInputV1) o;
        return Objects.equals(this.isPinned, itemUserAttributesInputV1.isPinned);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isPinned);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ItemUserAttributesInputV1 {\n");
        sb.append("    isPinned: ").append(toIndentedString(isPinned)).append("\n");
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
