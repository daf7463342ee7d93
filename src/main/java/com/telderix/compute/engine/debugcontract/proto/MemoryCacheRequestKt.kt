/*
 * Lets Kotlin code build a MemoryCacheRequest inside a block: memoryCacheRequest makes a fresh
 * builder, wraps it in Dsl, runs the block and builds once it returns. Dsl forwards cacheId and
 * getData to that one builder, so reads inside the block see earlier writes.
 */
@file:kotlin.jvm.JvmName("MemoryCacheRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.telderix.compute.engine.debugcontract.proto

/**
 * Builds a [MemoryCacheRequest] with the [MemoryCacheRequestKt.Dsl].
 */
@kotlin.jvm.JvmName("-initializememoryCacheRequest")
inline fun memoryCacheRequest(block: com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequestKt.Dsl.() -> kotlin.Unit): com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequest =
  com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequestKt.Dsl._create(com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequest.newBuilder()).apply { block() }._build()
object MemoryCacheRequestKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    @kotlin.jvm.JvmField private val _builder: com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequest = _builder.build()

    /**
     * cacheId has no has-check: after clearCacheId, a read gives the builder's default rather than
     * null.
     */
    var cacheId: kotlin.String
      @JvmName("getCacheId")
      get() = _builder.getCacheId()
      @JvmName("setCacheId")
      set(value) {
        _builder.setCacheId(value)
      }
    fun clearCacheId() {
      _builder.clearCacheId()
    }

    /**
     * Whether to get the data that backs this MemoryCache.
     */
    var getData: kotlin.Boolean
      @JvmName("getGetData")
      get() = _builder.getGetData()
      @JvmName("setGetData")
      set(value) {
        _builder.setGetData(value)
      }
    /**
     * Unlike cacheId, getData has a has-check, so clearing it makes hasGetData false, while
     * setting it to false still makes hasGetData true; this lets an explicit false be told apart
     * from unset.
     */
    fun clearGetData() {
      _builder.clearGetData()
    }
    /**
     * @return Whether the getData field is set.
     */
    fun hasGetData(): kotlin.Boolean {
      return _builder.hasGetData()
    }
  }
}
