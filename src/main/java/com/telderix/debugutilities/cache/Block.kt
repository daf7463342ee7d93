/*
 * Holds one cache block as reported by the compute engine and turns it into a CSV row whose values
 * line up with the csvFields header.
 */
package com.telderix.debugutilities.cache

import com.telderix.appserver.data.scalar.ValidityRegion
import com.telderix.compute.engine.debugcontract.proto.BlockType

data class Block(
    val id: Long?,
    val isPerishable: Boolean,
    val isValid: Boolean,
    val blockType: BlockType,
    val datumCount: Int,
    val region: ValidityRegion,
    val data: List<*>?
) {
    companion object {
        /**
         * Header order must match csvValues entry for entry, since both are joined by commas into
         * one file.
         */
        val csvFields = listOf("id", "isPerishable", "isValid", "blockType", "datumCount", "region", "data")

        // Commas are replaced so that a value never spills into another CSV column
        private fun ValidityRegion.toCsvFriendlyString() = toString().replace(", ", "..")
        /**
         * Elements are joined with "; ", so listOf("a,b", 3) becomes "a..b; 3".
         */
        private fun List<*>.toCsvFriendlyString() = asSequence().map { it.toString().replace(",", "..") }.joinToString("; ")
    }

    /**
     * Computed once on first access; a null data list stays null and prints as "null".
     */
    val csvValues by lazy { listOf(id, isPerishable, isValid, blockType, datumCount, region.toCsvFriendlyString(), data?.toCsvFriendlyString()) }
}
