package com.telderix.link.connectors.exampledata;

import com.google.common.base.Stopwatch;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.opencsv.exceptions.CsvRuntimeException;
import com.opencsv.exceptions.CsvValidationException;
import com.telderix.link.connectors.exampledata.config.ExampleDataConnectionConfigV1;
import com.telderix.link.connectors.exampledata.containers.Index;
import com.telderix.link.connectors.exampledata.interfaces.SampleProvider;
import com.telderix.link.connectors.exampledata.sampleproviders.CursorEnforcer;
import com.telderix.link.connectors.exampledata.sampleproviders.SignalCsvReader;
import com.telderix.link.connectors.exampledata.sampleproviders.SignalLooper;
import com.telderix.link.connectors.exampledata.util.TimeConversion;
import com.telderix.link.connectors.exampledata.xml.TreeXMLFileService;
import com.telderix.link.sdk.DefaultIndexingDatasourceConnectionConfig;
import com.telderix.link.sdk.interfaces.AgentService;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2;
import com.telderix.link.sdk.interfaces.GetSamplesParameters;
import com.telderix.link.sdk.interfaces.IndexingDatasourceConnection;
import com.telderix.link.sdk.interfaces.SignalPullDatasourceConnection;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.link.sdk.interfaces.SyncStatus;
import com.telderix.link.sdk.utilities.Sample;
import com.telderix.link.sdk.utilities.TimeInstant;
import com.telderix.model.DatasourceOutputV1;
import com.telderix.model.SignalWithIdInputV1;
import com.telderix.utilities.Checksum;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represents the single data source that is part of this connector. This connector supports both indexing (the process
 * of scanning the data source for available metadata) and signal pull (where the Seeq server pulls the actual data
 * samples from Link when requested).
 * The operating system file system location of the CSV files, the generated index files,
 * and the xml tree file are all stored in fields (csvPath, indexPath, and treeXmlFile respectively).
 * <p>
 * The CSV input files are assumed to be of one of three forms:
 * <ul>
 * <li>
 * An {@code <id>_<signalName>.ts.csv} file, where {@code <id>} is both the independent identifier of the signal
 * (a globally unique portion of the data source of the signal’s data ID) and the asset name and {@code <signalName>}
 * is the signal name relative to the asset.
 * <li>
 * A {@code <signalName>.ts.csv} file, which is a stand-alone signal not attached to any specific asset.
 * <li>
 * A {@code <signalName>.sim.ts.csv} file, which is a simulated signal whose file content will wrap around when it
 * reaches the end.
 * </ul>
 * <p>
 * Note that this class demonstrates the <em>typical</em> method for reading samples from a data source rather than
 * what is <em>required</em>.  The {@link SignalLooper} and {@link CursorEnforcer} classes are only used here for the
 * simulated signals.
 */
public class ExampleDataConnection implements SignalPullDatasourceConnection, IndexingDatasourceConnection {
    private static final Logger LOG = LoggerFactory.getLogger(ExampleDataConnection.class);
    private final Path csvPath;
    private final File treeXmlFile;
    private final Path indexPath;
    private final String datasourceName;
    private final String datasourceId;
    private final ExampleDataConnectionConfigV1 configuration;
    private DatasourceConnectionServiceV2 connectionService;
    /**
     * Null until connect() finds every index up to date; index() and getSamples() dereference it,
     * so they must not run before a successful connect. Once set it is an immutable copy keyed by
     * bare file name.
     */
    Map<String, SampleProviderAndIndex> fileNameToProvider;
    /**
     * Started at construction and restarted by monitor() whenever the sync status is not
     * SYNC_FAILED, so it measures how long the current failure streak has lasted.
     */
    private final Stopwatch timeInSyncFailedState = Stopwatch.createStarted();

    /**
     * The agentService argument is not stored. The name and ID are copied out of the config once
     * here, so later edits to the config object do not change them.
     */
    ExampleDataConnection(Path csvPath,
                          Path index,
                          File treeXmlFile,
                          AgentService agentService,
                          ExampleDataConnectionConfigV1 config) {
        this.csvPath = csvPath;
        this.treeXmlFile = treeXmlFile;
        this.indexPath = index;
        datasourceName = config.getName();
        datasourceId = config.getId();
        configuration = config;
    }

    @Override
    public String getDatasourceName() {
        return datasourceName;
    }

    @Override
    public String getDatasourceId() {
        return datasourceId;
    }

    @Override
    public String getDatasourceClass() {
        return ExampleDataConnector.DATASOURCE_CLASS;
    }

