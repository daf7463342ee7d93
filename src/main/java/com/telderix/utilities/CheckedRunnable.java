/*
 * Names a no-argument action with no result, for use as a lambda.
 */
package com.telderix.utilities;

@FunctionalInterface
public interface CheckedRunnable {
  void run();
}
