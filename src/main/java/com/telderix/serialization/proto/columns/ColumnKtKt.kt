/*
 * Top-level Column DSL entry points, compiled into the JVM class ColumnKtKt.
 */
@file:JvmName("ColumnKtKt")

package com.telderix.serialization.proto.columns

@kotlin.jvm.JvmName("-initializecolumn")
inline fun column(block: ColumnKt.Dsl.() -> kotlin.Unit): Column =
        ColumnKt.Dsl._create(Column.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder, so the receiver stays unchanged.
 */
inline fun Column.copy(block: ColumnKt.Dsl.() -> kotlin.Unit): Column =
        ColumnKt.Dsl._create(this.toBuilder()).apply { block() }._build()
