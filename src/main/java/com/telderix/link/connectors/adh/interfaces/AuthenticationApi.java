/*
 * Declares the Retrofit call that requests an access token: a form-encoded POST whose body carries
 * the grant type and client credentials, with the JSON reply mapped into AccessToken.
 */
package com.telderix.link.connectors.adh.interfaces;

import com.telderix.link.connectors.adh.responses.AccessToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthenticationApi {
    /**
     * These fixed headers go on every token request, and the per-call header parameter is added
     * alongside them.
     */
    @Headers({
            "User-Agent: SeeqAdhConnector/1.0.0",
            "Cache-Control: no-cache",
            "Accept: application/json",
            "Connection: keep-alive"
    })
    @FormUrlEncoded
    @POST("/identity/connect/token")
    Call<AccessToken> getAccessTokenCall(
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Header("Authentication") String authentication);
}
