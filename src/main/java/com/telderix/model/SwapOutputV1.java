package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;
import java.util.UUID;

/**
 * Optional swap to perform to when loading the display.
 **/
@Schema(description = "Optional swap to perform to when loading the display.")
public class SwapOutputV1 {

    /**
     * Both IDs start null and either may stay null; the class enforces no pairing between them.
     */
    @JsonProperty("swapIn")
    private UUID swapIn = null;

    @JsonProperty("swapOut")
    private UUID swapOut = null;


    /**
     * The ID of an asset to swap in.
     **/
    public SwapOutputV1 swapIn(UUID swapIn) {
        this.swapIn = swapIn;
        return this;
    }

    /**
     * The ID of an asset to swap in.
     * @return swapIn
     **/
    @Schema(description = "The ID of an asset to swap in.")
    public UUID getSwapIn() {
        return swapIn;
    }

    public void setSwapIn(UUID swapIn) {
        this.swapIn = swapIn;
    }


    /**
     * The ID of an asset to swap out.
     **/
    public SwapOutputV1 swapOut(UUID swapOut) {
        this.swapOut = swapOut;
        return this;
    }

    /**
     * The ID of an asset to swap out.
     * @return swapOut
     **/
    @Schema(description = "The ID of an asset to swap out.")
    public UUID getSwapOut() {
        return swapOut;
    }

    public void setSwapOut(UUID swapOut) {
        this.swapOut = swapOut;
    }


    /**
     * Equal only when both IDs match and the other object is exactly this class; two instances
     * with both IDs null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SwapOutputV1 swapOutputV1 = (SwapOutputV1) o;
        return Objects.equals(this.swapIn, swapOutputV1.swapIn) &&
                Objects.equals(this.swapOut, swapOutputV1.swapOut);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal instances hash alike.
        return Objects.hash(swapIn, swapOut);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SwapOutputV1 {\n");

        sb.append("    swapIn: ").append(toIndentedString(swapIn)).append("\n");
        sb.append("    swapOut: ").append(toIndentedString(swapOut)).append("\n");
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
        // UUID text has no newlines, so this only applies if the helper is reused for multi-line
        // values.
        return o.toString().replace("\n", "\n    ");
    }

}
