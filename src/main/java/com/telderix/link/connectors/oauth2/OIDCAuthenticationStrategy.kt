/*
 * Drives an OpenID Connect authorization-code login in three calls that must come in order.
 * initialize loads the provider's discovery metadata. preAuthenticate builds the authorization URL
 * and records a state-to-nonce pair in a shared cache. authenticate later redeems that state,
 * exchanges the returned code at the token endpoint, validates the ID token and queries the
 * user-info endpoint. The client proves itself to the token endpoint with the configured client
 * secret or, when none is set, with a private-key JWT signed by a key read from a PEM file. The
 * outcome is an OAuth2AuthResult filled from user-info claims, paired with the raw ID-token and
 * user-info claim maps.
 */
package com.telderix.link.connectors.oauth2

import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.jwk.JWK
import com.nimbusds.jose.jwk.RSAKey
import com.nimbusds.oauth2.sdk.AuthorizationCode
import com.nimbusds.oauth2.sdk.AuthorizationCodeGrant
import com.nimbusds.oauth2.sdk.ResponseType
import com.nimbusds.oauth2.sdk.Scope
import com.nimbusds.oauth2.sdk.TokenErrorResponse
import com.nimbusds.oauth2.sdk.TokenRequest
import com.nimbusds.oauth2.sdk.auth.ClientSecretBasic
import com.nimbusds.oauth2.sdk.auth.PrivateKeyJWT
import com.nimbusds.oauth2.sdk.auth.Secret
import com.nimbusds.oauth2.sdk.id.ClientID
import com.nimbusds.oauth2.sdk.id.State
import com.nimbusds.openid.connect.sdk.OIDCScopeValue
import com.nimbusds.openid.connect.sdk.OIDCTokenResponse
import com.nimbusds.openid.connect.sdk.UserInfoErrorResponse
import com.nimbusds.openid.connect.sdk.UserInfoRequest
import com.nimbusds.openid.connect.sdk.UserInfoSuccessResponse
import com.nimbusds.openid.connect.sdk.claims.UserInfo
import com.nimbusds.openid.connect.sdk.op.OIDCProviderMetadata
import com.nimbusds.openid.connect.sdk.rp.OIDCClientInformation
import com.nimbusds.openid.connect.sdk.rp.OIDCClientMetadata
import com.telderix.link.connectors.oauth2.config.OAuth2ConnectionConfigV1
import com.telderix.link.connectors.oauth2.exceptions.OIDCProviderException
import com.telderix.link.connectors.oauth2.interfaces.IAuthenticationStrategy
import com.telderix.link.connectors.oauth2.interfaces.INonceProvider
import com.telderix.link.connectors.oauth2.interfaces.IOIDCFetcher
import com.telderix.link.connectors.oauth2.interfaces.IStateProvider
import com.telderix.link.sdk.interfaces.AgentService
import com.telderix.link.sdk.interfaces.OAuth2AuthParameters
import com.telderix.link.sdk.interfaces.OAuth2AuthResult
import com.telderix.link.sdk.interfaces.OAuth2PreAuthParameters
import com.telderix.link.sdk.interfaces.OAuth2PreAuthResult
import mu.KLogger
import mu.KotlinLogging
import java.io.File
import java.net.URI
import java.net.URL
import java.util.regex.Pattern

/**
 * OAuth 2.0 OIDC Connector authentication strategy.
 *
 * @property configuration SEEQ-designed Auth configuration schema.
 */
