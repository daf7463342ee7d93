/*
 * Authenticates users against an LDAP server, either by binding with a username and password or by
 * accepting a Kerberos token passed as the password with no username, and then optionally
 * authorizes them. When a filter, allow groups or identity synchronization is configured, it binds
 * as the search account where needed, looks the user up, copies name, email and SID attributes,
 * collects the user's groups and checks them against the allow list. getGroupsForEagerSync
 * separately binds with the search account and returns the configured groups plus those whose SIDs
 * other connectors requested. normalizeGroupName applies one prefix rule to both configured and
 * found group names, so the two sides compare alike.
 */
package com.telderix.link.connectors.ldap;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Sets;
import com.telderix.link.connectors.ldap.config.LdapConnectionConfigV1;
import com.telderix.link.sdk.interfaces.AuthResult;
import com.telderix.link.sdk.interfaces.GroupInfo;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

import javax.annotation.Nullable;
import javax.net.ssl.TrustManager;

import lombok.extern.slf4j.Slf4j;

import org.apache.directory.api.ldap.model.cursor.CursorLdapReferralException;
import org.apache.directory.api.ldap.model.cursor.EntryCursor;
import org.apache.directory.api.ldap.model.entry.Attribute;
import org.apache.directory.api.ldap.model.entry.Entry;
import org.apache.directory.api.ldap.model.exception.LdapInvalidAttributeValueException;
import org.apache.directory.api.ldap.model.filter.FilterEncoder;
import org.apache.directory.api.ldap.model.message.SearchScope;
import org.apache.directory.api.ldap.model.name.Dn;
import org.apache.directory.ldap.client.api.LdapConnection;
import org.apache.directory.ldap.client.api.LdapConnectionConfig;

@Slf4j
public class LdapAuthenticator implements Authenticator {

    private final LdapConnectionConfigV1 config;
    private final Path dataFolder;
    /**
     * Null when no keytab location is configured; token-only requests are then refused.
     */
    @Nullable
    private final KerberosAuthenticator kerberosAuthenticator;

    /**
     * Creates the Kerberos authenticator only when a keytab location is set, resolving that
     * location against the data folder; construction throws if the validator cannot be
     * initialized.
     */
    public LdapAuthenticator(LdapConnectionConfigV1 config, Path dataFolder) {
        this(config,
                dataFolder,
                config.getKerberosKeytabLocation() != null
                        ? new KerberosAuthenticator(LdapUtils.convertLocationToFile(config.getKerberosKeytabLocation(), dataFolder), config.getKerberosServicePrincipal(), config.isVerboseLogging())
                        : null);
    }

    public LdapAuthenticator(LdapConnectionConfigV1 config, Path dataFolder, @Nullable KerberosAuthenticator kerberosAuthenticator) {
        this.config = config;
        this.dataFolder = dataFolder;
        this.kerberosAuthenticator = kerberosAuthenticator;
        ifVerboseLogging(() -> log.info("[{}:{}] VerboseLogging is ENABLED", this.config.getHostname(), this.config.getPort()));
    }

