package com.telderix.link.sdk;

import com.telderix.link.sdk.services.PropertyTransformer;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A connection's configuration: its id, name, whether it is enabled, when it indexes and how the properties of
 * its items are transformed.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DefaultIndexingDatasourceConnectionConfig extends ConfigObject {
    private String id;
    private String name;
    private boolean enabled;
    /**
     * Never null on a new configuration. The default has no frequency and no start-up index.
     */
    private IndexingSchedule indexing = new IndexingSchedule();
    /**
     * Null on a new configuration, unlike indexing.
     */
    private List<PropertyTransformer.Spec> transforms;

    /**
     * Written out: Lombok makes no isEnabled() once getEnabled() exists, and Java and Kotlin callers read it.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The same as {@link #isEnabled()}, for callers that read the flag as a property named "enabled".
     */
    public boolean getEnabled() {
        return enabled;
    }
}
