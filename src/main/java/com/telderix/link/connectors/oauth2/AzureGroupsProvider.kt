package com.telderix.link.connectors.oauth2

import com.google.common.annotations.VisibleForTesting
import com.google.gson.Gson
import com.nimbusds.oauth2.sdk.http.HTTPRequest
import com.nimbusds.oauth2.sdk.http.HTTPResponse
import com.telderix.link.connectors.oauth2.exceptions.GraphAPIException
import com.telderix.link.connectors.oauth2.interfaces.IOAuth2Group
import com.telderix.link.connectors.oauth2.interfaces.IOAuth2GroupsProvider
import mu.KLogger
import mu.KotlinLogging
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Looks up Azure security groups and a user's group memberships through Microsoft Graph with an
 * app-only token. Construction itself makes a network call to the issuer's well-known
 * configuration, so a non-Azure issuer or a failed lookup prevents the object from being created.
 */
class AzureGroupsProvider(
    private val clientId: String,
    private val clientSecret: String,
    issuerUrl: String,
    wellKnownConfigurationPath: String,
    private val verboseLogging: Boolean = false
) : IOAuth2GroupsProvider {
    private val baseUrl = "https://graph.microsoft.com/v1.0/"

    /**
     * Resolved once in init; every later token request posts to this URL.
     */
    internal val tokenEndpoint: String

    init {
        // require throws IllegalArgumentException with this message before any HTTP call is made.
        require(issuerUrl.startsWith("https://login.microsoftonline.com")) {
            "When IdentitySynchronizationType is AZURE and group synchronization is enabled, IssuerURI must start with https://login.microsoftonline.com."
        }
        val wellKnownConfigurationUrl = OAuth2Utilities.buildFullUrl(issuerUrl, wellKnownConfigurationPath)

        ifVerboseLogging { logger.debug { "Calling $wellKnownConfigurationUrl to obtain the wellKnownConfiguration" } }
        val response = HTTPRequest(HTTPRequest.Method.GET, wellKnownConfigurationUrl).send()

        if (!response.indicatesSuccess()) {
            // A non-success status aborts construction, so tokenEndpoint is never left unset.
            throw GraphAPIException(wellKnownConfigurationUrl.toString(), response)
        }

        val givenTokenEndpoint = response.contentAsJSONObject.getAsString("token_endpoint")

        // Use the v2.0 token endpoint if the configuration points to the older one
        tokenEndpoint = if (!givenTokenEndpoint.contains("/v2.0/")) {
            // Example: a discovered .../tenant/oauth2/token becomes .../tenant/oauth2/v2.0/token;
            // matching ignores case and replaces every occurrence.
            givenTokenEndpoint.replace("/oauth2/token", "/oauth2/v2.0/token", ignoreCase = true)
        } else {
            givenTokenEndpoint
        }
    }

    companion object {
        const val DATASOURCE_NAME = "Azure Active Directory"
        /**
         * Default page size, passed as $top by the two-argument getGroups.
         */
        private const val MAX_GROUPS_PER_REQUEST = 999
        /**
         * One logger shared by all instances through the companion object.
         */
        val logger: KLogger = KotlinLogging.logger {}

        fun urlEncode(string: String): String {
            return URLEncoder.encode(string, StandardCharsets.UTF_8.toString())
        }

        fun extractUserIdentification(claimSets: AuthenticationClaims): String {
            // Map.plus lets a userInfo claim override an idToken claim with the same key.
            val allClaims = claimSets.idTokenClaims.plus(claimSets.userInfoClaims)

            // The first key present, in this order, wins; firstNotNullOf throws
            // NoSuchElementException when none exists, and the cast on the next line throws if the
            // value is not a String.
            val objectId = listOf("oid", "upn", "unique_name", "email", "sub").firstNotNullOf { allClaims[it] }
            return objectId as String
        }
    }

    override fun getGroups(groupNames: Set<String>, groupSids: Set<String>): Set<IOAuth2Group> {
        return getGroups(groupNames, groupSids, MAX_GROUPS_PER_REQUEST)
    }

    /**
     * Pages through every group in the tenant, keeping non-Unified groups whose display name
     * matches case-insensitively or whose on-premises SID, or else object id, is in groupSids.
     * Paging ends on a short page or once every requested name and SID is among the results.
     */
    fun getGroups(
        groupNames: Set<String>,
        groupSids: Set<String>,
        pageSize: Int
    ): Set<IOAuth2Group> {
        // the client access token is obtained once and reused for every page
        var url = baseUrl + "groups"
        var query ="\$top=$pageSize&\$select=id,displayName,description,onPremisesSecurityIdentifier,groupTypes"
        val accessToken = getClientAccessToken(clientId, clientSecret)

        // Lowercased once, so each group's name is compared case-insensitively in the filter
        // below.
        val groupNamesLower = groupNames.map { it.lowercase() }

        val results = HashSet<IOAuth2Group>()
        // Advances by pageSize per page and only feeds the log message.
        var offset = 0
        while (true) {
            ifVerboseLogging { logger.debug { "Requesting $pageSize groups from AAD, starting at index $offset" } }
            val response = buildAndSendRequest(HTTPRequest.Method.GET, url, accessToken, query)
            val pageResults = getGroupsFromResponse(response)

            ifVerboseLogging { logger.debug { "Received ${pageResults.size} groups from AAD" } }

            val filteredGroups = pageResults.asSequence().filter {
                // A Unified group is excluded even when its name or ID was requested.
                if (it.groupTypes.contains("Unified")) {
                    // Office365 group, not a real security group
                    false
                } else if(groupNamesLower.contains(it.displayName.lowercase())) {
                    true
                } else {
                    // Azure uses different fields to identify security groups depending on whether they were
                    // variously synchronized from an Active Directory or created ephemerally with a GUID.
                    groupSids.contains(
                        it.onPremisesSecurityIdentifier ?: it.id
                       )
                }
            }

            ifVerboseLogging{
                logger.debug{
                    "Matches found for provided groups: " +
                        "${filteredGroups.map { it.displayName }.joinToString(", ")}"
                }
            }

            results.addAll(filteredGroups)
            // A page smaller than pageSize is taken as the last one; with pageSize 999, a page of
            // 40 ends the loop without reading a nextLink, while a full page leads to another
            // request.
            if (pageResults.size < pageSize) {
                break
            }
            // Stop paging once every requested name and SID has been found
            val namesFound = groupNames.all {name ->
                results.map { it.displayName }.contains(name)
            }
            if (namesFound) {
                val sidsFound =groupSids.all {sid ->
                    results.map{it.onPremisesSecurityIdentifier ?: it.id }
                        .contains(sid)
                }
                if (sidsFound) {
                    break
                }
            }
            offset += pageSize
            // The nextLink is split at '?' into the URL and query for the next
            // buildAndSendRequest; destructuring throws IndexOutOfBoundsException if the link has
            // no '?'.
            val (newUrl, newQuery) =
                getNextLinkFromResponse(response)
                    .split('?')
            url = newUrl
            query = newQuery
        }

        return results
    }

    /**
     * Asks Graph for the user's security-enabled groups and returns only the IDs that are also in
     * indexedGroups.
     */
    override fun getGroupMembershipForUser(
        claimSets: AuthenticationClaims,
        indexedGroups: Set<String>
    ): Set<String> {
        val userIdentification = extractUserIdentification(claimSets)

        // URL-encoding keeps a UPN or email a single path segment; for example, '@' is sent as
        // %40.
        val url = baseUrl + "users/${urlEncode(userIdentification)}/getMemberGroups"
        val accessToken = getClientAccessToken(clientId, clientSecret)

        // Passed as the query argument, which buildAndSendRequest hands to setQuery; because this
        // is a POST, the request also gets a JSON content type there.
        val query = """{ "securityEnabledOnly": true }"""
        val response = buildAndSendRequest(HTTPRequest.Method.POST, url, accessToken, query)
        val result = getGroupIDsFromResponse(response)

        // For user groups {a, b, c} and indexedGroups {b, d}, the returned set is {b}.
        val filteredResult = result.asSequence().filter { indexedGroups.contains(it) }

        ifVerboseLogging {
            logger.debug("Received ${result.size} groups for " +
                    "user $userIdentification: ${result.joinToString(", ")}")
            logger.debug("IDs of groups already indexed to Seeq: ${indexedGroups.joinToString(", ")}")
            logger.debug("Filtered group IDs (user will be added in Seeq): " +
                    filteredResult.joinToString(", "))
        }
        return filteredResult.toSet()
    }

    override val dataSourceName: String
        get() = DATASOURCE_NAME

    /**
     * Called once per getGroups or getGroupMembershipForUser call; the token is not kept between
     * calls.
     */
    private fun getClientAccessToken(
        clientId: String,
        clientSecret: String
    ): String {
        // client credentials grant against the token endpoint
        val request = HTTPRequest(HTTPRequest.Method.POST, URL(tokenEndpoint))
        request.setHeader("Host", "login.microsoftonline.com")
        request.setHeader("Content-Type", "application/x-www-form-urlencoded")
        // Form fields for the token request; the scope is the percent-encoded Graph .default
        // scope.
        request.setQuery(
            "client_id=$clientId&" +
            "scope=https%3A%2F%2Fgraph.microsoft.com%2F.default&" +
            "client_secret=$clientSecret&" +
            "grant_type=client_credentials"
        )

        ifVerboseLogging { logger.debug { "Getting client access token from $tokenEndpoint" } }

        val response = request.send()
        if (!response.indicatesSuccess()) {
            // A failed token request throws before any Graph call is attempted.
            throw GraphAPIException(tokenEndpoint, response)
        }
        // The raw access_token value is what buildAndSendRequest places in the Authorization
        // header as-is.
        return response.contentAsJSONObject.getAsString("access_token")
    }

    /**
     * Shared by both Graph calls: sets the auth and Accept headers, adds a JSON content type only
     * for POST, and turns any non-success status into a GraphAPIException carrying the URL.
     */
    private fun buildAndSendRequest(
        method: HTTPRequest.Method,
        url: String,
        accessToken: String,
        query: String? = null
    ): HTTPResponse {

        val request = HTTPRequest(method, URL(url))
        request.setHeader("Authorization", accessToken)
        request.setHeader("Accept", "application/json")

        if (method == HTTPRequest.Method.POST) {
            request.setHeader("Content-type", "application/json")
        }

        if (query != null) {
            request.setQuery(query)
        }

        ifVerboseLogging { logger.debug { "Calling $url" } }
        val response = request.send()
        if (!response.indicatesSuccess()) {
            throw GraphAPIException(url, response)
        }
        return response
    }

    /**
     * Gson target for the value array of a groups page.
     */
    data class AzureGroupsResponse(
        val value: List<AzureGroup>
    )

    /**
     * Gson target for the value array of group IDs returned by getMemberGroups.
     */
    data class AzureGroupIDsResponse(
        val value: List<String>
    )
    /**
     * An empty value array yields an empty set, which is smaller than pageSize and so ends paging
     * in getGroups.
     */
    private fun getGroupsFromResponse(response: HTTPResponse): Set<AzureGroup> {
        val parsedResponse = Gson().fromJson(response.content, AzureGroupsResponse::class.java)
        return parsedResponse.value.toSet()
    }

    private fun getGroupIDsFromResponse(response: HTTPResponse): Set<String> {
        val parsedResponse = Gson().fromJson(response.content, AzureGroupIDsResponse::class.java)
        return parsedResponse.value.toSet()
    }

    @VisibleForTesting
    fun getNextLinkFromResponse(response: HTTPResponse): String {
        // Matches the raw response text instead of parsing JSON; the captured group runs up to the
        // next double quote.
        val regex = """@odata\.nextLink\":\"([^\"]*)""".toRegex()
        // Throws NullPointerException when the body has no @odata.nextLink, as on a final full
        // page whose requested groups were not all found.
        val result = regex.find(response.content)!!
        return result.groups[1]!!.value
    }
    /**
     * Message strings, including their joins, are built only when verboseLogging is on.
     */
    private fun ifVerboseLogging(runnable: () -> Unit) {
        if (verboseLogging) runnable.invoke()
      }
}