    /**
     * Reports problems through the returned result instead of throwing: any exception becomes a
     * failed result whose message may name invalid credentials, a connection problem or a username
     * format. The finally block closes both cursors and the connection on every path, early
     * returns included.
     */
    @Override
    public AuthResult authenticate(@Nullable String username, String password) {
        String hostname = config.getHostname();
        Integer port = config.getPort();

        LdapConnection connection = null;
        EntryCursor userLookupResult = null;
        EntryCursor userGroupsSearchResult = null;

        // Null and empty count alike, giving three branches: token only (Kerberos), one side
        // missing (rejected), both present (LDAP bind).
        boolean noUsername = Strings.isNullOrEmpty(username);
        boolean noPassword = Strings.isNullOrEmpty(password);

        try {
            // Trust managers are loaded before branching, even on the Kerberos path, so if loading
            // them throws, the request fails through the catch below.
            final TrustManager[] trustManagers = LdapUtils.getTrustManagers(config, dataFolder);

            final AuthResult authResult;
            if (noUsername && !noPassword) {
                // means we're doing Kerberos auth

                if (kerberosAuthenticator == null) {
                    return AuthResult.failed("Received Windows Authentication request, but it is not configured.");
                }

                // The token arrives as the password argument; a failed Kerberos result is returned
                // unchanged.
                authResult = kerberosAuthenticator.authenticate(password);
                if (!authResult.isAuthenticated()) {
                    // then no point in continuing
                    return authResult;
                }
            } else if (noUsername || noPassword) {
                String message = "Rejecting invalid authentication request: empty username or password";
                log.info("[{}:{}] {}", hostname, port, message);
                return AuthResult.failed(message);
            } else {
                LdapConnectionConfig ldapConnectionConfig = LdapUtils.makeConfig(hostname, port, trustManagers, config.isUseLdaps(), config.isUseStartTls());
                // Binding as the user is the credential check itself: a wrong password throws and
                // is reported by the catch block. The open connection is kept for the user lookup
                // below.
                connection = LdapUtils.bind(ldapConnectionConfig, username, password);
                authResult = AuthResult.success(username);
            }

            // With nothing to authorize or synchronize, the result is returned without groups, and
            // on the Kerberos path LDAP is never contacted.
            if (config.getFilter() == null
                    && config.getAllowGroupsSet().isEmpty()
                    && !config.getIdentitySynchronization().isEnabled()) {
                ifVerboseLogging(() -> log.debug("[{}:{}] No authorization filter was specified, no allow groups, identity synchronization disabled; granting access to user {}. No groups sent to the appserver.", hostname, port, authResult.getUserId()));
                return authResult;
            }

            // Kerberos leaves no connection, and a configured search account takes the place of
            // the user's own bind, so in both cases a fresh bind with the search credentials is
            // made; otherwise the user's connection is reused for searching.
            if (connection == null || config.getLdapSearchUsername() != null) {
                // if it is Kerberos or the user provided LdapSearchUsername, then re-bind with LdapSearchUsername
                if (connection != null) {
                    connection.close();
                }

                LdapConnectionConfig ldapConnectionConfig = LdapUtils.makeConfig(hostname, port, trustManagers, config.isUseLdaps(), config.isUseStartTls());
                connection = LdapUtils.bind(ldapConnectionConfig, config.getLdapSearchUsername(), config.resolveLdapSearchPassword());
            }

            // For example, user ID 'CORP\jdoe' gives (sAMAccountName=jdoe), which is ANDed with
            // the configured filter or the default person filter.
            String specificUserIdentificationCriteria = buildUserIdentificationCriteria(authResult.getUserId());

            String personCriteria = Optional.ofNullable(config.getFilter()).orElse("(&(objectCategory=person)(objectClass=user))");
            final String userLookupFullFilter = LdapUtils.and(personCriteria, specificUserIdentificationCriteria);
            ifVerboseLogging(() -> log.debug("[{}:{}] Looking up the user using {}", hostname, port, userLookupFullFilter));
            userLookupResult = connection.search(config.getBaseDn(), userLookupFullFilter, SearchScope.SUBTREE);
            // Only the first match is read. No match means the user authenticated but is excluded
            // by the filter or base DN, so the result becomes unauthorized rather than failed.
            if (!userLookupResult.next()) {
                log.info("[{}:{}] {}", hostname, port, String.format("Successful authentication as user %s, but applying search filter %s to lookup the user failed.", authResult.getUserId(), userLookupFullFilter));
                String message = String.format("User %s authentication has been confirmed, but Seeq usage has not been authorized for this user due to LDAP configuration", authResult.getUserId());
                return authResult.unauthorized(message);
            }

            // A referral while reading the user entry skips attributes and groups entirely and
            // leaves the result's groups unset; execution still continues to the allow-list check.
            try {
                Entry entry = userLookupResult.get();
                Dn dn = entry.getDn();
                ifVerboseLogging(() -> log.debug("[{}:{}] User {} passed the filter with a 'dn' of {}", hostname, port, username, dn));
                storeExtraDataForUser(entry, authResult);

                // The user's DN is filter-escaped and substituted into the configured query's {dn}
                // token, and groups are searched under the groups base DN.
                String groupsOfUserFilter = buildGroupOfUserFilter(config.getGroupsOfUserQuery(), dn.toString());
                userGroupsSearchResult = connection.search(groupsBaseDn(), groupsOfUserFilter, SearchScope.SUBTREE);

                List<GroupInfo> groups = new ArrayList<>();
                while (userGroupsSearchResult.next()) {
                    try {
                        Entry groupEntry = userGroupsSearchResult.get();
                        groups.add(mapEntryToNormalizedGroup(groupEntry).toGroupInfo());
                    } catch (CursorLdapReferralException clre) {
                        do {
                            // Referrals are logged rather than followed
                            ifVerboseLogging(() -> log.info("[{}:{}] Search returned a referral: {}", hostname, port, clre.getReferralInfo()));
                        } while (clre.skipReferral());
                    }
                }

                authResult.setGroups(groups);
            } catch (CursorLdapReferralException clre) {
                do {
                    // Referrals are logged rather than followed
                    ifVerboseLogging(() -> log.info("[{}:{}] Search returned a referral: {}", hostname, port, clre.getReferralInfo()));
                } while (clre.skipReferral());
            }

            // Groups can still be unset after the referral path, so a missing list is treated as
            // empty, which fails any non-empty allow list.
            List<GroupInfo> groups = Optional.ofNullable(authResult.getGroups()).orElse(new ArrayList<>());
            // Allow-group names get the same prefix applied to found groups in
            // mapEntryToNormalizedGroup, and both sides are lowercased, so matching ignores case.
            // Example: with prefix 'LDAP-', allow group 'Admins' becomes 'ldap-admins' and matches
            // a found group named 'LDAP-admins'.
            Set<String> allowGroupsLowercase = config.getAllowGroupsSet().stream()
                    .map(this::normalizeGroupName)
                    .map(String::toLowerCase)
                    .collect(Collectors.toSet());

            if (!allowGroupsLowercase.isEmpty()) {
                Set<String> lowercaseGroups = groups.stream().map(r -> r.getName()).filter(n -> n != null).map(String::toLowerCase).collect(Collectors.toSet());
                // Access needs at least one shared name; an empty allow list skips this check
                // entirely.
                if (Sets.intersection(allowGroupsLowercase, lowercaseGroups).isEmpty()) {
                    String message = String.format("Successful authentication as user %s, but this user is not allowlisted for access to Seeq. See AllowGroups property in the configuration", authResult.getUserId());
                    log.info("[{}:{}] {}", hostname, port, message);
                    return authResult.unauthorized(message);
                }
            }

            connection.unBind();
            ifVerboseLogging(() -> log.info("[{}:{}] Successful authentication for user {}", hostname, port, username));
            return authResult;
        } catch (Exception e) {
            String message = "Failed to authenticate";
            // The exception text is searched for known markers so the message can give a more
            // specific reason.
            if (e.getMessage() != null && e.getMessage().contains("INVALID_CREDENTIALS")) {
                message = message + ": invalid credentials";
            } else if (e.getMessage() != null && e.getMessage().contains("Cannot connect to the server")) {
                message = message + ": cannot connect to the server";
            }


            // A username without '@' or a backslash and not starting with 'cn=' gets a format hint
            // appended; a null username gets none.
            if (username != null
                    && !username.contains("@")
                    && !username.contains("\\")
                    && !username.startsWith("cn=")) {
                message = message + "; Username format appears incorrect: " + username + ". Try the formats user@domain.com or DOMAIN\\user";
            }

            log.info("[{}:{}] {}", hostname, port, message, e);
            return AuthResult.failed(message);
        } finally {
            LdapUtils.close(userGroupsSearchResult);
            LdapUtils.close(userLookupResult);
            LdapUtils.close(connection);
        }
    }

