package com.telderix.link.agent;

import lombok.extern.slf4j.Slf4j;

@SuppressWarnings("WeakerAccess")
@Slf4j
public final class Main {
    private Main() {
    }

    /**
     * Runs the program and then calls System.exit so that any lingering threads don't hold up our exit.
     *
     * @param args Command line arguments.
     */
    public static void main(String[] args) {

        int returnCode = Program.main(args);

        // Logs every thread still alive at debug level, which shows what could otherwise keep the
        // JVM running.
        Thread.getAllStackTraces()
                .keySet()
                .forEach(thread -> {
                    String threadType = thread.isDaemon() ? "daemon" : "non-daemon";
                    log.debug("Thread #{} '{}' [{}] is hanging around [{}]...",
                            thread.getId(), thread.getName(), threadType, thread.getState());
                });

        log.info("Exiting with error code {}", returnCode);
        // Ends the JVM even if non-daemon threads are still running.
        System.exit(returnCode);
    }
}
