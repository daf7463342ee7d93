/*
 * Shared timeouts, a polling interval and marker strings used by other classes, such as the
 * 20-second limit that ExpectTo and FileWatcher wait for.
 */
package com.telderix.utilities;

import java.time.Duration;

public class Constants {

    public static final Duration GENERAL_TIMEOUT = Duration.ofSeconds(20);
    public static final Duration GENERAL_WAIT_INTERVAL = Duration.ofMillis(50);

    public static final String SECURITY_STRING_NOT_USED = "not used";
    public static final String SECURITY_STRING_INHERIT = "inherit";

    public static final String SECURITY_STRING_UNRESOLVED_SUFFIX = "|[***]";
}
