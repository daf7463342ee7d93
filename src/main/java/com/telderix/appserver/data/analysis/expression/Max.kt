/*
 * A stateless singleton BinaryOp; Max is one instance, compared by identity.
 */
package com.telderix.appserver.data.analysis.expression

object Max : BinaryOp()
