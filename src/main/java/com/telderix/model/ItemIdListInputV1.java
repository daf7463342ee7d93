/*
 * Wraps a list of item ID strings under the JSON key items. The list starts empty, so an omitted
 * key deserializes to no IDs rather than null. IDs can be set as a whole list or appended one at a
 * time, and equals and hashCode compare the lists in order.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A list of item IDs.
 */
public class ItemIdListInputV1 {

    @JsonProperty("items")
    private List<String> items = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show up in this object.
     */
    public ItemIdListInputV1 items(List<String> items) {
        this.items = items;
        return this;
    }

    public ItemIdListInputV1 addItemsItem(String itemsItem) {
        // Recreates the list if it was set to null, so appending after setItems(null) does not
        // throw a NullPointerException.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Duplicates are kept: adding the same ID twice leaves it in the list twice.
        this.items.add(itemsItem);
        return this;
    }

    /**
     * The IDs of the items
     *
     * @return items
     **/
    @Schema(required = true, description = "The IDs of the items")
    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ItemIdListInputV1 itemIdListInputV1 = (ItemIdListInputV1) o;
        // List equality is order-sensitive, so ["a","b"] and ["b","a"] make unequal inputs.
        return Objects.equals(this.items, itemIdListInputV1.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(items);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ItemIdListInputV1 {\n");
        sb.append("    items: ").append(toIndentedString(items)).append("\n");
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
