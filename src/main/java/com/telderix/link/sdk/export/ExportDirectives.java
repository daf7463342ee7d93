package com.telderix.link.sdk.export;

import com.telderix.api.ItemsApi;
import com.telderix.model.ItemOutputV1;
import com.telderix.model.PropertyInputV1;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * Reads the export directives of a connection from the descriptions of the server's signals, and writes a
 * directive back into its item's description.
 */
final class ExportDirectives {
    static final List<String> SEARCH_FILTER = Collections.singletonList("Description ~= EXPORT");
    static final List<String> ALLOWED_TYPES = Collections.singletonList("Signal");

    private ExportDirectives() {
    }

    static Iterable<ExportDirective> read(String connectionName, ItemsApi itemsApi, Duration minimumLatency) {
        // Each iteration creates a new reader, so iterating again reads the directives afresh.
        return () -> new ExportDirectiveReadIterator(connectionName, itemsApi, minimumLatency);
    }

    /**
     * Replaces the "[EXPORT ...]" part of the item's description with the directive as it stands.
     */
    static void write(ExportDirective directive, ItemsApi itemsApi) {
        ItemOutputV1 item = itemsApi.getItemAndAllProperties(directive.getSeeqItemID());
        // A missing description is treated as empty.
        String description = item.getDescription() == null ? "" : item.getDescription();
        // Only the first bracketed directive is replaced. A description without one is written
        // back unchanged. quoteReplacement keeps any $ or \ in the directive literal.
        String updated = description.replaceFirst("\\[\\s*EXPORT [^\\]]*\\]", java.util.regex.Matcher.quoteReplacement(directive.toString()));
        itemsApi.setProperty(directive.getSeeqItemID(), "Description", new PropertyInputV1().value(updated));
    }
}
