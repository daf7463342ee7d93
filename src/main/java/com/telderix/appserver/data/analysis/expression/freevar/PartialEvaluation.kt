/*
 * Builds a partial evaluator for expression trees whose leaves are either literals or variables.
 * The returned function visits children before their parent. When every operand of a node has
 * become a literal term, it evaluates that node with evalLit and replaces it with one literal
 * term. Otherwise it rebuilds the node around the visited children. Each variable is handed to
 * onVar, and the two-parameter overload keeps every variable as a Var term.
 */
package com.telderix.appserver.data.analysis.expression.freevar

import com.telderix.appserver.data.analysis.expression.BinaryExpr
import com.telderix.appserver.data.analysis.expression.Expr
import com.telderix.appserver.data.analysis.expression.Term
import com.telderix.appserver.data.analysis.expression.UnaryExpr

fun <L, V> makePartialEvaluator(evalLit: Expr<L>.() -> L): (Expr<LitOrVar<L, V>>) -> Expr<LitOrVar<L, V>> {
    return makePartialEvaluator<L, V, V>(evalLit) { Term(Var(it)) }
}

/** folds subexpressions whose operands are all literals using [evalLit]; variables are replaced by [onVar] */
fun <L, V, VV> makePartialEvaluator(evalLit: Expr<L>.() -> L, onVar: (V) -> Expr<LitOrVar<L, VV>>): (Expr<LitOrVar<L, V>>) -> Expr<LitOrVar<L, VV>> {
    // Because children are visited first, folding moves upward: a binary node over a literal pair
    // and a variable first turns the pair into one literal, then stays a binary node.
    fun visitExpr(expr: Expr<LitOrVar<L, V>>): Expr<LitOrVar<L, VV>> {
        return when (expr) {
            is Term -> when (val term = expr.arg) {
                is Lit -> Term(Lit(Term(term.value).evalLit()))
                is Var -> onVar(term.ident)
            }
            is UnaryExpr -> {
                val arg = visitExpr(expr.arg)
                // Only a Term holding a Lit counts as folded; a Var term or any nested node leaves
                // the unary node in place.
                when (val arg1 = (arg as? Term)?.arg) {
                    is Lit -> Term(Lit(UnaryExpr(expr.op, Term(arg1.value)).evalLit()))
                    else -> UnaryExpr(expr.op, arg)
                }
            }
            is BinaryExpr -> {
                val a = visitExpr(expr.a)
                val b = visitExpr(expr.b)
                // If a is not a literal term, b is not inspected; the node is rebuilt from the
                // already visited children either way.
                when (val aArg = (a as? Term)?.arg) {
                    is Lit -> when (val bArg = (b as? Term)?.arg) {
                        is Lit -> Term(Lit(BinaryExpr(expr.op, Term(aArg.value), Term(bArg.value)).evalLit()))
                        else -> BinaryExpr(expr.op, a, b)
                    }
                    else -> BinaryExpr(expr.op, a, b)
                }
            }
        }
    }
    return { expr: Expr<LitOrVar<L, V>> -> visitExpr(expr) }
}
