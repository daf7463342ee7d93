package com.telderix.link.connectors.treefile;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.dataformat.csv.CsvGenerator;
import com.fasterxml.jackson.dataformat.csv.CsvMapper;
import com.fasterxml.jackson.dataformat.csv.CsvSchema;
import com.fasterxml.jackson.dataformat.yaml.YAMLMapper;
import com.google.code.regexp.Matcher;
import com.google.code.regexp.Pattern;
import com.google.common.base.Strings;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;
import com.google.common.collect.Streams;
import com.telderix.ApiException;
import com.telderix.api.ItemsApi;
import com.telderix.link.connectors.treefile.containers.AssetAndRelationship;
import com.telderix.link.connectors.treefile.containers.DataAndRelationship;
import com.telderix.link.connectors.treefile.containers.DataRestItem;
import com.telderix.link.connectors.treefile.containers.RestItemStreams;
import com.telderix.link.connectors.treefile.containers.SchemaItemStreams;
import com.telderix.link.connectors.treefile.containers.SearchResultAndSchemaItem;
import com.telderix.model.AssetTreeSingleInputV1;
import com.telderix.model.ConditionUpdateInputV1;
import com.telderix.model.DatasourceOutputV1;
import com.telderix.model.ItemSearchPreviewPaginatedListV1;
import com.telderix.model.ItemSearchPreviewV1;
import com.telderix.model.PutAssetInputV1;
import com.telderix.model.PutScalarInputV1;
import com.telderix.model.ScalarPropertyV1;
import com.telderix.model.SignalWithIdInputV1;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import lombok.experimental.UtilityClass;

@UtilityClass
class ConnectionUtils {

    /**
     * Readers are keyed by lower-case file extension, and lookups elsewhere lower-case the
     * extension first. CSV files need a header row naming the fields, and an empty cell is read as
     * null.
     */
    private static final Map<String, ObjectReader> EXTENSION_TO_READER = Map.of(
            "json", new ObjectMapper().readerFor(SchemaItem.class),
            "yaml", new YAMLMapper().readerFor(SchemaItem.class),
            "csv", new CsvMapper()
                    .configure(CsvGenerator.Feature.ALWAYS_QUOTE_STRINGS, true)
                    .readerFor(SchemaItem.class)
                    .with(CsvSchema.emptySchema().withHeader().withNullValue("")));

    /**
     * Converts the specified SchemaItem to an asset.
     *
     * @param asset        The asset to convert
     * @param datasourceId The datasource to link to
     * @return A PutAssetInputV1 entity to use to send to the backend
     */
    static PutAssetInputV1 convertToRestAsset(SchemaItem asset, String datasourceId) {
        PutAssetInputV1 restAsset = new PutAssetInputV1();
        restAsset.setProperties(prepareProperties(asset));
        restAsset.setName(asset.Name);
        restAsset.setDescription(asset.Description);
        restAsset.setDataId(asset.DataId);
        restAsset.setHostId(datasourceId);
        return restAsset;
    }

    /**
     * Counts the total number of REST items contained within the specified `restItemStreams` and
     * returns that total.
     */
    static int countRestItems(RestItemStreams streams) {
        long rootCount = streams.getAssetRoots().count();
        long childAssetCount = streams.getAssets().count();
        long signalCount = streams.getDataItems().count();
        // The three counts consume the streams in RestItemStreams. The total is narrowed to int.
        return (int) (rootCount + childAssetCount + signalCount);
    }

