/*
 * Turns a folder tree of CSV monitor files into assets, signals and samples. index walks the
 * folder, indexFileStream builds one MonitorData per file from its directory path, dot-separated
 * file name and header row, then sends all assets, signals and relationships through
 * connectionService before reading samples from every file in parallel on an eight-thread pool.
 * The IDs built in buildAssetsAndSignalsForMonitor reach importSamples through leafDataId, and
 * both derive column names from the same header. After a file is handled it is passed to
 * moveToImportedFolder, and later walks skip files whose parent folder is named "__imported__".
 */
package com.telderix.link.connectors.filefolders.connections;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.math.LongMath;
import com.opencsv.CSVReader;
import com.opencsv.exceptions.CsvException;
import com.opencsv.exceptions.CsvRuntimeException;
import com.opencsv.exceptions.CsvValidationException;
import com.telderix.api.ItemsApi;
import com.telderix.api.SignalsApi;
import com.telderix.link.sdk.IndexingSchedule;
import com.telderix.link.sdk.interfaces.AgentService;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.model.AssetTreeSingleInputV1;
import com.telderix.model.PropertyInputV1;
import com.telderix.model.PutAssetInputV1;
import com.telderix.model.SampleInputV1;
import com.telderix.model.SamplesInputV1;
import com.telderix.model.SignalWithIdInputV1;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uses folderPath, connectionService and agentService, which are not declared here and come from
 * DefaultFileFolderConnection.
 */
@SuppressWarnings({"unused", "Convert2Diamond", "WeakerAccess"})
public class MonitorsConnection extends DefaultFileFolderConnection {
    private static final Logger LOG = LoggerFactory.getLogger(MonitorsConnection.class);
    // Passed to the superclass as the datasource name; importSamples repeats the same literal when
    // it posts samples.
    private static final String DATASOURCE_ID = "Monitor Data";
    // Data ID of the root asset, and the first segment of every asset ID built by
    // buildAssetsForMonitorPath.
    private static final String ROOT_DATAID = "monitors";
    private static final String ASSET_DELIMITER = ".";
    // Excluded from the walk in getMonitorFiles, so it never becomes assets or signals.
    private static final String MONITOR_DEFINITIONS_FILE = "MonitorDefinitions.csv";

    // Constructor
    public MonitorsConnection(Path folderPath, AgentService agentService) {
        super(folderPath, agentService, DATASOURCE_ID);
        LOG.debug("Instantiating Monitor FileFolder Connection for folder {}", folderPath);

    }

    // Package-private variant that takes the indexing schedule explicitly instead of leaving it to
    // the superclass.
    MonitorsConnection(Path folderPath, AgentService agentService, IndexingSchedule indexingSchedule) {
        super(folderPath, agentService, DATASOURCE_ID, indexingSchedule);
    }

    // Flushed at once, so the root asset is sent ahead of the assets, signals and relationships
    // that indexFileStream puts afterwards.
    private void createRootAsset() {
        PutAssetInputV1 rootAsset = new PutAssetInputV1();
        rootAsset.setName("Performance Monitors");
        rootAsset.setDescription("Performance Monitors FileFolder");
        rootAsset.dataId(ROOT_DATAID);
        connectionService.putRootAsset(rootAsset);
        connectionService.flushRootAssets();
    }

    @VisibleForTesting
    static SampleInputV1 createSampleFromColumns(String timestampColumn, String valueColumn) {
        SampleInputV1 sample = new SampleInputV1();
        sample.setKey(normalizeTimestamp(timestampColumn));
        try {
            double value = Double.parseDouble(valueColumn);
            sample.setValue(value);
        } catch (NumberFormatException e) {
            // Not a number, keep the raw string
            sample.setValue(valueColumn);
        }
        return sample;
    }

