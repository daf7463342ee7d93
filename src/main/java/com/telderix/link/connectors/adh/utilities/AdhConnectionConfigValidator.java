/*
 * Checks an AdhConnectionConfigV1 and collects every problem as a readable message instead of
 * stopping at the first. getValidationErrors runs the server URL, UUID, token type, timeout,
 * enumeration-setting and client secret checks in turn, and each helper appends to the same list.
 * An empty list means the config passed.
 */
package com.telderix.link.connectors.adh.utilities;

import com.telderix.link.connectors.adh.config.AdhConnectionConfigV1;
import com.telderix.link.sdk.interfaces.AgentService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.extern.slf4j.Slf4j;

import okhttp3.HttpUrl;

import org.apache.commons.lang.StringUtils;

@Slf4j
public class AdhConnectionConfigValidator {
    public final static int MAXIMUM_EVENTS_PER_PAGE = 249999;
    public final static int INDEX_PAGE_SIZE = 100;
    private final static int MAXIMUM_TIMEOUT_SECONDS = 300;
    private final static int MINIMUM_TIMEOUT_SECONDS = 5;

    /**
     * Both arguments must be non-null: connectionConfig is dereferenced at once, and agentService
     * resolves the secret at the end.
     */
    public static List<String> getValidationErrors(AdhConnectionConfigV1 connectionConfig, AgentService agentService) {
        final ArrayList<String> configurationErrors = new ArrayList<>();

        // HttpUrl.parse returns null for text it cannot read as an http or https URL, so a value
        // without a scheme fails here.
        if (connectionConfig.getServerUrl() == null || HttpUrl.parse(connectionConfig.getServerUrl()) == null) {
            configurationErrors.add(String.format("The connection 'ServerUrl' is not well-formed, %s", connectionConfig.getServerUrl()));
        }

        validateUUIDValue(connectionConfig.getTenantIdentity(), "TenantIdentity", configurationErrors);
        validateUUIDValue(connectionConfig.getClientIdentity(), "ClientIdentity", configurationErrors);

        if (StringUtils.isBlank(connectionConfig.getTokenType())) {
            configurationErrors.add("The connection 'TokenType' may not be null or blank. 'Bearer' should be the default.");
        }

        validateTimeout("ReadTimeoutSeconds", connectionConfig.getReadTimeoutSeconds(), configurationErrors);
        validateTimeout("CallTimeoutSeconds", connectionConfig.getCallTimeoutSeconds(), configurationErrors);
        validateTimeout("ConnectionTimeoutSeconds", connectionConfig.getConnectionTimeoutSeconds(), configurationErrors);

        validateEnumerationValue(connectionConfig.getAuthenticationContents(), "AuthenticationContents", configurationErrors);
        validateEnumerationValue(connectionConfig.getAuthenticationGrantType(), "AuthenticationGrantType", configurationErrors);
        validateEnumerationValue(connectionConfig.getAuthorizationContents(), "AuthorizationContents", configurationErrors);
        validateEnumerationValue(connectionConfig.getAuthorizationStrategy(), "AuthorizationStrategy", configurationErrors);

        // The configured secret is resolved through the agent service before the blank check, so a
        // value that resolves to null or blank is also reported.
        if (StringUtils.isBlank(agentService.resolveSecret(connectionConfig.getClientSecret()))) {
            configurationErrors.add("Connection 'ClientSecret' may not be blank");
        }

        return configurationErrors;
    }

    private static void validateTimeout(String timeoutName, long timeoutValueSeconds, ArrayList<String> configurationErrors) {
        // Bounds are inclusive: 5 and 300 pass, while 4 or 301 add one message naming the field
        // and its value.
        if (timeoutValueSeconds < MINIMUM_TIMEOUT_SECONDS || timeoutValueSeconds > MAXIMUM_TIMEOUT_SECONDS) {
            configurationErrors.add(String.format("The configured value '%s', currently %d, is outside of limits. Must fall between %d and %d seconds.",
                    timeoutName,
                    timeoutValueSeconds,
                    MINIMUM_TIMEOUT_SECONDS,
                    MAXIMUM_TIMEOUT_SECONDS));
        }
    }

    private static void validateUUIDValue(String uuid, String fieldName, ArrayList<String> configurationErrors) {
        // Null is reported separately and returns early, because UUID.fromString would otherwise
        // throw on it.
        if (uuid == null) {
            configurationErrors.add(String.format("Configured UUID for '%s' cannot be null", fieldName));
            return;
        }

        try {
            // Only the parse's exception matters; the parsed UUID is discarded.
            UUID.fromString(uuid);
        }
        catch (IllegalArgumentException e) {
            configurationErrors.add(String.format("Configured UUID for '%s' is not well-formed, '%s'", fieldName, uuid));
        }
    }

    private static String getEnumerationParsingError(String enumerationField) {
        return String.format("Connection parameter '%s' has not been configured", enumerationField);
    }

    /**
     * Only presence is checked: any non-null value passes, and the message calls the setting
     * unconfigured rather than invalid.
     */
    private static void validateEnumerationValue(Object fieldValue, String enumerationField, ArrayList<String> configurationErrors) {
        if (fieldValue == null) {
            configurationErrors.add(getEnumerationParsingError(enumerationField));
        }
    }
}
