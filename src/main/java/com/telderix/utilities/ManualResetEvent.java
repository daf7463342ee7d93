/*
 * Lets any number of threads block until a flag is set; waits do not clear it, so it stays open
 * for every waiter until reset.
 */
package com.telderix.utilities;

import java.time.Duration;

/** Manual-reset event: the signal stays set until reset. */
public class ManualResetEvent {
  private final Object lock = new Object();
  private volatile boolean isSignaled = false;

  public ManualResetEvent(final boolean initialState) {
    this.isSignaled = initialState;
  }

  public boolean waitOne() throws InterruptedException {
    synchronized (lock) {
      while (!isSignaled) {
        lock.wait();
      }
    }
    return true;
  }

  public boolean waitOne(long timeoutMilliseconds) throws InterruptedException {
    if (timeoutMilliseconds == 0) {
      // Reads the flag without taking the monitor, which the volatile field allows, and does not
      // wait.
      return isSignaled;
    }
    if (timeoutMilliseconds == -1) {
      return waitOne();
    }
    final long t = System.currentTimeMillis();
    final long total = timeoutMilliseconds;
    synchronized (lock) {
      while (!isSignaled) {
        lock.wait(timeoutMilliseconds);
        final long elapsed = System.currentTimeMillis() - t;
        if (isSignaled) {
          return true;
        }
        if (elapsed >= total) {
          return false;
        }
        timeoutMilliseconds = Math.max(1, total - elapsed);
      }
      return true;
    }
  }

  public boolean waitOne(final Duration timeout) throws InterruptedException {
    // Converts to whole milliseconds, dropping any sub-millisecond part; a Duration under 1 ms
    // becomes 0 and only checks the flag.
    return waitOne(timeout.getSeconds() * 1000L + timeout.getNano() / 1000000);
  }

  public boolean set() {
    synchronized (lock) {
      isSignaled = true;
      // All waiters are woken because the signal is not consumed.
      lock.notifyAll();
    }
    return true;
  }

  public boolean reset() {
    synchronized (lock) {
      isSignaled = false;
    }
    return true;
  }
}
