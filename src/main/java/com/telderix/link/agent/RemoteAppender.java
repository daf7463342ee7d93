/*
 * Logback appender that captures events from one logger, the root logger by default, into a
 * bounded queue that drops its oldest events when full. Another component drains the events with
 * dequeue and checks getAndClearOverflowFlag to see whether any were lost.
 */
package com.telderix.link.agent;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.AppenderBase;

import org.slf4j.LoggerFactory;

public class RemoteAppender extends AppenderBase<ILoggingEvent> {
    private final Logger logger;
    private final FixedSizeConcurrentQueue<ILoggingEvent> queue;

    public RemoteAppender(int queueSize) {
        logger = (Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
        queue = new FixedSizeConcurrentQueue<>(queueSize);
    }

    public RemoteAppender(int queueSize, String loggerName) {
        logger = (Logger) LoggerFactory.getLogger(loggerName);
        queue = new FixedSizeConcurrentQueue<>(queueSize);
    }

    /**
     * Must be called before any events are captured: it attaches to the logger and starts the
     * appender, since AppenderBase ignores events while the appender is not started.
     */
    public void addToLogger() {
        logger.addAppender(this);
        this.start();
    }

    public void detachFromLogger() {
        logger.detachAppender(this);
        this.stop();
    }

    public ILoggingEvent dequeue() {
        return queue.dequeue();
    }

    @Override
    protected void append(final ILoggingEvent loggingEvent) {
        queue.enqueue(loggingEvent);
    }

    // Returns whether logging events were dropped because the queue overflowed since the last call, and clears the flag.
    public boolean getAndClearOverflowFlag() {
        return queue.getAndClearOverflowFlag();
    }
}
