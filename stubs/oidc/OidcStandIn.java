/*
 * STAND-IN, not part of the product: a plain OpenID Connect identity provider for the OAuth 2.0 connector
 * (link/connectors/oauth2), which is pointed at it by its connection's IssuerURI setting. It knows one client
 * (id and secret) and the users it is given on start, keeps its codes and tokens in memory, signs ID tokens
 * (RS256) with a key made at start, and listens on 127.0.0.1 only. Issuer = http://127.0.0.1:PORT.
 *
 *   GET  /.well-known/openid-configuration  the discovery document
 *   GET  /authorize   the user signs in with HTTP Basic (user:password); 302 to redirect_uri?code=..&state=..
 *   POST /token       authorization_code grant, client_secret_basic or client_secret_post; access token and
 *                     an ID token carrying the nonce of the authorize request
 *   GET  /userinfo    Bearer access token; the user's claims
 *   GET  /jwks        the public signing key
 *
 * Start: java -cp 'target/classes:target/test-classes:target/lib/*' stubs.oidc.OidcStandIn PORT CLIENT_ID CLIENT_SECRET \
 *            LOGIN:PASSWORD:GIVEN_NAME:FAMILY_NAME:EMAIL...
 */
package stubs.oidc;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jose.jwk.JWKSet;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;
import com.nimbusds.jose.util.JSONObjectUtils;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class OidcStandIn {
    /** A user who may sign in; the subject is derived from the login. */
    public static final class User {
        final String login;
        final String password;
        final String givenName;
        final String familyName;
        final String email;

        public User(String login, String password, String givenName, String familyName, String email) {
            this.login = login;
            this.password = password;
            this.givenName = givenName;
            this.familyName = familyName;
            this.email = email;
        }

        public String subject() {
            return UUID.nameUUIDFromBytes(login.getBytes(StandardCharsets.UTF_8)).toString();
        }

        Map<String, Object> claims() {
            Map<String, Object> claims = new LinkedHashMap<>();
            claims.put("sub", subject());
            claims.put("name", givenName + " " + familyName);
            claims.put("given_name", givenName);
            claims.put("family_name", familyName);
            claims.put("email", email);
            return claims;
        }
    }

    /** What an issued code stands for, until it is redeemed once. */
    private static final class Grant {
        final User user;
        final String redirectUri;
        final String nonce;

        Grant(User user, String redirectUri, String nonce) {
            this.user = user;
            this.redirectUri = redirectUri;
            this.nonce = nonce;
        }
    }

    private final HttpServer server;
    private final String clientId;
    private final String clientSecret;
    private final Map<String, User> users = new HashMap<>();
    private final RSAKey signingKey;
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Map<String, User> accessTokens = new ConcurrentHashMap<>();

    public OidcStandIn(int port, String clientId, String clientSecret, List<User> users) throws IOException, JOSEException {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        users.forEach(user -> this.users.put(user.login, user));
        signingKey = new RSAKeyGenerator(2048).keyID(UUID.randomUUID().toString()).generate();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/.well-known/openid-configuration", exchange -> handle(exchange, this::discovery));
        server.createContext("/authorize", exchange -> handle(exchange, this::authorize));
        server.createContext("/token", exchange -> handle(exchange, this::token));
        server.createContext("/userinfo", exchange -> handle(exchange, this::userInfo));
        server.createContext("/jwks", exchange -> handle(exchange,
                e -> json(e, 200, new JWKSet(signingKey.toPublicJWK()).toJSONObject())));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getIssuer() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private interface Handler {
        void handle(HttpExchange exchange) throws Exception;
    }

    private static void handle(HttpExchange exchange, Handler handler) throws IOException {
        try {
            handler.handle(exchange);
            System.out.println("oidc stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                    + " -> " + exchange.getResponseCode());
        } catch (Exception e) {
            System.out.println("oidc stand-in: " + exchange.getRequestURI().getPath() + " failed: " + e);
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private void discovery(HttpExchange exchange) throws IOException {
        String issuer = getIssuer();
        Map<String, Object> document = new LinkedHashMap<>();
        document.put("issuer", issuer);
        document.put("authorization_endpoint", issuer + "/authorize");
        document.put("token_endpoint", issuer + "/token");
        document.put("userinfo_endpoint", issuer + "/userinfo");
        document.put("jwks_uri", issuer + "/jwks");
        document.put("response_types_supported", List.of("code"));
        document.put("subject_types_supported", List.of("public"));
        document.put("id_token_signing_alg_values_supported", List.of("RS256"));
        document.put("scopes_supported", List.of("openid", "email", "profile"));
        document.put("token_endpoint_auth_methods_supported", List.of("client_secret_basic", "client_secret_post"));
        json(exchange, 200, document);
    }

    private void authorize(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String redirectUri = query.get("redirect_uri");
        if (!clientId.equals(query.get("client_id")) || redirectUri == null) {
            text(exchange, 400, "Unknown client or no redirect_uri");
            return;
        }
        // Only `openid` is looked for in the scope, and it is matched case-sensitively. The ID
        // token and /userinfo carry every claim of User.claims whatever else was asked for,
        // whereas an OpenID Connect provider returns the profile and email claims only when those
        // scopes are requested.
        String error = !"code".equals(query.get("response_type")) ? "unsupported_response_type"
                : !(" " + query.getOrDefault("scope", "") + " ").contains(" openid ") ? "invalid_scope" : null;
        String[] credentials = basicCredentials(exchange);
        User user = credentials == null ? null : users.get(credentials[0]);
        // No sign-in session is kept, so each /authorize request needs the Basic header again. The
        // OpenID Connect parameters prompt, max_age and login_hint are not read.
        if (error == null && (user == null || !user.password.equals(credentials[1]))) {
            exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"OIDC stand-in\"");
            text(exchange, 401, "Sign in with your user name and password");
            return;
        }
        String reply;
        if (error != null) {
            reply = "error=" + error;
        } else {
            String code = UUID.randomUUID().toString();
            codes.put(code, new Grant(user, redirectUri, query.get("nonce")));
            reply = "code=" + code;
        }
        if (query.containsKey("state")) {
            reply += "&state=" + URLEncoder.encode(query.get("state"), StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Location", redirectUri + (redirectUri.contains("?") ? "&" : "?") + reply);
        exchange.sendResponseHeaders(302, -1);
    }

    private void token(HttpExchange exchange) throws Exception {
        Map<String, String> body = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String[] client = basicCredentials(exchange);
        if (client == null) {
            client = new String[] {body.get("client_id"), body.get("client_secret")};
        }
        if (!clientId.equals(client[0]) || !clientSecret.equals(client[1])) {
            error(exchange, 401, "invalid_client", "Unknown client or wrong secret");
            return;
        }
        if (!"authorization_code".equals(body.get("grant_type"))) {
            error(exchange, 400, "unsupported_grant_type", "Only authorization_code");
            return;
        }
        // A code stays redeemable until it is used or the server stops, however long that takes,
        // whereas OAuth 2.0 requires codes to expire shortly after they are issued.
        Grant grant = body.get("code") == null ? null : codes.remove(body.get("code"));
        if (grant == null || !grant.redirectUri.equals(body.get("redirect_uri"))) {
            error(exchange, 400, "invalid_grant", "Unknown or used code, or another redirect_uri");
            return;
        }

        Date now = new Date();
        JWTClaimsSet.Builder claims = new JWTClaimsSet.Builder()
                .issuer(getIssuer())
                .audience(clientId)
                .issueTime(now)
                .expirationTime(new Date(now.getTime() + 3_600_000L));
        grant.user.claims().forEach(claims::claim);
        if (grant.nonce != null) {
            claims.claim("nonce", grant.nonce);
        }
        SignedJWT idToken = new SignedJWT(new JWSHeader.Builder(JWSAlgorithm.RS256).keyID(signingKey.getKeyID()).build(),
                claims.build());
        idToken.sign(new RSASSASigner(signingKey));

        String accessToken = UUID.randomUUID().toString();
        // The access token stays valid in accessTokens for the life of the process. The expires_in
        // of 3600 below is only reported, so /userinfo never rejects a token for age as a provider
        // does.
        accessTokens.put(accessToken, grant.user);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("access_token", accessToken);
        reply.put("token_type", "Bearer");
        reply.put("expires_in", 3600);
        reply.put("id_token", idToken.serialize());
        exchange.getResponseHeaders().add("Cache-Control", "no-store");
        json(exchange, 200, reply);
    }

    private void userInfo(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // The scheme is matched only as `Bearer ` in exactly that case, and `Basic ` is matched
        // the same way in basicCredentials, although HTTP treats authentication scheme names as
        // case-insensitive.
        User user = authorization != null && authorization.startsWith("Bearer ")
                ? accessTokens.get(authorization.substring("Bearer ".length())) : null;
        if (user == null) {
            exchange.getResponseHeaders().add("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            exchange.sendResponseHeaders(401, -1);
            return;
        }
        json(exchange, 200, user.claims());
    }

    /** The user and password of an HTTP Basic header (both URL-decoded, as OAuth clients encode them), or null. */
    private static String[] basicCredentials(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String decoded = new String(Base64.getDecoder().decode(authorization.substring("Basic ".length())), StandardCharsets.UTF_8);
        int colon = decoded.indexOf(':');
        if (colon < 0) {
            return null;
        }
        return new String[] {URLDecoder.decode(decoded.substring(0, colon), StandardCharsets.UTF_8),
                URLDecoder.decode(decoded.substring(colon + 1), StandardCharsets.UTF_8)};
    }

    /**
     * A repeated parameter silently keeps its last value, whereas OAuth 2.0 forbids repeating a
     * request parameter and answers such a request with invalid_request.
     */
    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void error(HttpExchange exchange, int status, String error, String description) throws IOException {
        json(exchange, status, Map.of("error", error, "error_description", description));
    }

    private static void json(HttpExchange exchange, int status, Map<String, Object> body) throws IOException {
        send(exchange, status, "application/json", JSONObjectUtils.toJSONString(body));
    }

    private static void text(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", body);
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 4) {
            System.err.println("Usage: OidcStandIn PORT CLIENT_ID CLIENT_SECRET LOGIN:PASSWORD:GIVEN_NAME:FAMILY_NAME:EMAIL...");
            System.exit(1);
        }
        List<User> users = new java.util.ArrayList<>();
        for (int i = 3; i < args.length; i++) {
            String[] fields = args[i].split(":", 5);
            if (fields.length < 5) {
                System.err.println("A user is LOGIN:PASSWORD:GIVEN_NAME:FAMILY_NAME:EMAIL, not '" + args[i] + "'");
                System.exit(1);
            }
            users.add(new User(fields[0], fields[1], fields[2], fields[3], fields[4]));
        }
        OidcStandIn standIn = new OidcStandIn(Integer.parseInt(args[0]), args[1], args[2], users);
        standIn.start();
        System.out.println("OIDC stand-in: issuer " + standIn.getIssuer());
    }
}
