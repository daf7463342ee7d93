/*
 * Imports application-server garbage-collection log files from the connector folder as time-series
 * samples. index walks the folder for regular files whose names start with appserver-gc-, creates
 * a root asset, one asset per distinct parent directory and seven signals under each, then imports
 * each file. Each file is read line by line. A header line supplies the timestamp, uptime and
 * pause length, and a statistics line on the same or a later line supplies before and after memory
 * sizes, which parseLineMatch turns into one GcInfo. importGcFile pushes those values as samples
 * by data ID and calls moveToImportedFolder.
 */
package com.telderix.link.connectors.filefolders.connections;

import com.google.common.base.Strings;
import com.google.common.util.concurrent.AtomicDouble;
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
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Data;
import lombok.experimental.Accessors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("java:S3416")
public class ServerMemoryConnection extends DefaultFileFolderConnection {
    private static final Logger LOG = LoggerFactory.getLogger(ServerMemoryConnection.class);
    private static final String DATASOURCE_ID = "Server Memory Data";
    /**
     * Captures the timestamp with an optional numeric offset, the uptime in seconds, one of three
     * event types and the pause length in seconds.
     */
    private static final String DATETIME_REGEX =
            "^(?<timestamp>\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}\\.\\d{3}([+-]\\d{4})?): (?<runtime>\\d+\\.\\d+): "
                    + "\\[(?<eventtype>GC pause|Full GC|GC \\(Allocation Failure\\)) .*?, (?<gctime>\\d+\\.\\d+) secs]";
    /**
     * Matches a bracketed Eden, Survivors and Heap section that ends the line.
     */
    private static final String GCSTATS_REGEX =
            "\\[Eden: (?<eden>.*?) Survivors: (?<survivors>.*?) Heap:(?<heap>.*?)]$";
    /**
     * Reuses the group names eden, survivors and heap for the PSYoungGen section, the optional
     * ParOldGen section and the whole-heap text, so parseLineMatch reads both formats the same
     * way.
     */
    private static final String GCSTATS_OLD_REGEX =
            "\\[PSYoungGen: (?<eden>.*?)]( \\[ParOldGen: (?<survivors>.*?)])? (?<heap>.*?),";
    /**
     * Matches text like 24.0M(24.0M)->0.0B(20.0M); each capacity is optional, and its group is
     * null when absent.
     */
    private static final String USAGE_AND_CAPACITY_REGEX =
            "(?<usageBefore>\\d+(\\.\\d*)?[BKMG])(\\((?<capacityBefore>\\d+(\\.\\d*)?[BKMG])\\))?->(?<usageAfter>" +
                    "\\d+(\\.\\d*)?[BKMG])(\\((?<capacityAfter>\\d+(\\.\\d*)?[BKMG])\\))?";
    private static final String GC_FILE_PREFIX = "appserver-gc-";

    private final DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    private final Pattern matchPatternDateTime = Pattern.compile(DATETIME_REGEX);
    private final Pattern matchPatternGcStats = Pattern.compile(GCSTATS_REGEX);
    private final Pattern matchPatternGcStatsOld = Pattern.compile(GCSTATS_OLD_REGEX);
    private final Pattern usageAndCapacityParser = Pattern.compile(USAGE_AND_CAPACITY_REGEX);

    private static final String ROOT_ASSET_NAME = "Server Memory";
    private static final String ROOT_ASSET_DESCRIPTION = "Server Memory FileFolder";

    public ServerMemoryConnection(Path folderPath, AgentService agentService) {
        super(folderPath, agentService, DATASOURCE_ID);
        LOG.debug("Instantiating Server Memory FileFolder Connection for folder {}", folderPath);
    }

    ServerMemoryConnection(Path folderPath, AgentService agentService, IndexingSchedule indexingSchedule) {
        super(folderPath, agentService, DATASOURCE_ID, indexingSchedule);
    }

