/*
 * Walks the items a search finds, one page at a time, and yields an ExportDirective for each item
 * whose description parses and names this iterator's connection. hasNext does the fetching and
 * parsing and caches the match in nextDirective. next hands that match back and clears it. Items
 * whose description fails to parse get "Export - Status" and "Export - Message" properties written
 * back through the same ItemsApi, and then they are skipped.
 */
package com.telderix.link.sdk.export;

import com.telderix.api.ItemsApi;
import com.telderix.model.ItemSearchPreviewPaginatedListV1;
import com.telderix.model.ItemSearchPreviewV1;
import com.telderix.model.ScalarPropertyV1;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

class ExportDirectiveReadIterator implements Iterator<ExportDirective> {
    final String connectionName;
    final ItemsApi itemsApi;
    final Duration minimumLatency;
    /**
     * Holds a directive found by hasNext but not yet returned by next; null means nothing is
     * cached, so hasNext must search again.
     */
    ExportDirective nextDirective = null;

    /**
     * Page size for searchItems; a page shorter than this is taken to be the last one.
     */
    static final int limit = 1000;
    int offset = 0;
    ItemSearchPreviewPaginatedListV1 itemSearch = null;
    /**
     * Position within itemSearch's items of the next item to examine; it is reset to 0 whenever a
     * new page is fetched.
     */
    int itemSearchIndex;

    public ExportDirectiveReadIterator(String connectionName, ItemsApi itemsApi, Duration minimumLatency) {
        this.connectionName = connectionName;
        this.itemsApi = itemsApi;
        this.minimumLatency = minimumLatency;
    }

    @Override
    public boolean hasNext() {
        if (nextDirective != null)
            return true;

        while (true) {
            if (itemSearch == null) {
                // Fetches one page at the current offset and also requests the "Scoped To"
                // property so it can be copied onto the directive.
                itemSearch = itemsApi.searchItems(ExportDirectives.SEARCH_FILTER,
                        null,
                        null,
                        ExportDirectives.ALLOWED_TYPES,
                        new ArrayList<>(Collections.singletonList("Scoped To")),
                        offset,
                        limit,
                        new ArrayList<>(Collections.singletonList("ID")));
                itemSearchIndex = 0;
            }

            // If we've processed all the items from this search, now try to get the next list...
            if (itemSearch != null && itemSearchIndex >= itemSearch.getItems().size()) {
                // Less than a full collection returned means we're done with our searches
                if (itemSearch.getItems().size() < limit)
                    return false;

                // Clearing the page makes the next pass of the loop fetch the following one, so
                // offset goes 0, 1000, 2000 until a short or empty page ends the search.
                itemSearch = null;
                offset += limit;
            }

            // If we now have an item, go ahead and parse it into a directive
            if (itemSearch != null) {
                ItemSearchPreviewV1 itemPreview = itemSearch.getItems().get(itemSearchIndex);

                try {
                    ExportDirective directive;
                    try {
                        directive = ExportDirective.parse(itemPreview.getDescription(), minimumLatency);
                    }
                    catch (Exception e) {
                        /*
                            If we get an export directive parse error, we should set a metadata message saying that we've failed
                            or there was a bad message.
                         */
                        ScalarPropertyV1 statusProperty = new ScalarPropertyV1();
                        statusProperty.setName("Export - Status");
                        statusProperty.setValue("FAILED");

                        ScalarPropertyV1 messageProperty = new ScalarPropertyV1();
                        messageProperty.setName("Export - Message");
                        messageProperty.setValue(e.getMessage());

                        // The continue still runs the finally block below, so the index moves past
                        // the bad item instead of parsing it again forever.
                        itemsApi.setProperties(itemPreview.getId(), new ArrayList<>(Arrays.asList(statusProperty, messageProperty)));

                        continue;
                    }

                    // If successfully parsed, make sure this instance is expected to use the current connectionName
                    if (connectionName.equals(directive.getConnectionName())) {
                        directive.setSeeqItemID(itemPreview.getId());
                        directive.setSeeqItemName(itemPreview.getName());
                        directive.setSeeqItemType(itemPreview.getType());
                        if (itemPreview.getIncludedProperties() != null && itemPreview.getIncludedProperties().containsKey("Scoped To"))
                            directive.setScopedTo((String) itemPreview.getIncludedProperties().get("Scoped To").getValue());

                        this.nextDirective = directive;
                        return true;
                    }

                } finally {
                    // Runs on every exit from the try, whether the item matched, failed to parse
                    // or was skipped.
                    itemSearchIndex++;
                }
            }
        }
    }

    @Override
    public ExportDirective next() {
        // next works even without a prior hasNext call, and clearing the cache ensures each
        // directive is returned only once.
        if (this.nextDirective == null && !hasNext())
            throw new NoSuchElementException("No more export directives");

        ExportDirective returnedDirective = this.nextDirective;
        this.nextDirective = null;
        return returnedDirective;
    }
}
