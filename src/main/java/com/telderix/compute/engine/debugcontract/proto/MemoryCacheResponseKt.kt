/*
 * Lets Kotlin code build a MemoryCacheResponse inside a block: memoryCacheResponse makes a fresh
 * builder, wraps it in Dsl, runs the block and builds when it returns. Dsl passes block and
 * dataType to that one builder, so the block's edits take effect in the order it makes them.
 */
@file:kotlin.jvm.JvmName("MemoryCacheResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.telderix.compute.engine.debugcontract.proto

/**
 * Builds a [MemoryCacheResponse] with the [MemoryCacheResponseKt.Dsl].
 */
@kotlin.jvm.JvmName("-initializememoryCacheResponse")
inline fun memoryCacheResponse(block: com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponseKt.Dsl.() -> kotlin.Unit): com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponse =
  com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponseKt.Dsl._create(com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponse.newBuilder()).apply { block() }._build()
object MemoryCacheResponseKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    @kotlin.jvm.JvmField private val _builder: com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponse = _builder.build()

    /**
     * Reading block while hasBlock is false gives the builder's default ProtoBlock, not null, so
     * check hasBlock first when absence matters.
     */
    var block: com.telderix.compute.engine.debugcontract.proto.ProtoBlock
      @JvmName("getBlock")
      get() = _builder.getBlock()
      @JvmName("setBlock")
      set(value) {
        _builder.setBlock(value)
      }
    fun clearBlock() {
      _builder.clearBlock()
    }
    /**
     * @return Whether the block field is set.
     */
    fun hasBlock(): kotlin.Boolean {
      return _builder.hasBlock()
    }

    /**
     * dataType has no has-check: clearDataType resets it to the builder's default value, and that
     * default cannot be told apart from one that was set explicitly.
     */
    var dataType: com.telderix.compute.engine.debugcontract.proto.DataType
      @JvmName("getDataType")
      get() = _builder.getDataType()
      @JvmName("setDataType")
      set(value) {
        _builder.setDataType(value)
      }
    fun clearDataType() {
      _builder.clearDataType()
    }
  }
}
