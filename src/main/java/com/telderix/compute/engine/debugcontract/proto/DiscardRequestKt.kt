/*
 * Lets Kotlin code build a DiscardRequest inside a block: discardRequest makes a fresh builder,
 * wraps it in Dsl, runs the caller's block on it and builds the message once the block returns.
 * Dsl keeps only that one builder, and cacheId reads, writes and clears go straight to it, so a
 * read inside the block sees the last write.
 */
@file:kotlin.jvm.JvmName("DiscardRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.telderix.compute.engine.debugcontract.proto

/**
 * Builds a [DiscardRequest] with the [DiscardRequestKt.Dsl].
 */
@kotlin.jvm.JvmName("-initializediscardRequest")
inline fun discardRequest(block: com.telderix.compute.engine.debugcontract.proto.DiscardRequestKt.Dsl.() -> kotlin.Unit): com.telderix.compute.engine.debugcontract.proto.DiscardRequest =
  com.telderix.compute.engine.debugcontract.proto.DiscardRequestKt.Dsl._create(com.telderix.compute.engine.debugcontract.proto.DiscardRequest.newBuilder()).apply { block() }._build()
object DiscardRequestKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    @kotlin.jvm.JvmField private val _builder: com.telderix.compute.engine.debugcontract.proto.DiscardRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.telderix.compute.engine.debugcontract.proto.DiscardRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs only after the caller's block has finished, so every edit made in the block is in the
     * built message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.telderix.compute.engine.debugcontract.proto.DiscardRequest = _builder.build()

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
  }
}
