/*
 * Forwards account lookups by name or by SID string straight to the JNA Advapi32Util static
 * helpers, exposing them as an instance behind IAdvapi32Util.
 */
package com.telderix.link.connectors.windowsauth;

import com.telderix.link.connectors.windowsauth.interfaces.IAdvapi32Util;
import com.sun.jna.platform.win32.Advapi32Util;

public class Advapi32UtilImpl implements IAdvapi32Util {
    @Override
    public Advapi32Util.Account getAccountByName(String systemName, String accountName) {
        return Advapi32Util.getAccountByName(systemName, accountName);
    }

    @Override
    public Advapi32Util.Account getAccountBySid(String systemName, String accountSid) {
        // Any lookup failure raised by the JNA helper reaches the caller unchanged.
        return Advapi32Util.getAccountBySid(systemName, accountSid);
    }
}
