package com.telderix.link.agent;

import java.util.TimeZone;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class TimeZoneUtilities {
    /**
     * The machine's zone, kept before setDefaultToUTC replaces the default.
     */
    private static volatile TimeZone localTimeZone = null;

    public static void setDefaultToUTC() {
        if (localTimeZone == null) {
            localTimeZone = TimeZone.getDefault();
        }
        log.info("The jvm-link local time zone is " + localTimeZone.getID() + ".\n" + localTimeZone.toString());
        // Changes the default time zone for the whole JVM; getLocalTimeZone() still gives the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        log.info("The jvm-link time zone has been changed to " + TimeZone.getDefault().getID() + ".");
    }

    public static TimeZone getLocalTimeZone() {
        return localTimeZone != null ? localTimeZone : TimeZone.getDefault();
    }
}
