/*
 * Gives Kotlin callers a builder DSL for Column messages with an integer encoding type and a
 * byte-string payload. Each Dsl wraps one Column.Builder and forwards every get, set, clear and
 * has call to it, and _build turns that builder's state into the finished message.
 */
package com.telderix.serialization.proto.columns

object ColumnKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Column.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Column.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Column = _builder.build()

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
