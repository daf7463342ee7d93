/*
 * Builds and uses a sparse JSON index for a two-column CSV time series. indexCsvFile reads the
 * units and metadata from the header. It then scans the data rows once, recording the first and
 * last key, the largest gap, the average recent spacing and the byte offsets of selected rows, and
 * writes all of this as the index. A reader built from the CSV and that index answers a key range
 * in three steps. It seeks to the nearest indexed row at or before the start, parses rows lazily,
 * and lets the boundary state machine emit the last sample at or before the start, the samples
 * strictly inside the range, then the end sample or the first sample past it. The returned stream
 * owns the open file until it is closed.
 */
package com.telderix.link.connectors.exampledata.sampleproviders;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.EvictingQueue;
import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;
import com.google.common.collect.PeekingIterator;
import com.opencsv.CSVParser;
import com.opencsv.CSVReader;
import com.opencsv.exceptions.CsvRuntimeException;
import com.opencsv.exceptions.CsvValidationException;
import com.telderix.link.connectors.exampledata.containers.CsvCoordinates;
import com.telderix.link.connectors.exampledata.containers.Index;
import com.telderix.link.connectors.exampledata.containers.Sample;
import com.telderix.link.connectors.exampledata.interfaces.SampleProvider;
import com.telderix.link.connectors.exampledata.io.LineReader;
import com.telderix.link.connectors.exampledata.util.TimeConversion;
import com.telderix.utilities.Checksum;
import com.telderix.utilities.Wrapping;
import com.telderix.utilities.exception.OperationCanceledException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.channels.ClosedByInterruptException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider that reads from a CSV file.
 * You must use indexCsvFile to create an index file before using this SampleProvider
 */
public class SignalCsvReader implements SampleProvider {
    private static final Logger LOG = LoggerFactory.getLogger(SignalCsvReader.class);
    private static final String STRING_UOM = "string";
    private static final String ISO8601_UOM = "iso8601";
    /**
     * Index density: an offset is recorded every 100 rows for the first 100 entries, and the
     * spacing then grows by 100 rows for each further 100 entries.
     */
    private static final long INITIAL_INDEX_BLOCK_SIZE_IN_ROWS = 100;
    private static final long INDEX_INCREMENT_SIZE_IN_ROWS = 100;
    private static final long INDEX_INCREMENT_THRESHOLD = 100;


    private final File csvFile;
    private final Index index;
    /**
     * Chosen once from the index's key unit, so keys read here match the keys the index was built
     * with.
     */
    private final Function<String, Long> keyParser;

    public static Index getIndex(File index) throws IOException {
        return new ObjectMapper().readerFor(Index.class).readValue(index);
    }

    /**
     * The index must be loaded before the key parser is picked, because the parser depends on the
     * index's key unit.
     */
    public SignalCsvReader(File csv, File index) throws IOException {
        this.csvFile = csv;
        this.index = getIndex(index);
        this.keyParser = getKeyParser(this.index.getKeyUom());
    }

