/*
 * Launches an external command and streams its standard output and error, line by line, through
 * two StreamGobbler threads. Each line can go into a capture buffer, be echoed to the console and
 * be passed to user callbacks. Outside simple mode, start() does not run the command directly. It
 * runs a second JVM on ChildProcess, which prints its own pid as its first line, runs the command
 * in simple mode and relays stdin and output; the output callback takes that first line as the
 * pid, which killTree() combines with a parent/child table from ps or wmic. Set directory,
 * environment, mode and capture before start(), and call waitFor() before reading output.
 */
package com.telderix.utilities.process;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProcessSpawn {
    /**
     * Each kill command gets up to 60 s to exit, and is started again, at most 5 times in all,
     * only while it keeps timing out.
     */
    private static final long TASKKILL_TIMEOUT_SECONDS = 60;
    private static final long TASKKILL_RETRY_ATTEMPTS = 5;
    public Boolean getSimpleMode() {
        return simpleMode;
    }

    public Boolean getUseCmdShell() {
        return useCmdShell;
    }

    /** Simple mode is an alternative to using ProcessSpawn that runs the process directly without creating a
     * ProcessSpawn.ChildProcess. The following things DO NOT APPLY in simple mode:
     *  * getPid()
     *  * killTree()
     */
    public ProcessSpawn setSimpleMode(Boolean simpleMode) {
        this.simpleMode = simpleMode;
        return this;
    }

    /** Print to System.out? By default, this is set to true in simple mode. */
    public ProcessSpawn setPrintToSystemOut(Boolean printToSystemOut) {
        this.printToSystemOut = printToSystemOut;
        return this;
    }

    /** On Windows, run through cmd.exe */
    public ProcessSpawn setUseCmdShell(Boolean useCmdShell) {
        this.useCmdShell = useCmdShell;
        return this;
    }

    /**
     * Holds the caller's command until start(), which replaces it with the full list, wrapper
     * prefix included.
     */
    private ProcessBuilder processBuilder = null;
    private Process process = null;
    private StreamGobbler outputGobbler;
    private StreamGobbler errorGobbler;

    public ProcessSpawn(String... command) {
        processBuilder = new ProcessBuilder(command);
    }

    public ProcessSpawn(List<String> commandList) {
        processBuilder = new ProcessBuilder(commandList);
    }

    public List<String> command() {
        return processBuilder.command();
    }

    public void directory(File directory) {
        processBuilder.directory(directory);
    }

    public File directory() {
        return processBuilder.directory();
    }

    /**
     * Returns the builder's live environment map, so entries put into it before start() reach the
     * child.
     */
    public Map<String, String> environment() {
        return processBuilder.environment();
    }

    /**
     * Lets callers pass a callback of this class's own type; it adds nothing to the gobbler's
     * callback.
     */
    public interface LineReceivedCallback extends StreamGobbler.LineReceivedCallback {
    }

    private static final class ChildProcess {
        /**
         * Relays this JVM's stdin to the child on a separate thread so the main thread can block
         * in waitFor(); a read or write error ends the relay silently.
         */
        private static class InputPassthrough implements Runnable {
            private final ProcessSpawn processSpawn;

            public InputPassthrough(ProcessSpawn processSpawn) {
                this.processSpawn = processSpawn;
            }

            @Override
            public void run() {
                byte[] buf = new byte[8192];
                int n;
                OutputStream inputStream = processSpawn.getInputStream();
                try {
                    // Copies this JVM's stdin into the child until end of stream, then closes the
                    // child's input. The flush after each chunk stops interactive input from
                    // sitting in a buffer.
                    while ((n = System.in.read(buf)) != -1) {
                        inputStream.write(buf, 0, n);
                        inputStream.flush();
                    }
                    inputStream.close();
                } catch (IOException ignored) {

                }
            }
        }

        // this process is started by creating a java -cp process running
        // this class, with the pid written to the console.
        public static void main(String[] args) throws Exception {
            // The pid must be the first stdout line, because the parent's output callback parses
            // its first line as a number and start() waits for it.
            long pid = getCurrentPid();
            System.out.println(pid);
            List<String> commandList = Arrays.asList(args);
            ProcessSpawn processSpawn = new ProcessSpawn(args);
            processSpawn.setSimpleMode(true);
            // With capture off and printToSystemOut unset, the default rule echoes every stdout
            // line, and stderr lines are echoed in simple mode anyway; that echo is how the
            // command's output reaches the parent's gobblers.
            processSpawn.setCaptureTextEnabled(false);

            try {
                processSpawn.start();
            }
            catch(Exception e) {
                // A command that cannot start is reported on stderr, and the wrapper exits with 1,
                // which the parent then sees as the exit value.
                System.err.println(e);
                System.exit(1);
            }
            new Thread(new InputPassthrough(processSpawn)).start();

            processSpawn.waitFor();
            // Passes the command's exit code through as the wrapper's, so getExitValue() in the
            // parent reflects the command.
            System.exit(processSpawn.getExitValue());
        }
    }

    private Boolean simpleMode = false;
    /**
     * null selects the default echo rule, worked out per line in the callbacks; true or false
     * overrides it for both streams.
     */
    private Boolean printToSystemOut = null;
    private Boolean useCmdShell = false;
    /**
     * Outside simple mode this is the wrapper JVM's pid, not the command's; it is set once, from
     * the first stdout line.
     */
    private Long pid = null;

    /**
     * Can return null if start() was interrupted or the wrapper exited without printing a pid.
     */
    public Long getPid() {
        if (simpleMode) {
            throw new IllegalStateException("PID not captured in simple mode.");
        }
        return pid;
    }

    public OutputStream getInputStream() {
        // Writes go to the process's stdin; start() must have run first.
        return process.getOutputStream();
    }

    private final StreamGobbler.LineReceivedCallback privateOutputCallback = new StreamGobbler.LineReceivedCallback() {
        @Override
        public void lineReceived(String line) {
            // Outside simple mode the first stdout line is the pid, not command output: it is
            // parsed, removed from the gobbler's captured text (the gobbler appends before calling
            // back) and not forwarded. A first line that is not a number throws
            // NumberFormatException, which ends the gobbler thread.
            if (!simpleMode && pid == null) {
                pid = Long.parseLong(line);
                outputGobbler.clearText();
                return;
            }

            boolean printToSystemOut;
            if (ProcessSpawn.this.printToSystemOut == null) {
                // Example: simple mode with capture off echoes; simple mode with capture on, or
                // any non-simple run, does not.
                printToSystemOut = simpleMode && !captureTextEnabled;
            }
            else {
                printToSystemOut = ProcessSpawn.this.printToSystemOut;
            }

            if (printToSystemOut) {
                System.out.println(line);
            }

            if (outputReceivedCallback != null) {
                outputReceivedCallback.lineReceived(line);
            }
        }
    };

    private final StreamGobbler.LineReceivedCallback privateErrorCallback = new StreamGobbler.LineReceivedCallback() {
        @Override
        public void lineReceived(String line) {
            boolean printToSystemErr;
            if (ProcessSpawn.this.printToSystemOut == null) {
                // Unlike stdout, stderr echo by default depends only on simple mode, not on
                // capture.
                printToSystemErr = simpleMode;
            }
            else {
                printToSystemErr = ProcessSpawn.this.printToSystemOut;
            }

            if (printToSystemErr) {
                System.err.println(line);
            }

            if (errorReceivedCallback != null) {
                errorReceivedCallback.lineReceived(line);
            }
        }
    };

    /**
     * Builds the final command from the wrapper prefix outside simple mode, then cmd.exe /c on
     * Windows if enabled, then the caller's command; e.g. ["ls","-l"] on Linux becomes java -cp
     * <code location> <ChildProcess class name> ls -l.
     */
    public void start() throws IOException {
        List<String> commandList = new ArrayList<>();

        if (!simpleMode) {
            if (OperatingSystem.isWindows()) {
                commandList.add("javaw"); //windows javaw does not create a command prompt window when it runs
            }
            else {
                commandList.add("java");
            }
            commandList.add("-cp");
            commandList.add(getJarPath(ChildProcess.class));
            commandList.add(ChildProcess.class.getName());
        }
        if (useCmdShell && OperatingSystem.isWindows()) {
            commandList.add("cmd.exe");
            commandList.add("/c");
        }
        commandList.addAll(processBuilder.command());
        // Overwrites the builder's command, so command() afterwards returns the full list.
        processBuilder.command(commandList);

        process = processBuilder.start();
        outputGobbler = new StreamGobbler(process.getInputStream());
        errorGobbler = new StreamGobbler(process.getErrorStream());
        // Capture is set before the threads start, so it covers the first line read.
        outputGobbler.setCaptureTextEnabled(captureTextEnabled);
        errorGobbler.setCaptureTextEnabled(captureTextEnabled);

        outputGobbler.setLineReceivedCallback(privateOutputCallback);
        errorGobbler.setLineReceivedCallback(privateErrorCallback);

        // The gobblers start only after both callbacks are set, so the pid line reaches
        // privateOutputCallback.
        outputGobbler.start();
        errorGobbler.start();

        // If it isn't in simple mode, wait to get the pid.
        try {
            // Blocks until the output gobbler has parsed the pid or the wrapper has exited. If the
            // wrapper exited first, the output gobbler gets up to 5 s to deliver the pid. An
            // interrupt ends the wait, and pid may then still be null.
            while (!simpleMode && pid == null && process.isAlive()) {
                // Polls every 10 ms.
                Thread.sleep(10);
            }
            if (!simpleMode && pid == null) {
                outputGobbler.waitFor(5000l);
            }
        } catch (InterruptedException ignore) {}
    }

    /**
     * Waits for the process, then up to 5 s for each gobbler, so captured text and callbacks are
     * complete unless a stream stays open past that.
     */
    public void waitFor() throws InterruptedException {
        process.waitFor();
        waitForGobblers();
    }

    public void destroyForcibly() {
        if (this.process != null)
            this.process.destroyForcibly();
    }

    /**
     * On timeout the process keeps running and the gobblers are not awaited.
     */
    public void waitFor(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        boolean exited = process.waitFor(timeout, unit);
        if (!exited) {
            throw new TimeoutException("Process did not exit after waiting for " + timeout + " " + unit);
        }
        waitForGobblers();
    }

    private void waitForGobblers() throws InterruptedException {
        // Make sure we are done processing output, waiting at most 5 seconds per stream.
        outputGobbler.waitFor(5000l);
        // Interrupts each gobbler only after its timed join has returned.
        outputGobbler.interrupt();
        errorGobbler.waitFor(5000l);
        errorGobbler.interrupt();
    }

    /**
     * Returns a map from each listed pid to its parent pid, built from a process-listing command;
     * header and blank lines fail the two-number pattern and are skipped.
     */
    public static Map<Long, Long> assembleProcessTree() throws InterruptedException, IOException {
        String[] psCommand;
        if (OperatingSystem.isWindows()) {
            psCommand = new String[]{"wmic","process","get","parentprocessid,processid"};
        }
        else {
            psCommand = new String[]{"ps", "x", "-o", "ppid,pid"};
        }

        ProcessBuilder psBuilder = new ProcessBuilder(psCommand);
        Process psProcess = psBuilder.start();
        // The listing command needs no input, so its stdin is closed right away.
        psProcess.getOutputStream().close();
        StreamGobbler gobbler = new StreamGobbler(psProcess.getInputStream());
        gobbler.setCaptureTextEnabled(true);
        gobbler.start();

        // Waits up to 60 s for the command and 60 s more for the reader; neither timeout result is
        // checked, so a slow listing yields a partial map.
        psProcess.waitFor(60, TimeUnit.SECONDS);
        gobbler.waitFor(60000);
        String psOutput = gobbler.getText();

        // Matches lines holding exactly two numbers with the parent first, as requested by both
        // commands; e.g. "  1  4242 " maps pid 4242 to parent 1.
        Pattern pattern = Pattern.compile("(?m)^\\s*(\\d+)\\s+(\\d+)\\s*$");
        Matcher matcher = pattern.matcher(psOutput); // get a matcher object
        Map<Long, Long> childToParentMap = new HashMap<>();
        while(matcher.find()) {
            String ppidString = matcher.group(1);
            String pidString = matcher.group(2);
            Long pid = Long.parseLong(pidString);
            Long ppid = Long.parseLong(ppidString);
            childToParentMap.put(pid, ppid);
        }

        return childToParentMap;
    }

    private static void killTree(Map<Long, Long> childToParentMap, Long pid) throws IOException, InterruptedException {
        // On Windows, taskkill /t kills descendants itself, so there is no recursion; the exit
        // code of taskkill is not checked.
        if (OperatingSystem.isWindows()) {
            long retryCount = 0;
            while ( retryCount++ < TASKKILL_RETRY_ATTEMPTS && 
                    !runProcess(new String[]{"taskkill", "/pid", pid.toString(), "/f", "/t"},
                                TASKKILL_TIMEOUT_SECONDS, TimeUnit.SECONDS) ) { }
            return;
        }

        // Elsewhere kill -9 reaches only this pid, and the loop below walks its children.
        long retryCount = 0;
        while ( retryCount++ < TASKKILL_RETRY_ATTEMPTS && 
                !runProcess(new String[]{"kill", "-9", pid.toString()},
                            TASKKILL_TIMEOUT_SECONDS, TimeUnit.SECONDS) ) { }

        // Children are found in the snapshot taken before any kill, so processes started since
        // then are not reached.
        for (Map.Entry<Long,Long> entry : childToParentMap.entrySet()) {
            if (entry.getValue().equals(pid)) {
                killTree(childToParentMap, entry.getKey());
            }
        }
    }

    private static void runProcess(String[] args) throws IOException, InterruptedException {
        ProcessBuilder processBuilder = new ProcessBuilder(args);
        Process process = processBuilder.start();
        process.waitFor();
    }

    /**
     * Returns true only if the command exited within the timeout; a command still running is left
     * running.
     */
    private static boolean runProcess(String[] args, long timeout, TimeUnit unit) throws IOException, InterruptedException {
        ProcessBuilder processBuilder = new ProcessBuilder(args);
        Process process = processBuilder.start();
        return process.waitFor(timeout, unit);
    }

    /**
     * Kills every tree rooted at a direct child of this JVM, which includes the wrapper of any
     * running non-simple ProcessSpawn.
     */
    public static void killAllChildProcesses() throws IOException, InterruptedException {
        Map<Long,Long> childToParentMap = assembleProcessTree();
        Set<Map.Entry<Long,Long>> entrySet = childToParentMap.entrySet();
        Long currentPid = getCurrentPid();
        for (Map.Entry<Long,Long> entry : entrySet) {
            if (entry.getValue().equals(currentPid)) {
                killTree(childToParentMap, entry.getKey());
            }
        }
    }

    /**
     * Kills the wrapper JVM and, through the process tree, the command it started.
     */
    public void killTree() throws IOException, InterruptedException  {
        if (simpleMode) {
            throw new IllegalStateException("Cannot killTree() on a process launched using Simple Mode");
        }
        killTree(assembleProcessTree(), pid);
    }

    private boolean captureTextEnabled = false;

    public boolean isCaptureTextEnabled() {
        return captureTextEnabled;
    }

    /**
     * Also updates gobblers that are already running; lines read before the change keep their
     * earlier treatment.
     */
    public ProcessSpawn setCaptureTextEnabled(boolean captureTextEnabled) {
        this.captureTextEnabled = captureTextEnabled;
        if (outputGobbler != null) {
            outputGobbler.setCaptureTextEnabled(captureTextEnabled);
        }
        if (errorGobbler != null) {
            errorGobbler.setCaptureTextEnabled(captureTextEnabled);
        }
        return this;
    }

    /**
     * Returns only lines read while capture was on; start() must have run first.
     */
    public String getOutputString() {
        return outputGobbler.getText();
    }

    public String getErrorString() {
        return errorGobbler.getText();
    }

    public int getExitValue() {
        return process.exitValue();
    }

    private LineReceivedCallback outputReceivedCallback;

    public LineReceivedCallback getOutputReceivedCallback() {
        return outputReceivedCallback;
    }

    public ProcessSpawn setOutputReceivedCallback(LineReceivedCallback outputReceivedCallback) {
        this.outputReceivedCallback = outputReceivedCallback;
        return this;
    }

    private LineReceivedCallback errorReceivedCallback;

    public LineReceivedCallback getErrorReceivedCallback() {
        return errorReceivedCallback;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained.
     */
    public void setErrorReceivedCallback(LineReceivedCallback errorReceivedCallback) {
        this.errorReceivedCallback = errorReceivedCallback;
    }

    /**
     * Process.exitValue() throws while the process is still running, and that exception is taken
     * to mean running; before start() this returns false.
     */
    public boolean isRunning() {
        try {
            if (process == null) return false;
            process.exitValue();
            return false;
        } catch (Exception e) {
            return true;
        }
    }


    /**
     * Takes the part of the runtime bean name before '@' as the pid; e.g. "4242@host" gives 4242.
     */
    public static long getCurrentPid() {
        String mxBeanName = ManagementFactory.getRuntimeMXBean().getName();
        String pid = mxBeanName.split("@")[0];
        return Long.parseLong(pid);
    }

    /**
     * Gives the class-path entry for the wrapper JVM: the jar or class directory this class was
     * loaded from.
     */
    private static String getJarPath(Class cl) {
        // The location is decoded through its URI. If that fails, only an encoded space is decoded.
        try {
            return new File(cl.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        } catch (URISyntaxException | IllegalArgumentException e) {
            return cl.getProtectionDomain().getCodeSource().getLocation().getPath().replace("%20"," ");
        }
    }
}
