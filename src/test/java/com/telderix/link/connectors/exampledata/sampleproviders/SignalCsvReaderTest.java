/*
 * Tests the CSV sample reader, and the two providers stacked on it, on files written into a temp
 * folder. Each reader is built only after its index file is written, since the constructor takes
 * both files. The first test covers range reads with boundary samples; the second covers what the
 * header and the rows put in the index. The third covers SignalLooper, which repeats the file's
 * span, and CursorEnforcer, which drops what lies after its clock.
 */
package com.telderix.link.connectors.exampledata.sampleproviders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.link.connectors.exampledata.containers.Index;
import com.telderix.link.connectors.exampledata.containers.Sample;
import com.telderix.link.connectors.exampledata.interfaces.SampleProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SignalCsvReaderTest {
    @TempDir
    Path folder;

    /**
     * Every call overwrites the same two files, so only the latest reader in a test matches them.
     * Indexing is also where bad headers and backwards keys fail.
     */
    private SignalCsvReader reader(String csv) throws Exception {
        File csvFile = folder.resolve("s.ts.csv").toFile();
        File indexFile = folder.resolve("index/s.ts.csv.index").toFile();
        Files.writeString(csvFile.toPath(), csv);
        SignalCsvReader.indexCsvFile(csvFile, indexFile);
        return new SignalCsvReader(csvFile, indexFile);
    }

    /**
     * Collects only the keys, which is where the boundary rules show.
     */
    private static List<Long> keys(SampleProvider provider, long start, long end) {
        return provider.readSamples(start, end).map(Sample::getKey).collect(Collectors.toList());
    }

    @Test
    void rangeGetsBoundarySamples() throws Exception {
        SignalCsvReader reader = reader("Time (s),Value (m)\n0,1\n10,2\n20,3\n30,4\n");

        // 20 falls in the range; 10 is the sample before 15, and 30 the one after 25.
        assertEquals(List.of(10L, 20L, 30L), keys(reader, 15, 25));
        // a sample exactly at the end is the end boundary; nothing after it is added
        assertEquals(List.of(10L, 20L), keys(reader, 10, 20));
        // an empty range gets the sample at or before it and the one after
        assertEquals(List.of(10L, 20L), keys(reader, 12, 12));
        // a row without a value cell is a key-only sample
        assertEquals(List.of(true, false, true), reader("Time (s),Value (m)\n0,1\n10\n20,3\n")
                .readSamples(0, 20).map(Sample::isValid).collect(Collectors.toList()));
    }

    @Test
    void headerGivesUnitsInterpolationAndKeyFormat() throws Exception {
        // A "string" value unit becomes the value UOM and makes the signal step-interpolated. The
        // explicit maxInterpolation is kept as written.
        Index index = reader("Time (iso8601),Value (string),maxInterpolation=2h\n"
                + "2024-01-01T00:00:00Z,ON\n2024-01-01T01:00:00+01:00,OFF\n").getIndex();
        assertEquals("string", index.getValueUom());
        assertEquals(Index.Interpolation.STEP, index.getInterpolationType());
        assertEquals("2h", index.getMaxInterpolation());
        // both rows are the same instant, in ns
        assertEquals(1_704_067_200_000_000_000L, index.getCsvCoordinates().getEnd());

        Index discovered = reader("Time (min),Value (F),interpolation=step\n0,1\n5,2\n7,3\n").getIndex();
        // With no maxInterpolation given, the value found is 5min, the largest gap between keys: 0
        // to 5 minutes, against 5 to 7.
        assertEquals("5min", discovered.getMaxInterpolation());
        assertEquals(Index.Interpolation.STEP, discovered.getInterpolationType());

        // Key 5 after key 10 fails while indexing, so the reader is never built.
        IllegalStateException backwards = assertThrows(IllegalStateException.class,
                () -> reader("Time (s),Value\n10,1\n5,2\n"));
        assertTrue(backwards.getMessage().contains("Time goes backwards on line 1"), backwards.getMessage());
        // An unknown time unit in the header is refused.
        assertThrows(IllegalArgumentException.class, () -> reader("Time (fortnight),Value\n1,1\n"));
    }

    @Test
    void loopedSignalRepeatsTheFileAndStopsAtNow() throws Exception {
        SignalCsvReader reader = reader("Time (s),Value\n0,1\n10,2\n20,3\n30,4\n");
        // the samples are 10 s apart, so one loop lasts 40 s
        SignalLooper looper = new SignalLooper(reader, reader.getIndex().getCsvCoordinates());
        // Keys 40 to 80 are the file again, shifted by 40 s. 30 is the boundary before 35, and 90
        // the one after 85.
        assertEquals(List.of(30L, 40L, 50L, 60L, 70L, 80L, 90L), keys(looper, 35, 85));
        // The boundary at 70 is file key 30 (value 4), and 80 is file key 0 (value 1).
        assertEquals(List.of(4.0, 1.0), looper.readSamples(75, 80).map(Sample::getValue).collect(Collectors.toList()));

        CursorEnforcer enforcer = new CursorEnforcer(looper);
        // The clock field is set directly. Fixed at second 65, it drops the looped samples after
        // 65, so 70 onward are gone.
        enforcer.clock = Clock.fixed(Instant.ofEpochSecond(65), ZoneOffset.UTC);
        assertEquals(List.of(30L, 40L, 50L, 60L), keys(enforcer, 35, 85));
    }
}
