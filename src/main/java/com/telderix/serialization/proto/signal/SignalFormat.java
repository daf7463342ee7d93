/*
 * Holds the protobuf file descriptor for the Signal message. A static initializer builds it once
 * from embedded descriptor data and the ColumnFormat descriptor it depends on. It then derives the
 * Signal message descriptor and its field accessor table and keeps them in package-visible static
 * fields.
 */
package com.telderix.serialization.proto.signal;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.telderix.serialization.proto.columns.ColumnFormat;

public final class SignalFormat {
  private SignalFormat() {}
  /**
   * Adds nothing to the registry, since the body is empty.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Casts to the lite supertype and delegates, so both overloads behave alike.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  static final Descriptors.Descriptor
    internal_static_Signal_descriptor;
  static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_Signal_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\022SignalFormat.proto\032\022ColumnFormat.proto" +
      "\"U\n\006Signal\022\025\n\004keys\030\001 \001(\0132\007.Column\022\026\n\005fla" +
      "gs\030\002 \001(\0132\007.Column\022\034\n\006values\030\003 \001(\0132\014.Valu" +
      "eColumnB\'\n#com.telderix.serialization.proto." +
      "signalP\001"
    };
    // Passing ColumnFormat's descriptor as the dependency makes that class initialize first.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          ColumnFormat.getDescriptor(),
        });
    // Index 0 picks the first message type declared in the file.
    internal_static_Signal_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The accessor names map to the Signal fields in declaration order.
    internal_static_Signal_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_Signal_descriptor,
        new String[] { "Keys", "Flags", "Values", });
    ColumnFormat.getDescriptor();
  }
}