    public static void indexCsvFile(File inputCsv, File outputIndex) throws IOException, CsvValidationException {
        try(CSVReader csvReader = new CSVReader(new BufferedReader(
                new InputStreamReader(new FileInputStream(inputCsv), StandardCharsets.UTF_8)))) {
            final String[] header = csvReader.readNext();

            // The first two header cells name the key and value columns, and their parenthesised
            // text supplies the units.
            if(header.length < 2)
                throw new IllegalArgumentException("The CSV file must contain a header row that provides the column names for the first two columns (key and value)");

            // An omitted key unit means ms and an omitted value unit means empty; for example
            // "Time (ms)" gives ms.
            String keyUom = findUom(header[0], "ms");
            String valueUom = findUom(header[1], "");
            Index.Interpolation interpolationType = Index.Interpolation.LINEAR;

            // iso8601 is matched in any case and stored lowercase, because getKeyParser compares
            // it exactly. Any other key unit must be accepted by TimeConversion, otherwise the
            // error is rethrown with a prefix.
            if(keyUom.equalsIgnoreCase(ISO8601_UOM)) {
                keyUom = ISO8601_UOM;
            } else {
                try {
                    TimeConversion.forUom(keyUom);
                } catch (IllegalArgumentException ex) {
                    throw new IllegalArgumentException("Error parsing key units: " + ex.getMessage());
                }
            }

            // String values default to STEP interpolation. An interpolation= header cell, read
            // afterwards, can still override that.
            if(valueUom.equalsIgnoreCase(STRING_UOM)) {
                valueUom = STRING_UOM;
                interpolationType = Index.Interpolation.STEP;
            }

            String maxInterpolation = null;
            // Any header cell containing "=" is metadata, split at its first "=". For example
            // "maxInterpolation = 5s" gives the name maxInterpolation and the value 5s. Names are
            // matched ignoring case, and unknown names are ignored. An unknown interpolation value
            // makes valueOf throw.
            for(String columnName : header) {
                if(columnName.contains("=")) {
                    String[] metadataSplit = columnName.split("=", 2);
                    String metadataName = metadataSplit[0].trim();
                    String metadataValue = metadataSplit[1].trim();

                    if(metadataName.equalsIgnoreCase("maxInterpolation")) {
                        maxInterpolation = metadataValue;
                    } else if(metadataName.equalsIgnoreCase("interpolation")) {
                        interpolationType = Index.Interpolation.valueOf(metadataValue.toUpperCase());
                    }
                }
            }

            // A checksum of the whole file is stored in the index alongside the offsets.
            final String csvHash = new Checksum(inputCsv).toString();

            // The file is read a second time with byte positions. The header is skipped and the
            // rows are renumbered so the first data row is 0, which the indexing relies on for
            // fileStart and the first offset entry.
            try(Stream<LineReader.Line> lines = new LineReader(inputCsv, StandardCharsets.UTF_8).lines()) {
                final Stream<LineReader.Line> dataRows = lines
                        .skip(1)
                        .map(l -> l.withLineNumber(l.getLineNumber() - 1));
                final Index index = indexDataRows(csvHash, keyUom, valueUom, maxInterpolation, interpolationType, dataRows);

                //noinspection ResultOfMethodCallIgnored
                if (outputIndex.getParentFile() != null)
                    outputIndex.getParentFile().mkdirs();
                // Parent directories are created first, and the result of mkdirs is ignored.
                new ObjectMapper().writeValue(outputIndex, index);
            }
        }
    }

