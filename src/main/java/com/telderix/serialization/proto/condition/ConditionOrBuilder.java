package com.telderix.serialization.proto.condition;

import com.google.protobuf.MessageOrBuilder;
import com.telderix.serialization.proto.columns.ValueColumn;
import com.telderix.serialization.proto.columns.ValueColumnOrBuilder;

/**
 * Read view shared by the Condition message and its builder; starts, ends and discriminators are
 * each an optional ValueColumn and properties is a repeated list.
 */
public interface ConditionOrBuilder extends
    // @@protoc_insertion_point(interface_extends:Condition)
    MessageOrBuilder {

  /**
   * <code>optional .ValueColumn starts = 1;</code>
   */
  boolean hasStarts();

  /**
   * <code>optional .ValueColumn starts = 1;</code>
   */
  ValueColumn getStarts();

  /**
   * <code>optional .ValueColumn starts = 1;</code>
   */
  ValueColumnOrBuilder getStartsOrBuilder();

  /**
   * <code>optional .ValueColumn ends = 2;</code>
   */
  boolean hasEnds();

  /**
   * <code>optional .ValueColumn ends = 2;</code>
   */
  ValueColumn getEnds();

  /**
   * <code>optional .ValueColumn ends = 2;</code>
   */
  ValueColumnOrBuilder getEndsOrBuilder();

  /**
   * <code>optional .ValueColumn discriminators = 3;</code>
   */
  boolean hasDiscriminators();

  /**
   * <code>optional .ValueColumn discriminators = 3;</code>
   */
  ValueColumn getDiscriminators();

  /**
   * <code>optional .ValueColumn discriminators = 3;</code>
   */
  ValueColumnOrBuilder getDiscriminatorsOrBuilder();

  /**
   * <code>repeated .Property properties = 4;</code>
   */
  java.util.List<Property>
  getPropertiesList();

  /**
   * <code>repeated .Property properties = 4;</code>
   */
  Property getProperties(int index);

  /**
   * <code>repeated .Property properties = 4;</code>
   */
  int getPropertiesCount();

  /**
   * <code>repeated .Property properties = 4;</code>
   */
  java.util.List<? extends PropertyOrBuilder>
  getPropertiesOrBuilderList();

  /**
   * <code>repeated .Property properties = 4;</code>
   */
  PropertyOrBuilder getPropertiesOrBuilder(
      int index);
}
