/*
 * Provides a Kotlin builder DSL for the Scalar protobuf message. Both scalar { } and Scalar.copy {
 * } wrap a Scalar.Builder in a Dsl, run the caller's block against it, then build an immutable
 * message. Every Dsl property and has/clear function forwards straight to the wrapped builder, so
 * the Dsl keeps no state of its own. ValueCase and clearValue expose a protobuf oneof named value.
 */
package com.telderix.serialization.proto.scalar

/**
 * The hyphen is not a legal Java identifier character, so Java code cannot call this by name and
 * uses Scalar.newBuilder() instead; Kotlin callers are unaffected.
 */
@kotlin.jvm.JvmName("-initializescalar")
inline fun scalar(block: com.telderix.serialization.proto.scalar.ScalarKt.Dsl.() -> kotlin.Unit): com.telderix.serialization.proto.scalar.ScalarFormat.Scalar =
  com.telderix.serialization.proto.scalar.ScalarKt.Dsl._create(com.telderix.serialization.proto.scalar.ScalarFormat.Scalar.newBuilder()).apply { block() }._build()
object ScalarKt {
  // ProtoDslMarker keeps receivers apart in nested builder blocks, so an unqualified property name
  // resolves only to the innermost Dsl and never silently to an outer one.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.telderix.serialization.proto.scalar.ScalarFormat.Scalar.Builder
  ) {
    companion object {
      /**
       * _create and _build are PublishedApi internal because the public inline functions scalar
       * and copy are inlined into callers, and may only reference public or PublishedApi members;
       * JvmSynthetic hides them from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.telderix.serialization.proto.scalar.ScalarFormat.Scalar.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.telderix.serialization.proto.scalar.ScalarFormat.Scalar = _builder.build()

    var long: kotlin.Long
      @JvmName("getLong")
      get() = _builder.getLong()
      @JvmName("setLong")
      set(value) {
        _builder.setLong(value)
      }
    fun clearLong() {
      _builder.clearLong()
    }
    /**
     * @return Whether the long field is set.
     */
    fun hasLong(): kotlin.Boolean {
      return _builder.hasLong()
    }

    var double: kotlin.Double
      @JvmName("getDouble")
      get() = _builder.getDouble()
      @JvmName("setDouble")
      set(value) {
        _builder.setDouble(value)
      }
    fun clearDouble() {
      _builder.clearDouble()
    }
    /**
     * @return Whether the double field is set.
     */
    fun hasDouble(): kotlin.Boolean {
      return _builder.hasDouble()
    }

    var boolean: kotlin.Boolean
      @JvmName("getBoolean")
      get() = _builder.getBoolean()
      @JvmName("setBoolean")
      set(value) {
        _builder.setBoolean(value)
      }
    fun clearBoolean() {
      _builder.clearBoolean()
    }
    /**
     * @return Whether the boolean field is set.
     */
    fun hasBoolean(): kotlin.Boolean {
      return _builder.hasBoolean()
    }

    var string: kotlin.String
      @JvmName("getString")
      get() = _builder.getString()
      @JvmName("setString")
      set(value) {
        _builder.setString(value)
      }
    fun clearString() {
      _builder.clearString()
    }
    /**
     * @return Whether the string field is set.
     */
    fun hasString(): kotlin.Boolean {
      return _builder.hasString()
    }

    var invalid: kotlin.Boolean
      @JvmName("getInvalid")
      get() = _builder.getInvalid()
      @JvmName("setInvalid")
      set(value) {
        _builder.setInvalid(value)
      }
    fun clearInvalid() {
      _builder.clearInvalid()
    }
    /**
     * @return Whether the invalid field is set.
     */
    fun hasInvalid(): kotlin.Boolean {
      return _builder.hasInvalid()
    }

    /**
     * Reports which member of the value oneof is set right now. It reads the builder live, so it
     * reflects setters called earlier in the same block.
     */
    val ValueCase: com.telderix.serialization.proto.scalar.ScalarFormat.Scalar.ValueCase
      @JvmName("getValueCase")
      get() = _builder.getValueCase()

    /**
     * Clears whichever oneof member is currently set, without the caller needing to know which
     * case it was.
     */
    fun clearValue() {
      _builder.clearValue()
    }
  }
}
/**
 * Starts from toBuilder(), so every field of the receiver carries over and only what the block
 * changes differs; the receiver message itself is left as it was.
 */
inline fun com.telderix.serialization.proto.scalar.ScalarFormat.Scalar.copy(block: com.telderix.serialization.proto.scalar.ScalarKt.Dsl.() -> kotlin.Unit): com.telderix.serialization.proto.scalar.ScalarFormat.Scalar =
  com.telderix.serialization.proto.scalar.ScalarKt.Dsl._create(this.toBuilder()).apply { block() }._build()
