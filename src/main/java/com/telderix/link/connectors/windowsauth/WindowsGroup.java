/*
 * Adapts a JNA Advapi32Util.Account to IWindowsGroup, creating it from a group name or a SID
 * through the supplied IAdvapi32Util; every getter reads the wrapped account's fields.
 */
package com.telderix.link.connectors.windowsauth;

import com.telderix.link.connectors.windowsauth.interfaces.IAdvapi32Util;
import com.telderix.link.connectors.windowsauth.interfaces.IWindowsGroup;
import com.sun.jna.platform.win32.Advapi32Util;

public class WindowsGroup implements IWindowsGroup {
    private final Advapi32Util.Account account;

    public WindowsGroup(final Advapi32Util.Account account) {
        this.account = account;
    }

    public static IWindowsGroup createFromName(IAdvapi32Util advapi32Util, String groupFqn) {
        // A null system name has the lookup resolved by the local computer.
        return new WindowsGroup(advapi32Util.getAccountByName(null, groupFqn));
    }

    public static IWindowsGroup createFromSid(IAdvapi32Util advapi32Util, String groupSid) {
        return new WindowsGroup(advapi32Util.getAccountBySid(null, groupSid));
    }

    @Override
    public String getFqn() {
        return account.fqn;
    }

    @Override
    public String getName() {
        return account.name;
    }

    @Override
    public String getDescription() {
        // Always empty, since no description is read from the account.
        return "";
    }

    @Override
    public String getSidString() {
        return account.sidString;
    }
}
