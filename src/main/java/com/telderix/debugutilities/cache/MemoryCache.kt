/*
 * Serves the memory cache layer through a PipelineDebugClient. Clearing a cache discards the
 * pipeline with that id.
 */
package com.telderix.debugutilities.cache

import java.util.UUID

class MemoryCache(override val host: String, override val port: Int) : CacheLayerConnection {
    companion object {
        const val LAYER_NAME = "memory"
    }

    /**
     * Connects on first use, so building a MemoryCache opens nothing. close reads this property,
     * so closing an unused instance connects first.
     */
    private val client by lazy {
        PipelineDebugClient().also { it.connect(host, port) }
    }

    override fun getCache(cacheId: UUID, withData: Boolean): Sequence<Block> {
        return client.getMemoryCache(cacheId, withData)
    }

    override fun clearCache(cacheId: UUID) {
        client.discardPipeline(cacheId)
    }

    override fun close() {
        client.close()
    }
}
