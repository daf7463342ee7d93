/*
 * Provides the Kotlin builder DSL for the Signal protobuf message, whose keys and flags fields
 * hold Column messages and whose values field holds a ValueColumn. Both signal { } and Signal.copy
 * { } wrap a Signal.Builder in a Dsl, apply the caller's block, then build the message. Each
 * accessor delegates directly to the builder. The orNull properties rely on SignalOrBuilder
 * extensions merged into the same JvmMultifileClass facade, SignalKtKt.
 */
@file:kotlin.jvm.JvmName("SignalKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.telderix.serialization.proto.signal

/**
 * Java cannot reference this hyphenated JVM name, so Java code builds through Signal.newBuilder()
 * instead.
 */
@kotlin.jvm.JvmName("-initializesignal")
inline fun signal(block: com.telderix.serialization.proto.signal.SignalKt.Dsl.() -> kotlin.Unit): com.telderix.serialization.proto.signal.Signal =
  com.telderix.serialization.proto.signal.SignalKt.Dsl._create(com.telderix.serialization.proto.signal.Signal.newBuilder()).apply { block() }._build()
object SignalKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.telderix.serialization.proto.signal.Signal.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.telderix.serialization.proto.signal.Signal.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.telderix.serialization.proto.signal.Signal = _builder.build()

    /**
     * Reading keys while it is unset yields the Column default instance rather than null, so use
     * hasKeys or keysOrNull to tell an absent column from an empty one.
     */
    var keys: com.telderix.serialization.proto.columns.Column
      @JvmName("getKeys")
      get() = _builder.getKeys()
      @JvmName("setKeys")
      set(value) {
        _builder.setKeys(value)
      }
    fun clearKeys() {
      _builder.clearKeys()
    }
    /**
     * @return Whether the keys field is set.
     */
    fun hasKeys(): kotlin.Boolean {
      return _builder.hasKeys()
    }
    /**
     * Declared as an extension on Dsl so it resolves inside the builder block. It forwards to the
     * SignalOrBuilder keysOrNull, which returns null when hasKeys is false.
     */
    val com.telderix.serialization.proto.signal.SignalKt.Dsl.keysOrNull: com.telderix.serialization.proto.columns.Column?
      get() = this._builder.keysOrNull

    var flags: com.telderix.serialization.proto.columns.Column
      @JvmName("getFlags")
      get() = _builder.getFlags()
      @JvmName("setFlags")
      set(value) {
        _builder.setFlags(value)
      }
    fun clearFlags() {
      _builder.clearFlags()
    }
    /**
     * @return Whether the flags field is set.
     */
    fun hasFlags(): kotlin.Boolean {
      return _builder.hasFlags()
    }
    val com.telderix.serialization.proto.signal.SignalKt.Dsl.flagsOrNull: com.telderix.serialization.proto.columns.Column?
      get() = this._builder.flagsOrNull

    /**
     * Assigning values replaces the whole nested ValueColumn; to change part of it, read it, copy
     * it and assign the result back.
     */
    var values: com.telderix.serialization.proto.columns.ValueColumn
      @JvmName("getValues")
      get() = _builder.getValues()
      @JvmName("setValues")
      set(value) {
        _builder.setValues(value)
      }
    fun clearValues() {
      _builder.clearValues()
    }
    /**
     * @return Whether the values field is set.
     */
    fun hasValues(): kotlin.Boolean {
      return _builder.hasValues()
    }
    /**
     * Returns null when values is unset, where the plain getter would return a default
     * ValueColumn.
     */
    val com.telderix.serialization.proto.signal.SignalKt.Dsl.valuesOrNull: com.telderix.serialization.proto.columns.ValueColumn?
      get() = this._builder.valuesOrNull
  }
}
/**
 * toBuilder() carries over keys, flags and values as they are, so a block that sets only flags
 * leaves the other two columns unchanged in the new message.
 */
inline fun com.telderix.serialization.proto.signal.Signal.copy(block: com.telderix.serialization.proto.signal.SignalKt.Dsl.() -> kotlin.Unit): com.telderix.serialization.proto.signal.Signal =
  com.telderix.serialization.proto.signal.SignalKt.Dsl._create(this.toBuilder()).apply { block() }._build()
