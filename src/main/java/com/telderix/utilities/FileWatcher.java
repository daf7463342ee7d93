package com.telderix.utilities;

import com.telderix.utilities.process.OperatingSystem;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The FileWatcher class will notify a listener of modify events by watching a directory or a file.
 * When waiting on a directory, the listener will be notified on any modify event touching the
 * directory. When waiting on a specific file, they will be notified on changes to the content of
 * that file.
 *
 * <p>A Checksum is performed and the modification event will only be issued on actual modification.
 * This is true even when watching a directory.
 *
 * <p>A single modification may cause several events in quick succession. To help with this, a
 * debounce period is specified and only a single event will be fired for the events within that
 * interval of time.
 *
 * <p>Listeners are notified in a separate thread from the FileWatcher to allow the FileWatcher to
 * detect more changes while a listener is notified.
 *
 * <p>The listener is only called after any directory, file, or its content changes are detected.
 * This means a callback MAY occur without file changes but it will never be called without any
 * waiting file or directory changes.
 *
 * <p>The calling code must make sure any file written to the target directory is fully saved or it
 * will prematurely fire the listener.
 */
public class FileWatcher {
  private static final Logger LOG = LoggerFactory.getLogger(FileWatcher.class);
  private final Path directory;
  private final String file;
  private final FileChangeListener listener;
  private final Duration debouncePeriod;
  private Thread runnerThread;
  private final AutoResetEvent readyEvent = new AutoResetEvent(false);
  private final Object lockObj = new Object();
  /**
   * Keyed by bare file name, not full path. Holds regular files only and is read and written by
   * the runner thread after start.
   */
  private Map<String, Checksum> checksumOfFilesInDirectory;
  /**
   * Stays null until handleFileChanges first runs on the runner thread, which always happens
   * before the first poll.
   */
  private Duration nextPollInterval;

  public FileWatcher(
      final Path directory,
      final @Nullable String file,
      final FileChangeListener listener,
      final Duration debouncePeriod) {
    this.directory = directory;
    this.file = file;
    this.listener = listener;
    runnerThread = null;
    this.debouncePeriod = debouncePeriod;
  }

  /**
   * Does nothing if already running. Returns only after the runner has registered with the watch
   * service, so changes made after start returns are seen.
   */
  public void start() throws IOException {
    synchronized (lockObj) {
      if (runnerThread != null) {
        return;
      }
      // Ensures the directory exists so that listing it and registering it cannot fail on a
      // missing path.
      Files.createDirectories(directory);
      // Baseline checksums are taken before the runner starts, so the first event is compared with
      // the contents from before start.
      try (Stream<Path> filesToWatch = Files.list(directory)) {
        Stream<Path> filteredFiles =
            filesToWatch.filter(f -> file == null || file.equals(f.toFile().getName()));
        checksumOfFilesInDirectory = createChecksumOfFiles(filteredFiles);
      }
      runnerThread = new Thread(this::run);
      runnerThread.setName(
          String.format("FileWatcher: %s", directory.getFileName() + (file != null ? "/" + file : ""))
      );
      // Daemon, so a watcher that is never stopped does not keep the JVM alive.
      runnerThread.setDaemon(true);
      runnerThread.start();
      try {
        if (!readyEvent.waitOne(Constants.GENERAL_TIMEOUT)) {
          throw new IOException("Could not start FileWatcher");
        }
      } catch (InterruptedException e) {
        throw new IOException("FileWatcher startup interrupted");
      }
      if (OperatingSystem.isMac()) {
        // On mac, give the polling watcher extra time before returning.
        try {
          Thread.sleep(1100);
        } catch (InterruptedException e) {
          // ignored
        }
      }
    }
  }

  /**
   * An unreadable file makes this throw a RuntimeException wrapping the IOException. Names are
   * unique within one directory listing, so toMap sees no duplicate keys.
   */
  private Map<String, Checksum> createChecksumOfFiles(Stream<Path> filesInDirectory) {
    return filesInDirectory
        .filter(f -> f.toFile().isFile())
        .collect(
            Collectors.toMap(
                (path) -> path.toFile().getName(),
                (path) -> {
                  try {
                    return new Checksum(path);
                  } catch (IOException e) {
                    throw new RuntimeException(e);
                  }
                }));
  }

  /**
   * Interrupts the runner and waits for it to exit before clearing the handle, so start can run
   * again afterwards.
   */
  public void stop() {
    synchronized (lockObj) {
      if (runnerThread == null) {
        return;
      }
      runnerThread.interrupt();
      try {
        runnerThread.join();
      } catch (InterruptedException e) {
        // ignored
      }
      runnerThread = null;
    }
  }

  public boolean isRunning() {
    synchronized (lockObj) {
      return runnerThread != null;
    }
  }

  /**
   * Maps each event name, relative to the directory, to the nanoTime of its latest event. A new
   * event for the same name restarts its debounce.
   */
  private final Map<String, Long> changeDetectionTimeByFile = new HashMap<>();