    /**
     * Finds all search results that match the search fields as defined in `item`.
     *
     * @param item            A SchemaItem defining what data to search for
     * @param itemsApi        An Items API object
     * @param searchPageLimit The limit to use on each result page
     * @return A stream of matching search result items
     */
    static Stream<SearchResultAndSchemaItem> findDataResults(
            SchemaItem item,
            ItemsApi itemsApi,
            int searchPageLimit) {
        if (!Strings.isNullOrEmpty(item.DatasourceClassForSearch) && !Strings.isNullOrEmpty(item.DatasourceIdForSearch)) {
            if (Strings.isNullOrEmpty(item.NameSearchRegex) && Strings.isNullOrEmpty(item.DescriptionSearchRegex)) {
                TreeFileConnection.LOG.warn("The search phase of the following entry was ignored as both the name and description search fields are empty: {}", item);
                // The item is kept without any search, carrying a null search result, rather than
                // being dropped.
                return Stream.of(new SearchResultAndSchemaItem(null, SchemaItem.copy(item)));
            }
            //search for the item
            BiFunction<String, String, String> searchRegex = (key, value) -> {
                if (!Strings.isNullOrEmpty(key)) {
                    // standardPattern() strips the group names from the pattern, leaving plain
                    // groups. The regex is still sent to the search as a normal expression, and
                    // the named groups are used later by replaceNamedCaptureGroups.
                    String captureGroupNamesRemoved = Pattern.compile(key).standardPattern();
                    return value + "==/" + captureGroupNamesRemoved + "/ && ";
                } else {
                    return "";
                }
            };
            String itemsApiSearchString = searchRegex.apply(item.NameSearchRegex, "Name") +
                            searchRegex.apply(item.DescriptionSearchRegex, "Description") +
                            "Datasource Class==" + item.DatasourceClassForSearch + " && " +
                            "Datasource ID==" + item.DatasourceIdForSearch;
            //use an iterator that can pull all batches in for matching search terms
            Iterator<Iterator<ItemSearchPreviewV1>> items = new AbstractIterator<>() {
                private int offset = 0;
                private boolean reachedTheEnd = false;

                @Override
                protected Iterator<ItemSearchPreviewV1> computeNext() {
                    if (reachedTheEnd) {
                        return endOfData();
                    }

                    ItemSearchPreviewPaginatedListV1 items;
                    try {
                        // Curly braces are percent-encoded before the string is sent as a query
                        // filter.
                        items = itemsApi.searchItems(
                                List.of(itemsApiSearchString.replace("{", "%7B").replace("}", "%7D")),
                                null,
                                null,
                                List.of("Signal", "Condition", "CalculatedScalar"),
                                null,
                                offset,
                                searchPageLimit,
                                List.of("ID"));
                    } catch (ApiException e) {
                        TreeFileConnection.LOG.error("Unable to complete search for result data of '{}' using search string: {}",
                                item, itemsApiSearchString, e);
                        // On an API error this ends the iteration, so any pages already returned
                        // are still used and the rest are dropped.
                        return endOfData();
                    }
                    // The offset moves forward by the page size. For example, a limit of 100 gives
                    // offsets 0, 100, 200 and so on.
                    offset += searchPageLimit;
                    // A null next link marks the last page. The page fetched here is still
                    // returned before iteration stops.
                    if (items.getNext() == null) {
                        reachedTheEnd = true;
                    }
                    return items.getItems().iterator();
                }
            };
            // Pages are fetched lazily as the stream is consumed. Each result gets its own copy of
            // the item, so later per-result edits do not affect each other.
            return Streams.stream(Iterators.concat(items)).map(s -> new SearchResultAndSchemaItem(s, SchemaItem.copy(item)));
        } else if (Strings.isNullOrEmpty(item.DatasourceClassForSearch) ^ Strings.isNullOrEmpty(item.DatasourceIdForSearch)) {
            TreeFileConnection.LOG.warn("Both DatasourceClassForSearch and DatasourceIdForSearch are required for searching. Ignoring item: {}", item);
            return Stream.empty();
        } else if (!Strings.isNullOrEmpty(item.NameSearchRegex) || !Strings.isNullOrEmpty(item.DescriptionSearchRegex)) {
            TreeFileConnection.LOG.warn("Both the DatasourceClassForSearch and DatasourceIdForSearch fields must be populated to use the NameSearchRegex or DescriptionSearchRegex fields. Ignoring item: {}", item);
            return  Stream.empty();
        }
        // No search fields are set, so the item passes through unchanged with a null search
        // result.
        return Stream.of(new SearchResultAndSchemaItem(null, SchemaItem.copy(item)));
    }

