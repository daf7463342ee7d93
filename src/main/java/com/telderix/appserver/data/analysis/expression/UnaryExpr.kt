package com.telderix.appserver.data.analysis.expression

/** expression that applies unary [op] to argument [arg] */
data class UnaryExpr<T>(val op: UnaryOp, val arg: Expr<T>) : Expr<T>()
