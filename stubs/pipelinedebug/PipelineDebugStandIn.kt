// STAND-IN: the compute engine's pipeline-debug gRPC service (compute.v1.PipelineDebug), which is not part of
// this project. It serves, on loopback only, the memory-cache blocks of the pipelines it reads from a CSV file
// at start. Each block's data is made with the project's own serializers (SampleSerializer for signals,
// CapsuleSerializer for conditions); an unknown id answers NOT_FOUND, and discardPipeline removes the pipeline.
package stubs.pipelinedebug

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.capsule.Capsule
import com.telderix.appserver.data.series.sample.Sample
import com.telderix.compute.engine.debugcontract.proto.BlockType
import com.telderix.compute.engine.debugcontract.proto.DataType
import com.telderix.compute.engine.debugcontract.proto.DiscardRequest
import com.telderix.compute.engine.debugcontract.proto.DiscardResponse
import com.telderix.compute.engine.debugcontract.proto.MemoryCacheRequest
import com.telderix.compute.engine.debugcontract.proto.MemoryCacheResponse
import com.telderix.compute.engine.debugcontract.proto.PipelineDebugGrpc
import com.telderix.compute.engine.debugcontract.proto.memoryCacheResponse
import com.telderix.compute.engine.debugcontract.proto.protoBlock
import com.telderix.compute.engine.debugcontract.proto.protoRegion
import com.telderix.serialization.seriesdata.condition.CapsuleSerializer
import com.telderix.serialization.seriesdata.signal.SampleSerializer
import com.google.protobuf.ByteString
import io.grpc.Server
import io.grpc.Status
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder
import io.grpc.stub.StreamObserver
import java.io.File
import java.nio.ByteBuffer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import javax.measure.unit.Unit

/** One memory-cache block: its datums (samples or capsules) and their serialized form. */
class CachedBlock(val blockId: Long, val datums: List<Any>, val start: Long, val end: Long, val data: ByteBuffer)

class Pipeline(val dataType: DataType, val blocks: List<CachedBlock>)

class PipelineDebugStandIn(pipelines: Map<String, Pipeline>) : PipelineDebugGrpc.PipelineDebugImplBase() {
    private val pipelines = ConcurrentHashMap(pipelines)

    override fun getMemoryCacheBlocks(request: MemoryCacheRequest, responseObserver: StreamObserver<MemoryCacheResponse>) {
        val pipeline = pipelines[request.cacheId]
            ?: return responseObserver.onError(Status.NOT_FOUND.withDescription("No pipeline ${request.cacheId}").asRuntimeException())
        for (cached in pipeline.blocks) {
            responseObserver.onNext(memoryCacheResponse {
                dataType = pipeline.dataType
                block = protoBlock {
                    blockId = cached.blockId
                    isPerishable = false
                    isValid = true
                    blockType = BlockType.STATIC
                    datumCount = cached.datums.size
                    authoritativeRegion = protoRegion {
                        inclusiveStart = cached.start
                        end = cached.end
                        isEndInclusive = true
                    }
                    if (request.getData) {
                        data = ByteString.copyFrom(cached.data.duplicate())
                    }
                }
            })
        }
        responseObserver.onCompleted()
    }

    override fun discardPipeline(request: DiscardRequest, responseObserver: StreamObserver<DiscardResponse>) {
        pipelines.remove(request.cacheId)
        responseObserver.onNext(DiscardResponse.getDefaultInstance())
        responseObserver.onCompleted()
    }

    companion object {
        /**
         * Reads pipelines from CSV lines `cacheId,signal|condition,blockId,time,value|end` (times as ISO-8601
         * instants; signal values are numbers without unit). Blank lines and lines starting with # are skipped.
         */
        fun readPipelines(lines: List<String>): Map<String, Pipeline> =
            lines.map { it.trim() }
                .filter { it.isNotEmpty() && !it.startsWith("#") }
                .map { it.split(",").map(String::trim) }
                .groupBy { it[0] }
                .mapValues { (cacheId, rows) ->
                    val type = rows.map { it[1] }.distinct().singleOrNull()
                        ?: throw IllegalArgumentException("Pipeline $cacheId mixes signal and condition rows")
                    val blocks = rows.groupBy { it[2].toLong() }.map { (blockId, blockRows) ->
                        when (type) {
                            "signal" -> signalBlock(blockId, blockRows.map { Sample(time(it[3]), number(it[4])) })
                            "condition" -> conditionBlock(blockId, blockRows.map { Capsule(time(it[3]), time(it[4])) })
                            else -> throw IllegalArgumentException("Unknown data type '$type' for pipeline $cacheId")
                        }
                    }
                    Pipeline(if (type == "signal") DataType.SIGNAL else DataType.CONDITION, blocks)
                }

        private fun signalBlock(blockId: Long, samples: List<Sample>) = samples.sortedBy { it.key.nanoseconds }.let {
            CachedBlock(blockId, it, it.first().key.nanoseconds, it.last().key.nanoseconds, SampleSerializer.serializeSamples(it))
        }

        private fun conditionBlock(blockId: Long, capsules: List<Capsule>) = capsules.sortedBy { it.start.nanoseconds }.let {
            CachedBlock(blockId, it, it.first().start.nanoseconds, it.maxOf { c -> c.end.nanoseconds }, CapsuleSerializer.serializeCapsules(it))
        }

        private fun time(text: String): Scalar = Instant.parse(text).let { Scalar.ofNanoseconds(it.epochSecond * 1_000_000_000 + it.nano) }

        private fun number(text: String): Scalar = text.toLongOrNull()?.let { Scalar.of(it, Unit.ONE) } ?: Scalar.of(text.toDouble(), Unit.ONE)

        /** Starts the service on 127.0.0.1:[port] (0 picks a free port). */
        fun start(port: Int, pipelines: Map<String, Pipeline>): Server =
            NettyServerBuilder.forAddress(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
                .addService(PipelineDebugStandIn(pipelines))
                .build()
                .start()
    }
}

/** Arguments: [port (default 34240)] [CSV file (default stubs/pipelinedebug/pipelines.csv)]. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 34240
    val file = File(args.getOrNull(1) ?: "stubs/pipelinedebug/pipelines.csv")
    val pipelines = PipelineDebugStandIn.readPipelines(file.readLines())
    val server = PipelineDebugStandIn.start(port, pipelines)
    println("PipelineDebug stand-in on 127.0.0.1:${server.port} serving ${pipelines.size} pipelines from $file: ${pipelines.keys}")
    server.awaitTermination()
}