    /**
     * Returns a lazy Files.walk stream that must be closed, so every caller uses
     * try-with-resources, and each call walks the tree afresh. Links are followed, and files whose
     * immediate parent directory is named __imported__ are dropped. An IOException opening the
     * walk is rethrown unchecked.
     */
    private Stream<File> getGcFiles() {
        try {
            return Files.walk(folderPath, FileVisitOption.FOLLOW_LINKS)
                    .map(Path::toFile)
                    .filter(this::isGcFile)
                    .filter(f -> !f.getParentFile().getName().equals("__imported__"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String getDataFolderReadmeText() {
        return "Appserver GC files placed in this folder will automatically get indexed by the FileFolder Connector " +
                "and become available for analysis in Seeq.";
    }

    /**
     * Parses memory size to MB
     *
     * @param memorySizeString String
     * @return Memory size as MB
     */
    private double parseMemorySizeStringToMb(String memorySizeString) {
        // A null input becomes an empty string here, so absent optional capacity groups yield 0.
        memorySizeString = StringUtils.trimToEmpty(memorySizeString);
        if (StringUtils.isEmpty(memorySizeString)) {
            return 0;
        }

        final List<Character> supportedUnits = Arrays.asList('B', 'K', 'M', 'G');
        char unit = memorySizeString.charAt(memorySizeString.length() - 1);
        if (supportedUnits.contains(unit)) {
            // Units sit at indexes 0 to 3, so the exponent runs from -2 to 1: 512K gives 512 /
            // 1024 = 0.5 MB, 2.5G gives 2560 MB and 300B gives about 0.000286 MB.
            double multiplier = Math.pow(1024, supportedUnits.indexOf(unit) - 2);
            return Double.parseDouble(memorySizeString.substring(0, memorySizeString.length() - 1)) * multiplier;
        } else {
            // A string with no known unit is read as a plain number already in MB; non-numeric
            // text throws NumberFormatException.
            return Double.parseDouble(memorySizeString);
        }
    }

    /**
     * Suffixes joined to a parent data ID with "/" to form each signal's data ID; ROOT is also the
     * root asset's data ID and the parent for files lying directly in the folder.
     */
    private interface DATAID {
        String ROOT = "appserver-gc";
        String APPSERVER_RUNTIME = "appserver-runtime";
        String GC_EDEN_USAGE = "gc-eden-usage";
        String GC_EDEN_CAPACITY = "gc-eden-capacity";
        String GC_SURVIVORS = "gc-survivors";
        String GC_HEAP_USAGE = "gc-heap-usage";
        String GC_HEAP_CAPACITY = "gc-heap-capacity";
        String GC_TIMESPENT = "gc-time-spent";
    }

    /**
     * Display names for the signals, paired with the DATAID suffix of the same name.
     */
    private interface NAME {
        String APPSERVER_RUNTIME = "Appserver Runtime";
        String GC_EDEN_USAGE = "Eden Usage";
        String GC_EDEN_CAPACITY = "Eden Capacity";
        String GC_SURVIVORS = "Survivors";
        String GC_HEAP_USAGE = "Heap Usage";
        String GC_HEAP_CAPACITY = "Heap Capacity";
        String GC_TIMESPENT = "Time Spent";
    }

    /**
     * Lombok generates getters and setters that return this; sizes hold MB values, and any field
     * left unset stays 0.0.
     */
    @SuppressWarnings("SpellCheckingInspection")
    @Data
    @Accessors(chain = true)
    private static class GcInfo {
        private String startTime;       // UTC start of GC
        private String endTime;         // UTC end of GC
        private double appserverRuntime;// Uptime in hours
        private double duration;        // GC duration in seconds
        private double edenUsageBefore; // Memory consumed by eden space, before GC
        private double edenUsageAfter;  // Memory consumed by eden space, after GC
        private double edenCapacityBefore;  // Memory assigned to eden space, before GC
        private double edenCapacityAfter;   // Memory assigned to eden space, after GC
        private double survivorsBefore;  // Memory consumed by survivor space, before GC
        private double survivorsAfter;   // Memory consumed by survivor space, after GC
        private double heapUsageBefore; // Memory consumed by heap space, before GC
        private double heapUsageAfter;  // Memory consumed by heap space, after GC
        private double heapCapacityBefore;  // Memory assigned to heap space, before GC
        private double heapCapacityAfter;   // Memory assigned to heap space, after GC
    }

    /**
     * Returns null when no header timestamp is pending, so the caller can filter the line out.
     * match must already have had find called on it.
     */
    private GcInfo parseLineMatch(Date timestamp, double appserverRuntime, int gcMilliseconds, Matcher match) {
        if (timestamp == null) {
            return null;
        }

        GcInfo gcInfo = new GcInfo();
        Calendar time = Calendar.getInstance();
        time.setTime(timestamp);
        // Both times are ISO-8601 strings at UTC offset and serve as sample keys.
        gcInfo.setStartTime(time.getTime().toInstant().atOffset(ZoneOffset.UTC).toString());
        // The end time is the start plus the pause, e.g. a start at 10:00:00.000 with 12 ms gives
        // 10:00:00.012.
        time.add(Calendar.MILLISECOND, gcMilliseconds);
        gcInfo.setEndTime(time.getTime().toInstant().atOffset(ZoneOffset.UTC).toString());
        gcInfo.setAppserverRuntime(appserverRuntime);
        gcInfo.setDuration(gcMilliseconds / 1000.0);

        Matcher m;
        // find is used rather than matches, so text around the size expression in the captured
        // group is ignored.
        m = usageAndCapacityParser.matcher(match.group("eden"));
        if (m.find()) {
            gcInfo.setEdenUsageBefore(parseMemorySizeStringToMb(m.group("usageBefore")));
            gcInfo.setEdenCapacityBefore(parseMemorySizeStringToMb(m.group("capacityBefore")));
            gcInfo.setEdenUsageAfter(parseMemorySizeStringToMb(m.group("usageAfter")));
            gcInfo.setEdenCapacityAfter(parseMemorySizeStringToMb(m.group("capacityAfter")));
        }
        // Only the older pattern makes survivors optional; when it is absent the survivor fields
        // keep their 0.0 defaults.
        if (match.group("survivors") != null) {
            m = usageAndCapacityParser.matcher(match.group("survivors"));
            if (m.find()) {
                gcInfo.setSurvivorsBefore(parseMemorySizeStringToMb(m.group("usageBefore")));
                gcInfo.setSurvivorsAfter(parseMemorySizeStringToMb(m.group("usageAfter")));
            } else {
                gcInfo.setSurvivorsBefore(0.0);
                gcInfo.setSurvivorsAfter(0.0);
            }
        }
        m = usageAndCapacityParser.matcher(match.group("heap"));
        if (m.find()) {
            gcInfo.setHeapUsageBefore(parseMemorySizeStringToMb(m.group("usageBefore")));
            gcInfo.setHeapCapacityBefore(parseMemorySizeStringToMb(m.group("capacityBefore")));
            gcInfo.setHeapUsageAfter(parseMemorySizeStringToMb(m.group("usageAfter")));
            gcInfo.setHeapCapacityAfter(parseMemorySizeStringToMb(m.group("capacityAfter")));
        }
        return gcInfo;
    }

    /**
     * Parses a whole file into GcInfo records in line order; header state carries from a header
     * line to the next statistics line.
     */
    private List<GcInfo> getGcInfoFromFile(File gcFile)
            throws IOException {
        // Atomic holders let the lambdas update state across lines; the stream from Files.lines is
        // sequential, so each line passes through every stage before the next line starts.
        AtomicReference<Date> lastTimestamp = new AtomicReference<>();
        AtomicDouble lastGcDuration = new AtomicDouble();
        AtomicDouble appserverRuntime = new AtomicDouble();
        AtomicBoolean oldGcFile = new AtomicBoolean();

        try (Stream<String> fileLines = Files.lines(gcFile.toPath())) {
            return fileLines
                    .map(l -> {
                        var matcher = this.matchPatternDateTime.matcher(l);
                        if (matcher.find()) {
                            try {
                                // On a ParseException lastTimestamp keeps its previous value.
                                lastTimestamp.set(this.timestampFormat.parse(matcher.group("timestamp")));
                            } catch (ParseException ignore) {
                                // If there is an error and the timestamp is null, the line will eventually get filtered
                            }
                            // Seconds become milliseconds, e.g. 0.0123 secs gives 12.3, later cast
                            // to 12.
                            lastGcDuration.set(Double.parseDouble(matcher.group("gctime")) * 1000);
                            // Uptime seconds become hours, e.g. 7200.0 gives 2.0.
                            appserverRuntime.set(Double.parseDouble(matcher.group("runtime")) / 3600);
                            // Any event type other than GC pause switches to the older statistics
                            // pattern, and the flag stays set for later lines until another header
                            // changes it.
                            oldGcFile.set(!matcher.group("eventtype").equals("GC pause"));
                        }
                        // The header check runs first on each line, so a line holding both header
                        // and statistics is parsed with the state it just set.
                        return oldGcFile.get() ? this.matchPatternGcStatsOld.matcher(l) : this.matchPatternGcStats
                                .matcher(l);
                    })
                    .filter(Matcher::find)
                    .map(m -> parseLineMatch(lastTimestamp.get(), appserverRuntime.doubleValue(),
                            (int) lastGcDuration.doubleValue(), m))
                    .peek(o -> lastTimestamp.set(null))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
    }

    private SampleInputV1 createSample(String timestamp, double value) {
        var sample = new SampleInputV1();
        sample.setKey(timestamp);
        sample.setValue(value);
        return sample;
    }

    /**
     * Emits the before value at the start time and the after value at the end time, so each
     * collection adds two points to a signal with step interpolation.
     */
    private Stream<SampleInputV1> createSamples(String startTime, String endTime, double beforeValue,
            double afterValue) {
        return Stream.of(
                createSample(startTime, beforeValue),
                createSample(endTime, afterValue));
    }

    /**
     * Skips the API call for an empty list; otherwise it sends all samples for one data ID in a
     * single request.
     */
    private void addSamples(String dataId, List<SampleInputV1> samples) {
        if (!samples.isEmpty()) {
            SignalsApi signalsApi = agentService.getApiProvider().createSignalsApi();
            var samplesInput = new SamplesInputV1();
            samplesInput.setSamples(samples);
            signalsApi.addSamplesByDataId("FileFolders", DATASOURCE_ID, dataId, samplesInput);
        }
    }

    private boolean isGcFile(File file) {
        return file.isFile() && file.getName().startsWith(GC_FILE_PREFIX);
    }

    /**
     * Files that needsImporting rejects are moved without being read.
     */
    private void importGcFile(File gcFile) {
        if (!isGcFile(gcFile)) {
            return;
        }

        try {
            if (!needsImporting(gcFile)) {
                moveToImportedFolder(gcFile);
                return;
            }

            LOG.debug("Importing {}...", gcFile);
            List<GcInfo> gcInfos = Collections.emptyList();
            // A read failure is logged and leaves the list empty, so no samples are sent but the
            // file is still moved.
            try {
                gcInfos = getGcInfoFromFile(gcFile);
            } catch (IOException e) {
                LOG.warn(String.format("IOException while handling %s", gcFile), e);
            }
            // The parent directory relative to the folder, with the file directly in the folder
            // mapping to DATAID.ROOT, matches the IDs createCustomerAssetForPath hands to
            // createGcSignals, so samples land on signals made earlier in index.
            var parentDataId = Optional.ofNullable(Strings.emptyToNull(
                    folderPath.relativize(gcFile.getParentFile().toPath()).toString())).orElse(DATAID.ROOT);
            // Runtime and time spent get one sample per collection at its start time; the memory
            // signals below get two.
            addSamples(parentDataId + "/" + DATAID.APPSERVER_RUNTIME, gcInfos.stream().map(
                            gcInfo -> createSample(gcInfo.getStartTime(), gcInfo.getAppserverRuntime())).
                    collect(Collectors.toList()));
            addSamples(parentDataId + "/" + DATAID.GC_TIMESPENT, gcInfos.stream().map(
                            gcInfo -> createSample(gcInfo.getStartTime(), gcInfo.getDuration())).
                    collect(Collectors.toList()));
            addSamples(parentDataId + "/" + DATAID.GC_EDEN_USAGE,
                    gcInfos.stream().flatMap(gcInfo -> createSamples(gcInfo.getStartTime(), gcInfo.getEndTime(),
                            gcInfo.getEdenUsageBefore(), gcInfo.getEdenUsageAfter())).collect(Collectors.toList()));
            addSamples(parentDataId + "/" + DATAID.GC_EDEN_CAPACITY,
                    gcInfos.stream().flatMap(gcInfo -> createSamples(gcInfo.getStartTime(), gcInfo.getEndTime(),
                            gcInfo.getEdenCapacityBefore(), gcInfo.getEdenCapacityAfter())).collect(Collectors
                            .toList()));
            addSamples(parentDataId + "/" + DATAID.GC_SURVIVORS,
                    gcInfos.stream().flatMap(gcInfo -> createSamples(gcInfo.getStartTime(), gcInfo.getEndTime(),
                            gcInfo.getSurvivorsBefore(), gcInfo.getSurvivorsAfter())).collect(Collectors.toList()));
            addSamples(parentDataId + "/" + DATAID.GC_HEAP_USAGE,
                    gcInfos.stream().flatMap(gcInfo -> createSamples(gcInfo.getStartTime(), gcInfo.getEndTime(),
                            gcInfo.getHeapUsageBefore(), gcInfo.getHeapUsageAfter())).collect(Collectors.toList()));
            addSamples(parentDataId + "/" + DATAID.GC_HEAP_CAPACITY,
                    gcInfos.stream().flatMap(gcInfo -> createSamples(gcInfo.getStartTime(), gcInfo.getEndTime(),
                            gcInfo.getHeapCapacityBefore(), gcInfo.getHeapCapacityAfter())).collect(Collectors
                            .toList()));

            moveToImportedFolder(gcFile);
        } catch (Exception e) {
            LOG.error("Error importing samples from '{}' - skipping...",
                    gcFile, e);
        }
    }

    /**
     * Creates a step-interpolated signal with a 14-day maximum interpolation and links it under
     * parentDataId; createGcSignals calls the flush methods after all seven.
     */
    private void createSignal(String name, String uom, String dataId, String parentDataId) {
        var signal = new SignalWithIdInputV1();
        signal.setName(name);
        signal.setDataId(dataId);
        signal.setInterpolationMethod("step");
        signal.setMaximumInterpolation("14day");
        signal.setValueUnitOfMeasure(uom);
        connectionService.putSignal(signal);

        var assetTree = new AssetTreeSingleInputV1();
        assetTree.setParentDataId(parentDataId);
        assetTree.setChildDataId(dataId);
        connectionService.putRelationship(assetTree);
    }

    /**
     * The root asset uses DATAID.ROOT, the data ID that directory assets and files in the top
     * folder hang from.
     */
    private void createRootAssetTree() {
        var rootAsset = new PutAssetInputV1();
        rootAsset.setName(ROOT_ASSET_NAME);
        rootAsset.setDescription(ROOT_ASSET_DESCRIPTION);
        rootAsset.setDataId(DATAID.ROOT);
        connectionService.putRootAsset(rootAsset);

        connectionService.flushRootAssets();
    }

    /**
     * Uses the directory path relative to the folder as the asset's data ID and its last component
     * as the name, so site/a becomes asset a with data ID site/a. Every directory asset is linked
     * straight under the root, however deep the path. The empty path of the top folder creates no
     * asset and returns ROOT.
     */
    private String createCustomerAssetForPath(Path path) {
        String dataId = path.toString();
        if (dataId.equals("")) {
            return DATAID.ROOT;
        }
        var asset = new PutAssetInputV1();
        asset.setName(path.getFileName().toString());
        asset.setDescription("");
        asset.setDataId(dataId);
        connectionService.putAsset(asset);
        connectionService.flushAssets();

        var assetTree = new AssetTreeSingleInputV1();
        assetTree.setParentDataId(DATAID.ROOT);
        assetTree.setChildDataId(dataId);
        connectionService.putRelationship(assetTree);

        return dataId;
    }

    /**
     * Creates the seven signals under one parent, with sizes in MB, pause time in seconds and
     * uptime in hours, then flushes signals, conditions and relationships.
     */
    private void createGcSignals(String parentDataId) {
        createSignal(NAME.GC_EDEN_USAGE, "MB", parentDataId + "/" + DATAID.GC_EDEN_USAGE, parentDataId);
        createSignal(NAME.GC_EDEN_CAPACITY, "MB", parentDataId + "/" + DATAID.GC_EDEN_CAPACITY, parentDataId);
        createSignal(NAME.GC_SURVIVORS, "MB", parentDataId + "/" + DATAID.GC_SURVIVORS, parentDataId);
        createSignal(NAME.GC_HEAP_USAGE, "MB", parentDataId + "/" + DATAID.GC_HEAP_USAGE, parentDataId);
        createSignal(NAME.GC_HEAP_CAPACITY, "MB", parentDataId + "/" + DATAID.GC_HEAP_CAPACITY, parentDataId);
        createSignal(NAME.GC_TIMESPENT, "s", parentDataId + "/" + DATAID.GC_TIMESPENT, parentDataId);
        createSignal(NAME.APPSERVER_RUNTIME, "h", parentDataId + "/" + DATAID.APPSERVER_RUNTIME, parentDataId);

        connectionService.flushSignals();
        connectionService.flushConditions();
        connectionService.flushRelationships();
    }

    @SuppressWarnings("java:S3776")
    public void index(SyncMode syncMode) {
        LOG.debug("Indexing Server Memory Files ({})...", syncMode);

        ItemsApi itemsApi = agentService.getApiProvider().createItemsApi();
        var property = new PropertyInputV1();
        property.setValue(true);
        itemsApi.setProperty(connectionService.getDatasource().getId(), "Expect Duplicates During Indexing",
                property);

        try (Stream<File> gcFiles = getGcFiles()) {
            if (gcFiles.findAny().isPresent()) {
                createRootAssetTree();

                try (Stream<File> gcFilesForCreate = getGcFiles()) {
                    // distinct ensures each directory creates its asset and signals once, however
                    // many GC files it holds.
                    gcFilesForCreate.map(File::getParentFile).map(f -> folderPath.relativize(f.toPath()))
                            .distinct()
                            .map(this::createCustomerAssetForPath)
                            .forEach(this::createGcSignals);
                }
                try (Stream<File> gcFilesForImport = getGcFiles()) {
                    gcFilesForImport.forEach(this::importGcFile);
                }
            }
        }

        connectionService.skipArchiving();

        LOG.debug("Indexing Complete!");
    }
}
