package com.telderix.appserver.interfaces

/**
 * By default the fields identifying a group equal the required fields.
 */
interface MetadataProvider {
    fun asMap(): Map<String, Any>
    fun getRequiredFields(): Collection<String>

    /**
     * All the fields used to identify an entry group.
     */
    fun getGroupRequiredFields(): Collection<String>
        = getRequiredFields()
}
