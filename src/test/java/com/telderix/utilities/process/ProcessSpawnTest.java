/*
 * Runs real child processes through ProcessSpawn. killTree must end a shell and both its sleeps,
 * as checked against the process table. Closing the input of cat must let it end. Simple mode must
 * keep stdout, stderr and the exit value apart.
 */
package com.telderix.utilities.process;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.utilities.ExpectTo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ProcessSpawnTest {

    @Test
    void killTreeStopsTheWholeTree() throws Exception {
        // One sleep runs in the background and one in the foreground, so the shell has two
        // children; 300 seconds outlasts the test.
        ProcessSpawn spawn = new ProcessSpawn("sh", "-c", "sleep 300 & sleep 300");
        spawn.start();
        long wrapperPid = spawn.getPid();
        assertNotEquals(ProcessSpawn.getCurrentPid(), wrapperPid);

        // Filled from inside the lambda, and cleared on each try so it holds only the latest
        // snapshot.
        List<Long> tree = new ArrayList<>();
        assertTrue(ExpectTo.eventually(() -> {
            tree.clear();
            tree.addAll(descendants(wrapperPid));
            return tree.size() >= 3; // sh and its two sleeps
        }));

        spawn.killTree();
        spawn.waitFor();
        assertFalse(spawn.isRunning());
        assertTrue(ExpectTo.eventually(() -> tree.stream().noneMatch(ProcessSpawnTest::isAlive)), "left running: " + tree);
    }

    @Test
    void commandUnderTheWrapperSeesTheEndOfItsInput() throws Exception {
        ProcessSpawn spawn = new ProcessSpawn("cat").setCaptureTextEnabled(true);
        spawn.start();
        spawn.getInputStream().write("hello\n".getBytes(StandardCharsets.UTF_8));
        // Closing the input gives cat end of file, so it exits; without it the wait would run out.
        spawn.getInputStream().close();
        spawn.waitFor(30, TimeUnit.SECONDS);
        assertEquals("hello", spawn.getOutputString().trim());
        assertEquals(0, spawn.getExitValue());
    }

    @Test
    void simpleModeCapturesOutputAndExitValue() throws Exception {
        ProcessSpawn spawn = new ProcessSpawn("sh", "-c", "echo out; echo err >&2; exit 3")
                .setSimpleMode(true)
                .setCaptureTextEnabled(true);
        spawn.start();
        spawn.waitFor();
        assertEquals("out", spawn.getOutputString().trim());
        assertEquals("err", spawn.getErrorString().trim());
        assertEquals(3, spawn.getExitValue());
    }

    /**
     * Depth first: each child is followed by its own descendants. Every call reads the whole
     * process table again through assembleProcessTree.
     */
    private static List<Long> descendants(long pid) {
        try {
            Map<Long, Long> childToParent = ProcessSpawn.assembleProcessTree();
            List<Long> found = new ArrayList<>();
            childToParent.forEach((child, parent) -> {
                if (parent == pid) {
                    found.add(child);
                    found.addAll(descendants(child));
                }
            });
            return found;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isAlive(long pid) {
        // A pid with no handle, because the process is gone, counts as not alive.
        return ProcessHandle.of(pid).map(ProcessHandle::isAlive).orElse(false);
    }
}
