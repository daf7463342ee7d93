// STAND-IN, not part of the product: the Windows side of the Windows Auth connection (logon, SSPI negotiation, account and group look-ups).
package stubs.windowsauth;

import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.Netapi32Util;
import com.sun.jna.platform.win32.Sspi;
import com.telderix.link.connectors.windowsauth.interfaces.IAdvapi32Util;
import com.telderix.link.connectors.windowsauth.interfaces.INetapi32Util;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import waffle.windows.auth.IWindowsAccount;
import waffle.windows.auth.IWindowsAuthProvider;
import waffle.windows.auth.IWindowsComputer;
import waffle.windows.auth.IWindowsDomain;
import waffle.windows.auth.IWindowsIdentity;
import waffle.windows.auth.IWindowsImpersonationContext;
import waffle.windows.auth.IWindowsSecurityContext;

/** The Windows side: logon, one SSPI negotiation (type 1 then type 3) signing in {@link #negotiating}, look-ups. */
public class Domain implements IWindowsAuthProvider, IAdvapi32Util, INetapi32Util {
    static final List<Account> ACCOUNTS = List.of(
            new Account("Seeq-Users", "S-1-5-21-1-1001", null, List.of(), false),
            new Account("Domain Users", "S-1-5-21-1-513", null, List.of(), false),
            new Account("Operators", "S-1-5-21-1-1002", null, List.of(), false),
            new Account("alice", "S-1-5-21-1-2001", "alice-pw", List.of("Seeq-Users", "Domain Users"), false),
            new Account("bob", "S-1-5-21-1-2002", "bob-pw", List.of("Domain Users"), false),
            new Account("Guest", "S-1-5-21-1-501", null, List.of(), true),
            new Account("NT AUTHORITY\\SYSTEM", "S-1-5-18", null, List.of(), false));

    public Account negotiating;
    public final List<String> resets = new ArrayList<>();

    /** An NTLM message header of the given type: signature "NTLMSSP\0", then the type (little endian). */
    public static byte[] ntlm(int type) {
        byte[] message = Arrays.copyOf("NTLMSSP\0".getBytes(StandardCharsets.US_ASCII), 32);
        message[8] = (byte) type;
        return message;
    }

    public static Account find(String name) {
        return ACCOUNTS.stream().filter(a -> a.getName().equalsIgnoreCase(name) || a.getFqn().equalsIgnoreCase(name))
                .findFirst().orElseThrow(() -> new IllegalStateException("No mapping between account names and security IDs was done: " + name));
    }

    @Override
    public IWindowsIdentity logonUser(String username, String password) {
        Account account = find(username);
        // Failures throw IllegalStateException carrying the Windows message text, where WAFFLE's
        // provider throws Win32Exception. An account with a null password, such as a group, never
        // logs on.
        if (!password.equals(account.password())) {
            throw new IllegalStateException("The user name or password is incorrect.");
        }
        return account;
    }

    @Override
    public IWindowsIdentity logonDomainUser(String username, String domain, String password) {
        return logonUser(domain + "\\" + username, password);
    }

    @Override
    public IWindowsIdentity logonDomainUserEx(String username, String domain, String password, int logonType, int logonProvider) {
        // logonType and logonProvider are ignored, unlike WAFFLE, which passes them to LogonUser.
        return logonDomainUser(username, domain, password);
    }

    @Override
    public IWindowsAccount lookupAccount(String username) {
        return find(username);
    }

    @Override
    public IWindowsComputer getCurrentComputer() {
        return new IWindowsComputer() {
            public String getComputerName() {
                return "AGENT-HOST";
            }

            public String getMemberOf() {
                return "DOMAIN";
            }

            public String getJoinStatus() {
                return "NetSetupDomainName";
            }

            public String[] getGroups() {
                return new String[0];
            }
        };
    }

    @Override
    public IWindowsDomain[] getDomains() {
        return new IWindowsDomain[0];
    }

    @Override
    public IWindowsSecurityContext acceptSecurityToken(String connectionId, byte[] token, String securityPackage) {
        // No SSPI call is made, and the token is not read beyond its type byte. A type-1 message
        // gets back a bare type-2 header and continues, and any other token completes as whatever
        // negotiating holds, whereas WAFFLE runs AcceptSecurityContext and takes the identity from
        // the exchange.
        boolean first = token[8] == 1;
        return new IWindowsSecurityContext() {
            public String getSecurityPackage() {
                return securityPackage;
            }

            public String getPrincipalName() {
                return negotiating.getFqn();
            }

            public byte[] getToken() {
                return first ? ntlm(2) : null;
            }

            public boolean isContinue() {
                return first;
            }

            public IWindowsIdentity getIdentity() {
                return negotiating;
            }

            public Sspi.CtxtHandle getHandle() {
                return null;
            }

            public void initialize(Sspi.CtxtHandle continueCtx, Sspi.SecBufferDesc continueToken, String targetName) {
            }

            public IWindowsImpersonationContext impersonate() {
                throw new UnsupportedOperationException();
            }

            public void dispose() {
            }
        };
    }

    @Override
    public void resetSecurityToken(String connectionId) {
        resets.add(connectionId);
    }

    @Override
    public Advapi32Util.Account getAccountByName(String systemName, String accountName) {
        return find(accountName).toJna();
    }

    @Override
    public Advapi32Util.Account getAccountBySid(String systemName, String sid) {
        return ACCOUNTS.stream().filter(a -> a.sid().equals(sid)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No such SID " + sid)).toJna();
    }

    @Override
    public String getDomainControllerAddress() {
        return "\\\\dc.domain.test";
    }

    @Override
    public Netapi32Util.Group[] getGlobalGroups(String serverName) {
        return new Netapi32Util.Group[0];
    }

    @Override
    public Netapi32Util.Group[] getLocalGroups(String serverName) {
        return new Netapi32Util.Group[0];
    }
}
