/*
 * Handles uncaught thread exceptions by logging the full stack trace and printing the thread name
 * and exception to standard error.
 */
package com.telderix.utilities.exception;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class UnhandledExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LOG.error("Uncaught exception", e);
        System.err.println("Uncaught exception in thread: " + t.getName() + " " + e);
    }
}
