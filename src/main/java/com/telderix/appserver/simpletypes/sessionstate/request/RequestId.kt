package com.telderix.appserver.simpletypes.sessionstate.request

import com.google.common.base.Strings
import org.apache.commons.lang.StringUtils
import java.nio.ByteBuffer
import java.util.Base64
import java.util.Optional
import java.util.UUID

/**
 * A value object identifying a request, made of a unique id and an optional prefix
 *
 * The prefix can carry a screenshot capture id and an invocation id, separated from the unique id by "*"
 */
data class RequestId(private val uniqueId: String, private val prefix: String? = null) {

    /**
     * parse reverses this as long as the unique id contains no "*"; otherwise the split lands
     * inside it.
     */
    override fun toString(): String {
        return if (prefix == null) uniqueId else prefix + "*" + uniqueId
    }

    override fun hashCode(): Int {
        var result = uniqueId.hashCode()
        result = 31 * result + (prefix?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestId) return false

        if (uniqueId != other.uniqueId) return false
        if (prefix != other.prefix) return false

        return true
    }

    companion object {
        /**
         * Prefix for screenshot capture ids
         */
        const val SCREENSHOT_PREFIX = "ScreenshotCapture^"

        /**
         * Prefix for invocation ids
         */
        const val INVOCATION_PREFIX = "Invocation^"

        /**
         * Prefix of randomly generated unique ids
         */
        private const val UNIQUE_PREFIX = "R^"

        /**
         * Will parse exactly what came from toString
         */
        @JvmStatic
        fun parse(id: String): RequestId {
            // The unique id is everything after the last "*", so any number of "*"-terminated
            // prefix segments stay together in the prefix.
            val (prefix, uniqueId) = if (!id.contains("*")) {
                Pair(null, id)
            } else {
                Pair(StringUtils.substringBeforeLast(id, "*"), StringUtils.substringAfterLast(id, "*"))
            }

            return RequestId(uniqueId, prefix)
        }

        @JvmStatic
        fun toScreenshotPrefix(toConvert: String): Optional<String> {
            // Null or empty input gives an empty Optional instead of a bare "*".
            return if (Strings.isNullOrEmpty(toConvert)) {
                Optional.empty()
            } else Optional.of(toConvert.replace(UNIQUE_PREFIX, SCREENSHOT_PREFIX) + "*")

        }

        /**
         * @return An empty string for a prefix type whose id is empty
         */
        @JvmStatic
        fun buildPrefix(screenshotId: String, invocationId: String): String {
            // Each non-empty id yields a segment ending in "*", so the concatenation can be
            // prepended to a unique id directly; with both ids empty the result is "".
            val screenshotPrefix = if (Strings.isNullOrEmpty(screenshotId))
                ""
            else
                SCREENSHOT_PREFIX + screenshotId + "*"
            val invocationPrefix = if (Strings.isNullOrEmpty(invocationId))
                ""
            else
                INVOCATION_PREFIX + invocationId + "*"

            return screenshotPrefix + invocationPrefix
        }

        @JvmStatic
        fun randomRequestId(): RequestId {
            return RequestId(UNIQUE_PREFIX + randomBase64Guid())
        }

        /**
         * Encode a random UUID to a URL friendly base-64 string without padding.
         */
        private fun randomBase64Guid(): String {
            val uuid = UUID.randomUUID()
            // The 16 bytes are the two 64-bit halves of the UUID, most significant first.
            val b = ByteBuffer.wrap(ByteArray(16)).putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits)
                .array()
            // 16 bytes encode to 22 URL-safe characters without padding, so a random id is "R^"
            // plus 22 characters.
            return Base64.getUrlEncoder().withoutPadding().encodeToString(b)
        }
    }
}
