/*
 * Clears one cache by its id; a malformed id makes UUID.fromString throw after the message is
 * printed.
 */
package com.telderix.debugutilities.cache

import java.util.UUID

class ClearCache : CacheSubcommand("clear", "Clear cache for a series") {
    override fun executeInternal(cache: CacheLayerConnection) {
        println("Clearing $layer cache for $cacheId")
        val id = UUID.fromString(cacheId)
        cache.clearCache(id)
    }
}
