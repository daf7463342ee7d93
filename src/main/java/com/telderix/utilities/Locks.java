/*
 * Helpers that acquire java.util.concurrent locks interruptibly and turn an interrupt into
 * OperationCanceledException, plus a double-checked action, an AutoCloseable lock holder and a
 * two-party alternation primitive.
 */
package com.telderix.utilities;

import com.telderix.utilities.exception.OperationCanceledException;

import java.io.Closeable;
import java.util.Optional;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.Lock;
import java.util.function.Supplier;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import lombok.AllArgsConstructor;

@ParametersAreNonnullByDefault
public final class Locks {
  private Locks() {}

  public static void lock(final Lock lock) {
    try {
      lock.lockInterruptibly();
    } catch (final InterruptedException e) {
      throw new OperationCanceledException();
    }
  }

  public static void unlock(final Optional<Lock> lock) {
    lock.ifPresent(Lock::unlock);
  }

  public static void unlock(final @Nullable Lock lock) {
    if (lock != null) {
      lock.unlock();
    }
  }

  public static <T> T doOrLockAndRedo(
      final Lock lock,
      final Supplier<Boolean> test,
      final Supplier<T> ifTrue,
      final Supplier<T> ifFalse) {
    return doOrLockAndRedo(lock, test, null, ifTrue, ifFalse);
  }

  public static <T> T doOrLockAndRedo(
      final Lock lock,
      final Supplier<Boolean> test,
      final @Nullable T resultIfAlreadyLocked,
      final Supplier<T> ifTrue,
      final Supplier<T> ifFalse) {
    // Checks first without the lock, then rechecks after locking, because another thread may have
    // made the test true while this one waited.
    if (test.get()) {
      return ifTrue.get();
    }
    boolean isLocked = false;
    // A non-null fallback switches to tryLock: if another thread holds the lock, that value comes
    // back at once instead of blocking.
    if (resultIfAlreadyLocked != null) {
      if (!lock.tryLock()) {
        return resultIfAlreadyLocked;
      }
      isLocked = true;
    }
    try {
      if (!isLocked) {
        lock.lockInterruptibly();
      }
      try {
        if (test.get()) {
          return ifTrue.get();
        } else {
          return ifFalse.get();
        }
      } finally {
        lock.unlock();
      }
    } catch (final InterruptedException e) {
      throw new OperationCanceledException();
    }
  }

  /**
   * Locks before constructing, so a try-with-resources block owns the lock for its body and close
   * unlocks it.
   */
  public static CloseableLock tryWithResourcesLock(final Lock lock) {
    lock(lock);
    return new CloseableLock(lock);
  }

  @AllArgsConstructor
  public static class CloseableLock implements AutoCloseable {
    private final Lock lock;

    @Override
    public void close() {
      lock.unlock();
    }

    public void lock() {
      try {
        lock.lockInterruptibly();
      } catch (InterruptedException e) {
        throw new OperationCanceledException();
      }
    }

    public void unlock() {
      lock.unlock();
    }
  }

  public static class TickTockLock implements AutoCloseable, Closeable {
    /**
     * Starting at -1 offsets the alternation: while one thread is blocked in tick, the first tock
     * returns at once without letting it through, and only the second tock's release does.
     */
    private final Semaphore tick = new Semaphore(-1);
    private final Semaphore tock = new Semaphore(0);

    public static TickTockLock createAndTick() {
      return new TickTockLock();
    }

    private TickTockLock() {}

    public void tick() {
      try {
        tock.release();
        tick.acquire();
      } catch (InterruptedException e) {
        throw new OperationCanceledException();
      }
    }

    public void tock() {
      try {
        tick.release();
        tock.acquire();
      } catch (InterruptedException e) {
        throw new OperationCanceledException();
      }
    }

    @Override
    public void close() {
      // Releases enough permits to unblock any waiter and let later calls pass while topping up to
      // at most Integer.MAX_VALUE; a negative count is treated as zero, leaving headroom below the
      // maximum.
      tick.release(Integer.MAX_VALUE - Math.max(0, tick.availablePermits()));
      tock.release(Integer.MAX_VALUE - Math.max(0, tock.availablePermits()));
    }
  }
}
