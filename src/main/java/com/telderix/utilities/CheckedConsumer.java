package com.telderix.utilities;

/**
 * Single-argument action with no result, usable as a lambda target.
 */
@FunctionalInterface
public interface CheckedConsumer<T> {

  /**
   * Performs this operation on the given argument.
   *
   * @param t the input argument
   */
  void accept(T t);
}
