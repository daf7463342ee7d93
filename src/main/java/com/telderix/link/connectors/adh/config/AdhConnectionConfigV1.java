/*
 * Holds the connection settings for the ADH pull datasource: the timeouts, server URL, tenant and
 * client identities, the client secret and the namespace list. All fields except namespaces start
 * from a class constant, and namespaces starts as null. The client secret can be set only through
 * a constructor. The token and auth fields are hidden from Jackson, so reading JSON leaves them at
 * their coded defaults.
 */
package com.telderix.link.connectors.adh.config;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig;

import java.util.ArrayList;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.extern.slf4j.Slf4j;

/**
 * Lombok builds getters, setters that return this for chaining, and toString, while equals and
 * hashCode also compare the superclass fields.
 */
@Data
@Slf4j
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class AdhConnectionConfigV1 extends DefaultPullDatasourceConnectionConfig {
    /**
     * Defaults for the three timeout fields, given in seconds and widened to long when assigned.
     */
    public static final int DEFAULT_CONNECTION_TIMEOUT_SECONDS = 10;
    public static final int DEFAULT_READ_TIMEOUT_SECONDS = 30;
    public static final int DEFAULT_CALL_TIMEOUT_SECONDS = 30;
    public static final String DEFAULT_SERVER_URL =  "https://uswe.datahub.connect.aveva.com/";
    /**
     * The no-argument constructor passes this in as the client secret.
     */
    public static final String DEFAULT_CLIENT_SECRET = "<insert your clientSecret info here>";
    public static final String DEFAULT_TOKEN_TYPE = "Bearer";
    public static final String DEFAULT_TOKEN_SCOPE = "";
    private static final String DEFAULT_TENANT_IDENTITY = "<insert your tenantIdentity here>";
    private static final String DEFAULT_CLIENT_IDENTITY = "<insert your clientIdentity here>";
    private static final AuthorizationStrategy DEFAULT_AUTHORIZATION_STRATEGY = AuthorizationStrategy.OAUTH2;
    private static final AuthorizationContents DEFAULT_AUTHORIZATION_CONTENTS = AuthorizationContents.REQUEST_HEADERS;
    private static final AuthenticationContents DEFAULT_AUTHENTICATION_CONTENTS = AuthenticationContents.CREDENTIALS_BODY;
    private static final AuthenticationGrantType DEFAULT_AUTHENTICATION_GRANT_TYPE = AuthenticationGrantType.CLIENT_CREDENTIALS;

    /** Duration in seconds */
    private long connectionTimeoutSeconds = DEFAULT_CONNECTION_TIMEOUT_SECONDS;

    /** Duration in seconds */
    private long readTimeoutSeconds = DEFAULT_READ_TIMEOUT_SECONDS;

    /** Duration in seconds */
    private long callTimeoutSeconds = DEFAULT_CALL_TIMEOUT_SECONDS;

    /** URL for ADH Server */
    private String serverUrl = DEFAULT_SERVER_URL;

    /** Tenant Identity for the given ADH instance */
    private String tenantIdentity = DEFAULT_TENANT_IDENTITY;

    /** ID assigned to the client */
    private String clientIdentity = DEFAULT_CLIENT_IDENTITY;

    /** Secret assigned to the client; only set through the constructor */
    @Setter(AccessLevel.NONE)
    private String clientSecret;

    /**
     * List of namespace configurations pertinent to ADH connector
     */
    private ArrayList<AdhNamespaceConfigV1> namespaces;

    /**
     * Jackson skips this field and the five after it in both directions, so a loaded config keeps
     * these values unless code calls the setters.
     */
    @JsonIgnore
    private String tokenScope = "";

    @JsonIgnore
    private String tokenType = DEFAULT_TOKEN_TYPE;

    @JsonIgnore
    private AuthorizationStrategy authorizationStrategy = DEFAULT_AUTHORIZATION_STRATEGY;

    @JsonIgnore
    private AuthorizationContents authorizationContents = DEFAULT_AUTHORIZATION_CONTENTS;

    @JsonIgnore
    private AuthenticationContents authenticationContents = DEFAULT_AUTHENTICATION_CONTENTS;

    @JsonIgnore
    private AuthenticationGrantType authenticationGrantType = DEFAULT_AUTHENTICATION_GRANT_TYPE;

    /**
     * Each of the four enums has one constant, so its field holds either that value or null.
     */
    public enum AuthorizationStrategy{
        OAUTH2
    }

    public enum AuthorizationContents{
        REQUEST_HEADERS
    }

    public enum AuthenticationContents{
        CREDENTIALS_BODY
    }

    public enum AuthenticationGrantType{
        CLIENT_CREDENTIALS
    }

    /**
     * Delegates so that an instance built without arguments gets the default secret constant
     * instead of null.
     */
    public AdhConnectionConfigV1(){
        this(DEFAULT_CLIENT_SECRET);
    }

    /**
     * The only place clientSecret is assigned, because its setter is suppressed; any argument,
     * null included, is stored unchecked.
     */
    public AdhConnectionConfigV1(String clientSecret){
        this.clientSecret = clientSecret;
    }
}
