/*
 * Metadata with no required fields and an empty field map; INSTANCE offers one shared instance for
 * callers that need no metadata.
 */
package com.telderix.appserver.metadata

import com.telderix.appserver.interfaces.MetadataProvider

class EmptyMetadata : Metadata, MetadataProvider {

    override fun getRequiredFields(): List<String> {
        return REQ_CONDITION_FIELDS
    }

    override fun asMap(): Map<String, Any> {
        return emptyMap()
    }

    companion object {
        val REQ_CONDITION_FIELDS = listOf<String>()

        @JvmField
        val INSTANCE = EmptyMetadata()
    }
}