    /**
     * Prepends the identity-sync group prefix unless the name already starts with it; with no
     * prefix configured, every name starts with the empty string and is returned unchanged.
     * Example: prefix 'LDAP-' turns 'Admins' into 'LDAP-Admins' and leaves 'LDAP-Admins' as is.
     */
    private String normalizeGroupName(String originalGroupName) {
        String nullSafeGroupPrefix = Optional.ofNullable(config.getIdentitySynchronization().getGroupNamePrefix()).orElse("");
        return originalGroupName.startsWith(nullSafeGroupPrefix) ? originalGroupName : nullSafeGroupPrefix.concat(originalGroupName);
    }

    /**
     * The fallback name attribute is read only when the first one is absent or not a string, and
     * the binary objectSid is converted to its text form for the security ID.
     */
    private void storeExtraDataForUser(Entry userEntry, AuthResult authResult) throws LdapInvalidAttributeValueException {
        final Dn dn = userEntry.getDn();
        ifStringAttribute(userEntry, config.getUserNameAttribute(), authResult::setName, "user", dn);
        if (authResult.getName() == null && config.getUserNameFallbackAttribute() != null) {
            ifStringAttribute(userEntry, config.getUserNameFallbackAttribute(), authResult::setName, "user", dn);
        }

        // When present, this overwrites any email address already set from a Kerberos principal.
        ifStringAttribute(userEntry, config.getUserEmailAttribute(), authResult::setEmailAddress, "user", dn);
        ifStringAttribute(userEntry, config.getUserFirstNameAttribute(), authResult::setFirstName, "user", dn);
        ifStringAttribute(userEntry, config.getUserLastNameAttribute(), authResult::setLastName, "user", dn);

        Attribute sidAttribute = userEntry.get("objectSid");
        if (sidAttribute != null) {
            byte[] sidBytes = sidAttribute.getBytes();
            String sidString = SidUtils.convertSidToString(sidBytes);
            authResult.setSecurityId(sidString);
            ifVerboseLogging(() -> log.debug("[{}:{}] Using 'objectSid' attribute as sid for user {}", config.getHostname(), config.getPort(), dn));
        }
    }

