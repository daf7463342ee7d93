/*
 * Immutable Lombok value pairing an asset input with the tree relationship input that places it.
 */
package com.telderix.link.connectors.treefile.containers;

import com.telderix.model.AssetTreeSingleInputV1;
import com.telderix.model.PutAssetInputV1;

import lombok.Value;

@Value
public class AssetAndRelationship {
    PutAssetInputV1 asset;
    AssetTreeSingleInputV1 relationship;
}
