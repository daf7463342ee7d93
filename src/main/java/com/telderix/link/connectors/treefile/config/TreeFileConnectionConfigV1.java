package com.telderix.link.connectors.treefile.config;

import com.telderix.link.sdk.DefaultIndexingDatasourceConnectionConfig;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * equals, hashCode and toString include the inherited fields, so configs that differ only in
 * base-class settings are not equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class TreeFileConnectionConfigV1 extends DefaultIndexingDatasourceConnectionConfig {
    /**
     * The tree file, or the folder of tree files (json, yaml, csv), relative to the agent's data folder.
     */
    private String path;

    /**
     * When true, indexing only logs the items it would put.
     */
    private boolean testMode;

    /**
     * The number of items asked for in each page of an item search.
     */
    private int searchPageLimit = 1000;
}
