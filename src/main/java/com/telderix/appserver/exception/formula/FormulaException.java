/*
 * Unchecked formula error that keeps an error type, a plain friendly message and an optional
 * source token. The constructors that take a token compose the exception message from the message
 * and the token, while getFriendlyMessage still returns the message alone.
 */
package com.telderix.appserver.exception.formula;

import com.telderix.appserver.simpletypes.FormulaToken;

import java.util.Optional;

public class FormulaException extends RuntimeException {
    private static final long serialVersionUID = -5978480484481903024L;

    private final FormulaErrorType errorType;

    private final String friendlyMessage;

    private final Optional<FormulaToken> token;

    public FormulaException(String message, FormulaErrorType errorType) {
        super(message);
        this.errorType = errorType;
        this.friendlyMessage = message;
        token = Optional.empty();
    }

    /**
     * Wraps another exception and reuses its message as both the exception message and the
     * friendly message; the token stays empty.
     */
    public FormulaException(Exception cause, FormulaErrorType errorType) {
        super(cause.getMessage(), cause);
        this.errorType = errorType;
        this.friendlyMessage = cause.getMessage();
        token = Optional.empty();
    }

    /**
     * The error type defaults to SYNTAX_ERROR when none is given.
     */
    public FormulaException(String message) {
        this(message, FormulaErrorType.SYNTAX_ERROR);
    }

    public FormulaException(String message, FormulaErrorType errorType, FormulaToken token) {
        this(message, errorType, token, null);
    }

    public FormulaException(String message, FormulaErrorType errorType, FormulaToken token,
            Throwable exception) {
        super(FormulaToken.composeMessage(message, token), exception);
        this.errorType = errorType;
        this.friendlyMessage = message;
        // ofNullable makes a null token yield an empty Optional instead of failing.
        this.token = Optional.ofNullable(token);
    }

    public FormulaErrorType getErrorType() {
        return errorType;
    }

    public Optional<FormulaToken> getToken() {
        return token;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }
}