    /**
     * Builds a group with a prefixed name, the SID text when objectSid exists, and a description;
     * missing attributes leave those fields null, and a missing SID is only logged.
     */
    private LdapGroup mapEntryToNormalizedGroup(Entry groupEntry) throws LdapInvalidAttributeValueException {
        LdapGroup group = new LdapGroup();

        Dn groupDn = groupEntry.getDn();
        ifStringAttribute(groupEntry, config.getGroupNameAttribute(), attrValue -> group.setName(normalizeGroupName(attrValue)), "group", groupDn);

        Attribute sidAttr = groupEntry.get("objectSid");
        if (sidAttr != null) {
            byte[] sidBytes = sidAttr.getBytes();
            String sidString = SidUtils.convertSidToString(sidBytes);
            group.setSecurityId(sidString);
            ifVerboseLogging(() -> log.debug("[{}:{}] Using 'objectSid' attribute as sid for group {}", config.getHostname(), config.getPort(), groupDn));
        }

        if (group.getSecurityId() == null) {
            ifVerboseLogging(() -> log.debug("[{}:{}] 'objectSid' attribute is missing for group {}. Seeq does not currently support groups synchronization for non-AD systems", config.getHostname(), config.getPort(), groupDn));
        }

        ifStringAttribute(groupEntry, "description", group::setDescription, "group", groupDn);
        return group;
    }

