package com.telderix.link.connectors.treefile.containers;

import com.telderix.model.AssetTreeSingleInputV1;

import lombok.Value;

/**
 * Immutable pair of a signal, condition or scalar to create and its parent relationship in the tree.
 */
@Value
public class DataAndRelationship {
    DataRestItem data;
    AssetTreeSingleInputV1 relationship;
}