  // Records when changes are detected and handles them once debounced, until interrupted.
  private void run() {
    LOG.debug("FileWatcher started");
    try (WatchService watcher = getWatcherService()) {
      if (OperatingSystem.isMac()) {
        ((PollingWatchServiceForMacOs) watcher).register(directory,
            new WatchEvent.Kind<?>[] {
                StandardWatchEventKinds.ENTRY_CREATE,
                StandardWatchEventKinds.ENTRY_MODIFY,
                StandardWatchEventKinds.ENTRY_DELETE });
      } else {
        directory.register(
            watcher,
            StandardWatchEventKinds.ENTRY_CREATE,
            StandardWatchEventKinds.ENTRY_MODIFY,
            StandardWatchEventKinds.ENTRY_DELETE);
      }
      // Signals start() only once registration is done.
      readyEvent.set();
      while (!Thread.currentThread().isInterrupted()) {
        try {
          // Runs before poll so that nextPollInterval reflects the pending changes. The poll waits
          // only until the earliest debounce expires, or for Long.MAX_VALUE ns when nothing is
          // pending.
          handleFileChanges();
          WatchKey key = watcher.poll(nextPollInterval.toNanos(), TimeUnit.NANOSECONDS);
          if (key == null) {
            continue;
          }
          for (WatchEvent<?> event : key.pollEvents()) {
            WatchEvent.Kind<?> eventKind = event.kind();
            Path eventPath = (Path) event.context();
            // OVERFLOW means events were lost, and it carries no file name.
            if (eventKind.equals(StandardWatchEventKinds.OVERFLOW)) {
              continue;
            }
            // When watching the whole directory, every name is recorded, including subdirectories.
            if (file == null) {
              changeDetectionTimeByFile.put(
                  eventPath.toString(), System.nanoTime());
              continue;
            } else {
              if (eventPath.toString().equals(file)) {
                changeDetectionTimeByFile.put(eventPath.toString(), System.nanoTime());
                continue;
              }
            }
          }
          // The key must be reset to receive further events. An invalid key means the directory
          // can no longer be watched, so the loop ends.
          boolean valid = key.reset();
          if (!valid) {
            break;
          }
        } catch (InterruptedException ix) {
          LOG.debug("FileWatcher interrupted");
          return;
        } catch (RuntimeException e) {
          LOG.error("FileWatcher encountered exception", e);
        }
      }
    } catch (IOException e) {
      LOG.error("FileWatcher encountered exception", e);
    }
    // Processes any changes whose debounce has already passed when the loop ends without an
    // interrupt during poll.
    handleFileChanges();
    LOG.debug("FileWatcher stopped");
  }

  private WatchService getWatcherService() throws IOException {
    if (OperatingSystem.isMac()) {
      return new PollingWatchServiceForMacOs();
    } else {
      return FileSystems.getDefault().newWatchService();
    }
  }

  private void handleFileChanges() {
    Set<String> processedFiles = new HashSet<>();
    nextPollInterval = Duration.ofNanos(Long.MAX_VALUE);
    changeDetectionTimeByFile.forEach(
        (touchedFile, changeWasDetectedAt) -> {
          // For example, with a 500 ms debounce and an event 200 ms ago, remaining is 300 ms and
          // the change waits.
          Duration elapsed = Duration.ofNanos(System.nanoTime() - changeWasDetectedAt);
          Duration remaining = debouncePeriod.minus(elapsed);
          if (remaining.isZero() || remaining.isNegative()) {
            // Null for a file created after start.
            Checksum oldChecksum = checksumOfFilesInDirectory.get(touchedFile);
            final Path fullPath;
            Checksum newChecksum;
            final boolean isDirectory;

            fullPath = directory.resolve(touchedFile);
            isDirectory = fullPath.toFile().isDirectory();
            // Directories are never checksummed and are always reported.
            newChecksum = oldChecksum;

            if (!isDirectory) {
              try {
                newChecksum = new Checksum(fullPath);
                checksumOfFilesInDirectory.put(touchedFile, newChecksum);
              } catch (IOException ioe) {
                if (Files.exists(fullPath)) {
                  // left unprocessed, so it is retried on the next pass
                  return;
                }
                // A deleted file has no checksum.
                newChecksum = null;
                checksumOfFilesInDirectory.remove(touchedFile);
              }
            }
            processedFiles.add(touchedFile);
            // A new file has a null old checksum and a deleted entry a null new one, so both always
            // count as changed.
            if (isDirectory || newChecksum == null || !newChecksum.equals(oldChecksum)) {
              // Each callback runs on its own thread so a slow listener does not delay watching.
              // Callbacks may overlap and finish in any order.
              Thread callbackThread =
                  new Thread(
                      () -> {
                        // Existence is checked when the callback runs, not when the change was
                        // found.
                        if (Files.exists(fullPath)) {
                          listener.onFileModify(fullPath);
                        } else {
                          listener.onFileDelete(fullPath);
                        }
                      });
              callbackThread.setName(
                  String.format("FileWatcher callback: %s", fullPath.getFileName()));
              callbackThread.start();
            }
          } else if (remaining.compareTo(nextPollInterval) <= 0) {
            nextPollInterval = remaining;
          }
        });
    // Removed after the loop because forEach cannot remove entries. Names whose checksum failed
    // stay and are retried on the next pass.
    changeDetectionTimeByFile.keySet().removeAll(processedFiles);
  }
}
