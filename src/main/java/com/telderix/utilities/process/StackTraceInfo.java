/*
 * Formats stack frames as text: either one "at" line per frame, or a compact one-line chain of
 * entries in the form file-name.method:line for a window of frames, outermost first.
 */
package com.telderix.utilities.process;

import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import lombok.experimental.UtilityClass;

@UtilityClass
public class StackTraceInfo {

    public static String getFullStackTrace(StackTraceElement[] stack) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement ste : stack) {
            sb.append("    at ").append(ste).append("\n");
        }
        return sb.toString();
    }
    /**
     * Get a simple stack trace.
     * @param frameCount How many lines of stack to return
     * @return a string representation of the current stack.
     */
    public static String getSimpleStackTrace(int frameCount) {
        // Skips two frames so the chain starts at the caller; on common JVMs those are
        // getStackTrace and this method.
        return getSimpleStackTrace(Thread.currentThread().getStackTrace(), 2, frameCount);
    }

    public static String getSimpleStackTrace(StackTraceElement[] stack, int frameCount) {
        return getSimpleStackTrace(stack, 0, frameCount);
    }

    public static String getSimpleStackTrace(StackTraceElement[] stack, int minFrameCount, int maxFrameCount) {
        if ((stack == null) || (stack.length == 0)) {
            return("No stack information available");
        }
        // Takes at most maxFrameCount frames starting at minFrameCount, reversed so the outermost
        // comes first; e.g. length 10, min 2, max 3 gives indices 4, 3, 2 joined by " -> ".
        return IntStream.range(minFrameCount, Math.min(maxFrameCount + minFrameCount, stack.length)).boxed()
                .sorted(Comparator.reverseOrder())
                .map(i -> stack[i])
                .map(StackTraceInfo::getStackTraceElementStringFunction)
                .collect(Collectors.joining(" -> "));
    }

    private static String getStackTraceElementStringFunction(StackTraceElement e) {
        return Optional.ofNullable(e.getFileName())
                .map(f -> f.substring(0, f.lastIndexOf('.')))
                .orElse("UnknownFileName") + "." + e.getMethodName() + ":" + e.getLineNumber();
    }
}
