package com.telderix.compute.engine.debugcontract.proto;

/**
 * Read-only view shared by ProtoBlock and its Builder, so callers can read either one without
 * building.
 */
public interface ProtoBlockOrBuilder extends
    // @@protoc_insertion_point(interface_extends:compute.v1.ProtoBlock)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>fixed64 blockId = 1;</code>
   * @return The blockId.
   */
  long getBlockId();

  /**
   * <code>bool isPerishable = 2;</code>
   * @return The isPerishable.
   */
  boolean getIsPerishable();

  /**
   * <code>bool isValid = 3;</code>
   * @return The isValid.
   */
  boolean getIsValid();

  /**
   * <code>.compute.v1.BlockType blockType = 4;</code>
   * @return The enum numeric value on the wire for blockType.
   */
  int getBlockTypeValue();
  /**
   * <code>.compute.v1.BlockType blockType = 4;</code>
   * @return The blockType.
   */
  BlockType getBlockType();

  /**
   * <code>int32 datumCount = 5;</code>
   * @return The datumCount.
   */
  int getDatumCount();

  /**
   * <pre>
   * The region for which this block has authoritative knowledge
   * </pre>
   *
   * <code>.compute.v1.ProtoRegion authoritativeRegion = 6;</code>
   * @return Whether the authoritativeRegion field is set.
   */
  boolean hasAuthoritativeRegion();
  /**
   * <pre>
   * The region for which this block has authoritative knowledge
   * </pre>
   *
   * <code>.compute.v1.ProtoRegion authoritativeRegion = 6;</code>
   * @return The authoritativeRegion.
   */
  ProtoRegion getAuthoritativeRegion();
  /**
   * <pre>
   * The region for which this block has authoritative knowledge
   * </pre>
   *
   * <code>.compute.v1.ProtoRegion authoritativeRegion = 6;</code>
   */
  ProtoRegionOrBuilder getAuthoritativeRegionOrBuilder();

  /**
   * <code>optional bytes data = 7;</code>
   * @return Whether the data field is set.
   */
  boolean hasData();
  /**
   * <code>optional bytes data = 7;</code>
   * @return The data.
   */
  com.google.protobuf.ByteString getData();
}
