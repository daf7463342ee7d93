/*
 * Defines the client and server bindings for the compute.v1.PipelineDebug gRPC service, which has
 * a unary discardPipeline call and a server-streaming getMemoryCacheBlocks call. Method
 * descriptors and the service descriptor are built lazily on first use and cached in volatile
 * static fields, with double-checked locking on the class monitor so that concurrent callers end
 * up sharing one instance. Clients obtain async, blocking or future stubs bound to a Channel, and
 * each stub call passes the cached descriptor and the stub's CallOptions to grpc's ClientCalls
 * helpers. On the server, a subclass of PipelineDebugImplBase overrides the handlers, and
 * bindService routes each incoming call through MethodHandlers, which dispatches on an integer
 * method id to the matching override.
 */
package com.telderix.compute.engine.debugcontract.proto;

/**
 * Grpc definitions for a debugging endpoint for the pipeline runtime
 */
@io.grpc.stub.annotations.GrpcGenerated
@SuppressWarnings("all")
public final class PipelineDebugGrpc {

  /**
   * Private, so the class is used only through its static members and nested types and is never
   * instantiated.
   */
  private PipelineDebugGrpc() {}

  /**
   * Prefixes each method's full name, so discardPipeline becomes
   * compute.v1.PipelineDebug/discardPipeline. Client and server must agree on this exact string
   * for calls to be routed.
   */
  public static final String SERVICE_NAME = "compute.v1.PipelineDebug";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<DiscardRequest,
      DiscardResponse> getDiscardPipelineMethod;

  /**
   * Returns the descriptor for the unary discardPipeline call, building it on the first call and
   * returning the same cached instance afterwards. Marshallers come from the default instances of
   * the request and response messages. The schema supplier lets reflection-based tooling find the
   * method by name in the protobuf file descriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "discardPipeline",
      requestType = DiscardRequest.class,
      responseType = DiscardResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<DiscardRequest,
      DiscardResponse> getDiscardPipelineMethod() {
    io.grpc.MethodDescriptor<DiscardRequest, DiscardResponse> getDiscardPipelineMethod;
    // The first check has no lock: once the descriptor exists, a single volatile read is the fast
    // path.
    if ((getDiscardPipelineMethod = PipelineDebugGrpc.getDiscardPipelineMethod) == null) {
      synchronized (PipelineDebugGrpc.class) {
        // Re-checks inside the lock because another thread may have built the descriptor between
        // the first check and acquiring the monitor. Without this check, two distinct descriptors
        // could be created and published.
        if ((getDiscardPipelineMethod = PipelineDebugGrpc.getDiscardPipelineMethod) == null) {
          // Assigns both the static cache and the local, so the final return reads the local
          // instead of re-reading the volatile field.
          PipelineDebugGrpc.getDiscardPipelineMethod = getDiscardPipelineMethod =
              io.grpc.MethodDescriptor.<DiscardRequest, DiscardResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "discardPipeline"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  DiscardRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  DiscardResponse.getDefaultInstance()))
              .setSchemaDescriptor(new PipelineDebugMethodDescriptorSupplier("discardPipeline"))
              .build();
        }
      }
    }
    return getDiscardPipelineMethod;
  }

  private static volatile io.grpc.MethodDescriptor<MemoryCacheRequest,
      MemoryCacheResponse> getGetMemoryCacheBlocksMethod;

  /**
   * Uses the same lazy, locked construction as the discard descriptor, but the type is
   * SERVER_STREAMING: one MemoryCacheRequest yields a stream of MemoryCacheResponse messages.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getMemoryCacheBlocks",
      requestType = MemoryCacheRequest.class,
      responseType = MemoryCacheResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<MemoryCacheRequest,
      MemoryCacheResponse> getGetMemoryCacheBlocksMethod() {
    io.grpc.MethodDescriptor<MemoryCacheRequest, MemoryCacheResponse> getGetMemoryCacheBlocksMethod;
    if ((getGetMemoryCacheBlocksMethod = PipelineDebugGrpc.getGetMemoryCacheBlocksMethod) == null) {
      synchronized (PipelineDebugGrpc.class) {
        if ((getGetMemoryCacheBlocksMethod = PipelineDebugGrpc.getGetMemoryCacheBlocksMethod) == null) {
          // The local is written together with the volatile field, so this thread returns the
          // instance it just published.
          PipelineDebugGrpc.getGetMemoryCacheBlocksMethod = getGetMemoryCacheBlocksMethod =
              io.grpc.MethodDescriptor.<MemoryCacheRequest, MemoryCacheResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getMemoryCacheBlocks"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  MemoryCacheRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  MemoryCacheResponse.getDefaultInstance()))
              .setSchemaDescriptor(new PipelineDebugMethodDescriptorSupplier("getMemoryCacheBlocks"))
              .build();
        }
      }
    }
    return getGetMemoryCacheBlocksMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PipelineDebugStub newStub(io.grpc.Channel channel) {
    // The anonymous factory gives AbstractStub.newStub a way to construct this concrete stub type
    // with default call options on the given channel.
    io.grpc.stub.AbstractStub.StubFactory<PipelineDebugStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PipelineDebugStub>() {
        @Override
        public PipelineDebugStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PipelineDebugStub(channel, callOptions);
        }
      };
    return PipelineDebugStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static PipelineDebugBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, producing the blocking variant. In this variant, unary
    // calls return their response directly and streaming calls return an iterator.
    io.grpc.stub.AbstractStub.StubFactory<PipelineDebugBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PipelineDebugBlockingStub>() {
        @Override
        public PipelineDebugBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PipelineDebugBlockingStub(channel, callOptions);
        }
      };
    return PipelineDebugBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static PipelineDebugFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The future stub exposes only discardPipeline, because a single ListenableFuture cannot carry
    // the server stream of getMemoryCacheBlocks.
    io.grpc.stub.AbstractStub.StubFactory<PipelineDebugFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PipelineDebugFutureStub>() {
        @Override
        public PipelineDebugFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PipelineDebugFutureStub(channel, callOptions);
        }
      };
    return PipelineDebugFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * Grpc definitions for a debugging endpoint for the pipeline runtime
   * </pre>
   */
  public static abstract class PipelineDebugImplBase implements io.grpc.BindableService {

