/*
 * Implements a WatchService by polling: register takes a baseline listing of a directory, and a
 * daemon thread rescans every registered directory one second after the previous scan finishes.
 * Each key turns differences between two listings into create, modify and delete events of the
 * kinds it was registered for. A key with new events goes once onto a shared queue, from which
 * poll and take hand it out; pollEvents drains its events, and reset queues it again if more
 * arrived meanwhile. Waiting calls recheck the closed flag at least once a second, so close ends
 * them with ClosedWatchServiceException.
 */
package com.telderix.utilities;

import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.nio.file.Watchable;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * A WatchService that finds changes by listing the registered directories once a second and
 * comparing each file's modification time and size with the previous listing. FileWatcher uses it on
 * macOS, where the JDK's own watch service polls too, only more slowly.
 */
public class PollingWatchServiceForMacOs implements WatchService {
    /**
     * Serves both as the delay between scans and as the longest single wait in poll and take.
     */
    private static final long POLL_INTERVAL_MILLIS = 1000;

    private final BlockingQueue<WatchKey> signalledKeys = new LinkedBlockingQueue<>();
    /**
     * Copy-on-write because the scanner iterates it while register and cancel change it from other
     * threads; each scan works on a snapshot.
     */
    private final List<PollingKey> keys = new CopyOnWriteArrayList<>();
    /**
     * A daemon thread, so scanning never keeps the JVM running; with a single thread and a fixed
     * delay, scans never overlap.
     */
    private final ScheduledExecutorService scanner = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "PollingWatchServiceForMacOs");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Volatile so threads blocked in poll or take see a close when they next wake, within one
     * interval.
     */
    private volatile boolean closed = false;

    public PollingWatchServiceForMacOs() {
        scanner.scheduleWithFixedDelay(() -> keys.forEach(PollingKey::scan), POLL_INTERVAL_MILLIS, POLL_INTERVAL_MILLIS,
                TimeUnit.MILLISECONDS);
    }

    public WatchKey register(Path directory, WatchEvent.Kind<?>[] kinds) throws IOException {
        checkOpen();
        // The constructor lists the directory, so files already there raise no create events, and
        // a directory that cannot be listed fails the registration with IOException.
        PollingKey key = new PollingKey(directory, Set.of(kinds));
        keys.add(key);
        return key;
    }

    @Override
    public WatchKey poll() {
        checkOpen();
        return signalledKeys.poll();
    }

    @Override
    public WatchKey poll(long timeout, TimeUnit unit) throws InterruptedException {
        // Waits at most one poll interval at a time, so that a close wakes the waiting thread.
        final long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (true) {
            checkOpen();
            long remaining = deadline - System.nanoTime();
            // Example: a 2.5 second timeout waits 1 s, then 1 s, then the last 0.5 s, and returns
            // whatever that last wait yields, null included.
            WatchKey key = signalledKeys.poll(Math.max(0, Math.min(remaining,
                    TimeUnit.MILLISECONDS.toNanos(POLL_INTERVAL_MILLIS))), TimeUnit.NANOSECONDS);
            if (key != null || remaining <= TimeUnit.MILLISECONDS.toNanos(POLL_INTERVAL_MILLIS)) {
                return key;
            }
        }
    }

    @Override
    public WatchKey take() throws InterruptedException {
        while (true) {
            checkOpen();
            WatchKey key = signalledKeys.poll(POLL_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
            if (key != null) {
                return key;
            }
        }
    }

    @Override
    public void close() {
        closed = true;
        scanner.shutdownNow();
        // Cancelling removes each key from keys; the copy-on-write list lets this happen while
        // forEach is still running.
        keys.forEach(PollingKey::cancel);
    }

    private void checkOpen() {
        if (closed) {
            throw new ClosedWatchServiceException();
        }
    }

    /**
     * Modification time and size of each entry of a directory, by entry name.
     */
    private static Map<Path, List<Object>> list(Path directory) throws IOException {
        Map<Path, List<Object>> entries = new HashMap<>();
        try (Stream<Path> paths = Files.list(directory)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                try {
                    BasicFileAttributes attributes = Files.readAttributes(path, BasicFileAttributes.class);
                    // Keyed by file name alone; List equality compares time and size element by
                    // element, so a change in either counts as a modification.
                    entries.put(path.getFileName(), Arrays.asList(attributes.lastModifiedTime(), attributes.size()));
                } catch (IOException e) {
                    // deleted between listing and reading: the next scan reports it
                }
            }
        }
        return entries;
    }

    private final class PollingKey implements WatchKey {
        private final Path directory;
        private final Set<WatchEvent.Kind<?>> kinds;
        private final List<WatchEvent<?>> pendingEvents = new ArrayList<>();
        private Map<Path, List<Object>> lastListing;
        /**
         * Set while the key sits on the queue, so one key is never queued twice; only reset clears
         * it.
         */
        private boolean signalled = false;
        private volatile boolean valid = true;

        private PollingKey(Path directory, Set<WatchEvent.Kind<?>> kinds) throws IOException {
            this.directory = directory;
            this.kinds = kinds;
            this.lastListing = list(directory);
        }

        private synchronized void scan() {
            if (!valid) {
                return;
            }
            Map<Path, List<Object>> listing;
            try {
                listing = list(directory);
            } catch (IOException e) {
                // the directory is gone: the key is no longer valid, which the holder learns on reset
                cancel();
                signal();
                return;
            }
            // Example: a.txt grown from 10 to 12 bytes gives ENTRY_MODIFY and a new b.txt gives
            // ENTRY_CREATE, while names found only in the old listing give ENTRY_DELETE below.
            listing.forEach((name, state) -> {
                List<Object> lastState = lastListing.get(name);
                if (lastState == null) {
                    addEvent(StandardWatchEventKinds.ENTRY_CREATE, name);
                } else if (!lastState.equals(state)) {
                    addEvent(StandardWatchEventKinds.ENTRY_MODIFY, name);
                }
            });
            lastListing.keySet().stream()
                    .filter(name -> !listing.containsKey(name))
                    .forEach(name -> addEvent(StandardWatchEventKinds.ENTRY_DELETE, name));
            // The new listing becomes the baseline even for changes of unregistered kinds, so
            // those are never reported later.
            lastListing = listing;
            // Events stay in pendingEvents across scans until pollEvents drains them, so a name
            // modified in two scans yields two events.
            if (!pendingEvents.isEmpty()) {
                signal();
            }
        }

        private void addEvent(WatchEvent.Kind<Path> kind, Path name) {
            if (kinds.contains(kind)) {
                pendingEvents.add(new PollingEvent(kind, name));
            }
        }

        private void signal() {
            if (!signalled) {
                signalled = true;
                signalledKeys.add(this);
            }
        }

        @Override
        public boolean isValid() {
            return valid;
        }

        @Override
        public synchronized List<WatchEvent<?>> pollEvents() {
            // Returns a copy and empties the pending list, so each event is handed out only once.
            List<WatchEvent<?>> events = new ArrayList<>(pendingEvents);
            pendingEvents.clear();
            return events;
        }

        @Override
        public synchronized boolean reset() {
            if (!valid) {
                return false;
            }
            signalled = false;
            // Events that arrived after pollEvents put the key straight back on the queue instead
            // of waiting for the next scan.
            if (!pendingEvents.isEmpty()) {
                signal();
            }
            return true;
        }

        @Override
        public void cancel() {
            // Not synchronized; valid is volatile, so the next scan of this key returns at once
            // and reset returns false.
            valid = false;
            keys.remove(this);
        }

        @Override
        public Watchable watchable() {
            return directory;
        }
    }

    private static final class PollingEvent implements WatchEvent<Path> {
        private final Kind<Path> kind;
        private final Path context;

        private PollingEvent(Kind<Path> kind, Path context) {
            this.kind = kind;
            this.context = context;
        }

        @Override
        public Kind<Path> kind() {
            return kind;
        }

        @Override
        public int count() {
            // Each change is its own event, with repeated changes to one name kept apart, so the
            // count is always one.
            return 1;
        }

        @Override
        public Path context() {
            return context;
        }
    }
}
