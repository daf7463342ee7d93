/*
 * Holds one item, a numeric parameter match value and a list of swap inputs, with Jackson mapping
 * each annotated field to the JSON key of the same name. Values arrive through the fluent methods,
 * which assign and return this so calls can be chained, or through the plain setters. Both kinds
 * store the given references without copying. equals, hashCode and toString all cover the same
 * three fields, so a new field has to be added to all three.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The list of items from the query parameters that can be swapped, augmented with the swap pairs needed to perform the swap
 **/
@Schema(description = "The list of items from the query parameters that can be swapped, augmented with the swap pairs needed to perform the swap")
public class ItemWithSwapPairsV1 {

    /**
     * Starts null, and no method here rejects null even though its getter's schema marks it
     * required.
     */
    @JsonProperty("item")
    private ItemPreviewWithAssetsV1 item = null;

    /**
     * Boxed Double, so an unset value is null rather than 0.0, and whatever number is given is
     * stored without any range check.
     */
    @JsonProperty("parameterMatch")
    private Double parameterMatch = null;

    /**
     * Starts as an empty mutable ArrayList so addSwapPairsItem can append on a fresh instance.
     */
    @JsonProperty("swapPairs")
    private List<SwapInputV1> swapPairs = new ArrayList<>();

    public ItemWithSwapPairsV1 item(ItemPreviewWithAssetsV1 item) {
        this.item = item;
        return this;
    }

    /**
     * Get item
     *
     * @return item
     **/
    @Schema(required = true, description = "")
    public ItemPreviewWithAssetsV1 getItem() {
        return item;
    }


    public void setItem(ItemPreviewWithAssetsV1 item) {
        this.item = item;
    }

    public ItemWithSwapPairsV1 parameterMatch(Double parameterMatch) {
        this.parameterMatch = parameterMatch;
        return this;
    }

    /**
     * The ratio of matched to total parameters
     *
     * @return parameterMatch
     **/
    @Schema(required = true, description = "The ratio of matched to total parameters")
    public Double getParameterMatch() {
        return parameterMatch;
    }


    public void setParameterMatch(Double parameterMatch) {
        this.parameterMatch = parameterMatch;
    }

    public ItemWithSwapPairsV1 swapPairs(List<SwapInputV1> swapPairs) {
        this.swapPairs = swapPairs;
        return this;
    }

    /**
     * Appends to whatever list is currently held, so swapPairs must not have been set to null, and
     * a list passed in through swapPairs or setSwapPairs is changed in place.
     */
    public ItemWithSwapPairsV1 addSwapPairsItem(SwapInputV1 swapPairsItem) {
        swapPairs.add(swapPairsItem);
        return this;
    }

    /**
     * The list of swap pairs needed to perform the swap.
     *
     * @return swapPairs
     **/
    @Schema(required = true, description = "The list of swap pairs needed to perform the swap.")
    public List<SwapInputV1> getSwapPairs() {
        // Returns the live list rather than a copy, so edits made through it change this object
        // and its equals and hashCode results.
        return swapPairs;
    }


    public void setSwapPairs(List<SwapInputV1> swapPairs) {
        this.swapPairs = swapPairs;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance never equals an
        // instance of a subclass.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ItemWithSwapPairsV1 itemWithSwapPairsV1 = (ItemWithSwapPairsV1) o;
        // Lists compare element by element in order, so the same swap pairs in a different order
        // make two objects unequal.
        return Objects.equals(this.item, itemWithSwapPairsV1.item) &&
                Objects.equals(this.parameterMatch, itemWithSwapPairsV1.parameterMatch) &&
                Objects.equals(this.swapPairs, itemWithSwapPairsV1.swapPairs);
    }

    @Override
    public int hashCode() {
        return Objects.hash(item, parameterMatch, swapPairs);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ItemWithSwapPairsV1 {\n");

        sb.append("    item: ").append(toIndentedString(item)).append("\n");
        sb.append("    parameterMatch: ").append(toIndentedString(parameterMatch)).append("\n");
        sb.append("    swapPairs: ").append(toIndentedString(swapPairs)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every newline, so each line of a nested value's multi-line output
        // except the first shifts four columns right and lines up under its field label, while a
        // single-line value comes back unchanged.
        return o.toString().replace("\n", "\n    ");
    }
}