    /**
     * Passes the value to the callback only when LdapUtils.isString accepts the attribute;
     * otherwise the target stays unset, which is how storeExtraDataForUser detects a missing name
     * and tries the fallback.
     */
    private void ifStringAttribute(Entry ldapEntry, String ldapAttributeName, Consumer<String> callback, String objectType, Object objectId) throws LdapInvalidAttributeValueException {
        Attribute attribute = ldapEntry.get(ldapAttributeName);
        if (LdapUtils.isString(attribute)) {
            String attributeValue = attribute.getString();
            callback.accept(attributeValue);
            ifVerboseLogging(() -> log.debug("[{}:{}] Found '{}' attribute for {} {}", config.getHostname(), config.getPort(), ldapAttributeName, objectType, objectId));
        } else {
            ifVerboseLogging(() -> log.debug("[{}:{}] Attribute '{}' not found for {} {}", config.getHostname(), config.getPort(), ldapAttributeName, objectType, objectId));
        }
    }

    /**
     * Throws IllegalArgumentException before connecting unless identity sync is enabled and search
     * account, password, host and port are set. LDAP errors during the search are wrapped in
     * IllegalStateException rather than returned as a result.
     */
    @Override
    public List<LdapGroup> getGroupsForEagerSync(Set<String> groupSidsToSyncFromOthers) {
        Preconditions.checkArgument(config.getIdentitySynchronization().isEnabled(), "IdentitySynchronization is not enabled");
        Preconditions.checkArgument(!Strings.isNullOrEmpty(config.getLdapSearchUsername()), "LdapSearchUsername cannot be null or empty when IdentitySynchronization is Enabled");
        Preconditions.checkArgument(!Strings.isNullOrEmpty(config.getLdapSearchPassword()), "LdapSearchPassword cannot be null or empty when IdentitySynchronization is Enabled");
        Preconditions.checkArgument(!Strings.isNullOrEmpty(config.getHostname()), "Hostname cannot be null or empty when IdentitySynchronization is Enabled");
        Preconditions.checkArgument(config.getPort() != null, "Port cannot be null or empty when IdentitySynchronization is Enabled");

        String groupFilter = Optional.ofNullable(config.getIdentitySynchronization().getGroupFilter()).orElse("(&(objectCategory=Group)(objectClass=group))");

        ifVerboseLogging(() -> log.debug("[{}:{}] GroupsToSync(SIDs) from other connectors {}", config.getHostname(), config.getPort(), groupSidsToSyncFromOthers));
        // Configured names are prefixed the same way as mapped group names, so the exact,
        // case-sensitive contains check below compares like with like.
        final Set<String> normalizedGroupsToSyncSet = config.getIdentitySynchronization().getGroupsToSyncSet().stream()
                .map(this::normalizeGroupName)
                .collect(Collectors.toSet());

        ifVerboseLogging(() -> log.debug("[{}:{}] Complete Groups to sync {}", config.getHostname(), config.getPort(), normalizedGroupsToSyncSet));

        String hostname = config.getHostname();
        Integer port = config.getPort();

        LdapConnection connection = null;
        EntryCursor groupLookupResult = null;

        List<LdapGroup> result = new ArrayList<>();
        try {
            final TrustManager[] trustManagers = LdapUtils.getTrustManagers(config, dataFolder);

            LdapConnectionConfig ldapConnectionConfig = LdapUtils.makeConfig(hostname, port, trustManagers, config.isUseLdaps(), config.isUseStartTls());
            connection = LdapUtils.bind(ldapConnectionConfig, config.getLdapSearchUsername(), config.resolveLdapSearchPassword());

            groupLookupResult = connection.search(groupsBaseDn(), groupFilter, SearchScope.SUBTREE);
            while (groupLookupResult.next()) {
                Entry groupEntry;
                try {
                    groupEntry = groupLookupResult.get();
                } catch (CursorLdapReferralException clre) {
                    do {
                        // Referrals are logged rather than followed
                        ifVerboseLogging(() -> log.info("Search returned a referral: {}", clre.getReferralInfo()));
                    } while (clre.skipReferral());
                    continue;
                }

                LdapGroup group = mapEntryToNormalizedGroup(groupEntry);

                // A group is kept when its name is configured or its SID was requested by other
                // connectors; a group without a SID can qualify only by name.
                if (group.getName() != null && normalizedGroupsToSyncSet.contains(group.getName())) {
                    ifVerboseLogging(() -> log.debug("[{}:{}] Returning group '{}' with sid {} from LDAP (part of GroupsToSync)", config.getHostname(), config.getPort(), group.getName(), group.getSecurityId()));

                    result.add(group);
                } else {
                    if (group.getSecurityId() != null && groupSidsToSyncFromOthers.contains(group.getSecurityId())) {
                        ifVerboseLogging(() -> log.debug("[{}:{}] Returning group '{}' with sid {} from LDAP (SID is part of GroupsToSync(SIDs) from other connectors)", config.getHostname(), config.getPort(), group.getName(), group.getSecurityId()));

                        result.add(group);
                    } else {
                        ifVerboseLogging(() -> log.debug("[{}:{}] Group '{}' (dn '{}') with sid {} skipped. Not in the  GroupsToSync", config.getHostname(), config.getPort(), group.getName(), groupEntry.getDn(), group.getSecurityId()));
                    }
                }
            }

            connection.unBind();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            LdapUtils.close(groupLookupResult);
            LdapUtils.close(connection);
        }

        return result;
    }

