package com.telderix.link.connectors.adh.config;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@NoArgsConstructor
public class AdhNamespaceConfigV1 {
    /**
     * The ID of the Namespace
     */
    private String id;

    /**
     * Whether the Namespace is enabled
     */
    private boolean enabled;

    /**
     * Lets a caller build an entry directly; the no-argument form leaves id null and enabled
     * false.
     */
    public AdhNamespaceConfigV1(String namespaceId, boolean namespaceEnabled){
        id = namespaceId;
        enabled = namespaceEnabled;
    }
}
