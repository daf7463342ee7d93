package com.telderix.link.sdk.interfaces;

import lombok.Data;

/**
 * A group a signed-in user belongs to.
 */
@Data
public class GroupInfo {
    /**
     * The group's security id; the user's own is AuthResult.securityId.
     */
    private String securityId;
    private String name;
}
