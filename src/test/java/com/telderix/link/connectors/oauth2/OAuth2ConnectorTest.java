/*
 * Starts an OidcStandIn provider with one user and an agent with one OAuth 2.0 connection to it,
 * then signs in the way the server does. An oauth2-pre-auth request yields the authorization URL,
 * signIn logs in there and reads code and state from the redirect, and an oauth2-auth request
 * hands them back. Further tests send a state that was never issued and a code the provider
 * rejects. One adds a hand-built connection with a directory of groups to the loaded connector
 * host. Another drives an OIDCAuthenticationStrategy directly, with a fetcher that re-signs ID
 * tokens. Provider, agent and first connection are shared, so each test fetches its own state.
 */
package com.telderix.link.connectors.oauth2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;
import com.nimbusds.jose.proc.BadJOSEException;
import com.nimbusds.jwt.JWT;
import com.nimbusds.jwt.SignedJWT;
import com.nimbusds.oauth2.sdk.TokenRequest;
import com.nimbusds.oauth2.sdk.TokenResponse;
import com.nimbusds.openid.connect.sdk.Nonce;
import com.nimbusds.openid.connect.sdk.OIDCTokenResponse;
import com.nimbusds.openid.connect.sdk.UserInfoRequest;
import com.nimbusds.openid.connect.sdk.UserInfoResponse;
import com.nimbusds.openid.connect.sdk.claims.IDTokenClaimsSet;
import com.nimbusds.openid.connect.sdk.op.OIDCProviderMetadata;
import com.nimbusds.openid.connect.sdk.rp.OIDCClientInformation;
import com.nimbusds.openid.connect.sdk.token.OIDCTokens;
import com.telderix.link.connectors.exampledata.AgentRun;
import com.telderix.link.connectors.oauth2.config.OAuth2ConnectionConfigV1;
import com.telderix.link.connectors.oauth2.interfaces.IOIDCFetcher;
import com.telderix.link.sdk.ConnectorV2Host;
import com.telderix.link.sdk.DatasourceConnectionV2Host;
import com.telderix.link.sdk.interfaces.AgentService;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnection;
import com.telderix.link.sdk.interfaces.OAuth2AuthParameters;
import com.telderix.link.sdk.interfaces.OAuth2PreAuthParameters;
import com.telderix.link.sdk.interfaces.SyncMode;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.text.ParseException;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.io.TempDir;

import stubs.oidc.DirectoryGroupsStandIn;
import stubs.oidc.OidcStandIn;

