/*
 * A stateless singleton BinaryOp; Min is one instance, compared by identity.
 */
package com.telderix.appserver.data.analysis.expression

object Min : BinaryOp()
