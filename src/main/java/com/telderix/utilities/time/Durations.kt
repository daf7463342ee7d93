/*
 * Lets Duration values be scaled with * and / by a Long.
 */
package com.telderix.utilities.time

import java.time.Duration

operator fun Duration.times(multiplicand: Long): Duration {
    return this.multipliedBy(multiplicand)
}

/**
 * Dividing by zero throws ArithmeticException.
 */
operator fun Duration.div(divisor: Long): Duration {
    return this.dividedBy(divisor)
}
