/*
 * Static helpers that read heap, disk and physical-memory figures and turn byte counts into text
 * with binary or decimal unit labels. Disk queries go through wrappers that return -1 instead of
 * throwing, and isDiskTooFull builds on the usable-space wrapper. getSystemMemoryInfo passes each
 * heap figure through humanReadableByteCount in base-two units. Disk thresholds are in decimal
 * gigabytes, memory thresholds in binary gibibytes.
 */
package com.telderix.utilities.process;

import com.sun.management.OperatingSystemMXBean;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SystemInfo {
    private static final Logger LOG = LoggerFactory.getLogger(SystemInfo.class);

    /**
     * 1E9 is exact as a double, so the cast to long loses nothing.
     */
    public final static long BYTES_PER_GIGABYTE = (long) 1E9;
    public final static long BYTES_PER_GIBIBYTE = 1024 * 1024 * 1024;
    public final static long RECOMMENDED_USABLE_SPACE_IN_BYTES = 50 * BYTES_PER_GIGABYTE;
    public final static long RECOMMENDED_CPU_CORES = 8;
    public final static int RECOMMENDED_PAGE_SIZE = 10000;
    public final static long RECOMMENDED_MEMORY_IN_BYTES = 32L * BYTES_PER_GIBIBYTE;

    public final static long MINIMUM_USABLE_SPACE_IN_GIGABYTES = 10;
    public final static long MINIMUM_USABLE_SPACE_IN_BYTES = MINIMUM_USABLE_SPACE_IN_GIGABYTES * BYTES_PER_GIGABYTE;
    public final static long MINIMUM_CPU_CORES = 4;
    public final static int MINIMUM_PAGE_SIZE = 2500;
    public final static long MINIMUM_MEMORY_IN_BYTES = 8L * BYTES_PER_GIBIBYTE;

    private SystemInfo() {
        // utility class
    }

    public static boolean isDiskTooFull(File disk) {
        double usable = getUsableDiskSpaceSafely(disk);
        // A zero or negative reading means the size could not be read, so it returns false rather
        // than reporting a full disk; e.g. 5e9 usable bytes is under the 1e10 minimum and returns
        // true.
        return usable > 0.0 && usable < SystemInfo.MINIMUM_USABLE_SPACE_IN_BYTES;
    }

    public static int getRecommendedPageSize() {
        // Uses the current heap size, not the maximum, and integer division truncates; e.g. 6 GiB
        // gives 6*625=3750, a heap under 2 GiB is raised to 1000, and 16 GiB or more is capped at
        // 10000.
        long appserverMemoryInGB = Runtime.getRuntime().totalMemory() / BYTES_PER_GIBIBYTE;
        return Math.min(Math.max(1000, (int) (appserverMemoryInGB * 625L)), RECOMMENDED_PAGE_SIZE);
    }

    public static long getUsableDiskSpaceSafely(File disk) {
        try {
            long usableSpace = disk.getUsableSpace();
            // A zero or negative value is logged but still returned, so callers see the raw
            // figure.
            if (usableSpace <= 0)
            {
                LOG.error("File.getUsableSpace('{}') returned {}, which means an error occurred", disk.toString(), usableSpace);
            }
            return usableSpace;
        } catch (Exception e) {
            LOG.error("Exception thrown trying to get usable space for '{}'", disk.toString(), e);
            return -1;
        }
    }

    public static long getTotalDiskSpaceSafely(File disk) {
        try {
            return disk.getTotalSpace();
        } catch (Exception e) {
            // Unlike the usable-space wrapper, a failure here is not logged.
            return -1;
        }
    }

    public static String getSystemMemoryInfo(Runtime runtime) {
        StringBuilder output = new StringBuilder();
        // Used heap is derived as total minus free.
        output.append("UsedHeap=").append(humanReadableByteCount(runtime.totalMemory() - runtime.freeMemory(), true)).append(", ");
        output.append("FreeHeap=").append(humanReadableByteCount(runtime.freeMemory(), true)).append(", ");
        output.append("TotalHeap=").append(humanReadableByteCount(runtime.totalMemory(), true)).append(", ");
        output.append("MaxHeap=").append(humanReadableByteCount(runtime.maxMemory(), true));
        return output.toString();

    }
    public static long getTotalPhysicalMemory(OperatingSystemMXBean osMXBean) {
        return osMXBean.getTotalPhysicalMemorySize();
    }
    private static final String[] UNITS_BASE_TWO = {"B", "KiB", "MiB", "GiB", "TiB", "PiB", "EiB"};
    private static final String[] UNITS_BASE_TEN = {"B", "KB", "MB", "GB", "TB", "PB", "EB"};
    public static String humanReadableByteCount(long bytes, boolean useBaseTwo) {
        return humanReadableByteCount(bytes, useBaseTwo, false);
    }

    public static String humanReadableByteCount(long bytes, boolean useBaseTwo, boolean roundToInt) {
        long baseKilo = useBaseTwo ? 1024 : 1000;

        if (bytes < baseKilo)
            return bytes + " B";

        // exp is the largest power of the base not above bytes; e.g. 1536 in base two gives exp 1
        // and number 1.5, printed as 1.50 KiB.
        int exp = (int) (Math.log(bytes) / Math.log(baseKilo));
        double number = bytes / Math.pow(baseKilo, exp);

        // Rounding may push the value up to the next unit (e.g. 1023.6 KiB -> 1 MiB)
        if (roundToInt && Math.round(number) >= baseKilo) {
            exp++;
            number = bytes / Math.pow(baseKilo, exp);
        }

        // A long stays below 8 EiB, so exp stays within the seven labels in either base.
        String units = useBaseTwo ? UNITS_BASE_TWO[exp] : UNITS_BASE_TEN[exp];

        if (roundToInt) {
            // Whole-number output rounds half up, e.g. 1536 bytes in base two prints as 2 KiB.
            return String.format("%d %s",
                             Math.round(number), units);

        }

        // Two decimals using the default locale, so the decimal separator can vary; e.g. 1500
        // bytes in base ten gives 1.50 KB.
        return String.format("%.2f %s",
                             number, units);
    }
}
