package com.telderix;

/**
 * An HTTP call that the server answered with a status outside 2xx (or a call refused before it was
 * sent, e.g. a missing required parameter, as 400). getCode() is the HTTP status and getMessage()
 * the server's reply text, so callers can match on what the server said.
 *
 * It is unchecked: link code such as the file-folders connector calls the API classes from methods
 * that declare no throws clause.
 */
public class ApiException extends RuntimeException {
    private int code = 0;
    private String responseBody = null;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * responseBody is the raw reply text. It is null for errors raised before sending and when the
     * reply had no readable body.
     */
    public ApiException(int code, String message, String responseBody) {
        this(code, message);
        this.responseBody = responseBody;
    }

    /**
     * The HTTP status code.
     */
    public int getCode() {
        return code;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
