/*
 * Holds and checks the settings of one Windows-auth connection. Lombok generates chained
 * accessors, plus equals and hashCode that include the parent's fields. The allow lists stay
 * nullable. The @JsonIgnore set views keep out of JSON and give callers a non-null, duplicate-free
 * copy. Both check methods return an empty list when the connection is disabled.
 */
package com.telderix.link.connectors.windowsauth.config;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.collect.ImmutableSet;
import com.telderix.link.sdk.DefaultIdentitySynchronizationConfig;
import com.telderix.link.sdk.DefaultIndexingDatasourceConnectionConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class WindowsAuthConnectionConfigV1 extends DefaultIndexingDatasourceConnectionConfig {

    private boolean verboseLogging = false;

    @SuppressWarnings("checkstyle:RedundantModifier")
    public WindowsAuthConnectionConfigV1() {
    }

    @Nullable
    private List<String> allowGroups;
    @Nullable
    private List<String> allowUsers;

    /**
     * Starts as a fresh instance, so it is non-null unless a setter or JSON input replaces it with
     * null.
     */
    private DefaultIdentitySynchronizationConfig identitySynchronization = new DefaultIdentitySynchronizationConfig();

    @JsonIgnore
    public Set<String> getAllowGroupsSet() {
        // Null becomes an empty set; otherwise duplicates collapse, e.g. [a, a, b] gives {a, b}.
        // ImmutableSet.copyOf throws on a null element.
        return allowGroups == null ? Collections.emptySet() : ImmutableSet.copyOf(allowGroups);
    }

    @JsonIgnore
    public Set<String> getAllowUsersSet() {
        return allowUsers == null ? Collections.emptySet() : ImmutableSet.copyOf(allowUsers);
    }

    public List<String> checkForErrors() {
        if (!isEnabled()) {
            return Collections.emptyList();
        }
        List<String> errors = new ArrayList<>();
        // Currently we have no error conditions to check for
        return errors;
    }

    /**
     * @return a list of warning messages resulting from the validation of this connection config
     */
    public List<String> checkForWarnings() {
        if (!isEnabled()) {
            return Collections.emptyList();
        }
        List<String> warnings = new ArrayList<>();

        // A missing list and an empty list both raise this warning, since each yields an empty
        // set.
        if (getAllowGroupsSet().isEmpty()) {
            warnings.add("AllowGroups has not been specified. All AD users can access Seeq. Is this intended?");
        }
        return warnings;
    }

}
