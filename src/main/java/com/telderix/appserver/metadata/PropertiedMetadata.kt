/*
 * Marks metadata types that expose per-property units, as CapsuleMetadata does.
 */
package com.telderix.appserver.metadata

interface PropertiedMetadata {
    val properties: PropertyMetadata
}
