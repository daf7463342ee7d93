/*
 * Holds an access token with its type, scope and expiry, and reports whether it can still be used.
 * Jackson builds it through the annotated constructor, which turns relative expires_in seconds
 * into an absolute date counted from parsing time.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.annotations.VisibleForTesting;

import java.time.Instant;
import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@NoArgsConstructor
@Accessors(chain = true)
public class AccessToken {
    /**
     * Grace period: a token counts as expired only once its expiration date lies more than this
     * many seconds in the past.
     */
    @VisibleForTesting
    private static final int EXPIRATION_DATE_OFFSET_SECONDS = 1;

    @JsonProperty("token")
    private String token;

    @JsonProperty("token_type")
    private String tokenType;

    @JsonProperty("scope")
    private String tokenScope;

    @JsonProperty("expires_in")
    private int expiresInSeconds;

    @JsonProperty("expiration_date")
    private Date expirationDate;

    /**
     * Reads the token from access_token, not token; expires_in of 3600 yields an expiration one
     * hour after this runs.
     */
    @JsonCreator
    public AccessToken(@JsonProperty("token_type") String tokenType,
                       @JsonProperty("scope") String tokenScope,
                       @JsonProperty("access_token") String token,
                       @JsonProperty("expires_in") int expiresInSeconds) {
        this(tokenType, tokenScope, token,
                Date.from(Instant.now().plusSeconds(expiresInSeconds)));

        this.expiresInSeconds = expiresInSeconds;

    }

    /**
     * With no expiry the date is the epoch, so isExpired is true at once and isValid false.
     */
    public AccessToken(String tokenType, String tokenScope, String token) {
        this(tokenType, tokenScope, token, Date.from(Instant.EPOCH));
    }

    public AccessToken(String tokenType, String tokenScope, String token, Date expirationDate) {
        this.tokenType = tokenType;
        this.tokenScope = tokenScope;
        this.token = token;
        this.expirationDate = expirationDate;
    }

    public boolean isExpired() {
        return this.expirationDate.before(Date.from(Instant.now().minusSeconds(EXPIRATION_DATE_OFFSET_SECONDS)));
    }

    public boolean isValid() {
        return !isExpired() && token != null && !token.isEmpty();
    }
}
