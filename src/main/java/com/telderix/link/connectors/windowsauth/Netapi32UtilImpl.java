/*
 * Forwards domain-controller discovery and group listing to the JNA Netapi32Util static helpers,
 * exposing them as an instance behind INetapi32Util.
 */
package com.telderix.link.connectors.windowsauth;

import com.telderix.link.connectors.windowsauth.interfaces.INetapi32Util;
import com.sun.jna.platform.win32.Netapi32Util;

public class Netapi32UtilImpl implements INetapi32Util {
    @Override
    public String getDomainControllerAddress() {
        // Only the address field of the domain controller info returned by getDC is kept.
        return Netapi32Util.getDC().address;
    }

    @Override
    public Netapi32Util.Group[] getGlobalGroups(String address) {
        return Netapi32Util.getGlobalGroups(address);
    }

    @Override
    public Netapi32Util.Group[] getLocalGroups(String address) {
        return Netapi32Util.getLocalGroups(address);
    }
}
