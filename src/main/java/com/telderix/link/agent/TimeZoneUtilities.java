package com.telderix.link.agent;

import java.util.TimeZone;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class TimeZoneUtilities {
    public static void setDefaultToUTC() {
        TimeZone localTimeZone = TimeZone.getDefault();
        log.info("The jvm-link local time zone is " + localTimeZone.getID() + ".\n" + localTimeZone.toString());
        // Changes the default time zone for the whole JVM. Any later call to getLocalTimeZone()
        // returns UTC, not the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        log.info("The jvm-link time zone has been changed to " + TimeZone.getDefault().getID() + ".");
    }

    public static TimeZone getLocalTimeZone() {
        return TimeZone.getDefault();
    }
}
