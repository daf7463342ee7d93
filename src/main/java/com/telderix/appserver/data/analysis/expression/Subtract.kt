/*
 * Singleton binary operator tag that evalScalarConst maps to minus.
 */
package com.telderix.appserver.data.analysis.expression

object Subtract : BinaryOp()
