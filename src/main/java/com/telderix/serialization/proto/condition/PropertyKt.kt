package com.telderix.serialization.proto.condition

/**
 * Builds a new Property through the DSL.
 */
@kotlin.jvm.JvmName("-initializeproperty")
inline fun property(block: com.telderix.serialization.proto.condition.PropertyKt.Dsl.() -> kotlin.Unit): com.telderix.serialization.proto.condition.Property =
  com.telderix.serialization.proto.condition.PropertyKt.Dsl._create(com.telderix.serialization.proto.condition.Property.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `com.telderix.serialization.proto.condition.Property`
 */
object PropertyKt {
  // Writes pass straight through to the wrapped Property.Builder; nothing is validated until the
  // build step.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.telderix.serialization.proto.condition.Property.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.telderix.serialization.proto.condition.Property.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns the built Property; whether values lines up row for row with the condition is not
     * checked here.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.telderix.serialization.proto.condition.Property = _builder.build()

    /**
     * `string name = 1;`
     */
    var name: kotlin.String
      /**
       * Proto3 strings read as an empty string when unset; hasName() is the way to detect absence.
       */
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        // A null argument is rejected by the Kotlin String type before it reaches the builder.
        _builder.setName(value)
      }
    /**
     * `string name = 1;`
     */
    fun clearName() {
      _builder.clearName()
    }
    /**
     * `string name = 1;`
     * @return Whether the name field is set.
     */
    fun hasName(): kotlin.Boolean {
      // Having a has-method for a proto3 string means the field is declared optional, so an empty
      // name and an unset name stay different.
      return _builder.hasName()
    }

    /**
     * aligned to the condition, so that every row in the condition has a property,
     * default or from calculator output
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn values = 2;`
     */
    var values: com.telderix.serialization.proto.columns.ValueColumn
      /**
       * An unset field reads as a default ValueColumn; check hasValues() before treating this as
       * real data.
       */
      @JvmName("getValues")
      get() = _builder.getValues()
      @JvmName("setValues")
      set(value) {
        // Replaces the whole column; setting it again overwrites rather than appends.
        _builder.setValues(value)
      }
    /**
     * aligned to the condition, so that every row in the condition has a property,
     * default or from calculator output
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn values = 2;`
     */
    fun clearValues() {
      _builder.clearValues()
    }
    /**
     * aligned to the condition, so that every row in the condition has a property,
     * default or from calculator output
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn values = 2;`
     * @return Whether the values field is set.
     */
    fun hasValues(): kotlin.Boolean {
      // False until values is assigned, and false again after clearValues().
      return _builder.hasValues()
    }
    /**
     * aligned to the condition, so that every row in the condition has a property,
     * default or from calculator output
     *
     * `.com.telderix.serialization.proto.columns.ValueColumn values = 2;`
     */
    val PropertyKt.Dsl.valuesOrNull: com.telderix.serialization.proto.columns.ValueColumn?
      get() = _builder.valuesOrNull
  }
}
/**
 * Copies this Property into a builder, applies the block, and builds; the receiver is never
 * changed.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.telderix.serialization.proto.condition.Property.copy(block: com.telderix.serialization.proto.condition.PropertyKt.Dsl.() -> kotlin.Unit): com.telderix.serialization.proto.condition.Property =
  com.telderix.serialization.proto.condition.PropertyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Null means values was never set, as opposed to set to an empty column.
 */
val com.telderix.serialization.proto.condition.PropertyOrBuilder.valuesOrNull: com.telderix.serialization.proto.columns.ValueColumn?
  get() = if (hasValues()) getValues() else null