    @Override
    public DefaultIndexingDatasourceConnectionConfig getConfiguration() {
        return configuration;
    }

    @Override
    public Integer getMaxConcurrentRequests() {
        // Returning null for both limits leaves concurrency and result-count limits to the SDK
        // defaults.
        return null;
    }

    @Override
    public Integer getMaxResultsPerRequest() {
        return null;
    }

    @Override
    public void initialize(DatasourceConnectionServiceV2 connectionService) {
        this.connectionService = connectionService;

        // This is the typical way to handle enable/disable so that you don't have to be the one who manages it.
        if (configuration.isEnabled()) {
            this.connectionService.enable();
        }
    }

    @Override
    public void connect() {
        // Three separate walks are made because a Stream can be consumed only once and each is
        // closed by try-with-resources to release the directory handles Files.walk holds open.
        final Stopwatch stopwatch = Stopwatch.createStarted();
        try (final Stream<File> files = getFiles(csvPath)) {
            // The second walk re-checks every file rather than trusting updateIndex; an index that
            // failed to write, or a CSV that changed meanwhile, leaves the connection
            // disconnected.
            files.filter(csvFile -> isFileIndexOutOfDate(csvFile, getIndexFile(csvFile)))
                    .forEach(csvFile -> updateIndex(csvFile, getIndexFile(csvFile)));
        }
        final boolean allFilesUpToDate;
        try (final Stream<File> files = getFiles(csvPath)) {
            allFilesUpToDate = files.noneMatch(csvFile -> isFileIndexOutOfDate(csvFile, getIndexFile(csvFile)));
        }
        LOG.debug("Index generation/verification took {}ms", stopwatch.elapsed(TimeUnit.MILLISECONDS));

        // The provider map is built only when every index is current, because
        // createSampleProviderAndIndex reads each index file and would otherwise see stale
        // coordinates.
        if (allFilesUpToDate) {
            // This is one way of creating a cache of data that requires calculating based on the other files (in this case,
            // we create an in-memory cache mapping each CSV file to the SampleProviderAndIndex object, which will be
            // used later during data requests).
            try (final Stream<File> files = getFiles(csvPath)) {
                final List<File> fileList = files.collect(Collectors.toList());
                final Map<String, SampleProviderAndIndex> fileNameToProvider = Maps.newHashMap();
                for (File file : fileList) {
                    // Because this code simply uses the file name to match a request for a data ID, there cannot be
                    // two files with the same name.  It is up to the implementation to deal with this situation or
                    // similar conflicts between samples from different files.
                    if (fileNameToProvider.containsKey(file.getName())) {
                        final String message = "Fatal error, two files have the same name (" + file.getName() + ").";
                        connectionService.setConnectionStatusMessage(message);
                        throw new IllegalStateException(message);
                    }
                    // Keys are bare names, not paths, because Files.walk recurses, so the same
                    // name in two subfolders would otherwise overwrite one entry silently.
                    fileNameToProvider.put(file.getName(), createSampleProviderAndIndex(file, getIndexFile(file)));
                }
                // Assigned only after the whole map is built, so a failure partway leaves the
                // previous map, or null, in place.
                this.fileNameToProvider = ImmutableMap.copyOf(fileNameToProvider);
            }
            connectionService.setConnectionState(Connection.ConnectionState.CONNECTED);
        } else {
            final String message = "Unable to update index files. Remaining disconnected.";
            LOG.warn(message);
            connectionService.setConnectionStatusMessage(message);
            connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED);
        }
    }

    /**
     * For each CSV + index pair, call the {@link SignalCsvReader#indexCsvFile(File, File)} to create or update the
     * existing index.  For details on the format of the index files, see {@link Index}.
     * @param csvFile The input CSV file.
     * @param indexFile The index file whose contents will be rewritten with an up to date representation of the CSV file.
     */
    private static void updateIndex(File csvFile, File indexFile) {
        try {
            LOG.info("Updating the index for {}", csvFile.toString());
            SignalCsvReader.indexCsvFile(csvFile, indexFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (CsvValidationException e) {
            // Checked exceptions are wrapped because this runs inside a forEach lambda; an
            // exception here aborts connect() without setting a connection state.
            throw new CsvRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Mirrors the CSV layout under indexPath, e.g. csvPath/a/x.ts.csv maps to
     * indexPath/a/x.ts.csv.index. The CSV must lie under csvPath or relativize yields a path with
     * "..".
     */
    File getIndexFile(File csvFile) {
        return indexPath.resolve(csvPath.relativize(Paths.get(csvFile.getPath() + ".index"))).toFile();
    }

    /**
     * Out of date means the index is missing or unreadable, or its stored hash differs from the
     * CSV checksum. Any read error counts as out of date, so a corrupt index is rebuilt rather
     * than failing.
     */
    private static boolean isFileIndexOutOfDate(File csvFile, File indexFile) {
        if(!indexFile.exists()) {
            return true;
        }

        try {
            final Index index = SignalCsvReader.getIndex(indexFile);
            final String csvHash = new Checksum(csvFile).toString();
            return !csvHash.equals(index.getCsvHash());
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The match is case-insensitive and also catches .sim.ts.csv. The caller must close the
     * returned stream.
     */
    private static Stream<File> getFiles(Path path) {
        try {
            return Files.walk(path)
                    .map(Path::toFile)
                    .filter(File::isFile)
                    .filter(file -> file.getName().toLowerCase().endsWith(".ts.csv"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static SampleProviderAndIndex createSampleProviderAndIndex(File csvFile, File indexFile) {
        try {
            SignalCsvReader reader = new SignalCsvReader(csvFile, indexFile);
            SampleProvider sampleProvider = reader;
            final Index index = reader.getIndex();

            // Special casing CSV files named X.sim.ts.csv so we can simulate smooth waves
            if (csvFile.getName().toLowerCase().endsWith(".sim.ts.csv")) {
                // Only simulated files are wrapped: SignalLooper repeats the content past its end
                // using the CSV coordinates, and CursorEnforcer sits outside it.
                sampleProvider = new CursorEnforcer(new SignalLooper(sampleProvider, index.getCsvCoordinates()));
            }

            return new SampleProviderAndIndex(sampleProvider, index);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public boolean monitor() {
        final SyncStatus syncStatus = connectionService.getIndexingState().getSyncStatus();
        if (syncStatus == SyncStatus.SYNC_FAILED) {
            // True only while the failure streak is under 5 minutes. After that, retries fall back
            // to the SDK's normal interval until a non-failed status resets the stopwatch.
            if (timeInSyncFailedState.elapsed().minusMinutes(5).isNegative()) {
                // This "request now" pokes the Link SDK so that it won't wait for this connection to have its indexing
                // retry sleep interval expire; this can be helpful during development and testing, but the simpler
                // course of action here would be to never call requestNow and depend solely on the normal indexing
                // retry interval.
                //
                // Note that if the indexing fails because of issues with the source system (e.g. it is not currently
                // responding to requests), then leaving this code enabled would cause there to be a permanent loop where
                // this connector attempts to re-index every time it monitors the status.  This is not an ideal
                // situation, so limit the amount of time this code runs to some reasonable duration (in this case,
                // 5 minutes).
                configuration.getIndexing().requestNow(SyncMode.FULL);
            }
        } else {
            timeInSyncFailedState.reset().start();
        }
        return true;
    }

    @Override
    public void disconnect() {
        connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED);
    }

    @Override
    public void index(SyncMode syncMode) throws Exception {
        final DatasourceOutputV1 datasource = connectionService.getDatasource();

        // Each file yields one or two signals (see createSignalMetadata), and each is pushed as
        // the stream produces it.
        final Stream<SignalWithIdInputV1> restItems = fileNameToProvider.entrySet().stream()
                .flatMap(entry -> createSignalMetadata(entry.getKey(), entry.getValue().getIndex(), datasource).stream());

        // This demonstrates the ability to add metadata on individual or blocks of work.  File stream reads are typically
        // lazy and call the putSignal callback one at a time; this can be used as soon as the metadata is available to
        // create the signal.
        restItems.forEach(signal -> connectionService.putSignal(signal));

        // When all of the signals have been added, the Link SDK needs to know to wait for the putSignal thread(s)
        // to drain in the queue as well as to begin the process of clearing out any signals that were part of
        // previous index operations but were not part of this one (so they are obsolete).
        connectionService.flushSignals();

        final TreeXMLFileService service = new TreeXMLFileService(
                connectionService,
                datasource.getId(),
                treeXmlFile.toPath(),
                configuration.getRootAssetName()
        );

        try(final Stream<File> files = getFiles(csvPath)) {
            // Group the asset-attached file names (<id>_<signalName>) by their <id> portion, which is the asset name
            final Multimap<String, String> assetNameToSignalDataId = Multimaps.index(
                    files.map(File::getName)
                            .filter(file -> file.split("_", 2).length == 2)
                            .iterator(),
                    file -> file.split("_")[0]);
            service.syncTree(assetNameToSignalDataId);
        }
    }

    /**
     * Creates the signal representation for the SDK's purposes based on the {@link Index} that describes the CSV
     * file contents.
     * @param filename The file name relative to the {@link ExampleDataConnection#csvPath} directory.
     * @param index The index containing the interpolation, UOM, and max interpolation metadata.
     * @param datasource The datasource info used for both the datasourceId and the datasourceClass.
     * @return A list containing the attached asset signal (if filename matches the pattern) and a top-level signal.
     */
    static List<SignalWithIdInputV1> createSignalMetadata(String filename, Index index, DatasourceOutputV1 datasource) {
        final List<SignalWithIdInputV1> list = new ArrayList<>();
        // Two removals strip ".csv" then ".ts". A third strips ".sim", e.g. "A_Temp.sim.ts.csv"
        // gives "A_Temp", split into asset "A" and name "Temp".
        String dataName = FilenameUtils.removeExtension(FilenameUtils.removeExtension(filename));
        if (dataName.endsWith(".sim")) {
            dataName = FilenameUtils.removeExtension(dataName);
        }
        final String[] split = dataName.split("_", 2);

        if (split.length == 2) {
            // When the signal name matches the pattern <id>_<signal name>.ts.csv, create an asset-attached signal.
            list.add(new SignalWithIdInputV1()
                    .name(split[1])
                    .datasourceClass(datasource.getDatasourceClass())
                    .datasourceId(datasource.getDatasourceId())
                    .dataId(filename)
                    .keyUnitOfMeasure("ns")
                    .valueUnitOfMeasure(index.getValueUom())
                    .maximumInterpolation(index.getMaxInterpolation())
                    .interpolationMethod(index.getInterpolationType().equals(Index.Interpolation.LINEAR) ? "linear" : "step")
            );
        }

        // Every file also gets a signal named after the whole data name, with a "[Tag] " data ID.
        list.add(new SignalWithIdInputV1()
                .name(dataName)
                .datasourceClass(datasource.getDatasourceClass())
                .datasourceId(datasource.getDatasourceId())
                .dataId("[Tag] " + filename)
                .keyUnitOfMeasure("ns")
                .valueUnitOfMeasure(index.getValueUom())
                .maximumInterpolation(index.getMaxInterpolation())
                .interpolationMethod(index.getInterpolationType().equals(Index.Interpolation.LINEAR) ? "linear" : "step")
        );

        return list;
    }

    @Override
    public Stream<Sample> getSamples(GetSamplesParameters parameters) {
        String dataId = parameters.getDataId();

        // Strip off the "[Tag] " prefix so the data ID maps back to the file name.
        if (dataId.startsWith("[Tag] ")) {
            dataId = dataId.substring("[Tag] ".length());
        }

        // Fails for IDs not present at the last connect, e.g. a CSV added since, until connect
        // runs again.
        if (!fileNameToProvider.containsKey(dataId)) {
            throw new IllegalStateException("Unknown file: " + dataId);
        }
        SampleProvider sampleProvider = fileNameToProvider.get(dataId).getSampleProvider();

        // Depends on UOM being a valid time unit name
        TimeConversion timeConversion = TimeConversion.forUom(sampleProvider.getKeyUom());

        // Floor on the start and ceiling on the end widen the range to whole source units, so
        // samples at the boundaries are not lost to rounding.
        return sampleProvider.readSamples(
                timeConversion.nsToUnitFloor(parameters.getStartTime().getTimestamp()),
                timeConversion.nsToUnitCeiling(parameters.getEndTime().getTimestamp()))
                .map(sample -> {
                    // Conversion back to integer-nanoseconds right at the edge of the SDK
                    final Sample outputSample = new Sample().key(new TimeInstant(timeConversion.unitToNs(sample.getKey())));
                    // Invalid samples keep their key but carry no value.
                    if (!sample.isValid()) {
                        return outputSample;
                    }
                    if (sample.isNumericValue()) {
                        return outputSample.value(sample.getValue());
                    } else {
                        return outputSample.value(sample.getValueStr());
                    }
                });
    }

    @Override
    public void saveConfig() {
    }

    static class SampleProviderAndIndex {
        private final SampleProvider sampleProvider;
        private final Index index;

        SampleProviderAndIndex(SampleProvider sampleProvider, Index index) {
            this.sampleProvider = sampleProvider;
            this.index = index;
        }

        SampleProvider getSampleProvider() {
            return sampleProvider;
        }

        Index getIndex() {
            return index;
        }
    }
}