    // Accepts an ISO timestamp with an offset, or without one, in which case it is read as UTC;
    // "2020-01-01T00:00:00" gives 1577836800 s times 1e9 = 1577836800000000000. A string that
    // matches neither throws DateTimeParseException from the second parse, and the checked
    // arithmetic throws ArithmeticException for instants outside the nanosecond range of a long.
    static long normalizeTimestamp(String timestamp) {
        Instant instant;

        try {
            instant = DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(timestamp, Instant::from);
        } catch (DateTimeParseException dtpe) {
            instant = DateTimeFormatter.ISO_LOCAL_DATE_TIME.withZone(ZoneId.of("UTC")).parse(timestamp, Instant::from);
        }

        return LongMath.checkedAdd(LongMath.checkedMultiply(instant.getEpochSecond(), 1_000_000_000L), instant.getNano());
    }



    // Reads the header again to rebuild the signal data IDs, then posts each value column as one
    // batch. With two columns the only signal's ID is parentDataId itself; otherwise header
    // "time,mean_time,count" under parent P gives "P/Mean time" and "P/Count". A row with fewer
    // cells than a column index throws, and addSamples then logs and skips the whole file.
    private static void importSamples(File monitorFile, String parentDataId, SignalsApi signalsApi) throws IOException, CsvException {
        try (CSVReader csvReader = new CSVReader(new InputStreamReader(new FileInputStream(monitorFile), StandardCharsets.UTF_8))) {
            List<String> headers = Arrays.asList(csvReader.readNext());
            List<String> csvColumns = new ArrayList<>();

            if (headers.size() == 2) {
                // If there are only two columns, it's a single signal
                csvColumns.add(parentDataId);
            } else {
                headers.stream()
                        .skip(1)
                        .map(s -> s.substring(0, 1).toUpperCase() + s.substring(1))
                        .map(s -> s.replace("_", " "))
                        .map(s -> parentDataId + "/" + s)
                        .forEach(csvColumns::add);

                // endsWith is needed because each entry already carries the parentDataId prefix;
                // dropping only the last entry works because the duration unit is the last column.
                if (!csvColumns.isEmpty() && csvColumns.get(csvColumns.size() - 1).endsWith("Duration unit")) {
                    // Remove "Duration Unit" column
                    csvColumns.remove(csvColumns.size() - 1);
                }
            }

            // Reads every remaining row after the header, including the first data row.
            List<String[]> data = csvReader.readAll();
            // Starts at 1 to pass over the timestamp column and rises once per data ID, so the nth
            // ID reads column n; it is an AtomicInteger only so the lambda can read a changing
            // value.
            AtomicInteger columnIndex = new AtomicInteger(1);
            for (String dataId : csvColumns) {
                List<SampleInputV1> samples = data.stream()
                        .map(l -> createSampleFromColumns(l[0], l[columnIndex.get()]))
                        .collect(Collectors.toList());

                SamplesInputV1 samplesInput = new SamplesInputV1();
                samplesInput.setSamples(samples);
                signalsApi.addSamplesByDataId("FileFolders", "Monitor Data", dataId, samplesInput);
                columnIndex.incrementAndGet();
            }
        }
    }

