// STAND-IN, not part of the product: an account (user or group) of the Windows domain that stubs.windowsauth.Domain plays.
package stubs.windowsauth;

import com.sun.jna.platform.win32.Advapi32Util;

import java.nio.charset.StandardCharsets;
import java.util.List;

import waffle.windows.auth.IWindowsAccount;
import waffle.windows.auth.IWindowsIdentity;
import waffle.windows.auth.IWindowsImpersonationContext;

/** An account of the domain: a user (with password and groups) or a group. */
public record Account(String name, String sid, String password, List<String> groups, boolean guest) implements IWindowsAccount, IWindowsIdentity {
    @Override
    public String getSidString() {
        return sid;
    }

    @Override
    public byte[] getSid() {
        // These bytes are the UTF-8 text of the SID string, unlike a WAFFLE Windows account, whose
        // SID bytes are the binary Windows SID structure.
        return sid.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getFqn() {
        return name.contains("\\") ? name : "DOMAIN\\" + name;
    }

    @Override
    public String getName() {
        return name.substring(name.indexOf('\\') + 1);
    }

    @Override
    public String getDomain() {
        return getFqn().substring(0, getFqn().indexOf('\\'));
    }

    @Override
    public IWindowsAccount[] getGroups() {
        return groups.stream().map(Domain::find).toArray(IWindowsAccount[]::new);
    }

    @Override
    public IWindowsImpersonationContext impersonate() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isGuest() {
        return guest;
    }

    Advapi32Util.Account toJna() {
        Advapi32Util.Account account = new Advapi32Util.Account();
        account.name = getName();
        account.domain = getDomain();
        account.fqn = getFqn();
        account.sidString = sid;
        return account;
    }
}
