package com.telderix.link.connectors.treefile.containers;

import com.telderix.link.connectors.treefile.SchemaItem;
import com.telderix.model.ItemSearchPreviewV1;

import lombok.Value;
import lombok.With;

/**
 * Container tagging a search result with a corresponding schema item.
 */
@Value
public class SearchResultAndSchemaItem {
    ItemSearchPreviewV1 searchResult;
    /**
     * Lombok generates withItem, returning a copy with the same search result and a different
     * schema item.
     */
    @With
    SchemaItem item;
}
