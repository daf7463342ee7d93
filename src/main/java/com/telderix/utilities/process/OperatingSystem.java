/*
 * Classifies the running platform by substring tests on the lower-cased os.name property; each
 * check is independent, so none or several may return true.
 */
package com.telderix.utilities.process;

import lombok.experimental.UtilityClass;

@UtilityClass
public final class OperatingSystem {


    private static String os() {
        return System.getProperty("os.name").toLowerCase();
    }

    public static boolean isWindows() {
        return os().contains("win");
    }

    public static boolean isMac() {
        return os().contains("mac");
    }

    public static boolean isUnix() {
        return os().contains("nix") || os().contains("nux") || os().contains("aix");
    }

    public static boolean isSolaris() {
        return os().contains("sunos");
    }

}
