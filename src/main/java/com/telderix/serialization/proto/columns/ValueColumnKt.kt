/*
 * Provides a Kotlin builder DSL for ValueColumn messages, covering encoding type, data, presence
 * bytes, value type and an optional nested StringTable. A Dsl wraps one ValueColumn.Builder and
 * forwards every read, write, clear and has call to it, so the builder is the only state.
 * valueColumn and copy open a Dsl, run the caller's block on it, then call _build, while
 * tableOrNull reads the nested table without falling back to a default.
 */
package com.telderix.serialization.proto.columns

object ValueColumnKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: ValueColumn.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ValueColumn.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ValueColumn = _builder.build()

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

    var presence: com.google.protobuf.ByteString
      @JvmName("getPresence")
      get() = _builder.getPresence()
      @JvmName("setPresence")
      set(value) {
        _builder.setPresence(value)
      }
    fun clearPresence() {
      _builder.clearPresence()
    }
    /**
     * @return Whether the presence field is set.
     */
    fun hasPresence(): Boolean {
      return _builder.hasPresence()
    }

    /**
     * Typed as the ValueColumn.ValueType enum rather than a raw Int like encodingType.
     */
    var valueType: ValueColumn.ValueType
      @JvmName("getValueType")
      get() = _builder.getValueType()
      @JvmName("setValueType")
      set(value) {
        _builder.setValueType(value)
      }
    fun clearValueType() {
      _builder.clearValueType()
    }
    /**
     * @return Whether the value_type field is set.
     */
    fun hasValueType(): Boolean {
      return _builder.hasValueType()
    }

    /**
     * Setting replaces the nested StringTable in the builder; clearTable removes it, after which
     * hasTable is false and tableOrNull yields null.
     */
    var table: StringTable
      @JvmName("getTable")
      get() = _builder.getTable()
      @JvmName("setTable")
      set(value) {
        _builder.setTable(value)
      }
    fun clearTable() {
      _builder.clearTable()
    }
    /**
     * @return Whether the table field is set.
     */
    fun hasTable(): Boolean {
      return _builder.hasTable()
    }

    /**
     * The table, or null if it has not been set.
     */
    val com.telderix.serialization.proto.columns.ValueColumnKt.Dsl.tableOrNull: com.telderix.serialization.proto.columns.StringTable?
      get() = _builder.tableOrNull
  }
}

/**
 * Builds a new ValueColumn through the DSL.
 */
@kotlin.jvm.JvmName("-initializevalueColumn")
inline fun valueColumn(block: ValueColumnKt.Dsl.() -> kotlin.Unit): ValueColumn =
  ValueColumnKt.Dsl._create(ValueColumn.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
inline fun ValueColumn.copy(block: ValueColumnKt.Dsl.() -> kotlin.Unit): ValueColumn =
  ValueColumnKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Checks hasTable first, since getTable on an unset message field returns a default instance
 * rather than null; the Dsl's tableOrNull calls this on its wrapped builder.
 */
val ValueColumnOrBuilder.tableOrNull: StringTable?
  get() = if (hasTable()) getTable() else null
