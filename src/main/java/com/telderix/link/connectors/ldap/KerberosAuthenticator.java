/*
 * Validates a base64 Kerberos token, as sent for Windows authentication, against a service
 * principal and keytab, and turns the validated ticket's username into an authentication result.
 * The public constructor builds and initializes the validator at once, so a bad keytab or
 * principal fails at construction time. authenticate then decodes and validates the token and maps
 * the outcome, reporting any exception as a failed result instead of throwing.
 */
package com.telderix.link.connectors.ldap;

import com.google.common.annotations.VisibleForTesting;
import com.telderix.link.sdk.interfaces.AuthResult;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import lombok.extern.slf4j.Slf4j;

import org.springframework.core.io.FileSystemResource;
import org.springframework.security.kerberos.authentication.KerberosTicketValidation;
import org.springframework.security.kerberos.authentication.sun.SunJaasKerberosTicketValidator;

@Slf4j
public class KerberosAuthenticator {

    private final SunJaasKerberosTicketValidator ticketValidator;

    public KerberosAuthenticator(File keytabFile, String servicePrincipal, boolean verboseLogging) {
        this(buildTicketValidator(keytabFile, servicePrincipal, verboseLogging));
    }

    private static SunJaasKerberosTicketValidator buildTicketValidator(File keytabFile, String servicePrincipal, boolean verboseLogging) {
        SunJaasKerberosTicketValidator ticketValidator = new SunJaasKerberosTicketValidator();
        ticketValidator.setServicePrincipal(servicePrincipal);
        ticketValidator.setKeyTabLocation(new FileSystemResource(keytabFile));
        ticketValidator.setDebug(verboseLogging);
        try {
            // afterPropertiesSet completes the validator's setup; its checked exception is
            // rethrown unchecked so construction fails immediately on a bad configuration.
            ticketValidator.afterPropertiesSet();
            return ticketValidator;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @VisibleForTesting
    KerberosAuthenticator(SunJaasKerberosTicketValidator ticketValidator) {
        this.ticketValidator = ticketValidator;
    }

    public AuthResult authenticate(String kerberosToken) {
        // The prefix check only logs a warning; tokens of any other form still go on to
        // validation.
        if (!kerberosToken.startsWith("YII")) {
            log.warn("Kerberos (Windows Auth) token looks different than it usually does. Expected it to start with YII...");
        }

        try {
            // Any failure here, including a malformed base64 string, an invalid ticket or a null
            // username, ends in the catch below as a failed result.
            byte[] kerberosTokenDecodedBytes = headerStringToBytes(kerberosToken);
            KerberosTicketValidation kerberosTicketValidation = ticketValidator.validateTicket(kerberosTokenDecodedBytes);
            String kerberosUserPrincipal = kerberosTicketValidation.username();
            final AuthResult result = AuthResult.success(kerberosUserPrincipal);
            if (kerberosUserPrincipal.contains("@")) {
                result.setEmailAddress(kerberosUserPrincipal);
            }
            return result;
        } catch (Exception e) {
            final String msg = "Windows authentication via Kerberos failed";
            log.warn(msg, e);
            return AuthResult.failed(msg);
        }
    }

    @VisibleForTesting
    static byte[] headerStringToBytes(String kerberosToken) {
        byte[] kerberosTokenBytes = kerberosToken.getBytes(StandardCharsets.UTF_8);
        return Base64.getDecoder().decode(kerberosTokenBytes);
    }
}
