/*
 * Issues sequential activity ids 0, 1, 2 and onward from one atomic counter shared by all threads.
 */
@file:JvmName("ActivityInfoKt")

package com.telderix.activity

import java.util.concurrent.atomic.AtomicLong

private val activityId = AtomicLong()

fun generateActivityId(): Long {
    return activityId.getAndIncrement()
}
