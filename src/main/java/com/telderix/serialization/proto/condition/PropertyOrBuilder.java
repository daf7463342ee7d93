package com.telderix.serialization.proto.condition;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.telderix.serialization.proto.columns.ValueColumn;
import com.telderix.serialization.proto.columns.ValueColumnOrBuilder;

/**
 * Read view shared by the Property message and its builder, pairing an optional name with an
 * optional column of values.
 */
public interface PropertyOrBuilder extends
    // @@protoc_insertion_point(interface_extends:Property)
    MessageOrBuilder {

  /**
   * <code>optional string name = 1;</code>
   */
  boolean hasName();

  /**
   * <code>optional string name = 1;</code>
   */
  String getName();

  /**
   * <code>optional string name = 1;</code>
   */
  ByteString
  getNameBytes();

  /**
   * <code>optional .ValueColumn values = 2;</code>
   */
  boolean hasValues();

  /**
   * <code>optional .ValueColumn values = 2;</code>
   */
  ValueColumn getValues();

  /**
   * <code>optional .ValueColumn values = 2;</code>
   */
  ValueColumnOrBuilder getValuesOrBuilder();
}
