package com.telderix.link.connectors.exampledata.config;

import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ExampleDataConnectionConfigV1 extends DefaultPullDatasourceConnectionConfig {
    /**
     * The path from which the example data is read.
     */
    private String path;

    /**
     * The name of the root asset which will own all of the tags
     */
    private String rootAssetName;

    public ExampleDataConnectionConfigV1() {
        // Regardless of the default settings from the SDK, we want our indexing to be triggered on startup
        getIndexing().setOnStartupAndConfigChange(true);
    }

    /**
     * Returns this rather than void so setters can be chained; the Lombok setter is not generated
     * because this one is declared.
     */
    public ExampleDataConnectionConfigV1 setPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * Chainable like setPath, so a config can be built in one expression.
     */
    public ExampleDataConnectionConfigV1 setRootAssetName(String rootAssetName) {
        this.rootAssetName = rootAssetName;
        return this;
    }
}
