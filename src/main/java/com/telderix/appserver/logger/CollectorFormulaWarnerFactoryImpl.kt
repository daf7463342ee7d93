/*
 * Keeps one logger and optional token and pairs them with each requested interval in a new
 * SimpleCollectorFormulaWarner.
 */
package com.telderix.appserver.logger

import com.telderix.appserver.data.scalar.Interval
import com.telderix.appserver.simpletypes.FormulaToken

data class CollectorFormulaWarnerFactoryImpl(val logger: FormulaLogger, val token: FormulaToken?) :
    CollectorFormulaWarnerFactory {

    override fun newWarner(interval: Interval): SimpleCollectorFormulaWarner {
        return SimpleCollectorFormulaWarner(
            logger,
            token,
            interval
        )
    }
}
