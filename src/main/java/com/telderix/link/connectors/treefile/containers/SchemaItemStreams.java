package com.telderix.link.connectors.treefile.containers;

import com.telderix.link.connectors.treefile.SchemaItem;

import java.util.stream.Stream;

import lombok.Value;

/**
 * Container that holds three collections of schema items: asset roots, assets and data items.
 */
@Value
public class SchemaItemStreams {
    /**
     * Each stream is single use, so a consumer must not traverse any of the three twice.
     */
    Stream<SchemaItem> assetRoots;
    Stream<SchemaItem> assets;
    Stream<SearchResultAndSchemaItem> dataItems;
}