    /**
     * Falls back to the user base DN when no separate groups base is configured.
     */
    private String groupsBaseDn() {
        return Optional.ofNullable(config.getBaseDnForGroups()).orElse(config.getBaseDn());
    }

    /**
     * Runs the logging lambda only when verbose logging is on, so its message is not built
     * otherwise.
     */
    private void ifVerboseLogging(Runnable runnable) {
        if (config.isVerboseLogging()) {
            runnable.run();
        }
    }

    /**
     * Requires a '{dn}' token and replaces only its first occurrence. The DN is escaped as a
     * filter value and then quoted, so backslashes or '$' in it are not read as replacement
     * syntax. Example: '(member={dn})' with DN 'CN=A (x),DC=c' gives '(member=CN=A \28x\29,DC=c)'.
     */
    @VisibleForTesting
    static String buildGroupOfUserFilter(String configGroupOfUserFilter, String unescapedDn) {
        Preconditions.checkArgument(configGroupOfUserFilter.contains("{dn}"), "GroupsOfUserQuery needs to contain a '{dn}' token");
        return configGroupOfUserFilter.replaceFirst("\\{dn}", Matcher.quoteReplacement(FilterEncoder.encodeFilterValue(unescapedDn)));
    }

    /**
     * Chooses the attribute from the ID's form, checking the backslash first: the text after the
     * last backslash is matched as sAMAccountName, an ID with '@' as userPrincipalName, and
     * anything else as distinguishedName. Each value is filter-escaped. Example: 'CORP\a@b'
     * becomes (sAMAccountName=a@b).
     */
    @VisibleForTesting
    static String buildUserIdentificationCriteria(String userId) {
        String specificUserIdentificationCriteria;
        if (userId.contains("\\")) {
            String sAMAccountName = userId.substring(userId.lastIndexOf('\\') + 1);
            specificUserIdentificationCriteria = "(sAMAccountName=" + FilterEncoder.encodeFilterValue(sAMAccountName) + ")";
        } else if (userId.contains("@")) {
            specificUserIdentificationCriteria = "(userPrincipalName=" + FilterEncoder.encodeFilterValue(userId) + ")";
        } else {
            // the last effort: treat the user id as a distinguished name
            specificUserIdentificationCriteria = "(distinguishedName=" + FilterEncoder.encodeFilterValue(userId) + ")";
        }
        return specificUserIdentificationCriteria;
    }
}
