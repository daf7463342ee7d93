/*
 * Hands a warner to any object without knowing its type; both static helpers check for this
 * interface and do nothing when the object does not implement it.
 */
package com.telderix.appserver.logger

import com.telderix.appserver.interfaces.Keyed
import com.telderix.appserver.simpletypes.FormulaToken

import kotlin.jvm.JvmStatic

/**
 * A collector that can be given a warner for reporting formula warnings.
 */
interface CollectorFormulaWarnable {
    fun setWarner(warner: CollectorFormulaWarner)

    companion object {
        @JvmStatic
        fun setWarner(collector: Any, warner: CollectorFormulaWarner) {
            if (collector is CollectorFormulaWarnable) {
                collector.setWarner(warner)
            }
        }

        @JvmStatic
        fun setWarner(collector: Any, logger: FormulaLogger, token: FormulaToken?, keyed: Keyed) {
            if (collector is CollectorFormulaWarnable) {
                collector.setWarner(SimpleCollectorFormulaWarner(logger, token, keyed))
            }
        }
    }
}