    /**
     * The default handler ends the call with an UNIMPLEMENTED status. A subclass overrides it to
     * actually discard and reply through responseObserver.
     */
    public void discardPipeline(com.telderix.compute.engine.debugcontract.proto.DiscardRequest request,
        io.grpc.stub.StreamObserver<com.telderix.compute.engine.debugcontract.proto.DiscardResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDiscardPipelineMethod(), responseObserver);
    }

    public void getMemoryCacheBlocks(com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequest request,
        io.grpc.stub.StreamObserver<com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponse> responseObserver) {
      // The default server-streaming handler also ends the call with an UNIMPLEMENTED status until
      // a subclass overrides it.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMemoryCacheBlocksMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing. Each method descriptor is paired with a
     * MethodHandlers bound to this instance and a method id, and wrapped as unary or
     * server-streaming to match the descriptor's type. The ids here must agree with the cases in
     * MethodHandlers.invoke.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getDiscardPipelineMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.telderix.compute.engine.debugcontract.proto.DiscardRequest,
                com.telderix.compute.engine.debugcontract.proto.DiscardResponse>(
                  this, METHODID_DISCARD_PIPELINE)))
          .addMethod(
            getGetMemoryCacheBlocksMethod(),
            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequest,
                com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponse>(
                  this, METHODID_GET_MEMORY_CACHE_BLOCKS)))
          .build();
    }
  }

  /**
   * <pre>
   * Grpc definitions for a debugging endpoint for the pipeline runtime
   * </pre>
   */
  public static final class PipelineDebugStub extends io.grpc.stub.AbstractAsyncStub<PipelineDebugStub> {
    /**
     * Private, so instances come only from the factory in newStub or from build.
     */
    private PipelineDebugStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever an option such as a deadline is applied. Each option
     * change therefore yields a new stub that shares the same channel.
     */
    @java.lang.Override
    protected PipelineDebugStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PipelineDebugStub(channel, callOptions);
    }

    public void discardPipeline(com.telderix.compute.engine.debugcontract.proto.DiscardRequest request,
        io.grpc.stub.StreamObserver<com.telderix.compute.engine.debugcontract.proto.DiscardResponse> responseObserver) {
      // Non-blocking: the response and completion arrive on responseObserver. A new call object is
      // created for each invocation from the channel and this stub's options.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDiscardPipelineMethod(), getCallOptions()), request, responseObserver);
    }

    public void getMemoryCacheBlocks(com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequest request,
        io.grpc.stub.StreamObserver<com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponse> responseObserver) {
      // Each streamed MemoryCacheResponse is delivered through onNext, and then onCompleted or
      // onError ends the stream.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getGetMemoryCacheBlocksMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * Grpc definitions for a debugging endpoint for the pipeline runtime
   * </pre>
   */
  public static final class PipelineDebugBlockingStub extends io.grpc.stub.AbstractBlockingStub<PipelineDebugBlockingStub> {
    private PipelineDebugBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PipelineDebugBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PipelineDebugBlockingStub(channel, callOptions);
    }

    public com.telderix.compute.engine.debugcontract.proto.DiscardResponse discardPipeline(com.telderix.compute.engine.debugcontract.proto.DiscardRequest request) {
      // Blocks the calling thread until the single response arrives. A failed call surfaces as a
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDiscardPipelineMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponse> getMemoryCacheBlocks(
        com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequest request) {
      // Returns an iterator whose hasNext and next block until the next streamed message or the
      // end of the stream. A failure status is thrown from the iterator.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getGetMemoryCacheBlocksMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * Grpc definitions for a debugging endpoint for the pipeline runtime
   * </pre>
   */
  public static final class PipelineDebugFutureStub extends io.grpc.stub.AbstractFutureStub<PipelineDebugFutureStub> {
    private PipelineDebugFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PipelineDebugFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PipelineDebugFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.telderix.compute.engine.debugcontract.proto.DiscardResponse> discardPipeline(
        com.telderix.compute.engine.debugcontract.proto.DiscardRequest request) {
      // The returned future completes with the response, or fails with the call's error status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDiscardPipelineMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids used by MethodHandlers. Each id must be distinct and have a matching case in
   * invoke, otherwise the call ends in an AssertionError.
   */
  private static final int METHODID_DISCARD_PIPELINE = 0;
  private static final int METHODID_GET_MEMORY_CACHE_BLOCKS = 1;

  /**
   * Implements all four server call shapes so one class can be passed to any ServerCalls wrapper.
   * For this service's two methods, only the request-response invoke is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final PipelineDebugImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(PipelineDebugImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold only because bindService pairs each id with the descriptor that
      // has the same request and response types.
      switch (methodId) {
        case METHODID_DISCARD_PIPELINE:
          serviceImpl.discardPipeline((com.telderix.compute.engine.debugcontract.proto.DiscardRequest) request,
              (io.grpc.stub.StreamObserver<com.telderix.compute.engine.debugcontract.proto.DiscardResponse>) responseObserver);
          break;
        case METHODID_GET_MEMORY_CACHE_BLOCKS:
          serviceImpl.getMemoryCacheBlocks((com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequest) request,
              (io.grpc.stub.StreamObserver<com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * Request-streaming entry point. The service declares no client-streaming or bidirectional
     * method, so no id is routed here and any call raises an AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Resolves the file descriptor from PipelineDebugOuterClass, then looks up the service by its
   * short name PipelineDebug inside that file.
   */
  private static abstract class PipelineDebugBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    PipelineDebugBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return PipelineDebugOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // The lookup uses the unqualified name, because findServiceByName searches only within this
      // one file.
      return getFileDescriptor().findServiceByName("PipelineDebug");
    }
  }

  /**
   * Service-level supplier with no extra state, attached to the service descriptor built in
   * getServiceDescriptor.
   */
  private static final class PipelineDebugFileDescriptorSupplier
      extends PipelineDebugBaseDescriptorSupplier {
    PipelineDebugFileDescriptorSupplier() {}
  }

  /**
   * Adds method-level lookup to the base supplier, keyed by the method name passed in by each
   * descriptor getter.
   */
  private static final class PipelineDebugMethodDescriptorSupplier
      extends PipelineDebugBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    PipelineDebugMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looks the method up on every call. The stored name must match the proto method name
      // exactly, or findMethodByName returns null.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Lazily built service descriptor, published through this volatile field under the same class
   * lock as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor once, using double-checked locking. Calling the two method
   * getters while holding the class lock is safe from self-deadlock because Java monitors are
   * reentrant. The result lists exactly these two methods under SERVICE_NAME.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (PipelineDebugGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new PipelineDebugFileDescriptorSupplier())
              .addMethod(getDiscardPipelineMethod())
              .addMethod(getGetMemoryCacheBlocksMethod())
              .build();
        }
      }
    }
    return result;
  }
}
