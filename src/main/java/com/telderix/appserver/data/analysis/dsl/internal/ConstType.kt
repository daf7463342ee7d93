/*
 * Root of the constant kinds; Zero is the shared Nat built from 0.
 */
package com.telderix.appserver.data.analysis.dsl.internal

sealed class ConstType

val Zero = Nat(0)
