package com.telderix.appserver.data.analysis.expression.freevar

/** a term of an expression: either a literal value or a free variable */
sealed class LitOrVar<out L, out V>
