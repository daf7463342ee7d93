/*
 * Lets Kotlin code build a DiscardResponse inside a block: discardResponse makes a fresh builder,
 * hands it to Dsl through _create, runs the block and then builds. Dsl offers no field accessors,
 * so the block has nothing to set and the message keeps its default state.
 */
@file:kotlin.jvm.JvmName("DiscardResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.telderix.compute.engine.debugcontract.proto

/**
 * Builds a [DiscardResponse] with the [DiscardResponseKt.Dsl].
 */
@kotlin.jvm.JvmName("-initializediscardResponse")
inline fun discardResponse(block: com.telderix.compute.engine.debugcontract.proto.DiscardResponseKt.Dsl.() -> kotlin.Unit): com.telderix.compute.engine.debugcontract.proto.DiscardResponse =
  com.telderix.compute.engine.debugcontract.proto.DiscardResponseKt.Dsl._create(com.telderix.compute.engine.debugcontract.proto.DiscardResponse.newBuilder()).apply { block() }._build()
object DiscardResponseKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    @kotlin.jvm.JvmField private val _builder: com.telderix.compute.engine.debugcontract.proto.DiscardResponse.Builder
  ) {
    /**
     * _create and _build are internal but published, which lets the public inline builder and copy
     * functions call them from code outside this module.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.telderix.compute.engine.debugcontract.proto.DiscardResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.telderix.compute.engine.debugcontract.proto.DiscardResponse = _builder.build()
  }
}
