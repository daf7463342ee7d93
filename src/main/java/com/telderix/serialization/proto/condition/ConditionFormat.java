/*
 * Builds the protobuf file descriptor for the Condition and Property messages once, when the class
 * is loaded, from embedded serialized data. It links that descriptor to the ColumnFormat
 * descriptor it depends on. It then exposes a descriptor and a reflection accessor table for each
 * message, for the message classes to use. The registration methods add no extensions.
 */
package com.telderix.serialization.proto.condition;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public final class ConditionFormat {
  private ConditionFormat() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    // ExtensionRegistry is a subclass of ExtensionRegistryLite, so the cast routes to the Lite
    // overload, which registers nothing.
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  static final Descriptors.Descriptor internal_static_Condition_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_Condition_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_Property_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_Property_fieldAccessorTable;

  /**
   * Set by the static block, so it is non-null once the class has finished initializing.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

  static {
    String[] descriptorData = {
      "\n\025ConditionFormat.proto\032\022ColumnFormat.pr" +
      "oto\"\212\001\n\tCondition\022\034\n\006starts\030\001 \001(\0132\014.Val" +
      "ueColumn\022\032\n\004ends\030\002 \001(\0132\014.ValueColumn\022$\n" +
      "\016discriminators\030\003 \001(\0132\014.ValueColumn\022\035\n\n" +
      "properties\030\004 \003(\0132\t.Property\"6\n\010Property" +
      "\022\014\n\004name\030\001 \001(\t\022\034\n\006values\030\002 \001(\0132\014.ValueCo" +
      "lumnB*\n&com.telderix.serialization.proto.co" +
      "nditionP\001",
    };
    // Resolving the embedded data needs the ColumnFormat descriptor, which is passed here as the
    // only dependency.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[]{
          com.telderix.serialization.proto.columns.ColumnFormat.getDescriptor(),
        });
    // Message types come back in declaration order, so index 0 is Condition and index 1 below is
    // Property.
    internal_static_Condition_descriptor = getDescriptor().getMessageTypes().get(0);
    // Accessor names match the message's fields by position, so their order must follow the field
    // order.
    internal_static_Condition_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_Condition_descriptor,
      new String[]{"Starts", "Ends", "Discriminators", "Properties",});
    internal_static_Property_descriptor = getDescriptor().getMessageTypes().get(1);
    internal_static_Property_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_Property_descriptor,
      new String[]{"Name", "Values",});
    com.telderix.serialization.proto.columns.ColumnFormat.getDescriptor();
  }
}
