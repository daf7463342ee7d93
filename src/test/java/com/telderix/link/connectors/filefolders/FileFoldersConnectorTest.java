/*
 * Runs the agent over a temporary data folder, drops monitor CSV files and a GC log into the
 * file-folders subfolders after the start, and checks the signals, samples, units and tree the
 * connector reports. The folder watcher picks up files asynchronously, so every check on the
 * outcome polls through waitFor. Monitor files that were imported are expected to move into a
 * sibling folder named with an .imported suffix. Files that cannot be read are expected to stay
 * where they were dropped.
 */
package com.telderix.link.connectors.filefolders;

import static com.telderix.link.connectors.exampledata.AgentRun.item;
import static com.telderix.link.connectors.exampledata.AgentRun.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.telderix.link.connectors.exampledata.AgentRun;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The connector as the agent hosts it: files dropped into its folders while the agent runs.
 */
class FileFoldersConnectorTest {
    /**
     * A fresh folder for each run; the file-folders tree under devDataFolder outlives it, which is
     * why the test clears that tree by hand.
     */
    @TempDir
    Path data;

    /**
     * Polls until the item with this data ID exists and has samples, returning null until then so
     * the wait goes on.
     */
    private static JsonNode samples(AgentRun run, String datasourceId, String dataId) throws Exception {
        return waitFor(() -> {
            JsonNode signal = item(run.datasource(datasourceId), dataId);
            return signal == null || !signal.has("samples") ? null : signal.get("samples");
        });
    }

    @Test
    void droppedMonitorAndGcFilesBecomeSignalsWithSamples() throws Exception {
        try (AgentRun run = new AgentRun(data)) {
            // the subfolders are there before the start, so the watcher sees the files written into them
            Path folders = run.devDataFolder().resolve("mydata").resolve("file-folders");
            // an earlier run's imported copies would make these files count as already imported
            for (String folder : new String[]{"monitors", "monitors.imported", "server-memory", "server-memory.imported"}) {
                // deleteDirectory returns quietly when the folder isn't there, so a first run
                // needs no check.
                FileUtils.deleteDirectory(folders.resolve(folder).toFile());
            }
            Path app = Files.createDirectories(folders.resolve("monitors").resolve("app"));
            Path node = Files.createDirectories(folders.resolve("server-memory").resolve("node1"));
            run.start();
            // Both connections must exist before any file is written.
            run.connection("Monitor Data");
            run.connection("Server Memory Data");
            // Header with three columns but a row with two, so this file's samples can't be read;
            // the test later checks that it stays in place.
            Files.writeString(app.resolve("bad.monitor.20240101T0000.csv"), "timestamp,a,b\n2024-01-01T00:00:00Z,1\n");
            // The name parts before the timestamp become the path app/db/pool, and each value
            // column becomes a signal beneath it (Count, Mean); duration_unit supplies the unit
            // instead of a signal.
            Files.writeString(app.resolve("db.pool.20240101T0000.csv"), "timestamp,count,mean,duration_unit\n"
                    + "2024-01-01T00:00:00Z,3,12.5,milliseconds\n2024-01-01T00:01:00Z,5,10.0,milliseconds\n");
            // a single signal column besides the unit column
            Files.writeString(app.resolve("db.wait.20240101T0000.csv"), "timestamp,mean,duration_unit\n"
                    + "2024-01-01T00:00:00Z,7.5,milliseconds\n");

            JsonNode mean = samples(run, "Monitor Data", "monitors/app/db/pool/Mean");
            // findValues gathers every value field in sample order.
            assertEquals("[12.5, 10.0]", mean.findValues("value").toString());
            assertEquals("[7.5]", samples(run, "Monitor Data", "monitors/app/db/wait/Mean").findValues("value").toString());
            JsonNode monitors = run.datasource("Monitor Data");
            // milliseconds becomes ms on the Mean signal.
            assertEquals("ms", AgentRun.property(item(monitors, "monitors/app/db/pool/Mean"), "ValueUnitOfMeasure"));
            assertEquals("Pool", item(monitors, "monitors/app/db/pool").path("name").asText());
            // Count hangs under the pool asset.
            assertEquals(item(monitors, "monitors/app/db/pool").path("id").asText(),
                    item(monitors, "monitors/app/db/pool/Count").path("parentId").asText());
            // imported files move aside; a file whose samples can't be read is logged and stays
            waitFor(() -> Files.exists(folders.resolve("monitors.imported/app/db.pool.20240101T0000.csv")));
            assertTrue(Files.exists(app.resolve("bad.monitor.20240101T0000.csv")));

            // a GC log (G1 and parallel collector lines), picked up by the watcher as well
            Files.writeString(node.resolve("appserver-gc-2024.log"),
                    "2024-01-01T00:00:00.000+0000: 3600.000: [GC pause (G1 Evacuation Pause) (young), 0.0120000 secs]\n"
                    + "   [Eden: 100.0M(100.0M)->0.0B(90.0M) Survivors: 0.0B->10.0M Heap: 150.0M(1024.0M)->60.0M(1024.0M)]\n"
                    + "2024-01-01T00:10:00.000+0000: 4200.000: [GC (Allocation Failure) [PSYoungGen: 65536K->10720K(76288K)] "
                    + "65536K->10752K(251392K), 0.0100000 secs] [Times: user=0.01 sys=0.00, real=0.01 secs]\n");
            // G1 heap before and after (150.0, 60.0), then the parallel line's whole-heap 65536K
            // and 10752K divided by 1024: 64.0 and 10.5.
            JsonNode heap = samples(run, "Server Memory Data", "node1/gc-heap-usage");
            assertEquals("[150.0, 60.0, 64.0, 10.5]", heap.findValues("value").toString());
            // JVM uptimes 3600 s and 4200 s in hours: 1.0 and 4200/3600 = 1.1666….
            assertEquals("[1.0, 1.1666666666666667]", samples(run, "Server Memory Data", "node1/appserver-runtime").findValues("value").toString());
            // The Server Memory datasource holds seven stored signals after the GC log, heap usage
            // and runtime among them.
            assertEquals(7, run.datasource("Server Memory Data").path("items").path("StoredSignal").size());
        }
    }
}
