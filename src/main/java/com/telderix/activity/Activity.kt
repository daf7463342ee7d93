/*
 * Tracks a live tree of running activities: each Activity holds its current children behind a
 * read-write lock, so concurrent readers see a consistent snapshot. workOnChild attaches a child,
 * runs an operation with that child as the listener, and detaches it in a finally block, so nested
 * calls build and unwind the tree. The children live in a BackingStore that starts as a single
 * slot and becomes a hash set once a second child runs alongside. getActivityGraph walks the
 * current tree through the children getter to build a RootedEagerDAG of ActivityInfo.
 */
package com.telderix.activity

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import mu.KotlinLogging

data class Activity(val info: ActivityInfo) : ActivityListener {
    var isIntentionalRoot = false
    private val numParents = AtomicInteger()
    private val lock = ReentrantReadWriteLock()
    val children: Collection<Activity>
        get() = lock.read {
            return@read backingChildren.get()
        }

    private var backingChildren: BackingStore<Activity> = BackingStore.Single(null)


    /**
     * Rejects self-links and duplicates. The store is reassigned because add can return a new
     * Multi store in place of the Single.
     */
    fun addChild(child: Activity) = lock.write {
        if (child === this)
            throw IllegalStateException("Cannot set an activity as a child of itself")
        if (backingChildren.contains(child))
            throw IllegalStateException("Child is already present")
        if (!backingChildren.isEmpty) {
            logger.trace { "ACTIVITY+: Parallelizing ${child.info}. (Already running ${backingChildren.get().joinToString(", ") { it.info.toString() }})" }
        }
        logger.trace { "ACTIVITY.PUSH -- $info * ${child.info}" }

        backingChildren = backingChildren.add(child)
    }

    /**
     * Replaces every current child with one slot holding the given child; passing null leaves no
     * children.
     */
    fun setChild(child: Activity?) = lock.write {
        if (child === this)
            throw IllegalStateException("Cannot set an activity as a child of itself")
        if (!backingChildren.isEmpty) {
            logger.trace { "ACTIVITY+: Parallelizing ${child?.info}. (Already running ${backingChildren.get().joinToString(", ") { it.info.toString() }})" }
        }
        logger.trace { "ACTIVITY.SET -- $info * ${child?.info}" }
        backingChildren.get().forEach { it.numParents.getAndDecrement() }
        backingChildren = BackingStore.Single(child)
    }

    /**
     * Checks membership first because Single.remove clears its slot whatever item it is given.
     */
    private fun removeChild(child: Activity) = lock.write {
        if (!backingChildren.contains(child))
            throw IllegalStateException("Child got unexpectedly removed")
        backingChildren.remove(child)
        if (!backingChildren.isEmpty) {
            logger.trace { "ACTIVITY-: Finished ${child.info}. (Still running ${backingChildren.get().joinToString(", ") { it.info.toString() }})" }
        }
        logger.trace { "ACTIVITY.POP -- $info * ${child.info}" }
    }

    /**
     * Removal sits in finally so the child leaves the tree even when the operation throws. The
     * child is passed on as the listener, so work it starts nests under it.
     */
    override fun <T> workOnChild(child: Activity, operation: (ActivityListener) -> T): T {
        this.addChild(child)
        try {
            return operation(child)
        } finally {
            this.removeChild(child)
        }
    }

    /**
     * Lets RootedEagerDAG read the tree: the children getter supplies edges and info is each
     * node's value.
     */
    private val graphConstructionDelegate = object : RootedEagerDAG.Delegate<Activity, ActivityInfo> {
        override fun <T> mapChildren(value: Activity, fn: (Activity) -> T): List<T> {
            return value.children.map(fn)
        }

        override fun getNode(value: Activity): ActivityInfo {
            return value.info
        }
    }

    fun getActivityGraph(): RootedEagerDAG<ActivityInfo> {
        return RootedEagerDAG.create(graphConstructionDelegate, this)
    }

    companion object {
        private val logger = KotlinLogging.logger {}
        private inline fun guardOrphans(f: ()->Unit){
            if (CHECK_FOR_ORPHANS) {
                f()
            }
        }
        const val CHECK_FOR_ORPHANS = false
    }

    // Starts as a single slot and turns into a set once activities run in parallel.
    private sealed class BackingStore<T> {
        abstract fun get(): Collection<T>
        abstract val isEmpty: Boolean
        abstract operator fun contains(item: T): Boolean
        abstract fun add(item: T): BackingStore<T>
        abstract fun remove(item: T)

        data class Single<T>(var currentValue: T?) : BackingStore<T>() {
            override fun get() = currentValue?.let { listOf(it) } ?: listOf()
            override val isEmpty get() = currentValue == null

            // Compares by identity, while Multi uses equals, which for this data class compares
            // only info.
            override fun contains(item: T) = item === currentValue

            override fun add(item: T): BackingStore<T> {
                val current = currentValue
                return if (current == null) {
                    currentValue = item
                    this
                } else {
                    // Example: Single(a).add(b) returns Multi{a, b} and leaves this Single
                    // unchanged, so the caller must keep the returned store.
                    Multi(hashSetOf(current, item))
                }
            }

            override fun remove(item: T) {
                currentValue = null
            }

        }

        data class Multi<T>(val items: HashSet<T>) : BackingStore<T>() {
            override fun get() = items.toList()
            override val isEmpty get() = items.isEmpty()

            override fun contains(item: T) = items.contains(item)
            override fun add(item: T): BackingStore<T> {
                items.add(item)
                return this
            }

            /**
             * A Multi is never turned back into a Single, even after it empties.
             */
            override fun remove(item: T) {
                items.remove(item)
            }

        }

    }
}
