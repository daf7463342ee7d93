/*
 * Polls a condition until it returns true or the general timeout passes, returning whether it
 * succeeded.
 */
package com.telderix.utilities;

import com.google.common.base.Stopwatch;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import lombok.experimental.UtilityClass;

@UtilityClass
public final class ExpectTo {
  public static boolean eventually(final Supplier<Boolean> test) throws InterruptedException {
    final Stopwatch stopwatch = Stopwatch.createStarted();
    while (stopwatch.elapsed(TimeUnit.MILLISECONDS) < Constants.GENERAL_TIMEOUT.toMillis()) {
      if (test.get()) {
        return true;
      }
      // Pauses 10 ms between checks so the condition is not re-evaluated in a tight loop.
      Thread.sleep(10);
    }
    return false;
  }
}
