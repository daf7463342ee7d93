package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A list of Items that can be chosen as the swap root, ranked by the number of matches found between the Items to be swapped and the Items in the tree rooted at the Item to be swapped in.
 **/
@Schema(description = "A list of Items that can be chosen as the swap root, ranked by the number of matches found between the Items to be swapped and the Items in the tree rooted at the Item to be swapped in.")
public class SwapOptionV1 {

    /**
     * Starts as an empty list, so a fresh instance serializes an empty array here, not null.
     */
    @JsonProperty("invalidSwapOuts")
    private List<InvalidSwapOutV1> invalidSwapOuts = new ArrayList<InvalidSwapOutV1>();

    @JsonProperty("itemsWithSwapPairs")
    private List<ItemWithSwapPairsV1> itemsWithSwapPairs = new ArrayList<ItemWithSwapPairsV1>();

    /**
     * Null until set, and the getter returns null in that case.
     */
    @JsonProperty("swapRootCandidate")
    private ItemPreviewWithAssetsV1 swapRootCandidate = null;


    /**
     * Stores the caller's list reference directly, so later changes to that list show through this
     * object.
     */
    public SwapOptionV1 invalidSwapOuts(List<InvalidSwapOutV1> invalidSwapOuts) {
        this.invalidSwapOuts = invalidSwapOuts;
        return this;
    }

    /**
     * A null list is replaced with a new one before the add, so appending works after the list was
     * set to null.
     */
    public SwapOptionV1 addInvalidSwapOutsItem(InvalidSwapOutV1 invalidSwapOutsItem) {
        if (this.invalidSwapOuts == null) {
            this.invalidSwapOuts = new ArrayList<InvalidSwapOutV1>();
        }
        this.invalidSwapOuts.add(invalidSwapOutsItem);
        return this;
    }

    /**
     * The list of items from the query parameters that are invalid for swapping out with root item
     * @return invalidSwapOuts
     **/
    @Schema(description = "The list of items from the query parameters that are invalid for swapping out with root item")
    public List<InvalidSwapOutV1> getInvalidSwapOuts() {
        return invalidSwapOuts;
    }

    /**
     * Accepts null; the add method later recreates the list on demand.
     */
    public void setInvalidSwapOuts(List<InvalidSwapOutV1> invalidSwapOuts) {
        this.invalidSwapOuts = invalidSwapOuts;
    }


    public SwapOptionV1 itemsWithSwapPairs(List<ItemWithSwapPairsV1> itemsWithSwapPairs) {
        this.itemsWithSwapPairs = itemsWithSwapPairs;
        return this;
    }

    /**
     * Like the invalid swap-outs adder, a null list is rebuilt first, then the item is appended
     * and this object returned for chaining.
     */
    public SwapOptionV1 addItemsWithSwapPairsItem(ItemWithSwapPairsV1 itemsWithSwapPairsItem) {
        if (this.itemsWithSwapPairs == null) {
            this.itemsWithSwapPairs = new ArrayList<ItemWithSwapPairsV1>();
        }
        this.itemsWithSwapPairs.add(itemsWithSwapPairsItem);
        return this;
    }

    /**
     * The list of items from the query parameters that can be swapped, augmented with the swap pairs needed to perform the swap
     * @return itemsWithSwapPairs
     **/
    @Schema(description = "The list of items from the query parameters that can be swapped, augmented with the swap pairs needed to perform the swap")
    public List<ItemWithSwapPairsV1> getItemsWithSwapPairs() {
        return itemsWithSwapPairs;
    }

    public void setItemsWithSwapPairs(List<ItemWithSwapPairsV1> itemsWithSwapPairs) {
        this.itemsWithSwapPairs = itemsWithSwapPairs;
    }


    public SwapOptionV1 swapRootCandidate(ItemPreviewWithAssetsV1 swapRootCandidate) {
        this.swapRootCandidate = swapRootCandidate;
        return this;
    }

    /**
     * @return swapRootCandidate
     **/
    @Schema(description = "")
    public ItemPreviewWithAssetsV1 getSwapRootCandidate() {
        return swapRootCandidate;
    }

    public void setSwapRootCandidate(ItemPreviewWithAssetsV1 swapRootCandidate) {
        this.swapRootCandidate = swapRootCandidate;
    }


    /**
     * Two options are equal only when all three fields match and both are exactly this class; a
     * subclass instance never equals a base instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes rather than using instanceof keeps equality symmetric across
        // subclasses.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SwapOptionV1 swapOptionV1 = (SwapOptionV1) o;
        // An empty list and a null list are not equal here, so an instance whose list was set to
        // null differs from a fresh one.
        return Objects.equals(this.invalidSwapOuts, swapOptionV1.invalidSwapOuts) &&
                Objects.equals(this.itemsWithSwapPairs, swapOptionV1.itemsWithSwapPairs) &&
                Objects.equals(this.swapRootCandidate, swapOptionV1.swapRootCandidate);
    }

    /**
     * Hashes the same three fields that equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(invalidSwapOuts, itemsWithSwapPairs, swapRootCandidate);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SwapOptionV1 {\n");

        sb.append("    invalidSwapOuts: ").append(toIndentedString(invalidSwapOuts)).append("\n");
        sb.append("    itemsWithSwapPairs: ").append(toIndentedString(itemsWithSwapPairs)).append("\n");
        sb.append("    swapRootCandidate: ").append(toIndentedString(swapRootCandidate)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Nested objects print over several lines; each inner newline gets four spaces so their
        // fields sit under this field's label.
        return o.toString().replace("\n", "\n    ");
    }

}
