package com.telderix.serialization.proto.condition

/**
 * Builds a new Condition through the DSL.
 */
@kotlin.jvm.JvmName("-initializecondition")
inline fun condition(block: com.telderix.serialization.proto.condition.ConditionKt.Dsl.() -> kotlin.Unit): com.telderix.serialization.proto.condition.Condition =
  com.telderix.serialization.proto.condition.ConditionKt.Dsl._create(com.telderix.serialization.proto.condition.Condition.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `com.telderix.serialization.proto.condition.Condition`
 */
object ConditionKt {
  // Every field write goes straight to the wrapped Condition.Builder, so the order of assignments
  // in the block only matters when the same field is written twice, and the last write wins.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.telderix.serialization.proto.condition.Condition.Builder
  ) {
    /**
     * Private constructor plus this factory means a Dsl always wraps either a fresh builder
     * (condition { }) or a copy's builder (copy { }), never a shared one.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.telderix.serialization.proto.condition.Condition.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the immutable Condition; starts, ends, discriminators and properties are not checked
     * against each other here, so any row alignment between them is up to the caller.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.telderix.serialization.proto.condition.Condition = _builder.build()

    /**
     * ```
     * starts as NanosTimestamp if UINT64_TYPENAME
     * starts as string if STRING_TYPENAME
     * starts as Interval if INTERVAL_TYPENAME
     * a common variant will use the string table and store UUIDs
     *```
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn starts = 1;`
     */
    var starts: com.telderix.serialization.proto.columns.ValueColumn
      /**
       * An unset field reads as a default ValueColumn, not null; use hasStarts() or startsOrNull
       * to tell "absent" apart from "empty".
       */
      @JvmName("getStarts")
      get() = _builder.getStarts()
      @JvmName("setStarts")
      set(value) {
        // Replaces the whole starts column; it does not merge with a value set earlier.
        _builder.setStarts(value)
      }
    /**
     * ```
     * starts as NanosTimestamp if UINT64_TYPENAME
     * starts as string if STRING_TYPENAME
     * starts as Interval if INTERVAL_TYPENAME
     * a common variant will use the string table and store UUIDs
     *```
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn starts = 1;`
     */
    fun clearStarts() {
      _builder.clearStarts()
    }
    /**
     * ```
     * starts as NanosTimestamp if UINT64_TYPENAME
     * starts as string if STRING_TYPENAME
     * starts as Interval if INTERVAL_TYPENAME
     * a common variant will use the string table and store UUIDs
     *```
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn starts = 1;`
     * @return Whether the starts field is set.
     */
    fun hasStarts(): kotlin.Boolean {
      // This is true after any assignment, even of an empty ValueColumn, and false again after
      // clearStarts().
      return _builder.hasStarts()
    }
    /**
     * ```
     * starts as NanosTimestamp if UINT64_TYPENAME
     * starts as string if STRING_TYPENAME
     * starts as Interval if INTERVAL_TYPENAME
     * a common variant will use the string table and store UUIDs
     *```
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn starts = 1;`
     */
    val ConditionKt.Dsl.startsOrNull: com.telderix.serialization.proto.columns.ValueColumn?
      get() = _builder.startsOrNull

    /**
     * ```
     * same as above, followed by ends, without the interval_typename case
     *```
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn ends = 2;`
     */
    var ends: com.telderix.serialization.proto.columns.ValueColumn
      /**
       * Like starts, an unset ends reads as a default ValueColumn rather than null.
       */
      @JvmName("getEnds")
      get() = _builder.getEnds()
      @JvmName("setEnds")
      set(value) {
        _builder.setEnds(value)
      }
    /**
     * ```
     * same as above, followed by ends, without the interval_typename case
     *```
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn ends = 2;`
     */
    fun clearEnds() {
      _builder.clearEnds()
    }
    /**
     * ```
     * same as above, followed by ends, without the interval_typename case
     *```
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn ends = 2;`
     * @return Whether the ends field is set.
     */
    fun hasEnds(): kotlin.Boolean {
      // This is the only reliable test for whether ends was written, because an empty column and
      // an absent one read the same through the getter.
      return _builder.hasEnds()
    }
    /**
     * ```
     * same as above, followed by ends, without the interval_typename case
     *```
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn ends = 2;`
     */
    val ConditionKt.Dsl.endsOrNull: com.telderix.serialization.proto.columns.ValueColumn?
      get() = _builder.endsOrNull

    /**
     * ```
     ** unique within the array of conditions concatenated together from all bins in parallel
     ** deterministically generated, constructed from the ordinal of the start of the cond and the ordinal within the values of a single velox bin of the cond
     ** starting value can be used to derive chunk and index and index can be used to order the array when writing back to client
     *```
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn discriminators = 3;`
     */
    var discriminators: com.telderix.serialization.proto.columns.ValueColumn
      /**
       * Unset reads as a default ValueColumn; the uniqueness described above is not enforced by
       * this setter.
       */
      @JvmName("getDiscriminators")
      get() = _builder.getDiscriminators()
      @JvmName("setDiscriminators")
      set(value) {
        _builder.setDiscriminators(value)
      }
    /**
     * ```
     ** unique within the array of conditions concatenated together from all bins in parallel
     ** deterministically generated, constructed from the ordinal of the start of the cond and the ordinal within the values of a single velox bin of the cond
     ** starting value can be used to derive chunk and index and index can be used to order the array when writing back to client
     *```
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn discriminators = 3;`
     */
    fun clearDiscriminators() {
      _builder.clearDiscriminators()
    }
    /**
     * ```
     ** unique within the array of conditions concatenated together from all bins in parallel
     ** deterministically generated, constructed from the ordinal of the start of the cond and the ordinal within the values of a single velox bin of the cond
     ** starting value can be used to derive chunk and index and index can be used to order the array when writing back to client
     *```
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn discriminators = 3;`
     * @return Whether the discriminators field is set.
     */
    fun hasDiscriminators(): kotlin.Boolean {
      // Lets readers skip deriving chunk and index when no discriminators were written.
      return _builder.hasDiscriminators()
    }
    /**
     * ```
     ** unique within the array of conditions concatenated together from all bins in parallel
     ** deterministically generated, constructed from the ordinal of the start of the cond and the ordinal within the values of a single velox bin of the cond
     ** starting value can be used to derive chunk and index and index can be used to order the array when writing back to client
     *```
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn discriminators = 3;`
     */
    val ConditionKt.Dsl.discriminatorsOrNull: com.telderix.serialization.proto.columns.ValueColumn?
      get() = _builder.discriminatorsOrNull

    /**
     * An uninitialized property to be filled in by the calculator
     * ex. target duration or threshold to recognize increasing trend within a trend
     *
     * `repeated .com.telderix.serialization.proto.condition.Property properties = 4;`
     */
     val properties: com.google.protobuf.kotlin.DslList<com.telderix.serialization.proto.condition.Property, PropertiesProxy>
      /**
       * Each read wraps a new view of the builder's current list, so a held reference does not
       * work as a snapshot across later add or clear calls.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPropertiesList()
      )
    /**
     * An uninitialized property to be filled in by the calculator
     * ex. target duration or threshold to recognize increasing trend within a trend
     *
     * `repeated .com.telderix.serialization.proto.condition.Property properties = 4;`
     * @param value The properties to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addProperties")
    fun com.google.protobuf.kotlin.DslList<com.telderix.serialization.proto.condition.Property, PropertiesProxy>.add(value: com.telderix.serialization.proto.condition.Property) {
      // Appends at the end, so list order is insertion order; adding the same Property twice keeps
      // both entries.
      _builder.addProperties(value)
    }
    /**
     * An uninitialized property to be filled in by the calculator
     * ex. target duration or threshold to recognize increasing trend within a trend
     *
     * `repeated .com.telderix.serialization.proto.condition.Property properties = 4;`
     * @param value The properties to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignProperties")
    inline operator fun com.google.protobuf.kotlin.DslList<com.telderix.serialization.proto.condition.Property, PropertiesProxy>.plusAssign(value: com.telderix.serialization.proto.condition.Property) {
      // The += form delegates to add, so it has the same append-only behaviour.
      add(value)
    }
    /**
     * An uninitialized property to be filled in by the calculator
     * ex. target duration or threshold to recognize increasing trend within a trend
     *
     * `repeated .com.telderix.serialization.proto.condition.Property properties = 4;`
     * @param values The properties to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllProperties")
    fun com.google.protobuf.kotlin.DslList<com.telderix.serialization.proto.condition.Property, PropertiesProxy>.addAll(values: kotlin.collections.Iterable<com.telderix.serialization.proto.condition.Property>) {
      // Appends every element in the iterable's own order; an empty iterable leaves the list
      // unchanged.
      _builder.addAllProperties(values)
    }
    /**
     * An uninitialized property to be filled in by the calculator
     * ex. target duration or threshold to recognize increasing trend within a trend
     *
     * `repeated .com.telderix.serialization.proto.condition.Property properties = 4;`
     * @param values The properties to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllProperties")
    inline operator fun com.google.protobuf.kotlin.DslList<com.telderix.serialization.proto.condition.Property, PropertiesProxy>.plusAssign(values: kotlin.collections.Iterable<com.telderix.serialization.proto.condition.Property>) {
      // The += form for a collection delegates to addAll, not to the single-element add.
      addAll(values)
    }
    /**
     * An uninitialized property to be filled in by the calculator
     * ex. target duration or threshold to recognize increasing trend within a trend
     *
     * `repeated .com.telderix.serialization.proto.condition.Property properties = 4;`
     * @param index The index to set the value at.
     * @param value The properties to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setProperties")
    operator fun com.google.protobuf.kotlin.DslList<com.telderix.serialization.proto.condition.Property, PropertiesProxy>.set(index: kotlin.Int, value: com.telderix.serialization.proto.condition.Property) {
      // Replaces an existing entry only; the index must already be within the list's current size.
      _builder.setProperties(index, value)
    }
    /**
     * An uninitialized property to be filled in by the calculator
     * ex. target duration or threshold to recognize increasing trend within a trend
     *
     * `repeated .com.telderix.serialization.proto.condition.Property properties = 4;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearProperties")
    fun com.google.protobuf.kotlin.DslList<com.telderix.serialization.proto.condition.Property, PropertiesProxy>.clear() {
      // Removes all properties at once; there is no per-element remove in this DSL.
      _builder.clearProperties()
    }

    /**
     * This is only a type marker that ties the DslList to this field's extension functions; it can
     * never be instantiated.
     */
    class PropertiesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Works on a builder copied from this Condition, so the original message stays unchanged and
 * untouched fields carry over.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.telderix.serialization.proto.condition.Condition.copy(block: com.telderix.serialization.proto.condition.ConditionKt.Dsl.() -> kotlin.Unit): com.telderix.serialization.proto.condition.Condition =
  com.telderix.serialization.proto.condition.ConditionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null only when starts was never set; an explicitly set empty column still comes back
 * non-null.
 */
val com.telderix.serialization.proto.condition.ConditionOrBuilder.startsOrNull: com.telderix.serialization.proto.columns.ValueColumn?
  get() = if (hasStarts()) getStarts() else null
/**
 * Returns null only when ends is absent, matching hasEnds().
 */
val com.telderix.serialization.proto.condition.ConditionOrBuilder.endsOrNull: com.telderix.serialization.proto.columns.ValueColumn?
  get() = if (hasEnds()) getEnds() else null
/**
 * Returns null when discriminators is absent, so callers can fall back instead of reading a
 * default column.
 */
val com.telderix.serialization.proto.condition.ConditionOrBuilder.discriminatorsOrNull: com.telderix.serialization.proto.columns.ValueColumn?
  get() = if (hasDiscriminators()) getDiscriminators() else null
