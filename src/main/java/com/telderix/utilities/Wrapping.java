/*
 * Adapts lambdas that throw IOException into the standard functional types, so they can be passed
 * to stream operations. consumer and runnable rethrow any IOException as UncheckedIOException,
 * keeping the original as its cause.
 */
package com.telderix.utilities;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Consumer;
import java.util.function.Function;

//
// Handle io exceptions within the functions supplied to the stream method
//
public class Wrapping {

    /**
     * IoFunction.apply declares no checked exception, so the method reference converts directly,
     * with no try block.
     */
    public static <T, R> Function<T, R> function(IoFunction<T, R> delegate) {
        return delegate::apply;
    }

    public static <T> Consumer<T> consumer(IoConsumer<T> delegate) {
        return t -> {
            try {
                delegate.accept(t);
            } catch (IOException e) {
                // Callers can catch UncheckedIOException and call getCause to recover the
                // IOException.
                throw new UncheckedIOException(e);
            }
        };
    }

    public static Runnable runnable(IoRunnable delegate) {
        return () -> {
            try {
                delegate.run();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        };
    }

    @FunctionalInterface
    public interface IoFunction<T, R> {
        R apply(T object);
    }

    @FunctionalInterface
    public interface IoConsumer<T> {
        void accept(T object) throws IOException;
    }

    @FunctionalInterface
    public interface IoRunnable {
        void run() throws IOException;
    }
}
