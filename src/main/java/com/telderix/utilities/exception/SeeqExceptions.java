package com.telderix.utilities.exception;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Optional;
import java.util.stream.Stream;

import lombok.experimental.UtilityClass;

/**
 * Utility methods that operate on exceptions.
 */
@UtilityClass
public class SeeqExceptions {

    /**
     * The throwable itself comes first, followed by each cause in order; a null argument gives an
     * empty stream. A cyclic cause chain would loop forever here.
     */
    public static Stream<? extends Throwable> getCauses(Throwable throwable) {
        var causes = new ArrayList<Throwable>();

        for (var current = throwable; current != null; current = current.getCause()) {
            causes.add(current);
        }

        return causes.stream();
    }

    /**
     * Look for the first cause in the chain that is compatible with the requested class.
     *
     * @param throwable Exception to check
     * @param tClass    Class to look for
     * @param <T>       Exception class
     * @return The first cause that matches.
     */
    public static <T extends Throwable> Optional<T> getCause(Throwable throwable, Class<T> tClass) {
        // Matches subclasses too, since isInstance is used, and returns the outermost match.
        return getCauses(throwable)
                .filter(tClass::isInstance)
                .map(tClass::cast)
                .findFirst();
    }

    /**
     * Check if the given throwable or one of its causes is of class tClass.
     *
     * @param throwable Exception to check
     * @param tClass    Class to look for
     * @param <T>       Exception class
     * @return True if the given throwable is compatible with tClass or it has a cause with tClass among its cause
     * chain.
     */
    public static <T extends Throwable> boolean hasCause(Throwable throwable, Class<T> tClass) {
        return getCause(throwable, tClass).isPresent();
    }

    /**
     * Check to see whether the exception is due to work being cancelled, which generally implies that the work was
     * interrupted.
     *
     * @param throwable throwable to examine, which may or may not be caused by interruption
     * @return whether this was caused by interruption or not
     */
    public static boolean isCausedByInterruption(final Throwable throwable) {
        // Either type anywhere in the chain counts, including the throwable itself.
        return getCauses(throwable).anyMatch(t ->
                t instanceof OperationCanceledException ||
                        t instanceof InterruptedException);

    }

    /**
     * A Supplier (e.g. lambda function) that throws an IOException. Similar to java.util.function.Supplier except
     * the get() method throws an IOException.
     */
    @FunctionalInterface
    public interface SupplierWithIOException<T> extends SupplierWithThrows<T, IOException> {
    }

    /**
     * A Supplier (e.g. lambda function) that throws a generic error. Similar to java.util.function.Supplier except the
     * get() method throws an error.
     */
    @FunctionalInterface
    public interface SupplierWithThrows<T, E extends Throwable> {
        /**
         * Lets callers pass lambdas that throw a checked exception of type E without wrapping it.
         */
        T get() throws E;
    }
}
