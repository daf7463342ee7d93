/*
 * Wraps the JNA account lookups, by name or by SID, on a given system.
 */
package com.telderix.link.connectors.windowsauth.interfaces;

import com.sun.jna.platform.win32.Advapi32Util;

public interface IAdvapi32Util {
    Advapi32Util.Account getAccountByName(String systemName, String accountName);

    Advapi32Util.Account getAccountBySid(String systemName, String sid);
}
