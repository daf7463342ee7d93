@file:kotlin.jvm.JvmName("SignalKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.telderix.serialization.proto.signal

/**
 * Returns the value of the `keys` field if it has been explicitly set, or
 * null if it is unset.
 */
val com.telderix.serialization.proto.signal.SignalOrBuilder.keysOrNull: com.telderix.serialization.proto.columns.Column?
  get() = if (hasKeys()) getKeys() else null

/**
 * Returns the value of the `flags` field if it has been explicitly set, or
 * null if it is unset.
 */
val com.telderix.serialization.proto.signal.SignalOrBuilder.flagsOrNull: com.telderix.serialization.proto.columns.Column?
  get() = if (hasFlags()) getFlags() else null

/**
 * Returns the value of the `values` field if it has been explicitly set, or
 * null if it is unset.
 */
val com.telderix.serialization.proto.signal.SignalOrBuilder.valuesOrNull: com.telderix.serialization.proto.columns.ValueColumn?
  get() = if (hasValues()) getValues() else null
