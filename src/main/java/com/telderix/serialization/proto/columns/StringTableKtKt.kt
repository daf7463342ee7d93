/*
 * StringTable DSL entry points: stringTable builds from a fresh builder, and copy builds from the
 * receiver's builder, leaving the receiver untouched.
 */
@file:JvmName("StringTableKtKt")

package com.telderix.serialization.proto.columns

@kotlin.jvm.JvmName("-initializestringTable")
inline fun stringTable(block: StringTableKt.Dsl.() -> kotlin.Unit): StringTable =
        StringTableKt.Dsl._create(StringTable.newBuilder()).apply { block() }._build()

inline fun StringTable.copy(block: StringTableKt.Dsl.() -> kotlin.Unit): StringTable =
        StringTableKt.Dsl._create(this.toBuilder()).apply { block() }._build()
