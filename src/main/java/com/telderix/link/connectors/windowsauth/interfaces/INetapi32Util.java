/*
 * Wraps the JNA calls that find the domain controller and list its global and local groups.
 */
package com.telderix.link.connectors.windowsauth.interfaces;

import com.sun.jna.platform.win32.Netapi32Util;

public interface INetapi32Util {
    String getDomainControllerAddress();

    Netapi32Util.Group[] getGlobalGroups(String serverName);

    Netapi32Util.Group[] getLocalGroups(String serverName);
}
