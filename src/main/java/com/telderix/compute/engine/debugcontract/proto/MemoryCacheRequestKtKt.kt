/*
 * Adds copy to MemoryCacheRequest: the block edits a builder made by toBuilder, so cacheId and
 * getData, including whether getData is set, carry over unless the block changes them.
 */
@file:kotlin.jvm.JvmName("MemoryCacheRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.telderix.compute.engine.debugcontract.proto

@kotlin.jvm.JvmSynthetic
inline fun com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequest.copy(block: com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequestKt.Dsl.() -> kotlin.Unit): com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequest =
  com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
