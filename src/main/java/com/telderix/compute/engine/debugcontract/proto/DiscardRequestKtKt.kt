/*
 * Adds copy to DiscardRequest: the Dsl starts from the receiver's toBuilder, so fields the block
 * leaves alone keep their values and the receiver itself stays unchanged.
 */
@file:kotlin.jvm.JvmName("DiscardRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.telderix.compute.engine.debugcontract.proto

@kotlin.jvm.JvmSynthetic
inline fun com.telderix.compute.engine.debugcontract.proto.DiscardRequest.copy(block: com.telderix.compute.engine.debugcontract.proto.DiscardRequestKt.Dsl.() -> kotlin.Unit): com.telderix.compute.engine.debugcontract.proto.DiscardRequest =
  com.telderix.compute.engine.debugcontract.proto.DiscardRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
