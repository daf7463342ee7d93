/*
 * Lets threads block until another thread signals; a successful wait clears the flag, so each
 * signal lets through at most one waiter. The flag is read and written under a private monitor,
 * and set wakes a single waiting thread.
 */
package com.telderix.utilities;

import java.time.Duration;

/** Auto-reset event: a successful wait consumes the signal. */
public class AutoResetEvent {

  private final Object lock = new Object();
  private volatile boolean isSignaled = false;

  public AutoResetEvent(final boolean initialState) {
    isSignaled = initialState;
  }

  public boolean waitOne() throws InterruptedException {
    synchronized (lock) {
      while (!isSignaled) {
        lock.wait();
      }
      isSignaled = false;
    }
    return true;
  }

  public boolean waitOne(long timeoutMilliseconds) throws InterruptedException {
    // A zero timeout consumes the signal if present, without waiting; -1 waits with no limit.
    if (timeoutMilliseconds == 0) {
      synchronized (lock) {
        final boolean wasSignaled = isSignaled;
        isSignaled = false;
        return wasSignaled;
      }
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
          isSignaled = false;
          return true;
        }
        if (elapsed >= total) {
          return false;
        }
        // Waits only for the time left: with a 100 ms limit and a wake-up at 30 ms, the next wait
        // is 70 ms, and the floor of 1 avoids wait(0), which has no limit.
        timeoutMilliseconds = Math.max(1, total - elapsed);
      }
      isSignaled = false;
      return true;
    }
  }

  public boolean waitOne(final Duration timeout) throws InterruptedException {
    return waitOne(timeout.toMillis());
  }

  public boolean set() {
    synchronized (lock) {
      isSignaled = true;
      // One woken waiter suffices, since it consumes the signal.
      lock.notify();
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
