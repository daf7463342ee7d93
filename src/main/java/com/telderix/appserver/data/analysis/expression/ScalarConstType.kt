package com.telderix.appserver.data.analysis.expression

import com.telderix.appserver.data.scalar.Scalar

/**
 * A constant scalar that can be ordered against other constants and converted to a [Scalar]
 */
sealed class ScalarConstType : Comparable<ScalarConstType> {
  /**
   * Ordering is delegated to compareScalarConsts, so that function decides how constants of
   * different subclasses compare.
   */
  override fun compareTo(other: ScalarConstType): Int = compareScalarConsts(this, other)
  abstract override fun toString(): String
  abstract fun toScalar(): Scalar
}
