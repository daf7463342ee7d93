package com.telderix.compute.engine.debugcontract.proto

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import io.grpc.kotlin.ServerCalls
import io.grpc.kotlin.StubFor

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.flow.Flow

/**
 * Holder for Kotlin coroutine-based client and server APIs for compute.v1.PipelineDebug.
 */
object PipelineDebugGrpcKt {
  /**
   * Package-qualified name from the .proto; gRPC method paths take the form
   * compute.v1.PipelineDebug/<method>.
   */
  const val SERVICE_NAME: String = "compute.v1.PipelineDebug"

  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = PipelineDebugGrpc.getServiceDescriptor()

  /**
   * The client stub and bindService both take the descriptor from PipelineDebugGrpc, so both ends
   * agree on marshallers and method type.
   */
  val discardPipelineMethod: MethodDescriptor<DiscardRequest, DiscardResponse>
    @JvmStatic
    get() = PipelineDebugGrpc.getDiscardPipelineMethod()

  val getMemoryCacheBlocksMethod: MethodDescriptor<MemoryCacheRequest, MemoryCacheResponse>
    @JvmStatic
    get() = PipelineDebugGrpc.getGetMemoryCacheBlocksMethod()

  /**
   * A stub for issuing RPCs to a(n) compute.v1.PipelineDebug service as suspending coroutines.
   */
  @StubFor(PipelineDebugGrpc::class)
  class PipelineDebugCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT,
  ) : AbstractCoroutineStub<PipelineDebugCoroutineStub>(channel, callOptions) {
    // AbstractCoroutineStub calls this to make configured copies, such as withDeadline; returning
    // the concrete type keeps the RPC methods available on the copy.
    override fun build(channel: Channel, callOptions: CallOptions): PipelineDebugCoroutineStub =
        PipelineDebugCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun discardPipeline(request: DiscardRequest, headers: Metadata = Metadata()): DiscardResponse =
        ClientCalls.unaryRpc(
          channel,
          PipelineDebugGrpc.getDiscardPipelineMethod(),
          request,
          callOptions,
          headers
        )

    /**
     * Returns a [Flow] that, when collected, executes this RPC and emits responses from the
     * server as they arrive.  That flow finishes normally if the server closes its response with
     * [`Status.OK`][Status], and fails by throwing a [StatusException] otherwise.  If
     * collecting the flow downstream fails exceptionally (including via cancellation), the RPC
     * is cancelled with that exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    fun getMemoryCacheBlocks(request: MemoryCacheRequest, headers: Metadata = Metadata()): Flow<MemoryCacheResponse> =
        ClientCalls.serverStreamingRpc(
          channel,
          PipelineDebugGrpc.getGetMemoryCacheBlocksMethod(),
          request,
          callOptions,
          headers
        )
  }

  /**
   * Skeletal implementation of the compute.v1.PipelineDebug service based on Kotlin coroutines.
   */
  abstract class PipelineDebugCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for compute.v1.PipelineDebug.discardPipeline.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException], the RPC
     * will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * By default, this method fails with a [StatusException] with status [Status.UNIMPLEMENTED].
     */
    open suspend fun discardPipeline(request: DiscardRequest): DiscardResponse = throw
        /**
         * Thrown from the call itself, so a server that does not override this still starts and
         * answers this RPC with UNIMPLEMENTED.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method compute.v1.PipelineDebug.discardPipeline is unimplemented"))

    /**
     * Returns a [Flow] of responses to an RPC for compute.v1.PipelineDebug.getMemoryCacheBlocks.
     *
     * If creating or collecting the returned flow fails with a [StatusException], the RPC
     * will fail with the corresponding [Status].  If it fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail with status `Status.CANCELLED`.  If creating
     * or collecting the returned flow fails for any other reason, the RPC will fail with
     * `Status.UNKNOWN` with the exception as a cause.
     *
     * By default, this method fails with a [StatusException] with status [Status.UNIMPLEMENTED].
     */
    open fun getMemoryCacheBlocks(request: MemoryCacheRequest): Flow<MemoryCacheResponse> = throw
        /**
         * Throws when the flow is created, before any collection; per the contract above, the
         * caller still sees UNIMPLEMENTED.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method compute.v1.PipelineDebug.getMemoryCacheBlocks is unimplemented"))

    /**
     * Final so every RPC is always registered; each override is bound through its method
     * reference, and build() fails if a method of the descriptor is left out or added twice.
     */
    final override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder(PipelineDebugGrpc.getServiceDescriptor())
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = PipelineDebugGrpc.getDiscardPipelineMethod(),
      implementation = ::discardPipeline
    ))
      .addMethod(ServerCalls.serverStreamingServerMethodDefinition(
      context = this.context,
      descriptor = PipelineDebugGrpc.getGetMemoryCacheBlocksMethod(),
      implementation = ::getMemoryCacheBlocks
    )).build()
  }
}
