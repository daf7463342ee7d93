/*
 * Talks to a pipeline debug gRPC service over a plaintext channel to list memory-cache blocks and
 * discard pipelines. connect must run first: it creates the channel and blocking stub that the
 * other methods share, and they throw while those lateinit fields are unset. getMemoryCache turns
 * each streamed proto block into a Block, converting its region and decoding its payload when one
 * is present. close ends the channel.
 */
package com.telderix.debugutilities.cache

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.scalar.ValidityRegion
import com.telderix.compute.engine.debugcontract.proto.DiscardResponse
import com.telderix.compute.engine.debugcontract.proto.PipelineDebugGrpc
import com.telderix.compute.engine.debugcontract.proto.ProtoRegion
import com.telderix.compute.engine.debugcontract.proto.discardRequest
import com.telderix.compute.engine.debugcontract.proto.discardResponse
import com.telderix.compute.engine.debugcontract.proto.memoryCacheRequest
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import java.util.UUID
import java.util.concurrent.TimeUnit

class PipelineDebugClient : AutoCloseable {
    private lateinit var grpcClient: PipelineDebugGrpc.PipelineDebugBlockingStub
    private lateinit var channel: ManagedChannel

    fun connect(host: String, port: Int) {
        channel = ManagedChannelBuilder
            .forTarget("dns:///${host}:${port}")
            .usePlaintext()
            .build()
        grpcClient = PipelineDebugGrpc.newBlockingStub(channel)
    }

    /**
     * The sequence is lazy and wraps the server stream's iterator, so blocks are converted only
     * while it is iterated, it can be walked once, and the channel must stay open until then.
     */
    fun getMemoryCache(id: UUID, fetchData: Boolean): Sequence<Block> {
        return grpcClient.getMemoryCacheBlocks(memoryCacheRequest {
            cacheId = id.toString()
            getData = fetchData
        })
            .asSequence()
            .map { it.block }
            .map {
                Block(
                    id = it.blockId,
                    isPerishable = it.isPerishable,
                    isValid = it.isValid,
                    blockType = it.blockType,
                    datumCount = it.datumCount,
                    region = it.authoritativeRegion.toValidityRegion(),
                    data = if (it.hasData()) {
                        it.data.decompressData()
                    } else null
                )
            }
    }

    fun discardPipeline(id: UUID): DiscardResponse {
        grpcClient.discardPipeline(discardRequest {
            cacheId = id.toString()
        })
        // The server's reply is not passed on; an empty response is returned instead.
        return discardResponse {}
    }

    override fun close() {
        // shutdownNow cancels any in-flight calls, then the wait is capped at five seconds and its
        // result is ignored.
        channel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS)
    }
}

/**
 * Both bounds are read as nanoseconds; the start is always inclusive, while the end's inclusivity
 * follows the proto flag.
 */
fun ProtoRegion.toValidityRegion() =
    ValidityRegion(
        Scalar.ofNanoseconds(inclusiveStart),
        Scalar.ofNanoseconds(end),
        isEndInclusive
    )
