package com.telderix.utilities

import java.net.URI

/**
 * A request for technical support.
 */
data class JiraRequest(
        val submitterName: String,
        val submitterEmail: String,
        val summary: String,
        val description: String,
        val stepsToReproduce: String?,
        val frequency: IncidentFrequency,
        val severity: RequestSeverity,
        val attachment: JiraAttachment?,
        val seeqUrl: URI,
        val userAgent: String)
