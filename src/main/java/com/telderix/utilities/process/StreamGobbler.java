/*
 * Reads a stream as UTF-8 lines on its own thread until end of stream or an I/O error, optionally
 * appending each line to a text buffer and passing it to a callback. Start it with start() and
 * join it with waitFor(). Set capture and the callback before starting if no line may be missed,
 * since both are checked per line.
 */
package com.telderix.utilities.process;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads an input stream line by line in a separate thread.
 */
public class StreamGobbler extends Thread {

    private final InputStream inputStream;

    public StreamGobbler(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void run() {
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // Clears text left from earlier use, so anything added before the thread ran is lost.
            clearText();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                if (captureTextEnabled) {
                    // Puts a separator only between lines; e.g. lines "a" and "b" give "a", the
                    // separator, then "b", with none at the end.
                    if (text.length() != 0) {
                        text.append(System.lineSeparator());
                    }
                    text.append(line);
                }

                // Called on this thread after capture, so a callback can see or clear the line
                // through getText() and clearText().
                if (lineReceivedCallback != null) {
                    lineReceivedCallback.lineReceived(line);
                }
            }
        } catch (IOException ignored) {

        }
    }

    private boolean captureTextEnabled = false;
    public boolean isCaptureTextEnabled() {
        return captureTextEnabled;
    }

    public void setCaptureTextEnabled(boolean captureTextEnabled) {
        this.captureTextEnabled = captureTextEnabled;
    }

    private final StringBuilder text = new StringBuilder();

    public String getText() {
        return text.toString();
    }

    public void clearText() {
        text.delete(0, text.length());
    }

    private LineReceivedCallback lineReceivedCallback;

    public LineReceivedCallback getLineReceivedCallback() {
        return lineReceivedCallback;
    }

    public void setLineReceivedCallback(LineReceivedCallback lineReceivedCallback) {
        this.lineReceivedCallback = lineReceivedCallback;
    }

    public void waitFor() throws InterruptedException {
        join();
    }

    /**
     * Joins for at most timeout milliseconds; 0 waits without limit, as with Thread.join.
     */
    public void waitFor(long timeout) throws InterruptedException {
        join(timeout);
    }

    public interface LineReceivedCallback {
        void lineReceived(String line);
    }
}
