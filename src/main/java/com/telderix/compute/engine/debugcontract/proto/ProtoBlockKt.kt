/*
 * Builds and copies ProtoBlock messages through a Kotlin receiver block instead of chained builder
 * calls. protoBlock wraps a new builder, and copy wraps the existing message's toBuilder(), in a
 * Dsl. The block then reads and writes properties that pass straight through to that single
 * builder, and _build turns the builder into the message once the block returns. Because copy
 * starts from toBuilder(), any field the block leaves untouched keeps the source message's value.
 * authoritativeRegionOrNull adds a nullable view of the region field for both messages and
 * builders.
 */
package com.telderix.compute.engine.debugcontract.proto

@kotlin.jvm.JvmName("-initializeprotoBlock")
public inline fun protoBlock(block: com.telderix.compute.engine.debugcontract.proto.ProtoBlockKt.Dsl.() -> kotlin.Unit): com.telderix.compute.engine.debugcontract.proto.ProtoBlock =
  com.telderix.compute.engine.debugcontract.proto.ProtoBlockKt.Dsl._create(com.telderix.compute.engine.debugcontract.proto.ProtoBlock.newBuilder()).apply { block() }._build()

public inline fun com.telderix.compute.engine.debugcontract.proto.ProtoBlock.copy(block: com.telderix.compute.engine.debugcontract.proto.ProtoBlockKt.Dsl.() -> kotlin.Unit): com.telderix.compute.engine.debugcontract.proto.ProtoBlock =
  com.telderix.compute.engine.debugcontract.proto.ProtoBlockKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Kotlin DSL for building [ProtoBlock] messages.
 */
public object ProtoBlockKt {
  // The private constructor means a Dsl can only come from _create, so each instance wraps exactly
  // the builder passed in by protoBlock or copy.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.telderix.compute.engine.debugcontract.proto.ProtoBlock.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline functions call this internal factory after they are
       * inlined into other modules, and JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.telderix.compute.engine.debugcontract.proto.ProtoBlock.Builder): Dsl = Dsl(builder)
    }

    /**
     * This is called once, after the user block has run, and it carries the same PublishedApi and
     * JvmSynthetic reasoning as _create.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.telderix.compute.engine.debugcontract.proto.ProtoBlock = _builder.build()

    public var blockId: kotlin.Long
      @JvmName("getBlockId")
      get() = _builder.getBlockId()
      @JvmName("setBlockId")
      set(value) {
        _builder.setBlockId(value)
      }
    public fun clearBlockId() {
      _builder.clearBlockId()
    }

    public var isPerishable: kotlin.Boolean
      @JvmName("getIsPerishable")
      get() = _builder.getIsPerishable()
      @JvmName("setIsPerishable")
      set(value) {
        _builder.setIsPerishable(value)
      }
    public fun clearIsPerishable() {
      _builder.clearIsPerishable()
    }

    public var isValid: kotlin.Boolean
      @JvmName("getIsValid")
      get() = _builder.getIsValid()
      @JvmName("setIsValid")
      set(value) {
        _builder.setIsValid(value)
      }
    public fun clearIsValid() {
      _builder.clearIsValid()
    }

    public var blockType: com.telderix.compute.engine.debugcontract.proto.BlockType
      @JvmName("getBlockType")
      get() = _builder.getBlockType()
      @JvmName("setBlockType")
      set(value) {
        _builder.setBlockType(value)
      }
    public fun clearBlockType() {
      _builder.clearBlockType()
    }

    public var datumCount: kotlin.Int
      @JvmName("getDatumCount")
      get() = _builder.getDatumCount()
      @JvmName("setDatumCount")
      set(value) {
        _builder.setDatumCount(value)
      }
    public fun clearDatumCount() {
      _builder.clearDatumCount()
    }

    /**
     * An unset region reads back as the default ProtoRegion instance rather than null, so use
     * hasAuthoritativeRegion to tell unset apart from default.
     */
    public var authoritativeRegion: com.telderix.compute.engine.debugcontract.proto.ProtoRegion
      @JvmName("getAuthoritativeRegion")
      get() = _builder.getAuthoritativeRegion()
      @JvmName("setAuthoritativeRegion")
      set(value) {
        _builder.setAuthoritativeRegion(value)
      }
    public fun clearAuthoritativeRegion() {
      _builder.clearAuthoritativeRegion()
    }
    /**
     * @return Whether the authoritativeRegion field is set.
     */
    public fun hasAuthoritativeRegion(): kotlin.Boolean {
      return _builder.hasAuthoritativeRegion()
    }

    public var data: com.google.protobuf.ByteString
      @JvmName("getData")
      get() = _builder.getData()
      @JvmName("setData")
      set(value) {
        _builder.setData(value)
      }
    public fun clearData() {
      _builder.clearData()
    }
    /**
     * @return Whether the data field is set.
     */
    public fun hasData(): kotlin.Boolean {
      return _builder.hasData()
    }
  }
}
/**
 * Presence is checked first so that an unset field yields null rather than the default instance
 * returned by getAuthoritativeRegion.
 */
public val com.telderix.compute.engine.debugcontract.proto.ProtoBlockOrBuilder.authoritativeRegionOrNull: com.telderix.compute.engine.debugcontract.proto.ProtoRegion?
  get() = if (hasAuthoritativeRegion()) getAuthoritativeRegion() else null
