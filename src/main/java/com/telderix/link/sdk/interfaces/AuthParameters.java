package com.telderix.link.sdk.interfaces;

import lombok.Data;

/**
 * A sign-in handed to an {@link AuthDatasourceConnection}: a user name and password, or (with a sequence id) one
 * step of a negotiate exchange.
 */
@Data
public class AuthParameters {
    private String username;
    private String password;
    /**
     * Set only when this sign-in is one step of a negotiate exchange.
     */
    private String sequenceId;
}
