package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * An item that could not be swapped out, and why.
 */
public class InvalidSwapOutV1 {

    @JsonProperty("swapOut")
    private ItemPreviewV1 swapOut = null;

    @JsonProperty("reason")
    private String reason = null;

    public InvalidSwapOutV1 swapOut(ItemPreviewV1 swapOut) {
        this.swapOut = swapOut;
        return this;
    }

    /**
     * The item that could not be swapped out
     *
     * @return swapOut
     **/
    @Schema(description = "The item that could not be swapped out")
    public ItemPreviewV1 getSwapOut() {
        return swapOut;
    }

    public void setSwapOut(ItemPreviewV1 swapOut) {
        this.swapOut = swapOut;
    }

    public InvalidSwapOutV1 reason(String reason) {
        this.reason = reason;
        return this;
    }

    /**
     * Why the swap was not possible
     *
     * @return reason
     **/
    @Schema(description = "Why the swap was not possible")
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InvalidSwapOutV1 invalidSwapOutV1 = (InvalidSwapOutV1) o;
        return Objects.equals(this.swapOut, invalidSwapOutV1.swapOut) &&
            Objects.equals(this.reason, invalidSwapOutV1.reason);
    }

    @Override
    public int hashCode() {
        return Objects.hash(swapOut, reason);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class InvalidSwapOutV1 {\n");
        sb.append("    swapOut: ").append(toIndentedString(swapOut)).append("\n");
        sb.append("    reason: ").append(toIndentedString(reason)).append("\n");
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
