/*
 * Pairs an issueId string with a LinksResponse held in _links.
 */
package com.telderix.utilities

@Suppress("UNUSED")
data class CreateRequestResponse(val issueId: String, val _links: LinksResponse)
