/*
 * Holds a named priority level with a base color and an optional override color, and can write its
 * fields into a fingerprint. The init block drops an override that matches color
 * case-insensitively, so getCustomColor, fingerprint and equality all see the same value. The
 * with* methods return this when nothing changed; otherwise they build a new instance, which runs
 * that check again.
 */
package com.telderix.appserver.data.metrics

import com.telderix.seriesdata.util.FingerprintBuilder
import com.telderix.seriesdata.util.Fingerprintable

import java.util.Optional

data class Priority @JvmOverloads constructor(val name: String, val level: Int, val color: String, private var customColor: String? = null) : Fingerprintable {

    init {
        // a custom color equal to the base color is not kept
        customColor = getCustomColor().orElse(null)
    }

    /**
     * Case-insensitive check: base "Red" with custom "RED" gives empty.
     */
    fun getCustomColor(): Optional<String> =
        if (customColor == null || customColor!!.equals(color, ignoreCase = true)) {
            Optional.empty()
        } else {
            Optional.ofNullable(customColor)
        }

    val isNeutral: Boolean
        get() = level == 0

    val isHigh: Boolean
        get() = level > 0

    val isLow: Boolean
        get() = level < 0

    /**
     * Fields are added in a fixed order, so reordering them changes every fingerprint.
     */
    override fun fingerprint(builder: FingerprintBuilder) {
        builder.add(name)
            .add(level.toString())
            .add(color)
            .add(customColor)
    }

    fun withName(name: String): Priority {
        // === compares references, so an equal string held in another object still produces a new
        // copy that equals this one.
        return if (this.name === name) this else Priority(name, level, color, customColor)
    }

    fun withLevel(level: Int): Priority {
        return if (this.level == level) this else Priority(name, level, color, customColor)
    }

    fun withColor(color: String): Priority {
        return if (this.color === color) this else Priority(name, level, color, customColor)
    }

    fun withCustomColor(customColor: String?): Priority {
        return if (this.customColor === customColor) this else Priority(name, level, color, customColor)
    }

    companion object {

        /**
         * Entries that do not split into exactly three parts are skipped, so "a|1|red,bad" yields
         * one Priority; a level that is not an integer makes toInt throw NumberFormatException.
         */
        fun parsePriorities(priorities: String): List<Priority> {
            return priorities.split(",")
                .map { it.split(Regex("\\|")) }
                .filter { it.size == 3 }
                .map { Priority(it[0], it[1].toInt(), it[2]) }
        }
    }
}
