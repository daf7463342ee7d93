/*
 * Unchecked exception carrying only a message, with no cause.
 */
package com.telderix.utilities.exception;

public class UnboundedConditionCachingException extends RuntimeException {
    public UnboundedConditionCachingException(String message) {
        super(message);
    }
}
