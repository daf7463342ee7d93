/*
 * Files a support request through the API client. `create` picks a version option, finds or
 * creates the customer, builds a formatted description, creates the request and then uploads any
 * attachment. `createWithLogs` wraps a log submission in a fixed request and then attaches a log
 * bundle. Attachments always follow creation because they need the returned issue id.
 */
package com.telderix.utilities

import com.telderix.utilities.configuration.Configuration
import com.telderix.utilities.process.LogBundler
import com.telderix.utilities.process.LogSubmission
import com.telderix.utilities.process.RuntimeVersion
import java.net.URI

class JiraRequestCreator (private val apiClient: JiraSupportRestApiClient) {
    fun create(request: JiraRequest): CreateRequestResponse {
        val currentVersionString = RuntimeVersion(JiraRequestCreator::class.java).marketingVersion

        // Drop any pre-release or build suffix so it matches the version options
        val currentMarketingSeeqVersion = currentVersionString.replace("-.*".toRegex(), "")

        val versionOptions = apiClient.seeqVersionOptions
        // An exact match on the stripped version wins; otherwise the "Unknown" option is used. If
        // neither exists, version stays null and the `!!` below throws.
        val version = versionOptions.find { it.value == currentMarketingSeeqVersion } ?: versionOptions.find { it.value == "Unknown" }
        // The customer is looked up by email and created only when the lookup returns null.
        val customer = apiClient.getUser(request.submitterEmail)
                ?: apiClient.createUser(CreateCustomerInput(request.submitterEmail, request.submitterName))
        val descriptionBuilder = StringBuilder()
        // The steps section appears only when stepsToReproduce is non-null. The `trimIndent` call
        // strips the template's shared leading spaces.
        descriptionBuilder.append(
            """
            ${request.description}
            ${if (request.stepsToReproduce != null) "\n*Steps to Reproduce:*\n${request.stepsToReproduce}\n" else ""}
            *Frequency*: ${request.frequency.description}
            
            *User Agent*: ${request.userAgent}
        """
        )

        val createRequestResponse = apiClient.createRequest(
                customer,
                RequestFieldValues(
                        request.summary,
                        descriptionBuilder.toString().trimIndent(),
                        CustomOptionSelectInput(version!!.id),
                        CustomOptionSelectInput(request.severity.id),
                        request.seeqUrl.toString()))
        // The upload needs the issue id, so it must run after the request is created.
        if (request.attachment != null) {
            apiClient.addAttachmentToRequest(createRequestResponse.issueId, request.attachment)
        }
        return createRequestResponse
    }

    fun createWithLogs(logSubmission: LogSubmission, configuration: Configuration): CreateRequestResponse {
        // Fills in a fixed summary, frequency NotApplicable, severity S4 and user agent "Unknown".
        // The URL comes from the web server setting.
        val createRequestResponse = create(JiraRequest(
                logSubmission.submitterName,
                logSubmission.submitterEmail,
                "New Customer Support Request",
                logSubmission.additionalInformation,
                null,
                IncidentFrequency.NotApplicable,
                RequestSeverity.S4,
                null,
                URI.create(configuration.get(Configuration.Network.Webserver.Url)),
                "Unknown"))
        // The `encrypted` flag from the submission is passed through to the bundler.
        val logBundle = LogBundler.getLogBundle(configuration, logSubmission.encrypted)
        apiClient.addAttachmentToRequest(createRequestResponse.issueId, logBundle)
        return createRequestResponse
    }
}