    /**
     * Finds all files within the specified path that have a supported extension.
     *
     * @param path The path to search through
     * @return A list of matching files
     */
    static List<File> getAssetFiles(Path path) {
        // Depth 1 limits the walk to the folder itself and its direct children. Subfolders are not
        // searched.
        try (Stream<Path> filesStream = Files.walk(path, 1)) {
            return filesStream
                    .map(Path::toFile)
                    .filter(File::isFile)
                    .filter(f -> EXTENSION_TO_READER.containsKey(com.google.common.io.Files.getFileExtension(f.getAbsolutePath()).toLowerCase()))
                    .filter(File::canRead)
                    .collect(Collectors.toList());
        } catch (IOException e) {
            // Errors while walking the folder are rethrown unchecked, so the caller receives them
            // instead of an empty list.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Returns an `AssetTreeSingleInputV1` entity representing the relationship between the specified
     * SchemaItem and its ParentDataId value.
     */
    static AssetTreeSingleInputV1 getParentRelationship(SchemaItem asset) {
        AssetTreeSingleInputV1 relationship = new AssetTreeSingleInputV1();
        relationship.setChildDataId(asset.DataId);
        relationship.setParentDataId(asset.ParentDataId);
        return relationship;
    }

    /**
     * Processes all of the specified asset files and returns a `SchemaItemStreams` entity containing
     * streams of all SchemaItems by type. Steps to process each file include:
     * 1. Removing all empty files and logging a warning for each
     * 2. Parsing items from files and ignoring all that fail
     * 3. Matching SchemaItems to data items based on the search fields
     *
     * @param assetFiles      A list of asset files to process
     * @param itemsApi        An ItemsApi instance
     * @param searchPageLimit The paging limit to use on searches
     * @return A `SchemaItemStreams` entity containing streams of all SchemaItems by type, along
     * with the corresponding data result
     */
    static SchemaItemStreams getSchemaItems(List<File> assetFiles, ItemsApi itemsApi, int searchPageLimit) {
        // remove any ignorable files
        List<File> filteredAssetFiles = assetFiles.stream()
                .filter(file -> {
                    // Each file is parsed here only to test whether it is empty. It is parsed
                    // again for every stream built from itemsFromFiles.
                    boolean fileIsEmpty = parseFile(file).count() == 0;
                    if (fileIsEmpty) {
                        TreeFileConnection.LOG.warn("Ignoring schema file '{}' as it is empty or all items are malformed", file);
                    }
                    return !fileIsEmpty;
                }).collect(Collectors.toList());

        // A Supplier is used because a stream can be consumed only once. Each of the three streams
        // re-parses and re-scopes the files, so each pass works on fresh SchemaItem objects.
        // Mutations made in one pass therefore never show up in another.
        Supplier<Stream<SchemaItem>> itemsFromFiles = () ->
                filteredAssetFiles.stream().flatMap((file) -> scopeSchemaItems(parseFile(file), file.getName()));

        Stream<SchemaItem> assetRoots = itemsFromFiles.get()
                .peek(SchemaItem::validate)
                .filter(i -> i.Type.equals(SchemaItem.ItemType.Asset))
                .filter(a -> Strings.isNullOrEmpty(a.ParentDataId))
                .flatMap(a -> findDataResults(a, itemsApi, searchPageLimit)
                        .map(p -> ConnectionUtils.replaceNamedCaptureGroups(p.getSearchResult(), p.getItem()))
                        .distinct());

        Stream<SchemaItem> assets = itemsFromFiles.get()
                .filter(i -> i.Type.equals(SchemaItem.ItemType.Asset))
                .filter(a -> !Strings.isNullOrEmpty(a.ParentDataId))
                .flatMap(a -> findDataResults(a, itemsApi, searchPageLimit)
                        .map(p -> ConnectionUtils.replaceNamedCaptureGroups(p.getSearchResult(), p.getItem()))
                        .distinct());

        Stream<SearchResultAndSchemaItem> dataItems = itemsFromFiles.get()
                .filter(i -> i.Type.equals(SchemaItem.ItemType.Data) ||
                        i.Type.equals(SchemaItem.ItemType.Condition) ||
                        i.Type.equals(SchemaItem.ItemType.Signal) ||
                        i.Type.equals(SchemaItem.ItemType.Scalar))
                .flatMap(a ->
                    findDataResults(a, itemsApi, searchPageLimit)
                            .filter(p -> p.getSearchResult() != null)
                            .map(p -> p.withItem(ConnectionUtils.replaceNamedCaptureGroups(p.getSearchResult(), p.getItem())))
                            .distinct());

        return new SchemaItemStreams(assetRoots, assets, dataItems);
    }

    /**
     * Converts all of the specified schemaItemStreams to its REST object representation and returns
     * a new `RestItemStreams` entity containing all of them. Note that this method is lazily evaluated
     * so evaluating the contents of these streams may produce unexpected results as these streams may
     * be depleted after evaluation.
     */
    static RestItemStreams getRestItems(SchemaItemStreams schemaItemStreams, DatasourceOutputV1 datasource) {
        Stream<PutAssetInputV1> assetRoots = schemaItemStreams.getAssetRoots()
                .map(a -> convertToRestAsset(a, datasource.getId()));

        Stream<AssetAndRelationship> assets = schemaItemStreams.getAssets()
                .map(a -> new AssetAndRelationship(convertToRestAsset(a, datasource.getId()), getParentRelationship(a)));

        Stream<DataAndRelationship> dataItems = schemaItemStreams.getDataItems().flatMap(p ->
                prepareAliasDataRestItem(p.getItem(), p.getSearchResult(), datasource.getDatasourceClass(), datasource.getDatasourceId())
                        .stream()
                        .map(i -> new DataAndRelationship(i, getParentRelationship(p.getItem())))
        );

        return new RestItemStreams(assetRoots, assets, dataItems);
    }

    /**
     * Prepends the specified scope to the DataId and ParentDataId field values for all schemaItems.
     *
     * @param items The schemaItems to scope
     * @param scope The scope string to prepend
     * @return items, but scoped
     */
    static Stream<SchemaItem> scopeSchemaItems(Stream<SchemaItem> items, String scope) {
        return items.peek((item) -> {
            // Prefixing the file name keeps DataIds distinct across files. For example, file
            // "a.yaml" with DataId "P1" becomes "a.yaml | P1". ParentDataId gets the same prefix
            // so the parent links still resolve within the file.
            item.DataId = scope + " | " + item.DataId;
            // A null ParentDataId is left null so that root assets stay roots.
            if (item.ParentDataId != null) {
                item.ParentDataId = scope + " | " + item.ParentDataId;
            }
        });
    }

    /**
     * Parses all items from the specified file and returns a stream of the non-empty items as a
     * `SchemaItem`. If the file cannot be read or parsed, returns an empty stream.
     *
     * @param file The file to parse
     * @return A stream containing all parsed SchemaItems from `file`
     */
    static Stream<SchemaItem> parseFile (File file) {
        String fileExtension = com.google.common.io.Files.getFileExtension(file.getName()).toLowerCase();
        try (InputStream inputStream = java.nio.file.Files.newInputStream(file.toPath())) {
            ObjectReader reader = EXTENSION_TO_READER.get(fileExtension);
            // The items are copied into a list so that the whole file is read before the try block
            // closes the input stream.
            List<SchemaItem> items = ImmutableList.copyOf(reader.<SchemaItem>readValues(inputStream));
            // Nested items are flattened into separate entries, and any entry left empty after
            // flattening is discarded.
            return items.stream().flatMap(SchemaItem::flatten).filter(s -> !s.isEmpty());
        } catch (Exception e) {
            // Any read or parse failure is logged, and the file then yields no items.
            TreeFileConnection.LOG.error("Unable to read file '{}' due to: {}", file.getName(), e.getLocalizedMessage());
        }
        return Stream.empty();
    }

    /**
     * Prepares the specified items to embed into a `DataRestItem` entity. This method will return
     * a populated `Optional` if `searchResult` is compatible with the requested data type defined in
     * `schemaItem.Type`, otherwise it returns an empty `Optional` (denoting an invalid object).
     */
    private static Optional<DataRestItem> prepareAliasDataRestItem(
            SchemaItem schemaItem, ItemSearchPreviewV1 searchResult,
            String datasourceClass, String datasourceID) {
        // A Data type accepts a signal, a condition or a scalar, whichever the search result
        // actually is.
        boolean requestedSignal = schemaItem.Type == SchemaItem.ItemType.Signal || schemaItem.Type == SchemaItem.ItemType.Data;
        boolean requestedCondition = schemaItem.Type == SchemaItem.ItemType.Condition || schemaItem.Type == SchemaItem.ItemType.Data;
        boolean requestedScalar = schemaItem.Type == SchemaItem.ItemType.Scalar || schemaItem.Type == SchemaItem.ItemType.Data;
        boolean isSignal = searchResult.getType().equals("CalculatedSignal") || searchResult.getType().equals("StoredSignal");
        boolean isCondition = searchResult.getType().equals("CalculatedCondition") || searchResult.getType().equals("StoredCondition");
        boolean isScalar = searchResult.getType().equals("CalculatedScalar");
        // Checks run in the order signal, condition, scalar. A type mismatch gives an empty
        // result, and the item is then left out of the data stream.
        if (requestedSignal && isSignal) {
            SignalWithIdInputV1 signal = prepareAliasSignal(schemaItem, searchResult, datasourceClass, datasourceID);
            return Optional.of(new DataRestItem(signal));
        } else if (requestedCondition && isCondition) {
            ConditionUpdateInputV1 condition = prepareAliasCondition(schemaItem, searchResult, datasourceClass, datasourceID);
            return Optional.of(new DataRestItem(condition));
        } else if (requestedScalar && isScalar) {
            PutScalarInputV1 scalar = prepareAliasScalar(schemaItem, searchResult);
            return Optional.of(new DataRestItem(scalar));
        } else {
            return Optional.empty();
        }
    }

    /**
     * Prepares a SignalWithIdInputV1 object containing properties from the specified `signal` SchemaItem
     * and relevant information about the discovered `SearchResult`.
     */
    static SignalWithIdInputV1 prepareAliasSignal(SchemaItem signal, ItemSearchPreviewV1 searchResult,
                                                  String datasourceClass, String datasourceID) {
        SignalWithIdInputV1 alias = new SignalWithIdInputV1();

        alias.setAdditionalProperties(prepareProperties(signal));
        alias.setName(signal.Name);
        alias.setDescription(signal.Description);
        alias.setDataId(signal.DataId);
        alias.setDatasourceClass(datasourceClass);
        alias.setDatasourceId(datasourceID);
        // The alias is a formula that refers to the found item by its ID through the $signal
        // parameter.
        alias.setFormula("$signal");
        alias.setFormulaParameters(List.of("signal=" + searchResult.getId()));
        // Caching is turned off on the alias.
        alias.addAdditionalPropertiesItem(new ScalarPropertyV1()
                .name("Cache Enabled")
                .value(false));
        return alias;
    }

    /**
     * Prepares a ConditionUpdateInputV1 object containing properties from the specified `condition` SchemaItem
     * and relevant information about the discovered `SearchResult`.
     */
    static ConditionUpdateInputV1 prepareAliasCondition(SchemaItem condition, ItemSearchPreviewV1 searchResult,
                                                  String datasourceClass, String datasourceID) {
        ConditionUpdateInputV1 alias = new ConditionUpdateInputV1();

        alias.setProperties(prepareProperties(condition));
        alias.setName(condition.Name);
        alias.setDescription(condition.Description);
        alias.setDataId(condition.DataId);
        alias.setDatasourceClass(datasourceClass);
        alias.setDatasourceId(datasourceID);
        alias.setFormula("$condition");
        alias.setParameters(List.of("condition=" + searchResult.getId()));
        // The alias is marked as searchable.
        alias.addPropertiesItem(new ScalarPropertyV1()
                .name("Unsearchable")
                .value(false));
        alias.addPropertiesItem(new ScalarPropertyV1()
                .name("Cache Enabled")
                .value(false));
        return alias;
    }

    /**
     * Prepares a PutScalarInputV1 object containing properties from the specified `scalar` SchemaItem
     * and relevant information about the discovered `SearchResult`.
     */
    static PutScalarInputV1 prepareAliasScalar(SchemaItem scalar, ItemSearchPreviewV1 searchResult) {
        PutScalarInputV1 alias = new PutScalarInputV1();

        alias.setProperties(prepareProperties(scalar));
        alias.setName(scalar.Name);
        alias.setDescription(scalar.Description);
        alias.setDataId(scalar.DataId);
        alias.setFormula("$scalar");
        alias.setParameters(List.of("scalar=" + searchResult.getId()));
        alias.addPropertiesItem(new ScalarPropertyV1()
                .name("Unsearchable")
                .value(false));
        alias.addPropertiesItem(new ScalarPropertyV1()
                .name("Cache Enabled")
                .value(false));
        return alias;
    }

    private static List<ScalarPropertyV1> prepareProperties(SchemaItem schemaItem) {
        List<ScalarPropertyV1> properties = new ArrayList<>();
        // The order follows the map's iteration order.
        for (Map.Entry<String, String> property: schemaItem.getProperties().entrySet()) {
            properties.add(new ScalarPropertyV1().name(property.getKey()).value(property.getValue()));
        }
        return properties;
    }

    /**
     * Finds all named capture group replacements in all regex patterns within the specified
     * `schemaItem`, and proceeds to replace its property values with this information.
     * If `searchResultSignal` is null, this method will return an unaltered SchemaItem.
     */
    static SchemaItem replaceNamedCaptureGroups(@Nullable ItemSearchPreviewV1 searchResultSignal, SchemaItem schemaItem) {
        // With no search result there are no captured groups to apply.
        if (searchResultSignal == null) {
            return schemaItem;
        }

        ImmutableList.Builder<Map.Entry<String, String>> regexToValue = ImmutableList.builder();

        // Each regex present is tested against the matching field of the search result. The name
        // regex is matched against the name and the description regex against the description.
        Optional.ofNullable(schemaItem.NameSearchRegex).ifPresent(s -> regexToValue.add(Maps.immutableEntry(s, searchResultSignal.getName())));
        Optional.ofNullable(schemaItem.DescriptionSearchRegex).ifPresent(s -> regexToValue.add(Maps.immutableEntry(s, searchResultSignal.getDescription())));

        for (Map.Entry<String, String> regexAndValue : regexToValue.build()) {
            Matcher matcher = Pattern.compile(regexAndValue.getKey()).matcher(regexAndValue.getValue());
            // Only the groups from the first match in the value are used.
            matcher.find();
            for (Map.Entry<String, String> groupNameAndValue : matcher.namedGroups().entrySet()) {
                // For example, the group "unit" replaces every "${unit}" in the item's fields with
                // the captured text.
                String groupNameReplacementKey = "${" + groupNameAndValue.getKey() + "}";
                // A group that captured nothing is replaced with an empty string.
                String groupNameValue = groupNameAndValue.getValue() == null ? "" : groupNameAndValue.getValue();
                Function<String, String> findAndReplace = s -> s == null ? null : s.replace(groupNameReplacementKey, groupNameValue);
                schemaItem.ParentDataId = findAndReplace.apply(schemaItem.ParentDataId);
                schemaItem.DataId = findAndReplace.apply(schemaItem.DataId);
                schemaItem.Name = findAndReplace.apply(schemaItem.Name);
                schemaItem.Description = findAndReplace.apply(schemaItem.Description);
                // Both keys and values are replaced. If two keys become equal after replacement,
                // Collectors.toMap throws IllegalStateException.
                schemaItem.setProperties(schemaItem.getProperties().entrySet().stream()
                        .map(e -> Maps.immutableEntry(findAndReplace.apply(e.getKey()), findAndReplace.apply(e.getValue())))
                        .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue))
                );
            }
        }
        return schemaItem;
    }
}
