/*
 * Binary operator singleton; prettyPrint renders it as parenthesised a / b.
 */
package com.telderix.appserver.data.analysis.expression

object Divide : BinaryOp()
