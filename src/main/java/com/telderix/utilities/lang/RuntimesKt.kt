/*
 * Adds Runtime extensions that register JVM shutdown hooks on threads named shutdown-hook-N. One
 * blocks the caller until a hook fires. The others return a RuntimeCloseable so that a hook is
 * removed when a block ends, and one interrupts the calling thread on shutdown.
 */
@file:JvmName("RuntimesKt")

package com.telderix.utilities.lang

import com.google.common.util.concurrent.ThreadFactoryBuilder
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

private val shutdownHookThreadFactory: ThreadFactory = ThreadFactoryBuilder()
    .setThreadFactory(Executors.defaultThreadFactory()).setNameFormat("shutdown-hook-%d").build()

@Throws(InterruptedException::class)
fun Runtime.waitForShutdownOrInterrupt() {
    val waiter = Object()
    var isShuttingDown = false

    val hook = shutdownHookThreadFactory.newThread {
        synchronized(waiter) {
            isShuttingDown = true
            waiter.notifyAll()
        }
    }

    addShutdownHook(hook)
    // The loop and the recheck under the lock handle spurious wakeups and a hook that fires before
    // the wait begins.
    while (!isShuttingDown) {
        synchronized(waiter) {
            if (!isShuttingDown) {
                @Suppress("BlockingMethodInNonBlockingContext")
                waiter.wait(Long.MAX_VALUE)
            }
        }
    }
}

fun Runtime.shutdownHook(hook: Runnable) =
    shutdownHookThreadFactory.newThread(hook).let { shutdownHook(it) }

fun Runtime.shutdownHook(hook: Thread): RuntimeCloseable {
    addShutdownHook(hook)
    return RuntimeCloseable {
        try {
            // removeShutdownHook throws IllegalStateException once shutdown has begun, so closing
            // during shutdown is ignored.
            removeShutdownHook(hook)
        } catch (e: IllegalStateException) {
            // do nothing (assume shutting down)
        }
    }
}

fun <T> Runtime.withShutdownHook(hook: Thread, block: () -> T) =
    shutdownHook(hook).use { block() }

fun <T> Runtime.withShutdownHook(hook: Runnable, block: () -> T) =
    shutdownHook(hook).use { block() }

fun <T> Runtime.withInterruptOnShutdown(block: () -> T) =
    Thread.currentThread().let { thread ->
        withShutdownHook({ thread.interrupt() }, block)
    }
