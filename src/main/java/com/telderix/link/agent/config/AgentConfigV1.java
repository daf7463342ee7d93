/*
 * Holds agent settings as a mutable bean extending ConfigObject; Lombok adds getters, setters that
 * return this for chaining, and equals/hashCode that include superclass fields.
 */
package com.telderix.link.agent.config;

import com.telderix.link.sdk.ConfigObject;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class AgentConfigV1 extends ConfigObject {
    /**
     * Starts as an empty list, so callers can add connectors without a null check.
     */
    private List<ConnectorConfigV1> connectors = new ArrayList<>();
    
    /**
     * Defaults to a WatchdogConfigV1 whose fields are all null.
     */
    public WatchdogConfigV1 watchdogOverride = new WatchdogConfigV1();

    private boolean concurrentMetadataSync = true;
    
    private boolean remoteLogStreaming = true;
    
    private boolean isolateDependencies = true;

    private String seeqServerConnectTimeoutForIndexing;
    private String seeqServerReadTimeoutForIndexing;
    private String seeqServerNetworkTimeoutForIndexing;
    
    private Integer exportMaxConcurrencyLevel;
    
    /**
     * Boxed so it can stay null when unset, unlike the booleans above, which default to true.
     */
    private Integer highMemoryUseThresholdGB = null;
}
