/*
 * Adds the hybrid-flow fields to the inherited device-code credential fields: redirect and
 * post-logout URI arrays, plus two access flags. Jackson maps these fields from the PascalCase
 * JSON keys.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class AdhHybridCredentials extends AdhDeviceCodeCredentials {


    @JsonProperty("RedirectUris")
    @Getter
    @Setter
    private String[] redirectUris;

    @JsonProperty("PostLogoutUris")
    @Getter
    @Setter
    private String[] postLogoutUris;

    @JsonProperty("AllowOfflineAccess")
    @Getter
    @Setter
    private boolean allowOfflineAccess;

    @JsonProperty("AllowAccessTokensViaBrowser")
    @Getter
    @Setter
    private boolean allowAccessTokensViaBrowser;

    /**
     * Written by hand so that Arrays.deepToString prints the URIs as [a, b] rather than as an
     * array identity hash; a null array prints as null, and no superclass fields are shown.
     */
    @Override
    public String toString() {
        return "AdhHybridCredentials(redirectUris=" + Arrays.deepToString(this.getRedirectUris()) + ", postLogoutUris=" + Arrays.deepToString(this.getPostLogoutUris()) + ", allowOfflineAccess=" + this.isAllowOfflineAccess() + ", allowAccessTokensViaBrowser=" + this.isAllowAccessTokensViaBrowser() + ")";
    }
}
