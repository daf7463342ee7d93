/*
 * Builds a rooted directed acyclic graph by walking from a root value through a Delegate, which
 * maps each value to a node and lists its children. create runs a depth-first walk that collects
 * parent-child edges and throws on cycles or an exhausted depth budget. The root and edge set then
 * back a lazy node set, a lazy leaf set and a lazy Guava graph view.
 */
package com.telderix.activity

import com.google.common.graph.Graph
import com.google.common.graph.GraphBuilder

data class RootedEagerDAG<N: Any> (
    val root: N,
    val edges: Set<Pair<N, N>>
) {

    val nodes by lazy {
        (mutableSetOf(root) + edges.flatMap { listOf(it.first, it.second) })
            .toSet()
    }

    /**
     * The root is added explicitly so that a graph with no edges still contains it.
     */
    val asGoogleCommonGraph: Graph<N> by lazy {
        GraphBuilder.directed()
            .allowsSelfLoops(false)
            .expectedNodeCount(1 + edges.size * 2)
            .build<N>()
            .apply {
                addNode(root)
                edges.forEach {
                    putEdge(it.first, it.second)
                }
            }
    }

    val leafNodes by lazy {
        // These are nodes with no outgoing edge; with no edges at all, this is just the root.
        nodes.subtract(edges.map { it.first }.toSet())
    }

    data class GraphDepthExceededException(val id: Any, val parents: List<Any>): Exception("id=$id, parents=$parents")

    data class GraphCycleException(val id: Any, val parents: List<Any>): Exception("id=$id, parents=$parents")

    interface Delegate<V, out N> {

        fun <T> mapChildren(value: V, fn: (V) -> T): Collection<T>

        fun getNode(value: V): N
    }

    companion object {
        // Depth-first walk; lineage is the path from the root and is used to detect cycles.
        private fun <V, N> insertIntoGraph(
            delegate: Delegate<V, N>,
            maxDepth: Long?,
            lineage: LinkedHashSet<N>,
            visitedNodes: HashSet<N>,
            edges: HashSet<Pair<N, N>>,
            value: V
        ): N {
            val node = delegate.getNode(value)

            // The depth check runs first. With maxDepth=2, the root gets 2 and its children get 1.
            // Any grandchild that is reached gets 0 and throws, even if it was visited before.
            if (maxDepth != null && maxDepth <= 0)
                throw GraphDepthExceededException(node as Any, lineage.map { it as Any })

            // The cycle check must come before the visited check, because every node on the
            // lineage is also in visitedNodes.
            if (node in lineage)
                throw GraphCycleException(node as Any, lineage.map { it as Any })

            // A node shared by several parents is expanded once, but each parent still records its
            // own edge to it.
            if (node in visitedNodes) return node

            // This creates a new set, so sibling branches never see each other's paths.
            val lineageOfChild = (lineage + node) as LinkedHashSet<N>

            val maxDepthOfChild = maxDepth?.minus(1)

            visitedNodes.add(node)

            edges.addAll(delegate.mapChildren(value) {
                val childNode = insertIntoGraph(delegate, maxDepthOfChild, lineageOfChild, visitedNodes, edges, it)
                Pair(node, childNode)
            })

            return node
        }

        @JvmStatic
        @JvmOverloads
        fun <V, N: Any> create(
            delegate: Delegate<V, N>,
            rootValue: V,
            maxDepth: Long? = null
        ): RootedEagerDAG<N> {
            val edges = HashSet<Pair<N, N>>()
            val root = insertIntoGraph(delegate, maxDepth, LinkedHashSet(), HashSet(), edges, rootValue)

            return RootedEagerDAG(root, edges)
        }
    }
}
