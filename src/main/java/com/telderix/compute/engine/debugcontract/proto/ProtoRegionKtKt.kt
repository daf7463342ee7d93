/*
 * Entry points that run a block against ProtoRegionKt.Dsl and return the built message.
 * protoRegion starts from an empty new builder, while copy starts from the receiver's toBuilder,
 * so the receiver itself is not changed.
 */
@file:JvmName("ProtoRegionKtKt")

package com.telderix.compute.engine.debugcontract.proto

@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("-initializeprotoRegion")
inline fun protoRegion(block: com.telderix.compute.engine.debugcontract.proto.ProtoRegionKt.Dsl.() -> kotlin.Unit):
    com.telderix.compute.engine.debugcontract.proto.ProtoRegion =
        com.telderix.compute.engine.debugcontract.proto.ProtoRegionKt.Dsl._create(
          com.telderix.compute.engine.debugcontract.proto.ProtoRegion.newBuilder()
        ).apply { block() }._build()

/**
 * Fields the block does not set keep the receiver's values.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.telderix.compute.engine.debugcontract.proto.ProtoRegion.copy(
    block: com.telderix.compute.engine.debugcontract.proto.ProtoRegionKt.Dsl.() -> kotlin.Unit
): com.telderix.compute.engine.debugcontract.proto.ProtoRegion =
    com.telderix.compute.engine.debugcontract.proto.ProtoRegionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
