/*
 * Builds expression trees from helper functions and operator overloads, then rewrites or
 * summarises them. Each builder invokes an operator singleton on its operands and wraps any raw
 * value in a Term, so constants and subexpressions mix freely. traverse and map rebuild a tree
 * leaf by leaf and keep every operator, while fold threads one state value through every node in
 * post-order.
 */
package com.telderix.appserver.data.analysis.expression

/** Helper functions for building expressions */
fun <T> abs(num: Expr<T>): UnaryExpr<T> = Abs(num)
fun <T> decrement(num: Expr<T>): UnaryExpr<T> = Decrement(num)
fun <T> increment(num: Expr<T>): UnaryExpr<T> = Increment(num)
fun <T> min(a: Expr<T>, b: Expr<T>): BinaryExpr<T> = Min(a, b)
/**
 * The raw-value overloads wrap the plain operand in Term so both sides become Expr<T>.
 */
fun <T> min(a: Expr<T>, b: T): BinaryExpr<T> = Min(a, Term(b))
fun <T> min(a: T, b: Expr<T>): BinaryExpr<T> = Min(Term(a), b)
fun <T> max(a: Expr<T>, b: Expr<T>): BinaryExpr<T> = Max(a, b)
fun <T> max(a: Expr<T>, b: T): BinaryExpr<T> = Max(a, Term(b))
fun <T> max(a: T, b: Expr<T>): BinaryExpr<T> = Max(Term(a), b)
fun <T> roundToZero(num: Expr<T>): UnaryExpr<T> = RoundToZero(num)
fun <T> roundAwayZero(num: Expr<T>): UnaryExpr<T> = RoundAwayZero(num)

/** Arithmetic extension functions */
operator fun <T> Expr<T>.unaryMinus(): UnaryExpr<T> = Negate(this)
operator fun <T> Expr<T>.plus(other: Expr<T>): BinaryExpr<T> = Add(this, other)
/**
 * The mixed overloads wrap the plain side in Term, so expr + 2 yields Add(expr, Term(2)).
 */
operator fun <T> Expr<T>.plus(other: T): BinaryExpr<T> = Add(this, Term(other))
operator fun <T> T.plus(other: Expr<T>): BinaryExpr<T> = Add(Term(this), other)
operator fun <T> Expr<T>.minus(other: Expr<T>): BinaryExpr<T> = Subtract(this, other)
operator fun <T> Expr<T>.minus(other: T): BinaryExpr<T> = Subtract(this, Term(other))
operator fun <T> T.minus(other: Expr<T>): BinaryExpr<T> = Subtract(Term(this), other)
operator fun <T> Expr<T>.times(other: Expr<T>): BinaryExpr<T> = Multiply(this, other)
operator fun <T> Expr<T>.times(other: T): BinaryExpr<T> = Multiply(this, Term(other))
operator fun <T> T.times(other: Expr<T>): BinaryExpr<T> = Multiply(Term(this), other)
operator fun <T> Expr<T>.div(other: Expr<T>): BinaryExpr<T> = Divide(this, other)
operator fun <T> Expr<T>.div(other: T): BinaryExpr<T> = Divide(this, Term(other))
operator fun <T> T.div(other: Expr<T>): BinaryExpr<T> = Divide(Term(this), other)
operator fun <T> Expr<T>.rem(other: Expr<T>): BinaryExpr<T> = Remainder(this, other)
operator fun <T> Expr<T>.rem(other: T): BinaryExpr<T> = Remainder(this, Term(other))
operator fun <T> T.rem(other: Expr<T>): BinaryExpr<T> = Remainder(Term(this), other)

/**
 * Rebuild the expression, replacing each term with the expression that fn returns for its value
 */
fun <T, U> Expr<T>.traverse(fn: (T) -> Expr<U>): Expr<U> {
  // Leaves are replaced wholesale by fn's result, so a term can expand into a whole subtree;
  // operator nodes are rebuilt around their recursively traversed operands.
  return when (this) {
    is Term -> fn(arg)
    is UnaryExpr -> {
      UnaryExpr(op, arg.traverse(fn))
    }
    is BinaryExpr -> {
      BinaryExpr(op, a.traverse(fn), b.traverse(fn))
    }
  }
}

/**
 * Rebuild the expression, applying fn to the value of each term
 */
inline fun <T, U> Expr<T>.map(crossinline fn: (T) -> U): Expr<U> {
  // Each leaf becomes a single Term, so the tree keeps its shape.
  return this.traverse { Term(fn(it)) }
}

/**
 * Fold over each sub-expression depth first, visiting operands (left before right) before the expression that holds them
 */
fun <S, T> Expr<T>.fold(state: S, fn: (S, Expr<T>) -> S): S {
  // Worked example: for (1 + 2), fn sees Term 1, then Term 2, then the Add node, and each call
  // receives the state returned by the previous one.
  return when (this) {
    is Term -> fn(state, this)
    is UnaryExpr -> fn(arg.fold(state, fn), this)
    is BinaryExpr -> fn(b.fold(a.fold(state, fn), fn), this)
  }
}
