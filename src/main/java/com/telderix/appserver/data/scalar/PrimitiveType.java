package com.telderix.appserver.data.scalar;

/**
 * The primitive type of a {@link Scalar}'s value.
 */
public enum PrimitiveType {
  INVALID(0),

  LONG(2),
  BOOLEAN(2),
  DOUBLE(2),
  STRING(1);

  /**
   * Scalars with equal comparisonOrdering can be compared by value with each other. LONG, BOOLEAN
   * and DOUBLE share group 2, STRING is 1, INVALID is 0.
   */
  public final int comparisonOrdering;

  PrimitiveType(int comparisonOrdering) {
    this.comparisonOrdering = comparisonOrdering;
  }
}
