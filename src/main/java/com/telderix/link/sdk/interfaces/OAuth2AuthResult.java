package com.telderix.link.sdk.interfaces;

import java.util.List;

import lombok.Data;

/**
 * The answer of an {@link OAuth2DatasourceConnection} to the second step of a sign-in. Null fields are left out
 * of the reply; a null group list means that the connection tells nothing of the user's groups.
 */
@Data
public class OAuth2AuthResult {
    private String accessToken;
    /**
     * A Boolean so an unset flag is null and left out of the reply, not sent as false.
     */
    private Boolean authenticated;
    private String emailAddress;
    private String firstName;
    private String lastName;
    private String name;
    private String subject;
    private List<GroupInfo> userGroups;

    /**
     * The same flag as {@link #getAuthenticated()}, false when unset.
     */
    public boolean isAuthenticated() {
        return Boolean.TRUE.equals(authenticated);
    }
}
