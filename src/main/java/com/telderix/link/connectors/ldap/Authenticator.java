/*
 * Contract for checking a user's credentials and for listing directory groups to synchronize
 * eagerly, given group SIDs that other sources request.
 */
package com.telderix.link.connectors.ldap;

import com.telderix.link.sdk.interfaces.AuthResult;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

public interface Authenticator {
    AuthResult authenticate(@Nullable String username, String password);

    List<LdapGroup> getGroupsForEagerSync(Set<String> groupSidsToSyncFromOthers);
}
