package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Information about the cache of an item.
 */
public class CacheInfoV1 {

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    @JsonProperty("cachedSampleCount")
    private Long cachedSampleCount = null;

    @JsonProperty("cachedCapsuleCount")
    private Long cachedCapsuleCount = null;

    public CacheInfoV1 statusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        return this;
    }

    /**
     * A plain language status message with information about any issues that may have been encountered during an operation
     *
     * @return statusMessage
     **/
    @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation")
    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public CacheInfoV1 cachedSampleCount(Long cachedSampleCount) {
        this.cachedSampleCount = cachedSampleCount;
        return this;
    }

    /**
     * The number of samples in the cache
     *
     * @return cachedSampleCount
     **/
    @Schema(description = "The number of samples in the cache")
    public Long getCachedSampleCount() {
        return cachedSampleCount;
    }

    public void setCachedSampleCount(Long cachedSampleCount) {
        this.cachedSampleCount = cachedSampleCount;
    }

    public CacheInfoV1 cachedCapsuleCount(Long cachedCapsuleCount) {
        this.cachedCapsuleCount = cachedCapsuleCount;
        return this;
    }

    /**
     * The number of capsules in the cache
     *
     * @return cachedCapsuleCount
     **/
    @Schema(description = "The number of capsules in the cache")
    public Long getCachedCapsuleCount() {
        return cachedCapsuleCount;
    }

    public void setCachedCapsuleCount(Long cachedCapsuleCount) {
        this.cachedCapsuleCount = cachedCapsuleCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CacheInfoV1 cacheInfoV1 = (CacheInfoV1) o;
        return Objects.equals(this.statusMessage, cacheInfoV1.statusMessage) &&
            Objects.equals(this.cachedSampleCount, cacheInfoV1.cachedSampleCount) &&
            Objects.equals(this.cachedCapsuleCount, cacheInfoV1.cachedCapsuleCount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(statusMessage, cachedSampleCount, cachedCapsuleCount);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CacheInfoV1 {\n");
        sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
        sb.append("    cachedSampleCount: ").append(toIndentedString(cachedSampleCount)).append("\n");
        sb.append("    cachedCapsuleCount: ").append(toIndentedString(cachedCapsuleCount)).append("\n");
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
