/*
 * A stateless singleton UnaryOp, so every use shares one Abs instance.
 */
package com.telderix.appserver.data.analysis.expression

object Abs : UnaryOp()
