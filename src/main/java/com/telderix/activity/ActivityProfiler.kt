/*
 * Periodically samples a live activity graph to estimate how long outermost parallel workers spend
 * in each state and to count root-to-leaf activity paths. After setRootActivity, callers invoke
 * updateActivitiesSamples repeatedly. Each call passes the worker states and the time since the
 * previous call to a SamplingProfiler, and can also tally paths into sampledActivityStacks. The
 * timing queries sum the accumulated durations and hit counts for one state.
 */
package com.telderix.activity

import com.google.common.annotations.VisibleForTesting
import com.google.common.collect.LinkedListMultimap
import com.google.common.collect.Lists
import com.google.common.collect.Multimap
import com.google.common.graph.Graphs
import java.time.Duration
import java.time.Instant
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

class ActivityProfiler {
    /**
     * The root of the sampled activity graph, the one most recently set by `setRootActivity`.
     * Note: This root can change while this instance is in use, so don't compare with it.
     */
    var rootActivity: Activity? = null
        private set

    /**
     * Counts each root-to-leaf path. Keys compare by content, so identical paths from different
     * samples share one count.
     */
    val sampledActivityStacks = ConcurrentHashMap<List<ActivityInfo>, Int>()

    // Samples the state of each outermost worker activity in the graph
    private val workerStateActivitySampler =
        SamplingProfiler<RootedEagerDAG<ActivityInfo>, Map.Entry<ActivityInfo, WorkerState>>({
            // The receiver is the sampled DAG, and each sample yields one entry per outermost
            // worker with its state.
            getActivityStatesByWorker(this).entries
        }, ACTIVITY_GRAPH_SAMPLING_PERIOD_MILLISECONDS)

    /**
     * Set at construction, so the first sample's duration counts from then.
     */
    private val systemTimeAtLastActivitySample =
        AtomicReference(Instant.now())

    fun setRootActivity(activity: Activity) {
        activity.isIntentionalRoot = true
        this.rootActivity = activity
        // These counts belong to the previous graph, so they are dropped.
        sampledActivityStacks.clear()
    }

    fun getActivityGraph() = rootActivity?.getActivityGraph()

    @VisibleForTesting
    fun getActivityTraces(graph: RootedEagerDAG<ActivityInfo>): List<LinkedList<ActivityInfo>> {
        val rootInfo = graph.root
        // Edges are parent-to-child pairs, and the multimap lists each parent's children in edge
        // order.
        val children = graph.edges.stream()
            .collect({ LinkedListMultimap.create<ActivityInfo, ActivityInfo>() }, { m, i -> m.put(i.first, i.second) }) { p, c -> p.putAll(c) }
        return getActivityTraces(rootInfo, children)
    }

    /**
     * Returns each path from this node to a leaf. For example, root A with children B and C, where
     * B has child D, gives [A,B,D] and [A,C].
     */
    private fun getActivityTraces(
        activity: ActivityInfo,
        children: Multimap<ActivityInfo, ActivityInfo>
    ): List<LinkedList<ActivityInfo>> {
        val childrenList = children.get(activity)
        val result = childrenList.flatMap { child -> getActivityTraces(child, children) }
        if (result.isNotEmpty()) {
            for (r in result) {
                r.push(activity)
            }
            return result
        } else {
            val lastElement = Lists.newLinkedList<ActivityInfo>()
            lastElement.add(activity)
            return listOf(lastElement)
        }
    }

    private fun getActivityStatesByWorker(dag: RootedEagerDAG<ActivityInfo>): Map<ActivityInfo, WorkerState> {
        val rootInfo = dag.root
        val asCommonGraph = dag.asGoogleCommonGraph
        val workers = asCommonGraph.nodes()
            .asSequence()
            // Ignoring the special restarted state
            .filter { it.workerState != WorkerState.RESTARTED }
            .filter { workerInfo -> workerInfo.isParallel }
            .toList()

        val childrenByWorker: Map<ActivityInfo, Set<ActivityInfo>> =
            if (workers.isNotEmpty()) {
                // reachableNodes includes the worker itself, so nested workers appear in their
                // ancestors' sets.
                workers.associateWith { Graphs.reachableNodes(asCommonGraph, it) }
            } else {
                // With no parallel worker, the root stands for the whole graph as one worker.
                mapOf(rootInfo to asCommonGraph.nodes())
            }

        val workersSet = HashSet<ActivityInfo>(childrenByWorker.keys)
        // Drops every worker reachable from another, leaving only the outermost ones. For example,
        // if W1 reaches W2, only W1 remains.
        childrenByWorker.forEach { (worker, reachableByMe) ->
            workersSet.removeIf { worker !== it && reachableByMe.contains(it) }
        }

        return workersSet.associateWith { getWorkerState(childrenByWorker[it]!!) }
    }

    /**
     * Any non-PROCESSING state wins. If there are several, the one met first in set iteration
     * order is returned.
     */
    private fun getWorkerState(activityInfoSet: Set<ActivityInfo>) : WorkerState {
        for (activityInfo in activityInfoSet) {
            if (activityInfo.workerState != WorkerState.PROCESSING) {
                return activityInfo.workerState
            }
        }
        return WorkerState.PROCESSING
    }

    fun updateActivitiesSamples(captureProfilingData: Boolean) {
        val now = Instant.now()
        val dag = getActivityGraph()
        if (dag != null) {
            // Swapped atomically so consecutive samples don't count the same time twice. With no
            // graph, the timestamp stays unchanged.
            val dt = Duration.between(systemTimeAtLastActivitySample.getAndSet(now), now)

            // We get the state from all the current graph, and the previous state duration
            // (more precisely, the elapsed time since the last sampling)
            workerStateActivitySampler.addSample(dt, dag)

            if (captureProfilingData) {
                for (trace in getActivityTraces(dag)) {
                    if (trace.isEmpty()) {
                        continue
                    }
                    sampledActivityStacks.compute(trace) { t, u -> (u ?: 0) + 1 }
                }
            }
        }
    }

    data class ProfiledTiming(val duration: Duration = Duration.ZERO, val sampleCount: Long = 0)

    fun getDatasourceProfiledTiming(): ProfiledTiming {
        return getProfiledTiming(WorkerState.READING_FROM_DATASOURCE)
    }

    fun getCacheProfiledTiming(): ProfiledTiming {
        return getProfiledTiming(WorkerState.READING_FROM_CACHE)
    }

    /**
     * The elapsed time since the last sample is passed to the summary. If no entry matches, the
     * result has zero duration and zero count.
     */
    private fun getProfiledTiming(workerState: WorkerState): ProfiledTiming {
        // Sums the estimated durations and hit counts of the workers sampled in the given state
        val workerRatios =
            workerStateActivitySampler.getAccumulatedSummary(Duration.between(systemTimeAtLastActivitySample.get(), Instant.now()))
                .items.asSequence()
                .filter { it.key.value == workerState }
                .map { it.value }
                .fold(ProfiledTiming()) { acc, item ->
                    ProfiledTiming(
                        acc.duration.plus(item.estimatedActiveDuration),
                        acc.sampleCount + item.hitCount
                    )
                }
        return workerRatios
    }

}
