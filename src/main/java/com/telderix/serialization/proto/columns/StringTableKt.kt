/*
 * Gives Kotlin callers a builder DSL for StringTable messages, which carry an integer encoding
 * type and a byte-string payload. A Dsl holds no state of its own: every property and clear/has
 * call forwards to the wrapped StringTable.Builder.
 */
package com.telderix.serialization.proto.columns

object StringTableKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: StringTable.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: StringTable.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from whatever the wrapped builder holds at that moment; fields never set keep their
     * protobuf defaults, and hasEncodingType and hasData tell those apart from set values.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): StringTable = _builder.build()

    var encodingType: Int
      @JvmName("getEncodingType")
      get() = _builder.getEncodingType()
      @JvmName("setEncodingType")
      set(value) {
        _builder.setEncodingType(value)
      }
    fun clearEncodingType() {
      _builder.clearEncodingType()
    }
    /**
     * @return Whether the encoding_type field is set.
     */
    fun hasEncodingType(): Boolean {
      return _builder.hasEncodingType()
    }

    var data: com.google.protobuf.ByteString
      @JvmName("getData")
      get() = _builder.getData()
      @JvmName("setData")
      set(value) {
        _builder.setData(value)
      }
    fun clearData() {
      _builder.clearData()
    }
    /**
     * @return Whether the data field is set.
     */
    fun hasData(): Boolean {
      return _builder.hasData()
    }
  }
}
