package com.telderix.link.sdk.utilities;

import com.telderix.ApiException;

/**
 * Helpers for the server's REST client.
 */
public final class SeeqSDKHelper {
    private SeeqSDKHelper() {
    }

    /**
     * @return e.g. "HTTP 404: Item abc not found"
     */
    public static String formatApiException(ApiException e) {
        String text = e.getMessage();
        // When the message is missing or blank, the response body is the only text left to explain
        // the failure.
        if (text == null || text.isBlank()) {
            text = e.getResponseBody();
        }
        return "HTTP " + e.getCode() + (text == null || text.isBlank() ? "" : ": " + text.trim());
    }
}
