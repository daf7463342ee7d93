package com.telderix.link.connectors.treefile.containers;

import com.telderix.model.PutAssetInputV1;

import java.util.stream.Stream;

import lombok.Value;

/**
 * Container that holds three collections of REST-API formatted items: asset roots, assets and data items.
 */
@Value
public class RestItemStreams {
    /**
     * These are Java streams, so each can be consumed only once; a second read throws
     * IllegalStateException.
     */
    Stream<PutAssetInputV1> assetRoots;
    Stream<AssetAndRelationship> assets;
    Stream<DataAndRelationship> dataItems;
}
