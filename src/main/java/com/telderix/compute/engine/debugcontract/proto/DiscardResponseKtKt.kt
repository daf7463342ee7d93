/*
 * Adds copy to DiscardResponse: the Dsl starts from the receiver's toBuilder, so the new message
 * carries over every field and the receiver stays as it was.
 */
@file:kotlin.jvm.JvmName("DiscardResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.telderix.compute.engine.debugcontract.proto

@kotlin.jvm.JvmSynthetic
inline fun com.telderix.compute.engine.debugcontract.proto.DiscardResponse.copy(block: com.telderix.compute.engine.debugcontract.proto.DiscardResponseKt.Dsl.() -> kotlin.Unit): com.telderix.compute.engine.debugcontract.proto.DiscardResponse =
  com.telderix.compute.engine.debugcontract.proto.DiscardResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
