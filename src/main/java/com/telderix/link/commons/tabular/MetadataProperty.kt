/*
 * Pairs a column name with its string value as one immutable metadata entry.
 */
package com.telderix.link.commons.tabular

data class MetadataProperty(val columnName: String, val value: String)
