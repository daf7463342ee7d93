/*
 * Connection to one cache layer that can read or clear a cache; callers must close it.
 */
package com.telderix.debugutilities.cache

import java.util.UUID

interface CacheLayerConnection: AutoCloseable {
    fun getCache(cacheId: UUID, withData: Boolean): Sequence<Block>
    fun clearCache(cacheId: UUID)
    val host: String
    val port: Int
}
