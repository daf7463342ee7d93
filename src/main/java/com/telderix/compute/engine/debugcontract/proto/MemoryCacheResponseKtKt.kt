/*
 * Adds copy to MemoryCacheResponse, which edits a builder made by toBuilder so unchanged fields
 * carry over, and adds blockOrNull for reading block without getting its default instance.
 */
@file:kotlin.jvm.JvmName("MemoryCacheResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.telderix.compute.engine.debugcontract.proto

@kotlin.jvm.JvmSynthetic
inline fun com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponse.copy(block: com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponseKt.Dsl.() -> kotlin.Unit): com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponse =
  com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Works on a built message or a builder; gives null when hasBlock is false, else the ProtoBlock
 * that was set.
 */
val com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponseOrBuilder.blockOrNull: com.telderix.compute.engine.debugcontract.proto.ProtoBlock?
  get() = if (hasBlock()) getBlock() else null