    // Follows symbolic links. The returned stream holds the open directory walk, so the caller
    // must close it, as index does with try-with-resources; an IOException while starting the walk
    // is rethrown unchecked.
    private Stream<File> getMonitorFiles() {
        try {
            return Files.walk(folderPath, FileVisitOption.FOLLOW_LINKS)
                    .map(Path::toFile)
                    .filter(File::isFile)
                    .filter(f -> f.getName().endsWith(".csv"))
                    .filter(f -> !f.getName().equals(MONITOR_DEFINITIONS_FILE))
                    .filter(f -> !f.getParentFile().getName().equals("__imported__"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String getDataFolderReadmeText() {
        return "Appserver monitor files placed in this folder will automatically get indexed by the FileFolder Connector and become available for analysis in Seeq.";
    }

    // Everything collected for one file by loadMonitorData; leafDataId is either the full ID of
    // the single signal or the prefix for "/" + column name, as importSamples expects.
    private static class MonitorData {
        File file;
        List<PutAssetInputV1> assets = new ArrayList<>();
        List<SignalWithIdInputV1> signals = new ArrayList<>();
        List<AssetTreeSingleInputV1> relationships = new ArrayList<>();
        String leafDataId;
    }

    private PutAssetInputV1 getAsset(String name, String dataId) {
        PutAssetInputV1 folderAsset = new PutAssetInputV1();
        folderAsset.setName(name);
        folderAsset.setDescription("");
        folderAsset.dataId(dataId);
        return folderAsset;
    }

    private AssetTreeSingleInputV1 getRelationship(String parentDataId, String childDataId) {
        AssetTreeSingleInputV1 relationship = new AssetTreeSingleInputV1();
        relationship.setParentDataId(parentDataId);
        relationship.setChildDataId(childDataId);
        return relationship;
    }

    // Adds one asset per directory between folderPath and the file's folder, each linked to the
    // one above it. With folderPath /m and file /m/app/web/x.csv this adds "monitors/app" under
    // "monitors" and "monitors/app/web" under "monitors/app".
    private void buildAssetsForMonitorPath(File monitorFile, MonitorData monitorData) {
        Path monitorPath = monitorFile.toPath().getParent();
        StringBuilder dataId = new StringBuilder(ROOT_DATAID);
        folderPath.relativize(monitorPath)
                .iterator()
                .forEachRemaining(p -> {
                    final String pathStr = convertWindowPathString(p.toString());
                    // A file directly inside folderPath relativizes to an empty path whose only
                    // element is "", which this check skips, so no folder assets are added.
                    if (!StringUtils.isEmpty(pathStr)) {
                        final String parentDataId = dataId.toString();
                        dataId.append("/");
                        dataId.append(pathStr);
                        monitorData.assets.add(getAsset(pathStr.substring(0, 1).toUpperCase() + pathStr.substring(1), dataId.toString()));
                        monitorData.relationships.add(getRelationship(parentDataId, dataId.toString()));
                    }
                });
    }

    /** Convert a file system path ("Al\Co") into a dataId ("Al/Co") */
    private static String convertWindowPathString(String path) {
        return path.replace('\\', '/');
    }

    private void buildAssetsAndSignalsForMonitor(File monitorFile, MonitorData monitorData) {
        // Strips ".csv" and splits on dots, dropping empty pieces from doubled or leading dots.
        List<String> assetList = Arrays.stream(monitorFile.getName().replace(".csv", "").split("\\.")).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        if (assetList.isEmpty()) {
            LOG.error("Monitor file '{}' has an invalid name. Returning without creating assets or a signal. This will cause further errors in addSamples.", monitorFile.getName());
            return;
        }
        if (assetList.size() < 3) {
            LOG.warn("Monitor file '{}' is not in the format of `path.to.monitor.monitorName.dateTime.csv`", monitorFile.getName());
        }

        // A single-piece name keeps its only piece, since removing it would leave nothing to name
        // the signal or assets.
        if (assetList.size() > 1) {
            // remove the trailing date time string
            assetList = assetList.subList(0, assetList.size() - 1);
        }

        List<String> signalLeafs = new ArrayList<>();

        String durationUnitTemp = "";
        boolean twoColumnFile = false;
        try (CSVReader csvReader = new CSVReader(new InputStreamReader(new FileInputStream(monitorFile), StandardCharsets.UTF_8))) {
            String[] headerRow = csvReader.readNext();
            // An empty file has no header row, so it yields no signals, though the name-based
            // assets are still added.
            List<String> headers = headerRow == null ? new ArrayList<>() : Arrays.asList(headerRow);
            if (headers.size() == 2) {
                twoColumnFile = true;
                // In a two-column file the last name piece becomes the signal;
                // "app.pool.requests.20200101.csv" gives assets "app" and "pool" and signal
                // "requests".
                signalLeafs.add(assetList.get(assetList.size() - 1));
                assetList = assetList.subList(0, assetList.size() - 1);
            } else {
                // Skip the leading timestamp column
                headers.stream()
                        .skip(1)
                        .map(s -> s.substring(0, 1).toUpperCase() + s.substring(1))
                        .map(s -> s.replace("_", " "))
                        .forEach(signalLeafs::add);
                // The header "duration_unit" becomes "Duration unit" after the same capitalising
                // and underscore replacement used for every column.
                if (!signalLeafs.isEmpty() && signalLeafs.get(signalLeafs.size() - 1).equals("Duration unit")) {
                    // Remove duration unit column
                    signalLeafs.remove(signalLeafs.size() - 1);
                    // Only the first data row is read, and its last cell is taken as the unit for
                    // every signal in the file.
                    String[] dataRow = csvReader.readNext();
                    if (dataRow != null && dataRow.length > 0) {
                        durationUnitTemp = dataRow[dataRow.length - 1];
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (CsvValidationException e) {
            throw new CsvRuntimeException(e.getMessage(), e);
        }
        String durationUnit = durationUnitTemp; // We need a new variable on account of Java's lambda scope

        // The asset chain starts from the folder's own name plus the relative path; folderPath
        // /data/m with file /data/m/app/x.csv starts it at "m/app", with backslashes turned into
        // slashes.
        String previousDataId = convertWindowPathString(folderPath.getParent().relativize(monitorFile.toPath().getParent()).toString());
        for (String assetEntry : assetList) {
            String dataId = previousDataId + "/" + assetEntry;
            monitorData.assets.add(getAsset(assetEntry.substring(0, 1).toUpperCase() + assetEntry.substring(1), dataId));
            monitorData.relationships.add(getRelationship(previousDataId, dataId));
            previousDataId = dataId;
        }

        final String previousDataIdLambda = previousDataId; // we need a new variable on account of Java's lambda scope
        final List<String> assetListLambda = assetList;
        signalLeafs.forEach(signalName -> {
            SignalWithIdInputV1 signal = new SignalWithIdInputV1();
            // The display name joins the remaining name pieces with dots, so assets "app" and
            // "pool" with column "Mean time" give "app.pool.Mean time".
            final String nameInput = assetListLambda.isEmpty() ? signalName : String.join(".", assetListLambda) + "." + signalName;
            signal.setName(nameInput);
            String dataId = previousDataIdLambda + "/" + signalName;
            signal.setDataId(dataId);
            signal.setInterpolationMethod("step");
            signal.setMaximumInterpolation("14day");
            signal.setValueUnitOfMeasure(guessDurationUnit(signalName, durationUnit));
            monitorData.signals.add(signal);
            monitorData.relationships.add(getRelationship(previousDataIdLambda, dataId));
        });

        // importSamples uses leafDataId as the whole signal dataId for a two-column file, or as
        // the prefix for "/" + header otherwise. Both sides must build header names
        // the same way.
        if (twoColumnFile) {
            monitorData.leafDataId = previousDataIdLambda + "/" + signalLeafs.get(0);
        } else {
            monitorData.leafDataId = previousDataIdLambda;
        }
    }

    // Returns "ms" only for the exact unit string "milliseconds" and a column other than "Count";
    // every other combination yields an empty unit.
    static String guessDurationUnit(String name, String durationUnit) {
        if (name.equals("Count")) {
            // This is one of the "special" count columns, so just return blank
            return "";
        }

        if ("milliseconds".equals(durationUnit)) {
            return "ms";
        }

        return "";
    }

    // Directory assets are added before the name-based chain, so each file's lists hold its assets
    // in that order.
    private MonitorData loadMonitorData(File file) {
        MonitorData monitorData = new MonitorData();
        monitorData.file = file;
        buildAssetsForMonitorPath(file, monitorData);
        buildAssetsAndSignalsForMonitor(file, monitorData);
        return monitorData;
    }


    // Keeps the first asset seen for each data ID, since files in the same folder produce the same
    // assets; the stream is sequential, so the plain HashSet is only touched by one thread.
    private void putAssets(Stream<PutAssetInputV1> assets) {
        Set<String> processedDataIds = new HashSet<>();
        assets
                .filter(a -> !processedDataIds.contains(a.getDataId()))
                .forEach(a -> {
                    connectionService.putAsset(a);
                    processedDataIds.add(a.getDataId());
                });
        connectionService.flushAssets();
    }

    private void putSignals(Stream<SignalWithIdInputV1> signals) {
        // distinct drops duplicates as judged by the model's equals, so identical signals or
        // relationships from several files are sent once.
        signals.distinct().forEach(connectionService::putSignal);
        connectionService.flushSignals();
    }

    private void putRelationships(Stream<AssetTreeSingleInputV1> relationships) {
        relationships.distinct().forEach(connectionService::putRelationship);
        connectionService.flushRelationships();
    }

    // Runs on the pool threads and creates its own SignalsApi for each file. A file that needs no
    // import is still moved; if importing throws, the move is not reached, and the error is only
    // logged so other files carry on.
    private void addSamples(MonitorData monitorData) {
        SignalsApi signalsApi = agentService.getApiProvider().createSignalsApi();

        try {
            if (needsImporting(monitorData.file)) {
                importSamples(monitorData.file, monitorData.leafDataId, signalsApi);

            }
            moveToImportedFolder(monitorData.file);
        } catch (Exception e) {
            LOG.error("Error importing samples from '{}' - skipping...", monitorData.file, e);
        }
    }

    // Loads every file into memory first so that all assets, signals and relationships can be put,
    // in that order, before any samples are posted.
    private void indexFileStream(Stream<File> fileStream) {
        fileStream = fileStream
                .filter(f -> f.getName().endsWith(".csv"));
        List<MonitorData> dataCollection = fileStream
                .map(this::loadMonitorData)
                .collect(Collectors.toList());

        // The root asset is created only when at least one file was loaded.
        if (dataCollection.size() > 0) {
            createRootAsset();
        }

        putAssets(dataCollection.stream().flatMap(d -> d.assets.stream()));
        putSignals(dataCollection.stream().flatMap(d -> d.signals.stream()));
        putRelationships(dataCollection.stream().flatMap(d -> d.relationships.stream()));

        final int THREAD_COUNT = 8;
        LOG.debug("Importing monitor data using {} threads...", THREAD_COUNT);
        // The parallel stream is started inside this pool, so its work is run by the pool's eight
        // workers.
        ForkJoinPool forkJoinPool = new ForkJoinPool(THREAD_COUNT);
        try {
            // get blocks until every file is done; a failure there is only logged, and the pool is
            // shut down either way.
            forkJoinPool.submit(() -> {
                dataCollection.stream().parallel().forEach(this::addSamples);
            }).get();
        } catch (Exception e) {
            LOG.error("Exception encountered putting samples using multiple threads", e);
        } finally {
            forkJoinPool.shutdown();
        }
    }

    @Override
    public void index(SyncMode syncMode) {
        LOG.debug("Indexing Monitor Files ({})...", syncMode);

        ItemsApi itemsApi = agentService.getApiProvider().createItemsApi();
        PropertyInputV1 property = new PropertyInputV1();
        property.setValue(true);
        // Set on the datasource before any items are put.
        itemsApi.setProperty(connectionService.getDatasource().getId(), "Expect Duplicates During Indexing", property);

        try (Stream<File> monitorFiles = getMonitorFiles()) {
            indexFileStream(monitorFiles);
        }

        // Called only after every file's samples have been handled.
        connectionService.skipArchiving();

        LOG.debug("Indexing Complete!");
    }
}
