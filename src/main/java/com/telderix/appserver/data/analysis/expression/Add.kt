/*
 * A stateless singleton BinaryOp; all references to Add are the same instance.
 */
package com.telderix.appserver.data.analysis.expression

object Add : BinaryOp()
