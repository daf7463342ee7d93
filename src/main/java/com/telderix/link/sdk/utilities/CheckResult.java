package com.telderix.link.sdk.utilities;

import lombok.Value;

/**
 * The outcome of a check: success, or failure with a message.
 */
@Value
public class CheckResult {
    boolean success;
    String failMessage;

    public static CheckResult buildSuccess() {
        // A success carries no message, so getFailMessage returns null for it.
        return new CheckResult(true, null);
    }

    public static CheckResult buildFailure(String failMessage) {
        return new CheckResult(false, failMessage);
    }
}
