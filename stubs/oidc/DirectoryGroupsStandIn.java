/*
 * STAND-IN, not part of the product: the directory behind the OAuth 2.0 connector's group sync. The connector's
 * own provider (AzureGroupsProvider) calls Microsoft Graph at an address the code fixes, with a token from an issuer
 * that must start with https://login.microsoftonline.com, so no setting points it here. OAuth2Connection takes its
 * IOAuth2GroupsProvider in its constructor; this is handed in there. It knows the groups and the members it is given.
 */
package stubs.oidc;

import com.telderix.link.connectors.oauth2.AuthenticationClaims;
import com.telderix.link.connectors.oauth2.AzureGroup;
import com.telderix.link.connectors.oauth2.AzureGroupsProvider;
import com.telderix.link.connectors.oauth2.interfaces.IOAuth2Group;
import com.telderix.link.connectors.oauth2.interfaces.IOAuth2GroupsProvider;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class DirectoryGroupsStandIn implements IOAuth2GroupsProvider {
    private final List<AzureGroup> groups;
    private final Map<String, Set<String>> groupIdsByUser;

    /**
     * @param groups         the directory's groups
     * @param groupIdsByUser the ids of the groups each user is a member of, by the user's identification in the
     *                       sign-in claims (as AzureGroupsProvider picks it: oid, upn, unique_name, email or sub)
     */
    public DirectoryGroupsStandIn(List<AzureGroup> groups, Map<String, Set<String>> groupIdsByUser) {
        this.groups = groups;
        this.groupIdsByUser = groupIdsByUser;
    }

    @Override
    public Collection<IOAuth2Group> getGroups(Set<String> groupNames, Set<String> groupSids) {
        Set<String> names = groupNames.stream().map(n -> n.toLowerCase(Locale.ROOT)).collect(Collectors.toSet());
        return groups.stream()
                .filter(g -> names.contains(g.getDisplayName().toLowerCase(Locale.ROOT)) || groupSids.contains(
                        g.getOnPremisesSecurityIdentifier() != null ? g.getOnPremisesSecurityIdentifier() : g.getId()))
                .collect(Collectors.toList());
    }

    @Override
    public Collection<String> getGroupMembershipForUser(AuthenticationClaims claimSets, Set<String> indexedGroups) {
        String user = AzureGroupsProvider.Companion.extractUserIdentification(claimSets);
        return groupIdsByUser.getOrDefault(user, Set.of()).stream().filter(indexedGroups::contains).collect(Collectors.toSet());
    }

    @Override
    public String getDataSourceName() {
        return "Directory stand-in";
    }
}
