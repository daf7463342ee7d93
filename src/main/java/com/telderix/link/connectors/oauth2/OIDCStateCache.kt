package com.telderix.link.connectors.oauth2

import com.github.benmanes.caffeine.cache.Cache
import com.github.benmanes.caffeine.cache.Caffeine
import com.nimbusds.oauth2.sdk.id.State
import com.nimbusds.openid.connect.sdk.Nonce
import java.util.concurrent.TimeUnit

/**
 * A cache to store OIDC state and nonce.
 */
object OIDCStateCache {
    // Cache states for up to 10 minutes. The cache is kept in memory only
    private val stateCache: Cache<State, Nonce> = Caffeine.newBuilder()
            .expireAfterWrite(10, TimeUnit.MINUTES)
            .build()

    /**
     * Overwrites any nonce already stored for the same state; the 10-minute expiry restarts from
     * this write.
     */
    fun put(state: State, nonce: Nonce) {
        stateCache.put(state, nonce)
    }

    /**
     * One-time lookup: a found nonce is invalidated so the same state cannot be redeemed twice.
     * Returns null if unknown or expired.
     */
    fun remove(state: State): Nonce? {
        val nonceOptional = stateCache.getIfPresent(state)
        return if (nonceOptional != null) {
            stateCache.invalidate(state)
            nonceOptional
        } else {
            null
        }
    }
}
