/*
 * Tests the activity profiler, profiling summaries, and the conversions between Activity trees and
 * RootedEagerDAG graphs. The first test opens nested activities with workOnChild and samples
 * inside them, then checks the per-state sample counts and the recorded stacks. The second traces
 * how ProfilingSummary turns sample times into durations and merges summaries. The third builds a
 * graph with a shared node, then a cycle, and checks each way a conversion can be rejected.
 */
package com.telderix.activity

import com.telderix.activity.WorkerState.PROCESSING
import com.telderix.activity.WorkerState.READING_FROM_CACHE
import com.telderix.activity.WorkerState.READING_FROM_DATASOURCE
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.time.Duration

class ActivityProfilerTest {
    /**
     * Equal ids, states and parallel flags give equal ActivityInfo values, which the map and set
     * assertions below depend on.
     */
    private fun info(id: Long, state: WorkerState = PROCESSING, parallel: Boolean = false) =
        ActivityInfo(id, "test", "a$id", null, mapOf(), state, parallel)

    @Test
    fun `profiler charges samples to the state of the outermost worker and counts stacks`() {
        val root = Activity(info(0))
        val profiler = ActivityProfiler()
        profiler.setRootActivity(root)
        root.workOnChild(Activity(info(1, parallel = true))) { worker ->
            worker.workOnChild(Activity(info(2, READING_FROM_DATASOURCE))) {
                // Both samples are taken while activity 2 is open, so they count as datasource
                // time even though its parent 1 is PROCESSING.
                profiler.updateActivitiesSamples(true)
                profiler.updateActivitiesSamples(true)
            }
        }
        root.workOnChild(Activity(info(3, READING_FROM_CACHE))) { profiler.updateActivitiesSamples(true) }
        // This call passes false with only the root open, and it adds no entry to the stack map
        // checked below.
        profiler.updateActivitiesSamples(false)

        assertEquals(2, profiler.getDatasourceProfiledTiming().sampleCount)
        assertEquals(1, profiler.getCacheProfiledTiming().sampleCount)
        assertEquals(
            mapOf(listOf(info(0), info(1, parallel = true), info(2, READING_FROM_DATASOURCE)) to 2,
                listOf(info(0), info(3, READING_FROM_CACHE)) to 1),
            profiler.sampledActivityStacks.toMap())
        // workOnChild has detached each child once its block returned.
        assertTrue(root.children.isEmpty())
    }

    @Test
    fun `summary credits each sample with the gap until the next one`() {
        // The times are 5, 2 and 3 seconds. The first 5 becomes the leading duration, and each
        // sample is credited with the following gap: y0 gets 2, y1 gets 3, and y2 gets the
        // trailing 4. The total is 2+3+4 = 9, and x, present in all three samples, gets 3 samples
        // and 9 seconds.
        val events = listOf(5L, 2L, 3L).mapIndexed { i, s -> SampleEvent(Duration.ofSeconds(s), setOf("x", "y$i")) }
        val summary = ProfilingSummary.of<Set<String>, String>({ it }, events, Duration.ofSeconds(4))
        assertEquals(Duration.ofSeconds(5), summary.leadingDuration)
        assertEquals(Duration.ofSeconds(9), summary.measuredDuration)
        assertEquals(SummarizedItem(3, Duration.ofSeconds(9)), summary.items["x"])
        assertEquals(SummarizedItem(1, Duration.ofSeconds(2)), summary.items["y0"])
        assertEquals(SummarizedItem(1, Duration.ofSeconds(4)), summary.items["y2"])
        // merging keeps the first leading duration and adds the rest
        val merged = summary + ProfilingSummary.of<Set<String>, String>({ it }, events.take(1), Duration.ofSeconds(1))
        assertEquals(Duration.ofSeconds(5), merged.leadingDuration)
        assertEquals(4, merged.totalSampleCount)
        // The merge adds one sample credited 1 second to x: 3+1 samples and 9+1 seconds.
        assertEquals(SummarizedItem(4, Duration.ofSeconds(10)), merged.items["x"])
    }

    @Test
    fun `graph and tree conversions reject cycles, depth overruns and several roots`() {
        val a = Activity(info(0)); val b = Activity(info(1)); val c = Activity(info(2))
        // c hangs under both a and b, making a DAG with c as its only leaf.
        a.addChild(b); a.addChild(c); b.addChild(c)
        val dag = a.getActivityGraph()
        assertEquals(setOf(info(2)), dag.leafNodes)
        val tree = dag.toActivity()
        assertEquals(setOf(info(1), info(2)), tree.children.map { it.info }.toSet())
        // The path a→b→c overruns a depth limit of 2.
        assertThrows<RootedEagerDAG.GraphDepthExceededException> { RootedEagerDAG.create(childrenOf, a, 2) }

        c.addChild(a)
        assertThrows<RootedEagerDAG.GraphCycleException> { a.getActivityGraph() }
        assertThrows<IllegalStateException> { a.addChild(b) }
        assertThrows<IllegalArgumentException> {
            // Node 2 has no parent yet is not the root, so the graph has two roots.
            RootedEagerDAG(info(0), setOf(info(0) to info(1), info(2) to info(1))).toActivity()
        }
    }

    /**
     * Walks Activity children and keys each node by its info, matching what getActivityGraph is
     * compared against.
     */
    private val childrenOf = object : RootedEagerDAG.Delegate<Activity, ActivityInfo> {
        override fun <T> mapChildren(value: Activity, fn: (Activity) -> T) = value.children.map(fn)
        override fun getNode(value: Activity) = value.info
    }
}
