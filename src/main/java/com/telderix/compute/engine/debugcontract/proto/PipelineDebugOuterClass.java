/*
 * Holds the protobuf file descriptor for the pipeline debug schema and the reflection tables for
 * its six message types. A static initializer parses the embedded serialized descriptor with no
 * dependency files. It then takes each message descriptor by its index in the file and builds a
 * FieldAccessorTable from that descriptor and a list of camel-case field names. The message
 * classes and the descriptor suppliers in PipelineDebugGrpc read these package-level fields, and
 * class initialization sets all of them before any caller can use them.
 */
package com.telderix.compute.engine.debugcontract.proto;

public final class PipelineDebugOuterClass {
  /**
   * Private, so the class only serves as a holder of static descriptor state.
   */
  private PipelineDebugOuterClass() {}

  /**
   * The body is empty, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Casts to the lite type so that both registry overloads go through the single lite method.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Each message has a descriptor and an accessor table, which protobuf reflection uses to map
   * accessor names onto fields.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_compute_v1_MemoryCacheRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_compute_v1_MemoryCacheRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_compute_v1_MemoryCacheResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_compute_v1_MemoryCacheResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_compute_v1_ProtoRegion_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_compute_v1_ProtoRegion_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_compute_v1_ProtoBlock_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_compute_v1_ProtoBlock_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_compute_v1_DiscardRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_compute_v1_DiscardRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_compute_v1_DiscardResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_compute_v1_DiscardResponse_fieldAccessorTable;

  /**
   * Returns the descriptor built in the static initializer. It is non-null once class
   * initialization has finished.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the schema, written as string pieces concatenated into one array element.
    // It is parsed as-is, so any edit would change the schema or make the parse fail.
    java.lang.String[] descriptorData = {
      "\n\024pipeline-debug.proto\022\ncompute.v1\"G\n\022Me" +
      "moryCacheRequest\022\017\n\007cacheId\030\001 \001(\t\022\024\n\007get" +
      "Data\030\002 \001(\bH\000\210\001\001B\n\n\010_getData\"d\n\023MemoryCa" +
      "cheResponse\022%\n\005block\030\001 \001(\0132\026.compute.v1." +
      "ProtoBlock\022&\n\010dataType\030\002 \001(\0162\024.compute.v" +
      "1.DataType\"J\n\013ProtoRegion\022\026\n\016inclusiveS" +
      "tart\030\001 \001(\006\022\013\n\003end\030\002 \001(\006\022\026\n\016isEndInclusi" +
      "ve\030\003 \001(\b\"\324\001\n\nProtoBlock\022\017\n\007blockId\030\001 \001(" +
      "\006\022\024\n\014isPerishable\030\002 \001(\b\022\017\n\007isValid\030\003 \001(\b" +
      "\022(\n\tblockType\030\004 \001(\0162\025.compute.v1.BlockTy" +
      "pe\022\022\n\ndatumCount\030\005 \001(\005\0224\n\023authoritativeR" +
      "egion\030\006 \001(\0132\027.compute.v1.ProtoRegion\022\021\n\004" +
      "data\030\007 \001(\014H\000\210\001\001B\007\n\005_data\"!\n\016DiscardReque" +
      "st\022\017\n\007cacheId\030\001 \001(\t\"\021\n\017DiscardResponse*4" +
      "\n\tBlockType\022\014\n\010DEFERRED\020\000\022\n\n\006STATIC\020\001\022\r\n" +
      "\tSTREAMING\020\002*%\n\010DataType\022\n\n\006SIGNAL\020\000\022\r\n\t" +
      "CONDITION\020\0012\266\001\n\rPipelineDebug\022J\n\017discard" +
      "Pipeline\022\032.compute.v1.DiscardRequest\032\033.c" +
      "ompute.v1.DiscardResponse\022Y\n\024getMemoryCa" +
      "cheBlocks\022\036.compute.v1.MemoryCacheReques" +
      "t\032\037.compute.v1.MemoryCacheResponse0\001B/\n+" +
      "com.telderix.compute.engine.debugcontract.pr" +
      "otoP\001b\006proto3"
    };
    // Passes an empty dependency array, so the parse succeeds only if the schema references no
    // types from other proto files.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Indexes into getMessageTypes follow the order of messages in the parsed file. Indexes 0
    // through 5 must stay in step with that order, or a table would be bound to the wrong message.
    internal_static_compute_v1_MemoryCacheRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // GetData is listed twice, following the same pattern as Data in ProtoBlock. The first entry
    // is the field, and the second names the oneof protobuf uses to track whether the optional
    // field is set.
    internal_static_compute_v1_MemoryCacheRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_compute_v1_MemoryCacheRequest_descriptor,
        new java.lang.String[] { "CacheId", "GetData", "GetData", });
    internal_static_compute_v1_MemoryCacheResponse_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_compute_v1_MemoryCacheResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_compute_v1_MemoryCacheResponse_descriptor,
        new java.lang.String[] { "Block", "DataType", });
    internal_static_compute_v1_ProtoRegion_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_compute_v1_ProtoRegion_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_compute_v1_ProtoRegion_descriptor,
        new java.lang.String[] { "InclusiveStart", "End", "IsEndInclusive", });
    internal_static_compute_v1_ProtoBlock_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // Data appears twice: once for the optional bytes field and once for the oneof behind its
    // presence, which hasData reports. An unset field therefore differs from an empty byte string.
    internal_static_compute_v1_ProtoBlock_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_compute_v1_ProtoBlock_descriptor,
        new java.lang.String[] { "BlockId", "IsPerishable", "IsValid", "BlockType", "DatumCount", "AuthoritativeRegion", "Data", "Data", });
    internal_static_compute_v1_DiscardRequest_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_compute_v1_DiscardRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_compute_v1_DiscardRequest_descriptor,
        new java.lang.String[] { "CacheId", });
    internal_static_compute_v1_DiscardResponse_descriptor =
      getDescriptor().getMessageTypes().get(5);
    // DiscardResponse has no fields, so its table gets an empty name list.
    internal_static_compute_v1_DiscardResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_compute_v1_DiscardResponse_descriptor,
        new java.lang.String[] { });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
