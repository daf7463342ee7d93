/*
 * Creates a warner bound to a given interval.
 */
package com.telderix.appserver.logger

import com.telderix.appserver.data.scalar.Interval

interface CollectorFormulaWarnerFactory {
    fun newWarner(interval: Interval): CollectorFormulaWarner
}
