package com.telderix.appserver.data.analysis.expression

/** expression that is a single [arg] of any type */
data class Term<T>(val arg: T) : Expr<T>()
