/*
 * Bundles attachment content as an InputStream with its filename and media type.
 */
package com.telderix.utilities

import java.io.InputStream

import javax.ws.rs.core.MediaType

data class JiraAttachment(val content: InputStream, val filename: String, val mediaType: MediaType)