class OIDCAuthenticationStrategy (
    private val configuration: OAuth2ConnectionConfigV1,
    private val fetcher: IOIDCFetcher,
    private val stateProvider: IStateProvider,
    private val nonceProvider: INonceProvider,
    private val agentService: AgentService
) : IAuthenticationStrategy {

    companion object {
        val logger: KLogger = KotlinLogging.logger {}
    }

    /**
     * A single object shared by every instance in the process, so a state stored by one instance's
     * preAuthenticate can be redeemed by another instance's authenticate.
     */
    private val stateCache: OIDCStateCache = OIDCStateCache

    /**
     * Set only by initialize; reading it before initialize has run throws
     * UninitializedPropertyAccessException, so both preAuthenticate and authenticate depend on
     * that call coming first.
     */
    lateinit var providerMetadata: OIDCProviderMetadata

    override fun initialize() {
        // The discovery document URL is joined from the configured issuer URI and the well-known
        // path.
        val providerConfigurationURL: URL = OAuth2Utilities.buildFullUrl(configuration.issuerURI,
            configuration.oidcWellKnownConfigurationPath)

        providerMetadata = fetcher.fetchProviderMetadataFromURL(providerConfigurationURL)
    }

    override fun preAuthenticate(requestMessage: OAuth2PreAuthParameters): OAuth2PreAuthResult {
        logger.debug("An pre-authentication request has been made.")

        val nonce = nonceProvider.nonce()
        val state = stateProvider.state()

        // Pairs the fresh state with its nonce, so authenticate can recover the nonce from the
        // state echoed back by the provider and pass it to ID-token validation.
        stateCache.put(state, nonce)

        // The client MUST use the openid scope value as part of the scope value in the oauth 2.0 request.
        // Informs the Authorization Server that the Client is making an OpenID Connect request.
        val scope = Scope(OIDCScopeValue.OPENID)

        // Addition of optional scopes, if present
        if (providerMetadata.scopes != null) {
            // Email and profile are requested only when the provider advertises them; for example,
            // advertised [openid, profile, phone] yields the scope "openid profile".
            if (providerMetadata.scopes.contains(OIDCScopeValue.EMAIL))
                scope.add(OIDCScopeValue.EMAIL)

            if (providerMetadata.scopes.contains(OIDCScopeValue.PROFILE))
                scope.add(OIDCScopeValue.PROFILE)
        } else {
            logger.debug("Got NULL in metadata scopes ... fallback to scope=openid.")
        }

        // Requests the code response type with the state, nonce and scope built above, and passes
        // configuration.customParams through as extra request parameters; a null redirectURI makes
        // the !! throw NullPointerException.
        val authenticationRequest = com.nimbusds.openid.connect.sdk.AuthenticationRequest(
            providerMetadata.authorizationEndpointURI,
            ResponseType(ResponseType.Value.CODE),
            null,
            scope,
            ClientID(configuration.clientId),
            URI(configuration.redirectURI!!),
            state,
            nonce,
            null,
            null,
            null,
            null,
            -1,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            configuration.customParams
        )
        logger.debug("The Authentication Request has been built.")

        val result = OAuth2PreAuthResult()
        // Only the serialized authorization URL is returned; the user is sent there, and the
        // resulting code and state come back through authenticate.
        result.authorizationRequestURI = authenticationRequest.toURI().toString()
        return result
    }

    override fun authenticate(requestMessage: OAuth2AuthParameters): Pair<OAuth2AuthResult, AuthenticationClaims> {
        logger.debug("An authentication request has been made.")

        // A null or empty secret selects private-key JWT client authentication; any other value
        // selects HTTP Basic client-secret authentication.
        val clientSecret = configuration.clientSecret

        // If Private Key JWT Authentication was intended
        val usingPkjwtFlow = clientSecret.isNullOrEmpty()

        val authCode = AuthorizationCode(requestMessage.code)

        // remove makes each state usable once: a second call with the same state, or a state never
        // issued by preAuthenticate, finds no nonce and fails before any network call.
        val nonce = stateCache.remove(State(requestMessage.state)) ?: throw IllegalStateException(
            "No nonce recorded for the given state. Most likely the user took too long to auth or the remote agent was restarted."
        )

        val clientMetadata = OIDCClientMetadata()
        // The secret is attached only in the client-secret flow; this object also carries the
        // expected ID-token algorithm into validation below.
        val clientInfo = OIDCClientInformation(
            ClientID(configuration.clientId),
            null,
            clientMetadata,
            if (usingPkjwtFlow) null else Secret(configuration.resolveClientSecret())
        )

        val request = if (usingPkjwtFlow) {
            logger.debug(
                "Using Private Key JWT Authentication. " +
                        "If Client Secret Authentication was intended, make sure to set the 'ClientSecret' field in the OAuth 2.0 Configuration file."
            )
            createPrivateKeyJWTTokenRequest(authCode)
        } else {
            logger.debug(
                "Using Client Secret Authentication. " +
                        "If Private Key JWT Authentication was intended, make sure to set the 'ClientSecret' field in the OAuth 2.0 Configuration file to 'null'"
            )
            createClientSecretTokenRequest(authCode, clientInfo)
        }

        // A TokenErrorResponse is turned into an OIDCProviderException carrying the provider's
        // error object.
        val tokenResponse = fetcher.fetchOIDCToken(request)

        if (tokenResponse is TokenErrorResponse) {
            val errorObject = tokenResponse.errorObject
            throw OIDCProviderException(errorObject)
        }

        // Any non-error response is treated as an OIDC token response; a response of another type
        // ends in ClassCastException here.
        tokenResponse as OIDCTokenResponse

        with(clientInfo.oidcMetadata) {
            // The expected ID-token signing algorithm is copied from the received token's own
            // header before validation runs.
            idTokenJWSAlg = tokenResponse.oidcTokens.idToken.header.algorithm as JWSAlgorithm
        }

        val targetMetadata = providerMetadata

        // Validates the claims of the ID Token.
        try {
            // Validation receives the provider metadata, the client info with its algorithm, the
            // nonce recovered from the cache and the configured connect and read timeouts.
            fetcher.fetchValidatedClaims(tokenResponse.oidcTokens.idToken, targetMetadata, clientInfo,
                nonce, configuration.connectTimeoutMs, configuration.readTimeoutMs)
        } catch (e: Exception) {
            if (configuration.verboseLogging) {
                logger.debug { "Error validating IdToken: ${tokenResponse.oidcTokens.idTokenString}. Please check if the token is valid on jwt.io or a similar tool and fix you app registration if the signature is not valid or the algorithm is not RSA based (e.g. RS256)" }
                logger.debug { "IdToken header: " + tokenResponse.oidcTokens.idToken.header }
                logger.debug { "ProviderMetadata: ${providerMetadata}" }
            }

            // The original exception is rethrown unchanged, so the verbose logging above only adds
            // diagnostics and never swallows the failure.
            throw e
        }

        // These claims come from the ID token that just passed validation and are returned to the
        // caller unchanged, next to the result.
        val idTokenClaims = tokenResponse.oidcTokens.idToken.jwtClaimsSet.claims
        if (configuration.verboseLogging) {
            logger.debug { "ID Token request returned the following claims: ${idTokenClaims.keys}" }
        }

        //  Uses the Access Token to query the OIDC Authorization
        //  Server's user-info endpoint for further information on the authenticated user.
        val accessToken = tokenResponse.tokens.bearerAccessToken

        if (configuration.verboseLogging) {
            logger.debug { "Getting user info using ${providerMetadata.userInfoEndpointURI}" }
        }

        // The user-info request authenticates with the bearer access token from the token
        // response; an error response becomes an OIDCProviderException.
        val userInfoResponse = fetcher.fetchUserInfo(UserInfoRequest(providerMetadata.userInfoEndpointURI,
            accessToken))
        if (userInfoResponse is UserInfoErrorResponse) {
            throw OIDCProviderException(userInfoResponse.errorObject)
        }

        // Any non-error user-info response is cast to a success response.
        val userInfo = (userInfoResponse as UserInfoSuccessResponse).userInfo
        val userInfoClaims = userInfo.toJWTClaimsSet().claims
        if (configuration.verboseLogging) {
            logger.debug { "User info returned the following claims: ${userInfoClaims.keys}" }
        }

        val authResponse = OAuth2AuthResult()
        // Reaching this point means the token exchange and ID-token validation both succeeded; the
        // subject comes from user info, and the access token is stored in its JSON string form.
        authResponse.isAuthenticated = true
        authResponse.subject = userInfo.subject.value
        authResponse.accessToken = accessToken.toJSONString()

        // Copy the optional user details into the result
        getEmailAddress(userInfo)?.let {
            // Set only when getEmailAddress finds a value; the name fields below follow the same
            // rule, so absent claims leave the result's defaults in place.
            authResponse.emailAddress = it
        }

        userInfo.name?.let {
            authResponse.name = it
        }

        userInfo.givenName?.let {
            authResponse.firstName = it
        }

        userInfo.familyName?.let {
            authResponse.lastName = it
        }

        return authResponse to AuthenticationClaims(idTokenClaims, userInfoClaims)
    }

    /**
     * Prefers the standard email claim; otherwise it checks upn, then unique_name, and returns the
     * first one that is present and passes isEmailLike, or null if none does. For example, a upn
     * with no '@' is skipped and unique_name is tried next.
     */
    private fun getEmailAddress(userInfo: UserInfo): String? {
        val emailAddress = userInfo.emailAddress
        if (emailAddress != null) {
            return emailAddress
        }

        // Fall back to other claims that may hold an email address
        val emailPaths = arrayOf("upn", "unique_name")
        return emailPaths
            .map { userInfo.getStringClaim(it) }
            .firstOrNull { it != null && isEmailLike(it) }
    }

    private fun isEmailLike(candidate: String): Boolean {
        // matches() must cover the whole string, so it needs an '@' with a '.' somewhere after it;
        // empty parts are allowed, so "@." passes while "name@host" does not.
        val emailRegex = Pattern.compile(".*@.*\\..*")
        return emailRegex.matcher(candidate).matches()
    }

    /**
     * Reads the private key from a fixed PEM file under the agent's global folder; a missing file
     * makes readText throw, and a PEM that does not hold an RSA key fails in RSAKey.parse.
     */
    private fun createPrivateKeyJWTTokenRequest(authCode: AuthorizationCode): TokenRequest {
        val keyPath = agentService.globalFolder.resolve("keys").resolve("oidc-seeq-key.pem")
        val privateKeyString = File(keyPath.toString()).readText()
        val jwk = JWK.parseFromPEMEncodedObjects(privateKeyString)
        val key = RSAKey.parse(jwk.toJSONObject())

        // The client assertion is signed with RS256, uses configuration.keyId as its key ID and
        // names the token endpoint as its audience.
        val pkJwtAuth = PrivateKeyJWT(
            ClientID(configuration.clientId),
            providerMetadata.tokenEndpointURI,
            JWSAlgorithm.RS256,
            key.toRSAPrivateKey(),
            configuration.keyId,
            null,
            null,
            null
        )

        // Both token-request builders send the same authorization-code grant with the redirect URI
        // used in preAuthenticate; they differ only in how the client authenticates.
        return TokenRequest(
            providerMetadata.tokenEndpointURI,
            pkJwtAuth,
            AuthorizationCodeGrant(authCode,
                URI(configuration.redirectURI!!))
        )
    }

    private fun createClientSecretTokenRequest(
        authCode: AuthorizationCode,
        clientInfo: OIDCClientInformation
    ): TokenRequest {

        // Sends the client ID and the secret placed in clientInfo by authenticate as an HTTP Basic
        // Authorization header.
        return TokenRequest(
            providerMetadata.tokenEndpointURI,
            ClientSecretBasic(clientInfo.getID(), clientInfo.getSecret()),
            AuthorizationCodeGrant(authCode,
                URI(configuration.redirectURI!!))
        )
    }
}
