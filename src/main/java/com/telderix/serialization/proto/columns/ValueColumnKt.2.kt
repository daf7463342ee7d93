package com.telderix.serialization.proto.columns

/**
 * Builds a new ValueColumn through the DSL.
 */
@kotlin.jvm.JvmName("-initializevalueColumn")
inline fun valueColumn(block: com.telderix.serialization.proto.columns.ValueColumnKt.Dsl.() -> kotlin.Unit): com.telderix.serialization.proto.columns.ValueColumn =
  com.telderix.serialization.proto.columns.ValueColumnKt.Dsl._create(com.telderix.serialization.proto.columns.ValueColumn.newBuilder()).apply { block() }._build()
/**
 * ```
 ** Value column, either a list of strings or a list of 64 bits primitive types
 *```
 *
 * Protobuf type `com.telderix.serialization.proto.columns.ValueColumn`
 */
object ValueColumnKt {
  // The DSL only wraps a builder it is handed and never copies it, so every setter writes straight
  // through to that builder, and _build() reflects all calls made inside the block.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.telderix.serialization.proto.columns.ValueColumn.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.telderix.serialization.proto.columns.ValueColumn.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new immutable ValueColumn from the current builder state; later edits to
     * the builder do not change a message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.telderix.serialization.proto.columns.ValueColumn = _builder.build()

    /**
     * ```
     ** if column of values is present, else empty
     *```
     *
     * `.com.telderix.serialization.proto.columns.StringTable table = 1;`
     */
    var table: com.telderix.serialization.proto.columns.StringTable
      @JvmName("getTable")
      get() = _builder.getTable()
      @JvmName("setTable")
      set(value) {
        _builder.setTable(value)
      }
    /**
     * ```
     ** if column of values is present, else empty
     *```
     *
     * `.com.telderix.serialization.proto.columns.StringTable table = 1;`
     */
    fun clearTable() {
      _builder.clearTable()
    }
    /**
     * ```
     ** if column of values is present, else empty
     *```
     *
     * `.com.telderix.serialization.proto.columns.StringTable table = 1;`
     * @return Whether the table field is set.
     */
    fun hasTable(): kotlin.Boolean {
      return _builder.hasTable()
    }
    /**
     * ```
     ** if column of values is present, else empty
     *```
     *
     * `.com.telderix.serialization.proto.columns.StringTable table = 1;`
     */
    val ValueColumnKt.Dsl.tableOrNull: com.telderix.serialization.proto.columns.StringTable?
      get() = _builder.tableOrNull
  }
}
/**
 * Starts from toBuilder() of this message, so fields the block leaves alone keep their values, and
 * the receiver itself is never changed.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.telderix.serialization.proto.columns.ValueColumn.copy(block: com.telderix.serialization.proto.columns.ValueColumnKt.Dsl.() -> kotlin.Unit): com.telderix.serialization.proto.columns.ValueColumn =
  com.telderix.serialization.proto.columns.ValueColumnKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Message getters return a default StringTable when the field is unset, so hasTable() is what
 * tells "absent" apart from "present but empty"; this returns null in the first case.
 */
val com.telderix.serialization.proto.columns.ValueColumnOrBuilder.tableOrNull: com.telderix.serialization.proto.columns.StringTable?
  get() = if (hasTable()) getTable() else null