/**
 * The OAuth 2.0 connector as the agent loads and hosts it, signing users in through the identity provider stand-in,
 * with the requests sent by the app server stand-in; then the rules the sign-in rests on.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class OAuth2ConnectorTest {
    /**
     * Two fixed datasource ids, so the connection added by the groups test never clashes with the
     * configured one.
     */
    static final String DATASOURCE_ID = "0c5e7a1e-0a7f-4b5e-9d0e-6f1c2b3a4d5e";
    static final String GROUPS_DATASOURCE_ID = "7f3d2c1b-9a8e-4d6f-b5c4-3e2a1f0d9c8b";
    static final String CLIENT_ID = "link-client";
    static final String CLIENT_SECRET = "client-secret";
    /**
     * Only compared with the Location of the provider's redirect; nothing is ever fetched from it.
     */
    static final String REDIRECT = "http://127.0.0.1:34216/login";
    static final OidcStandIn.User ALICE = new OidcStandIn.User("alice", "alice-pw", "Alice", "Smith", "alice@example.com");

    private ConnectorV2Host host;
    private OidcStandIn idp;
    private AgentRun agent;
    private DatasourceConnection connection;

    @BeforeAll
    void start(@TempDir Path data) throws Exception {
        // The provider gets the same client id and secret that the connector configuration below
        // sends.
        idp = new OidcStandIn(0, CLIENT_ID, CLIENT_SECRET, List.of(ALICE));
        idp.start();
        // The five %s are filled in order: datasource id, issuer, client id, client secret and
        // redirect URI.
        agent = new AgentRun(data).config("OAuth 2.0 Connector", ("{\"Version\": \"OAuth2ConnectorConfigV1\", \"Connections\": [{"
                + "\"Id\": \"%s\", \"Name\": \"Stand-in IdP\", \"Enabled\": true, \"IssuerURI\": \"%s\","
                + " \"OidcWellKnownConfigurationPath\": \"/.well-known/openid-configuration\", \"ClientId\": \"%s\","
                + " \"ClientSecret\": \"%s\", \"RedirectURI\": \"%s\"}]}").formatted(DATASOURCE_ID, idp.getIssuer(), CLIENT_ID,
                CLIENT_SECRET, REDIRECT)).start();
        // connect fetched the discovery document
        connection = agent.connection(DATASOURCE_ID, Connection.ConnectionState.CONNECTED);
        // Kept so the groups test can add a connection to this same loaded connector.
        host = agent.loadedConnector("OAuth 2.0 Connector");
    }

    @AfterAll
    void stop() throws Exception {
        agent.close();
        idp.stop();
    }

    /** Signs Alice in at the authorization URL and returns the parameters of the redirect (code, state). */
    static Map<String, String> signIn(String authorizationUri) throws Exception {
        // The Basic credentials are ALICE's username and password, and the provider answers the
        // authorization request itself with a redirect.
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(authorizationUri))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                        "alice:alice-pw".getBytes(StandardCharsets.UTF_8))).build(), HttpResponse.BodyHandlers.ofString());
        // A new HttpClient does not follow redirects by default, so the 302 and its Location
        // header reach this code.
        assertEquals(302, response.statusCode(), response.body());
        String location = response.headers().firstValue("Location").orElseThrow();
        assertTrue(location.startsWith(REDIRECT + "?"), location);
        return query(URI.create(location));
    }

    static Map<String, String> query(URI uri) {
        // getQuery undoes percent escapes but leaves '+' as it is, which is why the scope is
        // compared as openid+email+profile. Each pair splits at its first '=' only; a repeated
        // name makes toMap throw, and a pair without '=' fails on p[1].
        return Stream.of(uri.getQuery().split("&")).map(p -> p.split("=", 2))
                .collect(Collectors.toMap(p -> p[0], p -> p[1]));
    }

    private JsonNode preAuth() throws Exception {
        // With an empty body the connector makes the authorization URL, state and nonce by itself.
        return agent.request(connection, "oauth2-pre-auth", "{}").path("oauth2PreAuthResponse");
    }

    @Test
    void signsTheUserInThroughTheIdentityProvider() throws Exception {
        URI authorization = URI.create(preAuth().path("authorizationRequestURI").asText());
        // Only scheme, authority and path are rebuilt, so the query stays out of the comparison.
        assertEquals(idp.getIssuer() + "/authorize", authorization.getScheme() + "://" + authorization.getAuthority() + authorization.getPath());
        Map<String, String> request = query(authorization);
        assertEquals(CLIENT_ID, request.get("client_id"));
        assertEquals("openid+email+profile", request.get("scope"));
        // Both must be present: the later auth request finds its nonce through the state, as the
        // unknown-state test shows.
        assertTrue(request.containsKey("nonce") && request.containsKey("state"), authorization.toString());

        Map<String, String> redirect = signIn(authorization.toString());
        // The provider hands the state back unchanged.
        assertEquals(request.get("state"), redirect.get("state"));
        JsonNode reply = agent.request(connection, "oauth2-auth",
                "{\"code\": \"%s\", \"state\": \"%s\"}".formatted(redirect.get("code"), redirect.get("state")));
        JsonNode result = reply.path("oauth2AuthResponse");
        assertTrue(result.path("authenticated").asBoolean(), reply.toString());
        assertEquals("Alice Smith", result.path("name").asText());
        assertEquals("Alice", result.path("firstName").asText());
        assertEquals("Smith", result.path("lastName").asText());
        assertEquals("alice@example.com", result.path("emailAddress").asText());
        assertEquals(ALICE.subject(), result.path("subject").asText());
        // Only checked as non-empty, since its value comes from the provider.
        assertFalse(result.path("accessToken").asText().isEmpty());
    }

    @Test
    void refusesAStateItNeverIssuedAndACodeTheProviderRejects() throws Exception {
        Map<String, String> redirect = signIn(preAuth().path("authorizationRequestURI").asText());
        JsonNode wrongState = agent.request(connection, "oauth2-auth",
                "{\"code\": \"%s\", \"state\": \"not-issued\"}".formatted(redirect.get("code")));
        // A state the connector never issued has no nonce recorded, and that is the error
        // reported.
        assertTrue(wrongState.path("errorInfo").path("message").asText().contains("No nonce recorded"), wrongState.toString());

        // the state is still unused, so the code is what fails: the provider's error reply becomes the error
        JsonNode badCode = agent.request(connection, "oauth2-auth",
                "{\"code\": \"no-such-code\", \"state\": \"%s\"}".formatted(redirect.get("state")));
        // invalid_grant is the provider's error code for a code it does not know.
        assertTrue(badCode.path("errorInfo").path("message").asText().contains("invalid_grant"), badCode.toString());
    }

    /** Relays to the connector's own fetcher, but hands on ID tokens with the same claims signed by another key. */
    static class ForgingFetcher implements IOIDCFetcher {
        @Override
        public OIDCProviderMetadata fetchProviderMetadataFromURL(URL url) {
            return OIDCFetcher.INSTANCE.fetchProviderMetadataFromURL(url);
        }

        @Override
        public TokenResponse fetchOIDCToken(TokenRequest tokenRequest) {
            // The genuine exchange runs first, so the code is redeemed and the real claims and
            // access token come back.
            OIDCTokenResponse genuine = (OIDCTokenResponse) OIDCFetcher.INSTANCE.fetchOIDCToken(tokenRequest);
            try {
                SignedJWT idToken = (SignedJWT) genuine.getOIDCTokens().getIDToken();
                // The header keeps the genuine key id and the claims are copied unchanged, so only
                // the signature differs from what the provider issued.
                SignedJWT forged = new SignedJWT(new JWSHeader.Builder(JWSAlgorithm.RS256).keyID(idToken.getHeader().getKeyID()).build(),
                        idToken.getJWTClaimsSet());
                // A fresh 2048-bit RSA key on each call, one the provider never published.
                forged.sign(new RSASSASigner(new RSAKeyGenerator(2048).generate()));
                // No refresh token is passed on.
                return new OIDCTokenResponse(new OIDCTokens(forged, genuine.getOIDCTokens().getAccessToken(), null));
            } catch (ParseException | JOSEException e) {
                // This override declares no checked exceptions, so parse and signing failures are
                // wrapped.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public UserInfoResponse fetchUserInfo(UserInfoRequest userInfoRequest) {
            return OIDCFetcher.INSTANCE.fetchUserInfo(userInfoRequest);
        }

        @Override
        public IDTokenClaimsSet fetchValidatedClaims(JWT idToken, OIDCProviderMetadata providerMetadata, OIDCClientInformation clientInfo,
                                                     Nonce nonce, int connectTimeoutMs, int readTimeoutMs) {
            // Validation is the connector's own, and it is this step that meets the forged
            // signature.
            return OIDCFetcher.INSTANCE.fetchValidatedClaims(idToken, providerMetadata, clientInfo, nonce, connectTimeoutMs, readTimeoutMs);
        }
    }

    /**
     * Settings for a connection to the provider; id, name and enabled are left to the caller.
     */
    private OAuth2ConnectionConfigV1 standInConfig() {
        OAuth2ConnectionConfigV1 config = new OAuth2ConnectionConfigV1();
        config.setIssuerURI(idp.getIssuer());
        config.setOidcWellKnownConfigurationPath("/.well-known/openid-configuration");
        config.setClientId(CLIENT_ID);
        config.setClientSecret(CLIENT_SECRET);
        config.setRedirectURI(REDIRECT);
        return config;
    }

    @Test
    void syncsGroupsAndTheUsersMembershipFromAHandedInDirectory() throws Exception {
        OAuth2ConnectionConfigV1 config = standInConfig();
        config.setId(GROUPS_DATASOURCE_ID);
        config.setName("Stand-in IdP with groups");
        config.setEnabled(true);
        config.getIdentitySynchronization().setEnabled(true);
        // Names match regardless of case: operators picks up the group named Operators, and
        // Office, not listed, is not synced.
        config.getIdentitySynchronization().setGroupsToSync(List.of("operators", "Engineers"));
        // The map makes ALICE's email a member of all three groups, g-1, g-2 and g-3.
        DirectoryGroupsStandIn directory = new DirectoryGroupsStandIn(List.of(
                new AzureGroup("g-1", "Operators", "Plant operators", "S-1-5-21-9-1101", List.of()),
                new AzureGroup("g-2", "Engineers", "", null, List.of()),
                new AzureGroup("g-3", "Office", "", null, List.of())),
                Map.of("alice@example.com", Set.of("g-1", "g-2", "g-3")));
        // what OAuth2Connector builds, with the directory handed in where it would put AzureGroupsProvider
        host.addConnection(new OAuth2Connection(new OAuth2Connector(), config, new OIDCAuthenticationStrategy(config, OIDCFetcher.INSTANCE,
                StateProvider.INSTANCE, NonceProvider.INSTANCE, host.getAgentService()), directory));
        DatasourceConnection groupsConnection = agent.connection(GROUPS_DATASOURCE_ID, Connection.ConnectionState.CONNECTED);
        // The full metadata sync runs directly on this connection's host, so the groups are stored
        // before the check below.
        host.getConnections().stream().filter(c -> c.getDatasourceId().equals(GROUPS_DATASOURCE_ID)).findFirst()
                .map(DatasourceConnectionV2Host.class::cast).orElseThrow().metadataSync(SyncMode.FULL);
        // Each synced group is stored as name=security id. Operators carries its own security id,
        // while Engineers has none and falls back to its group id g-2.
        assertEquals(Set.of("Operators=S-1-5-21-9-1101", "Engineers=g-2"), Set.copyOf(agent.userGroups(GROUPS_DATASOURCE_ID)));

        Map<String, String> redirect = signIn(agent.request(groupsConnection, "oauth2-pre-auth", "{}")
                .path("oauth2PreAuthResponse").path("authorizationRequestURI").asText());
        JsonNode result = agent.request(groupsConnection, "oauth2-auth",
                "{\"code\": \"%s\", \"state\": \"%s\"}".formatted(redirect.get("code"), redirect.get("state"))).path("oauth2AuthResponse");
        Set<String> memberOf = new HashSet<>();
        // Membership in the auth reply is read by security id.
        result.path("userGroup").forEach(g -> memberOf.add(g.path("securityId").asText()));
        // the group that was not synced is left out; the others by the security id they were synced with
        assertEquals(Set.of("S-1-5-21-9-1101", "g-2"), memberOf, result.toString());
    }

    @Test
    void refusesAnIdTokenSignedWithAnotherKey() throws Exception {
        OAuth2ConnectionConfigV1 config = standInConfig();
        // the agent service is only read for a private key, which a client secret makes unused
        AgentService noAgent = (AgentService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AgentService.class},
                (proxy, method, args) -> null);
        OIDCAuthenticationStrategy strategy = new OIDCAuthenticationStrategy(config, new ForgingFetcher(), StateProvider.INSTANCE,
                NonceProvider.INSTANCE, noAgent);
        // initialize runs before preAuthenticate, since no connection owns this strategy to run
        // it.
        strategy.initialize();

        // The sign-in itself is genuine; only the ID token from the code exchange is forged.
        Map<String, String> redirect = signIn(strategy.preAuthenticate(new OAuth2PreAuthParameters()).getAuthorizationRequestURI());
        OAuth2AuthParameters parameters = new OAuth2AuthParameters();
        parameters.setCode(redirect.get("code"));
        parameters.setState(redirect.get("state"));
        // authenticate lets the validator's BadJOSEException through, and its message names the
        // signature.
        BadJOSEException refused = assertThrows(BadJOSEException.class, () -> strategy.authenticate(parameters));
        assertTrue(refused.getMessage().contains("signature"), refused.getMessage());
    }
}
