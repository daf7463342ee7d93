package com.telderix.utilities

/**
 * The links of a created request: the API address of the request and its page for people.
 */
data class LinksResponse(val self: String, val web: String)
