package com.telderix.appserver.data.analysis.expression

/** unary operation on a single argument */
sealed class UnaryOp {
    /**
     * Lets an operator be applied like a function, so op(x) builds a UnaryExpr of this op over x.
     */
    operator fun <T> invoke(arg: Expr<T>) = UnaryExpr(this, arg)
}
