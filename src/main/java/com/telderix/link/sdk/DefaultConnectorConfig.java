package com.telderix.link.sdk;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A connector's configuration: the list of its connections' configurations.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DefaultConnectorConfig<T> extends ConfigObject {
    /**
     * A new configuration starts with an empty list of connections, not null.
     */
    private List<T> connections = new ArrayList<>();
}