    /*
    Column names should contain the unit in parentheses.
    For example:
    `Temperature (DegF)` or `Time (ms)` or `Motor Speed (RPM)`
     */
    private static String findUom(String columnName, String defaultUnit) {
        // finds any number of characters that are inside parentheses, not including parentheses themselves.
        Pattern pattern = Pattern.compile("\\((.*?)\\)");
        Matcher matcher = pattern.matcher(columnName);

        // Takes the first, shortest parenthesised text. "a (b) (c)" gives b, and a name without
        // parentheses gives the default.
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return defaultUnit;
        }
    }

    /**
     * Consumes the rows in order and builds the index without touching the file. Only the key cell
     * is parsed. Keys may repeat but must never decrease.
     */
    static Index indexDataRows(
            final String csvHash,
            final String keyUom,
            final String valueUom,
            final String maxInterpolation,
            final Index.Interpolation interpolationType,
            final Stream<LineReader.Line> dataLines) {
        final CSVParser csvParser = new CSVParser();
        final Function<String, Long> keyParser = getKeyParser(keyUom);

        // The sentinels MIN and MAX survive only when there are no rows.
        final AtomicLong fileStart = new AtomicLong(Long.MIN_VALUE);
        final AtomicLong fileEnd = new AtomicLong(Long.MAX_VALUE);
        // Defaults to one second in key units, rounded up; it is replaced below when more than two
        // keys are seen.
        final AtomicLong wrapDuration = new AtomicLong(TimeConversion.forUom(keyUom).nsToUnitCeiling(1_000_000_000L));
        // Starts at 1, so a single row or all-equal keys still report a gap of 1.
        final AtomicLong discoveredMaxGap = new AtomicLong(1);

        // Sorted by key so readSamples can find the nearest indexed row at or before a start with
        // floorEntry.
        final TreeMap<Long, Long> keyToFileOffset = Maps.newTreeMap();
        final AtomicLong blockSizeInRows = new AtomicLong(INITIAL_INDEX_BLOCK_SIZE_IN_ROWS);
        final AtomicLong previousTime = new AtomicLong(Long.MIN_VALUE);

        // For calculating the wrap duration
        EvictingQueue<Long> lastKeys = EvictingQueue.create(11);

        // Atomics serve as mutable holders because the lambda can only capture effectively final
        // locals.
        dataLines.forEachOrdered(csvObject -> {
            try {
                final String[] cells = csvParser.parseLine(csvObject.getLine());
                final long key = keyParser.apply(cells[0]);
                // Equal keys pass; only a strictly smaller key is rejected.
                if(key < previousTime.get())
                    throw new IllegalStateException("Time goes backwards on line " + csvObject.getLineNumber());

                if(previousTime.get() > Long.MIN_VALUE) {
                    // Keeps the largest step between consecutive rows; keys 0, 10, 40 give gaps 10
                    // and 30, so 30.
                    discoveredMaxGap.getAndAccumulate(key - previousTime.get(), Long::max);
                }
                previousTime.set(key);

                fileEnd.set(key);

                lastKeys.add(key);

                if (csvObject.getLineNumber() == 0) {
                    fileStart.set(key);
                }

                // Checked against the current block size, which changes as entries accumulate.
                // Rows 0, 100, …, 9900 make 100 entries, then the size becomes 200, so row 10000
                // is the next entry.
                if (csvObject.getLineNumber() % blockSizeInRows.get() == 0) {
                    keyToFileOffset.put(key, csvObject.getStartOfLinePosition());
                    blockSizeInRows.set(INITIAL_INDEX_BLOCK_SIZE_IN_ROWS + INDEX_INCREMENT_SIZE_IN_ROWS * (keyToFileOffset.size() / INDEX_INCREMENT_THRESHOLD));
                }
            } catch(Exception ex) {
                // Wraps every failure so the message carries the zero-based data row number; only
                // the key cell is read here.
                throw new IllegalStateException("Error parsing line "+ csvObject.getLineNumber() + ": " + ex.getMessage());
            }

        });


        // Find the wrap duration based on the frequency of samples:
        // the average spacing between the last (up to 11) keys
        if (lastKeys.size() > 2) {
            // The queue holds at most the last 11 keys, oldest first.
            List<Long> times = new ArrayList<>(lastKeys);

            long elapsedTime = times.get(times.size() - 1) - times.get(0);
            // Average spacing, with integer division. For example, keys 0, 10, …, 100 give 100 /
            // 10 = 10.
            wrapDuration.set(elapsedTime / (times.size() - 1));
        }

        // The gap number followed by the key unit's appserver unit text.
        final String discoveredMaxInterpolation = discoveredMaxGap.get() + TimeConversion.forUom(keyUom).getAppserverUom();

        String returnMaxInterpolation = maxInterpolation;
        // An explicit maxInterpolation header value wins over the discovered gap, and both are
        // logged at debug level.
        if (returnMaxInterpolation == null) {
            returnMaxInterpolation = discoveredMaxInterpolation;
            LOG.debug("Discovered gap: {}", returnMaxInterpolation);
        } else {
            LOG.debug("Provided gap: {} but discovered was: {}", returnMaxInterpolation, discoveredMaxInterpolation);
        }

        return new Index(
                csvHash,
                new CsvCoordinates(fileStart.get(), fileEnd.get(), wrapDuration.get()),
                keyUom,
                valueUom,
                returnMaxInterpolation,
                interpolationType,
                keyToFileOffset
        );
    }

    /**
     * ISO8601 text must carry a zone offset and becomes epoch nanoseconds. Every other unit is
     * read as a plain decimal long, so fractional or blank keys throw.
     */
    private static Function<String, Long> getKeyParser(String keyUom) {
        if(keyUom.equals(ISO8601_UOM)) {
            return (final String s) -> {
                final Instant instant =  DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(s, Instant::from);
                return instant.getEpochSecond()*1000_000_000L + instant.getNano();
            };
        }

        return Long::parseLong;
    }

    @Override
    public Stream<Sample> readSamples(long startKey, long endKey) {
        Preconditions.checkArgument(startKey <= endKey, "Start must be <= end");

        final CSVParser csvParser = new CSVParser();
        // Picks whether value cells are kept as text or parsed as doubles.
        final boolean valuesAreStrings = index.getValueUom().equals("string");

        // The stream returned below owns this handle and closes it through onClose.
        final FileInputStream csvInputStream = wrap(() -> new FileInputStream(csvFile));

        // Clamps the request to the file's key range; for a file covering 100..500, a request of
        // 0..1000 becomes 100..500.
        final long startFinal = Math.max(startKey, index.getCsvCoordinates().getStart());
        final long endFinal = Math.min(endKey, index.getCsvCoordinates().getEnd());

        try {
            // The row-0 entry is keyed at the file start, and startFinal is never below it, so for
            // a non-empty index a floor entry exists. Reading then starts at most one block before
            // the start.
            csvInputStream.getChannel().position(index.getKeyToFileOffset().floorEntry(startFinal).getValue());
        } catch(ClosedByInterruptException ex) {
            throw new OperationCanceledException("CSV read aborted due to request cancellation", ex);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        final BufferedReader csvInputReader = new BufferedReader(new InputStreamReader(csvInputStream, StandardCharsets.UTF_8));

        // Rows are parsed lazily as the stream is pulled. Peeking lets the boundary methods test
        // the next key without consuming it.
        final PeekingIterator<Sample> samples = Iterators.peekingIterator(
                csvInputReader.lines()
                        .map(l -> wrap(() -> csvParser.parseLine(l)))
                        .map((String[] r) -> {
                            final long key = keyParser.apply(r[0]);

                            // A missing or empty value cell yields a key-only sample.
                            if (r.length < 2 || Strings.isNullOrEmpty(r[1]))
                                return new Sample(key);

                            if (valuesAreStrings) {
                                return new Sample(key, r[1]);
                            } else {
                                return new Sample(key, Double.parseDouble(r[1]));
                            }
                        })
                        .iterator());
        // foundEndBoundary records that a sample exactly at endFinal has been emitted, which
        // suppresses the extra sample past the end.
        final AbstractSampleBoundaryStream boundaryStream = new AbstractSampleBoundaryStream() {
            boolean foundEndBoundary = false;

            @Override
            protected Sample getStartBoundary() {
                Sample startBoundary = null;
                // Consumes every sample at or before the start and keeps the last one; with keys
                // 10, 20, 30 and start 25 it returns 20 and leaves 30 next.
                while (samples.hasNext() && samples.peek().getKey() <= startFinal) {
                    startBoundary = samples.next();
                }

                if (startBoundary != null) {
                    // When the start boundary already sits on the end key, no sample past the end
                    // is added later.
                    if (startBoundary.getKey() == endFinal)
                        foundEndBoundary = true;

                    return startBoundary;
                } else {
                    return endOfDataInState();
                }
            }

            @Override
            protected Sample getMiddleData() {
                // Strictly below the end, so a sample at the end key is left for the end-boundary
                // step.
                if (samples.hasNext() && samples.peek().getKey() < endFinal) {
                    return samples.next();
                } else {
                    return endOfDataInState();
                }
            }

            @Override
            protected Sample getEndBoundary() {
                // The state is left unchanged, so further samples with the same end key are also
                // emitted before the stream finishes.
                if (samples.hasNext() && samples.peek().getKey() == endFinal) {
                    foundEndBoundary = true;
                    return samples.next();
                } else if (!foundEndBoundary && samples.hasNext() && samples.peek().getKey() > endFinal) {
                    setState(State.COMPLETE);
                    return samples.next();
                } else {
                    return endOfData();
                }
            }
        };

        // Callers must close the stream, for example with try-with-resources, or the file stays
        // open.
        return boundaryStream.samples()
            .onClose(Wrapping.runnable(csvInputReader::close));
    }

    @Override
    public String getKeyUom() {
        return this.index.getKeyUom();
    }

    @Override
    public String getValueUom() {
        return this.index.getValueUom();
    }

    public Index getIndex() {
        return this.index;
    }

    /**
     * {@link java.util.function.Supplier} is an interface method that does not allow checked exceptions
     * <p>This interface does allow checked exceptions</p>
     * @param <T> type returned by the supplier
     */
    @FunctionalInterface
    interface IoSupplier<T> {
        /**
         * Get a result.
         *
         * @return a result
         * @throws IOException if an I/O error occurs
         */
        T get() throws IOException, CsvValidationException;
    }

    /**
     * Lets I/O and CSV code run inside lambdas by rethrowing IOException as UncheckedIOException
     * and CsvValidationException as CsvRuntimeException.
     */
    static <T> Supplier<T> supplier(IoSupplier<T> delegate) {
        return () -> {
                try {
                    return delegate.get();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                } catch (CsvValidationException e) {
                    throw new CsvRuntimeException(e.getMessage(), e);
                }
        };
    }

    /**
     * Runs the delegate immediately with the same exception conversion.
     */
    static <T> T wrap(IoSupplier<T> delegate) {
        return supplier(delegate).get();
    }
}
