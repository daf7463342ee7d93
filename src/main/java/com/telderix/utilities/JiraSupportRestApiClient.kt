/*
 * Raises support requests through a service desk REST API with a JAX-RS client: it finds or
 * creates the customer, creates the request with its field values, attaches files and pages
 * through a custom field's options. Each call builds its target from the base address with
 * request, and send runs it, throws on a non-success status and parses the body as a JSON tree
 * that the mapper converts into the response types. Settings are read once, when the client is
 * constructed.
 */
package com.telderix.utilities

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.convertValue
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.ws.rs.client.ClientBuilder
import javax.ws.rs.client.Entity
import javax.ws.rs.client.Invocation
import javax.ws.rs.core.MediaType
import org.glassfish.jersey.client.authentication.HttpAuthenticationFeature
import org.glassfish.jersey.media.multipart.FormDataMultiPart
import org.glassfish.jersey.media.multipart.MultiPartFeature
import org.glassfish.jersey.media.multipart.file.StreamDataBodyPart

/**
 * A service desk customer, as the service desk REST API returns it.
 */
data class CustomerResponse(val accountId: String, val emailAddress: String, val displayName: String)

/**
 * Client of the service desk (Jira Service Management) REST API that support requests are raised
 * through. Its settings are system properties, or else environment variables: jira.url (JIRA_URL) the
 * address of the service desk, jira.user and jira.token (JIRA_USER, JIRA_TOKEN) its credentials,
 * jira.serviceDeskId and jira.requestTypeId (JIRA_SERVICEDESKID, JIRA_REQUESTTYPEID) the desk and the
 * type of the requests.
 */
class JiraSupportRestApiClient {
    /**
     * Ignores unknown JSON properties, so responses with more fields than the response types
     * declare still convert.
     */
    private val mapper = jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    /**
     * Required: construction fails with IllegalStateException when neither the property nor the
     * environment variable is set.
     */
    private val baseUrl = setting("url") ?: throw IllegalStateException("The service desk address is not set (jira.url)")
    private val serviceDeskId = setting("serviceDeskId") ?: "1"
    private val requestTypeId = setting("requestTypeId") ?: "1"
    private val client = ClientBuilder.newClient().register(MultiPartFeature::class.java).apply {
        val user = setting("user")
        val token = setting("token")
        // Basic authentication is registered only when both user and token are set; otherwise
        // requests carry no credentials.
        if (user != null && token != null) {
            register(HttpAuthenticationFeature.basic(user, token))
        }
    }

    /**
     * The options of the version field, all pages.
     */
    val seeqVersionOptions: List<CustomOptionValueResponse>
        get() = getOptions(CustomFields.SeeqVersion)

    /**
     * @return the customer with this email address, or null if there is none
     */
    fun getUser(email: String): CustomerResponse? {
        val page = send(request("rest/servicedeskapi/servicedesk/$serviceDeskId/customer", "query" to email).buildGet())
        // Keeps only a customer whose address equals email ignoring case, so when the returned
        // values hold only other customers the result is null rather than a wrong match.
        return mapper.convertValue<List<CustomerResponse>>(page["values"])
            .find { it.emailAddress.equals(email, ignoreCase = true) }
    }

    fun createUser(input: CreateCustomerInput): CustomerResponse =
        mapper.convertValue(post("rest/servicedeskapi/customer", input))

    fun createRequest(customer: CustomerResponse, fieldValues: RequestFieldValues): CreateRequestResponse =
        mapper.convertValue(
            post("rest/servicedeskapi/request",
                CreateRequestInput(serviceDeskId, requestTypeId, customer.accountId, fieldValues)))

    /**
     * Uploads the attachment as a temporary file of the service desk, then attaches it to the request.
     */
    fun addAttachmentToRequest(issueId: String, attachment: JiraAttachment) {
        // use closes the multipart once the upload response has been read.
        val temporaryFiles = FormDataMultiPart().use { multiPart ->
            multiPart.bodyPart(StreamDataBodyPart("file", attachment.content, attachment.filename, attachment.mediaType))
            send(request("rest/servicedeskapi/servicedesk/$serviceDeskId/attachTemporaryFile")
                .header("X-Atlassian-Token", "no-check")
                .buildPost(Entity.entity(multiPart, multiPart.mediaType)))
        }
        // The upload response lists temporary ids, which the second call attaches to the request
        // as public attachments.
        val temporaryAttachmentIds = temporaryFiles["temporaryAttachments"].map { it["temporaryAttachmentId"].asText() }
        post("rest/servicedeskapi/request/$issueId/attachment",
            mapOf("temporaryAttachmentIds" to temporaryAttachmentIds, "public" to true))
    }

    fun addAttachmentToRequest(issueId: String, file: File) {
        file.inputStream().use {
            addAttachmentToRequest(issueId, JiraAttachment(it, file.name, MediaType.APPLICATION_OCTET_STREAM_TYPE))
        }
    }

    private fun getOptions(field: CustomFields): List<CustomOptionValueResponse> {
        val options = mutableListOf<CustomOptionValueResponse>()
        do {
            // startAt is the number of options collected so far; with pages of 50 it runs 0, 50,
            // 100 until a page is last or empty, and the empty check ends the loop even if no page
            // ever reports itself last.
            val page: CustomOptionsResponse = mapper.convertValue(send(
                request("rest/api/3/field/${field.id}/context/${field.contextId()}/option", "startAt" to options.size)
                    .buildGet()))
            options.addAll(page.values)
        } while (!page.isLast && page.values.isNotEmpty())
        return options
    }

    private fun post(path: String, body: Any): JsonNode =
        send(request(path).buildPost(Entity.entity(mapper.writeValueAsString(body), MediaType.APPLICATION_JSON_TYPE)))

    /**
     * Adds each query pair onto the path, so request("p", "startAt" to 100) targets the base
     * address plus p?startAt=100.
     */
    private fun request(path: String, vararg query: Pair<String, Any>): Invocation.Builder =
        query.fold(client.target(baseUrl).path(path)) { target, (name, value) -> target.queryParam(name, value) }
            .request(MediaType.APPLICATION_JSON_TYPE)

    private fun send(invocation: Invocation): JsonNode {
        invocation.invoke().use { response ->
            val body = response.readEntity(String::class.java)
            // The body is read before the status check so the error message can include what the
            // server sent back.
            if (response.statusInfo.family != javax.ws.rs.core.Response.Status.Family.SUCCESSFUL) {
                throw IOException("The service desk answered ${response.status}: $body")
            }
            // An empty body, such as from a reply with no content, parses as an empty object
            // instead of failing.
            return mapper.readTree(body.ifEmpty { "{}" })
        }
    }

    /**
     * The system property wins over the environment variable; Locale.ROOT keeps the uppercasing
     * the same in every locale, so serviceDeskId maps to JIRA_SERVICEDESKID.
     */
    private fun setting(name: String): String? =
        System.getProperty("jira.$name") ?: System.getenv("JIRA_" + name.uppercase(Locale.ROOT))
}
