/*
 * Resolves Windows groups into IWindowsGroup objects, either by listing every global and local
 * group on the domain controller or by looking up requested names and SIDs. Both public methods
 * send each lookup through the two private helpers. These call the WindowsGroup factories with the
 * shared advapi32Util and turn any exception into a logged warning and a null, which the streams
 * then drop. A failed lookup therefore shrinks the result instead of aborting the call.
 */
package com.telderix.link.connectors.windowsauth;

import com.google.common.collect.Streams;
import com.telderix.link.connectors.windowsauth.interfaces.IAdvapi32Util;
import com.telderix.link.connectors.windowsauth.interfaces.INetapi32Util;
import com.telderix.link.connectors.windowsauth.interfaces.IWindowsGroup;
import com.telderix.link.connectors.windowsauth.interfaces.IWindowsGroupsProvider;
import com.sun.jna.platform.win32.Netapi32Util;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class WindowsGroupProvider implements IWindowsGroupsProvider {

    private final INetapi32Util netapi32Util;
    private final IAdvapi32Util advapi32Util;

    public WindowsGroupProvider(INetapi32Util netapi32Util, IAdvapi32Util advapi32Util) {
        this.netapi32Util = netapi32Util;
        this.advapi32Util = advapi32Util;
    }

    @Override
    public List<IWindowsGroup> getAvailableGroups()  {
        // The controller address is fetched once and passed to both enumerations, so global and
        // local groups are read from the same server.
        String address = netapi32Util.getDomainControllerAddress();
        Netapi32Util.Group[] globalGroupNames = netapi32Util.getGlobalGroups(address);
        Netapi32Util.Group[] localGroupNames = netapi32Util.getLocalGroups(address);
        // Global groups come before local ones, and each is resolved again by its name alone.
        return Stream.of(globalGroupNames, localGroupNames)
                .flatMap(Arrays::stream)
                .map(g -> g.name)
                .map(this::windowsGroupByName)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    @Override
    public List<IWindowsGroup> getGroups(Set<String> groupNames, Set<String> groupSids) {
        List<IWindowsGroup> groupsResolvedByName = groupNames.stream()
                .map(this::windowsGroupByName)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // These SIDs let a group requested both by name and by SID appear once. For example, name
        // X resolving to SID S, with S also in groupSids, yields a single entry.
        Set<String> sidsOfGroupsResolvedByName = groupsResolvedByName.stream().map(IWindowsGroup::getSidString).collect(Collectors.toSet());
        List<IWindowsGroup> groupsResolvedBySid = groupSids.stream()
                .filter(sid -> !sidsOfGroupsResolvedByName.contains(sid))
                .map(this::windowsGroupBySid)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // Matches found by name come first, followed by groups found only by SID.
        return Streams.concat(groupsResolvedByName.stream(), groupsResolvedBySid.stream()).collect(Collectors.toList());
    }

    @Nullable
    private IWindowsGroup windowsGroupByName(String groupFqn) {
        try {
            // Any exception, not only a missing account, leads to null with just the message
            // logged. Callers therefore cannot tell an absent group from a failed lookup.
            return WindowsGroup.createFromName(advapi32Util, groupFqn);
        } catch (Exception e) {
            LOG.warn("Group with name='{}' was not found in Active Directory: {}", groupFqn, e.getMessage());
            return null;
        }
    }

    @Nullable
    private IWindowsGroup windowsGroupBySid(String groupSid) {
        try {
            return WindowsGroup.createFromSid(advapi32Util, groupSid);
        } catch (Exception e) {
            LOG.warn("Group with SID='{}' was not found in Active Directory: {}", groupSid, e.getMessage());
            return null;
        }
    }

}
