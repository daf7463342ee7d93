package com.telderix.link.sdk.interfaces;

import java.util.List;

import lombok.Data;

/**
 * The answer of an {@link AuthDatasourceConnection} to a sign-in. A null group list means that the connection
 * tells nothing of the user's groups.
 */
@Data
public class AuthResult {
    private boolean authenticated;
    private String userId;
    private String securityId;
    private String name;
    private String emailAddress;
    private String firstName;
    private String lastName;
    /**
     * The token to send back to the client when a negotiate exchange goes on.
     */
    private String continuation;
    private List<GroupInfo> groups;
    private String errorMessage;

    /**
     * Only the flag and the user id are set, so groups stay null and tell nothing of the user's
     * groups.
     */
    public static AuthResult success(String userId) {
        AuthResult result = new AuthResult();
        result.setAuthenticated(true);
        result.setUserId(userId);
        return result;
    }

    /**
     * The flag stays false and no user id is set; only the message is filled in.
     */
    public static AuthResult failed(String errorMessage) {
        AuthResult result = new AuthResult();
        result.setErrorMessage(errorMessage);
        return result;
    }

    /**
     * The user is known but may not sign in.
     */
    public static AuthResult unauthorized(String errorMessage, String userId, List<GroupInfo> groups) {
        AuthResult result = failed(errorMessage);
        result.setUserId(userId);
        result.setGroups(groups);
        return result;
    }

    /**
     * This user (with its groups) may not sign in.
     */
    public AuthResult unauthorized(String errorMessage) {
        // Keeps this result's user id and groups, but the returned result has its flag false.
        return unauthorized(errorMessage, userId, groups);
    }

    /**
     * The negotiate exchange needs another round: the token goes back to the client.
     */
    public static AuthResult negotiate(String continuationToken) {
        // The flag stays false and there is no error message, so only the continuation token sets
        // this apart from a failure.
        AuthResult result = new AuthResult();
        result.setContinuation(continuationToken);
        return result;
    }
}
