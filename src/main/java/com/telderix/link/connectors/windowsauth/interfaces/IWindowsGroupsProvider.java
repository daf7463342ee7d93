/*
 * Supplies Windows groups: all that are available, or those matching given names or SID strings.
 */
package com.telderix.link.connectors.windowsauth.interfaces;

import java.util.List;
import java.util.Set;

public interface IWindowsGroupsProvider {
    List<IWindowsGroup> getAvailableGroups();

    List<IWindowsGroup> getGroups(Set<String> groupNames, Set<String> groupSids);
}
