/*
 * Sealed terminal-variable base for metadata-derived values such as condition projections.
 */
package com.telderix.appserver.data.analysis.dsl.internal

sealed class MetadataValue : TerminalVar()
