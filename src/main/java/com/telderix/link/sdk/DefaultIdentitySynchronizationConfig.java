package com.telderix.link.sdk;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.collect.ImmutableSet;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import lombok.Data;

/**
 * Which user groups an auth connection puts on the server: when enabled, the groups named in groupsToSync (none:
 * only those other connections ask for), those matching the filter, with the prefix before their names.
 */
@Data
public class DefaultIdentitySynchronizationConfig {
    private boolean enabled;
    private String groupFilter;
    private String groupNamePrefix;
    private List<String> groupsToSync;

    @JsonIgnore
    public Set<String> getGroupsToSyncSet() {
        // Null and an empty list both give an empty set, and duplicate names collapse. Guava's
        // ImmutableSet refuses null elements.
        return groupsToSync == null ? Collections.emptySet() : ImmutableSet.copyOf(groupsToSync);
    }
}
